package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.DefaultBO;
import com.sybase.aseplugin.bo.RuleBO;
import com.sybase.aseplugin.bo.StoredProcedureBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.TableBO;
import com.sybase.aseplugin.bo.TablesCtrBO;
import com.sybase.aseplugin.bo.TriggerBO;
import com.sybase.aseplugin.bo.UserTypeBO;
import com.sybase.aseplugin.bo.ViewBO;
import com.sybase.aseplugin.go.prop.PropGOReferencePage;
import com.sybase.aseplugin.so.TableSO;
import com.sybase.aseplugin.so.Utility;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.aseplugin.util.ui.TableSelectionListener;
import com.sybase.central.SCPageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.TableModelEvent;

/**
 * The dependencies dialog of the BusinessObject table.
 */
class TableDependencyProperties extends ASEBasePropertiesDialog2 {

    /**
     * The TablesCtrBO passed here must have a DatabaseBO parent, because both pages' openProp
     * casts getParentCtr() to TablesCtrBO and its parent to DatabaseBO. _tableSO is shared by both
     * inner pages to run their dependency queries.
     */
    public TableDependencyProperties(TableSO so, TableProperties parent, TablesCtrBO bo) {
        super(so, bo);
        _parent = parent;
        _tableSO = so;
    }

    /**
     * Returns the pages for this dialog.
     * 
     * @return SCPageController[] the pages for this dialog
     */
    public SCPageController[] getPages() {
        TableDependBOPage1 page1 = new TableDependBOPage1(this);
        TableDependBOPage2 page2 = new TableDependBOPage2(this);

        // The "referenced by" page is shown first and the "references" page second.
        return (new SCPageController[] {page1, page2});
    }

    /**
     * returns displayname which is displayed in the taskpad and on the status bar
     * 
     * @return the displayname
     */
    public String getDialogDisplayName() {
        return (MessageText.getString("CONTEXT_MENU_DEPENDENCIES_TEXT"));
    }

    /**********************************************************************************************************************************
     * TableDependBOPage1 page: provide a list of objects referencing the table object such as proc, table, trigger, view.
     **********************************************************************************************************************************/

    class TableDependBOPage1 extends ASEBasePropertiesPage2 implements ActionListener {

        /**
         * constructor.
         * 
         * @param prop the owning dialog
         */
        public TableDependBOPage1(TableDependencyProperties prop) {
            super(prop, new PropGOReferencePage(), MessageText.getString("DNAME_REFERENCEDBY"));
            _go = (PropGOReferencePage)getJPanel();
            _go.propertiesButton.addActionListener(this);
            _go.objectTypeComboBox.addActionListener(this);
        }
       
        public String getHelpID(){
            return "HELP_TABLE_PROP_REFERENCED_BY_1252";
        }

        /**
         * initialize the table heading.
         */
        private void initHeadings() {
            heading.addElement(MessageText.getString("DISP_NAME_TEXT"));
            heading.addElement(MessageText.getString("DISP_CREATOR_TEXT"));
        }
        
