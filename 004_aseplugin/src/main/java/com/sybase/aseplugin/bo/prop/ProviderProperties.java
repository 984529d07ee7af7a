/*
 * Builds a four-page properties dialog for the plugin's provider-wide preferences: a general about
 * page, a preferences page, an LDAP page and a server-discovery page. Each page is an inner class
 * that wraps the Swing panel it hands to its superclass and reads that panel back through
 * getJPanel(). Pages follow one lifecycle: init() loads stored values into the controls and
 * registers the page as listener, user events enable the Apply button, deploy() writes control
 * values back to the profile and preference stores, and releaseResources() unregisters listeners
 * and drops the panel reference. The preferences page keeps the values it loaded in fields so
 * deploy() can write and propagate intervals and the agent port only when they changed.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASASpinBoxChangeEvent;
import com.sybase.asa.ASASpinBoxChangeListener;
import com.sybase.asa.logon.Preferences;
import com.sybase.ase.logon.ASEDatabaseSource;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.ProfileHelper;
import com.sybase.aseplugin.SystemProfileHelper;
import com.sybase.aseplugin.Version;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.ProviderPropGeneralGOPage;
import com.sybase.aseplugin.go.prop.ProviderPropSettingsGOPage;
import com.sybase.aseplugin.so.ServerGroupSO;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;
import com.sybase.util.ReflectionProxyException;
import com.sybase.util.ds.Settings;
import com.sybase.util.ds.ldap.LDAPSetting;
import com.sybase.util.ds.uaf.SyUAF;
import com.sybase.util.ds.ui.LDAPPage;
import com.sybase.util.ds.ui.ServerDiscoveryPage;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Calendar;
import java.util.Iterator;

import javax.swing.JOptionPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * This class creates provider property dialog.
 */
public class ProviderProperties extends ASEBasePropertiesDialog2 {

    /**
     * Constructs a ProviderProperties object.
     */
    public ProviderProperties(SCContainer2 parent) {
        // Both constructors pass null as the base dialog's first argument; the second differs only
        // in also passing a name.
        super(null, parent);
    }

    /**
     * Constructs a ProviderProperties object.
     */
    public ProviderProperties(SCContainer2 parent, String name) {
        super(null, parent, name);
    }

    /**
     * Each call creates new page instances bound to this dialog, so the values a page records in
     * init(), such as the settings page's initial values, belong to that instance alone.
     */
    public SCPageController[] getPages() {
        SCPageController[] pages = new SCPageController[4];

        pages[0] = new ProviderPropGeneralPage(this);
        pages[1] = new ProviderPropSettingsPage(this);
        pages[2] = new ProviderPropLDAPPage(this);
        pages[3] = new ProviderPropServerDiscoveryPage(this);

        return pages;
    }

    /**
     * Gets the brief text description of this dialog.
     * This text will appear in the navigation panel.
     */
    public String getTitle() {
        // The title text comes from the string resource key, not from a literal, so it follows the
        // loaded message bundle.
        return ASEUtils.getString("MSG_ASE_PROPERTIES_TITLE");
    }

    /////////////////////
    // ProviderPropLDAPPage class
    /////////////////////

    class ProviderPropLDAPPage extends ASEBasePropertiesPage2
                                            implements ChangeListener, ActionListener {
        /**
         * The LDAP panel created in the constructor; set from getJPanel() and cleared in
         * releaseResources(), so it must not be used after release.
         */
        private LDAPPage _page;

        public ProviderPropLDAPPage(ASEBasePropertiesDialog2 propertiesDialog) {
            // The LDAPPage built here is the panel that getJPanel() returns below, which is what
            // makes the cast to LDAPPage hold.
            super(propertiesDialog, new LDAPPage(), ASEUtils.getString("MSG_LDAP"));

            _page = (LDAPPage) getJPanel();
        }

        public String getHelpID() {
            return "HELP_ASEP_PROP_LDAP_1252";
        }

		/**
		 * Migration runs before the panel is initialised so the panel reads the migrated setting;
		 * a ReflectionProxyException is swallowed, so the page still opens with whatever setting
		 * is already stored. The page is passed twice because it serves as both the ChangeListener
		 * and the ActionListener the panel registers.
		 */
		public void init() {
            try {
            	// migrate the saved LDAP setting to keep backward compatibility
            	ASEDatabaseSource.migrateLDAPSetting();
            }catch(ReflectionProxyException reflectProxyE){
                //do nothing
            }
            _page.init(this, this);
        }

        /**
         * Lets the panel update its own controls first, then enables Apply for any action, whether
         * or not a value really changed.
         */
        public void actionPerformed(ActionEvent e) {
            _page.handleActionPerformed();
            // enable apply button
            enableApplyButton(true);
        }

        /**
         * Same pattern as actionPerformed, for change events such as the timeout slider moving.
         */
        public void stateChanged(ChangeEvent e) {
            _page.handleStateChanged();
            // enable apply button
            enableApplyButton(true);
        }

        /**
         * Compares the stored setting with the checkbox and slider and saves a new LDAPSetting
         * only when one differs. For example, stored (true, 10) with the controls at true and 10
         * saves nothing, while moving the slider to 15 saves (true, 15). It always returns true,
         * so this page never blocks deployment.
         */
        public boolean deploy() {
            LDAPSetting oldLDAPSetting = LDAPSetting.getLDAPSetting();

            boolean isLDAPEnabled = _page.ldapCheckBox.isSelected();
            int timeout = _page.timeoutSlider.getValue();

            if (oldLDAPSetting.includeLDAP != isLDAPEnabled || oldLDAPSetting.timeout != timeout) {
                // set load LDAP setting
                LDAPSetting setting = new LDAPSetting(isLDAPEnabled, timeout);

                // save LDAP setting
                setting.save();
            }
            return true;
        }

        // overwrite its super class's releaseResources() method.
        public void releaseResources() {
            // The same two listener arguments given to init() are passed here so the panel can
            // undo those registrations; the panel reference is cleared only after that, and the
            // superclass cleanup runs last.
            _page.releaseResources(this, this);
            _page = null;
            super.releaseResources();
        }
    }


