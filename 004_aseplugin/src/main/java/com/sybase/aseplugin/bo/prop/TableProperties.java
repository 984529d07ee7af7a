/*
 * Builds the table property sheet. getPages decides which pages the sheet shows.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.bo.TablesCtrBO;
import com.sybase.aseplugin.so.TableSO;
import com.sybase.central.SCPageController;

/**
 * This class is the property sheet for table.
 */
public class TableProperties extends ASEBasePropertiesDialog2 {

    public TableProperties(TableSO so, TablesCtrBO parentCtr) {
	    super(so, parentCtr);
    }

    /** 
     * Returns the property pages associated with this property sheet.
     */
	public SCPageController[] getPages() {
		
		// All four common pages are built first, because every branch below returns them.
		TablePropGeneralPage gp = new TablePropGeneralPage(this);
		TablePropUsagePage up = new TablePropUsagePage(this);
		TablePropPermissionPage pp = new TablePropPermissionPage(this);
		TablePropLockingsPage lp = new TablePropLockingsPage(this);
		
		TableSO so = (TableSO)getSO();
		// System and proxy tables get no partition page.
		if (so.isSystemTable() || so.isProxyTable())
			return new SCPageController[] { gp, up, pp, lp };
		else if (so.getConnection().isPartitionsApplicable()) {
		    TablePropPost15PartitionPage partpp = new TablePropPost15PartitionPage(this);
		    return new SCPageController[] { gp, up, pp, lp, partpp };
		} else {
		    TablePropPartitionPage partp = new TablePropPartitionPage(this);
		    return new SCPageController[] { gp, up, pp, lp, partp };
		}
	}
}
