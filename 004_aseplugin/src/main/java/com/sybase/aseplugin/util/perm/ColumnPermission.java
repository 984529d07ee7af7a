/*
 * Tracks one grantee's select, update, references and decrypt permissions on a single table column
 * as bit flags, and turns edits of them into grant and revoke statements. Each permission owns one
 * bit (1, 8, 32, 128) in the inherited current and original state masks and grant-option masks,
 * and also has a current and an original revoke flag. getNextState moves one permission to its
 * next state when its column is toggled. It consults a group-level ColumnPermission supplied
 * through setGroupPermissionObject and returns a code for the new state, with 0 meaning nothing
 * changed. applySQL then compares current values against original ones and, for each permission
 * enabled in _choiceOfCol, runs the matching per-permission SQL method. setIdentity must be called
 * before applySQL so the statements name the right owner, table and column.
 */
package com.sybase.aseplugin.util.perm;

import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;

/**
 * Implements permissions on columns.
 */
public class ColumnPermission extends SyPermission {

    /** Bit mask of the column permissions that apply: 1 = select, 8 = update, 32 = references, 128 = decrypt. */
    private int _choiceOfCol = 0xa9;

    /**
     * Column name; fills the {2} placeholder of every statement and is what getName returns.
     */
    private String _name;

    /**
     * Table name; fills the {1} placeholder of every statement.
     */
    private String _tableName;

    /**
     * Table owner; fills the {0} placeholder of every statement.
     */
    private String _tableOwner;


    /**
     * Group-level permission object whose state for the same permission picks the branch in
     * getNextState when the permission is grantable. It must be set before that path runs, because
     * it is read there directly.
     */
    private ColumnPermission groupobj;

    /**
     * Connection taken from the first SQL method call's SOItemInterface and kept. All four SQL
     * methods share it, so later calls reuse it even when they are passed a different item.
     */
    private ASConnection _conn;


    /**
     * The three arguments go unchanged to SyPermission, from which this class inherits the state
     * masks, grant masks and revoke flags it reads and updates.
     */
    public ColumnPermission(int state, boolean isgrantadmin, int grantstate) {
        super(state, isgrantadmin, grantstate);
    }

    /**
     * Supplies the owner, table and column used by every statement template in the SQL methods;
     * call it before applySQL.
     */
    public void setIdentity(String name, String tabname, String tabowner) {
        _name = name;
        _tableName = tabname;
        _tableOwner = tabowner;
    }

    public void setGroupPermissionObject(ColumnPermission columnPermissionObj) {
        groupobj = columnPermissionObj;
    }

    @Override
    public String getName() {
        return _name;
    }

    /**
     * returns the appropriate set of check box constants based on whether encrypted key exists.
     */
    public int getChoiceOfcol(SOItemInterface soiiobj) {
        // Recomputes and stores the mask on every call, so a later applySQL considers decrypt (bit
        // 128) only when the connection reports encrypted keys enabled. The value 0x29 is 0xa9
        // without 128: select 1 + update 8 + references 32 = 41.
        if(soiiobj.getConnection().isEncryptedKeyEnabled())
            _choiceOfCol = 0xa9;
        else
            _choiceOfCol = 0x29;

        return _choiceOfCol;
    }

