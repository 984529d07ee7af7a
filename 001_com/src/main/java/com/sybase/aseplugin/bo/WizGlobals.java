package com.sybase.aseplugin.bo;

/**
 * This is an intermediate storage area for wizard generated information
 * which the wizards have no backing object to store in.
 */
public class WizGlobals
{
	/**
	 * One value shared by every wizard in the JVM. Each set overwrites the last, and the value
	 * starts at 0.
	 */
	private static int state;
	
	public static void setToggleState(int t){		state = t;	}
	
	public static int getToggleState(){		return state;	}
}
