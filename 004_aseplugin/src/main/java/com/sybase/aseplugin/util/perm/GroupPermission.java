/*
 * Tracks and applies one group's permissions on a database object or column. Each permission kind
 * owns one bit of the inherited state masks: select 1, insert 2, delete 4, update 8, execute 0x10,
 * references 0x20, alter encryption key 0x40, decrypt 0x80 and transfer 0x100. getNextState moves
 * one kind to its next display code. It flips or sets that kind's bit in _currentState and sets
 * the matching revoke flag, picking the branch from the public group's state for the same kind.
 * applySQL then compares the current masks and flags with the original ones and runs a grant or
 * revoke statement for each kind that is chosen in _choiceOfCol and has changed.
 * setPublicPermissionObject must run before getNextState, and setIdentity before applySQL, because
 * the group name is the grantee in every statement.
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

/**
 * Adds the following to the inherited state masks: a group name and id, a mask of the kinds to
 * apply, the public group's permission object that steers each transition, and a connection
 * fetched on first use.
 */
public class GroupPermission extends SyPermission
{
	/**
	 * Uses the same bits as the state masks and marks which permission kinds applySQL considers. A
	 * kind whose bit is clear here is skipped even if its state changed. The field starts at 0, so
	 * nothing is applied until setChoiceOfCol is called.
	 */
	private int _choiceOfCol;
	private String _name; //group name
	private	int _id;
		
	/**
	 * Taken from the first item passed to any of the statement methods, then reused for every
	 * later statement, including those for other items.
	 */
	ASConnection _conn = null;

    /**
     * The three values go to the base constructor unchanged. Name and id stay unset until
     * setIdentity is called, and getName returns null until then.
     */
    public GroupPermission (int currentPermission, boolean hasGrantPermission, int currentGrantPermission)
    {
    	super(currentPermission, hasGrantPermission, currentGrantPermission);
    }
    
    /**
     * The name becomes the grantee in every generated grant or revoke; the id is only returned by
     * getID.
     */
    public void setIdentity(String name, int id)
    {
      	_name = name;
      	_id = id;
    }
    
    //return group id
    public int getID()
    {
        return _id;
    }

    @Override
    public String getName()
    {
        return _name;
    }
    
	/**
	 * Replaces the whole mask rather than adding bits; for example, 0x09 chooses select and update
	 * and drops anything chosen before.
	 */
	public void setChoiceOfCol (int choiceOfCol)
	{
		_choiceOfCol = choiceOfCol;
	}
	
	public int getChoiceOfCol ()
	{
		return _choiceOfCol;
	}

	
	/*
	 *  height all GRANT state. when Public by DENY, grant Public grant group can not revoke.
	 */
	
	PublicPermission _publicObj;
	/**
	 * Must be set before getNextState, because every transition there reads this object's state
	 * for the same kind. A null here throws NullPointerException on the first call whose pivot
	 * matches a known column name.
	 */
	public void setPublicPermissionObject (PublicPermission pp)
	{
		_publicObj = pp;
	}
	
