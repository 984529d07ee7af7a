package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.so.DateSorter;
import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.central.DefaultSCMenu;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCContainerEvent;
import com.sybase.central.SCContainerListener;
import com.sybase.central.SCHeader;
import com.sybase.central.SCItem;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * A common container object; on the display a "folder" 
 * represents a group of items.
 * <p>
 * A container is accompanied by a data object to keep data, such as name and ID, of this object.
 * <p>
 * Every container object has three states: opened, closed and release resource.
 * When a container object is opened,  information  about  children will be populated  into a vector.
 * When a container object is closed, the vector will be emptied.  If a closed container object
 * is not going to be opened again,  its resource will be released.
 * <p>
 * Methods also exist to support basic container operations, such as add a child, remove a child,
 * get all items from a data source(database).
 * <p>
 * A container can also have items.
 */
public abstract class ASEBaseContainer2 extends ASEBaseItem2 implements SCContainer2
{
	protected DefaultSCMenu _creationMenu = null;

	private static final ImageIcon _oFolder =
		new ImageIcon(ASEImages.getFolderOpenedImage());
	private static final ImageIcon _cFolder =
		new ImageIcon(ASEImages.getFolderClosedImage());

	private String _name;
	private Vector _elements = new Vector();
	private Vector _containerListeners = new Vector();
	private boolean _isOpened;
	/**
	 * Separates class and name in getId.
	 */
	private static String DELIMITOR = "!";

	// index of the first item to sort; items before it keep their place.
	private int _sortBeginIndex = 1;

	// index at which sorting stops; items from it on keep their place. 0 sorts through the last item.
	private int _sortEndIndex = 0;
	/**
	* Headings last returned by getHeadings(), used as attributes for comparison when sorting.
	*/
	protected SCHeader[] header = null;

	/**
	 * Constructor of the <code>ASEBaseContainer2</code> object.
	 * <p>
	 *
	 * @param		name	name of this container object.
	 * @param		parent	parent of this container object.
	 */
	public ASEBaseContainer2(String name, ASEBaseContainer2 parent)
	{
		// The parent must not be null; this container shares the parent's SO.
		super(parent.getSO(), parent);
		_name = name;

	}
	
	public ASEBaseContainer2(String name, ASEBaseContainer2 parent, SOItemInterface so){
		super(so,parent);
		_name=name;
	}

	/**
		 * Constructor for an item container without a name.
		 * <p>
		 *
		 * @param		parent	parent instance.
		 * @param		si	SI instance.
		 * @param		imageIcon image.
		 */
	public ASEBaseContainer2(ASEBaseContainer2 parent, SOItemInterface si, Icon imageIcon)
	  {
	    super(si, parent, imageIcon);
	    _name = null;
	  }
	
	/**
	  * Constructor with name.
	  * <p>
	  *
	  * @param		name	name of this container object.
	  * @param		parent	parent of this container object.
	  * @param		so	SO instance.
	  * @param		img image.
	  */
	public ASEBaseContainer2(String name, ASEBaseContainer2 parent, SOItemInterface so, Icon img)
	{
	 super(so, parent,img);
	 _name = name;
	}

	/**
	* Return true if the container has no name.
	*
	* @return true if the container has no name.
	*/
	private boolean isItemContainer(){
		return _name == null;
	}

	/**
	* Returns the id of the container.
	*
	* @return container id
	*/
	public String getId() {
		// A named container of class p.C called "Tables" gives "p.C!Tables". An unnamed one gives
		// "p.C!null".
		return getClass().getName()+DELIMITOR+_name;
	}
	/**
	 * Return the ContextMenu if the container has no name (item) else null.
	 *
	 */
	public SCMenu getContextMenu() {
		if(isItemContainer()){
			return super.getContextMenu();
		}
		return null;
	}

	/**
	 * Returns the name to be displayed at column <idx>.
	 *
	 * A named container always returns its name.
	 *
	 * @return	The display name for this object.
	 */
	public String getDisplayName(int idx)
	{
		if(isItemContainer()){
			return super.getDisplayName(idx);
		}
		return _name;
	}

	/**
	 * Returns the image used to represent the object.
	 *
	 * @param		open flag to indicate whether the container is opened.
	 */
	public Icon getImage(boolean open)
	{
		// An image set on the item replaces both folder icons.
		if (_image != null){
		   return _image;
		  } else {
		   return open ? _oFolder : _cFolder;
		}
	}

	/**
	 * Returns flags of symbolic constants indicating the toolbar buttons that can be enabled
	 * in the viewer.
	 *
	 * <br>
	 *
	 * @return int	symbolic constants indicating the toolbar buttons that should be enabled
	 * <br>
	 */
	public int getEnabledViewerToolBarButtons(Enumeration items) {
		if(isItemContainer()){
			return super.getEnabledViewerToolBarButtons(items);
		}
		return 0;
	}

