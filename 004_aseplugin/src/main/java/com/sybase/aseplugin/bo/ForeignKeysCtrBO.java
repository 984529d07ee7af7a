/*
 * Lists one table's foreign keys in name, creator and referenced-table columns, and wraps each
 * item object in a ForeignKeyBO. Command 3063, carried by both the creation menu item and the
 * toolbar button, opens a foreign-key wizard on a new ForeignKeySO bound to the same table. Other
 * commands go to the superclass.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.wiz.ForeignKeyWizard;
import com.sybase.aseplugin.go.ASEToolBarButton;
import com.sybase.aseplugin.so.ASEBaseItemSO;
import com.sybase.aseplugin.so.ForeignKeySO;
import com.sybase.aseplugin.so.ForeignKeysCtrSO;

import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class ForeignKeysCtrBO extends ASEBaseTableContainer
{
	public ForeignKeysCtrBO(TableBO tablebo)
	{
		super(ASEUtils.getString("DNAME_FKEYS"), tablebo);
		// The container object is built from the connection and the owning table's object.
		setCtrSO(new ForeignKeysCtrSO(getConnection(), getTableSO()));
	}

	public ASEMenuItem[] getCreationMenuItems()
	{
		String menuText;
		String ttipText;
		char mnemonic;
		ImageIcon icon;
        
		menuText = ASEUtils.getString("MSG_FKEY_TYPE");
		ttipText = ASEUtils.getString("CREATION_HINT_NEW_FOREIGN_KEY");
		mnemonic = Support.getMnemonic("CREATION_MNEM_NEW_FOREIGN_KEY");
		icon = ForeignKeyBO.FOREIGN_KEY_ICON;
        
		return new ASEMenuItem[] {
				new ASEMenuItem(3063, menuText, ttipText, mnemonic, icon)
			};
	}
    
	public ASEToolBarButton[] getCreationButtons()
	{
		ImageIcon icon;
		String text;
		String ttipText;

		icon = ForeignKeyBO.NEW_FOREIGN_KEY_ICON;
		text = ASEUtils.getString("MSG_FKEY_TYPE");
		ttipText = ASEUtils.getString("CREATION_HINT_NEW_FOREIGN_KEY");


		return new ASEToolBarButton[] {
				new ASEToolBarButton(3063, icon, text, ttipText)
			};
	}

	public ASEBaseHeader[] getHeadings()
	{
		ASEBaseHeader name = new ASEBaseHeader(ASEUtils.getString("DISP_NAME_TEXT"), 0, 170);
		ASEBaseHeader creator  = new ASEBaseHeader(ASEUtils.getString("DISP_CREATOR_TEXT"), 1, 70);
		ASEBaseHeader refTable = new ASEBaseHeader(ASEUtils.getString("DISP_REFTBL_TEXT"), 2, 180);
		return new ASEBaseHeader[] {name, creator, refTable};
	}

	public void onCommand(JFrame host, int command, Enumeration ids, int ver)
	{
		if(command == 3063)
		{
			// The new key gets the same table object as the container, so the wizard works on that
			// table.
			ForeignKeySO so = new ForeignKeySO(getConnection(), getTableSO());
			ForeignKeyWizard wizard = new ForeignKeyWizard(so, this);
			ASEBaseDialog2.showDialog(host, wizard);
		}
		else
			super.onCommand(host, command, ids, ver);
	}

	public ASEBaseItem2 getItemBO(ASEBaseItemSO so)
	{
		// The cast assumes each item object is a ForeignKeySO; any other type throws
		// ClassCastException.
		return new ForeignKeyBO((ForeignKeySO )so , this);
	}
}
