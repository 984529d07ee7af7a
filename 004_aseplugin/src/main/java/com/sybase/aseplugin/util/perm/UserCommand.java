/*
 * Tracks seven create permissions for one user as bits of an int: database 1, default 2, procedure
 * 4, rule 8, table 0x10, view 0x20 and encryption key 0x40. It also turns clicks on a permission
 * grid into new cell-state codes and writes the changes back as grant or revoke statements.
 * getNextState reads a column's current cell state from the inherited getter and checks the linked
 * GroupCommand's state for the same column. It then updates the inherited _currentState bits and
 * that column's revoke flag. applySQL later compares these with the inherited _origState and
 * original revoke flags, and runs one per-column SQL method for each changed column selected in
 * _choiceOfCol. setGroupCommandObject must be called before getNextState, and every SQL method
 * shares one cached connection.
 */
package com.sybase.aseplugin.util.perm;

import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;

public class UserCommand extends SyCommand {
    /**
     * Bitmask of the columns applySQL may write, using the same bit per column as _currentState. A
     * changed column whose bit is clear here is never sent; for example, 0x12 limits applySQL to
     * default (2) and table (0x10).
     */
    private int _choiceOfCol;
    private String _name;
    /**
     * Dereferenced by getNextState without a null check, so a click before setGroupCommandObject
     * throws NullPointerException.
     */
    private GroupCommand _groupObj;

    /**
     * Taken from the first SOItemInterface passed to any SQL method and reused by every later
     * call, even when a different item is passed.
     */
    private ASConnection _conn;

    /**
     * Passes both arguments straight to SyCommand. The fields here keep their defaults until the
     * setters run, so the column mask starts at 0.
     */
    public UserCommand(int type, boolean isCommand) {
        super(type, isCommand);
    }

    @Override
    public String getName() {
        return _name;
    }

    /**
     * Selects which branch getNextState takes for each column. Replacing it affects only later
     * clicks; bits and flags already set stay as they are.
     */
    public void setGroupCommandObject(GroupCommand groupObj) {
        this._groupObj = groupObj;
    }

    public int getChoiceOfCol() {
        return _choiceOfCol;
    }

    /**
     * With the default of 0, applySQL sends no statements at all.
     */
    public void setChoiceOfCol(int choiceOfCol) {
        this._choiceOfCol = choiceOfCol;
    }

