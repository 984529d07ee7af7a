/*
 * Builds the proxy-table wizard page that asks how the case of names should be handled: keep the
 * same case, convert to lower case, or convert to upper case. The three radio buttons are tied
 * into one group by ASAButtonGroup.createButtonGroup and stacked under an intro label and the
 * question. The buttons are public fields so the wizard can read the choice; no button is selected
 * and no listeners are attached in the shown constructor.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class ProxyTableWizGONameCasePage extends ASEBaseWizGOPage {

    public ASARadioButton sameRadioButton;

    public ASARadioButton lowerRadioButton;

    public ASARadioButton upperRadioButton;

    /**
     * Creates a new instance of ProxyTableWizGONameCasePage
     */
    public ProxyTableWizGONameCasePage() {

        super(ASEImages.getProxyTableWizardImage());
        int row = 0;
        // The two labels are locals: their text is fixed once built, so nothing else needs to
        // reach them.
        ASEMultiLineLabel introLabel = new ASEMultiLineLabel(ASEUtils
                .getString("PROXY_TABLE_WIZ_NAME_CASE_PAGE_SENT_INTRO"));
        ASEMultiLineLabel caseQuestionLabel = new ASEMultiLineLabel(ASEUtils
                .getString("PROXY_TABLE_WIZ_NAME_CASE_PAGE_QUES_CASE"));

        sameRadioButton = new ASARadioButton(ASEUtils.getString("RADB_SAME_CASE"));
        sameRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_SAME_CASE"));
        lowerRadioButton = new ASARadioButton(ASEUtils.getString("RADB_LOWER_CASE"));
        lowerRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_LOWER_CASE"));
        upperRadioButton = new ASARadioButton(ASEUtils.getString("RADB_UPPER_CASE"));
        upperRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_UPPER_CASE"));

        // The buttons must all exist before this call, which takes them as a single array.
        ASAButtonGroup.createButtonGroup(new ASARadioButton[]{
                sameRadioButton, lowerRadioButton, upperRadioButton});

        // Rows are intro 0, question 1, then same 2, lower 3 and upper 4, with glue in row 6 (row
        // is 5 after the last post-increment and the glue pre-increments it).
        add(introLabel, 1, row++, GridBagConstraints.REMAINDER, 1, 1.0d, 0d,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(caseQuestionLabel, 1, row++, GridBagConstraints.REMAINDER, 1, 0d, 0d,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // The first, middle and last inset constants are used by position in the stack, so adding
        // or reordering a button means choosing its insets to match its new place.
        add(sameRadioButton, 1, row++, GridBagConstraints.REMAINDER, 1, 0d, 0d,
                GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_FIRST, 0, 0);
        add(lowerRadioButton, 1, row++, GridBagConstraints.REMAINDER, 1, 0d, 0d,
                GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_MIDDLE, 0, 0);
        add(upperRadioButton, 1, row++, GridBagConstraints.REMAINDER, 1, 0d, 0d,
                GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LAST, 0, 0);
        add(Box.createGlue(), 0, ++row, GridBagConstraints.REMAINDER, 1, 1.0d, 1d,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }

}
