/*
 * Merges public permission states into group-side permission objects by ORing bits into each
 * target's current-state mask, and never clears a bit. Each kind of permission owns one bit:
 * select 0x1, insert 0x2, delete 0x4, update 0x8, execute 0x10, reference 0x20, alter encryption
 * key 0x40, decrypt 0x80, transfer 0x100. The object-level methods pair public and group entries
 * by exact name. The generic method applies one public entry to every group entry, and
 * mergeCommand works on a single pair of command objects with its own six bits. Because bits are
 * only added, running a merge twice gives the same masks as running it once.
 */
package com.sybase.aseplugin.util.perm;

import java.util.Vector;

public class PermissionHelper {
		
	/*For Permission*/	
	/**
	 * Merge public permission into group permission.
	 * A bit of the current state is set when one side has the permission in state 1
	 * and the other side is not in state 5.
	 * @param group_permission group permission array
	 * @param public_permission public permission array
	 */
	public static void mergePublicPermission(Vector group_permission, Vector public_permission) {	
		// Only the first public entry is used, and it is applied to every group entry. An empty
		// public Vector makes elementAt(0) throw ArrayIndexOutOfBoundsException.
		PublicPermission pubPermission = (PublicPermission)public_permission.elementAt(0);
		for(int i = 0; i < group_permission.size(); i++) {
			// Group elements of any other class fail here with ClassCastException; an empty group
			// Vector simply skips the loop.
			GroupPermission gr = (GroupPermission)group_permission.elementAt(i);
			int icurrentState = gr.getcurrentState();						
			// Because && binds tighter than ||, this reads (group is 1 and public is not 5) or
			// (public is 1 and group is not 5). Example: group 1 with public 0 sets 0x1; group 1
			// with public 5 does not; group 5 with public 1 does not; both at 1 sets it.
			if(gr.getSelectPermissionState() == 1 && pubPermission.getSelectPermissionState() != 5 ||
			   pubPermission.getSelectPermissionState() == 1 && gr.getSelectPermissionState() != 5) {						   	
				gr.setcurrentState(icurrentState | 1);
			}
			// The state is read again before each test so the bit ORed in just above is carried
			// forward; reusing the first value here would drop it.
			int icurrentState1 = gr.getcurrentState();			
			if(gr.getInsertPermissionState() == 1 && pubPermission.getInsertPermissionState() != 5 ||
			   pubPermission.getInsertPermissionState() == 1 && gr.getInsertPermissionState() != 5) {						   	
				// Example: a state of 0x1 after the select step, with insert passing, becomes 0x1
				// | 0x2 = 0x3.
				gr.setcurrentState(icurrentState1 | 2);
			}
			int icurrentState2 = gr.getcurrentState();			
			if(gr.getDeletePermissionState() == 1 && pubPermission.getDeletePermissionState() != 5 ||
			   pubPermission.getDeletePermissionState() == 1 && gr.getDeletePermissionState() != 5) {						   	
				gr.setcurrentState(icurrentState2 | 4);
			}
			int icurrentState3 = gr.getcurrentState();			
			if(gr.getUpdatePermissionState() == 1 && pubPermission.getUpdatePermissionState() != 5 ||
			   pubPermission.getUpdatePermissionState() == 1 && gr.getUpdatePermissionState() != 5) {						   	
				gr.setcurrentState(icurrentState3 | 8);
			}
			int icurrentState4 = gr.getcurrentState();			
			if(gr.getExecutePermissionState() == 1 && pubPermission.getExecutePermissionState() != 5 ||
			   pubPermission.getExecutePermissionState() == 1 && gr.getExecutePermissionState() != 5) {						   	
				gr.setcurrentState(icurrentState4 | 0x10);
			}
			int icurrentState5 = gr.getcurrentState();			
			if(gr.getReferencePermissionState() == 1 && pubPermission.getReferencePermissionState() != 5 ||
			   pubPermission.getReferencePermissionState() == 1 && gr.getReferencePermissionState() != 5) {						   	
				gr.setcurrentState(icurrentState5 | 0x20);
			}			 						
			int icurrentState6 = gr.getcurrentState();			
			// Decrypt uses bit 0x80 and is tested before alter-encryption-key, which uses the
			// lower bit 0x40. The order of the tests does not change the result, since each one
			// only ORs in its own bit on a freshly read state.
			if(gr.getDecryptPermissionState() == 1 && pubPermission.getDecryptPermissionState() != 5 ||
			   pubPermission.getDecryptPermissionState() == 1 && gr.getDecryptPermissionState() != 5) {
				gr.setcurrentState(icurrentState6 | 0x80);
			}
			int icurrentState7 = gr.getcurrentState();			
			if(gr.getAlterEncryptionKeyPermissionState() == 1 && pubPermission.getAlterEncryptionKeyPermissionState() != 5 ||
			   pubPermission.getAlterEncryptionKeyPermissionState() == 1 && gr.getAlterEncryptionKeyPermissionState() != 5) {
				gr.setcurrentState(icurrentState7 | 0x40);	
			}
			int icurrentState8 = gr.getcurrentState();			
			if(gr.getTransferPermissionState() == 1 && pubPermission.getTransferPermissionState() != 5 ||
			   pubPermission.getTransferPermissionState() == 1 && gr.getTransferPermissionState() != 5) {
				// Transfer takes bit 0x100, so a group entry that passes all nine tests ends with
				// 0x1FF (511) set.
				gr.setcurrentState(icurrentState8 | 0x100);	
			}								
		}
	}
	
