/*
 * Represents the container node for resource limits under a server, backed by a container state
 * object bound to the server's connection. Each state object from that container is wrapped as a
 * ResourceLimitBO through getItemBO. Command id 3083 is shared by the creation menu item, the
 * toolbar button and onCommand, which opens the creation wizard. All other commands go to the
 * parent class.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.wiz.ResourceLimitWizard;
import com.sybase.aseplugin.go.ASEToolBarButton;
import com.sybase.aseplugin.so.ASEBaseItemSO;
import com.sybase.aseplugin.so.ResourceLimitSO;
import com.sybase.aseplugin.so.ResourceLimitsCtrSO;

import java.util.Enumeration;

import javax.swing.JFrame;

public class ResourceLimitsCtrBO extends ASEBaseContainer2
{
    public ResourceLimitsCtrBO(ServerBO serverBO)
    {
        super(ASEUtils.getString("DNAME_RESOURCELIMITS"), serverBO);
        setCtrSO(new ResourceLimitsCtrSO(getConnection()));
    }
    
    public ASEBaseHeader[] getHeadings()
    {
        int headerCount = 0;
        // The column index counts up from 0 to 7 in declaration order, so inserting or moving a
        // header renumbers every header after it. Only the limit value column is marked numeric.
        return new ASEBaseHeader[] {
                new ASEBaseHeader(ASEUtils.getString("DISP_NAME_TEXT"), headerCount++, 170),
                new ASEBaseHeader(ASEUtils.getString("MSG_APPLICATION_NAME"), headerCount++, 125),
                new ASEBaseHeader(ASEUtils.getString("MSG_TIMERANGE_NAME"), headerCount++, 125),
                new ASEBaseHeader(ASEUtils.getString("MSG_RESOURCELIMIT_LIMITTYPE"), headerCount++, 80),
                new ASEBaseHeader(ASEUtils.getString("MSG_RESOURCELIMIT_LIMITVALUE"), headerCount++, 50, ASEBaseHeader.NUMBER),
                new ASEBaseHeader(ASEUtils.getString("MSG_RESOURCELIMIT_ENFORCED"), headerCount++, 170),
                new ASEBaseHeader(ASEUtils.getString("MSG_RESOURCELIMIT_ACTION"), headerCount++, 170),
                new ASEBaseHeader(ASEUtils.getString("MSG_RESOURCELIMIT_SCOPE"), headerCount++, 170),
            };
    }
    /**
     * The container passes its item state objects here; each one must be a ResourceLimitSO or the
     * cast fails.
     */
    public ASEBaseItem2 getItemBO(ASEBaseItemSO so)
    {
        return new ResourceLimitBO(this, (ResourceLimitSO)so);        
    }
    public ASEMenuItem[] getCreationMenuItems()
    {
        String menuText = ASEUtils.getString("MSG_RESOURCELIMIT_TYPE");
        String hintText = ASEUtils.getString("CREATION_HINT_NEW_RESOURCELIMIT");
        ASEMenuItem item = new ASEMenuItem(3083, menuText, hintText, Support
                .getMnemonic("CREATION_MNEM_NEW_RESOURCELIMIT"), TimeRangeBO.TIMERANGE_ICON);
        return new ASEMenuItem[] { item };
    }
    public ASEToolBarButton[] getCreationButtons()
    {
        ASEToolBarButton button = new ASEToolBarButton(3083, ResourceLimitBO.NEW_RESOURCE_LIMIT_ICON,
                ASEUtils.getString("MSG_RESOURCELIMIT_TYPE"), ASEUtils
                .getString("CREATION_HINT_NEW_RESOURCELIMIT"));
        return new ASEToolBarButton[] { button };
    }
    public void onCommand(JFrame frame, int iCommand, Enumeration vcList, int iFlags)
    {
        // New resource limit command
        if(iCommand==3083)
        {
            // The wizard gets a new, empty state object on this node's connection, with this
            // container as parent.
            ResourceLimitSO so = new ResourceLimitSO(getConnection());
            ASEBaseDialog2.showDialog(frame, new ResourceLimitWizard(so, this));
        }
        else
        {
            // Commands other than 3083, such as properties or delete, are handled by the base
            // container.
            super.onCommand(frame, iCommand, vcList, iFlags);
        }
    }
}
