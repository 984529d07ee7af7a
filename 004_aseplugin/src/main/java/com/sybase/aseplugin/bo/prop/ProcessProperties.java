package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASAIconTextData;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.EngineGroupBO;
import com.sybase.aseplugin.bo.ProcessesCtrBO;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.go.prop.ProcessPropGOExecAttrsPage;
import com.sybase.aseplugin.go.prop.ProcessPropGOGeneralPage;
import com.sybase.aseplugin.go.prop.ProcessPropGOParamsPage;
import com.sybase.aseplugin.so.ProcessSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.ImageIcon;

/**
 * This provides the ASEBasePropertiesDialog2 derivation for holding process
 * property pages under the property dialog (or stand alone)
 * 
 *  
 */
public class ProcessProperties extends ASEBasePropertiesDialog2 {
    /**
     * Constructor
     */
    public ProcessProperties(ProcessSO so, SCContainer2 container) {
        super(so, container);
    }

    /**
     * Returns array of pages to be represented in property dialog.
     */
    public SCPageController[] getPages() {
        // The array fixes the page order: general first, then parameters, then execution
        // attributes.
        SCPageController[] pages = new SCPageController[3];
        pages[0] = new ProcessPropGeneralPage(this);
        pages[1] = new ProcessPropParamsPage(this);
        pages[2] = new ProcessPropExecAttrPage(this);
        return pages;
    }

    //
    // Methods
    //

    /**
     * page to hold controls for process's general properties (name, program
     * name, etc)
     */
    class ProcessPropGeneralPage extends ASEBasePropertiesPage2 {
        // Page's UI component
        private ProcessPropGOGeneralPage _go = null;

        //
        // Methods
        //

        /**
         * Constructor
         * 
         * @param parent
         *            dialog
         */
        public ProcessPropGeneralPage(ProcessProperties parent) {
            super(parent, new ProcessPropGOGeneralPage(), ASEUtils
                    .getString("MSG_GENERAL"));

            // cache a reference to this page's UI component
            _go = (ProcessPropGOGeneralPage) getJPanel();
        }

        /**
         * Overidden method to return page's help id.
         */
        public String getHelpID() {
            return "HELP_PROCESS_PROP_GENERAL_1252";
        }

        //
        // Data Retrieval
        //

        /**
         * Initialize the page
         * 
         * @exception SQLException
         *                thrown on exception while initializing page UI
         */
        public void init() throws SQLException {
            ProcessSO so = (ProcessSO) getSO();

            // Without a process object the page stays disabled. Nothing below runs, so every later
            // so != null test is already true.
            if (so == null) {
                // no process data, so disable all the UI components and return.
                disableChildrenComponents();
                return;
            }

            // set the icon on the page
            if (so != null && so.isBlocked()) {
                // Blocked takes precedence over blocking. A process that is neither leaves the
                // icon unchanged.
                _go.iconLabel.setIcon(                        
                        new ImageIcon(ASEImages.getBlockedProcessLargeImage()));
            } else if (so.isBlocking()) {
                _go.iconLabel.setIcon(                        
                        new ImageIcon(ASEImages.getBlockingProcessLargeImage()));
            }

            // name
            String name = (so != null ? so.getID() : "");
            // A null field from the process object is shown as empty text rather than "null".
            _go.nameTextLabel.setText(name != null ? name : "");

            // program name
            String program = (so != null ? so.getProgram() : "");
            _go.programTextLabel.setText(program != null ? program : "");

            // login
            String login = (so != null ? so.getLogin() : "");
            _go.loginTextLabel.setText(login != null ? login : "");

            // command
            String command = (so != null ? so.getCommand() : "");
            _go.commandTextLabel.setText(command != null ? command : "");

            // status
            String status = (so != null ? so.getStatus() : "");
            _go.statusTextLabel.setText(status != null ? status : "");
        }

        /**
         * Releases the page's UI component.
         */
        public void releaseResources() {
            // call the releaseResources() of the underlying JPanel
            _go.releaseResources();
            // After this the page must not be initialised or released again, because every method
            // dereferences _go.
            _go = null;

            // call the releaseResources() of the parent class
            super.releaseResources();
        }

    } //ProcessPropGeneralPage

