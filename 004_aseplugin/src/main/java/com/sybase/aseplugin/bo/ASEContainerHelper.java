package com.sybase.aseplugin.bo;

import com.sybase.asa.ASAIconTextUserData;
import com.sybase.asa.ASAUtils;
import com.sybase.aseplugin.ProfileHelper;
import com.sybase.aseplugin.so.DateSorter;
import com.sybase.central.SCContainerEvent;
import com.sybase.central.SCContainerListener;
import com.sybase.central.SCHeader;
import com.sybase.central.SCItem;
import com.sybase.central.SCProfile;

import java.sql.SQLException;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Stack;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JFrame;

/**
 * This class is responsible for managing a container.  Basically
 * it manages the container's child items, the column preferences
 * of its view, and it notifies the container listeners of changes.
 * 
 */

public class ASEContainerHelper {

    /**
     * Name suffix for cloned objects.  This constant plus a
     * possible underscore plus a series of digits together form
     * a regular expression.
     */
    private static final Pattern REGEX_SUFFIX
            = Pattern.compile("_copy(_[0-9]+)?\\z", Pattern.CASE_INSENSITIVE);

    private static final String STR_DOT_COLUMNS = ".columns";
    private static final String STR_DOT_WIDTHS = ".widths";
    private static final String STR_DOT_SORT = ".sort";

    private static final SCProfile _profile = ProfileHelper.getProfile();

    private boolean _isOpened = false;
    private long _timestamp = 0;
    private Vector _items;
    private Vector _containerListeners;
    private ASEBaseContainer2 _container;
    private ASEBaseDetailsContainer _detailsContainer;

    //Key strings for preferences.
    private String _profileKeyPrefix;
    private String _columnsProfileKey;
    private String _widthsProfileKey;
    private String _sortProfileKey;
    
    /** Basic header info. */
    private ASEBaseHeader[] _header;
    private int[] _defaultVisibleColumns;
    
    /** Current view info. Resettable by external authorities.
     * (reading of preferences et al.) */
    private int[] _visibleColumns;
    private int _defaultSortedColumn;
    private int _sortedColumn;
    private String _statusBarMessage = null;

    /**
     * Index of last non-hidden element for sorting purpose.
     * Elements beyond this index will not be sorted.  Useful to exclude
     * hidden elements when sorting a sub-container. 
     */
    private int _sortEndIndex;
    private int _sortBeginIndex;

    /**
     * Creates an ASEContainerHelper for a non-leaf container
     * with children.
     * 
     * @param container Container for which this class is the helper.
     */
    ASEContainerHelper (final ASEBaseContainer2 container) {
        _container = container;
        // -1 sorts all items. The leaf constructor leaves this at 0, which sort also treats as no
        // limit.
        _sortEndIndex = -1;
        _init();
    }
    
    /**
     * Creates an ASEContainerHelper for a leaf container without children.
     * 
     * @param container 
     */
    ASEContainerHelper (final ASEBaseDetailsContainer container) {
        _detailsContainer = container;
        _init();
    }
    
    private void _init() {
        // The prefix is the runtime class name, so every instance of one container class shares
        // column, width and sort preferences, for example "<class>.columns".
        if (_container != null) {
            setProfileKeyPrefix(_container.getClass().getName());
        } else {
            setProfileKeyPrefix(_detailsContainer.getClass().getName());
        }
        _items = new Vector();
        _containerListeners = new Vector();
    }
    
    String getProfileKeyPrefix() {
        return _profileKeyPrefix;
    }
    
    void setProfileKeyPrefix(String profileKeyPrefix) {
        _profileKeyPrefix = profileKeyPrefix;
        _columnsProfileKey = _profileKeyPrefix + STR_DOT_COLUMNS;
        _widthsProfileKey  = _profileKeyPrefix + STR_DOT_WIDTHS;
        _sortProfileKey    = _profileKeyPrefix + STR_DOT_SORT;        
    }
    
    /**
     * Populate the table header with the visible, normal column headers and 
     * the default sort. 'columns' should be an array of column headers.
     */

