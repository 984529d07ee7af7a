// Stand-in for the J2EE reference implementation's com.sun.enterprise.util.FileUtil (absent):
// paths below the installation folder (system property com.sun.enterprise.home, else the working folder).
package com.sun.enterprise.util;

import java.io.File;

public class FileUtil
{
    public static String getAbsolutePath(String path)
    {
        if (new File(path).isAbsolute())
            return path;
        return new File(System.getProperty("com.sun.enterprise.home", "."), path).getAbsolutePath();
    }

    public static File getTempDirectory()
    {
        return new File(System.getProperty("java.io.tmpdir"));
    }
}