	/**
	 * 1: grant. 2: revoke 3: grant with grant. 5: DENY
	 * 6: grant with grant by 5. 7: grant with grant by 1.
	 * 8: grant with grant by 2.  9: grant by 1.     10: revoke by 5.
	 */
    @Override
    public int getNextState (String pivot)
    {
		// The pivot is compared exactly against each column-name constant in turn. A null pivot
		// throws NullPointerException, and a pivot matching none falls through to return 0. This
		// block handles select with bit 1; the blocks after it run the same transitions with their
		// own bit and revoke flags.
		if (pivot.compareTo(SELECT_COL_NAME) == 0)
		{
			// Only the codes 1, 3 and 5 lead to a transition; any other code changes nothing and
			// ends at return 0.
			int onState = getSelectPermissionState ();
			
			// With public's state at 1, the group's transitions are 3 to 10, 5 to 6 or 8, and 1 to
			// 10. Otherwise they are 3 to 1, 1 to 5 or 3, and 5 to 1.
			if (_publicObj.getSelectPermissionState() == 1)	// public 取消了权限
			{
				if (onState == 3) // user init grant
				{
					// Only the revoke flag changes here; the select bit in _currentState keeps
					// whatever value it had.
					_revokeStateSelect = true;
					return 10;   // revoke by 5
				}
				else if (onState == 5)
				{
					// Goes to 6 with the bit set when the original mask held select or the
					// original revoke flag was set. Otherwise it goes to 8, with the flag cleared
					// and the bit untouched.
					if (((_origState & 1) == 1) || _origRevokeStateSelect)
					{
						_currentState |= 1;
						return 6;   // grant system
					}
					else
					{
						_revokeStateSelect = false;
						return 8; // grant with grant option
					}
				}
				else if (onState == 1) // user init 
				{
					// XOR flips the bit rather than clearing it, so a _currentState of 0x0B
					// becomes 0x0A, while 0x0A would become 0x0B.
					_currentState ^= 1;
					_revokeStateSelect = true;
					return 10;
				}
			}
			else 											// public 是正常的
			{
				if (onState == 3)
				{
					// OR sets the bit and leaves it set if it already was, so 0x0A becomes 0x0B
					// and 0x0B stays 0x0B.
					_currentState |= 1;
					return 1;
				}
				else if (onState == 1)
				{
					// After the flip, the original bit picks the code. Trace: original 0x01 and
					// current 0x01 becomes current 0x00 with the revoke flag true, returning 5, so
					// applySQL later sees the bits differ and selectSQL issues a revoke. With
					// original 0x00 the code returns 3 with the flag false, and a clear bit then
					// issues nothing.
					if (((_origState & 1) == 1))
					{
						_currentState ^= 1;
						_revokeStateSelect = true;
						return 5;
					}
					else
					{
						_currentState ^= 1;
						_revokeStateSelect = false;
						return 3;
					}
				}
				else if (onState == 5)
				{
					// From 5 the bit is set again and 1 is returned. If the getter reports the
					// codes returned here, select cycles 1, 5, 1 or 1, 3, 1 while public's state
					// is not 1.
					_currentState |= 1;
					return 1;
				}
			}
		}
		else if (pivot.compareTo(INSERT_COL_NAME) == 0)
		{
			// Insert, bit 2, with the same transitions as select and the insert revoke flags.
			int onState = getInsertPermissionState ();
			
			if (_publicObj.getInsertPermissionState() == 1)	// public 取消了权限
			{
				if (onState == 3) // user init grant
				{
					_revokeStateInsert = true;
					return 10;   // revoke by 5
				}
				else if (onState == 5)
				{
					// The original revoke flag sends the code to 6 even when the original insert
					// bit was clear.
					if (((_origState & 2) == 2) || _origRevokeStateInsert)
					{
						_currentState |= 2;
						return 6;   // grant system
					}
					else
					{
						_revokeStateInsert = false;
						return 8; // grant with grant option
					}
				}
				else if (onState == 1) // user init 
				{
					_currentState ^= 2;
					_revokeStateInsert = true;
					return 10;
				}
			}
			else 											// public 是正常的
			{
				if (onState == 3)
				{
					_currentState |= 2;
					return 1;
				}
				else if (onState == 1)
				{
					if (((_origState & 2) == 2))
					{
						_currentState ^= 2;
						_revokeStateInsert = true;
						return 5;
					}
					else
					{
						_currentState ^= 2;
						_revokeStateInsert = false;
						return 3;
					}
				}
				else if (onState == 5)
				{
					_currentState |= 2;
					return 1;
				}
			}
		}
		else if (pivot.compareTo(DELETE_COL_NAME) == 0)
		{
			// Delete, bit 4, with the same transitions as select and the delete revoke flags.
			int onState = getDeletePermissionState ();
			
			if (_publicObj.getDeletePermissionState() == 1)	// public 取消了权限
			{
				if (onState == 3) // user init grant
				{
					_revokeStateDelete = true;
					return 10;   // revoke by 5
				}
				else if (onState == 5)
				{
					if (((_origState & 4) == 4) || _origRevokeStateDelete)
					{
						_currentState |= 4;
						return 6;   // grant system
					}
					else
					{
						_revokeStateDelete = false;
						return 8; // grant with grant option
					}
				}
				else if (onState == 1) // user init 
				{
					_currentState ^= 4;
					_revokeStateDelete = true;
					return 10;
				}
			}
			else 											// public 是正常的
			{
				if (onState == 3)
				{
					_currentState |= 4;
					return 1;
				}
				else if (onState == 1)
				{
					if (((_origState & 4) == 4))
					{
						_currentState ^= 4;
						_revokeStateDelete = true;
						return 5;
					}
					else
					{
						_currentState ^= 4;
						_revokeStateDelete = false;
						return 3;
					}
				}
				else if (onState == 5)
				{
					_currentState |= 4;
					return 1;
				}
			}
		}
		else if (pivot.compareTo(UPDATE_COL_NAME) == 0)
		{
			// Update, bit 8, with the same transitions as select and the update revoke flags.
			int onState = getUpdatePermissionState ();
			
			if (_publicObj.getUpdatePermissionState() == 1)	// public 取消了权限
			{
				if (onState == 3) // user init grant
				{
					_revokeStateUpdate = true;
					return 10;   // revoke by 5
				}
				else if (onState == 5)
				{
					if (((_origState & 8) == 8) || _origRevokeStateUpdate)
					{
						_currentState |= 8;
						return 6;   // grant system
					}
					else
					{
						_revokeStateUpdate = false;
						return 8; // grant with grant option
					}
				}
				else if (onState == 1) // user init 
				{
					_currentState ^= 8;
					_revokeStateUpdate = true;
					return 10;
				}
			}
			else 											// public 是正常的
			{
				if (onState == 3)
				{
					_currentState |= 8;
					return 1;
				}
				else if (onState == 1)
				{
					if (((_origState & 8) == 8))
					{
						_currentState ^= 8;
						_revokeStateUpdate = true;
						return 5;
					}
					else
					{
						_currentState ^= 8;
						_revokeStateUpdate = false;
						return 3;
					}
				}
				else if (onState == 5)
				{
					_currentState |= 8;
					return 1;
				}
			}
		}
		else if (pivot.compareTo(EXECUTE_COL_NAME) == 0)
		{
			// Execute, bit 0x10, with the same transitions as select and the execute revoke flags.
			int onState = getExecutePermissionState ();
			
			if (_publicObj.getExecutePermissionState() == 1)	// public 取消了权限
			{
				if (onState == 3) // user init grant
				{
					_revokeStateExecute = true;
					return 10;   // revoke by 5
				}
				else if (onState == 5)
				{
					if (((_origState & 0x10) == 0x10) || _origRevokeStateExecute)
					{
						_currentState |= 0x10;
						return 6;   // grant system
					}
					else
					{
						_revokeStateExecute = false;
						return 8; // grant with grant option
					}
				}
				else if (onState == 1) // user init 
				{
					_currentState ^= 0x10;
					_revokeStateExecute = true;
					return 10;
				}
			}
			else 											// public 是正常的
			{
				if (onState == 3)
				{
					_currentState |= 0x10;
					return 1;
				}
				else if (onState == 1)
				{
					if (((_origState & 0x10) == 0x10))
					{
						_currentState ^= 0x10;
						_revokeStateExecute = true;
						return 5;
					}
					else
					{
						_currentState ^= 0x10;
						_revokeStateExecute = false;
						return 3;
					}
				}
				else if (onState == 5)
				{
					_currentState |= 0x10;
					return 1;
				}
			}
		}
		else if (pivot.compareTo(SyPermission.REFERENCE_COL_NAME) == 0)
		{
			// References, bit 0x20, with the same transitions as select and the reference revoke
			// flags.
			int onState = getReferencePermissionState ();
			
			if (_publicObj.getReferencePermissionState() == 1)	// public 取消了权限
			{
				if (onState == 3) // user init grant
				{
					_revokeStateReference = true;
					return 10;   // revoke by 5
				}
				else if (onState == 5)
				{
					if (((_origState & 0x20) == 0x20) || _origRevokeStateReference)
					{
						_currentState |= 0x20;
						return 6;   // grant system
					}
					else
					{
						_revokeStateReference = false;
						return 8; // grant with grant option
					}
				}
				else if (onState == 1) // user init 
				{
					_currentState ^= 0x20;
					_revokeStateReference = true;
					return 10;
				}
			}
			else 											// public 是正常的
			{
				if (onState == 3)
				{
					_currentState |= 0x20;
					return 1;
				}
				else if (onState == 1)
				{
					if (((_origState & 0x20) == 0x20))
					{
						_currentState ^= 0x20;
						_revokeStateReference = true;
						return 5;
					}
					else
					{
						_currentState ^= 0x20;
						_revokeStateReference = false;
						return 3;
					}
				}
				else if (onState == 5)
				{
					_currentState |= 0x20;
					return 1;
				}
			}
		}
		else if (pivot.compareTo(SyPermission.DECRYPT_COL_NAME) == 0)
		{
			// Decrypt, bit 0x80, with the same transitions as select and the decrypt revoke flags.
			int onState = getDecryptPermissionState ();
			
			if (_publicObj.getDecryptPermissionState() == 1)	// public 取消了权限
			{
				if (onState == 3) // user init grant
				{
					_revokeStateDecrypt = true;
					return 10;   // revoke by 5
				}
				else if (onState == 5)
				{
					if (((_origState & 0x80) == 0x80) || _origRevokeStateDecrypt)
					{
						_currentState |= 0x80;
						return 6;   // grant system
					}
					else
					{
						_revokeStateDecrypt = false;
						return 8; // grant with grant option
					}
				}
				else if (onState == 1) // user init 
				{
					_currentState ^= 0x80;
					_revokeStateDecrypt = true;
					return 10;
				}
			}
			else 											// public 是正常的
			{
				if (onState == 3)
				{
					_currentState |= 0x80;
					return 1;
				}
				else if (onState == 1)
				{
					if (((_origState & 0x80) == 0x80))
					{
						_currentState ^= 0x80;
						_revokeStateDecrypt = true;
						return 5;
					}
					else
					{
						_currentState ^= 0x80;
						_revokeStateDecrypt = false;
						return 3;
					}
				}
				else if (onState == 5)
				{
					_currentState |= 0x80;
					return 1;
				}
			}
		}
		else if (pivot.compareTo(SyPermission.ALTER_ENCRYPTION_KEY_COL_NAME) == 0)
		{
			// Alter encryption key, bit 0x40, with the same transitions as select and its own
			// revoke flags.
			int onState = getAlterEncryptionKeyPermissionState ();
			
			if (_publicObj.getAlterEncryptionKeyPermissionState() == 1)	// public 取消了权限
			{
				if (onState == 3) // user init grant
				{
					_revokeStateAlterEncryptionKey = true;
					return 10;   // revoke by 5
				}
				else if (onState == 5)
				{
					if (((_origState & 0x40) == 0x40) || _origRevokeStateAlterEncryptionKey)
					{
						_currentState |= 0x40;
						return 6;   // grant system
					}
					else
					{
						_revokeStateAlterEncryptionKey = false;
						return 8; // grant with grant option
					}
				}
				else if (onState == 1) // user init 
				{
					_currentState ^= 0x40;
					_revokeStateAlterEncryptionKey = true;
					return 10;
				}
			}
			else 											// public 是正常的
			{
				if (onState == 3)
				{
					_currentState |= 0x40;
					return 1;
				}
				else if (onState == 1)
				{
					if (((_origState & 0x40) == 0x40))
					{
						_currentState ^= 0x40;
						_revokeStateAlterEncryptionKey = true;
						return 5;
					}
					else
					{
						_currentState ^= 0x40;
						_revokeStateAlterEncryptionKey = false;
						return 3;
					}
				}
				else if (onState == 5)
				{
					_currentState |= 0x40;
					return 1;
				}
			}
		}
		else if (pivot.compareTo(SyPermission.TRANSFER_COL_NAME) == 0)
		{
			// Transfer, bit 0x100, with the same transitions as select and the transfer revoke
			// flags.
			int onState = getTransferPermissionState ();
			
			if (_publicObj.getTransferPermissionState() == 1)	// public 取消了权限
			{
				if (onState == 3) // user init grant
				{
					_revokeStateTransfer = true;
					return 10;   // revoke by 5
				}
				else if (onState == 5)
				{
					if (((_origState & 0x100) == 0x100) || _origRevokeStateTransfer)
					{
						_currentState |= 0x100;
						return 6;   // grant system
					}
					else
					{
						_revokeStateTransfer = false;
						return 8; // grant with grant option
					}
				}
				else if (onState == 1) // user init 
				{
					_currentState ^= 0x100;
					_revokeStateTransfer = true;
					return 10; 
				}
			}
			else 											// public 是正常的
			{
				if (onState == 3)
				{
					_currentState |= 0x100;
					return 1;
				}
				else if (onState == 1)
				{
					if (((_origState & 0x100) == 0x100))
					{
						_currentState ^= 0x100;
						_revokeStateTransfer = true;
						return 5;
					}
					else
					{
						_currentState ^= 0x100;
						_revokeStateTransfer = false;
						return 3;
					}
				}
				else if (onState == 5)
				{
					_currentState |= 0x100;
					return 1;
				}
			}
		}
    	
    	// Reached when no pivot matches or the current code has no transition for public's state;
    	// no field is changed on this path.
    	return 0;
    }

