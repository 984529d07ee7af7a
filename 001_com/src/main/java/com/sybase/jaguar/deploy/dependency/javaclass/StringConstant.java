/*
 * Parses a string-literal pool entry; its unsigned 16-bit index points to the Utf8 entry holding
 * the literal's text.
 */
package com.sybase.jaguar.deploy.dependency.javaclass;

import java.io.DataInputStream;
import java.io.IOException;

public class StringConstant extends Constant
{
	int string_index;
	
	public StringConstant(DataInputStream stream) throws IOException
	{
		tag = 8; // CONSTANT_String
		string_index = stream.readUnsignedShort();
	}
	
	public int getStringIndex()
	{
		return string_index;
	}
	
}
