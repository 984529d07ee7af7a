/*
 * Shows the unique constraints of the table that owns the parent IndexesCtrBO, optionally narrowed
 * to one constraint name. setFilterCriteria stores a name that the next populate applies and then
 * resets to "%", so a filter lasts for one load only. populate builds a fresh container SO each
 * time, and the creation menu and toolbar read _ctrSO, so they rely on populate having run first.
 * Creation items use command 3066 and are shown disabled, with an extra hint, when the SO does not
 * allow creation.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEToolBarButton;
import com.sybase.aseplugin.so.TableSO;
import com.sybase.aseplugin.so.UniqueConstraintSO;
import com.sybase.aseplugin.so.UniqueConstraintsCtrSO;
import com.sybase.central.SCMenu;
import com.sybase.central.SCToolBarButton;

import java.util.Vector;

public class UniqueConstraintDetailsBO extends ASEBaseDetailsContainer
{
	public UniqueConstraintDetailsBO(IndexesCtrBO parent)
	{
		super(ASEUtils.getString("DNAME_UNIQUECONSTRAINTS"), parent);
	}
	
	public ASEBaseHeader[] getHeadings()
	{
		return new ASEBaseHeader[] {
			new ASEBaseHeader(ASEUtils.getString("DISP_NAME_TEXT"), 0, 170),
			new ASEBaseHeader(ASEUtils.getString("DISP_TYPE_TEXT"), 1, 170),
			new ASEBaseHeader(ASEUtils.getString("MSG_CLUSTERED_TYPE"), 2, 125),
			new ASEBaseHeader(ASEUtils.getString("DISP_UNIQUE_TYPE"), 3, 125),
			new ASEBaseHeader(ASEUtils.getString("DISP_INDEXED_COLUMNS"), 4, 125) };
	}

	public void setFilterCriteria(String uniqueConstraintName)
	{
		_uniqueConstraintName = uniqueConstraintName;
	}

	void populate()
	{
		// A container that is already open is not reloaded, and any pending filter stays set until
		// a later populate gets past this check.
		if(isOpened()) return;
		clearItems();

		TableSO table_so = (TableSO)((TableBO)getParent().getParent()).getSO();
		_ctrSO = new UniqueConstraintsCtrSO(table_so.getConnection(), table_so);

		//we need to set the filter here
		if(!_uniqueConstraintName.equals("%")) _ctrSO.setFilterCriteria(_uniqueConstraintName);

		try
		{
			// Any exception from open is swallowed, leaving the list empty; a null result also
			// adds nothing.
			Vector unique_constraints = (Vector)_ctrSO.open(1);
			if(unique_constraints != null)
				for(int i = 0; i < unique_constraints.size(); i++)
					addItem(new UniqueConstraintBO((UniqueConstraintSO)unique_constraints.elementAt(i), getParent()));
		}
		catch(Exception ex) {}

		//reset the filter flag
		_uniqueConstraintName = "%";
	}

	public SCMenu getCreationMenu()
	{
		if(!_ctrSO.includeCreate()) return null;
		// Unlike the toolbar buttons, the menu is rebuilt on every call, so its enabled state
		// follows the current SO.
		_creationMenu = new ASEMenu();
		String type_name = ASEUtils.getString("MSG_UNI_CONSTRAINT"),
			desc = ASEUtils.getString("CREATION_HINT_NEW_UNIQUE_CONSTRAINT");
		// When creation is not allowed, the extra hint is appended to the description so the
		// disabled item explains itself.
		ASEMenuItem create_unique_constraint = new ASEMenuItem(3066, type_name,
			(desc + (_ctrSO.enableCreate() ? "" : ASEUtils.getString("CONTEXT_MENU_DELETE_MORE_DB_HINT"))),
			Support.getMnemonic("CREATION_MNEM_NEW_UNIQUE_CONSTRAINT"),
			UniqueConstraintBO.ICON_UNIQUE_KEY);
		create_unique_constraint.setEnabled(_ctrSO.enableCreate());
		_creationMenu.addItem(create_unique_constraint);
		return _creationMenu;
	}

	public SCToolBarButton[] getCreationToolBarButtons()
	{
		if(_creationToolBar != null) return _creationToolBar;
		if(!_ctrSO.includeCreate()) return null;

		ASEToolBarButton create_unique_constraint = new ASEToolBarButton(3066,
			UniqueConstraintBO.NEW_UNIQUE_CONSTRAINT_ICON,
			ASEUtils.getString("MSG_UNI_CONSTRAINT"),
			ASEUtils.getString("CREATION_HINT_NEW_UNIQUE_CONSTRAINT") +
				(_ctrSO.enableCreate() ? "" : ASEUtils.getString("CONTEXT_MENU_DELETE_MORE_DB_HINT")));
		create_unique_constraint.setEnabled(_ctrSO.enableCreate());
		return new ASEToolBarButton[] { create_unique_constraint };
	}

	/**
	 * Internal variable identical with filter critieria.
	 */
	private String _uniqueConstraintName = "%";
	
	/**
	 * Internal reference to the unique constraints container SO.
	 */
	private UniqueConstraintsCtrSO _ctrSO;
}
