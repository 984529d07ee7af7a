package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.RuleSO;
import com.sybase.central.SCPageController;

/**
 *  Framework for Dependency properties
 */
class RuleDependencyProperties extends ASEBasePropertiesDialog2 { 
  
  
  /** Reference of the RuleProperties parent */
  private RuleProperties _parent; 
  /** The RuleSO so */
  private RuleSO _so; 
  
  
  /**
   * The constructor does not work anything except initializing
   * variables.
   *
   *@param dlg Reference of the RuleProperties
   *@param so The rule
   */
  public RuleDependencyProperties(RuleProperties dlg, RuleSO so) {
    // Takes its parent from the RuleProperties dialog that opens it.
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
    // Only the referenced-by page; it shows tables and user-defined datatypes.
    SCPageController[] pages = {
      new RuleDependBOPage1(this, _so)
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
