/*
 * Builds the ordered list of property pages for a database dialog, choosing pages by database
 * state. The usage page is left out for a database that isForLoad, the transaction log page is
 * left out for the IMDB family, and the temporary database page is added only for certain
 * container types.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.bo.DBsCtrBO;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

import java.util.Vector;

public class DatabaseProperties extends ASEBasePropertiesDialog2 {
    private boolean _isForLoad;
    Vector _ignoreDevList = new Vector();

    public DatabaseProperties(DatabaseSO dso, SCContainer2 scContainer) {
        super(dso, scContainer);
	// Read once at construction; getPages() uses this cached value rather than asking the
	// DatabaseSO again.
	_isForLoad = dso.isForLoad();
    }

    public SCPageController[] getPages() {
        DatabaseSO db = (DatabaseSO) getSO();
	// This one-element array serves only as the type for toArray. At least four pages are always
	// added, so toArray returns a new array of the right size.
	SCPageController[] pages = new SCPageController[1];
	Vector vPages = new Vector();
	vPages.add(new DatabasePropGeneralPage(this));
	vPages.add(new DatabasePropDevicesPage(this));
	if (!_isForLoad) {
	    vPages.add(new DatabasePropUsagePage(this));
	}
	if (!db.isInIMDBFamily()) {
	    vPages.add(new DatabasePropTranslogPage(this));
	}
	vPages.add(new DatabasePropOptionsPage(this));

	// The parent is cast to DBsCtrBO without a check. The extra page is added only for container
	// types 3, 7 or 13, and only when the database is not a system database.
	DBsCtrBO bo = (DBsCtrBO) getParent();
	if ((bo.getDatabaseCtrType() == 3 || bo
		.getDatabaseCtrType() == 7 || bo
            .getDatabaseCtrType() == 13)
                && !((DatabaseSO) getSO()).isSystem()) {
	    vPages.add(new TempDatabasePropBOPage(this));
	}
	pages = (SCPageController[]) vPages.toArray(pages);
	return pages;
    }

}