	/**
	 * Merge table public permission into table group permission
	 * @param group_permission table group permission array
	 * @param public_permission table public permission array
	 */
	public static void mergeTablePublicPermission(Vector group_permission, Vector public_permission) {			
		// Every public entry is compared with every group entry, so the work is the product of the
		// two sizes. A public entry merges into each group entry that shares its name, and several
		// public entries with one name all merge into the same targets.
		for(int i = 0; i < public_permission.size(); i++) {
			PublicPermission pubPermission = (PublicPermission)public_permission.elementAt(i);
			String tablename = pubPermission.getName(); 
			for(int j = 0; j < group_permission.size(); j++) {
				// Elements must be TablePermission and PublicPermission objects; any other class
				// throws ClassCastException at these casts.
				TablePermission gr = (TablePermission)group_permission.elementAt(j);
				String gr_tm = gr.getName();
				// compareTo(...) == 0 is an exact, case-sensitive match, and a null name on either
				// side throws NullPointerException.
				if(gr_tm.compareTo(tablename) == 0){
					int icurrentState = gr.getcurrentState();					
					// Only the six kinds up to reference (bits 0x1 through 0x20) are merged for
					// tables, so the alter-key, decrypt and transfer bits keep whatever they held.
					// Example: state 0x4, group select 1 with public select 0, then public insert
					// 1 with group insert 0, gives 0x4 | 0x1 = 0x5 and then 0x5 | 0x2 = 0x7.
					if(gr.getSelectPermissionState() == 1 && pubPermission.getSelectPermissionState() != 5 ||
					   pubPermission.getSelectPermissionState() == 1 && gr.getSelectPermissionState() != 5) {						   	
						gr.setcurrentState(icurrentState | 1);
					}
					// As in the other merges, each step rereads the state so the bits from earlier
					// steps survive.
					int icurrentState1 = gr.getcurrentState();					
					if(gr.getInsertPermissionState() == 1 && pubPermission.getInsertPermissionState() != 5 ||
					   pubPermission.getInsertPermissionState() == 1 && gr.getInsertPermissionState() != 5) {						   	
						gr.setcurrentState(icurrentState1 | 2);
					}
					int icurrentState2 = gr.getcurrentState();					
					if(gr.getDeletePermissionState() == 1 && pubPermission.getDeletePermissionState() != 5 ||
					   pubPermission.getDeletePermissionState() == 1 && gr.getDeletePermissionState() != 5) {						   	
						gr.setcurrentState(icurrentState2 | 4);
					}
					int icurrentState3 = gr.getcurrentState();					
					if(gr.getUpdatePermissionState() == 1 && pubPermission.getUpdatePermissionState() != 5 ||
					   pubPermission.getUpdatePermissionState() == 1 && gr.getUpdatePermissionState() != 5) {						   	
						gr.setcurrentState(icurrentState3 | 8);
					}
					int icurrentState4 = gr.getcurrentState();					
					if(gr.getExecutePermissionState() == 1 && pubPermission.getExecutePermissionState() != 5 ||
					   pubPermission.getExecutePermissionState() == 1 && gr.getExecutePermissionState() != 5) {						   	
						gr.setcurrentState(icurrentState4 | 0x10);
					}	
					int icurrentState5 = gr.getcurrentState();					
					if(gr.getReferencePermissionState() == 1 && pubPermission.getReferencePermissionState() != 5 ||
					   pubPermission.getReferencePermissionState() == 1 && gr.getReferencePermissionState() != 5) {						   	
						gr.setcurrentState(icurrentState5 | 0x20);
					}
				}				
			}
		}
	}
	
