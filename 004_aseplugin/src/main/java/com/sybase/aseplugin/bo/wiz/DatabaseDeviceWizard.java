/*
 * Collects the settings for a new database device on an ASE server across a series of wizard
 * pages, then shows them on a summary page. Every page writes into one shared DatabaseDeviceSO,
 * _dso, and the summary page reads its values back. getPages builds the page list. It always
 * includes the name page, the advanced page and the summary page. It adds the options and mirror
 * pages, and sometimes an auto-expansion page, unless the device is a local SDC device. Pages
 * check their input in onWizardNext or deploy, and a -1 or false return keeps the wizard on that
 * page. The inner pages share the enclosing wizard's _dso and _ignoreDevList. _ignoreDevList holds
 * the device paths the user has already confirmed despite a storage warning.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.asa.ASAIconTextData;
import com.sybase.asa.ASAMultiListTableModel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.ProfileHelper;
import com.sybase.aseplugin.bo.ASEBaseItem2;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseDeviceBO;
import com.sybase.aseplugin.bo.DatabaseDevicesCtrBO;
import com.sybase.aseplugin.bo.SDCInstanceBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.dlg.ASEDialogController;
import com.sybase.aseplugin.bo.dlg.ASEPageController;
import com.sybase.aseplugin.bo.dlg.WorkingDialog;
import com.sybase.aseplugin.go.dlg.DatabaseDeviceLookupDlgGOPage;
import com.sybase.aseplugin.go.wiz.DatabaseDeviceWizGOAdvancedPage;
import com.sybase.aseplugin.go.wiz.DatabaseDeviceWizGONamePage;
import com.sybase.aseplugin.go.wiz.DatabaseDeviceWizGOOptionsPage;
import com.sybase.aseplugin.go.wiz.DatabaseDeviceWizGOPage3;
import com.sybase.aseplugin.go.wiz.DatabaseDeviceWizGOPage4;
import com.sybase.aseplugin.so.CheckVCSStatusTask;
import com.sybase.aseplugin.so.DatabaseDeviceSO;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.aseplugin.so.Utility;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.util.ds.ui.NumericsOnlyDocument;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Display a wizard to allow the creation of a Database Device on a ASE server.
 */
public class DatabaseDeviceWizard extends ASEBaseWizardDialog2 {

    /**
     * Set by either constructor when the device belongs to an SDC instance. getPages reads it to
     * replace the welcome and intro text on the name page.
     */
    protected boolean _isSDCLocal = false;

    /**
     * Trimmed device paths the user accepted with Yes after a VCS storage or I/O fencing warning
     * on the name page. A later Next on the same path skips both the check and the question.
     * Entries are only added, never removed, for the life of this wizard.
     */
    protected Vector _ignoreDevList = new Vector();

    /**
     * Holds the same object as the SO passed to the constructor, typed as DatabaseDeviceSO so the
     * inner pages can call device setters and getters without casting. releaseResources sets it to
     * null, so pages must not use it after the wizard closes.
     */
    protected DatabaseDeviceSO _dso;

    // ******************************************************
    //  Public methods
    // ******************************************************

    /**
     * The construtor.
     */
    public DatabaseDeviceWizard(DatabaseDeviceSO so, DatabaseDevicesCtrBO sbo,
                         String help) {
        super(so, sbo, help);
        _dso = so;
        //init isSDCLocal
        if (sbo.getParent() instanceof SDCInstanceBO) {
            // The SDC instance name is taken from the server name of the wizard's own connection.
            // It is set only when the devices container's parent is an SDCInstanceBO.
            so.setSDCInstanceName(getConnection().getServerName());
            _isSDCLocal = true;
        }
    }

     /**
     * Constructor that lets the caller mark the device as local to an SDC instance.
     */
    public DatabaseDeviceWizard(DatabaseDeviceSO so, DatabaseDevicesCtrBO sbo,
            String help, boolean isSDCLocal) {
        // Unlike the first constructor, the caller decides whether the device is SDC-local. The
        // container's parent is not inspected.
        super(so, sbo, help);
        _dso = so;
        //init isSDCLocal
        if(isSDCLocal){
            so.setSDCInstanceName(getConnection().getServerName());
            _isSDCLocal = true;
        }
    }

    public boolean isSDCLocal() {
        return _isSDCLocal;
    }

    // ******************************************************
    //  Protected methods
    // ******************************************************

    /**
     * Get all SCPageControllers associated with this SCDialogController.
     *
     * @return an array of SCPageControllers for this SCDialogController.
     */
    public SCPageController[] getPages() {
        // always need the name page
        DatabaseDeviceWizNamePage page1 = new DatabaseDeviceWizNamePage(this);
        // Every page object is built up front, including pages that the returned array may leave
        // out.
        DatabaseDeviceWizAdvancedPage page2 = new DatabaseDeviceWizAdvancedPage(this);
        DatabaseDeviceWizOptionsPage page3 = new DatabaseDeviceWizOptionsPage(this);
        DatabaseDeviceWizMirrorPage page4 = new DatabaseDeviceWizMirrorPage(this);
        DatabaseDeviceWizSummaryPage pageLast =
            new DatabaseDeviceWizSummaryPage(this);

        // Only isAutoExpansionApplicable can throw here. If it fails, the error is shown and the
        // method falls through to the lists without the auto-expansion page.
        try {
            // if the device is local to an SDC instance then change the
            // welcome and intro text to reflect this
            if (_isSDCLocal) {
                // These labels live on the name page's GO panel, so the text changes only on the
                // first page.
                page1._go.welcomeMultiLineLabel.setText(ASEUtils.getString(
                    "DATABASE_DEVICE_WIZ_SENT_WELCOME_SDC_LOCAL"));

                page1._go.introMultiLineLabel.setText(ASEUtils.getString(
                    "DATABASE_DEVICE_WIZ_SENT_INTRO_SDC_LOCAL"));
            }
            // determine if we need the auto expansion page
            if (((DatabaseDeviceSO)getSO()).isAutoExpansionApplicable()) {
                // When auto expansion applies, six pages are returned here, before the local SDC
                // check below is reached. In that case the options and mirror pages are kept even
                // for a local SDC device.
                DatabaseDeviceWizAutoExpandPage page5 =
                    new DatabaseDeviceWizAutoExpandPage(this);
                return new SCPageController[] { page1, page2, page3,
                    page4, page5, pageLast };
            }
        } catch (SQLException sqle) {
           Support.showDetailsError(
               getConnection(), this.getClass(), getJDialog(),
               sqle.getMessage(), sqle);
        }
        
        // A local SDC device gets only the name, advanced and summary pages. The options and
        // mirror pages never deploy their settings for it.
        if(((DatabaseDeviceSO)getSO()).isLocalSDCDevice()) {
            return new SCPageController[] { page1, page2, pageLast };
        }
        
        // don't need the auto expansion page
        return new SCPageController[] { page1, page2,page3,
            page4, pageLast };
    }

