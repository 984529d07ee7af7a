/*
 * Represents one default object as an editable code item. The constructor sets the editor's title
 * image together with the save menu's text, tooltip and mnemonic, and passes "default_name" as the
 * last argument. The properties dialog is built from the same default object and the parent
 * container.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.DefaultProperties;
import com.sybase.aseplugin.so.DefaultSO;

import javax.swing.ImageIcon;

public class DefaultBO extends ASEBaseCodeContainer {

	public final static ImageIcon DEFAULT_ICON = new ImageIcon(ASEImages.getDefaultSmallImage());

	public DefaultBO(DefaultSO so, ASEBaseContainer2 parent) {
		super(parent, so, DEFAULT_ICON);
		setTitleImage(MessageText.getString("MSG_ADD_DEFAULT"),
				ASEImages.getDefaultSmallImage());
		setMenuToolTipText(MessageText.getString("EDIT_MENU_SAVE_DEFAULT"),
				Support.getMnemonic("EDIT_MNEM_SAVE_DEFAULT"),
				MessageText.getString("EDIT_TTIP_SAVE_DEFAULT"),
				"default_name");
	}

	public ASEBasePropertiesDialog2 getPropertiesDialog() {
		return (new DefaultProperties((DefaultSO) getSO(), getParent()));
	}
}
