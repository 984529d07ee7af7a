/*
 * Enumerates five transaction context kinds, numbered 0 to 4, with one shared instance per value
 * behind a private constructor, so instances can be compared by identity. from_int maps a wire
 * integer back to its instance and rejects any other number with BAD_PARAM.
 */
package org.omg.CosTransactions;

public final class TranContextType implements org.omg.CORBA.portable.IDLEntity
{
  private        int _enum;
  public  static final int _TRAN_UNKNOWN_REQUEST = 0;
  private TranContextType(int value){_enum = value;}
  public int value() {return _enum;}
  public static TranContextType from_int(int value) {

    // The case labels name constants declared further down, which compiles because they are
    // compile-time int constants; a new kind needs both a constant and a case here.
    switch (value) {
       case _TRAN_UNKNOWN_REQUEST: return TRAN_UNKNOWN_REQUEST;
       case _TRAN_BLIND_REQUEST: return TRAN_BLIND_REQUEST;
       case _TRAN_NORMAL_REQUEST: return TRAN_NORMAL_REQUEST;
       case _TRAN_BLIND_REPLY: return TRAN_BLIND_REPLY;
       case _TRAN_NORMAL_REPLY: return TRAN_NORMAL_REPLY;
       default: throw new org.omg.CORBA.BAD_PARAM();
    }
  }
  public static final TranContextType TRAN_UNKNOWN_REQUEST = new TranContextType(_TRAN_UNKNOWN_REQUEST);
  public  static final int _TRAN_BLIND_REQUEST = 1;
  public static final TranContextType TRAN_BLIND_REQUEST = new TranContextType(_TRAN_BLIND_REQUEST);
  public  static final int _TRAN_NORMAL_REQUEST = 2;
  public static final TranContextType TRAN_NORMAL_REQUEST = new TranContextType(_TRAN_NORMAL_REQUEST);
  public  static final int _TRAN_BLIND_REPLY = 3;
  public static final TranContextType TRAN_BLIND_REPLY = new TranContextType(_TRAN_BLIND_REPLY);
  public  static final int _TRAN_NORMAL_REPLY = 4;
  public static final TranContextType TRAN_NORMAL_REPLY = new TranContextType(_TRAN_NORMAL_REPLY);
}