    /////////////////////
    // ProviderPropGeneralPage class
    /////////////////////

    class ProviderPropGeneralPage extends ASEBasePropertiesPage2 {
        public ProviderPropGeneralPage(
                ASEBasePropertiesDialog2 props) {
            // The general page is read-only: it has no listeners and no deploy override, only
            // init() filling its labels.
            super(props, new ProviderPropGeneralGOPage(), ASEUtils.getString("MSG_GENERAL"));
        }

        public String getHelpID() {
            return "HELP_ASEP_PROP_GENERAL_1252";
        }

        /**
         * Initializes the page with appropriate information.
         */
        public void init() {
            ProviderPropGeneralGOPage generalPage = (ProviderPropGeneralGOPage) getJPanel();
            generalPage.versionTextLabel.setText(Version.getVersionNumber());
            generalPage.buildDateTextLabel.setText(Version.getBuildDate());
            generalPage.buildOptionTextLabel.setText(Version.getBuildNumber());

            ASEMessageText messageText = new ASEMessageText(
                                            ASEUtils.getString("ABOUT_ASEP_DLG_SENC_COPYRIGHT"),
                                            String.valueOf(Calendar.getInstance().get(Calendar.YEAR)) );
            generalPage.copyrightTextLabel.setText(messageText.toString());
        }
    }

    /////////////////////
    // ProviderPropServerDiscoveryPage class
    /////////////////////
    class ProviderPropServerDiscoveryPage extends ASEBasePropertiesPage2
                                                implements ActionListener, MouseListener {
        /**
         * The discovery panel from the constructor, cleared to null by releaseResources().
         */
        private ServerDiscoveryPage _page;

        public ProviderPropServerDiscoveryPage(ASEBasePropertiesDialog2 pd) {
            // The panel is created for "ASE" and is the object cast back from getJPanel() below.
            super(pd, new ServerDiscoveryPage("ASE"),
                                ASEUtils.getString("MSG_SERVER_DISCOVERY"));
            
            _page = (ServerDiscoveryPage) getJPanel();
        }

        public String getHelpID() {
            return "HELP_ASEP_PROP_SERVER_DISCOVERY_15";
        }

		/**
		 * Discovery settings are migrated before the panel loads them; a ReflectionProxyException
		 * is ignored so the page still initialises.
		 */
		public void init() {
            try {
				ASEDatabaseSource.migrateDiscoverySettings();
            }catch(ReflectionProxyException reflectProxyE){
                //do nothing
            }
            // Removing the mouse listener before init and adding it again afterwards keeps exactly
            // one registration on the server list even when init() runs more than once, since
            // removing a listener that is not registered does nothing in AWT.
            _page.serversList.removeMouseListener(this);
            _page.init(this);

            // After the listener is back in place, the page's own dialog is given to the panel as
            // its parent dialog.
            _page.serversList.addMouseListener(this);

            // set parent dialog of the page
            _page.setParentDialog(getJDialog());
        }

        /**
         * Unlike the other pages, Apply follows the panel's getEnableSave(), so an action can also
         * disable the button.
         */
        public void actionPerformed(ActionEvent e) {
            // handle action events
            _page.handleActionPerformed(e);

            // enable apply button
            enableApplyButton(_page.getEnableSave());    // enable or disable the "Apply" button
        }

        /**
         * Apply state is refreshed only when the panel reports that it handled the click.
         */
        public void mouseClicked(MouseEvent e) {
            // handle mouse events
            if (_page.handleMouseClicked(e)) {
                // enable apply button
                enableApplyButton(_page.getEnableSave());
            }
        }

        /**
         * The remaining MouseListener methods are required by the interface and do nothing here.
         */
        public void mouseEntered(MouseEvent e) {
        }

        public void mouseExited(MouseEvent e) {
        }

        public void mousePressed(MouseEvent e) {
        }

        public void mouseReleased(MouseEvent e) {
        }

        /**
         * Enable state of the controls is decided entirely by the panel.
         */
        public void enableComponents() {
            _page.enableComponents();
        }

        /**
         * The panel saves the settings first, then the top business object reinitialises server
         * discovery with true so the new settings take effect; it always returns true.
         */
        public boolean deploy() {
            // save the server discovery settings
            _page.saveSettings();

            Support.getTopBO().initServerDiscovery(true);

            return true;
        }

        /**
         * The null guard makes a second call do nothing; the mouse listener is removed before the
         * panel releases its own resources.
         */
        public void releaseResources() {
            if (_page != null) {
                _page.serversList.removeMouseListener(this);

                _page.releaseResources(this);

                _page = null;
            }
        }
    }

