package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.wiz.DefaultWizard;
import com.sybase.aseplugin.go.ASEToolBarButton;
import com.sybase.aseplugin.so.ASEBaseItemSO;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.DefaultSO;
import com.sybase.aseplugin.so.DefaultsCtrSO;

import java.util.Enumeration;

import javax.swing.JFrame;

/**
 * This is the container BO for the default items.
 *
 */
public class DefaultsCtrBO extends ASEBaseDBContainer {

	/**
	 * DefaultsCtrBO constructor.
	 *
	 * @param parent
	 *            the DatabaseBO parent.
	 */
	public DefaultsCtrBO(DatabaseBO parent) {
		super(ASEUtils.getString("DNAME_DEFAULTS"), parent); //$NON-NLS-1$
		// getDatabaseSO is called only after super has attached the parent, so the container SO is
		// scoped to that database.
		setCtrSO(new DefaultsCtrSO(getConnection(), getDatabaseSO()));
	}

	/*
	 * @see com.sybase.aseplugin.bo.ASEBaseDBContainer#getHeadings()
	 */
	public ASEBaseHeader[] getHeadings() {
		//Heading names
		ASEBaseHeader dnBH = new ASEBaseHeader(ASEUtils.getString("DISP_NAME_TEXT"), //$NON-NLS-1$
				1, 170);
		ASEBaseHeader uBH = new ASEBaseHeader(ASEUtils.getString("DISP_CREATOR_TEXT"), //$NON-NLS-1$
				3, 70);
		ASEBaseHeader cdBH = new ASEBaseHeader(ASEUtils
				.getString("DISP_CREATION_DATE_TEXT"), //$NON-NLS-1$
				4, 140,
				ASEBaseHeader.DATE);

		// The column indexes are field numbers, not positions: fields 0 and 2 are not shown.
		return new ASEBaseHeader[] { dnBH, uBH, cdBH };
	}

	public int getAttributes() {
		return -5;
	}

	/**
	 * Gets the default business object for the passed in default simple object.
	 */
	public ASEBaseItem2 getItemBO(ASEBaseItemSO so) {
		return new DefaultBO((DefaultSO) so, this);
	}

	/*
	 * @see ASEBaseGOBO.getCreationMenuItems
	 */
	public ASEMenuItem[] getCreationMenuItems() {
		//Get default type information
		String defaultType = ASEUtils.getString("MSG_DEFAULT_TYPE"); //$NON-NLS-1$
		String hintText = ASEUtils.getString("CREATION_HINT_NEW_DEFAULT"); //$NON-NLS-1$

		// Command 3061 links this menu item, the toolbar button and the case in onCommand.
		ASEMenuItem newDefault = new ASEMenuItem(
				3061, defaultType, hintText, Support
						.getMnemonic("CREATION_MNEM_NEW_DEFAULT"), //$NON-NLS-1$
				DefaultBO.DEFAULT_ICON);

		return new ASEMenuItem[] { newDefault };
	}

	/*
	 * @see ASEBaseGOBO.getCreationButtons
	 */
	public ASEToolBarButton[] getCreationButtons() {
		return new ASEToolBarButton[] { new ASEToolBarButton(
				3061,
				DefaultBO.NEW_DEFAULT_ICON,
				ASEUtils.getString("MSG_DEFAULT_TYPE"), //$NON-NLS-1$
				ASEUtils.getString("CREATION_HINT_NEW_DEFAULT")) }; //$NON-NLS-1$
	}

	/**
	 * Called when a menu or a button is clicked.
	 *
	 * @param frame
	 *            the parent frame.
	 * @param cmdId
	 *            the command ID.
	 * @param items
	 *            the list of selected items.
	 */
	public void onCommand(JFrame frame, int cmdId, Enumeration items, int itemIndex) {
		// This is read for every command, though only the creation command uses it.
		DatabaseSO parentDbSO = getDatabaseSO();

		switch (cmdId) {
		case 3061:

			// A new default starts with a null name and is bound to the parent database.
			DefaultSO wizSO = new DefaultSO(getConnection(), null, parentDbSO);
			ASEBaseDialog2.showDialog(frame, new DefaultWizard(wizSO, this));
			break;
		default:
			super.onCommand(frame, cmdId, items, itemIndex);
		}

	}
}
