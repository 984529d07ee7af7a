// Stand-in for the JSP compiler's file helper (org.apache.tomcat.util.io.FileUtil), which the served tomcat-util 3.3.2 jar lacks.
package org.apache.tomcat.util.io;

import java.io.File;
import java.io.IOException;

/**
 * Path checks for the JSP compiler.
 */
public class FileUtil {

    /**
     * The canonical path of path under the folder base, or null when it lies outside base (or,
     * with chroot false, when it cannot be resolved).
     */
    public static String safePath(String base, String path, boolean chroot) {
        try {
            String root = new File(base).getCanonicalPath();
            String full = new File(root, path).getCanonicalPath();
            if (full.equals(root) || full.startsWith(root + File.separator))
                return full;
            return null;
        } catch (IOException e) {
            return null;
        }
    }
}
