/*
 * Tracks a user's object permissions as two bit masks, one for granted permissions and one for
 * those held with grant option, plus a revoke flag per permission, and maps each permission to one
 * of the PERM_ result codes. The constructor and the initialize...Revoke methods store each
 * starting value in an _orig field and in a working field, and the getters read only the working
 * fields. The grant-option mask is consulted only when _isGrantable is true; only in that case can
 * a permission come out as grant-with-grant or revoke-cascade. Subclasses supply the name, the
 * next state per column label and the SQL that applies the state.
 */
package com.sybase.aseplugin.util.perm;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.SOItemInterface;

import java.sql.SQLException;

public abstract class SyPermission
{
	/**
	 * Powers of two, so any mix of permissions fits in one int; for example SELECT|UPDATE is 9.
	 */
	public static final int SELECT = 1;
	public static final int INSERT = 2;
	public static final int DELETE = 4;
	public static final int UPDATE = 8;
	public static final int EXECUTE = 16;
	public static final int REFERENCE = 32;
	public static final int ALTER_ENCRYPTION_KEY = 64;
	public static final int DECRYPT = 128;
	
	/**
	 * The _GRANT constants reuse the same bit values as the permissions above, so a permission and
	 * its grant option sit at the same bit position in two separate masks.
	 */
	public static final int SELECT_GRANT = 1;
	public static final int INSERT_GRANT = 2;
	public static final int DELETE_GRANT = 4;
	public static final int UPDATE_GRANT = 8;
	public static final int EXECUTE_GRANT = 16;
	public static final int REFERENCE_GRANT = 32;
	public static final int ALTER_ENCRYPTION_KEY_GRANT = 64;
	public static final int DECRYPT_GRANT = 128;

	/**
	 * Display labels looked up by message key once, when the class loads; there is one label per
	 * permission bit.
	 */
	public static final String SELECT_COL_NAME = MessageText.getString("MSG_SEL");
	public static final String INSERT_COL_NAME = MessageText.getString("MSG_INS");
	public static final String DELETE_COL_NAME = MessageText.getString("MSG_DEL");
	public static final String UPDATE_COL_NAME = MessageText.getString("MSG_UPD");
	public static final String EXECUTE_COL_NAME = MessageText.getString("MSG_EXECUTE");
	public static final String REFERENCE_COL_NAME = MessageText.getString("MSG_REF");
	public static final String ALTER_ENCRYPTION_KEY_COL_NAME = MessageText.getString("MSG_ALTER_ENCRYPTION_KEY");
	public static final String DECRYPT_COL_NAME = MessageText.getString("MSG_DECRYPT");
	
	protected int _origState;
	protected int _currentState;
	/**
	 * When this is false, every getter skips _currentGrantState, so the results are limited to
	 * PERM_GRANT, PERM_REVOKE or PERM_NONE.
	 */
	protected boolean _isGrantable;
	
	/**
	 * Mask of the permissions held with grant option, built from the _GRANT bits; in this class it
	 * is set only by the constructor.
	 */
	protected int _origGrantState;
	protected int _currentGrantState;
	
	/**
	 * One pair per permission, original and working copy, set together by the matching
	 * initialize...Revoke method and false until that method is called.
	 */
	protected boolean _origRevokeStateSelect;
	protected boolean _revokeStateSelect;
	protected boolean _origRevokeStateInsert;
	protected boolean _revokeStateInsert;
	protected boolean _origRevokeStateDelete;
	protected boolean _revokeStateDelete;
	protected boolean _origRevokeStateUpdate;
	protected boolean _revokeStateUpdate;
	protected boolean _origRevokeStateExecute;
	protected boolean _revokeStateExecute;
	protected boolean _origRevokeStateReference;
	protected boolean _revokeStateReference;
	protected boolean _origRevokeStateAlterEncryptionKey;
	protected boolean _revokeStateAlterEncryptionKey;
	protected boolean _origRevokeStateDecrypt;
	protected boolean _revokeStateDecrypt;

	public static final int PERM_GRANT = 1;
	public static final int PERM_GRANT_WITH_GRANT = 2;
	public static final int PERM_NONE = 3;
	public static final int PERM_REVOKE_CASCADE = 4;
	public static final int PERM_REVOKE = 5;