    void setHeadingInfo (final ASEBaseHeader[] columns, final int[] displayedHeaderIds,
            final int defaultSortHeaderId, final boolean defaultSortAscending) {
        // A null array leaves the previous header and visible columns unchanged.
        if (columns == null) {
            return;
        }
        _header = columns;
        
        int[] visibleColumnsIndices;
        if (displayedHeaderIds != null) {
	    final int len = displayedHeaderIds.length;
	    visibleColumnsIndices = new int[len];
	    
	    for (int i = 0; i < len; i++) {
	        // A header id that is not found is stored as -1.
	        visibleColumnsIndices[i] = _getHeaderIndexForHeaderId(displayedHeaderIds[i]);
	    }
        } else {
       	    final int len = columns.length;
	    visibleColumnsIndices = new int[len];

	    for (int i = 0; i < len; i++) {
	        visibleColumnsIndices[i] = i;
	    }
        }
        
        _defaultVisibleColumns = visibleColumnsIndices;
        // Both fields hold the same array. setVisibleColumns replaces the reference, so the
        // defaults are not altered through it.
        _visibleColumns = visibleColumnsIndices;

        // -1 means no default sort. _defaultSortedColumn then stays 0, which means unsorted.
        if (defaultSortHeaderId != -1) {
            _defaultSortedColumn =
                _getSortedColumnForHeaderIdAndSortOrder(defaultSortHeaderId, defaultSortAscending);
        }
    }        


    String getStatusBarMessage() {
        return _statusBarMessage;
    }
    
    void setStatusBarMessage(String msg) {
        Support.setStatusBarMessage(msg);
        _statusBarMessage = msg;
    }
    
    boolean isOpened() {
        return _isOpened;
    }

    void setOpened(final boolean isOpened) {
        _isOpened = isOpened;
    }    
    
    long getTimestamp() {
        return _timestamp;
    }
    
    void setTimestamp() {	
        _timestamp = System.currentTimeMillis();
    }    
    
    void resetTimestamp() {
        _timestamp = 0;
    }
    
    ASEBaseItem2 findItem(final String name) {
        // Returns null until the container is opened. Unlike getItem, the match ignores case.
        if (!_isOpened) {
            return null;
        }

        final Iterator itr = _items.iterator();
        while(itr.hasNext()) {
            final ASEBaseItem2 item = (ASEBaseItem2)itr.next();
            if (item.getDisplayName(0).equalsIgnoreCase(name)) {
		return item;
	    }
        }
        return null;
    }

    boolean selectItem(String name) {
        if (_detailsContainer != null) { // We shouldn't be here
            return false;
        }
        
        ASEBaseItem2 item = getItem(name);

        if (item != null && item instanceof ASEBaseContainer2) {
            return selectItem((ASEBaseContainer2)item);
        }
        return false;
    }

    /**
     * Forces the gui tree on Sybase Central thru an SCContainerEvent event
     * to select the passed in container.  It determines the path from the
     * container to the root, then works backward from the root towards the
     * container, expanding each node.
     *
     * @param container The container to select.
     */
    boolean selectItem (final ASEBaseContainer2 container) {

        // The stack reverses the path, so expansion runs from the root down to the container.
        final Stack expandHierarchy = new Stack();
        expandHierarchy.push(container);
        
        ASEBaseContainer2 parent = container.getParent();
        while(parent != null) {
            expandHierarchy.push(parent);
            parent = parent.getParent();
        }
        
        while(!expandHierarchy.empty()) {
            ((ASEBaseContainer2)expandHierarchy.pop()).expand();
        }
        
        _notifyChangeListeners(7, container);
        return true;
    }
    
    /*
     * Get reference to the item
     */
    Object getItem(final int index) {
        return _items.elementAt(index);
    }
    
    ASEBaseItem2 getItem(final String name) {

        final Iterator itr = _items.iterator();
        while(itr.hasNext()) {
            final ASEBaseItem2 item = (ASEBaseItem2)itr.next();
            if (item.getDisplayName(0).equals(name)) {
		return item;
	    }
        }
        return null;
    }

