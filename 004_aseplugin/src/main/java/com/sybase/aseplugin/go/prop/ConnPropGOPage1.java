/*
 * Shows details of a connection as label and value pairs: the connection, its type and user, then
 * status and proxy, with separators between the groups. Every component is a public field created
 * at its declaration, and the constructor only places each one on a fixed grid row from 0 to 7.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class ConnPropGOPage1 extends ASEBaseGridBagPanel {

    public ASALabel label1 = new ASALabel();
    public ASETextLabel connection = new ASETextLabel();

    public ASASeparator sep_1 = new ASASeparator();

    public ASALabel labelType = new ASALabel(ASEUtils.getString("CONN_PROP_TYPE"));
    public ASALabel type = new ASALabel();

    public ASALabel labelUser = new ASALabel(ASEUtils.getString("CONN_PROP_USER"));
    public ASALabel user = new ASALabel();

    public ASASeparator sep_2 = new ASASeparator();

    public ASALabel labelReason = new ASALabel(ASEUtils.getString("CONN_PROP_STATUS"));
    public ASALabel reason = new ASALabel();

    public ASALabel labelProxy = new ASALabel(ASEUtils.getString("CONN_PROP_PROXY"));
    public ASALabel proxy = new ASALabel();

    public ConnPropGOPage1() {
        super(ASEBaseGridBagPanel.PROPERTIES);

        // This label is created without text and is anchored NORTHWEST next to the connection
        // value.
        add(label1,         0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE,
                INSETS, 0, 0);
        add(connection,     1, 0, 1, 1, 0.8, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);
        add(sep_1,          0, 1, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);

        // Column weights of 0.2 and 0.8 split spare width, for example 100 extra pixels as 20 and
        // 80. The label does not fill, so it stays at its natural size.
        add(labelType,      0, 2, 1, 1, 0.2, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                INSETS, 0, 0);
        add(type,           1, 2, 1, 1, 0.8, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);

        add(labelUser,      0, 3, 1, 1, 0.2, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                INSETS, 0, 0);
        add(user,           1, 3, 1, 1, 0.8, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);

        add(sep_2,          0, 4, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);

        add(labelReason,    0, 5, 1, 1, 0.2, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                INSETS, 0, 0);
        add(reason,         1, 5, 1, 1, 0.8, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);


        add(labelProxy,     0, 6, 1, 1, 0.2, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                INSETS, 0, 0);
        add(proxy,                   1, 6, 1, 1, 0.8, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // The glue has a width and height of 0, both REMAINDER, so it takes the last cell and all
        // spare space and keeps the rows at the top.
        add(Box.createGlue(),        0, 7, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH, INSETS, 0, 0);
    }
}
