/*
 * Builds the final page of the web services configuration wizard. The page stacks a read-only
 * summary text area, a save-template prompt and button, finishing text and an initially hidden
 * progress bar in one column of the inherited grid. The constructor only creates and places these
 * components. The public fields let other code fill the summary, react to the button and show the
 * progress bar.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASATextArea;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.JButton;
import javax.swing.JProgressBar;

/**
 * Summary panel for the web services configuration wizard.
 */
public class WebServicesConfigurationWizGOSummaryPage extends ASEBaseWizGOPage
{

    /**
     * Label with text describing summary.
     */
    public ASEMultiLineLabel summaryMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("SUMMARY_WIZ_SENT_SUMMARY")); //$NON-NLS-1$
    

    /**
     * The text area for the summary.
     */
    public ASATextArea summaryTextArea = new ASATextArea();
    

    /**
     * Label with text describing the save template button.
     */
    public ASEMultiLineLabel templateMultiLineLabel;
    
    /**
     * Button to allow user to save template.
     */
    public JButton saveTemplateButton;
    
    /**
     * Label with text describing finish text.
     */
    public ASEMultiLineLabel finishMultiLineLabel;

    /**
     * Progress bar shown while running wizard.
     */
    public JProgressBar progressBar;
    
    /**
     * Construct the page.
     * 
     */
    public WebServicesConfigurationWizGOSummaryPage()
    {
        super(ASEImages.getDumpDeviceWizardImage());
        // The summary is output for the user to read, so editing is turned off.
        this.summaryTextArea.setEditable(false);
        // The size is set on the scroll pane rather than the text area, because the pane is the
        // component added to the grid below.
        this.summaryTextArea.getScrollPane().setPreferredSize(new Dimension(400, 100));
        
        this.templateMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("WS_CONFIG_WIZ_SUMMARY_PAGE_LABC_SAVE_TEMPLATE_INTRO")); //$NON-NLS-1$
        this.saveTemplateButton = new JButton(ASEUtils.getString("BBTN_SAVE_TEMPLATE")); //$NON-NLS-1$
        this.saveTemplateButton.setMnemonic(ASEUtils.getMnemonic("MNEM_SAVE_TEMPLATE")); //$NON-NLS-1$
        
        this.finishMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("SUMMARY_WIZ_SENT_FINISH")); //$NON-NLS-1$

        this.progressBar = new JProgressBar();
        // The bar starts hidden, and nothing in this page makes it visible.
        this.progressBar.setVisible(false);
       
        // The rows run from 0 to 5, and the finish label and the save button share row 4.
        int count = 0;
        add(summaryMultiLineLabel, 1, count++, 0, 1, 1D, 0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // A weighty of 1 gives this row all the spare vertical space, so the summary grows with
        // the dialog.
        add(summaryTextArea.getScrollPane(), 1, count++, 0, 1, 1D, 1D, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);        
        add(templateMultiLineLabel, 1, count++, 0, 1, 1D, 0D, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(progressBar, 1, count++, 0, 1, 1D, 0D, GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS, 0, 0);        
        add(finishMultiLineLabel, 1, count, 1, 1, 1D, 0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // Column 2 with fill NONE keeps the button at its natural size, to the right of the finish
        // text on the same row.
        add(saveTemplateButton, 2, count++, 0, 1, 1D, 0D, GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(progressBar, 1, count++, 0, 1, 1D, 0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    }    
}
