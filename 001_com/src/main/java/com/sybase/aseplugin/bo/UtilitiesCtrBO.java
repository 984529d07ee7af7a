/*
 * Supplies the list of utilities and dispatches their commands. getItems decides which entries
 * exist from the platform and from what the provider reports, and wraps each entry in a UtilItemBO
 * that carries one of the command ids below. When an item without an SO is chosen, its id comes
 * back to onCommand, which hands it to the provider.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.WebServicesConfigurationSO;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class UtilitiesCtrBO extends ASEBaseContainer2 {
    /**
     * These are the command ids carried by each UtilItemBO; onCommand switches on them.
     */
    public static final int CONFIG = 3001;
    public static final int JISQL = 3002;
    public static final int DSEDIT = 3003;
    public static final int SQL_ADV = 3004;
    public static final int WS_CONFIG = 3005;

    /**
     * These column indexes are shared with UtilItemBO.getDisplayName, which returns the name for 1
     * and the description for 2.
     */
    static final int COL_NAME = 1;
    static final int COL_DESC = 2;

    /**
     * Constructor
     * 
     * @param parent the parent TopBO
     */
    public UtilitiesCtrBO(TopBO parent) {
        super(MessageText.getString("DNAME_UTILITIES"), parent);
        setSortBeginIndex(0);
    } 

    /**
     * Get the headers.
     * 
     * @return       The headings value
     */
    public com.sybase.aseplugin.bo.ASEBaseHeader[] getHeadings() {

        ASEBaseHeader[] headers = new ASEBaseHeader[2];
        headers[0] = new ASEBaseHeader(
                MessageText.getString("DISP_NAME_TEXT"), COL_NAME,
                170);
        headers[1] = new ASEBaseHeader(
                MessageText.getString("DISP_DESC_TEXT"), COL_DESC,
                400);
        return headers;
    } 


    public void onCommand(JFrame owner, int id, Enumeration selections, int type) {
    	// CONFIG, DSEDIT and SQL_ADV share one provider call that takes the id, and JISQL has its
    	// own call. WS_CONFIG and any other id do nothing here, because the web-services item
    	// opens its wizard in UtilItemBO.
    	switch(id) {
        case UtilitiesCtrBO.CONFIG:
        case UtilitiesCtrBO.DSEDIT:
        case UtilitiesCtrBO.SQL_ADV:
            Support.getProvider().openUtil(id);
            break;
        case UtilitiesCtrBO.JISQL:
        	Support.getProvider().openJISQL();
        	break;
        }
    }

    public Vector getItems(int attrSet) {
        Vector itemsHolder = new Vector();
        // For example, on Mac OS X with a provider that has only JISQL, the list is the JISQL item
        // followed by the web-services item; the server-config and directory-service entries are
        // never offered there.
        if(!ASEUtils.OS_MAC_OS_X) { 			
            if (Support.getProvider().hasServerConfig()) {
                itemsHolder.addElement(new UtilItemBO(this, CONFIG,
                        ICON_UTILITY, MessageText.getString("MSG_SYCONFIG"), MessageText.getString("MSG_SYCONFIG_DETAIL")));
            }
            if (Support.getProvider().hasDirectoryServiceEditor())
            itemsHolder.addElement(new UtilItemBO(this, DSEDIT,
                    ICON_UTILITY, MessageText.getString("MSG_DSEDIT"), MessageText.getString("MSG_DSEDIT_DETAIL")));
        } 
        if (Support.getProvider().hasJISQL())
        itemsHolder.addElement(new UtilItemBO(this, JISQL, ICON_UTILITY,
                MessageText.getString("MSG_JISQL"), MessageText.getString("MSG_JISQL_DETAIL")));
        if (Support.getProvider().hasSqlAdv())
            itemsHolder.addElement(new UtilItemBO(this, SQL_ADV, ICON_UTILITY,
                    MessageText.getString("MSG_SQL_ADV"), MessageText.getString("MSG_SQL_ADV_DETAIL")));
        // The web-services entry is added on every platform and is the only one built with an SO.
        // That SO makes UtilItemBO open the configuration wizard instead of calling onCommand.
        WebServicesConfigurationSO so = new WebServicesConfigurationSO('U');
        itemsHolder.addElement(new UtilItemBO(so, this, WS_CONFIG, ICON_UTILITY,
                MessageText.getString("MSG_WS_CONFIG"), MessageText.getString("MSG_WS_CONFIG_DETAIL")));
        return itemsHolder;
    }

    private static final ImageIcon ICON_UTILITY = new ImageIcon(ASEImages.getUtilityImage());
}
