/*
 * Builds a publication wizard page with two grouped radio choices, all items or a selection, and
 * with check boxes for tables and procedures set under the first choice. The check boxes are
 * outside the radio group, so they stay independent of each other and of the radio state unless
 * outside code links them. Rows are written as fixed numbers 0 to 5 rather than a counter, and a
 * glue filler in row 5 takes the spare height.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class PubWizGODBItemPage extends ASEBaseWizGOPage {
    public ASEMultiLineLabel labelDesc = new ASEMultiLineLabel(ASEUtils
        .getString("PUB_WIZ_DB_ITEM_DESC")); //$NON-NLS-1$
    public ASARadioButton radioAll = new ASARadioButton(ASEUtils
        .getString("PUB_WIZ_ALL_RADIO")); //$NON-NLS-1$
    public ASACheckBox cbTables;
    public ASACheckBox cbProc;
    public ASARadioButton radioSelect;

    public PubWizGODBItemPage() {
        // Uses the database wizard image, not the proxy table image that the proxy table pages
        // use.
        super(ASEImages.getDatabaseWizardImage());
        radioAll.setMnemonic(ASEUtils
            .getMnemonic("PUB_WIZ_ALL_RADIO_MNEM")); //$NON-NLS-1$
        cbTables = new ASACheckBox(ASEUtils.getString("PUB_WIZ_TBL_CBX")); //$NON-NLS-1$         
        cbTables.setMnemonic(ASEUtils
            .getMnemonic("PUB_WIZ_TBL_CBX_MNEM")); //$NON-NLS-1$
        cbProc = new ASACheckBox(ASEUtils
            .getString("PUB_WIZ_PROC_CBX")); //$NON-NLS-1$
        cbProc.setMnemonic(ASEUtils
            .getMnemonic("PUB_WIZ_PROC_CBX_MNEM")); //$NON-NLS-1$
        radioSelect = new ASARadioButton(ASEUtils
            .getString("PUB_WIZ_SELECT_RADIO")); //$NON-NLS-1$
        radioSelect.setMnemonic(ASEUtils
            .getMnemonic("PUB_WIZ_SELECT_RADIO_MNEM")); //$NON-NLS-1$
        ASAButtonGroup.createButtonGroup(new ASARadioButton[] { radioAll,
            radioSelect });
        add(labelDesc, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.BOTH, INSETS, 0, 0);
        add(radioAll, 1, 1, 0, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // INSETS_INDENT on both check boxes, in rows 2 and 3, sets them in under radioAll in row
        // 1, and radioSelect follows in row 4. Inserting a row means renumbering every fixed row
        // value below it.
        add(cbTables, 1, 2, 0, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.HORIZONTAL, INSETS_INDENT, 0, 0);
        add(cbProc, 1, 3, 0, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.HORIZONTAL, INSETS_INDENT, 0, 0);
        add(radioSelect, 1, 4, 0, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // Column 0, row 5, with weights 1.0 both ways and BOTH fill, so the glue absorbs spare
        // space and keeps the controls at the top.
        add(Box.createGlue(), 0, 5, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.BOTH, INSETS, 0, 0);
    }
}
