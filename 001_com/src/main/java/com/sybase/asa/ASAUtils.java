package com.sybase.asa;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCProfile;
import com.sybase.util.Platform;

import java.awt.Image;
import java.awt.Toolkit;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * <p><code>ASAUtils</code> is a stateless utility class that provides a related set of
 * functions that can be shared amongst other classes.</p>
 * 
 */
public class ASAUtils
{

    //{{{ Private fields

    private static final String STR_EMPTY = "";

    // OS name ang version system property strings
    private static final String STR_OS_DOT_NAME =           "os.name";
    private static final String STR_OS_DOT_VERSION =        "os.version";

    // OS names and versions
    private static final String STR_WINDOWS =               "Windows";
    private static final String STR_WINDOWS_95 =            "Windows 95";
    private static final String STR_WINDOWS_98 =            "Windows 98";
    private static final String STR_WINDOWS_ME =            "Windows Me";
    private static final String STR_WINDOWS_NT =            "Windows NT";
    private static final String STR_WINDOWS_2000 =          "Windows 2000";
    private static final String STR_WINDOWS_XP =            "Windows XP";
    private static final String STR_5_DOT_1 =               "5.1";
    private static final String STR_5_DOT_2 =               "5.2";
    private static final String STR_SOLARIS =               "Solaris";
    private static final String STR_SUNOS =                 "SunOS";
    private static final String STR_LINUX =                 "Linux";

    // boolean strings
    private static final String STR_Y =                     "Y";
    private static final String STR_N =                     "N";

    // SQL separators
    private static final String STR_COMMA =                 ",";
    private static final String STR_COMMA_SPACE =           ", ";
    private static final String STR_SPACE_DASH_SPACE =      " - ";

    // SQL name+user formatting strings
    private static final String STR_SPACE_OPEN_PAREN =                " (";
    private static final String STR_CLOSE_PAREN_SPACE_DASH_SPACE =    ") - ";

    private static final Integer INT_ZERO =                 new Integer(0);
    private static final String REGEXP_NON_NEGATIVE_INT =   "[0-9]+";
    /**
     * Matches one double-quoted value in which any inner double quotes appear as pairs. This is
     * the form buildProfileStringList writes for each item.
     */
    private static final String REGEXP_PROFILE_STRING =     "\"([^\"]+|(\"\"))*\"";

    /**
     * Used as both the read chunk size and the initial output capacity in loadImage.
     */
    private static final int BUFFER_SIZE =                  1024;

    //}}}

    //{{{ OS-related methods

    /**
     * Returns the name of the operating system
     *
     * @return  An operating system name
     */
    public static String getOSName() {

        return System.getProperty(STR_OS_DOT_NAME);
    }

    /**
     * Returns the version of the operating system
     *
     * @return  An operating system version
     */
    public static String getOSVersion() {

        return System.getProperty(STR_OS_DOT_VERSION);
    }

    /**
     * Checks if the operating system is a Windows platform
     *
     * @return  <code>true</code> if the OS is a Windows platform,
     *          <code>false</code> otherwise
     */
    public static boolean isWindows() {

        // All OS tests match substrings of os.name, so a name only needs to contain the text.
        if (getOSName().indexOf(STR_WINDOWS) != -1) {
            return true;
        }
        return false;
    }

    /**
     * Checks if the operating system is a Windows Fake32 platform - Windows 9x
     *
     * @return  <code>true</code> if the OS is a Windows 95, 98 or Me platform,
     *          <code>false</code> otherwise
     */
    public static boolean isWindowsFake32() {

        // Fake32 means exactly the 95, 98 and Me names.
        if (isWindows95() || isWindows98() || isWindowsMe()) {
            return true;
        }
        return false;
    }


    /**
     * Checks if the operating system is a Windows NT platform
     *
     * @return  <code>true</code> if the OS is a Windows NT platform,
     *          <code>false</code> otherwise
     */
    public static boolean isWindowsReal32() {

        // Real32 is every Windows name not matched as 95, 98 or Me, including names none of the
        // other checks recognise.
        if (isWindows() && !isWindowsFake32()) {
            return true;
        }
        return false;
    }

    /**
     * Checks if the operating system is a Windows 95 platform
     *
     * @return  <code>true</code> if the OS is a Windows 95 platform,
     *          <code>false</code> otherwise
     */
    public static boolean isWindows95() {

        if (getOSName().indexOf(STR_WINDOWS_95) != -1) {
            return true;
        }
        return false;
    }

    /**
     * Checks if the operating system is a Windows 98 platform
     *
     * @return  <code>true</code> if the OS is a Windows 98 platform,
     *          <code>false</code> otherwise
     */
    public static boolean isWindows98() {

        if (getOSName().indexOf(STR_WINDOWS_98) != -1) {
            return true;
        }
        return false;
    }

    /**
     * Checks if the operating system is a Windows Me platform
     *
     * @return  <code>true</code> if the OS is a Windows Me platform,
     *          <code>false</code> otherwise
     */
    public static boolean isWindowsMe() {

        if (getOSName().indexOf(STR_WINDOWS_ME) != -1) {
            return true;
        }
        return false;
    }

    /**
     * Checks if the operating system is a Windows NT platform
     *
     * @return  <code>true</code> if the OS is a Windows NT platform,
     *          <code>false</code> otherwise
     */
    public static boolean isWindowsNT() {

        if (getOSName().indexOf(STR_WINDOWS_NT) != -1) {
            return true;
        }
        return false;
    }

