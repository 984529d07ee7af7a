/*
 * Tracks seven "create" permissions (database, default, procedure, rule, table, view, encryption
 * key) for the principal named by soii.getName(), and turns edits to them into grant or revoke
 * statements. getNextState is the edit step: it reads one column's present state and the matching
 * state of a PublicCommand, then may set or toggle that column's bit in the inherited
 * _currentState and its revoke flag, and returns a display code. applySQL is the commit step: it
 * compares each column selected in _choiceOfCol with its original bit and revoke flag and calls
 * that column's SQL method when either differs. The SQL methods share one cached connection,
 * switch to the target database, and grant when the bit is set or revoke when it is clear and the
 * revoke flag is on. setPublicCommandObject must be called before getNextState, and setChoiceOfCol
 * before applySQL, or no column is written.
 */
package com.sybase.aseplugin.util.perm;

import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;

/**
 * Each column owns one bit of the inherited _currentState and _origState: database 1, default 2,
 * procedure 4, rule 8, table 0x10, view 0x20, create encryption key 0x40. Each also has a current
 * and an original revoke flag inherited from SyCommand, so a column's pending change is the pair
 * of its bit and its flag.
 */
public class GroupCommand extends SyCommand {
    /**
     * Private to this class and separate from the value the constructor hands to super; it stays 0
     * until setChoiceOfCol is called, and applySQL tests it one bit per column.
     */
    private int _choiceOfCol; // bit mask of the columns whose changes are applied
    private String _name;
    /**
     * Supplies the per-column state that chooses which transition table getNextState uses;
     * getNextState dereferences it for every recognised column, so it must be set first.
     */
    private PublicCommand _publicObj;
    /**
     * Filled by the first SQL method that runs and reused by all later ones, even when a different
     * soii is passed to them.
     */
    private ASConnection _conn;

    /**
     * Only forwards both arguments to SyCommand; this class's own _choiceOfCol and _name keep
     * their default values here.
     */
    public GroupCommand(int choiceOfCol, boolean grantable) {
        super(choiceOfCol, grantable);
    }

    @Override
    public String getName() {
        return _name;
    }

    /**
     * Needed before any getNextState call with a recognised column name, since each column branch
     * reads its matching state from this object.
     */
    public void setPublicCommandObject(PublicCommand obj) {
        _publicObj = obj;
    }

    public int getChoiceOfcol() {
        return _choiceOfCol;
    }

