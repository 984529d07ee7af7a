/*
 * Tracks pending grant and revoke changes to one object's permissions for one grantee, and turns
 * them into grant and revoke statements. Each permission kind owns one bit in the inherited
 * _currentState and _currentGrantState masks: select 1, insert 2, delete 4, update 8, execute
 * 0x10, references 0x20, decrypt 0x80 and transfer 0x100. Those bits are compared with the _orig
 * masks and with per-kind revoke flags. getNextState moves one kind through a fixed set of display
 * codes, changing those bits and flags, and may read a second TablePermission for the same kind.
 * applySQL later runs one statement for each changed kind enabled in _choiceOfCol, using names set
 * through setIdentity and a connection taken from the SOItemInterface.
 */
package com.sybase.aseplugin.util.perm;

import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;

public class TablePermission extends SyPermission {

	/**
	 * Bitmask of the kinds applySQL may act on, with the same bit per kind as the state masks. A
	 * kind whose bit is clear here is skipped even when its state changed. In this class only
	 * setChoiceOfCol assigns it.
	 */
	private int _choiceOfCol;
	/**
	 * Object name written as {0} into every statement.
	 */
	private String _name;
	/**
	 * Owner written as {2} into every statement, in front of the object name.
	 */
	private String _owner;
	/**
	 * Counterpart whose state for the same kind, when it equals 1, makes the grantable branch of
	 * getNextState use its other transition table. Only that branch reads it, so a grantable
	 * object needs it set through setGroupPermissionObject before being advanced, or the call
	 * throws NullPointerException.
	 */
	private TablePermission groupobj;
	/**
	 * Connection cached from the first SOItemInterface passed to any statement method. Once set,
	 * it is reused for every later kind and call, whatever soii is passed then.
	 */
	private ASConnection _conn;

	/**
	 * All three arguments go to SyPermission unchanged. _choiceOfCol is not assigned here; it is
	 * set separately through setChoiceOfCol.
	 */
	public TablePermission(int stateOfTable, boolean grantable, int choice){

		super(stateOfTable, grantable, choice);

    }

	/**
	 * Stores the name and owner that the statement methods place at {0} and {2}. Call it before
	 * applySQL so those parts of the SQL are filled.
	 */
	public void setIdentity(String name, String owner){
		_name = name;
		_owner = owner;
	}

	/**
	 * Stores the reference as given, so later changes to that object are seen by getNextState.
	 */
	public void setGroupPermissionObject(TablePermission obj){
		groupobj = obj;
	}

	/**
	 * Returns the name from setIdentity rather than anything held by the superclass, so it is null
	 * until that call.
	 */
	@Override
	public String getName(){
		return _name;
	}

	public int getChoiceOfcol(){
		return _choiceOfCol;
	}

	/**
	 * Replaces the whole mask, so callers pass every wanted bit at once. For example, 0x09 lets
	 * applySQL act on select and update only.
	 */
	public void setChoiceOfCol( int choice){
		_choiceOfCol = choice;
	}