    /**
     * Called when this wizard is closing.
     */
    public void releaseResources() {
        // Drops the wizard's reference before the base class releases its own resources. Inner
        // pages that still run after this point would see a null _dso.
        _dso = null;
        super.releaseResources();
    }

    // ******************************************************
    //  Protected: Inner classes
    // ******************************************************

    class DatabaseDeviceWizNamePage extends ASEBaseWizDocPage {

        /**
         * The GO panel that holds the name field, the device file name editor and the labels this
         * page controls.
         */
        protected DatabaseDeviceWizGONamePage _go;
        // set to true if this is NT platform
        protected boolean _isNtASE;

        // server object of the connection
        protected ServerSO _sso;
        /**
         * Starts as the client JVM's path-list separator. init replaces it with a backslash or a
         * forward slash chosen from the server platform before initDevicePath uses it.
         */
        protected String _sep = File.pathSeparator;

        /**
         * Uses the default help text for the first wizard page.
         */
        public DatabaseDeviceWizNamePage(DatabaseDeviceWizard dialog) {
            this(dialog, ASEUtils.getString("MSG_DBD_WIZ_PAGE1"));
        }

        public DatabaseDeviceWizNamePage(DatabaseDeviceWizard dialog, String help) {
            // The GO page is created here and cast back from getJPanel, so _go and the panel shown
            // are always the same object.
            super(dialog, new DatabaseDeviceWizGONamePage(), help);
            _go = (DatabaseDeviceWizGONamePage) getJPanel();

            DatabaseDeviceSO dso = (DatabaseDeviceSO) getSO();
            ServerSO sso = (ServerSO) ContainerViewBO.getServerBO(getConnection()).getSO();
            // The VCS note is shown only for a device that is not a local SDC device, on a server
            // running in VCS mode.
            _go.noteVCSLabel.setVisible(!dso.isLocalSDCDevice() && sso.isVCSMode());
            _sso = (ServerSO) ContainerViewBO.getServerBO(getConnection()).getSO();
        }

        /**
         * Used only by subclass where the GO page is already instantiated.
         */
        public DatabaseDeviceWizNamePage(DatabaseDeviceWizard dialog, 
            JPanel gopage, String help) {
            // This constructor assigns neither _go nor _sso, so any code that reads them depends
            // on the caller setting them.
            super(dialog, gopage, help);
        }

        /**
         * Called when this page is being displayed by the dialog.
         */
        public void init() {
            // A platform string starting with "NT" selects backslash paths. Every other platform
            // uses forward slashes.
            _isNtASE = getConnection().getPlatform().startsWith("NT");
            _sep = (_isNtASE ? "\\" : "/");

            // The file name editor learns whether the connection is local before any suggested
            // path is written into it.
            _go.deviceFileNameEditor.setConnectionLocal(
													getConnection().isLocal());		
			// Must run after _isNtASE and _sep are set, because it splits the existing device
			// paths with that separator.
			initDevicePath();
            // Set the wizard dialog as the parent window of the file name editor.
            _go.deviceFileNameEditor.setParentWindow(getJDialog());
            // The listeners are attached only after initDevicePath has filled in the suggested
            // directory. Writing that suggestion therefore does not trigger textValueChanged.
            _go.nameTextField.getDocument().addDocumentListener(this);
            _go.deviceFileNameEditor.addDocumentListener(this);
        }

        /**
         * Suggest a directory for the new device file from the directories
         * of the existing devices.
         */
        private void initDevicePath() {
            // Takes the devices container from two parent levels up and opens it before
            // enumerating its items, so existing devices are available to read.
            DatabaseDevicesCtrBO dctrBO = 
								(DatabaseDevicesCtrBO)getParent().getParent();
            dctrBO.open(1);

            // Reads getDisplayName(3) for each existing device. Values that Support.isJustFile
            // treats as a bare file name are dropped, so only paths with a directory part are
            // kept.
            ArrayList deviceList = 
						Support.enumToArrayList(dctrBO.getItems());
			ArrayList filterList = new ArrayList();
			for (int i = 0; i < deviceList.size(); i++) {
				String parentPath = ((ASEBaseItem2)deviceList.get(i)).
													getDisplayName(3);
				if (!Support.isJustFile(parentPath))
					filterList.add(parentPath);
			}
			
			// The threshold is half the number of kept paths, using integer division. For example,
			// 5 paths give 2 and 1 path gives 0.
			int min = filterList.size();
			min = min / 2;

			String DBDevicePath = null;
			Hashtable countTable = new Hashtable();
			for (int i = 0; i < filterList.size(); i++) {
				String parentPath = ((String)filterList.get(i));

				if (_isNtASE) {
				 parentPath = parentPath.replace('/', _sep.charAt(0));
				}

				// Requiring ind > 0 skips paths that have no separator, and paths whose only
				// separator is the first character.
				int ind = parentPath.lastIndexOf(_sep);

				if (ind > 0) {
					parentPath = parentPath.substring(0, ind);

					Integer in = (Integer)countTable.get(parentPath);

					// With a threshold of 0, meaning one kept path, the first directory found is
					// used at once. With no kept paths the loop does not run.
					if (min == 0) {
						DBDevicePath = parentPath;
						break;
					}

					// The first time a directory is seen it is counted as 1. It is chosen when it
					// is seen again while its count is already at least min. With 5 paths and min
					// 2, a directory is picked on its third occurrence: counts go 1, then 2, then
					// 2 >= 2.
					if (in == null) {

						countTable.put(parentPath, 1);
					} else if (in >= min) {

						DBDevicePath = parentPath;
						break;
					} else {

						countTable.put(parentPath, in + 1);
					}
				}
			}
			
			// If no directory reaches the threshold, the editor is left as it was. Otherwise the
			// trailing separator leaves the file part for the user to type. enableComponents
			// treats a path ending in _sep as incomplete.
			if (DBDevicePath != null)
				_go.deviceFileNameEditor.setFileName(DBDevicePath + _sep);
        }

        /**
         *  Implement the DocumentListener interface.
         *
         *  When the device name is changed, the device file name
         *  ({device name}.dat) is updated accordingly.
         */
        public void textValueChanged(DocumentEvent ev) {
            // Only edits to the name field rewrite the file name. Edits in the file name editor
            // only re-evaluate the buttons at the end.
            javax.swing.text.Document doc = ev.getDocument();

            if (doc == _go.nameTextField.getDocument()) {
                // change the device file name
                String devName = getDeviceName();

                // Removes backslashes, then forward slashes, from the device name, so the name
                // cannot add directory levels to the derived file path.
                devName = devName.replaceAll("\\\\", "");
                devName = devName.replaceAll("\\/", "");
            
                String compFileName = getFileName();

                String sPath = null;
            
                // On a local connection, File decides the directory part. An existing directory is
                // kept whole, and anything else gives its parent, which is null for a bare name.
                if (getConnection().isLocal()) {
                    File obj = new File(compFileName);
                    sPath = obj.isDirectory() ? compFileName : obj.getParent();

                } else {
                    // On a remote connection the path cannot be inspected, so it is split at the
                    // last '/' and, if there is none, at the last backslash. Without either, sPath
                    // stays null.
                    int separatorIndex = compFileName.lastIndexOf("/");
                    
					if (separatorIndex == -1) {
						separatorIndex = compFileName.lastIndexOf("\\");
					}

                    if (separatorIndex >= 0) {
                        sPath = compFileName.substring(0, separatorIndex);

                    }
                }

                // For example, the value "/opt/dev/old.dat" with the name "data1" on a non-NT
                // server gives "/opt/dev" + "/" + "data1", and then ".dat" is added. The directory
                // is rejoined with _sep, whichever separator was found.
                String newFName = (sPath == null ? devName 
                               : (sPath + _sep + devName));

                // With an empty name the result is just the directory plus _sep, or an empty
                // string if there is no directory. enableComponents rejects both.
                if (devName.length()  >  0) {
                    newFName += ".dat";
                }

                _go.deviceFileNameEditor.setFileName(newFName);
            }

            // Runs for both documents, so every edit re-checks the Next button.
            enableComponents();
        }