	/**
	 * Merge procedure public permission into procedure group permission
	 * @param group_permission procedure group permission array
	 * @param public_permission procedure public permission array
	 */
	public static void mergeProcedurePublicPermission(Vector group_permission, Vector public_permission) {			
		// Uses the same name pairing and six bits as the table merge, but group elements must be
		// ProcedurePermission objects.
		for(int i = 0; i < public_permission.size(); i++) {
			PublicPermission pubPermission = (PublicPermission)public_permission.elementAt(i);
			String proName = pubPermission.getName(); 
			for(int j = 0; j < group_permission.size(); j++) {
				ProcedurePermission gr = (ProcedurePermission)group_permission.elementAt(j);
				String gr_procedure = gr.getName();
				// A procedure entry with no public entry of the same name keeps its state
				// unchanged.
				if(gr_procedure.compareTo(proName) == 0){	
					int icurrentState = gr.getcurrentState();					
					// All six kinds are tested here, select and insert included, whatever states
					// the procedure object reports for them.
					if(gr.getSelectPermissionState() == 1 && pubPermission.getSelectPermissionState() != 5 ||
					   pubPermission.getSelectPermissionState() == 1 && gr.getSelectPermissionState() != 5) {						   	
						gr.setcurrentState(icurrentState | 1);
					}
					int icurrentState1 = gr.getcurrentState();					
					if(gr.getInsertPermissionState() == 1 && pubPermission.getInsertPermissionState() != 5 ||
					   pubPermission.getInsertPermissionState() == 1 && gr.getInsertPermissionState() != 5) {						   	
						gr.setcurrentState(icurrentState1 | 2);
					}
					int icurrentState2 = gr.getcurrentState();					
					if(gr.getDeletePermissionState() == 1 && pubPermission.getDeletePermissionState() != 5 ||
					   pubPermission.getDeletePermissionState() == 1 && gr.getDeletePermissionState() != 5) {						   	
						gr.setcurrentState(icurrentState2 | 4);
					}
					int icurrentState3 = gr.getcurrentState();					
					if(gr.getUpdatePermissionState() == 1 && pubPermission.getUpdatePermissionState() != 5 ||
					   pubPermission.getUpdatePermissionState() == 1 && gr.getUpdatePermissionState() != 5) {						   	
						gr.setcurrentState(icurrentState3 | 8);
					}
					int icurrentState4 = gr.getcurrentState();					
					if(gr.getExecutePermissionState() == 1 && pubPermission.getExecutePermissionState() != 5 ||
					   pubPermission.getExecutePermissionState() == 1 && gr.getExecutePermissionState() != 5) {						   	
						gr.setcurrentState(icurrentState4 | 0x10);
					}	
					int icurrentState5 = gr.getcurrentState();					
					if(gr.getReferencePermissionState() == 1 && pubPermission.getReferencePermissionState() != 5 ||
					   pubPermission.getReferencePermissionState() == 1 && gr.getReferencePermissionState() != 5) {						   	
						// With all six tests passing, the entry gains 0x3F (63) on top of any bits
						// it already had.
						gr.setcurrentState(icurrentState5 | 0x20);
					}
				}				
			}
		}
	}	
			