    /**
     * Page listing process runtime values as label/value rows in a fixed order. The first missing
     * value disables the page and stops filling, so the rows added before it stay visible.
     */
    class ProcessPropParamsPage extends ASEBasePropertiesPage2 {

        //
        // Instance Data
        //

        // Page's UI component
        private ProcessPropGOParamsPage _go = null;

        //
        // Methods
        //

        /**
         * Constructor
         * 
         * @param parent
         *            dialog
         */
        public ProcessPropParamsPage(ProcessProperties parent) {
            super(parent, new ProcessPropGOParamsPage(), ASEUtils
                    .getString("MSG_PARAMETERS"));

            // cache a reference to this page's UI component
            _go = (ProcessPropGOParamsPage) getJPanel();
        }

        /**
         * Overidden method to return page's help id.
         */
        public String getHelpID() {
            return "HELP_PROCESS_PROP_PARAMETERS_1252";
        }

        //
        // Data Retrieval
        //

        /**
         * Initialize the page
         * 
         * @exception SQLException
         *                thrown on exception while initializing page UI
         */
        public void init() throws SQLException {
            ProcessSO so = (ProcessSO) getSO();

            if (so == null) {
                // no process data, so disable all the UI components and return.
                disableChildrenComponents();
                return;
            }

            // set the engine parameters on the SO before reading from it
            so.setEngineParameter();

            // The list is cleared first so that a repeated init does not append a second copy of
            // every row.
            _go.paramsMultiList.clear();

            // engines
            ASAIconTextData engines = new ASAIconTextData(ASEUtils
                    .getString("MSG_ENGINES"));
            // Each value is checked before its row is added. For example, if the database value is
            // null, only the engines row remains and the page is disabled.
            String enginesParam = (so != null ? so.getProcessEngine() : null);

            if (enginesParam == null) {
                // value missing, so disable all the UI components and return.
                disableChildrenComponents();
                return;
            }

            _go.paramsMultiList.addRow(new Object[] {
                    engines,
                    new ASAIconTextData(enginesParam)
            });

            // database
            ASAIconTextData database = new ASAIconTextData(ASEUtils
                    .getString("DNAME_DATABASES"));
            String databaseParam = (so != null ? so.getProcessDatabase() : null);

            if (databaseParam == null) {
                // value missing, so disable all the UI components and return.
                disableChildrenComponents();
                return;
            }

            _go.paramsMultiList.addRow(new Object[] {
                    database,
                    new ASAIconTextData(databaseParam)
            });

            // CPU ticks
            ASAIconTextData cpuTicks = new ASAIconTextData(ASEUtils
                    .getString("MSG_CPU_TICKS"));
            String cpuTicksParam = (so != null ? so.getProcessCPUTicks() : null);

            if (cpuTicksParam == null) {
                // value missing, so disable all the UI components and return.
                disableChildrenComponents();
                return;
            }

            _go.paramsMultiList.addRow(new Object[] {
                    cpuTicks,
                    new ASAIconTextData(cpuTicksParam)
            });

            // Disk ticks
            ASAIconTextData diskTicks = new ASAIconTextData(ASEUtils
                    .getString("MSG_DISK_TICKS"));
            String diskTicksParam = (so != null ? so.getProcessDiskHits()
                    : null);

            if (diskTicksParam == null) {
                // value missing, so disable all the UI components and return.
                disableChildrenComponents();
                return;
            }

            _go.paramsMultiList.addRow(new Object[] {
                    diskTicks,
                    new ASAIconTextData(diskTicksParam)
            });

            // Memory
            ASAIconTextData memory = new ASAIconTextData(ASEUtils
                    .getString("MSG_MEMORY"));
            String memoryParam = (so != null ? so.getProcessMemory() : null);

            if (memoryParam == null) {
                // value missing, so disable all the UI components and return.
                disableChildrenComponents();
                return;
            }

            _go.paramsMultiList.addRow(new Object[] {
                    memory,
                    new ASAIconTextData(memoryParam)
            });

            // Blocking id
            ASAIconTextData blockingId = new ASAIconTextData(ASEUtils
                    .getString("MSG_BLOCKING_ID"));
            String blockingIdParam = (so != null ? so.getProcessBlockingId()
                    : null);

            if (blockingIdParam == null) {
                // value missing, so disable all the UI components and return.
                disableChildrenComponents();
                return;
            }

            _go.paramsMultiList.addRow(new Object[] {
                    blockingId,
                    new ASAIconTextData(blockingIdParam)
            });

            // Blocking Time
            ASAIconTextData blockingTime = new ASAIconTextData(ASEUtils
                    .getString("MSG_BLOCKING_TIME"));
            String blockingTimeParam = (so != null ? so
                    .getProcessBlockingTime() : null);

            if (blockingTimeParam == null) {
                // value missing, so disable all the UI components and return.
                disableChildrenComponents();

                return;
            }

            _go.paramsMultiList.addRow(new Object[] {
                    blockingTime,
                    new ASAIconTextData(blockingTimeParam)
            });

            // Packet Size
            ASAIconTextData packetSize = new ASAIconTextData(ASEUtils
                    .getString("MSG_PACKET_SIZE"));
            String packetSizeParam = (so != null ? so.getProcessPacketSize()
                    : null);

            if (packetSizeParam == null) {
                // value missing, so disable all the UI components and return.
                disableChildrenComponents();

                return;
            }

            _go.paramsMultiList.addRow(new Object[] {
                    packetSize,
                    new ASAIconTextData(packetSizeParam)
            });

            // Host Computer
            ASAIconTextData hostComputer = new ASAIconTextData(ASEUtils
                    .getString("MSG_HOST_COMPUTER"));
            String hostComputerParam = (so != null ? so
                    .getProcessHostComputer() : null);

            if (hostComputerParam == null) {
                // value missing, so disable all the UI components and return.
                disableChildrenComponents();

                return;
            }

            _go.paramsMultiList.addRow(new Object[] {
                    hostComputer,
                    new ASAIconTextData(hostComputerParam)
            });

            // Host Process
            ASAIconTextData hostProcess = new ASAIconTextData(ASEUtils
                    .getString("MSG_HOST_PROCESS"));
            String hostProcessParam = (so != null ? so.getProcessHostProcess()
                    : null);

            if (hostProcessParam == null) {
                // value missing, so disable all the UI components and return.
                disableChildrenComponents();

                return;
            }

            _go.paramsMultiList.addRow(new Object[] {
                    hostProcess,
                    new ASAIconTextData(hostProcessParam)
            });

            // Oldest transaction
            ASAIconTextData oldestTransaction = new ASAIconTextData(ASEUtils
                    .getString("MSG_OLDEST_TRANSACTION"));
            String oldestTransactionParam = (so != null ? so
                    .getProcessOldestTransaction() : null);

            if (oldestTransactionParam == null) {
                // value missing, so disable all the UI components and return.
                disableChildrenComponents();

                return;
            }

            _go.paramsMultiList.addRow(new Object[] {
                    oldestTransaction,
                    new ASAIconTextData(oldestTransactionParam)
            });

            // Transaction time
            ASAIconTextData transactionTime = new ASAIconTextData(ASEUtils
                    .getString("MSG_TRANSACTION_TIME"));
            String transactionTimeParam = (so != null ? so
                    .getProcessTransactionTime() : null);

            if (transactionTimeParam == null) {
                // value missing, so disable all the UI components and return.
                disableChildrenComponents();

                return;
            }

            _go.paramsMultiList.addRow(new Object[] {
                    transactionTime,
                    new ASAIconTextData(transactionTimeParam)
            });

            // Transaction name
            ASAIconTextData transactionName = new ASAIconTextData(ASEUtils
                    .getString("MSG_TRANSACTION_NAME"));
            // so is non-null at this point, so the "" fallback is never reached. A null
            // transaction name or execution class still disables the page, like the fields above.
            String transactionNameParam = (so != null ? so
                    .getProcessTransactionName() : "");

            if (transactionNameParam == null) {
                // value missing, so disable all the UI components and return.
                disableChildrenComponents();

                return;
            }

            _go.paramsMultiList.addRow(new Object[] {
                    transactionName,
                    new ASAIconTextData(transactionNameParam)
            });

            // execution class
            ASAIconTextData execClass = new ASAIconTextData(ASEUtils
                    .getString("DNAME_EXECUTIONCLASSES"));
            String execClassParam = (so != null ? so.getProcessExecClassName()
                    : "");

            if (execClassParam == null) {
                // value missing, so disable all the UI components and return.
                disableChildrenComponents();

                return;
            }

            _go.paramsMultiList.addRow(new Object[] {
                    execClass,
                    new ASAIconTextData(execClassParam)
            });

        }

