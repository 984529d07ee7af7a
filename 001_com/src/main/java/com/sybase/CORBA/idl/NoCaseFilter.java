/*
 * Accepts only file names equal to one given name, ignoring letter case.
 */
package com.sybase.CORBA.idl;

import java.io.File;
import java.io.FilenameFilter;

class NoCaseFilter implements FilenameFilter
{
    private String _name;

    NoCaseFilter (String name)
    {
        _name = name;
    }

    public boolean accept (File folder, String name)
    {
        return (name.equalsIgnoreCase (_name));
    }
}
