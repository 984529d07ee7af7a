/*
 * Parses a field-reference pool entry as two unsigned 16-bit pool indexes, owning class first,
 * then name-and-type, in that stream order.
 */
package com.sybase.jaguar.deploy.dependency.javaclass;

import java.io.DataInputStream;
import java.io.IOException;

public class FieldrefConstant extends Constant
{
	int class_index;
	int name_and_type_index;
	
	public FieldrefConstant(DataInputStream stream) throws IOException
	{
		tag = 9; // CONSTANT_Fieldref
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
