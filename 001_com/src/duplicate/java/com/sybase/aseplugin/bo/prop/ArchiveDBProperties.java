/*
 * Builds the archive database properties dialog from the General and Devices pages, and adds the
 * Usage page only when the database is not in for-load state.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.so.ArchiveDBSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

import java.util.Vector;

/**
 * The dialog that shows the properties for archive databases.
 */

public class ArchiveDBProperties extends ASEBasePropertiesDialog2
{
    private boolean _isForLoad;

    public ArchiveDBProperties(ArchiveDBSO databaseSO, SCContainer2 _container)
    {
        super(databaseSO,_container);

        // Read once in the constructor; getPages relies on this cached value and does not query
        // the database again.
        _isForLoad = databaseSO.isForLoad();
    }

    public SCPageController[] getPages()
    {
        Vector vec = new Vector();

        // The one-element array only gives toArray its type: vec always holds at least two pages,
        // so toArray returns a new array of the right length.
        SCPageController[] retval = new SCPageController[1];

        vec.add(new ArchiveDBPropGeneralPage( this) );
        vec.add(new ArchiveDBPropDevicesPage( this) );
        if ( !_isForLoad )
            vec.add(new ArchiveDBPropUsagePage( this) );

        retval = (SCPageController[]) vec.toArray( retval );

        return retval;
    }
}
