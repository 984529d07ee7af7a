/*
 * Builds a read-only page of connection details: caption/value label pairs in two columns, grouped
 * by separators, with an icon-less header label and connection text on top. Every value label
 * starts empty and is public, so other code sets its text after construction. Rows are placed with
 * a counter incremented before each new row.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class ConnPropGOPage1 extends ASABaseGridBagPanel
{
    public ASALabel label1 = new ASALabel();
    public ASETextLabel connection = new ASETextLabel();
    public ASASeparator sep_1 = new ASASeparator();
    public ASALabel labelType = new ASALabel(MessageText.getString("CONN_PROP_TYPE"));
    public ASALabel type = new ASALabel();
    public ASALabel labelUser = new ASALabel(MessageText.getString("CONN_PROP_USER"));
    public ASALabel user = new ASALabel();
    public ASASeparator sep_2 = new ASASeparator();
    public ASALabel labelReason = new ASALabel(MessageText.getString("CONN_PROP_STATUS"));
    public ASALabel reason = new ASALabel();
    public ASALabel labelProxy = new ASALabel(MessageText.getString("CONN_PROP_PROXY"));
    public ASALabel proxy = new ASALabel();

    public ConnPropGOPage1()
    {
        int row = 0;
        // label1 is created with no text or icon here, so the header shows nothing until a caller
        // sets it.
        add (label1, 0, row, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add (connection, 1, row, 1, 1, 0.8, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        // Width 0 (REMAINDER) stretches the separator across both columns of its row.
        add (sep_1, 0, ++row, 0, 1, 1.0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        // Captions use NONE fill at their natural size; values fill horizontally, so long text
        // gets the remaining width.
        add (labelType, 0, ++row, 1, 1, 0.2, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add (type, 1, row, 1, 1, 0.8, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        add (labelUser, 0, ++row, 1, 1, 0.2, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add (user, 1, row, 1, 1, 0.8, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        add (sep_2, 0, ++row, 0, 1, 1.0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        add (labelReason, 0, ++row, 1, 1, 0.2, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add (reason, 1, row, 1, 1, 0.8, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        add (labelProxy, 0, ++row, 1, 1, 0.2, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add (proxy, 1, row, 1, 1, 0.8, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        // Both spans are 0 (REMAINDER) and both weights 1, so this glue takes all leftover space
        // below and to the right, keeping the rows at the top-left.
        add (Box.createGlue(), 0, ++row, 0, 0, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);
    }
}