    /**
     * Runs statements only for kinds that are both chosen in _choiceOfCol and changed since load.
     * For a column, only select, update, references and decrypt are checked, and the kind counts
     * as changed when its permission bit, grant bit or revoke flag differs from the original. For
     * any other item, all nine kinds are checked in a fixed order on permission bit and revoke
     * flag only. A SQLException from one statement stops the ones after it.
     */
    @Override
    public void applySQL (SOItemInterface soii, String dbname) throws SQLException
    {
    	if (soii instanceof ColumnSO)
    	{
    		ColumnSO cSO = (ColumnSO) soii;
    		// Example: with _choiceOfCol 0x09, original mask 0x01, current mask 0x00 and unchanged
    		// grant bits and flags, only selectColSQL runs, because the update bit is 0 in both
    		// masks.
    		if ((_choiceOfCol & 1) == 1)
    		{
    			if (((_origState & 1) != (_currentState & 1)) || (_origGrantState & 1) != (_currentGrantState & 1)
    				|| (_origRevokeStateSelect != _revokeStateSelect))
    				selectColSQL(cSO, dbname);
    		}
    		if ((_choiceOfCol & 8) == 8)
    		{
    			if (((_origState & 8) != (_currentState & 8)) || (_origGrantState & 8) != (_currentGrantState & 8)
    				|| (_origRevokeStateUpdate != _revokeStateUpdate))
    				updateColSQL(cSO, dbname);
    		}
    		if ((_choiceOfCol & 0x20) == 0x20)
    		{
    			if (((_origState & 0x20) != (_currentState & 0x20)) || (_origGrantState & 0x20) != (_currentGrantState & 0x20)
    				|| (_origRevokeStateReference != _revokeStateReference))
    				referenceColSQL(cSO, dbname);
    		}
    		if ((_choiceOfCol & 0x80) == 0x80)
    		{
    			if (((_origState & 0x80) != (_currentState & 0x80)) || (_origGrantState & 0x80) != (_currentGrantState & 0x80)
    				|| (_origRevokeStateDecrypt != _revokeStateDecrypt))
    				decryptColSQL(cSO, dbname);
    		}
    	}
    	else
    	{
    		// Grant bits are not compared on this path, so a change only to _currentGrantState
    		// issues nothing for a non-column item.
    		if ((_choiceOfCol & 1) == 1)
            	if (((_origState & 1) != (_currentState & 1)) || _origRevokeStateSelect != _revokeStateSelect)
    				selectSQL(soii, dbname);
    		if ((_choiceOfCol & 2) == 2)
            	if (((_origState & 2) != (_currentState & 2)) || _origRevokeStateInsert != _revokeStateInsert)
    				insertSQL(soii, dbname);
    		if ((_choiceOfCol & 4) == 4)
            	if (((_origState & 4) != (_currentState & 4)) || _origRevokeStateDelete != _revokeStateDelete)
    				deleteSQL(soii, dbname);
    		if ((_choiceOfCol & 8) == 8)
            	if (((_origState & 8) != (_currentState & 8)) || _origRevokeStateUpdate != _revokeStateUpdate)
    				updateSQL(soii, dbname);
    		if ((_choiceOfCol & 0x10) == 0x10)
            	if (((_origState & 0x10) != (_currentState & 0x10)) || _origRevokeStateExecute != _revokeStateExecute)
    				executeSQL(soii, dbname);
    		if ((_choiceOfCol & 0x20) == 0x20)
            	if (((_origState & 0x20) != (_currentState & 0x20)) || _origRevokeStateReference != _revokeStateReference)
    				referenceSQL(soii, dbname);	
    		if ((_choiceOfCol & 0x80) == 0x80)
            	if (((_origState & 0x80) != (_currentState & 0x80)) || _origRevokeStateDecrypt != _revokeStateDecrypt)
    				decryptSQL(soii, dbname);
    		// Alter encryption key is checked after decrypt even though its bit, 0x40, is lower
    		// than decrypt's 0x80.
    		if ((_choiceOfCol & 0x40) == 0x40)
            	if (((_origState & 0x40) != (_currentState & 0x40)) || _origRevokeStateAlterEncryptionKey != _revokeStateAlterEncryptionKey)
    				alterEncryptionKeySQL(soii, dbname);
    		if ((_choiceOfCol & 0x100) == 0x100)
            	if (((_origState & 0x100) != (_currentState & 0x100)) || _origRevokeStateTransfer != _revokeStateTransfer)
    				transferSQL(soii, dbname);
    	}
    }
    
