/*
 * Lists the server's engine groups under a ServerBO. getItems puts an add-group wizard template
 * first, then wraps each EngineGroupSO returned by an EngineGroupsCtrSO on the container's
 * connection in an EngineGroupBO. getHeadings supplies the name and engine-number columns, and
 * getCreationMenu builds the new-group menu once and caches it.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.EngineGroupSO;
import com.sybase.aseplugin.so.EngineGroupsCtrSO;
import com.sybase.central.DefaultSCMenu;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.Vector;

public class EngineGroupsCtrBO extends ASEBaseContainer2 {

    public EngineGroupsCtrBO(ServerBO serverBO) {
        super(MessageText.getString("DNAME_ENGINEGROUPS"), serverBO);
    }

    public ASEBaseHeader[] getHeadings() {
        ASEBaseHeader naHeader = new ASEBaseHeader(MessageText.getString("DISP_NAME_TEXT"), 0, 170);
        ASEBaseHeader unHeader = new ASEBaseHeader(MessageText.getString("DISP_ENGINE_NUMBER_TEXT"), 1, 80, 1);
        return new ASEBaseHeader[]{naHeader, unHeader};
    }

    public AddWizTemplateBO2 getWizTemplateBO() {
        EngineGroupSO so = new EngineGroupSO(getConnection());
        EngineGroupWizTemplateBO bo = new EngineGroupWizTemplateBO(so, this);
        return bo;
    }

    public Vector getItems(int mode) throws SQLException {
        EngineGroupsCtrSO engineGroupsCtrSO = new EngineGroupsCtrSO(getConnection());
        Vector retVal = new Vector();
        // There is no read-only check here, unlike the encryption key and foreign key containers,
        // so the template is added on every call.
        retVal.addElement(getWizTemplateBO());
        // open receives 1 whatever the mode is; each element must be an EngineGroupSO or the cast
        // throws ClassCastException.
        for (Iterator it = engineGroupsCtrSO.open(1).iterator(); it.hasNext();) {
            EngineGroupSO elem = (EngineGroupSO) it.next();
            retVal.addElement(new EngineGroupBO(elem, this));
        }
        return (retVal);
    }

    public SCMenu getCreationMenu() {
        // Built on the first call and then cached, so later calls return the same menu object.
        if (_creationMenu != null) {
            return _creationMenu;
        }
        _creationMenu = new DefaultSCMenu();

        String name = MessageText.getString("DISP_ENGINE_GROUP_TEXT");
        String hint = MessageText.getString("CREATION_HINT_NEW_ENGINE_GROUP");
        ASEMenuItem newItem = new ASEMenuItem(3060, name, hint,
                Support.getMnemonic("CREATION_MNEM_NEW_ENGINE_GROUP"),
                EngineGroupBO.ENGINE_GROUP_ICON);
        _creationMenu.addItem(newItem);
        return _creationMenu;
    }
}
