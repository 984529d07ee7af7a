/*
 * Holds public-side command state for mergeCommand by passing its state and grantable flag up to
 * SyCommand. Its _name is never assigned, getNextState always returns 0, and applySQL does
 * nothing.
 */
package com.sybase.aseplugin.util.perm;

import com.sybase.aseplugin.so.SOItemInterface;

import java.sql.SQLException;

public class PublicCommand extends SyCommand{
	
	private String _name;
	
	public PublicCommand(int dbstate, boolean grantable) {
		super(dbstate, grantable);
	}
	
	public String getName() {
		return _name;
	}

	public int getNextState(String val) {
		int i = 0;
		return i;
	}

	public void applySQL(SOItemInterface soItem, String sql) throws SQLException {
	}

}