        /**
         * Enable the Next button as needed.
         */
        public void enableComponents() {
            // The file name must be non-blank and must not end in the separator, which would mean
            // only a directory was given.
            boolean sysValid = (getFileName().trim().length() > 0)
                            && !getFileName().endsWith(_sep);
            boolean mngValid = getDeviceName().trim().length() > 0;
           
            boolean stateValid = true;

            // the file can only be checked on a local connection
            if (getSO().getConnection().isLocal()) {
                // Only on a local connection, a path that already names an existing file or
                // directory disables Next.
                boolean existDev = ASEUtils.isExistingDirectory(getFileName()) ||
                    ASEUtils.isExistingFile(getFileName());
                stateValid = !existDev;
            }

            boolean enabled = sysValid && mngValid && stateValid;

            // The same result drives both Next and the page's modified state.
            enableNextButton(enabled);
            setPageModified(enabled);
        }

        /**
         * Returns 0 to move on and -1 to stay on this page. The device name and path are stored on
         * the SO only when every check passes.
         */
        public int onWizardNext() {
            try {   

                // if remote we cannot check the file path or directory
                if (getSO().getConnection().isLocal()) {
                    ASEMessageText msgText = null;
                
                    // A missing directory is reported first. Only if the directory exists is the
                    // file itself checked for an existing file.
                    if (!Support.doesDirExist(getFileName())) {
                        msgText =
                            new ASEMessageText(ASEUtils.getString(
                                "ERR_DIRECTORY_NOT_FOUND"),
                                    Support.getDirFromPath(getFileName()));

                    } else {
                        if (ASEUtils.isExistingFile(getFileName())) {
                            msgText =
                                new ASEMessageText(ASEUtils.getString(
                                    "ERR_FILE_EXISTS"), getFileName());
                        }
                    }
                    
                    if (msgText != null) {
                        Support.showError(
                            getConnection(), this.getClass(), 
                            getJDialog(), msgText.toString());

                        // Selects the path text so the user can retype it after the error.
                        _go.deviceFileNameEditor.selectAll();
                        return -1;
                    }
                }
            
                String fileName = getFileName();
                String devName = getDeviceName();

                // Invalidate name if wrong
                _so.setName(devName);

                // The name is set on the SO before verifyObjectName, which checks that SO and
                // focuses the name field on failure.
                if (!Support.verifyObjectName(_so, getJDialog(), _go.nameTextField)) {
                    return -1;
                }

                DatabaseDeviceSO dso = (DatabaseDeviceSO) getSO();

                // The cluster checks below apply only to cluster connections.
                if (getSO().getConnection().isCluster()) {
                    // A path equal to the cluster's quorum device path, compared after trimming
                    // both, is rejected.
                    String quorumPath = ((DatabaseDeviceSO)getSO()).
                                             getQuorumDevicePath().trim();
                    if (null != quorumPath && 
                            quorumPath.equals(fileName.trim())) {
                        ASEMessageText msgText = new ASEMessageText(ASEUtils.
                                getString("SDC_ERROR_INVALID_DEVICE_PATH"), 
                                fileName);
                        
                        Support.showError(getConnection(), 
                                          this.getClass(),
                                          getJDialog(), 
                                          msgText.toString());
                        return -1;

                    }

                    ServerSO sso = (ServerSO)ContainerViewBO.getServerBO(
                            getConnection()).getSO();
                    // The storage checks run only for paths the user has not already accepted, and
                    // only when the server is UAF-monitored. At most one of the two checks runs:
                    // the VCS status check in VCS mode, or the I/O fencing check outside it. Each
                    // runs only if its profile setting is enabled.
                    if (!_ignoreDevList.contains(fileName.trim()) && 
                            sso.isUAFMonitored()) {
                        if (ProfileHelper.getCheckVCSEnabled() && sso.isVCSMode()) {
                            CheckVCSStatusTask task = 
                                new CheckVCSStatusTask(dso, fileName.trim());
                            // The VCS status task runs under a working dialog. Its result is read
                            // only after the dialog has been disposed.
                            WorkingDialog dlg = new WorkingDialog(
                                Support.getViewerFrame(), task, 
                                    ASEUtils.getString(
                                        "CLUSTER_TITLE_RETRIEVE_DEVICE_INFO"), 
                                      ASEUtils.getString(
                                        "CLUSTER_MSG_RETRIEVE_DEVICE_INFO"));
                            dlg.dispose();
                            
                            Boolean res = task.getResult();

                            // A null result counts as passing; only an explicit false asks the
                            // user. Yes accepts the path, and any other answer keeps the
                            // wizard on this page.
                            if (null != res && !res.booleanValue()) {
                                String msg = ASEUtils.getString(
                                    "ERR_CLUSTER_WIZ_INVALID_STORAGE");                        
                            
                                if (JOptionPane.YES_OPTION == Support.showQuestionYesNo(
                                    getParent().getJDialog(),
                                    msg + ASEUtils.getString(
                                    "SDC_IOFENCING_CONFIRM"))) {
                                    // Remembering the trimmed path means a repeated Next on this
                                    // page does not ask again.
                                    _ignoreDevList.add(fileName.trim());

                                } else {
                                    return -1;

                                }

                            }

                        } else if (ProfileHelper.getCheckIOFencingEnabled() && 
                                !sso.isVCSMode()) {
                            // When element 0 is true, the text in element 1 is shown together with
                            // the confirmation question. A null or false flag lets the path pass.
                            Object[] ioRes = 
                                dso.getIOFencingCheckResult(fileName.trim());

                            if (null != ioRes[0] && (Boolean)ioRes[0]) {
                                if (JOptionPane.YES_OPTION == Support.showQuestionYesNo(
                                    getParent().getJDialog(), 
                                    (String) ioRes[1] + ASEUtils.getString(
                                    "SDC_IOFENCING_CONFIRM"))) {
                                    // Same effect as the VCS branch: once the user accepts, the
                                    // path is exempt from further checks.
                                    _ignoreDevList.add(fileName.trim());

                                } else {
                                    return -1;

                                }

                            }
                        }
                    }
                }

                ((DatabaseDeviceSO)getSO()).setDatabaseDeviceName(devName);
                ((DatabaseDeviceSO)getSO()).setDatabaseDevicePhysicalName(fileName);

            } catch (SQLException sqle) {
                // Any SQLException from the checks above is shown and keeps the wizard on this
                // page. The name and path are then not stored on the SO.
                Support.showDetailsError(getConnection(), this.getClass(), getJDialog(), 
                                        sqle.getMessage(), sqle);

                return -1;
            }

            return 0;
        }

