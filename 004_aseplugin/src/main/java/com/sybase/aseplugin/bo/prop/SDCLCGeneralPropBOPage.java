package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.prop.SDCLCGeneralPropGOPage;
import com.sybase.aseplugin.so.SDCLogicalClusterSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

/**
 * General settings page for one logical cluster. Each control sets a change flag, so deploy writes
 * only the settings the user touched, not every field on the page.
 */
class SDCLCGeneralPropBOPage extends ASEBasePropertiesPage2 implements ActionListener {
    /**
     * Field initializers run after the super constructor returns, so the panel created in the
     * constructor call has already been handed to the base class when getJPanel() is read here.
     */
    private SDCLCGeneralPropGOPage _go = (SDCLCGeneralPropGOPage) getJPanel();
    private SDCLogicalClusterSO _lcSO;

    private boolean _systemViewChanged;
    private boolean _startupModeChanged;

    private boolean _failoverChanged;
    private boolean _downRoutingModeChanged;

    private boolean _loginDistributionModeChanged;

    public SDCLCGeneralPropBOPage(SDCLogicalClusterProperties props) {
        super(props, new SDCLCGeneralPropGOPage(), ASEUtils.getString("MSG_GENERAL"));
        _go.systemViewInstanceRadioButton.addActionListener(this);
        _go.systemViewClusterRadioButton.addActionListener(this);

        _go.startupAutomaticCheckBox.addActionListener(this);

        _go.failoverModeComboBox.addActionListener(this);
        _go.failToAnyCheckBox.addActionListener(this);

        _go.downRoutingModeComboBox.addActionListener(this);

        _go.loginDistributionModeComboBox.addActionListener(this);

        _go.roleSystemCheckBox.addActionListener(this);
        _go.roleOpenCheckBox.addActionListener(this);
        // The system role can never be changed from this page, and deploy never writes it.
        _go.roleSystemCheckBox.setEnabled(false);

        _lcSO = (SDCLogicalClusterSO) getSO();
    }

    public String getHelpID() {
        return "HELP_LOGICAL_CLUSTER_PROP_GENERAL_1501CE";
    }

    public void init() throws SQLException {
        // update the GO page with the values retrieved by the server-object

        // get systemview and set the corresponding radio-button
        if (_lcSO.getSystemView().equals("instance")) {
            // Any value other than "instance" selects the cluster view. A null system view throws
            // here, because equals is called on the returned value.
            _go.systemViewInstanceRadioButton.setSelected(true);
        } else {
            _go.systemViewClusterRadioButton.setSelected(true);
        }

        // get startup mode and set the checkbox
        if (_lcSO.getStartupMode().equals("automatic")) {
            _go.startupAutomaticCheckBox.setSelected(true);
        }

        // failover-mode combo-box
        _go.failoverModeComboBox.clear();
        // The list is cleared first so a repeated init does not duplicate items. Items must exist
        // before setSelectedItem can match the stored value.
        _go.failoverModeComboBox.addItem("instance");
        _go.failoverModeComboBox.addItem("group");
        // get failover type and set it in the combo-box
        String failoverType = _lcSO.getFailoverType();
        _go.failoverModeComboBox.setSelectedItem(failoverType);
        // get the value for FailToAny checkbox
        _go.failToAnyCheckBox.setSelected(_lcSO.isFailToAny());

        // get down-routing and set the combobox
        _go.downRoutingModeComboBox.clear();
        _go.downRoutingModeComboBox.addItem("system");
        _go.downRoutingModeComboBox.addItem("open");
        _go.downRoutingModeComboBox.addItem("disconnect");
        // set item on get down-routing
        String downRoutingMode = _lcSO.getDownRoutingMode();
        _go.downRoutingModeComboBox.setSelectedItem(downRoutingMode);

        // get the login-distribution mode and set the combo-box
        _go.loginDistributionModeComboBox.clear();
        _go.loginDistributionModeComboBox.addItem("affinity");
        _go.loginDistributionModeComboBox.addItem("round-robin");
        // set item on get login-distribution
        String loginDistributionMode = _lcSO.getLoginDistributionMode();
        _go.loginDistributionModeComboBox.setSelectedItem(loginDistributionMode);

        // get the roles and set the checkboxes for system and open 
        String roles = _lcSO.getRoles();
        // roles == null indicates that no roles are set --> neither 'system' nor 'open'
        if (roles == null) {
            _go.roleSystemCheckBox.setSelected(false);
            _go.roleOpenCheckBox.setSelected(false);
        } else {
            // This is a substring test, so "system" anywhere in the roles string counts. A
            // system-role cluster gets all of its editable settings locked.
            if (roles.indexOf("system") > -1) {
                _go.roleSystemCheckBox.setSelected(true);
                _go.startupAutomaticCheckBox.setEnabled(false);
                _go.failoverModeComboBox.setEnabled(false);
                _go.failToAnyCheckBox.setEnabled(false);
                _go.downRoutingModeComboBox.setEnabled(false);
                _go.loginDistributionModeComboBox.setEnabled(false);
            }
            if (roles.indexOf("open") > -1) {
                _go.roleOpenCheckBox.setSelected(true);
                // The open role cannot be removed once set, so the checkbox is locked after it is
                // found.
                _go.roleOpenCheckBox.setEnabled(false);
            }
        }
        // DO NOT show the preview-button
        _go.setDisplayPreviewButton(false);
    }

