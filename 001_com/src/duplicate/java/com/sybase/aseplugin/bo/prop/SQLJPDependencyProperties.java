package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.SQLJProcedureSO;
import com.sybase.central.SCPageController;

/**
 *  Dependency properties dialog of a SQLJ procedure
 */
class SQLJPDependencyProperties extends ASEBasePropertiesDialog2 { 
  
  
  /** Reference of the SQLJProcedureProperties parent */
  private SQLJProcedureProperties _parent; 
  /** The SQLJ procedure */
  private SQLJProcedureSO _so; 
  
  /**
   * The constructor does not work anything except initializing
   * variables.
   *
   *@param dlg Reference of the SQLJProcedureProperties
   *@param so The SQLJ procedure
   */
  public SQLJPDependencyProperties(SQLJProcedureProperties dlg, 
      SQLJProcedureSO so) {
    // Takes its parent from the procedure's properties dialog that opens it.
    super(so, dlg.getParent());
    _parent = dlg;
    _so = so;
  }
  
  
  /**
   *  pages
   *
   *@return    The pages
   */
  public SCPageController[]getPages() {
    // Two pages in tab order: objects referencing the procedure first, then objects it references.
    SCPageController[] pages = {
      new SQLPReferencedBOPage(this, _so),
      new SQLPReferencesBOPage(this, _so)      
    };
    return pages;
  }
  
  /**
   *  display name
   *
   *@return    The dialogDisplayName
   */
  public String getDialogDisplayName() {
    return MessageText.getString("CONTEXT_MENU_DEPENDENCIES_TEXT");
  } 
}
