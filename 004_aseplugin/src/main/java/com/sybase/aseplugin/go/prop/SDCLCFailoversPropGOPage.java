/*
 * Builds the page listing the failover instances of a logical cluster in an SDC. A header spans
 * the top. Below it are a one-column multi-list and, to its right, Add, Remove and Failback
 * buttons, with a separator between Remove and Failback. The page sets its own preferred size,
 * fills no list rows and adds no listeners. Placement uses a row counter: the list and the Add
 * button share the first row after the header, and each later control moves down with ++row.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

/**
 * Instance failover properties in an SDC.
 */
public class SDCLCFailoversPropGOPage extends ASEBaseGridBagPanel implements ASEConstants
{
    /** Failover instances header. */
    public ASALabel failoverLabel =
        new ASALabel(ASEUtils.getString("DNAME_SDC_FAILOVER_INSTANCES"));

    /** Add button. */
    public ASAButton addButton;

    /** Remove button. */
    public ASAButton removeButton;

    /** List of failovers. */
    public ASAMultiList failoverList;

    /** Failback button. */
    public ASAButton failbackButton;

    public SDCLCFailoversPropGOPage()
    {
        super(ASEBaseGridBagPanel.PROPERTIES);

        // This is the preferred size of the whole page, separate from the list's own preferred
        // size set further down.
        setPreferredSize(new Dimension(350, 300));

        addButton = new ASAButton(ASEUtils.getString("BTTN_ADD"));
        addButton.setMnemonic(ASEUtils.getMnemonic("MNEM_ADD"));
        removeButton = new ASAButton(ASEUtils.getString("BTTN_REMOVE"));
        removeButton.setMnemonic(ASEUtils.getMnemonic("MNEM_REMOVE"));

        failbackButton = new ASAButton(ASEUtils.getString("CONTEXT_MENU_SDC_LC_FAILBACK_TEXT"));
        failbackButton.setMnemonic(ASEUtils.getMnemonic("CONTEXT_MENU_SDC_LC_FAILBACK_MNEM"));

        int row = 0;

        // The header is given width 0, the value of GridBagConstraints.REMAINDER, so it spans
        // every column of row 0.
        add(failoverLabel, 0, row, 0, 1, 1, 0, GridBagConstraints.NORTH,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // The list's only column header uses the same resource key as the page header above it.
        failoverList =
            new ASAMultiList(
                new String[]
                {
                    ASEUtils.getString("DNAME_SDC_FAILOVER_INSTANCES")
                });

        failoverList.getScrollPane().setPreferredSize(new Dimension(125, 100));
        // Starting at row 1 with a height of 5, the list runs beside the button column, and it is
        // the only component with vertical weight, so it takes all extra height.
        add(failoverList.getScrollPane(), 0, ++row, 1, 5, .5, 1,
            GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
        // Add uses row and not ++row so it shares row 1 with the top of the list. Each button
        // spans two columns starting at column 1.
        add(addButton, 1, row, 2, 1, 0, 0, GridBagConstraints.EAST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(removeButton, 1, ++row, 2, 1, 0, 0, GridBagConstraints.EAST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        ASASeparator separator = new ASASeparator();
        // The separator occupies its own row in the button column, between Remove and Failback.
        add(separator, 1, ++row, 2, 1, 0, 0, GridBagConstraints.EAST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(failbackButton, 1, ++row, 2, 1, 0, 0, GridBagConstraints.EAST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

    }
}