	/**
	 * Supplies the owner placed before the object name in the object-level statements. Any item
	 * type not listed here, including a column, falls through to the empty string.
	 */
	public String getOwner (SOItemInterface soItem)
	{
		if (soItem instanceof TableSO)
			return ((TableSO)soItem).getOwner();
		else if (soItem instanceof StoredProcedureSO)
			return ((StoredProcedureSO)soItem).getOwner();
		else if (soItem instanceof ViewSO)
			return ((ViewSO)soItem).getOwner();
		else if (soItem instanceof ESPSO)
			return ((ESPSO)soItem).getOwner();
		else if (soItem instanceof EncryptionKeySO)
			return ((EncryptionKeySO)soItem).getOwner();
		return "";
	}
    
	/**
	 * Grants when the select bit is set, revokes when it is clear and the select revoke flag is
	 * set, and does nothing otherwise. In the template, {0}, {1} and {2} take the object name, the
	 * group name and the owner, in argument order.
	 */
	public void selectSQL (SOItemInterface soItem, String dbname) throws SQLException
	{
		// Once cached, this connection runs every later statement from this object, whichever item
		// is passed.
		if (_conn == null)
			_conn = soItem.getConnection();

		boolean currentPermission = ((_currentState & 1) == 1);

        	// useDB is called with dbname on the item before the statement is built and executed.
        	soItem.useDB(dbname);
        	String origName = soItem.getName();
        	if (currentPermission)
        	{
        		String cmd = SQLs.getString("grant select on {2}.{0} to {1} ", origName, getName()
        				,getOwner(soItem));
        		_conn.executeCommand(cmd);
        	}
        	else if (!currentPermission
        			&& _revokeStateSelect)
        	{
        		String cmd = SQLs.getString("revoke select on {2}.{0} to {1} ", origName, getName()
        				,getOwner(soItem));
        		_conn.executeCommand(cmd);
        	}
        
	}
	