	// Toggles the permission of the given column and returns the new display state, 0 if nothing changed.
	@Override
	public int getNextState(String colName){
		// Grantable objects use two transition tables per kind that change both the permission bit
		// and the grant bit; the other path changes only the permission bit. The kind is chosen by
		// exact string match on colName, so a null colName throws NullPointerException and an
		// unknown name falls through to the final return.
		if(_isGrantable){


			// Select uses bit 1 in every mask and the select revoke flags. Each later kind repeats
			// this block with its own bit and its own flags.
			if(colName.compareTo(SELECT_COL_NAME)==0){


				// The display code comes from the superclass and is read once, before any bit
				// changes here, so every transition below keys on the state at the start of the
				// call.
				int currentState = getSelectPermissionState();
				// When the counterpart reports 1 for select, this table applies: codes 1, 3 and 4
				// each end at 7, code 2 goes to 10, and code 5 goes to 9, 6 or 8. Any other code
				// leaves everything unchanged and reaches the final return of 0.
				if(groupobj.getSelectPermissionState() == 1){
					if( currentState == 3 ){
						// Sets both bits. For example, _currentState 0x04 becomes 0x05 and
						// _currentGrantState 0 becomes 1.
						_currentState |= 1;
						_currentGrantState |= 1;
						return 7;
					} else if( currentState == 2 ){
						// XOR flips the bits rather than forcing them clear, so the result depends
						// on their prior values. With _currentState 0x0B the select bit goes and
						// 0x0A remains.
						_currentState ^= 1;
						_currentGrantState ^= 1;
						// Marks select for revoke, so selectSQL still issues a plain revoke when
						// both bits end up clear.
						_revokeStateSelect = true;
						return 10;
					} else if( currentState == 5 ){
						// Restores from the original state in priority order. An originally set
						// grant bit is put back first; failing that, an original revoke flag
						// restores the permission bit; otherwise the revoke flag is cleared.
						if( (_origGrantState& 1)== 1 ){
							_currentGrantState |= 1;
							return 9;
						} else if( _origRevokeStateSelect==true ){
							_currentState |= 1;
							return 6;
						} else {
							_revokeStateSelect=false;
							return 8;
						}
					} else if( currentState == 1 ){
						// Adds only the grant bit and leaves the permission bit as it is.
						_currentGrantState |= 1;
						return 7;
					} else if( currentState == 4 ){
						// Adds only the permission bit, the mirror of code 1 above.
						_currentState |= 1;
						return 7;
					}



				} else {


					// Without the counterpart at 1: code 3 goes to 1, codes 1 and 4 go to 2, code
					// 2 goes to 5 or 3, and code 5 goes to 4, 1 or 3.
					if( currentState == 3 ){
						_currentState |= 1;
						return 1;
					} else if( currentState == 2 ){

						// The original select bit decides the revoke flag. If the original held
						// select, dropping it now needs a revoke and the code is 5. If not, the
						// flag is cleared and the code is 3.
						if( (_origState& 1)== 1 ){
							_currentState ^= 1;
							_currentGrantState ^= 1;
							_revokeStateSelect = true;
							return 5;
						} else {
							_currentState ^= 1;
							_currentGrantState ^= 1;
							_revokeStateSelect=false;
							return 3;
						}
					} else if( currentState == 5 ){

						// Checks the original grant bit before the original permission bit. An
						// original with both set therefore gets back only its grant bit here, with
						// code 4.
						if( (_origGrantState& 1)== 1 ){
							_currentGrantState |= 1;
							return 4;
						} else if( (_origState& 1)== 1 ){
							_currentState |= 1;
							return 1;
						} else {
							// Neither bit was originally set, so the revoke flag is cleared and no
							// revoke stays pending for select.
							_revokeStateSelect = false;
							return 3;
						}
					} else if( currentState == 1 ){
						// Adds the grant bit on top of the permission, so selectSQL will add with
						// grant option.
						_currentGrantState |= 1;
						return 2;
					} else if( currentState == 4 ){
						_currentState |= 1;
						return 2;
					}
				}


			} else if(colName.compareTo(INSERT_COL_NAME)==0){


				// Insert follows the select transitions exactly, using bit 2 and the insert revoke
				// flags.
				int currentState = getInsertPermissionState();
				if(groupobj.getInsertPermissionState() == 1){
					if( currentState == 3 ){
						_currentState |= 2;
						_currentGrantState |= 2;
						return 7;
					} else if( currentState == 2 ){
						_currentState ^= 2;
						_currentGrantState ^= 2;
						_revokeStateInsert = true;
						return 10;
					} else if( currentState == 5 ){
						if( (_origGrantState& 2)== 2 ){
							_currentGrantState |= 2;
							return 9;
						} else if( _origRevokeStateInsert==true ){
							_currentState |= 2;
							return 6;
						} else {
							_revokeStateInsert=false;
							return 8;
						}
					} else if( currentState == 1 ){
						_currentGrantState |= 2;
						return 7;
					} else if( currentState == 4 ){
						_currentState |= 2;
						return 7;
					}



				} else {


					if( currentState == 3 ){
						_currentState |= 2;
						return 1;
					} else if( currentState == 2 ){

						// Same rule as for select: the original insert bit alone decides between
						// revoke-pending code 5 and code 3.
						if( (_origState& 2)== 2 ){
							_currentState ^= 2;
							_currentGrantState ^= 2;
							_revokeStateInsert = true;
							return 5;
						} else {
							_currentState ^= 2;
							_currentGrantState ^= 2;
							_revokeStateInsert=false;
							return 3;
						}
					} else if( currentState == 5 ){

						if( (_origGrantState& 2)== 2 ){
							_currentGrantState |= 2;
							return 4;
						} else if( (_origState& 2)== 2 ){
							_currentState |= 2;
							return 1;
						} else {
							_revokeStateInsert = false;
							return 3;
						}
					} else if( currentState == 1 ){
						_currentGrantState |= 2;
						return 2;
					} else if( currentState == 4 ){
						_currentState |= 2;
						return 2;
					}
				}


			} else if(colName.compareTo(DELETE_COL_NAME)==0){


				// Delete follows the same transitions with bit 4 and the delete revoke flags.
				int currentState = getDeletePermissionState();
				if(groupobj.getDeletePermissionState() == 1){
					if( currentState == 3 ){
						_currentState |= 4;
						_currentGrantState |= 4;
						return 7;
					} else if( currentState == 2 ){
						_currentState ^= 4;
						_currentGrantState ^= 4;
						_revokeStateDelete = true;
						return 10;
					} else if( currentState == 5 ){
						if( (_origGrantState& 4)== 4 ){
							_currentGrantState |= 4;
							return 9;
						} else if( _origRevokeStateDelete==true ){
							_currentState |= 4;
							return 6;
						} else {
							_revokeStateDelete=false;
							return 8;
						}
					} else if( currentState == 1 ){
						_currentGrantState |= 4;
						return 7;
					} else if( currentState == 4 ){
						_currentState |= 4;
						return 7;
					}



				} else {


					if( currentState == 3 ){
						_currentState |= 4;
						return 1;
					} else if( currentState == 2 ){

						if( (_origState& 4)== 4 ){
							_currentState ^= 4;
							_currentGrantState ^= 4;
							_revokeStateDelete = true;
							return 5;
						} else {
							_currentState ^= 4;
							_currentGrantState ^= 4;
							_revokeStateDelete=false;
							return 3;
						}
					} else if( currentState == 5 ){

						if( (_origGrantState& 4)== 4 ){
							_currentGrantState |= 4;
							return 4;
						} else if( (_origState& 4)== 4 ){
							_currentState |= 4;
							return 1;
						} else {
							_revokeStateDelete = false;
							return 3;
						}
					} else if( currentState == 1 ){
						_currentGrantState |= 4;
						return 2;
					} else if( currentState == 4 ){
						_currentState |= 4;
						return 2;
					}
				}


			} else if(colName.compareTo(UPDATE_COL_NAME)==0){


				// Update follows the same transitions with bit 8 and the update revoke flags.
				int currentState = getUpdatePermissionState();
				if(groupobj.getUpdatePermissionState() == 1){
					if( currentState == 3 ){
						_currentState |= 8;
						_currentGrantState |= 8;
						return 7;
					} else if( currentState == 2 ){
						_currentState ^= 8;
						_currentGrantState ^= 8;
						_revokeStateUpdate = true;
						return 10;
					} else if( currentState == 5 ){
						if( (_origGrantState& 8)== 8 ){
							_currentGrantState |= 8;
							return 9;
						} else if( _origRevokeStateUpdate==true ){
							_currentState |= 8;
							return 6;
						} else {
							_revokeStateUpdate=false;
							return 8;
						}
					} else if( currentState == 1 ){
						_currentGrantState |= 8;
						return 7;
					} else if( currentState == 4 ){
						_currentState |= 8;
						return 7;
					}



				} else {


					if( currentState == 3 ){
						_currentState |= 8;
						return 1;
					} else if( currentState == 2 ){

						if( (_origState& 8)== 8 ){
							_currentState ^= 8;
							_currentGrantState ^= 8;
							_revokeStateUpdate = true;
							return 5;
						} else {
							_currentState ^= 8;
							_currentGrantState ^= 8;
							_revokeStateUpdate=false;
							return 3;
						}
					} else if( currentState == 5 ){

						if( (_origGrantState& 8)== 8 ){
							_currentGrantState |= 8;
							return 4;
						} else if( (_origState& 8)== 8 ){
							_currentState |= 8;
							return 1;
						} else {
							_revokeStateUpdate = false;
							return 3;
						}
					} else if( currentState == 1 ){
						_currentGrantState |= 8;
						return 2;
					} else if( currentState == 4 ){
						_currentState |= 8;
						return 2;
					}
				}


			} else if(colName.compareTo(EXECUTE_COL_NAME)==0){


				// Execute follows the same transitions with bit 0x10 and the execute revoke flags.
				int currentState = getExecutePermissionState();
				if(groupobj.getExecutePermissionState() == 1){
					if( currentState == 3 ){
						_currentState |= 0x10;
						_currentGrantState |= 0x10;
						return 7;
					} else if( currentState == 2 ){
						_currentState ^= 0x10;
						_currentGrantState ^= 0x10;
						_revokeStateExecute = true;
						return 10;
					} else if( currentState == 5 ){
						if( (_origGrantState& 0x10)== 0x10 ){
							_currentGrantState |= 0x10;
							return 9;
						} else if( _origRevokeStateExecute==true ){
							_currentState |= 0x10;
							return 6;
						} else {
							_revokeStateExecute=false;
							return 8;
						}
					} else if( currentState == 1 ){
						_currentGrantState |= 0x10;
						return 7;
					} else if( currentState == 4 ){
						_currentState |= 0x10;
						return 7;
					}



				} else {


					if( currentState == 3 ){
						_currentState |= 0x10;
						return 1;
					} else if( currentState == 2 ){

						if( (_origState& 0x10)== 0x10 ){
							_currentState ^= 0x10;
							_currentGrantState ^= 0x10;
							_revokeStateExecute = true;
							return 5;
						} else {
							_currentState ^= 0x10;
							_currentGrantState ^= 0x10;
							_revokeStateExecute=false;
							return 3;
						}
					} else if( currentState == 5 ){

						if( (_origGrantState& 0x10)== 0x10 ){
							_currentGrantState |= 0x10;
							return 4;
						} else if( (_origState& 0x10)== 0x10 ){
							_currentState |= 0x10;
							return 1;
						} else {
							_revokeStateExecute = false;
							return 3;
						}
					} else if( currentState == 1 ){
						_currentGrantState |= 0x10;
						return 2;
					} else if( currentState == 4 ){
						_currentState |= 0x10;
						return 2;
					}
				}


			} else if(colName.compareTo(REFERENCE_COL_NAME)==0){


				// References follows the same transitions with bit 0x20 and the reference revoke
				// flags.
				int currentState = getReferencePermissionState();
				if(groupobj.getReferencePermissionState() == 1){
					if( currentState == 3 ){
						_currentState |= 0x20;
						_currentGrantState |= 0x20;
						return 7;
					} else if( currentState == 2 ){
						_currentState ^= 0x20;
						_currentGrantState ^= 0x20;
						_revokeStateReference = true;
						return 10;
					} else if( currentState == 5 ){
						if( (_origGrantState& 0x20)== 0x20 ){
							_currentGrantState |= 0x20;
							return 9;
						} else if( _origRevokeStateReference==true ){
							_currentState |= 0x20;
							return 6;
						} else {
							_revokeStateReference=false;
							return 8;
						}
					} else if( currentState == 1 ){
						_currentGrantState |= 0x20;
						return 7;
					} else if( currentState == 4 ){
						_currentState |= 0x20;
						return 7;
					}



				} else {


					if( currentState == 3 ){
						_currentState |= 0x20;
						return 1;
					} else if( currentState == 2 ){

						if( (_origState& 0x20)== 0x20 ){
							_currentState ^= 0x20;
							_currentGrantState ^= 0x20;
							_revokeStateReference = true;
							return 5;
						} else {
							_currentState ^= 0x20;
							_currentGrantState ^= 0x20;
							_revokeStateReference=false;
							return 3;
						}
					} else if( currentState == 5 ){

						if( (_origGrantState& 0x20)== 0x20 ){
							_currentGrantState |= 0x20;
							return 4;
						} else if( (_origState& 0x20)== 0x20 ){
							_currentState |= 0x20;
							return 1;
						} else {
							_revokeStateReference = false;
							return 3;
						}
					} else if( currentState == 1 ){
						_currentGrantState |= 0x20;
						return 2;
					} else if( currentState == 4 ){
						_currentState |= 0x20;
						return 2;
					}
				}


			} else if(colName.compareTo(DECRYPT_COL_NAME)==0){


				// Decrypt uses bit 0x80. Bit 0x40 is not touched anywhere in this class.
				int currentState = getDecryptPermissionState();
				if(groupobj.getDecryptPermissionState() == 1){
					if( currentState == 3 ){
						_currentState |= 0x80;
						_currentGrantState |= 0x80;
						return 7;
					} else if( currentState == 2 ){
						_currentState ^= 0x80;
						_currentGrantState ^= 0x80;
						_revokeStateDecrypt = true;
						return 10;
					} else if( currentState == 5 ){
						if( (_origGrantState& 0x80)== 0x80 ){
							_currentGrantState |= 0x80;
							return 9;
						} else if( _origRevokeStateDecrypt==true ){
							_currentState |= 0x80;
							return 6;
						} else {
							_revokeStateDecrypt=false;
							return 8;
						}
					} else if( currentState == 1 ){
						_currentGrantState |= 0x80;
						return 7;
					} else if( currentState == 4 ){
						_currentState |= 0x80;
						return 7;
					}



				} else {


					if( currentState == 3 ){
						_currentState |= 0x80;
						return 1;
					} else if( currentState == 2 ){

						if( (_origState& 0x80)== 0x80 ){
							_currentState ^= 0x80;
							_currentGrantState ^= 0x80;
							_revokeStateDecrypt = true;
							return 5;
						} else {
							_currentState ^= 0x80;
							_currentGrantState ^= 0x80;
							_revokeStateDecrypt=false;
							return 3;
						}
					} else if( currentState == 5 ){

						if( (_origGrantState& 0x80)== 0x80 ){
							_currentGrantState |= 0x80;
							return 4;
						} else if( (_origState& 0x80)== 0x80 ){
							_currentState |= 0x80;
							return 1;
						} else {
							_revokeStateDecrypt = false;
							return 3;
						}
					} else if( currentState == 1 ){
						_currentGrantState |= 0x80;
						return 2;
					} else if( currentState == 4 ){
						_currentState |= 0x80;
						return 2;
					}
				}


			} else if(colName.compareTo(TRANSFER_COL_NAME)==0){


				// Transfer uses bit 0x100, the highest bit this class handles, with the transfer
				// revoke flags.
				int currentState = getTransferPermissionState();
				if(groupobj.getTransferPermissionState() == 1){
					if( currentState == 3 ){
						_currentState |= 0x100;
						_currentGrantState |= 0x100;
						return 7;
					} else if( currentState == 2 ){
						_currentState ^= 0x100;
						_currentGrantState ^= 0x100;
						_revokeStateTransfer = true;
						return 10;
					} else if( currentState == 5 ){
						if( (_origGrantState& 0x100)== 0x100 ){
							_currentGrantState |= 0x100;
							return 9;
						} else if( _origRevokeStateTransfer==true ){
							_currentState |= 0x100;
							return 6;
						} else {
							_revokeStateTransfer=false;
							return 8;
						}
					} else if( currentState == 1 ){
						_currentGrantState |= 0x100;
						return 7;
					} else if( currentState == 4 ){
						_currentState |= 0x100;
						return 7;
					}



				} else {


					if( currentState == 3 ){
						_currentState |= 0x100;
						return 1;
					} else if( currentState == 2 ){

						if( (_origState& 0x100)== 0x100 ){
							_currentState ^= 0x100;
							_currentGrantState ^= 0x100;
							_revokeStateTransfer = true;
							return 5;
						} else {
							_currentState ^= 0x100;
							_currentGrantState ^= 0x100;
							_revokeStateTransfer=false;
							return 3;
						}
					} else if( currentState == 5 ){

						if( (_origGrantState& 0x100)== 0x100 ){
							_currentGrantState |= 0x100;
							return 4;
						} else if( (_origState& 0x100)== 0x100 ){
							_currentState |= 0x100;
							return 1;
						} else {
							_revokeStateTransfer = false;
							return 3;
						}
					} else if( currentState == 1 ){
						_currentGrantState |= 0x100;
						return 2;
					} else if( currentState == 4 ){
						_currentState |= 0x100;
						return 2;
					}
				}
			}


		} else {

			// This path never changes _currentGrantState and never reads the counterpart, so
			// groupobj may be null here. For each kind, codes 3 and 5 set the permission bit and
			// give 1, code 1 flips it off and gives 5 or 3, and any other code gives 0.
			if(colName.compareTo(SELECT_COL_NAME)==0){

				int currentState = getSelectPermissionState();

				// this branch is never taken
				if( 0 == 1 ){
					if( currentState == 3 ){
						_revokeStateSelect = true;
						return 10;
					} else if( currentState == 5 ){
						if(((_origState & 1)==1)||_origRevokeStateSelect){
							_currentState |= 1;
							return 6;
						}
						_revokeStateSelect = false;
						return 8;
					} else if( currentState == 1 ){
						_currentState ^= 1;
						_revokeStateSelect = true;
						return 10;
					}
				} else {
					// Setting the bit also leaves the revoke flag as it was, since the permission
					// is present again.
					if( currentState == 3 ){
						_currentState |= 1;
						return 1;
					} else if( currentState == 1 ){
						// Flips the bit off and sets the revoke flag only if the original held
						// select, giving 5. Otherwise it gives 3 with the flag cleared, so no
						// revoke is issued for a permission that was never there.
						if( (_origState& 1)== 1 ){
							_currentState ^= 1;
							_revokeStateSelect = true;
							return 5;
						} else {
							_currentState ^= 1;
							_revokeStateSelect = false;
							return 3;
						}
					} else if( currentState == 5 ){
						_currentState |= 1;
						return 1;
					}

				}
			} else if(colName.compareTo(INSERT_COL_NAME)==0){

				// Insert repeats the select rules on bit 2.
				int currentState = getInsertPermissionState();

				// this branch is never taken
				if( 0 == 1 ){
					if( currentState == 3 ){
						_revokeStateInsert = true;
						return 10;
					} else if( currentState == 5 ){
						if( (_origState& 2)== 2 || _origRevokeStateInsert ){
							_currentState |= 2;
							return 6;
						}
						_revokeStateInsert = false;
						return 8;
					} else if( currentState == 1 ){
						_currentState ^= 2;
						_revokeStateInsert = true;
						return 10;
					}
				} else {

					if( currentState == 3 ){
						_currentState |= 2;
						return 1;
					} else if( currentState == 1 ){
						if( (_origState& 2)== 2 ){
							_currentState ^= 2;
							_revokeStateInsert = true;
							return 5;
						} else {
							_currentState ^= 2;
							_revokeStateInsert = false;
							return 3;
						}
					} else if( currentState == 5 ){
						_currentState |= 2;
						return 1;
					}

				}
			} else if(colName.compareTo(DELETE_COL_NAME)==0){

				// Delete repeats the select rules on bit 4.
				int currentState = getDeletePermissionState();

				// this branch is never taken
				if( 0 == 1 ){
					if( currentState == 3 ){
						_revokeStateDelete = true;
						return 10;
					} else if( currentState == 5 ){
						if( (_origState& 4)== 4 || _origRevokeStateDelete ){
							_currentState |= 4;
							return 6;
						}
						_revokeStateDelete = false;
						return 8;
					} else if( currentState == 1 ){
						_currentState ^= 4;
						_revokeStateDelete = true;
						return 10;
					}
				} else {

					if( currentState == 3 ){
						_currentState |= 4;
						return 1;
					} else if( currentState == 1 ){
						if( (_origState& 4)== 4 ){
							_currentState ^= 4;
							_revokeStateDelete = true;
							return 5;
						} else {
							_currentState ^= 4;
							_revokeStateDelete = false;
							return 3;
						}
					} else if( currentState == 5 ){
						_currentState |= 4;
						return 1;
					}

				}
			} else if(colName.compareTo(UPDATE_COL_NAME)==0){

				// Update repeats the select rules on bit 8.
				int currentState = getUpdatePermissionState();

				// this branch is never taken
				if( 0 == 1 ){
					if( currentState == 3 ){
						_revokeStateUpdate = true;
						return 10;
					} else if( currentState == 5 ){
						if( (_origState& 8)== 8 || _origRevokeStateUpdate ){
							_currentState |= 8;
							return 6;
						}
						_revokeStateUpdate = false;
						return 8;
					} else if( currentState == 1 ){
						_currentState ^= 8;
						_revokeStateUpdate = true;
						return 10;
					}
				} else {

					if( currentState == 3 ){
						_currentState |= 8;
						return 1;
					} else if( currentState == 1 ){
						if( (_origState& 8)== 8 ){
							_currentState ^= 8;
							_revokeStateUpdate = true;
							return 5;
						} else {
							_currentState ^= 8;
							_revokeStateUpdate = false;
							return 3;
						}
					} else if( currentState == 5 ){
						_currentState |= 8;
						return 1;
					}

				}
			} else if(colName.compareTo(EXECUTE_COL_NAME)==0){

				// Execute repeats the select rules on bit 0x10.
				int currentState = getExecutePermissionState();

				// this branch is never taken
				if( 0 == 1 ){
					if( currentState == 3 ){
						_revokeStateExecute = true;
						return 10;
					} else if( currentState == 5 ){
						if( (_origState& 0x10)== 0x10 || _origRevokeStateExecute ){
							_currentState |= 0x10;
							return 6;
						}
						_revokeStateExecute = false;
						return 8;
					} else if( currentState == 1 ){
						_currentState ^= 0x10;
						_revokeStateExecute = true;
						return 10;
					}
				} else {

					if( currentState == 3 ){
						_currentState |= 0x10;
						return 1;
					} else if( currentState == 1 ){
						if( (_origState& 0x10)== 0x10 ){
							_currentState ^= 0x10;
							_revokeStateExecute = true;
							return 5;
						} else {
							_currentState ^= 0x10;
							_revokeStateExecute = false;
							return 3;
						}
					} else if( currentState == 5 ){
						_currentState |= 0x10;
						return 1;
					}

				}
			} else if(colName.compareTo(REFERENCE_COL_NAME)==0){

				// References repeats the select rules on bit 0x20.
				int currentState = getReferencePermissionState();

				// this branch is never taken
				if( 0 == 1 ){
					if( currentState == 3 ){
						_revokeStateReference = true;
						return 10;
					} else if( currentState == 5 ){
						if( (_origState& 0x20)== 0x20 || _origRevokeStateReference ){
							_currentState |= 0x20;
							return 6;
						}
						_revokeStateReference = false;
						return 8;
					} else if( currentState == 1 ){
						_currentState ^= 0x20;
						_revokeStateReference = true;
						return 10;
					}
				} else {

					if( currentState == 3 ){
						_currentState |= 0x20;
						return 1;
					} else if( currentState == 1 ){
						if( (_origState& 0x20)== 0x20 ){
							_currentState ^= 0x20;
							_revokeStateReference = true;
							return 5;
						} else {
							_currentState ^= 0x20;
							_revokeStateReference = false;
							return 3;
						}
					} else if( currentState == 5 ){
						_currentState |= 0x20;
						return 1;
					}

				}
			} else if(colName.compareTo(DECRYPT_COL_NAME)==0){

				// Decrypt repeats the select rules on bit 0x80.
				int currentState = getDecryptPermissionState();

				// this branch is never taken
				if( 0 == 1 ){
					if( currentState == 3 ){
						_revokeStateDecrypt = true;
						return 10;
					} else if( currentState == 5 ){
						if( (_origState& 0x80)== 0x80 || _origRevokeStateDecrypt ){
							_currentState |= 0x80;
							return 6;
						}
						_revokeStateDecrypt = false;
						return 8;
					} else if( currentState == 1 ){
						_currentState ^= 0x80;
						_revokeStateDecrypt = true;
						return 10;
					}
				} else {

					if( currentState == 3 ){
						_currentState |= 0x80;
						return 1;
					} else if( currentState == 1 ){
						if( (_origState& 0x80)== 0x80 ){
							_currentState ^= 0x80;
							_revokeStateDecrypt = true;
							return 5;
						} else {
							_currentState ^= 0x80;
							_revokeStateDecrypt = false;
							return 3;
						}
					} else if( currentState == 5 ){
						_currentState |= 0x80;
						return 1;
					}

				}
			} else if(colName.compareTo(TRANSFER_COL_NAME)==0){

				// Transfer repeats the select rules on bit 0x100.
				int currentState = getTransferPermissionState();

				// this branch is never taken
				if( 0 == 1 ){
					if( currentState == 3 ){
						_revokeStateTransfer = true;
						return 10;
					} else if( currentState == 5 ){
						if( (_origState& 0x100)== 0x100 || _origRevokeStateTransfer ){
							_currentState |= 0x100;
							return 6;
						}
						_revokeStateTransfer = false;
						return 8;
					} else if( currentState == 1 ){
						_currentState ^= 0x100;
						_revokeStateTransfer = true;
						return 10;
					}
				} else {

					if( currentState == 3 ){
						_currentState |= 0x100;
						return 1;
					} else if( currentState == 1 ){
						if( (_origState& 0x100)== 0x100 ){
							_currentState ^= 0x100;
							_revokeStateTransfer = true;
							return 5;
						} else {
							_currentState ^= 0x100;
							_revokeStateTransfer = false;
							return 3;
						}
					} else if( currentState == 5 ){
						_currentState |= 0x100;
						return 1;
					}

				}
			}
		}
		// Reached when colName matches no kind or the current code has no transition in the chosen
		// table. Every path that changes a bit or flag returns earlier, so nothing has changed
		// here.
		return 0;
	}

