package com.sybase.jaguar.config;

import com.sybase.jaguar.util.JException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Enumeration;

/**
 * JLocalSection represents a section in a locally hosted config file.
 *
 * The local section maintains state about where it came from so it can be
 * saved back to the correct config file. In addition, it knows how to
 * enumerate the entries from it's physical config file section.
 *
 */

public class JLocalSection extends JSection
{
	/**
	 * Protected constructor so that all section objects must go through a
	 * JLocalConfigFile instance.
	 *
	 */
	protected JLocalSection(String filename, String name, String type)
	{
		// Entries are not read here. The section's entries are first read by getEntry or
		// getEntries.
		super(name, type);
		_filename = filename;
		_entriesRead = false;
	}

	/**
	 * Public method to add a new entry to the JLocalSection instance.
	 *
	 */
	public JEntry addEntry(String entryName, String valueString)
		throws DuplicateElementException
	{
		// Entries are not read first. If an entry is added before the first read, the read later
		// skips any disk entry for which addEntry throws DuplicateElementException.
		return super.addEntry(entryName, valueString);
	}

	/**
	 * Public method to get the specified entry in the JLocalSection instance.
	 * JLocalSection reads in the entries before trying to find the
	 * specified entry.
	 *
	 */
	public JEntry getEntry(String entryName)
		throws JException
	{
		_readEntries(); // Read all the section entries on the first access.

		return super.getEntry(entryName);
	}

	public Enumeration getEntries()
		throws JException
	{
		_readEntries(); // Read all the section entries on the first access.

		return super.getEntries();
	}

	/**
	 * Read all the entries of this section from the config file so clients
	 * can access any entry.
	 *
	 */
	private void _readEntries()
		throws JException
	{
		JLocfileInputStream in;
		String sectionSpec;
		String currentSpec;
		String entryName;

		if (_entriesRead)
		{
			return; // Only read the entries on the first access.
		}
		try
		{
			// An empty type means the header in the file is the bare section name, for example
			// "Server" rather than "Server/Jaguar".
			if (!getType().equals(""))
			{
				sectionSpec = getName() + TYPESEP_STR + getType();
			}
			else
			{
				sectionSpec = getName();
			}

			// We must scan to the start of our section.
			//
			in = new JLocfileInputStream(_filename);
			// The loop has an empty body. It only advances through the headers until the one
			// matching this section, or the end of the file.
			while (((currentSpec = in.nextSection()) != null)
							&&(!currentSpec.equals(sectionSpec)));
			if (currentSpec == null) // We couldn't find our section in the file.
			{
				throw new JException("Section "
						+ sectionSpec
						+ " is not in the repository.");
			}
			else
			{
				while ((entryName = in.nextEntry()) != null)
				{
					try
					{
						// nextValue is read right after nextEntry so each value pairs with its
						// entry name.
						_addExistingEntry(entryName, in.nextValue()); // Read each entry in the file.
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
		}
		catch (FileNotFoundException e)
		{
			throw new JException("file not found: " + _filename);
		}
		catch (IOException e1)
		{
			throw new JException("IOException: " + e1.getMessage());
		}
		finally
		{
			// The section is marked as read even when reading failed. A failed read is not
			// retried, and later calls see only the entries read before the failure.
			_entriesRead = true;
		}
	}

	/**
	 * Private method used by _readEntries() to add an entry to the section
	 * that is known to already exist as an entry on disk in the configruation
	 * file.
	 *
	 */
	private JEntry _addExistingEntry(String entryName, String valueString)
		throws DuplicateElementException
	{
		JEntry retVal;
		retVal = super.addEntry(entryName, valueString);
		return retVal;
	}

	/**
	 * Deleting entries is not supported for local sections.
	 *
	 */
	public JEntry deleteEntry(String entryName)
	{
		throw new Error("deleteEntry: method not supported.");
	}

	private boolean _entriesRead; // Marks if we have read the entries yet.
	private String _filename;
	private static final String TYPESEP_STR = "/";
}
