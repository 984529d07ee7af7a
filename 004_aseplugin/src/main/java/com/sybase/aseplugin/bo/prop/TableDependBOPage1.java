/*
 * Shows which procedures, tables, triggers and views refer to this table, as a page of the table
 * dependency dialog. When init runs, it fetches all four lists from the table's TableSO at once
 * and keeps them in `tables`, in the same order as the combo box entries, so the combo index picks
 * the list directly. Choosing a combo entry swaps that list into the one shared table model.
 * Selecting a row enables the properties button, and openProp then opens that object's properties
 * through ContainerViewBO. Listeners are attached in the constructor and detached in
 * releaseResources.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.StoredProcedureBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.TableBO;
import com.sybase.aseplugin.bo.TablesCtrBO;
import com.sybase.aseplugin.bo.TriggerBO;
import com.sybase.aseplugin.bo.ViewBO;
import com.sybase.aseplugin.go.ASETable;
import com.sybase.aseplugin.go.prop.PropGOReferencePage;
import com.sybase.aseplugin.so.TableSO;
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

class TableDependBOPage1 extends
        ASEBasePropertiesPage2 implements ActionListener {

    /**
     * Combo box positions, also used to index `tables`; they must match both the order of addItem
     * calls in initComboBox and the order of lists added in initTable.
     */
    private static final int COMBO_PROC = 0;

    private static final int COMBO_TABLE = 1;

    private static final int COMBO_TRIGGER = 2;

    private static final int COMBO_VIEW = 3;

    /**
     * Column titles, name then creator; openProp reads column 0 as a JLabel and column 1 as a
     * String, so this order must stay.
     */
    private Vector heading = new Vector();

    /**
     * One Vector of rows per object type, indexed by the COMBO_ constants; filled once in init and
     * not reloaded when the combo selection changes.
     */
    private Vector tables = new Vector();

    private JLabelTableModel tableModel;

    private JTable _table;

    private PropGOReferencePage _go;

    public TableDependBOPage1(
            TableDependencyProperties dialog) {
        // The superclass receives a fresh reference panel and the page title; the panel is read
        // back through getJPanel and cast, so _go and the superclass share one panel.
        super(dialog, new PropGOReferencePage(),
              ASEUtils.getString("DNAME_REFERENCEDBY"));
        _go = (PropGOReferencePage)getJPanel();
        // Listeners are attached before init has run; actionPerformed ignores events until
        // getInitOK reports true.
        _go.propertiesButton.addActionListener(this);
        _go.objectTypeComboBox.addActionListener(this);
    }

    public String getHelpID() {
        return "HELP_TABLE_PROP_REFERENCED_BY_1252";
    }

    private void initHeadings() {
        this.heading.addElement(ASEUtils.getString("DISP_NAME_TEXT"));
        this.heading.addElement(ASEUtils.getString("DISP_CREATOR_TEXT"));
    }

    private void initTable() throws SQLException {
        // Each call queries through the TableSO, and a SQLException propagates out of init; the
        // add order here defines which list each combo index shows.
        tables.addElement(((TableSO)getSO()).referByProcedure());
        tables.addElement(((TableSO)getSO()).referByTable());
        tables.addElement(((TableSO)getSO()).referByTrigger());
        tables.addElement(((TableSO)getSO()).referByView());
    }

    private void initComboBox() {
        // The items are JLabels carrying an icon, so MyCellRenderer is set to draw them.
        _go.objectTypeComboBox.setRenderer(new MyCellRenderer());
        ImageIcon icon = StoredProcedureBO.PROC_ICON;
        String text = ASEUtils.getString("DNAME_PROCEDURE");
        _go.objectTypeComboBox.addItem(new JLabel(text,
                icon, JLabel.CENTER));        
        icon = TableBO.TABLE_ICON;
        text = ASEUtils.getString("DNAME_TABLES");        
        _go.objectTypeComboBox.addItem(new JLabel(text,
                icon, JLabel.CENTER));
        icon = TriggerBO.TRIGGER_ICON;
        text = ASEUtils.getString("DNAME_TRIGGERS");        
        _go.objectTypeComboBox.addItem(new JLabel(text,
                icon, JLabel.CENTER));
        icon = ViewBO.VIEW_ICON;
        text = ASEUtils.getString("DNAME_VIEWS");        
        _go.objectTypeComboBox.addItem(new JLabel(text,
                icon, JLabel.CENTER));
        // Selecting index 0 matches the model, which init builds from tables.elementAt(0), so the
        // list shown agrees with the combo at start.
        _go.objectTypeComboBox.setSelectedIndex(COMBO_PROC);
    }

    public void init() throws SQLException {
        // Hides the dialog's standard buttons with ids 2 and 4 on this page.
        getDialogSupport().getStandardButtonById(2)
                .setVisible(false);
        getDialogSupport().getStandardButtonById(4)
                .setVisible(false);

        this.initHeadings();
        this.initTable();
        // The model starts on the procedure list (index 0), consistent with the combo's initial
        // selection.
        tableModel = new JLabelTableModel(
                heading, (Vector) tables.elementAt(0));
        this._table = new ASETable(tableModel);
        // Name cells hold JLabel objects, so a renderer is registered for the JLabel class to draw
        // their icon and text.
        this._table.setDefaultRenderer(new JLabel().getClass(),
                                          new MyCellRenderer());

        _go.objectsScrollPane.getViewport().setView(_table);
        // Only one row can be selected, although openProp still loops over every selected row.
        _table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Stays disabled until the selection listener below reports a selected row.
        this._go.propertiesButton.setEnabled(false);

        this.initComboBox();

        TableSelectionListener myListener = 
            new TableSelectionListener() {
                public void deSelectAction() {
                    TableDependBOPage1.this._go.propertiesButton
                            .setEnabled(false);
                }

                public void selectAction() {
                    TableDependBOPage1.this._go.propertiesButton
                            .setEnabled(true);
                }
            };
        _table.getSelectionModel().addListSelectionListener(myListener);
    }

    public void actionPerformed(ActionEvent event) {

        if (!getInitOK()) 
            return;

        Vector table_obj = null;
        // The index is read once and serves both for swapping the list and for choosing which
        // properties dialog openProp opens.
        int index = _go.objectTypeComboBox.getSelectedIndex();

        if (event.getSource() == _go.objectTypeComboBox) {
            // object type changed
            table_obj = (Vector) tables
                    .elementAt(index);
            // After the list is swapped, the view is told the data changed and is redrawn, then
            // the selection is cleared and the button disabled, so a row number from the previous
            // list cannot reach openProp.
            this.tableModel.setData(table_obj);
            this._go.propertiesButton.setEnabled(false);

            this._table.tableChanged(new TableModelEvent(tableModel));
            this._table.revalidate();
            this._table.repaint();
            this._go.propertiesButton.setEnabled(false);
            this._table.clearSelection();
        }
        else {
            if (event.getSource() == this._go.propertiesButton)
                openProp(index);
        }
    }

    private void openProp(int index) {

        // With single selection mode this holds at most one row; an empty array opens nothing.
        int[] selectedRows = _table.getSelectedRows();
        // The open calls need the database, found as the parent of the tables container that owns
        // this dialog.
        DatabaseBO dbBO = (DatabaseBO) ((TablesCtrBO)getParentCtr()).getParent();

        for (int j = 0; j < selectedRows.length; j++) {
            // The name comes from the model's JLabel in column 0 and the creator from the table's
            // String in column 1.
            String objName = ((JLabel) tableModel.getValueAt(
                            selectedRows[j], 0)).getText();
            String objCreator = (String) this._table.getValueAt(
                            selectedRows[j], 1);

            if (index == COMBO_PROC) {
                ContainerViewBO.openStoredProcedureProperties(
                        dbBO, objCreator, objName);
            }
            else if (index == COMBO_TABLE) {
                ContainerViewBO.openTableProperties(dbBO,
                        objCreator, objName);
            }
            else if (index == COMBO_VIEW) {
                ContainerViewBO.openViewProperties(dbBO,
                                objCreator, objName);
            } else if (index == COMBO_TRIGGER) {
                
                // A trigger's properties need its owning table, so the table name and its owner
                // are looked up first; both start as empty strings.
                String tableName = "";
                String creator = "";
                String triggerName = "";

                try {
                    // The creator name is turned into a user ID, the trigger's table and owner ID
                    // are then fetched, and finally the owner ID is turned back into a user name.
                    String uID = Utility.getUserID(
                            ((TableSO)getSO()).getConnection(),
                            ((TableSO)getSO()).getDatabaseName(),
                            objCreator);
                    String tblown[] = 
                        Utility.getTriggerTable(
                                ((TableSO)getSO()).getConnection(),
                                ((TableSO)getSO()).getDatabaseName(),
                                objName, uID);
                    // The lookup result holds the table name at position 0 and the owner's user ID
                    // at position 1.
                    tableName = tblown[0];
                    String userID = tblown[1];
                    creator = Utility.getUserName(
                            ((TableSO)getSO()).getConnection(), userID);
                }
                catch (SQLException ex) {
                    // The error is only shown here, and execution then goes on to
                    // openTriggerProperties with whatever tableName and creator were set before
                    // the failure.
                    Support.showDetailsError(this.getConnection(),
                    this.getClass(),
                    this.getJDialog(), ex.getMessage(), ex);
                }

                ContainerViewBO.openTriggerProperties(
                        dbBO, ContainerViewBO.getTableBO(dbBO, creator, tableName)
                        , objCreator, objName);
            }
        }
    }

    public void releaseResources() {
        // The null guard lets repeated calls skip the listener removal; listeners are removed
        // before the panel is released and the reference cleared.
        if (null != _go) {
            this._go.propertiesButton.removeActionListener(this);
            this._go.objectTypeComboBox.removeActionListener(this);

            _go.releaseResources();
            _go = null;
        }
    	// The superclass is released last, after this page's own panel.
    	super.releaseResources();    	
    }
}