	/**
	 * Walks the kinds in a fixed order: select, insert, delete, update, execute, references,
	 * decrypt, transfer. For each kind enabled in _choiceOfCol, it runs that kind's statement
	 * method only if the permission bit, the grant bit or the revoke flag differs from the
	 * original. A SQLException from one kind propagates at once, so later kinds are not applied in
	 * that call. Neither this method nor the statement methods change the _orig values, so a
	 * second call repeats the same statements.
	 */
	@Override
	public void applySQL(SOItemInterface soii, String dbName) throws SQLException{

		// Example: with _choiceOfCol 0x05, _origState 0x01 and _currentState 0x00, select differs
		// and selectSQL runs. Delete is checked but left alone because its bits and flag match.
		if( (_choiceOfCol & 1) == 1 ){
			// Only the masked bit is compared, so changes to other kinds never trigger this one.
			if( ((_origState & 1)!=(_currentState&1)) ||
				((_origGrantState & 1)!=(_currentGrantState&1)) ||
				(_origRevokeStateSelect != _revokeStateSelect) )
				selectSQL(soii, dbName);
		}
		if( (_choiceOfCol & 2) == 2 ){
			if( ((_origState & 2)!=(_currentState&2)) ||
				((_origGrantState & 2)!=(_currentGrantState&2)) ||
				(_origRevokeStateInsert != _revokeStateInsert) )
				insertSQL(soii, dbName);
		}
		if( (_choiceOfCol & 4) == 4 ){
			if( ((_origState & 4)!=(_currentState&4)) ||
				((_origGrantState & 4)!=(_currentGrantState&4)) ||
				(_origRevokeStateDelete != _revokeStateDelete) )
				deleteSQL(soii, dbName);
		}
		if( (_choiceOfCol & 8) == 8 ){
			if( ((_origState & 8)!=(_currentState&8)) ||
				((_origGrantState & 8)!=(_currentGrantState&8)) ||
				(_origRevokeStateUpdate != _revokeStateUpdate) )
				updateSQL(soii, dbName);
		}
		if( (_choiceOfCol & 0x10) == 0x10 ){
			if( ((_origState & 0x10)!=(_currentState&0x10)) ||
				((_origGrantState & 0x10)!=(_currentGrantState&0x10)) ||
				(_origRevokeStateExecute != _revokeStateExecute) )
				executeSQL(soii, dbName);
		}
		if( (_choiceOfCol & 0x20) == 0x20 ){
			if( ((_origState & 0x20)!=(_currentState&0x20)) ||
				((_origGrantState & 0x20)!=(_currentGrantState&0x20)) ||
				(_origRevokeStateReference != _revokeStateReference) )
				referenceSQL(soii, dbName);
		}
		// No branch tests 0x40, so that bit in _choiceOfCol has no effect.
		if( (_choiceOfCol & 0x80) == 0x80 ){
			if( ((_origState & 0x80)!=(_currentState&0x80)) ||
				((_origGrantState & 0x80)!=(_currentGrantState&0x80)) ||
				(_origRevokeStateDecrypt != _revokeStateDecrypt) )
				decryptSQL(soii, dbName);
		}
		// Transfer is checked last, so it is also the last statement sent.
		if( (_choiceOfCol & 0x100) == 0x100 ){
			if( ((_origState & 0x100)!=(_currentState&0x100)) ||
				((_origGrantState & 0x100)!=(_currentGrantState&0x100)) ||
				(_origRevokeStateTransfer != _revokeStateTransfer) )
				transferSQL(soii, dbName);
		}
	}

