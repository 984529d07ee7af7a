/*
 * Tracks one grantee's per-column permissions on a named, owned object and turns the edits into
 * grant and revoke commands. getNextState is called once per click on a column cell. It reads the
 * cell's current display code and updates the inherited bitmasks _currentState (grant) and
 * _currentGrantState (grant option) and that column's revoke flag, then returns the next display
 * code. When _isGrantable is set, the next code also depends on the same column of the group
 * permission object. applySQL later compares these values with the original ones and, for each
 * changed column chosen in _choiceOfCol, calls that column's SQL method.
 */
package com.sybase.aseplugin.util.perm;

import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;

public class ESPPermission extends SyPermission {
    /**
     * Object name; getName returns it and each SQL method passes it as the object in its grant or
     * revoke template.
     */
    private String _name;
    /**
     * Owner of the object; each SQL method passes it with the name so the object reference carries
     * its owner.
     */
    private String _owner;
    /**
     * Group-level permission object for the same columns. getNextState reads its per-column code
     * on every call while _isGrantable is set, so it must be assigned through
     * setGroupPermissionObject before then.
     */
    private ESPPermission groupobj;
    /**
     * Connection taken from the soItem of the first SQL method call on this instance. Every later
     * call reuses it, whatever soItem that later call receives.
     */
    private ASConnection _conn;
    /**
     * Mask of the columns applySQL acts on, using the same bits as the state masks. A column whose
     * bit is clear is skipped even if its state changed.
     */
    private int _choiceOfCol;
    
    /**
     * Hands all three arguments unchanged to the superclass, which keeps the original and current
     * state fields this class reads.
     */
    public ESPPermission(int whatThisTableSupports,boolean isLogin,int origState ) {
    	super(whatThisTableSupports,isLogin,origState); 
    }
    /**
     * Name and owner are both read by every SQL method, so set them before applySQL runs.
     */
    public void setIdentity(String name, String owner) {
        this._name = name;
        this._owner = owner;
    }
    /**
     * Stores the reference as given; getNextState reads its state on every call while _isGrantable
     * is set.
     */
    public void setGroupPermissionObject( ESPPermission groupobj ){
    	this.groupobj = groupobj;
    }
    @Override
    public String getName() {
    	return _name;
    }
    public String getOwner() {
        return _owner;
    }
    public int getChoiceOfCol(){
    	return _choiceOfCol;
    }
    /**
     * Replaces the whole mask. For example, 0x11 limits applySQL to the select (1) and execute
     * (0x10) columns.
     */
    public void setChoiceOfCol(int choiceOfCol){
    	_choiceOfCol = choiceOfCol;    	
    }

