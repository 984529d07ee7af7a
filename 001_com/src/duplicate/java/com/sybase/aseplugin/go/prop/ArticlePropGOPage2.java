/*
 * Builds a page holding only a public scroll pane whose contents other code sets. The pane prefers
 * 300 by 250 pixels and, with REMAINDER spans and weights of 1, fills the whole panel.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASAScrollPane;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class ArticlePropGOPage2 extends ASABaseGridBagPanel
{
    public ASAScrollPane  jscrollpFields  = new ASAScrollPane();

    public ArticlePropGOPage2()
    {

        jscrollpFields.setPreferredSize(new Dimension(300, 250));
        add(jscrollpFields, 
	    0, 0, 0, 0, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
	    ASAGOConstants.INSETS, 0, 0);
    }
}