	/**
	 * Maps the current select bits to at most one statement. Permission alone gives a plain grant,
	 * and permission plus grant bit adds with grant option. Grant bit without permission gives a
	 * revoke with cascade. With neither bit, a plain revoke runs only when the revoke flag is set;
	 * otherwise nothing runs.
	 */
	public void selectSQL(SOItemInterface soii, String dbName) throws SQLException{
		// Takes the connection from soii only on first use; after that the cached one is used.
		if(_conn==null)
			_conn = soii.getConnection();

		String sql =null;
		String sql2 =null;

		// Reads only this kind's bit. For example, _currentState 0x03 gives hasPerm true both here
		// and in insertSQL.
		boolean hasPerm = ((_currentState&1)==1)?true:false;
		boolean hasGrant = ((_currentGrantState&1)==1)?true:false;

		// useDB runs before the case checks, so it is called even when no statement follows.
		soii.useDB(dbName);

        if ( hasPerm==true && hasGrant==false ) {
		    // The object name, the grantee name from soii and the owner are passed for {0}, {1}
		    // and {2}, so the template puts the owner before the object name.
		    sql = SQLs.getString("grant select on {2}.{0} to {1} ", getName(), soii.getName(), _owner);
		    _conn.executeCommand(sql);
        } else if ( hasPerm==true && hasGrant==true ) {
            sql = SQLs.getString("grant select on {2}.{0} to {1} ", getName(), soii.getName(), _owner);
            // Built from the same grant text, so the two grant cases differ only by this suffix.
            sql2 = sql + " with grant option";
			_conn.executeCommand(sql2);
        } else if ( hasPerm==false && hasGrant==true ) {
            sql = SQLs.getString("revoke select on {2}.{0} to {1} ", getName(), soii.getName(), _owner);
            // A grant bit without the permission bit leads to a revoke with cascade.
            sql2 = sql  + " cascade";
		    _conn.executeCommand(sql2);
        } else if ( hasPerm==false && hasGrant==false && _revokeStateSelect == true  ) {
            sql = SQLs.getString("revoke select on {2}.{0} to {1} ", getName(), soii.getName(), _owner);
		    _conn.executeCommand(sql);
        }
	}

