package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.so.ArchiveDBSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

import java.util.Vector;

/**
 * Properties dialog for an archive database. It always has General and Devices pages, and adds a
 * Usage page only when the database is not for-load.
 */
public class ArchiveDBProperties extends ASEBasePropertiesDialog2
{
    //////////////////////////////////////////////////////////////////////////
    // <function>  ArchiveDBProperties </function>
    // <summary> constructor for ArchiveDBProperties. </summary>
    // <param name='dbso'> handle to the SO that represents the database which
    //                     is the subject of this dialog </param>
    // <param name='container'> container where this dialog is to be shown </param>
    //////////////////////////////////////////////////////////////////////////
    public ArchiveDBProperties(ArchiveDBSO dbso, SCContainer2 container)
    {
       super(dbso, container);
       // Captured once here; getPages uses this snapshot even if the SO's state changes later.
       _isForLoad = dbso.isForLoad();
    }

	//////////////////////////////////////////////////////////////////////////
	// <function>  getPages </function>
	// <summary> gets an array of SCPageControllers to be added to the dialog </summary>
	// <return> array of SCPageControllers to be added to the dialog </return>
	//////////////////////////////////////////////////////////////////////////
    public SCPageController[] getPages()
	{
		Vector pages = new Vector();
		// Only supplies toArray's element type. The list always holds two or three pages, so
		// toArray allocates a new SCPageController array of the right size.
		SCPageController[] retPages = new SCPageController[1];
		pages.add(new ArchiveDBPropGeneralPage(this));
		pages.add(new ArchiveDBPropDevicesPage(this));
       
		// a database loaded for load has no usage page
		if (!_isForLoad)
			pages.add(new ArchiveDBPropUsagePage(this));
       
		return (SCPageController[])pages.toArray(retPages);

	}

   private boolean _isForLoad;
}
