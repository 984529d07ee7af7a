package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEBaseContainer2;
import com.sybase.aseplugin.bo.wiz.BackupServerWizardBase;
import com.sybase.aseplugin.go.prop.BackupServerPropGOConfigPage;
import com.sybase.aseplugin.go.prop.BackupServerPropGOGeneralPage2;
import com.sybase.aseplugin.go.prop.MonitorServerPropGOGeneralPage;
import com.sybase.aseplugin.so.BackupServerSO2;
import com.sybase.aseplugin.so.BackupServerSOBase;
import com.sybase.central.SCPageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

/**
 * Properties dialog for a backup server with a General page and a Configuration page that holds
 * the policy and the HA mode.
 */
public class BackupServerProperties2 extends MonitorServerPropertiesBase {

    /**
     * To hold a reference to the general page.
     */
    private MonitorServerPropGeneralPage _generalPage;

    /**
     * To hold a reference to the configuration page.
     */
    private BackupServerPropConfigurationPage _configPage;

    /**
     * Constructor.
     */
    public BackupServerProperties2(BackupServerSOBase so, ASEBaseContainer2 parent) {
        super(so, parent, BackupServerWizardBase.SERVER_TYPE_BACKUP);
    }

    /**
     * Both pages are kept in fields because updateNewSO reads _configPage and the configuration
     * page's deploy uses _generalPage. Both depend on getPages having run first.
     */
    public SCPageController[] getPages() {
        _generalPage = new MonitorServerPropGeneralPage(this);
        _configPage = new BackupServerPropConfigurationPage(this);
        return new SCPageController[] { _generalPage, _configPage };
    }

    /**
     * Also copies the backup server policy selected on the configuration page
     * (0 = dedicated, 1 = round robin).
     */
    protected void updateNewSO(ASAMultiList nodesTable) throws CloneNotSupportedException {
        // The base class builds the new SO from the nodes table first; the policy from the radio
        // buttons is then set on that copy.
        super.updateNewSO(nodesTable);
        ((BackupServerSO2) getNewSO()).setBackupServerPolicy((_configPage._go.dedicatedPolicyRadioButton.isSelected()) ? 0 : 1);

    }

    /**
     * Need to override the isChanged() to verify the changes done on the configuration page.
     */
    protected boolean isChanged() {
        // A change of policy alone must count as a change, or the general page would skip saving
        // it.
        return super.isChanged()
                || ((BackupServerSO2) getNewSO()).getBackupServerPolicy() != ((BackupServerSO2) getSO()).getBackupServerPolicy();

    }

    /**
     * Class that represents the configuration page of the Backup Server properties dialog.
     */
    class BackupServerPropConfigurationPage extends ASEBasePropertiesPage2 implements ActionListener {

        /**
         * The field initializer runs after super(...) returns, so it gets the panel created in the
         * constructor call.
         */
        BackupServerPropGOConfigPage _go = (BackupServerPropGOConfigPage) getJPanel();

        /**
         * Constructor.
         */
        public BackupServerPropConfigurationPage(BackupServerProperties2 parent) {
            super(parent,
                    new BackupServerPropGOConfigPage(),
                    ASEUtils.getString("BACKUP_SERVER_PROP_CONFIG_TITLE"));
        }

        /*
         * (non-Javadoc)
         * @see com.sybase.aseplugin.bo.prop.ASEBasePropertiesPage2#init()
         */
        public void init() throws Exception {
            final BackupServerSO2 so = (BackupServerSO2) getSO();
            // set the value of the properties
            _go.dedicatedPolicyRadioButton.setSelected(so.getBackupServerPolicy() == 0);
            // Policy values other than 0 or 1 leave both radio buttons unselected.
            _go.roundRobinPolicyRadioButton.setSelected(so.getBackupServerPolicy() == 1);
            _go.enableHACheckBox.setSelected(so.getHAMode());
            // hide/disable the "Preview" button
            _goPanel.getPreviewButton().setEnabled(false);
            _goPanel.getPreviewButton().setVisible(false);

            // add action listeners on all radio buttons and checkbox
            _go.dedicatedPolicyRadioButton.addActionListener(this);
            _go.roundRobinPolicyRadioButton.addActionListener(this);
            _go.enableHACheckBox.addActionListener(this);
        }

