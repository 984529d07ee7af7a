/*
 * Parses a class-method reference as two unsigned 16-bit indexes into the pool, class first, then
 * name-and-type; each read consumes two bytes.
 */
package com.sybase.jaguar.deploy.dependency.javaclass;

import java.io.DataInputStream;
import java.io.IOException;

public class MethodrefConstant extends Constant
{
	int class_index;
	int name_and_type_index;
	
	public MethodrefConstant(DataInputStream stream) throws IOException
	{
		tag = 10; // CONSTANT_Methodref
		class_index = stream.readUnsignedShort();
		name_and_type_index = stream.readUnsignedShort();
	}
	
	public int getClassIndex()
	{
		return class_index;
	}
	
	public int getNameAndTypeIndex()
	{
		return name_and_type_index;	
	}

}
