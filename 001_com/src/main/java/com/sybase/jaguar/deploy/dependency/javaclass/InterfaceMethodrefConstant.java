/*
 * Parses an interface-method reference as two unsigned 16-bit pool indexes: the owning class
 * entry, then its name-and-type entry, read in stream order.
 */
package com.sybase.jaguar.deploy.dependency.javaclass;

import java.io.DataInputStream;
import java.io.IOException;

public class InterfaceMethodrefConstant extends Constant
{
	int class_index;
	int name_and_type_index;
	
	public InterfaceMethodrefConstant(DataInputStream stream) throws IOException
	{
		tag = 11; // CONSTANT_InterfaceMethodref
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
