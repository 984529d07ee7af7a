/*
 * Tracks, for one view and one grantee, which of seven permissions are held and which carry the
 * grant option, and turns the net edits into grant and revoke statements. Each permission owns one
 * bit in the inherited masks _currentState and _currentGrantState, paired with _origState,
 * _origGrantState, a revoke flag and its original value. getNextState moves one column's bits on
 * each call and returns its next display code, consulting the group object's code when the object
 * is grantable. applySQL then compares current with original for each column enabled in
 * _choiceOfCol and calls that column's method, such as selectSQL, which switches database and
 * sends one statement on a cached connection.
 */
package com.sybase.aseplugin.util.perm;

import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

/**
 * Permission states of a view for a user or group, and the grant/revoke statements that apply them.
 */
public class ViewPermission extends SyPermission {
    /**
     * Object name; every statement template receives it as its first value, {0}, so it stays null
     * in the SQL text until setIdentity is called.
     */
    private String _name;
    /**
     * Owner name; it fills {2} in the templates, so each statement names the object as owner
     * followed by a dot and the name.
     */
    private String _owner;
    /**
     * Bit mask of the columns applySQL may act on, using the same bits as the state masks: 1
     * select, 2 insert, 4 delete, 8 update, 0x10 execute, 0x20 references, 0x80 decrypt. It starts
     * at 0, so applySQL issues nothing until setChoiceOfCol is called. Example: a value of 5 lets
     * only select and delete through, even when insert also changed.
     */
    private int    _choiceOfCol;
    /**
     * Filled from the first SOItemInterface passed to any of the seven SQL methods and reused from
     * then on, so later calls use that connection even when they pass a different item.
     */
    private ASConnection _conn;
    /**
     * Group-level permission object read only on the grantable path of getNextState, where a code
     * of 1 for the same column switches to the 6-to-10 code cycle. It must be set before
     * getNextState runs on a grantable object, or the first call on it throws
     * NullPointerException.
     */
    private ViewPermission groupobj;

    /**
     * The three arguments go straight to the superclass; name, owner, group object and column
     * choice stay unset, so callers follow up with setIdentity, setGroupPermissionObject and
     * setChoiceOfCol before using getNextState or applySQL.
     */
    public ViewPermission(int intObjType, boolean _isGrantable, int intPermissionType) {
        super(intObjType, _isGrantable, intPermissionType);
    }

    public void setIdentity(String inname, String inowner) {
        _name      = inname;
        _owner     = inowner;
    }

    /**
     * The reference itself is stored, so later changes to the group object's states are seen by
     * every following getNextState call.
     */
    public void setGroupPermissionObject(ViewPermission pobj){
            groupobj = pobj;
    }

    /**
     * Returns the name set by setIdentity; the SQL methods call this getter rather than reading
     * _name, so each statement uses whatever it returns.
     */
    @Override
    public String getName() { return _name; }

    public String getOwner() { return _owner; }


    public int getChoiceOfCol() { return _choiceOfCol; }