    /**
     * Sets the mask applySQL tests; a column whose bit is 0 here is skipped even when its state
     * was edited.
     */
    public void setChoiceOfCol(int choiceOfCol) {
        _choiceOfCol = choiceOfCol;
    }
    /**
     * Changes the CURRENT state of the command object for the given column and
     * returns the next display state of that column (0 if nothing applies).
     */
    @Override
    public int getNextState(String colName) {
        // Holds the column's present state as reported by the inherited getter; only the values 1,
        // 3 and 5 lead to a transition.
        int state;
        // The grantable and non-grantable branches apply the same transitions, so _isGrantable
        // does not change the outcome; any edit to one branch has to be copied to the other to
        // keep them in step.
        if (_isGrantable) {
            // Columns are matched with compareTo, so a null colName throws NullPointerException,
            // and a name matching none of the seven constants falls through to return 0 without
            // touching any state.
            if (colName.compareTo(DATABASE_COL_NAME) == 0) {
                state = getDatabasePermissionState();
                // A Public state of 1 selects the transitions returning 10, 6, 8 or 7; any other
                // Public state selects those returning 1, 5 or 3.
                if (_publicObj.getDatabasePermissionState() == 1) {
                    // Only the revoke flag is raised here and bit 1 is left unchanged; if the bit
                    // is clear, databaseSQL will then issue a revoke, provided the original flag
                    // was false so applySQL sees a change.
                    if (state == 3) {
                        _revokeStateDatabase = true;
                        return 10;
                    } else if (state == 5) {
                        // With state 5, an originally raised revoke flag means the column is
                        // returned to granted: bit 1 is set so applySQL grants, and code 6 is
                        // returned.
                        if (_origRevokeStateDatabase) {
                            _currentState = _currentState | 1;
                            return 6;
                        } else {
                            // Otherwise the revoke flag is lowered, so a clear bit with a lowered
                            // flag produces no statement; code 8 is returned and the bit is left
                            // as it is.
                            _revokeStateDatabase = false;
                            return 8;
                        }
                    } else if (state == 1) {
                        // XOR toggles bit 1, so it clears the bit only when the bit is currently
                        // set; raising the flag makes databaseSQL revoke instead of doing nothing.
                        // Example: _currentState 0x03 becomes 0x02 and code 7 is returned.
                        _currentState = _currentState ^ 1;
                        _revokeStateDatabase = true;
                        return 7;
                    }
                } else { // else Public's allowed() is false
                    // With Public state not 1, states 3 and 5 both end with the bit set and code
                    // 1. Example: _currentState 0x00 becomes 0x01.
                    if (state == 3) {
                        _currentState = _currentState | 1;
                        return 1;
                    } else if (state == 1) {
                        // Whether clearing needs a revoke depends on the original bit: a right
                        // granted at load time must be revoked (flag true, code 5), while one
                        // never granted simply returns to its original (flag false, code 3).
                        // Example: _origState 0x01, _currentState 0x01, state 1 gives
                        // _currentState 0x00, flag true, code 5; a later call reporting 5 sets it
                        // back to 0x01 and returns 1.
                        if ((_origState & 1) == 1) {
                            _currentState = _currentState ^ 1;
                            _revokeStateDatabase = true;
                            return 5;
                        } else {
                            _currentState = _currentState ^ 1;
                            _revokeStateDatabase = false;
                            return 3;
                        }
                    } else if (state == 5) {
                        // The | sets the bit whether or not it was already set, unlike the XOR
                        // used for clearing.
                        _currentState = _currentState | 1;
                        return 1;
                    }
                } //end of else PublicAllowed == false condition
            } else if (colName.compareTo(DEFAULT_COL_NAME) == 0) {
                // Default column, using bit 2 with _revokeStateDefault and
                // _origRevokeStateDefault; the transitions match the database column exactly.
                state = getDefaultPermissionState();
                if (_publicObj.getDefaultPermissionState() == 1) {
                    if (state == 3) {
                        _revokeStateDefault = true;
                        return 10;
                    } else if (state == 5) {
                        if (_origRevokeStateDefault) {
                            _currentState = _currentState | 2;
                            return 6;
                        } else {
                            _revokeStateDefault = false;
                            return 8;
                        }
                    } else if (state == 1) {
                        _currentState = _currentState ^ 2;
                        _revokeStateDefault = true;
                        return 7;
                    }
                } else { // else Public's allowed() is false
                    if (state == 3) {
                        _currentState = _currentState | 2;
                        return 1;
                    } else if (state == 1) {
                        if ((_origState & 2) == 2) {
                            _currentState = _currentState ^ 2;
                            _revokeStateDefault = true;
                            return 5;
                        } else {
                            _currentState = _currentState ^ 2;
                            _revokeStateDefault = false;
                            return 3;
                        }
                    } else if (state == 5) {
                        _currentState = _currentState | 2;
                        return 1;
                    }
                } //end of else PublicAllowed == false condition
            } else if (colName.compareTo(PROCEDURE_COL_NAME) == 0) {
                // Procedure column, using bit 4. Example with Public state 1 and state 1:
                // _currentState 0x07 ^ 4 gives 0x03, the procedure revoke flag is raised and 7 is
                // returned.
                state = getProcedurePermissionState();
                if (_publicObj.getProcedurePermissionState() == 1) {
                    if (state == 3) {
                        _revokeStateProcedure = true;
                        return 10;
                    } else if (state == 5) {
                        if (_origRevokeStateProcedure) {
                            _currentState = _currentState | 4;
                            return 6;
                        } else {
                            _revokeStateProcedure = false;
                            return 8;
                        }
                    } else if (state == 1) {
                        _currentState = _currentState ^ 4;
                        _revokeStateProcedure = true;
                        return 7;
                    }
                } else { // else Public's allowed() is false
                    if (state == 3) {
                        _currentState = _currentState | 4;
                        return 1;
                    } else if (state == 1) {
                        if ((_origState & 4) == 4) {
                            _currentState = _currentState ^ 4;
                            _revokeStateProcedure = true;
                            return 5;
                        } else {
                            _currentState = _currentState ^ 4;
                            _revokeStateProcedure = false;
                            return 3;
                        }
                    } else if (state == 5) {
                        _currentState = _currentState | 4;
                        return 1;
                    }
                } //end of else PublicAllowed == false condition
            } else if (colName.compareTo(RULE_COL_NAME) == 0) {
                // Rule column, using bit 8. Example with Public state not 1 and state 1, where
                // _origState lacks bit 8: _currentState 0x0B ^ 8 gives 0x03, the flag is lowered
                // and 3 is returned.
                state = getRulePermissionState();
                if (_publicObj.getRulePermissionState() == 1) {
                    if (state == 3) {
                        _revokeStateRule = true;
                        return 10;
                    } else if (state == 5) {
                        if (_origRevokeStateRule) {
                            _currentState = _currentState | 8;
                            return 6;
                        } else {
                            _revokeStateRule = false;
                            return 8;
                        }
                    } else if (state == 1) {
                        _currentState = _currentState ^ 8;
                        _revokeStateRule = true;
                        return 7;
                    }
                } else { // else Public's allowed() is false
                    if (state == 3) {
                        _currentState = _currentState | 8;
                        return 1;
                    } else if (state == 1) {
                        if ((_origState & 8) == 8) {
                            _currentState = _currentState ^ 8;
                            _revokeStateRule = true;
                            return 5;
                        } else {
                            _currentState = _currentState ^ 8;
                            _revokeStateRule = false;
                            return 3;
                        }
                    } else if (state == 5) {
                        _currentState = _currentState | 8;
                        return 1;
                    }
                } //end of else PublicAllowed == false condition
            } else if (colName.compareTo(TABLE_COL_NAME) == 0) {
                // Table column, using bit 0x10 with _revokeStateTable and _origRevokeStateTable.
                state = getTablePermissionState();
                if (_publicObj.getTablePermissionState() == 1) {
                    if (state == 3) {
                        _revokeStateTable = true;
                        return 10;
                    } else if (state == 5) {
                        if (_origRevokeStateTable) {
                            _currentState = _currentState | 0x10;
                            return 6;
                        } else {
                            _revokeStateTable = false;
                            return 8;
                        }
                    } else if (state == 1) {
                        _currentState = _currentState ^ 0x10;
                        _revokeStateTable = true;
                        return 7;
                    }
                } else { // else Public's allowed() is false
                    if (state == 3) {
                        _currentState = _currentState | 0x10;
                        return 1;
                    } else if (state == 1) {
                        if ((_origState & 0x10) == 0x10) {
                            _currentState = _currentState ^ 0x10;
                            _revokeStateTable = true;
                            return 5;
                        } else {
                            _currentState = _currentState ^ 0x10;
                            _revokeStateTable = false;
                            return 3;
                        }
                    } else if (state == 5) {
                        _currentState = _currentState | 0x10;
                        return 1;
                    }
                } //end of else PublicAllowed == false condition
            } else if (colName.compareTo(VIEW_COL_NAME) == 0) {
                // View column, using bit 0x20. Example with Public state not 1 and state 5:
                // _currentState 0x10 | 0x20 gives 0x30 and 1 is returned.
                state = getViewPermissionState();
                if (_publicObj.getViewPermissionState() == 1) {
                    if (state == 3) {
                        _revokeStateView = true;
                        return 10;
                    } else if (state == 5) {
                        if (_origRevokeStateView) {
                            _currentState = _currentState | 0x20;
                            return 6;
                        } else {
                            _revokeStateView = false;
                            return 8;
                        }
                    } else if (state == 1) {
                        _currentState = _currentState ^ 0x20;
                        _revokeStateView = true;
                        return 7;
                    }
                } else { // else Public's allowed() is false
                    if (state == 3) {
                        _currentState = _currentState | 0x20;
                        return 1;
                    } else if (state == 1) {
                        if ((_origState & 0x20) == 0x20) {
                            _currentState = _currentState ^ 0x20;
                            _revokeStateView = true;
                            return 5;
                        } else {
                            _currentState = _currentState ^ 0x20;
                            _revokeStateView = false;
                            return 3;
                        }
                    } else if (state == 5) {
                        _currentState = _currentState | 0x20;
                        return 1;
                    }
                } //end of else PublicAllowed == false condition
            } else if (colName.compareTo(CREATE_ENCRYPTION_KEY_COL_NAME) == 0) {
                // Create encryption key column, using bit 0x40, the highest bit used. Example with
                // Public state not 1 and state 3: _currentState 0x10 | 0x40 gives 0x50 and 1 is
                // returned.
                state = getCreateEncryptionKeyPermissionState();
                if (_publicObj.getCreateEncryptionKeyPermissionState() == 1) {
                    if (state == 3) {
                        _revokeStateCreateEncryptionKey = true;
                        return 10;
                    } else if (state == 5) {
                        if (_origRevokeStateCreateEncryptionKey) {
                            _currentState = _currentState | 0x40;
                            return 6;
                        } else {
                            _revokeStateCreateEncryptionKey = false;
                            return 8;
                        }
                    } else if (state == 1) {
                        _currentState = _currentState ^ 0x40;
                        _revokeStateCreateEncryptionKey = true;
                        return 7;
                    }
                } else { // else Public's allowed() is false
                    if (state == 3) {
                        _currentState = _currentState | 0x40;
                        return 1;
                    } else if (state == 1) {
                        if ((_origState & 0x40) == 0x40) {
                            _currentState = _currentState ^ 0x40;
                            _revokeStateCreateEncryptionKey = true;
                            return 5;
                        } else {
                            _currentState = _currentState ^ 0x40;
                            _revokeStateCreateEncryptionKey = false;
                            return 3;
                        }
                    } else if (state == 5) {
                        _currentState = _currentState | 0x40;
                        return 1;
                    }
                } //end of else PublicAllowed == false condition

            } //end of CreateEncryptionKeyColumn;
        } else { // if(_isGrantable==false)
            // From here the non-grantable branch repeats the database transitions shown above with
            // the same bits, flags and return codes.
            if (colName.compareTo(DATABASE_COL_NAME) == 0) {
                state = getDatabasePermissionState();
                if (_publicObj.getDatabasePermissionState() == 1) {
                    if (state == 3) {
                        _revokeStateDatabase = true;
                        return 10;
                    } else if (state == 5) {
                        if (_origRevokeStateDatabase) {
                            _currentState = _currentState | 1;
                            return 6;
                        } else {
                            _revokeStateDatabase = false;
                            return 8;
                        }
                    } else if (state == 1) {
                        _currentState = _currentState ^ 1;
                        _revokeStateDatabase = true;
                        return 7;
                    }
                } else { // else Public's allowed() is false
                    if (state == 3) {
                        _currentState = _currentState | 1;
                        return 1;
                    } else if (state == 1) {
                        if ((_origState & 1) == 1) {
                            _currentState = _currentState ^ 1;
                            _revokeStateDatabase = true;
                            return 5;
                        } else {
                            _currentState = _currentState ^ 1;
                            _revokeStateDatabase = false;
                            return 3;
                        }
                    } else if (state == 5) {
                        _currentState = _currentState | 1;
                        return 1;
                    }
                } //end of else PublicAllowed == false condition
            } else if (colName.compareTo(DEFAULT_COL_NAME) == 0) {
                // Default column in the non-grantable branch, bit 2, with the same codes as the
                // grantable branch.
                state = getDefaultPermissionState();
                if (_publicObj.getDefaultPermissionState() == 1) {
                    if (state == 3) {
                        _revokeStateDefault = true;
                        return 10;
                    } else if (state == 5) {
                        if (_origRevokeStateDefault) {
                            _currentState = _currentState | 2;
                            return 6;
                        } else {
                            _revokeStateDefault = false;
                            return 8;
                        }
                    } else if (state == 1) {
                        _currentState = _currentState ^ 2;
                        _revokeStateDefault = true;
                        return 7;
                    }
                } else { // else Public's allowed() is false
                    if (state == 3) {
                        _currentState = _currentState | 2;
                        return 1;
                    } else if (state == 1) {
                        if ((_origState & 2) == 2) {
                            _currentState = _currentState ^ 2;
                            _revokeStateDefault = true;
                            return 5;
                        } else {
                            _currentState = _currentState ^ 2;
                            _revokeStateDefault = false;
                            return 3;
                        }
                    } else if (state == 5) {
                        _currentState = _currentState | 2;
                        return 1;
                    }
                } //end of else PublicAllowed == false condition
            } else if (colName.compareTo(PROCEDURE_COL_NAME) == 0) {
                // Procedure column in the non-grantable branch, bit 4.
                state = getProcedurePermissionState();
                if (_publicObj.getProcedurePermissionState() == 1) {
                    if (state == 3) {
                        _revokeStateProcedure = true;
                        return 10;
                    } else if (state == 5) {
                        if (_origRevokeStateProcedure) {
                            _currentState = _currentState | 4;
                            return 6;
                        } else {
                            _revokeStateProcedure = false;
                            return 8;
                        }
                    } else if (state == 1) {
                        _currentState = _currentState ^ 4;
                        _revokeStateProcedure = true;
                        return 7;
                    }
                } else { // else Public's allowed() is false
                    if (state == 3) {
                        _currentState = _currentState | 4;
                        return 1;
                    } else if (state == 1) {
                        if ((_origState & 4) == 4) {
                            _currentState = _currentState ^ 4;
                            _revokeStateProcedure = true;
                            return 5;
                        } else {
                            _currentState = _currentState ^ 4;
                            _revokeStateProcedure = false;
                            return 3;
                        }
                    } else if (state == 5) {
                        _currentState = _currentState | 4;
                        return 1;
                    }
                } //end of else PublicAllowed == false condition
            } else if (colName.compareTo(RULE_COL_NAME) == 0) {
                // Rule column in the non-grantable branch, bit 8.
                state = getRulePermissionState();
                if (_publicObj.getRulePermissionState() == 1) {
                    if (state == 3) {
                        _revokeStateRule = true;
                        return 10;
                    } else if (state == 5) {
                        if (_origRevokeStateRule) {
                            _currentState = _currentState | 8;
                            return 6;
                        } else {
                            _revokeStateRule = false;
                            return 8;
                        }
                    } else if (state == 1) {
                        _currentState = _currentState ^ 8;
                        _revokeStateRule = true;
                        return 7;
                    }
                } else { // else Public's allowed() is false
                    if (state == 3) {
                        _currentState = _currentState | 8;
                        return 1;
                    } else if (state == 1) {
                        if ((_origState & 8) == 8) {
                            _currentState = _currentState ^ 8;
                            _revokeStateRule = true;
                            return 5;
                        } else {
                            _currentState = _currentState ^ 8;
                            _revokeStateRule = false;
                            return 3;
                        }
                    } else if (state == 5) {
                        _currentState = _currentState | 8;
                        return 1;
                    }
                } //end of else PublicAllowed == false condition
            } else if (colName.compareTo(TABLE_COL_NAME) == 0) {
                // Table column in the non-grantable branch, bit 0x10.
                state = getTablePermissionState();
                if (_publicObj.getTablePermissionState() == 1) {
                    if (state == 3) {
                        _revokeStateTable = true;
                        return 10;
                    } else if (state == 5) {
                        if (_origRevokeStateTable) {
                            _currentState = _currentState | 0x10;
                            return 6;
                        } else {
                            _revokeStateTable = false;
                            return 8;
                        }
                    } else if (state == 1) {
                        _currentState = _currentState ^ 0x10;
                        _revokeStateTable = true;
                        return 7;
                    }
                } else { // else Public's allowed() is false
                    if (state == 3) {
                        _currentState = _currentState | 0x10;
                        return 1;
                    } else if (state == 1) {
                        if ((_origState & 0x10) == 0x10) {
                            _currentState = _currentState ^ 0x10;
                            _revokeStateTable = true;
                            return 5;
                        } else {
                            _currentState = _currentState ^ 0x10;
                            _revokeStateTable = false;
                            return 3;
                        }
                    } else if (state == 5) {
                        _currentState = _currentState | 0x10;
                        return 1;
                    }
                } //end of else PublicAllowed == false condition
            } else if (colName.compareTo(VIEW_COL_NAME) == 0) {
                // View column in the non-grantable branch, bit 0x20.
                state = getViewPermissionState();
                if (_publicObj.getViewPermissionState() == 1) {
                    if (state == 3) {
                        _revokeStateView = true;
                        return 10;
                    } else if (state == 5) {
                        if (_origRevokeStateView) {
                            _currentState = _currentState | 0x20;
                            return 6;
                        } else {
                            _revokeStateView = false;
                            return 8;
                        }
                    } else if (state == 1) {
                        _currentState = _currentState ^ 0x20;
                        _revokeStateView = true;
                        return 7;
                    }
                } else { // else Public's allowed() is false
                    if (state == 3) {
                        _currentState = _currentState | 0x20;
                        return 1;
                    } else if (state == 1) {
                        if ((_origState & 0x20) == 0x20) {
                            _currentState = _currentState ^ 0x20;
                            _revokeStateView = true;
                            return 5;
                        } else {
                            _currentState = _currentState ^ 0x20;
                            _revokeStateView = false;
                            return 3;
                        }
                    } else if (state == 5) {
                        _currentState = _currentState | 0x20;
                        return 1;
                    }
                } //end of else PublicAllowed == false condition
            } else if (colName.compareTo(CREATE_ENCRYPTION_KEY_COL_NAME) == 0) {
                // Create encryption key column in the non-grantable branch, bit 0x40.
                state = getCreateEncryptionKeyPermissionState();
                if (_publicObj.getCreateEncryptionKeyPermissionState() == 1) {
                    if (state == 3) {
                        _revokeStateCreateEncryptionKey = true;
                        return 10;
                    } else if (state == 5) {
                        if (_origRevokeStateCreateEncryptionKey) {
                            _currentState = _currentState | 0x40;
                            return 6;
                        } else {
                            _revokeStateCreateEncryptionKey = false;
                            return 8;
                        }
                    } else if (state == 1) {
                        _currentState = _currentState ^ 0x40;
                        _revokeStateCreateEncryptionKey = true;
                        return 7;
                    }
                } else { // else Public's allowed() is false
                    if (state == 3) {
                        _currentState = _currentState | 0x40;
                        return 1;
                    } else if (state == 1) {
                        if ((_origState & 0x40) == 0x40) {
                            _currentState = _currentState ^ 0x40;
                            _revokeStateCreateEncryptionKey = true;
                            return 5;
                        } else {
                            _currentState = _currentState ^ 0x40;
                            _revokeStateCreateEncryptionKey = false;
                            return 3;
                        }
                    } else if (state == 5) {
                        _currentState = _currentState | 0x40;
                        return 1;
                    }
                } //end of else PublicAllowed == false condition

            } //end of CreateEncryptionKeyColumn;
        } //end of _isGrantable==false
        // Reached for an unrecognised column name or a column state other than 1, 3 or 5; no bit
        // or flag was changed on this path.
        return 0;

    }

