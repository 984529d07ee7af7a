/*
 * Accepts files that sit in one exact directory and whose names begin with a given stem. A
 * trailing separator on the directory and a trailing "." on the stem are stripped, so "/data/"
 * with stem "log." matches "log.1" in "/data".
 */
package com.sybase.agent;

import java.io.File;
import java.io.FilenameFilter;

class stemFilter implements FilenameFilter, AgentConstants
{
	private String _dir = null;
	private String _stem = null;
	
	public stemFilter(String dir, String stem)
	{
		_dir = dir;
		if (_dir.endsWith(File.separator))
		{
			_dir = _dir.substring(0, _dir.length() - 1);
		}
		_stem = stem;
		if (stem.endsWith("."))
		{
			_stem = stem.substring(0, stem.length() - 1);
		}
	}
	
	public boolean accept(File file, String name)
	{
		String path = file.getPath();
		boolean pathMatch = false;
		boolean stemMatch = false;
		
		if (path.endsWith(File.separator))
		{
			path = path.substring(0, path.length() - 1);
		}
		if ((_dir == null) && (_stem == null))
		{
			return (true);
		}
		if ((_dir != null) && (_dir.equals(path)))
		{
			pathMatch = true;
		}
		if ((_stem != null) && (name.startsWith(_stem)))
		{
			stemMatch = true;
		}
		// A file is accepted only when both the directory and the stem match.
		return ((pathMatch) && (stemMatch));
	}
}