    /**
     * Replaces the whole mask instead of adding bits: calling it with 1 after 3 drops insert from
     * the next applySQL.
     */
    public void setChoiceOfCol(int choiceOfCol) { 
             _choiceOfCol = choiceOfCol; 
    }
    // Find the next state for the given permission column, and record the action to perform
    // according to the current status value
    @Override
    public int getNextState(String colname) {
        // According to the column name, find the next status value to display; 0 if nothing changes
        int curr = 0;
        // Every column branch below follows one pattern: read the column's current code, then set
        // bits with |= or flip them with ^= in _currentState and _currentGrantState, update the
        // revoke flag, and return the next code. Each branch that changes anything returns at
        // once, so only one bit position per call is touched. A column name matching none of the
        // seven constants, or a code with no branch, changes nothing. A null colname throws
        // NullPointerException at the first compareTo.
        if (_isGrantable) {
            // String.compareTo returns 0 only for an exact, case-sensitive match, so a column
            // title differing in case or spacing falls through to the end. Select works on bit 1
            // of every mask.
            if (colname.compareTo(SELECT_COL_NAME) == 0) {
                // curr is the code the select column shows now; the branches below map it to the
                // code shown after this click.
                curr = getSelectPermissionState();
                // When the group object's select code is 1, the cycle below returns 7 to 10 or 6;
                // otherwise the plain cycle in the else branch returns 1 to 5.
                if (groupobj.getSelectPermissionState() == 1) {
                    // From 3 both the permission bit and the grant bit are set together; with
                    // _currentState 0x00 and _currentGrantState 0x00 both become 0x01 and 7 is
                    // returned.
                    if (curr == 3) {
                        _currentState      |= 1;
                        _currentGrantState |= 1;
                        return 7;
                    }
                    else if (curr == 2) {
                        _currentState      ^= 1;
                        _currentGrantState ^= 1;
                        _revokeStateSelect = true;
                        return 10;
                    } 
                    else if (curr == 5) {
                        // Tests only bit 1 of the loaded grant mask; for _origGrantState 0x05 the
                        // result is 1, so the grant bit is restored and 9 returned.
                        if ((_origGrantState&1) == 1) {
                            _currentGrantState |= 1;
                            return 9;   
                        }
                        else if (_origRevokeStateSelect) {
                            _currentState |= 1;
                            return 6;
                        }
                        else {
                            _revokeStateSelect = false;
                            return 8;
                        }
                    }
                    else if (curr == 1) {
                        _currentGrantState |= 1;
                        return 7;
                    } 
                    else if (curr == 4) {
                        _currentState      |= 1;
                        return 7;
                    }
                }
                else {
                    // Setting only the permission bit yields 1; the grant bit is added on the
                    // following click from 1, which returns 2.
                    if (curr == 3) {
                        _currentState |= 1;
                        return 1;
                    } 
                    else if (curr == 1) {
                        _currentGrantState |= 1;
                        return 2;
                    }
                    else if (curr == 2) {
                        // Whether select was held when loaded decides the code after removal: held
                        // gives 5 with a revoke recorded, not held gives 3 with the flag cleared,
                        // so selectSQL sends nothing once both bits are clear and no revoke is
                        // pending.
                        if ((_origState&1) == 1) {
                            _currentState ^= 1;
                            _currentGrantState ^= 1;
                            _revokeStateSelect = true;
                            return 5;
                        }
                        else {
                            _currentState ^= 1;
                            _currentGrantState ^= 1;
                            _revokeStateSelect = false;
                            return 3;
                        }
                    }
                    else if (curr == 5) {
                        if ((_origGrantState&1) == 1) {
                            _currentGrantState |= 1;
                            return 4;
                        }
                        else if ((_origState&1) == 1) {
                            _currentState |= 1;
                            return 1;
                        }
                        else {
                            _revokeStateSelect = false;
                            return 3;
                        }
                    }
                    else if (curr == 4) {
                        _currentState      |= 1;
                        return 2;
                    }
                }
            }
            else if (colname.compareTo(INSERT_COL_NAME) == 0) {
                curr = getInsertPermissionState();
                if (groupobj.getInsertPermissionState() == 1) {
                    if (curr == 3) {
                        _currentState      |= 2;
                        _currentGrantState |= 2;
                        return 7;
                    }
                    else if (curr == 2) {
                        // Flipping bit 2 of 0x03 gives 0x01, leaving the select bit as it was;
                        // this isolation keeps each column's edits independent.
                        _currentState      ^= 2;
                        _currentGrantState ^= 2;
                        _revokeStateInsert = true;
                        return 10;
                    }
                    else if (curr == 5) {
                        if ((_origGrantState&2) == 2) {
                            _currentGrantState |= 2;
                            return 9;
                        }
                        else if (_origRevokeStateInsert) {
                            _currentState |= 2;
                            return 6;
                        }
                        else {
                            _revokeStateInsert = false;
                            return 8;
                        }
                    }
                    else if (curr == 1) {
                        _currentGrantState |= 2;
                        return 7;
                    } 
                    else if (curr == 4) {
                        _currentState      |= 2;
                        return 7;
                    }
                }
                else {
                    if (curr == 3) {
                        _currentState |= 2;
                        return 1;
                    } 
                    else if (curr == 1) {
                        _currentGrantState |= 2;
                        return 2;
                    }
                    else if (curr == 2) {
                        // Example: _origState 0x06 has bit 2 set, so the removal is recorded as a
                        // revoke and 5 is returned; with _origState 0x01 it returns 3 instead.
                        if ((_origState&2) == 2) {
                            _currentState ^= 2;
                            _currentGrantState ^= 2;
                            _revokeStateInsert = true;
                            return 5;
                        }
                        else {
                            _currentState ^= 2;
                            _currentGrantState ^= 2;
                            _revokeStateInsert = false;
                            return 3;
                        }
                    }
                    else if (curr == 5) {
                        // Same restore order as select: original grant option, then original
                        // permission, then back to 3.
                        if ((_origGrantState&2) == 2) {
                            _currentGrantState |= 2;
                            return 4;
                        }
                        else if ((_origState&2) == 2) {
                            _currentState |= 2;
                            return 1;
                        }
                        else {
                            _revokeStateInsert = false;
                            return 3;
                        }
                    }
                    else if (curr == 4) {
                        _currentState      |= 2;
                        return 2;
                    }
                }
            }
            else if (colname.compareTo(DELETE_COL_NAME) == 0) {
                curr = getDeletePermissionState();
                if (groupobj.getDeletePermissionState() == 1) {
                    if (curr == 3) {
                        _currentState      |= 4;
                        _currentGrantState |= 4;
                        return 7;
                    }
                    else if (curr == 2) {
                        // Flips bit 4 in both masks and records a revoke; for _currentState 0x07
                        // the result is 0x03.
                        _currentState      ^= 4;
                        _currentGrantState ^= 4;
                        _revokeStateDelete = true;
                        return 10;
                    }
                    else if (curr == 5) {
                        if ((_origGrantState&4) == 4) {
                            _currentGrantState |= 4;
                            return 9;
                        }
                        else if (_origRevokeStateDelete) {
                            _currentState |= 4;
                            return 6;
                        }
                        else {
                            _revokeStateDelete = false;
                            return 8;
                        }
                    }
                    else if (curr == 1) {
                        _currentGrantState |= 4;
                        return 7;
                    }
                    else if (curr == 4) {
                        _currentState      |= 4;
                        return 7;
                    }
                }
                else {
                    if (curr == 3) {
                        _currentState |= 4;
                        return 1;
                    }
                    else if (curr == 1) {
                        _currentGrantState |= 4;
                        return 2;
                    }
                    else if (curr == 2) {
                        // With _origState 0x04 the test is true and 5 is returned; with 0x03 it is
                        // false and 3 is returned, clearing the revoke flag.
                        if ((_origState&4) == 4) {
                            _currentState ^= 4;
                            _currentGrantState ^= 4;
                            _revokeStateDelete = true;
                            return 5;
                        }
                        else {
                            _currentState ^= 4;
                            _currentGrantState ^= 4;
                            _revokeStateDelete = false;
                            return 3;
                        }
                    }
                    else if (curr == 5) {
                        if ((_origGrantState&4) == 4) {
                            _currentGrantState |= 4;
                            return 4;
                        }
                        else if ((_origState&4) == 4) {
                            _currentState |= 4;
                            return 1;
                        }
                        else {
                            _revokeStateDelete = false;
                            return 3;
                        }
                    }
                    else if (curr == 4) {
                        _currentState      |= 4;
                        return 2;
                    }
                }
            }
            else if (colname.compareTo(UPDATE_COL_NAME) == 0) {
                curr = getUpdatePermissionState();
                if (groupobj.getUpdatePermissionState() == 1) {
                    if (curr == 3) {
                        _currentState      |= 8;
                        _currentGrantState |= 8;
                        return 7;
                    }
                    else if (curr == 2) {
                        // Flipping bit 8 of _currentState 0x0F leaves 0x07, removing only update.
                        _currentState ^= 8;
                        _currentGrantState ^= 8;
                        _revokeStateUpdate = true;
                        return 10;
                    }
                    else if (curr == 5) {
                        if ((_origGrantState&8) == 8) {
                            _currentGrantState |= 8;
                            return 9;
                        }
                        else if (_origRevokeStateUpdate) {
                            _currentState |= 8;
                            return 6;
                        }
                        else {
                            _revokeStateUpdate = false;
                            return 8;
                        }
                    }
                    else if (curr == 1) {
                        _currentGrantState |= 8;
                        return 7;
                    }
                    else if (curr == 4) {
                        _currentState      |= 8;
                        return 7;
                    }
                }
                else {
                    if (curr == 3) {
                        _currentState |= 8;
                        return 1;
                    }
                    else if (curr == 1) {
                        _currentGrantState |= 8;
                        return 2;
                    }
                    else if (curr == 2) {
                        // Only the update bit of the loaded mask matters here; _origState 0x08
                        // leads to 5 with a revoke pending.
                        if ((_origState&8) == 8) {
                            _currentState ^= 8;
                            _currentGrantState ^= 8;
                            _revokeStateUpdate = true;
                            return 5;
                        }
                        else {
                            _currentState ^= 8;
                            _currentGrantState ^= 8;
                            _revokeStateUpdate = false;
                            return 3;
                        }
                    }
                    else if (curr == 5) {
                        if ((_origGrantState&8) == 8) {
                            _currentGrantState |= 8;
                            return 4;
                        }
                        else if ((_origState&8) == 8) {
                            _currentState |= 8;
                            return 1;
                        }
                        else {
                            _revokeStateUpdate = false;
                            return 3;
                        }
                    }
                    else if (curr == 4) {
                        _currentState      |= 8;
                        return 2;
                    }
                }
            }
            else if (colname.compareTo(EXECUTE_COL_NAME) == 0) {
                curr = getExecutePermissionState();
                if (groupobj.getExecutePermissionState() == 1) {
                    if (curr == 3) {
                        _currentState      |= 0x10;
                        _currentGrantState |= 0x10;
                        return 7;
                    }
                    else if (curr == 2) {
                        // For _currentState 0x11 this flip leaves 0x01; the grant mask is flipped
                        // the same way before 10 is returned.
                        _currentState      ^= 0x10;
                        _currentGrantState ^= 0x10;
                        _revokeStateExecute = true;
                        return 10;
                    }
                    else if (curr == 5) {
                        if ((_origGrantState&0x10) == 0x10) {
                            _currentGrantState |= 0x10;
                            return 9;
                        }
                        else if (_origRevokeStateExecute) {
                            _currentState |= 0x10;
                            return 6;
                        }
                        else {
                            _revokeStateExecute = false;
                            return 8;
                        }
                    }
                    else if (curr == 1) {
                        _currentGrantState |= 0x10;
                        return 7;
                    } 
                    else if (curr == 4) {
                        _currentState      |= 0x10;
                        return 7;
                    }
                }
                else {
                    if (curr == 3) {
                        _currentState |= 0x10;
                        return 1;
                    }
                    else if (curr == 1) {
                        _currentGrantState |= 0x10;
                        return 2;
                    }
                    else if (curr == 2) {
                        // The test keeps only bit 0x10, so _origState 0x30 counts as holding
                        // execute and 5 is returned.
                        if ((_origState&0x10) == 0x10) {
                            _currentState ^= 0x10;
                            _currentGrantState ^= 0x10;
                            _revokeStateExecute = true;
                            return 5;
                        }
                        else {
                            _currentState ^= 0x10;
                            _currentGrantState ^= 0x10;
                            _revokeStateExecute = false;
                            return 3;
                        }
                    }
                    else if (curr == 5) {
                        if ((_origGrantState&0x10) == 0x10) {
                            _currentGrantState |= 0x10;
                            return 4;
                        }
                        else if ((_origState&0x10) == 0x10) {
                            _currentState |= 0x10;
                            return 1;
                        }
                        else {
                            _revokeStateExecute = false;
                            return 3;
                        }
                    }
                    else if (curr == 4) {
                        _currentState      |= 0x10;
                        return 2;
                    }
                }
            }
            else if (colname.compareTo(REFERENCE_COL_NAME) == 0) {
                curr = getReferencePermissionState();
                if (groupobj.getReferencePermissionState() == 1) {
                    if (curr == 3) {
                        _currentState      |= 0x20;
                        _currentGrantState |= 0x20;
                        return 7;
                    }
                    else if (curr == 2) {
                        // Flipping 0x20 in _currentState 0x21 leaves 0x01; only the references bit
                        // changes.
                        _currentState ^= 0x20;
                        _currentGrantState ^= 0x20;
                        _revokeStateReference = true;
                        return 10;
                    }
                    else if (curr == 5) {
                        if ((_origGrantState&0x20) == 0x20) {
                            _currentGrantState |= 0x20;
                            return 9;
                        }
                        else if (_origRevokeStateReference) {
                            _currentState |= 0x20;
                            return 6;
                        }
                        else {
                            _revokeStateReference = false;
                            return 8;
                        }
                    }
                    else if (curr == 1) {
                        _currentGrantState |= 0x20;
                        return 7;
                    } 
                    else if (curr == 4) {
                        _currentState      |= 0x20;
                        return 7;
                    }
                }
                else {
                    if (curr == 3) {
                        _currentState |= 0x20;
                        return 1;
                    }
                    else if (curr == 1) {
                        _currentGrantState |= 0x20;
                        return 2;
                    }
                    else if (curr == 2) {
                        // _origState 0x20 makes this true and leads to 5; any value without bit
                        // 0x20 leads to 3.
                        if ((_origState&0x20) == 0x20) {
                            _currentState ^= 0x20;
                            _currentGrantState ^= 0x20;
                            _revokeStateReference = true;
                            return 5;
                        }
                        else {
                            _currentState ^= 0x20;
                            _currentGrantState ^= 0x20;
                            _revokeStateReference = false;
                            return 3;
                        }
                    }
                    else if (curr == 5) {
                        if ((_origGrantState&0x20) == 0x20) {
                            _currentGrantState |= 0x20;
                            return 4;
                        }
                        else if ((_origState&0x20) == 0x20) {
                            _currentState |= 0x20;
                            return 1;
                        }
                        else {
                            _revokeStateReference = false;
                            return 3;
                        }
                    }
                    else if (curr == 4) {
                        _currentState      |= 0x20;
                        return 2;
                    }
                }
            }
            else if (colname.compareTo(DECRYPT_COL_NAME) == 0) {
                curr = getDecryptPermissionState();
                if (groupobj.getDecryptPermissionState() == 1) {
                    if (curr == 3) {
                        _currentState      |= 0x80;
                        _currentGrantState |= 0x80;
                        return 7;
                    }
                    else if (curr == 2) {
                        // For _currentState 0x81 the flip leaves 0x01, and the decrypt revoke flag
                        // is set before 10 is returned.
                        _currentState ^= 0x80;
                        _currentGrantState ^= 0x80;
                        _revokeStateDecrypt = true;
                        return 10;
                    }
                    else if (curr == 5) {
                        if ((_origGrantState&0x80) == 0x80) {
                            _currentGrantState |= 0x80;
                            return 9;
                        }
                        else if (_origRevokeStateDecrypt) {
                            _currentState |= 0x80;
                            return 6;
                        }
                        else {
                            _revokeStateDecrypt = false;
                            return 8;
                        }
                    }
                    else if (curr == 1) {
                        _currentGrantState |= 0x80;
                        return 7;
                    } 
                    else if (curr == 4) {
                        _currentState      |= 0x80;
                        return 7;
                    }
                }
                else {
                    if (curr == 3) {
                        _currentState |= 0x80;
                        return 1;
                     }
                    else if (curr == 1) {
                        _currentGrantState |= 0x80;
                        return 2;
                    }
                    else if (curr == 2) {
                        if ((_origState&0x80) == 0x80) {
                            _currentState ^= 0x80;
                            _currentGrantState ^= 0x80;
                            _revokeStateDecrypt = true;
                            return 5;
                        }
                        else {
                            _currentState ^= 0x80;
                            _currentGrantState ^= 0x80;
                            _revokeStateDecrypt = false;
                            return 3;
                        }
                    }
                    else if (curr == 5) {
                        // Same restore order: original grant option first, then original decrypt
                        // permission, otherwise back to 3.
                        if ((_origGrantState&0x80) == 0x80) {
                            _currentGrantState |= 0x80;
                            return 4;
                        }
                        else if ((_origState&0x80) == 0x80) {
                            _currentState |= 0x80;
                            return 1;
                        }
                        else {
                            _revokeStateDecrypt = false;
                            return 3;
                        }
                    }
                    else if (curr == 4) {
                        _currentState      |= 0x80;
                        return 2;
                    }
                }
            }
        }
        else {
            // For non-grantable objects only _currentState bits and the revoke flags change;
            // _currentGrantState keeps its loaded value throughout this branch.
            if (colname.compareTo(SELECT_COL_NAME) == 0) {
                curr = getSelectPermissionState();
                if (0 == 1) {
                    if (curr == 3) {
                        _revokeStateSelect = true;
                        return 10;
                    }
                    else if (curr == 5) {
                        if (((_origState&1) == 1) || _origRevokeStateSelect) {
                            _currentState |= 1;
                            return 6;
                        }
                        else {
                            _revokeStateSelect = false;
                            return 8;
                        }
                    }
                    else if (curr == 1) {
                        _currentState      ^= 1;
                        _revokeStateSelect = true;
                        return 10;
                    } 
                } 
                else {
                    // The plain non-grantable cycle runs 3 to 1, then from 1 to 5 or 3, and from 5
                    // back to 1, with no grant option step.
                    if (curr == 3) {
                        _currentState |= 1;
                        return 1;
                    }
                    else if (curr == 1) {
                        // The permission is flipped off in both outcomes; only the revoke flag and
                        // the returned code depend on whether select was held when loaded.
                        if ((_origState&1) == 1) {
                            _currentState ^= 1;
                            _revokeStateSelect = true;
                            return 5;
                        }
                        else {
                            _currentState ^= 1;
                            _revokeStateSelect = false;
                            return 3;
                        }
                    }
                    else if (curr == 5) {
                        // From 5 the permission bit is set again and 1 returned without checking
                        // the original record, so _revokeStateSelect stays true from the step that
                        // led to 5.
                        _currentState |= 1;
                        return 1;
                    }
                }
            }
            else if (colname.compareTo(INSERT_COL_NAME) == 0) {
                curr = getInsertPermissionState();
                if (0 == 1) {
                    if (curr == 3) {
                        _revokeStateInsert = true;
                        return 10;
                    }
                    else if (curr == 5) {
                        if (((_origState&2) == 2) || _origRevokeStateInsert) {
                            _currentState |= 2;
                            return 6;
                        }
                        else {
                            _revokeStateInsert = false;
                            return 8;
                        }
                    }
                    else if (curr == 1) {
                        _currentState      ^= 2;
                        _revokeStateInsert = true;
                        return 10;
                    } 
                }
                else {
                    // Insert follows the same three-code cycle on bit 2; for _currentState 0x01 at
                    // code 3 the result is 0x03 and 1.
                    if (curr == 3) {
                        _currentState |= 2;
                        return 1;
                    }
                    else if (curr == 1) {
                        // _origState 0x02 gives 5 with a revoke pending; _origState 0x00 gives 3
                        // with none.
                        if ((_origState&2) == 2) {
                            _currentState ^= 2;
                            _revokeStateInsert = true;
                            return 5;
                        }
                        else {
                            _currentState ^= 2;
                            _revokeStateInsert = false;
                            return 3;
                        }
                    }
                    else if (curr == 5) {
                        _currentState |= 2;
                        return 1;
                    }
                }
            }
            else if (colname.compareTo(DELETE_COL_NAME) == 0) {
                curr = getDeletePermissionState();
                if (0 == 1) {
                    if (curr == 3) {
                        _revokeStateDelete = true;
                        return 10;
                    }
                    else if (curr == 5) {
                        if (((_origState&4) == 4) || _origRevokeStateDelete) {
                            _currentState |= 4;
                            return 6;
                        }
                        else {
                            _revokeStateDelete = false;
                            return 8;
                        }
                    }
                    else if (curr == 1) {
                        _currentState      ^= 4;
                        _revokeStateDelete = true;
                        return 10;
                    }
                }
                else {
                    // Delete cycle on bit 4: 3 to 1, 1 to 5 or 3, 5 to 1.
                    if (curr == 3) {
                        _currentState |= 4;
                        return 1;
                    }
                    else if (curr == 1) {
                        if ((_origState&4) == 4) {
                            _currentState ^= 4;
                            _revokeStateDelete = true;
                            return 5;
                        }
                        else {
                            _currentState ^= 4;
                            _revokeStateDelete = false;
                            return 3;
                        }
                    }
                    else if (curr == 5) {
                        _currentState |= 4;
                        return 1;
                    }
                }
            }
            else if (colname.compareTo(UPDATE_COL_NAME) == 0) {
                curr = getUpdatePermissionState();
                if (0 == 1) {
                    if (curr == 3) {
                        _revokeStateUpdate = true;
                        return 10;
                    }
                    else if (curr == 5) {
                        if (((_origState&8) == 8) || _origRevokeStateUpdate) {
                            _currentState |= 8;
                            return 6;
                        }
                        else {
                            _revokeStateUpdate = false;
                            return 8;
                        }
                    }
                    else if (curr == 1) {
                        _currentState ^= 8;
                        _revokeStateUpdate = true;
                        return 10;
                    }
                }
                else {
                    // Update cycle on bit 8, matching the other non-grantable columns.
                    if (curr == 3) {
                        _currentState |= 8;
                        return 1;
                    }
                    else if (curr == 1) {
                        if ((_origState&8) == 8) {
                            _currentState ^= 8;
                            _revokeStateUpdate = true;
                            return 5;
                        }
                        else {
                            _currentState ^= 8;
                            _revokeStateUpdate = false;
                            return 3;
                        }
                    }
                    else if (curr == 5) {
                        _currentState |= 8;
                        return 1;
                    }
                }
            }
            else if (colname.compareTo(EXECUTE_COL_NAME) == 0) {
                curr = getExecutePermissionState();
                if (0 == 1) {
                    if (curr == 3) {
                        _revokeStateExecute = true;
                        return 10;
                    }
                    else if (curr == 5) {
                        if (((_origState&0x10) == 0x10) || _origRevokeStateExecute) {
                            _currentState |= 0x10;
                            return 6;
                         }
                         else {
                            _revokeStateExecute = false;
                            return 8;
                         }
                    }
                    else if (curr == 1) {
                        _currentState      ^= 0x10;
                        _revokeStateExecute = true;
                        return 10;
                    }
                }
                else {
                    // Execute cycle on bit 0x10; the revoke flag after removal copies whether bit
                    // 0x10 was set in _origState.
                    if (curr == 3) {
                        _currentState |= 0x10;
                        return 1;
                    }
                    else if (curr == 1) {
                        if ((_origState&0x10) == 0x10) { 
                            _currentState ^= 0x10;
                            _revokeStateExecute = true;
                            return 5;
                        }
                        else {
                            _currentState ^= 0x10;
                            _revokeStateExecute = false;
                            return 3;
                        }
                    }
                    else if (curr == 5) {
                        _currentState |= 0x10;
                        return 1;
                    }
                }
            }
            else if (colname.compareTo(REFERENCE_COL_NAME) == 0) {
                curr = getReferencePermissionState();
                if (0 == 1) {
                    if (curr == 3) {
                        _revokeStateReference = true;
                        return 10;
                    }
                    else if (curr == 5) {
                        if (((_origState&0x20) == 0x20) || _origRevokeStateReference) {
                            _currentState |= 0x20;
                            return 6;
                         }
                         else {
                            _revokeStateReference = false;
                            return 8;
                         }
                    }
                    else if (curr == 1) {
                        _currentState      ^= 0x20;
                        _revokeStateReference = true;
                        return 10;
                    }
                }
                else {
                    // References cycle on bit 0x20, same three codes as the other columns.
                    if (curr == 3) {
                        _currentState |= 0x20;
                        return 1;
                    }
                    else if (curr == 1) {
                        if ((_origState&0x20) == 0x20) {
                            _currentState ^= 0x20;
                            _revokeStateReference = true;
                            return 5;
                        }
                        else {
                            _currentState ^= 0x20;
                            _revokeStateReference = false;
                            return 3;
                        }
                    }
                    else if (curr == 5) {
                        _currentState |= 0x20;
                        return 1;
                    }
                }
            }
            else if (colname.compareTo(DECRYPT_COL_NAME) == 0) {
                curr = getDecryptPermissionState();
                if (0 == 1) {
                    if (curr == 3) {
                        _revokeStateDecrypt = true;
                        return 10;
                    }
                    else if (curr == 5) {
                        if (((_origState&0x80) == 0x80) || _origRevokeStateDecrypt) {
                            _currentState |= 0x80;
                            return 6;
                         }
                         else {
                            _revokeStateDecrypt = false;
                            return 8;
                         }
                    }
                    else if (curr == 1) {
                        _currentState      ^= 0x80;
                        _revokeStateDecrypt = true;
                        return 10;
                    }
                }
                else {
                    // Decrypt cycle on bit 0x80; from 5 the bit is set again with 1 returned.
                    if (curr == 3) {
                        _currentState |= 0x80;
                        return 1;
                    }
                    else if (curr == 1) {
                        if ((_origState&0x80) == 0x80) {
                            _currentState ^= 0x80;
                            _revokeStateDecrypt = true;
                            return 5;
                        }
                        else {
                            _currentState ^= 0x80;
                            _revokeStateDecrypt = false;
                            return 3;
                        }
                    }
                    else if (curr == 5) {
                        _currentState |= 0x80;
                        return 1;
                    }
                }
            }
        }
        // Every branch that changes a mask or flag returns right after doing so, so reaching this
        // line means nothing was modified.
        return 0;
    }

