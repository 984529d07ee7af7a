/*
 * Builds a wizard page around a one-column list with add and remove buttons beside it, and a
 * multi-line label below it that starts empty. The list's scroll pane sits in column 1 and spans
 * three rows from row 1. The buttons stack in column 2 on rows 1 and 2, so they line up along the
 * list's top edge. The list, buttons and labels are public fields that code holding the page can
 * reach.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiLineLabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

/**
 * GUI Object Class for the Type page of the ASE Utility Wizard.
 *
 */
public class UtilityWizGOTypePage extends ASEBaseWizGOPage
{
    /**
     * Constructor.
     *
     */
    public UtilityWizGOTypePage()
    {
        super(ASEImages.getUtilityWizardImage());


        addTypeButton = new ASAButton(ASEUtils.getString("BTTN_ADD_WITH_DIALOG"));

        addTypeButton.setMnemonic(ASEUtils.getMnemonic("MNEM_ADD"));

        removeTypeButton = new ASAButton(ASEUtils.getString("BTTN_REMOVE"));

        removeTypeButton.setMnemonic(ASEUtils.getMnemonic("MNEM_REMOVE"));

        typeMultiList = new ASAMultiList();

        // set column headings for list
        String s1 = ASEUtils.getString("DISP_TYPE_TEXT");

        // The list gets exactly one column, headed by the single localized string.
        typeMultiList.setColumnHeadings(new String[] { s1 });

        // typeLabel is created by its field initializer, which runs after super() and before this
        // body, so it is non-null here; this class never gives it text.
        typeLabel.setLabelFor(typeMultiList);

        // Set the scrollpane size...
        typeMultiList.getScrollPane().setPreferredSize(new Dimension(300, 100));

        // This label is placed at the fixed row 6 with height 6, not at y, so it stays below the
        // list's rows 1 to 3.
        usebyUtilsLabel = new ASAMultiLineLabel("");

        int y = 0;

        // Type label
        add(typeLabel, 1, y++, 2, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS_LAST, 0, 0);

        // List Widget
        add(typeMultiList.getScrollPane(), 1, y, 1, 3, 1, 1, GridBagConstraints.WEST,
            GridBagConstraints.BOTH, INSETS, 0, 0);

        // Button for adding a type
        add(addTypeButton, 2, y++, 1, 1, 0, 0, GridBagConstraints.NORTHEAST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // Button for Removing a type
        add(removeTypeButton, 2, y++, 1, 1, 0, 0, GridBagConstraints.NORTHEAST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // Use By Utilities text
        add(usebyUtilsLabel, 1, 6, 1, 6, 1, 0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    }

    public ASAMultiList typeMultiList;
    public ASAButton addTypeButton;
    public ASAButton removeTypeButton;
    public ASAMultiLineLabel usebyUtilsLabel;
    public ASALabel typeLabel = new ASALabel();
}
