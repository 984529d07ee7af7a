// Stand-in for the maker's help manager (not in the repository): finds a JavaHelp help set.
package com.sybase.helpManager;

import java.io.File;
import java.net.MalformedURLException;

import javax.help.HelpSet;
import javax.help.HelpSetException;

public class FactoryHelp {
    /** Opens the help set <folder><prefix><suffix>.hs, for example help/dbma11.hs. */
    public static HelpViewer getViewer(String folder, String prefix, String suffix) throws HelpNotFoundException {
        File file = new File(folder, prefix + suffix + ".hs");
        if (!file.isFile())
            throw new HelpNotFoundException(file.getPath());
        try {
            return new HelpViewer(new HelpSet(FactoryHelp.class.getClassLoader(), file.toURI().toURL()));
        } catch (HelpSetException | MalformedURLException e) {
            throw new HelpNotFoundException(file.getPath() + ": " + e.getMessage());
        }
    }
}