        public String getFileName() {
            return _go.deviceFileNameEditor.getFileName();
        }

        public String getDeviceName() {
            return _go.nameTextField.getText();
        }

        /**
         * Releases the GO panel and sets _go to null before the base class cleans up. No page
         * method may run afterwards.
         */
        public void releaseResources() {
            _go.releaseResources();
            _go = null;
            super.releaseResources();
        }
    }

    /**
     * Wizard page for the device number, size and starting address.
     */
    class DatabaseDeviceWizAdvancedPage
		extends ASEBaseWizardPage2 
		    implements ActionListener, DocumentListener {

        /**
         * _iMaxDevices comes from the server, and _iSuggestedDevNo is the highest existing device
         * number plus one. Both are shown in the device lookup dialog.
         */
        private long _iMaxDevices, _iSuggestedDevNo;

       // unit sized originally entered by the user stored here so that when 
       // units change we don't get cumulative rounding errors
       private double _dActual_page = 0.0;

        /**
         * The GO panel with the size field and unit combo, the device number spin box, the
         * starting address field, the skip allocation box and the lookup button.
         */
        private DatabaseDeviceWizGOAdvancedPage _go;

        // Device Name configuration data model
        private ASAMultiListTableModel _multiListTableModel;

        /**
         * The lookup button listener is attached in the constructor, while the unit combo and skip
         * allocation listeners are added in init.
         */
        public DatabaseDeviceWizAdvancedPage(DatabaseDeviceWizard dialog) {
            super(dialog, new DatabaseDeviceWizGOAdvancedPage(), 
                    ASEUtils.getString("MSG_DBD_WIZ_PAGE2"));
            _go = (DatabaseDeviceWizGOAdvancedPage) getJPanel();
            _go.deviceLookupButton.addActionListener(this);

            // The numerics-only document is installed before the default size is written. The
            // document listener is added only afterwards, so the initial text does not trigger
            // textValueChanged.
            _go.deviceSizeTextField.setDocument(new NumericsOnlyDocument(false));
		
            // default the size to the max of the model size and default
            // server db size
            long size = 0;
            // A temporary DatabaseSO with an empty name, used only to read the model and default
            // database sizes.
            DatabaseSO dbso = new DatabaseSO(getConnection(), "", null);

            try {

                long modelSize = dbso.getModelDBSize();
                long defSize = dbso.getDefaultDBSize();
                // Takes the larger of the two sizes. If either call throws, size stays 0 and the
                // field shows "0".
                size = modelSize > defSize ? modelSize : defSize;

            } catch (SQLException sqle) {
                Support.showDetailsError(getConnection(), this.getClass(), 
                    getJDialog(), sqle.getMessage(), sqle);
            }

            _go.deviceSizeTextField.setText(String.valueOf(size));
            _go.deviceSizeTextField.getDocument().addDocumentListener(this);
        }

        /**
         * Enable the Next & Finish buttons as needed by the SDs.
         */
        public void enableComponents() {
            // Re-validates the size, then selects its text so the user can type over it.
            textValueChanged();
            _go.deviceSizeTextField.selectAll();
        }

        /**
         * Reads device limits and existing devices from the server. The SQLException from these
         * calls goes to the caller.
         */
        public void init() throws SQLException {
            // get the max number of devices we can create
            _iMaxDevices = _dso.getMaxCreatableDevices();

            // limit the device number for servers older than version 15
            if (getConnection().getVersion().compareTo("15") < 0) {
                // compareTo compares the version as a String against "15". When it sorts lower,
                // the spin box is capped at _iMaxDevices - 1, so device numbers range from 0 to
                // max - 1.
                _go.deviceNumberSpinBox.setMaximum(_iMaxDevices - 1);
            }

            // set the minimum
            _go.deviceNumberSpinBox.setMinimum(0L);

            // get the device data to init. controls
            _multiListTableModel = getDeviceData();

            // set the default unit to megabytes
            Support.fillUnitList(_go.deviceSizeUnitComboBox);
            // The unit combo listener is added only after megabytes is selected, so that first
            // selection does not trigger a conversion.
            _go.deviceSizeUnitComboBox.setSelectedItem(
                ASEUtils.getString("MSG_MB"));
            _go.deviceSizeUnitComboBox.addActionListener(this);		
            // _dActual_page starts as 2 MB expressed in pages. getDeviceSize replaces it whenever
            // the size text is evaluated.
            _dActual_page = _dso.getMBToPageSize(2.0);
		
            // skip allocation checkbox enabled depending on server version
            if (_dso.isSkipAllocApplicable()) {
                // Skip allocation is on by default and is written to _dso at once, because deploy
                // does not set it. The listener then keeps _dso in step with the check box.
                _go.skipAllocCheckBox.setSelected(true);
                _go.skipAllocCheckBox.addActionListener(this);
                _dso.setSkipAlloc(true);
            } else {
                // When skip allocation does not apply, the box is hidden and _dso's skip
                // allocation setting is left unchanged.
                _go.skipAllocCheckBox.setVisible(false);
            }
		
            ((DatabaseDeviceSO)_so).isDirectIOSupported();
        }

        /**
         *  Function to get the device data.
         */
        private ASAMultiListTableModel getDeviceData() throws SQLException {
            Vector columnNames;			
            Vector v1;
            Vector v2;
            // Starting at -1 means a server with no devices gets 0 as the suggested number.
            long maxSymbolic = -1;

            // build the ListTableModels;
            v1 = new Vector();

            // retrieve a collection of devices to ascertain the name and 
            // number of the devices contained on the host
            Vector deviceData = _dso.getDeviceData();
		
            // create the data model
            for ( int i = 0; i < deviceData.size(); ++i ) {
                // Each entry carries the device name at index 0 and its number as a decimal string
                // at index 1. The number is parsed with Long.parseLong, which throws for
                // non-numeric text.
                String deviceEntry[] = (String[])deviceData.elementAt( i );
                v2 = new Vector();
                v2.addElement(new ASAIconTextData(
                        DatabaseDeviceBO.DATABASE_DEVICE_ICON, deviceEntry[ 0 ] ) );
                v2.addElement(deviceEntry[ 1 ]);
                v1.addElement(v2);
                maxSymbolic = Math.max(Long.parseLong( deviceEntry[ 1 ] ), 
                    maxSymbolic );
            }

            // initialise the device number spin box
            _iSuggestedDevNo = maxSymbolic + 1;
            // The spin box starts at the suggested number, one above the highest number in use.
            _go.deviceNumberSpinBox.setValue(_iSuggestedDevNo);

            // Get the text template.
            columnNames = new Vector();
            String deviceName = ASEUtils.getString("MSG_DEVICE_NAME");
            String deviceNumber = ASEUtils.getString("DEVICE_NUMBER");
            columnNames.addElement ( deviceName );
            columnNames.addElement ( deviceNumber );

            // Return the configuration data ListModel
            ASAMultiListTableModel model = new ASAMultiListTableModel(
                                                v1, columnNames);
			
            // The model has two columns, name and number. deploy reads column 1 to find device
            // numbers already in use.
            return model;    
        }

        /**
         * An empty size disables both Next and Finish. Otherwise getDeviceSize runs only to
         * refresh _dActual_page, and its returned string is discarded.
         */
        public void textValueChanged() {
            int len = _go.deviceSizeTextField.getText().length();

            if (len != 0) {
                getDeviceSize();
                enableNextButton(true);
                enableFinishButton(true);
            } else {
                enableNextButton(false);
                enableFinishButton(false);
            }
        }

        /**
         * Implements ActionListener for the device size unit combo box,
         * the skip allocation check box and the device lookup button.
         */
        public void actionPerformed(ActionEvent ev) {

            // Sources are told apart by identity: the unit combo, the skip allocation box, and
            // otherwise the lookup button, the only other source registered.
            if (ev.getSource() == _go.deviceSizeUnitComboBox) {
                // With no size entered there is nothing to convert.
                if (0 == _go.deviceSizeTextField.getText().length()) {
                    return;
                }
                
                // The listener is detached while the converted text is written. Otherwise
                // textValueChanged would recompute _dActual_page from the rounded text and lose
                // precision.
                _go.deviceSizeTextField.getDocument().removeDocumentListener(this);

                // Index 0 is pages, 1 is KB, 2 is MB and 3 is GB, the same order getDeviceSize
                // uses. The stored page count is converted each time, never the displayed value.
                switch(getUnitIndex()) {
                    case 0:
                        _go.deviceSizeTextField.setText(
                            String.valueOf(_dActual_page));
                    break;
                
                    case 1: {
                        double temp = _dso.getPageSizeToKB(_dActual_page);
                        // KB and MB are rounded to 3 places with Utility.getPrecision, and GB to
                        // 4.
                        temp = Utility.getPrecision(temp, 3);		
                        _go.deviceSizeTextField.setText( String.valueOf(temp) );
                    }
                    break;
                
                    case 2: {
                        double temp = _dso.getPageSizeToMB(_dActual_page);
                        temp = Utility.getPrecision(temp, 3);	
                        _go.deviceSizeTextField.setText( String.valueOf(temp) );
                    }
                    break;
                
                    case 3: {
                        double temp = _dso.getPageSizeToGB(_dActual_page);
                        temp = Utility.getPrecision(temp, 4);	
                        _go.deviceSizeTextField.setText( String.valueOf(temp) );
                    }
                    break;
                }
                
                // Re-attached so that later typing updates _dActual_page again.
                _go.deviceSizeTextField.getDocument().addDocumentListener(this);
            }
            // process skip allocation when clicked
            else if (ev.getSource() == _go.skipAllocCheckBox) {
                // Mirrors the check box straight into _dso. The lookup branch below opens a modal
                // dialog listing the device numbers in use.
                _dso.setSkipAlloc(_go.skipAllocCheckBox.isSelected());
            } else {
                //Bringup the device number lookup
                new DatabaseDeviceLookupDialog(
                    Support.createDialogSupport(getJDialog()), 
                        _multiListTableModel, _iMaxDevices, _iSuggestedDevNo);

            }
        }


       /**
        * Get the selected device number.
        */
        String getDeviceNumber() {
            // The spin box value as a String. deploy compares this text with the number strings in
            // the device table.
            return String.valueOf(_go.deviceNumberSpinBox.getValue());
        }
   	
       /**
        * Get the starting address.
        */
        String getDeviceStartingAddress() {
            return _go.startingAddressTextField.getText();
        }

        /**
         * Get the currently selected unit.
         */
        String getUnit() {
            return (String) _go.deviceSizeUnitComboBox.getSelectedItem();
       }

        /**
         * Get the currently selected unit index.
         */
        int getUnitIndex() {
            return _go.deviceSizeUnitComboBox.getSelectedIndex();
        }
	
        /**
         * Converts the device size entered by the user to pages
         */
        public String getDeviceSize() {
            // Converts the typed size to pages using the unit index and stores it in
            // _dActual_page. For example, "2" with unit 2 becomes getMBToPageSize(2.0).
            int unitIndex = getUnitIndex();
            double iSize = Double.valueOf( _go.deviceSizeTextField.getText() );
       
            if ( unitIndex == 0)  { // p
                _dActual_page = iSize;
            }
            else if ( unitIndex == 1)  { //k
                _dActual_page = _dso.getKBToPageSize( iSize );
            }
            else if ( unitIndex == 2)  { //m
                _dActual_page = _dso.getMBToPageSize( iSize );
            }
            else if ( unitIndex == 3)  { //g
                _dActual_page = _dso.getGBToPageSize( iSize );
            }
	
            // The (long) cast drops any fraction, so 1024.7 pages becomes "1024".
            return String.valueOf((long)_dActual_page);
        }

        /**
         * Set the database device data.
         */
        public boolean deploy() {
            // check that the device number entered doesn't already exist
            String strDeviceNum = getDeviceNumber();
            // Rejects a device number that equals, as text, a number already in the table, for
            // example spin value 5 against the row value "5".
            int iCount = _multiListTableModel.getRowCount();
						
            for ( int i=0; i < iCount; ++i) {
               String rowDevNum = (String)_multiListTableModel.getValueAt(i, 1);
                
                if (rowDevNum != null && rowDevNum.equals(strDeviceNum)) {
                    ASEMessageText msgText = new ASEMessageText(
                        ASEUtils.getString("ERR_DEVICE_NUMBER_ALREADY_USED"),
                            strDeviceNum);
                    
                    Support.showError(getConnection(), 
                                     this.getClass(), 
                                     getJDialog(), 
                                     msgText.toString());

                    // Focus returns to the spin box, and false keeps the wizard on this page.
                    _go.deviceNumberSpinBox.requestFocus();
                    return false;                    
                }
            }
			
            // The size is recomputed from the current text, so the stored page count matches what
            // is shown.
            _dso.setDatabaseDeviceNumber(getDeviceNumber());
            _dso.setDatabaseDeviceSize(getDeviceSize());
            _dso.setDatabaseDeviceStartingAddress(getDeviceStartingAddress());
            return true;
        }

        // DocumentListener methods
        /**
         * Implementation of the DocumentListener interface.
         */
        public void insertUpdate(DocumentEvent e) {
            // All three DocumentListener callbacks lead to textValueChanged, so any edit
            // re-validates the size.
            textValueChanged();
        }
        
        /**
         * Implementation of the DocumentListener interface.
         */
        public void changedUpdate(DocumentEvent e) {
            textValueChanged();
        }
        
        /**
         * Implementation of the DocumentListener interface.
         */
        public void removeUpdate(DocumentEvent e) {
            textValueChanged();
        }

        public void releaseResources() {
		    // Listeners are removed before the GO panel is released, so no callback reaches a page
		    // whose _go is null.
		    _go.deviceSizeTextField.getDocument().removeDocumentListener(this);
            _go.deviceLookupButton.removeActionListener(this);
            _go.releaseResources();
            _go = null;
            _multiListTableModel = null;
            super.releaseResources();
        }
    }
	