    // Advances the permission cell of the given column and returns its new display state.
    // Bits in the state masks: 1 select, 2 insert, 4 delete, 8 update, 0x10 execute, 0x20 references.
    @Override
    public int getNextState(String colName) {
    	// Two transition tables. The grantable one moves both the grant bit and the grant-option
    	// bit. The other moves only the grant bit and the revoke flag, leaving _currentGrantState
    	// as it is.
    	if( _isGrantable ){ 
	    	// compareTo returning 0 means the column name is an exact, case-sensitive match.
	    	if( colName.compareTo(SELECT_COL_NAME) == 0 ){
	    		int state = getSelectPermissionState();
	    		// When the group object's code for this column is 1, the cell moves among codes 6
	    		// to 10. Otherwise it moves among codes 1 to 5.
	    		if( groupobj.getSelectPermissionState() == 1 ){
	    			// Code 3 sets both the grant and grant-option bits and moves to 7.
	    			if( state == 3 ){
	    				_currentState |= 1;
	    				_currentGrantState |= 1;
	    				return 7;	    				
	    			}else if( state == 2 ){
	    				_currentState ^= 1;	    				
	    				_currentGrantState ^= 1;
	        			_revokeStateSelect = true;
	        			return 10;
	    			}else if( state == 5 ){
	    				if( (_origGrantState & 1) == 1 ){    					    					
	    					_currentGrantState |= 1;
	    					return 9;
	    				}else if( _origRevokeStateSelect ){
							_currentState |= 1;
							return 6;
						}else{
	    					_revokeStateSelect = false;
	    					return 8;
	    				}
	    			}else if( state == 1 ){
	    				_currentGrantState |= 1;
	    				return 7;
	    			}else if( state == 4 ){
	    				_currentState |= 1;
	    				return 7;    				
	    			}
	    		}else{
	    			if( state == 3 ){
	    				_currentState |= 1;
	    				return 1;
	    			}else if( state == 1 ){
	    				_currentGrantState |= 1;
	    				return 2;
	    			}else if( state == 2 ){
	    				// The original grant decides the revoke flag. Removing a grant that
	    				// existed must send a revoke (code 5), while removing one added in this
	    				// session only undoes it (code 3).
	    				if( (_origState & 1) == 1 ){
	    					_currentState ^= 1;
	    					_currentGrantState ^= 1;
	    					_revokeStateSelect = true;
	    					return 5;
	    				}else{
	    					_currentState ^= 1;
	    					_currentGrantState ^= 1;
	    					_revokeStateSelect = false;
	    					return 3;
	    				}
	    			}else if( state == 5 ){
	    				if( (_origGrantState & 1) == 1 ){
	    					_currentGrantState |= 1;
	    					return 4;
	    				}else if( (_origState & 1) == 1 ){
	    					_currentState |= 1;
	    					return 1;
	    				}else{
	    					_revokeStateSelect = false;
	    					return 3;
	    				}
	    			}else if( state == 4 ){
	    				_currentState |= 1;
	    				return 2;
	    			}
	    		}
	    	}else if( colName.compareTo(INSERT_COL_NAME) == 0 ){
	    		int state = getInsertPermissionState();
	    		if( groupobj.getInsertPermissionState() == 1 ){
	    			if( state == 3 ){
	    				_currentState |= 2;
	    				_currentGrantState |= 2;
	    				return 7;	    				
	    			}else if( state == 2 ){
	    				_currentState ^= 2;	    				
	    				_currentGrantState ^= 2;
	        			_revokeStateInsert = true;
	        			return 10;
	    			}else if( state == 5 ){
	    				if( (_origGrantState & 2) == 2 ){    					    					
	    					_currentGrantState |= 2;
	    					return 9;
	    				}else if( _origRevokeStateInsert ){
							_currentState |= 2;
							return 6;
						}else{
	    					_revokeStateInsert = false;
	    					return 8;
	    				}
	    			}else if( state == 1 ){
	    				_currentGrantState |= 2;
	    				return 7;
	    			}else if( state == 4 ){
	    				_currentState |= 2;
	    				return 7;    				
	    			}
	    		}else{
	    			if( state == 3 ){
	    				_currentState |= 2;
	    				return 1;
	    			}else if( state == 1 ){
	    				_currentGrantState |= 2;
	    				return 2;
	    			}else if( state == 2 ){
	    				if( (_origState & 2) == 2 ){
	    					_currentState ^= 2;
	    					_currentGrantState ^= 2;
	    					_revokeStateInsert = true;
	    					return 5;
	    				}else{
	    					_currentState ^= 2;
	    					_currentGrantState ^= 2;
	    					_revokeStateInsert = false;
	    					return 3;
	    				}
	    			}else if( state == 5 ){
	    				if( (_origGrantState & 2) == 2 ){
	    					_currentGrantState |= 2;
	    					return 4;
	    				}else if( (_origState & 2) == 2 ){
	    					_currentState |= 2;
	    					return 1;
	    				}else{
	    					_revokeStateInsert = false;
	    					return 3;
	    				}
	    			}else if( state == 4 ){
	    				_currentState |= 2;
	    				return 2;
	    			}
	    		}
	    	}else if( colName.compareTo(DELETE_COL_NAME) == 0 ){
	    		int state = getDeletePermissionState();
	    		if( groupobj.getDeletePermissionState() == 1 ){
	    			if( state == 3 ){
	    				_currentState |= 4;
	    				_currentGrantState |= 4;
	    				return 7;	    				
	    			}else if( state == 2 ){
	    				_currentState ^= 4;	    				
	    				_currentGrantState ^= 4;
	        			_revokeStateDelete = true;
	        			return 10;
	    			}else if( state == 5 ){
	    				if( (_origGrantState & 4) == 4 ){    					    					
	    					_currentGrantState |= 4;
	    					return 9;
	    				}else if( _origRevokeStateDelete ){
							_currentState |= 4;
							return 6;
						}else{
	    					_revokeStateDelete = false;
	    					return 8;
	    				}
	    			}else if( state == 1 ){
	    				_currentGrantState |= 4;
	    				return 7;
	    			}else if( state == 4 ){
	    				_currentState |= 4;
	    				return 7;    				
	    			}
	    		}else{
	    			if( state == 3 ){
	    				_currentState |= 4;
	    				return 1;
	    			}else if( state == 1 ){
	    				_currentGrantState |= 4;
	    				return 2;
	    			}else if( state == 2 ){
	    				if( (_origState & 4) == 4 ){
	    					_currentState ^= 4;
	    					_currentGrantState ^= 4;
	    					_revokeStateDelete = true;
	    					return 5;
	    				}else{
	    					_currentState ^= 4;
	    					_currentGrantState ^= 4;
	    					_revokeStateDelete = false;
	    					return 3;
	    				}
	    			}else if( state == 5 ){
	    				if( (_origGrantState & 4) == 4 ){
	    					_currentGrantState |= 4;
	    					return 4;
	    				}else if( (_origState & 4) == 4 ){
	    					_currentState |= 4;
	    					return 1;
	    				}else{
	    					_revokeStateDelete = false;
	    					return 3;
	    				}
	    			}else if( state == 4 ){
	    				_currentState |= 4;
	    				return 2;
	    			}
	    		}
	    	}else if( colName.compareTo(UPDATE_COL_NAME) == 0 ){
	    		int state = getUpdatePermissionState();
	    		if( groupobj.getUpdatePermissionState() == 1 ){
	    			if( state == 3 ){
	    				_currentState |= 8;
	    				_currentGrantState |= 8;
	    				return 7;	    				
	    			}else if( state == 2 ){
	    				_currentState ^= 8;	    				
	    				_currentGrantState ^= 8;
	        			_revokeStateUpdate = true;
	        			return 10;
	    			}else if( state == 5 ){
	    				if( (_origGrantState & 8) == 8 ){    					    					
	    					_currentGrantState |= 8;
	    					return 9;
	    				}else if( _origRevokeStateUpdate ){
							_currentState |= 8;
							return 6;
						}else{
	    					_revokeStateUpdate = false;
	    					return 8;
	    				}
	    			}else if( state == 1 ){
	    				_currentGrantState |= 8;
	    				return 7;
	    			}else if( state == 4 ){
	    				_currentState |= 8;
	    				return 7;    				
	    			}
	    		}else{
	    			if( state == 3 ){
	    				_currentState |= 8;
	    				return 1;
	    			}else if( state == 1 ){
	    				_currentGrantState |= 8;
	    				return 2;
	    			}else if( state == 2 ){
	    				if( (_origState & 8) == 8 ){
	    					_currentState ^= 8;
	    					_currentGrantState ^= 8;
	    					_revokeStateUpdate = true;
	    					return 5;
	    				}else{
	    					_currentState ^= 8;
	    					_currentGrantState ^= 8;
	    					_revokeStateUpdate = false;
	    					return 3;
	    				}
	    			}else if( state == 5 ){
	    				if( (_origGrantState & 8) == 8 ){
	    					_currentGrantState |= 8;
	    					return 4;
	    				}else if( (_origState & 8) == 8 ){
	    					_currentState |= 8;
	    					return 1;
	    				}else{
	    					_revokeStateUpdate = false;
	    					return 3;
	    				}
	    			}else if( state == 4 ){
	    				_currentState |= 8;
	    				return 2;
	    			}
	    		}
	    	}else if( colName.compareTo(EXECUTE_COL_NAME) == 0 ){
	    		int state = getExecutePermissionState();
	    		if( groupobj.getExecutePermissionState() == 1 ){
	    			if( state == 3 ){
	    				_currentState |= 0x10;
	    				_currentGrantState |= 0x10;
	    				return 7;	    				
	    			}else if( state == 2 ){
	    				_currentState ^= 0x10;	    				
	    				_currentGrantState ^= 0x10;
	        			_revokeStateExecute = true;
	        			return 10;
	    			}else if( state == 5 ){
	    				if( (_origGrantState & 0x10) == 0x10 ){    					    					
	    					_currentGrantState |= 0x10;
	    					return 9;
	    				}else if( _origRevokeStateExecute ){
							_currentState |= 0x10;
							return 6;
						}else{
	    					_revokeStateExecute = false;
	    					return 8;
	    				}
	    			}else if( state == 1 ){
	    				_currentGrantState |= 0x10;
	    				return 7;
	    			}else if( state == 4 ){
	    				_currentState |= 0x10;
	    				return 7;    				
	    			}
	    		}else{
	    			if( state == 3 ){
	    				_currentState |= 0x10;
	    				return 1;
	    			}else if( state == 1 ){
	    				_currentGrantState |= 0x10;
	    				return 2;
	    			}else if( state == 2 ){
	    				if( (_origState & 0x10) == 0x10 ){
	    					_currentState ^= 0x10;
	    					_currentGrantState ^= 0x10;
	    					_revokeStateExecute = true;
	    					return 5;
	    				}else{
	    					_currentState ^= 0x10;
	    					_currentGrantState ^= 0x10;
	    					_revokeStateExecute = false;
	    					return 3;
	    				}
	    			}else if( state == 5 ){
	    				if( (_origGrantState & 0x10) == 0x10 ){
	    					_currentGrantState |= 0x10;
	    					return 4;
	    				}else if( (_origState & 0x10) == 0x10 ){
	    					_currentState |= 0x10;
	    					return 1;
	    				}else{
	    					_revokeStateExecute = false;
	    					return 3;
	    				}
	    			}else if( state == 4 ){
	    				_currentState |= 0x10;
	    				return 2;
	    			}
	    		}
	    	}else if( colName.compareTo(REFERENCE_COL_NAME) == 0 ){
	    		int state = getReferencePermissionState();
	    		if( groupobj.getReferencePermissionState() == 1 ){
	    			if( state == 3 ){
	    				_currentState |= 0x20;
	    				_currentGrantState |= 0x20;
	    				return 7;	    				
	    			}else if( state == 2 ){
	    				_currentState ^= 0x20;	    				
	    				_currentGrantState ^= 0x20;
	        			_revokeStateReference = true;
	        			return 10;
	    			}else if( state == 5 ){
	    				if( (_origGrantState & 0x20) == 0x20 ){    					    					
	    					_currentGrantState |= 0x20;
	    					return 9;
	    				}else if( _origRevokeStateReference ){
							_currentState |= 0x20;
							return 6;
						}else{
	    					_revokeStateReference = false;
	    					return 8;
	    				}
	    			}else if( state == 1 ){
	    				_currentGrantState |= 0x20;
	    				return 7;
	    			}else if( state == 4 ){
	    				_currentState |= 0x20;
	    				return 7;    				
	    			}
	    		}else{
	    			if( state == 3 ){
	    				_currentState |= 0x20;
	    				return 1;
	    			}else if( state == 1 ){
	    				_currentGrantState |= 0x20;
	    				return 2;
	    			}else if( state == 2 ){
	    				if( (_origState & 0x20) == 0x20 ){
	    					_currentState ^= 0x20;
	    					_currentGrantState ^= 0x20;
	    					_revokeStateReference = true;
	    					return 5;
	    				}else{
	    					_currentState ^= 0x20;
	    					_currentGrantState ^= 0x20;
	    					_revokeStateReference = false;
	    					return 3;
	    				}
	    			}else if( state == 5 ){
	    				if( (_origGrantState & 0x20) == 0x20 ){
	    					_currentGrantState |= 0x20;
	    					return 4;
	    				}else if( (_origState & 0x20) == 0x20 ){
	    					_currentState |= 0x20;
	    					return 1;
	    				}else{
	    					_revokeStateReference = false;
	    					return 3;
	    				}
	    			}else if( state == 4 ){
	    				_currentState |= 0x20;
	    				return 2;
	    			}
	    		}
	    	}
    	}else if( colName.compareTo(SELECT_COL_NAME) == 0 ){
    		int state =getSelectPermissionState();
    		// The first transition table is disabled; only the second one is used.
    		if( false ){
    			if( state == 3 ){
    	    		_revokeStateSelect = true;
    	    		return 10;
    	    	}else if( state == 5 ){
    	    		if( (_origState & 1) != 1 && !_origRevokeStateSelect ){
    	    			_revokeStateSelect = false;
    	    			return 8;
    	    		}else{
    	    			_currentState |= 1;
    	    			return 6;
    	    		}
    	    	}else if( state == 1 ){
    	    		_currentState ^= 1;
    	    		_revokeStateSelect = true;
    	    		return 10;
    	    	}
    		}else{
    			// Cycle in use: 3 sets the grant bit (1). From 1, the bit is toggled and the cell
    			// goes to 5 with a revoke if the grant was original, or to 3 without one
    			// otherwise. 5 sets the bit again (1). Codes 2 and 4 have no transition here, so
    			// they fall through to return 0.
    			if( state == 3 ){
    	    		_currentState |= 1;
    	    		return 1;
    	    	}else if( state == 1 ){
    	    		if( (_origState & 1) == 1 ){
    	    			_currentState ^= 1;
    	    			_revokeStateSelect = true;
    	    			return 5;
    	    		}else{
    	    			_currentState ^= 1;
    	    			_revokeStateSelect = false;
    	    			return 3;
    	    		}    	    		
    	    	}else if( state == 5 ){
    	    		_currentState |= 1;
    	    		return 1;
    	    	}
    		}
    	}else if( colName.compareTo(INSERT_COL_NAME) == 0 ){
    		int state =getInsertPermissionState();
    		if( false ){
    			if( state == 3 ){
    	    		_revokeStateInsert = true;
    	    		return 10;
    	    	}else if( state == 5 ){
    	    		if( (_origState & 2) != 2 && !_origRevokeStateInsert ){
    	    			_revokeStateInsert = false;
    	    			return 8;
    	    		}else{
    	    			_currentState |= 2;
    	    			return 6;
    	    		}
    	    	}else if( state == 1 ){
    	    		_currentState ^= 2;
    	    		_revokeStateInsert = true;
    	    		return 10;
    	    	}
    		}else{
    			if( state == 3 ){
    	    		_currentState |= 2;
    	    		return 1;
    	    	}else if( state == 1 ){
    	    		if( (_origState & 2) == 2 ){
    	    			_currentState ^= 2;
    	    			_revokeStateInsert = true;
    	    			return 5;
    	    		}else{
    	    			_currentState ^= 2;
    	    			_revokeStateInsert = false;
    	    			return 3;
    	    		}    	    		
    	    	}else if( state == 5 ){
    	    		_currentState |= 2;
    	    		return 1;
    	    	}
    		}
    	}else if( colName.compareTo(UPDATE_COL_NAME) == 0 ){
    		int state =getUpdatePermissionState();
    		if( false ){
    			if( state == 3 ){
    	    		_revokeStateUpdate = true;
    	    		return 10;
    	    	}else if( state == 5 ){
    	    		if( (_origState & 8) != 8 && !_origRevokeStateUpdate ){
    	    			_revokeStateUpdate = false;
    	    			return 8;
    	    		}else{
    	    			_currentState |= 8;
    	    			return 6;
    	    		}
    	    	}else if( state == 1 ){
    	    		_currentState ^= 8;
    	    		_revokeStateUpdate = true;
    	    		return 10;
    	    	}
    		}else{
    			if( state == 3 ){
    	    		_currentState |= 8;
    	    		return 1;
    	    	}else if( state == 1 ){
    	    		if( (_origState & 8) == 8 ){
    	    			_currentState ^= 8;
    	    			_revokeStateUpdate = true;
    	    			return 5;
    	    		}else{
    	    			_currentState ^= 8;
    	    			_revokeStateUpdate = false;
    	    			return 3;
    	    		}    	    		
    	    	}else if( state == 5 ){
    	    		_currentState |= 8;
    	    		return 1;
    	    	}
    		}
    	}else if( colName.compareTo(DELETE_COL_NAME) == 0 ){
    		int state =getDeletePermissionState();
    		if( false ){
    			if( state == 3 ){
    	    		_revokeStateDelete = true;
    	    		return 10;
    	    	}else if( state == 5 ){
    	    		if( (_origState & 4) != 4 && !_origRevokeStateDelete ){
    	    			_revokeStateDelete = false;
    	    			return 8;
    	    		}else{
    	    			_currentState |= 4;
    	    			return 6;
    	    		}
    	    	}else if( state == 1 ){
    	    		_currentState ^= 4;
    	    		_revokeStateDelete = true;
    	    		return 10;
    	    	}
    		}else{
    			if( state == 3 ){
    	    		_currentState |= 4;
    	    		return 1;
    	    	}else if( state == 1 ){
    	    		if( (_origState & 4) == 4 ){
    	    			_currentState ^= 4;
    	    			_revokeStateDelete = true;
    	    			return 5;
    	    		}else{
    	    			_currentState ^= 4;
    	    			_revokeStateDelete = false;
    	    			return 3;
    	    		}    	    		
    	    	}else if( state == 5 ){
    	    		_currentState |= 4;
    	    		return 1;
    	    	}
    		}
    	}else if( colName.compareTo(EXECUTE_COL_NAME) == 0 ){
    		int state =getExecutePermissionState();
    		if( false ){
    			if( state == 3 ){
    	    		_revokeStateExecute = true;
    	    		return 10;
    	    	}else if( state == 5 ){
    	    		if( (_origState & 0x10) != 0x10 && !_origRevokeStateExecute ){
    	    			_revokeStateExecute = false;
    	    			return 8;
    	    		}else{
    	    			_currentState |= 0x10;
    	    			return 6;
    	    		}
    	    	}else if( state == 1 ){
    	    		_currentState ^= 0x10;
    	    		_revokeStateExecute = true;
    	    		return 10;
    	    	}
    		}else{
    			if( state == 3 ){
    	    		_currentState |= 0x10;
    	    		return 1;
    	    	}else if( state == 1 ){
    	    		if( (_origState & 0x10) == 0x10 ){
    	    			_currentState ^= 0x10;
    	    			_revokeStateExecute = true;
    	    			return 5;
    	    		}else{
    	    			_currentState ^= 0x10;
    	    			_revokeStateExecute = false;
    	    			return 3;
    	    		}    	    		
    	    	}else if( state == 5 ){
    	    		_currentState |= 0x10;
    	    		return 1;
    	    	}
    		}
    	}else if( colName.compareTo(REFERENCE_COL_NAME) == 0 ){
    		int state =getReferencePermissionState();
    		if( false ){
    			if( state == 3 ){
    	    		_revokeStateReference = true;
    	    		return 10;
    	    	}else if( state == 5 ){
    	    		if( (_origState & 0x20) != 0x20 && !_origRevokeStateReference ){
    	    			_revokeStateReference = false;
    	    			return 8;
    	    		}else{
    	    			_currentState |= 0x20;
    	    			return 6;
    	    		}
    	    	}else if( state == 1 ){
    	    		_currentState ^= 0x20;
    	    		_revokeStateReference = true;
    	    		return 10;
    	    	}
    		}else{
    			if( state == 3 ){
    	    		_currentState |= 0x20;
    	    		return 1;
    	    	}else if( state == 1 ){
    	    		if( (_origState & 0x20) == 0x20 ){
    	    			_currentState ^= 0x20;
    	    			_revokeStateReference = true;
    	    			return 5;
    	    		}else{
    	    			_currentState ^= 0x20;
    	    			_revokeStateReference = false;
    	    			return 3;
    	    		}    	    		
    	    	}else if( state == 5 ){
    	    		_currentState |= 0x20;
    	    		return 1;
    	    	}
    		}
    	}
    	// Reached when the column name matches none of the six, or the current code has no
    	// transition in the chosen table. Every assignment above is followed directly by a return,
    	// so no field has changed on this path.
    	return 0;
    }
    /**
     * Sends commands only for columns that are both chosen in _choiceOfCol and changed since the
     * original state. A column counts as changed when its grant bit, its grant-option bit or its
     * revoke flag differs from the original. Columns are handled in the order select, insert,
     * delete, update, execute, references. A SQLException from one column stops the rest.
     */
    @Override
    public void applySQL(SOItemInterface soItem, String db) throws SQLException { 
    	// Example: select was granted originally, and getNextState later cleared bit 1 and set the
    	// revoke flag. Bit 1 then differs between _origState and _currentState, so selectSQL runs
    	// and issues a plain revoke.
    	if( (_choiceOfCol & 1) == 1 ){
    		if( (_origState & 1) != (_currentState & 1) ||
        			(_origGrantState & 1) != (_currentGrantState & 1) ||
        			_origRevokeStateSelect != _revokeStateSelect ){
        		selectSQL(soItem,db);
        	}
    	}
    	// Insert uses bit 2 with the same three-way change test.
    	if( (_choiceOfCol & 2) == 2 ){
    		if( (_origState & 2) != (_currentState & 2) ||
        			(_origGrantState & 2) != (_currentGrantState & 2) ||
        			_origRevokeStateInsert != _revokeStateInsert ){
        		insertSQL(soItem,db);
        	}
    	}
    	// Delete uses bit 4 with the same three-way change test.
    	if( (_choiceOfCol & 4) == 4 ){
    		if( (_origState & 4) != (_currentState & 4) ||
        			(_origGrantState & 4) != (_currentGrantState & 4) ||
        			_origRevokeStateDelete != _revokeStateDelete ){
        		deleteSQL(soItem,db);
        	}
    	}
    	// Update uses bit 8 with the same three-way change test.
    	if( (_choiceOfCol & 8) == 8 ){
    		if( (_origState & 8) != (_currentState & 8) ||
        			(_origGrantState & 8) != (_currentGrantState & 8) ||
        			_origRevokeStateUpdate != _revokeStateUpdate ){
        		updateSQL(soItem,db);
        	}
    	}
    	// Execute uses bit 0x10 with the same three-way change test.
    	if( (_choiceOfCol & 0x10) == 0x10 ){
    		if( (_origState & 0x10) != (_currentState & 0x10) ||
        			(_origGrantState & 0x10) != (_currentGrantState & 0x10) ||
        			_origRevokeStateExecute != _revokeStateExecute ){
        		executeSQL(soItem,db);
        	}
    	}
    	// References uses bit 0x20 with the same three-way change test.
    	if( (_choiceOfCol & 0x20) == 0x20 ){
    		if( (_origState & 0x20) != (_currentState & 0x20) ||
        			(_origGrantState & 0x20) != (_currentGrantState & 0x20) ||
        			_origRevokeStateReference != _revokeStateReference ){
        		referenceSQL(soItem,db);
        	}
    	}
    }
    