    // Execute database-level specific operations based on the results of changes in rights records
    @Override
    public void applySQL(SOItemInterface soii, String dbname) throws java.sql.SQLException {
        // For the select column, apply the permission if the column is selected and its state changed
        if (((_choiceOfCol&1) == 1) && ((_origState&1) != (_currentState&1)
                || (_origGrantState&1) != (_currentGrantState&1)
                || _origRevokeStateSelect != _revokeStateSelect))
            selectSQL(soii, dbname);
        // For the insert column, apply the permission if the column is selected and its state changed
        if (((_choiceOfCol&2) == 2) && ((_origState&2) != (_currentState&2)
                || (_origGrantState&2) != (_currentGrantState&2)
                || _origRevokeStateInsert != _revokeStateInsert))
            insertSQL(soii, dbname);
        // For the delete column, apply the permission if the column is selected and its state changed
        if (((_choiceOfCol&4) == 4) && ((_origState&4) != (_currentState&4)
                || (_origGrantState&4) != (_currentGrantState&4)
                || _origRevokeStateDelete != _revokeStateDelete))
            deleteSQL(soii, dbname);
        // For the update column, apply the permission if the column is selected and its state changed
        if (((_choiceOfCol&8) == 8) && ((_origState&8) != (_currentState&8)
                || (_origGrantState&8) != (_currentGrantState&8)
                || _origRevokeStateUpdate != _revokeStateUpdate))
            updateSQL(soii, dbname);
        // For the execute column, apply the permission if the column is selected and its state changed
        if (((_choiceOfCol&0x10) == 0x10) && ((_origState&0x10) != (_currentState&0x10)
                || (_origGrantState&0x10) != (_currentGrantState&0x10)
                || _origRevokeStateExecute != _revokeStateExecute))
            executeSQL(soii, dbname);
        // For the reference column, apply the permission if the column is selected and its state changed
        if (((_choiceOfCol&0x20) == 0x20) && ((_origState&0x20) != (_currentState&0x20)
                || (_origGrantState&0x20) != (_currentGrantState&0x20)
                || _origRevokeStateReference != _revokeStateReference))
            referenceSQL(soii, dbname);
        // For the decrypt column, apply the permission if the column is selected and its state changed
        if (((_choiceOfCol&0x80) == 0x80) && ((_origState&0x80) != (_currentState&0x80)
                || (_origGrantState&0x80) != (_currentGrantState&0x80)
                || _origRevokeStateDecrypt != _revokeStateDecrypt))
            decryptSQL(soii, dbname);
    }