    /**
     * This class is used to invoke the DatabaseDeviceWizard to create a Database
     * Device  Possible device options
     */
    class DatabaseDeviceWizOptionsPage
	extends ASEBaseWizardPage2 {

        /**
         * The GO panel with the dsync and direct I/O radio buttons.
         */
        private DatabaseDeviceWizGOOptionsPage _go;

        public DatabaseDeviceWizOptionsPage(DatabaseDeviceWizard dialog) {
            super(dialog, new DatabaseDeviceWizGOOptionsPage(), 
                ASEUtils.getString("MSG_DBD_WIZ_PAGE_OPTIONS"));
            _go = (DatabaseDeviceWizGOOptionsPage) getJPanel();
            
            // dsync is selected in the constructor, not in init, so showing the page again keeps
            // the user's choice.
            _go.dsyncRadioButton.setSelected(true);
        }

        /**
         * Initalise the controls on the property page.  This is called
         * every time the page is made active.
         */
        public void init() {
            // The direct I/O option is visible only when the SO reports that direct I/O is
            // supported. This is re-checked each time the page is shown.
            _go.directIORadioButton.setVisible( ((DatabaseDeviceSO)_so).isDirectIOSupported() );
        }

        public void enableComponents() {
            enableFinishButton(true);
        }

        /**
         * Set the database device options.
         */
        public boolean deploy() {				
            // check if sync('dsync') is selected by user
            _dso.setDatabaseDeviceSync(_go.dsyncRadioButton.isSelected());
            // Both radio states are stored. The summary page checks dsync first, then direct I/O,
            // and falls back to cached I/O when neither is set.
            _dso.setDatabaseDeviceDirectIO(_go.directIORadioButton.isSelected());
            return true;
        }
    }