	/**
	 * Same pattern as selectSQL, driven by bit 2 and the insert revoke flag.
	 */
	public void insertSQL (SOItemInterface soItem, String dbname) throws SQLException
	{
		if (_conn == null)
			_conn = soItem.getConnection();

		boolean currentPermission = ((_currentState & 2) == 2);

        	soItem.useDB(dbname);
        	String origName = soItem.getName();
        	if (currentPermission)
        	{
        		String cmd = SQLs.getString("grant insert on {2}.{0} to {1} ", origName, getName()
        				,getOwner(soItem));
        		_conn.executeCommand(cmd);
        	}
        	else if (!currentPermission 
        			&& _revokeStateInsert)
        	{
        		String cmd = SQLs.getString("revoke insert on {2}.{0} to {1} ", origName, getName()
        				,getOwner(soItem));
        		_conn.executeCommand(cmd);
        	}
          
	}
	
	/**
	 * Same pattern as selectSQL, driven by bit 4 and the delete revoke flag.
	 */
	public void deleteSQL (SOItemInterface soItem, String dbname) throws SQLException
	{
		if (_conn == null)
			_conn = soItem.getConnection();

		boolean currentPermission = ((_currentState & 4) == 4);

        	soItem.useDB(dbname);
        	String origName = soItem.getName();
        	if (currentPermission)
        	{
        		String cmd = SQLs.getString("grant delete on {2}.{0} to {1} ", origName, getName()
        				,getOwner(soItem));
        		_conn.executeCommand(cmd);
        	}
        	else if (!currentPermission 
        			&& _revokeStateDelete)
        	{
        		String cmd = SQLs.getString("revoke delete on {2}.{0} to {1} ", origName, getName()
        				,getOwner(soItem));
        		_conn.executeCommand(cmd);
        	}
        
	}
	
