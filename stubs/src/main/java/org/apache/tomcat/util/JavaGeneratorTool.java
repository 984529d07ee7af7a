// Stand-in for the JSP compiler's name and version helper (org.apache.tomcat.util.JavaGeneratorTool), which the served tomcat-util 3.3.2 jar lacks.
package org.apache.tomcat.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Java names for generated page classes, and the version number kept beside them: each
 * recompilation of a page gets the next version, so that a new class name is loaded.
 */
public class JavaGeneratorTool {

    private static final Set keywords = new HashSet(Arrays.asList(new String[] {
        "abstract", "assert", "boolean", "break", "byte", "case", "catch", "char", "class", "const",
        "continue", "default", "do", "double", "else", "enum", "extends", "final", "finally", "float",
        "for", "goto", "if", "implements", "import", "instanceof", "int", "interface", "long", "native",
        "new", "package", "private", "protected", "public", "return", "short", "static", "strictfp",
        "super", "switch", "synchronized", "this", "throw", "throws", "transient", "try", "void",
        "volatile", "while", "true", "false", "null" }));

    public static boolean isKeyword(String s) {
        return keywords.contains(s);
    }

    /**
     * A package name whose every part is a Java identifier: other characters become '_', and a
     * part that is a keyword or starts with a digit gets a leading '_'.
     */
    public static String manglePackage(String s) {
        StringBuffer out = new StringBuffer();
        String[] parts = s.split("\\.", -1);
        for (int i = 0; i < parts.length; i++) {
            StringBuffer p = new StringBuffer();
            for (int j = 0; j < parts[i].length(); j++) {
                char c = parts[i].charAt(j);
                p.append(Character.isJavaIdentifierPart(c) ? c : '_');
            }
            String part = p.toString();
            if (part.length() == 0 || isKeyword(part) || Character.isDigit(part.charAt(0)))
                part = "_" + part;
            out.append(i == 0 ? "" : ".").append(part);
        }
        return out.toString();
    }

    public static String getVersionedName(String baseName, int version) {
        return baseName + "_" + version;
    }

    /**
     * The version kept in dir/baseName.ver, or 0 when there is none.
     */
    public static int readVersion(String dir, String baseName) {
        File f = new File(dir, baseName + ".ver");
        if (!f.isFile())
            return 0;
        try {
            FileInputStream in = new FileInputStream(f);
            try {
                return Integer.parseInt(new String(in.readAllBytes(), "ISO-8859-1").trim());
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static void writeVersion(String dir, String baseName, int version) {
        try {
            FileOutputStream out = new FileOutputStream(new File(dir, baseName + ".ver"));
            try {
                out.write(String.valueOf(version).getBytes("ISO-8859-1"));
            } finally {
                out.close();
            }
        } catch (IOException e) {
            // the page is compiled again next time
        }
    }
}
