/*
 * Tracks which of six rights (select, insert, delete, update, execute, references) a grantee holds
 * on one database object named by owner and name, and sends changes to the server as grant and
 * revoke statements. Each right is one bit of the inherited _currentState and _currentGrantState
 * masks: select 0x1, insert 0x2, delete 0x4, update 0x8, execute 0x10, references 0x20.
 * getNextState moves one column's bits forward and returns a numeric code. It works from the
 * column's present state value, the original masks and, for grantable permissions, the matching
 * state of groupobj. applySQL later compares current masks and revoke flags with the originals
 * and, for each column enabled in choiceofcol, runs the matching per-column statement method over
 * a cached connection.
 */
package com.sybase.aseplugin.util.perm;

import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;

/**
 * The permission masks, original masks, _isGrantable and the per-column revoke flags such as
 * _revokeStateSelect and _origRevokeStateSelect are inherited from SyPermission; only identity,
 * the comparison object, the column choice and the connection are declared here.
 */
public class ProcedurePermission extends SyPermission
{
    /**
     * Object name; getName returns it and every statement passes it as argument {0}, placed after
     * the owner in the pattern {2}.{0}.
     */
    String _name;
    /**
     * Owner of the object, passed as argument {2} so each statement names the object as owner
     * followed by name; statements read this field directly.
     */
    String _owner;
    /**
     * Comparison object whose per-column state getNextState checks against 1 for grantable
     * permissions; it is dereferenced with no null check, so it must be set before getNextState
     * runs while _isGrantable is true.
     */
    ProcedurePermission groupobj;
    /**
     * Bitmask using the same column bits as the state masks that limits which columns applySQL may
     * write; a column whose bit is clear is skipped even when its state changed, and 0 makes
     * applySQL send nothing.
     */
    int choiceofcol;
    /**
     * Connection taken lazily from the first SOItemInterface passed to any per-column statement
     * method and reused by all later calls, including calls made with a different soii.
     */
    private ASConnection _conn;

    /**
     * Forwards all three arguments unchanged to SyPermission; name and owner stay null until
     * setIdentity is called.
     */
    public ProcedurePermission(int poid, boolean grantable, int oid) {
        super(poid, grantable, oid);
    }

    /**
     * Sets the name and owner that every statement method substitutes, so it must run before
     * applySQL.
     */
    public void setIdentity(String name, String owner) {
        this._name = name;
        this._owner = owner;
    }

    /**
     * Stores the object getNextState compares against; it writes the same field as
     * setESPPermissionObject, so whichever of the two runs last decides the comparison.
     */
    public void setGroupPermissionObject(ProcedurePermission groupobj) {
        this.groupobj = groupobj;
    }

    /**
     * Writes groupobj exactly as setGroupPermissionObject does.
     */
    public void setESPPermissionObject(ProcedurePermission groupobj) {
        this.groupobj = groupobj;
    }

    @Override
    public String getName() {
        return this._name;
    }

    public String getOwner() {
        return this._owner;
    }

    public int getChoiceOfCol() {
        return this.choiceofcol;
    }

    /**
     * Replaces the whole column mask; to let applySQL write only select and execute, pass 0x1 |
     * 0x10, which is 0x11.
     */
    public void setChoiceOfCol(int choiceofcol) {
        this.choiceofcol = choiceofcol;
    }

