/*
 * Reads a float pool entry as four big-endian IEEE 754 bytes, consuming exactly its payload so the
 * next tag stays aligned.
 */
package com.sybase.jaguar.deploy.dependency.javaclass;

import java.io.DataInputStream;
import java.io.IOException;

public class FloatConstant extends Constant
{
	protected float value;
	
	public FloatConstant(DataInputStream stream) throws IOException
	{
		tag = 4; // CONSTANT_Float
		value = stream.readFloat();
	}
	
	public float getValue()
	{
		return value;
	}
	
	
}
