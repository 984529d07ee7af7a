/*
 * Builds a three-row panel in column 0: a multi-line caption, a scroll pane given no content here,
 * and a properties button. Every part is a public field, so filling the pane and handling the
 * button happen outside this class.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;

public class DBDevPropGOPage5 extends ASABaseGridBagPanel {

    public ASAButton propertiesButton;
    public ASEMultiLineLabel segsMultiLineLabel;

    public ASAScrollPane segmentsScrollPane = new ASAScrollPane();

    public DBDevPropGOPage5() {
        segsMultiLineLabel = new ASEMultiLineLabel(MessageText.getString
                ("DB_DEV_PROP_SENC_DATABASES"));
        // Only the preferred size is set, 300 by 200 pixels. With both weights at 1, the pane also
        // grows with the panel.
        segmentsScrollPane.setPreferredSize(new Dimension(300, 200));

        propertiesButton = new ASAButton(MessageText.getString("CONTEXT_MENU_PROPERTIES_TEXT"));
        propertiesButton.setMnemonic(Support.getMnemonic("PROPERTIES_MNEM"));

        add(segsMultiLineLabel, 0, 0, 1, 1, 1, 0, WEST, HORIZONTAL, INSETS, 0, 0);
        add(segmentsScrollPane, 0, 1, 1, 1, 1, 1, WEST, BOTH, INSETS, 0, 0);
        // EAST with no fill keeps the button at its natural size against the right edge.
        add(propertiesButton, 0, 2, 1, 1, 0, 0, EAST, NONE, INSETS, 0, 0);
    }
}
