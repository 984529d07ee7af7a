/*
 * Holds the in-memory sections of a configuration store in a table keyed by each section's
 * toString(). Loading, saving and the user and permission checks are left to subclasses.
 * Subclasses build sections and register them through addSectionToList, while lookups and deletes
 * rebuild the key from a name and type.
 */
package com.sybase.jaguar.config;

import com.sybase.jaguar.util.JException;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * JConfigFile is the common base class for the JLocalConfigFile,
 * JRemoteConfigFile and JConfigFileStub. It allows clients
 * to deal with the 3 types of config file generically. JConfigFile takes
 * a "r" or "rw" mode declaring if it should be opened for reading or
 * writing. The mode is for conveneince only and is not used to enforce
 * read-only access.
 *
 */

public abstract class JConfigFile
{
	protected JConfigFile(String name, String mode)
		throws JException
	{
		// Both arguments are checked before any field is set, and mode must be exactly "r" or
		// "rw".
		if (mode == null || name == null)
		{
			throw new JException("mode or name can't be null");
		}
		if (!mode.equals("r") && !mode.equals("rw"))
		{
			throw new JException("invalid mode " +
						mode + " for JConfigFile");
		}
		_name = name;
		_mode = mode;
		_sections = new Hashtable();
	}

	public abstract JSection addSection(String secName, String secType)
		throws DuplicateElementException;

	/**
	 * Rejects a section whose toString() equals an existing key, so the first section added under
	 * that key is kept.
	 */
	protected void addSectionToList(JSection section)
		throws DuplicateElementException
	{
		if (_sections.containsKey(section.toString()))
		{
			throw new DuplicateElementException();
		}
		else
		{
			_sections.put(section.toString(), section);
		}
	}

	/**
	 * Returns the removed section, or null when no section matches, in which case the table is
	 * unchanged.
	 */
	public JSection deleteSection(String secName, String secType)
	{
		JSection s;

		s = _getSection(secName, secType);

		if (s != null)
		{
			_sections.remove(s.toString());
		}

		return s;
	}

	/**
	 * JSectionByTypeEnumeration filters by type as it walks over the table's current values.
	 */
	public Enumeration getSections(String secType)
		throws JException
	{
		return new JSectionByTypeEnumeration(_sections.elements(),
							secType);
	}

	public Enumeration getSections()
		throws JException
	{
		return _sections.elements();
	}

	public JSection getSection(String secName, String secType)
		throws JException
	{
		return _getSection(secName, secType);
	}

	/**
	 * Builds a throwaway JSection only to compute the lookup key, relying on sections with equal
	 * name and type giving equal toString() values.
	 */
	private JSection _getSection(String secName, String secType)
	{
		JSection temp = new JSection(secName, secType);

		return (JSection)_sections.get(temp.toString());
	}

	public String toString()
	{
		return new String("Config file " + _name
				+ " open in mode '" + _mode + "'");
	}

	/**
	 * Returns null here; overriding it is left to subclasses.
	 */
	public String getConnectedServerName()
		throws JException
	{
		return null;
	}

	public abstract void save()
		throws JException;

	public abstract void close()
		throws JException;

	public abstract boolean IsAvalidOsUser(String userName)
		throws JException ;

	public abstract boolean IsAvalidOsGroup(String groupName)
		throws JException;

	public abstract boolean IsAMemberOfTheGroup(String userName,
		String groupName)
		throws JException;

	public abstract boolean IsAuthorizedForPackage(String userName,
		String packageName)
		throws JException;

	public abstract boolean IsAuthorizedForComponent(String userName,
		String packageName, String componentName)
		throws JException;

	public abstract String JaguarServerPlatformName()
                throws JException;

	public abstract boolean IsUserAndGroupsValidationEnabled()
                throws JException;

	private Hashtable _sections;
	private String _name;
	private String _mode;
	private String _type;
}
