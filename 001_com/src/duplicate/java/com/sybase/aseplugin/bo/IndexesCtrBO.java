package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.IndexSO;
import com.sybase.aseplugin.so.IndexesCtrSO;
import com.sybase.aseplugin.so.TableSO;
import com.sybase.central.DefaultSCMenu;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Container retrieving the indexes of a table.
 */

public class IndexesCtrBO extends ASEBaseContainer2
{
	/**
	 * "%" means no name filter. A filter set through setFilterCriteria applies to one getItems
	 * call only.
	 */
	private String _indexName = "%";

	/**
	 * Constructs an instance using the supplied and parent objects.
	 */
	public IndexesCtrBO(TableBO parent)
	{
		super(MessageText.getString("DNAME_INDEXES"), parent);
	}

	/**
	 * Returns the default creation menu containing all of the ways that new
	 * items can be created in this folder. Returns <CODE>null</CODE> if a
	 * creation menu is not supported.
	 * <P>
	 * The creation menu is used in three different ways by Sybase Central:
	 * <UL>
	 * <LI>When the folder is open, the items of the creation menu appear at the
	 * top of the context menu displayed when the user right-clicks in the
	 * folder's detail pane (a context menu is specific to a single object). The
	 * creation menu will <I>not</I> appear if an object is not current in the
	 * folder's detail pane. In this case the container of the folder would
	 * display the same menu.
	 * <LI>When the folder is closed, the default item used from the creation
	 * menu for the plug-in appears at the top of the context menu displayed
	 * when the user right-clicks on the folder in the tree. In addition, if
	 * there is only one item in the menu, it appears at the top of the context
	 * menu. Plug-ins generally return a creation menu with only one item.
	 * <LI>When a folder or its container allows items to be created from it,
	 * the default item from the creation menu (if there is only one) or
	 * the creation menu itself appears in the folder's toolbar (in the
	 * provides a toolbar that contains an "Add" button and that shows a list of
	 * menu items when the user clicks on it). This is why the creation menu
	 * should contain an appropriate image as it appears directly from the
	 * toolbar.
	 * </UL>
	 * <P>
	 * Sybase Central will enable/disable menu items from this menu accordingly
	 * when <CODE>updateCreationMenu</CODE> is called on this folder's
	 * container.
	 *
	 * @return The default creation menu or <CODE>null</CODE> if creation menus
	 * are not supported.
	 */
	public SCMenu getCreationMenu()
	{
		// System tables never get a creation menu. This check runs before the cache is consulted,
		// so it applies even after a menu exists.
		if (((TableSO) getSO()).isSystemTable())
			return null;

		if (_creationMenu != null)
			return _creationMenu;

		// Built once and cached, so later calls return the same instance.
		_creationMenu = new DefaultSCMenu();
		
		String menuItemText = MessageText.getString("MSG_INDEX_TYPE");
		
		String menuHint = MessageText.getString("CREATION_HINT_NEW_INDEX");

		// This is the same command id, 3060, as the groups folder's creation item.
		ASEMenuItem newItem = new ASEMenuItem(
				3060,
				menuItemText,
				menuHint,
				Support.getMnemonic("CREATION_MNEM_NEW_INDEX"),
				IndexBO.INDEX_ICON);

		_creationMenu.addItem(newItem);

		return _creationMenu;
	}

	/**
	 * Returns an array of <CODE>ASEBaseHeader</CODE> objects. These objects
	 * represent the headings on the right hand pane of Sybase Central. If you
	 * wish to sort the items in your detail pane, use each header's
	 * <CODE>setCompare</CODE> method to provide the header with an appropriate
	 * <CODE>ObjectComparator</CODE>. To set the width of the
	 * header, use the <CODE>setSize</CODE> method on the header. If you wish to
	 * ignore the heading, then return <CODE>null</CODE>. Additionally, if you
	 * return <CODE>null</CODE>, sorting and the details menu will be disabled.
	 * Subfolders of the detail pane will then have the reduced toolbar.
	 *
	 * @return An array of of headings, or <CODE>null</CODE>.
	 */
	public ASEBaseHeader[] getHeadings()
	{
		// Create headers in the order
		// Name, Type, then Suspect.
		return new ASEBaseHeader[]
		{
			new ASEBaseHeader(MessageText.getString("DISP_NAME_TEXT"), 0, 170),
			new ASEBaseHeader(MessageText.getString("DISP_TYPE_TEXT"), 1, 125),
			new ASEBaseHeader(MessageText.getString("DISP_SUSPECT_TEXT"), 2, 80)
		};
	}

	/**
	 * Sets the index name filter used by the next call to
	 * <CODE>getItems</CODE>.
	 */
	public void setFilterCriteria(String filter)
	{
		_indexName = filter;
	}

	/**
	 * Returns a wizard template BO used to add indexes.
	 *
	 * @return A new instance of <CODE>IndexWizTemplateBO</CODE>.
	 */
	public AddWizTemplateBO2 getWizTemplateBO()
	{
		// The new IndexSO is bound to this folder's table but does not exist in the database yet.
		TableSO table = (TableSO) getSO();
		IndexSO index = new IndexSO(getConnection(), table);
		return new IndexWizTemplateBO(index, this);
	}

	/**
	 * Returns a <CODE>Vector</CODE> of <CODE>Object</CODE>s - either ASE
	 * objects or objects of a proprietary type. The objects returned by the
	 * <CODE>Vector</CODE> will be used in the right hand pane of
	 * Sybase Central - beside the tree and the tabs of the plug-in.
	 * As you may expect, each object in this list represents an item held in
	 * the right hand pane. In Sybase Central however, you are able to display
	 * separate folders in the right hand pane. Therefore, this method may be
	 * called, determine which folder is being requested, then the corresponding
	 * items are returned.
	 *
	 * @param	type The folder type being requested.
	 * @return A <CODE>Vector</CODE> of <CODE>Object</CODE>s.
	 */
	public Vector getItems(int type) throws SQLException
	{
		TableSO tbl = (TableSO) getSO();
		IndexesCtrSO indexesCtr = new IndexesCtrSO(getConnection(), tbl);
		Vector items = new Vector();

		// The add-index template appears only for a non-system table, with no filter, in a
		// database that is not read-only.
		if (!tbl.isSystemTable() && 
			_indexName.equals("%") && 
			!tbl.getDatabaseSO().getOption("DB_OP_READ_ONLY"))
		{
			items.add(getWizTemplateBO());
		}

		// Set the filter only if a name filter is given.
		if (!_indexName.equals("%"))
		{
			// Unlike the groups folder, a read-only database alone does not set a filter here.
			indexesCtr.setFilterCriteria(_indexName);
		}

		// The container's result must be a List, or the cast throws.
		List indexes = (List) indexesCtr.open(1);

		// Convert each IndexSO into an IndexBO
		Iterator indexIter = indexes.iterator();
		while (indexIter.hasNext())
		{
			items.add(new IndexBO((IndexSO) indexIter.next(), this));
		}

		// Restore the _indexName variable to its default value.
		_indexName = "%";

		// Reached only after a successful open. If open throws, the reset above is skipped and the
		// filter persists to the next call.
		return items;
	}
}