	/**
	 * Same pattern as selectSQL, driven by bit 8 and the update revoke flag.
	 */
	public void updateSQL (SOItemInterface soItem, String dbname) throws SQLException
	{
		if (_conn == null)
			_conn = soItem.getConnection();

		boolean currentPermission = ((_currentState & 8) == 8);

        	soItem.useDB(dbname);
        	String origName = soItem.getName();
        	if (currentPermission)
        	{
        		String cmd = SQLs.getString("grant update on {2}.{0} to {1} ", origName, getName()
        				,getOwner(soItem));
        		_conn.executeCommand(cmd);
        	}
        	else if (!currentPermission
        			&& _revokeStateUpdate)
        	{
        		String cmd = SQLs.getString("revoke update on {2}.{0} to {1} ", origName, getName()
        				,getOwner(soItem));
        		_conn.executeCommand(cmd);
        	}
        
	}
	
	/**
	 * Same pattern as selectSQL, driven by bit 0x10 and the execute revoke flag.
	 */
	public void executeSQL (SOItemInterface soItem, String dbname) throws SQLException
	{
		if (_conn == null)
			_conn = soItem.getConnection();

		boolean currentPermission = ((_currentState & 0x10) == 0x10);

        	soItem.useDB(dbname);
        	String origName = soItem.getName();
        	if (currentPermission)
        	{
        		String cmd = SQLs.getString("grant execute on {2}.{0} to {1} ", origName, getName()
        				,getOwner(soItem));
        		_conn.executeCommand(cmd);
        	}
        	else if (!currentPermission 
        			  && _revokeStateExecute)
        	{
        		String cmd = SQLs.getString("revoke execute on {2}.{0} to {1} ", origName, getName()
        				,getOwner(soItem));
        		_conn.executeCommand(cmd);
        	}
        
	}
	
	/**
	 * Same pattern as selectSQL, driven by bit 0x20 and the reference revoke flag, using the
	 * keyword references.
	 */
	public void referenceSQL (SOItemInterface soItem, String dbname) throws SQLException
	{
		if (_conn == null)
			_conn = soItem.getConnection();

		boolean currentPermission = ((_currentState & 0x20) == 0x20);

        	soItem.useDB(dbname);
        	String origName = soItem.getName();
        	if (currentPermission)
        	{
        		String cmd = SQLs.getString("grant references on {2}.{0} to {1} ", origName, getName(),
        				getOwner(soItem));
        		_conn.executeCommand(cmd);
        	}
        	else if (!currentPermission
        			&& _revokeStateReference)
        	{
        		String cmd = SQLs.getString("revoke references on {2}.{0} to {1} ", origName, getName(),
        				getOwner(soItem));
        		_conn.executeCommand(cmd);
        	}
          
	}
	
	/**
	 * Same pattern as selectSQL, driven by bit 0x80 and the decrypt revoke flag.
	 */
	public void decryptSQL (SOItemInterface soItem, String dbname) throws SQLException
	{
		if (_conn == null)
			_conn = soItem.getConnection();

		boolean currentPermission = ((_currentState & 0x80) == 0x80);

        	soItem.useDB(dbname);
        	String origName = soItem.getName();
        	if (currentPermission)
        	{
        		String cmd = SQLs.getString("grant decrypt on {2}.{0} to {1} ", origName, getName(),
        				getOwner(soItem));
        		_conn.executeCommand(cmd);
        	}
        	else if (!currentPermission
        			&& _revokeStateDecrypt)
        	{
        		String cmd = SQLs.getString("revoke decrypt on {2}.{0} to {1} ", origName, getName(),
        				getOwner(soItem));
        		_conn.executeCommand(cmd);
        	}
          
	}
	
