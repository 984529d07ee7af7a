package com.sybase.ejb.cts;

import org.omg.CORBA.portable.IDLEntity;

/**
 * IDL ObjectData struct. Fields are marshalled in the order declared here.
 */
public final class ObjectData
	implements IDLEntity
{
	public int type;
	public byte[] timestamp;
	public byte[] binaryData;

	/**
	 * Construct with default values.
	 */
	public ObjectData()
	{
		super();
	}
	
	/**
	 * Construct with values as arguments.
	 */
	public ObjectData(
		int type,
		byte[] timestamp,
		byte[] binaryData)
	{
		this.type = type;
		this.timestamp = timestamp;
		this.binaryData = binaryData;
	}

}
