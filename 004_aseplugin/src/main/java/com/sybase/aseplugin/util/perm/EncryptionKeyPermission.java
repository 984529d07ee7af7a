/*
 * Tracks and applies two permissions on one encryption key for one grantee item: select and alter
 * encryption key. Each permission has its own bit in inherited state masks (1 for select, 0x40 for
 * alter encryption key), alongside inherited original masks, grant masks and revoke flags.
 * getNextState moves one column to its next state code and updates those masks, consulting the
 * group object's state when the permission is grantable. applySQL then compares current and
 * original values for each column chosen in _choiceOfCol and calls selectSQL or
 * alterEncryptionKeySQL, which turn the bits into grant or revoke commands. setIdentity, and
 * setGroupPermissionObject for grantable permissions, must be called before those methods.
 */
package com.sybase.aseplugin.util.perm;

import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;

/**
 * Encryption key permission.
 */
public class EncryptionKeyPermission extends SyPermission {
	
	/**
	 * Only bits 1 and 0x40 are read, both by applySQL.
	 */
	private int _choiceOfCol; // bit mask of the permission columns to apply
	/**
	 * Key name, set by setIdentity and returned by getName; it is the object name in every
	 * generated command.
	 */
	private String _name;
	private String _owner;
	/**
	 * Group-level permission whose state steers the grantable branch of getNextState; it is
	 * dereferenced there without a null check, so it must be set first.
	 */
	private EncryptionKeyPermission groupobj; 
	
	/**
	 * Taken lazily from the first item passed to selectSQL or alterEncryptionKeySQL, then reused
	 * for later calls even when they pass another item.
	 */
	private ASConnection _conn;

	/**
	 * Hands the initial state, grantability and initial grant state to the superclass constructor.
	 */
	public EncryptionKeyPermission(int state_from_usr, boolean grantable, int grant_state_from_usr) {
		super(state_from_usr, grantable, grant_state_from_usr);
	}

	public void setIdentity(String name, String owner) {
		_name = name;
		_owner = owner;
	}
	public void setGroupPermissionObject( EncryptionKeyPermission objGroup ) {
		groupobj = objGroup;
	}
	
	@Override
	public String getName() {
		return _name;
	}
	public String getOwner() {
		return _owner;
	}

	public int getChoiceOfCol() {
		return _choiceOfCol;
	}

	public void setChoiceOfCol(int col) {
		_choiceOfCol = col;
	}

