/*
 * Parses a class-reference pool entry; its name index points at the Utf8 entry holding the
 * slash-separated class name.
 */
package com.sybase.jaguar.deploy.dependency.javaclass;

import java.io.DataInputStream;
import java.io.IOException;

public class ClassConstant extends Constant
{
	protected int name_index;
	
	public ClassConstant(DataInputStream stream) throws IOException
	{
		tag = 7; // CONSTANT_Class
		name_index = stream.readUnsignedShort();
	}

	public int getNameIndex()
	{
		return name_index;
	}
}