    Iterator getIterator(int index, boolean asc) {
        if (index != -1) {
            sortItems(index, asc);
        }
        return _items.iterator();
    }
    
    Vector getIconTextUserDataItems(int index, boolean asc) 
            throws SQLException {
        // A leaf container is populated lazily, when it is not yet opened or was never
        // timestamped. For a non-leaf container _detailsContainer is null and this is skipped.
        if ((!_isOpened || _timestamp == 0) && _container == null) {
            //if DetailsContainer isn't populate yet, do it now.
            _detailsContainer.populate();
        }
        if (index != -1) {
            sortItems(index, asc);
        }
        Vector v = new Vector(_items.size());
        Iterator it = _items.iterator();
        while(it.hasNext()) {
            ASEBaseItem2 item = (ASEBaseItem2)it.next();
            v.add(new ASAIconTextUserData(item.getImage(false), 
                item.getDisplayName(0), item));
        }
        return v;
    }

    int getItemCount() {
        return _items.size();
    }
    
    /**
     * Generate a name suitable for use as the default name for a copy of an
     * existing container item such as "MyTable_copy" or "InventoryProc_copy_3".
     * This method assumes that the caller is doing an optimistic creation,
     * dependent on the DBMS enforcing name uniqueness, while still trying to
     * generate a name which is likely not to cause a naming conflict. This
     * method takes advantage of the presumed naming uniqueness of the peer
     * container items collection to produce a name which is reasonably likely
     * to work, although it may still be rejected by the DBMS, such as when
     * the number of existing "_copy" elements is large and they aren't in the
     * collection because of owner visibility restrictions.
     */
    String generateCopyName(final int columnid, final String baseName) {
        // The first attempt at finding a unique name is to try adding the
        // "_copy" suffix. If that doesn't work, a search is done for a
        // "_copy_N" which doesn't exist and can thus be the new name.
        boolean prefixExists = false; // such as "MyTable"
        boolean sexistExists = false; // such as "MyTable_copy"
        int maxN = 0; // N in such as "MyTable_copy_N"
        final Iterator peers = _items.iterator();
        // Prefix is the name without any of the the "_copy" stuff.
        final String prefix;
        // Any trailing "_copy" or "_copy_N" is stripped first, so copying "T_copy_3" starts from
        // prefix "T".
        final Matcher matcher = REGEX_SUFFIX.matcher(baseName);
        if (matcher.find()) {
            prefix = baseName.substring(0, matcher.start());
        } else {
            prefix = baseName;
        }
        final String sexy = prefix + "_copy";
        final int sexiness = sexy.length();
        while (peers.hasNext()) {
            final String peerName =
                    ((ASEBaseItem2)peers.next()).getDisplayName(columnid);
            // Matches against prefix and sexy are case-sensitive, while the "_copy_N" check below
            // ignores case.
            if (peerName.equals(prefix)) {
                // There is already an item named like the original.
                prefixExists = true;
            } else if (peerName.equals(sexy)) {
                // There is already an item named like the original but with
                // "_copy" after it.
                sexistExists = true;
            } else if (peerName.length() >= sexiness + 2
                    && peerName.regionMatches(true, 0, sexy, 0, sexiness)
                    && peerName.charAt(sexiness) == '_') {
                // The peer name looks like "...._copy_" followed by
                // at least one character.
                try {
                    final int maxim = Integer.parseInt(
                            peerName.substring(sexiness + 1));
                    if (maxim > maxN) {
                        maxN = maxim;
                    }
                } catch (NumberFormatException nfex) {
                    // Non-numeric tail: Some other kind of name such as
                    // "..._copy_all"
                }
            }
        }
        // For example, with peers "T", "T_copy" and "T_copy_7", the result is "T_copy_8". Without
        // a peer named "T", the result is "T" itself.
        if (!prefixExists) {
            // Return prefix so it is not only unique but physically similar
            // to the original.
            return prefix;
        } else if (!sexistExists) {
            return sexy;
        }
        maxN += 1;
        return sexy + '_' + String.valueOf(maxN);
    }
    
