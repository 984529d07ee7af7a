/*
 * Tracks one database user's object permissions as bit masks and turns edits into grant and revoke
 * statements. Each permission owns one bit: select 1, insert 2, delete 4, update 8, execute 16,
 * references 32, alter encryption key 64, decrypt 128, transfer 256. getNextState moves one
 * permission to its next numbered state, using the attached GroupPermission to choose the cycle,
 * and sets or flips that bit in the current state and grant masks and in the matching revoke flag.
 * applySQL later compares those masks and flags with the original ones. For each permission chosen
 * in _choiceOfCol that differs, it calls a per-permission method that sends grant or revoke SQL
 * over a connection cached from the first object handled. setGroupPermissionObject must run before
 * getNextState, and setIdentity before any SQL is built, because the stored name is the grantee.
 */
package com.sybase.aseplugin.util.perm;

import com.sybase.aseplugin.so.ColumnSO;
import com.sybase.aseplugin.so.ESPSO;
import com.sybase.aseplugin.so.EncryptionKeySO;
import com.sybase.aseplugin.so.SOInterface;
import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.aseplugin.so.StoredProcedureSO;
import com.sybase.aseplugin.so.TableSO;
import com.sybase.aseplugin.so.ViewSO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;

/**
 * This class implements the UserPermission class which derived from the
 * SyPermission class.
 *
 */
public class UserPermission extends SyPermission {

  /**
   * Bit mask of the permissions applySQL may act on, using the same bit values as the state masks.
   * A clear bit here suppresses that permission's SQL even when its state changed, and zero makes
   * applySQL send nothing at all.
   */
  private int _choiceOfCol;
  /**
   * Grantee name returned by getName; every grant and revoke built below ends with it, so
   * setIdentity must have run before applySQL.
   */
  private String _name;
  /**
   * Group id stored by setIdentity and only handed back by getGID; no statement here uses it.
   */
  private int _gid;
  /**
   * Shared connection for every statement; it stays null until the first SQL method runs, then
   * holds that first object's connection, which all later calls reuse even for other objects.
   */
  private ASConnection _conn;
  /**
   * Group whose per-permission states choose the cycle in getNextState; it must be non-null before
   * a recognized permission name is passed there, or a NullPointerException is thrown.
   */
  private GroupPermission _groupObj;

  /**
   * The constructor
   */

  public UserPermission(final int columnCount, final boolean isSelfGrant,
      final int age) {
    // Column count, self-grant flag and age are handled entirely by the superclass; the connection
    // is resolved lazily by the first SQL method instead of here.
    super(columnCount, isSelfGrant, age);
    _conn = null;

  }

  /**
   * This function sets the name and gid of the user
   */

  public void setIdentity(final String name, final int gid) {
    _name = name;
    _gid = gid;

  }

  /**
   * This function gets the name
   */
  @Override
  public String getName() {
    return _name;
  }

  /**
   * This function sets the group permission object
   */

  public void setGroupPermissionObject(final GroupPermission groupObj) {
    // Replaces any earlier group; getNextState reads the group's state on every call, so the
    // group's state at call time, not at attach time, picks the branch.
    _groupObj = groupObj;
  }

  /**
   * This function gets the gid
   */

  public int getGID() {
    return _gid;
  }

  /**
   * This function gets the choice of column
   */

  public int getChoiceOfCol() {
    return _choiceOfCol;
  }

  /**
   * This function sets the choice of column
   */

  public void setChoiceOfCol(final int colChoice) {
    // Takes effect at the next applySQL; getNextState ignores it, so a permission can change state
    // here yet never reach the server if its bit is not chosen.
    _choiceOfCol = colChoice;
  }

  /**
   * This function determines the next state of a particular permission for a
   * user.
   */

