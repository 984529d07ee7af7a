package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.asa.ASATextArea;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.UIManager;

/**
 * 
 * This is the page displayed in the About ASE Plug-in Dialog... This is
 * extended off of an ASABaseGridBagPanel
 * 
 */
public class AboutASEPluginDlgGOPage extends ASABaseGridBagPanel
{
    public ASALabel iconLabel           = new ASALabel( new ImageIcon( ASEImages.getASEPluginLargeImage() ) );
    public ASALabel nameLabel           = new ASALabel( MessageText.getString( "MSG_ASEP" ) );
    public ASALabel versionLabel        = new ASALabel( MessageText.getString( "LABC_VERSION" ) );
    /**
     * Empty until set from outside. The same applies to buildOptionTextLabel and
     * buildDateTextLabel.
     */
    public ASETextLabel versionTextLabel      = new ASETextLabel(  );
    public ASALabel buildOptionLabel    = new ASALabel( MessageText.getString( "LABC_BUILD_OPTION" ) );
    public ASETextLabel buildOptionTextLabel  = new ASETextLabel(  );
    public ASALabel buildDateLabel      = new ASALabel( MessageText.getString( "LABC_BUILD_DATE" ) );
    public ASETextLabel buildDateTextLabel    = new ASETextLabel(  );
    public ASALabel copyrightLabel      = new ASALabel( MessageText.getString( "ABOUT_ASEP_DLG_LABC_COPYRIGHT" ) );
    public ASETextLabel copyrightTextLabel    = new ASETextLabel( MessageText.getString( "ABOUT_ASEP_DLG_SENC_COPYRIGHT" ) );
    public ASATextArea copyrightTextArea      = new ASATextArea(  );

    /**
     * Constructs an AboutASEPluginDlgGOPage
     *
     */
    public AboutASEPluginDlgGOPage()
    {
        // Read-only copyright text in a scroll pane
        copyrightTextArea.setText( MessageText.getString( "ABOUT_ASEP_DLG_SENT_COPYRIGHT" ) );
        copyrightTextArea.setFont( UIManager.getFont( "Label.font" ) );
        copyrightTextArea.getScrollPane().setPreferredSize( new Dimension( 300, 100 ) );
        copyrightTextArea.setEditable( false );
        // Moving the caret to position 0 after setText keeps the scroll pane showing the start of
        // the text rather than wherever the caret was left.
        copyrightTextArea.setCaretPosition( 0 );

        int iYpos = 0;

        // Row - Plug-in Name Header Information
        this.add( iconLabel, 0, iYpos, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0 );
        // The name starts at column 1 and spans the rest of the row, so it sits beside the icon in
        // column 0.
        this.add( nameLabel, 1, iYpos++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0 );

        // Row - Separator
        ASASeparator horizontalSeparator = new ASASeparator(  );
        this.add( horizontalSeparator, 0, iYpos++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0 );

        // Row - Version
        this.add( versionLabel, 0, iYpos, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0 );
        this.add( versionTextLabel, 1, iYpos++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0 );

        // Row - Build option
        this.add( buildOptionLabel, 0, iYpos, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0 );
        this.add( buildOptionTextLabel, 1, iYpos++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0 );

        // Row - Build date
        this.add( buildDateLabel, 0, iYpos, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0 );
        this.add( buildDateTextLabel, 1, iYpos++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0 );

        // Row - Copyright label and text label
        this.add( copyrightLabel, 0, iYpos, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0 );
        this.add( copyrightTextLabel, 1, iYpos++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0 );
        this.add( copyrightTextArea.getScrollPane(), 1, iYpos++, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0 );

        // Add some padding to the bottom of the page
        java.awt.Component glue = Box.createGlue(  );
        // The trailing `iYpos++` has no later use; the glue stays the last row.
        this.add( glue, 0, iYpos++, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                ASAGOConstants.INSETS_NONE, 0, 0 );
    }
}