    // Toggles the column's permission bit and returns the new cell state,
    // depending on whether the user's group already holds the permission.
    @Override
    public int getNextState(String colName) {
        // Columns are matched by compareTo equality against the inherited name constants. A null
        // colName throws NullPointerException here, and a name matching no constant falls through
        // to return 0. All seven blocks share one pattern and differ only in getter, bit and
        // revoke flag.
        if (colName.compareTo(DATABASE_COL_NAME) == 0) {
            int state = getDatabasePermissionState();
            // Group-held branch: when the group's state for this column is 1, clicks produce the
            // codes 10, 6 and 8 instead of the plain 1/3/5 cycle.
            if (_groupObj.getDatabasePermissionState() == 1) {
                // State 3 here only sets the revoke flag and returns 10; the bit in _currentState
                // is left unchanged.
                if (state == 3) {
                    _revokeStateDatabase = true;
                    return 10;
                } else if (state == 5) {

                    // If the column was revoked at load, the bit is set again and the flag kept
                    // (result 6). Otherwise the pending revoke flag is cleared and the bit left
                    // alone (result 8).
                    if (_origRevokeStateDatabase == true) {
                        _currentState = _currentState | 1;
                        return 6;
                    } else {
                        _revokeStateDatabase = false;
                        return 8;
                    }
                } else if (state == 1) {

                    // XOR toggles bit 1 instead of masking it off, so the outcome depends on the
                    // bit's value before the click.
                    _currentState = _currentState ^ 1;
                    _revokeStateDatabase = true;
                    return 10;
                }
            } else {
                // Group does not hold it: states 3 and 5 both set the bit and return 1, and state
                // 1 moves to 3 or 5.
                if (state == 3) {
                    _currentState = _currentState | 1;
                    return 1;
                } else if (state == 1) {

                    // The result depends on the load-time bit. If the user held the permission
                    // originally, clearing it needs an explicit revoke, so the flag becomes true
                    // and the result is 5. If not, dropping the new grant is enough, so the flag
                    // becomes false and the result is 3. Example: _origState 0x01 at state 1 gives
                    // _currentState ^ 1, flag true, result 5; a second click at state 5 sets the
                    // bit back and returns 1.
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

                    // The revoke flag stays true here, but databaseSQL ignores it while the bit is
                    // set because its grant branch is checked first.
                    _currentState = _currentState | 1;
                    return 1;
                }
            }
        } else if (colName.compareTo(DEFAULT_COL_NAME) == 0) {
            // Same logic as the database block, using bit 2 and the default-column revoke flags.
            int state = getDefaultPermissionState();
            if (_groupObj.getDefaultPermissionState() == 1) {
                if (state == 3) {
                    _revokeStateDefault = true;
                    return 10;
                } else if (state == 5) {

                    if (_origRevokeStateDefault == true) {
                        _currentState = _currentState | 2;
                        return 6;
                    } else {
                        _revokeStateDefault = false;
                        return 8;
                    }
                } else if (state == 1) {

                    _currentState = _currentState ^ 2;
                    _revokeStateDefault = true;
                    return 10;
                }
            } else {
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
            }
        } else if (colName.compareTo(PROCEDURE_COL_NAME) == 0) {
            // Same logic, using bit 4 and the procedure-column revoke flags.
            int state = getProcedurePermissionState();
            if (_groupObj.getProcedurePermissionState() == 1) {
                if (state == 3) {
                    _revokeStateProcedure = true;
                    return 10;
                } else if (state == 5) {

                    if (_origRevokeStateProcedure == true) {
                        _currentState = _currentState | 4;
                        return 6;
                    } else {
                        _revokeStateProcedure = false;
                        return 8;
                    }
                } else if (state == 1) {

                    _currentState = _currentState ^ 4;
                    _revokeStateProcedure = true;
                    return 10;
                }
            } else {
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
            }
        } else if (colName.compareTo(RULE_COL_NAME) == 0) {
            // Same logic, using bit 8 and the rule-column revoke flags.
            int state = getRulePermissionState();
            if (_groupObj.getRulePermissionState() == 1) {
                if (state == 3) {
                    _revokeStateRule = true;
                    return 10;
                } else if (state == 5) {

                    if (_origRevokeStateRule == true) {
                        _currentState = _currentState | 8;
                        return 6;
                    } else {
                        _revokeStateRule = false;
                        return 8;
                    }
                } else if (state == 1) {

                    _currentState = _currentState ^ 8;
                    _revokeStateRule = true;
                    return 10;
                }
            } else {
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
            }
        } else if (colName.compareTo(TABLE_COL_NAME) == 0) {
            // Same logic, using bit 0x10 and the table-column revoke flags.
            int state = getTablePermissionState();
            if (_groupObj.getTablePermissionState() == 1) {
                if (state == 3) {
                    _revokeStateTable = true;
                    return 10;
                } else if (state == 5) {

                    if (_origRevokeStateTable == true) {
                        _currentState = _currentState | 0x10;
                        return 6;
                    } else {
                        _revokeStateTable = false;
                        return 8;
                    }
                } else if (state == 1) {

                    _currentState = _currentState ^ 0x10;
                    _revokeStateTable = true;
                    return 10;
                }
            } else {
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
            }
        } else if (colName.compareTo(VIEW_COL_NAME) == 0) {
            // Same logic, using bit 0x20 and the view-column revoke flags.
            int state = getViewPermissionState();
            if (_groupObj.getViewPermissionState() == 1) {
                if (state == 3) {
                    _revokeStateView = true;
                    return 10;
                } else if (state == 5) {

                    if (_origRevokeStateView == true) {
                        _currentState = _currentState | 0x20;
                        return 6;
                    } else {
                        _revokeStateView = false;
                        return 8;
                    }
                } else if (state == 1) {

                    _currentState = _currentState ^ 0x20;
                    _revokeStateView = true;
                    return 10;
                }
            } else {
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
            }
        } else if (colName.compareTo(CREATE_ENCRYPTION_KEY_COL_NAME) == 0) {
            // Same logic, using bit 0x40 and the encryption-key revoke flags.
            int state = getCreateEncryptionKeyPermissionState();
            if (_groupObj.getCreateEncryptionKeyPermissionState() == 1) {
                if (state == 3) {
                    _revokeStateCreateEncryptionKey = true;
                    return 10;
                } else if (state == 5) {

                    if (_origRevokeStateCreateEncryptionKey == true) {
                        _currentState = _currentState | 0x40;
                        return 6;
                    } else {
                        _revokeStateCreateEncryptionKey = false;
                        return 8;
                    }
                } else if (state == 1) {

                    _currentState = _currentState ^ 0x40;
                    _revokeStateCreateEncryptionKey = true;
                    return 10;
                }
            } else {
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
            }
        }
        // Reached for an unmatched column name and for any state value the matched block does not
        // list, such as 10 in either branch. No bit or flag changes on this path.
        return 0;
    }