  @Override
  public int getNextState(final String permName) {
    int GroupPermState;
    // Stays 0, with no field changed, when permName matches none of the known names or the current
    // state is not one of the values 1 to 5 handled below.
    int nextState = 0;
    int curPermState;

    // Names are matched with compareTo equality, so permName must be non-null and match a constant
    // exactly. Each branch touches only its own permission bit and revoke flags, so advancing
    // select never alters insert or any other permission.
    if (permName.compareTo(SELECT_COL_NAME) == 0) {

      // The current state comes from the superclass accessor; only the values 1 through 5 are
      // handled, and any other value leaves nextState at 0.
      curPermState = getSelectPermissionState();
      GroupPermState = _groupObj.getSelectPermissionState();

      // A group state of 1 selects the cycle through states 6 to 10; any other group state selects
      // the cycle through 1 to 5, so the returned number also tells the caller which cycle
      // applied.
      if (GroupPermState == 1) {

        // Example: current 3 with group state 1 returns 7 and sets bit 1 in both masks, so a later
        // selectSQL sends a grant followed by with grant option.
        if (curPermState == 3) {

          nextState = 7;
          _currentState = _currentState | 1;
          _currentGrantState = _currentGrantState | 1;

        } else if (curPermState == 2) {

          // XOR flips bit 1 in both masks rather than forcing it clear; with both bits set on
          // entry both end clear, and the raised revoke flag makes selectSQL send a plain revoke,
          // returning 10.
          nextState = 10;
          _currentState = (_currentState ^ 1);
          _currentGrantState = (_currentGrantState ^ 1);
          _revokeStateSelect = true;

        } else if (curPermState == 5) {

          // From 5 the target follows the originals: an original grant bit restores the grant bit
          // and returns 9; otherwise an original revoke flag sets the state bit and returns 6;
          // otherwise 8 with the revoke flag cleared, so no revoke is sent.
          if ((_origGrantState & 1) == 1) {

            nextState = 9;
            _currentGrantState = _currentGrantState | 1;

          } else if (_origRevokeStateSelect == true) {

            nextState = 6;
            _currentState = _currentState | 1;

          } else {

            nextState = 8;
            _revokeStateSelect = false;
          }

        } else if (curPermState == 1) {

          // From 1 only the grant bit is added, from 4 only the state bit; both return 7 and
          // neither touches the revoke flag.
          nextState = 7;
          _currentGrantState = _currentGrantState | 1;

        } else if (curPermState == 4) {

          nextState = 7;
          _currentState = _currentState | 1;
        }

      } else {

        // Outside group state 1 the cycle runs 3 to 1 to 2, then from 2 to 5 or 3, from 5 to 4, 1
        // or 3, and from 4 to 2.
        if (curPermState == 3) {

          // Example: from 3 only bit 1 of the state mask is set, so selectSQL would send a plain
          // grant without grant option.
          nextState = 1;
          _currentState = _currentState | 1;

        } else if (curPermState == 1) {

          // From 1 the grant bit is added; if the state bit is also set, selectSQL appends with
          // grant option.
          nextState = 2;
          _currentGrantState = _currentGrantState | 1;

        } else if (curPermState == 2) {

          // Both bits are flipped on leaving 2; an original select bit returns 5 and raises the
          // revoke flag so an explicit revoke is sent, otherwise 3 clears the flag so nothing is
          // sent.
          if ((_origState & 1) == 1) {

            nextState = 5;
            _currentState = (_currentState ^ 1);
            _currentGrantState = (_currentGrantState ^ 1);
            _revokeStateSelect = true;

          } else {

            nextState = 3;
            _currentState = (_currentState ^ 1);
            _currentGrantState = (_currentGrantState ^ 1);
            _revokeStateSelect = false;
          }

        } else if (curPermState == 5) {

          // Restores what was held originally: an original grant bit gives 4 with the grant bit
          // set, an original state bit gives 1 with the state bit set, and otherwise 3 with the
          // revoke flag cleared.
          if ((_origGrantState & 1) == 1) {

            nextState = 4;
            _currentGrantState = _currentGrantState | 1;

          } else if ((_origState & 1) == 1) {

            nextState = 1;
            _currentState = _currentState | 1;

          } else {

            nextState = 3;
            _revokeStateSelect = false;
          }

        } else if (curPermState == 4) {

          // From 4 the state bit is added and the result is 2, independent of the original masks.
          nextState = 2;
          _currentState = _currentState | 1;
        }
      }

    } else if (permName.compareTo(INSERT_COL_NAME) == 0) {

      // Insert uses bit 2 and the insert revoke flags with exactly the transitions of the select
      // block.
      curPermState = getInsertPermissionState();
      GroupPermState = _groupObj.getInsertPermissionState();

      if (GroupPermState == 1) {

        if (curPermState == 3) {

          nextState = 7;
          _currentState = _currentState | 2;
          _currentGrantState = _currentGrantState | 2;

        } else if (curPermState == 2) {

          // Example: current 2 under group state 1 with insert bits set in both masks clears both,
          // raises the insert revoke flag and returns 10.
          nextState = 10;
          _currentState = (_currentState ^ 2);
          _currentGrantState = (_currentGrantState ^ 2);
          _revokeStateInsert = true;

        } else if (curPermState == 5) {

          if ((_origGrantState & 2) == 2) {

            nextState = 9;
            _currentGrantState = _currentGrantState | 2;

          } else if (_origRevokeStateInsert == true) {

            nextState = 6;
            _currentState = _currentState | 2;

          } else {

            nextState = 8;
            _revokeStateInsert = false;
          }

        } else if (curPermState == 1) {

          nextState = 7;
          _currentGrantState = _currentGrantState | 2;

        } else if (curPermState == 4) {

          nextState = 7;
          _currentState = _currentState | 2;
        }

      } else {

        if (curPermState == 3) {

          nextState = 1;
          _currentState = _currentState | 2;

        } else if (curPermState == 1) {

          nextState = 2;
          _currentGrantState = _currentGrantState | 2;

        } else if (curPermState == 2) {

          // Example: _currentState 3, _currentGrantState 2 and _origState 2 give masks 1 and 0
          // after the flips, the insert revoke flag set, and a return of 5.
          if ((_origState & 2) == 2) {

            nextState = 5;
            _currentState = (_currentState ^ 2);
            _currentGrantState = (_currentGrantState ^ 2);
            _revokeStateInsert = true;

          } else {

            nextState = 3;
            _currentState = (_currentState ^ 2);
            _currentGrantState = (_currentGrantState ^ 2);
            _revokeStateInsert = false;
          }

        } else if (curPermState == 5) {

          if ((_origGrantState & 2) == 2) {

            nextState = 4;
            _currentGrantState = _currentGrantState | 2;

          } else if ((_origState & 2) == 2) {

            nextState = 1;
            _currentState = _currentState | 2;

          } else {

            nextState = 3;
            _revokeStateInsert = false;
          }

        } else if (curPermState == 4) {

          nextState = 2;
          _currentState = _currentState | 2;
        }
      }

    } else if (permName.compareTo(DELETE_COL_NAME) == 0) {

      // Delete uses bit 4 and the delete revoke flags with the same transitions.
      curPermState = getDeletePermissionState();
      GroupPermState = _groupObj.getDeletePermissionState();

      if (GroupPermState == 1) {

        if (curPermState == 3) {

          nextState = 7;
          _currentState = _currentState | 4;
          _currentGrantState = _currentGrantState | 4;

        } else if (curPermState == 2) {

          nextState = 10;
          _currentState = (_currentState ^ 4);
          _currentGrantState = (_currentGrantState ^ 4);
          _revokeStateDelete = true;

        } else if (curPermState == 5) {

          // Example: original grant mask 4 and current state 5 under group state 1 set bit 4 in
          // the grant mask again and return 9.
          if ((_origGrantState & 4) == 4) {

            nextState = 9;
            _currentGrantState = _currentGrantState | 4;

          } else if (_origRevokeStateDelete == true) {

            nextState = 6;
            _currentState = _currentState | 4;

          } else {

            nextState = 8;
            _revokeStateDelete = false;
          }

        } else if (curPermState == 1) {

          nextState = 7;
          _currentGrantState = _currentGrantState | 4;

        } else if (curPermState == 4) {

          nextState = 7;
          _currentState = _currentState | 4;
        }

      } else {

        // Example: current 3 outside group state 1 sets bit 4 in the state mask, returns 1, and a
        // later deleteSQL sends a plain grant.
        if (curPermState == 3) {

          nextState = 1;
          _currentState = _currentState | 4;

        } else if (curPermState == 1) {

          nextState = 2;
          _currentGrantState = _currentGrantState | 4;

        } else if (curPermState == 2) {

          if ((_origState & 4) == 4) {

            nextState = 5;
            _currentState = (_currentState ^ 4);
            _currentGrantState = (_currentGrantState ^ 4);
            _revokeStateDelete = true;

          } else {

            nextState = 3;
            _currentState = (_currentState ^ 4);
            _currentGrantState = (_currentGrantState ^ 4);
            _revokeStateDelete = false;
          }

        } else if (curPermState == 5) {

          if ((_origGrantState & 4) == 4) {

            nextState = 4;
            _currentGrantState = _currentGrantState | 4;

          } else if ((_origState & 4) == 4) {

            nextState = 1;
            _currentState = _currentState | 4;

          } else {

            nextState = 3;
            _revokeStateDelete = false;
          }

        } else if (curPermState == 4) {

          nextState = 2;
          _currentState = _currentState | 4;
        }
      }

    } else if (permName.compareTo(UPDATE_COL_NAME) == 0) {

      // Update uses bit 8 and the update revoke flags; the same bit also drives updateColSQL when
      // the object is a column.
      curPermState = getUpdatePermissionState();
      GroupPermState = _groupObj.getUpdatePermissionState();

      if (GroupPermState == 1) {

        if (curPermState == 3) {

          nextState = 7;
          _currentState = _currentState | 8;
          _currentGrantState = _currentGrantState | 8;

        } else if (curPermState == 2) {

          nextState = 10;
          _currentState = (_currentState ^ 8);
          _currentGrantState = (_currentGrantState ^ 8);
          _revokeStateUpdate = true;

        } else if (curPermState == 5) {

          if ((_origGrantState & 8) == 8) {

            nextState = 9;
            _currentGrantState = _currentGrantState | 8;

          } else if (_origRevokeStateUpdate == true) {

            nextState = 6;
            _currentState = _currentState | 8;

          } else {

            nextState = 8;
            _revokeStateUpdate = false;
          }

        } else if (curPermState == 1) {

          nextState = 7;
          _currentGrantState = _currentGrantState | 8;

        } else if (curPermState == 4) {

          nextState = 7;
          _currentState = _currentState | 8;
        }

      } else {

        if (curPermState == 3) {

          nextState = 1;
          _currentState = _currentState | 8;

        } else if (curPermState == 1) {

          nextState = 2;
          _currentGrantState = _currentGrantState | 8;

        } else if (curPermState == 2) {

          // Example: _currentState 9, _currentGrantState 8 and _origState 8 become 1 and 0 after
          // flipping bit 8, the update revoke flag is set, and 5 is returned.
          if ((_origState & 8) == 8) {

            nextState = 5;
            _currentState = (_currentState ^ 8);
            _currentGrantState = (_currentGrantState ^ 8);
            _revokeStateUpdate = true;

          } else {

            nextState = 3;
            _currentState = (_currentState ^ 8);
            _currentGrantState = (_currentGrantState ^ 8);
            _revokeStateUpdate = false;
          }

        } else if (curPermState == 5) {

          if ((_origGrantState & 8) == 8) {

            nextState = 4;
            _currentGrantState = _currentGrantState | 8;

          } else if ((_origState & 8) == 8) {

            nextState = 1;
            _currentState = _currentState | 8;

          } else {

            nextState = 3;
            _revokeStateUpdate = false;
          }

        } else if (curPermState == 4) {

          nextState = 2;
          _currentState = _currentState | 8;
        }
      }

    } else if (permName.compareTo(EXECUTE_COL_NAME) == 0) {

      // Execute uses bit 16 and the execute revoke flags with the same transitions.
      curPermState = getExecutePermissionState();
      GroupPermState = _groupObj.getExecutePermissionState();

      if (GroupPermState == 1) {

        if (curPermState == 3) {

          nextState = 7;
          _currentState = _currentState | 16;
          _currentGrantState = _currentGrantState | 16;

        } else if (curPermState == 2) {

          nextState = 10;
          _currentState = (_currentState ^ 16);
          _currentGrantState = (_currentGrantState ^ 16);
          _revokeStateExecute = true;

        } else if (curPermState == 5) {

          // Example: original grant mask 16 with current state 5 under group state 1 returns 9 and
          // sets bit 16 in the grant mask only.
          if ((_origGrantState & 16) == 16) {

            nextState = 9;
            _currentGrantState = _currentGrantState | 16;

          } else if (_origRevokeStateExecute == true) {

            nextState = 6;
            _currentState = _currentState | 16;

          } else {

            nextState = 8;
            _revokeStateExecute = false;
          }

        } else if (curPermState == 1) {

          nextState = 7;
          _currentGrantState = _currentGrantState | 16;

        } else if (curPermState == 4) {

          nextState = 7;
          _currentState = _currentState | 16;
        }

      } else {

        if (curPermState == 3) {

          nextState = 1;
          _currentState = _currentState | 16;

        } else if (curPermState == 1) {

          nextState = 2;
          _currentGrantState = _currentGrantState | 16;

        } else if (curPermState == 2) {

          if ((_origState & 16) == 16) {

            nextState = 5;
            // Example: _currentState 16 and _currentGrantState 16 both become 0, and the execute
            // revoke flag is raised so executeSQL still sends a revoke.
            _currentState = (_currentState ^ 16);
            _currentGrantState = (_currentGrantState ^ 16);
            _revokeStateExecute = true;

          } else {

            nextState = 3;
            _currentState = (_currentState ^ 16);
            _currentGrantState = (_currentGrantState ^ 16);
            _revokeStateExecute = false;
          }

        } else if (curPermState == 5) {

          if ((_origGrantState & 16) == 16) {

            nextState = 4;
            _currentGrantState = _currentGrantState | 16;

          } else if ((_origState & 16) == 16) {

            nextState = 1;
            _currentState = _currentState | 16;

          } else {

            nextState = 3;
            _revokeStateExecute = false;
          }

        } else if (curPermState == 4) {

          nextState = 2;
          _currentState = _currentState | 16;
        }
      }

    } else if (permName.compareTo(REFERENCE_COL_NAME) == 0) {

      // References uses bit 32 and the reference revoke flags with the same transitions; applySQL
      // applies it to both columns and other objects.
      curPermState = getReferencePermissionState();
      GroupPermState = _groupObj.getReferencePermissionState();

      if (GroupPermState == 1) {

        if (curPermState == 3) {

          nextState = 7;
          _currentState = _currentState | 32;
          _currentGrantState = _currentGrantState | 32;

        } else if (curPermState == 2) {

          nextState = 10;
          _currentState = (_currentState ^ 32);
          _currentGrantState = (_currentGrantState ^ 32);
          _revokeStateReference = true;

        } else if (curPermState == 5) {

          if ((_origGrantState & 32) == 32) {

            nextState = 9;
            _currentGrantState = _currentGrantState | 32;

          } else if (_origRevokeStateReference == true) {

            nextState = 6;
            _currentState = _currentState | 32;

          } else {

            nextState = 8;
            _revokeStateReference = false;
          }

        } else if (curPermState == 1) {

          nextState = 7;
          _currentGrantState = _currentGrantState | 32;

        } else if (curPermState == 4) {

          nextState = 7;
          _currentState = _currentState | 32;
        }

      } else {

        if (curPermState == 3) {

          nextState = 1;
          _currentState = _currentState | 32;

        } else if (curPermState == 1) {

          nextState = 2;
          _currentGrantState = _currentGrantState | 32;

        } else if (curPermState == 2) {

          // Example: with _origState 0, leaving state 2 flips bit 32 in both masks, returns 3 and
          // clears the reference revoke flag, so referenceSQL sends nothing if both bits end
          // clear.
          if ((_origState & 32) == 32) {

            nextState = 5;
            _currentState = (_currentState ^ 32);
            _currentGrantState = (_currentGrantState ^ 32);
            _revokeStateReference = true;

          } else {

            nextState = 3;
            _currentState = (_currentState ^ 32);
            _currentGrantState = (_currentGrantState ^ 32);
            _revokeStateReference = false;
          }

        } else if (curPermState == 5) {

          if ((_origGrantState & 32) == 32) {

            nextState = 4;
            _currentGrantState = _currentGrantState | 32;

          } else if ((_origState & 32) == 32) {

            nextState = 1;
            _currentState = _currentState | 32;

          } else {

            nextState = 3;
            _revokeStateReference = false;
          }

        } else if (curPermState == 4) {

          nextState = 2;
          _currentState = _currentState | 32;
        }
      }

    } else if (permName.compareTo(DECRYPT_COL_NAME) == 0) {

      // Decrypt uses bit 128 although its block comes before alter encryption key at bit 64; the
      // bit values, not block order, must agree with applySQL and the SQL methods.
      curPermState = getDecryptPermissionState();
      GroupPermState = _groupObj.getDecryptPermissionState();

      if (GroupPermState == 1) {

        if (curPermState == 3) {

          nextState = 7;
          _currentState = _currentState | 128;
          _currentGrantState = _currentGrantState | 128;

        } else if (curPermState == 2) {

          nextState = 10;
          _currentState = (_currentState ^ 128);
          _currentGrantState = (_currentGrantState ^ 128);
          _revokeStateDecrypt = true;

        } else if (curPermState == 5) {

          // Example: original grant mask 128 with current state 5 under group state 1 sets bit 128
          // in the grant mask and returns 9.
          if ((_origGrantState & 128) == 128) {

            nextState = 9;
            _currentGrantState = _currentGrantState | 128;

          } else if (_origRevokeStateDecrypt == true) {

            nextState = 6;
            _currentState = _currentState | 128;

          } else {

            nextState = 8;
            _revokeStateDecrypt = false;
          }

        } else if (curPermState == 1) {

          nextState = 7;
          _currentGrantState = _currentGrantState | 128;

        } else if (curPermState == 4) {

          nextState = 7;
          _currentState = _currentState | 128;
        }

      } else {

        if (curPermState == 3) {

          nextState = 1;
          _currentState = _currentState | 128;

        } else if (curPermState == 1) {

          nextState = 2;
          _currentGrantState = _currentGrantState | 128;

        } else if (curPermState == 2) {

          if ((_origState & 128) == 128) {

            nextState = 5;
            _currentState = (_currentState ^ 128);
            _currentGrantState = (_currentGrantState ^ 128);
            _revokeStateDecrypt = true;

          } else {

            nextState = 3;
            _currentState = (_currentState ^ 128);
            _currentGrantState = (_currentGrantState ^ 128);
            _revokeStateDecrypt = false;
          }

        } else if (curPermState == 5) {

          if ((_origGrantState & 128) == 128) {

            nextState = 4;
            _currentGrantState = _currentGrantState | 128;

          } else if ((_origState & 128) == 128) {

            nextState = 1;
            _currentState = _currentState | 128;

          } else {

            nextState = 3;
            _revokeStateDecrypt = false;
          }

        } else if (curPermState == 4) {

          nextState = 2;
          _currentState = _currentState | 128;
        }
      }

    } else if (permName.compareTo(ALTER_ENCRYPTION_KEY_COL_NAME) == 0) {

      // Alter encryption key uses bit 64 and its own revoke flags with the same transitions.
      curPermState = getAlterEncryptionKeyPermissionState();
      GroupPermState = _groupObj.getAlterEncryptionKeyPermissionState();

      if (GroupPermState == 1) {

        if (curPermState == 3) {

          nextState = 7;
          _currentState = _currentState | 64;
          _currentGrantState = _currentGrantState | 64;

        } else if (curPermState == 2) {

          nextState = 10;
          _currentState = (_currentState ^ 64);
          _currentGrantState = (_currentGrantState ^ 64);
          _revokeStateAlterEncryptionKey = true;

        } else if (curPermState == 5) {

          if ((_origGrantState & 64) == 64) {

            nextState = 9;
            _currentGrantState = _currentGrantState | 64;

          } else if (_origRevokeStateAlterEncryptionKey == true) {

            nextState = 6;
            _currentState = _currentState | 64;

          } else {

            nextState = 8;
            _revokeStateAlterEncryptionKey = false;
          }

        } else if (curPermState == 1) {

          nextState = 7;
          _currentGrantState = _currentGrantState | 64;

        } else if (curPermState == 4) {

          nextState = 7;
          _currentState = _currentState | 64;
        }

      } else {

        if (curPermState == 3) {

          nextState = 1;
          _currentState = _currentState | 64;

        } else if (curPermState == 1) {

          nextState = 2;
          _currentGrantState = _currentGrantState | 64;

        } else if (curPermState == 2) {

          // Example: _origState 64 with current state 2 flips bit 64 in both masks, sets the
          // alter-key revoke flag and returns 5.
          if ((_origState & 64) == 64) {

            nextState = 5;
            _currentState = (_currentState ^ 64);
            _currentGrantState = (_currentGrantState ^ 64);
            _revokeStateAlterEncryptionKey = true;

          } else {

            nextState = 3;
            _currentState = (_currentState ^ 64);
            _currentGrantState = (_currentGrantState ^ 64);
            _revokeStateAlterEncryptionKey = false;
          }

        } else if (curPermState == 5) {

          if ((_origGrantState & 64) == 64) {

            nextState = 4;
            _currentGrantState = _currentGrantState | 64;

          } else if ((_origState & 64) == 64) {

            nextState = 1;
            _currentState = _currentState | 64;

          } else {

            nextState = 3;
            _revokeStateAlterEncryptionKey = false;
          }

        } else if (curPermState == 4) {

          nextState = 2;
          _currentState = _currentState | 64;
        }
      }

    } else if (permName.compareTo(TRANSFER_COL_NAME) == 0) {

      // Transfer uses bit 256, the highest bit here; a permName matching none of the blocks
      // reaches the return with 0.
      curPermState = getTransferPermissionState();
      GroupPermState = _groupObj.getTransferPermissionState();

      if (GroupPermState == 1) {

        if (curPermState == 3) {

          nextState = 7;
          _currentState = _currentState | 256;
          _currentGrantState = _currentGrantState | 256;

        } else if (curPermState == 2) {

          nextState = 10;
          _currentState = (_currentState ^ 256);
          _currentGrantState = (_currentGrantState ^ 256);
          _revokeStateTransfer = true;

        } else if (curPermState == 5) {

          if ((_origGrantState & 256) == 256) {

            nextState = 9;
            _currentGrantState = _currentGrantState | 256;

          } else if (_origRevokeStateTransfer == true) {

            nextState = 6;
            _currentState = _currentState | 256;

          } else {

            nextState = 8;
            _revokeStateTransfer = false;
          }

        } else if (curPermState == 1) {

          nextState = 7;
          _currentGrantState = _currentGrantState | 256;

        } else if (curPermState == 4) {

          nextState = 7;
          _currentState = _currentState | 256;
        }

      } else {

        if (curPermState == 3) {

          nextState = 1;
          _currentState = _currentState | 256;

        } else if (curPermState == 1) {

          nextState = 2;
          _currentGrantState = _currentGrantState | 256;

        } else if (curPermState == 2) {

          if ((_origState & 256) == 256) {

            nextState = 5;
            _currentState = (_currentState ^ 256);
            _currentGrantState = (_currentGrantState ^ 256);
            _revokeStateTransfer = true;

          } else {

            nextState = 3;
            _currentState = (_currentState ^ 256);
            _currentGrantState = (_currentGrantState ^ 256);
            _revokeStateTransfer = false;
          }

        } else if (curPermState == 5) {

          if ((_origGrantState & 256) == 256) {

            // Example: original grant mask 256 and current state 5 outside group state 1 set bit
            // 256 in the grant mask and return 4.
            nextState = 4;
            _currentGrantState = _currentGrantState | 256;

          } else if ((_origState & 256) == 256) {

            nextState = 1;
            _currentState = _currentState | 256;

          } else {

            nextState = 3;
            _revokeStateTransfer = false;
          }

        } else if (curPermState == 4) {

          nextState = 2;
          _currentState = _currentState | 256;
        }
      }
    }

    // The mask and flag updates are already applied, so each call advances the state once more;
    // calling twice moves two steps.
    return nextState;
  }

