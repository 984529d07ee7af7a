/*
 * Lays out two caption and value rows, last commit and queue status, with a refresh button below
 * them in the third column. Captions and the button text come from MessageText keys, and the
 * button mnemonic comes from Support. No action is attached to the button here, so any handler
 * must be added through the public field.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class RepArtPropGOPage5 extends ASABaseGridBagPanel {
    public ASALabel  labelLastCommit = new ASALabel(MessageText.getString("RART_PROP_TRANS_COMMIT"));
    public ASALabel  LastCommit     = new ASALabel();
    public ASALabel  labelQueueStatus = new ASALabel(MessageText.getString("RART_PROP_TRANS_QUEUE"));
    public ASALabel  QueueStatus = new ASALabel();
    public ASAButton buttonRefresh  = new ASAButton(MessageText.getString("RART_PROP_TRANS_BUTTON"));

    public RepArtPropGOPage5() {
        buttonRefresh.setMnemonic(Support.getMnemonic("RART_PROP_TRANS_BUTTON_MNEM"));

        add(labelLastCommit, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        // A width of 0 (REMAINDER) with x weight 0 lets the value take the rest of the row and
        // fill its cells without claiming any spare width itself.
        add(LastCommit,      1, 0, 0, 1, 0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                ASAGOConstants.INSETS, 0, 0);

        add(labelQueueStatus, 0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        add(QueueStatus,      1, 1, 0, 1, 0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                ASAGOConstants.INSETS, 0, 0);
        // The button sits at column 2, row 2, anchored south-east; the glue in row 3 takes the
        // spare height, so the button stays just under the status rows.
        add(buttonRefresh,   2, 2, 1, 1, 0.0, 0.0, GridBagConstraints.SOUTHEAST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        add(Box.createGlue(), 0, 3, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                ASAGOConstants.INSETS, 0, 0);
    }
}
