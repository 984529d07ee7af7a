package com.sybase.jaguar.config;

import com.sybase.jaguar.util.JException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Enumeration;

/**
 * The JLocalConfigFile implements the JConfigFile interface for use against
 * a local file. The class provides access to the sections specified in
 * the file but does not get or set any entries until the entries are
 * accessed through the JSection class. Once the JLocalConfigFile and
 * JSection classes are closed any modified entires will be lost.
 *
 */

public class JLocalConfigFile extends JConfigFile
{
	/**
	 * Sections are not read here. The file is first read on the first getSections or getSection
	 * call.
	 */
	public JLocalConfigFile(String filename, String mode)
		throws JException
	{
		super(filename, mode);
		_filename = filename;
		_sectionsRead = false;
	}

	/**
	 * Returns an Enumeration of the section objects in a config file which
	 * have the same section type as the sectionType string parameter.
	 *
	 */
	public Enumeration getSections(String sectionType)
		throws JException
	{
		_readSections();

		return super.getSections(sectionType);
	}

	public Enumeration getSections()
		throws JException
	{
		_readSections();
		return super.getSections();
	}

	/**
	 * Gets a section specified by name and type from the config file.
	 *
	 */
	public JSection getSection(String sectionName, String sectionType)
		throws JException
	{
		_readSections();

		return super.getSection(sectionName, sectionType);
	}

	/**
	 * Read all the sections in the config file so clients can access any
	 * section.
	 *
	 */
	private void _readSections()
		throws JException
	{
		JLocfileInputStream in;

		String sectionSpec;

		if (_sectionsRead)
		{
			return; // Only read sections the first time we are called.
		}
		// If reading fails, _sectionsRead stays false and the next call reads again. Sections
		// added before the failure remain, and their duplicates are skipped on the retry.
		try
		{
			in = new JLocfileInputStream(_filename);
			// Each header is split at the first "/". "Server/Jaguar" gives name "Server" and type
			// "Jaguar", while "Server" gives name "Server" and a null type.
			while ((sectionSpec = in.nextSection()) != null)
			{
				try
				{
					_addExistingSection(_parseSectionName(sectionSpec),
							_parseSectionType(sectionSpec));
				}
				catch (DuplicateElementException e2)
				{
					// If we have a duplicate entry in the config file we
					// just end up with 1 copy of it in memory. While not
					// correct this is handled gracefully.
				}
			}

			in.close();
		}
		catch (FileNotFoundException e)
		{
			throw new JException("file not found: " + _filename);
		}
		catch (IOException e1)
		{
			throw new JException("IOException: " + e1.getMessage());
		}
		_sectionsRead = true;
	}

	private String _parseSectionName(String sectionSpec)
	{
		int i;
		i = sectionSpec.indexOf(TYPESEP_STR);
		if (i == -1)
		{
			return sectionSpec;
		}
		else
		{
			return sectionSpec.substring(0, i);
		}
	}

	private String _parseSectionType(String sectionSpec)
	{
		int i;
		i = sectionSpec.indexOf(TYPESEP_STR);
		if (i == -1)
		{
			return null;
		}
		else
		{
			return sectionSpec.substring(i + 1);
		}
	}

	/**
	 * Adds an section to the local file config file's class that is known to
	 * already exist in the disk based version of the file.
	 *
	 */
	protected void _addExistingSection(String secName, String secType)
		throws DuplicateElementException
	{
		JLocalSection s = new JLocalSection(_filename, secName, secType);
		
		super.addSectionToList(s);
	}

	/**
	 * Adds a new section to the local file config file.
	 *
	 */
	public JSection addSection(String secName, String secType)
		throws DuplicateElementException
	{
		// The new section exists only in memory, because save() throws. This method does not read
		// the file first, so a later read keeps this section and skips the file's section of the
		// same name and type.
		JLocalSection newSection = new JLocalSection(_filename, secName, secType);
		super.addSectionToList(newSection);
		return newSection;
	}

	/**
	 * Deleting sections is not supported for local config files.
	 *
	 */
	public JSection deleteSection(String secName, String secType)
	{
		// Throws Error rather than JException, so callers catching JException do not catch it. The
		// same holds for the unsupported methods below.
		throw new Error("deleteSection: method not supported.");
	}

	/**
	 * Saving is not supported for local config files.
	 *
	 */
	public void save()
		throws JException
	{
		throw new Error("deleteSection: save not supported.");
	}

	/**
	 * Closes the local file configuration file.
	 * NOTE: At present this method does nothing.
	 *
	 */
	public void close()
		throws JException
	{
		return;
	}

	public boolean IsAvalidOsUser(String userName)
		throws JException
	{
		throw new Error("IsAvalidOsUser(): Not Supported.");
	}

	public boolean IsAvalidOsGroup(String groupName)
		throws JException
	{
		throw new Error("IsAvalidOsGroup(): Not Supported.");
	}

	public boolean IsAMemberOfTheGroup(String userName, String groupName)
		throws JException
	{
		throw new Error("IsAMemberOfTheGroup(): Not Supported.");
	}

	public boolean IsAuthorizedForPackage(String userName, String packageName)
		throws JException
	{
		throw new Error("IsAuthorizedForPackage(): Not Supported.");
	}

	public boolean IsAuthorizedForComponent(String userName, String packageName,
		String componentName)
		throws JException
	{
		throw new Error("IsAuthorizedForComponent(): Not Supported.");
	}

	public String JaguarServerPlatformName()
		throws JException
	{
		// Only Windows is recognized; every other platform gets a generic name.
		//
		String name = System.getProperty("os.name");

		// Case-sensitive prefix match on "Windows".
		if (name.startsWith("Windows"))
		{
			return new String("NT");
		}
		else
		{
			return new String("something else");
		}
	}

	public boolean IsUserAndGroupsValidationEnabled()
		throws JException
	{
		return false;
	}

	private String _filename;
	private boolean _sectionsRead=false;

	private static final String TYPESEP_STR = "/";
}
