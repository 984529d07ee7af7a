/*
 * Shows the server's configuration parameters in a three-column table (name, current value,
 * pending value), filtered by a category combo box, and writes edited values back to the server.
 * The constructor builds a table that allows editing only the Value cell of rows whose read-only
 * flag is "0". init fills the combo with header entries, builds the rows through
 * filterDataForThisPropery and takes a snapshot of them in _origTableData. Each combo change
 * rebuilds the rows, the list of shown items and the snapshot together, so a row index means the
 * same item in all three. Typing in the Value editor marks the page modified and enables the Apply
 * button, and deploy sends every value that differs from the snapshot through configureServer.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.ServerPropGOConfigPage;
import com.sybase.aseplugin.so.ServerConfigDataSO;
import com.sybase.aseplugin.so.ServerConfigSO;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.TableSelectionListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Objects;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.TableModelEvent;
import javax.swing.table.TableColumn;

class ServerPropConfigPage
extends ASEBasePropertiesPage2
implements ActionListener, DocumentListener {

    /**
     * Data-type code for a character-valued parameter. Such rows display and compare the character
     * fields (getValueChar, getCharPending) instead of the numeric strings, and deploy quotes
     * their new value before sending it.
     */
    private static final int CONFIGURATION_DATATYPE_CHAR = 5;

    // Business objects
    private ServerConfigDataSO _so;

    // Graphic objects
    private ServerPropGOConfigPage _go;

    /**
     * Rows built by filterDataForThisPropery and handed to the table model, each a Vector of
     * [name, displayed value, pending text]. It stays null until init runs, and deploy relies on
     * that to skip applying.
     */
    private Vector _tableData = null;
    /**
     * Per-row clones of the model rows, retaken after every rebuild. deploy compares column 1 of
     * these with the edited model to find the changed values.
     */
    private Vector _origTableData;
    /**
     * ServerConfigSO items for the rows now shown, in the same order as _tableData, so a table row
     * index maps back to its configuration item. The field is emptied and refilled in place on
     * each rebuild.
     */
    Vector _currentDisplayedData = null;
    private JLabelTableModel _tableModel;
    private JTable _table;
    /**
     * Set by any edit in the Value cell editor and cleared after a successful deploy. It decides
     * whether the Apply button is enabled.
     */
    private boolean _modified;

    public ServerPropConfigPage(ServerProperties parent, ServerSO so) {
        super(parent,
                new ServerPropGOConfigPage(),
                MessageText.getString("DNAME_SERVERCONFIG"));

        // SO
        this._so = new ServerConfigDataSO(so.getConnection());

        // GO
        this._go = (ServerPropGOConfigPage) getJPanel();
        // The "All" entry is added first so it sits at index 0. init selects index 0, so the page
        // opens showing every parameter.
        this._go.configComboBox.addItem(MessageText.getString("MSG_ALL"));
        // Overrides isCellEditable so only column 1 of a row whose item has read-only flag "0" can
        // be edited. It looks the item up in _currentDisplayedData, so it expects that list to be
        // filled for the row being asked about.
        this._table = new JTable () {
            public boolean isCellEditable(int row, int column) {
                ServerConfigSO server_config_item =
                    (ServerConfigSO) _currentDisplayedData.elementAt(row);
                // column 0 - Name
                // column 1 - Value
                // column 2 - Pending Value: Set off by server
                if (column == 1 && server_config_item.getReadOnly().equals("0")) {
                    return true;
                }
                return false;
            }
        };
        // set to single selection
        this._table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }

    /**
     * Returns the help ID of the current property sheet panel.
     *
     * @return string with the help ID for the server
     */
    public String getHelpID() {
        return "HELP_SERVER_PROP_SERVER_CONFIGURATION_1252";
    }

    /**
     * Must run after construction: it adds a combo category for each header entry, builds the
     * model and the snapshot, then wires the editors and listeners. The combo listener is attached
     * only after setSelectedIndex(0) and after the model exists, so selecting the first entry does
     * not call actionPerformed while _tableModel is still null.
     */
    public void init() throws SQLException {
        // get Vector of ServerConfigSO objects
        Enumeration serverData = _so.getConfigData();
        while (serverData.hasMoreElements()) {
            ServerConfigSO server_config_item =
                (ServerConfigSO) serverData.nextElement();
            String id = server_config_item.getID();
            String name = server_config_item.getName();
            // header entries become the categories of the combo box
            if (id.equals(server_config_item.getHeaderID()))
                this._go.configComboBox.addItem(name);
        }
        this._go.configComboBox.setSelectedIndex(0);

        // Header texts are kept in locals because getColumn later finds each column by this exact
        // string.
        Vector columnNames = new Vector();
        String nameText = MessageText.getString("DISP_NAME_TEXT");
        String valueText = MessageText.getString("DISP_VALUE_TEXT");
        String pendingValueText = MessageText.getString("DISP_PENDING_VALUE_TEXT");
        columnNames.addElement(nameText);
        columnNames.addElement(valueText);
        columnNames.addElement(pendingValueText);

        // JTable data
        this._tableData = filterDataForThisPropery();
        this._tableModel = new JLabelTableModel(columnNames, this._tableData);
        // The snapshot is taken right after the model is built, so deploy has baseline values to
        // compare against.
        this.clone_origtabledata();

        this._table.setModel(this._tableModel);
        this._go.configComboBox.addActionListener(this);
        {
            // Set up the editor for the Value column
            TableColumn colValue = this._table.getColumn(valueText);
            // Only this editor's document is listened to. Typing in a Value cell therefore reaches
            // insertUpdate/removeUpdate and marks the page modified, while the Pending Value
            // editor reports nothing.
            JTextField valueField = new JTextField();
            valueField.getDocument().addDocumentListener(this);
            colValue.setCellEditor(new DefaultCellEditor(valueField));
            // Set up the editor for the Pending Value column
            TableColumn colPendingValue = this._table.getColumn(pendingValueText);
            colPendingValue.setCellEditor(new DefaultCellEditor(new JTextField()));

            // Set up the handler
            this._go.configScrollPane.getViewport().setView(this._table);
            // Selecting a row fills the detail labels through tableSelectionChanged. Deselecting
            // leaves them as they are.
            this._table.getSelectionModel().addListSelectionListener(
                    new TableSelectionListener() {
                        public void selectAction() {
                            tableSelectionChanged();
                        }

                        public void deSelectAction() {
                            //Nothing to do
                        }
                    });

            // Set up the column widths
            TableColumn colName = this._table.getColumn(nameText);
            // Widths are derived from the Value column's current width w: name gets 3w/2, value
            // and pending 3w/4 each. For example, w = 100 gives 150, 75 and 75, with integer
            // division dropping remainders.
            int columnWidth = colValue.getWidth();
            colName.setPreferredWidth((columnWidth * 3) / 2);
            colValue.setPreferredWidth((columnWidth * 3) / 4);
            colPendingValue.setPreferredWidth((columnWidth * 3) / 4);
        }
    }

    /**
     * Copies the selected item's default, minimum, maximum and message into the detail area.
     * getSelectedRow gives -1 when nothing is selected, and then nothing changes. A restart flag
     * of "1" shows the yes text, and any other value shows no.
     */
    public void tableSelectionChanged() {
        // Ignore selection indexes that lie outside the displayed data
        int size = this._currentDisplayedData.size();
        int row = this._table.getSelectedRow();
        if (size < row) {
            return;
        }

        if (row == -1) {
            return;
        }

        ServerConfigSO server_config_item =
            (ServerConfigSO) this._currentDisplayedData.elementAt(row);
        this._go.defaultTextLabel.setText(server_config_item.getDefault());
        this._go.minTextLabel.setText(server_config_item.getMinimum());
        this._go.maxTextLabel.setText(server_config_item.getMaximum());
        this._go.commentTextArea.setText(server_config_item.getMessage());
        if (server_config_item.getRestart().equals("1"))
            this._go.restartTextLabel.setText(MessageText.getString("MSG_YES"));
        else
            this._go.restartTextLabel.setText(MessageText.getString("MSG_NO"));
    }


    /**
     * Reacts only to the category combo. It rebuilds the rows for the new category and swaps them
     * into the existing model. It retakes the snapshot so deploy compares against the newly loaded
     * values, then tells the table that all of its data changed. The comment area is cleared
     * because it described the previous selection.
     */
    public void actionPerformed(ActionEvent event) {
        if (event.getSource().equals(this._go.configComboBox)) {
            this._go.commentTextArea.setText("");
            // update JTable
            this._tableData = filterDataForThisPropery();
            this._tableModel.setData(this._tableData);
            this.clone_origtabledata();
            this._table.tableChanged(
                    new TableModelEvent(this._tableModel));
            this._table.revalidate();
            this._table.repaint();
        }
    }

    public boolean isModified() {
        return this._modified;
    }

    private void setModified(boolean modified) {
        this._modified = modified;
    }

    /**
     * Clones each row Vector so later setValueAt calls on the model replace cells only in the live
     * row, never in the baseline. The String cells can be shared because they cannot change.
     */
    private void clone_origtabledata() {
        this._origTableData = new Vector();

        for (int i = 0; i < this._tableModel.getData().size(); ++i) {
            Vector row = this._tableModel.getRow(i);
            Vector origrow = (Vector) row.clone();
            this._origTableData.addElement(origrow);
        }
    }


    /**
     * Builds the rows for the current combo selection. It first resolves the selection to a match
     * key: the all-text itself for "All", otherwise the ID of the first item found by name. It
     * then walks every item, skips header entries, and keeps those whose header ID equals the key,
     * or every one for "All". As a side effect it refills _currentDisplayedData in the same order
     * as the returned rows.
     */
    private Vector filterDataForThisPropery() {
        Vector serverData = _so.getConfigDataVector();
        int submenu_size = serverData.size();
        Vector vboth_data = new Vector();
        if (this._currentDisplayedData == null)
            this._currentDisplayedData = new Vector();
        else
            this._currentDisplayedData.removeAllElements();

        // set item id that will match the other config id
        // this lets us know what config items we want to keep
        String matchingConfigId = "";
        String selectedItem = (String) this._go.configComboBox.getSelectedItem();
        String ALL = MessageText.getString("MSG_ALL");
        if (selectedItem != ALL) {
            for (int i = 0; i < submenu_size; i++) {
                ServerConfigSO server_config_item =
                    (ServerConfigSO) serverData.elementAt(i);
                // find the item the user chose in the combo box
                if (server_config_item.getName() == selectedItem) {
                    matchingConfigId = server_config_item.getID();
                    break;
                }
            }
        } else {
            matchingConfigId = selectedItem;
        }
        for (int i = 0; i < submenu_size; i++) {
            // gets retrieved data
            ServerConfigSO server_config_item =
                (ServerConfigSO) serverData.elementAt(i);
            String id = server_config_item.getID();
            String name = server_config_item.getName();
            String configValue = server_config_item.getValue();
            String configPendingValue = server_config_item.getPending();
            String configMin = server_config_item.getMinimum();
            String configMax = server_config_item.getMaximum();
            String configRestart = server_config_item.getRestart();
            String configLevel = server_config_item.getLevel();
            String configDataType = server_config_item.getDataType();
            String configHeaderId = server_config_item.getHeaderID();
            String valueChar = server_config_item.getValueChar();
            String pendingValueChar = server_config_item.getCharPending();

            // v and p drive the pending-versus-current test for non-character rows. parseInt
            // throws NumberFormatException on non-numeric text, and this method does not catch it.
            int v = Integer.parseInt(configValue);
            int p = Integer.parseInt(configPendingValue);

            /* not used */int level = Integer.parseInt(configLevel);
            /* not used */int res = Integer.parseInt(configRestart);
            try {
                int min = Integer.parseInt(configMin);
            } catch (NumberFormatException ne) {
                int min = 0;
            }
            try {
                int max = Integer.parseInt(configMax);
            } catch (NumberFormatException ne) {
                int max = 0;
            }
            // add only data whose configHeaderId doesn't equal its
            // own id; the header entries themselves are skipped.
            if (configHeaderId.compareTo(id) != 0) {
                if (matchingConfigId.compareTo(ALL) == 0 ||
                        matchingConfigId.compareTo(configHeaderId) == 0) {
                    this._currentDisplayedData.addElement(server_config_item);
                    Vector v_item = new Vector();
                    v_item.addElement(name);
                    String readOnly = server_config_item.getReadOnly();
                    // The data type chooses the displayed fields: type 5 shows the character value
                    // and character pending value, and any other type shows the numeric strings.
                    int dtype = Integer.parseInt(configDataType);

                    // Displayed value
                    v_item.addElement(dtype == CONFIGURATION_DATATYPE_CHAR ? valueChar : configValue);

                    // Determine how to display pending value.
                    if (readOnly.toUpperCase().
                            equals(MessageText.getString("MSG_YES").toUpperCase())) {
                        // Cannot change the configuration value
                        v_item.addElement("");
                        vboth_data.addElement(v_item);
                    } else {
                        // The pending cell stays blank when no restart is needed (restart "0") or
                        // when pending equals current. For example, a numeric value "100" with
                        // pending "200" and restart "1" shows "200", while pending "100" shows
                        // blank.
                        if (configRestart.equals("0") ||
                                (dtype == CONFIGURATION_DATATYPE_CHAR && Objects.equals(pendingValueChar, valueChar)) ||
                                (dtype != CONFIGURATION_DATATYPE_CHAR && p == v)) {
                            // No pending value differs from the current value.
                            v_item.addElement("");
                        } else {
                            // Display new pending value.
                            v_item.addElement(dtype == CONFIGURATION_DATATYPE_CHAR ? pendingValueChar :
                                configPendingValue);
                        }
                        vboth_data.addElement(v_item);
                    }
                }
            }
        }
        return vboth_data;
    }
    /**
     * All three DocumentListener callbacks do the same thing: any change to the Value editor text
     * marks the page modified and enables Apply. They never check whether the text ends up equal
     * to the original.
     */
    public void changedUpdate(DocumentEvent e) {
        this.setModified(true);
        this.enableComponents();
    }

    public void insertUpdate(DocumentEvent e) {
        this.setModified(true);
        this.enableComponents();
    }

    public void removeUpdate(DocumentEvent e) {
        this.setModified(true);
        this.enableComponents();
    }

    /**
     * Enable/Disable components on this page.
     */
    public void enableComponents() {
        this.setApplyButtonEnabled(this.isModified());
    }

    /**
     * Records the modified state on the page and toggles the dialog's standard button with id 4 to
     * match.
     */
    public void setApplyButtonEnabled(boolean b) {
        this.setPageModified(b);
        this.getParent().getDialogSupport().getStandardButtonById(4).setEnabled(b);
    }

    /**
     * Applies edits. It first stops any cell edit in progress so the typed text lands in the
     * model. It then compares column 1 of each row with the snapshot and calls configureServer for
     * each difference. A SQLException ends the loop, and the error dialog's result becomes the
     * return value.
     */
    public boolean deploy() {
        if (this._tableData == null) {
            // nothing to apply before init has run
            return true;
        }

        try {
            // getCellEditor gives null when no cell is being edited. The resulting exception, like
            // any other failure here, is ignored so applying can continue.
            this._table.getCellEditor().stopCellEditing();
        } catch (Exception ex) {
        }
        boolean ok = false;
        try {
            for (int i = 0; i < this._tableData.size(); ++i) {
                Vector v = (Vector)this._origTableData.elementAt(i);
                String valueTemp = (String) v.elementAt(1);
                String value = (String) this._tableModel.getValueAt(i, 1);
                if (value.compareTo(valueTemp) != 0) {
                    String configValue = value;

                    ServerConfigSO server_config_item =
                        (ServerConfigSO) this._currentDisplayedData.elementAt(i);
                    int dtype = Integer.parseInt(server_config_item.getDataType());
                    // Character values are sent as "0, 'text'" with embedded single quotes
                    // doubled. For example, it's becomes 0, 'it''s'. Other values are sent exactly
                    // as typed.
                    if (dtype == CONFIGURATION_DATATYPE_CHAR) {
                        // quote the character value, doubling embedded quotes
                        value = "0, '"+value.replace("'", "''") +"'";
                    }
                    String name = (String)this._tableModel.getValueAt(i, 0);
                    // apply server configure changes through Server Data SO object
                    this._so.configureServer(name, value);
                    // After sending, column 1 goes back to the snapshot value and column 2 shows
                    // the string that was sent, so the change appears as pending.
                    this._table.setValueAt(valueTemp, i, 1);
                    this._table.setValueAt(value, i, 2);
                    this._table.updateUI();

                }
            }

            ok = true;
        } catch (SQLException ex) {
            ok = Support.showDetailsError(null, this.getClass(), this.getJDialog(), ex.getMessage(), ex);
        }

        // On failure the page stays modified. Apply is re-evaluated only after success.
        this.setModified(!ok);
        if (ok) {
            this.enableComponents();
        }

        return ok;
    }

}