    /**
     * Builds one select command from the current bits and runs it through the cached connection.
     * The template is filled with the object name, the grantee name from soItem and the owner, for
     * the {0}, {1} and {2} placeholders. When both bits are clear and the revoke flag is false, no
     * command runs.
     */
    public void selectSQL(SOItemInterface soItem, String db) throws SQLException {
    	// Fetched only once. Later calls, including calls for other columns, reuse this
    	// connection.
    	if( _conn == null ){
    		_conn = soItem.getConnection();
    	}
		boolean grant  = ((_currentState & 1) == 1);
		boolean grantw = ((_currentGrantState & 1) == 1);
        // The database is selected before any command is sent, so each statement runs in db.
        soItem.useDB(db); 
        if (grant==true && grantw==false){
        	 _conn.executeCommand(SQLs.getString("grant select on {2}.{0} to {1} ", getName(), soItem.getName(), _owner));
        }else if (grant==true && grantw==true){ 
        	String temp = (SQLs.getString("grant select on {2}.{0} to {1} ", getName(), soItem.getName(), _owner));
        	temp += " with grant option";
	        _conn.executeCommand(temp);	        	
        }else if (grant==false && grantw==true){
        	String temp = (SQLs.getString("revoke select on {2}.{0} to {1} ", getName(), soItem.getName(), _owner));
        	temp += " cascade"; 
	        _conn.executeCommand(temp);
        }else if (grant == false && grantw == false && _revokeStateSelect == true){
        	_conn.executeCommand(SQLs.getString("revoke select on {2}.{0} to {1} ", getName(), soItem.getName(), _owner));        		        	
        } 
    }