    /**
        * @param colname name of the permission column
        * @return newcurrstate   
        */
    @Override
    public int getNextState(String colname) {
        // Grantable permissions can change both the state bit and the grant-option bit. The
        // non-grantable branch further down changes only bits in _currentState.
        if (_isGrantable) {
            // Each permission column repeats the same transition table with its own bit: select 1,
            // update 8, references 32, decrypt 128. A name matching none of the four falls through
            // to return 0.
            if (colname.compareTo(SELECT_COL_NAME) == 0) {
                // The permission's own state comes from the inherited getter, while the group
                // object's state for the same permission selects which of the two tables below
                // applies.
                int selectstate = getSelectPermissionState();
                // A group state of 1 takes this branch, which returns only codes 6 to 10. Any
                // other group state takes the else branch, which returns only codes 1 to 5.
                if (groupobj.getSelectPermissionState() == 1) {
                    // global permission is grant
                    if (selectstate == 3) {
                        // Sets both the state bit and the grant-option bit and returns 7. For
                        // example, _currentState 0 and _currentGrantState 0 both become 1.
                        _currentState = _currentState | 1;
                        _currentGrantState = _currentGrantState | 1;
                        return 7;
                    }
                    else if (selectstate == 2) {
                        // XOR flips bit 1 in both masks instead of forcing it to a value. Setting
                        // the revoke flag lets applySQL see a change through the flag even if the
                        // bits come back equal to the originals.
                        _currentState = _currentState ^ 1;
                        _currentGrantState = _currentGrantState ^ 1;
                        _revokeStateSelect = true;
                        return 10;
                    }
                    else if (selectstate == 5) {
                        // State 5 is resolved from the original values. An originally held grant
                        // option is restored and returns 9; otherwise an original revoke flag
                        // restores the state bit and returns 6; otherwise the revoke flag is
                        // cleared and 8 is returned.
                        if ((_origGrantState & 1) == 1) {
                            _currentGrantState = _currentGrantState | 1;
                            return 9;
                        }
                        else if (_origRevokeStateSelect == true) {
                            _currentState = _currentState | 1;
                            return 6;
                        }
                        else {
                                    _revokeStateSelect = false;
                            return 8;
                        }
                    }
                    else if (selectstate == 1) {
                        // State 1 adds only the grant-option bit and state 4 adds only the state
                        // bit; both return 7, the same code as state 3 above.
                        _currentGrantState = _currentGrantState | 1;
                        return 7;
                    }
                    else if (selectstate == 4) {
                        _currentState = _currentState | 1;
                        return 7;
                    }
                }
                else {
                    // global permission is revoke or none
                    if (selectstate == 3) {
                        // With no group grant, state 3 adds only the state bit and returns 1. For
                        // example, _currentState 8 (update held) becomes 9.
                        _currentState = _currentState | 1;
                        return 1;
                    }
                    else if (selectstate == 1) {
                        // Adds only the grant-option bit and returns 2.
                        _currentGrantState = _currentGrantState | 1;
                        return 2;
                    }
                    else if (selectstate == 2) {
                        // Both masks are flipped either way, and the original state bit decides
                        // the rest. If the original held select, the revoke flag is set and 5 is
                        // returned; if not, the flag is cleared and 3 is returned. With the flag
                        // cleared and both bits clear, selectSQL issues no plain revoke.
                        if ((_origState & 1) == 1) {
                            _currentState = _currentState ^ 1;
                            _currentGrantState = _currentGrantState ^ 1;
                            _revokeStateSelect = true;
                            return 5;
                        }
                        else {
                            _currentState = _currentState ^ 1;
                            _currentGrantState = _currentGrantState ^ 1;
                            _revokeStateSelect = false;
                            return 3;
                        }
                    }
                    else if (selectstate == 5) {
                        // State 5 here: an original grant option restores the grant bit and
                        // returns 4; otherwise an original state bit restores the state bit and
                        // returns 1; otherwise the revoke flag is cleared and 3 is returned.
                        if ((_origGrantState & 1) == 1) {
                            _currentGrantState = _currentGrantState | 1;
                            return 4;
                        }
                        else if ((_origState & 1) == 1) {
                            _currentState = _currentState | 1;
                            return 1;
                        }
                        else {
                            _revokeStateSelect = false;
                            return 3;
                        }
                    }
                    else if (selectstate == 4) {
                        // State 4 adds the state bit and returns 2, the same code that state 1
                        // returns after adding the grant bit.
                        _currentState = _currentState | 1;
                        return 2;
                    }
                }
            }
            else if (colname.compareTo(UPDATE_COL_NAME) == 0) {
                int updatestate = getUpdatePermissionState();
                // Group state 1 again selects the table that returns codes 6 to 10.
                if (groupobj.getUpdatePermissionState() == 1) {
                    // global permission is grant
                    if (updatestate == 3) {
                        _currentState = _currentState | 8;
                        _currentGrantState = _currentGrantState | 8;
                        return 7;
                    }
                    else if (updatestate == 2) {
                        _currentState = _currentState ^ 8;
                        _currentGrantState = _currentGrantState ^ 8;
                        _revokeStateUpdate = true;
                        return 10;
                    }
                    else if (updatestate == 5) {
                        if ((_origGrantState & 8) == 8) {
                            _currentGrantState = _currentGrantState | 8;
                            return 9;
                        }
                        else if (_origRevokeStateUpdate == true) {
                            _currentState = _currentState | 8;
                            return 6;
                        }
                        else {
                            _revokeStateUpdate = false;
                            return 8;
                        }
                    }
                    else if (updatestate == 1) {
                        _currentGrantState = _currentGrantState | 8;
                        return 7;
                    }
                    else if (updatestate == 4) {
                        _currentState = _currentState | 8;
                        return 7;
                    }
                }
                else {
                    // global permission is revoke or none
                    if (updatestate == 3) {
                        _currentState = _currentState | 8;
                        return 1;
                    }
                    else if (updatestate == 1) {
                        _currentGrantState = _currentGrantState | 8;
                        return 2;
                    }
                    else if (updatestate == 2) {
                        // For example, with _origState 9 (select and update held), 9 & 8 == 8, so
                        // this branch sets the update revoke flag and returns 5.
                        if ((_origState & 8) == 8) {
                            _currentState = _currentState ^ 8;
                            _currentGrantState = _currentGrantState ^ 8;
                            _revokeStateUpdate = true;
                            return 5;
                        }
                        else {
                            _currentState = _currentState ^ 8;
                            _currentGrantState = _currentGrantState ^ 8;
                            _revokeStateUpdate = false;
                            return 3;
                        }
                    }
                    else if (updatestate == 5) {
                          if ((_origGrantState & 8) == 8) {
                            _currentGrantState = _currentGrantState | 8;
                            return 4;
                        }
                        else if ((_origState & 8) == 8) {
                            _currentState = _currentState | 8;
                            return 1;
                        }
                        else {
                            _revokeStateUpdate = false;
                            return 3;
                        }
                    }
                    else if (updatestate == 4) {
                        _currentState = _currentState | 8;
                        return 2;
                    }
                }
            }
            else if (colname.compareTo(REFERENCE_COL_NAME) == 0) {
                int referencestate = getReferencePermissionState();
                // Group state 1 again selects the table that returns codes 6 to 10.
                if (groupobj.getReferencePermissionState() == 1) {
                    // global permission is grant
                    if (referencestate == 3) {
                        _currentState = _currentState | 32;
                        _currentGrantState = _currentGrantState | 32;
                        return 7;
                    }
                    else if (referencestate == 2) {
                        _currentState = _currentState ^ 32;
                        _currentGrantState = _currentGrantState ^ 32;
                        _revokeStateReference = true;
                        return 10;
                    }
                    else if (referencestate == 5) {
                        if ((_origGrantState & 32) == 32) {
                            _currentGrantState = _currentGrantState | 32;
                            return 9;
                        }
                        else if (_origRevokeStateReference == true) {
                            _currentState = _currentState | 32;
                            return 6;
                        }
                        else {
                            _revokeStateReference = false;
                            return 8;
                        }
                    }
                    else if (referencestate == 1) {
                        _currentGrantState = _currentGrantState | 32;
                        return 7;
                    }
                    else if (referencestate == 4) {
                        _currentState = _currentState | 32;
                        return 7;
                    }
                }
                else {
                    // global permission is revoke or none
                    if (referencestate == 3) {
                        _currentState = _currentState | 32;
                        return 1;
                    }
                    else if (referencestate == 1) {
                        _currentGrantState = _currentGrantState | 32;
                        return 2;
                    }
                    else if (referencestate == 2) {
                        if ((_origState & 32) == 32) {
                            _currentState = _currentState ^ 32;
                            _currentGrantState = _currentGrantState ^ 32;
                            _revokeStateReference = true;
                            return 5;
                        }
                        else {
                            _currentState = _currentState ^ 32;
                            _currentGrantState = _currentGrantState ^ 32;
                            _revokeStateReference = false;
                            return 3;
                        }
                    }
                    else if (referencestate == 5) {
                        if ((_origGrantState & 32) == 32) {
                            _currentGrantState = _currentGrantState | 32;
                            return 4;
                        }
                        else if ((_origState & 32) == 32) {
                            _currentState = _currentState | 32;
                            return 1;
                        }
                        else {
                            _revokeStateReference = false;
                            return 3;
                        }
                    }
                    else if (referencestate == 4) {
                        _currentState = _currentState | 32;
                        return 2;
                    }
                }
            }
            else if (colname.compareTo(DECRYPT_COL_NAME) == 0) {
                int decryptstate = getDecryptPermissionState();
                // Group state 1 again selects the table that returns codes 6 to 10.
                if (groupobj.getDecryptPermissionState() == 1) {
                    // global permission is grant
                    if (decryptstate == 3) {
                        _currentState = _currentState | 128;
                        _currentGrantState = _currentGrantState | 128;
                        return 7;
                    }
                    else if (decryptstate == 2) {
                        _currentState = _currentState ^ 128;
                        _currentGrantState = _currentGrantState ^ 128;
                        _revokeStateDecrypt = true;
                        return 10;
                    }
                    else if (decryptstate == 5) {
                        if ((_origGrantState & 128) == 128) {
                            _currentGrantState = _currentGrantState | 128;
                            return 9;
                        }
                        else if (_origRevokeStateDecrypt == true) {
                            _currentState = _currentState | 128;
                            return 6;
                        }
                        else {
                            _revokeStateDecrypt = false;
                            return 8;
                        }
                    }
                    else if (decryptstate == 1) {
                        _currentGrantState = _currentGrantState | 128;
                        return 7;
                    }
                    else if (decryptstate == 4) {
                        _currentState = _currentState | 128;
                        return 7;
                    }
                }
                else {
                    // global permission is revoke or none
                    if (decryptstate == 3) {
                        _currentState = _currentState | 128;
                        return 1;
                    }
                    else if (decryptstate == 1) {
                        _currentGrantState = _currentGrantState | 128;
                        return 2;
                    }
                    else if (decryptstate == 2) {
                        if ((_origState & 128) == 128) {
                            _currentState = _currentState ^ 128;
                            _currentGrantState = _currentGrantState ^ 128;
                            _revokeStateDecrypt = true;
                            return 5;
                        }
                        else {
                            _currentState = _currentState ^ 128;
                            _currentGrantState = _currentGrantState ^ 128;
                            _revokeStateDecrypt = false;
                            return 3;
                        }
                    }
                    else if (decryptstate == 5) {
                        if ((_origGrantState & 128) == 128) {
                            _currentGrantState = _currentGrantState | 128;
                            return 4;
                        }
                        else if ((_origState & 128) == 128) {
                            _currentState = _currentState | 128;
                            return 1;
                        }
                        else {
                            _revokeStateDecrypt = false;
                            return 3;
                        }
                    }
                    else if (decryptstate == 4) {
                        _currentState = _currentState | 128;
                        return 2;
                    }
                }
            }
        }
        else { // not grantable
            // Without grant rights, transitions change only _currentState; _currentGrantState
            // keeps its value, so the SQL methods' grant-option cases depend on whatever it
            // already holds.
            if (colname.compareTo(SELECT_COL_NAME) == 0) {
                int selectstate = getSelectPermissionState();
                if (0 == 1) {
                    if (selectstate == 3) {
                        _revokeStateSelect = true;
                        return 10;
                    }
                    else if (selectstate == 5) {
                        if (((_origState & 1) == 1) || (_origRevokeStateSelect == true)) {
                            _currentState = _currentState | 1;
                            return 6;
                        }
                        else {
                            _revokeStateSelect = false;
                            return 8;
                        }
                    }
                    else if (selectstate == 1) {
                        _currentState = _currentState ^ 1;
                        _revokeStateSelect = true;
                        return 10;
                    }
                }
                else {
                    // State 3 adds bit 1 and returns 1. State 1 flips the bit and sets the revoke
                    // flag only if the original held select, returning 5 if it did and 3 if it did
                    // not. State 5 adds the bit back and returns 1.
                    if (selectstate == 3) {
                        _currentState = _currentState | 1;
                        return 1;
                    }
                    else if (selectstate == 1) {
                        if ((_origState & 1) == 1) {
                            _currentState = _currentState ^ 1;
                            _revokeStateSelect = true;
                            return 5;
                        }
                        else {
                            _currentState = _currentState ^ 1;
                            _revokeStateSelect = false;
                            return 3;
                        }
                    }
                    else if (selectstate == 5) {
                        _currentState = _currentState | 1;
                        return 1;
                    }
                }
            }
            else if (colname.compareTo(UPDATE_COL_NAME) == 0) {
                int updatestate = getUpdatePermissionState();
                if (0 == 1) {
                    if (updatestate == 3) {
                        _revokeStateUpdate = true;
                        return 10;
                    }
                    else if (updatestate == 5) {
                        if (((_origState & 8) == 8) || (_origRevokeStateUpdate == true)) {
                            _currentState = _currentState | 8;
                            return 6;
                        }
                        else {
                            _revokeStateUpdate = false;
                            return 8;
                        }
                    }
                    else if (updatestate == 1) {
                        _currentState = _currentState ^ 8;
                        _revokeStateUpdate = true;
                        return 10;
                    }
                }
                else {
                    // Same as the select case with bit 8. For example, _currentState 9 with state
                    // 1 becomes 9 ^ 8 = 1.
                    if (updatestate == 3) {
                        _currentState = _currentState | 8;
                        return 1;
                    }
                    else if (updatestate == 1) {
                        if ((_origState & 8) == 8) {
                            _currentState = _currentState ^ 8;
                            _revokeStateUpdate = true;
                            return 5;
                        }
                        else {
                            _currentState = _currentState ^ 8;
                            _revokeStateUpdate = false;
                            return 3;
                        }
                    }
                    else if (updatestate == 5) {
                        _currentState = _currentState | 8;
                        return 1;
                    }
                }
            }
            else if (colname.compareTo(REFERENCE_COL_NAME) == 0) {
                int referencestate = getReferencePermissionState();
                if (0 == 1) {
                    if (referencestate == 3) {
                        _revokeStateReference = true;
                        return 10;
                    }
                    else if (referencestate == 5) {
                        if (((_origState & 32) == 32) || (_origRevokeStateReference == true)) {
                            _currentState = _currentState | 32;
                            return 6;
                        }
                        else {
                            _revokeStateReference = false;
                            return 8;
                        }
                    }
                    else if (referencestate == 1) {
                        _currentState = _currentState ^ 32;
                        _revokeStateReference = true;
                        return 10;
                    }
                }
                else {
                    // Same as the select case with bit 32 and the references revoke flag.
                    if (referencestate == 3) {
                        _currentState = _currentState | 32;
                        return 1;
                    }
                    else if (referencestate == 1) {
                        if ((_origState & 32) == 32) {
                            _currentState = _currentState ^ 32;
                            _revokeStateReference = true;
                            return 5;
                        }
                        else {
                            _currentState = _currentState ^ 32;
                            _revokeStateReference = false;
                            return 3;
                        }
                    }
                    else if (referencestate == 5) {
                        _currentState = _currentState | 32;
                        return 1;
                    }
                }
            }
            else if (colname.compareTo(DECRYPT_COL_NAME) == 0) {
                int decryptstate = getDecryptPermissionState();
                if (0 == 1) {
                    if (decryptstate == 3) {
                        _revokeStateDecrypt = true;
                        return 10;
                    }
                    else if (decryptstate == 5) {
                        if (((_origState & 128) == 128) || (_origRevokeStateDecrypt == true)) {
                            _currentState = _currentState | 128;
                            return 6;
                        }
                        else {
                            _revokeStateDecrypt = false;
                            return 8;
                        }
                    }
                    else if (decryptstate == 1) {
                        _currentState = _currentState ^ 128;
                        _revokeStateDecrypt = true;
                        return 10;
                    }
                }
                else {
                    // Same as the select case with bit 128 and the decrypt revoke flag.
                    if (decryptstate == 3) {
                        _currentState = _currentState | 128;
                        return 1;
                    }
                    else if (decryptstate == 1) {
                        if ((_origState & 128) == 128) {
                            _currentState = _currentState ^ 128;
                            _revokeStateDecrypt = true;
                            return 5;
                        }
                        else {
                            _currentState = _currentState ^ 128;
                            _revokeStateDecrypt = false;
                            return 3;
                        }
                    }
                    else if (decryptstate == 5) {
                        _currentState = _currentState | 128;
                        return 1;
                    }
                }
            }
        }
        // Reached for an unknown column name or for a state value that no branch handles; this
        // path changes no field.
        return 0; // Nothing changes
    }

