package com.sybase.ase.sdcadmin.util;

import java.io.File;
import java.io.IOException;

public class FileUtil {
	
	/**
	 * Raised when a requested path resolves outside its base directory.
	 */
	public static class PathTraversalException extends IOException {

		private static final long serialVersionUID = 1L;

		static String asCanonicalPath(File dir) {
			try {
				// A null directory is shown as the text "null" in the message.
				return dir != null ? dir.getCanonicalPath() : "null";
			} catch(IOException ex) {
				// If canonical resolution fails, the absolute path still gives a usable message.
				return dir.getAbsolutePath();
			}
		}
		
		protected PathTraversalException() {
		}

		public PathTraversalException(File baseDir, String str) {
			super("The specified path (" + str + ") is a " + (new File(str).isAbsolute() ? "absolute" : "relative") + " path to a location outside of the specified base directory (" + asCanonicalPath(baseDir) + ").");
		}		
	}
	
	public static boolean isNormalPath(String pathname) {
		// Rejects any "..", even inside a name such as "a..b". null and empty also give false.
		return pathname != null && pathname.length() > 0 && pathname.indexOf("..") < 0;
	}
	
	public static boolean isExisting(String pathname) {
		if (!isNormalPath(pathname)) return false;
		return new File(pathname).exists();
	}
	
	public static boolean isExistingFile(String pathname) {
		if (!isNormalPath(pathname)) return false;
		return new File(pathname).isFile();
	}

	public static File sanitizedFile(File baseDir, String filename) throws IOException {
		// A null or blank filename returns the base directory itself.
		String filenameLocalized = filename == null ? "" : filename.trim();
		if (filenameLocalized.length() == 0) return baseDir;
		// Absolute names are rejected before any resolution is done.
		if (new File(filenameLocalized).isAbsolute())
			throw new PathTraversalException(baseDir, filenameLocalized);
		
		// Canonical paths resolve ".." and symbolic links. For example, base /opt/x with "../y"
		// becomes /opt/y and is rejected.
		String baseDirPath = baseDir.getCanonicalPath(),
			sanitizedPath = new File(baseDir, filenameLocalized).getCanonicalPath();
		if (!isSameOrBelow(baseDirPath, sanitizedPath))	throw new PathTraversalException(baseDir, filenameLocalized);
		return new File(sanitizedPath);
	}
	
	public static File sanitizedFile(String baseDirPath, String filename) throws IOException {
		return sanitizedFile(new File(baseDirPath), filename);
	}
	
	/**
	 * Determines if the child File is in one of the subdirectories of the parent.
	 *
	 * @param parentPath parent directory path to check
	 * @param childPath child file path to check
	 * @return true if the child path is one of the subdirectories of the parent; false otherwise
	 * @throws IllegalStateException if it failed to convert a path to its canonical path
	 */
	public static boolean isInSubdirectory(String parentPath, String childPath) throws IllegalStateException {
		return isInSubdirectory(parentPath, new File(childPath));
	}
	
	public static boolean isInSubdirectory(String parentPath, File childFile) throws IllegalStateException {
		return isInSubdirectory(new File(parentPath), childFile);
	}
	
	public static boolean isInSubdirectory(File parentFile, String childPath) throws IllegalStateException {
		return isInSubdirectory(parentFile, new File(childPath));
	}
	
	public static boolean isInSubdirectory(File parentFile, File childFile) throws IllegalStateException {
		// A null parent or child gives false without touching the file system.
		if (parentFile != null && childFile != null)
			try {
				String parentPath = parentFile.getCanonicalPath();
				return isSameOrBelow(parentPath, childFile.getCanonicalPath());
			} catch(IOException ex) {
				// The IOException is wrapped so callers only see an unchecked exception.
				throw (IllegalStateException) new IllegalStateException("Failed to convert file to canonical path").initCause(ex);
			}
		return false;
	}

	// Compares whole path components so that "/a/bc" is not taken to be below "/a/b".
	private static boolean isSameOrBelow(String parentPath, String childPath) {
		if (childPath.equals(parentPath)) return true;
		// A root path such as "/" already ends with the separator, so none is added.
		String prefix = parentPath.endsWith(File.separator) ? parentPath : parentPath + File.separator;
		return childPath.startsWith(prefix);
	}

		/**
	 * Removes all ISO control characters from an input string.
	 *
	 * @param s the original string
	 * @return the new string with all the control characters removed. An empty string 
	 *         will be returned if <CODE>null</CODE> is passed as the parameter.
	 */
	public static final String removeControlCharacter(String s) {

		if (s == null) return "";
		
		StringBuilder newStr = new StringBuilder();
		// The loop steps by code point so surrogate pairs are kept together and never split.
		for (int i = 0; i < s.length(); ) {
			int cp = s.codePointAt(i);
			// isISOControl covers U+0000–U+001F and U+007F–U+009F, so tabs and newlines are
			// removed as well.
			if (!Character.isISOControl(cp)) {
				newStr.appendCodePoint(cp);
			}
			i += Character.charCount(cp);
		}
		return newStr.toString(); 
	}

}
