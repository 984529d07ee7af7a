/*
 * Builds the Bindings page of the temporary database properties dialog with the same widgets,
 * strings and grid positions as the group Bindings page. The difference is that the list's scroll
 * pane is added straight to this page instead of being wrapped in a separate panel. A label sits
 * over a two-column name and type list on the left, equal-width bind and unbind buttons stack on
 * the right, and a glue row closes the grid. The widgets are public fields left empty here.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * The Bindings page of the Properties dialog for temporary
 * databases.
 */
public class TempDBPropGOBindingsPage extends ASEBaseGridBagPanel {

    // Constructor
    public TempDBPropGOBindingsPage() {
        super(ASEBaseGridBagPanel.PROPERTIES);
        bindLoginButton = new ASAButton(ASEUtils.getString("BTTN_BIND_LOGIN"));
        bindLoginButton.setMnemonic(ASEUtils.getMnemonic("MNEM_BIND_LOGIN"));
        bindApplicationButton =
            new ASAButton(
                ASEUtils.getString("BTTN_BIND_APPLICATION"));
        bindApplicationButton.setMnemonic(ASEUtils.getMnemonic("MNEM_BIND_APPLICATION"));
        unbindButton = new ASAButton(ASEUtils.getString("BTTN_UNBIND"));
        unbindButton.setMnemonic(ASEUtils.getMnemonic("MNEM_UNBIND"));
        unbindAllButton = new ASAButton(ASEUtils.getString("BTTN_UNBIND_ALL"));
        unbindAllButton.setMnemonic(ASEUtils.getMnemonic("MNEM_UNBIND_ALL"));
        // Fixes the page's preferred size at 350 by 300, matching the group page.
        setPreferredSize(new Dimension(350, 300));
        // listLabel already exists here, because field initializers run before this constructor
        // body.
        add(
            listLabel,
            0,
            0,
            1,
            1,
            0.0,
            0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            INSETS,
            0,
            0);
        // bound objects list
        String[] _boundCols =
            {
                ASEUtils.getString("DISP_NAME_TEXT"),
                ASEUtils.getString("DISP_TYPE_TEXT"), };
        boundList = new ASAMultiList(_boundCols);
        boundList.getScrollPane().setPreferredSize(new Dimension(125, 100));
        boundList.getScrollPane().setPreferredSize(new Dimension(100, 300));
        // The scroll pane fills column 0 from row 1 through row 5 and holds both weights, so spare
        // width and height go to the list.
        add(
            boundList.getScrollPane(),
            0,
            1,
            1,
            5,
            1.0,
            1.0,
            GridBagConstraints.WEST,
            GridBagConstraints.BOTH,
            INSETS,
            0,
            0);
        ASAButton[] buttonlist =
            {
                bindLoginButton,
                bindApplicationButton,
                unbindButton,
                unbindAllButton, };
        // All four buttons are matched in width before being placed, so they line up as one column
        // of equal widths.
        makeComponentsSameWidth(buttonlist);
        int _row = 0;
        // _row starts at 0, so the button column begins level with the label rather than the list.
        // Each button spans two columns with zero weight and is anchored east.
        add(
            bindLoginButton,
            1,
            _row,
            2,
            1,
            0.0,
            0.0,
            GridBagConstraints.EAST,
            GridBagConstraints.HORIZONTAL,
            INSETS,
            0,
            0);
        _row++;
        add(
            bindApplicationButton,
            1,
            _row,
            2,
            1,
            0.0,
            0.0,
            GridBagConstraints.EAST,
            GridBagConstraints.HORIZONTAL,
            INSETS,
            0,
            0);
        _row++;
        add(
            bindLoginButton,
            1,
            _row,
            2,
            1,
            0.0,
            0.0,
            GridBagConstraints.EAST,
            GridBagConstraints.HORIZONTAL,
            INSETS,
            0,
            0);
        _row++;
        add(
            unbindButton,
            1,
            _row,
            2,
            1,
            0.0,
            0.0,
            GridBagConstraints.EAST,
            GridBagConstraints.HORIZONTAL,
            INSETS,
            0,
            0);
        _row++;
        add(
            unbindAllButton,
            1,
            _row,
            2,
            1,
            0.0,
            0.0,
            GridBagConstraints.EAST,
            GridBagConstraints.HORIZONTAL,
            INSETS,
            0,
            0);
        Component _glue = Box.createGlue();
        _row++;
        // The glue has width 0, so it spans to the end of its row, and it carries weight 1.0 both
        // ways on the row after the last button.
        add(
            _glue,
            0,
            _row,
            0,
            1,
            1.0,
            1.0,
            GridBagConstraints.CENTER,
            GridBagConstraints.BOTH,
            INSETS_NONE,
            0,
            0);
    }

    // components
    public ASALabel listLabel =
        new ASALabel(ASEUtils.getString("TEMP_DB_BOUND"));
    public ASAButton bindLoginButton;
    public ASAButton bindApplicationButton;
    public ASAButton unbindButton;
    public ASAButton unbindAllButton;
    public ASAMultiList boundList;
}