    /**
     * Checks if the operating system is a Windows 2000 platform
     *
     * @return  <code>true</code> if the OS is a Windows 2000 platform,
     *          <code>false</code> otherwise
     */
    public static boolean isWindows2000() {

        if (getOSName().indexOf(STR_WINDOWS_2000) != -1) {
            return true;
        }
        return false;
    }

    /**
     * Checks if the operating system is a Windows XP platform
     *
     * @return  <code>true</code> if the OS is a Windows XP platform,
     *          <code>false</code> otherwise
     */
    public static boolean isWindowsXP() {

        // The os.name must contain "Windows XP" and os.version must contain "5.1". isWindows2003
        // uses the same name test with "5.2".
        if (getOSName().indexOf(STR_WINDOWS_XP) != -1
          && getOSVersion().indexOf(STR_5_DOT_1) != -1) {
            return true;
        }
        return false;
    }

    /**
     * Checks if the operating system is a Windows 2003 platform
     *
     * @return  <code>true</code> if the OS is a Windows 2003 platform,
     *          <code>false</code> otherwise
     */
    public static boolean isWindows2003() {

        // The name test here is the same one isWindowsXP uses. Only the version substring tells
        // the two apart.
        if (getOSName().indexOf(STR_WINDOWS_XP) != -1
          && getOSVersion().indexOf(STR_5_DOT_2) != -1) {
            return true;
        }
        return false;
    }

    /**
     * Checks if the operating system is a UNIX platform
     *
     * @return  <code>true</code> if the OS is a UNIX platform,
     *          <code>false</code> otherwise
     */
    public static boolean isUnix() {

        // Only Solaris and Linux count. Other UNIX-like systems, including Mac OS, return false.
        if (isSolaris() || isLinux()) {
            return true;
        }
        return false;
    }

    /**
     * Checks if the operating system is a Solaris platform
     *
     * @return  <code>true</code> if the OS is a Solaris platform,
     *          <code>false</code> otherwise
     */
    public static boolean isSolaris() {

        String osName = getOSName();
        // Solaris is recognised under either of its os.name spellings.
        if (osName.indexOf(STR_SOLARIS) != -1 || osName.indexOf(STR_SUNOS) != -1) {
            return true;
        }
        return false;
    }

    /**
     * Checks if the operating system is a Linux platform
     *
     * @return  <code>true</code> if the OS is a Linux platform,
     *          <code>false</code> otherwise
     */
    public static boolean isLinux() {

        if (getOSName().indexOf(STR_LINUX) != -1) {
            return true;
        }
        return false;
    }

    //}}}

    //{{{ File I/O-related methods

    /**
     * Determines if the path points to an existing file
     *
     * @param   pathName    A path name (can be relative or absolute)
     * @return  <code>true</code> if <code>pathName</code> refers to a currently
     *          existing file, <code>false</code> otherwise
     */
    public static boolean isExistingFile(String pathName) {

        File file = new File(pathName);
        if (file.exists() && file.isFile()) {
            return true;
        }
        return false;
    }

    /**
     * Determines if the path points to an existing directory
     *
     * @param   pathName    A path name (can be relative or absolute).
     *                      This string can be zero length, which is
     *                      considered to be a valid directory.
     * @return  <code>true</code> if <code>pathName</code> refers to a currently
     *          existing subdirectory, <code>false</code> otherwise
     */
    public static boolean isExistingDirectory(String pathName) {

        // An empty path counts as an existing directory. Callers can pass an unset directory field
        // through without a special case.
        if (pathName.length() == 0) {
            return true;    // empty dirs are considered valid
        }
        File file = new File(pathName);
        if (file.exists() && file.isDirectory()) {
            return true;
        }
        return false;
    }

    /**
     * Returns the directory portion of a path name
     *
     * @param   pathName    A path name. This string can be zero length.
     * @return  The directory portion of <code>pathName</code>,
     *          returns "" if the directory portion is blank or <code>null</code>
     */
    public static String getDirectoryFromPath(String pathName) {

        File file = new File(pathName);
        // File.getParent returns null when the path has no separator. For example, "x.sql" gives
        // "" here, while "/tmp/x.sql" gives "/tmp".
        String directoryName = file.getParent();
        return (directoryName == null) ?
            STR_EMPTY : directoryName;
    }

    /**
     * Returns an existing directory portion of a path name
     *
     * @param   pathName    A path name. This string can be zero length.
     * @return  The existing directory portion, or an empty string if none is found
     */
    public static String getExistingDirectoryFromPath(String pathName) {

        // check for empty string
        if (pathName.length() == 0) {
            return pathName;
        }
        File file = new File(pathName);
        // search up the path
        while (file != null) {
            // The search walks up one parent at a time and returns the first directory that
            // exists. A relative path is not resolved first, so "a/b" with no existing "a" returns
            // "", not the current directory.
            if (file.exists() && file.isDirectory()) {
                return file.getPath();
            }
            file = file.getParentFile();
        }
        return STR_EMPTY;
    }

    /**
     * Returns the file portion of a path name
     *
     * @param   pathName    A path name. This string can be zero length.
     * @return  The file portion of <code>pathName</code>,
     *          returns "" if the file portion is blank or <code>null</code>
     */
    public static String getFileFromPath(String pathName) {

        File file = new File(pathName);
        String fileName = file.getName();
        return (fileName == null) ?
            STR_EMPTY : fileName;
    }