    /**
     * Advances one column by matching colName exactly against the SyPermission column constants,
     * then branching on that column's present state value. It changes only that column's bit in
     * the current masks and its revoke flag, and returns a code from 1 to 10. It returns 0 when
     * colName matches no column or the state value has no branch. colName must not be null because
     * compareTo is called on it.
     */
    @Override
    public int getNextState(String colName) {
        // Grantable permissions may change both the state bit and the grant bit, and their outcome
        // also depends on the comparison object.
        if (this._isGrantable) {
            if (colName.compareTo(SyPermission.SELECT_COL_NAME) == 0) {
                // Present select state value read through the superclass; the branches below
                // handle values 1 to 5.
                int poid = getSelectPermissionState();
                // When the comparison object reports 1 for select, every outcome returns a code
                // from 6 to 10 rather than 1 to 5.
                if (this.groupobj.getSelectPermissionState() == 1) {
                    // State 3 sets both the select state bit and grant bit; for example
                    // _currentState 0x4 becomes 0x5.
                    if (poid == 3) {
                        this._currentState |= 1;
                        this._currentGrantState |= 1;
                        return 7;
                    }
                    // XOR toggles bit 0x1 in both masks, clearing it when it was set, and marks
                    // select for an explicit revoke so applySQL sees the flag differ from the
                    // original.
                    if (poid == 2) {
                        this._currentState ^= 1;
                        this._currentGrantState ^= 1;
                        this._revokeStateSelect = true;
                        return 10;
                    }
                    // State 5 rebuilds from the originals: an original grant bit sets the grant
                    // bit again and returns 9, else an original revoke flag sets the state bit and
                    // returns 6, else the revoke flag is cleared and 8 returned.
                    if (poid == 5) {
                        if ((this._origGrantState & 1) == 1) {
                            this._currentGrantState |= 1;
                            return 9;
                        }
                        if (this._origRevokeStateSelect) {
                            this._currentState |= 1;
                            return 6;
                        }
                        this._revokeStateSelect = false;
                        return 8;
                    }
                    // State 1 adds only the grant bit and leaves the state bit as it is.
                    if (poid == 1) {
                        this._currentGrantState |= 1;
                        return 7;
                    }
                    // State 4 adds only the state bit; states 1, 3 and 4 all return 7 here.
                    if (poid == 4) {
                        this._currentState |= 1;
                        return 7;
                    }
                }
                else {
                    // Without the comparison object at 1, state 3 sets only the state bit and
                    // returns 1, so no grant bit is added on this path.
                    if (poid == 3) {
                        this._currentState |= 1;
                        return 1;
                    }
                    // State 1 adds the grant bit and returns 2.
                    if (poid == 1) {
                        this._currentGrantState |= 1;
                        return 2;
                    }
                    if (poid == 2) {
                        // State 2 toggles both bits; the revoke flag is set and 5 returned only
                        // when the original state held select. With _origState 0x3, 0x3 & 0x1 is
                        // 1, so 5 is chosen.
                        if ((this._origState & 1) == 1) {
                            this._currentState ^= 1;
                            this._currentGrantState ^= 1;
                            this._revokeStateSelect = true;
                            return 5;
                        }
                        this._currentState ^= 1;
                        this._currentGrantState ^= 1;
                        this._revokeStateSelect = false;
                        return 3;
                    }
                    else {
                        // State 5 rebuilds from the originals: original grant bit gives 4, else
                        // original state bit gives 1, else the revoke flag is cleared and 3
                        // returned.
                        if (poid == 5) {
                            if ((this._origGrantState & 1) == 1) {
                                this._currentGrantState |= 1;
                                return 4;
                            }
                            if ((this._origState & 1) == 1) {
                                this._currentState |= 1;
                                return 1;
                            }
                            this._revokeStateSelect = false;
                            return 3;
                        }
                        // State 4 sets the state bit and returns 2, the same code state 1 returns
                        // although a different mask changes.
                        if (poid == 4) {
                            this._currentState |= 1;
                            return 2;
                        }
                    }
                }
            }
            else if (colName.compareTo(SyPermission.INSERT_COL_NAME) == 0) {
                // Insert repeats the select rules on bit 0x2 with the insert revoke flags; state 3
                // with the comparison state at 1 turns _currentState 0x1 into 0x3 and returns 7.
                int poid = getInsertPermissionState();
                if (this.groupobj.getInsertPermissionState() == 1) {
                    if (poid == 3) {
                        this._currentState |= 2;
                        this._currentGrantState |= 2;
                        return 7;
                    }
                    if (poid == 2) {
                        this._currentState ^= 2;
                        this._currentGrantState ^= 2;
                        this._revokeStateInsert = true;
                        return 10;
                    }
                    if (poid == 5) {
                        // 0x2 equals the 2 used in the masks, so this test isolates the insert bit
                        // alone.
                        if ((this._origGrantState & 2) == 0x2) {
                            this._currentGrantState |= 2;
                            return 9;
                        }
                        if (this._origRevokeStateInsert) {
                            this._currentState |= 2;
                            return 6;
                        }
                        this._revokeStateInsert = false;
                        return 8;
                    }
                    if (poid == 1) {
                        this._currentGrantState |= 2;
                        return 7;
                    }
                    if (poid == 4) {
                        this._currentState |= 2;
                        return 7;
                    }
                }
                else {
                    if (poid == 3) {
                        this._currentState |= 2;
                        return 1;
                    }
                    if (poid == 1) {
                        this._currentGrantState |= 2;
                        return 2;
                    }
                    if (poid == 2) {
                        // The original insert bit decides between an explicit revoke with code 5
                        // and a cleared flag with code 3, as for select.
                        if ((this._origState & 2) == 0x2) {
                            this._currentState ^= 2;
                            this._currentGrantState ^= 2;
                            this._revokeStateInsert = true;
                            return 5;
                        }
                        this._currentState ^= 2;
                        this._currentGrantState ^= 2;
                        this._revokeStateInsert = false;
                        return 3;
                    }
                    else {
                        if (poid == 5) {
                            if ((this._origGrantState & 2) == 0x2) {
                                this._currentGrantState |= 2;
                                return 4;
                            }
                            if ((this._origState & 2) == 0x2) {
                                this._currentState |= 2;
                                return 1;
                            }
                            this._revokeStateInsert = false;
                            return 3;
                        }
                        if (poid == 4) {
                            this._currentState |= 2;
                            return 2;
                        }
                    }
                }
            }
            else if (colName.compareTo(SyPermission.DELETE_COL_NAME) == 0) {
                // Delete applies the same rules on bit 0x4; in the state 2 case toggling turns
                // _currentState 0x7 into 0x3.
                int poid = getDeletePermissionState();
                if (this.groupobj.getDeletePermissionState() == 1) {
                    if (poid == 3) {
                        this._currentState |= 4;
                        this._currentGrantState |= 4;
                        return 7;
                    }
                    if (poid == 2) {
                        this._currentState ^= 4;
                        this._currentGrantState ^= 4;
                        this._revokeStateDelete = true;
                        return 10;
                    }
                    if (poid == 5) {
                        if ((this._origGrantState & 4) == 4) {
                            this._currentGrantState |= 4;
                            return 9;
                        }
                        if (this._origRevokeStateDelete) {
                            this._currentState |= 4;
                            return 6;
                        }
                        this._revokeStateDelete = false;
                        return 8;
                    }
                    if (poid == 1) {
                        this._currentGrantState |= 4;
                        return 7;
                    }
                    if (poid == 4) {
                        this._currentState |= 4;
                        return 7;
                    }
                }
                else {
                    if (poid == 3) {
                        this._currentState |= 4;
                        return 1;
                    }
                    if (poid == 1) {
                        this._currentGrantState |= 4;
                        return 2;
                    }
                    if (poid == 2) {
                        // Only a delete right present in the original mask leads to the revoke
                        // flag being set and code 5.
                        if ((this._origState & 4) == 4) {
                            this._currentState ^= 4;
                            this._currentGrantState ^= 4;
                            this._revokeStateDelete = true;
                            return 5;
                        }
                        this._currentState ^= 4;
                        this._currentGrantState ^= 4;
                        this._revokeStateDelete = false;
                        return 3;
                    }
                    else {
                        if (poid == 5) {
                            if ((this._origGrantState & 4) == 4) {
                                this._currentGrantState |= 4;
                                return 4;
                            }
                            if ((this._origState & 4) == 4) {
                                this._currentState |= 4;
                                return 1;
                            }
                            this._revokeStateDelete = false;
                            return 3;
                        }
                        if (poid == 4) {
                            this._currentState |= 4;
                            return 2;
                        }
                    }
                }
            }
            else if (colName.compareTo(SyPermission.UPDATE_COL_NAME) == 0) {
                // Update uses bit 0x8 with the update revoke flags; under state 1 with the
                // comparison at 1, _currentGrantState 0x1 becomes 0x9 and 7 is returned.
                int poid = getUpdatePermissionState();
                if (this.groupobj.getUpdatePermissionState() == 1) {
                    if (poid == 3) {
                        this._currentState |= 8;
                        this._currentGrantState |= 8;
                        return 7;
                    }
                    if (poid == 2) {
                        this._currentState ^= 8;
                        this._currentGrantState ^= 8;
                        this._revokeStateUpdate = true;
                        return 10;
                    }
                    if (poid == 5) {
                        if ((this._origGrantState & 8) == 8) {
                            this._currentGrantState |= 8;
                            return 9;
                        }
                        if (this._origRevokeStateUpdate) {
                            this._currentState |= 8;
                            return 6;
                        }
                        this._revokeStateUpdate = false;
                        return 8;
                    }
                    if (poid == 1) {
                        this._currentGrantState |= 8;
                        return 7;
                    }
                    if (poid == 4) {
                        this._currentState |= 8;
                        return 7;
                    }
                }
                else {
                    if (poid == 3) {
                        this._currentState |= 8;
                        return 1;
                    }
                    if (poid == 1) {
                        this._currentGrantState |= 8;
                        return 2;
                    }
                    if (poid == 2) {
                        // The original update bit, 0x8, chooses between code 5 with the revoke
                        // flag set and code 3 with it cleared.
                        if ((this._origState & 8) == 8) {
                            this._currentState ^= 8;
                            this._currentGrantState ^= 8;
                            this._revokeStateUpdate = true;
                            return 5;
                        }
                        this._currentState ^= 8;
                        this._currentGrantState ^= 8;
                        this._revokeStateUpdate = false;
                        return 3;
                    }
                    else {
                        if (poid == 5) {
                            if ((this._origGrantState & 8) == 8) {
                                this._currentGrantState |= 8;
                                return 4;
                            }
                            if ((this._origState & 8) == 8) {
                                this._currentState |= 8;
                                return 1;
                            }
                            this._revokeStateUpdate = false;
                            return 3;
                        }
                        if (poid == 4) {
                            this._currentState |= 8;
                            return 2;
                        }
                    }
                }
            }
            else if (colName.compareTo(SyPermission.EXECUTE_COL_NAME) == 0) {
                // Execute uses bit 0x10; with state 3 and the comparison state at 1, masks of 0x0
                // both become 0x10 and 7 is returned.
                int poid = getExecutePermissionState();
                if (this.groupobj.getExecutePermissionState() == 1) {
                    if (poid == 3) {
                        this._currentState |= 0x10;
                        this._currentGrantState |= 0x10;
                        return 7;
                    }
                    if (poid == 2) {
                        this._currentState ^= 0x10;
                        this._currentGrantState ^= 0x10;
                        this._revokeStateExecute = true;
                        return 10;
                    }
                    if (poid == 5) {
                        if ((this._origGrantState & 0x10) == 0x10) {
                            this._currentGrantState |= 0x10;
                            return 9;
                        }
                        if (this._origRevokeStateExecute) {
                            this._currentState |= 0x10;
                            return 6;
                        }
                        this._revokeStateExecute = false;
                        return 8;
                    }
                    if (poid == 1) {
                        this._currentGrantState |= 0x10;
                        return 7;
                    }
                    if (poid == 4) {
                        this._currentState |= 0x10;
                        return 7;
                    }
                }
                else {
                    if (poid == 3) {
                        this._currentState |= 0x10;
                        return 1;
                    }
                    if (poid == 1) {
                        this._currentGrantState |= 0x10;
                        return 2;
                    }
                    if (poid == 2) {
                        // An original execute right makes the toggle an explicit revoke with code
                        // 5; otherwise code 3 with the flag cleared.
                        if ((this._origState & 0x10) == 0x10) {
                            this._currentState ^= 0x10;
                            this._currentGrantState ^= 0x10;
                            this._revokeStateExecute = true;
                            return 5;
                        }
                        this._currentState ^= 0x10;
                        this._currentGrantState ^= 0x10;
                        this._revokeStateExecute = false;
                        return 3;
                    }
                    else {
                        if (poid == 5) {
                            if ((this._origGrantState & 0x10) == 0x10) {
                                this._currentGrantState |= 0x10;
                                return 4;
                            }
                            if ((this._origState & 0x10) == 0x10) {
                                this._currentState |= 0x10;
                                return 1;
                            }
                            this._revokeStateExecute = false;
                            return 3;
                        }
                        if (poid == 4) {
                            this._currentState |= 0x10;
                            return 2;
                        }
                    }
                }
            }
            else if (colName.compareTo(SyPermission.REFERENCE_COL_NAME) == 0) {
                // References uses bit 0x20, the highest column bit, together with the reference
                // revoke flags.
                int poid = getReferencePermissionState();
                if (this.groupobj.getReferencePermissionState() == 1) {
                    if (poid == 3) {
                        this._currentState |= 0x20;
                        this._currentGrantState |= 0x20;
                        return 7;
                    }
                    if (poid == 2) {
                        this._currentState ^= 0x20;
                        this._currentGrantState ^= 0x20;
                        this._revokeStateReference = true;
                        return 10;
                    }
                    if (poid == 5) {
                        if ((this._origGrantState & 0x20) == 0x20) {
                            this._currentGrantState |= 0x20;
                            return 9;
                        }
                        if (this._origRevokeStateReference) {
                            this._currentState |= 0x20;
                            return 6;
                        }
                        this._revokeStateReference = false;
                        return 8;
                    }
                    if (poid == 1) {
                        this._currentGrantState |= 0x20;
                        return 7;
                    }
                    if (poid == 4) {
                        this._currentState |= 0x20;
                        return 7;
                    }
                }
                else {
                    if (poid == 3) {
                        this._currentState |= 0x20;
                        return 1;
                    }
                    if (poid == 1) {
                        this._currentGrantState |= 0x20;
                        return 2;
                    }
                    if (poid == 2) {
                        // With the original reference bit present, the toggle sets the revoke flag
                        // and returns 5; otherwise the flag is cleared and 3 returned.
                        if ((this._origState & 0x20) == 0x20) {
                            this._currentState ^= 0x20;
                            this._currentGrantState ^= 0x20;
                            this._revokeStateReference = true;
                            return 5;
                        }
                        this._currentState ^= 0x20;
                        this._currentGrantState ^= 0x20;
                        this._revokeStateReference = false;
                        return 3;
                    }
                    else {
                        if (poid == 5) {
                            if ((this._origGrantState & 0x20) == 0x20) {
                                this._currentGrantState |= 0x20;
                                return 4;
                            }
                            if ((this._origState & 0x20) == 0x20) {
                                this._currentState |= 0x20;
                                return 1;
                            }
                            this._revokeStateReference = false;
                            return 3;
                        }
                        if (poid == 4) {
                            this._currentState |= 0x20;
                            return 2;
                        }
                    }
                }
            }
        }
        else if (colName.compareTo(SyPermission.SELECT_COL_NAME) == 0) {
            // For a non-grantable permission only the state mask and revoke flag change; the grant
            // mask is left alone, so applySQL's grant comparison for this column is unaffected by
            // this method.
            int poid = getSelectPermissionState();
            if (0 == 1) {
                if (poid == 3) {
                    this._revokeStateSelect = true;
                    return 10;
                }
                if (poid == 5) {
                    if ((this._origState & 0x1) != 0x1 && !this._origRevokeStateSelect) {
                        this._revokeStateSelect = false;
                        return 8;
                    }
                    this._currentState |= 1;
                    return 6;
                }
                else if (poid == 1) {
                    this._currentState ^= 1;
                    this._revokeStateSelect = true;
                    return 10;
                }
            }
            else {
                // State 3 sets the select bit and returns 1.
                if (poid == 3) {
                    this._currentState |= 1;
                    return 1;
                }
                // State 1 toggles the select bit; an original select right sets the revoke flag
                // and returns 5, otherwise the flag is cleared and 3 returned.
                if (poid == 1) {
                    if ((this._origState & 0x1) == 0x1) {
                        this._currentState ^= 1;
                        this._revokeStateSelect = true;
                        return 5;
                    }
                    this._currentState ^= 1;
                    this._revokeStateSelect = false;
                    return 3;
                }
                else if (poid == 5) {
                    // State 5 sets the select bit and returns 1; states 2 and 4 match no branch
                    // and reach the final return 0.
                    this._currentState |= 1;
                    return 1;
                }
            }
        }
        else if (colName.compareTo(SyPermission.INSERT_COL_NAME) == 0) {
            // Insert follows the non-grantable select rules on bit 0x2; state 1 with _currentState
            // 0x3 toggles it to 0x1.
            int poid = getInsertPermissionState();
            if (0 == 1) {
                if (poid == 3) {
                    this._revokeStateInsert = true;
                    return 10;
                }
                if (poid == 5) {
                    if ((this._origState & 0x2) != 0x2 && !this._origRevokeStateInsert) {
                        this._revokeStateInsert = false;
                        return 8;
                    }
                    this._currentState |= 2;
                    return 6;
                }
                else if (poid == 1) {
                    this._currentState ^= 2;
                    this._revokeStateInsert = true;
                    return 10;
                }
            }
            else {
                if (poid == 3) {
                    this._currentState |= 2;
                    return 1;
                }
                if (poid == 1) {
                    if ((this._origState & 0x2) == 0x2) {
                        this._currentState ^= 2;
                        this._revokeStateInsert = true;
                        return 5;
                    }
                    this._currentState ^= 2;
                    this._revokeStateInsert = false;
                    return 3;
                }
                else if (poid == 5) {
                    // State 5 sets the insert bit back and returns 1.
                    this._currentState |= 2;
                    return 1;
                }
            }
        }
        else if (colName.compareTo(SyPermission.DELETE_COL_NAME) == 0) {
            // Delete follows the same non-grantable rules on bit 0x4.
            int poid = getDeletePermissionState();
            if (0 == 1) {
                if (poid == 3) {
                    this._revokeStateDelete = true;
                    return 10;
                }
                if (poid == 5) {
                    if ((this._origState & 0x4) != 0x4 && !this._origRevokeStateDelete) {
                        this._revokeStateDelete = false;
                        return 8;
                    }
                    this._currentState |= 4;
                    return 6;
                }
                else {
                    if (poid == 1) {
                        this._currentState ^= 4;
                        this._revokeStateDelete = true;
                        return 10;
                    }
                }
            }
            else if (poid == 3) {
                this._currentState |= 4;
                return 1;
            }
            else if (poid == 1) {
                // An original delete right decides between code 5 with the revoke flag set and
                // code 3 with it cleared.
                if ((this._origState & 0x4) == 0x4) {
                    this._currentState ^= 4;
                    this._revokeStateDelete = true;
                    return 5;
                }
                this._currentState ^= 4;
                this._revokeStateDelete = false;
                return 3;
            }
            else if (poid == 5) {
                this._currentState |= 4;
                return 1;
            }
        }
        else if (colName.compareTo(SyPermission.UPDATE_COL_NAME) == 0) {
            // Update follows the same non-grantable rules on bit 0x8.
            int poid = getUpdatePermissionState();
            if (0 == 1) {
                if (poid == 3) {
                    this._revokeStateUpdate = true;
                    return 10;
                }
                if (poid == 5) {
                    if ((this._origState & 0x8) != 0x8 && !this._origRevokeStateUpdate) {
                        this._revokeStateUpdate = false;
                        return 8;
                    }
                    this._currentState |= 8;
                    return 6;
                }
                else {
                    if (poid == 1) {
                        this._currentState ^= 8;
                        this._revokeStateUpdate = true;
                        return 10;
                    }
                }
            }
            else if (poid == 3) {
                this._currentState |= 8;
                return 1;
            }
            else if (poid == 1) {
                // With _origState 0x9, 0x9 & 0x8 is 0x8, so the revoke flag is set and 5 returned.
                if ((this._origState & 0x8) == 0x8) {
                    this._currentState ^= 8;
                    this._revokeStateUpdate = true;
                    return 5;
                }
                this._currentState ^= 8;
                this._revokeStateUpdate = false;
                return 3;
            }
            else if (poid == 5) {
                this._currentState |= 8;
                return 1;
            }
        }
        else if (colName.compareTo(SyPermission.EXECUTE_COL_NAME) == 0) {
            // Execute follows the same non-grantable rules on bit 0x10.
            int poid = getExecutePermissionState();
            if (0 == 1) {
                if (poid == 3) {
                    this._revokeStateExecute = true;
                    return 10;
                }
                if (poid == 5) {
                    if ((this._origState & 0x10) != 0x10 && !this._origRevokeStateExecute) {
                        this._revokeStateExecute = false;
                        return 8;
                    }
                    this._currentState |= 0x10;
                    return 6;
                }
                else {
                    if (poid == 1) {
                        this._currentState ^= 0x10;
                        this._revokeStateExecute = true;
                        return 10;
                    }
                }
            }
            else if (poid == 3) {
                this._currentState |= 0x10;
                return 1;
            }
            else if (poid == 1) {
                if ((this._origState & 0x10) == 0x10) {
                    this._currentState ^= 0x10;
                    this._revokeStateExecute = true;
                    return 5;
                }
                this._currentState ^= 0x10;
                this._revokeStateExecute = false;
                return 3;
            }
            else if (poid == 5) {
                this._currentState |= 0x10;
                return 1;
            }
        }
        else if (colName.compareTo(SyPermission.REFERENCE_COL_NAME) == 0) {
            // References follows the same non-grantable rules on bit 0x20.
            int poid = getReferencePermissionState();
            if (0 == 1) {
                if (poid == 3) {
                    this._revokeStateReference = true;
                    return 10;
                }
                if (poid == 5) {
                    if ((this._origState & 0x20) != 0x20 && !this._origRevokeStateReference) {
                        this._revokeStateReference = false;
                        return 8;
                    }
                    this._currentState |= 0x20;
                    return 6;
                }
                else {
                    if (poid == 1) {
                        this._currentState ^= 0x20;
                        this._revokeStateReference = true;
                        return 10;
                    }
                }
            }
            else if (poid == 3) {
                this._currentState |= 0x20;
                return 1;
            }
            else if (poid == 1) {
                if ((this._origState & 0x20) == 0x20) {
                    this._currentState ^= 0x20;
                    this._revokeStateReference = true;
                    return 5;
                }
                this._currentState ^= 0x20;
                this._revokeStateReference = false;
                return 3;
            }
            else if (poid == 5) {
                this._currentState |= 0x20;
                return 1;
            }
        }
        // Reached for an unknown column name or a state value no branch handles; no mask or flag
        // changes on this path.
        return 0;
    }

