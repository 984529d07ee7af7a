/*
 * Article-wizard page for adjusting column selections. It shows an instruction text above a scroll
 * pane, with clear and select-all buttons below. The scroll pane is created empty, and its content
 * and the button actions come from code that holds the public fields.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

/**
 * Article Wizard page for adjusting column selections.
 */
public class ArticleWizGOFieldPage extends ASEBaseWizGOPage {

    public ASEMultiLineLabel     textInst = new ASEMultiLineLabel(
            ASEUtils.getString("ART_WIZ_FIELD_DESC"));

    /** Scroll pane for the field list */
    public ASAScrollPane          scrollField = new ASAScrollPane();

    public ASAButton cbClear = new ASAButton(ASEUtils.getString("ART_WIZ_CLEAR_BTN"));
    public ASAButton cbSelectAll;

    /** Builds the field selection page */
    public ArticleWizGOFieldPage() {
        super(ASEImages.getDatabaseWizardImage());

        cbClear.setMnemonic(ASEUtils.getMnemonic("ART_WIZ_CLEAR_BTN_MNEM"));
        cbSelectAll = new ASAButton(ASEUtils.getString("ART_WIZ_SELECT_BTN"));
        cbSelectAll.setMnemonic(ASEUtils.getMnemonic("ART_WIZ_SELECT_BTN_MNEM"));

        add(textInst, 1, 0, 0, 1, 1.0, 0.0,
            GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS, 0, 0);
        // The scroll pane spans rows 1 to 3 and is the only component with vertical weight, so it
        // takes all the extra height.
        add(scrollField, 1, 1, 0, 3, 1.0, 1.0,
            GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS, 0, 0);
        // Both buttons sit on row 4, just after the scroll pane's three rows, in columns 1 and 2.
        // They have no fill, so they keep their natural size.
        add(cbClear, 1, 4, 1, 1, 0.0, 0.0,
            GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(cbSelectAll, 2, 4, 1, 1, 0.0, 0.0,
            GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS, 0, 0);
    }

}