	/**
	 * grantState uses the _GRANT bits; for example currentState 1 with grantState 1 makes select
	 * read as PERM_GRANT_WITH_GRANT when isGrantable is true.
	 */
	public SyPermission(int currentState, boolean isGrantable, int grantState)
	{
		_origState = currentState;
		_currentState = currentState;
		_isGrantable = isGrantable;
		
		_origGrantState = grantState;
		_currentGrantState = grantState;
	}
	
	/**
	 * Overwrites both copies, so calling it again discards any change made to the working flag.
	 */
	public void initializeSelectRevoke(boolean state)
	{
		_origRevokeStateSelect = state;
		_revokeStateSelect = state;
	}
	
	public void initializeInsertRevoke(boolean state)
	{
		_origRevokeStateInsert = state;
		_revokeStateInsert = state;
	}
	
	public void initializeDeleteRevoke(boolean state)
	{
		_origRevokeStateDelete = state;
		_revokeStateDelete = state;
	}
	
	public void initializeUpdateRevoke(boolean state)
	{
		_origRevokeStateUpdate = state;
		_revokeStateUpdate = state;
	}
	
	public void initializeExecuteRevoke(boolean state)
	{
		_origRevokeStateExecute = state;
		_revokeStateExecute = state;
	}
	
	public void initializeReferenceRevoke(boolean state)
	{
		_origRevokeStateReference = state;
		_revokeStateReference = state;
	}
	
	public void initializeAlterEncryptionKeyRevoke(boolean state)
	{
		_origRevokeStateAlterEncryptionKey = state;
		_revokeStateAlterEncryptionKey = state;
	}
	
	public void initializeDecryptRevoke(boolean state)
	{
		_origRevokeStateDecrypt = state;
		_revokeStateDecrypt = state;
	}
	
	/**
	 * Subclass hooks: getNextState receives a column label such as SELECT_COL_NAME and returns an
	 * int, and applySQL issues SQL for the user against the given item and passes on any
	 * SQLException.
	 */
	public abstract String getName();
	public abstract void applySQL(SOItemInterface table, String userId) throws SQLException ;
	public abstract int getNextState(String colName);

	public int getcurrentState()
	{
		return _currentState;
	}

	/**
	 * Replaces only the permission mask; if a cleared bit still has its grant-option bit set, the
	 * getters then report PERM_REVOKE_CASCADE for it.
	 */
	public void setcurrentState(int newState)
	{
		_currentState = newState;
	}
	
	/**
	 * Checks run in priority order. With _isGrantable true: state 1 with grant 1 gives
	 * PERM_GRANT_WITH_GRANT, state 1 with grant 0 gives PERM_GRANT, and state 0 with grant 1 gives
	 * PERM_REVOKE_CASCADE. State 0 with grant 0 gives PERM_REVOKE if _revokeStateSelect is set,
	 * else PERM_NONE. With _isGrantable false, state 1 gives PERM_GRANT.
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
		
		// The permission bit is clear but its grant-option bit remains set, so the cascade result
		// takes priority over the plain revoke flag.
		if (_isGrantable && (_currentGrantState & SELECT_GRANT) == SELECT_GRANT)
		{
			return PERM_REVOKE_CASCADE;
		}
		
		if (_revokeStateSelect)
		{
			return PERM_REVOKE;
		}
        
        return PERM_NONE;
	}
	
	/**
	 * Same order as getSelectPermissionState, applied to bit 2.
	 */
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
        
        return PERM_NONE;
	}
	
	/**
	 * Same order as getSelectPermissionState, applied to bit 4.
	 */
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
        
        return PERM_NONE;
	}
	
	/**
	 * Same order as getSelectPermissionState, applied to bit 8.
	 */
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
        
        return PERM_NONE;
	}
	
	/**
	 * Same order as getSelectPermissionState, applied to bit 16.
	 */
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
        
        return PERM_NONE;
	}
	
	/**
	 * Same order as getSelectPermissionState, applied to bit 32.
	 */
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
        
        return PERM_NONE;
	}

	/**
	 * Same order as getSelectPermissionState, applied to bit 64.
	 */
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
        
        return PERM_NONE;
	}
	
	/**
	 * Same order as getSelectPermissionState, applied to bit 128, the highest permission bit
	 * defined here.
	 */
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
        
        return PERM_NONE;
	}	
}
