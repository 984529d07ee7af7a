/*
 * Builds a wizard page with an intro, a prompt about entering a new entry, and a scroll pane below
 * them. The page only creates and places these parts. The public scroll pane starts with no view
 * set here, and the labels are public too.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;

public class ProxyTableWizGORPCListPage extends ASEBaseWizGOPage
{
    public ASEMultiLineLabel introLabel;
    public ASAScrollPane scrollPane;
    public ASEMultiLineLabel enterNewLabel;

    public ProxyTableWizGORPCListPage() {
        
        super(ASEImages.getProxyTableWizardImage());

        introLabel = new ASEMultiLineLabel(MessageText
            .getString("PROXY_TABLE_WIZ_RPC_PAGE_SENT_INTRO"));
        enterNewLabel = new ASEMultiLineLabel(MessageText
            .getString("PROXY_TABLE_WIZ_RPC_PAGE_SENT_ENTER_NEW"));
        scrollPane =  new ASAScrollPane();
        // 300 by 150 pixels sets the pane's starting size. With fill HORIZONTAL and a y weight of
        // 0, only its width can change as the page resizes.
        scrollPane.setPreferredSize(new Dimension( 300, 150 ));

                                                                                // LAYOUT
        int row = 0;

                                                                                // CONSTRAINTS
        add(introLabel, 1, row++, 0, 1, 1, 0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        add(enterNewLabel, 1, row++, 0, 1, 1, 0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        // This row has an x weight of 0; the labels above give column 1 its spare width.
        add(scrollPane, 1, row++, 0, 1, 0, 0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        
        Component glue;
        // Glue takes up the remaining space below the components.
        glue = Box.createGlue();
        // Rows 0 to 2 are used, so row ends at 3 and ++row puts the glue on row 4.
        add(glue, 0, ++row, 0, 1, 1, 1,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            ASAGOConstants.INSETS_NONE, 0, 0);
    }
}
