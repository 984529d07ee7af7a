/*
 * Builds a one-column property page: a multi-line description on top, a scroll pane below it that
 * takes all spare space, and a properties button at the bottom right. It adds no listeners; the
 * components are reached through the public fields.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class DBDevPropGOPage5 extends ASEBaseGridBagPanel
{

    public DBDevPropGOPage5()
    {
        super(ASEBaseGridBagPanel.PROPERTIES);
        segsMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("DB_DEV_PROP_SENC_DATABASES"));
        segmentsScrollPane = new ASAScrollPane();
        // 300 by 200 is only the preferred size; the weight of 1.0 both ways with fill BOTH on row
        // 1 lets the pane grow past it.
        segmentsScrollPane.setPreferredSize(new Dimension(300, 200));
        propertiesButton = new ASAButton(ASEUtils.getString("BTTN_PROPERTIES"));
        propertiesButton.setMnemonic(ASEUtils.getMnemonic("PROPERTIES_MNEM"));
        add(segsMultiLineLabel, 0, 0, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(segmentsScrollPane, 0, 1, 1, 1, 1.0D, 1.0D, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
        // EAST with fill NONE keeps the button at its own size against the right edge.
        add(propertiesButton, 0, 2, 1, 1, 0.0D, 0.0D, GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS, 0, 0);
    }

    public ASEMultiLineLabel segsMultiLineLabel;
    public ASAScrollPane segmentsScrollPane;
    public ASAButton propertiesButton;
}