	/**
	 * Advances the given permission column to its next state and returns the
	 * new state code, or 0 when nothing changes.
	 */
	@Override
	public int getNextState(String name) {
		// For grantable permissions, a group state of 1 for the same column leads to codes 6 to
		// 10, and any other group state leads to codes 1 to 5.
		if (_isGrantable) {
			if (name.compareTo(SyPermission.SELECT_COL_NAME) == 0) {
					int obj_sp_state = getSelectPermissionState();
					// For example, group state 1 and own state 3 set bit 1 in both the current and
					// grant masks and return 7.
					if (groupobj.getSelectPermissionState() == 1) {
						if (obj_sp_state == 3) {
							_currentState |= 1;
							_currentGrantState |= 1;
							return 7;
						} else if (obj_sp_state == 2) {
							// XOR toggles the select bit in both masks. The revoke flag marks an
							// explicit revoke, which selectSQL sends when both bits end clear.
							_currentState ^= 1;
							_currentGrantState ^= 1;
							_revokeStateSelect = true;
							return 10;
						} else if (obj_sp_state == 5) {
							// In state 5 the original grant bit wins first, then an original
							// revoke. Otherwise the column returns code 8 and clears the revoke
							// flag.
							if ((_origGrantState & 1) == 1) {
								_currentGrantState |= 1;
								return 9;
							}
							if (_origRevokeStateSelect) {
								_currentState |= 1;
								return 6;
							}
							_revokeStateSelect = false;
							return 8;
						} else if (obj_sp_state == 1) {
							_currentGrantState |= 1;
							return 7;
						} else if (obj_sp_state == 4) {
							_currentState |= 1;
							return 7;
						}
					} else {
						if (obj_sp_state == 3) {
							_currentState |= 1;
							return 1;
						} else if (obj_sp_state == 1) {
							_currentGrantState |= 1;
							return 2;
						} else if (obj_sp_state == 2) {
							// Whether the original mask had the bit decides between code 5 with a
							// revoke flagged and code 3 without one.
							if ((_origState & 1) == 1) {
								_currentState ^= 1;
								_currentGrantState ^= 1;
								_revokeStateSelect = true;
								return 5;
							}
							_currentState ^= 1;
							_currentGrantState ^= 1;
							_revokeStateSelect = false;
							return 3;
						} else if (obj_sp_state == 5) {
							if ((_origGrantState & 1) == 1) {
								_currentGrantState |= 1;
								return 4;
							}
							
							if ((_origState & 1) == 1) {
								_currentState |= 1;
								return 1;
							}
							_revokeStateSelect = false;
							return 3;
						} else if (obj_sp_state == 4) {
							_currentState |= 1;
							return 2;
						}
					}

			} // close  if (name.compareTo(SELECT_COL_NAME) == 0)
			else if (name.compareTo(SyPermission.ALTER_ENCRYPTION_KEY_COL_NAME) == 0) {
					// Same transitions as the select branch, applied to bit 0x40 and the
					// alter-encryption-key revoke flags.
					int obj_sp_state = getAlterEncryptionKeyPermissionState();
					if (groupobj.getAlterEncryptionKeyPermissionState() == 1) {
						if (obj_sp_state == 3) {
							_currentState |= 0x40;
							_currentGrantState |= 0x40;
							return 7;
						} else if (obj_sp_state == 2) {
							_currentState ^= 0x40;
							_currentGrantState ^= 0x40;
							_revokeStateAlterEncryptionKey = true;
							return 10;
						} else if (obj_sp_state == 5) {
							if ((_origGrantState & 0x40) == 0x40) {
								_currentGrantState |= 0x40;
								return 9;
							}
							if (_origRevokeStateAlterEncryptionKey) {
								_currentState |= 0x40;
								return 6;
							}
							_revokeStateAlterEncryptionKey = false;
							return 8;
						} else if (obj_sp_state == 1) {
							_currentGrantState |= 0x40;
							return 7;
						} else if (obj_sp_state == 4) {
							_currentState |= 0x40;
							return 7;
						}
					} else {
						if (obj_sp_state == 3) {
							_currentState |= 0x40;
							return 1;
						} else if (obj_sp_state == 1) {
							_currentGrantState |= 0x40;
							return 2;
						} else if (obj_sp_state == 2) {
							if ((_origState & 0x40) == 0x40) {
								_currentState ^= 0x40;
								_currentGrantState ^= 0x40;
								_revokeStateAlterEncryptionKey = true;
								return 5;
							}
							_currentState ^= 0x40;
							_currentGrantState ^= 0x40;
							_revokeStateAlterEncryptionKey = false;
							return 3;
						} else if (obj_sp_state == 5) {
							if ((_origGrantState & 0x40) == 0x40) {
								_currentGrantState |= 0x40;
								return 4;
							}
							
							if ((_origState & 0x40) == 0x40) {
								_currentState |= 0x40;
								return 1;
							}
							_revokeStateAlterEncryptionKey = false;
							return 3;
						} else if (obj_sp_state == 4) {
							_currentState |= 0x40;
							return 2;
						}
					}

			} // close  if (name.compareTo(ALTER_ENCRYPTION_KEY_COL_NAME) == 0)
		} 
		else {
			if (name.compareTo(SyPermission.SELECT_COL_NAME) == 0) {
				// the group state is never consulted for non-grantable permissions
				int groupobj_sp_state = 0; 
					// Non-grantable permissions change only the current mask and the revoke flag,
					// never the grant mask.
					int obj_sp_state = getSelectPermissionState();
					
					if(groupobj_sp_state == 1){

						if ( obj_sp_state == 3) {
							_revokeStateSelect = true;
							return 10;
						}
						else if ( obj_sp_state == 5) {
							if ((_origState & 1) != 1 && !_origRevokeStateSelect) {
								_revokeStateSelect = false;
								return 8;
							}
							_currentState |= 1;
							return 6;
						}
						else if ( obj_sp_state == 1) {
							_currentState ^= 1;
							_revokeStateSelect = true;
							return 10;
						}
					}
					else{
						if ( obj_sp_state == 3) {
							_currentState |= 1;
							return 1;
						}
						else if ( obj_sp_state == 1 && (_origState & 1) == 1) {  
							_currentState ^= 1;
							_revokeStateSelect = true;
							return 5;
						}
						else if ( obj_sp_state == 1) {
							_currentState ^= 1;
							_revokeStateSelect = false;
							return 3;
						}
						else if ( obj_sp_state == 5) {
							_currentState |= 1;
							return 1;
						}
					}
				}
			
			
			else if (name.compareTo(SyPermission.ALTER_ENCRYPTION_KEY_COL_NAME) == 0) {
				// the group state is never consulted for non-grantable permissions
				int groupobj_sp_state = 0; 
					// Mirrors the non-grantable select branch, on bit 0x40.
					int obj_sp_state = getAlterEncryptionKeyPermissionState();

					if(groupobj_sp_state == 1){

						if ( obj_sp_state == 3) {
							_revokeStateAlterEncryptionKey = true;
							return 10;
						}
						else if ( obj_sp_state == 5) {
							if ((_origState & 0x40) != 0x40 && !_origRevokeStateAlterEncryptionKey) {
								_revokeStateAlterEncryptionKey = false;
								return 8;
							}
							_currentState |= 0x40;
							return 6;
						}
						else if ( obj_sp_state == 1) {
							_currentState ^= 0x40;
							_revokeStateAlterEncryptionKey = true;
							return 10;
						}
					}
					else{
						if ( obj_sp_state == 3) {
							_currentState |= 0x40;
							return 1;
						}
						else if ( obj_sp_state == 1 && (_origState & 0x40) == 0x40) {  
							_currentState ^= 0x40;
							_revokeStateAlterEncryptionKey = true;
							return 5;
						}
						else if ( obj_sp_state == 1) {
							_currentState ^= 0x40;
							_revokeStateAlterEncryptionKey = false;
							return 3;
						}
						else if ( obj_sp_state == 5) {
							_currentState |= 0x40;
							return 1;
						}
					}
				}
			}

		// Reached for an unmatched column name or state code. Every branch that changes a mask or
		// flag returns before this point, so nothing is modified here.
		return 0;
	}