    void addItems(Vector items) {
        // Replaces the whole list without notifying listeners.
        clearItems();
        _items.addAll(items);
    }

    void addItem(SCItem item, boolean refresh) {
        _items.add(item);
        // With refresh false, the item is added silently.
        if (refresh) {
            _notifyChangeListeners(1, item);
        }
    }

    void removeItem(SCItem item) {
        _items.remove(item);
        //Central refresh the tree for changes in the container.
        _notifyChangeListeners(2, item);
    }
    
    void clearItems() {
        _items.clear();
    }   
    
    /**
     * index is a header id, not a header position.
     */
    void sortItems(int index, boolean asc) {
        sort(_getSortedColumnForHeaderIdAndSortOrder(index, asc));
    }
    
    //  ColumnID is 1-relative. - make 0-relative and abs
    // -- no refresh
    void sort(int sortCol) {
        
        // sortCol is a 1-based header index whose sign gives the direction: 3 sorts by _header[2]
        // ascending, -3 descending, 0 means no sort. With fewer than two items nothing is sorted,
        // but sortCol is still recorded.
        if ((sortCol != 0) && (_items.size() > 1)) {
            Vector tmp = null;
            // The items before the sort begin index are set aside and put back in front.
            Vector head = new Vector();
            while (head.size() < _sortBeginIndex && !_items.isEmpty()) {
                head.add(_items.remove(0));
            }
            int endIndex = getSortEndIndex() > 0 ? getSortEndIndex() - head.size() : getSortEndIndex();
            // Items from endIndex onward are taken out, the rest are sorted, and the removed ones
            // are appended back in their original order. For example, with 10 items and endIndex
            // 7, the first 7 are sorted and the last 3 keep their order. An endIndex of 0 or -1
            // sorts everything.
            if (endIndex > 0) {
                tmp = new Vector();
                int baseIdx = 0;
                int numIt = endIndex - baseIdx;
                int numItToMove = _items.size() - numIt;
                for (int i = 0; i < numItToMove; i++) {
                    tmp.add(_items.elementAt(baseIdx+numIt));
                    // Removing at the same index each time shifts the next element into that slot.
                    _items.remove(baseIdx+numIt);
                }
            }
            Collections.sort(_items, new ItemComparator(_header,
                    Math.abs(sortCol) - 1, sortCol > 0));
            if (tmp != null) {
                _items.addAll(tmp);
            }
            _items.addAll(0, head);
        }
        _sortedColumn = sortCol;            // side-effect!
    }
    
    // refresh container
    void refresh() {
        if (_container != null) {
            _notifyChangeListeners(3,
                    _container);
        } else {
            _notifyChangeListeners(3, null);
        }
    }

    // redisplay item
    void redisplayItem(SCItem item) {
        _notifyChangeListeners(6, item);
    }
    
    /*
     * Expand this container.
     */
    void expand(){
        _notifyChangeListeners(4, _container);
    }
    
    /** 
     * Collapse this container. 
     */
    void collapse() {
        _notifyChangeListeners(5, _container);
    }
    
    /** 
     * Select this container. 
     */
    void select() {
        _notifyChangeListeners(7, _container);
    }
    
    /**
     * Perform whatever operations need to be done to open this container.
     * @param type the open type
     */
    void open(int type) {
    	//populate() should be invoked in onOpen()/openDetail()
        _applyPreferences();
        _isOpened = true;
    }    
    
    void close() {
        clearItems();
        _isOpened = false;
    }
    
