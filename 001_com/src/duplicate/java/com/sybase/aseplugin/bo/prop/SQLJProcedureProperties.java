package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.so.SQLJProcedureSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

/**
 * Properties dialog of the SQLJ Procedure  
 *
 */
public class SQLJProcedureProperties extends ASEBasePropertiesDialog2 { 
  
  
  /**
   * The constructor does not work anything except initializing
   * variables.
   */
  public SQLJProcedureProperties(SQLJProcedureSO so, SCContainer2 scv) {
    // The container is the parent that SQLJPDependencyProperties later reaches through getParent.
    super(so, scv);
    
  }
  
  
  /**
   *  pages
   *
   *@return    The pages
   */
  public SCPageController[]getPages() {
    // Tab order is general, parameters, then permissions; the parameters page gets the procedure
    // help ID.
    SCPageController[] pages = {
      new SQLJProcedurePropGeneralPage(this),
      new ProcedurePropParamsPage(this, "HELP_SQL_PROCEDURE_PROP_PARAMETERS_1252"),
      new SQLJProcedurePropPermPage(this)
    };
    return pages;
  }  
}