    /**
     * Class which displays the mirror file selection dialog for creating a 
     * device.
     */
    class DatabaseDeviceWizMirrorPage extends ASEBaseWizDocPage {

        /**
         * The GO panel with the mirror check box, the mirror path editor and its labels.
         */
        DatabaseDeviceWizGOPage3 _go;
        /**
         * Records whether mirroring is configured on the server. deploy skips all mirror handling
         * when it is false.
         */
        boolean _enabled;
	    
        /**
         * The construtor.
         */
        public DatabaseDeviceWizMirrorPage(DatabaseDeviceWizard dialog) {

            super(dialog, new DatabaseDeviceWizGOPage3(), 
					ASEUtils.getString("MSG_DBD_WIZ_PAGE3"));
			
            _go = (DatabaseDeviceWizGOPage3)getJPanel();

        }

        /**
         * Called when this page is being displayed by the dialog.
         */
        public void init() throws SQLException {
            // the mirror controls are only usable if mirroring is configured
            boolean allowmirror = _dso.isMirrorConfigured();
		
            // When mirroring is configured, the disabled note is hidden and the check box listener
            // is attached.
            if (allowmirror ) {
                _go.mirrorDisabledMultiLineLable.setVisible(false);
                // Toggling the box updates the enabled controls and buttons, and selects the path
                // text when the box is checked.
                _go.mirrorCheckBox.addItemListener(new ItemListener() {
                    public void itemStateChanged(ItemEvent ev) {
                        enableComponents();
                        // select the text in the path editor if checked
                        if (_go.mirrorCheckBox.isSelected()) {
                            _go.deviceFileNameEditor.selectAll();
                        }
                    }
                });
			
                // set the type of connection
                boolean isLocal= getSO().getConnection().isLocal();
                // The editor learns whether the connection is local, matching the name page's
                // editor.
                _go.deviceFileNameEditor.setConnectionLocal(isLocal);			
		
            }
				
            // enable the mirror controls if allowed
            setEnabled(allowmirror);

            // Set the wizard dialog as the parent window of the file name editor.
            _go.deviceFileNameEditor.setParentWindow(getJDialog());
            // The document listener is attached whether mirroring is configured or not.
            _go.deviceFileNameEditor.addDocumentListener(this);
        }

        /**
         * Implementation for the device name edit control.
         */
        public void textValueChanged(DocumentEvent e) {
            // Any edit of the mirror path re-checks the buttons.
            enableComponents();
        }

        /**
         * Ensure that the select button etc is enabled correctly
         * depending on user interaction.
         */
        public void enableComponents() {
            // The path editor and its labels follow the check box.
            boolean enabled = _go.mirrorCheckBox.isSelected();
	
            _go.deviceFileNameEditor.setEnabled(enabled);
            _go.deviceFileNameLabel.setEnabled(enabled);
            _go.pathMultiLineLabel.setEnabled(enabled);
			
            boolean pathValid = getMirrorPath().trim().length() > 0;
            // Next and Finish are enabled when mirroring is unavailable, when the box is
            // unchecked, or when a non-blank path has been entered.
            pathValid = !_enabled || !enabled || (enabled && pathValid);

            enableNextButton(pathValid);
            enableFinishButton(pathValid);
        }

        /**
         * Enable/disable the mirror device controls.
         */
        private void setEnabled(boolean enabled) {
            // Stores the configured state for enableComponents and deploy, then enables or
            // disables every mirror control to match.
            _enabled = enabled;
            _go.mirrorMultiLineLabel.setEnabled(enabled);
            _go.mirrorCheckBox.setEnabled(enabled);
            _go.pathMultiLineLabel.setEnabled(enabled);
            _go.deviceFileNameLabel.setEnabled(enabled);
            _go.deviceFileNameEditor.setEnabled(enabled);   
        }

        /**
         * Get the mirror path.
         */
        String getMirrorPath() {
            // The raw text from the path editor.
            return _go.deviceFileNameEditor.getFileName();
        }

        /**
         * Get the mirror selected state.
         */
        boolean getMirrorChecked() {
            // Reflects the check box directly. deploy uses it to choose between storing the mirror
            // settings and clearing them.
            return _go.mirrorCheckBox.isSelected();
        }

