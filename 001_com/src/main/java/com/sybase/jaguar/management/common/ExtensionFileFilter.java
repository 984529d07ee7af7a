/*
 * Accepts directories and the files whose names end in the dot-prefixed extension, ignoring case,
 * and labels the filter with the given description.
 */
package com.sybase.jaguar.management.common;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * A file chooser filter that shows folders and the files with one extension.
 */
public class ExtensionFileFilter extends FileFilter {
    private String _extension;
    private String _description;

    public ExtensionFileFilter(String extension, String description) {
        // Given "XML", the filter accepts "a.xml" and "B.Xml".
        _extension = "." + extension.toLowerCase();
        _description = description;
    }

    public boolean accept(File f) {
        return f.isDirectory() || f.getName().toLowerCase().endsWith(_extension);
    }

    public String getDescription() {
        return _description;
    }
}