    /**
     * Insert counterpart of selectSQL, driven by bit 2 and the insert revoke flag.
     */
    public void  insertSQL (SOItemInterface soItem, String db) throws SQLException{
    	if( _conn == null ){
    		_conn = soItem.getConnection();
    	}
    	boolean grant = ((_currentState & 2) == 2);
		boolean grantw = ((_currentGrantState & 2) == 2);
        // Database is selected before the command, as in selectSQL.
        soItem.useDB(db); 
        if (grant==true && grantw==false){
        	 _conn.executeCommand(SQLs.getString("grant insert on {2}.{0} to {1} ", getName(), soItem.getName(), _owner));
        }else if (grant==true && grantw==true){
        	String temp = (SQLs.getString("grant insert on {2}.{0} to {1} ", getName(), soItem.getName(), _owner));
        	temp += " with grant option";
	        _conn.executeCommand(temp);	
        }else if (grant==false && grantw==true){
        	String temp = (SQLs.getString("revoke insert on {2}.{0} to {1} ", getName(), soItem.getName(), _owner));
        	temp += " cascade";
	        _conn.executeCommand(temp);
        }else if (grant == false && grantw == false && _revokeStateInsert == true){
        	_conn.executeCommand(SQLs.getString("revoke insert on {2}.{0} to {1} ", getName(), soItem.getName(), _owner));       	        	
        }  
    }
	 
