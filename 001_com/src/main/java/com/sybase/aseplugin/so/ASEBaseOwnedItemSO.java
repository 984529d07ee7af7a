/*
 * Adds nothing to the database-item base except the SOOwnedItemInterface type.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;

public abstract class ASEBaseOwnedItemSO extends ASEBaseDBItemSO implements SOOwnedItemInterface
{
	public ASEBaseOwnedItemSO(ASConnection conn, String name, DatabaseSO parent)
	{
		super(conn, name, parent);
	}
}
