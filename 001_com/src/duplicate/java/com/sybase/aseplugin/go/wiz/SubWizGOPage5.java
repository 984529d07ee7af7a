/*
 * Lays out the fifth subscription-wizard page: a description, two side-by-side scroll panes, and
 * three buttons under them. The constructor fixes preferred sizes for the scroll panes, gives each
 * button a mnemonic, and places all components on the inherited grid. The scroll panes are given
 * no view in this constructor, and no button has a listener here; all components are public
 * fields.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

/**
 *
 * Fifth page of the subscription wizard.
 */
public class SubWizGOPage5 extends ASABaseGridBagPanel{
     /**
     * components on the panel.
     */
    public ASALabel label1;
    public ASEMultiLineLabel textp_1;
    public ASAScrollPane scrollpArticles;
    public ASAScrollPane scrollpFields;
    public ASAButton cbAdvanced;
    public ASAButton cbSelectAll;
    public ASAButton cbClearAll;

    /**
     * constructor.
     */
    public SubWizGOPage5() {
        super();

        label1 = new ASALabel();
        textp_1 = new ASEMultiLineLabel(MessageText.getString("SUB_WIZ_DESC5"));
        scrollpArticles = new ASAScrollPane();
        // Both scroll panes ask for 150 by 150 pixels, so with no spare room they start out equal.
        scrollpArticles.setPreferredSize(new Dimension(150, 150));
        scrollpFields = new ASAScrollPane();
        scrollpFields.setPreferredSize(new Dimension(150, 150));
                // The button caption fields' order differs from the add order: clear comes before
                // select here, but select sits to the right in the layout.
                cbAdvanced = new ASAButton(MessageText.getString("SUB_WIZ_BUTTON_ADVANCED"));
        cbAdvanced.setMnemonic(Support.getMnemonic("SUB_WIZ_BUTTON_ADVANCED_MNEM"));
        cbClearAll = new ASAButton(MessageText.getString("SUB_WIZ_BUTTON_CLEAR"));
        cbClearAll.setMnemonic(Support.getMnemonic("SUB_WIZ_BUTTON_CLEAR_MNEM"));
        cbSelectAll = new ASAButton(MessageText.getString("SUB_WIZ_BUTTON_SELECT"));
        cbSelectAll.setMnemonic(Support.getMnemonic("SUB_WIZ_BUTTON_SELECT_MNEM"));
        add(label1,0,0,1,0,0.0,0.0,GridBagConstraints.NORTHWEST,GridBagConstraints.NONE,ASAGOConstants.INSETS,0,0);
        add(textp_1,1,0,0,1,1.0,0.0,GridBagConstraints.NORTHWEST,GridBagConstraints.BOTH,ASAGOConstants.INSETS,0,0);
        // Articles span columns 1 and 2 with x weight 0.6 and fields span columns 3 and 4 with
        // 0.4, so 100 spare pixels of width go 60 to articles and 40 to fields; both take half the
        // spare height through y weight 0.5.
        add(scrollpArticles,1,1,2,1,0.6,0.5,GridBagConstraints.NORTHWEST,GridBagConstraints.BOTH,ASAGOConstants.INSETS,0,0);
        add(scrollpFields,3,1,2,1,0.4,0.5,GridBagConstraints.NORTHWEST,GridBagConstraints.BOTH,ASAGOConstants.INSETS,0,0);
        // The advanced button sits under the articles pane in column 1.
        add(cbAdvanced,1,2,1,1,0.0,0.0,GridBagConstraints.NORTHWEST,GridBagConstraints.NONE,ASAGOConstants.INSETS,0,0);
        // Clear and select sit in columns 3 and 4, the two columns the fields pane spans, so they
        // line up under it.
        add(cbClearAll,3,2,1,1,0.0,0.0,GridBagConstraints.NORTHWEST,GridBagConstraints.NONE,ASAGOConstants.INSETS,0,0);
        add(cbSelectAll,4,2,1,1,0.0,0.0,GridBagConstraints.NORTHWEST,GridBagConstraints.NONE,ASAGOConstants.INSETS,0,0);
    }

}