    /////////////////////
    // ProviderPropSettingsPage class
    /////////////////////
    class ProviderPropSettingsPage extends ASEBasePropertiesPage2 implements ActionListener, ASASpinBoxChangeListener {
        /**
         * The preferences panel; init(), deploy() and the listener helpers all dereference it, so
         * none of them may run after releaseResources() sets it to null.
         */
        private ProviderPropSettingsGOPage _go;

        /**
         * The _init fields hold the values loaded by init(); deploy() compares them with the
         * controls. _initUseUAF, _initCheckServerInt and _initAgentPortNumber are set only in
         * initUAF(), so when the system-level UseUAF flag is off they keep false and 0.
         */
        private boolean _initUseUAF;                    // use Universal Agent 
        private int _initCheckServerInt;                // Check server intervals.
        private int _initProcessFolderRefreshInt;       // Process folder refresh intervals.
        private int _initAgentPortNumber;               // port number used by UA plugin.
        /**
         * The IO fencing and VCS initial values are recorded, but deploy() writes both preferences
         * every time regardless of them.
         */
        private boolean _initCheckIOFencing;
        private boolean _initCheckVCS;
        private boolean _initRememberPassword;          // Remember password After restart.

        public ProviderPropSettingsPage(ASEBasePropertiesDialog2 pd) {
            // The Preview button is hidden because nothing on this page changes what a preview
            // would show.
            super(pd, new ProviderPropSettingsGOPage(),
                                ASEUtils.getString("CONTEXT_MENU_PREFERENCES_TEXT"));

            _go = (ProviderPropSettingsGOPage) getJPanel();
            
            // there is nothing changed for "Preview" button, so there is no need to
            // display it.
            getGO().setDisplayPreviewButton(false);
        }
        
        public String getHelpID() {
            return "HELP_ASEP_PROP_SETTINGS_15";
        }

        /**
         * Zero stands for "off": the spinner's value counts only when its checkbox is selected.
         * For example, checked with 15 gives 15, unchecked gives 0 whatever the spinner shows.
         * init() reads it back the same way, treating stored values of 0 or below as disabled.
         */
        private int getProcessFolderRefreshInt() {
            int intValue = 0;

            if (_go.processFolderRefreshCheckBox.isSelected()) {
                intValue = _go.processFolderRefreshSpinBox.getValue();
            }

            return intValue;
        }

        /**
         * Same zero-means-off rule as the refresh interval, for the server check interval.
         */
        private int getCheckServerInt() {
            int intValue = 0;

            if (_go.checkServerCheckBox.isSelected()) {
                intValue = _go.checkServerSpinBox.getValue();
            }

            return intValue;
        }

        /**
         * Same zero-means-off rule for the agent port: an unchecked box yields 0, not the
         * spinner's port.
         */
        private int getAgentPortNumber() {
            int intValue = 0;

            if (_go.agentPortCheckBox.isSelected()) {
                intValue = _go.agentPortSpinBox.getValue();
            }

            return intValue;
        }