    /**
     * Delete counterpart of selectSQL, driven by bit 4 and the delete revoke flag.
     */
    public void  deleteSQL (SOItemInterface soItem, String db) throws SQLException{ 
    	if( _conn == null ){
    		_conn = soItem.getConnection();
    	}
    	boolean grant = ((_currentState & 4) == 4);
        boolean grantw = ((_currentGrantState & 4) == 4);		         	
        soItem.useDB(db); 
        // Without braces, only the next statement belongs to this branch, and the else-if chain
        // continues after it.
        if (grant==true && grantw==false)      	 
        	 _conn.executeCommand(SQLs.getString("grant delete on {2}.{0} to {1} ", getName(), soItem.getName(), _owner));            
        else if (grant==true && grantw==true){	          
        	String temp = (SQLs.getString("grant delete on {2}.{0} to {1} ", getName(), soItem.getName(), _owner));
        	temp += " with grant option";
	        _conn.executeCommand(temp);	        	 
        }else if (grant==false && grantw==true){	        	
        	String temp = (SQLs.getString("revoke delete on {2}.{0} to {1} ", getName(), soItem.getName(), _owner));
        	temp += " cascade";            	
	        _conn.executeCommand(temp);
        }else if (grant == false && grantw == false && _revokeStateDelete == true){	        		
        	_conn.executeCommand(SQLs.getString("revoke delete on {2}.{0} to {1} ", getName(), soItem.getName(), _owner));        		        	
        }    
    }
    
