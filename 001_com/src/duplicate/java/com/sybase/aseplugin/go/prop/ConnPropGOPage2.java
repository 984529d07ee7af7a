/*
 * Builds a page with a large scroll pane, whose view is supplied by callers through the public
 * field, and one properties button placed below it. Only layout happens here; no listeners are
 * attached.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import java.awt.Dimension;

public class ConnPropGOPage2 extends ASABaseGridBagPanel
{
    public ASAScrollPane scrollpArticles = new ASAScrollPane();
    public ASAButton buttonProp;

    public ConnPropGOPage2()
    {
        scrollpArticles.setPreferredSize(new Dimension(300, 250));
        buttonProp = new ASAButton(MessageText.getString("CONN_DLG_PROP_BUTTON"));
        buttonProp.setMnemonic(
            Support.getMnemonic("CONN_DLG_PROP_BUTTON_MNEM"));

        // Anchor 18 is GridBagConstraints.NORTHWEST and fill 1 is BOTH. Width 0 (REMAINDER) and
        // height 4 let the pane take rows 0 to 3 and all extra space.
        add(
            scrollpArticles,
            0,
            0,
            0,
            4,
            1.0,
            1.0,
            18,
            1,
            ASAGOConstants.INSETS,
            0,
            0);

        // Anchor 14 is GridBagConstraints.SOUTHEAST and fill 0 is NONE, so the button keeps its
        // size in column 2, row 5, below the pane.
        add(
            buttonProp,
            2,
            5,
            1,
            1,
            0.2,
            0.0,
            14,
            0,
            ASAGOConstants.INSETS,
            0,
            0);
    }
}