        /**
         * Set the database device data.
         */
        public boolean deploy() {
            // If not enabled we don't need to do anything
            if (!_enabled) {
                // When mirroring is not configured, _dso's mirror settings are left unchanged.
                return true;
            }
	
            if (getMirrorChecked()) {
                // if remote we cannot check the file path or directory
                if (getSO().getConnection().isLocal() &&
                        !Support.doesDirExist(getMirrorPath())) {
                    // On a local connection, a mirror path in a missing directory is reported with
                    // that directory and keeps the wizard on this page.
                    ASEMessageText msgText = new ASEMessageText(
                            ASEUtils.getString("ERR_DIRECTORY_NOT_FOUND"),
                                Support.getDirFromPath(getMirrorPath()));

                    Support.showError(getConnection(), this.getClass(),
                        getJDialog(), msgText.toString());

                    _go.deviceFileNameEditor.selectAll();
                    return false;
                    
                }
		
                // if remote we cannot check the file path or directory
                if (getSO().getConnection().isLocal()) {
                    // On a local connection, an existing file at the mirror path is also rejected.
                    // Remote paths are stored without any check.
                    ASEMessageText msgText = null;
                
                    if (!Support.doesDirExist(getMirrorPath())) {
                        msgText = new ASEMessageText(
                            ASEUtils.getString("ERR_DIRECTORY_NOT_FOUND"),
                                Support.getDirFromPath(getMirrorPath()));

                    } else {
                        if (ASEUtils.isExistingFile(getMirrorPath())) {
                            msgText = new ASEMessageText(ASEUtils.getString(
                                "ERR_FILE_EXISTS"), getMirrorPath());
                        }
                    }
                
                    if (msgText != null) {
                        Support.showError(getConnection(), this.getClass(),
                            getJDialog(), msgText.toString());

                        _go.deviceFileNameEditor.selectAll();
                        return false;
                    }
                }
						
                // The path and checked state are stored only after the local checks pass.
                _dso.setMirrorPath(getMirrorPath());
                _dso.setMirrorChecked(getMirrorChecked());

            } else {
                // not selected but we are enabled
                _dso.setMirrorPath(null);
                // An unchecked box clears the mirror path, so the summary page leaves out the
                // mirror line.
                _dso.setMirrorChecked(false);
            }

            return true;
        }        

        /**
         * Removes the document listener before releasing the GO panel.
         */
        public void releaseResources() {
            _go.deviceFileNameEditor.removeDocumentListener(this);
            _go.releaseResources();
            _go = null;
            super.releaseResources();
        }
    }

    /**
     * Wizard page for the automatic expansion settings of the device.
     */
    class DatabaseDeviceWizAutoExpandPage extends ASEBaseWizardPage2 implements ActionListener {


        /**
         * The GO panel with the Set check box and the grow-by and max-size fields with their unit
         * combos.
         */
        private DatabaseDeviceWizGOPage4 _go;
        /**
         * The default grow-by amount without its unit suffix. onWizardNext compares against it to
         * tell whether the user changed anything.
         */
        private String _initialGrowBy;
        /**
         * The unit index chosen from the default's suffix, used with _initialGrowBy to detect a
         * change.
         */
        private int _initialSelectedIndex;



        /**
         * Builds the page with its GO panel. The auto-expansion controls are set up later, in
         * init.
         */
        public DatabaseDeviceWizAutoExpandPage(DatabaseDeviceWizard dialog) {
            super(dialog, new DatabaseDeviceWizGOPage4(), 
                ASEUtils.getString("MSG_DBD_WIZ_PAGE4"));
            _go = (DatabaseDeviceWizGOPage4) getJPanel();		
        }

    

        /**
         * Every auto-expansion control starts disabled until the Set box is checked.
         */
        public void init() throws SQLException {
            // Initalise the auto expand controls
            _go.growByLabel.setEnabled(false);
            _go.maxSizeLabel.setEnabled(false);
            _go.growByTextField.setEnabled(false);
            _go.growByUnitComboBox.setEnabled(false);
            _go.maxSizeTextField.setEnabled(false);
            _go.maxSizeUnitComboBox.setEnabled(false);
				
            // add % option to the combo box for Grow By configuration
            _go.growByUnitComboBox.addItem("%");
		
            // register for the listen button event
            _go.setCheckBox.addActionListener(this);
		
            // set the grow by default value
            _initialGrowBy = _dso.getDefaultGrowBySize();

            // split off the unit suffix
            char cSuffix = _initialGrowBy.substring(
                    _initialGrowBy.length() -1).toUpperCase().charAt(0);

            // A default such as "10M" has its last character taken, upper-cased, as the suffix
            // 'M', and the field shows "10". An empty default would throw here.
            _initialGrowBy = _initialGrowBy.substring(0, 
                _initialGrowBy.length() -1);
            _go.growByTextField.setText(_initialGrowBy);

            // set the initial index for the drop down list
            switch(cSuffix) {
                // Pages, KB, MB and GB set both combos to the same index. A suffix not listed
                // selects nothing, and _initialSelectedIndex stays 0.
                case 'P':
                    _go.growByUnitComboBox.setSelectedIndex(0);
                    _go.maxSizeUnitComboBox.setSelectedIndex(0);
                    _initialSelectedIndex = 0;
                    break;
                case 'K':
                    _go.growByUnitComboBox.setSelectedIndex(1);
                    _go.maxSizeUnitComboBox.setSelectedIndex(1);
                    _initialSelectedIndex = 1;
                    break;
                case 'M':
                    _go.growByUnitComboBox.setSelectedIndex(2);
                    _go.maxSizeUnitComboBox.setSelectedIndex(2);
                    _initialSelectedIndex = 2;
                    break;
                case 'G':
                    _go.growByUnitComboBox.setSelectedIndex(3);
                    _go.maxSizeUnitComboBox.setSelectedIndex(3);
                    _initialSelectedIndex = 3;
                    break;
                // percent
                case '%':
                    // A percent suffix sets only the grow-by combo, because only that combo had
                    // "%" added.
                    _go.growByUnitComboBox.setSelectedIndex(4);
                    _initialSelectedIndex = 4;
                    break;
            }					
        }
    

        /**
         * Process clicks on the Set check box: enable or disable the
         * auto expansion controls.
         */
        public void actionPerformed(ActionEvent ev) {
            // Every auto-expansion field and label follows the Set check box.
            boolean enabled = _go.setCheckBox.isSelected();

            _go.growByLabel.setEnabled( enabled );
            _go.maxSizeLabel.setEnabled( enabled );
            _go.growByTextField.setEnabled( enabled );
            _go.growByUnitComboBox.setEnabled( enabled );
            _go.maxSizeTextField.setEnabled( enabled );
            _go.maxSizeUnitComboBox.setEnabled( enabled );

            // Add focus.
            if (enabled) {
                // When the controls are enabled, the grow-by text is focused and selected for
                // typing.
                _go.growByTextField.requestFocus();
                _go.growByTextField.selectAll();					
            }
        }

        /**
         * Enable the Finish button.
         */
        public void enableComponents() {
            // Finish is always allowed on this page, since every setting here is optional.
            enableFinishButton(true);
        }