  /**
   * This method applies SQL's to apply the permissions based on conditions.
   *
   */
  @Override
  public void applySQL(final SOItemInterface soi, final String dbName)
      throws SQLException {

    // A column accepts only select, update, references and decrypt; bits chosen for the other
    // permissions are ignored for a ColumnSO.
    if (soi instanceof ColumnSO) {

      final ColumnSO colObj = (ColumnSO) soi;

      // A permission runs only when chosen in _choiceOfCol and its state bit, grant bit or revoke
      // flag differs from the original. Example: _choiceOfCol 9, select state moved from 1 to 0,
      // update unchanged: only selectColSQL runs.
      if (((_choiceOfCol & 1) == 1)
          && (((_origState & 1) != (_currentState & 1))
              || ((_origGrantState & 1) != (_currentGrantState & 1)) || (_origRevokeStateSelect != _revokeStateSelect))) {

        // An SQLException propagates out of applySQL and skips every permission checked after this
        // one in the same call.
        selectColSQL(colObj, dbName);
      }

      if (((_choiceOfCol & 8) == 8)
          && (((_origState & 8) != (_currentState & 8))
              || ((_origGrantState & 8) != (_currentGrantState & 8)) || (_origRevokeStateUpdate != _revokeStateUpdate))) {

        updateColSQL(colObj, dbName);
      }

      if (((_choiceOfCol & 32) == 32)
          && (((_origState & 32) != (_currentState & 32))
              || ((_origGrantState & 32) != (_currentGrantState & 32)) || (_origRevokeStateReference != _revokeStateReference))) {

        // References on a column is tested after update; the order is select, update, references,
        // decrypt.
        referenceColSQL(colObj, dbName);
      }

      if (((_choiceOfCol & 128) == 128)
          && (((_origState & 128) != (_currentState & 128))
              || ((_origGrantState & 128) != (_currentGrantState & 128)) || (_origRevokeStateDecrypt != _revokeStateDecrypt))) {

        decryptColSQL(colObj, dbName);
      }

    } else {

      // Non-column objects are handled in the order select, insert, delete, update, execute,
      // references, decrypt, alter encryption key, transfer; bit 128 is tested before bit 64.
      if (((_choiceOfCol & 1) == 1)
          && (((_origState & 1) != (_currentState & 1))
              || ((_origGrantState & 1) != (_currentGrantState & 1)) || (_origRevokeStateSelect != _revokeStateSelect))) {

        // The object is passed unchanged; the called method switches database, resolves the owner
        // and builds the statement itself.
        selectSQL(soi, dbName);
      }

      if (((_choiceOfCol & 2) == 2)
          && (((_origState & 2) != (_currentState & 2))
              || ((_origGrantState & 2) != (_currentGrantState & 2)) || (_origRevokeStateInsert != _revokeStateInsert))) {

        insertSQL(soi, dbName);
      }

      if (((_choiceOfCol & 4) == 4)
          && (((_origState & 4) != (_currentState & 4))
              || ((_origGrantState & 4) != (_currentGrantState & 4)) || (_origRevokeStateDelete != _revokeStateDelete))) {

        deleteSQL(soi, dbName);
      }

      if (((_choiceOfCol & 8) == 8)
          && (((_origState & 8) != (_currentState & 8))
              || ((_origGrantState & 8) != (_currentGrantState & 8)) || (_origRevokeStateUpdate != _revokeStateUpdate))) {

        updateSQL(soi, dbName);
      }

      if (((_choiceOfCol & 16) == 16)
          && (((_origState & 16) != (_currentState & 16))
              || ((_origGrantState & 16) != (_currentGrantState & 16)) || (_origRevokeStateExecute != _revokeStateExecute))) {

        executeSQL(soi, dbName);
      }

      if (((_choiceOfCol & 32) == 32)
          && (((_origState & 32) != (_currentState & 32))
              || ((_origGrantState & 32) != (_currentGrantState & 32)) || (_origRevokeStateReference != _revokeStateReference))) {

        referenceSQL(soi, dbName);
      }

      if (((_choiceOfCol & 128) == 128)
          && (((_origState & 128) != (_currentState & 128))
              || ((_origGrantState & 128) != (_currentGrantState & 128)) || (_origRevokeStateDecrypt != _revokeStateDecrypt))) {

        decryptSQL(soi, dbName);
      }

      if (((_choiceOfCol & 64) == 64)
          && (((_origState & 64) != (_currentState & 64))
              || ((_origGrantState & 64) != (_currentGrantState & 64)) || (_origRevokeStateAlterEncryptionKey != _revokeStateAlterEncryptionKey))) {

        alterEncryptionKeySQL(soi, dbName);
      }

      if (((_choiceOfCol & 256) == 256)
          && (((_origState & 256) != (_currentState & 256))
              || ((_origGrantState & 256) != (_currentGrantState & 256)) || (_origRevokeStateTransfer != _revokeStateTransfer))) {

        // Transfer is applied last, so a failure in any earlier permission prevents it from
        // running.
        transferSQL(soi, dbName);
      }
    }
  }

