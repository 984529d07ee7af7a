package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Class that contains the filters for file filtering in the FileChooser class
 */

public class ASEFileFilter extends FileFilter {
	/**
	 * Always file check returns true
	 */
	public static final int ALL_FILES = 0;
	/**
	 * Value that stands for log files
	 */
	public static final int LOG_FILES = 1;
	/**
	 * Value that stands for SQL files
	 */
	public static final int SQL_FILES = 2;
	/**
	 * Value that stands for java class files
	 */
	public static final int CLASS_FILES = 4;
	/**
	 * Value that stands for jar files
	 */
	public static final int JAR_FILES = 8;
	/**
	 * Value that stands for zip files
	 */
	public static final int ZIP_FILES = 16;
	/**
	 * Value that stands for exe file
	 */
	public static final int EXE_FILES = 32;
	/**
	 * Value that stands for DLL file
	 */
	public static final int DLL_FILES = 64;

	/**
	 * Value that indicates the log file filter
	 */
	public static final String EXT_LOG_FILES = "log";

	/**
	 * Value that indicates the SQL file filter
	 */
	public static final String EXT_SQL_FILES = "sql";

	/**
	 * Value that indicates the class file filter
	 */
	public static final String EXT_CLASS_FILES = "class";

	/**
	 * Value that indicates the JAR file filter
	 */
	public static final String EXT_JAR_FILES = "jar";

	/**
	 * Value that indicates the ZIP file filter
	 */
	public static final String EXT_ZIP_FILES = "zip";
	
	/**
	 * Value that indicates the EXE file filter
	 */
	public static final String EXT_EXE_FILES = "exe";
	
	/**
	 * Value that indicates the DLL file filter
	 */
	public static final String EXT_DLL_FILES = "dll";
	
	private static final String STR_SPACE_OPEN_PARENTHESIS = " (";

	private static final String STR_SEMICOLON_SPACE = "; ";
	
	private int _extensionCount;

	private String _extensions[];

	private String _description;

	
	/**
	 * Filters are built only inside this package, normally through createFileFilters.
	 */
	ASEFileFilter(String ext, String des) {
		String arr[] = {ext};
		_init(arr, des);
	}

	ASEFileFilter(String ext[], String des) {
		_init(ext, des);
	}

	/**
	 * Extensions are stored with a leading dot. The description lists them as patterns. For
	 * example, {"jar","zip"} and "Archives" give "Archives (*.jar; *.zip)". An empty array leaves
	 * the description unchanged, and then only directories are accepted.
	 */
	private void _init(String ext[], String des) {
	    
		StringBuffer buf = new StringBuffer(des);
		
		_extensionCount = ext.length;
		_extensions = new String[_extensionCount];

		for (int i = 0; i < _extensionCount; i++) {
			_extensions[i] = new StringBuffer().append('.').append(ext[i]).toString();
			
			if (i == 0) {
				buf.append(STR_SPACE_OPEN_PARENTHESIS);
			}
			
			buf.append('*').append('.').append(ext[i]);

			if (i < _extensionCount - 1) {
				buf.append(STR_SEMICOLON_SPACE);
			} else {
				buf.append(')');
			}
		}
		_description = buf.toString();
	}

	
	static ASEFileFilter [] createFileFilters(int type) {
		// The array is sized by the number of set bits. For example, SQL_FILES|JAR_FILES is 10,
		// binary "1010", so 2 filters in the order SQL then JAR. ALL_FILES (0) gives an empty
		// array. A set bit with no matching constant still adds a slot that stays null.
		String tmpStr = Integer.toBinaryString(type);

		// Calulate the number of bits turned on in type
		int numFilters = 0;
		for (int i = 0, len = tmpStr.length(); i < len; i++) {
			if (tmpStr.charAt(i) == '1') {
				numFilters++;
			}
		}
		ASEFileFilter[] filters = new ASEFileFilter[numFilters];
		int j = 0;
		// Filter order is fixed by this sequence of checks, not by the order of the bits.
		if (_includesType(type, LOG_FILES)) {
			ASEFileFilter filter =
			    new ASEFileFilter(
			        EXT_LOG_FILES,
					MessageText.getString("FILE_LOG_FILES"));
			filters[j++] = filter;
		}
		if (_includesType(type, SQL_FILES)) {
			ASEFileFilter filter =
			    new ASEFileFilter(
			        EXT_SQL_FILES,
					MessageText.getString("FILE_SQL_FILES"));
			filters[j++] = filter;
		}
		if (_includesType(type, CLASS_FILES)) {
			ASEFileFilter filter =
			    new ASEFileFilter(
			        EXT_CLASS_FILES,
					MessageText.getString("FILE_CLASS_FILES"));
			filters[j++] = filter;
		}
		if (_includesType(type, JAR_FILES)) {
			ASEFileFilter filter =
			    new ASEFileFilter(
			        EXT_JAR_FILES,
					MessageText.getString("FILE_JAR_FILES"));
			filters[j++] = filter;
		}
		if (_includesType(type, ZIP_FILES)) {
			ASEFileFilter filter =
			    new ASEFileFilter(
			        EXT_ZIP_FILES,
					MessageText.getString("FILE_ZIP_FILES"));
			filters[j++] = filter;
		}
		if (_includesType(type, EXE_FILES)) {
			ASEFileFilter filter =
			    new ASEFileFilter(
			        EXT_EXE_FILES,
					MessageText.getString("FILE_EXE_FILES"));
			filters[j++] = filter;
		}
		if (_includesType(type, DLL_FILES)) {
			ASEFileFilter filter =
			    new ASEFileFilter(
			        EXT_DLL_FILES,
					MessageText.getString("FILE_DLL_FILES"));
			filters[j++] = filter;
		}
		return filters;
	}

	private static boolean _includesType(int value, int type) {
		return (value & type) != 0;
	}

	/**
	 * Verifies whether the file passed in is one of the accepted files.
	 *
	 * @param f
	 *            file object to verify.
	 * @return True if the file is one of the accepted files
	 */

	public boolean accept(File f) {
		// Directories are always accepted so the chooser can navigate into them.
		if (f.isDirectory()) {
			return true;
		}
		for (int i = 0; i < _extensionCount; i++) {
			// Only the file name is lowercased, so a stored extension must be lowercase to match
			// anything.
			if (f.getName().toLowerCase().endsWith(_extensions[i])) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Description of the implemented filters
	 *
	 * @return value that describes the selected filter.
	 */

	public String getDescription() {
		return _description;
	}

}