    /**
     * Writes pending changes for each column enabled in choiceofcol, in the fixed order select,
     * insert, delete, update, execute, references. A column is written only when its state bit,
     * grant bit or revoke flag differs from the original, so unchanged columns send nothing. A
     * SQLException from one column is not caught here, so the columns after it are not written.
     */
    @Override
    public void applySQL(final SOItemInterface soii, final String dbName) throws SQLException {
        // For example, choiceofcol 0x11 with only the select state bit moved from 0x0 to 0x1 runs
        // selectSQL and skips execute because its bits and flag match.
        if ((this.choiceofcol & 0x1) == 0x1) {
            if ((this._origState & 0x1) != (this._currentState & 0x1) || (this._origGrantState & 0x1) != (this._currentGrantState & 0x1) || this._origRevokeStateSelect != this._revokeStateSelect) {
                this.selectSQL(soii, dbName);
            }
        }
        // Insert is written only when bit 0x2 is chosen and its state bit, grant bit or revoke
        // flag differs from the original.
        if ((this.choiceofcol & 0x2) == 0x2) {
            if ((this._origState & 0x2) != (this._currentState & 0x2) || (this._origGrantState & 0x2) != (this._currentGrantState & 0x2) || this._origRevokeStateInsert != this._revokeStateInsert) {
                this.insertSQL(soii, dbName);
            }
        }
        // Delete uses the same test on bit 0x4 and its revoke flags.
        if ((this.choiceofcol & 0x4) == 0x4) {
            if ((this._origState & 0x4) != (this._currentState & 0x4) || (this._origGrantState & 0x4) != (this._currentGrantState & 0x4) || this._origRevokeStateDelete != this._revokeStateDelete) {
                this.deleteSQL(soii, dbName);
            }
        }
        // Update uses the same test on bit 0x8 and its revoke flags.
        if ((this.choiceofcol & 0x8) == 0x8) {
            if ((this._origState & 0x8) != (this._currentState & 0x8) || (this._origGrantState & 0x8) != (this._currentGrantState & 0x8) || this._origRevokeStateUpdate != this._revokeStateUpdate) {
                this.updateSQL(soii, dbName);
            }
        }
        // Execute uses the same test on bit 0x10 and its revoke flags.
        if ((this.choiceofcol & 0x10) == 0x10) {
            if ((this._origState & 0x10) != (this._currentState & 0x10) || (this._origGrantState & 0x10) != (this._currentGrantState & 0x10) || this._origRevokeStateExecute != this._revokeStateExecute) {
                this.executeSQL(soii, dbName);
            }
        }
        // References joins the column test and the change test into one condition; it behaves like
        // the other columns.
        if ((this.choiceofcol & 0x20) == 0x20 && ((this._origState & 0x20) != (this._currentState & 0x20) || (this._origGrantState & 0x20) != (this._currentGrantState & 0x20) || this._origRevokeStateReference != this._revokeStateReference)) {
            this.referenceSQL(soii, dbName);
        }
    }