  /**
   * This method obtains the owner of an SOInterface object.
   *
   * @param soi
   *          The SOInterface object.
   * @return The owner of a SOInterface object.
   */
  public String getOwner(final SOInterface soi) {

    // Only the five listed types are asked for an owner; any other type, and null, which fails
    // every instanceof test, yields the empty string.
    if (soi instanceof TableSO) {

      final TableSO tobj = (TableSO) soi;
      return tobj.getOwner();

    } else if (soi instanceof StoredProcedureSO) {

      final StoredProcedureSO spobj = (StoredProcedureSO) soi;
      return spobj.getOwner();

    } else if (soi instanceof ViewSO) {

      final ViewSO spobj = (ViewSO) soi;
      return spobj.getOwner();

    } else if (soi instanceof ESPSO) {

      final ESPSO spobj = (ESPSO) soi;
      return spobj.getOwner();

    } else if (soi instanceof EncryptionKeySO) {

      final EncryptionKeySO spobj = (EncryptionKeySO) soi;
      return spobj.getOwner();

    }

    // This empty owner is placed unchanged in the owner slot of the object statements built below.
    return "";

  }

  /**
   * This method sends the SQL command to the server to apply the SELECT
   * permissions. It will send them based on the certain conditions.
   *
   */
  public void selectSQL(final SOItemInterface soi, final String dbName)
      throws SQLException {

    boolean currentState, currentGrantState;
    String SQLstring;

    // Every SQL method shares this lazy setup, so whichever object is handled first decides the
    // connection used for all later statements from this instance.
    if (_conn == null) {
      _conn = soi.getConnection();
    }

    // Bit 1 of each mask, taken as a boolean, picks one of four statement forms below.
    currentState = (_currentState & 1) == 1;
    currentGrantState = (_currentGrantState & 1) == 1;

    // The database is switched before any statement is sent, even when the four cases below end up
    // sending nothing.
    soi.useDB(dbName);

    // State bit set and grant bit clear: a plain grant on the owner-qualified object to this
    // user's name.
    if (currentState && (!currentGrantState)) {

      SQLstring = SQLs.getString("grant select on {2}.{0} to {1} ",
          soi.getName(), getName(), getOwner(soi));
      _conn.executeCommand(SQLstring);

    } else if (currentState && currentGrantState) {

      // Both bits set: the same grant with with grant option appended after the template text.
      final String SQLstring1 = SQLs.getString("grant select on {2}.{0} to {1} ",
          soi.getName(), getName(), getOwner(soi));
      SQLstring = SQLstring1 + " with grant option";
      _conn.executeCommand(SQLstring);

    } else if ((!currentState) && currentGrantState) {

      // Grant bit set without the state bit: a revoke with cascade appended, which also removes
      // grants this user passed on.
      final String SQLstring1 = SQLs.getString("revoke select on {2}.{0} to {1} ",
          soi.getName(), getName(), getOwner(soi));
      SQLstring = SQLstring1 + " cascade";
      _conn.executeCommand(SQLstring);

    } else if ((!currentState) && (!currentGrantState)
        && (_revokeStateSelect == true)) {

      // Neither bit set: a plain revoke only when the select revoke flag asks for one; with the
      // flag false no statement is sent.
      SQLstring = SQLs.getString("revoke select on {2}.{0} to {1} ", soi.getName(),
          getName(), getOwner(soi));
      _conn.executeCommand(SQLstring);
    }
  }

