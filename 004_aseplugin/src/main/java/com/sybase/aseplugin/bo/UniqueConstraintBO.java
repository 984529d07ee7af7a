/*
 * Represents a unique or primary key constraint as a list item, using the primary-key icon when
 * the SO reports it is on a primary key. The context menu is built once and cached, offering DDL
 * generation, a consistency check and update statistics, plus delete only when the table is not a
 * system table and the base rules allow it. The check and statistics commands may run on several
 * selected items, each opening a wizard seeded with the first selection's SO and the whole list.
 * Command 106 runs the base handler and then reloads the owning table's columns container.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.UniqueConstraintProperties;
import com.sybase.aseplugin.bo.wiz.DBCCWizard;
import com.sybase.aseplugin.bo.wiz.UpdateStatWizard;
import com.sybase.aseplugin.so.UniqueConstraintSO;
import com.sybase.central.SCMenu;

import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class UniqueConstraintBO extends ASEBaseItem2
{
	public UniqueConstraintBO(UniqueConstraintSO unique_so, ASEBaseContainer2 parent)
	{
		super(unique_so, parent, ICON_UNIQUE_KEY);
		if(unique_so.IsOnPrimaryKey())
			setImageIcon(ICON_PRIMARY_KEY);
	}

	public ASEBasePropertiesDialog2 getPropertiesDialog()
	{
		return new UniqueConstraintProperties(
			(UniqueConstraintSO)getSO(), getParent());
	}

	public String[] getDDLGenParams()
	{
		UniqueConstraintSO unique_so = (UniqueConstraintSO)getSO();
		// Builds the DDL generation arguments: -N with the dotted name
		// database.owner.table.constraint, for example -Nsales.dbo.orders.uk_orders, followed by
		// -TKC.
		return new String[] {
			"-N" + unique_so.getDatabaseName() + "." +
				unique_so.getOwner() + "." +
				unique_so.getTableName() + "." +
				unique_so.getName(),
			"-TKC" };
	}

	public boolean includeDelete()
	{
		// A system table blocks delete here, whatever the base class says.
		boolean is_ok_for_control = !((UniqueConstraintSO)getSO()).getTableSO().isSystemTable();

		return is_ok_for_control && super.includeDelete();
	}

	public boolean includeDDLGen()
	{
		return true;
	}

	public SCMenu getContextMenu()
	{
		// Because the menu is cached, the enabled state and hint of the statistics item reflect
		// the moment the menu was first built.
		if(_contextMenu != null) return _contextMenu;
		_contextMenu = new ASEMenu();

		_contextMenu.addItem(ASEMenuItem.getDDLGenMenuItem());
		_contextMenu.addItem(new ASEMenuItem());

		ASEMenuItem check_consistency = new ASEMenuItem(CMD_CHECK_CONSISTENCY,
			ASEUtils.getString("CONTEXT_MENU_CHECK_CONSISTENCY_TEXT"),
			ASEUtils.getString("CONTEXT_MENU_CHECK_CONSISTENCY_HINT"),
			Support.getMnemonic("CC_DATABASE_MNEM"));
		_contextMenu.addItem(check_consistency);
		_contextMenu.addItem(new ASEMenuItem());

		if(includeDelete())
		{
			// hint stays null while delete is enabled; otherwise the disabled-delete hint goes
			// into the statistics submenu.
			String hint = null;
			if(!enableDelete())
				hint = getDisabledDeleteHint();

			_contextMenu.addItem(TableBO.getStatisticsMenu(3080, hint));
		}

		_contextMenu.addItem(new ASEMenuItem());

		if(includeDelete())
		{
			_contextMenu.addItem(getDeleteMenuItem());
			_contextMenu.addItem(new ASEMenuItem());
		}

		_contextMenu.addItem(ASEMenuItem.getPropertiesMenuItem());
		return _contextMenu;
	}

	public boolean isOkToBatch(int commandID)
	{
		// Batching covers whatever the base allows plus the consistency check and the statistics
		// command 3080.
		if (super.isOkToBatch(commandID))
			return true;
		 
		if (commandID == CMD_CHECK_CONSISTENCY )
			return true;
			 
		if (commandID == 3080 )
			 return true;

		return false;                    
	}
	public void onCommand(JFrame frame, int command, Enumeration objs, int cmdSrc)
	{
		// The objs check guards enumToArrayList; list.get(0) still needs at least one element, and
		// each element must be a UniqueConstraintBO.
		if((objs != null) && (command == 3080))
		{
			ArrayList list = Support.enumToArrayList(objs);
			UniqueConstraintSO item = (UniqueConstraintSO)(((UniqueConstraintBO)list.get(0)).getSO());
			ASEBaseDialog2.showDialog(frame, new UpdateStatWizard(item, list, command, this.getParent()));
		}
		else if((objs != null) && (command == CMD_CHECK_CONSISTENCY))
		{
			ArrayList list = Support.enumToArrayList(objs);
			UniqueConstraintSO param = (UniqueConstraintSO)(((UniqueConstraintBO)list.get(0)).getSO());
			ASEBaseDialog2.showDialog(frame, new DBCCWizard(param, list, this.getParent()));
		}
		else if(objs != null && command == 106)
		{
			// After the base handler runs, the owning table's columns list is reloaded; this
			// assumes the parent is an IndexesCtrBO whose parent is a TableBO.
			super.onCommand(frame, command, objs, cmdSrc);
			((TableBO)((IndexesCtrBO)this.getParent()).getParent()).getColumnsCtrBO().refresh();
		}
		else
		{
			super.onCommand(frame, command, objs, cmdSrc);
		}
	}

	private final static int CMD_CHECK_CONSISTENCY = 3069;
	public static final ImageIcon ICON_PRIMARY_KEY = new ImageIcon(ASEImages.getPrimaryKeySmallImage());
	public static final ImageIcon ICON_UNIQUE_KEY = new ImageIcon(ASEImages.getUniqueConstraintSmallImage());
	public static final ImageIcon NEW_UNIQUE_CONSTRAINT_ICON = new ImageIcon(ASEImages.getNewUniqueConstraintImage());
}