        /**
         * collect and save data for all objects referencing the table object
         */
        private void initTable() throws SQLException {
            // The order here (procedure, table, trigger, view) must match COMBO_PROC through
            // COMBO_VIEW and the order of initComboBox. actionPerformed indexes tables by the
            // selected combo index.
            tables.addElement(_tableSO.referByProcedure());
            tables.addElement(_tableSO.referByTable());
            tables.addElement(_tableSO.referByTrigger());
            tables.addElement(_tableSO.referByView());
        }

        
        /**
         * initialize the combobox
         */
        private void initComboBox() {
            _go.objectTypeComboBox.setRenderer(new MyCellRenderer());
            // add the procedure entry to the combo box
            ImageIcon icon = StoredProcedureBO.PROC_ICON;
            String nm = MessageText.getString("DNAME_PROCEDURE");
            JLabel label = new JLabel(nm, icon, SwingConstants.CENTER);
            _go.objectTypeComboBox.addItem(label);

            // add the table entry to the combo box
            icon = TableBO.TABLE_ICON;
            nm = MessageText.getString("DNAME_TABLES");
            label = new JLabel(nm, icon, SwingConstants.CENTER);
            _go.objectTypeComboBox.addItem(label);

            // add the trigger entry to the combo box
            icon = TriggerBO.TRIGGER_ICON;
            nm = MessageText.getString("DNAME_TRIGGERS");
            label = new JLabel(nm, icon, SwingConstants.CENTER);
            _go.objectTypeComboBox.addItem(label);

            // add another entry to the combo box for views
            icon = ViewBO.VIEW_ICON;
            nm = MessageText.getString("DNAME_VIEWS");
            label = new JLabel(nm, icon, SwingConstants.CENTER);
            _go.objectTypeComboBox.addItem(label);

            // set the default active item to be "Procedure"
            _go.objectTypeComboBox.setSelectedIndex(COMBO_PROC);
        }

        
        /*
         * initializes the state of the controls on the dialog box.
         */
        public void init() throws SQLException {
           // hide the standard buttons this page does not use
            getDialogSupport().getStandardButtonById(2).setVisible(false);
            getDialogSupport().getStandardButtonById(4).setVisible(false);
    
            initHeadings();
            // tables must be filled before the model is built, because the model starts on slot 0
            // (procedures). That matches the combo's default selection COMBO_PROC.
            initTable();
           
            // initialize JTable, use JLabelTableModel instead of DefaultTableModel
            tableModel = new JLabelTableModel(heading, (Vector)tables.elementAt(0));
            table = new JTable(tableModel);
            // Cells in a JLabel column are drawn with MyCellRenderer. The name column holds
            // JLabels, so it shows an icon as well as text.
            table.setDefaultRenderer(new JLabel().getClass(), new MyCellRenderer());
            // add the table label to a scroll pane
            JScrollPane scrollPane = _go.objectsScrollPane;
            scrollPane.getViewport().setView(table);
            table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            // Properties stays disabled until a row is selected. The listener below toggles it,
            // and it is reset on every change of object type.
            _go.propertiesButton.setEnabled(false);
    
            // initialize the combo box
            initComboBox();
            // add a listener to process the row selection
            ListSelectionModel rowSM = table.getSelectionModel();
            TableSelectionListener rowListener = new TableSelectionListener() {
                public void deSelectAction() {
                    _go.propertiesButton.setEnabled(false);
                }
    
                public void selectAction() {
                    _go.propertiesButton.setEnabled(true);
                }
            };
            rowSM.addListSelectionListener(rowListener);

           
        }


        /**
         * Action Performed method.
         * 
         * @param e the action event
         */
        public void actionPerformed(ActionEvent e) {
            // Events that arrive before the page finishes init, such as those from filling the
            // combo box, are ignored.
            if (!getInitOK()) {
                return;
            }
            int index = _go.objectTypeComboBox.getSelectedIndex();
    
            if (e.getSource() == _go.objectTypeComboBox) {
                // The combo index is used directly as the slot in tables. For example, index 2
                // shows the trigger list.
                Vector v = (Vector)tables.elementAt(index);
                tableModel.setData(v);
                _go.propertiesButton.setEnabled(false);
                table.tableChanged(new TableModelEvent(tableModel));
                table.revalidate();
                table.repaint();
                _go.propertiesButton.setEnabled(false);
                // The selection is cleared, so Properties stays off until the user picks a row
                // from the new list.
                table.clearSelection();
            } else {
                if (e.getSource() == _go.propertiesButton) {
                    openProp(index);
                }
            }
        }