    /**
     * Turns the current select state bit and grant bit into at most one statement, chosen by the
     * four cases below.
     */
    public void selectSQL(final SOItemInterface soii, final String dbName) throws SQLException {
        // The connection is fetched once and kept for all later statements from this object.
        if (this._conn == null) {
            this._conn = soii.getConnection();
        }
        // Only bit 0x1 is read, so other columns' bits have no effect here.
        final boolean selOn = (this._currentState & 0x1) == 0x1;
        final boolean grantOn = (this._currentGrantState & 0x1) == 0x1;
        // Switches to dbName before the statement runs, since the statement names only owner and
        // object, not the database.
        soii.useDB(dbName);
        // Select on without grant option sends a plain grant; the argument array fills {0} with
        // the name, {1} with soii.getName() and {2} with the owner.
        if (selOn && !grantOn) {
            this._conn.executeCommand(SQLs.getString("grant select on {2}.{0} to {1} ", new Object[] { this.getName(), soii.getName(), this._owner }));
        }
        else if (selOn && grantOn) {
            // Both bits on: the same grant text gets " with grant option" appended after its
            // trailing space.
            final String sql = SQLs.getString("grant select on {2}.{0} to {1} ", new Object[] { this.getName(), soii.getName(), this._owner });
            this._conn.executeCommand(sql + " with grant option");
        }
        else if (!selOn && grantOn) {
            // Select off while the grant bit is still on: the revoke text gets " cascade"
            // appended.
            final String sql = SQLs.getString("revoke select on {2}.{0} to {1} ", new Object[] { this.getName(), soii.getName(), this._owner });
            this._conn.executeCommand(sql + " cascade");
        }
        else if (!selOn && !grantOn && this._revokeStateSelect) {
            // Both bits off sends a plain revoke only when the revoke flag is set; with the flag
            // clear nothing is sent even though applySQL called this method.
            this._conn.executeCommand(SQLs.getString("revoke select on {2}.{0} to {1} ", new Object[] { this.getName(), soii.getName(), this._owner }));
        }
    }

