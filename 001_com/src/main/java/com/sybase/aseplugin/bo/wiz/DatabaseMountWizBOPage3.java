/*
 * Final mount page: each time it becomes active it shows the wizard's getSummary text, reflecting
 * settings made on earlier pages.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;

class DatabaseMountWizBOPage3 extends SummaryWizBOPage 
{
   private DatabaseMountWizard _parent;

   public DatabaseMountWizBOPage3(DatabaseMountWizard wizard)
   {
      super(wizard, ASEImages.getDatabaseWizardImage());

      _parent = wizard;
   }

   public boolean onSetActive()
   {
      setSummaryInfo(_parent.getSummary());
      return true;
   }
}