    /**
     * performs sql for the appropriate values in the columns
     */
    @Override
    public void applySQL(SOItemInterface soii, String dbName) throws SQLException {
        // A column is written only when its bit is selected in _choiceOfCol and either its grant
        // bit or its revoke flag differs from the original. Example: _choiceOfCol 0x14, _origState
        // 0x04, _currentState 0x10, flags unchanged: bit 4 went from set to clear and bit 0x10
        // from clear to set, so procedureSQL and then tableSQL run. procedureSQL revokes only if
        // its flag is raised.
        if (((_choiceOfCol & 1) == 1)
                && (((_origState & 1) != (_currentState & 1)) || (_origRevokeStateDatabase != _revokeStateDatabase))) {
            databaseSQL(soii, dbName);
        }
        // Columns are checked in rising bit order; a SQLException from any SQL method propagates
        // at once, skipping later columns while statements already run stay executed.
        if (((_choiceOfCol & 2) == 2)
                && (((_origState & 2) != (_currentState & 2)) || (_origRevokeStateDefault != _revokeStateDefault))) {
            defaultSQL(soii, dbName);
        }
        if (((_choiceOfCol & 4) == 4)
                && (((_origState & 4) != (_currentState & 4)) || (_origRevokeStateProcedure != _revokeStateProcedure))) {
            procedureSQL(soii, dbName);
        }
        // Both operands here are plain comparisons, so this test selects the rule column under the
        // same condition as the other columns.
        if (((_choiceOfCol & 8) == 8)
                && (((_origState & 8) != (_currentState & 8)) | (_origRevokeStateRule != _revokeStateRule))) {
            ruleSQL(soii, dbName);
        }
        if (((_choiceOfCol & 0x10) == 0x10)
                && (((_origState & 0x10) != (_currentState & 0x10)) || (_origRevokeStateTable != _revokeStateTable))) {
            tableSQL(soii, dbName);
        }
        if (((_choiceOfCol & 0x20) == 0x20)
                && (((_origState & 0x20) != (_currentState & 0x20)) || (_origRevokeStateView != _revokeStateView))) {
            viewSQL(soii, dbName);
        }
        // Last column checked; with _choiceOfCol 0, or with no bit or flag changed, applySQL
        // executes nothing and never fetches a connection.
        if (((_choiceOfCol & 0x40) == 0x40)
                && (((_origState & 0x40) != (_currentState & 0x40)) || (_origRevokeStateCreateEncryptionKey != _revokeStateCreateEncryptionKey))) {
            createEncryptionKeySQL(soii, dbName);
        }
    } //end of applySQL