    /**
     * Same four cases as selectSQL, applied to the insert bit 0x2.
     */
    public void insertSQL(final SOItemInterface soii, final String dbName) throws SQLException {
        if (this._conn == null) {
            this._conn = soii.getConnection();
        }
        final boolean insOn = (this._currentState & 0x2) == 0x2;
        final boolean grantOn = (this._currentGrantState & 0x2) == 0x2;
        soii.useDB(dbName);
        if (insOn && !grantOn) {
            this._conn.executeCommand(SQLs.getString("grant insert on {2}.{0} to {1} ", new Object[] { this.getName(), soii.getName(), this._owner }));
        }
        else if (insOn && grantOn) {
            final String sql = SQLs.getString("grant insert on {2}.{0} to {1} ", new Object[] { this.getName(), soii.getName(), this._owner });
            this._conn.executeCommand(sql + " with grant option");
        }
        else if (!insOn && grantOn) {
            // Insert off with its grant bit on revokes with " cascade" appended.
            final String sql = SQLs.getString("revoke insert on {2}.{0} to {1} ", new Object[] { this.getName(), soii.getName(), this._owner });
            this._conn.executeCommand(sql + " cascade");
        }
        else if (!insOn && !grantOn && this._revokeStateInsert) {
            this._conn.executeCommand(SQLs.getString("revoke insert on {2}.{0} to {1} ", new Object[] { this.getName(), soii.getName(), this._owner }));
        }
    }

