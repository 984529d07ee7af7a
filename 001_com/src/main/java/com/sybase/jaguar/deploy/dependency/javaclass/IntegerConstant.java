/*
 * Reads an int pool entry as four big-endian bytes; consuming exactly these keeps the stream
 * aligned on the next tag.
 */
package com.sybase.jaguar.deploy.dependency.javaclass;

import java.io.DataInputStream;
import java.io.IOException;

public class IntegerConstant extends Constant
{
	protected int value;
	public IntegerConstant(DataInputStream stream) throws IOException
	{
		tag = 3; // CONSTANT_Integer
		value = stream.readInt();
	}
	
	public int getValue()
	{
		return value;
	}
	
	
}