    public boolean deploy() throws SQLException {
        // store on deploy

        // system-view
        if (_systemViewChanged) {
            if (_go.systemViewClusterRadioButton.isSelected()) {
                _lcSO.setSystemView("cluster");
            } else {
                _lcSO.setSystemView("instance");
            }
        }
        // start-up-mode
        if (_startupModeChanged) {
            if (_go.startupAutomaticCheckBox.isSelected()) {
                _lcSO.setStartupMode("automatic");
            } else {
                _lcSO.setStartupMode("manual");
            }
        }
        // failover-mode
        if (_failoverChanged) {
            String selected = _go.failoverModeComboBox.getSelectedString();
            // Failover mode and fail-to-any are written in one call, so a change to either control
            // sends both values.
            _lcSO.setFailoverMode(selected, _go.failToAnyCheckBox.isSelected());
        }
        // down-routing-mode
        if (_downRoutingModeChanged) {
            String selected = _go.downRoutingModeComboBox.getSelectedString();
            _lcSO.setDownRoutingMode(selected);
        }

        // loging-distribution-mode
        if (_loginDistributionModeChanged) {
            String selected = _go.loginDistributionModeComboBox.getSelectedString();
            _lcSO.setLoginDistributionMode(selected);
        }

        // checkbox for role open
        // an open role can not be removed, so it is set and the disabled again
        if (_go.roleOpenCheckBox.isSelected()) {
            _lcSO.setRoleOpen();
            _go.roleOpenCheckBox.setEnabled(false);
        }
        return true;
    }

    /**
     * Role checkboxes match no branch, so they set no flag, but they still reach the Apply
     * enabling below.
     */
    public void actionPerformed(ActionEvent e) {
        // checkboxes for 'system' and 'open' do not change the data here
        //
        Object o = e.getSource();
        // system-view                
        if (o == _go.systemViewClusterRadioButton || o == _go.systemViewInstanceRadioButton) {
            _systemViewChanged = true;
        } else if (o == _go.startupAutomaticCheckBox) {
            _startupModeChanged = true;
        } else if (o == _go.failoverModeComboBox) {
            _failoverChanged = true;
        } else if (o == _go.failToAnyCheckBox) {
            _failoverChanged = true;
        } else if (o == _go.downRoutingModeComboBox) {
            _downRoutingModeChanged = true;
        } else if (o == _go.loginDistributionModeComboBox) {
            _loginDistributionModeChanged = true;
        }
        // Apply is enabled for every source, including the role checkboxes.
        enableApplyButton(true);
    }

}
