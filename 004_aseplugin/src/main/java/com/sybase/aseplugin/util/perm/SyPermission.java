package com.sybase.aseplugin.util.perm;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.so.SOItemInterface;

import java.sql.SQLException;

/**
 * abstract super class for object permission
 */

public abstract class SyPermission 
{
	// keys for grant/revoke sql
	final public static int SELECT = 0x01;
	final public static int INSERT = 0x02;
	final public static int DELETE = 0x04;
	final public static int UPDATE = 0x08;
	final public static int EXECUTE = 0x10;
	final public static int REFERENCE = 0x20;
	final public static int ALTER_ENCRYPTION_KEY = 0x40;
	final public static int DECRYPT = 0x80;
	final public static int TRANSFER = 0x100;

	// keys for grant/revoke option sql
	final public static int SELECT_GRANT = 0x01;
	final public static int INSERT_GRANT = 0x02;
	final public static int DELETE_GRANT = 0x04;
	final public static int UPDATE_GRANT = 0x08;
	final public static int EXECUTE_GRANT = 0x10;
	final public static int REFERENCE_GRANT = 0x20;
	final public static int ALTER_ENCRYPTION_KEY_GRANT = 0x40;
	final public static int DECRYPT_GRANT = 0x80;
	final public static int TRANSFER_GRANT = 0x100;

	// column name for display
	final public static String SELECT_COL_NAME = ASEUtils.getString("MSG_SEL");
	final public static String INSERT_COL_NAME = ASEUtils.getString("MSG_INS");
	final public static String DELETE_COL_NAME = ASEUtils.getString("MSG_DEL");
	final public static String UPDATE_COL_NAME = ASEUtils.getString("MSG_UPD");
	final public static String EXECUTE_COL_NAME = ASEUtils.getString("MSG_EXECUTE");
	final public static String REFERENCE_COL_NAME = ASEUtils.getString("MSG_REF");
	final public static String ALTER_ENCRYPTION_KEY_COL_NAME = ASEUtils.getString("MSG_ALTER_ENCRYPTION_KEY");
	final public static String DECRYPT_COL_NAME = ASEUtils.getString("MSG_DECRYPT");
	final public static String TRANSFER_COL_NAME = ASEUtils.getString("MSG_TRANSFER");

	// the current state and the original state
	protected int _origState;
	/**
	 * Bitmask of the permission keys; select plus update is 0x01 | 0x08 = 0x09. TRANSFER sits at
	 * 0x100, so the mask needs more than eight bits.
	 */
	protected int _currentState;
	
	// this only enables the granting of this permission... it doesn't mean grant actions with grant option are present
	protected boolean _isGrantable;
	


	// The "grant" state for each permission operation - only relevant if
	// _isGrantable
	protected int _origGrantState;
	/**
	 * Uses the *_GRANT keys, which share bit positions with the permission keys (SELECT and
	 * SELECT_GRANT are both 0x01), so the same bit in each mask refers to the same permission.
	 * Bits here are ignored by the state getters while _isGrantable is false.
	 */
	protected int _currentGrantState;

	// revoke state
	protected boolean _origRevokeStateSelect, _revokeStateSelect;
	protected boolean _origRevokeStateInsert, _revokeStateInsert;
	protected boolean _origRevokeStateDelete, _revokeStateDelete;
	protected boolean _origRevokeStateUpdate, _revokeStateUpdate;
	protected boolean _origRevokeStateExecute, _revokeStateExecute;
	protected boolean _origRevokeStateReference, _revokeStateReference;
	protected boolean _origRevokeStateAlterEncryptionKey, _revokeStateAlterEncryptionKey;
	protected boolean _origRevokeStateDecrypt, _revokeStateDecrypt;
	protected boolean _origRevokeStateTransfer, _revokeStateTransfer;

	// result for "state" of permission
	public static final int PERM_GRANT = 1;
	/**
	 * Same numeric values as the PERM_ results in SyCommand.
	 */
	public static final int PERM_GRANT_WITH_GRANT = 2;
	public static final int PERM_NONE = 3;
	public static final int PERM_REVOKE_CASCADE = 4;
	public static final int PERM_REVOKE = 5;

	/**
	 * This is the creator.
	 * 
	 * @param state
	 *           the state to be initialized
	 */
	public SyPermission(int state, boolean grantable, int gstate)
	{
		// Both the permission mask and the grant mask keep an original copy equal to the current
		// one at construction.
		_origState = state;
		_currentState = state;
		
		_isGrantable = grantable;
		
		_origGrantState = gstate;
		_currentGrantState = gstate;
	}


	/**
	 * Initialize the "revoke" state for select permissions
	 * 
	 * @param revokeState
	 */
	public void initializeSelectRevoke(boolean revokeState)
	{
		// The original and current flag are set together, so they are equal right after loading;
		// the same holds for each initializer below.
		_origRevokeStateSelect = revokeState;
		_revokeStateSelect = revokeState;
	}

