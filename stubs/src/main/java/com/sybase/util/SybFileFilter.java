// Stand-in for the maker's utility class com.sybase.util.SybFileFilter (absent): only the members
// the plug-in calls, written from its callers.
package com.sybase.util;

import java.io.File;

/**
 * Accepts files by extension; the extensions are given without a dot, several separated by ';'.
 */
public class SybFileFilter {

    private String[] _extensions;
    private String _description;

    public SybFileFilter(String extensions, String description) {
        _extensions = extensions.split(";");
        _description = description;
    }

    /** A filter that accepts every file. */
    public static SybFileFilter getAllFilesFilter() {
        return new SybFileFilter("*", "*.*");
    }

    public String[] getExtensions() {
        return _extensions;
    }

    public String getDescription() {
        return _description;
    }

    public boolean accept(File file) {
        if (file.isDirectory()) {
            return true;
        }
        String name = file.getName().toLowerCase();
        for (int i = 0; i < _extensions.length; i++) {
            if (_extensions[i].equals("*") || name.endsWith("." + _extensions[i].toLowerCase())) {
                return true;
            }
        }
        return false;
    }
}
