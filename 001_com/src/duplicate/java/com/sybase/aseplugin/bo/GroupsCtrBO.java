package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.GroupSO;
import com.sybase.aseplugin.so.GroupsCtrSO;
import com.sybase.central.DefaultSCMenu;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.Vector;

/**
 * Creates a list of Groups present in the database.
 */

public class GroupsCtrBO extends ASEBaseContainer2
{
	// Indexes of the headings.
	private int NAME = 0;

	/**
	 * "%" means no name filter. setFilterCriteria replaces it for one getItems call, which then
	 * resets it.
	 */
	private String _groupName = "%";

	/**
	 * Constructs an instance using the supplied wrapper objects.
	 */
	public GroupsCtrBO(DatabaseBO parent)
	{
		super(MessageText.getString("DNAME_GROUPS"), parent);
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
		return new ASEBaseHeader[]
		{
			new ASEBaseHeader(MessageText.getString("DISP_NAME_TEXT"), NAME, 170)
		};
	}

	/**
	 * Sets the group name filter used by the next call to
	 * <CODE>getItems</CODE>.
	 */
	public void setFilterCriteria(String filter)
	{
		// The filter lasts only until the next getItems call finishes listing.
		_groupName = filter;
	}

	/**
	 * Returns a wizard template BO to add Groups.
	 *
	 * @return An instance of <CODE>GroupWizTemplateBO</CODE>.
	 */
	public AddWizTemplateBO2 getWizTemplateBO()
	{
		// The new GroupSO is bound to a container for this database but does not exist there yet.
		// The wizard fills it in.
		DatabaseSO db = (DatabaseSO) ((DatabaseBO) getParent()).getSO();
		GroupsCtrSO ctr = new GroupsCtrSO(getConnection(), db);
		GroupSO gr = new GroupSO(getConnection(), ctr);
		return new GroupWizTemplateBO(gr, this);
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
		DatabaseSO db = (DatabaseSO) ((DatabaseBO) getParent()).getSO();
		GroupsCtrSO ctr = new GroupsCtrSO(getConnection(), db);
		Vector items = new Vector();
		// The add-group template is listed only when the list is unfiltered and the database is
		// not read-only. A read-only database with no filter still passes "%" as the filter.
		if (!_groupName.equals("%") || db.getOption("DB_OP_READ_ONLY"))
		{
			ctr.setFilterCriteria(_groupName);
		}
		else
		{
			items.addElement(getWizTemplateBO());
		}
		Vector groups = (Vector) ctr.open(1);
		for (int i = 0; i < groups.size(); ++i)
			items.addElement(new GroupBO((GroupSO) groups.elementAt(i), this));
		// The reset runs only after a successful open. If open throws, the SQLException propagates
		// and the filter stays in place for the next call.
		_groupName = "%";
		return items;
	}


	// folder support //////////////////////

	/**
	 * Returns the folder attributes supported by this container.
	 *
	 * @return The supported attributes.
	 */
	public int getAttributes()
	{
		return -5;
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
		// The menu is built once and cached in _creationMenu. Later calls return the same
		// instance.
		if (_creationMenu != null)
			return _creationMenu;

		_creationMenu = new DefaultSCMenu();
		String groupText = MessageText.getString("DISP_GROUP_TEXT");
		String creationHint = MessageText.getString("CREATION_HINT_NEW_GROUP");

		// This is the same command id, 3060, as the index folder's creation item.
		ASEMenuItem newGroupItem = new ASEMenuItem(
				3060,
				groupText,
				creationHint,
				Support.getMnemonic("CREATION_MNEM_NEW_GROUP"),
				GroupBO.GROUP_ICON
		);

		_creationMenu.addItem(newGroupItem);
		return _creationMenu;
	}
}
