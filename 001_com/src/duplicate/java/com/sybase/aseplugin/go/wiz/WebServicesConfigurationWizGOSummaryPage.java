/*
 * Builds the read-only summary page of a web-services configuration wizard. It stacks an intro
 * label, a scrolling summary text area and a template intro label. Below them sit the finish text
 * with a save-template button beside it, and a progress bar that starts hidden. All widgets are
 * public fields, so the code driving the wizard can fill the text, hook up the button and show the
 * progress bar.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASATextArea;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JProgressBar;

public class WebServicesConfigurationWizGOSummaryPage extends ASEBaseWizGOPage
{
    //
    // METHODS
    //
    /**
     * Constructor.
     */
    public WebServicesConfigurationWizGOSummaryPage()
    {
        super(ASEImages.getDumpDeviceWizardImage());

        summaryMultiLineLabel = new ASEMultiLineLabel(MessageText.getString("SUMMARY_WIZ_SENT_SUMMARY"));
        summaryTextArea = new ASATextArea();
        // Read-only because the area only reports what the wizard will do.
        summaryTextArea.setEditable(false);
        // The size is set on the scroll pane because the pane, not the area, is what gets added to
        // the layout.
        summaryTextArea.getScrollPane().setPreferredSize(new Dimension(400, 100));
        templateMultiLineLabel = new ASEMultiLineLabel(MessageText.getString("WS_CONFIG_WIZ_SUMMARY_PAGE_LABC_SAVE_TEMPLATE_INTRO"));
        saveTemplateButton = new JButton(MessageText.getString("BBTN_SAVE_TEMPLATE"));
        saveTemplateButton.setMnemonic(Support.getMnemonic("MNEM_SAVE_TEMPLATE"));
        finishMultiLineLabel = new ASEMultiLineLabel(MessageText.getString("SUMMARY_WIZ_SENT_FINISH"));
        
        // Progress bar, hidden until needed.
        progressBar = new JProgressBar();
        progressBar.setVisible(false);
        
        // vi is the row index and goes up by one after each add, so rows run from 0 to 5 here.
        int vi = 0;
        add(summaryMultiLineLabel, 1,vi++,0,1,1.0,0.0,java.awt.GridBagConstraints.WEST, java.awt.GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS,0,0);
        // This is the only vertical weight of 1.0 on the page, so any extra height goes to the
        // summary text.
        add(summaryTextArea.getScrollPane(), 1,vi++,0,1, 1.0,1.0,java.awt.GridBagConstraints.WEST,java.awt.GridBagConstraints.BOTH,ASAGOConstants.INSETS,0,0);
        add(templateMultiLineLabel, 1,vi++,0,1, 1.0,0.0, java.awt.GridBagConstraints.EAST, java.awt.GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS,0,0 );
        add(progressBar, 1,vi++,0,1, 1.0,0.0, java.awt.GridBagConstraints.EAST, java.awt.GridBagConstraints.NONE, ASAGOConstants.INSETS,0,0 );
        // vi is not incremented here, so the finish label and the save button at column 2 share
        // row 4.
        add(finishMultiLineLabel, 1,vi,1,1, 1.0,0.0,java.awt.GridBagConstraints.WEST, java.awt.GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS,0,0);
        add(saveTemplateButton, 2,vi++,0,1,1.0,0.0,java.awt.GridBagConstraints.EAST, java.awt.GridBagConstraints.NONE, ASAGOConstants.INSETS,0,0);
        // add this again
        add(progressBar, 1, vi++, 0, 1, 1.0, 0.0,java.awt.GridBagConstraints.WEST, java.awt.GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

    }

    //
    // MEMBERS
    //
    public ASEMultiLineLabel summaryMultiLineLabel;
    public ASATextArea summaryTextArea;
    public ASEMultiLineLabel templateMultiLineLabel;
    public JButton saveTemplateButton;
    public ASEMultiLineLabel finishMultiLineLabel;
    public JProgressBar progressBar;
}
