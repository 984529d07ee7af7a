package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.so.RuleSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

/**
 * 
 * The Rule Properties dialog which contains the general property page.
 *
 */
public class RuleProperties extends ASEBasePropertiesDialog2 { 
  
  /**
   * The constructor does not work anything except initializing
   * variables.
   *
   *@param so The RuleSO so
   *@param sc The container view
   */
  public RuleProperties(RuleSO so, SCContainer2 sc) {
    // The container becomes the parent that RuleDependencyProperties later reaches through
    // getParent.
    super(so, sc);    
  }
  
  
  /**
   * pages
   *
   *@return    The pages
   */
  public SCPageController[]getPages() {
    // General page only; dependencies open from its button in a separate dialog.
    SCPageController[] pages = {
      new RulePropBOPage1(this)
    };
    return pages;
  }
  
   
}