  /**
   * This method sends the SQL command to the server to apply the INSERT
   * permissions. It will send them based on the certain conditions.
   *
   */
  public void insertSQL(final SOItemInterface soi, final String dbName)
      throws SQLException {

    boolean currentState, currentGrantState;
    String SQLstring;

    if (_conn == null) {
      _conn = soi.getConnection();
    }

    // Bit 2 picks the insert statement, with the same four cases as selectSQL.
    currentState = (_currentState & 2) == 2;
    currentGrantState = (_currentGrantState & 2) == 2;

    soi.useDB(dbName);

    if (currentState && (!currentGrantState)) {

      SQLstring = SQLs.getString("grant insert on {2}.{0} to {1} ", soi.getName(),
          getName(), getOwner(soi));
      _conn.executeCommand(SQLstring);

    } else if (currentState && currentGrantState) {

      final String SQLstring1 = SQLs.getString("grant insert on {2}.{0} to {1} ",
          soi.getName(), getName(), getOwner(soi));
      SQLstring = SQLstring1 + " with grant option";
      _conn.executeCommand(SQLstring);

    } else if ((!currentState) && currentGrantState) {

      final String SQLstring1 = SQLs.getString("revoke insert on {2}.{0} to {1} ",
          soi.getName(), getName(), getOwner(soi));
      SQLstring = SQLstring1 + " cascade";
      _conn.executeCommand(SQLstring);

    } else if ((!currentState) && (!currentGrantState)
        && (_revokeStateInsert == true)) {

      // A plain revoke is sent only when the insert revoke flag is set; otherwise the call only
      // switches database.
      SQLstring = SQLs.getString("revoke insert on {2}.{0} to {1} ", soi.getName(),
          getName(), getOwner(soi));
      _conn.executeCommand(SQLstring);
    }
  }