	/**
	 * Merge ESP public permission into ESP group permission
	 * @param group_permission ESP group permission array
	 * @param public_permission ESP public permission array
	 */	
	public static void mergeESPPublicPermission(Vector group_permission, Vector public_permission) {			
		// Same pairing and six bits as the table and procedure merges, with group elements cast to
		// ESPPermission.
		for(int i = 0; i < public_permission.size(); i++) {
			PublicPermission pubPermission = (PublicPermission)public_permission.elementAt(i);
			String localname = pubPermission.getName(); 
			for(int j = 0; j < group_permission.size(); j++) {
				ESPPermission gr = (ESPPermission)group_permission.elementAt(j);
				String gr_local_variable = gr.getName();
				// Matching is by the exact name each side reports, with no trimming or case
				// folding.
				if(gr_local_variable.compareTo(localname) == 0){	
					int icurrentState = gr.getcurrentState();					
					if(gr.getSelectPermissionState() == 1 && pubPermission.getSelectPermissionState() != 5 ||
					   pubPermission.getSelectPermissionState() == 1 && gr.getSelectPermissionState() != 5) {						   	
						gr.setcurrentState(icurrentState | 1);
					}
					int icurrentState1 = gr.getcurrentState();					
					if(gr.getInsertPermissionState() == 1 && pubPermission.getInsertPermissionState() != 5 ||
					   pubPermission.getInsertPermissionState() == 1 && gr.getInsertPermissionState() != 5) {						   	
						gr.setcurrentState(icurrentState1 | 2);
					}
					int icurrentState2 = gr.getcurrentState();					
					if(gr.getDeletePermissionState() == 1 && pubPermission.getDeletePermissionState() != 5 ||
					   pubPermission.getDeletePermissionState() == 1 && gr.getDeletePermissionState() != 5) {						   	
						gr.setcurrentState(icurrentState2 | 4);
					}
					int icurrentState3 = gr.getcurrentState();					
					if(gr.getUpdatePermissionState() == 1 && pubPermission.getUpdatePermissionState() != 5 ||
					   pubPermission.getUpdatePermissionState() == 1 && gr.getUpdatePermissionState() != 5) {						   	
						gr.setcurrentState(icurrentState3 | 8);
					}
					int icurrentState4 = gr.getcurrentState();					
					if(gr.getExecutePermissionState() == 1 && pubPermission.getExecutePermissionState() != 5 ||
					   pubPermission.getExecutePermissionState() == 1 && gr.getExecutePermissionState() != 5) {						   	
						gr.setcurrentState(icurrentState4 | 0x10);
					}	
					int icurrentState5 = gr.getcurrentState();					
					if(gr.getReferencePermissionState() == 1 && pubPermission.getReferencePermissionState() != 5 ||
					   pubPermission.getReferencePermissionState() == 1 && gr.getReferencePermissionState() != 5) {						   	
						// Bits 0x40 and above are never touched by this merge.
						gr.setcurrentState(icurrentState5 | 0x20);
					}
				}				
			}
		}
	}
	
	
	
