/*
 * Shows the cluster-name page for the upgrade wizard with the welcome text and platform panel
 * hidden. In init(), the name field is filled with the source server's server name and the
 * platform with that server's platform, and the inherited init() runs after that.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.so.ServerSO;

import java.sql.SQLException;

class UpgradeWizBOClusterNamePage extends SDCClusterWizBOClusterNamePage {
    
    public UpgradeWizBOClusterNamePage(final ASEBaseWizardDialog2 owner) {
        super(owner, ASEUtils.getString("UPGRADE_WIZ_NAME_PAGE_TITLE"), 
              ASEImages.getUpgradeWizardImage());
        _nameGO.welcomeMultiLineLabel.setVisible(false);
        _nameGO.nameIntroMultiLineLabel.setText(ASEUtils.getString("UPGRADE_WIZ_NAME_INTRO_TEXT"));
        _nameGO.setPlatformPanelVisible(false);
    }

    public void init() throws SQLException {
        ServerSO serverSO = ((UpgradeWizard)getParent()).getSourceSO();
        String name = serverSO.getConnection().getServerServerName();
        _nameGO.nameTextField.setText(name);
        
         /* default server platform is the one of the server being upgraded */
        _nameGO.setPlatformValue(serverSO.getPlatform());
        super.init();
    }
}
