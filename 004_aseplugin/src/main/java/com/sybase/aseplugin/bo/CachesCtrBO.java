package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.wiz.CacheWizard;
import com.sybase.aseplugin.go.ASEToolBarButton;
import com.sybase.aseplugin.so.ASEBaseItemSO;
import com.sybase.aseplugin.so.CacheSO;
import com.sybase.aseplugin.so.CachesCtrSO;

import java.util.Enumeration;

import javax.swing.JFrame;

/**
 * Represents Caches container.
 *
 */
public class CachesCtrBO extends ASEBaseContainer2
{
    /**
     * Caches container scope: SMP caches, or global or local caches
     * in a cluster environment.
     */
    private int _cacheCtrScope = CacheSO.CACHE_SCOPE_SMP;

    /* Column numbers for list heading */
    private final int COL_NAME = 0;
    private final int COL_STATUS = 1;
    private final int COL_RUNNING_SIZE = 2;
    private final int COL_CONFIGURATED_SIZE = 3;

    /**
     * Creates a Caches container.
     *
     * @param parent parent server BO.
     */
    public CachesCtrBO(ServerBO parent)
    {
        // The scope field stays SMP here, and CachesCtrSO is given no scope, so it keeps whatever
        // default it has.
        super(ASEUtils.getString("DNAME_CACHES"), parent);
  	setCtrSO(new CachesCtrSO(getConnection()));
    }

    /**
     * Creates a Caches container with name.
     * Used for creating caches of cluster environment for LOCAL and GLOBAL instance cahces container.
     *
     * @param containerName Display Name of caches container: Global Caches, Local Caches
     * @param parent        parent server BO.
     */
    public CachesCtrBO(String containerName, ServerBO parent)
    {
        // Scope is found by matching the display name against the localized global and local
        // names. Any other name keeps SMP scope, so callers must pass exactly those strings.
        super(containerName, parent);
        
        // Find caches container scope in cluster environment
	if (containerName.equals(ASEUtils.getString("DNAME_CACHES_GLOBAL")))
	{
            _cacheCtrScope = CacheSO.CACHE_SCOPE_SDC_GLOBAL;
	}
        else if (containerName.equals(ASEUtils.getString("DNAME_CACHES_LOCAL")))
        {
            _cacheCtrScope = CacheSO.CACHE_SCOPE_SDC_LOCAL;
        }
        
        // The scope is set on the SO before the SO is installed as this container's SO.
        CachesCtrSO ctrSO = new CachesCtrSO(getConnection());
        ctrSO.setCacheScope(_cacheCtrScope);
        setCtrSO(ctrSO);
    }

    /**
     * Override from ASEBaseContainer2, to get headings.
     * This method tells what information to display on list view.
     *
     * @return Headings information as ASEBaseHeader[]
     */
    public ASEBaseHeader[] getHeadings()
    {
        // The second argument of each header is its column index from the COL_ constants. The two
        // size columns also pass their header type.
        ASEBaseHeader[] headings =
        {
            new ASEBaseHeader(ASEUtils.getString("DISP_NAME_TEXT"), COL_NAME, 170),
            new ASEBaseHeader(ASEUtils.getString("DISP_STATUS_TEXT"), COL_STATUS, 80),
            new ASEBaseHeader(ASEUtils.getString("DISP_RUNNING_SIZE_MB_TEXT"), COL_RUNNING_SIZE, 80, ASEBaseHeader.NUMBER),
            new ASEBaseHeader(ASEUtils.getString("DISP_CONFIGURATED_SIZE_MB_TEXT"), COL_CONFIGURATED_SIZE, 80, ASEBaseHeader.NUMBER)
        };
        return headings;
    }

    /**
     * Implements abstract method in ASEBaseContainer2.
     */
    public ASEBaseItem2 getItemBO(ASEBaseItemSO itemSO)
    {
        // The cast assumes every item SO in this container is a CacheSO; any other type throws
        // ClassCastException.
        return new CacheBO((CacheSO)itemSO, this);
    }