  /**
   * This method sends the SQL command to the server to apply the DELETE
   * permissions. It will send them based on the certain conditions.
   *
   */
  public void deleteSQL(final SOItemInterface soi, final String dbName)
      throws SQLException {

    boolean currentState, currentGrantState;
    String SQLstring;

    if (_conn == null) {
      _conn = soi.getConnection();
    }

    // Bit 4 picks the delete statement, with the same four cases as selectSQL.
    currentState = (_currentState & 4) == 4;
    currentGrantState = (_currentGrantState & 4) == 4;

    soi.useDB(dbName);

    if (currentState && (!currentGrantState)) {

      SQLstring = SQLs.getString("grant delete on {2}.{0} to {1} ", soi.getName(),
          getName(), getOwner(soi));
      _conn.executeCommand(SQLstring);

    } else if (currentState && currentGrantState) {

      final String SQLstring1 = SQLs.getString("grant delete on {2}.{0} to {1} ",
          soi.getName(), getName(), getOwner(soi));
      SQLstring = SQLstring1 + " with grant option";
      _conn.executeCommand(SQLstring);

    } else if ((!currentState) && currentGrantState) {

      final String SQLstring1 = SQLs.getString("revoke delete on {2}.{0} to {1} ",
          soi.getName(), getName(), getOwner(soi));
      SQLstring = SQLstring1 + " cascade";
      _conn.executeCommand(SQLstring);

    } else if ((!currentState) && (!currentGrantState)
        && (_revokeStateDelete == true)) {

      SQLstring = SQLs.getString("revoke delete on {2}.{0} to {1} ", soi.getName(),
          getName(), getOwner(soi));
      _conn.executeCommand(SQLstring);
    }
  }

  /**
   * This method sends the SQL command to the server to apply the UPDATE
   * permissions. It will send them based on the certain conditions.
   *
   */
  public void updateSQL(final SOItemInterface soi, final String dbName)
      throws SQLException {

    boolean currentState, currentGrantState;
    String SQLstring;

    if (_conn == null) {
      _conn = soi.getConnection();
    }

    // Bit 8 picks the update statement for whole objects; updateColSQL reads the same bit for
    // columns.
    currentState = (_currentState & 8) == 8;

    currentGrantState = (_currentGrantState & 8) == 8;

    soi.useDB(dbName);

    if (currentState && (!currentGrantState)) {

      SQLstring = SQLs.getString("grant update on {2}.{0} to {1} ", soi.getName(),
          getName(), getOwner(soi));
      _conn.executeCommand(SQLstring);

    } else if (currentState && currentGrantState) {

      final String SQLstring1 = SQLs.getString("grant update on {2}.{0} to {1} ",
          soi.getName(), getName(), getOwner(soi));
      SQLstring = SQLstring1 + " with grant option";
      _conn.executeCommand(SQLstring);

    } else if ((!currentState) && currentGrantState) {

      final String SQLstring1 = SQLs.getString("revoke update on {2}.{0} to {1} ",
          soi.getName(), getName(), getOwner(soi));
      SQLstring = SQLstring1 + " cascade";
      _conn.executeCommand(SQLstring);

    } else if ((!currentState) && (!currentGrantState)
        && (_revokeStateUpdate == true)) {

      SQLstring = SQLs.getString("revoke update on {2}.{0} to {1} ", soi.getName(),
          getName(), getOwner(soi));
      _conn.executeCommand(SQLstring);
    }
  }

  /**
   * This method sends the SQL command to the server to apply the EXECUTE
   * permissions. It will send them based on the certain conditions.
   *
   */
  public void executeSQL(final SOItemInterface soi, final String dbName)
      throws SQLException {

    boolean currentState, currentGrantState;
    String SQLstring;

    if (_conn == null) {
      _conn = soi.getConnection();
    }

    // Bit 16 picks the execute statement, with the same four cases as selectSQL.
    currentState = (_currentState & 16) == 16;

    currentGrantState = (_currentGrantState & 16) == 16;

    soi.useDB(dbName);

    if (currentState && (!currentGrantState)) {

      SQLstring = SQLs.getString("grant execute on {2}.{0} to {1} ", soi.getName(),
          getName(), getOwner(soi));
      _conn.executeCommand(SQLstring);

    } else if (currentState && currentGrantState) {

      final String SQLstring1 = SQLs.getString("grant execute on {2}.{0} to {1} ",
          soi.getName(), getName(), getOwner(soi));
      SQLstring = SQLstring1 + " with grant option";
      _conn.executeCommand(SQLstring);

    } else if ((!currentState) && currentGrantState) {

      final String SQLstring1 = SQLs.getString("revoke execute on {2}.{0} to {1} ",
          soi.getName(), getName(), getOwner(soi));
      SQLstring = SQLstring1 + " cascade";
      _conn.executeCommand(SQLstring);

    } else if ((!currentState) && (!currentGrantState)
        && (_revokeStateExecute == true)) {

      SQLstring = SQLs.getString("revoke execute on {2}.{0} to {1} ", soi.getName(),
          getName(), getOwner(soi));
      _conn.executeCommand(SQLstring);
    }
  }