	/**
	 * Cleans up resources and object.
	 */
	public void releaseResources()
	  {
	    // After this call close, addItem, removeItem and the notify methods dereference null
	    // fields, so the container must not be used again.
	    _name = null;
	    _elements = null;
	    _containerListeners = null;
	    _creationMenu = null;
	  }

	/**
	 * This method is called when a container is expanded.
	 * <br>The child items returned by getItems() are stored as the container's elements.
	 * <br>
	 * @param type The type passed on to getItems().
     *
	 */
	public void open(int type)
	{
		// A second open does nothing until close resets the flag. On failure the flag stays false,
		// so the next expand queries again.
		if (!_isOpened) {
			try{
				// Check if getItems() already populated _elements (for
				// backward compatibility.
				Vector newElements = getItems(type);
				// A null result keeps the current _elements, for getItems implementations that
				// fill the vector themselves.
				if (newElements != null) {
					_elements = newElements;
				}
				_isOpened = true;
			} catch (SQLException t){
				boolean queryAgain = Support.showDetailsError(this.getClass(),t.getMessage(), t);
					if (!queryAgain){
						setImageIcon(_cFolder);
                        redisplay(this);
				}
				// open retries only when the user asked to and the connection is reported dead.
				if (Support.isConnectionDead(t) != null){
					if(queryAgain){
					     open(type);
				  }
			}
		}
		} // if (!_isOpened)
	}

	public final boolean isOpened()
	{
		return _isOpened;
	}

	/**
	* This method is called when a container is collapsed.
	*/
	public void close()
	{
		// The same Vector is emptied in place, so references from getItemsAsVector see it empty.
		_elements.removeAllElements();
		_isOpened = false;
	}

	/**
	 * This method is called when an SCItem receives a notification event.
	 */
	public boolean onNotify(JFrame frame, int notification, int submitButton)
	{
		// column header clicked
		if (notification == 205)
		{
			sortItems(submitButton);
			return false;
		}
		return true;
	}

	/**
	 * This method is called when an SCItem receives a command event.
	 */
	public void onCommand(JFrame frame, int command, Enumeration paramEnum, int which)
	{
		switch (command) {
			case 3061:
			case 3060: {
				// Both commands go to the wizard template. They do nothing when getWizTemplateBO
				// returns null, as this default does.
				AddWizTemplateBO2 bo = getWizTemplateBO();
				if(bo!=null){
					bo.onCommand(frame,command,paramEnum,which);
				}
				break;
			}
			default: {
				super.onCommand(frame, command, paramEnum, which);
				break;
			}
		} // switch(command)
	}

	// get the Wizard TemplateBO for this container.

	public AddWizTemplateBO2 getWizTemplateBO(){
		return null;
	}

	/**
	 * Return the SCMenu object which is displayed when a new button is clicked
	 * on the toolbar.
	 */
	public SCMenu getCreationMenu(){
		return null;
	}

	/**
	 * return headings for table view.
	 */
	public abstract ASEBaseHeader[] getHeadings();

	/*
	 * @return The headers for the table view.
	 */
	public SCHeader[] getHeadingInfo()
	{
		// Also stored in header, which getColumnWidths and sorting read.
		header = getHeadings();

        if (header != null) {
			int widths[] = getColumnWidths();
			// make sure our column count is the same
			if((widths != null) && (widths.length == header.length)) {
				for(int i = 0; i < widths.length; i++) {
					header[i].setWidth(widths[i]);
				}
			}
		}
		return header;
	}

	/**
	 * Returns all of the children <code>SCItems</code> in the container.
	 */
	public Enumeration getItems()
	{
		return _elements.elements();
	}

	/**
	 * Returns the _elements vector.
	 */
	public Vector getItemsAsVector()
	{
		return _elements;
	}

	public void addItem(ASEBaseItem2 bo)
	{
		_elements.addElement(bo);
	}

	public void removeItem(ASEBaseItem2 bo)
	{
		_elements.removeElement(bo);
	}

	/**
	 * Adds an <code>SCContainerListener</code> to the container.
	 */
	public void addContainerListener(SCContainerListener l)
	{
		_containerListeners.addElement(l);
	}

	public void removeContainerListener(SCContainerListener l)
	{
		_containerListeners.removeElement(l);
	}

	public Object[] getDetailsPanels()
	{
		return null;
	}

     /**
      * use to provide optional <code>JPanel</code> objects, each one is displayed in its own tab in the detail
      * pane.
      * <br>
	  * @param topLevelANT the current top-level plugin window.
	  */

	public Object[] getDetailsPanels(JFrame topLevelANT) {
    	return getDetailsPanels();
	}

