/*
 * Text field whose hover tooltip falls back to the field's current text when no tooltip has been
 * set. Each constructor registers the field with Swing's shared tooltip manager so that this
 * lookup is consulted.
 */
package com.sybase.aseplugin.go;

import com.sybase.asa.ASATextField;

import java.awt.event.MouseEvent;

import javax.swing.ToolTipManager;
import javax.swing.text.Document;

public class ASETextField extends ASATextField {

   public ASETextField() {
      super();
      // The field initializer below has already run at this point, because instance initializers
      // execute right after super() returns.
      _toolTipManager.registerComponent(this);
   }

   public ASETextField(String text) {
      super(text);
      _toolTipManager.registerComponent(this);
   }

   public ASETextField(int columns) {
      super(columns);
      _toolTipManager.registerComponent(this);
   }

   public ASETextField(String text, int columns) {
      super(text, columns);
      _toolTipManager.registerComponent(this);
   }

   public ASETextField(Document doc, String text, int columns) {
      super(doc, text, columns);
      _toolTipManager.registerComponent(this);
   }

   public String getToolTipText(MouseEvent event) {
      String toolTipText = getToolTipText();
      if (toolTipText == null)
         toolTipText = getText();
      return toolTipText;
   }

   ToolTipManager _toolTipManager = ToolTipManager.sharedInstance();
}
