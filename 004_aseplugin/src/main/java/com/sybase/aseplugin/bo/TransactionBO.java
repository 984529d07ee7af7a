/*
 * Wraps a transaction SO as a list item with the transaction icon, opening TransactionProperties
 * for its properties and never offering delete.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.TransactionProperties;
import com.sybase.aseplugin.so.TransactionSO;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class TransactionBO extends ASEBaseItem2
{
	public TransactionBO(TransactionSO so, ASEBaseContainer2 container)
	{
		super(so, container, TRANSACTION_ICON);
	}

	public ASEBasePropertiesDialog2 getPropertiesDialog()
	{
		TransactionProperties props_dialog =
			new TransactionProperties(
				(TransactionSO)getSO(), getParent());
		return props_dialog;
	}

	public boolean includeDelete()
	{
		// Returning false keeps delete off this item whatever the base class would decide.
		return false;
	}

	public static final Icon TRANSACTION_ICON = new ImageIcon(ASEImages.getTransactionSmallImage());
}