  /**
   * This method sends the SQL command to the server to apply the REFERENCE
   * permissions. It will send them based on the certain conditions.
   *
   */
  public void referenceSQL(final SOItemInterface soi, final String dbName)
      throws SQLException {

    boolean currentState, currentGrantState;
    String SQLstring;

    if (_conn == null) {
      _conn = soi.getConnection();
    }

    // Bit 32 picks the statement, whose keyword is references in the plural.
    currentState = (_currentState & 32) == 32;

    currentGrantState = (_currentGrantState & 32) == 32;

    soi.useDB(dbName);

    if (currentState && (!currentGrantState)) {

      SQLstring = SQLs.getString("grant references on {2}.{0} to {1} ", soi.getName(),
          getName(), getOwner(soi));
      _conn.executeCommand(SQLstring);

    } else if (currentState && currentGrantState) {

      final String SQLstring1 = SQLs.getString("grant references on {2}.{0} to {1} ",
          soi.getName(), getName(), getOwner(soi));
      SQLstring = SQLstring1 + " with grant option";
      _conn.executeCommand(SQLstring);

    } else if ((!currentState) && currentGrantState) {

      final String SQLstring1 = SQLs.getString("revoke references on {2}.{0} to {1} ",
          soi.getName(), getName(), getOwner(soi));
      SQLstring = SQLstring1 + " cascade";
      _conn.executeCommand(SQLstring);

    } else if ((!currentState) && (!currentGrantState)
        && (_revokeStateReference == true)) {

      SQLstring = SQLs.getString("revoke references on {2}.{0} to {1} ",
          soi.getName(), getName(), getOwner(soi));
      _conn.executeCommand(SQLstring);
    }
  }

  /**
   * This method sends the SQL command to the server to apply the DECRYPT
   * permissions. It will send them based on the certain conditions.
   *
   */

  public void decryptSQL(final SOItemInterface soi, final String dbName)
      throws SQLException {

    boolean currentState, currentGrantState;
    String SQLstring;

    if (_conn == null) {
      _conn = soi.getConnection();
    }

    // Bit 128 picks the decrypt statement, with the same four cases as selectSQL.
    currentState = (_currentState & 128) == 128;

    currentGrantState = (_currentGrantState & 128) == 128;

    soi.useDB(dbName);

    if (currentState && (!currentGrantState)) {

      SQLstring = SQLs.getString("grant decrypt on {2}.{0} to {1} ", soi.getName(),
          getName(), getOwner(soi));
      _conn.executeCommand(SQLstring);

    } else if (currentState && currentGrantState) {

      final String SQLstring1 = SQLs.getString("grant decrypt on {2}.{0} to {1} ",
          soi.getName(), getName(), getOwner(soi));
      SQLstring = SQLstring1 + " with grant option";
      _conn.executeCommand(SQLstring);

    } else if ((!currentState) && currentGrantState) {

      final String SQLstring1 = SQLs.getString("revoke decrypt on {2}.{0} to {1} ",
          soi.getName(), getName(), getOwner(soi));
      SQLstring = SQLstring1 + " cascade";
      _conn.executeCommand(SQLstring);

    } else if ((!currentState) && (!currentGrantState)
        && (_revokeStateDecrypt == true)) {

      SQLstring = SQLs.getString("revoke decrypt on {2}.{0} to {1} ", soi.getName(),
          getName(), getOwner(soi));
      _conn.executeCommand(SQLstring);
    }
  }

  /**
   * This method sends the SQL command to the server to apply the TRANSFER
   * permissions. It will send them based on the certain conditions.
   *
   */

  public void transferSQL(final SOItemInterface soi, final String dbName)
      throws SQLException {

    boolean currentState, currentGrantState;
    String SQLstring;

    if (_conn == null) {
      _conn = soi.getConnection();
    }

    // Bit 256 picks the statement, which names transfer table rather than a single keyword.
    currentState = (_currentState & 256) == 256;

    currentGrantState = (_currentGrantState & 256) == 256;

    soi.useDB(dbName);

    if (currentState && (!currentGrantState)) {

      SQLstring = SQLs.getString("grant transfer table on {2}.{0} to {1} ",
          soi.getName(), getName(), getOwner(soi));
      _conn.executeCommand(SQLstring);

    } else if (currentState && currentGrantState) {

      final String SQLstring1 = SQLs.getString("grant transfer table on {2}.{0} to {1} ",
          soi.getName(), getName(), getOwner(soi));
      SQLstring = SQLstring1 + " with grant option";
      _conn.executeCommand(SQLstring);

    } else if ((!currentState) && currentGrantState) {

      final String SQLstring1 = SQLs.getString("revoke transfer table on {2}.{0} to {1} ",
          soi.getName(), getName(), getOwner(soi));
      SQLstring = SQLstring1 + " cascade";
      _conn.executeCommand(SQLstring);

    } else if ((!currentState) && (!currentGrantState)
        && (_revokeStateTransfer == true)) {

      SQLstring = SQLs.getString("revoke transfer table on {2}.{0} to {1} ",
          soi.getName(), getName(), getOwner(soi));
      _conn.executeCommand(SQLstring);
    }
  }

  /**
   * This method sends the SQL command to the server to apply the SELECT
   * permissions. It will send them based on the certain conditions.
   *
   */
  public void selectColSQL(final ColumnSO colObj, final String dbName)
      throws SQLException {

    boolean currentState, currentGrantState;
    String SQLstring;

    // Column methods fill the shared connection from the column object when none is cached yet.
    if (_conn == null) {
      _conn = colObj.getConnection();
    }

    currentState = (_currentState & 1) == 1;
    currentGrantState = (_currentGrantState & 1) == 1;

    colObj.useDB(dbName);

    if (currentState && (!currentGrantState)) {

      // Column statements name the table owner, table and column, as in owner.t1(c1), then the
      // user; getOwner is not consulted for columns.
      SQLstring = SQLs.getString("grant select on {0}.{1}({2}) to {3} ",
          colObj.getTableOwner(), colObj.getTableName(), colObj.getName(), getName());
      _conn.executeCommand(SQLstring);

    } else if (currentState && currentGrantState) {

      final String SQLstring1 = SQLs.getString("grant select on {0}.{1}({2}) to {3} ",
          colObj.getTableOwner(), colObj.getTableName(), colObj.getName(), getName());
      SQLstring = SQLstring1 + " with grant option";
      _conn.executeCommand(SQLstring);

    } else if ((!currentState) && currentGrantState) {

      // Grant bit without state bit: revoke on the column with cascade, matching the object form.
      final String SQLstring1 = SQLs.getString("revoke select on {0}.{1}({2}) to {3} ",
          colObj.getTableOwner(), colObj.getTableName(), colObj.getName(), getName());
      SQLstring = SQLstring1 + " cascade";
      _conn.executeCommand(SQLstring);

    } else if ((!currentState) && (!currentGrantState)
        && (_revokeStateSelect == true)) {

      // A plain column revoke is sent only when the select revoke flag is set.
      SQLstring = SQLs.getString("revoke select on {0}.{1}({2}) to {3} ",
          colObj.getTableOwner(), colObj.getTableName(), colObj.getName(), getName());
      _conn.executeCommand(SQLstring);
    }
  }

  /**
   * This method sends the SQL command to the server to apply the UPDATE
   * permissions. It will send them based on the certain conditions.
   *
   */

