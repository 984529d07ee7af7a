/*
 * Translates a CORBA system exception into a java.rmi.RemoteException subclass, which _throw
 * returns rather than throws. The first matching instanceof check wins, and exceptions that match
 * none become a plain RemoteException.
 */
package com.sybase.ejb;

public class RemoteException extends java.rmi.RemoteException {

  static public java.rmi.RemoteException _throw(org.omg.CORBA.SystemException e) {
    String name = e.getClass().getName();

    String s;

    // Drops the 14-character org.omg.CORBA. prefix, so a MARSHAL with minor code 5 becomes "CORBA
    // MARSHAL 5"; other classes keep their full name.
    if (name.startsWith("org.omg"))
      s = new StringBuffer().append("CORBA ").append(name.substring(14)).append(" ").append(e.minor).toString();
    else
      s = new StringBuffer().append("CORBA ").append(e.getClass().getName()).append(" ").append(e.minor).toString();

    if (e instanceof org.omg.CORBA.COMM_FAILURE)
      return new java.rmi.MarshalException(s);

    if (e instanceof org.omg.CORBA.MARSHAL)
      return new java.rmi.MarshalException(s);

    if (e instanceof org.omg.CORBA.INV_OBJREF)
      return new java.rmi.NoSuchObjectException(s);

    if (e instanceof org.omg.CORBA.OBJECT_NOT_EXIST)
      return new java.rmi.NoSuchObjectException(s);

    if (e instanceof org.omg.CORBA.NO_PERMISSION)
      return new java.rmi.AccessException(s);

    // The javax.transaction exceptions extend RemoteException, so they fit the return type.
    if (e instanceof org.omg.CORBA.TRANSACTION_REQUIRED)
      return new javax.transaction.TransactionRequiredException(s);

    if (e instanceof org.omg.CORBA.TRANSACTION_ROLLEDBACK)
      return new javax.transaction.TransactionRolledbackException(s);

    if (e instanceof org.omg.CORBA.INVALID_TRANSACTION)
      return new javax.transaction.InvalidTransactionException(s);

    return new java.rmi.RemoteException(s);
  }
}