    /**
     * Commits bit 1: a set bit is granted, and a clear bit is revoked only when the revoke flag is
     * raised.
     */
    public void databaseSQL(SOItemInterface soii, String dbName) throws SQLException {
        // Lazy fetch; because _conn is kept afterwards, every later SQL method on this object uses
        // this connection rather than its own soii's.
        if (_conn == null) {
            _conn = soii.getConnection();
        }
        boolean isAllowed = (_currentState & 1) == 1;
        String sql;
        // The database switch happens before the grant-or-revoke decision, so it still runs when
        // neither statement is executed.
        soii.useDB(dbName);
        if (isAllowed == true) {
            // The template's {0} takes soii.getName(), so the statement names that principal.
            sql = SQLs.getString("grant create database to {0} ", soii.getName()); //$NON-NLS-1$
            _conn.executeCommand(sql);
            // Of the seven SQL methods, only this one calls resetCommandPermission after its
            // statement, with the same "203" argument after grant and after revoke.
            _conn.resetCommandPermission("203");
        } else if ((isAllowed == false) && (_revokeStateDatabase == true)) {
            // A clear bit leads to this revoke only when _revokeStateDatabase is raised; with it
            // lowered, no statement runs.
            sql = SQLs.getString("revoke create database to {0}", soii.getName()); //$NON-NLS-1$
            _conn.executeCommand(sql);
            _conn.resetCommandPermission("203");
        }
    }

