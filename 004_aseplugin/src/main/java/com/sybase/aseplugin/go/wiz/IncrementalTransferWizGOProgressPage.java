/*
 * Builds the progress page of the incremental transfer wizard. It stacks four rows: a label with
 * the completed text and a percentage, a progress bar, a caption, and a read-only message area
 * inside a scroll pane. The constructor only lays these out; other code updates them through the
 * public fields.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.asa.ASATextArea;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.JProgressBar;

public class IncrementalTransferWizGOProgressPage extends ASEBaseWizGOPage
{
    public ASALabel   progressLabel;

    public JProgressBar progressBar;

    public ASALabel   messageLabel;

    public ASATextArea messageTextArea;

    public IncrementalTransferWizGOProgressPage()
    {
        super(ASEImages.getBackupWizardImage());

        // This page only shows progress, so the base page's preview and schedule buttons are
        // hidden.
        setVisiblePreviewButton(false);
        setVisibleScheduleButton(false);

        int row = 0;

        messageTextArea = new ASATextArea();
        // Read-only, so the area shows messages but the user cannot type into it.
        messageTextArea.setEditable(false);

        ASAScrollPane messageScrollPane = new ASAScrollPane();
        messageScrollPane.setPreferredSize(new Dimension(300, 150));
        messageScrollPane.setViewportView(messageTextArea);
        // Starts at 0%, appended after the localized completed text with one space.
        progressLabel = new ASALabel(ASEUtils.getString("MSG_JS_STATE_COMPLETED") + " 0%");
        progressBar = new JProgressBar();
        progressBar.setVisible(true);
        messageLabel = new ASALabel(ASEUtils.getString("LOG_PROP_LABC_MESSAGE"));

        add(progressLabel, 1, row++, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(progressBar, 1, row++, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
        add(messageLabel, 1, row++, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // This is the only row with vertical weight 1.0, so the message area takes all extra
        // height and no glue row is needed.
        add(messageScrollPane, 1, row++, GridBagConstraints.REMAINDER, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }
}
