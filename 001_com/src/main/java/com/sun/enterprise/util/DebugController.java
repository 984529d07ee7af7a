package com.sun.enterprise.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Enumeration;
import java.util.Properties;

/**
 * This class allows for centralized control of "debug" values for all
 * of our classes which implement the debug convention (i.e. a public
 * static field called debug).
 *
 * Classes we want to control must be added to the debug.properties
 * file so that this class can control them.
 */

public final class DebugController
{
    /**
     * A relative name, resolved against the working directory.
     */
    private static final String PROPS_FILENAME = "debug.properties";

    private static final String FIELD_NAME = "debug";

    private static DebugController controller = null; 

    private Properties props = new Properties();

    private DebugController()
    {
        this(PROPS_FILENAME);
    }

    private DebugController(String pFile)
    {
        propsFileName = pFile;
    }

    private static DebugController getInstance()
    {
        if( controller == null )
        {
            synchronized( DebugController.class )
            {
                controller = new DebugController();
            }
        }
        return controller;
    }

    public static void init()
    {
        // Each call re-reads the file and reapplies every entry.
        DebugController.getInstance().load();
    }

    private void load()
    {
        try
        {
            FileInputStream fis = new FileInputStream(propsFileName);
            props.load(fis);

            // go through props -- for each entry, get
            // the class and field, and set the value.

            Enumeration names = props.propertyNames();
            while( names.hasMoreElements() )
            {
                String name = (String)names.nextElement();
                // Each key is a fully qualified class name. A value of "true" in any letter case
                // turns debug on; any other value turns it off.
                setInfo( name, Boolean.valueOf(props.getProperty(name)).booleanValue() );
            }
            fis.close();
        }
        catch( IOException ioe )
        {
            // not fatal: the classes just keep their current debug values.
            ioe.printStackTrace();
        }
    }

    private void setInfo(String className, boolean value)
    {
        try
        {
            Class c = Class.forName(className);
            // getField finds only public fields, and setBoolean with a null target needs a static
            // boolean field. Any failure is ignored, so an unknown class name has no effect.
            Field f = c.getField(FIELD_NAME);
            f.setBoolean(null, value );
        }
        catch( Exception e )
        {
            // just ignore
        }
    }

    private String propsFileName;

}
