/*
 * Tracks one role's or user's permissions on a database object as bitmasks and turns pending
 * changes into grant and revoke commands. Callers toggle a single permission through getNextState,
 * which updates _currentState and that permission's revoke flag and returns the new display state.
 * applySQL later compares original and current bits, filtered by _choiceOfCol, and dispatches to
 * one method per permission. Column items use the *ColSQL methods, which also honour grant-option
 * bits. Other items use the object-level methods, qualified through getOwner. Every statement runs
 * on the connection cached in _conn on first use.
 */
package com.sybase.aseplugin.util.perm;

import com.sybase.aseplugin.so.ColumnSO;
import com.sybase.aseplugin.so.ESPSO;
import com.sybase.aseplugin.so.EncryptionKeySO;
import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.aseplugin.so.StoredProcedureSO;
import com.sybase.aseplugin.so.TableSO;
import com.sybase.aseplugin.so.ViewSO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;

public class RolePermission extends SyPermission {
	/**
	 * role or user name
	 */	
	private String _name;
	private int _id;
	/**
	 * Filled lazily from the first item passed to any SQL method and reused afterwards, even for
	 * items passed later.
	 */
	private ASConnection _conn = null;
	
	/**
	 * Bitmask of the permissions applySQL may act on: 1 select, 2 insert, 4 delete, 8 update, 0x10
	 * execute, 0x20 references, 0x40 alter encryption key, 0x80 decrypt, 0x100 transfer. A bit
	 * left clear here suppresses that permission's SQL even when its state changed.
	 */
	private int _choiceOfCol;
	
	public RolePermission( int iconType,boolean ifTable,  int serverVersion ) {
		super( iconType, ifTable, serverVersion );
	}
	
	/**
	 * The name becomes the grantee placeholder in every statement this class builds, through
	 * getName.
	 */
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
	
	public int getChoiceOfCol() {
		return _choiceOfCol;
	}
	