    /**
     * Commits bit 2 with _revokeStateDefault, following databaseSQL's pattern but with no
     * permission reset afterwards.
     */
    public void defaultSQL(SOItemInterface soii, String dbName) throws SQLException {
        if (_conn == null) {
            _conn = soii.getConnection();
        }
        boolean isAllowed = (_currentState & 2) == 2;
        String sql;
        soii.useDB(dbName);
        if (isAllowed == true) {
            sql = SQLs.getString("grant create default to {0} ", soii.getName()); //$NON-NLS-1$
            _conn.executeCommand(sql);
        } else if ((isAllowed == false) && (_revokeStateDefault == true)) {
            sql = SQLs.getString("revoke create default to {0} ", soii.getName()); //$NON-NLS-1$
            _conn.executeCommand(sql);
        }
    }

    /**
     * Commits bit 4 with _revokeStateProcedure: grant when the bit is set, revoke when it is clear
     * and the flag is raised, otherwise nothing.
     */
    public void procedureSQL(SOItemInterface soii, String dbName) throws SQLException {
        if (_conn == null) {
            _conn = soii.getConnection();
        }
        boolean isAllowed = (_currentState & 4) == 4;
        String sql;
        soii.useDB(dbName);
        if (isAllowed == true) {
            sql = SQLs.getString("grant create procedure to {0} ", soii.getName());
            _conn.executeCommand(sql);
        } else if ((isAllowed == false) && (_revokeStateProcedure == true)) {
            sql = SQLs.getString("revoke create procedure to {0} ", soii.getName());
            _conn.executeCommand(sql);
        }
    }

