/*
 * Lays out a large scroll area with a single properties button below it; the constructor only
 * sizes and places these two public components.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class ConnPropGOPage2 extends ASEBaseGridBagPanel {

    public ASAScrollPane scrollpArticles = new ASAScrollPane();
    public ASAButton buttonProp;
    public ConnPropGOPage2() {
        super(ASEBaseGridBagPanel.PROPERTIES);

        scrollpArticles.setPreferredSize(new Dimension(300, 250));
        buttonProp = new ASAButton(
        	ASEUtils.getString("CONN_DLG_PROP_BUTTON"));
        buttonProp.setMnemonic(ASEUtils.getMnemonic("CONN_DLG_PROP_BUTTON_MNEM"));

        add(scrollpArticles, 0, 0, 0, 4, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH,
                INSETS, 0, 0);
        // The scroll pane takes rows 0 to 3 and all the weight. The button, placed at row 5 with
        // no fill, sits in the SOUTHEAST corner of its cell.
        add(buttonProp, 2, 5, 1, 1, 0.2, 0.0, GridBagConstraints.SOUTHEAST,
                GridBagConstraints.NONE,
                INSETS, 0, 0);
    }
}