	/**
	 * Initialize the "revoke" state for insert permissions
	 * 
	 * @param revokeState
	 */
	public void initializeInsertRevoke(boolean revokeState)
	{
		_origRevokeStateInsert = revokeState;
		_revokeStateInsert = revokeState;
	}

	/**
	 * Initialize the "revoke" state for delete permissions
	 * 
	 * @param revokeState
	 */
	public void initializeDeleteRevoke(boolean revokeState)
	{
		_origRevokeStateDelete = revokeState;
		_revokeStateDelete = revokeState;
	}

	/**
	 * Initialize the "revoke" state for update permissions
	 * 
	 * @param revokeState
	 */
	public void initializeUpdateRevoke(boolean revokeState)
	{
		_origRevokeStateUpdate = revokeState;
		_revokeStateUpdate = revokeState;
	}

	/**
	 * Initialize the "revoke" state for execute permissions
	 * 
	 * @param revokeState
	 */
	public void initializeExecuteRevoke(boolean revokeState)
	{
		_origRevokeStateExecute = revokeState;
		_revokeStateExecute = revokeState;
	}

	/**
	 * Initialize the "revoke" state for reference permissions
	 * 
	 * @param revokeState
	 */
	public void initializeReferenceRevoke(boolean revokeState)
	{
		_origRevokeStateReference = revokeState;
		_revokeStateReference = revokeState;
	}

	/**
	 * Initialize the "revoke" state for alter encryption key permissions
	 * 
	 * @param revokeState
	 */
	public void initializeAlterEncryptionKeyRevoke(boolean revokeState)
	{
		_origRevokeStateAlterEncryptionKey = revokeState;
		_revokeStateAlterEncryptionKey = revokeState;
	}

	/**
	 * Initialize the "revoke" state for decrypt permissions
	 * 
	 * @param revokeState
	 */
	public void initializeDecryptRevoke(boolean revokeState)
	{
		_origRevokeStateDecrypt = revokeState;
		_revokeStateDecrypt = revokeState;
	}

	/**
	 * Initialize the "revoke" state for transfer permissions
	 * 
	 * @param revokeState
	 */
	public void initializeTransferRevoke(boolean revokeState)
	{
		_origRevokeStateTransfer = revokeState;
		_revokeStateTransfer = revokeState;
	}

	/**
	 * Retrieve the name of the permission
	 * 
	 * @return name of the permission
	 */
	public abstract String getName();


	/**
	 * Apply the sql to the roles/users as necessary.
	 * 
	 * @param roleUser SOItemInterface to update
	 * @param sql the compiled sql
	 */
	public abstract void applySQL(SOItemInterface roleUser, String sql) throws SQLException;


	// This method takes the given "property" name and provides the index of the
	// next possible state
	// for that property.
	public abstract int getNextState(String propertyIn);

	/**
	 * Get the current state.
	 * 
	 * @return a bitmask of the permission options
	 */
	public int getcurrentState()
	{
		return _currentState;
	}

	/**
	 * Set the current state.
	 * 
	 * @param state a bitmask of the permission options to be set
	 */
	public void setcurrentState(int state)
	{
		// Replaces only the permission mask; the grant mask and the revoke flags are left
		// untouched.
		_currentState = state;
	}

	/**
	 * Checks run in a fixed order: permission bit, then grant-option bit, then revoke flag, and
	 * the first match decides. With _isGrantable true: state 0x01 and grant 0x01 give
	 * PERM_GRANT_WITH_GRANT; state 0x00 and grant 0x01 give PERM_REVOKE_CASCADE; state 0x00 and
	 * grant 0x00 give PERM_REVOKE or PERM_NONE from the revoke flag. The other getters below
	 * follow this order with their own bits.
	 */
	int getSelectPermissionState()
	{
		if ((_currentState & SELECT) == SELECT)
		{
			if (_isGrantable && (_currentGrantState & SELECT_GRANT) == SELECT_GRANT)
			{
				return PERM_GRANT_WITH_GRANT;
			}
			else
			{
				return PERM_GRANT;
			}
		}

		// Reached only with the select bit clear, so a remaining grant-option bit is reported as a
		// cascading revoke; while _isGrantable is false this branch never fires.
		if (_isGrantable && (_currentGrantState & SELECT_GRANT) == SELECT_GRANT)
		{
			return PERM_REVOKE_CASCADE;
		}

		// The revoke flag counts only when neither the permission bit nor an honoured grant-option
		// bit is set.
		if (_revokeStateSelect)
		{
			return PERM_REVOKE;
		}
		else
		{
			return PERM_NONE;
		}
	}

	int getInsertPermissionState()
	{
		if ((_currentState & INSERT) == INSERT)
		{
			if (_isGrantable && (_currentGrantState & INSERT_GRANT) == INSERT_GRANT)
			{
				return PERM_GRANT_WITH_GRANT;
			}
			else
			{
				return PERM_GRANT;
			}
		}

		if (_isGrantable && (_currentGrantState & INSERT_GRANT) == INSERT_GRANT)
		{
			return PERM_REVOKE_CASCADE;
		}

		if (_revokeStateInsert)
		{
			return PERM_REVOKE;
		}
		else
		{
			return PERM_NONE;
		}
	}

