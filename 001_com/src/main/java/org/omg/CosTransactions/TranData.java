/*
 * Plain struct of three byte arrays, address, applId and message, each null until set by the
 * constructor or directly.
 */
package org.omg.CosTransactions;

public final class TranData implements org.omg.CORBA.portable.IDLEntity
{
  public byte[] address = null;
  public byte[] applId = null;
  public byte[] message = null;

  public TranData () {
  }

  public TranData (byte[] _address, byte[] _applId, byte[] _message) {
    address = _address;
    applId = _applId;
    message = _message;
  }

}