        /**
         * Listeners are removed for the duration of loading, so programmatic value changes do not
         * reach this page's handlers and enable Apply, and are added back once at the end.
         */
        public void init() {
            removeAllListeners();

            // Both flags are read as boolean preferences and written back as strings of the same
            // boolean in deploy().
            _go.alwaysDisplayCheckBox.setSelected(ProfileHelper.getBooleanPreference("Setting.Default"));
            _go.showWarningCheckBox.setSelected(ProfileHelper.getBooleanPreference("Setting.ShowWarning"));

            // initialze "idle login alive time" related controls
            boolean enableLoginTimeout = Settings.getEnableLoginTimeout();
            // The spinner's enable state mirrors the checkbox so a disabled timeout cannot be
            // edited.
            _go.loginTimeoutCheckBox.setSelected(enableLoginTimeout);
            _go.loginTimeoutSpinBox.setEnabled(enableLoginTimeout);
            _go.loginTimeoutSpinBox.setValue(Settings.getLoginTimeout());

            // initialize process folder refresh related controls
            String refreshIntervals = ProfileHelper.getPreference("Setting.ProcessFolderRefresh");
            // With no stored value the control shows checked with 10 while
            // _initProcessFolderRefreshInt stays 0, so deploy() with those defaults sees 10
            // against 0 and writes the preference.
            if (refreshIntervals == null) {
                _go.processFolderRefreshCheckBox.setSelected(true);        // by default: true;
                _go.processFolderRefreshSpinBox.setEnabled(true);          // by default: true;
                _go.processFolderRefreshSpinBox.setValue(10);              // default, 10 seconds.
            } else {
                // The stored string is parsed as an integer.
                _initProcessFolderRefreshInt = Integer.valueOf(refreshIntervals).intValue();
                // Stored "25" gives checked with 25; stored "0" gives unchecked with a disabled
                // spinner showing 10.
                boolean isControlEnabled = (_initProcessFolderRefreshInt > 0);
                _go.processFolderRefreshCheckBox.setSelected(isControlEnabled);
                _go.processFolderRefreshSpinBox.setValue( (isControlEnabled?_initProcessFolderRefreshInt:10) );
                _go.processFolderRefreshSpinBox.setEnabled(isControlEnabled);
            }

            // initialie "Universal Agent" related controls
            if (SystemProfileHelper.getBooleanPreference("Setting.UseUAF")) {
                //enable it.
                initUAF();
            } else  {
                // hide "Universal Agent" options group controls.
                _go.useUAFCheckBox.setVisible(false);
                // With the system-level UseUAF flag off, initUAF() is skipped and every UAF
                // control is hidden, leaving the UAF init fields at false and 0.
                _go.checkServerCheckBox.setVisible(false);
                _go.checkServerSpinBox.setVisible(false);
                _go.minutesLabel.setVisible(false);

                _go.agentPortCheckBox.setVisible(false);
                _go.agentPortSpinBox.setVisible(false);
                _go.byDefaultLabel.setVisible(false);
                
                _go.agentAttributesOperationsCheckBox.setVisible(false);
            }

            // initialize "remember server", "remember password" related controls
            boolean enableRememberServer = ProfileHelper.getBooleanPreference("Setting.RememberServer");
            // The password checkbox can be changed only while remember-server is on; its selected
            // state is set separately below.
            _go.rememberServerCheckBox.setSelected(enableRememberServer);
            _go.rememberPasswordCheckBox.setEnabled(enableRememberServer);

            // When the system flag hides the password controls, _initRememberPassword stays false,
            // so the info message in actionPerformed cannot be triggered.
            if (SystemProfileHelper.getBooleanPreference("Setting.RememberPassword")) {
                _initRememberPassword = ProfileHelper.getRememberPassword();
                _go.rememberPasswordCheckBox.setSelected(_initRememberPassword);
            } else  {
                // hide "_go.rememberPasswordCheckBox"
                _go.rememberPasswordCheckBox.setVisible(false);

                // hide "_go.deletePasswordsLabel"
                _go.deletePasswordsLabel.setVisible(false);
                
                // hide "_go.deletePasswordsButton"
                _go.deletePasswordsButton.setVisible(false);
            }
            
            // initialize "Restore folder/look on restart" related control
            _go.restoreFolderCheckBox.setSelected(ProfileHelper.getRememberPath());

            // initialize "Show text labels" related control
            _go.showToolbarButtonTextCheckBox.setSelected(ProfileHelper.getShowToolbarButtonText());

            // initialize "Check IO Fencing during Failover"
            _initCheckIOFencing = ProfileHelper.getCheckIOFencingEnabled();
            // The recorded value is only a snapshot; the checkbox is what deploy() reads.
            _go.checkIOFencingCheckBox.setSelected(_initCheckIOFencing);

            // initialize all the sub-controls under "Universal Agent" checkbox
            setUAFSubOptionsEnabled(_initUseUAF);

            // initialize "Check VCS based devices for disk reservation"
            _initCheckVCS = ProfileHelper.getCheckVCSEnabled();
            // Sub-option enabling is then reapplied from the UAF state captured by initUAF().
            _go.checkVCSBasedDeviceCheckBox.setSelected(_initCheckVCS);

            // initialize all the sub-controls under "Universal Agent" checkbox
            setUAFSubOptionsEnabled(_initUseUAF);
            
            // Listeners go back on only after every control holds its loaded value.
            addAllListeners();
        }
        
