/*
 * Wraps one server lock as a list item with a fixed icon. Delete is switched off, and
 * LockProperties shows its details.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.LockProperties;
import com.sybase.aseplugin.so.LockSO;

import javax.swing.ImageIcon;

public class LockBO extends ASEBaseItem2 {
  public static final ImageIcon LOCK_ICON = new ImageIcon(ASEImages.getLockSmallImage());

  public LockBO(LockSO lockSO, ASEBaseContainer2 parent) {
    super(lockSO, parent, LOCK_ICON);
  }

  /**
   * No delete command is offered for lock items.
   */
  public boolean includeDelete() {
    return false;
  }

  public ASEBasePropertiesDialog2 getPropertiesDialog() {
    return new LockProperties((LockSO)getSO(), getParent());
  }
}