    /**
     * grant/revoke/revoke grant sql for column.
     */
    @Override
    public void applySQL(SOItemInterface objName, String dbName) throws SQLException {
        // A permission is applied only if its bit is in _choiceOfCol and at least one thing
        // differs from the original: the state bit, the grant-option bit or the revoke flag. For
        // example, _origState 0 and _currentState 1 give 0 != 1, so selectSQL runs.
        if ((_choiceOfCol & 1) == 1) {
            if (((_origState & 1) != (_currentState & 1)) || ((_origGrantState & 1) != (_currentGrantState & 1))
                    || (_origRevokeStateSelect != _revokeStateSelect)) {
                selectSQL(objName, dbName);

            }
        }
        // Permissions are applied in the fixed order select, update, references, decrypt. A
        // SQLException from one propagates and stops the rest.
        if ((_choiceOfCol & 8) == 8) {
            if (((_origState & 8) != (_currentState & 8)) || ((_origGrantState & 8) != (_currentGrantState & 8))
                    || (_origRevokeStateUpdate != _revokeStateUpdate)) {
                updateSQL(objName, dbName);
            }
        }
        // References uses bit 32 in the masks and its own pair of revoke flags.
        if ((_choiceOfCol & 32) == 32) {
            if (((_origState & 32) != (_currentState & 32)) || ((_origGrantState & 32) != (_currentGrantState & 32))
                    || (_origRevokeStateReference != _revokeStateReference)) {
                referenceSQL(objName, dbName);
            }
        }
        // Decrypt is skipped when getChoiceOfcol last set the mask to 0x29; the field starts as
        // 0xa9, so before any such call it is included.
        if ((_choiceOfCol & 128) == 128) {
            if (((_origState & 128) != (_currentState & 128)) || ((_origGrantState & 128) != (_currentGrantState & 128))
                    || (_origRevokeStateDecrypt != _revokeStateDecrypt)) {
                decryptSQL(objName, dbName);
            }
        }
    }