    /**
     * Returns an array of ASEMenuItem objects which is used to create
     * items to display them in a menu, allowing user to create a new
     * cache on this container.
     *
     * @return An array of ASEMenuItem objects.
     */
    public ASEMenuItem[] getCreationMenuItems()
    {
	// The same text choice is made in getCreationButtons; keep the two in step.
	String displayName  = ASEUtils.getString("MSG_CACHE_TYPE");
	String description  = ASEUtils.getString("CREATION_HINT_NEW_CACHE");
	// If parent is a cluster instance, use the local cache texts
	if (getParent() instanceof SDCInstanceBO)
	{
	    displayName = ASEUtils.getString("MSG_CACHE_TYPE_SDC_LOCAL");
	    description = ASEUtils.getString("CREATION_HINT_NEW_CACHE_SDC_LOCAL");
	}

        // Command id 3061 must match the value tested in onCommand, or choosing this item does
        // nothing.
        ASEMenuItem menuItems[] =
        {
            new ASEMenuItem(3061,
                displayName,
                description,
                Support.getMnemonic("CREATION_MNEM_NEW_CACHE"),
                CacheBO.CACHE_ICON),
        };

        return menuItems;
    }

    /**
     * Returns an array of ASEToolBarButton objects which is used to create
     * buttons, allowing user to create a new cache on this container.
     *
     * @return An array of ASEToolBarButton objects.
     */
    public ASEToolBarButton[] getCreationButtons()
    {
	String displayName  = ASEUtils.getString("MSG_CACHE_TYPE");
	String description  = ASEUtils.getString("CREATION_HINT_NEW_CACHE");

	// If parent is a cluster instance, use the local cache texts
	if (getParent() instanceof SDCInstanceBO)
	{
	    displayName = ASEUtils.getString("MSG_CACHE_TYPE_SDC_LOCAL");
	    description = ASEUtils.getString("CREATION_HINT_NEW_CACHE_SDC_LOCAL");
	}

        // Uses the same command id 3061 as the menu item, so both lead to the same branch in
        // onCommand.
        ASEToolBarButton buttons[] =
        {
            new ASEToolBarButton(3061,
                CacheBO.NEW_CACHE_ICON,
                displayName,
                description),
        };      

        return buttons;
    }

    /**
     * Listens to menu events.
     * Overridden from ASEBaseItem2.
     *
     * @param f parent JFrame.
     * @param type An integer indicating the command.
     * @param selectedItems An enumeration object contains all selected ASEBaseItem2 objects.
     * @param columnIndex An integer indicating which column on the list view got clicked
     */
    public void onCommand(JFrame f, int type, Enumeration selectedItems, int columnIndex)
    {
        // Only 3061 is handled. Other commands are dropped here and not passed to the super class.
        if (type == 3061)
        {
            CacheSO cacheSO = new CacheSO(this.getConnection());
            String dialogTitle = null;

	    // cluster environment
            if (cacheSO.getConnection().isCluster())
            {
                // In a cluster, the new cache's scope depends on the parent type, not on
                // _cacheCtrScope. Any container not under an SDCInstanceBO creates global caches.
                if (this.getParent() instanceof SDCInstanceBO)  // local caches container
                {
                    dialogTitle = ASEUtils.getString("MSG_ADD_CACHE_LOCAL");
                    cacheSO.setCacheScope(CacheSO.CACHE_SCOPE_SDC_LOCAL);
                }
                else    // global caches container
                {
                    dialogTitle = ASEUtils.getString("MSG_ADD_CACHE_GLOBAL");
		    cacheSO.setCacheScope(CacheSO.CACHE_SCOPE_SDC_GLOBAL);
                }
            }
            else
            {
                dialogTitle = ASEUtils.getString("MSG_ADD_CACHE");
                // Without a cluster connection the wizard always creates an SMP cache, whatever
                // this container's scope.
                cacheSO.setCacheScope(CacheSO.CACHE_SCOPE_SMP);
            }

            ASEBaseDialog2.showDialog(f, new CacheWizard(cacheSO, this, dialogTitle));
        }
    }
}
