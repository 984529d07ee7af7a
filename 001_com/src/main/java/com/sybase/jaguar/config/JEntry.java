package com.sybase.jaguar.config;

import java.util.Enumeration;

/**
 * The JEntry class represents an entry in a repository file. It
 * keeps track of the name and the value string which can be manipulated
 * through the supported methods.
 *
 */

public class JEntry
{
	/**
	 * The value string is parsed into the value table.
	 */
	protected JEntry(JSection section, String name, String valueString)
	{
		init(section, name, valueString);
	}

	protected JEntry(JSection section, String name)
	{
		init(section, name, "");
	}

	/**
	 * A new entry starts unmodified, even when it is given values.
	 */
	private void init(JSection section, String name, String valueString)
	{
		_section = section;
		_name = name;
		_isModified = false;
		_values = new JValueStringHashtable(valueString);
	}

	/**
	 * setSeparatorChar sets the character used to separate the values of
	 * the JEntry class. 
	 *
	 */
	public static void setSeparatorChar(int sepChar)
	{
		// The separator is static, so changing it affects every JEntry.
		_SeparatorChar = sepChar;
	}

	/**
	 * getSeparatorChar gets the character used to separate the values of
	 * the JEntry class.
	 *
	 */
	public static int getSeparatorChar()
	{
		return _SeparatorChar;
	}

	protected boolean getIsModified() // The JEntry has been modified since
														// its containing section was retrieved, i.e.
														// we will need to update its copy on disk.
	{
		return _isModified;
	}

	protected void setIsModified(boolean value)
	{
		_isModified = value;
	}

	public String getName()
	{
		return _name;
	}

	/**
	 * Marks only this entry as modified, not its section, unlike the value methods below.
	 */
	public void setName(String name)
	{
		_name = name;
		_isModified = true;
	}

	public String getValueString()
	{
		return _values.toString();
	}

	public void setValueString(String valueString)
	{
		_values = new JValueStringHashtable(valueString);
		_isModified = true;
	}

	/*
	 * Modifies the JEntry to add a new value.
	 *
	 */
	public void addValue(String value)
	{
		// Marks both the entry and its containing section as modified, so _section must not be
		// null.
		_values.put(value, value);
		_isModified = true;
		_section.setIsModified(true);
	}

	/**
	 * Modifies the JEntry to update the value specified in the oldValue
	 * parameter with the newValue parameter's value.
	 *
	 */
	public void updateValue(String oldValue, String newValue)
	{
		_values.remove(oldValue);
		_values.put(newValue, newValue);
		_isModified = true;
		_section.setIsModified(true);
	}

	/**
	 * Modifies the JEntry to delete the speciied value from the JEntry's
	 * list of values.
	 *
	 */
	public void deleteValue(String value)
	{
		_values.remove(value);
		_isModified = true;
		_section.setIsModified(true);
	}

	/**
	 * getValues allows clients to get an enumeration of all of the values
	 * specified for the JEntry.
	 *
	 */
	public Enumeration getValues()
	{
		return _values.elements();
	}

	/**
	 * Returns the JEntry's name followed by '= ' and its value string.
	 *
	 */
	public String toString()
	{
		// For example, name "a" with values "x,y" gives "a= x,y".
		return new String(_name + "= " + _values.toString());
	}

	private String _name;
	private JValueStringHashtable _values;
	private JSection _section; // A reference to the section we
														 // are contained within.
	private boolean _isModified;

	private static int _SeparatorChar = ','; // Separator char between values.
}