    /**
     * grant/revoke/revoke grant sql for select on the column.
     */
    public void selectSQL(SOItemInterface objName, String dbName) throws SQLException {
        // Only the first call on this object fetches the connection; selectSQL, updateSQL,
        // referenceSQL and decryptSQL all reuse the cached one.
        if (_conn == null)
            _conn = objName.getConnection();
        // Bit 1 of the current state mask gives cson and bit 1 of the grant mask gives csog. Their
        // four combinations pick the statement below.
        int coson = _currentState & 1;
        boolean cson = (coson == 1) ? true : false;
        int cosog = _currentGrantState & 1;
        boolean csog = (cosog == 1) ? true : false;
        // useDB is called with dbName before any statement is built or run; the statements
        // themselves name only owner, table and column.
        objName.useDB(dbName);

        // Placeholders are filled in order: {0} owner, {1} table, {2} column and {3} the name from
        // objName.getName(). When the state bit is on and the grant bit is off, a plain grant is
        // issued.
        if (cson && !csog) {
            _conn.executeCommand(SQLs.getString("grant select on {0}.{1}({2}) to {3} ",
                _tableOwner, _tableName, _name, objName.getName()));
        }
        else if (cson && csog) {
            // Both bits on: the same grant with " with grant option" appended after the template
            // text.
            String sql = SQLs.getString("grant select on {0}.{1}({2}) to {3} ",
                _tableOwner, _tableName, _name, objName.getName())
                +" with grant option";
            _conn.executeCommand(sql);
        }
        else if (!cson && csog) {
            // Grant bit set while the state bit is off: a revoke with " cascade" appended. For
            // example, _currentState 0 and _currentGrantState 1 land here.
            String sql = SQLs.getString("revoke select on {0}.{1}({2}) to {3} ",
                _tableOwner, _tableName, _name, objName.getName())
                +" cascade";
            _conn.executeCommand(sql);
        }
        else if (!cson && !csog) {
            // With both bits off, a plain revoke runs only if the revoke flag is set; otherwise
            // applySQL's call issues no statement at all.
            if (_revokeStateSelect == true) {
                _conn.executeCommand(SQLs.getString("revoke select on {0}.{1}({2}) to {3} ",
                    _tableOwner, _tableName, _name, objName.getName()));
            }
        }
    }

