package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.so.SQLJFunctionSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

/**
 * Properties dialog for a SQLJ function, with general and parameters pages.
 */
public class SQLJFunctionProperties extends ASEBasePropertiesDialog2 {
    /**
     * Constructor for this Dialog object.
     */
    public SQLJFunctionProperties(SQLJFunctionSO tso, SCContainer2 scContainer) {
        super(tso, scContainer);
    }

    /**
     * Method will return all of the Page Controllers required for this dialog.
     * @return the PageControllers for this dialog.
     */
    public SCPageController[] getPages() {
        // The parameters page gets true and the function's own help ID.
        return new SCPageController[] {
                new SQLJFunctionPropGeneralPage(this),
                new ProcedurePropParamsPage(this, true,
                        "HELP_SQL_FUNCTION_PROP_PARAMETERS_1252") };
    }
}
