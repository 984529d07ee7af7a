/*
 * Dialog that shows which objects reference a default through a single DefaultDependBOPage1 page.
 * It takes its parent container from the DefaultProperties dialog that creates it and its title
 * from MessageText.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.DefaultSO;
import com.sybase.central.SCPageController;

/**
* This class is for service viewing the default dependencies details
*/

class DefaultDependencyProperties extends ASEBasePropertiesDialog2
{

       private DefaultProperties _parent;
       private DefaultSO _so;

       /**
       * constructor
       */
       public DefaultDependencyProperties(DefaultProperties parent, DefaultSO so)
       {
               super(so, parent.getParent());
               _parent = parent;
               _so = so;
       }

       /**
       * get all pages
       */
       public SCPageController[] getPages()
       {
               // Only one page: the referenced-by list for the default passed to the constructor.
               SCPageController[] pages = new SCPageController[1];
               pages[0] = new DefaultDependBOPage1(this, _so);
               return pages;
       }

       /**
       * get display name
       */
       public String getDialogDisplayName()
       {
               return MessageText.getString("CONTEXT_MENU_DEPENDENCIES_TEXT");
       }
}
