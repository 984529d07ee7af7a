/*
 * Turns a bit mask of file-type flags into the ordered list of filters offered by file dialogs.
 * createSybFileFilters counts the set bits to size its array, adds one extension filter per
 * requested type in a fixed order with a localized description, and always puts the all-files
 * filter last. createFileFilters wraps each of those filters in a SwingFileFilter so a Swing file
 * chooser can use it.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.util.SwingFileFilter;
import com.sybase.util.SybFileFilter;

import javax.swing.filechooser.FileFilter;

public class ASEFileFilter {
    // Options for "Open File" and "New File" dialogs:
    // any combination of these is allowed
    public static final int ALL_FILES = 0x00;
    /**
     * Each flag is a distinct single bit, so flags can be ORed together, for example LOG_FILES |
     * SQL_FILES gives 0x03.
     */
    public static final int LOG_FILES = 0x01;
    public static final int SQL_FILES = 0x02;
    public static final int CLASS_FILES = 0x04;
    public static final int JAR_FILES = 0x08;
    public static final int ZIP_FILES = 0x10;
    public static final int EXE_FILES = 0x20;
    public static final int DLL_FILES = 0x40;
    public static final int XML_FILES = 0x80;
    public static final int DAT_FILES = 0x100;
    public static final int BAT_FILES = 0x200;
    /**
     * Extensions are given without a leading dot.
     */
    public static final String EXT_LOG_FILES = "log"; //NOI18N
    public static final String EXT_SQL_FILES = "sql"; //NOI18N
    public static final String EXT_CLASS_FILES = "class"; //NOI18N
    public static final String EXT_JAR_FILES = "jar"; //NOI18N
    public static final String EXT_ZIP_FILES = "zip"; //NOI18N
    public static final String EXT_EXE_FILES = "exe"; //NOI18N
    public static final String EXT_DLL_FILES = "dll"; //NOI18N
    public static final String EXT_XML_FILES = "xml"; //NOI18N
    public static final String EXT_DAT_FILES = "dat"; //NOI18N
    public static final String EXT_BAT_FILES = "bat"; //NOI18N

    static SybFileFilter[] createSybFileFilters(int type) {
        int mask = 1;
        // The count starts at 1 because the all-files filter is always added, even for ALL_FILES
        // (0), which yields an array holding only that filter.
        int count = 1; // include all files filter

        // Counts the set bits among the low 31 bits, one slot per requested type. For example,
        // 0x03 gives count 3: log, sql, then all files.
        for (int i = 0; i < 31; i++) {
            if ((type & mask) != 0) {
                count++;
            }
            mask <<= 1;
        }

        // the exe filter is only offered on Windows
        if (_includesType(type, EXE_FILES) && !ASEUtils.OS_WINDOWS) {
            count--;
        }

        SybFileFilter[] filters = new SybFileFilter[count];
        int nextFilter = 0;

        // The order of these checks fixes the order of the filters in the dialog list, whatever
        // order the flags were combined in.
        if (_includesType(type, LOG_FILES)) {
            filters[nextFilter++] =
                new SybFileFilter(EXT_LOG_FILES, ASEUtils.getString("FILE_LOG_FILES"));
        }

        if (_includesType(type, SQL_FILES)) {
            filters[nextFilter++] =
                new SybFileFilter(EXT_SQL_FILES, ASEUtils.getString("FILE_SQL_FILES"));
        }

        if (_includesType(type, CLASS_FILES)) {
            filters[nextFilter++] =
                new SybFileFilter(EXT_CLASS_FILES, ASEUtils.getString("FILE_CLASS_FILES"));
        }

        if (_includesType(type, JAR_FILES)) {
            filters[nextFilter++] =
                new SybFileFilter(EXT_JAR_FILES, ASEUtils.getString("FILE_JAR_FILES"));
        }

        if (_includesType(type, ZIP_FILES)) {
            filters[nextFilter++] =
                new SybFileFilter(EXT_ZIP_FILES, ASEUtils.getString("FILE_ZIP_FILES"));
        }

        if (_includesType(type, EXE_FILES) && ASEUtils.OS_WINDOWS) {
            filters[nextFilter++] =
                new SybFileFilter(EXT_EXE_FILES, ASEUtils.getString("FILE_EXE_FILES"));
        }

        if (_includesType(type, DLL_FILES)) {
            filters[nextFilter++] =
                new SybFileFilter(EXT_DLL_FILES, ASEUtils.getString("FILE_DLL_FILES"));
        }

        if (_includesType(type, XML_FILES)) {
            filters[nextFilter++] =
                new SybFileFilter(EXT_XML_FILES, ASEUtils.getString("FILE_XML_FILES"));
        }

        if (_includesType(type, DAT_FILES)) {
            filters[nextFilter++] =
                new SybFileFilter(EXT_DAT_FILES, ASEUtils.getString("FILE_DAT_FILES"));
        }

        if (_includesType(type, BAT_FILES)) {
            filters[nextFilter++] =
                new SybFileFilter(EXT_BAT_FILES, ASEUtils.getString("FILE_BAT_FILES"));
        }

        // The all-files filter takes the last slot.
        filters[nextFilter++] = SybFileFilter.getAllFilesFilter();

        return filters;
    }

    static FileFilter[] createFileFilters(int type) {
        SybFileFilter[] sybFilters = createSybFileFilters(type);
        FileFilter[] filters = null;

        if (sybFilters != null) {
            int length = sybFilters.length;
            filters = new FileFilter[length];

            for (int i = 0; i < length; i++) {
                // Each Swing filter wraps the filter at the same index, so the order and the
                // trailing all-files entry are kept.
                filters[i] = new SwingFileFilter(sybFilters[i]);
            }
        }

        return filters;
    }

    // returns true if the options contain a specific file type
    private static boolean _includesType(int flags, int type) {
        // Any overlap counts, so a mask with several bits tests true if any one of them is set.
        return (flags & type) != 0;
    }
}
