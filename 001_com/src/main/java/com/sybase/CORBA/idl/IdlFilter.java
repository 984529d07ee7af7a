/*
 * Accepts file names ending in ".idl" in any case, such as "Bank.IDL"; the directory argument is
 * ignored and names under four characters are rejected.
 */
package com.sybase.CORBA.idl;

import java.io.File;
import java.io.FilenameFilter;

class IdlFilter implements FilenameFilter {

    public boolean accept(File f1, String s1) {
        if (s1.length() < 4) {
            return false;
        } else {
            String s2 = s1.substring((s1.length() - 4));
            return s2.equalsIgnoreCase(".idl");
        }
    }

}
