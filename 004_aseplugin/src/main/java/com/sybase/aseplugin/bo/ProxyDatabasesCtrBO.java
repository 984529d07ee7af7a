package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.so.ASEBaseItemSO;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.DatabasesCtrSO;
import com.sybase.aseplugin.so.ServerSO;

/** Represents a logical grouping of all the proxy databases in
  * the server.
  */
public class ProxyDatabasesCtrBO extends DBsCtrBO {
    /** Constructs a <code>ProxyDatabasesCtrBO</code> for the specified
      * databases container BO.
      */
    public ProxyDatabasesCtrBO(DatabasesCtrBO sp,ServerSO ser) {
	super(ASEUtils.getString("DNAME_PROXY_DATABASES"), sp);

	// Type 2 is set on both the SO and the container, and the two must agree.
	_ctrSO = new DatabasesCtrSO(getConnection());
	((DatabasesCtrSO)_ctrSO).setDatabaseType(2);
	setDatabaseCtrType(2);
    }

    public ASEBaseItem2 getItemBO(ASEBaseItemSO iso) {
	return new DatabaseBO(this,(DatabaseSO)iso);
    }

    /**
     * Only column 0 has a name; every other column shows blank.
     */
    public String getDisplayName(int which) {
	if (which == 0) {
	    return super.getDisplayName(which);
	}
	else {
	    return "";
	}
    }

}
