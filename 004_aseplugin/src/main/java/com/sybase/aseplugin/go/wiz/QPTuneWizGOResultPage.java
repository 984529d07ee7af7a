/*
 * Builds a results page for the same wizard. A read-only text pane fills the top and takes all
 * spare space, with a hidden progress bar below it. Next come a result-file row with an open
 * button, then a row holding a message, a default-goals check box and fixButton. A nested verify
 * bar carries an error icon, a sentence, and preview and verify buttons, and a closing label ends
 * the page. The page grid uses columns 1 to 4, with single buttons kept in column 4 and anchored
 * east so they line up down the right edge. All controls are public fields for other code to wire.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAProgressBar;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextLabel;
import com.sybase.aseplugin.go.ASETextPane;

import java.awt.GridBagConstraints;

import javax.swing.UIManager;

/**
 * Result page for the QP tune wizard
 */
public class QPTuneWizGOResultPage extends ASEBaseWizGOPage {

    public ASETextPane resultTextEditor;
    public ASAProgressBar progressBar;
    public ASALabel resultsLabel;
    public ASETextLabel resultsTextLabel;
    public ASAButton openButton;
    public ASEMultiLineLabel messageMultiLineLabel;
    public ASACheckBox defaultOptGoalCheckBox;
    public ASAButton fixButton;
    public ASALabel iconLabel;
    public ASALabel verifyLabel;
    public ASAButton previewButton;
    public ASAButton verifyButton;
    public ASALabel finishLabel;

    public QPTuneWizGOResultPage() {

        resultTextEditor = new ASETextPane();
        // Results are shown read-only, so the user cannot change them in the pane.
        resultTextEditor.setEditable(false);
        
        progressBar = new ASAProgressBar( );
        // The bar starts at 0, paints its progress string, and stays hidden until other code shows
        // it.
        progressBar.setValue(0);
        progressBar.setStringPainted(true);
        progressBar.setVisible(false);
        
        resultsLabel =  new ASALabel( ASEUtils.getString( "QPTUNE_WIZ_LABC_RESULT_FILE" ) );
        resultsLabel.setDisplayedMnemonic( ASEUtils.getMnemonic( "QPTUNE_WIZ_MNEM_RESULT_FILE" ) );
        resultsTextLabel = new ASETextLabel();
        // Linking the label to the result text gives the label's mnemonic a target.
        resultsLabel.setLabelFor( resultsTextLabel );
        openButton =  new ASAButton( ASEUtils.getString( "CONTEXT_MENU_OPEN_TEXT"));
        openButton.setMnemonic(ASEUtils.getMnemonic("ACTN_MNEM_OPEN"));
        
        messageMultiLineLabel = new ASEMultiLineLabel( ASEUtils.getString( "QPTUNE_WIZ_SENT_FIX"));
        
        defaultOptGoalCheckBox = new ASACheckBox( ASEUtils.getString( "QPTUNE_WIZ_CHKB_DEFAULT_OPTGOALS" ));
        defaultOptGoalCheckBox.setMnemonic( ASEUtils.getMnemonic( "QPTUNE_WIZ_MNEM_DEFAULT_OPTGOALS" ));
        
        fixButton =   new ASAButton( ASEUtils.getString( "QPTUNE_WIZ_BTTN_FIX" ) );
        fixButton.setMnemonic(ASEUtils.getMnemonic("QPTUNE_WIZ_MNEM_FIX")); 
        
        verifyButton =  new ASAButton( ASEUtils.getString( "QPTUNE_WIZ_BTTN_VERIFY" ) );
        verifyButton.setMnemonic(ASEUtils.getMnemonic("QPTUNE_WIZ_MNEM_VERIFY"));
        
        makeComponentsSameWidth( new ASAButton[] { openButton, fixButton, verifyButton } );
        
        // UIManager.getIcon returns the look-and-feel's error icon, or null if that key is absent.
        iconLabel =  new ASALabel( UIManager.getIcon( "OptionPane.errorIcon" ) );

        verifyLabel = new ASALabel( ASEUtils.getString( "QPTUNE_WIZ_SENT_VERIFY" ));
        
        previewButton =  new ASAButton( ASEUtils.getString( "BTTN_PREVIEW" ) );
        previewButton.setMnemonic(ASEUtils.getMnemonic("MNEM_PREVIEW"));
        
        finishLabel = new ASALabel( ASEUtils.getString( "QPTUNE_WIZ_SENT_FINISH" ));
        
        // Rows run 0 text pane, 1 progress bar, 2 result file, 3 message with check box and
        // fixButton, 4 verify bar, 5 finish label.
        int row = 0;
        
        // The text pane's scroll pane is placed rather than the pane itself, so long results
        // scroll. A width of 4 covers columns 1 to 4. Weight 1.0 both ways makes this the only row
        // with vertical weight, so it takes all spare height.
        add( resultTextEditor.getScrollPane(), 1, row++, 4, 1, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.BOTH, INSETS, 0, 0 );
        add(progressBar, 1, row++, 4, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // Result file row: the label keeps its natural size in column 1, the file text stretches
        // over columns 2 and 3, and openButton sits alone in column 4.
        add( resultsLabel, 1, row, 1 , 1, 0.00, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add( resultsTextLabel, 2, row, 2 , 1, 1.00, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add( openButton, 4, row++, 1 , 1, 0.00, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS, 0, 0);
        
        // The message spans columns 1 and 2 and takes the row's spare width, which pushes the
        // check box in column 3 and fixButton in column 4 to the right.
        add( messageMultiLineLabel, 1, row, 2 , 1, 1.00, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add( defaultOptGoalCheckBox, 3, row, 1 , 1, 0.00, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add( fixButton, 4, row++, 1 , 1, 0.00, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS, 0, 0);
        
        // The verify controls get their own grid so their widths do not have to match the page's
        // columns. The sentence takes the horizontal weight, which pushes the two buttons to the
        // right end, and verifyButton's width of 0 makes it the row's last cell.
        ASEMnemGridBagPanel verifyBar = new ASEMnemGridBagPanel( INSETS_NONE);
        verifyBar.add( iconLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0 );
        verifyBar.add( verifyLabel, 1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0 );
        verifyBar.add( previewButton, 2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS, 0, 0 );
        verifyBar.add( verifyButton, 3, 0, 0, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS, 0, 0 );
        // The bar spans the rest of the page row with no insets, because its own children already
        // carry insets.
        add( verifyBar, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0 );
        
        // The finish label spans columns 1 to 4 but does not fill, so it keeps its text width at
        // the left.
        add( finishLabel, 1, row++, 4, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0 );
        
    }
}
