/*
 * Builds the instances page of a logical cluster. A header sits at row 0, an instance list is
 * wrapped in an inner grid panel, and a column of Add, Remove, Online, Offline and Failover
 * buttons runs to the right of the list. Two separators split the buttons into three groups. The
 * page adds no listeners and no list rows. The list panel is placed once with a fixed span, while
 * the buttons and separators move down one row at a time from row 1 with ++row.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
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
 * Logical cluster's instances.
 */
public class SDCLCInstancesPropGOPage extends ASEBaseGridBagPanel implements ASEConstants
{
    /** Instance list header. */
    public ASALabel listLabel =
        new ASALabel(ASEUtils.getString("DNAME_SDC_LC_INSTANCES"));

    /** Add button. */
    public ASAButton addButton = new ASAButton(ASEUtils.getString("BTTN_ADD"));

    /** Remove button. */
    public ASAButton removeButton;

    /** Online button. */
    public ASAButton onlineButton;

    /** Offline button. */
    public ASAButton offlineButton;

    /** Failover button. */
    public ASAButton failoverButton;

    /** Instance list. */
    public ASAMultiList instanceList;

    /** Constructor. */
    public SDCLCInstancesPropGOPage()
    {
        super(ASEBaseGridBagPanel.PROPERTIES);

        // The Add button is created by its field initializer, so only its mnemonic is set here.
        addButton.setMnemonic(ASEUtils.getMnemonic("MNEM_ADD"));
        removeButton = new ASAButton(ASEUtils.getString("BTTN_REMOVE"));
        removeButton.setMnemonic(ASEUtils.getMnemonic("MNEM_REMOVE"));

        onlineButton = new ASAButton(ASEUtils.getString("SDC_BTTN_ONLINE"));
        onlineButton.setMnemonic(ASEUtils.getMnemonic("SDC_MNEM_ONLINE"));
        offlineButton = new ASAButton(ASEUtils.getString("SDC_BTTN_OFFLINE"));
        offlineButton.setMnemonic(ASEUtils.getMnemonic("SDC_MNEM_OFFLINE"));
        failoverButton = new ASAButton(ASEUtils.getString("CONTEXT_MENU_SDC_LC_FAILOVER_TEXT"));
        failoverButton.setMnemonic(ASEUtils.getMnemonic("CONTEXT_MENU_SDC_LC_FAILOVER_MNEM"));

        // The inner panel is built with INSETS_NONE and later added with INSETS_NONE, so the only
        // padding around the list is the INSETS the scroll pane gets inside the inner panel.
        ASABaseGridBagPanel listPanel = new ASABaseGridBagPanel(INSETS_NONE);
        add(listLabel, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS, 0, 0);

        // The list has a single column whose header text comes from the DISP_NAME_TEXT key.
        instanceList =
            new ASAMultiList(new String[]
            {
                ASEUtils.getString("DISP_NAME_TEXT")
            });

        // The preferred size is set on the list's scroll pane because that scroll pane is the
        // component placed in the grid.
        instanceList.getScrollPane().setPreferredSize(new Dimension(125, 200));
        // The scroll pane is the inner panel's only cell and has weights of 1 with BOTH fill, so
        // it fills whatever size the inner panel is given.
        listPanel.add(instanceList.getScrollPane(), 0, 0, 1, 1, 1, 1,
            GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
        // The inner panel starts at row 1 with a height of 9, so the button column runs beside it.
        // It is the only component with vertical weight, so it takes all extra height.
        add(listPanel, 0, 1, 1, 9, .5, 1, GridBagConstraints.WEST,
            GridBagConstraints.BOTH, INSETS_NONE, 0, 0);

        // The buttons start at row 1 so that Add lines up with the top of the list, just below the
        // header at row 0.
        int row = 1;

        // Rows come out as 1 Add, 2 Remove, 3 separator, 4 Online, 5 Offline, 6 separator and 7
        // Failover, each spanning columns 1 and 2.
        add(addButton, 1, row, 2, 1, 0, 0, GridBagConstraints.EAST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(removeButton, 1, ++row, 2, 1, 0, 0, GridBagConstraints.EAST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        ASASeparator separator = new ASASeparator();
        add(separator, 1, ++row, 2, 1, 0, 0, GridBagConstraints.EAST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(onlineButton, 1, ++row, 2, 1, 0, 0, GridBagConstraints.EAST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(offlineButton, 1, ++row, 2, 1, 0, 0, GridBagConstraints.EAST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // The second separator sets Failover apart from the Online and Offline pair.
        separator = new ASASeparator();
        add(separator, 1, ++row, 2, 1, 0, 0, GridBagConstraints.EAST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(failoverButton, 1, ++row, 2, 1, 0, 0, GridBagConstraints.EAST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    }
}