    /**
     * Sends at most one statement for select, chosen from the current bits: permission only gives
     * a grant, both bits give a grant with grant option, grant bit alone gives a revoke with
     * cascade, neither bit gives a plain revoke when _revokeStateSelect is true, and nothing
     * otherwise. applySQL calls it only when the column is chosen and changed, but called directly
     * it acts on the current bits regardless. Example: _currentState 0x01 and _currentGrantState
     * 0x00 give the plain grant.
     */
    public void selectSQL(SOItemInterface soii, String dbname) throws java.sql.SQLException {
        // Cached on first use, so a connection failure from getConnection surfaces only on the
        // first call that finds _conn null.
        if (_conn == null)
            _conn = soii.getConnection();
        // Only bit 1 is read; the other permissions' bits have no effect on this statement.
        boolean currentState       = (_currentState&1) == 1;
        boolean currentStateGrant  = (_currentGrantState&1) == 1;
        // The statement qualifies the view only by owner, so the target database must be made
        // current first; swapping these two steps would run the command in whatever database was
        // current before.
        soii.useDB(dbname);
        // The arguments after each template line up with its placeholders {0}, {1} and {2}: view
        // name, grantee name, owner. The with grant option and cascade suffixes are appended to
        // the finished text.
        if ((currentState == true) && (currentStateGrant == false))
            _conn.executeCommand(SQLs.getString("grant select on {2}.{0} to {1} ",
                getName(), soii.getName(), _owner));
        else if ((currentState == true) && (currentStateGrant == true))
            _conn.executeCommand(SQLs.getString("grant select on {2}.{0} to {1} ",
                getName(), soii.getName(), _owner) + " with grant option");
        else if ((currentState == false) && (currentStateGrant == true))
            _conn.executeCommand(SQLs.getString("revoke select on {2}.{0} to {1} ",
                getName(), soii.getName(), _owner) + " cascade");
        else if ((currentState == false) && (currentStateGrant == false) && (_revokeStateSelect == true))
            _conn.executeCommand(SQLs.getString("revoke select on {2}.{0} to {1} ",
                getName(), soii.getName(), _owner));
    }

