/*
 * Holds a user's create-style command permissions as one bit mask plus one revoke flag per
 * command, and maps each command to one of the PERM_ result codes. The constructor and the
 * initialize...Revoke methods store each starting value twice: once in an _orig field and once in
 * a working field that can change later. The package-private state getters read only the working
 * fields, so they reflect any change made through setCurrentState. Subclasses supply the name, the
 * next state for a column label and the SQL that applies the state for a user.
 */
package com.sybase.aseplugin.util.perm;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.SOItemInterface;

import java.sql.SQLException;

public abstract class SyCommand
{
	/**
	 * Each command constant is a distinct power of two, so one int holds any combination; for
	 * example DATABASE|TABLE is 17, and 17 & TABLE gives 16, which marks table creation as
	 * granted.
	 */
	public static final int DATABASE = 1;
	public static final int DEFAULT = 2;
	public static final int PROCEDURE = 4;
	public static final int RULE = 8;
	public static final int TABLE = 16;
	public static final int VIEW = 32;
	public static final int CREATE_EK = 64;
	
	/**
	 * Display labels looked up by message key once, when the class loads; there is one label per
	 * command bit above.
	 */
	public static final String DATABASE_COL_NAME = MessageText.getString("MSG_CREATE_DB");
	public static final String DEFAULT_COL_NAME = MessageText.getString("MSG_ADD_DEFAULTS_WIZ_TITLE");
	public static final String PROCEDURE_COL_NAME = MessageText.getString("MSG_CREATE_PROCEDURE");
	public static final String RULE_COL_NAME = MessageText.getString("MSG_CREATE_RULE");
	public static final String TABLE_COL_NAME = MessageText.getString("MSG_CREATE_TABLE");
	public static final String VIEW_COL_NAME = MessageText.getString("MSG_CREATE_VIEW");
	public static final String CREATE_ENCRYPTION_KEY_COL_NAME = MessageText.getString("MSG_CREATE_ENCRYPTION_KEY");
	
	/**
	 * _origState keeps the mask passed to the constructor; _currentState starts equal to it, and
	 * in this class only setCurrentState changes it afterwards.
	 */
	protected int _origState;
	protected int _currentState;
	/**
	 * Set by the constructor; the state getters below do not read it, so they return only
	 * PERM_GRANT, PERM_REVOKE or PERM_NONE.
	 */
	public boolean _isGrantable;

	/**
	 * One pair per command, original and working copy, set together by the matching
	 * initialize...Revoke method and false until that method is called.
	 */
	protected boolean _origRevokeStateDatabase;
	protected boolean _revokeStateDatabase;
	protected boolean _origRevokeStateDefault;
	protected boolean _revokeStateDefault;
	protected boolean _origRevokeStateProcedure;
	protected boolean _revokeStateProcedure;
	protected boolean _origRevokeStateRule;
	protected boolean _revokeStateRule;
	protected boolean _origRevokeStateTable;
	protected boolean _revokeStateTable;
	protected boolean _origRevokeStateView;
	protected boolean _revokeStateView;
	protected boolean _origRevokeStateCreateEncryptionKey;
	protected boolean _revokeStateCreateEncryptionKey;

	/**
	 * Result codes of the get...PermissionState methods; SyPermission declares the same values.
	 */
	public static final int PERM_GRANT = 1;
	public static final int PERM_GRANT_WITH_GRANT = 2;
	public static final int PERM_NONE = 3;
	public static final int PERM_REVOKE_CASCADE = 4;
	public static final int PERM_REVOKE = 5;

	public SyCommand(int currentState, boolean isGrantable)
	{
		_origState = currentState;
		_currentState = currentState;
		_isGrantable = isGrantable;
	}
	
	/**
	 * Call this before the state is read so the revoke flag starts set; calling it again
	 * overwrites both copies and discards any change made to the working flag.
	 */
	public void initializeDatabaseRevoke(boolean state)
	{
		_origRevokeStateDatabase = state;
		_revokeStateDatabase = state;
	}
	
	public void initializeDefaultRevoke(boolean state)
	{
		_origRevokeStateDefault = state;
		_revokeStateDefault = state;
	}
	
	public void initializeProcedureRevoke(boolean state)
	{
		_origRevokeStateProcedure = state;
		_revokeStateProcedure = state;
	}
	
	public void initializeRuleRevoke(boolean state)
	{
		_origRevokeStateRule = state;
		_revokeStateRule = state;
	}
	
	public void initializeTableRevoke(boolean state)
	{
		_origRevokeStateTable = state;
		_revokeStateTable = state;
	}
	
	public void initializeViewRevoke(boolean state)
	{
		_origRevokeStateView = state;
		_revokeStateView = state;
	}

	public void initializeCreateEncryptionKeyRevoke(boolean state)
	{
		_origRevokeStateCreateEncryptionKey = state;
		_revokeStateCreateEncryptionKey = state;
	}
	
	/**
	 * Subclass hooks: getNextState receives a column label such as TABLE_COL_NAME and returns an
	 * int, and applySQL issues SQL for the user against the given item and passes on any
	 * SQLException.
	 */
	public abstract String getName();
	public abstract void applySQL(SOItemInterface table, String userId) throws SQLException;
	public abstract int getNextState(String colName);

	public int getCurrentState()
	{
		return _currentState;
	}

	/**
	 * Replaces the whole mask, so to change one command the caller must combine bits itself; for
	 * example 17 | VIEW gives 49.
	 */
	public void setCurrentState(int newState)
	{
		_currentState = newState;
	}
	
	/**
	 * A set bit takes priority over the revoke flag: with _currentState 17 this returns PERM_GRANT
	 * even if _revokeStateDatabase is true. With the bit clear, it returns PERM_REVOKE when the
	 * flag is set and PERM_NONE otherwise.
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
        
        return PERM_NONE;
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
        
        return PERM_NONE;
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
        
        return PERM_NONE;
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
        
        return PERM_NONE;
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
        
        return PERM_NONE;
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
        
        return PERM_NONE;
	}

	/**
	 * Same order as the other getters, testing bit 64.
	 */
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
        
        return PERM_NONE;
	}	
}
