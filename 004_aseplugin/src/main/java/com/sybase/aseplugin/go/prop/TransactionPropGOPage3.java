/*
 * Builds a transaction page that lists participating remote servers in a one-column multi-column
 * list, with a Properties button below it. introLabel is protected so a subclass can reuse this
 * layout and change the caption.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.BoxLayout;

public class TransactionPropGOPage3 extends ASEBaseGridBagPanel
{
    protected ASALabel introLabel;
    public ASAMultiList tableMultiList;
    public ASAButton propertiesButton;

    public TransactionPropGOPage3()
    {
        super(BoxLayout.Y_AXIS);

        introLabel = new ASALabel(ASEUtils.getString("LABC_PARTICIPATING_SERVERS"));
        introLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_LABC_PARTICIPATING_SERVERS"));

        String column = ASEUtils.getString("HDR_REMOTE_SERVER_NAME");
        // Column 0 is flagged as holding an icon with its text; the scroll pane's preferred size
        // is set to 300 by 150 pixels.
        tableMultiList = new ASAMultiList(new String[] { column });
        tableMultiList.setColumnHasIconTextData(0, true);
        tableMultiList.getScrollPane().setPreferredSize(new Dimension(300, 150));
        introLabel.setLabelFor(tableMultiList);

        propertiesButton = new ASAButton(ASEUtils.getString("BTTN_PROPERTIES"));
        propertiesButton.setMnemonic(ASEUtils.getMnemonic("MNEM_PROPERTIES"));

        int row = 0;
        add(introLabel, 0, row++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // The list is added through its scroll pane, so the scroll pane is the component in the
        // layout.
        add(tableMultiList.getScrollPane(), 0, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(propertiesButton, 0, row++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // The pre-increment puts the glue on row 4, skipping row 3, which stays empty and gets no
        // height; the button ends on row 2.
        add(Box.createGlue(), 0, ++row, 0, 1, 1.0, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }
}