	@Override
	public void applySQL(SOItemInterface oi, String dbname) throws SQLException {

			// A column is applied only if it is chosen in _choiceOfCol and its permission bit,
			// grant bit or revoke flag differs from the original; unchanged columns send no SQL.
			// Select is handled before alter encryption key.
			if ((_choiceOfCol & 1) == 1
					&&((_origState & 1) != (_currentState & 1) 
						|| (_origGrantState & 1) != (_currentGrantState & 1) 
						|| _origRevokeStateSelect != _revokeStateSelect) )	  
				selectSQL(oi, dbname);
			
			if ((_choiceOfCol & 0x40) == 0x40
					&&((_origState & 0x40) != (_currentState & 0x40) 
						|| (_origGrantState & 0x40) != (_currentGrantState & 0x40) 
						|| _origRevokeStateAlterEncryptionKey != _revokeStateAlterEncryptionKey) )	  
				alterEncryptionKeySQL(oi, dbname);

	}

	public void selectSQL(SOItemInterface soii, String dbname) throws SQLException {
		boolean perm_grant = false, grant_grant = false;

		if (_conn == null) {
			_conn = soii.getConnection();
		}

		perm_grant = ( (_currentState & 1) == 1 );
		grant_grant = ( (_currentGrantState & 1) == 1 );

		// Switches the item to the target database before the command runs on the cached
		// connection.
		soii.useDB(dbname);

		// Four outcomes: the permission bit alone grants; both bits grant with grant option; the
		// grant bit alone revokes with cascade; neither bit revokes plainly, but only if a revoke
		// was flagged, otherwise nothing is sent.
		if (perm_grant && !grant_grant) {
			// The arguments follow the placeholder order: {0} is the key name, {1} the item's name
			// and {2} the owner, so the object is written as owner.key.
			_conn.executeCommand(SQLs.getString("grant select on {2}.{0} to {1} ", getName(), 
					soii.getName(), _owner));
		} else if (perm_grant && grant_grant) {
			String sqlCommand = SQLs.getString("grant select on {2}.{0} to {1} ", getName(),
					soii.getName(), _owner);
			sqlCommand += " with grant option";
			_conn.executeCommand(sqlCommand);
		} else if (!perm_grant && grant_grant) {

			String sqlCommand = SQLs.getString("revoke select on {2}.{0} to {1} ", getName(),
					soii.getName(), _owner);
			sqlCommand += " cascade";
			_conn.executeCommand(sqlCommand);
		} else if (!perm_grant && !grant_grant && _revokeStateSelect) {
			_conn.executeCommand(SQLs.getString("revoke select on {2}.{0} to {1} ", getName(),
					soii.getName(), _owner));
		}
	}
	
	/**
	 * Same decision table as selectSQL, driven by bit 0x40 and the alter-encryption-key revoke
	 * flag.
	 */
	public void alterEncryptionKeySQL(SOItemInterface soii, String dbname) throws SQLException {
		boolean perm_grant = false, grant_grant = false;

		if (_conn == null) {
			_conn = soii.getConnection();
		}

		perm_grant = ( (_currentState & 0x40) == 0x40 );
		grant_grant = ( (_currentGrantState & 0x40) == 0x40 );

		soii.useDB(dbname);

		if (perm_grant && !grant_grant) {
			_conn.executeCommand(SQLs.getString("grant alter encryption key on {2}.{0} to {1} ", getName(), 
					soii.getName(), _owner));
		} else if (perm_grant && grant_grant) {
			String sqlCommand = SQLs.getString("grant alter encryption key on {2}.{0} to {1} ", getName(),
					soii.getName(), _owner);
			sqlCommand += " with grant option";
			_conn.executeCommand(sqlCommand);
		} else if (!perm_grant && grant_grant) {

			String sqlCommand = SQLs.getString("revoke alter encryption key on {2}.{0} to {1} ", getName(),
					soii.getName(), _owner);
			sqlCommand += " cascade";
			_conn.executeCommand(sqlCommand);
		} else if (!perm_grant && !grant_grant && _revokeStateAlterEncryptionKey) {
			_conn.executeCommand(SQLs.getString("revoke alter encryption key on {2}.{0} to {1} ", getName(),
					soii.getName(), _owner));
		}
	}
}
