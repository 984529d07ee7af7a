package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.so.MessagingProviderSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

/**
 * A class which represents Messaging Provider Properties dialog.
 * It provides the general page and, for TIBCO_JMS providers,
 * the login mapping page of the dialog.
 */
public class MessagingProviderProperties extends ASEBasePropertiesDialog2 {

  private MessagingProviderSO _so;
 
  public MessagingProviderProperties(MessagingProviderSO so, SCContainer2 parent) {
    super(so, parent);
    _so = so;
  }
   
  public MessagingProviderProperties(MessagingProviderSO so, SCContainer2 parent, int flags) {
    super(so, parent, flags);
    _so = so;
  }

  /**
   * A new set of pages is built on every call. The class name match is exact and case-sensitive.
   */
  public SCPageController[] getPages() {
    /*
     * Initialize pages and return an array of pages
     */
    if ( _so.getClassName().equals("TIBCO_JMS") )
      return new SCPageController[] {
        new MessagingProviderPropGeneralPage(this),
        new MessagingProviderPropLoginMappingPage(this)
      };
    else
      return new SCPageController[] {
        new MessagingProviderPropGeneralPage(this)
      };
  }
  
}
