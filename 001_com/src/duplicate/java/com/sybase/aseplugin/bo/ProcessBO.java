/*
 * Tree item for a server process, backed by a ProcessSO, with a shared icon. It opens a properties
 * dialog over the same data object. Its context menu is built once and holds a kill item, an item
 * created with no arguments, and the standard properties item.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.ProcessProperties;
import com.sybase.aseplugin.so.ProcessSO;
import com.sybase.central.DefaultSCMenu;
import com.sybase.central.DefaultSCMenuItem2;
import com.sybase.central.SCMenu;

import javax.swing.ImageIcon;

/**
 * Process Business Object.
 */
public class ProcessBO extends ASEBaseItem2
{
    public static final ImageIcon PROCESS_ICON = new ImageIcon(ASEImages.getProcessSmallImage());
    /**
     * ProcessBO's constructor.
     * 
     * @param so   the process's data object.
     */

    public ProcessBO(ProcessSO so, ASEBaseContainer2 parent)
    {
        super(so, parent, PROCESS_ICON);
    }

    public ASEBasePropertiesDialog2 getPropertiesDialog()
    {
        // getSO() is cast to ProcessSO, so this item must be built with a process data object or
        // the cast throws.
        return new ProcessProperties((ProcessSO) getSO(), getParent());
    }

    public int getAttributes()
    {
        return -5;
    }
 
    public SCMenu getContextMenu()
    {
        // The menu is built on the first call and reused afterwards.
        if (_contextMenu != null)
            return _contextMenu;

        //get kill menu item
        _contextMenu = new DefaultSCMenu();

        int mnemonic = 106;
        String kill = MessageText.getString("CONTEXT_MENU_KILL_TEXT"); //$NON-NLS-1$       
        String killHint = MessageText.getString("CONTEXT_MENU_KILL_HINT"); //$NON-NLS-1$       

        // The kill item uses command id 2 along with the mnemonic defined above.
        _contextMenu.addItem(new DefaultSCMenuItem2(2, kill, killHint, mnemonic));
        _contextMenu.addItem(new DefaultSCMenuItem2());
        
        _contextMenu.addItem(ASEMenuItem.getPropertiesMenuItem());
        return _contextMenu;
    }
}