        /**
         * Registers this page on twenty controls: action listeners on checkboxes and buttons,
         * spin-box listeners on the four spinners. It must stay symmetric with
         * removeAllListeners(), or the remove-then-add in init() would leave a control registered
         * twice.
         */
        private void addAllListeners() {
            _go.alwaysDisplayCheckBox.addActionListener(this);
            _go.showWarningCheckBox.addActionListener(this);
            _go.restoreButton.addActionListener(this);
            _go.loginTimeoutCheckBox.addActionListener(this);
            _go.loginTimeoutSpinBox.addSpinBoxChangeListener(this);
            _go.processFolderRefreshCheckBox.addActionListener(this);
            _go.processFolderRefreshSpinBox.addSpinBoxChangeListener(this);
            _go.useUAFCheckBox.addActionListener(this);
            _go.checkServerCheckBox.addActionListener(this);
            _go.checkServerSpinBox.addSpinBoxChangeListener(this);
            _go.agentPortCheckBox.addActionListener(this);
            _go.agentPortSpinBox.addSpinBoxChangeListener(this);
            _go.agentAttributesOperationsCheckBox.addActionListener(this);
            _go.rememberServerCheckBox.addActionListener(this);
            _go.rememberPasswordCheckBox.addActionListener(this);
            _go.deletePasswordsButton.addActionListener(this);
            _go.restoreFolderCheckBox.addActionListener(this);
            _go.showToolbarButtonTextCheckBox.addActionListener(this);
            _go.checkIOFencingCheckBox.addActionListener(this);
            _go.checkVCSBasedDeviceCheckBox.addActionListener(this);
        }
        
        /**
         * Mirror of addAllListeners(); also called from releaseResources() while _go is still set.
         */
        private void removeAllListeners() {
            _go.alwaysDisplayCheckBox.removeActionListener(this);
            _go.showWarningCheckBox.removeActionListener(this);
            _go.restoreButton.removeActionListener(this);
            _go.loginTimeoutCheckBox.removeActionListener(this);
            _go.loginTimeoutSpinBox.removeSpinBoxChangeListener(this);
            _go.processFolderRefreshCheckBox.removeActionListener(this);
            _go.processFolderRefreshSpinBox.removeSpinBoxChangeListener(this);
            _go.useUAFCheckBox.removeActionListener(this);
            _go.checkServerCheckBox.removeActionListener(this);
            _go.checkServerSpinBox.removeSpinBoxChangeListener(this);
            _go.agentPortCheckBox.removeActionListener(this);
            _go.agentPortSpinBox.removeSpinBoxChangeListener(this);
            _go.agentAttributesOperationsCheckBox.removeActionListener(this);
            _go.rememberServerCheckBox.removeActionListener(this);
            _go.rememberPasswordCheckBox.removeActionListener(this);
            _go.deletePasswordsButton.removeActionListener(this);
            _go.restoreFolderCheckBox.removeActionListener(this);
            _go.showToolbarButtonTextCheckBox.removeActionListener(this);
            _go.checkIOFencingCheckBox.removeActionListener(this);
            _go.checkVCSBasedDeviceCheckBox.removeActionListener(this);
        }