    /**
     * Update counterpart of selectSQL, driven by bit 8 and the update revoke flag.
     */
    public void  updateSQL (SOItemInterface soItem, String db) throws SQLException{
    	if( _conn == null ){
    		_conn = soItem.getConnection();
    	}
		boolean grant = ((_currentState & 8) == 8);
        boolean grantw = ((_currentGrantState & 8) == 8);		         	
        soItem.useDB(db); 
        // The branches test the four combinations of grant and grant-option bits, plus the revoke
        // flag, in the same order as selectSQL.
        if (grant==true && grantw==false)      	 
        	 _conn.executeCommand(SQLs.getString("grant update on {2}.{0} to {1} ", getName(), soItem.getName(), _owner));            
        else if (grant==true && grantw==true){	          
        	String temp = (SQLs.getString("grant update on {2}.{0} to {1} ", getName(), soItem.getName(), _owner));
        	temp += " with grant option";
	        _conn.executeCommand(temp);	        	 
        }else if (grant==false && grantw==true){	        	
        	String temp = (SQLs.getString("revoke update on {2}.{0} to {1} ", getName(), soItem.getName(), _owner));
        	temp += " cascade";            	
	        _conn.executeCommand(temp);
        }else if (grant == false && grantw == false && _revokeStateUpdate == true){	        		
        	_conn.executeCommand(SQLs.getString("revoke update on {2}.{0} to {1} ", getName(), soItem.getName(), _owner));        		        	
        }          
    }
    