    /**
     * Same four cases as selectSQL for insert, reading bit 2 and _revokeStateInsert.
     */
    public void insertSQL(SOItemInterface soii, String dbname) throws java.sql.SQLException {
        if (_conn == null)
            _conn = soii.getConnection();
        // For _currentState 0x03 and _currentGrantState 0x02 both are true, so the grant with
        // grant option is sent.
        boolean currentState       = (_currentState&2) == 2;
        boolean currentStateGrant  = (_currentGrantState&2) == 2;
        soii.useDB(dbname);
        if ((currentState == true) && (currentStateGrant == false))
                _conn.executeCommand(SQLs.getString("grant insert on {2}.{0} to {1} ",
                getName(), soii.getName(), _owner));
        else if ((currentState == true) && (currentStateGrant == true))
            _conn.executeCommand(SQLs.getString("grant insert on {2}.{0} to {1} ",
                getName(), soii.getName(), _owner) + " with grant option");
        else if ((currentState == false) && (currentStateGrant == true))
            _conn.executeCommand(SQLs.getString("revoke insert on {2}.{0} to {1} ",
                getName(), soii.getName(), _owner) + " cascade");
        else if ((currentState == false) && (currentStateGrant == false) && (_revokeStateInsert == true))
            _conn.executeCommand(SQLs.getString("revoke insert on {2}.{0} to {1} ",
                getName(), soii.getName(), _owner));
    }