        /**
         * open one of the selected property page.
         */
        private void openProp(int index) {
            // With SINGLE_SELECTION this holds at most one row. If nothing is selected, nothing is
            // opened.
            int[] selected = table.getSelectedRows();
            DatabaseBO db = (DatabaseBO)(((TablesCtrBO)getParentCtr()).getParent());
            for (int i = 0; i < selected.length; i++) {
                // Column 0 holds a JLabel, and the object name is its text. Column 1 holds the
                // owner name as a plain String.
                String name = ((JLabel)tableModel.getValueAt(selected[i], 0)).getText();
                String owner = (String)table.getValueAt(selected[i], 1);
                // The branches use the COMBO_ indices, so they follow combo order, not the order
                // of the if chain.
                if (index == COMBO_PROC) { // procedure
                    ContainerViewBO.openStoredProcedureProperties(db, owner, name);
                } else if (index == COMBO_TABLE) { // table
                    ContainerViewBO.openTableProperties(db, owner, name);
                } else if (index == COMBO_VIEW) { // view
                    ContainerViewBO.openViewProperties(db, owner, name);
                } else if (index == COMBO_TRIGGER) { // trigger
                    // A trigger's properties need its table. The chain is: owner name to user ID,
                    // then trigger name and user ID to the table name and table owner, then that
                    // owner to a user name.
                    String tableName = "";
                    String tableOwner = "";
                    String userName = "";
                    try {
                        String userID = Utility.getUserID(_tableSO.getConnection(), _tableSO.getDatabaseName(), owner);
                        String tmp[] = Utility.getTriggerTable(_tableSO.getConnection(), _tableSO.getDatabaseName(), name, userID);
                        // getTriggerTable returns the table name at [0] and the table owner's
                        // identifier at [1]. The identifier is turned into a user name on the next
                        // line but one.
                        tableName = tmp[0];
                        tableOwner = tmp[1];
                        userName = Utility.getUserName(_tableSO.getConnection(), tableOwner);
                    } catch (SQLException sqlexp) {
                        // Lookup failures are reported in a details dialog instead of being
                        // thrown.
                        Support.showDetailsError(getClass(), getJDialog(), sqlexp.getMessage(), sqlexp);
                    }
                    ContainerViewBO.openTriggerProperties(db, ContainerViewBO.getTableBO(db, userName, tableName), owner, name);
                }
               
            }
        }

        private PropGOReferencePage _go;
        
        private Vector heading = new Vector();//for table headers
        /**
         * Element i is the Vector of rows for combo entry i. The rows are filled once in initTable
         * and never re-queried on a combo change.
         */
        private Vector tables = new Vector();//table data for each object type
        private JLabelTableModel tableModel;
        private JTable table;

        /**
         * These are combo indices and slots in tables. They must stay aligned with initTable and
         * initComboBox.
         */
        private static final int COMBO_PROC    = 0;
        private static final int COMBO_TABLE   = 1;
        private static final int COMBO_TRIGGER = 2;
        private static final int COMBO_VIEW    = 3;

    }

    /**********************************************************************************************************************************
     * TableDependBOPage2 page: provide a list of objects referenced by the table object such as default, rule, table, usertype.
     **********************************************************************************************************************************/

    class TableDependBOPage2 extends ASEBasePropertiesPage2 implements ActionListener {

        /**
         * constructor.
         * 
         * @param prop the owning dialog
         */
        public TableDependBOPage2(TableDependencyProperties prop) {
            super(prop, new PropGOReferencePage(), MessageText.getString("DNAME_REFERENCES"));
            _go = (PropGOReferencePage)getJPanel();
            _go.propertiesButton.addActionListener(this);
            _go.objectTypeComboBox.addActionListener(this);
        }
        
        public String getHelpID(){
            return "HELP_TABLE_PROP_REFERENCES_1252";
        }

        /**
         * initialize the table heading.
         */
        private void initHeadings() {
            heading.addElement(MessageText.getString("DISP_NAME_TEXT"));
            heading.addElement(MessageText.getString("DISP_CREATOR_TEXT"));
        }
        
        /**
         * collect and save data for all objects referenced by the table object.
         */
        private void initTable() throws SQLException {
            // The order here (default, rule, table, user type) must match COMBO_DEFAULT through
            // COMBO_USER_TYPE and the order of initComboBox.
            tables.addElement(_tableSO.referDefault());
            tables.addElement(_tableSO.referRule());
            tables.addElement(_tableSO.referTable());
            tables.addElement(_tableSO.referUserType());
        }

        /**
         * initialize the combobox.
         */
        public void initComboBox() {
            _go.objectTypeComboBox.setRenderer(new MyCellRenderer());
            // add the Default entry to the combo box
            ImageIcon icon = DefaultBO.DEFAULT_ICON;
            String nm = MessageText.getString("DNAME_DEFAULTS");
            JLabel label = new JLabel(nm, icon, SwingConstants.CENTER);
            _go.objectTypeComboBox.addItem(label);

            // add the Rule entry to the combo box
            icon = RuleBO.RULE_ICON;
            nm = MessageText.getString("DNAME_RULES");
            label = new JLabel(nm, icon, SwingConstants.CENTER);
            _go.objectTypeComboBox.addItem(label);

            // add another entry to the combo box for table
            icon = TableBO.TABLE_ICON;
            nm = MessageText.getString("DNAME_TABLES");
            label = new JLabel(nm, icon, SwingConstants.CENTER);
            _go.objectTypeComboBox.addItem(label);

            // add another entry to the combo box for UserType
            icon = UserTypeBO.UDT_ICON;
            nm = MessageText.getString("DNAME_USERTYPES");
            label = new JLabel(nm, icon, SwingConstants.CENTER);
            _go.objectTypeComboBox.addItem(label);

            // set the default active item to be "Default"
            _go.objectTypeComboBox.setSelectedIndex(COMBO_DEFAULT);
        }