    /**
     * Commits bit 8 with _revokeStateRule. Example: _currentState 0x03 with the flag raised runs
     * the revoke, since 0x03 & 8 is 0.
     */
    public void ruleSQL(SOItemInterface soii, String dbName) throws SQLException {
        if (_conn == null) {
            _conn = soii.getConnection();
        }
        boolean isAllowed = (_currentState & 8) == 8;
        String sql;
        soii.useDB(dbName);
        if (isAllowed == true) {
            sql = SQLs.getString("grant create rule to {0} ", soii.getName()); //$NON-NLS-1$
            _conn.executeCommand(sql);
        } else if ((isAllowed == false) && (_revokeStateRule == true)) {
            sql = SQLs.getString("revoke create rule to {0} ", soii.getName()); //$NON-NLS-1$
            _conn.executeCommand(sql);
        }
    }

    /**
     * Commits bit 0x10 with _revokeStateTable. Example: _currentState 0x10 makes isAllowed true
     * and runs the grant, whatever the flag holds.
     */
    public void tableSQL(SOItemInterface soii, String dbName) throws SQLException {
        if (_conn == null) {
            _conn = soii.getConnection();
        }
        boolean isAllowed = (_currentState & 0x10) == 0x10;
        String sql;
        soii.useDB(dbName);
        if (isAllowed == true) {
            sql = SQLs.getString("grant create table to {0} ", soii.getName()); //$NON-NLS-1$
            _conn.executeCommand(sql);
        } else if ((isAllowed == false) && (_revokeStateTable == true)) {
            sql = SQLs.getString("revoke create table to {0} ", soii.getName()); //$NON-NLS-1$
            _conn.executeCommand(sql);
        }
    }

