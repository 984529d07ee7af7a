/*
 * Lists the defaults, rules, tables and user-defined types that this table refers to, as the
 * second page of the table dependency dialog. It follows the same pattern as the referenced-by
 * page: init loads four row lists from the TableSO into `tables`, in combo order. The combo index
 * swaps the shared model's data, and the properties button opens the selected object through
 * ContainerViewBO. Listeners are added in the constructor and removed in releaseResources.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.DefaultBO;
import com.sybase.aseplugin.bo.RuleBO;
import com.sybase.aseplugin.bo.TableBO;
import com.sybase.aseplugin.bo.TablesCtrBO;
import com.sybase.aseplugin.bo.UserTypeBO;
import com.sybase.aseplugin.go.ASETable;
import com.sybase.aseplugin.go.prop.PropGOReferencePage;
import com.sybase.aseplugin.so.TableSO;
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

class TableDependBOPage2 extends ASEBasePropertiesPage2 implements ActionListener {

    private static final int COMBO_DEFAULT = 0;

    private static final int COMBO_RULE = 1;

    /**
     * The constants are declared out of order, but their values follow position: tables at 2 and
     * user types at 3, matching initTable and initComboBox.
     */
    private static final int COMBO_USER_TYPE = 3;

    private static final int COMBO_TABLE = 2;

    /**
     * Column titles, name then creator; openProp expects a JLabel in column 0 and a String in
     * column 1.
     */
    private Vector heading = new Vector();

    /**
     * One row Vector per combo entry, indexed by the COMBO_ constants and loaded once in init.
     */
    private Vector tables = new Vector();

    private JLabelTableModel tableModel;
    private JTable _table;
    private PropGOReferencePage _go;

    public TableDependBOPage2(
            TableDependencyProperties dialog) {
        // The panel is built with its own label text, and the page gets the references title; both
        // are looked up through ASEUtils.getString.
        super(dialog, new PropGOReferencePage(ASEUtils.getString("LABC_REFERENCES")),
                ASEUtils.getString("DNAME_REFERENCES"));
        _go = (PropGOReferencePage)getJPanel();
        _go.propertiesButton.addActionListener(this);
        _go.objectTypeComboBox.addActionListener(this);
    }

    public String getHelpID() {
        return "HELP_TABLE_PROP_REFERENCES_1252";
    }

    private void initHeadings() {
        this.heading.addElement(ASEUtils.getString("DISP_NAME_TEXT"));
        this.heading.addElement(ASEUtils.getString("DISP_CREATOR_TEXT"));
    }

    private void initTable() throws SQLException {
        // The order of these adds fixes what each combo index shows: default, rule, table, user
        // type.
        tables.addElement(((TableSO)getSO()).referDefault());
        tables.addElement(((TableSO)getSO()).referRule());
        tables.addElement(((TableSO)getSO()).referTable());
        tables.addElement(((TableSO)getSO()).referUserType());
    }

    /**
     * Each call appends four more items, so it must run only once, as init does.
     */
    public void initComboBox() {
        _go.objectTypeComboBox.setRenderer(new MyCellRenderer());
        ImageIcon icon = DefaultBO.DEFAULT_ICON;
        String text = ASEUtils.getString("DNAME_DEFAULTS");
        _go.objectTypeComboBox.addItem(new JLabel(text,icon,JLabel.CENTER));
        icon = RuleBO.RULE_ICON;
        text = ASEUtils.getString("DNAME_RULES");        
        _go.objectTypeComboBox.addItem(new JLabel(text,icon,JLabel.CENTER));
        icon = TableBO.TABLE_ICON;
        text = ASEUtils.getString("DNAME_TABLES");        
        _go.objectTypeComboBox.addItem(new JLabel(text,icon,JLabel.CENTER));
        icon = UserTypeBO.UDT_ICON;
        text = ASEUtils.getString("DNAME_USERTYPES");        
        _go.objectTypeComboBox.addItem(new JLabel(text,icon,JLabel.CENTER));
        // Index 0 (defaults) matches the model built from tables.elementAt(0) in init.
        _go.objectTypeComboBox.setSelectedIndex(COMBO_DEFAULT);
    }

    public void init() throws SQLException {
        // Hides the dialog's standard buttons with ids 2 and 4 on this page.
        getDialogSupport().getStandardButtonById(2).setVisible(false);
        getDialogSupport().getStandardButtonById(4).setVisible(false);

        this.initHeadings();

        this.initTable();
        // The model starts on the defaults list, so the table agrees with the combo's initial
        // selection.
        tableModel = new JLabelTableModel(
                heading, (Vector) tables.elementAt(0));
        this._table = new ASETable(tableModel);
        // Name cells are JLabel objects, so a renderer is registered for that class to draw their
        // icons.
        this._table.setDefaultRenderer(new JLabel().getClass(),
                                          new MyCellRenderer());

        _go.objectsScrollPane.getViewport().setView(_table);

        _table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Disabled until the selection listener reports a selected row.
        this._go.propertiesButton.setEnabled(false);

        this.initComboBox();

        TableSelectionListener myListener = 
            new TableSelectionListener() {
                public void deSelectAction() {
                    TableDependBOPage2.this._go.propertiesButton.setEnabled(false);
                }

                public void selectAction() {
                    TableDependBOPage2.this._go.propertiesButton.setEnabled(true);
                }
            };
        _table.getSelectionModel().addListSelectionListener(myListener);
    }

    public void actionPerformed(ActionEvent event) {

        // Events are ignored until getInitOK reports true, which covers changes made to the combo
        // while it is still being filled.
        if (!getInitOK()) 
            return;

        Vector table_obj = null;
        // The same combo index chooses the row list here and the kind of properties dialog in
        // openProp.
        int index = _go.objectTypeComboBox.getSelectedIndex();

        if (event.getSource() == _go.objectTypeComboBox) {
            table_obj = (Vector) tables
                    .elementAt(index);
            // The new list is pushed into the model and the view is told to reload, redraw and
            // clear its selection, so no row from the previous list stays selected.
            this.tableModel.setData(table_obj);
            this._table.tableChanged(new TableModelEvent(tableModel));

            this._go.propertiesButton.setEnabled(false);
            this._table.revalidate();
            this._table.repaint();
            this._go.propertiesButton.setEnabled(false);
            this._table.clearSelection();
        }
        else if (event.getSource() == this._go.propertiesButton) 
            openProp(index);
    }

    private void openProp(int index) {

        int[] selectedRows = _table.getSelectedRows();
        
        // The database is the parent of the tables container; every open call below needs it.
        DatabaseBO dbBO = (DatabaseBO) ((TablesCtrBO)getParentCtr()).getParent();
        
        for (int j = 0; j < selectedRows.length; j++) {
            // The name is read from the model's JLabel in column 0, and the creator from the
            // table's String in column 1.
            String objName = ((JLabel) tableModel.getValueAt(
                        selectedRows[j], 0)).getText();
            String objCreator = (String) this._table.getValueAt(
                        selectedRows[j], 1);

            // Each of the four indices opens its own properties dialog; none needs a further
            // lookup, unlike triggers on the other page.
            if (index == COMBO_DEFAULT) {
                ContainerViewBO.openDefaultProperties(
                        dbBO, objCreator, objName);
            }
            else if (index == COMBO_RULE) {
                ContainerViewBO.openRuleProperties(dbBO,
                        objCreator, objName);
            }
            else if (index == COMBO_USER_TYPE) {
                ContainerViewBO.openUserTypeProperties(
                        dbBO, objCreator, objName);
            }
            else if (index == COMBO_TABLE) {
                ContainerViewBO.openTableProperties(dbBO,
                        objCreator, objName);
            }
        }
    }

    public void releaseResources() {
        // The null guard makes a second call skip the listener removal; the panel is released and
        // then dropped.
        if (null != _go) {
            this._go.propertiesButton.removeActionListener(this);
            this._go.objectTypeComboBox.removeActionListener(this);

            _go.releaseResources();
            _go = null;
        }
    	super.releaseResources();    	
    }
}
