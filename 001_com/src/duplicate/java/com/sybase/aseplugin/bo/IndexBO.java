package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.IndexProperties;
import com.sybase.aseplugin.bo.wiz.DBCCWizard;
import com.sybase.aseplugin.so.IndexSO;
import com.sybase.aseplugin.so.TableSO;
import com.sybase.central.DefaultSCMenu;
import com.sybase.central.DefaultSCMenuItem2;
import com.sybase.central.SCMenu;

import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * Item for one index inside a table's indexes folder. It adds a consistency-check command that
 * opens the DBCC wizard.
 */
public class IndexBO extends ASEBaseItem2
{
	public static final ImageIcon INDEX_ICON = new ImageIcon(ASEImages.getIndexSmallImage());

	/**
	 * This id is shared by the context menu item and the matching case in onCommand.
	 */
	private static final int CMD_CHECK_CONSISTENCY = 3069;

	/**
	 * Constructs an instance using the supplied wrapper objects.
	 */
	public IndexBO(IndexSO idx, IndexesCtrBO parent)
	{
		super(idx, parent, INDEX_ICON);
	}

	/**
	 * Creates and returns an instance of <CODE>IndexProperties</CODE>.
	 *
	 * @return The property dialog for this object.
	 */
	public ASEBasePropertiesDialog2 getPropertiesDialog()
	{
		return new IndexProperties((IndexSO) getSO(), (IndexesCtrBO) getParent());
	}

	/**
	 * Indicates whether or not this item can be deleted which it can't if the
	 * index belongs to a system table or to a table of an archive database.
	 *
	 * @return <CODE>true</CODE>, unless the parent table is a system table
	 * 		or lies in an archive database.
	 */
	public boolean includeDelete()
	{
		// Reads the owning table on every call, so the answer follows the table's current state.
		TableSO indexTable = ((IndexSO) getSO()).getTable();
		return !indexTable.isSystemTable() &&
				!indexTable.getDatabaseSO().isArchiveDB();
	}

	/**
	 * Returns the default context menu containing all of the actions that
	 * apply to this object.
	 *
	 * @return The context menu.
	 */
	public SCMenu getContextMenu()
	{
		// The menu is cached after the first build. includeDelete and enableDelete are evaluated
		// only at that time, so later changes do not update the delete item.
		if (_contextMenu != null)
			return _contextMenu;

		_contextMenu = new DefaultSCMenu();

		// Add a "Create DDL" item.
		_contextMenu.addItem(ASEMenuItem.getDDLGenMenuItem());

		// Add a separator.
		_contextMenu.addItem(new DefaultSCMenuItem2());

		ASEMenuItem checkConsistency = new ASEMenuItem(
				CMD_CHECK_CONSISTENCY,
				MessageText.getString("CONTEXT_MENU_CHECK_CONSISTENCY_TEXT"),
				MessageText.getString("CONTEXT_MENU_CHECK_CONSISTENCY_HINT"), 
				Support.getMnemonic("CC_DATABASE_MNEM")
		);

		_contextMenu.addItem(checkConsistency);

		// Add a separator.
		_contextMenu.addItem(new DefaultSCMenuItem2());

		if (includeDelete())
		{
			ASEMenuItem deleteItem = ASEMenuItem.getDeleteMenuItem();
			deleteItem.setEnabled(enableDelete());
			_contextMenu.addItem(deleteItem);
		}

		// Add a "Properties" item.
		_contextMenu.addItem(ASEMenuItem.getPropertiesMenuItem());

		return _contextMenu;
	}

	/**
	 * Requests that the specified command be executed with the specified
	 * enumeration of index items. The consistency check command opens the
	 * DBCC wizard for the selected indexes.
	 *
	 * @param	frame The <CODE>JFrame</CODE> containing this function.
	 * @param	id The commands to be executed.
	 * @param	items An <CODE>Enumeration</CODE> of <CODE>IndexBO</CODE> objects.
	 * @param	type A constant describing the source of the selected items.
	 */
	public void onCommand(JFrame frame, int id, Enumeration items, int type)
	{
		switch (id)
		{
			case CMD_CHECK_CONSISTENCY:
			{
				// A null enumeration makes this command do nothing.
				if (items != null)
				{
					ArrayList checkItems = new ArrayList();
					while (items.hasMoreElements())
					{
						// Every selected element must be an ASEBaseItem2, or the cast throws.
						checkItems.add((ASEBaseItem2) items.nextElement());
					}

					// The first selected item supplies the source index. It must be an IndexBO,
					// and at least one item must be selected.
					IndexSO sourceIndex = (IndexSO) ((IndexBO) checkItems.get(0)).getSO();

					DBCCWizard.showDialog(frame,
							new DBCCWizard(sourceIndex, checkItems, getParent()));
				}
			}
			break;

			// All other ids, including the DDL and properties commands, go to the base item.
			default:
			super.onCommand(frame, id, items, type);
			break;
		}
	}
}