    /**
     * Commits bit 0x20 with _revokeStateView, using the cached connection and switching to dbName
     * first.
     */
    public void viewSQL(SOItemInterface soii, String dbName) throws SQLException {
        if (_conn == null) {
            _conn = soii.getConnection();
        }
        boolean isAllowed = (_currentState & 0x20) == 0x20;
        String sql;
        soii.useDB(dbName);
        if (isAllowed == true) {
            sql = SQLs.getString("grant create view to {0}", soii.getName()); //$NON-NLS-1$
            _conn.executeCommand(sql);
        } else if ((isAllowed == false) && (_revokeStateView == true)) {
            sql = SQLs.getString("revoke create view to {0} ", soii.getName());
            _conn.executeCommand(sql);
        }
    }

    /**
     * Commits bit 0x40 with _revokeStateCreateEncryptionKey, the last method applySQL can call.
     */
    public void createEncryptionKeySQL(SOItemInterface soii, String dbName) throws SQLException {
        if (_conn == null) {
            _conn = soii.getConnection();
        }
        boolean isAllowed = (_currentState & 0x40) == 0x40;
        String sql;
        // Switch first so the grant or revoke below applies inside dbName.
        soii.useDB(dbName);
        if (isAllowed == true) {
            // A set bit always wins: the grant runs even if the revoke flag is also raised.
            sql = SQLs.getString("grant create encryption key to {0}", soii.getName());
            _conn.executeCommand(sql);
        } else if ((isAllowed == false) && (_revokeStateCreateEncryptionKey == true)) {
            // Runs only with bit 0x40 clear and the revoke flag raised; a SQLException here
            // propagates to applySQL's caller.
            sql = SQLs.getString("revoke create encryption key to {0}", soii.getName());
            _conn.executeCommand(sql);
        }
    }
}