    /**
     * grant/revoke/revoke grant sql for update on the column.
     */
    public void updateSQL(SOItemInterface objName, String dbName) throws SQLException {
        // Same caching and four cases as selectSQL, tested on bit 8.
        if (_conn == null)
            _conn = objName.getConnection();
        // coson is 0 or 8, so cson compares it with 8, not with 1.
        int coson = _currentState & 8;
        boolean cson = (coson == 8) ? true : false;
        int cosog = _currentGrantState & 8;
        boolean csog = (cosog == 8) ? true : false;
        objName.useDB(dbName);

        // State on without grant option gives a plain grant update on owner.table(column).
        if (cson && !csog) {
            _conn.executeCommand(SQLs.getString("grant update on {0}.{1}({2}) to {3} ",
                _tableOwner, _tableName, _name, objName.getName()));
        }
        else if (cson && csog) {
            String sql = SQLs.getString("grant update on {0}.{1}({2}) to {3} ",
                _tableOwner, _tableName, _name, objName.getName())
                +" with grant option";
            _conn.executeCommand(sql);
        }
        else if (!cson && csog) {
            // Grant bit set while the state bit is off adds " cascade" to the revoke.
            String sql = SQLs.getString("revoke update on {0}.{1}({2}) to {3} ",
                _tableOwner, _tableName, _name, objName.getName())
                +" cascade";
            _conn.executeCommand(sql);
        }
        else if (!cson && !csog) {
            // Both bits off revoke only when the update revoke flag is set.
            if (_revokeStateUpdate == true) {
                _conn.executeCommand(SQLs.getString("revoke update on {0}.{1}({2}) to {3} ",
                    _tableOwner, _tableName, _name, objName.getName()));
            }
        }
    }

