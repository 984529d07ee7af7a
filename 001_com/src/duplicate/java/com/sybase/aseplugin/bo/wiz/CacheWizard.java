/*
 * Four-page dialog that adds a cache under a caches container, titled with the MSG_ADD_CACHE text,
 * running CreateCachePage, AddCachePage, TypeCachePage and SummaryCachePage in that order.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.CachesCtrBO;
import com.sybase.aseplugin.so.CacheSO;
import com.sybase.central.SCPageController;

public class CacheWizard extends ASEBaseWizardDialog2
{
   
   public CacheWizard(CacheSO so, CachesCtrBO parent)
   {
      super(so, parent, MessageText.getString("MSG_ADD_CACHE"));
   }

   public SCPageController[] getPages()
   {
      SCPageController[] pages = new SCPageController[4];
      pages[0] = new CreateCachePage(this);
      pages[1] = new AddCachePage(this);
      pages[2] = new TypeCachePage(this);
      pages[3] = new SummaryCachePage(this);

      return pages;
   }


}