    /**
     * Handle the notification originating from Sybase Central: opening
     * the container, sorting its items and reapplying the preferences.
     * @param jFrame
     * @param code
     * @param newState
     * @return
     */ 
    boolean onNotify(JFrame jFrame, int code, int newState) {
        switch (code) {
            case 100: // open
                resetStatusBarMessage();
                Support.getViewerSupport().startWait();
                boolean result;
                if (_container != null) {
                    // The result comes from isOpened after open(1), not from a return value.
                    _container.open(1);
                    result = _container.isOpened();
                } else {
                    result = _detailsContainer.open();
                }
                Support.getViewerSupport().endWait();
                if (result) {
                    _applyPreferences();
                    return true;
                } else {
                    return false;
                }
                				
            case 207:
                resetStatusBarMessage();
                _applyPreferences();
                return true;
            case 205: // sort
                // newState is used directly as a signed sort column and is saved so that
                // _applySortedColumnPreference can restore it.
                sort(newState);
                _profile.writeString(_sortProfileKey, String.valueOf(newState));
                return false;
            default:
                return true;
        }
    }
    
    private void resetStatusBarMessage() {
        Support.clearStatusBarMessage();
        // The bar is always cleared; the previous message comes back only for an opened container.
        if (isOpened()) {
            String previousMessage = getStatusBarMessage();
            if (previousMessage != null) {
                Support.setStatusBarMessage(previousMessage);
            }
        }
    }
    
    SCHeader[] getHeadingInfo() {
        return (SCHeader[])_header;
    }

    Enumeration getItems() {
        return _items.elements();
    }

    /**
     * Adds the specified container listener to the container's 
     * list of container listeners.
     * @param containerListener - the container listener to add.
     */
    void addContainerListener(SCContainerListener containerListener) {
        _containerListeners.add(containerListener);
    }

    /**
     * Removes the specified container listener from the container's
     * list of container listeners.
     * @param containerListener - the container listener to remove.
     */
    void removeContainerListener(SCContainerListener containerListener) {
        _containerListeners.remove(containerListener);
    }
    
    /**
     * Notify the model that the column widths have changed in the view that
     * is being used to display the items in the container.
     * @param columnWidths - the container's current column widths.
     */
    void columnWidthsChanged(int[] columnWidths) {
        int count = _header.length;
        int[] widths = new int[count];
        
	int userValcount = columnWidths.length;
        for (int i = 0; i < userValcount; i++) {
            // Incoming widths are in display order. Each one is mapped through _visibleColumns to
            // its header position.
            int displayIndex = _getHeaderIndexForDisplayIndex(i);
            _header[displayIndex].setWidth(columnWidths[i]);
        }

        for (int i = 0; i < widths.length; i++) {
            widths[i] = _header[i].getWidth();
        }

        // All header widths, hidden ones included, are saved in header order, which is how
        // _applyHeaderWidthsPreference reads them back.
        String woven = ASAUtils.buildProfileIntegerList(widths);
        _profile.writeString(_widthsProfileKey, woven);
    }
    
    
    /**
     * @return the current visible columns array
     */
    int[] getVisibleColumns() {
        return _visibleColumns;
    }    
    
    /**
     * Call this to dynamically update the columns currently displayed.
     * @param columns - the new columns array to display.
     */
    void setVisibleColumns(int[] columns) {
        // The array is kept by reference and written to the profile at once.
        _visibleColumns = columns;
        String savedColumns = ASAUtils.buildProfileIntegerList(_visibleColumns);
        _profile.writeString(_columnsProfileKey, savedColumns);
    }
    
    int getSortedColumn() {
        return _sortedColumn;
    }

    /**
     * Allow the container to do any necessary clean-up when it is no longer
     * being used.
     */
    void releaseResources() { }
   
    //---------------------- Private Methods ------------------------//    
    
    /**
     * Notify the container listeners when one of the conditions specified
     * in the listener method is met.
     * @param changeType - the kind of change that took place.
     * @param affectedItem - an item in the container that is affected, or null
     *                       if no item is affected.
     */
    private void _notifyChangeListeners (int changeType, SCItem affectedItem) {
        SCContainerEvent containerEvent = 
                new SCContainerEvent (this, changeType, affectedItem);
        // Listeners are called in registration order on the calling thread.
        for (Enumeration e = _containerListeners.elements();
             e.hasMoreElements(); ) {
            ((SCContainerListener)e.nextElement()).containerChanged(containerEvent);
        }
    }    
    
    //----------------- procedures for index changes -----------------//

