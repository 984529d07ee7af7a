package com.sybase.resultSetTable;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/** A class to hold the values of strings locale-specific values.  It also
 *  holds the keys used for getting these values. */
abstract class ResultSetTableResourcesBase extends ListResourceBundle
{
    // names and their defaults for all this components's locale-specific values

    static   final String   COPY = "Copy";
    static   final String   COPY_MNEMONIC = "";
    static   final String   COPY_CELL = "Copy Cell";
    static   final String   COPY_CELL_MNEMONIC = "";

    static   final String   EDIT = "Edit";
    static   final String   EDIT_MNEMONIC = "";

    static   final String   DELETE = "Delete";
    static   final String   DELETE_MNEMONIC = "";

    static   final String   INSERT = "Insert";
    static   final String   INSERT_MNEMONIC = "";

    static   final String   UPDATE = "Update";
    static   final String   UPDATE_MNEMONIC = "";

    static   final String   CANCEL = "Cancel";
    static   final String   CANCEL_MNEMONIC = "";

    static   final String   INVALID_VALUE_FOR_COLUMN = "InvalidValueForColumn";

    // loads the user's resource bundle, if any

    static   ResultSetTableResourcesBase getBundle()
    {
        ResultSetTableResourcesBase bundle;
        try
        {
            ResourceBundle b = ResourceBundle.getBundle( "com.sybase.resultSetTable.ResultSetTableResources" );
            bundle = (ResultSetTableResourcesBase) b;
        }
        catch( MissingResourceException e )
        { bundle = null; }

        return bundle;
    }

    // lookups that fall back to the key when no value is found

    String  get( String key )
    {
        String  value;

        try
        {
            value = super.getString( key );
        }
        catch( MissingResourceException e )
        { value = key; }

        return value;
    }

    String  getFormatted( String key, String value0 )
    {
        String[]    parms = new String[ 1 ];
        parms[ 0 ] = value0;

        return MessageFormat.format( get( key ), parms );
    }

    String  getFormatted( String key, String value0, String value1 )
    {
        String[]    parms = new String[ 2 ];
        parms[ 0 ] = value0;
        parms[ 1 ] = value1;

        return MessageFormat.format( get( key ), parms );
    }

    char    getChar( String key )
    {
        return get( key ).charAt( 0 );
    }

}
