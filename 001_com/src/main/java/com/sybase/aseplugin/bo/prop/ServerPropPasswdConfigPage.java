package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASAListCheckEvent;
import com.sybase.asa.ASAListCheckListener;
import com.sybase.asa.ASASortingTableModel;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.ServerPropGOPasswdConfigPage;
import com.sybase.aseplugin.so.PasswordConfigDataSO;
import com.sybase.aseplugin.so.PasswordConfigSO;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.aseplugin.util.ui.TableSelectionListener;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.TableColumn;

/**
 * Property page listing the server's password configuration options. A checked row means the
 * option is set on the server, and only then can its value be edited.
 */
class ServerPropPasswdConfigPage extends ASEBasePropertiesPage2 implements DocumentListener, ASAListCheckListener {

  /** The so class of the server config data page */
  private PasswordConfigDataSO _so;

  /** The go class of the server config data page */
  private ServerPropGOPasswdConfigPage _go;

  /** a vector contains server config data */
  private Vector _currentDisplayedData = new Vector();

  /**
   * this boolean value indicates that whether any password complexity option
   * has been changed in this panel
   */
  private boolean _modified;

  public ServerPropPasswdConfigPage(ServerProperties parent, ServerSO so) {
    super(parent, new ServerPropGOPasswdConfigPage(), MessageText
        .getString("DNAME_LOGIN_PWD_CONFIG"));
    _so = new PasswordConfigDataSO(so.getConnection(), true);
    _go = (ServerPropGOPasswdConfigPage) getJPanel();

  }

  public String getHelpID() {
    return "HELP_SERVER_PROP_PASSWD_CONFIGURATION_1254";
  }

  public void init() throws SQLException {

    // initialize the list table
    Enumeration options = _so.getConfigData();

    // set this column editable when check box is check
    TableColumn valueColumn = _go.configList.getColumn(MessageText
        .getString("DISP_VALUE_TEXT"));
    // Typing in the value editor reaches the document listener, which marks the page modified. The
    // editor starts disabled until a checked row is selected.
    JTextField valueEditTextField = new JTextField();
    valueEditTextField.setEnabled(false);
    valueEditTextField.getDocument().addDocumentListener(this);
    valueColumn.setCellEditor(new DefaultCellEditor(valueEditTextField));

    // add a selection listener to display selected option detail info
    _go.configList.getSelectionModel().addListSelectionListener(
        new TableSelectionListener() {

          public void selectAction() {
            tableSelectionChanged();
          }

          public void deSelectAction() {

          }
        });

    // Rows go into _currentDisplayedData in the same order as the table rows.
    // tableSelectionChanged and deploy look up options by row index, so the two must stay aligned.
    while (options.hasMoreElements()) {
      PasswordConfigSO tmp = (PasswordConfigSO) options.nextElement();
      _currentDisplayedData.addElement(tmp);
      String name = tmp.getName();
      String value = tmp.getValue();
      _go.configList.addRow(tmp.isSelected(), new Object[] { name, value });
      // An option not currently set gets a disabled editor, so no value can be typed until its row
      // is checked.
      if (!tmp.isSelected()) {
        ((DefaultCellEditor) _go.configList.getCellEditor(_go.configList
            .getRowCount() - 1, 1)).getComponent().setEnabled(false);
      }

    }

    // Registered only after the rows are loaded, so loading them does not go through valueChanged.
    _go.configList.addListCheckListener(this);

  }

  /** Change the details of the current option */
  public void tableSelectionChanged() {
    int rowCount = _go.configList.getRowCount();
    int selectedRow = _go.configList.getSelectedRow();
    // -1 means no row is selected.
    if (rowCount < selectedRow || selectedRow == -1)
      return;

    PasswordConfigSO so = (PasswordConfigSO) _currentDisplayedData
        .elementAt(selectedRow);

    // show the details of the current selected configuration option
    _go.minTextLabel.setText(so.getMinimum());
    _go.maxTextLabel.setText(so.getMaximum());
    _go.commentTextArea.setText(so.getMessage());

    TableColumn valueColumn = _go.configList.getColumn(MessageText
        .getString("DISP_VALUE_TEXT"));

    ((ASASortingTableModel) _go.configList.getModel()).fireTableCellUpdated(
        selectedRow, 0);
    ((ASASortingTableModel) _go.configList.getModel()).fireTableDataChanged();

    // enable the value editing textfield if the associated
    // option is selected
    if (_go.configList.isRowChecked(selectedRow)) {
      ((DefaultCellEditor) _go.configList.getCellEditor(selectedRow, 1))
          .getComponent().setEnabled(true);
    } else {
      ((DefaultCellEditor) _go.configList.getCellEditor(selectedRow, 1))
          .getComponent().setEnabled(false);
    }
  }

  /**
   * If any password complexity option has been changed, this method will return
   * true
   */
  public boolean isModified() {
    return _modified;
  }

  private void setModified(boolean flag) {
    _modified = flag;
  }

  /**
   * Any text change, including edits typed into a value cell, marks the page modified and enables
   * Apply.
   */
  public void changedUpdate(DocumentEvent e) {
    setModified(true);
    enableComponents();
  }

  public void insertUpdate(DocumentEvent e) {
    setModified(true);
    enableComponents();
  }

  public void removeUpdate(DocumentEvent e) {
    setModified(true);
    enableComponents();
  }

  /*
   * enable apply button when any password complexity option is changed
   */
  public void enableComponents() {
    setApplyButtonEnabled(isModified());
  }

  /**
   * this method controls the enable or disable status of the apply button
   */
  public void setApplyButtonEnabled(boolean state) {
    setPageModified(state);
    // Standard button 4 is the Apply button this method controls.
    getParent().getDialogSupport().getStandardButtonById(4).setEnabled(state);

  }

  /**
   * Checking or unchecking a row counts as a change, just like editing a value.
   */
  public void valueChanged(ASAListCheckEvent event) {
    setModified(true);
    enableComponents();
  }

  public boolean deploy() {
    // commit any pending cell edit; failures (e.g. no cell being edited)
    // are ignored
    try {
      _go.configList.getCellEditor().stopCellEditing();
    } catch (Exception e) {
    }

    boolean success = false;
    try {
      for (int i = 0; i < _go.configList.getRowCount(); i++) {
        PasswordConfigSO so = (PasswordConfigSO) _currentDisplayedData
            .elementAt(i);
        // For a checked row already set, the value is sent only if it differs. A newly checked row
        // is always sent and marked selected. An unchecked row that was set is cleared. Each
        // PasswordConfigSO is updated after its server call, so the next deploy compares against
        // what was applied.
        if (_go.configList.isRowChecked(i)) { // the row is checked
          String value = (String) _go.configList.getValueAt(i, 1);
          if (so.isSelected()) { // the row is selected in table
            // check whether the value has been changed
            if (!value.equals(so.getValue())) {
              _so.setOptionValue(so.getName(), value);
              so.setValue(value);
            }
          } else { // the row has been newly added
            _so.setOptionValue(so.getName(), value);
            so.setValue(value);
            so.setSelected(true);
          }
        } else { // the row is unchecked
          if (so.isSelected()) { // the row is selected in table
            _so.clearOption(so.getName());
            so.setSelected(false);
          }
        }

        success = true;
      }
    } catch (SQLException e) {
      success = Support.showDetailsError(null, this.getClass(), getJDialog(), e
          .getMessage(), e);
    }

    // After a failure the page stays modified, so Apply stays available for a retry.
    setModified(!success);
    if (success)
      enableComponents();
    return success;
  }
}