    /**
     * grant/revoke/revoke grant sql for references on the column.
     */
    public void referenceSQL(SOItemInterface objName, String dbName) throws SQLException {
        // Same caching and four cases as selectSQL, tested on bit 32.
        if (_conn == null)
            _conn = objName.getConnection();
        // coson is 0 or 32, so cson compares it with 32.
        int coson = _currentState & 32;
        boolean cson = (coson == 32) ? true : false;
        int cosog = _currentGrantState & 32;
        boolean csog = (cosog == 32) ? true : false;
        objName.useDB(dbName);

        // State on without grant option gives a plain grant references.
        if (cson && !csog) {
            _conn.executeCommand(SQLs.getString("grant references on {0}.{1}({2}) to {3} ",
                _tableOwner, _tableName, _name, objName.getName()));
        }
        else if (cson && csog) {
            String sql = SQLs.getString("grant references on {0}.{1}({2}) to {3} ",
                _tableOwner, _tableName, _name, objName.getName())
                +" with grant option";
            _conn.executeCommand(sql);
        }
        else if (!cson && csog) {
            // Grant bit set while the state bit is off adds " cascade" to the revoke.
            String sql = SQLs.getString("revoke references on {0}.{1}({2}) to {3} ",
                _tableOwner, _tableName, _name, objName.getName())
                +" cascade";
            _conn.executeCommand(sql);
        }
        else if (!cson && !csog) {
            // Both bits off revoke only when the references revoke flag is set.
            if (_revokeStateReference == true) {
                _conn.executeCommand(SQLs.getString("revoke references on {0}.{1}({2}) to {3} ",
                    _tableOwner, _tableName, _name, objName.getName()));
            }
        }
    }

