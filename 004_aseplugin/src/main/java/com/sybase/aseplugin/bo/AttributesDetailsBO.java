/*
 * Holds the details list of agent attributes for a server node in four columns: name, access,
 * description and type. populate fetches the attributes through the server's MBean and adds one
 * AttributeBO per entry.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.so.AttributeSO;
import com.sybase.aseplugin.so.ServerSO;

import java.util.List;

public class AttributesDetailsBO
    extends ASEBaseDetailsContainer
{

    public AttributesDetailsBO(ServerBO parent)
    {
        super(ASEUtils.getString("DNAME_AGENT_ATTRIBUTES"), parent);
    }

    public ASEBaseHeader[] getHeadings()
    {
        // Arguments are the localized label, the column index and the width; the widths are 170,
        // 80, 280 and 170.
        ASEBaseHeader col1 = 
            new ASEBaseHeader(ASEUtils.getString("DISP_NAME_TEXT"), 0, 170);
        ASEBaseHeader col2 = 
            new ASEBaseHeader(ASEUtils.getString("DISP_ACCESS_TEXT"), 1, 80);
        ASEBaseHeader col3 = 
            new ASEBaseHeader(ASEUtils.getString("DISP_DESC_TEXT"), 2, 280);
        ASEBaseHeader col4 = 
            new ASEBaseHeader(ASEUtils.getString("DISP_TYPE_TEXT"), 3, 170);
        
        return new ASEBaseHeader[] {col1, col2, col3, col4};
    }

    void populate()
    {
        // Returns at once when the container is already open, so calling this again does not
        // reload the list.
        if (isOpened()) {
            return;
        }
    
        // Items are cleared first so a reload does not append duplicates.
        clearItems();
    
        ServerSO serverSO = (ServerSO)((ServerBO)getParent()).getSO();
        try {
            List<AttributeSO> attrs = 
                    (List<AttributeSO>) serverSO.getMBean().open(1, null);

            for(AttributeSO attr: attrs){
                addItem(new AttributeBO(this, attr));
            }
        } catch (Exception exc) {

        }
    }

}