    /**
     * Same four cases as selectSQL, applied to the delete bit 0x4.
     */
    public void deleteSQL(final SOItemInterface soii, final String dbName) throws SQLException {
        if (this._conn == null) {
            this._conn = soii.getConnection();
        }
        final boolean delOn = (this._currentState & 0x4) == 0x4;
        final boolean grantOn = (this._currentGrantState & 0x4) == 0x4;
        soii.useDB(dbName);
        if (delOn && !grantOn) {
            this._conn.executeCommand(SQLs.getString("grant delete on {2}.{0} to {1} ", new Object[] { this.getName(), soii.getName(), this._owner }));
        }
        else if (delOn && grantOn) {
            final String sql = SQLs.getString("grant delete on {2}.{0} to {1} ", new Object[] { this.getName(), soii.getName(), this._owner });
            this._conn.executeCommand(sql + " with grant option");
        }
        else if (!delOn && grantOn) {
            final String sql = SQLs.getString("revoke delete on {2}.{0} to {1} ", new Object[] { this.getName(), soii.getName(), this._owner });
            this._conn.executeCommand(sql + " cascade");
        }
        else if (!delOn && !grantOn && this._revokeStateDelete) {
            // Both delete bits off issues a revoke only when the delete revoke flag is set.
            this._conn.executeCommand(SQLs.getString("revoke delete on {2}.{0} to {1} ", new Object[] { this.getName(), soii.getName(), this._owner }));
        }
    }

