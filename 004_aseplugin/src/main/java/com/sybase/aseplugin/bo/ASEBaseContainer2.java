package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.go.ASEToolBarButton;
import com.sybase.aseplugin.so.ASEBaseItemSO;
import com.sybase.aseplugin.so.SOCtrInterface;
import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.central.SCContainer3;
import com.sybase.central.SCContainerListener;
import com.sybase.central.SCHeader;
import com.sybase.central.SCItem;
import com.sybase.central.SCMenu;
import com.sybase.central.SCToolBarButton;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

// Abstract class to be extended by SI BO containers ...
// of some type to be specified (TODO)...
public abstract class ASEBaseContainer2 extends
    ASEBaseItem2 implements SCContainer3
{
    /**
     * Both folder icons are shared by all instances. getImage shows them only when no
     * item-specific image has been set.
     */
    private static final ImageIcon CLOSED_FOLDER_ICON =
        new ImageIcon(ASEImages.getFolderClosedImage());

    private static final ImageIcon OPEN_FOLDER_ICON =
        new ImageIcon(ASEImages.getFolderOpenedImage());

    /**
     * Separates the class name from the container name in getId.
     */
    private static final String DELIMITOR = "!";

    /**
     * Null marks an item container, which is built on a server object. Non-null marks a named
     * container. See isItemContainer.
     */
    private String _name;

    // TODO - need to better design, i.e. to conceal classes ...
    //        introduce createCreationMenu and createContextMenu ...
    //        to extract it out of Support !
    protected ASEMenu _creationMenu= null;
    /**
     * Both toolbar arrays are built on first request and then returned as they are on later calls.
     */
    protected ASEToolBarButton[] _contextToolBar;
    protected ASEToolBarButton[] _creationToolBar;
    protected Object[] _detailsPanels;
    protected ASEContainerHelper _helper;
    protected SOCtrInterface _ctrSO;

    // the following constructor is specifically for ASEBAseDBContainer
    // and possibly to a few other containers

    /**
     * Common Constructor - beware!
     * @param name String id for this non-standard container
     * @param parent object instance of class extending ASEBaseContainer2
     * this BO.
     * @todo Fix to allow SOItemInterface to be set !
     */
    public ASEBaseContainer2(String name, ASEBaseContainer2 parent)
    {
        // This container takes the parent's server object as its own, so a named sub-container
        // reports the same SO as its parent.
        super(parent.getSO(), parent);
        _init(name);
    }

    /**
     * Constructor w/o Icon - standard for SI objects
     *
     * @todo Examine _init(null) - used for extending classes ...
     * // refactoring and cleanup...
     * @param parent SCItem the parent BO item
     * @param soItem SOItemInterface the Server Object
     * @param name String the name for the class - used for ASEBase Containers
     */
    public ASEBaseContainer2(String name, ASEBaseContainer2 parent,
        SOItemInterface soItem)
    {
        super(soItem, parent);

        _init(name);
    }

    /**
     * Constructor w/o name - used for SI objects/BOs w/o predefined icons
     * @param parent SCItem the parent BO item !
     * @param soItem SOItemInterface the SO base item !
     */
    public ASEBaseContainer2(ASEBaseContainer2 parent,
        SOItemInterface soItem, Icon icon)
    {
        super(soItem, parent, icon);

        _init(null);
    }

    public ASEBaseContainer2(ASEBaseDetailsContainer parent,
        SOItemInterface soItem, Icon icon)
    {
        super(soItem, parent, icon);

        _init(null);
    }

    /**
     * Constructor w/ custom icon - used for extending classes of SI containers
     * @todo fix to change from spec String name (pref. non-null) to
     * autosetting this name to the display name OR say the REAL class name
     * @param parent SCItem the parent BO item !
     * @param soItem SOItemInterface the SO base item
     * @param name String the custom name given to this class object itself
     * @param icon Icon the icon for this container
     */
    public ASEBaseContainer2(String name, ASEBaseContainer2 parent,
        SOItemInterface soItem, Icon icon)
    {
        super(soItem, parent, icon);

        _init(name);
    }

    /**
     * Every constructor calls this after the superclass is built. getHeadings runs here, inside
     * the constructor chain, so a subclass's getHeadings must not rely on its own instance fields;
     * they are not yet assigned.
     */
    private void _init(String name)
    {
        this._name = name;
        // The helper must exist before setHeadingInfo, which delegates to it.
        this._helper = new ASEContainerHelper(this);
        this.setHeadingInfo(getHeadings());
    }

    /**
     * Determines if this container is of Item or non-Item object !
     * @return true if is an 'Item' container or SI object container,
     *         false if is not an item comtainer !
     */
    private boolean isItemContainer()
    {
        // Constructors without a name pass null, so they give item containers. A named constructor
        // given null gives one too.
        return _name == null;
    }

    public void setCtrSO(SOCtrInterface soCtr)
    {
        this._ctrSO = soCtr;
    }

    public SOCtrInterface getCtrSO()
    {
        return _ctrSO;
    }

    /**
     * gets the ID of the Container itself !
     * @return String ID of container manifested by string derived from the
     * class name and its name
     */
    @Override
    public String getId()
    {
        // A class a.b.Folder named Tables gives "a.b.Folder!Tables". Concatenating a null name
        // yields "null", so every item container of one class gets the same id, e.g.
        // "a.b.Folder!null".
        return "" + this.getClass().getName() + DELIMITOR + _name;
    }

    /**
     * only applicable for SI object containers not
     * 'item' containers (SI Items by another name!)
     * @see ASEBaseItem2, ASEBaseDetailsContainer
     */
    @Override
    public SCMenu getContextMenu()
    {
        // Named containers have no context menu of their own.
        return isItemContainer()
            ? super.getContextMenu() // parent context menu ...
            : null; // no context menu !
    }

    /**
     * Get display name i.e. for logging, etc.
     * @param col int the column number
     * @return String display name
     */
    @Override
    public String getDisplayName(int col)
    {
        // A named container shows its given name in every column.
        return isItemContainer()
            ? super.getDisplayName(col) // eventually gets from SOItemInterface
            : _name; // given name itself
    }

    /**
     * override!
     * @param opened flag indicating if this container is opened
     * @return Icon the Swing icon presented
     */
    @Override
    public Icon getImage(boolean opened)
    {
        // An image set on this item is returned whether the container is open or closed.
        if (_image != null)
        {
            return _image;
        }

        return opened ? OPEN_FOLDER_ICON : CLOSED_FOLDER_ICON;
    }

    /**
     * Determine the enabled toolbar buttons
     * @param items Enumeration enumeration of the items selected
     * in a ToolBar
     * @return int the corresponding value of int mask combined via
     * bitwise OR (|) representing the buttons that should be clickable
     */
    @Override
    public int getEnabledViewerToolBarButtons(Enumeration items)
    {
        // Named containers enable no viewer toolbar buttons unless a subclass makes them pastable.
        return (isItemContainer() || isPastableItemContainer())
            ? super.getEnabledViewerToolBarButtons(items)
            : 0x00;
    }

    /**
     * Override in order to have containers that are pastable
     * @return boolean indicating if container is pastable
     */
    public boolean isPastableItemContainer()
    {
        // Returns false here. Subclasses override it to let pasting enable toolbar buttons.
        return false;
    }

    /**
     * Managed Resource Interface override
     * @todo Revise next to make sure items set to null are no longer in use
     */
    @Override
    public void releaseResources()
    {
        // Call when the container is discarded. The helper is released before it is dropped.
        // Afterwards every method that delegates to _helper throws NullPointerException.
        this._name = null;
        this._creationToolBar = null;
        this._contextToolBar = null;
        this._detailsPanels = null;
        this._helper.releaseResources();
        this._helper = null;
        this._creationMenu  = null;
    }

    /**
     * Open this container -- Simply issues a call to the extended open method
     * @param depth int the open depth
     */
    public void open(int depth)
    {
        // Opening without parameters is the only load that marks the container opened and applies
        // preferences.
        open(depth, null);
    }

    // /////////////////////
    // / For Implementation
    // /////////////////////

    public abstract ASEBaseHeader[] getHeadings();

    /**
     * Opens this container and loads its items unless already opened
     * @param depth int open to some depth  - like a sub-container thing
     * @param params Object[] the object array
     */
    public void open(int depth, Object[] params)
    {
        // The status bar is cleared first so an old message does not survive either branch.
        Support.clearStatusBarMessage();
        if (isOpened())
        {
            // Already loaded: nothing is read again. Only the helper's message and the
            // connection's last folder path are refreshed.
            String message = _helper.getStatusBarMessage();
            if (message != null)
            {
                Support.setStatusBarMessage(message);
            }

            setFolderPath();
        }
        else
        {
            try
            {
                // get the items, with or without the given parameters
                boolean filtered = (params == null);
                // 'filtered' is true when no parameters are given. Only such loads apply
                // preferences and mark the container opened, so a load with parameters runs again
                // on every open.
                Vector items = filtered
                    ? getItems(depth)
                    : getItems(depth, params);

                // A null result leaves the container unopened and unchanged.
                if (items != null)
                {
                    _helper.addItems(items);

                    // apply preferences to the current container !
                    if (filtered)
                    {
                        _helper._applyPreferences();
                    }

                    // stores cached result for re-open op - preferences item ?
                    setOpened(filtered);
                }
            }
            catch (SQLException e)
            {
                // The result of showDetailsError decides what follows. False puts back the closed
                // folder icon. True on a dead connection calls open(depth), which drops any params
                // and so does the unparameterized load.
                final boolean showDetailsError = Support.showDetailsError(
                    getConnection(),
                    this.getClass(),
                    e.getMessage(),
                    e);

                // then setup closed folder icon
                // and re-display the closed folder icon
                // ...else, this MUST have been a "question" msg
                if (!showDetailsError)
                {
                    this.setImageIcon(CLOSED_FOLDER_ICON);
                    this.redisplayItem(this);
                }

                // check to see any problem
                if (Support.isConnectionDead(e) && showDetailsError)
                {
                    // dead -> reeopen ?
                    this.open(depth);
                }
            }
            catch (Exception e)
            {
                // detail error
                Support.showDetailsError(
                    getConnection(),
                    this.getClass(),
                    e.getMessage(),
                    e);
            }
        }

    }

    /**
     * @todo this is a HUGE cheat method ! It basically does a special
     *    parsing dealing very specifically with treeview w/o knowing
     *    anything about this poor innocent servicability layer !
     */
    private void setFolderPath(){
        // The server node records no folder path.
        if(this instanceof ServerBO){
            return;
        }

        // Both the SO and the connection are needed to record the path; without either nothing is
        // recorded.
        if(this.getSO() != null && this.getConnection() != null){
            this.getConnection().setLastFolderPath(this.getPath());
        }
    }

    /**
     * Get the path for this container (viz. folder!)
     * @return String the String path in the tree hierarchy denoting this
     * folder
     * @todo this recursive call is a horrible way to do this !
     */
    private final String getPath(){
        // Built recursively from the root down from column-0 display names, e.g. parent "Server"
        // and this "Tables" give "Server/Tables". A root returns just its own name.
        ASEBaseContainer2 container = this.getParent();

        String path = "";

        if(container == null){
            path = this.getDisplayName(0);
        }
        else{
            path = container.getPath() + "/" + this.getDisplayName(0);
        }

        return path;
    }


    public final boolean isOpened()
    {
        return _helper.isOpened();
    }

    public void close()
    {
        // The details panels are dropped along with the items.
        _helper.close();
        _detailsPanels = null;
    }

    public boolean onNotify(JFrame frame, int cmd, int mode)
    {
        return _helper.onNotify(frame, cmd, mode);
    }

    public ASEMenuItem[] getCreationMenuItems()
    {
        return null;
    }

    public String getDisabledCreateHint()
    {
        // Default hint for disabled create actions. Database containers return their own hint.
        return ASEUtils.getString("CONTEXT_MENU_DELETE_MORE_SA_ROLE_HINT");
    }

    public boolean includeCreate()
    {
        // The container SO takes precedence over the item SO. With neither, creation is included.
        if (getCtrSO() == null)
        {
            SOItemInterface soItem = getSO();
            return soItem == null ? true : soItem.includeCreate();
        }
        else
        {
            return getCtrSO().includeCreate();
        }
    }

    public boolean enableCreate()
    {
        // Same precedence as includeCreate. With neither SO, creation is enabled.
        if (getCtrSO() == null)
        {
            SOItemInterface soItem = getSO();
            return soItem == null ? true : soItem.enableCreate();
        }
        else
        {
            return getCtrSO().enableCreate();
        }
    }

    public SCMenu getCreationMenu()
    {
        // Unlike the creation toolbar, the menu is built anew on every call, so enableCreate is
        // checked again each time.
        if (!includeCreate())
        {
            return null;
        }

        final ASEMenuItem[] items = getCreationMenuItems();

        if ((items == null) || (items.length == 0))
        {
            return null;
        }

        _creationMenu= new ASEMenu();

        // For each of the menu items ...
        for (int i = 0; i < items.length; i++)
        {
            ASEMenuItem item = items[i];
            // When creation is disabled, the menu holds the disabled result of duplicate, carrying
            // the hint, in place of the item itself.
            if (enableCreate())
            {
                _creationMenu.addItem(item);
            }
            else
            {
                ASEMenuItem ni = item.duplicate(getDisabledCreateHint());
                ni.setEnabled(false);
                _creationMenu.addItem(ni);
            }

        }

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

    public void addContainerListener(SCContainerListener listener)
    {
        _helper.addContainerListener(listener);
    }

    public void removeContainerListener(SCContainerListener listener)
    {
        _helper.removeContainerListener(listener);
    }

    public Object[] getDetailsPanels()
    {
        // TODO delete
        return null;
    }

    public Object[] getDetailsPanels(JFrame frame)
    {
        return getDetailsPanels();
    }

    /**
     * @todo Ask - this probably can be removed ...
     * @param columnWidths int[]
     */
    public void columnWidthsChanged(int[] columnWidths)
    {
        _helper.columnWidthsChanged(columnWidths);
    }

    /**
     * Get the collection of items for the given mode (depth) level...
     * @param mode int
     * @return Vector vector of ASEBaseItem2's populated into this container
     */
    public Vector getItems(int mode) throws Exception
    {
        return getItems(mode, null);
    }

    public Vector getItems(int mode, Object[] params) throws Exception
    {
        // Declare vector - size unknown to be loaded
        Vector items = new Vector();
        // With no container SO the result is an empty vector, not null, so open still marks the
        // container opened.
        if (getCtrSO() == null)
        {
            return items;
        }
        // Every element must be an ASEBaseItemSO; any other element throws ClassCastException,
        // which open reports as an error.
        List list = getCtrSO().open(mode, params);
        Iterator iter = list.iterator();
        while (iter.hasNext())
        {
            ASEBaseItemSO itemSO = (ASEBaseItemSO) iter.next();

            // map the server object to its BO item
            ASEBaseItem2 item = getItemBO(itemSO);

            // Add item to 'Vector object'
            if (item != null)
            {
                items.add(item);

            }
        }

        return items;
    }

    /**
     * Returns null here, so this class loads no items and getItems skips each null. The method is
     * package-private, so only subclasses in this package can override it.
     */
    ASEBaseItem2 getItemBO (ASEBaseItemSO itemSO)
    {
        return null;
    }

    // /////////////////////////////////////////////////////////////////
    // / Helper methods - mapping to/of ASEContainerHelper object
    // /////////////////////////////////////////////////////////////////

    public int getSortEndIndex()
    {
        return _helper.getSortEndIndex();
    }

    public void setSortEndIndex(int sortEndIndex)
    {
        _helper.setSortEndIndex(sortEndIndex);
    }

    /**
     * Items before this index keep their place when the container is sorted (12.5.4 form).
     */
    public void setSortBeginIndex(int sortBeginIndex)
    {
        _helper.setSortBeginIndex(sortBeginIndex);
    }

    /**
     * Redisplay a specified SCItem
     * @param item SCItem the SCItem reference to be updated
     */
    public void redisplayItem(SCItem item)
    {
        _helper.redisplayItem(item);
    }

    /**
     * Refreshes this container later on the event dispatch thread !
     */
    public void refreshLater()
    {
        // May be called from any thread. The refresh itself runs later on the Swing event dispatch
        // thread.
        SwingUtilities.invokeLater(new Runnable()
        {
            @Override
            public void run()
            {
                if (Thread.currentThread().isAlive())
                {
                    // refresh and redisplay this item container ...
                    ASEBaseContainer2.this.refresh();

                }
            }
        });
    }

    public void refresh()
    {
        _helper.refresh();
    }

    public void expand()
    {
        _helper.expand();
    }

    public void collapse()
    {
        _helper.collapse();
    }

    @Override
    public ASEBasePropertiesDialog2 getPropertiesDialog()
    {
        return null;
    }

    public ASEBaseItem2 getItem(String name)
    {
        return _helper.getItem(name);
    }

    public Object getItem(int id)
    {
        return _helper.getItem(id);
    }

    /**
     * Get the BO item representation of an item
     * given the Fully Qualified name to the ASE object !
     *
     * @todo - check on the customizer ...
     *
     * @param fullName - String representing fully qualified ASE object
     *        (i.e. containing *Optional database name* the '.',
     *         the user/owner, and the '.' followed by the object name)
     * @return ASEBaseItem2 or null - the corresponding Item object itself
     */
    public ASEBaseItem2 getItembyFullName(String fullName)
    {
        // Get the start iterator
        Iterator iter = getIterator(-1);

        // Iterate
        while (iter.hasNext())
        {
            // Get next iterator
            ASEBaseItem2 item = (ASEBaseItem2) iter.next();
            // Items with no SO or no fully qualified name are skipped. The first exact,
            // case-sensitive match wins, and a null fullName never matches.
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

    /**
     * Get the eligible creation tool bar buttons - these are configured.
     * Generated automatically, consumer of interface will need to make these
     * buttons visible via a ButtonPanel !
     * @return SCTollBarButton object array containing the creation buttons...
     */
    public final SCToolBarButton[] getCreationToolBarButtons()
    {
        // includeCreate is checked on every call. The buttons are built, and possibly disabled,
        // only once, so later changes to enableCreate do not reach the returned buttons.
        if (!includeCreate())
        {
            return null;
        }

        if (_creationToolBar != null)
        {
            return _creationToolBar;
        }

        // Create the creation toolbar buttons from this object ...
        // via the subclasses of the subclass implementing this class entirely
        // -very tricky! fix up too much "code jumping" if possible ...!
        _creationToolBar = getCreationButtons();
        if ((_creationToolBar == null) || (_creationToolBar.length == 0))
        {
            return null;
        }

        // If can not be created ...
        for (int i = 0; i < _creationToolBar.length; i++)
        {
            ASEToolBarButton btn = _creationToolBar[i];

            if (!enableCreate())
            {
                // Append the hint why creation is disabled to the tool tip
                String toolTip = btn.getToolTipText();
                // The hint is appended straight after the existing tooltip text, with no
                // separator. Because the array is kept, this happens only once.
                btn.setToolTipText(toolTip + getDisabledCreateHint());

                // Set Disabled -ToolBarItem then
                btn.setEnabled(false);
            }
        }

        return _creationToolBar;
    }

    // ////////////////////////////////////////
    // / For extending classes to be implemented
    // / /////////////////////////////////////

    /**
     * Override to get the creation buttons for the container !
     * @return ASEToolBarButton[] array of ASEToolBarButtons used as the
     * 'creation buttons'
     */
    public ASEToolBarButton[] getCreationButtons()
    {
        return null;
    }

    /**
     * Override for *opt. context menu bar
     * For menu bar interface MUST return null if none for context menu bar !
     * @return ASEToolBarButton ASEToolBarButton[] specifying all
     * ASEToolBarButton objects that can be selected upon
     */
    public ASEToolBarButton[] getContextButtons()
    {
        return null;
    }

    /**
     * Override for *opt. context menu bar
     * For menu bar interface MUST return null if none for context menu bar !
     * See idefinition of ASEMenu for an SCMenu defn
     * @return ASEMenu[] array of objects implementing SCMenu
     */
    public SCMenu[] getContextMenuBarMenus()
    {
        return null;
    }

    // /////////////////////////////////////////////////
    // /// For impl of the interface, i.e. SCContainer3
    // /////////////////////////////////////////////////

    /**
     * Override for *opt. Button Toolbars
     * Can probably just get rid of point of override = ASA legacy ?
     * @return ASEToolBarButton[] the array list
     */
    public final SCToolBarButton[] getContextToolBarButtons()
    {
        // Kept after the first non-null result from getContextButtons.
        if (_contextToolBar != null)
        {
            return _contextToolBar;
        }

        // If getContextButtons pops up OK...
        _contextToolBar = getContextButtons();
        if (_contextToolBar == null || _contextToolBar.length == 0)
        {
            return null;
        }

        return _contextToolBar;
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

    String getProfileKeyPrefix()
    {
        return _helper.getProfileKeyPrefix();
    }

    void setProfileKeyPrefix(String prefix)
    {
        _helper.setProfileKeyPrefix(prefix);
    }

    void setHeadingInfo(ASEBaseHeader[] baseInfo)
    {
        // Defaults: no visible-column list, -1 passed as the sorted column, user sorting allowed.
        _helper.setHeadingInfo(baseInfo, null, -1, true);
    }

    void setHeadingInfo(ASEBaseHeader[] baseInfo, int[] visibleColumns)
    {
        _helper.setHeadingInfo(baseInfo, visibleColumns, -1, true);
    }

    void setHeadingInfo(ASEBaseHeader[] baseInfo, int[] visibleColumns,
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

    ASEBaseItem2 findItem(String id)
    {
        return _helper.findItem(id);
    }

    Iterator getIterator(int order)
    {
        return _helper.getIterator(order, true);
    }

    Iterator getIterator(int order, boolean includeItems)
    {
        return _helper.getIterator(order, includeItems);
    }

    int getItemCount()
    {
        return _helper.getItemCount();
    }

    String generateCopyName(int cmd, String originalName)
    {
        return _helper.generateCopyName(cmd, originalName);
    }

    void addItem(SCItem item)
    {
        // Adds without sorting.
        _helper.addItem(item, false);
    }

    void addItem(SCItem item, boolean sort)
    {
        _helper.addItem(item, sort);
    }

    void removeItem(SCItem item)
    {
        _helper.removeItem(item);
    }

    void clearItems()
    {
        _helper.clearItems();
    }

    void select()
    {
        _helper.select();
    }
}