	int getDeletePermissionState()
	{
		if ((_currentState & DELETE) == DELETE)
		{
			if (_isGrantable && (_currentGrantState & DELETE_GRANT) == DELETE_GRANT)
			{
				return PERM_GRANT_WITH_GRANT;
			}
			else
			{
				return PERM_GRANT;
			}
		}

		if (_isGrantable && (_currentGrantState & DELETE_GRANT) == DELETE_GRANT)
		{
			return PERM_REVOKE_CASCADE;
		}

		if (_revokeStateDelete)
		{
			return PERM_REVOKE;
		}
		else
		{
			return PERM_NONE;
		}
	}

	int getUpdatePermissionState()
	{
		if ((_currentState & UPDATE) == UPDATE)
		{
			if (_isGrantable && (_currentGrantState & UPDATE_GRANT) == UPDATE_GRANT)
			{
				return PERM_GRANT_WITH_GRANT;
			}
			else
			{
				return PERM_GRANT;
			}
		}

		if (_isGrantable && (_currentGrantState & UPDATE_GRANT) == UPDATE_GRANT)
		{
			return PERM_REVOKE_CASCADE;
		}

		if (_revokeStateUpdate)
		{
			return PERM_REVOKE;
		}
		else
		{
			return PERM_NONE;
		}
	}

	int getExecutePermissionState()
	{
		if ((_currentState & EXECUTE) == EXECUTE)
		{
			if (_isGrantable && (_currentGrantState & EXECUTE_GRANT) == EXECUTE_GRANT)
			{
				return PERM_GRANT_WITH_GRANT;
			}
			else
			{
				return PERM_GRANT;
			}
		}

		if (_isGrantable && (_currentGrantState & EXECUTE_GRANT) == EXECUTE_GRANT)
		{
			return PERM_REVOKE_CASCADE;
		}

		if (_revokeStateExecute)
		{
			return PERM_REVOKE;
		}
		else
		{
			return PERM_NONE;
		}
	}

	int getReferencePermissionState()
	{
		if ((_currentState & REFERENCE) == REFERENCE)
		{
			if (_isGrantable && (_currentGrantState & REFERENCE_GRANT) == REFERENCE_GRANT)
			{
				return PERM_GRANT_WITH_GRANT;
			}
			else
			{
				return PERM_GRANT;
			}
		}

		if (_isGrantable && (_currentGrantState & REFERENCE_GRANT) == REFERENCE_GRANT)
		{
			return PERM_REVOKE_CASCADE;
		}

		if (_revokeStateReference)
		{
			return PERM_REVOKE;
		}
		else
		{
			return PERM_NONE;
		}
	}

	int getAlterEncryptionKeyPermissionState()
	{
		if ((_currentState & ALTER_ENCRYPTION_KEY) == ALTER_ENCRYPTION_KEY)
		{
			if (_isGrantable && (_currentGrantState & ALTER_ENCRYPTION_KEY_GRANT) == ALTER_ENCRYPTION_KEY_GRANT)
			{
				return PERM_GRANT_WITH_GRANT;
			}
			else
			{
				return PERM_GRANT;
			}
		}

		if (_isGrantable && (_currentGrantState & ALTER_ENCRYPTION_KEY_GRANT) == ALTER_ENCRYPTION_KEY_GRANT)
		{
			return PERM_REVOKE_CASCADE;
		}

		if (_revokeStateAlterEncryptionKey)
		{
			return PERM_REVOKE;
		}
		else
		{
			return PERM_NONE;
		}
	}

	int getDecryptPermissionState()
	{
		if ((_currentState & DECRYPT) == DECRYPT)
		{
			if (_isGrantable && (_currentGrantState & DECRYPT_GRANT) == DECRYPT_GRANT)
			{
				return PERM_GRANT_WITH_GRANT;
			}
			else
			{
				return PERM_GRANT;
			}
		}

		if (_isGrantable && (_currentGrantState & DECRYPT_GRANT) == DECRYPT_GRANT)
		{
			return PERM_REVOKE_CASCADE;
		}

		if (_revokeStateDecrypt)
		{
			return PERM_REVOKE;
		}
		else
		{
			return PERM_NONE;
		}
	}

	int getTransferPermissionState()
	{
		if ((_currentState & TRANSFER) == TRANSFER)
		{
			if (_isGrantable && (_currentGrantState & TRANSFER_GRANT) == TRANSFER_GRANT)
			{
				return PERM_GRANT_WITH_GRANT;
			}
			else
			{
				return PERM_GRANT;
			}
		}

		if (_isGrantable && (_currentGrantState & TRANSFER_GRANT) == TRANSFER_GRANT)
		{
			return PERM_REVOKE_CASCADE;
		}

		if (_revokeStateTransfer)
		{
			return PERM_REVOKE;
		}
		else
		{
			return PERM_NONE;
		}
	}

}
