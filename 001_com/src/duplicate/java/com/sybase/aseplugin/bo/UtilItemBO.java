/*
 * Represents one row of the utilities list: a name and description shown in two columns, a command
 * id and, for the web-services entry, an SO. It never opens an add wizard. Choosing it either
 * shows a web-services configuration wizard built from its SO or hands the selected item's command
 * id back to UtilitiesCtrBO.onCommand.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.bo.wiz.WebServicesConfigurationWizard;
import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.aseplugin.so.WebServicesConfigurationSO;

import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.JFrame;

class UtilItemBO extends AddWizTemplateBO2 {
    public UtilItemBO(UtilitiesCtrBO parent, int cmdId, Icon image, String name, String desc) {
        // This form takes no SO, so onCommand on such an item always delegates to the parent
        // container.
        this(null, parent, cmdId, image, name, desc);
    }
    public UtilItemBO(SOItemInterface so, UtilitiesCtrBO parent, int cmdId, Icon image, String name, String desc) {
        super(so, parent, name, image);
        _cmdId = cmdId;
        _name = name;
        _description = desc;
        _so = so;
    }

    /* Utility items have no wizard */
    public com.sybase.aseplugin.bo.wiz.ASEBaseWizardDialog2 getWizardDialog() {
        return null;
    }

    public final int getCmdId() {
        return _cmdId;
    }

    /**
     * Only UtilitiesCtrBO.COL_NAME (1) and COL_DESC (2) yield text; any other column index gets an
     * empty string.
     */
    public String getDisplayName(int index) {
        switch(index) {
        case UtilitiesCtrBO.COL_NAME:
            return _name;
        case UtilitiesCtrBO.COL_DESC:
            return _description;
        }
        return "";
    }

    public void onCommand(JFrame owner, int id, Enumeration selections, int type) {
        while(selections.hasMoreElements()) {
            UtilItemBO item = (UtilItemBO) selections.nextElement();
            UtilitiesCtrBO parent = (UtilitiesCtrBO) getParent();
            // The branch depends on this item's SO, not the selected item's. In
            // UtilitiesCtrBO.getItems only the web-services item is given an SO, which is why the
            // cast to WebServicesConfigurationSO holds there.
            if(_so != null) {
                // need custom dialog
                WebServicesConfigurationSO configSO = (WebServicesConfigurationSO)_so;
                WebServicesConfigurationWizard configDialog = new WebServicesConfigurationWizard(configSO, getParent());
                ASEBaseDialog2.showDialog(owner,configDialog);
            }
            else
                parent.onCommand(owner, item.getCmdId(), selections, type);
        }
    }

    public int getEnabledViewerToolBarButtons(Enumeration e) {
        return 0;
    }
    
    private int _cmdId;
    private String _name;
    private String _description;
    private SOItemInterface _so;
}
