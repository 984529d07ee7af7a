/*
 * Accepts file names that end with any given extension, ignoring case and surrounding spaces; a
 * null list accepts every name.
 */
package com.sybase.aseplugin.bo;

import java.io.File;
import java.io.FilenameFilter;

class ExtensionFilter implements FilenameFilter
{
	private String[] _extensions = null;

	public ExtensionFilter(String[] extensions)
	{
		_extensions = extensions;
	}

    public boolean accept(File dir, String name)
	{
		if (_extensions == null)
			return true;

		boolean b = false;

		name = name.toLowerCase().trim();

		for (int i = 0; i < _extensions.length; i++)
		{
			String ext = _extensions[i].toLowerCase().trim();
			// This is a plain suffix test, so "txt" also matches "atxt". An empty array rejects
			// all names.
			b |= name.endsWith(ext);
		}

		return b;
	}
}
