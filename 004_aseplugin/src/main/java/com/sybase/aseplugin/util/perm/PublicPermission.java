/*
 * Holds only a grantee name and id. There is no permission state cycling and no SQL: getNextState
 * always reports 0 and applySQL does nothing.
 */
package com.sybase.aseplugin.util.perm;

import com.sybase.aseplugin.so.SOItemInterface;

import java.sql.SQLException;

public class PublicPermission extends SyPermission {
	private String _name;
	private int _id;
	
	public PublicPermission( int iconType, boolean ifTable, int serverVersion ) {
		super( iconType, ifTable, serverVersion );
	}
	
	public void setIdentity( String name, int id ) {
		_name = name;
		_id = id;
	}
	/* (non-Javadoc)
	 * @see com.sybase.aseplugin.util.perm.SyPermission#getName()
	 */
	@Override
	public String getName() {
		return _name;
	}
	/* (non-Javadoc)
	 * @see com.sybase.aseplugin.util.perm.SyPermission#getNextState(java.lang.String)
	 */
	@Override
	public int getNextState( String name ) {
		// Returning 0 matches what RolePermission.getNextState gives for a permission it does not
		// recognise.
		return 0;
	}
	
	@Override
	public void applySQL( SOItemInterface soItem, String db ) throws SQLException {
	}
}
