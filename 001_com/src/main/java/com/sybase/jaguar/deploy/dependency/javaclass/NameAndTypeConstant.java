/*
 * Parses a name-and-type pool entry as two unsigned 16-bit indexes naming Utf8 entries for a
 * member's name and its descriptor.
 */
package com.sybase.jaguar.deploy.dependency.javaclass;

import java.io.DataInputStream;
import java.io.IOException;

public class NameAndTypeConstant extends Constant
{
	int name_index;
	int descriptor_index;
	
	public NameAndTypeConstant(DataInputStream stream) throws IOException
	{
		tag = 12; // CONSTANT_NameAndType
		name_index = stream.readUnsignedShort();
		descriptor_index = stream.readUnsignedShort();
	}
	
	public int getNameIndex()
	{
		return name_index;
	}
	
	public int getDescriptorIndex()
	{
		return descriptor_index;
	}
}
