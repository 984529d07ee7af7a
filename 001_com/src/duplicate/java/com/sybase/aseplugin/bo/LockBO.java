/*
 * Shows one lock as a details-pane item with the lock icon. Properties opens a LockProperties
 * dialog over its LockSO, and the delete and DDL-generation actions are turned off.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.LockProperties;
import com.sybase.aseplugin.so.LockSO;

import javax.swing.ImageIcon;

/**
 * Used for representing the lock detail in the details pane.
 */
public class LockBO extends ASEBaseItem2
{
	public static final ImageIcon LOCK_ICON
                = new ImageIcon(ASEImages.getLockSmallImage());

	public LockBO (LockSO mySO, ASEBaseContainer2 parentBO)
	{
		super(mySO,parentBO, LOCK_ICON);
	}


   public ASEBasePropertiesDialog2 getPropertiesDialog()
   {
      // The constructor accepts only a LockSO, which is what this cast expects.
      LockSO     SO = (LockSO)getSO();
      return new LockProperties(SO, getParent() );
   }

   public boolean includeDelete()
   {
       return false;
   }

   public boolean includeDDLGen()
   {
       return false;
   }

}
