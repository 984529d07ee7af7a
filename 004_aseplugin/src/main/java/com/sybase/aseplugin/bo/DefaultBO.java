package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.DefaultProperties;
import com.sybase.aseplugin.so.DefaultSO;

import javax.swing.ImageIcon;

/**
 * This class is the business object for default items.
 *
 */
public class DefaultBO extends ASEBaseCodeContainer {
	/**
	 * These icons are shared by every default. DefaultsCtrBO uses DEFAULT_ICON for its menu item
	 * and NEW_DEFAULT_ICON for its toolbar button.
	 */
	public static final ImageIcon DEFAULT_ICON = new ImageIcon(
			ASEImages.getDefaultSmallImage());

	public static final ImageIcon NEW_DEFAULT_ICON = new ImageIcon(ASEImages
			.getNewDefaultImage());

	/**
	 * DefaultBO constructor.
	 *
	 * @param sbso
	 *            the value of the new default simple business object.
	 * @param parent
	 *            the value of the parent of this business object.
	 */
	public DefaultBO(DefaultSO sbso, ASEBaseContainer2 parent) {
		super(parent, sbso, DEFAULT_ICON);
	    setTitleImage(ASEUtils.getString("MSG_ADD_DEFAULT"), ASEImages.getDefaultSmallImage()); //$NON-NLS-1$

		// The save menu text, mnemonic and tooltip, plus the default template name, are set per
		// instance right after the base constructor.
		setMenuToolTipText(ASEUtils.getString("EDIT_MENU_SAVE_DEFAULT"), //$NON-NLS-1$
				Support.getMnemonic("EDIT_MNEM_SAVE_DEFAULT"), ASEUtils //$NON-NLS-1$
						.getString("EDIT_TTIP_SAVE_DEFAULT"), DefaultSO.TMPL_DEFAULT_NAME); //$NON-NLS-1$
	}

	/**
	 * Returns the properties dialog.
	 */
	public ASEBasePropertiesDialog2 getPropertiesDialog() {
		return new DefaultProperties((DefaultSO) getSO(), getParent());
	}

	/*
	 * @see com.sybase.aseplugin.bo.ASEBaseCodeContainer#includeDDLGen()
	 */
	@Override
	public boolean includeDDLGen() {
		// Returning true includes defaults in DDL generation.
		return true;
	}
}