        /**
         * Loads every UAF-related control and sets the three UAF init fields that deploy()
         * compares against.
         */
        private void initUAF() {
            // initial state
            _initUseUAF = ProfileHelper.getUAFEnabled();
            _go.useUAFCheckBox.setSelected(_initUseUAF);

            // initialize "check server"
            String checkServerIntervals = ProfileHelper.getPreference("Setting.CheckServer");
            // With no stored interval the box is unchecked, the spinner shows 30, and
            // _initCheckServerInt stays 0, so deploy() writes nothing unless the user checks the
            // box.
            if (checkServerIntervals == null) {
                _go.checkServerCheckBox.setSelected(false);
                _go.checkServerSpinBox.setValue(30);
            } else {
                // Stored "5" gives checked with 5; stored "0" gives unchecked with 30 shown.
                _initCheckServerInt = Integer.valueOf(checkServerIntervals).intValue();
                boolean isControlEnabled = (_initCheckServerInt > 0);
                _go.checkServerCheckBox.setSelected(isControlEnabled);
                _go.checkServerSpinBox.setValue( (isControlEnabled?_initCheckServerInt:30) );
            }

            // initialize agent port number.
            String agentPortNumber = ASEDatabaseSource.getSavedAgentPortNumber();
            // With no saved port, the init value is 0 and the spinner shows
            // SyUAF.DEFAULT_RMI_PORT; the checkbox is left in whatever state the panel already
            // holds.
            if (agentPortNumber == null) {
                _initAgentPortNumber = 0;
                _go.agentPortSpinBox.setValue(SyUAF.DEFAULT_RMI_PORT);
            } else {
                // A saved port above zero checks the box and shows that port; zero or below
                // unchecks it and shows the default port.
                _initAgentPortNumber = Integer.valueOf(agentPortNumber).intValue();
                boolean isControlEnabled = (_initAgentPortNumber > 0);
                _go.agentPortCheckBox.setSelected(isControlEnabled);
                _go.agentPortSpinBox.setValue( (isControlEnabled?_initAgentPortNumber:SyUAF.DEFAULT_RMI_PORT) );
            }

            // The attributes/operations option is loaded here only, so it keeps the panel's state
            // when UAF is hidden.
            _go.agentAttributesOperationsCheckBox.setSelected(ProfileHelper.isUAAttributesOperationsVisible());

            // initialize all the sub-controls under "Universal Agent" checkbox
            setUAFSubOptionsEnabled(_initUseUAF);
        }

        /**
         * The UAF checkbox acts as a master switch: each sub-checkbox follows it, while each
         * spinner and its label need both UAF and their own checkbox. For example, UAF on with
         * check-server unchecked leaves the check-server box enabled but its spinner and minutes
         * label disabled.
         */
        private void setUAFSubOptionsEnabled(boolean isUAFEnabled) {
            _go.checkServerCheckBox.setEnabled(isUAFEnabled);
            _go.checkServerSpinBox.setEnabled(isUAFEnabled && _go.checkServerCheckBox.isSelected());
            _go.minutesLabel.setEnabled(isUAFEnabled && _go.checkServerCheckBox.isSelected());

            _go.agentPortCheckBox.setEnabled(isUAFEnabled);
            _go.agentPortSpinBox.setEnabled(isUAFEnabled && _go.agentPortCheckBox.isSelected());
            _go.byDefaultLabel.setEnabled(isUAFEnabled && _go.agentPortCheckBox.isSelected());

            // "Check IO Fencing during Failover" checkbox
            _go.checkIOFencingCheckBox.setEnabled(isUAFEnabled);

            // "Check VCS based devices for disk reservation" checkbox
            _go.checkVCSBasedDeviceCheckBox.setEnabled(isUAFEnabled);

            // set sub-controls enabled state for agent's attributes
            _go.agentPortSpinBox.setEnabled(isUAFEnabled && _go.agentPortCheckBox.isSelected());
            _go.byDefaultLabel.setEnabled(isUAFEnabled && _go.agentPortCheckBox.isSelected());

            // Called with the current UAF choice from init(), the UAF checkbox handler and the
            // restore button.
            _go.agentAttributesOperationsCheckBox.setEnabled(isUAFEnabled);
        }