        /**
         * Settings reach _dso only when Set is checked. This page always returns 0, so it never
         * blocks Next.
         */
        public int onWizardNext() {
            String sizeAlowed= _go.maxSizeTextField.getText();
            String growBy = _go.growByTextField.getText();
            String suffix;
            int unit_index= _go.growByUnitComboBox.getSelectedIndex();
            if (_go.setCheckBox.isSelected()) {
                // only set grow-by if it has been modified
                if ((!growBy.equals(_initialGrowBy)) || 
                    (unit_index != _initialSelectedIndex)) {
                    // The value is the text with a lower-case unit letter, or "%", appended.
                    suffix = getUnitSuffix(_go.growByUnitComboBox.getSelectedIndex());
                    _dso.setGrowBySize(growBy+suffix);
                }
                // An empty max size is not written, while any non-empty text is stored with its
                // unit suffix.
                if (!sizeAlowed.equals("")) {
                    suffix = getUnitSuffix(_go.maxSizeUnitComboBox.getSelectedIndex());
                    _dso.setMaxSize(sizeAlowed+suffix);
                }
            }

            return 0;
        }

        /**
         * Get the suffix which corresponds to the unit index.
         */
        private String getUnitSuffix(int iIndex) {			
            // Maps indexes 0 to 4 to "p", "k", "m", "g" and "%". Any other index leaves the result
            // null.
            String result = null;

            switch( iIndex ) {
                case 0:
                    result = "p";
                    break;
                case 1:
                    result = "k";
                    break;
                case 2:
                    result = "m";
                    break;
                case 3:
                    result = "g";
                    break;
                case 4:
                    result = "%";
                    break;
            }

            return result;
        }

        public void releaseResources() {
            // Removes the action listener before releasing the GO panel.
            _go.setCheckBox.removeActionListener(this);
		    _go.releaseResources();
            _go = null;
            super.releaseResources();
        }

    }

    /**
     * Class which displays the summary page for database device creation.
     */
    class DatabaseDeviceWizSummaryPage
	extends SummaryWizBOPage {

        /**
         * The construtor.
         */
        public DatabaseDeviceWizSummaryPage(DatabaseDeviceWizard dialog) {
            // The summary page shows the device wizard image.
            super(dialog, ASEImages.getDatabaseDeviceWizardImage());
        }
		
        /**
         * Fill the summary with the settings of the new device.
         */
        public void enableComponents() {
            // Clear the SummaryItems from a previous settings.
            clearSummaryItems();

            // Cleared first so that showing the page again does not repeat lines. Each line reads
            // back what the earlier pages stored on _dso.
            addSummaryItem(ASEUtils.getString(
                "DISP_NAME_TEXT"), _dso.getDatabaseDeviceName());
            addSummaryItem(ASEUtils.getString("MSG_PATH"), 
												_dso.getDatabaseDevicePhysicalName());
            // The size is stored in pages, so it is always labelled in pages, whatever unit the
            // user chose.
            addSummaryItem(ASEUtils.getString("MSG_SIZE"), 
              _dso.getDatabaseDeviceSize() + " " + ASEUtils.getString("MSG_PAGES"));
            addSummaryItem(ASEUtils.getString(
                "LABC_DEVICE_NUMBER"), 
                            _dso.getDatabaseDeviceNumber());

            // Only one write option is shown. dsync takes priority over direct I/O, and cached I/O
            // is shown when neither is set.
            String sDataSync="";
            if (_dso.getDatabaseDeviceSync()) {                
                sDataSync = ASEUtils.getString("LABC_DEVICE_WRITE_OPTION_DATASYNC");

            } else if (_dso.getDatabaseDeviceDirectIO()) {
                sDataSync = ASEUtils.getString("LABC_DEVICE_WRITE_OPTION_DIRECTIO");

            } else {
                sDataSync = ASEUtils.getString("LABC_DEVICE_WRITE_OPTION_CACHEDIO");
            }
					
            addSummaryItem(ASEUtils.getString("LABC_DEVICE_WRITE_OPTION"), sDataSync);

            // cater for mirroring if set
            if (_dso.getMirrorPath() != null) {
                // The mirror path appears only when it is non-null, which the mirror page arranges
                // by clearing it when unchecked.
                addSummaryItem(ASEUtils.getString("MSG_MIRROR_PATH"), 
																			_dso.getMirrorPath());		
							}	
            // starting address
            if (_dso.getDatabaseDeviceStartingAddress() != null &&
                    !_dso.getDatabaseDeviceStartingAddress().equals("")) {
                // The starting address is listed only when it is non-null and non-empty.
                addSummaryItem(ASEUtils.getString("LABC_STARTING_ADDRESS"), 
						_dso.getDatabaseDeviceStartingAddress());
						}
		
            // skip allocation
            if ( _dso.isSkipAllocApplicable() ) {
                // Shown only when skip allocation applies, matching the advanced page, which hides
                // the box otherwise.
                addSummaryItem(ASEUtils.getString("MSG_SKIP_INITIALIZATION"), 
	               _dso.isSkipAlloc());
						}

            // Set summary text to show up in the wizard panel.
            setSummaryInfo(getSummary());
        }
    }

    /**
     * Dialog controller with a single page, built and shown from its own constructor.
     */
    class DatabaseDeviceLookupDialog extends ASEDialogController {
        public DatabaseDeviceLookupDialog(SCDialogSupport dialog,
            ASAMultiListTableModel model, long maxNum, long sugNum) {

            // The single page gets the existing device table and the maximum and suggested
            // numbers.
            super(dialog, new SCPageController[] {
                        new DatabaseDeviceLookupDialogPage(
                            dialog, model, maxNum, sugNum) });

            // Shows the dialog straight away, so creating the object from actionPerformed is
            // enough to open it.
            showDialog(dialog);
        }
		
        public boolean showDialog(SCDialogSupport dialog) {
            // Registers this controller with the dialog support before the dialog is configured
            // and rendered.
            dialog.setDialogController(this);
            dialog.setResizable(true);
            dialog.setStandardButtons(true);
            dialog.setHelpButton(false);
            dialog.setTitle(ASEUtils.getString("DEVICE_NUMBER_LOOKUP_DLG_TITLE"));
            // Modal, so the wizard waits while the lookup is open.
            dialog.setModal(true);

            // Returns whatever render reports. The constructor does not use this value.
            return dialog.render();
        }
    }

    /**
     * Page listing the device numbers already in use.
     */
    class DatabaseDeviceLookupDialogPage extends ASEPageController {

        /**
         * Constructor.
         */
        public DatabaseDeviceLookupDialogPage(SCDialogSupport dialog,
            ASAMultiListTableModel model, long maxNum, long sugNum) {
            // The GO page is created here and then read back through getJPanel for setup.
            super(dialog, new DatabaseDeviceLookupDlgGOPage());
            DatabaseDeviceLookupDlgGOPage goPage = (DatabaseDeviceLookupDlgGOPage)
				getJPanel();
            // Shows the same table model the advanced page uses for its duplicate-number check, so
            // both list the same devices.
            goPage.devNoMultiList.setModel(model);
            goPage.devNoMultiList.setInitialColumnWidths();
            // Displays the device limit and the suggested number as plain text labels.
            goPage.maxDevNoTextLabel.setText(maxNum + "");
            goPage.suggestedDevNoTextLabel.setText(sugNum + "");

        }
    }

}