    /**
     * Search through the _header array until a matching headerId is found,
     * and return the index of that header column.
     * If nothing is found, return -1.
     */
    private int _getHeaderIndexForHeaderId(final int headerId) {
        final int len = _header.length;
        for (int currentIndex = 0; currentIndex < len; currentIndex++) {
            if (_header[currentIndex].getId() == headerId) {
	        return currentIndex;
	    }
        }
	return -1;
    }

    private int _getSortedColumnForHeaderIdAndSortOrder(int headerId, boolean asc) {
        int zhi = _getHeaderIndexForHeaderId(headerId);
        // For example, a header found at index 2 gives 3 for ascending and -3 for descending. An
        // unknown header id gives index -1, so both directions give 0, which sort treats as no
        // sort.
        return (asc) ? (zhi + 1) : -(zhi + 1);
    }


    /**
     * Given a displayed header column index, it returns the matching header column index.
     * If there are no visible columns, returns the number that was given.
     */
    private int _getHeaderIndexForDisplayIndex(final int displayIndex) {
        
        // With no visible-column list, display position equals header position.
        if (_visibleColumns != null) {
            return _visibleColumns[displayIndex];
        }
        
        return displayIndex;
    }
    
    /**
     * Reads the preferences and applies them to the 
     * column widths, visible columns and sorted column
     * of the container.  If no preference is set, no action.
     */
    void _applyPreferences () {
        // Visible columns are applied first, then widths, then sort.
        _applyVisibleColumnsPreference();
        _applyHeaderWidthsPreference();
        _applySortedColumnPreference();
    }    
    
    private void _applyVisibleColumnsPreference() {
        if (_header == null) {
            return; // this shouldn't happen, just for safety
        }
        
        String colsString = _profile.readString(_columnsProfileKey);
        if (colsString != null) {
            int[] columns = ASAUtils.parseProfileIntegerList(colsString);
            int len = columns.length;
            int headerLen = _header.length;
            // A saved list longer than the header is cut to the header length. Any index past the
            // last header discards the whole list in favour of the defaults.
            if (len > headerLen) {
                int[] newColumns = new int[headerLen];
                System.arraycopy(columns, 0, newColumns, 0, headerLen);
                columns = newColumns;
            }
            len = Math.min(len, headerLen);
            for (int i = 0; i < len; i++) {
                if (columns[i] > (headerLen - 1)) {
                    _visibleColumns = _defaultVisibleColumns;
                    return;
                }
            }
            _visibleColumns = columns;
        }
    }

    private void _applyHeaderWidthsPreference() {
        if (_header == null) {
            return; // this shouldn't happen, just for safety
        }
        String widthsString = _profile.readString(_widthsProfileKey);
        if (widthsString != null) {
            int []profileIntegers;

            profileIntegers = ASAUtils.parseProfileIntegerList(widthsString);

            int len = profileIntegers.length;
            int columnsLen = _header.length;
            if (len > columnsLen) {
                // My header is smaller.
                // Shorten the profile value to the header length.
                int[] newValues = new int[columnsLen];
                System.arraycopy(profileIntegers, 0, newValues, 0, columnsLen);
                profileIntegers = newValues;
            }

            len = Math.min(len, columnsLen);
            for (int i = 0; i < len; i++) {
                int width = profileIntegers[i];
                int MINIMUM_NICE_WIDTH = 15;
                int MAXIMUM_REASONABLE_WIDTH = 4000;
                // Widths are clamped to 15..4000; for example, 3 becomes 15 and 9000 becomes 4000.
                // Headers beyond the saved list keep their width.
                if (width < MINIMUM_NICE_WIDTH) {
                    width = MINIMUM_NICE_WIDTH;
                } else if (width > MAXIMUM_REASONABLE_WIDTH) {
                    width = MAXIMUM_REASONABLE_WIDTH;
                }
                _header[i].setWidth(width);
            }
        }
    }

