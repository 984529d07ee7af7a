/*
 * Builds the cache wizard page that shows the available space and takes a cache size and its unit,
 * with a button for the overhead step. Rows come from a running counter: the last cell of each row
 * uses row++ to move on, while earlier cells in that row read the plain value. The size unit combo
 * box is created empty and the button gets no listener here, so the units and the click handling
 * come from code holding these public fields.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextField;
import com.sybase.aseplugin.go.ASETextLabel;
import com.sybase.util.ds.ui.NumericsOnlyDocument;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * Cache wizard page asking for the size of the cache.
 */
public class CacheWizGOPage2 extends ASEBaseWizGOPage
{
    private ASEMultiLineLabel introSizeLabel =
        new ASEMultiLineLabel(ASEUtils.getString("CACHE_WIZ_PAGE2_SENT_INTRO_SIZE"));
    private ASALabel sizeQuestionLabel = new ASALabel(ASEUtils.getString("CACHE_WIZ_PAGE2_QUES_SIZE")); //$NON-NLS-1$
    
    private ASALabel availableSizeLabel = new ASALabel(ASEUtils.getString("CACHE_PROP_LABC_AVAILABLE_SPACE")); //$NON-NLS-1$
    /**
     * Public so other code can set the amount shown. The unit label beside it gets its text once,
     * at construction.
     */
    public ASETextLabel availableSizeTextLabel = new ASETextLabel();
    public ASALabel availableSizeUnitLabel = new ASALabel(ASEUtils.getString("MSG_MB")); //$NON-NLS-1$
    
    private ASALabel sizeLabel = new ASALabel(ASEUtils.getString("LABC_SIZE")); //$NON-NLS-1$
    public ASETextField sizeTextField;
    public ASAComboBox sizeUnitComboBox;

    private ASEMultiLineLabel overheadLabel;
    public ASAButton overheadButton;

    public CacheWizGOPage2()
    {
        super(ASEImages.getCacheWizardImage());

        sizeLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_SIZE"));
        sizeTextField = new ASETextField();
        // This document is built with the single argument false, where the backup name page used a
        // three-argument form.
        sizeTextField.setDocument(new NumericsOnlyDocument(false));
        sizeLabel.setLabelFor(sizeTextField);

        sizeUnitComboBox  = new ASAComboBox();

        overheadLabel = new ASEMultiLineLabel(ASEUtils.getString("CACHE_WIZ_PAGE2_LABC_INTRO_CALCULATE_OVERHEAD"));

        overheadButton = new ASAButton(ASEUtils.getString("CACHE_WIZ_PAGE2_BTTN_CALCULATE_OVERHEAD"));
        overheadButton.setMnemonic(ASEUtils.getMnemonic("CACHE_WIZ_PAGE2_MNEM_CALCULATE_OVERHEAD"));

        
        int row = 0;
        // Traced rows: intro 0, question 1, available space 2, size 3, overhead label 4, button 5.
        // After the button's row++ the counter holds 6.
        this.add(introSizeLabel,        1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,    GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // With HORIZONTAL fill the component spans its whole cell, so EAST anchoring has no
        // visible horizontal effect here.
        this.add(sizeQuestionLabel,     1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.EAST,    GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        this.add(availableSizeLabel,    1, row,   1, 1, 1.0, 0.0, GridBagConstraints.WEST,    GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        this.add(availableSizeTextLabel,2, row,   1, 1, 1.0, 0.0, GridBagConstraints.WEST,    GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // A width of 0 (GridBagConstraints.REMAINDER) ends row 2 after the unit label in column 3.
        this.add(availableSizeUnitLabel,3, row++, 0, 1, 1.0, 0.0, GridBagConstraints.EAST,    GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        this.add(sizeLabel,             1, row,   1, 1, 1.0, 0.0, GridBagConstraints.WEST,    GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        this.add(sizeTextField,         2, row,   1, 1, 1.0, 0.0, GridBagConstraints.WEST,    GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        this.add(sizeUnitComboBox,      3, row++, 0, 1, 1.0, 0.0, GridBagConstraints.EAST,    GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        this.add(overheadLabel,         1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,    GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // With width 1 in column 2, the button sits under the size field instead of spanning the
        // full row.
        this.add(overheadButton,        2, row++, 1, 1, 1.0, 0.0, GridBagConstraints.EAST,    GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        Component glue = Box.createGlue();
        // The pre-increment puts the glue in row 7 and leaves row 6 empty. GridBagLayout gives an
        // empty row no height, so this works like row 6. Column 0 with a width of REMAINDER spans
        // the page, and both weights at 1.0 with BOTH fill take all the spare space.
        this.add(glue,                  0, ++row, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER,  GridBagConstraints.BOTH,       INSETS_NONE, 0, 0);
    }
}