	/**
	 * Called when any SCHeader is resized.
	 */
	public void columnWidthsChanged(int widths[]) {
		// save the whole string
		Support.getProfile().writeString(getClass().getName(), Support.intsToTokenString(widths));
	}

	/**
	 * Get the column widths from the profile
	 */
	private int[] getColumnWidths() {
		int widths[] = null;
		// only read the column widths if there are headings
		if((header != null) && (header.length > 0)) {
			int hdrCnt = header.length;
			// The profile key is the class name, so all instances of one class share the column
			// widths.
			widths = Support.untokenizeInts(Support.getProfile().readString(getClass().getName()), hdrCnt);

			// keep the widths within bounds.
			if (widths != null) {
				for (int i=0; i<widths.length; i++) {
					// Keeps each width within 10..3000; a saved 4 becomes 10 and a saved 5000
					// becomes 3000.
					if (widths[i] < 10) {
						widths[i] = 10;
					} else if (widths[i] > 3000) {
						widths[i] = 3000;
					}
				}
			}
		}
		return widths;
	}
    /**
    * Derived / sub-classes should implement this method to populate the Vector with their specific items.
    *
    * @param type  Classifies how this item has been included.
    */
	public abstract Vector getItems(int type)throws SQLException;

	/**
	 * Returns the index of the first item to sort.
	 *
	 * @return the index number.
	*/
	public int getSortBeginIndex(){
		return _sortBeginIndex;
	}
	/**
	 * Set the index of the first item to sort.
	 *
	 * @param idx index to start sorting.
	 */
	public void setSortBeginIndex(int idx){
		_sortBeginIndex = idx;
	}

	/**
	 * Set the index at which sorting stops.
	 *
	 * @param idx index to stop sorting.
	 */
	public void setSortEndIndex(int idx){
		_sortEndIndex = idx;
	}

	/**
	 * Notifies the container listeners to redisplay the given item.
	 */
	public void redisplay(SCItem item)
	{
		notifyChangeListeners(6, item);
	}

	public void refresh()
	{
		notifyChangeListeners(3, this);
	}

	public void expand()
	{
		notifyChangeListeners(4, this);
	}

	public void collapse()
	{
		notifyChangeListeners(5, this);
	}

	private void notifyChangeListeners(int type, SCItem item)
	{
		for (int j = 0; j < _containerListeners.size(); j++){
			// A new event is built for each listener.
			SCContainerEvent scce = new SCContainerEvent(this, type, item);
			((SCContainerListener)_containerListeners.elementAt(j)).containerChanged(scce);
		}
	}

	/**
	* Sort the Items.
	*
	* This uses a TreeSet to sort the items according to the specified column.
	* A negative value sorts the column in descending order.
	*
	* @param submitButton the column where the sorting was requested, counted from 1.
	*
	*/
	protected void sortItems(int submitButton)
	{
		boolean descending = false;
		if (submitButton < 0){
			descending = true;
		}

		// The column is signed and 1-based. For example, -3 sorts column index 2 in descending
		// order.
		int subItemIndex = Math.abs(submitButton) - 1; /* decrement by 1 */
		int numItems = _elements.size();

		if(submitButton == 0) {
			return;
		}
		// Lists of fewer than two items are left as they are.
		if(submitButton != 0 && numItems > 1) {
			Object[] allObjs = new Object[numItems];
			_elements.copyInto(allObjs);

			ItemComparator itemComparator = 
				new ItemComparator((ASEBaseHeader[]) getHeadingInfo(), subItemIndex, descending);
			TreeSet sortedItems = new TreeSet(itemComparator);
			_elements.removeAllElements();
			// items before the begin index keep their place
			for (int i = 0; i < _sortBeginIndex; i++) {
				_elements.addElement(allObjs[i]);
			}

			// add only part of the items and save the rest the original copy.
			if(_sortEndIndex == 0) {
				for (int i = _sortBeginIndex; i < allObjs.length; i++) {
					sortedItems.add(allObjs[i]);
				}
			} else {
				for (int i = _sortBeginIndex; i < _sortEndIndex; i++) {
					sortedItems.add(allObjs[i]);
				}
			}

			// Items come out in comparator order. Since compare never returns 0, the TreeSet keeps
			// every item, duplicates included.
			Iterator itr = sortedItems.iterator();
			while(itr.hasNext()) {
				_elements.addElement(itr.next());
			}

			// check for end of range to add remaining items since end index specified.
			if (_sortEndIndex != 0){
				// now just put back the remaining items
				for (int i = _sortEndIndex; i < allObjs.length; i++) {
					_elements.add(allObjs[i]);
				}
			}
		}
	}

    private static class ItemComparator implements Comparator {
		private int _id = 0;
		private boolean _desc = false;
		private ASEBaseHeader hdr[] = null;