	/**
	 * Merge view public permission into view group permission
	 * @param group_permission View group permission array
	 * @param public_permission View public permission array
	 */	
	public static void mergeViewPublicPermission(Vector group_permission, Vector public_permission) {			
		// Same pairing and six bits again, with group elements cast to ViewPermission.
		for(int i = 0; i < public_permission.size(); i++) {
			PublicPermission pubPermission = (PublicPermission)public_permission.elementAt(i);
			String viewName = pubPermission.getName(); 
			for(int j = 0; j < group_permission.size(); j++) {
				ViewPermission gr = (ViewPermission)group_permission.elementAt(j);
				String gr_viewName = gr.getName();
				// When two group entries share a name, both receive the same public bits.
				if(gr_viewName.compareTo(viewName) == 0){	
					int icurrentState = gr.getcurrentState();					
					if(gr.getSelectPermissionState() == 1 && pubPermission.getSelectPermissionState() != 5 ||
					   pubPermission.getSelectPermissionState() == 1 && gr.getSelectPermissionState() != 5) {						   	
						gr.setcurrentState(icurrentState | 1);
					}
					int icurrentState1 = gr.getcurrentState();					
					if(gr.getInsertPermissionState() == 1 && pubPermission.getInsertPermissionState() != 5 ||
					   pubPermission.getInsertPermissionState() == 1 && gr.getInsertPermissionState() != 5) {						   	
						gr.setcurrentState(icurrentState1 | 2);
					}
					int icurrentState2 = gr.getcurrentState();					
					if(gr.getDeletePermissionState() == 1 && pubPermission.getDeletePermissionState() != 5 ||
					   pubPermission.getDeletePermissionState() == 1 && gr.getDeletePermissionState() != 5) {						   	
						gr.setcurrentState(icurrentState2 | 4);
					}
					int icurrentState3 = gr.getcurrentState();					
					if(gr.getUpdatePermissionState() == 1 && pubPermission.getUpdatePermissionState() != 5 ||
					   pubPermission.getUpdatePermissionState() == 1 && gr.getUpdatePermissionState() != 5) {						   	
						gr.setcurrentState(icurrentState3 | 8);
					}
					int icurrentState4 = gr.getcurrentState();					
					if(gr.getExecutePermissionState() == 1 && pubPermission.getExecutePermissionState() != 5 ||
					   pubPermission.getExecutePermissionState() == 1 && gr.getExecutePermissionState() != 5) {						   	
						gr.setcurrentState(icurrentState4 | 0x10);
					}	
					int icurrentState5 = gr.getcurrentState();					
					if(gr.getReferencePermissionState() == 1 && pubPermission.getReferencePermissionState() != 5 ||
					   pubPermission.getReferencePermissionState() == 1 && gr.getReferencePermissionState() != 5) {						   	
						// No state is returned; the merge is visible only through the mutated
						// ViewPermission objects in the group Vector.
						gr.setcurrentState(icurrentState5 | 0x20);
					}
				}				
			}
		}
	}
	
	
	/**
	 * Merge alterek public permission into alterek group permission
	 * @param group_permission alterek group permission array
	 * @param public_permission alterek public permission array
	 */
	public static void mergeEncryptionKeyPublicPermission(Vector group_permission, Vector public_permission) {			
		// Pairs EncryptionKeyPermission group entries with public entries by exact name, like the
		// other object merges.
		for(int i = 0; i < public_permission.size(); i++) {
			PublicPermission pubPermission = (PublicPermission)public_permission.elementAt(i);
			String ekname = pubPermission.getName(); 
			for(int j = 0; j < group_permission.size(); j++) {
				EncryptionKeyPermission gr = (EncryptionKeyPermission)group_permission.elementAt(j);
				String ek_name = gr.getName();
				if(ek_name.compareTo(ekname) == 0){		
					// Only select (0x1) and alter-encryption-key (0x40) are merged here. Example:
					// state 0, group select 0 with public select 1 sets 0x1; group alter-key 5
					// with public alter-key 1 blocks 0x40, so the result is 0x1.
					int icurrentState = gr.getcurrentState();					
					if(gr.getSelectPermissionState() == 1 && pubPermission.getSelectPermissionState() != 5 ||
					   pubPermission.getSelectPermissionState() == 1 && gr.getSelectPermissionState() != 5) {						   	
						gr.setcurrentState(icurrentState | 1);
					}
					int icurrentState1 = gr.getcurrentState();					
					if(gr.getAlterEncryptionKeyPermissionState() == 1 && pubPermission.getAlterEncryptionKeyPermissionState() != 5 ||
					   pubPermission.getAlterEncryptionKeyPermissionState() == 1 && gr.getAlterEncryptionKeyPermissionState() != 5) {					
						gr.setcurrentState(icurrentState1 | 0x40);
					}
				}				
			}
		}
	}
	
	
	/**
	 * Merge column public permission into column group permission
	 * @param group_permission column group permission array
	 * @param public_permission column public permission array
	 */
	public static void mergeColumnPublicPermission(Vector group_permission, Vector public_permission) {			
		// Pairs ColumnPermission group entries with public entries by exact name.
		for(int i = 0; i < public_permission.size(); i++) {
			PublicPermission pubPermission = (PublicPermission)public_permission.elementAt(i);
			String colName = pubPermission.getName(); 
			for(int j = 0; j < group_permission.size(); j++) {
				ColumnPermission gr = (ColumnPermission)group_permission.elementAt(j);
				String gr_column = gr.getName();
				if(gr_column.compareTo(colName) == 0){	
					// Five kinds are merged: select 0x1, update 0x8, reference 0x20, decrypt 0x80
					// and transfer 0x100. The insert, delete, execute and alter-key bits are left
					// as they were.
					int icurrentState = gr.getcurrentState();					
					if(gr.getSelectPermissionState() == 1 && pubPermission.getSelectPermissionState() != 5 ||
					   pubPermission.getSelectPermissionState() == 1 && gr.getSelectPermissionState() != 5) {						   	
						gr.setcurrentState(icurrentState | 1);
					}
					int icurrentState1 = gr.getcurrentState();					
					if(gr.getUpdatePermissionState() == 1 && pubPermission.getUpdatePermissionState() != 5 ||
					   pubPermission.getUpdatePermissionState() == 1 && gr.getUpdatePermissionState() != 5) {						   	
						gr.setcurrentState(icurrentState1 | 8);
					}
					int icurrentState2 = gr.getcurrentState();					
					if(gr.getReferencePermissionState() == 1 && pubPermission.getReferencePermissionState() != 5 ||
					   pubPermission.getReferencePermissionState() == 1 && gr.getReferencePermissionState() != 5) {						   	
						gr.setcurrentState(icurrentState2 | 0x20);
					}					 						
					int icurrentState3 = gr.getcurrentState();					
					if(gr.getDecryptPermissionState() == 1 && pubPermission.getDecryptPermissionState() != 5 ||
					   pubPermission.getDecryptPermissionState() == 1 && gr.getDecryptPermissionState() != 5) {
						// Example: state 0x9 with decrypt passing becomes 0x9 | 0x80 = 0x89.
						gr.setcurrentState(icurrentState3 | 0x80);
					}
					int icurrentState4 = gr.getcurrentState();					
					if(gr.getTransferPermissionState() == 1 && pubPermission.getTransferPermissionState() != 5 ||
					   pubPermission.getTransferPermissionState() == 1 && gr.getTransferPermissionState() != 5) {
						gr.setcurrentState(icurrentState4 | 0x100);
					}
				}				
			}
		}
	}
	
	
	/**
	 * Merge public command permission into group command permission
	 * @param group group command
	 * @param publica public command
	 */
	public static void mergeCommand(GroupCommand group, PublicCommand publica) { 
		
		// Works on one pair with no name matching, and uses the getCurrentState and
		// setCurrentState accessors. The bits are database 0x1, default 0x2, procedure 0x4, rule
		// 0x8, table 0x10 and view 0x20. A null argument throws NullPointerException.
		int icurrentState = group.getCurrentState();
		// database command
		if(group.getDatabasePermissionState() == 1 && publica.getDatabasePermissionState() != 5 ||
		   publica.getDatabasePermissionState() == 1 && group.getDatabasePermissionState() != 5) {						   	
			group.setCurrentState(icurrentState | 1);
		}
		// default command
		int icurrentState1 = group.getCurrentState();
		// The same two-sided test is used as in the object merges. Example: group 5 with public 1
		// leaves 0x2 clear, while group 0 with public 1 sets it.
		if(group.getDefaultPermissionState() == 1 && publica.getDefaultPermissionState() != 5 ||
		   publica.getDefaultPermissionState() == 1 && group.getDefaultPermissionState() != 5) {						   	
			group.setCurrentState(icurrentState1 | 2);
		}
		// procedure
		int icurrentState2 = group.getCurrentState();					
		if(group.getProcedurePermissionState() == 1 && publica.getProcedurePermissionState() != 5 ||
		   publica.getProcedurePermissionState() == 1 && group.getProcedurePermissionState() != 5) {						   	
			group.setCurrentState(icurrentState2 | 4);
		}
		// rule
		int icurrentState3 = group.getCurrentState();					
		if(group.getRulePermissionState() == 1 && publica.getRulePermissionState() != 5 ||
		   publica.getRulePermissionState() == 1 && group.getRulePermissionState() != 5) {						   	
			group.setCurrentState(icurrentState3 | 8);
		}
		// table
		int icurrentState4 = group.getCurrentState();					
		if(group.getTablePermissionState() == 1 && publica.getTablePermissionState() != 5 ||
		   publica.getTablePermissionState() == 1 && group.getTablePermissionState() != 5) {						   	
			group.setCurrentState(icurrentState4 | 0x10);
		}
		// view
		int icurrentState5 = group.getCurrentState();					
		// When all six command tests pass, the group state gains 0x3F (63).
		if(group.getViewPermissionState() == 1 && publica.getViewPermissionState() != 5 ||
		   publica.getViewPermissionState() == 1 && group.getViewPermissionState() != 5) {						   	
			group.setCurrentState(icurrentState5 | 0x20);
		}
		
	}
}