	/**
	 * Must be set before applySQL; with the default 0 no permission passes the filter and nothing
	 * is executed.
	 */
	public void setChoiceOfCol( int choiceofcolumn ) {
		_choiceOfCol = choiceofcolumn;
	}
	/* (non-Javadoc)
	 * @see com.sybase.aseplugin.util.perm.SyPermission#getNextState(java.lang.String)
	 */
	// Cycles the permission state: 3 -> 1, 1 -> 5 (revoke, if originally granted) or 3, 5 -> 1
	@Override
	public int getNextState( String permission ) {
		// Names must match a SyPermission constant exactly. An unrecognised name skips every
		// branch and falls through to return 0 with the state left untouched.
		if ( permission.compareTo( SyPermission.SELECT_COL_NAME ) == 0 ) {
			// Example: select is granted at load (_origState bit 1 set) and status is 1. The bit
			// is cleared, _revokeStateSelect becomes true and 5 is returned. The next call sees 5,
			// sets the bit again and returns 1.
			int status = getSelectPermissionState();
			if ( status == 3 ) {
				_currentState |= 1;
				return 1;
			} else if ( status == 1 ) {
				// The original bit decides between showing a pending revoke (5) and plain absence
				// (3). Only a permission that existed at load needs an explicit revoke statement,
				// so only that case raises the revoke flag.
				if (( _origState & 1 ) == 1 ) {
					// XOR clears the bit here because the status 1 branch is reached with the
					// permission currently shown as granted.
					_currentState ^= 1;
					_revokeStateSelect = true;
					return 5;
				} else {
					_currentState ^= 1;
					_revokeStateSelect = false;
					return 3;
				}
			} else if ( status == 5 ) {
				_currentState |= 1;
				return 1;
			}
		} else if ( permission.compareTo( SyPermission.INSERT_COL_NAME ) == 0 ) {
			// Same three-way cycle as select, on bit 2 with the insert revoke flag; the following
			// branches repeat it with their own bit and flag.
			int status = getInsertPermissionState();
			if ( status == 3 ) {
				_currentState |= 2;
				return 1;
			} else if ( status == 1 ) {
				if (( _origState & 2 ) == 2 ) {
					_currentState ^= 2;
					_revokeStateInsert = true;
					return 5;
				} else {
					_currentState ^= 2;
					_revokeStateInsert = false;
					return 3;
				}
			} else if ( status == 5 ) {
				_currentState |= 2;
				return 1;
			}
		} else if ( permission.compareTo( SyPermission.DELETE_COL_NAME ) == 0 ) {
			int status = getDeletePermissionState();
			if ( status == 3 ) {
				_currentState |= 4;
				return 1;
			} else if ( status == 1 ) {
				if (( _origState & 4 ) == 4 ) {
					_currentState ^= 4;
					_revokeStateDelete = true;
					return 5;
				} else {
					_currentState ^= 4;
					_revokeStateDelete = false;
					return 3;
				}
			} else if ( status == 5 ) {
				_currentState |= 4;
				return 1;
			}
		} else if ( permission.compareTo( SyPermission.UPDATE_COL_NAME ) == 0 ) {
			int status = getUpdatePermissionState();
			if ( status == 3 ) {
				_currentState |= 8;
				return 1;
			} else if ( status == 1 ) {
				if (( _origState & 8 ) == 8 ) {
					_currentState ^= 8;
					_revokeStateUpdate = true;
					return 5;
				} else {
					_currentState ^= 8;
					_revokeStateUpdate = false;
					return 3;
				}
			} else if ( status == 5 ) {
				_currentState |= 8;
				return 1;
			}
		} else if ( permission.compareTo( SyPermission.EXECUTE_COL_NAME ) == 0 ) {
			int status = getExecutePermissionState();
			if ( status == 3 ) {
				_currentState |= 0x10;
				return 1;
			} else if ( status == 1 ) {
				if (( _origState & 0x10 ) == 0x10 ) {
					_currentState ^= 0x10;
					_revokeStateExecute = true;
					return 5;
				} else {
					_currentState ^= 0x10;
					_revokeStateExecute = false;
					return 3;
				}
			} else if ( status == 5 ) {
				_currentState |= 0x10;
				return 1;
			}
		} else if ( permission.compareTo( SyPermission.REFERENCE_COL_NAME ) == 0 ) {
			int status = getReferencePermissionState();
			if ( status == 3 ) {
				_currentState |= 0x20;
				return 1;
			} else if ( status == 1 ) {
				if (( _origState & 0x20 ) == 0x20 ) {
					_currentState ^= 0x20;
					_revokeStateReference = true;
					return 5;
				} else {
					_currentState ^= 0x20;
					_revokeStateReference = false;
					return 3;
				}
			} else if ( status == 5 ) {
				_currentState |= 0x20;
				return 1;
			}
		}  else if ( permission.compareTo( SyPermission.DECRYPT_COL_NAME ) == 0 ) {
			int status = getDecryptPermissionState();
			if ( status == 3 ) {
				_currentState |= 0x80;
				return 1;
			} else if ( status == 1 ) {
				if (( _origState & 0x80 ) == 0x80 ) {
					_currentState ^= 0x80;
					_revokeStateDecrypt = true;
					return 5;
				} else {
					_currentState ^= 0x80;
					_revokeStateDecrypt = false;
					return 3;
				}
			} else if ( status == 5 ) {
				_currentState |= 0x80;
				return 1;
			}
		} else if ( permission.compareTo( SyPermission.ALTER_ENCRYPTION_KEY_COL_NAME ) == 0 ) {
			int status = getAlterEncryptionKeyPermissionState();
			if ( status == 3 ) {
				_currentState |= 0x40;
				return 1;
			} else if ( status == 1 ) {
				if (( _origState & 0x40 ) == 0x40 ) {
					_currentState ^= 0x40;
					_revokeStateAlterEncryptionKey = true;
					return 5;
				} else {
					_currentState ^= 0x40;
					_revokeStateAlterEncryptionKey = false;
					return 3;
				}
			} else if ( status == 5 ) {
				_currentState |= 0x40;
				return 1;
			}
		} else if ( permission.compareTo( SyPermission.TRANSFER_COL_NAME ) == 0 ) {
			int status = getTransferPermissionState();
			if ( status == 3 ) {
				_currentState |= 0x100;
				return 1;
			} else if ( status == 1 ) {
				if (( _origState & 0x100 ) == 0x100 ) {
					_currentState ^= 0x100;
					_revokeStateTransfer = true;
					return 5;
				} else {
					_currentState ^= 0x100;
					_revokeStateTransfer = false;
					return 3;
				}
			} else if ( status == 5 ) {
				_currentState |= 0x100;
				return 1;
			}
		}
		// Also reached when a recognised permission reports a status other than 3, 1 or 5. In that
		// case 0 is returned and nothing changes.
		return 0;
	}
	
