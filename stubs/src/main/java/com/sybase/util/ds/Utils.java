// Stand-in for the maker's directory-services utilities (not in the repository).
package com.sybase.util.ds;

public class Utils {
    public static final boolean OS_WINDOWS = System.getProperty("os.name").toLowerCase().indexOf("win") != -1;
}
