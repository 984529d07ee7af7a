package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.so.SQLJProcedureSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

/**
 * Represent the Property Dialog of Stored Procedure.
 */
public class SQLJProcedureProperties extends ASEBasePropertiesDialog2 {

	/**
	 * Constructor
	 * 
	 * @param so System object
	 * @param ctr BO Container
	 */
	public SQLJProcedureProperties(SQLJProcedureSO so, SCContainer2 ctr) {
		super(so, ctr);
	}

	/**
	 * Returns the pages for this dialog.
	 *
	 * @return An array of <code>SCPageController</code> objects.
	 *
	 * @see SCPageController
	 */
	public SCPageController[] getPages() {

		// Three pages: general, parameters, permissions. The array order is the order the pages
		// are handed to the dialog.
		SCPageController pages[] = new SCPageController[3];

		pages[0] = new SQLJProcedurePropGeneralPage(this);
		pages[1] = new ProcedurePropParamsPage(this, true, "HELP_SQL_PROCEDURE_PROP_PARAMETERS_1252");
		pages[2] = new SQLJProcedurePropPermPage(this);

		return (pages);
	}

}
