/*
 * Builds a wizard page with two explanatory labels above a scroll pane, followed by a glue filler
 * that takes the remaining space. The scroll pane is public and gets no view here, so whatever it
 * shows is set from outside the class.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;

public class ProxyTableWizGORPCListPage extends ASEBaseWizGOPage {

    public ASEMultiLineLabel introLabel = new ASEMultiLineLabel(ASEUtils.getString("PROXY_TABLE_WIZ_RPC_PAGE_SENT_INTRO")); //$NON-NLS-1$
    public ASEMultiLineLabel enterNewLabel = new ASEMultiLineLabel(ASEUtils.getString("PROXY_TABLE_WIZ_RPC_PAGE_SENT_ENTER_NEW")); //$NON-NLS-1$
    public ASAScrollPane scrollPane;

    public ProxyTableWizGORPCListPage() {
        super(ASEImages.getProxyTableWizardImage());
        scrollPane = new ASAScrollPane();

        // The preferred size of 300 by 150 pixels is what the layout asks for, no matter what is
        // later placed in the pane.
        scrollPane.setPreferredSize(new Dimension(300, 150));


        int row = 0;

        add(introLabel, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASEBaseWizGOPage.INSETS, 0, 0);

        add(enterNewLabel, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASEBaseWizGOPage.INSETS, 0, 0);

        // Weights of 0.0 with HORIZONTAL fill let the pane widen with the page but keep its 150
        // pixel preferred height. Rows 0 to 2 hold the three components, and the filler below
        // skips to row 4.
        add(scrollPane, 1, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASEBaseWizGOPage.INSETS, 0, 0);

        Component filler = Box.createGlue();
        add(filler, 0, ++row, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                ASEBaseWizGOPage.INSETS_NONE, 0, 0);
    }

}
