/*
 * Builds a properties page with explanatory multi-line text across the top, a caption with an
 * ASEServerNameEditor on the next row, and glue below them that takes the leftover space. The
 * caption's mnemonic targets the editor's text field, so the shortcut moves focus there.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.JSConstants;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASEServerNameEditor;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

public class ServerPropGOJSPage extends ASEBaseGridBagPanel implements JSConstants {
  public ASALabel jsServerLabel;
  public ASEServerNameEditor serverNameEditor;
  public ASEMultiLineLabel introMultiLineLabel;

  public ServerPropGOJSPage() {
    super(ASEBaseGridBagPanel.PROPERTIES);

    introMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("MSG_RJS_INFO"));
    jsServerLabel = new ASALabel(ASEUtils.getString("LBL_RJS_JSSERVER"));
    serverNameEditor = new ASEServerNameEditor();

    jsServerLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_JS_SERVER"));
    // setLabelFor sends the caption's mnemonic to the editor's inner text field, not to the editor
    // panel.
    jsServerLabel.setLabelFor(serverNameEditor.getServerNameTextField());

    int row = 0;
    add(introMultiLineLabel, 0, row, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    // NORTHWEST keeps the caption at the top of its row if the editor is taller than one line.
    add(jsServerLabel, 0, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS, 0, 0);
    // The editor spans to the end of row 1 and stretches horizontally with weight 1.0.
    add(serverNameEditor, 1, row, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);

    // dummy filler
    Component aComp = Box.createGlue();
    // The glue is the only component here with vertical weight and fills BOTH, so the two rows
    // above stay packed at the top.
    add(aComp, 0, ++row, 3, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
  }
}
