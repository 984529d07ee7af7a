/*
 * Builds a two-page properties dialog for one execution class: a General page that edits its
 * priority and engine group, and a Bindings page that edits which logins, applications and stored
 * procedures are bound to it. Both pages read their starting values from the ExecutionClassSO in
 * init and send changes back through it in deploy. Each page adds its listeners in its constructor
 * and removes them in releaseResources. The Bindings page edits in-memory copies of the three
 * binding lists; deploy rereads the lists through the SO and issues unbind and bind calls only for
 * the differences.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEBaseContainer2;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.ExecutionClassesCtrBO;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.dlg.AddLoginAppProcedureDialog;
import com.sybase.aseplugin.go.ASETable;
import com.sybase.aseplugin.go.prop.ExecutionClassPropGOPage1;
import com.sybase.aseplugin.go.prop.ExecutionClassPropGOPage2;
import com.sybase.aseplugin.so.ExecutionClassSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.aseplugin.util.ui.TableSelectionListener;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;

public class ExecutionClassProperties extends ASEBasePropertiesDialog2 {

    public ExecutionClassProperties(ExecutionClassSO so, ASEBaseContainer2 parent) {
        super(so, parent);
    }

    /**
     * Supplies the pages in display order, General first and Bindings second, each given this
     * dialog as its parent.
     */
    public SCPageController[] getPages() {
        return new SCPageController[] { new ExecutionClassPropGeneralPage(this), new ExecutionClassPropBindingPage(this) };
    }

    /**
     * Tracks the priority as an index (0 for HIGH, 1 for MEDIUM, 2 for LOW) in two fields:
     * intPrevPriority holds the value loaded in init and intExecPriority the value picked with the
     * radio buttons, so deploy can tell whether the priority changed.
     */
    class ExecutionClassPropGeneralPage extends ASEBasePropertiesPage2 implements ActionListener {

        private ExecutionClassPropGOPage1 _go;

        public ExecutionClassPropGeneralPage(ExecutionClassProperties parent) {
            super(parent, new ExecutionClassPropGOPage1(), ASEUtils.getString("MSG_GENERAL"));
            // The panel handed to the superclass is read back and cast so its controls can be
            // reached directly.
            _go = (ExecutionClassPropGOPage1) getJPanel();

            // Every control routes to actionPerformed below; releaseResources removes these same
            // listeners.
            _go.engineGroupComboBox.addActionListener(this);
            _go.highRadioButton.addActionListener(this);
            _go.mediumRadioButton.addActionListener(this);
            _go.lowRadioButton.addActionListener(this);
            _go.propertiesButton.addActionListener(this);
        }

        public String getHelpID() {
            return "HELP_EXECUTION_CLASS_PROP_GENERAL_1252";
        }

        /**
         * Fills the page from the SO. A priority string other than HIGH, MEDIUM or LOW selects no
         * radio button and leaves both priority indexes at -1.
         */
        public void init() throws SQLException {
            _go.nameTextLabel.setText(((ExecutionClassSO) getSO()).getDisplayName());
            String priority = ((ExecutionClassSO) getSO()).getPriority();
            if (priority.compareTo(_highpriority) == 0) {
                _go.highRadioButton.setSelected(true);
                this.intPrevPriority = 0;
            } else if (priority.compareTo(_mediumpriority) == 0) {
                _go.mediumRadioButton.setSelected(true);
                this.intPrevPriority = 1;
            } else if (priority.compareTo(_lowpriority) == 0) {
                _go.lowRadioButton.setSelected(true);
                this.intPrevPriority = 2;
            }
            // Starting both indexes equal means deploy sees no priority change until a radio
            // button is clicked.
            this.intExecPriority = this.intPrevPriority;
            // The combo box has to be filled before the stored group is looked up, because
            // getOrigSelection is given the combo box to find that group's index in.
            getEngineGroupList();
            String engineGroup = ((ExecutionClassSO) getSO()).getEngineGroup();
            int num = ((ExecutionClassSO) getSO()).getOrigSelection(engineGroup, _go.engineGroupComboBox);
            _go.engineGroupComboBox.setSelectedIndex(num);
            // disable for default execution classes 
            if (((ExecutionClassSO) getSO()).getDisplayName().compareTo(_ec1) == 0 || ((ExecutionClassSO) getSO()).getDisplayName().compareTo(_ec2) == 0 || ((ExecutionClassSO) getSO()).getDisplayName().compareTo(_ec3) == 0) {
                // Only the editing controls are disabled; the properties button stays active, so
                // the engine group can still be opened for these classes.
                _go.engineGroupComboBox.setEnabled(false);
                _go.highRadioButton.setEnabled(false);
                _go.mediumRadioButton.setEnabled(false);
                _go.lowRadioButton.setEnabled(false);
            }
        }

        /**
         * Writes back only when the chosen priority index or the selected engine group differs
         * from what was loaded, and sends both values together to addExecClass. A change to one of
         * them therefore resends the other unchanged. Example: loaded MEDIUM (1) with group G, the
         * user clicks High, so intExecPriority 0 differs from 1 and addExecClass(name, "HIGH",
         * "G") is called. Returns true on every path.
         */
        public boolean deploy() throws SQLException {
            String newEngineGroup = (String) _go.engineGroupComboBox.getSelectedItem();
            String execPriority = "";
            // check if user changed priorities or engine group name. 
            if (this.intPrevPriority != this.intExecPriority || ((ExecutionClassSO) getSO()).getEngineGroup().compareTo(newEngineGroup) != 0) {
                // Reverses the string-to-index mapping done in init.
                if (this.intExecPriority == 0) {
                    execPriority = _highpriority;
                } else if (this.intExecPriority == 1) {
                    execPriority = _mediumpriority;
                } else if (this.intExecPriority == 2) {
                    execPriority = _lowpriority;
                }
                ((ExecutionClassSO) getSO()).addExecClass(((ExecutionClassSO) getSO()).getDisplayName(), execPriority, newEngineGroup);

            }
            return true;
        }

        /**
         * Detaches each listener added in the constructor before releasing the panel. The panel
         * reference is then dropped, so a second call skips this block.
         */
        public void releaseResources() {
            if (_go != null) {
                _go.engineGroupComboBox.removeActionListener(this);
                _go.highRadioButton.removeActionListener(this);
                _go.mediumRadioButton.removeActionListener(this);
                _go.lowRadioButton.removeActionListener(this);
                _go.propertiesButton.removeActionListener(this);

                _go.releaseResources();
                _go = null;
            }
            super.releaseResources();
        }

        /**
         * Clears the combo box first so a repeated init does not duplicate entries; items keep the
         * order the SO returns them in.
         */
        void getEngineGroupList() throws SQLException {
            _go.engineGroupComboBox.clear();
            String engineGroupList[] = ((ExecutionClassSO) getSO()).getEngineGroupList();
            int size = engineGroupList.length;
            for (int i = 0; i < size; i++) {
                _go.engineGroupComboBox.addItem(engineGroupList[i]);
            }
        }

        /**
         * Radio buttons and the combo box only record the choice and enable Apply; the change
         * itself is made in deploy.
         */
        public void actionPerformed(ActionEvent e) {
            Object source = e.getSource();

            if (source == _go.propertiesButton) {
                ServerBO serverBO = (ServerBO) ((ExecutionClassesCtrBO) getParentCtr()).getParent();
                // The properties button opens whichever group is selected in the combo box, which
                // may be an unsaved choice.
                String name = (String) _go.engineGroupComboBox.getSelectedItem();
                // On a cluster connection the engine group is identified together with the
                // execution class's instance name; otherwise the group name alone is passed.
                if (getConnection().isCluster()) {
                    ContainerViewBO.openEngineGroupProperties(serverBO, ((ExecutionClassSO) getSO()).getECInstanceName(), name);
                } else {
                    ContainerViewBO.openEngineGroupProperties(serverBO, name);
                }
            } else if (source == _go.highRadioButton) {
                this.intExecPriority = 0;
                enableApplyButton(true);
            } else if (source == _go.mediumRadioButton) {
                this.intExecPriority = 1;
                enableApplyButton(true);
            } else if (source == _go.lowRadioButton) {
                this.intExecPriority = 2;
                enableApplyButton(true);
            } else if (source == _go.engineGroupComboBox) {
                // Only enables Apply; deploy compares the selected item with the group stored in
                // the SO.
                enableApplyButton(true);
            }
        }

        /**
         * Priority strings compared exactly, case included, against the SO's value and sent back
         * in deploy, followed by the class names whose priority and engine group init locks.
         */
        String _highpriority = "HIGH";
        String _mediumpriority = "MEDIUM";
        String _lowpriority = "LOW";
        String _ec1 = "EC1";
        String _ec2 = "EC2";
        String _ec3 = "EC3";

        /**
         * -1 means no recognised priority has been loaded.
         */
        int intPrevPriority = -1;
        int intExecPriority = -1;
    }

    /**
     * Edits three binding lists for the execution class: logins, applications and stored
     * procedures, chosen through forComboBox. _tablesVector holds one row list per category and
     * _tableHeading one heading list per category, both indexed by the combo box index. The combo
     * box order, the heading order and the initTable order therefore have to stay the same.
     */
    class ExecutionClassPropBindingPage extends ASEBasePropertiesPage2 implements ActionListener {
        private ExecutionClassPropGOPage2 _go;

        private JLabelTableModel _tableModel;
        private JTable _table;
        /**
         * Login and application rows have three columns (name, scope, type); procedure rows have
         * five (name, scope, type, database, owner), matching initHeadings.
         */
        private Vector _tableHeading = new Vector();
        private Vector _tablesVector = new Vector();

        /**
         * Combo box indexes of the three categories, in the order initComboBox adds them.
         */
        final int LOGIN_COMBO_CHOICE = 0;
        final int APPLICATION_COMBO_CHOICE = 1;
        final int PROCEDURE_COMBO_CHOICE = 2;

        public ExecutionClassPropBindingPage(ExecutionClassProperties parent) {
            super(parent, new ExecutionClassPropGOPage2(), ASEUtils.getString("MSG_BINDINGS"));
            _go = (ExecutionClassPropGOPage2) getJPanel();
            _go.forComboBox.setHasIconTextData(false);
            // Unbind and properties start disabled until a table row is selected.
            _go.unbindButton.setEnabled(false);
            _go.propertiesButton.setEnabled(false);
            _go.unbindButton.setEnabled(false);
            _go.propertiesButton.setEnabled(false);
            // Headings and combo entries are built before the listener is added, so the
            // setSelectedIndex call inside initComboBox does not reach actionPerformed.
            initHeadings();
            initComboBox();
            _go.forComboBox.addActionListener(this);
            _go.bindButton.addActionListener(this);
            _go.unbindButton.addActionListener(this);
            _go.propertiesButton.addActionListener(this);
        }

        public String getHelpID() {
            return "HELP_EXECUTION_CLASS_PROP_BINDINGS_1252";
        }

        /**
         * Loads all three lists through the SO and shows the category currently selected in the
         * combo box, which is logins right after construction.
         */
        public void init() throws SQLException {
            _tablesVector = initTable();
            int selectedIndex = _go.forComboBox.getSelectedIndex();
            // Later category switches reuse this one model, swapping its data and heading, instead
            // of building a new one.
            _tableModel = new JLabelTableModel((Vector) _tableHeading.elementAt(selectedIndex), (Vector) _tablesVector.elementAt(selectedIndex));
            _table = new ASETable(_tableModel);
            _table.setDefaultRenderer(new JLabel().getClass(), new MyCellRenderer());
            _go.bindingsScrollPane.getViewport().setView(_table);

            // With single selection, unbind and properties act on at most one row.
            _table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

            TableSelectionListener tableSelectionListener = new TableSelectionListener() {
                public void deSelectAction() {
                    _go.unbindButton.setEnabled(false);
                    _go.propertiesButton.setEnabled(false);
                }

                // Properties is offered only for logins (0) and procedures (2), the two categories
                // that actionPerformed can open a properties window for.
                public void selectAction() {
                    _go.unbindButton.setEnabled(true);
                    int selectedIndex = _go.forComboBox.getSelectedIndex();
                    if (selectedIndex == 0 || selectedIndex == 2) {
                        _go.propertiesButton.setEnabled(true);
                    }
                }
            };

            _table.getSelectionModel().addListSelectionListener(tableSelectionListener);
        }

        /**
         * Applies the edits by diffing. tableTemp is a fresh read of the bindings through the SO,
         * and bindingTableTemp holds the edited lists. For each category, entries found only in
         * the fresh read are unbound first, then entries found only in the edited lists are bound,
         * and entries in both are left alone. Example with logins: the read has (amy, S1) and
         * (bob, S1), the edited list has (amy, S1) and (carl, S2); bob is unbound, carl is bound
         * and amy is untouched. Returns true on every path.
         */
        public boolean deploy() throws SQLException {
            Vector tableTemp = initTable();
            // Vector.clone copies only the outer list of three; the inner row lists are the same
            // objects as in _tablesVector, and they are only read here.
            Vector bindingTableTemp = (Vector) _tablesVector.clone();

            Vector loginInnerTableTemp = (Vector) tableTemp.elementAt(0);
            Vector loginInnerTable = (Vector) bindingTableTemp.elementAt(0);
            String loginTemp = null;
            String scopeTemp = null;
            Vector tempPair = null;
            JLabel buffLabel;
            int loginFound = -1;
            // First pass over logins in the fresh read. A match needs the same name text and the
            // same scope. The inner loop does not stop at a match, so only whether loginFound is
            // still -1 matters.
            for (int j = 0; j < loginInnerTableTemp.size(); j++) {
                tempPair = (Vector) loginInnerTableTemp.elementAt(j);
                buffLabel = (JLabel) tempPair.elementAt(0);
                loginTemp = buffLabel.getText();
                scopeTemp = (String) tempPair.elementAt(1);
                loginFound = -1;
                for (int i = 0; i < loginInnerTable.size(); i++) {
                    Vector loginPair = (Vector) loginInnerTable.elementAt(i);
                    JLabel loginLabel = (JLabel) loginPair.elementAt(0);
                    String loginBuff = loginLabel.getText();
                    String scopeBuff = (String) loginPair.elementAt(1);
                    if (loginBuff.compareTo(loginTemp) == 0) {
                        if (scopeTemp.compareTo(scopeBuff) == 0) {
                            loginFound = i;
                        }
                    }
                }
                // No edited row has this name and scope, so the binding was removed on this page.
                if (loginFound == -1) {
                    ((ExecutionClassSO) getSO()).unbindLogin(loginTemp, scopeTemp);
                }
            }

            // Reverse pass: edited logins with no matching row in the fresh read are new and get
            // bound.
            for (int j = 0; j < loginInnerTable.size(); j++) {
                tempPair = (Vector) loginInnerTable.elementAt(j);
                buffLabel = (JLabel) tempPair.elementAt(0);
                loginTemp = buffLabel.getText();
                scopeTemp = (String) tempPair.elementAt(1);
                loginFound = -1;
                for (int i = 0; i < loginInnerTableTemp.size(); i++) {
                    Vector loginPair = (Vector) loginInnerTableTemp.elementAt(i);
                    JLabel loginLabel = (JLabel) loginPair.elementAt(0);
                    String loginBuff = loginLabel.getText();
                    String scopeBuff = (String) loginPair.elementAt(1);
                    if (loginTemp.compareTo(loginBuff) == 0) {
                        if (scopeBuff.compareTo(scopeTemp) == 0) {
                            loginFound = i;
                        }
                    }
                }
                if (loginFound == -1) {
                    ((ExecutionClassSO) getSO()).bindLogin(loginTemp, scopeTemp);
                }
            }

            // Applications use the same two-pass diff, keyed on name and scope.
            Vector appInnerTableTemp = (Vector) tableTemp.elementAt(1);
            Vector appInnerTable = (Vector) bindingTableTemp.elementAt(1);
            String appTemp = null;
            int appFound = -1;

            for (int i = 0; i < appInnerTableTemp.size(); i++) {
                tempPair = (Vector) appInnerTableTemp.elementAt(i);
                buffLabel = (JLabel) tempPair.elementAt(0);
                appTemp = buffLabel.getText();
                scopeTemp = (String) tempPair.elementAt(1);
                appFound = -1;
                for (int j = 0; j < appInnerTable.size(); j++) {
                    Vector appPair = (Vector) appInnerTable.elementAt(j);
                    JLabel appLabel = (JLabel) appPair.elementAt(0);
                    String appBuff = appLabel.getText();
                    String scopeBuff = (String) appPair.elementAt(1);
                    if (appBuff.compareTo(appTemp) == 0) {
                        if (scopeTemp.compareTo(scopeBuff) == 0) {
                            appFound = j;
                        }
                    }
                }
                // Unbinds applications that appear only in the fresh read.
                if (appFound == -1) {
                    ((ExecutionClassSO) getSO()).unbindApplication(appTemp, scopeTemp);
                }
            }

            for (int j = 0; j < appInnerTable.size(); j++) {
                tempPair = (Vector) appInnerTable.elementAt(j);
                buffLabel = (JLabel) tempPair.elementAt(0);
                appTemp = buffLabel.getText();
                scopeTemp = (String) tempPair.elementAt(1);
                appFound = -1;
                for (int i = 0; i < appInnerTableTemp.size(); i++) {
                    Vector appTempPair = (Vector) appInnerTableTemp.elementAt(i);
                    JLabel appTempLabel = (JLabel) appTempPair.elementAt(0);
                    String appTempBuff = appTempLabel.getText();
                    String scopeBuff = (String) appTempPair.elementAt(1);
                    if (appTemp.compareTo(appTempBuff) == 0) {
                        if (scopeBuff.compareTo(scopeTemp) == 0) {
                            appFound = i;
                        }
                    }
                }
                // Binds applications that appear only in the edited list.
                if (appFound == -1) {
                    ((ExecutionClassSO) getSO()).bindApplication(appTemp, scopeTemp);
                }
            }

            // Procedures are matched on name, database (column 3) and owner (column 4); the scope
            // and type columns play no part.
            Vector procInnerTableTemp = (Vector) tableTemp.elementAt(2);
            Vector procInnerTable = (Vector) bindingTableTemp.elementAt(2);
            String procTemp = null;
            String ownerTemp = null;
            String databaseTemp = null;
            int procFound = -1;

            for (int j = 0; j < procInnerTableTemp.size(); j++) {
                tempPair = (Vector) procInnerTableTemp.elementAt(j);
                buffLabel = (JLabel) tempPair.elementAt(0);
                procTemp = buffLabel.getText();
                databaseTemp = (String) tempPair.elementAt(3);
                ownerTemp = (String) tempPair.elementAt(4);
                procFound = -1;
                for (int i = 0; i < procInnerTable.size(); i++) {
                    Vector procPair = (Vector) procInnerTable.elementAt(i);
                    JLabel procLabel = (JLabel) procPair.elementAt(0);
                    String procBuff = procLabel.getText();
                    String databaseBuff = (String) procPair.elementAt(3);
                    String ownerBuff = (String) procPair.elementAt(4);
                    if (procBuff.compareTo(procTemp) == 0) {
                        if (databaseTemp.compareTo(databaseBuff) == 0 &&
                            ownerTemp.compareTo(ownerBuff) == 0) {
                            procFound = i;
                        }
                    }
                }
                // Unbinds procedures that appear only in the fresh read.
                if (procFound == -1) {
                    ((ExecutionClassSO) getSO()).unbindProcedure(procTemp, databaseTemp, ownerTemp);
                }
            }

            for (int i = 0; i < procInnerTable.size(); i++) {
                tempPair = (Vector) procInnerTable.elementAt(i);
                buffLabel = (JLabel) tempPair.elementAt(0);
                procTemp = buffLabel.getText();
                databaseTemp = (String) tempPair.elementAt(3);
                ownerTemp = (String) tempPair.elementAt(4);
                procFound = -1;
                for (int j = 0; j < procInnerTableTemp.size(); j++) {
                    Vector procPair = (Vector) procInnerTableTemp.elementAt(j);
                    JLabel procLabel = (JLabel) procPair.elementAt(0);
                    String procBuff = procLabel.getText();
                    String databaseBuff = (String) procPair.elementAt(3);
                    String ownerBuff = (String) procPair.elementAt(4);
                    if (procTemp.compareTo(procBuff) == 0) {
                        if (databaseBuff.compareTo(databaseTemp) == 0 &&
                            ownerBuff.compareTo(ownerTemp) == 0) {
                            procFound = j;
                        }
                    }
                }
                // Binds procedures that appear only in the edited list.
                if (procFound == -1) {
                    ((ExecutionClassSO) getSO()).bindProcedure(procTemp, databaseTemp, ownerTemp);
                }
            }
            return true;
        }

        /**
         * Drops the table and list references, then detaches the listeners added in the
         * constructor before releasing the panel.
         */
        public void releaseResources() {
            _tableModel = null;
            _table = null;
            _tableHeading = null;
            _tablesVector = null;
            if (_go != null) {
                _go.forComboBox.removeActionListener(this);
                _go.bindButton.removeActionListener(this);
                _go.unbindButton.removeActionListener(this);
                _go.propertiesButton.removeActionListener(this);
                _go.releaseResources();
                _go = null;
            }
            super.releaseResources();
        }

        /**
         * Events are ignored until the page reports that init has finished, because the table and
         * model are only built in init. Every handled event, including a plain category switch,
         * marks the page modified.
         */
        public void actionPerformed(ActionEvent e) {
            if (!getInitOK()) {
                return;
            }

            setPageModified(true);
            int selectedIndex = _go.forComboBox.getSelectedIndex();

            // A category switch loads both the rows and the heading into the same model. Columns
            // are rebuilt because the procedure view has five columns instead of three.
            if (e.getSource() == _go.forComboBox) {
                Vector data = (Vector) _tablesVector.elementAt(selectedIndex);
                _tableModel.setData(data);
                _tableModel.setHeading((Vector) _tableHeading.elementAt(selectedIndex));
                _table.createDefaultColumnsFromModel();
                _table.tableChanged(new TableModelEvent(_tableModel));
                _table.revalidate();
                _table.repaint();
                _go.propertiesButton.setEnabled(false);
            } else if (e.getSource() == _go.bindButton) {

                int i;
                // The add dialog is told which category is shown through selectedIndex.
                ServerBO serverBO = (ServerBO) ((ExecutionClassesCtrBO) getParentCtr()).getParent();
                SCDialogSupport dlgSupport = Support.createDialogSupport(getParent().getJDialog());
                AddLoginAppProcedureDialog d = new AddLoginAppProcedureDialog(dlgSupport, (ExecutionClassSO) getSO(), selectedIndex, serverBO);

                // dialog was approved
                if (d.getCloseState() == AddLoginAppProcedureDialog.DLG_OK) {

                    _go.unbindButton.setEnabled(false);
                    _go.propertiesButton.setEnabled(false);
                    String comboName;
                    // Holds the indexes of the rows picked in the dialog, and each row is cloned
                    // before use. getComboName supplies the scope for a login or application and
                    // the database for a procedure, as the row layouts below show.
                    int toBindTable[] = d.getSelected();
                    Vector selectedRow;

                    for (i = 0; i < toBindTable.length; i++) {
                        selectedRow = d.getSelectedRow(toBindTable[i]);
                        selectedRow = (Vector) selectedRow.clone();
                        comboName = d.getComboName();

                        // Each new row goes into the visible model and into the category's list in
                        // _tablesVector, the list that deploy compares against the fresh read. A
                        // row whose key already appears in the visible table is skipped.
                        if (selectedIndex == LOGIN_COMBO_CHOICE) {
                            if (checkIfLoginNotExist(selectedRow, comboName)) {
                                Vector newRow = new Vector();
                                newRow.addElement(selectedRow.elementAt(0));
                                newRow.addElement(comboName);
                                newRow.addElement(ASEUtils.getString("DISP_LOGIN_TEXT"));
                                _tableModel.addRow(newRow);
                                ((Vector) _tablesVector.elementAt(selectedIndex)).addElement(newRow);
                                _table.tableChanged(new TableModelEvent(_tableModel));
                            }
                        } else if (selectedIndex == APPLICATION_COMBO_CHOICE) {
                            if (checkIfAppNotExist(selectedRow, comboName)) {
                                Vector newRow = new Vector();
                                newRow.addElement(selectedRow.elementAt(0));
                                newRow.addElement(comboName);
                                newRow.addElement(ASEUtils.getString("MSG_APPLICATION"));
                                _tableModel.addRow(newRow);
                                ((Vector) _tablesVector.elementAt(selectedIndex)).addElement(newRow);
                                _table.tableChanged(new TableModelEvent(_tableModel));
                            }
                        } else if (selectedIndex == PROCEDURE_COMBO_CHOICE) {
                            // Procedure rows take five values: the name label, element 1 of the
                            // dialog row, the procedure type text, the database from comboName,
                            // and element 1 again in the owner column that
                            // checkIfProcedureNotExist and deploy read.
                            if (checkIfProcedureNotExist(selectedRow, comboName)) {
                                Vector newRow = new Vector();
                                newRow.addElement(selectedRow.elementAt(0));
                                newRow.addElement(selectedRow.elementAt(1));
                                newRow.addElement(ASEUtils.getString("MSG_PROC_TYPE"));
                                newRow.addElement(comboName);
                                newRow.addElement(selectedRow.elementAt(1));
                                _tableModel.addRow(newRow);
                                ((Vector) _tablesVector.elementAt(selectedIndex)).addElement(newRow);
                                _table.tableChanged(new TableModelEvent(_tableModel));
                            }
                        }
                    }
                }
                // Runs whether the dialog was approved or cancelled.
                enableApplyButton(true);
                _go.propertiesButton.setEnabled(false);
                _table.clearSelection();
            } else if (e.getSource() == _go.unbindButton) {
                // Under single selection at most one index comes back. The row is removed from the
                // model and from the category list at that same index, so both must keep the same
                // order.
                int toUnbindTable[] = _table.getSelectedRows();
                for (int i = 0; i < toUnbindTable.length; i++) {
                    _tableModel.removeRow(toUnbindTable[i]);
                    ((Vector) _tablesVector.elementAt(selectedIndex)).removeElementAt(toUnbindTable[i]);
                }
                _table.tableChanged(new TableModelEvent(_tableModel));
                _go.unbindButton.setEnabled(false);
                _go.propertiesButton.setEnabled(false);
                _table.clearSelection();
                enableApplyButton(true);
            } else if (e.getSource() == _go.propertiesButton) {

                // Login properties are opened by the name shown in column 0.
                if (selectedIndex == 0) {//Login
                    int selectedRows[] = _table.getSelectedRows();
                    for (int i = 0; i < selectedRows.length; i++) {
                        JLabel selectedLabel = (JLabel) _tableModel.getValueAt(selectedRows[i], 0);
                        ServerBO serverBO = (ServerBO) ((ExecutionClassesCtrBO) getParentCtr()).getParent();
                        ContainerViewBO.openLoginProperties(serverBO, selectedLabel.getText());
                    }
                } else if (selectedIndex == 2) { //Procedure
                    // A procedure's properties are found through the database in column 3, the
                    // owner taken from column 1 and the name in column 0.
                    int selectedRows[] = _table.getSelectedRows();
                    for (int i = 0; i < selectedRows.length; i++) {
                        String name = ((JLabel) _tableModel.getValueAt(selectedRows[i], 0)).getText();
                        String owner = (String) _tableModel.getValueAt(selectedRows[i], 1);
                        String database = (String) _tableModel.getValueAt(selectedRows[i], 3);
                        ServerBO serverBO = (ServerBO) ((ExecutionClassesCtrBO) getParentCtr()).getParent();
                        ContainerViewBO.openStoredProcedureProperties(ContainerViewBO.getDatabaseBO(serverBO, database), owner, name);
                    }
                }
            }
        }

        /**
         * The entry order sets indexes 0, 1 and 2, which LOGIN_COMBO_CHOICE,
         * APPLICATION_COMBO_CHOICE and PROCEDURE_COMBO_CHOICE and both list holders rely on.
         */
        public void initComboBox() {
            _go.forComboBox.clear();
            String buff = ASEUtils.getString("DISP_LOGIN_TEXT");
            _go.forComboBox.addItem(buff);
            buff = ASEUtils.getString("MSG_APPLICATION");
            _go.forComboBox.addItem(buff);
            buff = ASEUtils.getString("MSG_PROC_TYPE");
            _go.forComboBox.addItem(buff);
            _go.forComboBox.setSelectedIndex(0);
        }

        /**
         * Builds the headings in category order. Logins and applications share one three-column
         * heading object, and procedures get a five-column one.
         */
        public void initHeadings() {
            Vector innerVector = new Vector();

            String buff = ASEUtils.getString("DISP_NAME_TEXT");
            innerVector.addElement(buff);
            buff = ASEUtils.getString("MSG_SCOPE");
            innerVector.addElement(buff);
            buff = ASEUtils.getString("DISP_TYPE_TEXT");
            innerVector.addElement(buff);

            _tableHeading.addElement(innerVector);
            _tableHeading.addElement(innerVector);

            innerVector = new Vector();

            buff = ASEUtils.getString("DISP_NAME_TEXT");
            innerVector.addElement(buff);
            buff = ASEUtils.getString("MSG_SCOPE");
            innerVector.addElement(buff);
            buff = ASEUtils.getString("DISP_TYPE_TEXT");
            innerVector.addElement(buff);
            buff = ASEUtils.getString("DISP_DATABASE_TEXT");
            innerVector.addElement(buff);
            buff = ASEUtils.getString("MSG_OWNER");
            innerVector.addElement(buff);
            _tableHeading.addElement(innerVector);
        }

        /**
         * Asks the SO to load its binding data, then collects the login, application and procedure
         * row lists in that order, matching the combo box indexes. init and deploy both call it;
         * in deploy the result is the current state that the edits are compared against.
         */
        public Vector initTable() throws SQLException {
            Vector mainInitVector = new Vector();
            ((ExecutionClassSO) getSO()).initLoginApplicationProcedureTable();

            mainInitVector.addElement(((ExecutionClassSO) getSO()).fillInitLogin());
            mainInitVector.addElement(((ExecutionClassSO) getSO()).fillInitApplication());
            mainInitVector.addElement(((ExecutionClassSO) getSO()).fillInitProcedure());

            return mainInitVector;

        }

        /**
         * Returns true when no row in the visible table has both the name text of element 0 of
         * selectedRow and a scope equal to comboName. Setting i to the row count ends the loop at
         * the first match. Because it checks _tableModel, it relies on the login category being
         * the one on display.
         */
        public boolean checkIfLoginNotExist(Vector selectedRow, String comboName) {
            JLabel label = (JLabel) selectedRow.elementAt(0);
            String login = label.getText();
            JLabel buffLabel;
            int loginFound = -1;
            for (int i = 0; i < _tableModel.getRowCount(); i++) {
                buffLabel = (JLabel) _tableModel.getValueAt(i, 0);
                String scopeBuff = (String) _tableModel.getValueAt(i, 1);

                if (login.compareTo(buffLabel.getText()) == 0) {
                    if (comboName.compareTo(scopeBuff) == 0) {
                        loginFound = i;
                        i = _tableModel.getRowCount();
                    }
                }
            }
            if (loginFound == -1) {
                return true;
            }
            return false;
        }

        /**
         * Same test as for logins, run against the application view.
         */
        public boolean checkIfAppNotExist(Vector selectedRow, String comboName) {
            JLabel label = (JLabel) selectedRow.elementAt(0);
            String appName = label.getText();
            JLabel buffLabel;
            int appFound = -1;
            for (int i = 0; i < _tableModel.getRowCount(); i++) {
                buffLabel = (JLabel) _tableModel.getValueAt(i, 0);
                String scopeBuff = (String) _tableModel.getValueAt(i, 1);

                if (appName.compareTo(buffLabel.getText()) == 0) {
                    if (comboName.compareTo(scopeBuff) == 0) {
                        appFound = i;
                        i = _tableModel.getRowCount();
                    }
                }
            }
            if (appFound == -1) {
                return true;
            }
            return false;
        }

        /**
         * A procedure counts as present only when name, owner and database all match: element 1 of
         * selectedRow is compared with column 4, and comboName with column 3. Example: dialog row
         * (p1, dbo) with comboName db1 is skipped if the table already holds p1 with owner dbo in
         * database db1.
         */
        public boolean checkIfProcedureNotExist(Vector selectedRow, String comboName) {
            JLabel label = (JLabel) selectedRow.elementAt(0);
            String name = label.getText();
            String owner = (String) selectedRow.elementAt(1);
            JLabel buffLabel;
            String buffOwner;
            String buffDatabase;
            int procFound = -1;
            for (int i = 0; i < _tableModel.getRowCount(); i++) {
                buffLabel = (JLabel) _tableModel.getValueAt(i, 0);
                buffOwner = (String) _tableModel.getValueAt(i, 4);
                buffDatabase = (String) _tableModel.getValueAt(i, 3);
                if (name.compareTo(buffLabel.getText()) == 0) {
                    if (owner.compareTo(buffOwner) == 0) {
                        if (comboName.compareTo(buffDatabase) == 0) {
                            procFound = i;
                            i = _tableModel.getRowCount();
                        }
                    }
                }
            }
            if (procFound == -1) {
                return true;
            }
            return false;
        }
    }
}
