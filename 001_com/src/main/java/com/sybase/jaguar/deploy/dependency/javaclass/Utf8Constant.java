/*
 * Reads a pool string as a two-byte length then that many raw bytes; readFully throws EOFException
 * if the file ends early.
 */
package com.sybase.jaguar.deploy.dependency.javaclass;

import java.io.DataInputStream;
import java.io.IOException;

public class Utf8Constant extends Constant
{
	int length;
	byte[] value;
	
	public Utf8Constant(DataInputStream stream) throws IOException
	{
		tag = 1; // CONSTANT_Utf8
		length = stream.readUnsignedShort();
		value  = new byte[length];
		stream.readFully(value);
	}
	
	public byte[] getValue()
	{
		return value;
	}
	
}
