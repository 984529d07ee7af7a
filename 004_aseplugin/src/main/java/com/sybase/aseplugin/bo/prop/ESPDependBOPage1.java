/*
 * Shows which stored procedures and triggers reference an extended stored procedure, in one table
 * whose rows switch with an object-type combo box. The constructor wires the properties button and
 * the combo box to actionPerformed. init fetches both reference lists up front into tables, builds
 * the table on the procedure list and then sets initready so that actionPerformed starts handling
 * events. Switching the combo box swaps already-fetched rows into the model without a new query.
 * The properties button opens properties for each selected row, and a trigger first needs its
 * table looked up. releaseResources detaches the listeners the constructor added.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.ESPsCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASETable;
import com.sybase.aseplugin.go.prop.PropGOReferencePage;
import com.sybase.aseplugin.so.ESPSO;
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
 * This class lets you view referenced dependencies for User-Defined Extended Stored Procedure.
 */
class ESPDependBOPage1 extends ASEBasePropertiesPage2 implements ActionListener {
    /**
     * Column titles for both lists, name then creator, matching how actionPerformed reads rows
     * back: column 0 is a JLabel name, column 1 the creator string.
     */
    private Vector heading = new Vector();
    /**
     * One row vector per combo box entry, index 0 procedures and index 1 triggers, so the combo
     * box index picks the data directly.
     */
    private Vector tables = new Vector();
    private JTable _table;
    private JLabelTableModel tableModel;
    /**
     * Becomes 1 only as the last step of init; before that actionPerformed returns at once, so
     * events that arrive before tableModel and _table exist are ignored.
     */
    private int initready = 0;
    private PropGOReferencePage _go;
    public String getHelpID() {
        return "HELP_ESP_PROP_REFERENCED_BY_1252";
    }

    public ESPDependBOPage1(ESPDependencyProperties parent, ESPSO so) {
        super(parent, new PropGOReferencePage(), ASEUtils.getString("DNAME_REFERENCEDBY"));
        _go = (PropGOReferencePage)getJPanel();
        // The button starts disabled and is enabled later by the selection listener added in init.
        _go.propertiesButton.addActionListener(this);
        _go.objectTypeComboBox.addActionListener(this);
        _go.propertiesButton.setEnabled(false);
    }

    private void initHeadings() {
        heading.addElement(ASEUtils.getString("DISP_NAME_TEXT"));
        heading.addElement(ASEUtils.getString("DISP_CREATOR_TEXT"));
    }

    /**
     * Both reference queries run here, and the add order must match the item order in initComboBox
     * (procedures first, triggers second); a failing query throws SQLException out of init.
     */
    private void initTable() throws SQLException {
        tables.addElement(((ESPSO)getSO()).referbyProcedure());
        tables.addElement(((ESPSO)getSO()).referbyTrigger());
    }

    private void initComboBox() {
        _go.objectTypeComboBox.setRenderer(new MyCellRenderer());
        ImageIcon storedProcedureIcon = new ImageIcon(ASEImages.getStoredProcedureSmallImage());
        String text = ASEUtils.getString("DNAME_PROCEDURE");
        _go.objectTypeComboBox.addItem(new JLabel(text, storedProcedureIcon, JLabel.CENTER));
        ImageIcon triggerIcon = new ImageIcon(ASEImages.getTriggerSmallImage());
        text = ASEUtils.getString("DNAME_TRIGGERS");
        _go.objectTypeComboBox.addItem(new JLabel(text, triggerIcon, JLabel.CENTER));
        // Index 0 keeps the combo box in step with the procedure rows that init puts in the model
        // first.
        _go.objectTypeComboBox.setSelectedIndex(0);
    }

    /**
     * Called to initialize the resources contained in this page.  A SQLException may
     * be thrown if an error occurs while creating properties elements (such as JPanels
     * or DialogPages).  Calls to initiate a database query or to fetch non-local data
     * should be performed in this method.
     */
    public void init() throws SQLException {
        getDialogSupport().getStandardButtonById(2).setVisible(false);
        getDialogSupport().getStandardButtonById(4).setVisible(false);
        initHeadings();
        initTable();
        initComboBox();

        // The model starts on the procedure rows, matching the combo box index 0 selected in
        // initComboBox.
        tableModel = new JLabelTableModel(heading, (Vector)tables.elementAt(0));

        _table = new ASETable(tableModel);
        
        // Registers MyCellRenderer for JLabel cells, the type held in the name column, so those
        // values are not drawn as their plain toString text.
        _table.setDefaultRenderer(new JLabel().getClass(), new MyCellRenderer());

        _go.objectsScrollPane.getViewport().setView(_table);
        
        // update details button state.
        TableSelectionListener listener = new TableSelectionListener() {

            public void deSelectAction() {
                _go.propertiesButton.setEnabled(false);
            }

            public void selectAction() {
                _go.propertiesButton.setEnabled(true);
            }
            
        };
        _table.getSelectionModel().addListSelectionListener(listener);
        
        // Set after every component exists; from here on actionPerformed acts on events.
        initready = 1;
    }