    /**
     * Delete counterpart of selectSQL, reading bit 4 and _revokeStateDelete.
     */
    public void deleteSQL(SOItemInterface soii, String dbname) throws java.sql.SQLException {
        if (_conn == null)
            _conn = soii.getConnection();
        boolean currentState       = (_currentState&4) == 4;
        boolean currentStateGrant  = (_currentGrantState&4) == 4;
        soii.useDB(dbname);
        // A cascade revoke is chosen when the delete permission bit is clear but its grant bit is
        // still set.
        if ((currentState == true) && (currentStateGrant == false))
            _conn.executeCommand(SQLs.getString("grant delete on {2}.{0} to {1} ",
                getName(), soii.getName(), _owner));
        else if ((currentState == true) && (currentStateGrant == true))
            _conn.executeCommand(SQLs.getString("grant delete on {2}.{0} to {1} ",
                getName(), soii.getName(), _owner) + " with grant option");
        else if ((currentState == false) && (currentStateGrant == true))
            _conn.executeCommand(SQLs.getString("revoke delete on {2}.{0} to {1} ",
                getName(), soii.getName(), _owner) + " cascade");
        else if ((currentState == false) && (currentStateGrant == false) && (_revokeStateDelete == true))
            _conn.executeCommand(SQLs.getString("revoke delete on {2}.{0} to {1} ",
                getName(), soii.getName(), _owner));
    }