	/**
	 * Runs only the statements whose permission is both enabled in _choiceOfCol and changed since
	 * load. Each method is called at most once per invocation, in fixed bit order within each
	 * branch. An SQLException from one statement stops the rest.
	 */
	@Override
	public void applySQL( SOItemInterface soItem, String db ) throws SQLException {
		// Columns support only select, update, references and decrypt. Bits 2, 4, 0x10, 0x40 and
		// 0x100 are ignored here even if set.
		if ( soItem instanceof ColumnSO ) {
			ColumnSO col = ( ColumnSO )soItem;
			if ( ( _choiceOfCol & 1 ) == 1 ) {
				// A change in the grant bit, the grant-option bit or the revoke flag is enough.
				// Example: a select grant left on but newly given grant option still reaches
				// selectColSQL.
				if ( ( _origState & 1 ) != ( _currentState & 1 ) ||
					  ( _origGrantState & 1 ) != ( _currentGrantState & 1 ) ||
					  _origRevokeStateSelect != _revokeStateSelect ) 
				selectColSQL( col, db );
			}
			if ( ( _choiceOfCol & 8 ) == 8 ) {
				if ( ( _origState & 8 ) != ( _currentState & 8 ) ||
					  ( _origGrantState & 8 ) != ( _currentGrantState & 8 ) ||
					  _origRevokeStateUpdate != _revokeStateUpdate )
				updateColSQL( col, db );
			}
			if ( ( _choiceOfCol & 0x20 ) == 0x20 ) {
				if ( ( _origState & 0x20 ) != ( _currentState & 0x20 ) ||
					  ( _origGrantState & 0x20 ) != ( _currentGrantState & 0x20 ) ||
					  _origRevokeStateReference != _revokeStateReference )
				referenceColSQL( col, db );
			}
			if ( ( _choiceOfCol & 0x80 ) == 0x80 ) {
				if ( ( _origState & 0x80 ) != ( _currentState & 0x80 ) ||
					  ( _origGrantState & 0x80 ) != ( _currentGrantState & 0x80 ) ||
					  _origRevokeStateDecrypt != _revokeStateDecrypt )
				decryptColSQL( col, db );
			}
		} else {
			// Object-level checks ignore grant-option bits entirely. Example: _choiceOfCol 0x09,
			// _origState 1, _currentState 8 means select changed (revoke path) and update changed
			// (grant path), so selectSQL and updateSQL both run.
			if ( ( _choiceOfCol & 1 ) == 1 )
				if (( _origState & 1 ) != ( _currentState & 1 ) || _origRevokeStateSelect != _revokeStateSelect )
					selectSQL( soItem, db );
			if ( ( _choiceOfCol & 2 ) == 2 )
				if (( _origState & 2 ) != ( _currentState & 2 ) || _origRevokeStateInsert != _revokeStateInsert )
					insertSQL( soItem, db );
			if ( ( _choiceOfCol & 4 ) == 4 )
				if (( _origState & 4 ) != ( _currentState & 4 ) || _origRevokeStateDelete != _revokeStateDelete )
					deleteSQL( soItem, db );
			if ( ( _choiceOfCol & 8 ) == 8 )
				if (( _origState & 8 ) != ( _currentState & 8 ) || _origRevokeStateUpdate != _revokeStateUpdate )
					updateSQL( soItem, db );
			if ( ( _choiceOfCol & 0x10 ) == 0x10 )
				if (( _origState & 0x10 ) != ( _currentState & 0x10 ) || _origRevokeStateExecute != _revokeStateExecute )
					executeSQL( soItem, db );
			if ( ( _choiceOfCol & 0x20 ) == 0x20 )
				if (( _origState & 0x20 ) != ( _currentState & 0x20 ) || _origRevokeStateReference != _revokeStateReference )
					referenceSQL( soItem, db );
			if ( ( _choiceOfCol & 0x80 ) == 0x80 )
				if (( _origState & 0x80 ) != ( _currentState & 0x80 ) || _origRevokeStateDecrypt != _revokeStateDecrypt )
					decryptSQL(soItem, db);
			if ( ( _choiceOfCol & 0x40 ) == 0x40 )
				if (( _origState & 0x40 ) != ( _currentState & 0x40 ) || _origRevokeStateAlterEncryptionKey != _revokeStateAlterEncryptionKey )
					alterEncryptionKeySQL(soItem, db);
			if ( ( _choiceOfCol & 0x100 ) == 0x100)
				if (( _origState & 0x100 ) != ( _currentState & 0x100 ) || _origRevokeStateTransfer != _revokeStateTransfer )
					transferSQL(soItem, db);
		}
	}
	
