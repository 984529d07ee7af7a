/*
 * Filters file names by suffix during java.io directory listing. A name is accepted when it ends
 * with any of the given extensions, compared case-insensitively after trimming.
 */
package com.sybase.aseplugin.bo;

import java.io.File;
import java.io.FilenameFilter;

class ExtensionFilter implements FilenameFilter {

    private String[] _extensions = null;

    public ExtensionFilter(String[] extensions) {
        _extensions = extensions;
    }

    public boolean accept(File dir, String name) {
        // A null array accepts every name, while an empty array accepts none.
        if (_extensions == null) {
            return true; // accept anything
        }
        boolean accept = false;
        name = name.toLowerCase().trim();
        for (int i = 0; i < _extensions.length; i++) {
            // E.g. the name "Data.SQL " matches the extension ".sql" once both are lower-cased and
            // trimmed.
            accept |= name.endsWith(_extensions[i].toLowerCase().trim());
        }
        return (accept);
    }
}