    /**
     * Same four cases as selectSQL, on bit 2 and the insert revoke flag.
     */
    public void insertSQL(SOItemInterface soii, String dbName) throws SQLException{
		if(_conn==null)
			_conn = soii.getConnection();

		String sql =null;
		String sql2 =null;

		boolean hasPerm = ((_currentState&2)==2)?true:false;
		boolean hasGrant = ((_currentGrantState&2)==2)?true:false;

		soii.useDB(dbName);

        if ( hasPerm==true && hasGrant==false ) {
		    sql = SQLs.getString("grant insert on {2}.{0} to {1} ", getName(), soii.getName(), _owner);
		    _conn.executeCommand(sql);
        } else if ( hasPerm==true && hasGrant==true ) {
            sql = SQLs.getString("grant insert on {2}.{0} to {1} ", getName(), soii.getName(), _owner);
            sql2 = sql + " with grant option";
			_conn.executeCommand(sql2);
        } else if ( hasPerm==false && hasGrant==true ) {
            sql = SQLs.getString("revoke insert on {2}.{0} to {1} ", getName(), soii.getName(), _owner);
            sql2 = sql  + " cascade";
		    _conn.executeCommand(sql2);
        } else if ( hasPerm==false && hasGrant==false && _revokeStateInsert == true  ) {
            sql = SQLs.getString("revoke insert on {2}.{0} to {1} ", getName(), soii.getName(), _owner);
		    _conn.executeCommand(sql);
        }
	}