        public void releaseResources() {
            // call the releaseResources() of the underlying JPanel
            _go.releaseResources();
            _go = null;

            // call the releaseResources() of the parent class
            super.releaseResources();
        }

    } //Process Properties Params Page

    /**
     * Page for the process's scheduling priority and engine group binding. _choiceOrig and
     * _choiceCurrent hold the priority at load and as currently picked, so deploy writes only what
     * changed.
     */
    class ProcessPropExecAttrPage extends ASEBasePropertiesPage2 implements
            ActionListener {

        //
        // Instance Data
        //

        // Page's UI component
        private ProcessPropGOExecAttrsPage _go = null;

        // Priority Choice at page load
        String _choiceOrig = "";

        // Current Priority Choice
        String _choiceCurrent = "";

        //
        // Methods
        //

        /**
         * Constructor
         * 
         * @param parent
         *            dialog
         */
        public ProcessPropExecAttrPage(ProcessProperties parent) {
            super(parent, new ProcessPropGOExecAttrsPage(), ASEUtils
                    .getString("MSG_EXECUTION_ATTRIBUTES"));

            // cache a reference to this page's UI component
            _go = (ProcessPropGOExecAttrsPage) getJPanel();

            // add listener on the page's controls
            _go.defaultCheckBox.addActionListener(this);
            _go.highRadioButton.addActionListener(this);
            _go.mediumRadioButton.addActionListener(this);
            _go.lowRadioButton.addActionListener(this);
            _go.engineGroupComboBox.addActionListener(this);
            _go.propertiesButton.addActionListener(this);
        }

        /**
         * Overidden method to return page's help id.
         */
        public String getHelpID() {
            return "HELP_PROCESS_PROP_EXECUTION_ATTRIBUTES_1252";
        }

        //
        // Data Retrieval
        //

        /**
         * Initialize the page
         * 
         * @exception SQLException
         *                thrown on exception while initializing page UI
         */
        public void init() throws SQLException {
            // The default checkbox is cleared on every load so that a selection from an earlier
            // visit does not carry over.
            _go.defaultCheckBox.setSelected(false);

            ProcessSO so = (ProcessSO) getSO();

            if (so == null) {
                // no process data, so disable all the UI components and return.
                disableChildrenComponents();
                return;
            }

            String processPriority = (so != null ? so.getProcessPriority()
                    : null);

            if (processPriority == null) {
                // value missing, so disable all the UI components and return.
                disableChildrenComponents();

                return;
            }

            // Priority strings match case-sensitively. Any other value selects no radio button and
            // leaves _choiceOrig unchanged, which is "" on the first load.
            if (processPriority.equals("HIGH")) {
                _go.highRadioButton.setSelected(true);
                _choiceOrig = "HIGH";
            } else if (processPriority
                    .equals("MEDIUM")) {
                _go.mediumRadioButton.setSelected(true);
                _choiceOrig = "MEDIUM";
            } else if (processPriority
                    .compareTo("LOW") == 0) {
                _go.lowRadioButton.setSelected(true);
                _choiceOrig = "LOW";
            }

            // Current starts equal to original, so deploy writes no priority until a radio button
            // is clicked.
            _choiceCurrent = _choiceOrig;

            String prcStatus = (so != null ? so.getStatus() : null);

            if (prcStatus == null) {
                // value missing, so disable all the UI components and return.
                disableChildrenComponents();

                return;
            }

            // Only a process that is not sleeping gets its engine group list filled and matched. A
            // sleeping process has every control disabled and the combo box is not populated.
            if (!prcStatus.equals("sleeping")) {
                populateEngineGroups();

                String engineGroup = (so != null ? so.getEngineGrp() : null);

                if (engineGroup == null) {
                    // value missing, so disable all the UI components and
                    // return.
                    disableChildrenComponents();

                    return;
                }

                int selectedItem = -1;
                // A negative result means the stored group is not in the list. The combo box then
                // keeps whatever selection it had after being filled.
                selectedItem = _go.engineGroupComboBox.findItem(engineGroup);

                if (selectedItem > -1)
                    _go.engineGroupComboBox.setSelectedIndex(selectedItem);

            } else if (prcStatus.equals("sleeping")) {
                _go.highRadioButton.setEnabled(false);
                _go.mediumRadioButton.setEnabled(false);
                _go.lowRadioButton.setEnabled(false);
                _go.engineGroupComboBox.setEnabled(false);
                _go.defaultCheckBox.setEnabled(false);
                _go.propertiesButton.setEnabled(false);
            }

            // Apply is disabled last, after all controls have been loaded. Any listener calls
            // triggered while filling them therefore cannot leave it enabled.
            enableApplyButton(false);
        }

        /**
         * Populate all the possible engines and group that a process can be
         * bound to.
         */

        private void populateEngineGroups() {
            ProcessSO so = (ProcessSO) getSO();

            if (so == null) {
                return;
            }

            // A missing group list leaves the combo box untouched, including any items from a
            // previous load.
            Vector grpList = (so != null ? so.getEngineGroupList() : null);

            if (grpList == null) {
                return;
            }

            // Old items are removed so that repeated loads do not duplicate groups.
            _go.engineGroupComboBox.removeAllItems();

            // Every element of the vector is cast to String. Each one is shown with the engine
            // group icon.
            for (int count = 0; count < grpList.size(); count++) {
                _go.engineGroupComboBox.addItem(new ASAIconTextData(
                        EngineGroupBO.ENGINE_GROUP_ICON, (String) grpList
                                .elementAt(count)));
            }
        }

        /**
         * This commits any in-memory changes to the database.
         * 
         * @exception SQLException
         *                on error committing changes to database
         * 
         * @return boolean indicating success of the deployment
         */

        public boolean deploy() throws SQLException {
            ProcessSO so = (ProcessSO) getSO();
            // The status is read again at deploy time. If it is null, nothing is written and
            // success is reported.
            String prcStatus = (so != null ? so.getStatus() : null);

            if (prcStatus == null) {
                // nothing to deploy
                return true;
            }

            // A sleeping process never has changes written, which matches the controls disabled in
            // init.
            if (!prcStatus.equals("sleeping")) {
                // Default Checkbox is selected, all the attributes must be
                // reset to default values.
                if ((_go.defaultCheckBox.isSelected())) {
                    // The default path resets the attributes and ignores the priority and group
                    // selections. The controls are then re-enabled and the checkbox cleared, so
                    // the page is editable again.
                    if (so != null) {
                        so.setProcessAttribute();
                    }

                    _go.highRadioButton.setEnabled(true);
                    _go.mediumRadioButton.setEnabled(true);
                    _go.lowRadioButton.setEnabled(true);
                    _go.engineGroupComboBox.setEnabled(true);
                    _go.propertiesButton.setEnabled(true);
                    _go.defaultCheckBox.setSelected(false);
                } else {
                    // The old and new choice for scheduling are different
                    // make the change in the data-storage.
                    if (!_choiceCurrent.equals(_choiceOrig)) {
                        if (so != null) {
                            // Priority is written only when it differs from the value seen at
                            // load. Clicking a button and then returning to the original choice
                            // writes nothing.
                            so.setProcessExeClass(
                                    "priority",
                                    _choiceCurrent);
                        }
                    }

                    // Check if the selected execution group is different
                    // from the execution group that it was initially bound.
                    String engGrp1 = (so != null ? so.getEngineGrp() : null);

                    // This assumes the combo box has a selected item; with no selection, toString
                    // throws NullPointerException. The item's text is compared with the stored
                    // group name.
                    String engGrp2 = _go.engineGroupComboBox
                            .getSelectedItem().toString();

                    // The group is written only when a stored group exists and differs from the
                    // selection. If the stored group is null, the selection is ignored.
                    if (engGrp1 != null) {
                        if (!engGrp1.equals(engGrp2)) {
                            if (so != null) {
                                so.setProcessExeClass(
                                        "enginegroup",
                                        engGrp2);
                            }
                        }
                    }//engGrp1
                }
            }//prcStatus

            // Failures from the writes above surface as SQLException. Otherwise success is always
            // reported.
            return true;
        }

        public void releaseResources() {
            // Listeners are removed before _go is cleared, so no later event reaches a page whose
            // panel is gone.
            _go.defaultCheckBox.removeActionListener(this);
            _go.highRadioButton.removeActionListener(this);
            _go.mediumRadioButton.removeActionListener(this);
            _go.lowRadioButton.removeActionListener(this);
            _go.engineGroupComboBox.removeActionListener(this);
            _go.propertiesButton.removeActionListener(this);

            _go.releaseResources();
            _go = null;

            // These become null here, so deploy and actionPerformed must not run after release.
            _choiceOrig = null;
            _choiceCurrent = null;

        }

        //ActionListener implementation
        public void actionPerformed(ActionEvent evt) {
            Object src = evt.getSource();

            ProcessSO so = (ProcessSO) getSO();

            // Every event first needs the process object. Without it, the click only disables the
            // page.
            if (so == null) {
                // no process data, so disable all the UI components and return.
                disableChildrenComponents();
                return;
            }

            // Selecting default disables the priority and group controls, since deploy ignores
            // them in that case. Clearing it enables them again.
            if (src == _go.defaultCheckBox) {
                if ((_go.defaultCheckBox.isSelected())) {
                    _go.highRadioButton.setEnabled(false);
                    _go.mediumRadioButton.setEnabled(false);
                    _go.lowRadioButton.setEnabled(false);
                    _go.engineGroupComboBox.setEnabled(false);
                    _go.propertiesButton.setEnabled(false);
                } else {
                    _go.highRadioButton.setEnabled(true);
                    _go.mediumRadioButton.setEnabled(true);
                    _go.lowRadioButton.setEnabled(true);
                    _go.engineGroupComboBox.setEnabled(true);
                    _go.propertiesButton.setEnabled(true);
                }

                // Toggling the checkbox either way counts as a change.
                enableApplyButton(true);

            } else if (src == _go.highRadioButton) {
                // Radio clicks enable Apply even when the original choice is picked again. In that
                // case deploy finds no difference and writes no priority.
                _choiceCurrent = "HIGH";
                enableApplyButton(true);
            } else if (src == _go.mediumRadioButton) {
                _choiceCurrent = "MEDIUM";
                enableApplyButton(true);
            } else if (src == _go.lowRadioButton) {
                _choiceCurrent = "LOW";
                enableApplyButton(true);
            } else if (src == _go.propertiesButton) {
                //Open the EngineGroup Properties dialog.
                ContainerViewBO
                        .openEngineGroupProperties(
                                (ServerBO) ((ProcessesCtrBO) (getParentCtr()))
                                        .getParent(), _go.engineGroupComboBox
                                        .getSelectedItem().toString());
            } else if (src == _go.engineGroupComboBox) {
                // Apply is enabled only when the selection differs from the stored group. A null
                // selection compares as different, and the stored group must be non-null for the
                // comparison.
                String engGrp1 = ((ProcessSO) getSO())
                        .getEngineGrp();
                String engGrp2 = null;
                if(_go.engineGroupComboBox.getSelectedItem()!=null)
                	engGrp2 = _go.engineGroupComboBox.getSelectedItem().toString();

                enableApplyButton(!(engGrp1.equals(engGrp2)));
            }
        }
    }//ProcessPropExecAttrPage
}
