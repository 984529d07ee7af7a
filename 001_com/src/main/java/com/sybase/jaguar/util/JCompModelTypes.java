package com.sybase.jaguar.util;

/**
 * JCompModelTypes defines an enumerated list of component models supported 
 * by Jaguar.
 */

public class JCompModelTypes
{
	/** 
	 * No component model.
	 */
	public final static int JAVA = 1;
	/** 
	 * Java Beans component model.
	 */
	public final static int JAVABEAN = 2;
	/** 
	 * ActiveX component model.
	 */
	public final static int ACTIVEX = 3;
	/** 
	 * Jaguar Server-Side Component model.
	 */
	public final static int CCOMPONENT = 4;
}