        /*
         * initializes the state of the controls on the dialog box.
         */
        public void init() throws SQLException {
           
            // hide the standard buttons this page does not use
            getDialogSupport().getStandardButtonById(2).setVisible(false);
            getDialogSupport().getStandardButtonById(4).setVisible(false);
    
            initHeadings();
            initTable();
            
            // initialize JTable, use JLabelTableModel instead of DefaultTableModel
    
            tableModel = new JLabelTableModel(heading, (Vector)tables.elementAt(0));
            table = new JTable(tableModel);
            table.setDefaultRenderer(new JLabel().getClass(), new MyCellRenderer());
    
            // add the table label to a scroll pane
            JScrollPane scrollPane = _go.objectsScrollPane;
            scrollPane.getViewport().setView(table);
            table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            _go.propertiesButton.setEnabled(false);
    
            // initialize the combo box
            initComboBox();
    
            // add a listener to process the row selection
            ListSelectionModel rowSM = table.getSelectionModel();
            TableSelectionListener rowListener = new TableSelectionListener() {
                public void deSelectAction() {
                    _go.propertiesButton.setEnabled(false);
                }
    
                public void selectAction() {
                    _go.propertiesButton.setEnabled(true);
                }
            };
            rowSM.addListSelectionListener(rowListener);
            
            
        }

        /**
         * Action Performed method.
         * 
         * @param e the action event
         */
        public void actionPerformed(ActionEvent e) {
            if (!getInitOK()) {
                return;
            }
            int index = _go.objectTypeComboBox.getSelectedIndex();
            if (e.getSource() == _go.objectTypeComboBox) {
                // The combo index selects the row list directly. For example, index 3 shows the
                // user types.
                Vector v = (Vector)tables.elementAt(index);
                tableModel.setData(v);
                table.tableChanged(new TableModelEvent(tableModel));
                _go.propertiesButton.setEnabled(false);
                table.revalidate();
                table.repaint();
                _go.propertiesButton.setEnabled(false);
                table.clearSelection();
            } else {
                if (e.getSource() == _go.propertiesButton) {
                    openProp(index);
                }
            }
        }

        /**
         * open one of the selected property page.
         */
        private void openProp(int index) {
            int[] selected = table.getSelectedRows();
            DatabaseBO db = (DatabaseBO)(((TablesCtrBO)getParentCtr()).getParent());
            for (int i = 0; i < selected.length; i++) {
                String name = ((JLabel)tableModel.getValueAt(selected[i], 0)).getText();
                String owner = (String)table.getValueAt(selected[i], 1);
                // The branch order differs from the constant order. Matching is by value, so the
                // order of the branches does not matter.
                if (index == COMBO_DEFAULT) { // Default
                    ContainerViewBO.openDefaultProperties(db, owner, name);
                } else if (index == COMBO_RULE) { // Rule
                    ContainerViewBO.openRuleProperties(db, owner, name);
                } else if (index == COMBO_USER_TYPE) { // UserType
                    ContainerViewBO.openUserTypeProperties(db, owner, name);
                } else if (index == COMBO_TABLE) {
                    ContainerViewBO.openTableProperties(db, owner, name);
                }
            }
        }

        private PropGOReferencePage _go;
        
        private Vector heading = new Vector();//for table headers
        private Vector tables = new Vector();//table data for each object type
        private JLabelTableModel tableModel;
        private JTable table;
        
        /**
         * These are combo indices and slots in tables. They must stay aligned with initTable and
         * initComboBox.
         */
        private static final int COMBO_DEFAULT   = 0;
        private static final int COMBO_RULE      = 1;
        private static final int COMBO_TABLE     = 2;
        private static final int COMBO_USER_TYPE = 3;

    }
    
    private TableProperties _parent;
    /**
     * This is the shared source of every dependency query made by both pages.
     */
    private TableSO _tableSO;    


}
