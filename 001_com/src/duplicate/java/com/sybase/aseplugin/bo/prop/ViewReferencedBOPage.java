/*
 * Builds the Referenced By tab of a view's dependency dialog, which lists the procedures, triggers
 * and views that depend on the view in one name/creator table. init loads all three lists from the
 * ViewSO up front, fills the object-type combo and shows the first list. After that, the combo
 * only swaps which preloaded Vector the shared table model shows. The properties button opens a
 * properties window for each selected row, routed by the combo index, so the order of _tables must
 * match the order of the combo items.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.ViewsCtrBO;
import com.sybase.aseplugin.go.prop.PropGOReferencePage;
import com.sybase.aseplugin.so.ViewSO;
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
import javax.swing.event.TableModelEvent;

/**
 * ViewReferencedBOPage - objects that reference this view.
 */

class ViewReferencedBOPage extends ASEBasePropertiesPage2 implements ActionListener {
  /**
   * Column headings handed to JLabelTableModel: name, then creator, matching columns 0 and 1 as
   * read in actionPerformed.
   */
  private Vector _heading = new Vector();
  private Vector _tables = new Vector(); // tables to be organized as follows:
                                        // Procedure, Trigger, View
  private JLabelTableModel _tableModel;
  private JTable _table;
  /**
   * Stays 0 until init finishes; while it is 0, actionPerformed returns at once, because
   * _tableModel and _table are still null and filling the combo in initComboBox already fires
   * action events.
   */
  private int _initReady;
  private ViewSO _so;
  private PropGOReferencePage _go;

  /**
   * ViewReferencedBOPage(ViewDependencyProperties parent, ViewSO so) Class Constructor
   * 
   * @param parent
   * @param so
   */
  public ViewReferencedBOPage(ViewDependencyProperties parent, ViewSO so) {
    super(parent, new PropGOReferencePage(), MessageText.getString("DNAME_REFERENCEDBY"));

    _initReady = 0;
    _so = so;
    _go = (PropGOReferencePage) getJPanel();

    _go.propertiesButton.addActionListener(this);
    _go.objectTypeComboBox.addActionListener(this);
    // The button starts disabled and is enabled only by the table's selection listener once a row
    // is selected.
    _go.propertiesButton.setEnabled(false);
  }

  /**
   * getHelpID()
   */
  public String getHelpID() {
    return "HELP_VIEW_PROP_REFERENCED_BY_1252"; //$NON-NLS-1$
  }

  /**
   * initHeadings()
   */
  public void initHeadings() {
    _heading.addElement(MessageText.getString("DISP_NAME_TEXT"));
    _heading.addElement(MessageText.getString("DISP_CREATOR_TEXT"));
  }

  /**
   * initTable()
   * 
   * @throws SQLException
   */
  public void initTable() throws SQLException {
    // The order fixes the combo mapping: element 0 is procedures, 1 is triggers, 2 is views. Each
    // list is queried once here and reused on every combo switch.
    _tables.addElement(_so.referByProcedure());
    _tables.addElement(_so.referByTrigger());
    _tables.addElement(_so.referByView());
  }

  /**
   * initComboBox()
   */
  public void initComboBox() {
    _go.objectTypeComboBox.setRenderer(new MyCellRenderer());
    ImageIcon icon;
    String text;

    icon = new ImageIcon(ASEImages.getStoredProcedureSmallImage());
    text = MessageText.getString("DNAME_PROCEDURE"); //$NON-NLS-1$
    _go.objectTypeComboBox.addItem(new JLabel(text, icon, JLabel.CENTER));

    icon = new ImageIcon(ASEImages.getTriggerSmallImage());
    text = MessageText.getString("DNAME_TRIGGERS"); //$NON-NLS-1$
    _go.objectTypeComboBox.addItem(new JLabel(text, icon, JLabel.CENTER));

    icon = new ImageIcon(ASEImages.getViewSmallImage());
    text = MessageText.getString("DNAME_VIEWS"); //$NON-NLS-1$
    _go.objectTypeComboBox.addItem(new JLabel(text, icon, JLabel.CENTER));

    _go.objectTypeComboBox.setSelectedIndex(0);
  }

