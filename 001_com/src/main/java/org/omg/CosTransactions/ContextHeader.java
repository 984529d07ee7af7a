/*
 * Plain data holder for a transaction context header; neither constructor checks its values, and
 * the no-argument one leaves every field at zero or null.
 */
package org.omg.CosTransactions;

/**
 * Struct that heads a transaction context: its magic octet, version and context type; the type
 * starts null.
 */
public final class ContextHeader implements org.omg.CORBA.portable.IDLEntity
{
  public byte magic = (byte)0;
  public short version = (short)0;
  public TranContextType type = null;

  public ContextHeader () {
  }

  public ContextHeader (byte _magic, short _version, org.omg.CosTransactions.TranContextType _type) {
    magic = _magic;
    version = _version;
    type = _type;
  }

}
