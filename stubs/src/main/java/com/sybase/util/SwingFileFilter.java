// Stand-in for the maker's utility class com.sybase.util.SwingFileFilter (absent): only the
// members the plug-in calls, written from its callers.
package com.sybase.util;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * A SybFileFilter as a Swing file chooser filter.
 */
public class SwingFileFilter extends FileFilter {

    private SybFileFilter _filter;

    public SwingFileFilter(SybFileFilter filter) {
        _filter = filter;
    }

    public SybFileFilter getSybFileFilter() {
        return _filter;
    }

    public boolean accept(File file) {
        return _filter.accept(file);
    }

    public String getDescription() {
        return _filter.getDescription();
    }
}