	/**
	 * Grants when the current select bit is set. Otherwise it revokes only if _revokeStateSelect
	 * is true, and does nothing when neither holds.
	 */
	public void selectSQL( SOItemInterface soItem, String db ) throws SQLException {
		// select
		if ( _conn == null )
			_conn = soItem.getConnection();
		// The decision reads the current bit alone, not whether it differs from the original;
		// applySQL makes that check before calling.
		boolean useGrant = ( ( _currentState & 1 ) == 1 );
		// db is handed to the item before the command is built and sent.
		soItem.useDB( db );
		String soname = soItem.getName();
		if ( useGrant ) {
			// Argument order maps {2} to the owner, {0} to the object name and {1} to the grantee,
			// giving owner-qualified object names.
			String através = SQLs.getString( "grant select on {2}.{0} to {1} ", soname , getName(), getOwner( soItem ) );
			_conn.executeCommand( através );
		} else if ( !useGrant && _revokeStateSelect ) { // _revokeState == true
			String através = SQLs.getString( "revoke select on {2}.{0} to {1} ", soname, getName(), getOwner( soItem ) );
			_conn.executeCommand( através );
		}
	}

	/**
	 * Same grant or revoke pattern as selectSQL, driven by bit 2 and _revokeStateInsert.
	 */
	public void insertSQL( SOItemInterface soItem, String db ) throws SQLException {
		if ( _conn == null )
			_conn = soItem.getConnection();
		boolean useGrant = ( ( _currentState & 2 ) == 2 );
		soItem.useDB( db );
		String soname = soItem.getName();
		if ( useGrant ) {
			String através = SQLs.getString( "grant insert on {2}.{0} to {1} " , soname, getName(), getOwner( soItem ) );
			_conn.executeCommand( através );
		} else if ( !useGrant && _revokeStateInsert ) { // _revokeState == true
			String através = SQLs.getString( "revoke insert on {2}.{0} to {1} " , soname, getName(), getOwner( soItem ) );
			_conn.executeCommand( através );
		}
	}
	
	/**
	 * Same pattern, driven by bit 4 and _revokeStateDelete.
	 */
	public void deleteSQL( SOItemInterface soItem, String db ) throws SQLException {
		if ( _conn == null )
			_conn = soItem.getConnection();
		boolean useGrant = ( ( _currentState & 4 ) == 4 );
		soItem.useDB( db );
		String soname = soItem.getName();
		if ( useGrant ) {			
			String através = SQLs.getString( "grant delete on {2}.{0} to {1} " , soname, getName(), getOwner( soItem ) );					
			_conn.executeCommand( através );
		} else if ( !useGrant && _revokeStateDelete ) { // _revokeState == true
			String através = SQLs.getString( "revoke delete on {2}.{0} to {1} " , soname, getName(), getOwner( soItem ) );
			_conn.executeCommand( através );
		}
	}
	
	/**
	 * Object-level update uses bit 8 and _revokeStateUpdate; column-level update goes through
	 * updateColSQL instead.
	 */
	public void updateSQL( SOItemInterface soItem, String db ) throws SQLException {
		if ( _conn == null )
			_conn = soItem.getConnection();
		boolean useGrant = ( ( _currentState & 8 ) == 8 );
		soItem.useDB( db );
		String soname = soItem.getName();
		if ( useGrant ) {
			String através = SQLs.getString( "grant update on {2}.{0} to {1} " , soname, getName(), getOwner( soItem ) );
			_conn.executeCommand( através );
		} else if ( !useGrant && _revokeStateUpdate ) { // _revokeState == true
			String através = SQLs.getString( "revoke update on {2}.{0} to {1} " , soname, getName(), getOwner( soItem ) );
			_conn.executeCommand( através );
		}
	}
	
