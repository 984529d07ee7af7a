package com.sybase.aseplugin.util.perm;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.so.SOItemInterface;

import java.sql.SQLException;

/**
 * abstract super class for command permission
 */

public abstract class SyCommand
{
	// keys for grant/revoke sql
	public static final int DATABASE = 0x01;
	public static final int DEFAULT = 0x02;
	public static final int PROCEDURE = 0x04;
	public static final int RULE = 0x08;
	public static final int TABLE = 0x10;
	public static final int VIEW = 0x20;
	public static final int CREATE_EK = 0x40;


	// column name for display
	final static public String DATABASE_COL_NAME = ASEUtils.getString("MSG_CREATE_DB");
	final static public String DEFAULT_COL_NAME = ASEUtils.getString("MSG_ADD_DEFAULTS_WIZ_TITLE");
	final static public String PROCEDURE_COL_NAME = ASEUtils.getString("MSG_CREATE_PROCEDURE");
	final static public String RULE_COL_NAME = ASEUtils.getString("MSG_CREATE_RULE");
	final static public String TABLE_COL_NAME = ASEUtils.getString("MSG_CREATE_TABLE");
	final static public String VIEW_COL_NAME = ASEUtils.getString("MSG_CREATE_VIEW");
	final static public String CREATE_ENCRYPTION_KEY_COL_NAME = ASEUtils.getString("MSG_CREATE_ENCRYPTION_KEY");

	// the current state and the original state
	protected int _origState;
	/**
	 * Bitmask of the keys above, one bit per command; a state with table and view granted is 0x10
	 * | 0x20 = 0x30. The state getters read only this current mask, never _origState.
	 */
	protected int _currentState;
	
	public boolean _isGrantable;

	// revoke state
	protected boolean _origRevokeStateDatabase, _revokeStateDatabase;
	protected boolean _origRevokeStateDefault, _revokeStateDefault;
	protected boolean _origRevokeStateProcedure, _revokeStateProcedure;
	protected boolean _origRevokeStateRule, _revokeStateRule;
	protected boolean _origRevokeStateTable, _revokeStateTable;
	protected boolean _origRevokeStateView, _revokeStateView;
	protected boolean _origRevokeStateCreateEncryptionKey, _revokeStateCreateEncryptionKey;


	// result for "state" of command
	public static final int PERM_GRANT = 1;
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
	public SyCommand(int state, boolean isGrantable)
	{
		// Both copies start equal, so original and current state can differ only after
		// setCurrentState.
		_origState = state;
		_currentState = state;
		_isGrantable = isGrantable;
	}

	/**
	 * Initialize the revoke state for db permission.
	 * 
	 * @param revokeState
	 */
	public void initializeDatabaseRevoke(boolean revokeState)
	{
		// The original and current flag are set together, so they are equal right after loading;
		// the same holds for each initializer below.
		_origRevokeStateDatabase = revokeState;
		_revokeStateDatabase = revokeState;
	}

	/**
	 * Initialize the revoke state for default permission.
	 * 
	 * @param revokeState
	 */
	public void initializeDefaultRevoke(boolean revokeState)
	{
		_origRevokeStateDefault = revokeState;
		_revokeStateDefault = revokeState;
	}

	/**
	 * Initialize the revoke state for procedure permission.
	 * 
	 * @param revokeState
	 */
	public void initializeProcedureRevoke(boolean revokeState)
	{
		_origRevokeStateProcedure = revokeState;
		_revokeStateProcedure = revokeState;
	}

	/**
	 * Initialize the revoke state for rule permission.
	 * 
	 * @param revokeState
	 */
	public void initializeRuleRevoke(boolean revokeState)
	{
		_origRevokeStateRule = revokeState;
		_revokeStateRule = revokeState;
	}

	/**
	 * Initialize the revoke state for table permission.
	 * 
	 * @param revokeState
	 */
	public void initializeTableRevoke(boolean revokeState)
	{
		_origRevokeStateTable = revokeState;
		_revokeStateTable = revokeState;
	}

	/**
	 * Initialize the revoke state for view permission.
	 * 
	 * @param revokeState
	 */
	public void initializeViewRevoke(boolean revokeState)
	{
		_origRevokeStateView = revokeState;
		_revokeStateView = revokeState;
	}

	/**
	 * Initialize the revoke state for encryption key creation permission.
	 * 
	 * @param revokeState
	 */
	public void initializeCreateEncryptionKeyRevoke(boolean revokeState)
	{
		_origRevokeStateCreateEncryptionKey = revokeState;
		_revokeStateCreateEncryptionKey = revokeState;
	}

	/**
	 * Retrieve the name of the command
	 * 
	 * @return name of the command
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
	public int getCurrentState()
	{
		return _currentState;
	}

	/**
	 * Set the current state.
	 * 
	 * @param state a bitmask of the permission options to be set
	 */
	public void setCurrentState(int state)
	{
		// Replaces the whole mask but leaves the revoke flags as they are, so clearing a bit makes
		// the matching getter fall back to its revoke flag.
		_currentState = state;
	}

	/**
	 * Maps one command bit to PERM_GRANT, PERM_REVOKE or PERM_NONE; PERM_GRANT_WITH_GRANT,
	 * PERM_REVOKE_CASCADE and _isGrantable are never used here. A set bit wins over the revoke
	 * flag, so a set bit with the revoke flag true still gives PERM_GRANT. The getters below
	 * follow the same order, each with its own bit and flag.
	 */
	int getDatabasePermissionState()
	{
		if ((_currentState & DATABASE) == DATABASE)
		{
			return PERM_GRANT;
		}

		if (_revokeStateDatabase)
		{
			return PERM_REVOKE;
		}
		else
		{
			return PERM_NONE;
		}
	}

	int getDefaultPermissionState()
	{
		if ((_currentState & DEFAULT) == DEFAULT)
		{
			return PERM_GRANT;
		}

		if (_revokeStateDefault)
		{
			return PERM_REVOKE;
		}
		else
		{
			return PERM_NONE;
		}
	}


	int getProcedurePermissionState()
	{
		if ((_currentState & PROCEDURE) == PROCEDURE)
		{
			return PERM_GRANT;
		}

		if (_revokeStateProcedure)
		{
			return PERM_REVOKE;
		}
		else
		{
			return PERM_NONE;
		}
	}

	int getRulePermissionState()
	{
		if ((_currentState & RULE) == RULE)
		{
			return PERM_GRANT;
		}

		if (_revokeStateRule)
		{
			return PERM_REVOKE;
		}
		else
		{
			return PERM_NONE;
		}
	}

	int getTablePermissionState()
	{
		if ((_currentState & TABLE) == TABLE)
		{
			return PERM_GRANT;
		}

		if (_revokeStateTable)
		{
			return PERM_REVOKE;
		}
		else
		{
			return PERM_NONE;
		}
	}


	int getViewPermissionState()
	{
		if ((_currentState & VIEW) == VIEW)
		{
			return PERM_GRANT;
		}

		if (_revokeStateView)
		{
			return PERM_REVOKE;
		}
		else
		{
			return PERM_NONE;
		}
	}

	int getCreateEncryptionKeyPermissionState()
	{
		if ((_currentState & CREATE_EK) == CREATE_EK)
		{
			return PERM_GRANT;
		}

		if (_revokeStateCreateEncryptionKey)
		{
			return PERM_REVOKE;
		}
		else
		{
			return PERM_NONE;
		}
	}

}
