/*
 * Reads a double pool entry as eight big-endian bytes; the analyser skips the following pool slot
 * because it occupies two.
 */
package com.sybase.jaguar.deploy.dependency.javaclass;

import java.io.DataInputStream;
import java.io.IOException;

public class DoubleConstant extends Constant
{
	protected double value;
	
	public DoubleConstant(DataInputStream stream) throws IOException
	{
		tag = 6; // CONSTANT_Double
		value = stream.readDouble();
	}
	
	public double getValue()
	{
		return value;
	}
	
}
