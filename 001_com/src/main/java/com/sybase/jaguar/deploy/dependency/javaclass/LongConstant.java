/*
 * Reads a long pool entry as eight big-endian bytes; like doubles, it fills two pool slots, so the
 * analyser skips one.
 */
package com.sybase.jaguar.deploy.dependency.javaclass;

import java.io.DataInputStream;
import java.io.IOException;

public class LongConstant extends Constant
{
	long value;
	
	public LongConstant(DataInputStream stream) throws IOException
	{
		tag = 5; // CONSTANT_Long
		value = stream.readLong();
	}
	
	public long getValue()
	{
		return value;
	}
}