    private void _applySortedColumnPreference() {
        // Without a header there's nothing to do here.
        if (_header == null) {
            return;
        }
        
        String sortString = _profile.readString(_sortProfileKey);
        // A saved sort wins over the default. A non-numeric value, or one whose absolute value
        // exceeds the header count, falls back to the default. With neither present, nothing is
        // sorted.
        if ((sortString != null) || (_defaultSortedColumn != 0)) {
            int sortedColumnId = _defaultSortedColumn;
            if (sortString != null) {
                try {
                    sortedColumnId = Integer.parseInt(sortString);
                    if (Math.abs(sortedColumnId) > _header.length) {
                        sortedColumnId = _defaultSortedColumn;
                    }
                }
                catch (NumberFormatException e) {
                    sortedColumnId = _defaultSortedColumn;
                }
            }
            sort(sortedColumnId);
        }
    }        

    public int getSortEndIndex() {
        return _sortEndIndex;
    }
    
    public void setSortEndIndex(int sortEndIndex) {
        _sortEndIndex = sortEndIndex;
    }

    public void setSortBeginIndex(int sortBeginIndex) {
        _sortBeginIndex = sortBeginIndex;
    }
    
    
    static private class ItemComparator implements Comparator {
        private int _id = 0;
        private boolean _asc = false;
        private ASEBaseHeader[] _hdr = null;
        
        ItemComparator(final ASEBaseHeader[] h, final int id, final boolean b) {        	
            _id = id;
            _asc = b;
            _hdr = h;
        }

        public int compare(Object o1, Object o2) {
            // _id is a 0-based header position, while display names are looked up by that header's
            // id. For a type not handled below, ret stays 1.
            int ret = 1;
            String paramOne;
            String paramTwo;
            // header type: 0 - string, 1 - number, 2 - date
            switch ( _hdr[ _id ].getType()){
                case 1:
                    paramOne = ((SCItem)o1).getDisplayName(_hdr[_id].getId());
                    paramTwo = ((SCItem)o2).getDisplayName(_hdr[_id].getId());
                    try{ 
                        // If either value is not a number, the comparison falls back to
                        // case-insensitive text.
                        ret = Float.valueOf( paramOne ).compareTo( Float.valueOf(paramTwo));	
                    }catch( NumberFormatException e ){
                        ret = paramOne.toLowerCase().compareTo(paramTwo.toLowerCase());
                    }
                    break;
                case 2:
                    try{ 
                        // Any exception, including a failed cast to DateSorter, falls back to
                        // comparing display text.
                        DateSorter d1 = (DateSorter)(((ASEBaseItem2)o1).getSO());
                        DateSorter d2 = (DateSorter)(((ASEBaseItem2)o2).getSO());							
                        ret = d1.getDate( _hdr[ _id ].getId()).compareTo( d2.getDate( _hdr[ _id ].getId()));
                    }catch( Exception e ){
                        paramOne = ((SCItem)o1).getDisplayName(_hdr[_id].getId());
                        paramTwo = ((SCItem)o2).getDisplayName(_hdr[_id].getId());
                        ret = paramOne.toLowerCase().compareTo(paramTwo.toLowerCase());
                    }	
                    break;
                case 0:
                    paramOne = ((SCItem)o1).getDisplayName(_hdr[_id].getId());
                    paramTwo = ((SCItem)o2).getDisplayName(_hdr[_id].getId());
                    // Two empty names return 0 at once, skipping both the tie-break and the
                    // direction flip.
                    if (paramOne.equals("") &&
                            paramTwo.equals("")) {
                        return 0;
                    }
                    ret = paramOne.toLowerCase().compareTo(paramTwo.toLowerCase());
            }
                
            // Ties are broken by the first header column, compared case-insensitively. A full tie
            // returns 0 before the direction flip, so it does not depend on _asc.
            if (ret == 0) {
                paramOne = ((SCItem)o1).getDisplayName(_hdr[0].getId());
                paramTwo = ((SCItem)o2).getDisplayName(_hdr[0].getId());
                ret = paramOne.toLowerCase().compareTo(paramTwo.toLowerCase());
                if (ret == 0) {
                    return 0;
                }
            }
            if (!_asc) {
                ret *= -1;
            }
            return ret;
        }
    }
}
