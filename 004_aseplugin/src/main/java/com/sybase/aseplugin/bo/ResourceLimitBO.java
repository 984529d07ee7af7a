package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.ResourceLimitProperties;
import com.sybase.aseplugin.so.ResourceLimitSO;
import com.sybase.central.SCMenu;

import javax.swing.ImageIcon;

/**
 * This class is the business object for resource limit. It controls the behaviors
 * and interaction for the resource limit.
 * 
 */
public class ResourceLimitBO extends ASEBaseItem2
{
    
    /**
     * These icons are loaded once per class and shared by every instance and by the container's
     * creation button.
     */
    public static final ImageIcon RESOURCE_LIMIT_ICON   = new ImageIcon(ASEImages.getResourceLimitSmallImage());
    public static final ImageIcon NEW_RESOURCE_LIMIT_ICON   = new ImageIcon(ASEImages.getNewResourceLimitImage());

	public ResourceLimitBO(ResourceLimitsCtrBO parent,ResourceLimitSO so)
	{
        super(so, parent, RESOURCE_LIMIT_ICON);
	}
    //ASEBaseItem2
    public SCMenu getContextMenu()
    {
        // The menu is built once and cached. Whether Delete appears is decided from the name at
        // the first call.
        if(_contextMenu!=null)
            return _contextMenu;
        
        _contextMenu = new ASEMenu(); 
        _contextMenu.addItem(new ASEMenuItem());
        //Not allowed to delete the "at all times" entry
        if (!getSO().getName().equals("at all times"))
            _contextMenu.addItem(getDeleteMenuItem());
        _contextMenu.addItem(new ASEMenuItem());
        _contextMenu.addItem(ASEMenuItem.getPropertiesMenuItem());
        
        return _contextMenu;
    }
    public ASEBasePropertiesDialog2 getPropertiesDialog()
    {
        return new ResourceLimitProperties((ResourceLimitSO)getSO(),getParent());
    }
}