    /**
     * Update counterpart of selectSQL, reading bit 8 and _revokeStateUpdate.
     */
    public void updateSQL(SOItemInterface soii, String dbname) throws java.sql.SQLException {
        if (_conn == null)
            _conn = soii.getConnection();
        boolean currentState       = (_currentState&8) == 8;
        boolean currentStateGrant  = (_currentGrantState&8) == 8;
        // The database switch happens on every call, even when applySQL runs several of these
        // methods for the same database in a row.
        soii.useDB(dbname);
        if ((currentState == true) && (currentStateGrant == false))
            _conn.executeCommand(SQLs.getString("grant update on {2}.{0} to {1} ",
                getName(), soii.getName(), _owner));
        else if ((currentState == true) && (currentStateGrant == true))
            _conn.executeCommand(SQLs.getString("grant update on {2}.{0} to {1} ",
                getName(), soii.getName(), _owner) + " with grant option");
        else if ((currentState == false) && (currentStateGrant == true))
            _conn.executeCommand(SQLs.getString("revoke update on {2}.{0} to {1} ",
                getName(), soii.getName(), _owner) + " cascade");
        else if ((currentState == false) && (currentStateGrant == false) && (_revokeStateUpdate == true))
            _conn.executeCommand(SQLs.getString("revoke update on {2}.{0} to {1} ",
                getName(), soii.getName(), _owner));
    }

