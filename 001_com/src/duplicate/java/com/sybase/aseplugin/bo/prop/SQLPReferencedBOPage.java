/*
 * Lists the stored procedures and triggers that reference a SQLJ procedure, one list per object
 * type chosen in a combo box, and opens the property dialog of each selected row. init loads both
 * lists through the SQLJProcedureSO, fills the combo box and shows the first list in a JTable.
 * actionPerformed swaps the table data when the combo box changes, and opens properties when the
 * properties button is pressed. The combo index is also the index into _tables, so both must be
 * filled in the same order. Selecting a row enables the properties button.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.SQLJProceduresCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.PropGOReferencePage;
import com.sybase.aseplugin.so.SQLJProcedureSO;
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

class SQLPReferencedBOPage
extends ASEBasePropertiesPage2
implements ActionListener {
    private Vector _heading = new Vector();
    /**
     * One row Vector per object type, indexed like the combo box entries: 0 procedures, 1
     * triggers.
     */
    private Vector _tables = new Vector();
    private JLabelTableModel _tableModel;
    private JTable _table;
    /**
     * Set to 1 only at the end of init. While it is 0, actionPerformed ignores every event. That
     * includes the events the combo box fires while initComboBox adds items, which come before
     * _tableModel and _table exist.
     */
    private int _initReady = 0;
    private SQLJProcedureSO _so;
    private PropGOReferencePage _go;

    /**
     * The page listens to both controls from construction on, and the button stays disabled until
     * a table row is selected.
     */
    public SQLPReferencedBOPage(SQLJPDependencyProperties properties, SQLJProcedureSO so) {
        super(properties, new PropGOReferencePage(), MessageText.getString("DNAME_REFERENCEDBY"));
        this._so = so;
        this._go = (PropGOReferencePage)this.getJPanel();
        this._go.propertiesButton.addActionListener(this);
        this._go.objectTypeComboBox.addActionListener(this);
        this._go.propertiesButton.setEnabled(false);
    }

    @Override
    public String getHelpID() {
        return "HELP_STORED_PROCEDURE_PROP_REFERENCED_BY_1252";
    }

    public void initHeadings() {
        this._heading.addElement(MessageText.getString("DISP_NAME_TEXT"));
        this._heading.addElement(MessageText.getString("DISP_CREATOR_TEXT"));
    }

    public void initTable() throws SQLException {
        // Each call runs a query, so a SQLException stops init before the table is built; the
        // order must match initComboBox.
        this._tables.addElement(this._so.referbyProcedure());
        this._tables.addElement(this._so.referbyTrigger());
    }

    public void initComboBox() {
        this._go.objectTypeComboBox.setRenderer(new MyCellRenderer());
        ImageIcon imageIcon = new ImageIcon(ASEImages.getStoredProcedureSmallImage());
        String name = MessageText.getString("DNAME_PROCEDURE");
        this._go.objectTypeComboBox.addItem(new JLabel(name, imageIcon, 0));
        imageIcon = new ImageIcon(ASEImages.getTriggerSmallImage());
        name = MessageText.getString("DNAME_TRIGGERS");
        this._go.objectTypeComboBox.addItem(new JLabel(name, imageIcon, 0));
        this._go.objectTypeComboBox.setSelectedIndex(0);
    }

    @Override
    public void init() throws SQLException {
        this.getDialogSupport().getStandardButtonById(2).setVisible(false);
        this.getDialogSupport().getStandardButtonById(4).setVisible(false);
        this.initHeadings();
        this.initTable();
        this.initComboBox();
        // Starts on the procedures list to match the combo box's selected index 0; the JLabel
        // renderer draws each name in column 0 with its icon.
        this._tableModel = new JLabelTableModel(this._heading, (Vector)this._tables.elementAt(0));
        this._table = new JTable(this._tableModel);
        this._table.setDefaultRenderer(new JLabel().getClass(), new MyCellRenderer());
        this._go.objectsScrollPane.getViewport().setView(this._table);
        TableSelectionListener tableSelectionListener = new TableSelectionListener(){

            @Override
            public void deSelectAction() {
                SQLPReferencedBOPage.this._go.propertiesButton.setEnabled(false);
            }

            @Override
            public void selectAction() {
                SQLPReferencedBOPage.this._go.propertiesButton.setEnabled(true);
            }
        };
        this._table.getSelectionModel().addListSelectionListener(tableSelectionListener);
        this._initReady = 1;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        DatabaseBO parent;
        String ownerId;
        if (this._initReady == 0) {
            return;
        }
        int selectedIndex = this._go.objectTypeComboBox.getSelectedIndex();
        if (event.getSource() == this._go.objectTypeComboBox) {
            // Changing the object type replaces the model data with that type's rows, fires a full
            // table change and disables the button until a new row is picked.
            Vector vector = (Vector)this._tables.elementAt(selectedIndex);
            this._tableModel.setData(vector);
            this._table.tableChanged(new TableModelEvent(this._tableModel));
            this._go.propertiesButton.setEnabled(false);
            this._table.revalidate();
            this._table.repaint();
        } else if (event.getSource() == this._go.propertiesButton) {
            // The parent database is reached through the parent container; the casts throw
            // ClassCastException if the objects are of other types.
            parent = (DatabaseBO)((SQLJProceduresCtrBO)this.getParentCtr()).getParent();
            if (selectedIndex == 0) {
                // Each selected row opens its own dialog: column 1 holds the creator string, and
                // column 0 a JLabel whose text is the object name.
                int[] selectedRows = this._table.getSelectedRows();
                for (int i = 0; i < selectedRows.length; ++i) {
                    ContainerViewBO.openStoredProcedureProperties(parent, (String)this._table.getValueAt(selectedRows[i], 1), ((JLabel)this._table.getValueAt(selectedRows[i], 0)).getText());
                }
            } else if (selectedIndex == 1) {
                String tableOwner;
                String creator;
                String triggerName;
                int[] selectedRows = this._table.getSelectedRows();
                for (int i = 0; i < selectedRows.length; ++i) {
                    triggerName = ((JLabel)this._table.getValueAt(selectedRows[i], 0)).getText();
                    creator = (String)this._table.getValueAt(selectedRows[i], 1);
                    // Reset for each row so values from an earlier row never carry over.
                    String tableName = "";
                    tableOwner = "";
                    ownerId = "";
                    try {
                        // The trigger lookup needs a user id, so the creator name is first turned
                        // into an id. The trigger's table name and owner id are then fetched, and
                        // the owner id is turned back into a name for getTableBO.
                        String userId = this._so.getUserID(creator);
                        // [0] is the table name, [1] the id of the table's owner
                        String[] triggerTable = this._so.getTriggerTableName(triggerName, userId);
                        tableName = triggerTable[0];
                        ownerId = triggerTable[1];
                        tableOwner = this._so.getUserName(ownerId);
                    }
                    catch (SQLException e) {
                        // A failed lookup shows the error details in this page's dialog; the
                        // exception is not rethrown.
                        Support.showDetailsError(this.getClass(), this.getJDialog(), e.getMessage(), e);
                    }
                    ContainerViewBO.openTriggerProperties(parent, ContainerViewBO.getTableBO(parent, tableOwner, tableName), creator, triggerName);
                }
            }
        }
    }
}
