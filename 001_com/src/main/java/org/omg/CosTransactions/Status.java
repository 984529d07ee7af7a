/*
 * Models the Status enumeration as ten singleton instances, each holding an ordinal from 0 to 9.
 * The private constructor keeps these the only instances, so values can be compared by identity.
 * from_int maps a wire ordinal back to its singleton, and value() gives the ordinal used for
 * writing.
 */
package org.omg.CosTransactions;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class Status implements IDLEntity{

	/**
	 * Ordinal of this constant; it matches the position of its name in the enum TypeCode member
	 * list built by StatusHelper.
	 */
	private int _enum;
	private Status(int init){
		_enum = init;
	}
	
	public int value(){
		return _enum;
	}
	
	/**
	 * Each int constant serves as a case label in from_int and must equal the ordinal passed to
	 * the instance built beside it.
	 */
	public static final int _StatusActive = 0;
	public static final Status StatusActive = new Status(_StatusActive);
	
	public static final int _StatusMarkedRollback = 1;
	public static final Status StatusMarkedRollback = new Status(_StatusMarkedRollback);
	
	public static final int _StatusPrepared = 2;
	public static final Status StatusPrepared = new Status(_StatusPrepared);
	
	public static final int _StatusCommitted = 3;
	public static final Status StatusCommitted = new Status(_StatusCommitted);
	
	public static final int _StatusRolledBack = 4;
	public static final Status StatusRolledBack = new Status(_StatusRolledBack);
	
	public static final int _StatusUnknown = 5;
	public static final Status StatusUnknown = new Status(_StatusUnknown);
	
	public static final int _StatusNoTransaction = 6;
	public static final Status StatusNoTransaction = new Status(_StatusNoTransaction);
	
	public static final int _StatusPreparing = 7;
	public static final Status StatusPreparing = new Status(_StatusPreparing);

	public static final int _StatusCommitting = 8;
	public static final Status StatusCommitting = new Status(_StatusCommitting);

	public static final int _StatusRollingBack = 9;
	public static final Status StatusRollingBack = new Status(_StatusRollingBack);

	/**
	 * Maps an ordinal to its shared instance; for example, 3 returns StatusCommitted. Any value
	 * outside 0 to 9, such as 10 or -1, throws BAD_PARAM.
	 */
	public static Status from_int(int mystatus){
		switch(mystatus){
		case _StatusActive: return StatusActive;
		case _StatusMarkedRollback: return StatusMarkedRollback;
		case _StatusPrepared: return StatusPrepared;
		case _StatusCommitted: return StatusCommitted;
		case _StatusRolledBack: return StatusRolledBack;
		case _StatusUnknown: return StatusUnknown;
		case _StatusNoTransaction: return StatusNoTransaction;
		case _StatusPreparing: return StatusPreparing;
		case _StatusCommitting: return StatusCommitting;
		case _StatusRollingBack: return StatusRollingBack; 
		default:
			throw new BAD_PARAM();

		}	
	}
}