    /**
     * Execute counterpart of selectSQL, reading bit 0x10 and _revokeStateExecute.
     */
    public void executeSQL(SOItemInterface soii, String dbname) throws java.sql.SQLException {
        if (_conn == null)
            _conn = soii.getConnection();
        boolean currentState       = (_currentState&0x10) == 0x10;
        boolean currentStateGrant  = (_currentGrantState&0x10) == 0x10;
        soii.useDB(dbname);
        // With both execute bits clear and _revokeStateExecute false none of the cases match and
        // no command is sent.
        if ((currentState == true) && (currentStateGrant == false))
            _conn.executeCommand(SQLs.getString("grant execute on {2}.{0} to {1} ",
                getName(), soii.getName(), _owner));
        else if ((currentState == true) && (currentStateGrant == true))
            _conn.executeCommand(SQLs.getString("grant execute on {2}.{0} to {1} ",
                getName(), soii.getName(), _owner) + " with grant option");
        else if ((currentState == false) && (currentStateGrant == true))
            _conn.executeCommand(SQLs.getString("revoke execute on {2}.{0} to {1} ",
                getName(), soii.getName(), _owner) + " cascade");
        else if ((currentState == false) && (currentStateGrant == false) && (_revokeStateExecute == true))
            _conn.executeCommand(SQLs.getString("revoke execute on {2}.{0} to {1} ",
                getName(), soii.getName(), _owner));
    }

    /**
     * References counterpart of selectSQL, reading bit 0x20 and _revokeStateReference; the
     * privilege word in the templates is references.
     */
    public void referenceSQL(SOItemInterface soii, String dbname) throws java.sql.SQLException {
        if (_conn == null)
            _conn = soii.getConnection();
        boolean currentState       = (_currentState&0x20) == 0x20;
        boolean currentStateGrant  = (_currentGrantState&0x20) == 0x20;
        soii.useDB(dbname);
        if ((currentState == true) && (currentStateGrant == false))
            _conn.executeCommand(SQLs.getString("grant references on {2}.{0} to {1} ",
                getName(), soii.getName(), _owner));
        else if ((currentState == true) && (currentStateGrant ==true))
            _conn.executeCommand(SQLs.getString("grant references on {2}.{0} to {1} ",
                getName(), soii.getName(), _owner) + " with grant option");
        else if ((currentState == false) && (currentStateGrant == true))
            _conn.executeCommand(SQLs.getString("revoke references on {2}.{0} to {1} ",
                getName(), soii.getName(), _owner) + " cascade");
        else if ((currentState == false) && (currentStateGrant == false) && (_revokeStateReference == true))
            _conn.executeCommand(SQLs.getString("revoke references on {2}.{0} to {1} ",
                getName(), soii.getName(), _owner));
    }

    /**
     * Decrypt counterpart of selectSQL, reading bit 0x80 and _revokeStateDecrypt; it is the last
     * column applySQL visits, after the other six.
     */
    public void decryptSQL(SOItemInterface soii, String dbname) throws java.sql.SQLException {
        if (_conn == null)
            _conn = soii.getConnection();
        boolean currentState       = (_currentState&0x80) == 0x80;
        boolean currentStateGrant  = (_currentGrantState&0x80) == 0x80;
        soii.useDB(dbname);
        // A SQLException from executeCommand propagates out through applySQL, so commands for
        // columns visited before this one have already been sent while later ones are not
        // attempted.
        if ((currentState == true) && (currentStateGrant == false))
                _conn.executeCommand(SQLs.getString("grant decrypt on {2}.{0} to {1} ",
                getName(), soii.getName(), _owner));
        else if ((currentState == true) && (currentStateGrant == true))
            _conn.executeCommand(SQLs.getString("grant decrypt on {2}.{0} to {1} ",
                getName(), soii.getName(), _owner)+ " with grant option");
        else if ((currentState == false) && (currentStateGrant == true))
            _conn.executeCommand(SQLs.getString("revoke decrypt on {2}.{0} to {1} ",
                getName(), soii.getName(), _owner) + " cascade");
        else if ((currentState == false) && (currentStateGrant == false) && (_revokeStateDecrypt == true))
            _conn.executeCommand(SQLs.getString("revoke decrypt on {2}.{0} to {1} ",
                getName(), soii.getName(), _owner));
    }

}