    /**
     * Columns are checked in fixed bit order, database first and encryption key last, and each
     * change is sent as its own statement. A column is written only if it is selected in
     * _choiceOfCol and either its bit or its revoke flag differs from the load-time value, so
     * clicking back to the original state sends nothing. An SQLException from one column skips the
     * columns after it, while statements already executed stay executed.
     */
    @Override
    public void applySQL(SOItemInterface syItem, String dbName)
            throws SQLException {
        //if the curent status not equal to the original state
        //or the revoke status is different
        if ((_choiceOfCol & 1) == 1) {
            // The non-short-circuit | evaluates both comparisons, which have no side effects, so
            // the outcome is the same as with ||. Example: _origState 1, _currentState 0 and
            // unchanged flags make the bits differ, so databaseSQL runs.
            if (((_origState & 1) != (_currentState & 1))
                    | (_origRevokeStateDatabase != _revokeStateDatabase)) {
                databaseSQL(syItem, dbName);
            }
        }
        // Default column, bit 2; it runs only if the database step before it did not throw.
        if ((_choiceOfCol & 2) == 2) {
            if (((_origState & 2) != (_currentState & 2))
                    | (_origRevokeStateDefault != _revokeStateDefault)) {
                defaultSQL(syItem, dbName);
            }
        }
        if ((_choiceOfCol & 4) == 4) {
            if (((_origState & 4) != (_currentState & 4))
                    | (_origRevokeStateProcedure != _revokeStateProcedure)) {
                procedureSQL(syItem, dbName);
            }
        }
        if ((_choiceOfCol & 8) == 8) {
            if (((_origState & 8) != (_currentState & 8))
                    | (_origRevokeStateRule != _revokeStateRule)) {
                ruleSQL(syItem, dbName);
            }
        }
        if ((_choiceOfCol & 0x10) == 0x10) {
            if (((_origState & 0x10) != (_currentState & 0x10))
                    | (_origRevokeStateTable != _revokeStateTable)) {
                tableSQL(syItem, dbName);
            }
        }
        if ((_choiceOfCol & 0x20) == 0x20) {
            if (((_origState & 0x20) != (_currentState & 0x20))
                    | (_origRevokeStateView != _revokeStateView)) {
                viewSQL(syItem, dbName);
            }
        }
        // Encryption-key bit 0x40 is checked last, so it runs only after every earlier selected
        // column succeeded.
        if ((_choiceOfCol & 0x40) == 0x40) {
            if (((_origState & 0x40) != (_currentState & 0x40))
                    | (_origRevokeStateCreateEncryptionKey != _revokeStateCreateEncryptionKey)) {
                createEncryptionKeySQL(syItem, dbName);
            }
        }
    }

    /**
     * The grant branch wins whenever bit 1 is set, so the revoke flag matters only when the bit is
     * clear. With the bit clear and the flag false, no statement is sent, although useDB has
     * already run.
     */
    public void databaseSQL(SOItemInterface syItem, String dbName)
            throws SQLException {
        // Lazily caches the connection; a later call with another item still uses this first
        // connection.
        if (_conn == null)
            _conn = syItem.getConnection();
        // The grant decision comes from the current bit alone, not from whether it changed;
        // applySQL has already filtered out unchanged columns.
        boolean grant = (_currentState & 1) == 1 ? true
                : false;
        // Switches to dbName before sending the command, so the statement runs against that
        // database and not whichever one the item was last using.
        syItem.useDB(dbName);
        String comm = null;
        if (grant) {
            // grant create database to syItem
            comm = SQLs.getString("grant create database to {0} ", syItem
                    .getName());
            _conn.executeCommand(comm);
            // Only the database column follows its statement with resetCommandPermission, and it
            // does so in both the grant and the revoke branch.
            _conn.resetCommandPermission("203");
        } else if (!grant && _revokeStateDatabase == true) {
            // revoke create database from syItem
            comm = SQLs.getString("revoke create database to {0}", syItem
                    .getName());
            _conn.executeCommand(comm);
            _conn.resetCommandPermission("203");
        }
    }

