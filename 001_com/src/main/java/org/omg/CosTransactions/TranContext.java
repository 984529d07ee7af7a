/*
 * Plain struct pairing a ContextHeader with TranData; both fields start null when built with the
 * no-argument constructor.
 */
package org.omg.CosTransactions;

public final class TranContext implements org.omg.CORBA.portable.IDLEntity
{
  public ContextHeader hdr = null;
  public TranData data = null;

  public TranContext () {
  }

  public TranContext (org.omg.CosTransactions.ContextHeader _hdr, org.omg.CosTransactions.TranData _data) {
    hdr = _hdr;
    data = _data;
  }

}
