/*
 * Builds a three-row panel in column 0: a multi-line caption, a scroll pane left without content
 * here, and a right-aligned properties button. Filling the pane and acting on the button happen
 * outside this class through the public fields.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;

public class DBDevPropGOPage4 extends ASABaseGridBagPanel {

    public ASEMultiLineLabel dbsMultiLineLabel;
    public ASAScrollPane dbsScrollPane = new ASAScrollPane();
    public ASAButton propertiesButton;

    public DBDevPropGOPage4() {
        dbsMultiLineLabel = new ASEMultiLineLabel(MessageText.getString("DB_DEV_PROP_SENT_DATABASES"));
        // The preferred size is 350 by 300 pixels. Weights of 1 on both axes let the pane grow
        // beyond that size along with the panel.
        dbsScrollPane.setPreferredSize(new Dimension(350, 300));
        propertiesButton = new ASAButton(MessageText.getString("CONTEXT_MENU_PROPERTIES_TEXT"));
        propertiesButton.setMnemonic(Support.getMnemonic("PROPERTIES_MNEM"));


        add(dbsMultiLineLabel, 0, 0, 1, 1, 1, 0, WEST, HORIZONTAL, INSETS, 0, 0);
        add(dbsScrollPane, 0, 1, 1, 1, 1, 1, WEST, BOTH, INSETS, 0, 0);
        add(propertiesButton, 0, 2, 1, 1, 0, 0, EAST, NONE, INSETS, 0, 0);
    }
}
