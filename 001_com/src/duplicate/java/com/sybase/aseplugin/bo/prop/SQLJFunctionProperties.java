package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.so.SQLJFunctionSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

/**
 * Properties dialog of SQLJ Function
 *
 */
public class SQLJFunctionProperties extends ASEBasePropertiesDialog2 { 
  
  /**
   * The constructor does not work anything except initializing
   * variables.
   */
  public SQLJFunctionProperties(SQLJFunctionSO so, SCContainer2 scv) {
    super(so, scv);
    
  }
  
  
  /**
   *  pages
   *
   *@return    The pages
   */
  public SCPageController[]getPages() {
    // The parameters page is shared with procedures and gets the function help ID.
    SCPageController[] pages = {
      new SQLJFunctionPropGeneralPage(this),
      new ProcedurePropParamsPage(this, "HELP_SQL_FUNCTION_PROP_PARAMETERS_1252")
    };
    return pages;
  }
  
}