    /**
     * Same pattern as databaseSQL for bit 2 and the default revoke flag, without the
     * resetCommandPermission call.
     */
    public void defaultSQL(SOItemInterface syItem, String dbName)
            throws SQLException {
        if (_conn == null)
            _conn = syItem.getConnection();
        boolean grant = (_currentState & 2) == 2 ? true
                : false;
        syItem.useDB(dbName);
        String comm = null;
        if (grant) {
            // grant create default to syItem
            comm = SQLs.getString("grant create default to {0} ", syItem
                    .getName());
            _conn.executeCommand(comm);
        } else if (!grant && _revokeStateDefault == true) {
            // revoke create default from syItem
            comm = SQLs.getString("revoke create default to {0} ", syItem
                    .getName());
            _conn.executeCommand(comm);
        }

    }

    /**
     * Same pattern for bit 4 and the procedure revoke flag; the cached connection and useDB switch
     * work as in databaseSQL.
     */
    public void procedureSQL(SOItemInterface syItem, String dbName)
            throws SQLException {
        if (_conn == null)
            _conn = syItem.getConnection();
        boolean grant = (_currentState & 4) == 4 ? true
                : false;
        syItem.useDB(dbName);
        String comm = null;
        if (grant) {
            // grant create procedure to syItem
            comm = SQLs.getString("grant create procedure to {0} ", syItem
                    .getName());
            _conn.executeCommand(comm);
        } else if (!grant && _revokeStateProcedure == true) {
            // revoke create procedure from syItem
            comm = SQLs.getString("revoke create procedure to {0} ", syItem
                    .getName());
            _conn.executeCommand(comm);
        }

    }

    /**
     * Same pattern for bit 8 and the rule revoke flag.
     */
    public void ruleSQL(SOItemInterface syItem, String dbName)
            throws SQLException {
        if (_conn == null)
            _conn = syItem.getConnection();
        boolean grant = (_currentState & 8) == 8 ? true
                : false;
        syItem.useDB(dbName);
        String comm = null;
        if (grant) {
            // grant create rule to syItem
            comm = SQLs.getString("grant create rule to {0} ", syItem
                    .getName());
            _conn.executeCommand(comm);
        } else if (!grant && _revokeStateRule == true) {
            // revoke create rule from syItem
            comm = SQLs.getString("revoke create rule to {0} ", syItem
                    .getName());
            _conn.executeCommand(comm);
        }

    }

    /**
     * Same pattern for bit 0x10 and the table revoke flag.
     */
    public void tableSQL(SOItemInterface syItem, String dbName)
            throws SQLException {
        if (_conn == null)
            _conn = syItem.getConnection();
        boolean grant = (_currentState & 0x10) == 0x10 ? true
                : false;
        syItem.useDB(dbName);
        String comm = null;
        if (grant) {
            // grant create table to syItem
            comm = SQLs.getString("grant create table to {0} ", syItem
                    .getName());
            _conn.executeCommand(comm);
        } else if (!grant && _revokeStateTable == true) {
            // revoke create table from syItem
            comm = SQLs.getString("revoke create table to {0} ", syItem
                    .getName());
            _conn.executeCommand(comm);
        }

    }

    /**
     * Same pattern for bit 0x20 and the view revoke flag.
     */
    public void viewSQL(SOItemInterface syItem, String dbName)
            throws SQLException {
        if (_conn == null)
            _conn = syItem.getConnection();
        boolean grant = (_currentState & 0x20) == 0x20 ? true
                : false;
        syItem.useDB(dbName);
        String comm = null;
        if (grant) {
            // grant create view to syItem
            comm = SQLs.getString("grant create view to {0}", syItem.getName());
            _conn.executeCommand(comm);
        } else if (!grant && _revokeStateView == true) {
            // revoke create view from syItem
            comm = SQLs.getString("revoke create view to {0} ", syItem
                    .getName());
            _conn.executeCommand(comm);
        }

    }
    
    /**
     * Same pattern for bit 0x40 and the encryption-key revoke flag; applySQL calls it last.
     */
    public void createEncryptionKeySQL(SOItemInterface syItem, String dbName)
            throws SQLException {
        if (_conn == null)
            _conn = syItem.getConnection();
        // A set bit 0x40 always produces the grant, whatever _revokeStateCreateEncryptionKey
        // holds.
        boolean grant = (_currentState & 0x40) == 0x40 ? true
                : false;
        syItem.useDB(dbName);
        String comm = null;
        if (grant) {
            // grant create encryption key to syItem
            comm = SQLs.getString("grant create encryption key to {0}", syItem.getName());
            _conn.executeCommand(comm);
        } else if (!grant && _revokeStateCreateEncryptionKey == true) {
            // revoke create encryption key from syItem
            comm = SQLs.getString("revoke create encryption key to {0}", syItem
                    .getName());
            _conn.executeCommand(comm);
        }

    }
}
