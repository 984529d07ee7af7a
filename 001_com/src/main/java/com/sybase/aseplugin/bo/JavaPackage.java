/*
 * Reads and writes the Java package property of a module in the Jaguar repository, which is
 * reached through the current ConnectionContext. Both methods act only when the category is
 * "Module" and the given names are non-empty. Lookup failures are swallowed or printed rather than
 * thrown.
 */
package com.sybase.aseplugin.bo;

import com.sybase.jaguar.management.ConnectionContext;
import com.sybase.jaguar.system.Property;
import com.sybase.jaguar.system.Repository;

public class JavaPackage
{
	/**
	 * Fetches the repository again from the current ConnectionContext on each call, instead of
	 * caching it.
	 */
	public static Repository jr()
	{
		return ConnectionContext.getRepository().getJaguarRepository();
	}

	/**
	 * Returns "" if the category is not "Module", the name is null or empty, the lookup fails, or
	 * no property matches. Otherwise it returns the value of the first property named
	 * "com.sybase.jaguar.module.java.package".
	 */
	public static String get(String cat, String name)
	{
		String result = "";
		if (!cat.equals("Module"))
			return result;
		if (name == null || name.equals(""))
			return result;

		Property[] ps = null;
		try
		{
			try
			{
				ps = jr().lookup("Module", name);
			}
			catch (Exception ee)
			{
			}

			for (int i = 0; ps != null && i < ps.length; i ++)
				if (ps[i].name.equals("com.sybase.jaguar.module.java.package"))
				{
					result = ps[i].value;
					break;
				}
		}
		catch (Throwable e)
		{
			e.printStackTrace(); 
		}

		return result;
	}

	/**
	 * Does nothing unless the category is "Module" and both the name and the new package are
	 * non-empty. The check uses name.equals, so unlike get it does not accept a null name.
	 */
	public static void put(String cat, String name, String newPkg)
	{
		if (!cat.equals("Module"))
			return;
		if (name.equals("") || newPkg.equals(""))
			return;

		try
		{
			// If the first lookup throws, the outer catch prints the error and nothing is written.
			// If only the second lookup throws, its error is ignored and the first result is used.
			Property[] ps = jr().lookup("Module", name);
			try
			{
				ps = jr().lookup("Module", name);
			}
			catch (Exception ee)
			{
			}

			for (int i = 0; ps != null && i < ps.length; i ++)
				if (ps[i].name.equals("com.sybase.jaguar.module.java.package"))
				{
					// Each matching property gets the new value, and the full property array is
					// defined again for the module once per match.
					ps[i].value = newPkg;
					jr().define("Module", name, ps);
				}
		}
		catch (Throwable e)
		{
			e.printStackTrace(); 
		}
	}
}
