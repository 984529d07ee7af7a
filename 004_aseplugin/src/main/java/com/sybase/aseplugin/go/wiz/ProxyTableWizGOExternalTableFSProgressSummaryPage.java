/*
 * Builds the proxy-table wizard summary page for the external-table step: an intro label, a scroll
 * pane for the list of tables, a progress bar with a View Log button beside it, and a note about
 * the log. The constructor only creates and places the controls; filling the scroll pane,
 * advancing the progress bar and handling the button are left to code using the public fields.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.JProgressBar;

public class ProxyTableWizGOExternalTableFSProgressSummaryPage extends ASEBaseWizGOPage {

    public ASEMultiLineLabel introLabel = new ASEMultiLineLabel(ASEUtils
            .getString("LABC_SENT_PROXY_TABLE_WIZ_PAGE6c_INTRO"));

    /**
     * Starts empty; the table list is set as its view elsewhere.
     */
    public ASAScrollPane tablesScrollPane = new ASAScrollPane();

    public JProgressBar statusProgressBar;

    public ASEMultiLineLabel viewLogLabel;

    public ASAButton viewLogButton;

    /** Creates a new instance of ProxyTableWizGOExternalTableFSProgressSummaryPage */
    public ProxyTableWizGOExternalTableFSProgressSummaryPage() {
        super(ASEImages.getProxyTableWizardImage());

        int row = 0;

        // A 400x100 starting size gives the list a visible area before any content is added.
        tablesScrollPane.setPreferredSize(new Dimension(400, 100));

        statusProgressBar = new JProgressBar();
        statusProgressBar.setVisible(true);

        viewLogButton = new ASAButton(ASEUtils.getString("BTTN_VIEW_LOG"));
        viewLogButton.setMnemonic(ASEUtils.getMnemonic("MNEM_BTTN_VIEW_LOG"));
        viewLogButton.setVisible(true);

        viewLogLabel = new ASEMultiLineLabel(ASEUtils.getString("LABC_SENT_VIEW_LOG"));

        add(introLabel, 1, row++, GridBagConstraints.REMAINDER, 1, 1d, 0d,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // Row 1 holds the only component with vertical weight, so the list takes all extra height
        // and the page needs no trailing glue.
        add(tablesScrollPane, 1, row++, GridBagConstraints.REMAINDER, 1, 1d, 1d,
                GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
        // The progress bar is in column 1 and the View Log button in column 2 of row 2; the bar
        // fills its cell horizontally while the button keeps its natural size at the east edge.
        add(statusProgressBar, 1, row, 1, 1, 1d, 0d, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(viewLogButton, 2, row++, GridBagConstraints.REMAINDER, 1, 1d, 0d,
                GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS, 0, 0);
        // The final post-increment leaves row at 4, unused, since nothing is added after this
        // label.
        add(viewLogLabel, 1, row++, GridBagConstraints.REMAINDER, 1, 1d, 0d,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    }

}
