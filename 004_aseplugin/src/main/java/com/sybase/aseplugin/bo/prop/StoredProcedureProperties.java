/*
 * Property dialog for a stored procedure whose pages are the general page, the parameters page and
 * the permissions page, in that order.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.so.StoredProcedureSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

public class StoredProcedureProperties extends ASEBasePropertiesDialog2 {
  public StoredProcedureProperties(StoredProcedureSO so, SCContainer2 parent) {
    super(so, parent);
  }

  /**
   * Each call builds new page objects; the parameters page receives true and its help ID.
   */
  public SCPageController[] getPages() {
		return new SCPageController[] {
			new StoredProcedurePropGeneralPage(this),
			new ProcedurePropParamsPage(this, true, "HELP_STORED_PROCEDURE_PROP_PARAMETERS_1252"),
			new StoredProcedurePropPermissionPage(this)
		};
	}
}
