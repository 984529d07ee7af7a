package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.wiz.ViewWizard;
import com.sybase.aseplugin.go.ASEToolBarButton;
import com.sybase.aseplugin.so.ASEBaseItemSO;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.ViewSO;
import com.sybase.aseplugin.so.ViewsCtrSO;

import java.util.Enumeration;

import javax.swing.JFrame;

/**
 * Represents the Views tree container of a database.
 *
 * @see		DatabaseBO, ViewBO
 */
public class ViewsCtrBO extends ASEBaseDBContainer
{
	/**
	 * Creates a ViewsCtrBO.
	 *
	 * @param parent	the given database BO.
	 */
	public ViewsCtrBO(DatabaseBO parent)
	{
		// The localized display name labels this container in the tree, and the parent must be the
		// owning database BO.
		super(ASEUtils.getString("DNAME_VIEWS"), parent);

		// Set view container single-item SO.

		setCtrSO(new ViewsCtrSO(getConnection(),
		 getDatabaseSO()));
	}

	/**
	 * Returns view container property headers.
	 *
	 * @see		SCDetailsContaier
	 */
	public ASEBaseHeader[] getHeadings()
	{
		ASEBaseHeader name = new ASEBaseHeader(ASEUtils.getString("DISP_NAME_TEXT"), 1, 170);
		ASEBaseHeader creator = new ASEBaseHeader(ASEUtils.getString("DISP_CREATOR_TEXT"), 2, 70);
		ASEBaseHeader creationDate = new ASEBaseHeader(ASEUtils.getString("DISP_CREATION_DATE_TEXT"), 3, 140, ASEBaseHeader.DATE);

		// Headers are returned in display order: name, creator, creation date.
		return new ASEBaseHeader[]
		{
			name, creator, creationDate
		};
	}

	/**
	 * Returns a reference to a ViewBO corresponding to
	 * the view in the given SO.
	 *
	 * @see		com.sybase.central.container.SCDetailsContainer
	 */
	public ASEBaseItem2 getItemBO(ASEBaseItemSO oso)
	{
		return(new ViewBO((ViewSO)oso, this));
	}

	/**
	 * Return creation menu items.
	 *
	 * @see	ASEBaseContainer2
	 */
	public ASEMenuItem[] getCreationMenuItems()
	{
		// The id 3074 is shared by this menu item, the toolbar button below and the check in
		// onCommand, so all three must change together.
		ASEMenuItem view = new ASEMenuItem(3074,
		 ASEUtils.getString("MSG_VIEW_TYPE"),
		 ASEUtils.getString("CREATION_HINT_NEW_VIEW"),
		 Support.getMnemonic("CREATION_MNEM_NEW_VIEW"),
		 ViewBO.VIEW_ICON);

		return new ASEMenuItem[] {view};
	}

	/**
	 * Return toolbar creation buttons.
	 *
	 * @see	ASEBaseContainer2
	 */
	public ASEToolBarButton[] getCreationButtons()
	{
		ASEToolBarButton view = new ASEToolBarButton(3074,
		 ViewBO.NEW_VIEW_ICON,
		 ASEUtils.getString("MSG_VIEW_TYPE"),
		 ASEUtils.getString("CREATION_HINT_NEW_VIEW"));

		return new ASEToolBarButton[] {view};
	}

	/**
	 * Handles all context menu commands for views tree container.
	 *
	 * @see	SCDetailsContainer
	 */
	public void onCommand(JFrame frame, int id, Enumeration enum0, int presentation)
	{
		// The cast holds because the constructor only accepts a DatabaseBO parent.
		DatabaseSO dbSO = (DatabaseSO)((DatabaseBO)getParent()).getSO();

		if (id == 3074)
		{
			// Each "new view" command builds a fresh ViewSO for this database and opens the wizard
			// on it. Every other id falls through to the base class.
			ViewSO view = new ViewSO(getConnection(), null, dbSO);
			ASEBaseDialog2.showDialog(frame, new ViewWizard(view, this));
		}
		else
			super.onCommand(frame, id, enum0, presentation);
	}

	/**
	 * Gets the bitmask of all attribute flags.
	 *
	 * @return	a bitmask
	 * sets the tree container flags
	 * 
	 * @see		com.sybase.central.container.SCBaseTreeContainer
	 */
	public int getAttributes()
	{
		// -5 is 0xFFFFFFFB in two's complement: every flag bit is set except the one with value 4.
		return(-5);
	}
}
