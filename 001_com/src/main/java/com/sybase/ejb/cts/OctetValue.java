package com.sybase.ejb.cts;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Nullable byte. When isNull is true, OctetValueMapper ignores value.
 */
public final class OctetValue
	implements IDLEntity
{
	public byte value;
	public boolean isNull;

	/**
	 * Construct with default values.
	 */
	public OctetValue()
	{
		super();
	}
	
	/**
	 * Construct with values as arguments.
	 */
	public OctetValue(
		byte value,
		boolean isNull)
	{
		this.value = value;
		this.isNull = isNull;
	}
	
	
}