	/**
	 * Same pattern for execute, bit 0x10 with _revokeStateExecute.
	 */
	public void executeSQL( SOItemInterface soItem, String db ) throws SQLException {
		if ( _conn == null )
			_conn = soItem.getConnection();
		boolean useGrant = ( ( _currentState & 0x10 ) == 0x10 );
		soItem.useDB( db );
		String soname = soItem.getName();
		if ( useGrant ) {
			String através = SQLs.getString( "grant execute on {2}.{0} to {1} " , soname, getName(), getOwner( soItem ) );
			_conn.executeCommand( através );
		} else if ( !useGrant && _revokeStateExecute ) { // _revokeState == true
			String através = SQLs.getString( "revoke execute on {2}.{0} to {1} " , soname, getName(), getOwner( soItem ) );
			_conn.executeCommand( através );
		}
	}
	
	/**
	 * Same pattern for references, bit 0x20 with _revokeStateReference.
	 */
	public void referenceSQL( SOItemInterface soItem, String db ) throws SQLException {
		if ( _conn == null )
			_conn = soItem.getConnection();
		boolean useGrant = ( ( _currentState & 0x20 ) == 0x20 );
		soItem.useDB( db );
		String soname = soItem.getName();
		if ( useGrant ) {
			String através = SQLs.getString( "grant references on {2}.{0} to {1} " , soname, getName(), getOwner( soItem ) );
			_conn.executeCommand( através );
		} else if ( !useGrant && _revokeStateReference ) { // _revokeState == true
			String através = SQLs.getString( "revoke references on {2}.{0} to {1} " , soname, getName(), getOwner( soItem ) );
			_conn.executeCommand( através );
		}
	}
	
	/**
	 * Same pattern for decrypt, bit 0x80 with _revokeStateDecrypt.
	 */
	public void decryptSQL( SOItemInterface soItem, String db ) throws SQLException {
		if ( _conn == null )
			_conn = soItem.getConnection();
		boolean useGrant = ( ( _currentState & 0x80 ) == 0x80 );
		soItem.useDB( db );
		String soname = soItem.getName();
		if ( useGrant ) {
			String através = SQLs.getString( "grant decrypt on {2}.{0} to {1} " , soname, getName(), getOwner( soItem ) );
			_conn.executeCommand( através );
		} else if ( !useGrant && _revokeStateDecrypt ) { // _revokeState == true
			String através = SQLs.getString( "revoke decrypt on {2}.{0} to {1} " , soname, getName(), getOwner( soItem ) );
			_conn.executeCommand( através );
		}
	}
	
	/**
	 * Same pattern for alter encryption key, bit 0x40 with _revokeStateAlterEncryptionKey.
	 */
	public void alterEncryptionKeySQL( SOItemInterface soItem, String db ) throws SQLException {
		if ( _conn == null )
			_conn = soItem.getConnection();
		boolean useGrant = ( ( _currentState & 0x40 ) == 0x40 );
		soItem.useDB( db );
		String soname = soItem.getName();
		if ( useGrant ) {
			String através = SQLs.getString( "grant alter encryption key on {2}.{0} to {1} ", soname, getName(), getOwner(soItem) );
			_conn.executeCommand( através );
		} else if ( !useGrant && _revokeStateAlterEncryptionKey ) { // _revokeState == true
			String através = SQLs.getString( "revoke alter encryption key on {2}.{0} to {1} ", soname, getName(), getOwner(soItem) );
			_conn.executeCommand( através );
		}
	}
	
	/**
	 * Same pattern for transfer table, bit 0x100 with _revokeStateTransfer.
	 */
	public void transferSQL( SOItemInterface soItem, String db ) throws SQLException {
		if ( _conn == null )
			_conn = soItem.getConnection();
		boolean useGrant = ( ( _currentState & 0x100 ) == 0x100 );
		soItem.useDB( db );
		String soname = soItem.getName();
		if ( useGrant ) {
			String através = SQLs.getString( "grant transfer table on {2}.{0} to {1} " , soname, getName(), getOwner( soItem ) );
			_conn.executeCommand( através );
		} else if ( !useGrant && _revokeStateTransfer ) { // _revokeState == true
			String através = SQLs.getString( "revoke transfer table on {2}.{0} to {1} " , soname, getName(), getOwner( soItem ) );
			_conn.executeCommand( através );
		}
	}

