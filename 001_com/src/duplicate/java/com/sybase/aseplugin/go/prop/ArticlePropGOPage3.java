/*
 * Builds a page with a scroll pane above a properties button; other code fills the pane and
 * handles the button through the public fields.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import java.awt.GridBagConstraints;

public class ArticlePropGOPage3 extends ASABaseGridBagPanel
{
    public ASAScrollPane  jscrollpPubs    = new ASAScrollPane();
    public ASAButton      jbuttonProp     = new ASAButton(MessageText.
                                            getString("ART_DLG_PROP_BUTTON"));

    public ArticlePropGOPage3()
    {
        jbuttonProp.setMnemonic(Support.getMnemonic
                                ("ART_DLG_PROP_BUTTON_MNEM"));
        
        add(jscrollpPubs, 0, 0, 3, 1, 1, 1, GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH,
                ASAGOConstants.INSETS, 0, 0);
        // The button sits in column 2, below the pane's three columns, and is anchored south-east,
        // so it lines up under the pane's right edge; its mnemonic comes from its own resource
        // key.
        add(jbuttonProp, 2, 1, 1, 1, 0.2, 0, GridBagConstraints.SOUTHEAST,
                GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);

    }
}