    /**
     * Returns the file portion of a path name, with the last extension removed
     *
     * @param   pathName    A path name. This string can be zero length.
     * @return  The file portion of <code>pathName</code>,
     *          returns "" if the file portion is blank
     */
    public static String getFileWithoutExtensionFromPath(String pathName) {

        String fileName = getFileFromPath(pathName);
        int len = fileName.length();
        int index;
        // A dot at index 0 is not treated as an extension separator. ".profile" stays whole, and
        // "a.tar.gz" becomes "a.tar".
        if (len > 0 &&
            (index = fileName.lastIndexOf('.')) > 0) {
            return fileName.substring(0, index);
        }
        return fileName;
    }

    /**
     * Returns the last extension portion of a path name
     *
     * @param   pathName    A path name. This string can be zero length.
     * @return  The extension portion of <code>pathName</code>,
     *          returns "" if no file extension found or <code>pathName</code>
     *          is blank
     */
    public static String getFileExtensionFromPath(String pathName) {

        String fileName = getFileFromPath(pathName);
        int len = fileName.length();
        int index;
        // There must be a dot after the first character and at least one character after it.
        // "a.tar.gz" gives "gz", while "a." and ".bashrc" give "".
        if (len > 0 &&
            (index = fileName.lastIndexOf('.')) > 0 && index < (len-1)) {
            return fileName.substring(index+1);
        }
        return STR_EMPTY;
    }

    /**
     * Returns the canonical path of a path name, falling back to the
     * absolute path if the canonical path cannot be determined.
     *
     * @param   pathName    A path name. This string can be zero length.
     * @return  the canonical path for the pathName passed
     */
    public static String getCanonicalPath(String pathName) {

        File file = new File(pathName);
        try {
            // If canonicalization fails with an IOException, the absolute path is returned
            // instead. It is not resolved further.
            return file.getCanonicalPath();
        } catch (IOException e) {
            return file.getAbsolutePath();
        }
    }

    /**
     * Builds a fully-qualified path name
     *
     * @param   directoryName   A directory name.
     *                          This string can be <code>null</code>
     *                          or zero length.
     * @param   fileName        A file name.
     *                          This string can be <code>null</code>
     *                          or zero length.
     * @return  A concatenated directory and file name, properly delimited
     *          by O/S slashes
     */
    public static String buildFullPathName(String directoryName, String fileName) {

        // When either part is null, the other part is returned as it is, which may itself be null.
        if (directoryName == null) {
            return fileName;
        } else if (fileName == null) {
            return directoryName;
        }
        int len = directoryName.length();
        // A separator is added only when the directory is non-empty and does not already end with
        // one. On Windows, "C:\tmp" plus "x.sql" gives "C:\tmp\x.sql", and an empty directory
        // gives just "x.sql".
        if (len > 0 && directoryName.charAt(len-1) != File.separatorChar) {
            return directoryName + File.separatorChar + fileName;
        } else {
            return directoryName + fileName;
        }
    }

    /**
     * Creates a directory named by the passed-in pathname,
     * and any missing parent directories.
     *
     * @return  <code>true</code> if the directory was created successfully
     */
    public static boolean createDirectory(String pathName) {

        File file = new File(pathName);
        // mkdirs returns false when the directory already exists. A false result does not always
        // mean the directory is missing.
        return file.mkdirs();
    }

    /**
     * Deletes a file specified by the given pathname
     *
     * @return  <code>true</code> if the file was deleted successfully
     */
    public static boolean deleteFile(String pathName) {

        File file = new File(pathName);
        // File.delete also removes an empty directory, and fails on a non-empty one.
        return file.delete();
    }

    //}}}

    //{{{ String-related methods

    /**
     * Constructs a quoted version of a passed-in string, optionally doubling up
     * quote and escape characters found in it
     *
     * @param   text                The string to be quoted. This string can be
     *                              <code>null</code> or zero length.
     * @param   quoteChar           The character to quote with
     * @param   escapeChar          The escape character to double up,
     *                              the null char (0 = '\0') indicates no escape character
     * @param   addEnclosingQuotes  True if you wish to add enclosing quotes to
     *                              the string
     * @param   doubleUpQuotes      True if you wish to double up (and thus escape with)
     *                              the quoteChar in the string as well
     * @return  A quoted string
     */
    public static String quote(String text, char quoteChar, char escapeChar,
        boolean addEnclosingQuotes, boolean doubleUpQuotes) {

        // check if we need to do the quoting at all
        if (!addEnclosingQuotes && (text == null
            || (text.indexOf(quoteChar) == -1 && text.indexOf(escapeChar) == -1))) {
            // Returns the input unchanged, including null, when no enclosing quotes are wanted and
            // there is nothing to double. With both flags false and zero quote and escape
            // characters, every item comes back unchanged.
            return text;
        }

        // A zero escapeChar means no escape character, so only the quote character is doubled. For
        // example, with quote ' and escape \, the input a'b\c and both flags set gives 'a''b\\c'.
        boolean doubleUpEscapes = (escapeChar != (char)0);
        int len = (text != null) ? text.length() : 0;
        // Worst case, every character is doubled and two enclosing quotes are added, so 2*len + 2
        // always fits. A null text counts as length 0, so with enclosing quotes it yields just two
        // quote characters.
        char[] buf = new char[2*len + 2];
        int n = 0;

        if (addEnclosingQuotes) {
            buf[n++] = quoteChar;
        }
        for (int i = 0; i < len; i++) {
            char c = text.charAt(i);
            buf[n++] = c;
            if (doubleUpQuotes && c == quoteChar) {
                buf[n++] = quoteChar;
            }
            if (doubleUpEscapes && c == escapeChar) {
                buf[n++] = escapeChar;
            }
        }
        if (addEnclosingQuotes) {
            buf[n++] = quoteChar;
        }
        return new String(buf, 0, n);
    }