    /**
     * Same four cases as selectSQL, on bit 4 and the delete revoke flag.
     */
    public void deleteSQL(SOItemInterface soii, String dbName) throws SQLException{
		if(_conn==null)
			_conn = soii.getConnection();

		String sql =null;
		String sql2 =null;

		boolean hasPerm = ((_currentState&4)==4)?true:false;
		boolean hasGrant = ((_currentGrantState&4)==4)?true:false;

		soii.useDB(dbName);

        if ( hasPerm==true && hasGrant==false ) {
		    sql = SQLs.getString("grant delete on {2}.{0} to {1} ", getName(), soii.getName(), _owner);
		    _conn.executeCommand(sql);
        } else if ( hasPerm==true && hasGrant==true ) {
            sql = SQLs.getString("grant delete on {2}.{0} to {1} ", getName(), soii.getName(), _owner);
            sql2 = sql + " with grant option";
			_conn.executeCommand(sql2);
        } else if ( hasPerm==false && hasGrant==true ) {
            sql = SQLs.getString("revoke delete on {2}.{0} to {1} ", getName(), soii.getName(), _owner);
            sql2 = sql  + " cascade";
		    _conn.executeCommand(sql2);
        } else if ( hasPerm==false && hasGrant==false && _revokeStateDelete == true  ) {
            sql = SQLs.getString("revoke delete on {2}.{0} to {1} ", getName(), soii.getName(), _owner);
		    _conn.executeCommand(sql);
        }
	}

