/*
 * Supplies the XP-specific parts of a server properties dialog by overriding hooks of
 * MonitorServerPropertiesBase: the server type given to the base constructor, the help topic, the
 * updating task title, the general page panel and the update step. The update step delegates to
 * updateServer on the XP storage object returned by getNewSO.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEBaseContainer2;
import com.sybase.aseplugin.bo.wiz.BackupServerWizardBase;
import com.sybase.aseplugin.go.prop.MonitorServerPropGOGeneralPage;
import com.sybase.aseplugin.go.prop.XPServerPropGOGeneralPage;
import com.sybase.aseplugin.so.BackupServerSOBase;
import com.sybase.aseplugin.so.XPServerSO;

import java.util.List;

public class XPServerProperties 
    extends MonitorServerPropertiesBase {

    public XPServerProperties(BackupServerSOBase serverSO, ASEBaseContainer2 detailsWindow) {
        // The server type constant is the only XP-specific argument; the storage object and
        // details window pass through unchanged.
        super(serverSO, detailsWindow, BackupServerWizardBase.SERVER_TYPE_XP);
    }
    /**
     * @return String
     */
    @Override
	String getPropertiesHelpID() {
        return "HELP_XP_SERVER_PROP_GENERAL_151"; //$NON-NLS-1$
    }
    /**
     * @return String
     */
    @Override
	String getUpdatingTitle() {
        // The title is a localized string looked up by key through ASEUtils.
        return ASEUtils.getString("AUXILIARY_SERVER_UPDATE_XP_TASK_TITLE"); //$NON-NLS-1$
    }



    /**
     * Updates the XP server through its storage object.
     */
    @Override
	void onUpdateServer(List requests, List sqls, List names) throws Exception {
        ((XPServerSO)getNewSO()).updateServer();
    }


    /**
     * 
     * @see com.sybase.aseplugin.bo.prop.MonitorServerPropertiesBase#getGOPage()
     */
    @Override
	MonitorServerPropGOGeneralPage getGOPage()
    {
        // A new XP general page panel is built on each call and returned as the monitor server
        // panel type the base expects.
        return new XPServerPropGOGeneralPage();
    }
}