	/**
	 * Same pattern as selectSQL, driven by bit 0x100 and the transfer revoke flag, with the
	 * privilege written as transfer table.
	 */
	public void transferSQL (SOItemInterface soItem, String dbname) throws SQLException
	{
		if (_conn == null)
			_conn = soItem.getConnection();

		boolean currentPermission = ((_currentState & 0x100) == 0x100);

        	soItem.useDB(dbname);
        	String origName = soItem.getName();
        	if (currentPermission)
        	{
        		String cmd = SQLs.getString("grant transfer table on {2}.{0} to {1} ", origName, getName(),
        				getOwner(soItem));
        		_conn.executeCommand(cmd);
        	}
        	else if (!currentPermission 
        			&& _revokeStateTransfer)
        	{
        		String cmd = SQLs.getString("revoke transfer table on {2}.{0} to {1} ", origName, getName(),
        				getOwner(soItem));
        		_conn.executeCommand(cmd);
        	}

	}
	
	/**
	 * Same pattern as selectSQL, driven by bit 0x40 and the alter encryption key revoke flag.
	 */
	public void alterEncryptionKeySQL (SOItemInterface soItem, String dbname) throws SQLException
	{
		if (_conn == null)
			_conn = soItem.getConnection();

		boolean currentPermission = ((_currentState & 0x40) == 0x40);

        	soItem.useDB(dbname);
        	String origName = soItem.getName();
        	if (currentPermission)
        	{
        		String cmd = SQLs.getString("grant alter encryption key on {2}.{0} to {1} ", origName, getName(),
        				getOwner(soItem));
        		_conn.executeCommand(cmd);
        	}
        	else if (!currentPermission 
        			&& _revokeStateAlterEncryptionKey)
        	{
        		String cmd = SQLs.getString("revoke alter encryption key on {2}.{0} to {1} ", origName, getName(),
        				getOwner(soItem));
        		_conn.executeCommand(cmd);
        	}

	}
	/**
	 * Chooses one of four statements from the select bit of the permission mask and the grant
	 * mask. Permission alone grants; both bits grant with grant option; the grant bit alone
	 * revokes with cascade; neither bit issues a plain revoke, and only when the revoke flag is
	 * set. In the template, {0} to {3} take the table owner, table name, column name and group
	 * name, in argument order.
	 */
	public void selectColSQL (ColumnSO cSO, String dbname) throws SQLException
	{
		if (_conn == null)
			_conn = cSO.getConnection();

		boolean currentPermission = ((_currentState & 1) == 1);
      boolean currentGrantPermission = ((_currentGrantState & 1) == 1);

        	cSO.useDB(dbname);
			if (currentPermission && !currentGrantPermission)
        	{
        		String cmd = SQLs.getString("grant select on {0}.{1}({2}) to {3} "
        				,cSO.getTableOwner()
        				,cSO.getTableName()
        				, cSO.getName(), getName()
        				);
        		_conn.executeCommand(cmd);
        	}
			else if (currentPermission && currentGrantPermission)
			{
        		String cmd = SQLs.getString("grant select on {0}.{1}({2}) to {3} "
        				,cSO.getTableOwner()
        				,cSO.getTableName()
        				, cSO.getName(), getName()
        				);
				// The option is appended after the template's trailing space, so the statement
				// ends in two spaces before with grant option.
				String cmd2 = cmd +" with grant option";
        		_conn.executeCommand(cmd2);				
        	}
        	else if (!currentPermission && currentGrantPermission)
        	{
        		String cmd = SQLs.getString("revoke select on {0}.{1}({2}) to {3} "
        				,cSO.getTableOwner()
        				,cSO.getTableName()
        				, cSO.getName(), getName()
        				);
        		String cmd2 = cmd +" cascade";
        		_conn.executeCommand(cmd2);
        	}
			else if (!currentPermission && !currentGrantPermission && _revokeStateSelect)
			{
        		String cmd = SQLs.getString("revoke select on {0}.{1}({2}) to {3} "
        				,cSO.getTableOwner()
        				,cSO.getTableName()
        				, cSO.getName(), getName()
        				);
				_conn.executeCommand(cmd);
        	}
          
	}
	