  /**
   * init()
   * 
   * This call will create the data table for this page.
   * 
   * @throws SQLException
   */
  public void init() throws SQLException {

    // hide the standard dialog buttons this page does not use
    getDialogSupport().getStandardButtonById(2).setVisible(false);
    getDialogSupport().getStandardButtonById(4).setVisible(false);

    initHeadings();
    initTable();
    initComboBox();

    // The model starts on the procedure list; later switches call setData on this same model
    // rather than building a new one.
    _tableModel = new JLabelTableModel(_heading, (Vector) _tables.elementAt(0));
    _table = new JTable(_tableModel);

    // Cells of class JLabel, such as the icon-and-name entries in column 0, are drawn by
    // MyCellRenderer instead of the default text renderer.
    _table.setDefaultRenderer(new JLabel().getClass(), new MyCellRenderer());

    _go.objectsScrollPane.getViewport().setView(_table);

    TableSelectionListener listener = new TableSelectionListener() {

      public void deSelectAction() // while in the unselected state
      {
        _go.propertiesButton.setEnabled(false);
      }

      public void selectAction() // while in the selected state
      {
        _go.propertiesButton.setEnabled(true);
      }
    };
    _table.getSelectionModel().addListSelectionListener(listener);
    _initReady = 1;
  }

  /**
   * actionPerformed(ActionEvent event) Switches the displayed object list when a new object type
   * is chosen, and opens the properties of the selected objects when the properties button is
   * pressed.
   * 
   * @param event
   */
  public void actionPerformed(ActionEvent event) {

    if(_initReady == 0) {
      return;
    }

    // Read once for both branches: for a combo event it picks the list to show, and for the button
    // it tells what kind of object the selected rows are.
    int index = _go.objectTypeComboBox.getSelectedIndex();
    if(event.getSource() == _go.objectTypeComboBox) {
      // Example: picking Triggers gives index 1, so the trigger Vector from initTable is shown.
      // Selection is then cleared and the button disabled, because old row indexes no longer point
      // at the same objects.
      Vector data_to_be_displayed = (Vector) _tables.elementAt(index);
      _tableModel.setData(data_to_be_displayed);
      _table.tableChanged(new TableModelEvent(_tableModel));
      _table.revalidate();
      _table.repaint();
      _go.propertiesButton.setEnabled(false);
      _table.clearSelection();
    }
    else {
      if(event.getSource() == _go.propertiesButton) {
        // The dialog's container is cast to ViewsCtrBO, and its parent DatabaseBO is used to open
        // each properties window.
        DatabaseBO parentDB = (DatabaseBO) ((ViewsCtrBO) getParentCtr()).getParent();
        // get selected row
        int[] selected_rows = _table.getSelectedRows();
        // get selected object type
        if(index == 0) {
          // procedure
          for(int i = 0; i < selected_rows.length; i++) {
            // Column 0 holds a JLabel, so the plain name comes from its text; column 1 is read as
            // the owner string.
            String procName = ((JLabel) _tableModel.getValueAt(selected_rows[i], 0)).getText();
            String owner = (String) _table.getValueAt(selected_rows[i], 1);
            ContainerViewBO.openStoredProcedureProperties(parentDB, owner, procName);
          }
        }
        else if(index == 1) {
          // trigger
          for(int i = 0; i < selected_rows.length; i++) {
            String triggerName = ((JLabel) _tableModel.getValueAt(selected_rows[i], 0)).getText();
            String triggerOwnerName = (String) _table.getValueAt(selected_rows[i], 1);
            String tableOwnerId = "";
            String tableName = "";
            String tableOnwerName = "";
            try {
              // A trigger's properties are opened under its table. So the trigger owner name is
              // turned into a user id, the trigger lookup returns the table name at index 0 and
              // the table owner id at index 1, and that id is turned back into a user name.
              String triggerOwnerId = _so.getUserID(triggerOwnerName);
              String[] tmpStrings = _so.getTrigger(triggerName, triggerOwnerId);
              tableName = tmpStrings[0];
              tableOwnerId = tmpStrings[1];
              tableOnwerName = _so.getUserName(tableOwnerId);
            }
            catch(SQLException ex) {
              // A lookup failure is reported in a details error dialog attached to this page's
              // dialog.
              Support.showDetailsError(this.getClass(), getJDialog(), ex.getMessage(), ex);
            }
            ContainerViewBO.openTriggerProperties(parentDB, ContainerViewBO.getTableBO(parentDB,
                tableOnwerName, tableName), triggerOwnerName, triggerName);
          }
        }
        else if(index == 2) {
          // view
          for(int i = 0; i < selected_rows.length; i++) {
            // One view properties window opens for each selected row.
            String objName = ((JLabel) _tableModel.getValueAt(selected_rows[i], 0)).getText();
            String owner = (String) _table.getValueAt(selected_rows[i], 1);
            ContainerViewBO.openViewProperties(parentDB, owner, objName);
          }
        }
      }
    }
  }
}
