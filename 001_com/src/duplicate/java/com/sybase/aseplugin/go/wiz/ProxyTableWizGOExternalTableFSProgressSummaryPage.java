/*
 * Builds the summary page shown while external tables are processed. It holds an intro, a
 * scrollable table area, a progress bar with a View Log button beside it, and a note about the
 * log. Every control is a public field so the wizard can fill the scroll pane, drive the progress
 * bar and react to the button. This class only creates and places them.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.JProgressBar;

public class ProxyTableWizGOExternalTableFSProgressSummaryPage
    extends ASEBaseWizGOPage
{

    public ASEMultiLineLabel introLabel;
    public JProgressBar statusProgressBar;
    public ASAButton viewLogButton;
    public ASEMultiLineLabel viewLogLabel;
    public ASAScrollPane tablesScrollPane;

                                                                                // INIT
    public ProxyTableWizGOExternalTableFSProgressSummaryPage() {
        super(ASEImages.getProxyTableWizardImage());

        // Create components
        introLabel = new ASEMultiLineLabel( MessageText
            .getString("LABC_SENT_PROXY_TABLE_WIZ_PAGE6c_INTRO") );
        // A preferred size of 400 by 100 pixels gives the table area its height. With a y weight
        // of 0, the layout does not grow it past that.
        tablesScrollPane = new ASAScrollPane();
        tablesScrollPane.setPreferredSize( new Dimension( 400, 100 ) );

        // Create a progress bar
        statusProgressBar = new JProgressBar();
        statusProgressBar.setVisible(true);

        // Create View Log button and label
        viewLogButton = new ASAButton( MessageText.getString("BTTN_VIEW_LOG") );
        viewLogButton.setMnemonic(Support.getMnemonic("MNEM_BTTN_VIEW_LOG"));
        viewLogButton.setVisible(true);
        viewLogLabel = new ASEMultiLineLabel
            ( MessageText.getString("LABC_SENT_VIEW_LOG") );

        // Layout the dialog
                                                                                // LAYOUT
        int row = 0;
        add(introLabel, 1, row++, 0, 1, 1, 0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        add(tablesScrollPane, 1, row++, 0, 1, 1, 0,
            GridBagConstraints.WEST, GridBagConstraints.BOTH,
            ASAGOConstants.INSETS, 0, 0);
        // The progress bar and the button share row 2. The bar has width 1 in column 1, the button
        // takes the rest of the row in column 2, and row advances only after the button.
        add(statusProgressBar, 1, row, 1, 1, 1, 0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        // Width 0 ends the row. EAST with fill NONE keeps the button at its own size against the
        // right edge.
        add(viewLogButton, 2, row++, 0, 1, 1, 0,
            GridBagConstraints.EAST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);
        add(viewLogLabel, 1, row++, 0, 1, 1, 0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);

        java.awt.Component glue;
        // Glue takes up the remaining space below the components.
        glue = Box.createGlue();
        // The rows run intro 0, table area 1, bar and button 2, log note 3, so the glue lands on
        // row 4 and its y weight of 1 soaks up spare height.
        add(glue, 0, row++, 0, 1, 1, 1,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            ASAGOConstants.INSETS_NONE, 0, 0);
    }
}
