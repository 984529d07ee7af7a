/*
 * Shows which stored procedures and which triggers reference a stored procedure, one list at a
 * time, in a table switched by a combo box. init hides two standard buttons, loads both lists from
 * the StoredProcedureSO, fills the combo and builds the table on the procedure list.
 * actionPerformed swaps the table data when the combo changes. For the Properties button it opens
 * the selected procedure, or it opens the selected trigger after SQL lookups of the trigger's
 * table. The combo order and the order of the data lists must match, since the combo index picks
 * the list.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.StoredProceduresCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.PropGOReferencePage;
import com.sybase.aseplugin.so.StoredProcedureSO;
import com.sybase.aseplugin.so.Utility;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.aseplugin.util.ui.TableSelectionListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;

class StoredProcedureDependBOPage1 extends ASEBasePropertiesPage2 implements
    ActionListener {

  /**
   * Column titles are name, then creator; column 1 is later read back as the owner.
   */
  private Vector heading = new Vector();

  /**
   * Holds two row lists: index 0 for procedures and index 1 for triggers, matching the combo
   * items.
   */
  private Vector tables = new Vector();

  private JLabelTableModel tableModel;

  private JTable table;

  /**
   * Set to 1 only at the end of init. Until then actionPerformed ignores events, including those
   * the combo fires while items are added and selected before the table model exists.
   */
  private int initready = 0;

  private StoredProcedureSO _so;

  private PropGOReferencePage _go;

  public StoredProcedureDependBOPage1(
      StoredProcedureDependencyProperties savpage, StoredProcedureSO so) {
    super(savpage, new PropGOReferencePage(), MessageText
        .getString("DNAME_REFERENCEDBY"));
    this._so = so;
    _go = (PropGOReferencePage) getJPanel();
    _go.propertiesButton.addActionListener(this);
    _go.objectTypeComboBox.addActionListener(this);
    _go.propertiesButton.setEnabled(false);
  }

  public String getHelpID() {
    return "HELP_STORED_PROCEDURE_PROP_REFERENCED_BY_1252";
  }

  /**
   * initial heading element
   */
  private void initHeadings() {
    heading.addElement(MessageText.getString("DISP_NAME_TEXT"));
    heading.addElement(MessageText.getString("DISP_CREATOR_TEXT"));
  }

  /**
   * initial all rows and columns of the object table
   */
  private void initTable() throws SQLException {
    // If either query throws, init stops here and initready stays 0.
    tables.addElement(_so.referbyProcedure());
    tables.addElement(_so.referbyTrigger());
  }

  /**
   * initiate combo box
   */
  private void initComboBox() {
    _go.objectTypeComboBox.setRenderer(new MyCellRenderer());
    ImageIcon ict = new ImageIcon(ASEImages.getStoredProcedureSmallImage());
    String name = MessageText.getString("DNAME_PROCEDURE");
    JLabel proc = new JLabel(name, ict, JLabel.CENTER);
    _go.objectTypeComboBox.addItem(proc);
    ImageIcon itt = new ImageIcon(ASEImages.getTriggerSmallImage());
    String namet = MessageText.getString("DNAME_TRIGGERS");
    JLabel triggericon = new JLabel(namet, itt, JLabel.CENTER);
    _go.objectTypeComboBox.addItem(triggericon);
    _go.objectTypeComboBox.setSelectedIndex(0);
  }

  /**
   * initiate full page
   */
  public void init() throws SQLException {
    getDialogSupport().getStandardButtonById(2)
        .setVisible(false);
    getDialogSupport().getStandardButtonById(4)
        .setVisible(false);

    initHeadings();
    initTable();
    initComboBox();
    // The table starts on the procedure list to match combo index 0.
    tableModel = new JLabelTableModel(heading, (Vector) tables.elementAt(0));
    table = new JTable(tableModel);
    // render JLabel cells so that their icons are displayed
    JLabel content = new JLabel();
    Class cls = content.getClass();
    table.setDefaultRenderer(cls, new MyCellRenderer());
    _go.objectsScrollPane.getViewport().setView(table);

    TableSelectionListener tl = new TableSelectionListener() {

      public void deSelectAction() {
        _go.propertiesButton.setEnabled(false);
      }

      public void selectAction() {
        _go.propertiesButton.setEnabled(true);
      }
    };

    table.getSelectionModel().addListSelectionListener(tl);
    // With single selection, the loop in actionPerformed handles at most one row.
    table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    initready = 1;
  }

  public void actionPerformed(ActionEvent evt) {
    if (initready == 0)
      return;
    int index = _go.objectTypeComboBox.getSelectedIndex();
    // Switching lists replaces the model data, clears the selection and disables Properties,
    // because the old row selection no longer refers to the shown list.
    if (evt.getSource() == _go.objectTypeComboBox) {
      Vector tbt = (Vector) tables.elementAt(index);
      tableModel.setData(tbt);
      table.tableChanged(new TableModelEvent(tableModel));
      _go.propertiesButton.setEnabled(false);
      table.clearSelection();
      table.revalidate();
      table.repaint();
    }
    if (evt.getSource() == _go.propertiesButton) {
      // The page's parent container is cast to the stored procedures container, and its parent to
      // the database that both open calls need.
      DatabaseBO db = (DatabaseBO) ((StoredProceduresCtrBO) getParentCtr())
          .getParent();

      int[] seloptions = table.getSelectedRows();
      for (int i = 0; i < seloptions.length; i++) {

        if (index == 0) {
          // Column 0 holds a JLabel with name and icon, so its text is the name; column 1 is the
          // owner string.
          String spname = ((JLabel) tableModel.getValueAt(seloptions[i], 0))
              .getText();
          String owner = (String) tableModel.getValueAt(seloptions[i], 1);
          ContainerViewBO.openStoredProcedureProperties(db, owner, spname);

        } else if (index == 1) { // trigger logic is a little complex
          String trgname = ((JLabel) tableModel
              .getValueAt(seloptions[i], 0)).getText();
          String owner = (String) tableModel.getValueAt(seloptions[i], 1);
          // get the table name via SQL here
          String tb_name = "";
          String tb_owner_name = "";
          String tb_icon_name = "";
          try {
            _so.useDB();
            String ownerid = Utility.getUserID(_so.getConnection(), _so
                .getDatabaseName(), owner);
            String[] tb = Utility.getTriggerTable(_so.getConnection(), _so
                .getDatabaseName(), trgname, ownerid);
            tb_name = tb[0];
            String tb_owner_id = tb[1];
            tb_owner_name = Utility.getUserName(_so.getConnection(),
                tb_owner_id);
          } catch (SQLException e) {
            // On failure the error is shown, and the table names are still empty strings when
            // openTriggerProperties is called below.
            Support.showDetailsError(this.getClass(), getJDialog(), e
                .getMessage(), e);
          }

          ContainerViewBO.openTriggerProperties(db,
              ContainerViewBO.getTableBO(db, tb_owner_name, tb_name), owner,
              trgname);

        }
      }
    }
  }

}