    /**
     * Constructs an unquoted version of a passed-in string, assuming the following
     * quoting conventions:
     * 1) If requested, and the string both starts and ends with a quoteChar,
     * those enclosing quotes are removed.
     * 2) Character pairs of the form &lt;quoteChar&gt;&lt;quoteChar&gt; are
     * coalesced to a single &lt;quoteChar&gt;
     * 3) Similarly, character pairs of the form &lt;escapeChar&gt;&lt;escapeChar&gt; are
     * coalesced to a single &lt;escapeChar&gt;
     *
     * @param   text                The string to be unquoted. This string can be
     *                              <code>null</code> or zero length.
     * @param   quoteChar           The character used to quote with
     * @param   escapeChar          The escape character to coalesce,
     *                              the null char (0 = '\0') indicates no escape character
     * @param   removeEnclosingQuotes  True if you wish to remove enclosing quotes from
     *                              the string
     * @param   singleDownQuotes    True if you wish to coalesce quoteChar pairs
     *                              in the string as well
     * @return  An unquoted string
     */
    public static String unquote(String text, char quoteChar, char escapeChar,
        boolean removeEnclosingQuotes, boolean singleDownQuotes) {

        // check if we need to do the unquoting at all
        if (text == null
            || text.length() <= 1
            || (text.indexOf(quoteChar) == -1 && text.indexOf(escapeChar) == -1)) {
            // Null, empty and one-character strings come back unchanged. So a lone quote character
            // is never treated as a pair of enclosing quotes.
            return text;
        }

        boolean singleDownEscapes = (escapeChar != (char)0);
        int len = text.length();
        int i;      // text index
        int m;      // buffer index
        int startIndex;
        int endIndex;

        // check whether to remove enclosing quotes
        if (removeEnclosingQuotes
            && text.indexOf(quoteChar) == 0
            && text.lastIndexOf(quoteChar) == len-1) {
            // Enclosing quotes are stripped only when the first and the last character are both
            // quoteChar. The inner text is then processed without them, so a doubled quote cannot
            // borrow the closing quote.
            startIndex = 1;
            endIndex = len-1;
        } else {
            startIndex = 0;
            endIndex = len;
        }
        // The output is never longer than the inner text, because pairs only shrink, so this size
        // always fits.
        char[] buf = new char[endIndex - startIndex];
        m = 0;
        for (i = startIndex; i < endIndex; i++) {
            char c = text.charAt(i);
            // The bound i < endIndex - 1 keeps the lookahead inside the inner text. The i++
            // together with continue consumes both characters of a pair. For example, 'it''s'
            // becomes it's, and four quote characters in a row collapse to two.
            if (singleDownQuotes && c == quoteChar
                && (i < (endIndex - 1) && text.charAt(i+1) == quoteChar)) {
                buf[m++] = quoteChar;
                i++;
                continue;
            } else if (singleDownEscapes && c == escapeChar
                && (i < (endIndex - 1) && text.charAt(i+1) == escapeChar)) {
                buf[m++] = escapeChar;
                i++;
                continue;
            }
            buf[m++] = c;
        }
        return new String(buf, 0, m);
    }

    /**
     * Builds a delimited string from an array of integers
     *
     * @param   items       An array of integers to be converted to a string
     * @param   delimiter   The delimiter for the built string
     * @return  A string of delimited integers
     */
    public static String buildIntegerList(int[] items, String delimiter) {

        StringBuffer buffer = new StringBuffer();
        int n = items.length;
        for (int i = 0; i < n; i++) {
            int item = items[i];
            // The delimiter goes in front of every item except the first. Each int appends at
            // least one character, so checking the buffer length is enough. An empty array gives
            // "".
            if (buffer.length() > 0) {
                    buffer.append(delimiter);
            }
            buffer.append(String.valueOf(item));
        }
        return buffer.toString();
    }

    /**
     * Builds a comma-separated string from an array of integers in order
     * to store into an SCProfile string key
     *
     * @param   items       An array of integers to be converted to a string
     * @return  A string of comma-separated integers
     */
    public static String buildProfileIntegerList(int[] items) {

        return buildIntegerList(items, STR_COMMA);
    }

    /**
     * Builds a comma-separated string from an array of integers in order
     * to store into an SQL statement
     *
     * @param   items       An array of integers to be converted to a string
     * @return  A string of comma-separated integers
     */
    public static String buildSQLIntegerList(int[] items) {

        return buildIntegerList(items, STR_COMMA_SPACE);
    }