    /**
     * Same four cases as selectSQL, applied to the update bit 0x8.
     */
    public void updateSQL(final SOItemInterface soii, final String dbName) throws SQLException {
        if (this._conn == null) {
            this._conn = soii.getConnection();
        }
        final boolean updOn = (this._currentState & 0x8) == 0x8;
        final boolean grantOn = (this._currentGrantState & 0x8) == 0x8;
        soii.useDB(dbName);
        if (updOn && !grantOn) {
            this._conn.executeCommand(SQLs.getString("grant update on {2}.{0} to {1} ", new Object[] { this.getName(), soii.getName(), this._owner }));
        }
        else if (updOn && grantOn) {
            final String sql = SQLs.getString("grant update on {2}.{0} to {1} ", new Object[] { this.getName(), soii.getName(), this._owner });
            // Both update bits on add " with grant option" to the grant text.
            this._conn.executeCommand(sql + " with grant option");
        }
        else if (!updOn && grantOn) {
            final String sql = SQLs.getString("revoke update on {2}.{0} to {1} ", new Object[] { this.getName(), soii.getName(), this._owner });
            this._conn.executeCommand(sql + " cascade");
        }
        else if (!updOn && !grantOn && this._revokeStateUpdate) {
            this._conn.executeCommand(SQLs.getString("revoke update on {2}.{0} to {1} ", new Object[] { this.getName(), soii.getName(), this._owner }));
        }
    }