	/**
	 * Supplies the {2} owner qualifier for object-level statements. Only the five listed item
	 * types have an owner; any other type, including ColumnSO, gets an empty string.
	 */
	public String getOwner(SOItemInterface soItem) {
		if (soItem instanceof TableSO) {
			return ((TableSO) soItem).getOwner();
		} else if (soItem instanceof StoredProcedureSO) {
			return ((StoredProcedureSO) soItem).getOwner();
		} else if (soItem instanceof ViewSO) {
			return ((ViewSO) soItem).getOwner();
		} else if (soItem instanceof ESPSO) {
			return ((ESPSO) soItem).getOwner();
		} else if (soItem instanceof EncryptionKeySO) {
			return ((EncryptionKeySO) soItem).getOwner();
		}
		return "";
	}
	
	/**
	 * Chooses among four outcomes from the grant bit and the grant-option bit. Grant without
	 * option gives a plain grant. Both bits give "with grant option". Option without grant gives a
	 * cascading revoke. Neither gives a plain revoke, but only when _revokeStateSelect is set.
	 */
	public void selectColSQL( ColumnSO colItem, String db ) throws SQLException {
		// select
		if ( _conn == null )
			_conn = colItem.getConnection();
		boolean useGrant = ( ( _currentState & 1 ) == 1 );
		// _currentGrantState is never changed by getNextState; it must be set elsewhere for the
		// grant-option and cascade paths to be reached.
		boolean useGrantOption = ( ( _currentGrantState & 1 ) == 1 );
		colItem.useDB( db );
		if ( useGrant == true && useGrantOption == false ) { //grant only
			// Column templates use their own placeholder order: {0} table owner, {1} table name,
			// {2} column name, {3} grantee.
			_conn.executeCommand( SQLs.getString( "grant select on {0}.{1}({2}) to {3} " , colItem.getTableOwner(), colItem.getTableName(), colItem.getName(), getName() ) );
		} else if ( useGrant == true && useGrantOption == true ) { //grant with grant option
			String command = SQLs.getString( "grant select on {0}.{1}({2}) to {3} " , colItem.getTableOwner(), colItem.getTableName(), colItem.getName(), getName() );
			// The clause is appended after formatting, so it follows the trailing space in the
			// template.
			String command1 = command + " with grant option";
			_conn.executeCommand( command1 );
		} else if ( useGrant == false && useGrantOption == true ) { // cascade
			String command = SQLs.getString( "revoke select on {0}.{1}({2}) to {3} " , colItem.getTableOwner(), colItem.getTableName(), colItem.getName(), getName() );
			String command1 = command + " cascade";
			_conn.executeCommand( command1 );
		} else if ( useGrant == false && useGrantOption == false && _revokeStateSelect ) { // _revokeState == true
			// revoke
			_conn.executeCommand( SQLs.getString( "revoke select on {0}.{1}({2}) to {3} " , colItem.getTableOwner(), colItem.getTableName(), colItem.getName() , getName() ) );
		}
	}

	/**
	 * Same four-way choice as selectColSQL, using bit 8 of both state masks and _revokeStateUpdate
	 * for the plain revoke.
	 */
	public void updateColSQL( ColumnSO colItem, String db ) throws SQLException {
		if ( _conn == null )
			_conn = colItem.getConnection();
		boolean useGrant = ( ( _currentState & 8 ) == 8 );
		boolean useGrantOption = ( ( _currentGrantState & 8 ) == 8 );
		colItem.useDB( db );
		if ( useGrant == true && useGrantOption == false ) { //grant only
			_conn.executeCommand( SQLs.getString( "grant update on {0}.{1}({2}) to {3} " , colItem.getTableOwner(), colItem.getTableName(), colItem.getName(), getName() ) );
		} else if ( useGrant == true && useGrantOption == true ) { //grant with grant option
			String command = SQLs.getString( "grant update on {0}.{1}({2}) to {3} " , colItem.getTableOwner(), colItem.getTableName(), colItem.getName(), getName() );
			String command1 = command + " with grant option";
			_conn.executeCommand( command1 );
		} else if ( useGrant == false && useGrantOption == true ) { // cascade
			String command = SQLs.getString( "revoke update on {0}.{1}({2}) to {3} " , colItem.getTableOwner(), colItem.getTableName(), colItem.getName(), getName() );
			String command1 = command + " cascade";
			_conn.executeCommand( command1 );
		} else if ( useGrant == false && useGrantOption == false && _revokeStateUpdate ) { // _revokeState == true
			// revoke
			_conn.executeCommand( SQLs.getString( "revoke update on {0}.{1}({2}) to {3} " , colItem.getTableOwner(), colItem.getTableName(), colItem.getName(), getName() ) );
		}
	}
	