  public void updateColSQL(final ColumnSO colObj, final String dbName)
      throws SQLException {

    boolean currentState, currentGrantState;

    String SQLstring;

    if (_conn == null) {
      _conn = colObj.getConnection();
    }

    // Bit 8 of each mask, the same bit updateSQL uses, picks the column update statement.
    currentState = (_currentState & 8) == 8;

    currentGrantState = (_currentGrantState & 8) == 8;

    colObj.useDB(dbName);

    if (currentState && (!currentGrantState)) {

      SQLstring = SQLs.getString("grant update on {0}.{1}({2}) to {3} ",
          colObj.getTableOwner(), colObj.getTableName(), colObj.getName(), getName());
      _conn.executeCommand(SQLstring);

    } else if (currentState && currentGrantState) {

      final String SQLstring1 = SQLs.getString("grant update on {0}.{1}({2}) to {3} ",
          colObj.getTableOwner(), colObj.getTableName(), colObj.getName(), getName());
      SQLstring = SQLstring1 + " with grant option";
      _conn.executeCommand(SQLstring);

    } else if ((!currentState) && currentGrantState) {

      final String SQLstring1 = SQLs.getString("revoke update on {0}.{1}({2}) to {3} ",
          colObj.getTableOwner(), colObj.getTableName(), colObj.getName(), getName());
      SQLstring = SQLstring1 + " cascade";
      _conn.executeCommand(SQLstring);

    } else if ((!currentState) && (!currentGrantState)
        && (_revokeStateUpdate == true)) {

      SQLstring = SQLs.getString("revoke update on {0}.{1}({2}) to {3} ",
          colObj.getTableOwner(), colObj.getTableName(), colObj.getName(), getName());
      _conn.executeCommand(SQLstring);
    }
  }

  /**
   * This method sends the SQL command to the server to apply the REFERENCE
   * permissions. It will send them based on the certain conditions.
   *
   */

  public void referenceColSQL(final ColumnSO colObj, final String dbName)
      throws SQLException {

    boolean currentState, currentGrantState;
    String SQLstring;

    if (_conn == null) {
      _conn = colObj.getConnection();
    }

    // Bit 32 picks the column references statement, with the same four cases as selectColSQL.
    currentState = (_currentState & 32) == 32;

    currentGrantState = (_currentGrantState & 32) == 32;

    colObj.useDB(dbName);

    if (currentState && (!currentGrantState)) {

      SQLstring = SQLs.getString("grant references on {0}.{1}({2}) to {3} ",
          colObj.getTableOwner(), colObj.getTableName(), colObj.getName(), getName());
      _conn.executeCommand(SQLstring);

    } else if (currentState && currentGrantState) {

      final String SQLstring1 = SQLs.getString("grant references on {0}.{1}({2}) to {3} ",
          colObj.getTableOwner(), colObj.getTableName(), colObj.getName(), getName());
      SQLstring = SQLstring1 + " with grant option";
      _conn.executeCommand(SQLstring);

    } else if ((!currentState) && currentGrantState) {

      final String SQLstring1 = SQLs.getString("revoke references on {0}.{1}({2}) to {3} ",
          colObj.getTableOwner(), colObj.getTableName(), colObj.getName(), getName());
      SQLstring = SQLstring1 + " cascade";
      _conn.executeCommand(SQLstring);

    } else if ((!currentState) && (!currentGrantState)
        && (_revokeStateReference == true)) {

      SQLstring = SQLs.getString("revoke references on {0}.{1}({2}) to {3} ",
          colObj.getTableOwner(), colObj.getTableName(), colObj.getName(), getName());
      _conn.executeCommand(SQLstring);
    }
  }

  /**
   * This method sends the SQL command to the server to apply the DECRYPT
   * permissions. It will send them based on the certain conditions.
   *
   */

  public void decryptColSQL(final ColumnSO colObj, final String dbName)
      throws SQLException {

    boolean currentState, currentGrantState;
    String SQLstring;

    if (_conn == null) {
      _conn = colObj.getConnection();
    }

    // Bit 128 picks the column decrypt statement, with the same four cases as selectColSQL.
    currentState = (_currentState & 128) == 128;

    currentGrantState = (_currentGrantState & 128) == 128;

    colObj.useDB(dbName);

    if (currentState && (!currentGrantState)) {

      SQLstring = SQLs.getString("grant decrypt on {0}.{1}({2}) to {3} ",
          colObj.getTableOwner(), colObj.getTableName(), colObj.getName(), getName());
      _conn.executeCommand(SQLstring);

    } else if (currentState && currentGrantState) {

      final String SQLstring1 = SQLs.getString("grant decrypt on {0}.{1}({2}) to {3} ",
          colObj.getTableOwner(), colObj.getTableName(), colObj.getName(), getName());
      SQLstring = SQLstring1 + " with grant option";
      _conn.executeCommand(SQLstring);

    } else if ((!currentState) && currentGrantState) {

      final String SQLstring1 = SQLs.getString("revoke decrypt on {0}.{1}({2}) to {3} ",
          colObj.getTableOwner(), colObj.getTableName(), colObj.getName(), getName());
      SQLstring = SQLstring1 + " cascade";
      _conn.executeCommand(SQLstring);

    } else if ((!currentState) && (!currentGrantState)
        && (_revokeStateDecrypt == true)) {

      SQLstring = SQLs.getString("revoke decrypt on {0}.{1}({2}) to {3} ",
          colObj.getTableOwner(), colObj.getTableName(), colObj.getName(), getName());
      _conn.executeCommand(SQLstring);
    }
  }

  /**
   * This method sends the SQL command to the server to apply
   * ALTER_ENCRYPTION_KEY permissions. It will send them based on the certain
   * conditions.
   *
   */

  public void alterEncryptionKeySQL(final SOItemInterface soi, final String dbName)
      throws SQLException {

    boolean currentState, currentGrantState;
    String SQLstring;

    if (_conn == null) {
      _conn = soi.getConnection();
    }

    // Bit 64 picks the alter encryption key statement, built with the owner-qualified object name
    // from getOwner.
    currentState = (_currentState & 64) == 64;

    currentGrantState = (_currentGrantState & 64) == 64;

    soi.useDB(dbName);

    if (currentState && (!currentGrantState)) {

      SQLstring = SQLs.getString("grant alter encryption key on {2}.{0} to {1} ",
          soi.getName(), getName(), getOwner(soi));
      _conn.executeCommand(SQLstring);

    } else if (currentState && currentGrantState) {

      final String SQLstring1 = SQLs.getString("grant alter encryption key on {2}.{0} to {1} ",
          soi.getName(), getName(), getOwner(soi));
      SQLstring = SQLstring1 + " with grant option";
      _conn.executeCommand(SQLstring);

    } else if ((!currentState) && currentGrantState) {

      final String SQLstring1 = SQLs.getString("revoke alter encryption key on {2}.{0} to {1} ",
          soi.getName(), getName(), getOwner(soi));
      SQLstring = SQLstring1 + " cascade";
      _conn.executeCommand(SQLstring);

    } else if ((!currentState) && (!currentGrantState)
        && (_revokeStateAlterEncryptionKey == true)) {

      // A plain revoke is sent only when the alter-key revoke flag is set; otherwise nothing is
      // sent.
      SQLstring = SQLs.getString("revoke alter encryption key on {2}.{0} to {1} ",
          soi.getName(), getName(), getOwner(soi));
      _conn.executeCommand(SQLstring);
    }
  }

}
