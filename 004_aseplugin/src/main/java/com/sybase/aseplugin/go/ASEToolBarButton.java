/*
 * Toolbar button that adds its label as visible text only when the label is non-empty and the
 * profile setting for toolbar button text is on.
 */
package com.sybase.aseplugin.go;

import com.sybase.asa.ASAToolBarButton;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.ProfileHelper;

import javax.swing.Icon;

public class ASEToolBarButton extends ASAToolBarButton {

   public ASEToolBarButton(int width, Icon icon, String label, String tooltip) {
      super(width, icon, tooltip);
      if (!ASEUtils.isNullOrEmpty(label)) {
         if (ProfileHelper.getShowToolbarButtonText())
            setText(label);
      }
   }

}