        ////////////////////////////////
        // Interface: ActionListener
        ////////////////////////////////
        public void actionPerformed(ActionEvent e) {
            // enable apply button
            enableApplyButton(true);

            // Apply is enabled before dispatch, so every action on this page enables it, including
            // a delete-passwords question answered No.
            Object source = e.getSource();
            // Restore resets the controls to defaults but saves nothing; the values persist only
            // through deploy(). Setting a checkbox in code fires no ActionEvent, so dependent
            // enable states are set explicitly, ending with setUAFSubOptionsEnabled(true), which
            // leaves the unchecked check-server and agent-port spinners disabled.
            if (source == _go.restoreButton) {
                _go.alwaysDisplayCheckBox.setSelected(false);
                _go.showWarningCheckBox.setSelected(false);
                _go.loginTimeoutCheckBox.setSelected(true);
                _go.loginTimeoutSpinBox.setEnabled(true);
                
                _go.rememberPasswordCheckBox.setSelected(true);
                _go.restoreFolderCheckBox.setSelected(true);
                _go.showToolbarButtonTextCheckBox.setSelected(true);
                _go.useUAFCheckBox.setSelected(true);
                _go.checkServerCheckBox.setSelected(false);

                _go.loginTimeoutSpinBox.setValue(30);
                _go.processFolderRefreshCheckBox.setSelected(true);        // by default: true;
                _go.processFolderRefreshSpinBox.setEnabled(true);          // by default: true;
                _go.processFolderRefreshSpinBox.setValue(10);              // default, 10 seconds.
                _go.checkServerSpinBox.setValue(30);
                _go.agentPortCheckBox.setSelected(false);
                _go.agentPortSpinBox.setValue(Integer.valueOf("9999"));

                _go.checkIOFencingCheckBox.setSelected(true);

                _go.checkVCSBasedDeviceCheckBox.setSelected(true);

                // initialize all the sub-controls under "Universal Agent" checkbox
                setUAFSubOptionsEnabled(true);
            } else if (source == _go.loginTimeoutCheckBox) {
                // Enabling a spinner also moves focus to it so the value can be typed at once.
                boolean isControlEnabled = _go.loginTimeoutCheckBox.isSelected();
                _go.loginTimeoutSpinBox.setEnabled(isControlEnabled);
                _go.loginTimeoutSecondsLabel.setEnabled(isControlEnabled);
                if (isControlEnabled) {
                    _go.loginTimeoutSpinBox.requestFocusInWindow();
                }
            } else if (source == _go.processFolderRefreshCheckBox) {
                boolean isControlEnabled = _go.processFolderRefreshCheckBox.isSelected();
                _go.processFolderRefreshSpinBox.setEnabled(isControlEnabled);
                _go.processFolderRefreshSecondsLabel.setEnabled(isControlEnabled);
                if (isControlEnabled) {
                    _go.processFolderRefreshSpinBox.requestFocusInWindow();
                }
            } else if (source == _go.useUAFCheckBox) {
                // Toggling UAF re-evaluates every sub-option through the shared helper rather than
                // per control.
                boolean isControlEnabled = _go.useUAFCheckBox.isSelected();
                setUAFSubOptionsEnabled(isControlEnabled);
            } else if (source == _go.checkServerCheckBox) {
                boolean isControlEnabled = _go.checkServerCheckBox.isSelected();
                _go.checkServerSpinBox.setEnabled(isControlEnabled);
                _go.minutesLabel.setEnabled(isControlEnabled);
                if (isControlEnabled) {
                    _go.checkServerSpinBox.requestFocusInWindow();
                }
            } else if (source == _go.agentPortCheckBox) {
                boolean isControlEnabled = _go.agentPortCheckBox.isSelected();
                _go.agentPortSpinBox.setEnabled(isControlEnabled);
                _go.byDefaultLabel.setEnabled(isControlEnabled);
                if (isControlEnabled) {
                    _go.agentPortSpinBox.requestFocusInWindow();
                }
            } else if (source == _go.checkIOFencingCheckBox) {
                // For the IO fencing and VCS boxes the only reaction beyond Apply is focus; their
                // values are read at deploy().
                if (_go.checkIOFencingCheckBox.isSelected()) {
                    _go.checkIOFencingCheckBox.requestFocusInWindow();
                }
            } else if (source == _go.checkVCSBasedDeviceCheckBox) {
                if (_go.checkVCSBasedDeviceCheckBox.isSelected()) {
                    _go.checkVCSBasedDeviceCheckBox.requestFocusInWindow();
                }
            } else if (source == _go.rememberServerCheckBox) {
                // Turning remember-server off disables the password checkbox without clearing its
                // selection, so deploy() still writes that selection.
                _go.rememberPasswordCheckBox.setEnabled(_go.rememberServerCheckBox.isSelected());
            } else if (source == _go.rememberPasswordCheckBox) {
                // Only informs the user; nothing is deleted here. The message shows only when
                // passwords were remembered at init and the box is now cleared, and
                // setRememberPassword() in deploy() applies the choice.
                if (_initRememberPassword && !_go.rememberPasswordCheckBox.isSelected()) {
                    Support.showInfo(null, getClass(), getJDialog(), ASEUtils.getString("MSG_REMEMBERED_PASSWORD_DELETE") );
                }
            } else if (source == _go.deletePasswordsButton) {
                // delete remembered passwords.
                int rc = Support.showQuestionYesNo(getJDialog(), ASEUtils.getString("MSG_DELETE_PASSWORD") );
                // Any answer other than Yes leaves every password untouched.
                if (rc != JOptionPane.YES_OPTION) return;

                // step 1: delete passwords of existing server containers
                Iterator serverIter = Support.getTopBO().getServersIterator();
                // Runs immediately on Yes, not at deploy, walking every server container from the
                // top business object before removing the saved passwords.
                while (serverIter.hasNext()) {
                    ServerSO serverSO = (ServerSO)serverIter.next();

                    // only containers without a connection get their password replaced
                    if (serverSO.getConnection() == null) {
                        // Containers that hold a live connection keep their password; only
                        // disconnected ones get the password string replaced.
                        serverSO.getConnectionInfo().setPassword("enternewpassword");
                    }
                }

                // step 2: remove saved passwords.
                ServerGroupSO.removeExistingPasswords();
            }
        }