	 	/*
	 	* Constructor which takes the information about sort.
	 	*/
		ItemComparator(ASEBaseHeader headers[], int id, boolean desc) {
			super();

			_id = id;
			_desc = desc;
			hdr = headers;
		}

		/**
		* Compare the supplied items.
		*
		* The items are of type SCItem, so the display name of the sorted column is compared.
		* When the column type is a string we will use the string compare method.
		* If its a number, it compares both as numbers; a date column compares the SO dates.
		*
		* @return >0 or <0.
		*/
		public int compare(Object element1, Object element2) {
			// Stays 1 for a column type not handled below, and the first-column tie-break is then
			// skipped.
			int rc = 1;
			switch (hdr[_id].getType()) {
				case ASEBaseHeader.STRING: {
					String item1 = ((SCItem)element1).getDisplayName(hdr[_id].getId());
					String item2 = ((SCItem)element2).getDisplayName(hdr[_id].getId());
					// two empty Strings are never equal, so both are kept
					if (item1.equals("") && item2.equals("")) {
						// Returned before the descending flip, so this order does not reverse.
						return rc;
					}
					rc = item1.toLowerCase().compareTo(item2.toLowerCase());
					break;
				}
				case ASEBaseHeader.NUMBER: {
					String item1 = ((SCItem)element1).getDisplayName(hdr[_id].getId());
					String item2 = ((SCItem)element2).getDisplayName(hdr[_id].getId());

					try {

						// Compares numerically, so "9" sorts before "12", whereas a string compare
						// would put "12" first. If either value does not parse, both are compared
						// as strings.
						Float num1 = Float.valueOf(item1);
						Float num2 = Float.valueOf(item2);

						rc = num1.compareTo(num2);
					} catch (NumberFormatException nmbrEx) {
						// not numbers, compare as strings
						rc = item1.toLowerCase().compareTo(item2.toLowerCase());
					}

					break;
				}
				case ASEBaseHeader.DATE: {
					try {
						// Any failure, including a non-DateSorter SO or a null date, falls back to
						// comparing the displayed text.
						DateSorter d1 = (DateSorter)(((ASEBaseItem2)element1).getSO());
						DateSorter d2 = (DateSorter)(((ASEBaseItem2)element2).getSO());

						rc = d1.getDate(hdr[_id].getId()).compareTo(d2.getDate(hdr[_id].getId()));
					} catch (Exception dateException) {
						// fall back to a string compare of the items
						String item1 = ((SCItem)element1).getDisplayName(hdr[_id].getId());
						String item2 = ((SCItem)element2).getDisplayName(hdr[_id].getId());
						rc = item1.toLowerCase().compareTo(item2.toLowerCase());
					}
					break;
				}
				default:
					break;
			}

			// if both items are equal by the specified column, compare by the first column.
			if (rc == 0) {

				// The tie-break uses the id of the first heading, which is not necessarily column
				// 0.
				String item1 = ((SCItem)element1).getDisplayName(hdr[0].getId());
				String item2 = ((SCItem)element2).getDisplayName(hdr[0].getId());
				rc = item1.toLowerCase().compareTo(item2.toLowerCase());
				if (rc == 0) {
					// equal items must not be dropped by the TreeSet, so return 1.
					rc = 1;
				}
			}

			// check if they are sorting by descending which should be the number * -1
			if (_desc) {
				// Negating reverses the order. Because 0 was already turned into 1 above, ties
				// become -1.
				rc = rc*(-1);
			}
			return rc;
		}
	}

    public ASEBasePropertiesDialog2 getPropertiesDialog(){
    	return null;
    }
    
    /**
     * returns the SCItem instance with the displayName as specified by param
     * <br>
     * @return instance of SCItem whose unformatted name is equal to the arg specified
     * otherwise null is returned
	 *
	 */
     public SCItem getItem(String displayName){
     	for(int i=0;i<_elements.size();++i){
     		SCItem item = (SCItem)_elements.elementAt(i);
     		
			// Exact, case-sensitive match on column 0; the first match wins.
			if (item.getDisplayName(0).equals(displayName)) {
     			return item;
     		}
     	}
     	return null;
     }
     
     // get the ASEBaseItem with the given fully qualified name.
    public ASEBaseItem2 getItembyFullName(String displayStr){
    	for(int i=0;i<_elements.size();++i){
    		ASEBaseItem2 item = (ASEBaseItem2)_elements.elementAt(i);
    		SOItemInterface so = item.getSO();
    		
			// Items without an SO are skipped.
			if (so == null) {
				continue;
			}
    		
    		String itemName = so.getFullyQualifiedName();
    		if(itemName != null && itemName.equals(displayStr)){
    			return item; 
    		}
    	}
    	return null;
    } 
}