        /**
         * Enables the Apply button and keeps the Preview and Schedule buttons hidden and disabled.
         */
        private void enableApplyBtn(boolean enabled) {
            super.enableApplyButton(enabled);
            _goPanel.getPreviewButton().setEnabled(false);
            _goPanel.getScheduleButton().setEnabled(false);
            _goPanel.getPreviewButton().setVisible(false);
            _goPanel.getScheduleButton().setVisible(false);
        }

        /*
         * (non-Javadoc)
         * @see
         * java.awt.event.ActionListener#actionPerformed(java.awt.event.
         * ActionEvent)
         */
        public void actionPerformed(ActionEvent event) {
            if (event.getSource() == _go.roundRobinPolicyRadioButton
                    || event.getSource() == _go.dedicatedPolicyRadioButton
                    || event.getSource() == _go.enableHACheckBox) {

                // Any toggle enables Apply, even if it restores the saved value.
                enableApplyBtn(true);
            }
        }

        /*
         * (non-Javadoc)
         * @see com.sybase.aseplugin.bo.prop.ASEBasePropertiesPage2#deploy()
         */
        public boolean deploy() throws Exception {
            final BackupServerSO2 so = (BackupServerSO2) getSO();
            // HA mode is applied to the current SO right away, and only when the checkbox differs
            // from it. It does not go through the new SO.
            if (_go.enableHACheckBox.isSelected() != so.getHAMode()) {
                so.modifyHAMode(_go.enableHACheckBox.isSelected());
            }
            // set the newValue
            final int newValue =
                    (_go.roundRobinPolicyRadioButton.isSelected()) ? 1 : 0;

            if (so.getBackupServerPolicy() != newValue) {
                // mark the general page as modified so the policy change gets saved
                BackupServerProperties2.this._generalPage.setPageModified(true);
            }
            return true;
        }

        /*
         * (non-Javadoc)
         * @see com.sybase.aseplugin.bo.prop.ASEBasePropertiesPage2#getHelpID()
         */
        public String getHelpID() {
            return "HELP_MULTIPLE_BACKUP_SERVER_PROP_GLOBAL_CONFIGURATION_151";
        }

        /**
         * Implementation of releaseResources() to free resources.
         */
        public void releaseResources() {
            // The null check makes a second call do nothing, since _go is cleared at the end of
            // the first.
            if (_go != null) {
                _go.dedicatedPolicyRadioButton.removeActionListener(this);
                _go.roundRobinPolicyRadioButton.removeActionListener(this);
                _go.enableHACheckBox.removeActionListener(this);
                _go.releaseResources();
                _go = null;
                super.releaseResources();
            }
        }
    }

    /*
     * (non-Javadoc)
     * @see
     * com.sybase.aseplugin.bo.prop.MonitorServerPropertiesBase#getGOPage()
     */
    MonitorServerPropGOGeneralPage getGOPage() {
        // Supplies the backup-specific panel for the general page that the base class creates.
        return new BackupServerPropGOGeneralPage2();
    }

    /*
     * (non-Javadoc)
     * @see
     * com.sybase.aseplugin.bo.prop.MonitorServerPropertiesBase#getPropertiesHelpID()
     */
    String getPropertiesHelpID() {
        return "HELP_MULTIPLE_BACKUP_SERVER_PROP_GENERAL_151";
    }

    /*
     * (non-Javadoc)
     * @see
     * com.sybase.aseplugin.bo.prop.MonitorServerPropertiesBase#getUpdatingTitle()
     */
    String getUpdatingTitle() {
        return ASEUtils.getString("AUXILIARY_SERVER_UPDATE_BS_TASK_TITLE");
    }

    /*
     * (non-Javadoc)
     * @see
     * com.sybase.aseplugin.bo.prop.MonitorServerPropertiesBase#onUpdateServer(java.util.List,
     * java.util.List, java.util.List)
     */
    void onUpdateServer(List serverNames, List serverPortNumbers, List serverNodes)
            throws Exception {
        ((BackupServerSO2) getNewSO()).updateServer();
    }

}