    /**
     * Execute counterpart of selectSQL, driven by bit 0x10 and the execute revoke flag.
     */
    public void  executeSQL (SOItemInterface soItem, String db) throws SQLException{
    	if( _conn == null ){
    		_conn = soItem.getConnection();
    	}
		boolean grant = ((_currentState & 0x10) == 0x10);
        boolean grantw = ((_currentGrantState & 0x10) == 0x10);		         	
        soItem.useDB(db); 
        // Plain grant when only the grant bit is set, and " with grant option" appended when both
        // bits are set.
        if (grant==true && grantw==false)      	 
        	 _conn.executeCommand(SQLs.getString("grant execute on {2}.{0} to {1} ", getName(), soItem.getName(), _owner));            
        else if (grant==true && grantw==true){	          
        	String temp = (SQLs.getString("grant execute on {2}.{0} to {1} ", getName(), soItem.getName(), _owner));
        	temp += " with grant option";
	        _conn.executeCommand(temp);	        	 
        }else if (grant==false && grantw==true){	        	
        	String temp = (SQLs.getString("revoke execute on {2}.{0} to {1} ", getName(), soItem.getName(), _owner));
        	temp += " cascade";            	
	        _conn.executeCommand(temp);
        }else if (grant == false && grantw == false && _revokeStateExecute == true){	        		
        	_conn.executeCommand(SQLs.getString("revoke execute on {2}.{0} to {1} ", getName(), soItem.getName(), _owner));        		        	
        }          	
    }
    
