package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.so.FunctionSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

/**
 * Properties dialog for <b>Function</b>.
 */
public class FunctionProperties extends ASEBasePropertiesDialog2 {

    /***
     * Default constructor.
     *
     *  @param so            Business Objectt of Function.
     *  @param container     Folder Business Object.
     */
    public FunctionProperties(FunctionSO so, SCContainer2 container) {
        super(so, container);
    } //</init>

    /**
     * Returns pages.
     */
    public SCPageController[] getPages() {
        // Builds new pages each call: General first, then the shared procedure parameters page
        // with the scalar function help ID.
        return new SCPageController[] {
             new FunctionPropGeneralPage(this),
             new ProcedurePropParamsPage(this, false,"HELP_SCALAR_FUNCTION_PROP_PARAMETERS_1503")
        };
    } //</getPages>
} //</FunctionProperties>