	/**
	 * Same four cases as selectColSQL, driven by bit 8 of both masks and the update revoke flag.
	 */
	public void updateColSQL (ColumnSO cSO, String dbname) throws SQLException
	{
		if (_conn == null)
			_conn = cSO.getConnection();

			boolean currentPermission = ((_currentState & 8) == 8);
		    boolean currentGrantPermission = ((_currentGrantState & 8) == 8);

        	cSO.useDB(dbname);
        	if (currentPermission && !currentGrantPermission)
        	{
        		String cmd = SQLs.getString("grant update on {0}.{1}({2}) to {3} "
        				,cSO.getTableOwner()
        				,cSO.getTableName()
        				, cSO.getName(), getName()
        				);
        		_conn.executeCommand(cmd);
        	}
			else if (currentPermission && currentGrantPermission)
			{
        		String cmd = SQLs.getString("grant update on {0}.{1}({2}) to {3} "
        				,cSO.getTableOwner()
        				,cSO.getTableName()
        				, cSO.getName(), getName()
        				);
        		String cmd2 = cmd + " with grant option";
        		_conn.executeCommand(cmd2);				
        	}
        	else if (!currentPermission && currentGrantPermission)
        	{
        		String cmd = SQLs.getString("revoke update on {0}.{1}({2}) to {3} "
        				,cSO.getTableOwner()
        				,cSO.getTableName()
        				, cSO.getName(), getName()
        				);
        		String cmd2 = cmd + " cascade";
        		_conn.executeCommand(cmd2);
        	}
			else if (!currentPermission && !currentGrantPermission && _revokeStateUpdate)
			{
        		String cmd = SQLs.getString("revoke update on {0}.{1}({2}) to {3} "
        				,cSO.getTableOwner()
        				,cSO.getTableName()
        				, cSO.getName(), getName()
        				);
				_conn.executeCommand(cmd);
        	}
          
	}
	
	/**
	 * Same four cases as selectColSQL, driven by bit 0x20 of both masks and the reference revoke
	 * flag.
	 */
	public void referenceColSQL (ColumnSO cSO, String dbname) throws SQLException
	{
		if (_conn == null)
			_conn = cSO.getConnection();

			boolean currentPermission = ((_currentState & 0x20) == 0x20);
		    boolean currentGrantPermission = ((_currentGrantState & 0x20) == 0x20);

        	cSO.useDB(dbname);
        	if (currentPermission && !currentGrantPermission)
        	{
        		String cmd = SQLs.getString("grant references on {0}.{1}({2}) to {3} "
        				,cSO.getTableOwner()
        				,cSO.getTableName()
        				, cSO.getName(), getName()
        				);
        		_conn.executeCommand(cmd);
        	}
			else if (currentPermission && currentGrantPermission)
			{
        		String cmd = SQLs.getString("grant references on {0}.{1}({2}) to {3} "
        				,cSO.getTableOwner()
        				,cSO.getTableName()
        				, cSO.getName(), getName()
        				);
        		String cmd2 = cmd +" with grant option";
        		_conn.executeCommand(cmd2);
        	}
        	else if (!currentPermission && currentGrantPermission)
        	{
        		String cmd = SQLs.getString("revoke references on {0}.{1}({2}) to {3} "
        				,cSO.getTableOwner()
        				,cSO.getTableName()
        				, cSO.getName(), getName()
        				);
        		String cmd2 = cmd +" cascade";
        		_conn.executeCommand(cmd2);
        	}
			else if (!currentPermission && !currentGrantPermission && _revokeStateReference)
			{
        		String cmd = SQLs.getString("revoke references on {0}.{1}({2}) to {3} "
        				,cSO.getTableOwner()
        				,cSO.getTableName()
        				, cSO.getName(), getName()
        				);
        		_conn.executeCommand(cmd);
        	}
          
	}
	
	/**
	 * Same four cases as selectColSQL, driven by bit 0x80 of both masks and the decrypt revoke
	 * flag.
	 */
	public void decryptColSQL (ColumnSO cSO, String dbname) throws SQLException
	{
		if (_conn == null)
			_conn = cSO.getConnection();

			boolean currentPermission = ((_currentState & 0x80) == 0x80);
		    boolean currentGrantPermission = ((_currentGrantState & 0x80) == 0x80);

        	cSO.useDB(dbname);
        	if (currentPermission && !currentGrantPermission)
        	{
        		String cmd = SQLs.getString("grant decrypt on {0}.{1}({2}) to {3} "
        				,cSO.getTableOwner()
        				,cSO.getTableName()
        				, cSO.getName(), getName()
        				);
        		_conn.executeCommand(cmd);
        	}
			else if (currentPermission && currentGrantPermission)
			{
        		String cmd = SQLs.getString("grant decrypt on {0}.{1}({2}) to {3} "
        				,cSO.getTableOwner()
        				,cSO.getTableName()
        				, cSO.getName(), getName()
        				);
        		String cmd2 = cmd +" with grant option";
        		_conn.executeCommand(cmd2);
        	}
        	else if (!currentPermission && currentGrantPermission)
        	{
        		String cmd = SQLs.getString("revoke decrypt on {0}.{1}({2}) to {3} "
        				,cSO.getTableOwner()
        				,cSO.getTableName()
        				, cSO.getName(), getName()
        				);
        		String cmd2 = cmd +" cascade";
        		_conn.executeCommand(cmd2);
        	}
			else if (!currentPermission && !currentGrantPermission && _revokeStateDecrypt)
			{
        		String cmd = SQLs.getString("revoke decrypt on {0}.{1}({2}) to {3} "
        				,cSO.getTableOwner()
        				,cSO.getTableName()
        				, cSO.getName(), getName()
        				);
        		_conn.executeCommand(cmd);
        	}
          
	}
}