    /**
     * Converts a comma-separated string of integer values to an array of ints
     *
     * @param   text            The string to be converted
     * @param   regexp          A regular expression to match the integer
     *                          elements in the comma-separated list
     * @return  An array of integers, or a zero-length array if
     *          no elements are found
     */
    public static int[] parseIntegerList(String text, String regexp) {

        // Only substrings that match regexp are kept. Any other characters act as separators and
        // are not checked. With the profile pattern, "12,a34, 5" gives {12, 34, 5}, and text with
        // no digits gives a zero-length array.
        ArrayList<Integer> items = new ArrayList<Integer>();
        // the regular expression for matching a number
        Pattern pattern = Pattern.compile(regexp);
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            String item = matcher.group();
            Integer value;
            try {
                value = Integer.valueOf(item);
            } catch (NumberFormatException e) {
                // A match that does not fit in an int, such as "99999999999", becomes 0 rather
                // than failing the whole list. So "1,99999999999" parses to {1, 0}.
                value = 0;
            }
            items.add(value);
        }
        int n = items.size();
        int[] values = new int[n];
        for (int i = 0; i < n; i++) {
            values[i] = items.get(i).intValue();
        }
        return values;
    }

    /**
     * Converts a comma-separated string of integer values to an array of ints
     * retrieved from an SCProfile string key
     *
     * @param   text            The string to be converted
     * @return  An array of integers, or a zero-length array if
     *          no elements are found
     */
    public static int[] parseProfileIntegerList(String text) {

        return parseIntegerList(text, REGEXP_NON_NEGATIVE_INT);
    }

    /**
     * Builds a delimited string from an array of strings, skipping
     * <code>null</code> and empty items
     *
     * @param   items               An array of string items to be converted to a string
     * @param   delimiter           The delimiter for the built string
     * @param   quoteChar           The character to use for quotes in the string.
     * @param   escapeChar          The character used to escape quote characters,
     *                              the null char (0 = '\0') indicates no escape character
     * @param   addEnclosingQuotes  True if you wish to add enclosing quotes to
     *                              each item
     * @param   doubleUpQuotes      True if you wish to double up (and thus escape with)
     *                              the quoteChar in the string as well
     * @return  A string of delimited strings
     */
    public static String buildStringList(String[] items,
        String delimiter, char quoteChar, char escapeChar,
        boolean addEnclosingQuotes, boolean doubleUpQuotes) {

        StringBuffer buffer = new StringBuffer();
        int n = items.length;
        for (int i = 0; i < n; i++) {
            String item = items[i];
            // Null and empty items are dropped, and no delimiter is written for them. So {"a", "",
            // "b"} becomes "a,b" in profile form as "\"a\",\"b\"", and an empty string cannot be
            // stored in a list this way.
            if (item == null || item.length() == 0) {
                continue;
            }
            if (buffer.length() > 0) {
                buffer.append(delimiter);
            }
            // using quoted name for building strings
            buffer.append(quote(item, quoteChar, escapeChar,
                addEnclosingQuotes, doubleUpQuotes));
        }
        return buffer.toString();
    }

    /**
     * Builds a delimited string from a Collection of strings
     *
     * @param   items               A Collection of string items
     *                              to be converted to a string
     * @param   delimiter           The delimiter for the built string
     * @param   quoteChar           The character to use for quotes in the string.
     * @param   escapeChar          The character used to escape quote characters,
     *                              the null char (0 = '\0') indicates no escape character
     * @param   addEnclosingQuotes  True if you wish to add enclosing quotes to
     *                              each item
     * @param   doubleUpQuotes      True if you wish to double up (and thus escape with)
     *                              the quoteChar in the string as well
     * @return  A string of delimited strings
     */
    public static String buildStringList(Collection items,
        String delimiter, char quoteChar, char escapeChar,
        boolean addEnclosingQuotes, boolean doubleUpQuotes) {

        // toArray into a String[] throws ArrayStoreException if the Collection holds anything
        // other than String. A null element is kept and then skipped by the array overload.
        return buildStringList(
                (String[]) items.toArray(new String[items.size()]),
                delimiter, quoteChar, escapeChar, addEnclosingQuotes, doubleUpQuotes);
    }

    /**
     * Builds a comma-separated string in quotes from an array of strings in order
     * to store into an SCProfile string key
     *
     * @param   items       An array of strings to be converted to a string
     * @return  A string of comma-separated quoted strings
     */
    public static String buildProfileStringList(String[] items) {

        // double quote, double up quotes, no escape char, comma delimiter
        return buildStringList(items, STR_COMMA, '"', (char)0, true, true);
    }

    /**
     * Builds a comma-separated string in double quotes from an array of strings
     * in order to store into an SQL statement
     *
     * @param   items       An array of strings to be converted to a string
     * @return  A string of comma-separated quoted SQL identifiers
     */
    public static String buildSQLIdentifierList(String[] items) {

        // double quote, double up quotes, escape char backslash, comma space delimiter
        return buildStringList(items, STR_COMMA_SPACE, '"', '\\', true, true);
    }

    /**
     * Builds a comma-separated string in single quotes from an array of strings
     * in order to store into an SQL statement
     *
     * @param   items       An array of strings to be converted to a string
     * @return  A string of comma-separated quoted SQL strings
     */
    public static String buildSQLStringList(String[] items) {

        // single quote, double up quotes, escape char backslash, comma space delimiter
        return buildStringList(items, STR_COMMA_SPACE, '\'', '\\', true, true);
    }

    /**
     * Builds a comma-separated string of unquoted SQL keywords
     * from an array of strings
     *
     * @param   items   An array of strings to be converted to a string
     * @return  A string of comma-separated unquoted strings
     */
    public static String buildSQLKeywordList(String[] items) {

        // no quoting, no escaping, no quotes, comma space delimiter
        return buildStringList(items, STR_COMMA_SPACE, (char)0, (char)0, false, false);
    }

    /**
     * Builds a comma-separated string from an array of strings
     * in order to display in one line
     *
     * @param   items   An array of strings to be converted to a string
     * @return  A string of comma-separated unquoted strings
     */
    public static String buildDisplayStringList(String[] items) {

        // no quoting, no escaping, no quotes, comma space delimiter
        return buildStringList(items, STR_COMMA_SPACE, (char)0, (char)0, false, false);
    }

    /**
     * Builds a comma-separated string in double quotes from a Collection of strings
     * in order to store into an SCProfile string key
     *
     * @param   items       A Collection of strings to be converted to a string
     * @return  A string of comma-separated quoted strings
     */
    public static String buildProfileStringList(Collection items) {

        return buildProfileStringList(
            (String[]) items.toArray(new String[items.size()]));
    }

    /**
     * Builds a comma-separated string in double quotes from a Collection of strings
     * in order to store into an SQL statement
     *
     * @param   items       A Collection of strings to be converted to a string
     * @return  A string of comma-separated quoted SQL identifiers
     */
    public static String buildSQLIdentifierList(Collection items) {

        return buildSQLIdentifierList(
            (String[]) items.toArray(new String[items.size()]));
    }

    /**
     * Builds a comma-separated string in single quotes from a Collection of strings
     * in order to store into an SQL statement
     *
     * @param   items       A Collection of strings to be converted to a string
     * @return  A string of comma-separated quoted SQL strings
     */
    public static String buildSQLStringList(Collection items) {

        return buildSQLStringList(
            (String[]) items.toArray(new String[items.size()]));
    }

    /**
     * Builds a comma-separated string of unquoted SQL keywords
     * from a Collection of strings
     *
     * @param   items   A Collection of strings to be converted to a string
     * @return  A string of comma-separated unquoted strings
     */
    public static String buildSQLKeywordList(Collection items) {

        return buildSQLKeywordList(
            (String[]) items.toArray(new String[items.size()]));
    }

    /**
     * Builds a comma-separated string from a Collection of strings
     * in order to display in one line
     *
     * @param   items   A Collection of strings to be converted to a string
     * @return  A string of comma-separated unquoted strings
     */
    public static String buildDisplayStringList(Collection items) {

        return buildDisplayStringList(
            (String[]) items.toArray(new String[items.size()]));
    }

    /**
     * Builds a string like name (owner)
     *
     * @param   name    The name string to put into the new string
     * @param   owner   The owner string to put into the new string
     * @return  A string of the name and owner appended together
     */
    public static String buildNameWithOwner(String name, String owner) {

        // The capacity is the two strings plus 3 for " (" and ")". It is only a sizing hint, and a
        // null name or owner throws NullPointerException.
        int len = name.length() + owner.length() + 3;
        StringBuffer buffer = new StringBuffer(len);
        buffer.append(name);
        buffer.append(STR_SPACE_OPEN_PAREN);
        buffer.append(owner);
        buffer.append(')');
        return buffer.toString();
    }

    /**
     * Builds a string like name1 - name2 (owner)
     *
     * @param   name1    The name string to put into the new string
     * @param   name2    The name string to put into the new string
     * @param   owner   The owner string to put into the new string
     * @return  A string of the name and owner appended together
     */
    public static String buildNameWithNameWithOwner(
        String name1, String name2, String owner) {

        // The capacity is the three strings plus 6: 3 for " - ", 2 for " (" and 1 for ")".
        int len = name1.length() + name2.length()
            + owner.length() + 6;
        StringBuffer buffer = new StringBuffer(len);
        buffer.append(name1);
        buffer.append(STR_SPACE_DASH_SPACE);
        buffer.append(name2);
        buffer.append(STR_SPACE_OPEN_PAREN);
        buffer.append(owner)
        .append(')').toString();
        return buffer.toString();
    }

    /**
     * Builds a string like name - user
     *
     * @param   name    The name string to put into the new string
     * @param   user    The user string to put into the new string
     * @return  A string of the name and user appended together
     */
    public static String buildNameWithUser(String name, String user) {

        // The capacity is the two strings plus 3 for " - ".
        int len = name.length() + user.length() + 3;
        StringBuffer buffer = new StringBuffer(len);
        buffer.append(name);
        buffer.append(STR_SPACE_DASH_SPACE);
        buffer.append(user);
        return buffer.toString();
    }

    /**
     * Builds a string like name (owner) - user
     *
     * @param   name    The name string to put into the new string
     * @param   owner   The owner string to put into the new string
     * @param   user    The user string to put into the new string
     * @return  A string of the name, owner and user appended together
     */
    public static String buildNameWithOwnerWithUser(String name, String owner, String user) {

        // The capacity is the three strings plus 6: 2 for " (" and 4 for ") - ".
        int len = name.length() + owner.length() + user.length() + 6;
        StringBuffer buffer = new StringBuffer(len);
        buffer.append(name);
        buffer.append(STR_SPACE_OPEN_PAREN);
        buffer.append(owner);
        buffer.append(STR_CLOSE_PAREN_SPACE_DASH_SPACE);
        buffer.append(user);
        return buffer.toString();
    }

    /**
     * Returns the passed-in string with all whitespace (tabs, newlines)
     * replaced by single internal spaces
     *
     * @param   text        A string possibly containing whitespace characters
     * @return  A trimmed version of <code>text</code>
     */
    public static String compressWhitespace(String text) {

        int len;
        if (text == null || (len = text.length()) == 0) {
            return text;
        }
        // StringTokenizer with no delimiter argument splits on space, tab, newline, carriage
        // return and form feed. Leading and trailing whitespace therefore disappear, and runs of
        // it become a single space.
        StringTokenizer tokenizer = new StringTokenizer(text);
        StringBuffer buffer = new StringBuffer(len);
        while (tokenizer.hasMoreTokens()) {
            buffer.append(tokenizer.nextToken()).append(' ');
        }
        // This removes the space added after the last token. A string of only whitespace produces
        // no tokens and returns "".
        if (buffer.length() > 0) {
            buffer.setLength(buffer.length()-1);
        }
        return buffer.toString();
    }

    /**
     * Removes carriage returns from a string
     *
     * @param   text        A string possibly containing carriage returns
     * @return  A string without carriage returns
     */
    public static String removeCarriageReturns(String text) {

        int len;
        if (text == null || (len = text.length()) == 0) {
            return text;
        }
        StringBuffer buffer = new StringBuffer(len);
        for (int i = 0; i < len; i++) {
            if (text.charAt(i) != '\r') {
                buffer.append(text.charAt(i));
            }
        }
        return buffer.toString();
    }

    /**
     * Builds a string literal (using single quotes) of hex escapes
     * (\xNN) for a byte array
     *
     * @param   bytes   Bytes to be converted
     * @return  A string defining an SQL hex string (enclosed in single quotes)
     */
    public static String buildHexString(byte[] bytes) {

        int len = bytes.length;
        // Each byte takes four characters, \xNN, plus two enclosing single quotes. For example,
        // {0x0A, -1} becomes '\x0a\xff'.
        StringBuffer buffer = new StringBuffer(len*4 + 2);
        buffer.append('\'');
        for (int i = 0; i < len; i++) {
            int b = bytes[i];
            // Java bytes are signed, so -1 is shifted to 255. This keeps the high nibble within
            // 0..15 after the shift.
            if (b < 0) {
                b += 256;
            }
            // The high nibble comes before the low one, and both use lowercase hex digits.
            int hi = b >>> 4;
            int lo = b & 0xf;
            buffer.append("\\x");
            if (hi < 10) {
                buffer.append((char)('0' + hi)); // 0-9
            }
            else {
                buffer.append((char)('a' + (hi - 10))); // a-f
            }
            if (lo < 10) {
                buffer.append((char)('0' + lo)); // 0-9
            }
            else {
                buffer.append((char)('a' + (lo - 10))); // a-f
            }
        }
        buffer.append('\'');
        return buffer.toString();
    }

    /**
     * Builds an SQL script from the array of string statements
     *
     * @param   stmts   An array of SQL statements
     * @return  A string of built SQL statements
     */
    public static String buildScript(String[] stmts) {

        StringBuffer buffer = new StringBuffer();
        int n = stmts.length;
        for (int i = 0; i < n; i++) {
            String stmt = stmts[i];
            // Null and empty statements are skipped. Every kept statement is followed by ";\n", so
            // an empty array gives "".
            if (stmt == null || stmt.length() <= 0) {
                continue;
            }
            buffer.append(stmt);
            buffer.append(";\n");
        }
        return buffer.toString();
    }

    /**
     * Builds an SQL script from the list of string statements
     *
     * @param   stmts   An ArrayList of SQL statements
     * @return  A string of built SQL statements
     */
    public static String buildScript(ArrayList stmts) {

        return buildScript(
                (String[]) stmts.toArray(new String[stmts.size()]));
    }

    /**
     * Checks to see whether a String is a valid 24-hour time string in
     * the format HHmm (hours and minutes)
     *
     * @param   text        A string to check for validity
     * @return  <code>true</code> if <code>text</code> represents a valid
     *          24-hour time, <code>false</code> otherwise
     */
    public static boolean isValid24HourTime(String text) {

        try {
            // The text must be exactly four characters: the first two are the hours, at most 23,
            // and the last two are the minutes, at most 59. "2359" passes and "2400" fails.
            // Non-numeric text is caught and gives false, but a null text is not caught.
            if (text.length() == 4
                && Integer.parseInt(text.substring(0,2)) <= 23
                && Integer.parseInt(text.substring(2)) <= 59) {
                return true;
            } else {
                return false;
            }
        } catch (NumberFormatException e) {
            return false;
        }
    }

    //}}}

    //{{{ Generic equality methods

    /**
     * Checks the equality of a pair of string objects.  The equality test is true
     * if both are <code>null</code> or empty, or represent the same string.
     *
     * @param   s1      A String object to compare
     * @param   s2      A String object to compare
     * @return  True if the two objects are equal, false otherwise
     */
    public static boolean equals(String s1, String s2) {

        return equals(s1, s2, true);
    }

    /**
     * Checks the equality of a pair of string objects.  The equality test is true
     * if both are <code>null</code> or empty, or represent the same string.
     *
     * @param   s1              A String object to compare
     * @param   s2              A String object to compare
     * @param   caseSensitive   <code>true</code> for case-sensitive
     *                          comparisons of s1 and s2,
     *                          <code>false</code> for case-insensitive comparisons
     * @return  True if the two objects are equal, false otherwise
     */
    public static boolean equals(String s1, String s2, boolean caseSensitive) {

        // Null and empty count as the same value, so equals(null, "") is true. A non-empty s1
        // against a null s2 is false, because String.equals returns false for null.
        if (s1 == null || s1.length() == 0) {
            if (s2 == null || s2.length() == 0) {
                return true;
            } else {
                return false;
            }
        }
        return caseSensitive ?
            s1.equals(s2) : s1.equalsIgnoreCase(s2);
    }

    /**
     * Checks the equality of a pair of array objects.  The equality test is true
     * if both are <code>null</code> or empty, or represent identical arrays
     * (same length and elements numerically equal).
     *
     * @param   a1      An array object to compare
     * @param   a2      An array object to compare
     * @return  True if the two arrays are equal, false otherwise
     */
    public static boolean equals(int[] a1, int[] a2) {

        // Null and zero-length arrays count as equal. Arrays.equals then compares length and each
        // element in order.
        if (a1 == null || a1.length == 0) {
            if (a2 == null || a2.length == 0) {
                return true;
            } else {
                return false;
            }
        }
        return Arrays.equals(a1, a2);
    }

    /**
     * Checks the equality of a pair of Collection objects.  The equality test is true
     * if both are <code>null</code> or empty, or the Collections are equal.
     *
     * @param   c1      A Collection object to compare
     * @param   c2      A Collection object to compare
     * @return  True if the two Collections are equal, false otherwise
     */
    public static boolean equals(Collection c1, Collection c2) {

        if (c1 == null || c1.size() == 0) {
            if (c2 == null || c2.size() == 0) {
                return true;
            } else {
                return false;
            }
        }
        // The result follows c1's own equals contract. A List compares in order and a Set ignores
        // order, so a List and a Set with the same elements are not equal.
        return c1.equals(c2);
    }

    /**
     * Checks the equality of a pair of <code>Date</code> objects.  The equality test is true
     * if the two objects are both null, or represent the same date.
     * A date and a null have no equality.
     *
     * @param   d1 Date to compare
     * @param   d2 Date to compare
     * @return  True if the two objects are equal, false otherwise
     */
    public static boolean equals(Date d1, Date d2) {

        // Unlike the String and array overloads, there is no empty value here, so null equals only
        // null.
        return (d1 == null) ? (d2 == null) : d1.equals(d2);
    }

    /**
     * Checks the equality of a pair of <code>Time</code> objects.  The equality test is true
     * if the two objects are both null, or represent the same times.
     * A time and a null have no equality.
     *
     * @param   t1 Time to compare
     * @param   t2 Time to compare
     * @return  True if the two Times are equal, false otherwise
     */
    public static boolean equals(Time t1, Time t2) {

        return (t1 == null) ? (t2 == null) : t1.equals(t2);
    }

    /**
     * Checks the equality of a pair of <code>Timestamp</code> objects.  The equality test is true
     * if the two objects are both null, or represent the same date/time.
     * A Timestamp and a null have no equality.
     *
     * @param   s1 Timestamp to compare
     * @param   s2 Timestamp to compare
     * @return  True if the two Timestamps are equal, false otherwise
     */
    public static boolean equals(Timestamp s1, Timestamp s2) {

        // This calls the Timestamp overload of equals, which also compares nanoseconds.
        return (s1 == null) ? (s2 == null) : s1.equals(s2);
    }

    //}}}

    //{{{ SCProfile-related methods

    /**
     * Gets a boolean preference from the SCProfile using a key.
     * The value is stored as the string "Y" or "N".
     *
     * @param   profile         SCProfile from which to read preferences
     * @param   keyName         Preference key
     * @param   defaultValue    Default value to return if the key cannot be found,
     *                          or if the stored key is invalid
     */
    public static boolean getBooleanPreference(SCProfile profile,
        String keyName, boolean defaultValue) {

        String value = profile.readString(keyName);
        if (value == null) {
            return defaultValue;
        }
        // "y" and "n" are accepted in any case.
        if (value.equalsIgnoreCase(STR_Y)) {
            return true;
        } else if (value.equalsIgnoreCase(STR_N)) {
            return false;
        }
        // Any stored value other than Y or N falls back to the default, as a missing key does.
        return defaultValue;
    }

    /**
     * Sets a boolean preference into the SCProfile using a key.
     * The value is stored as the string "Y" or "N".
     *
     * @param   profile         SCProfile into which to write preferences
     * @param   keyName         Preference key
     * @param   value           Preference value
     */
    public static void setBooleanPreference(SCProfile profile,
        String keyName, boolean value) {

        profile.writeString(keyName, (value) ? STR_Y : STR_N);
    }

    //}}}

    //{{{ Miscellaneous methods

    /**
     * Loads an image from a resource of the current look and feel class
     * by reading its bytes directly.
     *
     * @param   fileName    The image file name in the UI resources
     * @return  The loaded image, or <code>null</code>
     */
    public static Image loadImage(String fileName) {

        try {
            // The resource is resolved relative to the class of the installed look and feel. The
            // same file name can therefore find a different image, or none, after the look and
            // feel changes.
            InputStream resource = UIManager.getLookAndFeel().getClass().
                getResourceAsStream(fileName);
            if (resource == null) {
                return null;
            }
            BufferedInputStream in = new BufferedInputStream(resource);
            ByteArrayOutputStream out = new ByteArrayOutputStream(BUFFER_SIZE);
            byte buffer[] = new byte[BUFFER_SIZE];
            int n;
            // read returns -1 at end of stream, which ends the loop. BUFFER_SIZE sets both the
            // chunk size and the starting capacity of the output.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            in.close();
            out.flush();
            byte image[] = out.toByteArray();
            // An empty resource gives null instead of an empty image. Any IOException also gives
            // null.
            if (image == null || image.length == 0) {
                return null;
            }
            return Toolkit.getDefaultToolkit().createImage(image);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Determines whether a successful dialog should close. On Mac OS,
     * the dialog's standard button 2 is clicked later on the event
     * thread instead, and <code>false</code> is returned.
     *
     * @param   dialogSupport   The SCDialogSupport delegate controlling
     *                          the dialog
     * @param   success         Whether the dialog is a success
     * @return  Whether to close the dialog, depending on the platform
     */
    public static boolean closeOnSuccess(final SCDialogSupport dialogSupport,
        final boolean success) {

        // On failure, or on any platform other than Mac OS, the caller's success flag passes
        // straight through.
        if (!success || !Platform.isMacOS()) {
            return success;
        }
        // The button is looked up now but clicked after the current event has finished. The caller
        // must not close the dialog itself, because this method returns false.
        final JButton button = dialogSupport.getStandardButtonById(2);
        // invokeLater places the click on the Swing event thread, after the event being handled
        // now.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                button.doClick();
            }
        });
        return false;
    }

    //}}}
}