        ////////////////////////////////////
        // Interface: ASASpinBoxChangeListener
        ////////////////////////////////////
        public void valueChanged(ASASpinBoxChangeEvent evt) {
            // enable apply button
            enableApplyButton(true);
        }

        /**
         * deploy modified content.
         * Return false to prevent page from deploying change.
         */
        public boolean deploy() {
            // Writes every setting from the controls; only the refresh interval, check interval
            // and agent port are conditional on a change. It always returns true, so it never
            // blocks deployment.
            ProfileHelper.setPreference("Setting.Default", String.valueOf(_go.alwaysDisplayCheckBox.isSelected()));
            ProfileHelper.setPreference("Setting.ShowWarning", String.valueOf(_go.showWarningCheckBox.isSelected()));

            // save "idle login alive time" related settings
            Settings.setEnableLoginTimeout(_go.loginTimeoutCheckBox.isSelected());
            Settings.setLoginTimeout(_go.loginTimeoutSpinBox.getValue());

            // save process folder refresh related related settings
            int intRefresh = getProcessFolderRefreshInt();
            // For example, init 10 with the spinner still at 10 writes nothing, while unchecking
            // the box gives 0 and writes "0".
            if (_initProcessFolderRefreshInt != intRefresh) {
                ProfileHelper.setPreference("Setting.ProcessFolderRefresh", String.valueOf(intRefresh));
            }

            // save UAF related settings
            boolean UAFEnabled = _go.useUAFCheckBox.isSelected();
            // The UAF choice is written on every deploy, unlike the intervals that depend on it.
            ProfileHelper.setPreference("Setting.UseUAF", String.valueOf(UAFEnabled));

            // save "check server" related settings
            int intCheck = getCheckServerInt();
            // The interval is written and pushed to every server container when UAF was toggled or
            // the interval changed. getCheckServerInt() ignores the UAF checkbox, so turning UAF
            // off still writes the interval the check-server box shows.
            if ( (_initUseUAF != UAFEnabled) ||
                  (_initCheckServerInt != intCheck) ) {
                // check server status
                ProfileHelper.setPreference("Setting.CheckServer", String.valueOf(intCheck));

                // reset server status check interval value for all server container
                Support.getTopBO().resetServerStatusCheck(intCheck);
            }

            // save agent port number
            int newAgentPortNumber = getAgentPortNumber();
            // On a UAF toggle or port change the port is saved under the ASEDatabaseSource
            // preference, made permanent, and then set as the server containers' default; an
            // unchecked box stores "0".
            if ( (_initUseUAF != UAFEnabled) ||
                   (_initAgentPortNumber != newAgentPortNumber) ) {
                String strAgentPortNumber = String.valueOf(newAgentPortNumber);
                Preferences.save("ASEDatabaseSource", "UAFPortNumber", strAgentPortNumber);
                Preferences.makePermanent();

                // update the default agent port used by the server containers
                ServerSO.setDefaultAgentPort(strAgentPortNumber);
            }

            // save "check IO fencing during failover" related settings
            ProfileHelper.setPreference("Setting.CheckIOFencing", String.valueOf(_go.checkIOFencingCheckBox.isSelected()));

            // save "check VCS based devices for disk reservation" related settings
            ProfileHelper.setPreference("Setting.CheckVCS", String.valueOf(_go.checkVCSBasedDeviceCheckBox.isSelected()));

            // save "remember server" related settings
            ProfileHelper.setBooleanPreference("Setting.RememberServer", _go.rememberServerCheckBox.isSelected());

            // Stores the checkbox state even when the control is disabled or hidden.
            ProfileHelper.setRememberPassword( _go.rememberPasswordCheckBox.isSelected() );
            
            // Written from the checkbox even when UAF is hidden and initUAF() never loaded it.
            ProfileHelper.setPreference("Setting.ShowAttributesOperations", String.valueOf(_go.agentAttributesOperationsCheckBox.isSelected()));

            // save "Remember path" related settings
            ProfileHelper.setRememberPath(_go.restoreFolderCheckBox.isSelected());
            // Both restart-related options are stored through dedicated ProfileHelper setters
            // rather than preference keys.
            ProfileHelper.setShowToolbarButtonText(_go.showToolbarButtonTextCheckBox.isSelected());

            return true;
        }

        /**
         * The null guard makes repeat calls do nothing; listeners are removed while _go is still
         * set, since removeAllListeners() dereferences it.
         */
        public void releaseResources() {
            if (_go != null) {
                removeAllListeners();
            
                _go.releaseResources();
                _go = null;
                super.releaseResources();
            }
        }
    }
}
