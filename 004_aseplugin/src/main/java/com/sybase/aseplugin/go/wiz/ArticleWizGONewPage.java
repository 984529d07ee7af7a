/*
 * First article-wizard page. It stacks a welcome text, a description, a table-or-procedure choice,
 * and a scroll pane that starts empty. The page only builds the controls, and reactions to the
 * radio buttons belong to code that holds the public fields.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

/**
 * Article Wizard page for choosing object and selection of new object.
 */
public class ArticleWizGONewPage extends ASEBaseWizGOPage {
    public ASEMultiLineLabel     textWelcome = new ASEMultiLineLabel(
            ASEUtils.getString("ART_WIZ_WELCOME"));

    public ASEMultiLineLabel     textDesc    = new ASEMultiLineLabel(
            ASEUtils.getString("ART_WIZ_NEW_DESC"));

    public ASARadioButton        radioTable  = new ASARadioButton(ASEUtils.getString("ART_WIZ_TABLE"));
    public ASARadioButton        radioProc;
    public ASAScrollPane          scrollObjects;

    /** Creates new form New Article GUI */
    public ArticleWizGONewPage() {
        super(ASEImages.getDatabaseWizardImage());

        radioTable.setMnemonic(ASEUtils.getMnemonic("ART_WIZ_TABLE_MNEM"));

        radioProc = new ASARadioButton(ASEUtils.getString("ART_WIZ_PROC"));
        radioProc.setMnemonic(ASEUtils.getMnemonic("ART_WIZ_PROC_MNEM"));

        scrollObjects = new ASAScrollPane();

        // Puts the two radio buttons in one exclusive group, and no reference to that group is
        // kept here.
        ASAButtonGroup.createButtonGroup( new ASARadioButton[] { radioTable, radioProc });

        add(textWelcome, 1, 0, 0, 1, 1.0, 0.0,
            GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS, 0, 0);

        add(textDesc, 1, 1, 0, 1, 1.0, 0.0,
            GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS, 0, 0);

        // INSETS_FIRST on this button and INSETS_LAST on the next bracket the radio buttons as a
        // pair.
        add(radioTable, 1, 2, 0, 1, 1.0, 0.0,
            GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, INSETS_FIRST, 0, 0);

        add(radioProc, 2, 3, 0, 1, 1.0, 0.0,
            GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, INSETS_LAST, 0, 0);

        // The scroll pane has both weights and fills both ways, so it takes all the spare room
        // below the radio buttons.
        add(scrollObjects, 1, 4, 0, 0, 1.0, 1.0,
            GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS, 0, 0);

    }
}