    /**
     * Same four cases as selectSQL, applied to the execute bit 0x10.
     */
    public void executeSQL(final SOItemInterface soii, final String dbName) throws SQLException {
        if (this._conn == null) {
            this._conn = soii.getConnection();
        }
        final boolean execOn = (this._currentState & 0x10) == 0x10;
        final boolean grantOn = (this._currentGrantState & 0x10) == 0x10;
        soii.useDB(dbName);
        if (execOn && !grantOn) {
            this._conn.executeCommand(SQLs.getString("grant execute on {2}.{0} to {1} ", new Object[] { this.getName(), soii.getName(), this._owner }));
        }
        else if (execOn && grantOn) {
            final String sql = SQLs.getString("grant execute on {2}.{0} to {1} ", new Object[] { this.getName(), soii.getName(), this._owner });
            this._conn.executeCommand(sql + " with grant option");
        }
        else if (!execOn && grantOn) {
            final String sql = SQLs.getString("revoke execute on {2}.{0} to {1} ", new Object[] { this.getName(), soii.getName(), this._owner });
            // Execute off with its grant bit on revokes with " cascade" appended.
            this._conn.executeCommand(sql + " cascade");
        }
        else if (!execOn && !grantOn && this._revokeStateExecute) {
            this._conn.executeCommand(SQLs.getString("revoke execute on {2}.{0} to {1} ", new Object[] { this.getName(), soii.getName(), this._owner }));
        }
    }

    /**
     * Same four cases as selectSQL, applied to bit 0x20 with "references" as the right in the
     * statement text.
     */
    public void referenceSQL(final SOItemInterface soii, final String dbName) throws SQLException {
        if (this._conn == null) {
            this._conn = soii.getConnection();
        }
        final boolean refOn = (this._currentState & 0x20) == 0x20;
        final boolean grantOn = (this._currentGrantState & 0x20) == 0x20;
        soii.useDB(dbName);
        if (refOn && !grantOn) {
            this._conn.executeCommand(SQLs.getString("grant references on {2}.{0} to {1} ", new Object[] { this.getName(), soii.getName(), this._owner }));
        }
        else if (refOn && grantOn) {
            final String sql = SQLs.getString("grant references on {2}.{0} to {1} ", new Object[] { this.getName(), soii.getName(), this._owner });
            this._conn.executeCommand(sql + " with grant option");
        }
        else if (!refOn && grantOn) {
            final String sql = SQLs.getString("revoke references on {2}.{0} to {1} ", new Object[] { this.getName(), soii.getName(), this._owner });
            this._conn.executeCommand(sql + " cascade");
        }
        else if (!refOn && !grantOn && this._revokeStateReference) {
            // Both reference bits off issues a plain revoke only when the reference revoke flag is
            // set.
            this._conn.executeCommand(SQLs.getString("revoke references on {2}.{0} to {1} ", new Object[] { this.getName(), soii.getName(), this._owner }));
        }
    }
}