    /**
     * Inherited from java.awt.event.ActionListener to handle any actions performed.
     */
    public void actionPerformed(ActionEvent evt) {
        if (initready == 0)
            return;
        // Read once for both branches; 0 means procedures and 1 triggers, as ordered in
        // initComboBox and initTable.
        int objectTypeChecker = _go.objectTypeComboBox.getSelectedIndex();

        if (evt.getSource() == _go.objectTypeComboBox) {
            // Reuses rows fetched in initTable, so no query runs when the user switches type.
            Vector v = (Vector)tables.elementAt(objectTypeChecker);
            
            tableModel.setData(v);
            _table.tableChanged(new TableModelEvent(tableModel));
            // The selection is cleared just below, so the button is disabled here as well.
            _go.propertiesButton.setEnabled(false);
            
            _table.clearSelection();
            _table.revalidate();
            _table.repaint();
        } else {
            if (evt.getSource() == _go.propertiesButton) {
                ESPsCtrBO ctr_one = (ESPsCtrBO)getParentCtr();
                // The ESP container's parent is cast to the database, and the properties helpers
                // open objects within that database.
                DatabaseBO ctr_zero = (DatabaseBO)ctr_one.getParent();
                if (objectTypeChecker == 0) {
                    int selectedRows[] = _table.getSelectedRows();
                    for (int loop = 0; loop < selectedRows.length; loop++) {
                        // Per selected row, column 1 is passed as the owner and the label text of
                        // column 0 as the procedure name; each row gets its own properties call.
                        ContainerViewBO.openStoredProcedureProperties(ctr_zero, (String)_table.getValueAt(selectedRows[loop], 1),
                                                                        ((JLabel)_table.getValueAt(selectedRows[loop], 0)).getText());
                    }
                } else if (objectTypeChecker == 1) {
                    int selectedRows[] = _table.getSelectedRows();
                    for (int loop = 0; loop < selectedRows.length; loop++) {
                        String triggerName = ((JLabel)_table.getValueAt(selectedRows[loop], 0)).getText();
                        String ownerName = (String)_table.getValueAt(selectedRows[loop], 1);
                        // These empty defaults remain if a lookup below fails, so after the error
                        // is shown the trigger is still opened with a blank table name and table
                        // owner.
                        String tableName = "";
                        String tableOwnerName = "";
                        try {
                            // The row's owner name is turned into an id, the trigger's table is
                            // fetched with it (temp[0] the table name, temp[1] the table owner's
                            // id), and that id is turned back into a name for getTableBO.
                            String ownerID = ((ESPSO)getSO()).getUserID(ownerName);
                            String[] temp = ((ESPSO)getSO()).getTriggerTableName(triggerName, ownerID);
                            tableName = temp[0];
                            String tableOwnerID = temp[1];
                            tableOwnerName = ((ESPSO)getSO()).getUserName(tableOwnerID);
                        } catch (SQLException e) {
                            Support.showDetailsError(getConnection(), this.getClass(),
                                getJDialog(), e.getMessage(), e);
                        }
                        ContainerViewBO.openTriggerProperties(ctr_zero,
                                ContainerViewBO.getTableBO(ctr_zero, tableOwnerName, tableName),
                                ownerName, triggerName);
                    }
                }
            }
        }
    }
    
    /**
     * Overridden method from {@link DialogPage}.  To remove any listeners added in the init() method
     * and to release any resources, specifically this is where you would remove any listeners and
     * reset any references (set them to null).
     */
    public void releaseResources() {
        // The null check makes a second call skip straight to the super call; the two listeners
        // removed are the ones the constructor added.
        if (_go != null) {
            _go.propertiesButton.removeActionListener(this);
            _go.objectTypeComboBox.removeActionListener(this);
            _go.releaseResources();
            _go = null;
        }

        super.releaseResources();
    }
}
