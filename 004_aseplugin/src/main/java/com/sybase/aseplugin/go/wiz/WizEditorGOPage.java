package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEEditor;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Image;

/**
 * Allows the user to enter a SQL statement with the help of the SQL editor.
 */
public class WizEditorGOPage extends ASEBaseWizGOPage
{

    /**
     * Label for introduction.
     */
    public ASALabel introLabel = new ASALabel(ASEUtils.getString("LABC_PROVIDE_SQL")); //$NON-NLS-1$


    /**
     * Opens the SQL Editor to the current SQL statement.
     */
    public ASAButton sqlEditorButton;


    /**
     * Load the SQL statement from a file into the editor.
     */
    public ASAButton loadButton;


    /**
     * Text editor allows the user to build a SQL query or edit one imported
     * from a file.
     */
    public ASEEditor sqlEditor;


    /**
     * Construct the SQL editor page.
     * 
     * @param image The image to display on the panel
     */
    public WizEditorGOPage(Image image)
    {
        // The caller supplies the image, so the same page can serve more than one wizard.
        super(image);

        this.sqlEditorButton = new ASAButton(ASEUtils.getString("BTTN_SQL_EDITOR")); //$NON-NLS-1$
        this.sqlEditorButton.setMnemonic(ASEUtils.getMnemonic("MNEM_SQL_EDITOR")); //$NON-NLS-1$
        
        this.loadButton = new ASAButton(ASEUtils.getString("BTTN_LOAD")); //$NON-NLS-1$
        this.loadButton.setMnemonic(ASEUtils.getMnemonic("MNEM_LOAD")); //$NON-NLS-1$
        
        this.sqlEditor = new ASEEditor(true);
        this.sqlEditor.setLineWrap(true);
        // The size goes on the scroll pane because that is what is added below. 450 by 200 is the
        // starting size.
        this.sqlEditor.getScrollPane().setPreferredSize(new Dimension(450,200));
        
        // Row 0 holds the intro label (column 1) and the two buttons (columns 2 and 3). Row 1
        // holds the editor, whose width of 0 spans all three columns.
        int count = 0;
        add(introLabel, 1, count, 1, 1, 1D, 0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // The buttons have x weight 0 and fill NONE, so they keep their natural width and the
        // label takes any extra width.
        add(sqlEditorButton, 2, count, 1, 1, 0D, 0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(loadButton, 3, count++, 1, 1, 0D, 0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // This is the only component with a y weight, so the editor takes all spare height.
        add(sqlEditor.getScrollPane(), 1, count++, 0, 1, 1D, 1D, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
    }
}