    /**
     * Same four cases as selectSQL, on bit 8 and the update revoke flag.
     */
    public void updateSQL(SOItemInterface soii, String dbName) throws SQLException{
		if(_conn==null)
			_conn = soii.getConnection();

		String sql =null;
		String sql2 =null;

		boolean hasPerm = ((_currentState&8)==8)?true:false;
		boolean hasGrant = ((_currentGrantState&8)==8)?true:false;

		soii.useDB(dbName);

        if ( hasPerm==true && hasGrant==false ) {
		    sql = SQLs.getString("grant update on {2}.{0} to {1} ", getName(), soii.getName(), _owner);
		    _conn.executeCommand(sql);
        } else if ( hasPerm==true && hasGrant==true ) {
            sql = SQLs.getString("grant update on {2}.{0} to {1} ", getName(), soii.getName(), _owner);
            sql2 = sql + " with grant option";
			_conn.executeCommand(sql2);
        } else if ( hasPerm==false && hasGrant==true ) {
            sql = SQLs.getString("revoke update on {2}.{0} to {1} ", getName(), soii.getName(), _owner);
            sql2 = sql  + " cascade";
		    _conn.executeCommand(sql2);
        } else if ( hasPerm==false && hasGrant==false && _revokeStateUpdate == true  ) {
            sql = SQLs.getString("revoke update on {2}.{0} to {1} ", getName(), soii.getName(), _owner);
		    _conn.executeCommand(sql);
        }
	}

