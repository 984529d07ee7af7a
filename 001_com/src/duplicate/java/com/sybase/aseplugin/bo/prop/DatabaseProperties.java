package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.bo.DBsCtrBO;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

import java.util.Vector;

/**
 * A thin wrapper class that creates a new properties dialog for a database
 *   object.
 */
public class DatabaseProperties extends ASEBasePropertiesDialog2
{
    private boolean _isForLoad;

    public DatabaseProperties(DatabaseSO so, SCContainer2 parentCtr)
    {
        super(so, parentCtr);
        // Read once here, so getPages decides from the state at construction.
        _isForLoad = so.isForLoad();
    }

    public SCPageController[] getPages()
    {
        Vector pages = new Vector();
        SCPageController[] result = new SCPageController[1];

        pages.add(new DatabasePropGeneralPage(this));
        pages.add(new DatabasePropDevicesPage(this));
        // The usage page is left out for a database that isForLoad reports true.
        if (!_isForLoad)
        {
            pages.add(new DatabasePropUsagePage(this));
        }
        pages.add(new DatabasePropTranslogPage(this));
        pages.add(new DatabasePropOptionsPage(this));

        // TempDatabasePropBOPage is only added for container type 3
        //   and if this database is not "tempdb".
        if (((DBsCtrBO)getParent()).getDatabaseCtrType() == 3
            && !getSO().getName().equals("tempdb"))
        {
            pages.add(new TempDatabasePropBOPage(this));
        }

        // result only supplies the array type. With at least four pages, toArray returns a new,
        // larger array.
        return (SCPageController[])pages.toArray(result);
    }
}