    /**
     * References counterpart of selectSQL, driven by bit 0x20 and the references revoke flag.
     */
    public void referenceSQL(SOItemInterface soItem, String db) throws SQLException{
    	if( _conn == null ){
    		_conn = soItem.getConnection();
    	}
		boolean grant = ((_currentState & 0x20) == 0x20);
        boolean grantw = ((_currentGrantState & 0x20) == 0x20);		         	
        soItem.useDB(db); 
        // Plain grant when only the grant bit is set, and " with grant option" appended when both
        // bits are set.
        if (grant==true && grantw==false)      	 
        	 _conn.executeCommand(SQLs.getString("grant references on {2}.{0} to {1} ", getName(), soItem.getName(), _owner));            
        else if (grant==true && grantw==true){	          
        	String temp = (SQLs.getString("grant references on {2}.{0} to {1} ", getName(), soItem.getName(), _owner));
        	temp += " with grant option";
	        _conn.executeCommand(temp);	        	 
        }else if (grant==false && grantw==true){	        	
        	String temp = (SQLs.getString("revoke references on {2}.{0} to {1} ", getName(), soItem.getName(), _owner));
        	temp += " cascade";            	
	        _conn.executeCommand(temp);
        }else if (grant == false && grantw == false && _revokeStateReference == true){	        		
        	_conn.executeCommand(SQLs.getString("revoke references on {2}.{0} to {1} ", getName(), soItem.getName(), _owner));        		        	
        }          	
    } 
}