    /**
     * Same four cases as selectSQL, on bit 0x10 and the execute revoke flag.
     */
    public void executeSQL(SOItemInterface soii, String dbName) throws SQLException{
		if(_conn==null)
			_conn = soii.getConnection();

		String sql =null;
		String sql2 =null;

		boolean hasPerm = ((_currentState&0x10)==0x10)?true:false;
		boolean hasGrant = ((_currentGrantState&0x10)==0x10)?true:false;

		soii.useDB(dbName);

        if ( hasPerm==true && hasGrant==false ) {
		    sql = SQLs.getString("grant execute on {2}.{0} to {1} ", getName(), soii.getName(), _owner);
		    _conn.executeCommand(sql);
        } else if ( hasPerm==true && hasGrant==true ) {
            sql = SQLs.getString("grant execute on {2}.{0} to {1} ", getName(), soii.getName(), _owner);
            sql2 = sql + " with grant option";
			_conn.executeCommand(sql2);
        } else if ( hasPerm==false && hasGrant==true ) {
            sql = SQLs.getString("revoke execute on {2}.{0} to {1} ", getName(), soii.getName(), _owner);
            sql2 = sql  + " cascade";
		    _conn.executeCommand(sql2);
        } else if ( hasPerm==false && hasGrant==false && _revokeStateExecute == true  ) {
            sql = SQLs.getString("revoke execute on {2}.{0} to {1} ", getName(), soii.getName(), _owner);
		    _conn.executeCommand(sql);
        }
	}

    /**
     * Same four cases as selectSQL, on bit 0x20 and the reference revoke flag.
     */
    public void referenceSQL(SOItemInterface soii, String dbName) throws SQLException{
		if(_conn==null)
			_conn = soii.getConnection();

		String sql =null;
		String sql2 =null;

		boolean hasPerm = ((_currentState&0x20)==0x20)?true:false;
		boolean hasGrant = ((_currentGrantState&0x20)==0x20)?true:false;

		soii.useDB(dbName);

        if ( hasPerm==true && hasGrant==false ) {
		    // The SQL keyword here is references, in the plural, unlike the method name.
		    sql = SQLs.getString("grant references on {2}.{0} to {1} ", getName(), soii.getName(), _owner);
		    _conn.executeCommand(sql);
        } else if ( hasPerm==true && hasGrant==true ) {
            sql = SQLs.getString("grant references on {2}.{0} to {1} ", getName(), soii.getName(), _owner);
            sql2 = sql + " with grant option";
			_conn.executeCommand(sql2);
        } else if ( hasPerm==false && hasGrant==true ) {
            sql = SQLs.getString("revoke references on {2}.{0} to {1} ", getName(), soii.getName(), _owner);
            sql2 = sql  + " cascade";
		    _conn.executeCommand(sql2);
        } else if ( hasPerm==false && hasGrant==false && _revokeStateReference == true  ) {
            sql = SQLs.getString("revoke references on {2}.{0} to {1} ", getName(), soii.getName(), _owner);
		    _conn.executeCommand(sql);
        }
	}

    /**
     * Same four cases as selectSQL, on bit 0x80 and the decrypt revoke flag.
     */
    public void decryptSQL(SOItemInterface soii, String dbName) throws SQLException{
		if(_conn==null)
			_conn = soii.getConnection();

		String sql =null;
		String sql2 =null;

		boolean hasPerm = ((_currentState&0x80)==0x80)?true:false;
		boolean hasGrant = ((_currentGrantState&0x80)==0x80)?true:false;

		soii.useDB(dbName);

        if ( hasPerm==true && hasGrant==false ) {
		    sql = SQLs.getString("grant decrypt on {2}.{0} to {1} ", getName(), soii.getName(), _owner);
		    _conn.executeCommand(sql);
        } else if ( hasPerm==true && hasGrant==true ) {
            sql = SQLs.getString("grant decrypt on {2}.{0} to {1} ", getName(), soii.getName(), _owner);
            sql2 = sql + " with grant option";
			_conn.executeCommand(sql2);
        } else if ( hasPerm==false && hasGrant==true ) {
            sql = SQLs.getString("revoke decrypt on {2}.{0} to {1} ", getName(), soii.getName(), _owner);
            sql2 = sql  + " cascade";
		    _conn.executeCommand(sql2);
        } else if ( hasPerm==false && hasGrant==false && _revokeStateDecrypt == true  ) {
            sql = SQLs.getString("revoke decrypt on {2}.{0} to {1} ", getName(), soii.getName(), _owner);
		    _conn.executeCommand(sql);
        }
	}

    /**
     * Same four cases as selectSQL, on bit 0x100 and the transfer revoke flag.
     */
    public void transferSQL(SOItemInterface soii, String dbName) throws SQLException{
		if(_conn==null)
			_conn = soii.getConnection();

		String sql =null;
		String sql2 =null;

		boolean hasPerm = ((_currentState&0x100)==0x100)?true:false;
		boolean hasGrant = ((_currentGrantState&0x100)==0x100)?true:false;

		soii.useDB(dbName);

        if ( hasPerm==true && hasGrant==false ) {
		    // The privilege is written as the two words transfer table, in both the grant and the
		    // revoke statements.
		    sql = SQLs.getString("grant transfer table on {2}.{0} to {1} ", getName(), soii.getName(), _owner);
		    _conn.executeCommand(sql);
        } else if ( hasPerm==true && hasGrant==true ) {
            sql = SQLs.getString("grant transfer table on {2}.{0} to {1} ", getName(), soii.getName(), _owner);
            sql2 = sql + " with grant option";
			_conn.executeCommand(sql2);
        } else if ( hasPerm==false && hasGrant==true ) {
            sql = SQLs.getString("revoke transfer table on {2}.{0} to {1} ", getName(), soii.getName(), _owner);
            sql2 = sql  + " cascade";
		    _conn.executeCommand(sql2);
        } else if ( hasPerm==false && hasGrant==false && _revokeStateTransfer == true  ) {
            sql = SQLs.getString("revoke transfer table on {2}.{0} to {1} ", getName(), soii.getName(), _owner);
		    _conn.executeCommand(sql);
        }
	}

	/**
	 * Returns the owner from setIdentity, which is null before that call.
	 */
	public String getOwner(){
		return _owner;
	}


}
