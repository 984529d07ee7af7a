package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.dlg.LoadProfileSelectionDialog;
import com.sybase.aseplugin.go.prop.SDCLCLoadProfilePropGOPage;
import com.sybase.aseplugin.so.LoadProfileSO;
import com.sybase.aseplugin.so.LoadProfilesCtrSO;
import com.sybase.aseplugin.so.SDCLogicalClusterSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Load profile page. A newly chosen profile is kept only as a name in _tempLPName until deploy
 * writes it.
 */
class SDCLCLoadProfilePropBOPage extends ASEBasePropertiesPage2 implements ActionListener {
    private SDCLCLoadProfilePropGOPage _go = (SDCLCLoadProfilePropGOPage) getJPanel();
    private SDCLogicalClusterSO _lcSO = (SDCLogicalClusterSO) getSO();
    private LoadProfileSO _lpSO;
    private String _tempLPName;
    private LoadProfileSO _newLPSO;

    public SDCLCLoadProfilePropBOPage(SDCLogicalClusterProperties props) {
        super(props, new SDCLCLoadProfilePropGOPage(), ASEUtils.getString("DISP_SDC_LOAD_PROFILE"));
    }

    public String getHelpID() {
        return "HELP_LOGICAL_CLUSTER_LOAD_PROFILE_1501CE";
    }

    public void init() throws SQLException {
        // retrieve the load profile
        _lpSO = _lcSO.retrieveLoadProfile(_lcSO.getID());
        displayLoadProfile(_lpSO);
        // The pending name starts as the current profile, so deploy with no selection writes
        // nothing.
        _tempLPName = _lpSO.getLPName();

        // The listener is added in init, not in the constructor.
        _go.addActionListener(this);

        _go.setDisplayPreviewButton(false);
        _go.setDisplayScheduleButton(false);
    }

    public boolean deploy() throws SQLException {
        // Writing the same profile again fails on the server, so the write happens only when the
        // pending name differs from the cluster's current profile.
        if (!_tempLPName.equals(_lcSO.getLoadProfileName())) {
            // only update if it was not reset otherwise we get an SQLException saying that
            // the selected load profile is already used for the current logical cluster 
            _lcSO.updateLoadProfile(_tempLPName);
        }
        _lpSO = _newLPSO;
        return true;
    }

    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == _go.getChangeBtn()) {
            showLPSelectionDialog();
        }
    }

    public void showLPSelectionDialog() {
        LoadProfilesCtrSO lpCtrSO = new LoadProfilesCtrSO(((SDCLogicalClusterSO) getSO()).getConnection());
        Vector lpVector = null;
        try {
            // Open the container object to retrieve all the load profiles SO's from the db
            lpVector = (Vector) lpCtrSO.open(1, null);
        } catch (SQLException sqlE) {
            // When loading the profiles fails, the error is only logged and the selection dialog
            // is not shown.
            Support.addLogEntry(0, null, getClass(), "Error Code: " + sqlE.getErrorCode(), sqlE.getMessage());
            return;
        }
        String lcName = _lcSO.getName();
        // get the temp logical cluster instance SOs
        List tempSDCInstances = ((SDCLogicalClusterProperties) getParent()).getTempLCSO().getInstances();
        // display the sdc_load_profile selection dialog
        LoadProfileSelectionDialog.showDialog(((SDCLogicalClusterProperties) getParent()).getJDialog(), lcName, tempSDCInstances, _tempLPName, lpVector);
        // The selection is read from a static field of the dialog class after showDialog returns.
        String selectedProfileName = LoadProfileSelectionDialog.selectedProfileName;
        // selectedProfileName == "" indicates that no new load profile was selected.
        if (!selectedProfileName.equals("")) {
            _tempLPName = selectedProfileName;
            LoadProfileSO selectedLPSO = null;
            boolean done = false;
            // The search stops at the first profile whose name matches. selectedLPSO then holds
            // that match.
            for (Iterator iter = lpVector.iterator(); iter.hasNext() && !done;) {
                selectedLPSO = (LoadProfileSO) iter.next();
                if (selectedLPSO.getName().equals(_tempLPName)) {
                    done = true;
                }
            }
            // the selected load profile was not found
            if (!done) {
                return;
            }
            _newLPSO = selectedLPSO;
            // enable apply-button to save settings
            enableApplyButton(true);
            // do the preview of the selected load profile
            displayLoadProfile(_newLPSO);
        }
    }

    /**
     * Fills the GO fields from the given profile. The name shown comes from getName(), while init
     * takes the pending name from getLPName().
     */
    private void displayLoadProfile(LoadProfileSO lp) {

        _go.setLPName(lp.getName());
        _go.setLPType(lp.getLPType());
        _go.setMetricWeights(lp.getMetricWeights());

        _go.setMinLoadScore(lp.getMinLoadScore());
        _go.setLoginRedir(lp.getLoginRedirection());
        _go.setDynMigr(lp.getDynamicMigration());
    }

}
