/*
 * Tracks a paste of logins and roles between tree items and decides which item types may be pasted
 * onto which. One shared instance, created lazily by getInstance, holds the source item, the
 * destination item and a caller-supplied list of items waiting to be deleted. setClipboardStart
 * must run first to record the source and that list. setClipboardProccessing then records the
 * destination, deletes at most one pending item whose name matches the source, and refreshes the
 * affected containers. isPastable looks up the source's type code in a map built once when the
 * instance is created.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.so.LoginSO;
import com.sybase.aseplugin.so.RoleSO;

import java.util.ArrayList;
import java.util.HashMap;

public final class ClipboardHelper
{
    /* Internal classes */
    class ASEBaseItemType
    {
        /**
         * Type codes used only as keys and values of the pastable map; UnKnown is returned for any
         * item that no branch of getASEBaseItem2Type matches.
         */
        public static final long UnKnown     = -1;
        private static final long LoginBO      = 24;
        private static final long RoleBO       = 35;
        private static final long ServerBO     = 40;
        private static final long LoginsCtrBO  = 124;
        private static final long RolesCtrBO   = 134;
        private static final long ServerGroupBO =139;
    } // end local class

    /* class data */
    private static final int UnkownType = -1;
    /**
     * Selects which branch of deleteSrcItem compares names; it is set from the source item's class
     * in setClipboardStart.
     */
    private static final int LoginBOType = 0;
    private static final int RoleBOType = 1;
    /**
     * Pending items are held by reference, so removals made here change the caller's list.
     */
    private ArrayList delayedDeleteList = null;
    private ASEBaseItem2 _srcItem = null;
    private ASEBaseItem2 _destItem = null;
    private boolean _isDestItemContainer = false;
    private int _itemType = UnkownType;
    private boolean _enableDelayedDelete = false; 
    private HashMap _pastableTypeMap = null;

    /*
     * The single shared instance of this class.
     */
    private static ClipboardHelper _instance = null;

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private ClipboardHelper()
    {
    }

    public static ClipboardHelper getInstance()
    {
        // The map is filled right after creation, so isPastable can rely on it being non-null.
        if(_instance == null)
        {
            _instance = new ClipboardHelper();
            _instance.initPastableTypeMap();
        }
        return _instance;
    }

    /*
     * Sets the delayed delete flag.
     */
    public void setDelayedDelete(boolean deleteItem)
    {
        _enableDelayedDelete = deleteItem;
    }
    
    public boolean getDelayedDelete()
    {
        return _enableDelayedDelete;
    }

    /*
     * Called on copy start to initial some variables to hold reference
     * of source item which might be deleted by later delayed delete.
     * srcItem:           source of copy operation
     * delayedDeleteList: items should be deleted by paste
     */
    public void setClipboardStart(ASEBaseItem2 srcItem, ArrayList delayedDeleteList)
    {
        _srcItem = srcItem;
        setDelayedDelete(true);

        // Delete element to add new one
        if (this.delayedDeleteList != null && this.delayedDeleteList.size() > 0)
            this.delayedDeleteList.clear();

        this.delayedDeleteList = delayedDeleteList;

        // A source that is neither a login nor a role gets UnkownType, which makes deleteSrcItem
        // return false without deleting anything.
        if (_srcItem instanceof LoginBO)
        {
            _itemType = ClipboardHelper.LoginBOType;
        }
        else if (_srcItem instanceof RoleBO)
        {
            _itemType = ClipboardHelper.RoleBOType;
        }
        else
            _itemType = UnkownType;
    }

    /*
     * destItem:            destination of paste operation
     * srcItem:             source of paste operation
     * isDestItemContainer: is destination a container or not
     */
    public boolean setClipboardProccessing(ASEBaseItem2 destItem, ASEBaseItem2 srcItem, boolean isDestItemContainer)
    {
        boolean returnValue = false;
        // The destination must be recorded first, because deleteSrcItem deletes through _destItem.
        setClipBoardEnd(srcItem, destItem, isDestItemContainer);

        if (!isDeleteOver())
        {
            // The result is true only when a pending item matched and the destination's
            // deleteObjects reported success.
            returnValue = deleteSrcItem();
        }
        // Refresh runs whether or not anything was deleted.
        refreshSrcDestItemContainer();

        return (returnValue);
    }

    /*
     * Called on copy end to record copy, paste operation's sources
     * and destination.
     */
    private void setClipBoardEnd(ASEBaseItem2 srcItem, ASEBaseItem2 destItem, boolean isDestItemContainer)
    {
        _srcItem = srcItem;

        _destItem = destItem;
        _isDestItemContainer = isDestItemContainer;
    }

    /*
     * Check whether delete operation is over. Return true if all items
     * in delayedDeleteList have been deleted. Otherwise, return false.
     */
    private boolean isDeleteOver()
    {
        if (delayedDeleteList.size() == 0)
            return true;
        else
            return false;
    }
        
    private boolean deleteSrcItem()
    {
        // Example: list [loginA, loginB] with a source named loginB; i=0 does not match, i=1
        // matches, so loginB is removed from the list and deleted, and the loop ends there.
        for (int i = 0; i < delayedDeleteList.size(); i++)
        {
            boolean needDelete = false;
            switch (_itemType)
            {
            case LoginBOType:
            {
                LoginSO loginSource = (LoginSO)((LoginBO)_srcItem).getSO();
                LoginSO loginDestination = (LoginSO)((LoginBO)delayedDeleteList.get(i)).getSO();
                // Null-safe name comparison: two null names count as equal.
                needDelete = (loginSource.getName() == null ? loginDestination.getName() == null : loginSource.getName().equals(loginDestination.getName()))?true:false;
            } break;
            case RoleBOType:
            {
                RoleSO roleSource = (RoleSO)((RoleBO)_srcItem).getSO();
                RoleSO roleDestination = (RoleSO)((RoleBO)delayedDeleteList.get(i)).getSO();
                needDelete = (roleSource.getName() == null ? roleDestination.getName() == null : roleSource.getName().equals(roleDestination.getName()))?true:false;
            } break;
            case UnkownType:
            {
                // Returns on the first pass, so no pending item is checked.
                return false;
            } 
            default: break;
            } // end switch
            if (needDelete == true)
            {
                // Wrapped in a one-element list because deleteObjects takes a list.
                ArrayList _deletedItems = new ArrayList(1);
                _deletedItems.add(delayedDeleteList.get(i));
                delayedDeleteList.remove(i);
                return _destItem.deleteObjects(_deletedItems);
            }
        } // end for
        return false;
    }

    private void refreshSrcDestItemContainer()
    {
        // A container destination refreshes itself; any other destination refreshes its parent.
        // The source's parent is refreshed in both cases.
        if (_isDestItemContainer == true)
            ((ASEBaseContainer2)_destItem).refresh();
        else
            _destItem.getParent().refresh();

        _srcItem.getParent().refresh();
    }
    
    private void initPastableTypeMap()
    {
        _pastableTypeMap = new HashMap();
        // Keys are source type codes, and each value lists the accepted destination codes: a
        // server onto a server or server group, a login onto a login or the logins container, a
        // role onto a role or the roles container.
        _pastableTypeMap.put(new Long(ASEBaseItemType.ServerBO),
            new long[]{ASEBaseItemType.ServerBO, ASEBaseItemType.ServerGroupBO});
        _pastableTypeMap.put(new Long(ASEBaseItemType.LoginBO),
            new long[]{ASEBaseItemType.LoginBO, ASEBaseItemType.LoginsCtrBO});
        _pastableTypeMap.put(new Long(ASEBaseItemType.RoleBO),
        new long[]{ASEBaseItemType.RoleBO, ASEBaseItemType.RolesCtrBO});
    }

    /*
     * Test whether the paste between two ASEBaseItem2 types can be
     * done.
     */
    public boolean isPastable(ASEBaseItem2 srcItem, ASEBaseItem2 destItem)
    {
        long srcType = getASEBaseItem2Type(srcItem);
        long destType = getASEBaseItem2Type(destItem);

        if (srcType == ASEBaseItemType.UnKnown || destType == ASEBaseItemType.UnKnown)
        {
            return false;
        }

        // Example: a RoleBO source onto a RolesCtrBO gives true, and onto a LoginsCtrBO gives
        // false. A ServerGroupBO source has no entry, so the lookup gives null and the method
        // returns false.
        long[] pastableTypes = (long[])_pastableTypeMap.get(new Long(srcType));
        if (pastableTypes == null)
        {
            return false;
        }
        
        for (int i = 0; i < pastableTypes.length; i++)
        {
            if (destType == pastableTypes[i])
                return true;
        }
        
        return false;
    }
    
    private long getASEBaseItem2Type(ASEBaseItem2 theItem)
    {
        // The first matching instanceof check decides the code, so the order of the checks matters
        // if these classes share a hierarchy.
        if (theItem instanceof ServerBO)
            return ASEBaseItemType.ServerBO;
        else if (theItem instanceof ServerGroupBO)
            return ASEBaseItemType.ServerGroupBO;
        else if (theItem instanceof LoginBO)
            return ASEBaseItemType.LoginBO;
        else if (theItem instanceof LoginsCtrBO)
            return ASEBaseItemType.LoginsCtrBO;
        else if (theItem instanceof RoleBO)
            return ASEBaseItemType.RoleBO;
        else if (theItem instanceof RolesCtrBO)
            return ASEBaseItemType.RolesCtrBO;
        else
            return ASEBaseItemType.UnKnown;
    }

} // end class
