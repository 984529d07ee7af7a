/*
 * Abstract details container that keeps its items, headings, visible columns, sort state and
 * opened flag in an ASEContainerHelper built in the constructor, and forwards most
 * SCDetailsContainer calls to it. Command handling, the context menu and the enabled context
 * command ids come from the parent container instead. Subclasses supply getHeadings() and
 * populate(). open() loads through populate() only when the helper does not report the container
 * as opened, and shows SQL failures through Support using the parent's connection.
 * releaseResources() drops the helper and parent references, and onNotify is the one method here
 * that checks for a null helper.
 */
package com.sybase.aseplugin.bo;

import com.sybase.asa.ASAToolBarButton;
import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.central.SCContainerListener;
import com.sybase.central.SCDetailsContainer;
import com.sybase.central.SCHeader;
import com.sybase.central.SCItem;
import com.sybase.central.SCMenu;
import com.sybase.central.SCToolBarButton;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.sql.SQLException;
import java.util.Enumeration;

import javax.swing.JFrame;

public abstract class ASEBaseDetailsContainer
    implements SCDetailsContainer
{
    //
    // ApplicationConstants
    //

    static final int DETAILS_USER_CMD = 3050;

    //
    // Members
    //

    protected ASEMenu _creationMenu = null;

    /**
     * Returned as stored by getCreationToolBarButtons; this class only ever sets it to null, so
     * any buttons must be assigned by a subclass.
     */
    protected ASAToolBarButton[] _creationToolBar;

    /**
     * Returned as stored by getContextToolBarButtons, so it may be null; this class only clears
     * it.
     */
    protected ASAToolBarButton[] _contextToolBar;

    private String _name;

    private ASEBaseContainer2 _parent;

    protected ASEContainerHelper _helper;

    //
    // Constructor
    //

    /**
     *
     * @param name String name of this object !
     * @param parent ASEBaseContainer - the parent object
     *   - maybe any any given thing...
     */
    ASEBaseDetailsContainer(String name, ASEBaseContainer2 parent)
    {
        this._name = name;
        this._parent = parent;
        // The helper must exist before setHeadingInfo runs, because every setHeadingInfo overload
        // forwards to it.
        this._helper = new ASEContainerHelper(this);
        // getHeadings() is abstract and is called from this constructor, so a subclass override
        // runs before that subclass's own field initializers and must not rely on them.
        this.setHeadingInfo(getHeadings());
    }

    //
    // ReImplementation/HOOKS
    //
    public abstract ASEBaseHeader[] getHeadings();

    //
    // Methods
    //

    /**
     * gets the parent object for this container
     * @return ASEBaseContainer2 - the BO parent object
     */
    public ASEBaseContainer2 getParent()
    {
        return _parent;
    }

    /**
     *
     * @todo Update this method...
     */
    public boolean open()
    {

        // Clean up code
        if (isOpened())
        {
            // An opened container returns true without reloading; refreshing items is done through
            // refresh(), which goes to the helper.
            return true;
        }

        // get the items for this detail object ...
        try
        {
            // open() never calls setOpened itself, so whether a later open() skips loading depends
            // on populate() or the helper.
            populate();
        }
        catch (SQLException e)
        {
            // Only SQLException is caught here; any other exception from populate() propagates to
            // the caller. Returning false tells the caller the load failed.
            Support.showDetailsError(_parent.getConnection(),
                this.getClass(), e.getMessage(), e);
            return false;
        }

        return true;
    }

    /**
     * Loads the items of this container.
     */
    abstract void populate() throws SQLException;

    String getProfileKeyPrefix()
    {
        return _helper.getProfileKeyPrefix();
    }

    void setProfileKeyPrefix(String profileKeyPrefix)
    {
        _helper.setProfileKeyPrefix(profileKeyPrefix);
    }

    void setHeadingInfo(ASEBaseHeader[] baseInfo)
    {
        _helper.setHeadingInfo(baseInfo, null, -1, true);
    }

    void setHeadingInfo(ASEBaseHeader[] baseInfo, int[] visibleColumns)
    {
        _helper.setHeadingInfo(baseInfo, visibleColumns, -1, true);
    }

    void setHeadingInfo(ASEBaseHeader[] baseInfo,int[] visibleColumns,
        int sortedColumn)
    {
        _helper.setHeadingInfo(baseInfo, visibleColumns, sortedColumn, true);
    }

    void setHeadingInfo(ASEBaseHeader[] baseInfo, int[] visibleColumns,
        int sortedColumn, boolean allowUserSort)
    {
        _helper.setHeadingInfo(
            baseInfo, visibleColumns, sortedColumn, allowUserSort);
    }

    public boolean isOpened()
    {
        return _helper.isOpened();
    }

    void setOpened(boolean opened)
    {
        _helper.setOpened(opened);
    }

    long getTimestamp()
    {
        return _helper.getTimestamp();
    }

    void setTimestamp()
    {
        _helper.setTimestamp();
    }

    void resetTimestamp()
    {
        _helper.resetTimestamp();
    }

    Object findItem(String id)
    {
        return _helper.findItem(id);
    }

    String generateCopyName(int nameLength, String name)
    {
        return _helper.generateCopyName(nameLength, name);
    }

    void addItem(SCItem item)
    {
        _helper.addItem(item, false);
    }

    void addItem(SCItem item, boolean flag)
    {
        _helper.addItem(item, flag);
    }

    void removeItem(SCItem item)
    {
        _helper.removeItem(item);
    }

    void clearItems()
    {
        _helper.clearItems();
    }

    void sortItems(int column)
    {
        _helper.sortItems(column, true);
    }

    void sortItems(int column, boolean flag)
    {
        _helper.sortItems(column, flag);
    }

    public void refresh()
    {
        _helper.refresh();
    }

    void redisplayItem(SCItem item)
    {
        _helper.redisplayItem(item);
    }

    int addPasteToMask(int flag, Enumeration items, String[] dataFlavor)
    {
        // A null enumeration leaves the mask unchanged. A non-null but empty one skips the loop
        // and still gets the paste bit.
        if (items == null)
        {
            return flag;
        }

        // check to see if we can paste!
        while (items.hasMoreElements())
        {
            // Every element is cast to Transferable; a single item whose flavors are not all
            // pastable returns the original flag. Example: flag 0x03 with all items pastable gives
            // 0x03 | 0x10 = 0x13.
            if (!arePastable(
                ((Transferable)items.nextElement()).getTransferDataFlavors(),
                    dataFlavor))
            {
                return flag;
            }
        }

        // add the paste bit
        return flag | 0x10;
    }

    /**
     * Used to verify if specified flavors are pastable !
     * @param flavors DataFlavor[] - array of incoming DataFlacvors
     * @param pastableFlavors String[] of pastable flavors
     * @return boolean - true if all given flavors are in the pastableFlavors
     */
    boolean arePastable(DataFlavor[] flavors, String[] pastableFlavors)
    {
        // Null or empty input on either side means not pastable.
        if ((flavors == null) ||
            (flavors.length == 0) ||
            (pastableFlavors == null) ||
            (pastableFlavors.length == 0))
        {
            return false;
        }

        // Number of flavors
        int sl = pastableFlavors.length;
        int tl = flavors.length;

        for (int i = 0; i < tl; i++)
        {
            // Flavors are matched by their human-presentable name with an exact, case-sensitive
            // equals. Each incoming flavor must find a match, while extra pastable names are
            // ignored. Example: incoming {"Table"} against {"Table","View"} is true; incoming
            // {"Table","Proc"} is false because "Proc" has no match.
            String currentPastable = flavors[i].getHumanPresentableName();
            boolean match = false;

            for (int j = 0; j < sl; j++)
            {
                String nextPastable = pastableFlavors[j];
                if (currentPastable.equals(nextPastable))
                {
                    match = true;
                    break;
                }
            }

            if (!match)
            {
                return false;
            }
        }

        return true;
    }

    public ASEBaseItem2 getItembyFullName(String fullName)
    {
        // Linear scan over the helper's items; each element is cast to ASEBaseItem2. Items without
        // a server object or without a fully qualified name are skipped. The first exact match
        // wins, and a null fullName never matches.
        Enumeration itemSet = getItems();
        while (itemSet.hasMoreElements())
        {
            ASEBaseItem2 item = (ASEBaseItem2)itemSet.nextElement();

            SOItemInterface soItem = item.getSO();
            if (soItem == null)
            {
                continue;
            }

            String fName = soItem.getFullyQualifiedName();

            if (fName == null)
            {
                continue;
            }

                if (fName.equals(fullName))
                {
                    return item;
                }
        }

        return null;
    }

    //
    // SCDetailsContainer implementation
    //

    /**
     * Other name
     * @return String name of this container
     */
    public String getDisplayName()
    {
        return _name;
    }

    /**
     * Unlike open() with no arguments, this goes straight to the helper and does not call
     * populate().
     */
    public void open(int depth)
    {
        _helper.open(depth);
    }

    public void close()
    {
        _helper.close();
    }

    public void onCommand(JFrame frame, int cmd, Enumeration items, int mode)
    {
        // Commands are handled entirely by the parent container, so this container shares the
        // parent's command behaviour.
        _parent.onCommand(frame, cmd, items, mode);
    }

    public boolean onNotify(JFrame frame, int cmd, int mode)
    {
        // After releaseResources() the helper is null; notifications then return false instead of
        // being forwarded.
        if (_helper == null)
        {
            return false;
        }

        return _helper.onNotify(frame, cmd, mode);
    }

    public SCMenu getContextMenu()
    {
        // The context menu is the parent's, not one built for this container.
        return _parent.getContextMenu();
    }

    public SCMenu getCreationMenu()
    {
        // Returned as stored; this class never builds the menu, so it stays null unless a subclass
        // assigns it.
        return _creationMenu;
    }

    public SCHeader[] getHeadingInfo()
    {
        return _helper.getHeadingInfo();
    }

    public Enumeration getItems()
    {
        return _helper.getItems();
    }

    public ASEBaseItem2 getItem(String id)
    {
        return _helper.getItem(id);
    }

    public Object getItem(int index)
    {
        return _helper.getItem(index);
    }

    int getItemCount()
    {
        return _helper.getItemCount();
    }

    public void addContainerListener(SCContainerListener listener)
    {
        _helper.addContainerListener(listener);
    }

    public void removeContainerListener(SCContainerListener listener)
    {
        _helper.removeContainerListener(listener);
    }

    public void columnWidthsChanged(int[] widths)
    {
        _helper.columnWidthsChanged(widths);
    }

    public SCToolBarButton[] getCreationToolBarButtons()
    {
        return _creationToolBar;
    }

    public SCMenu[] getContextMenuBarMenus()
    {
        return null;
    }

    public SCToolBarButton[] getContextToolBarButtons()
    {
        return _contextToolBar;
    }

    public int[] getEnabledContextCmdIds()
    {
        return _parent.getEnabledContextCmdIds();
    }

    public int[] getVisibleColumns()
    {
        return _helper.getVisibleColumns();
    }

    public void setVisibleColumns(int[] indices)
    {
        _helper.setVisibleColumns(indices);
    }

    public int getSortedColumn()
    {
        return _helper.getSortedColumn();
    }

    //
    // ManagedResource implementation
    //

    public void releaseResources()
    {
        // The helper releases its own resources first, while the reference is still held, and only
        // then is the reference dropped.
        _helper.releaseResources();
        _creationMenu = null;
        _creationToolBar = null;
        _contextToolBar = null;
        _name = null;
        _parent = null;
        _helper = null;
    }
}