    /**
     * grant/revoke/revoke grant sql for decrypt on the column.
     */
    public void decryptSQL(SOItemInterface objName, String dbName) throws SQLException{
        // Same caching and four cases as selectSQL, tested on bit 128; applySQL reaches it only
        // while _choiceOfCol includes 128.
        if (_conn == null)
            _conn = objName.getConnection();
        // coson is 0 or 128, so cson compares it with 128.
        int coson = _currentState & 128;
        boolean cson = (coson == 128) ? true : false;
        int cosog = _currentGrantState & 128;
        boolean csog = (cosog == 128) ? true : false;
        objName.useDB(dbName);

        // State on without grant option gives a plain grant decrypt.
        if (cson && !csog) {
            _conn.executeCommand(SQLs.getString("grant decrypt on {0}.{1}({2}) to {3} ",
                _tableOwner, _tableName, _name, objName.getName()));
        }
        else if (cson && csog) {
            String sql = SQLs.getString("grant decrypt on {0}.{1}({2}) to {3} ",
                _tableOwner, _tableName, _name, objName.getName())
                +" with grant option";
            _conn.executeCommand(sql);
        }
        else if (!cson && csog) {
            // Grant bit set while the state bit is off adds " cascade" to the revoke.
            String sql = SQLs.getString("revoke decrypt on {0}.{1}({2}) to {3} ",
                _tableOwner, _tableName, _name, objName.getName())
                +" cascade";
            _conn.executeCommand(sql);
        }
        else if (!cson && !csog) {
            // Both bits off revoke only when the decrypt revoke flag is set; otherwise nothing is
            // executed.
            if (_revokeStateDecrypt == true) {
                _conn.executeCommand(SQLs.getString("revoke decrypt on {0}.{1}({2}) to {3} ",
                    _tableOwner, _tableName, _name, objName.getName()));
            }
        }
    }
}
