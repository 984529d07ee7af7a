/*
 * Wraps one foreign key as a list item that opens its properties dialog, and blocks deletion and
 * DDL generation when the key's table is a system table.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.ForeignKeyProperties;
import com.sybase.aseplugin.so.ForeignKeySO;

import javax.swing.ImageIcon;

public class ForeignKeyBO extends ASEBaseItem2
{
	public static final ImageIcon FOREIGN_KEY_ICON     = new ImageIcon(ASEImages.getForeignKeySmallImage());
	public static final ImageIcon NEW_FOREIGN_KEY_ICON = new ImageIcon(ASEImages.getNewForeignKeyImage());

	public ForeignKeyBO(ForeignKeySO so, ForeignKeysCtrBO parent)
	{
		super(so, parent, FOREIGN_KEY_ICON);
	}
	
	/**
	 * Returns false for a system table; otherwise the superclass decides.
	 */
	public boolean includeDelete()
    {
        boolean isSystemTable = ((ForeignKeySO )getSO()).getTableSO().isSystemTable();
        return !isSystemTable?super.includeDelete():false;
    }

	public ASEBasePropertiesDialog2 getPropertiesDialog()
	{
		return new ForeignKeyProperties((ForeignKeySO )getSO(), (ForeignKeysCtrBO )getParent());
	}

	/**
	 * Tied to includeDelete, so DDL generation is offered exactly when deletion is.
	 */
	public boolean includeDDLGen()
	{
		return includeDelete();
	}

}
