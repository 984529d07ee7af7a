/*
 * IOR component holding bitmasks of the association options a target supports and requires, plus a
 * port; both constructors pass 20 and null to IORComponent.
 */
package com.sybase.CORBA;

public class SSLComponent extends IORComponent
{
	// Values are assigned to be compatible for any OR'ing of flags
	public static final short JAG_AO_NOPROTECTION = 1;
	public static final short JAG_AO_INTEGRITY = 2;
	public static final short JAG_AO_CONFIDENTIALITY = 4;
	public static final short JAG_AO_DETECTREPLAY = 8;
	public static final short JAG_AO_DETECTMISORDERING = 16;
	public static final short JAG_AO_ESTABLISHTRUSTINTARGET = 32;
	public static final short JAG_AO_ESTABLISHTRUSTINCLIENT = 64;

	public short _targetSupports;
	public short _targetRequires;
	public int _port;

	public SSLComponent( short targetSupports, short targetRequires, int port)
	{
		super(20,null);
		_targetSupports = targetSupports;
		_targetRequires = targetRequires;
		_port = port;
	}

	/**
	 * Copies the three fields; the superclass part is built again from the same fixed arguments
	 * rather than taken from the source.
	 */
	public SSLComponent( SSLComponent Comp )
	{
		super(20,null);
		_targetSupports = Comp._targetSupports;
		_targetRequires = Comp._targetRequires;
		_port = Comp._port;
	}
}