	/**
	 * Same four-way choice, using bit 0x20 and _revokeStateReference.
	 */
	public void referenceColSQL( ColumnSO colItem, String db ) throws SQLException {
		if ( _conn == null )
			_conn = colItem.getConnection();
		boolean useGrant = ( ( _currentState & 0x20 ) == 0x20 );
		boolean useGrantOption = ( ( _currentGrantState & 0x20 ) == 0x20 );
		colItem.useDB( db );
		if ( useGrant == true && useGrantOption == false ) { //grant only
			_conn.executeCommand( SQLs.getString( "grant references on {0}.{1}({2}) to {3} " , colItem.getTableOwner(), colItem.getTableName(), colItem.getName(), getName() ) );
		} else if ( useGrant == true && useGrantOption == true ) { //grant with grant option
			String command = SQLs.getString( "grant references on {0}.{1}({2}) to {3} " , colItem.getTableOwner(), colItem.getTableName(), colItem.getName(), getName() );
			String command1 = command + " with grant option";
			_conn.executeCommand( command1 );
		} else if ( useGrant == false && useGrantOption == true ) { // cascade
			String command = SQLs.getString( "revoke references on {0}.{1}({2}) to {3} " , colItem.getTableOwner(), colItem.getTableName(), colItem.getName(), getName() );
			String command1 = command + " cascade";
			_conn.executeCommand( command1 );
		} else if ( useGrant == false && useGrantOption == false && _revokeStateReference ) { // revoke
			_conn.executeCommand( SQLs.getString( "revoke references on {0}.{1}({2}) to {3} " , colItem.getTableOwner(), colItem.getTableName(), colItem.getName(), getName() ) );
		}
	}
	
	/**
	 * Same four-way choice, using bit 0x80 and _revokeStateDecrypt.
	 */
	public void decryptColSQL( ColumnSO colItem, String db ) throws SQLException {
		if ( _conn == null )
			_conn = colItem.getConnection();
		boolean useGrant = ( ( _currentState & 0x80 ) == 0x80 );
		boolean useGrantOption = ( ( _currentGrantState & 0x80 ) == 0x80 );
		colItem.useDB( db );
		if ( useGrant == true && useGrantOption == false ) { //grant only
			_conn.executeCommand( SQLs.getString( "grant decrypt on {0}.{1}({2}) to {3} " , colItem.getTableOwner(), colItem.getTableName(), colItem.getName(), getName() ) );
		} else if ( useGrant == true && useGrantOption == true ) { //grant with grant option
			String command = SQLs.getString( "grant decrypt on {0}.{1}({2}) to {3} " , colItem.getTableOwner(), colItem.getTableName(), colItem.getName(), getName() );
			String command1 = command + " with grant option";
			_conn.executeCommand( command1 );
		} else if ( useGrant == false && useGrantOption == true ) { // cascade
			String command = SQLs.getString( "revoke decrypt on {0}.{1}({2}) to {3} " , colItem.getTableOwner(), colItem.getTableName(), colItem.getName(), getName() );
			String command1 = command + " cascade";
			_conn.executeCommand( command1 );
		} else if ( useGrant == false && useGrantOption == false && _revokeStateDecrypt ) { // revoke
			_conn.executeCommand( SQLs.getString( "revoke decrypt on {0}.{1}({2}) to {3} " , colItem.getTableOwner(), colItem.getTableName(), colItem.getName(), getName() ) );
		}
	}
}
