/*
 * Builds the References tab of a view's dependency dialog, which lists the tables and views this
 * view uses in a name/creator table. init queries both lists once from the ViewSO, fills a
 * two-entry object-type combo and shows the table list. The combo then swaps which stored Vector
 * the shared model shows. The properties button opens a properties window for each selected row,
 * chosen by the combo's index.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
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
 * ViewReferencesBOPage - objects referenced by this view.
 */

class ViewReferencesBOPage extends ASEBasePropertiesPage2 implements ActionListener {
  private Vector _heading = new Vector();
  /**
   * Index-aligned with the combo items: element 0 is the referenced tables and element 1 the
   * referenced views.
   */
  private Vector _tables = new Vector(); // tables to be organized as follows:
                                        // Table, View
  private JLabelTableModel _tableModel;
  private JTable _table;
  /**
   * Stays 0 until init builds the table; actionPerformed ignores events until then, because
   * filling the combo in initComboBox fires them while _tableModel is still null.
   */
  private int _initReady;
  private ViewSO _so;
  private PropGOReferencePage _go;

  /**
   * ViewReferencesBOPage(ViewDependencyProperties parent, ViewSO so) Class Constructor
   * 
   * @param parent
   * @param so
   */
  public ViewReferencesBOPage(ViewDependencyProperties parent, ViewSO so) {
    super(parent, new PropGOReferencePage(), MessageText.getString("DNAME_REFERENCES"));

    _initReady = 0;
    _so = so;
    _go = (PropGOReferencePage) getJPanel();
    _go.propertiesButton.addActionListener(this);
    _go.objectTypeComboBox.addActionListener(this);
    // Stays disabled until the table's selection listener sees a selected row.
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
    // Each list is fetched once here; switching the combo later reuses these Vectors without
    // querying again.
    _tables.addElement(_so.referTable());
    _tables.addElement(_so.referView());
  }

  /**
   * initComboBox()
   */
  public void initComboBox() {
    _go.objectTypeComboBox.setRenderer(new MyCellRenderer());
    ImageIcon icon;
    String text;

    icon = new ImageIcon(ASEImages.getTableSmallImage());
    text = MessageText.getString("DNAME_TABLES"); //$NON-NLS-1$
    _go.objectTypeComboBox.addItem(new JLabel(text, icon, JLabel.CENTER));

    icon = new ImageIcon(ASEImages.getViewSmallImage());
    text = MessageText.getString("DNAME_VIEWS"); //$NON-NLS-1$
    _go.objectTypeComboBox.addItem(new JLabel(text, icon, JLabel.CENTER));

    // Selecting index 0 matches the model that init builds from element 0 of _tables, so the combo
    // and the table start in step.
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

    _tableModel = new JLabelTableModel(_heading, (Vector) _tables.elementAt(0));
    _table = new JTable(_tableModel);

    // Name cells are JLabels with icons, so cells of class JLabel are drawn by MyCellRenderer.
    _table.setDefaultRenderer(new JLabel().getClass(), new MyCellRenderer());

    _go.objectsScrollPane.getViewport().setView(_table);

    // Set before the selection listener is attached; combo events only need _tableModel and
    // _table, and both exist by this point.
    _initReady = 1;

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

    int index = _go.objectTypeComboBox.getSelectedIndex();
    if(event.getSource() == _go.objectTypeComboBox) {
      // Example: choosing Views gives index 1, so the referenced-view Vector replaces the table
      // list in the same model. Selection is cleared and the button disabled so that no stale row
      // is opened.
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
        // The parent database comes from the ViewsCtrBO container and is used to locate each
        // object's properties.
        DatabaseBO parentDB = (DatabaseBO) ((ViewsCtrBO) getParentCtr()).getParent();
        // get selected row
        int[] selected_rows = _table.getSelectedRows();
        // get selected object type
        if(index == 0) {
          // table
          for(int i = 0; i < selected_rows.length; i++) {
            // Column 0 holds a JLabel whose text is the object name; column 1 holds the owner as a
            // String.
            String objName = ((JLabel) _tableModel.getValueAt(selected_rows[i], 0)).getText();
            String owner = (String) _tableModel.getValueAt(selected_rows[i], 1);
            // Opens one table properties window for each selected row.
            ContainerViewBO.openTableProperties(parentDB, owner, objName);
          }
        }
        else if(index == 1) {
          // view
          for(int i = 0; i < selected_rows.length; i++) {
            String objName = ((JLabel) _tableModel.getValueAt(selected_rows[i], 0)).getText();
            String owner = (String) _table.getValueAt(selected_rows[i], 1);
            // Views use the same per-row open, through the view properties route.
            ContainerViewBO.openViewProperties(parentDB, owner, objName);
          }
        }
      }
    }
  }
}
