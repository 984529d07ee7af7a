/*
 * Builds the Sessions page of the temporary database properties dialog: a sessions list above a
 * row holding Kill and Properties buttons of equal width. The list fills the top row across both
 * columns and takes all spare space, while the buttons keep their preferred size.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

/**
 * The Sessions page of the Temporary Database Properties dialog box.
 */
public class TempDBPropGOSessionsPage extends ASEBaseGridBagPanel {

    // Constructor

    public TempDBPropGOSessionsPage() {
        super(ASEBaseGridBagPanel.PROPERTIES);
        sessionsMultiList = new ASAMultiList();
        sessionsMultiList.getScrollPane().setPreferredSize(new Dimension(400, 150));
        killButton = new ASAButton(ASEUtils
                .getString("CONTEXT_MENU_KILL_TEXT"));
        killButton.setMnemonic(ASEUtils
                .getMnemonic("CONTEXT_MENU_KILL_MNEM"));
        propertiesButton = new ASAButton(ASEUtils
                .getString("BTTN_PROPERTIES"));
        propertiesButton.setMnemonic(ASEUtils
                .getMnemonic("PROPERTIES_MNEM"));

        ASAButton[] _buttons = {killButton, propertiesButton};
        // Widths are matched before layout so the two buttons come out the same size despite their
        // different labels.
        makeComponentsSameWidth(_buttons);
        

        int _row = 0;
        // _row++ passes 0 and then advances, so the list lands on row 0 spanning two columns and
        // the buttons below use row 1.
        add(sessionsMultiList.getScrollPane(), 0, _row++, 2, 1, 1.0, 1.0,
            GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0,
            0);
        // Kill is anchored west in column 0 and Properties east in column 1, and neither fills, so
        // they sit at opposite ends of the button row.
        add(killButton, 0, _row, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0,
            0);
        add(propertiesButton, 1, _row, 1, 1, 0.0, 0.0,
            GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS, 0, 0);
    }

    // components
    public ASAMultiList sessionsMultiList;
    public ASAButton killButton;
    public ASAButton propertiesButton;
}
