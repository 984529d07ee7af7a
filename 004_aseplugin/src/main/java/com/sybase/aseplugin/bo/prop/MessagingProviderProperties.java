/*
 * Properties dialog for a messaging provider, created with or without a feature name. It shows a
 * general page followed by the login-mapping page, and each getPages call builds fresh page
 * instances bound to this dialog.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.so.MessagingProviderSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

public class MessagingProviderProperties extends ASEBasePropertiesDialog2 {
   
   /** Creates a new instance of MessagingProviderProperties */
   public MessagingProviderProperties(MessagingProviderSO serverNode, SCContainer2 parent) {
      super(serverNode, parent);
   }
   
   public MessagingProviderProperties(MessagingProviderSO serverNode, SCContainer2 parent, String featureName) {
      super(serverNode, parent, featureName);
   }
   
   public SCPageController[] getPages() {
      return new SCPageController[] {
         new MessagingProviderPropGeneralPage(this),
         new MessagingProviderPropLoginMappingPage(this)
      };
   }   
}
