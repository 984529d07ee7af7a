/*
 * Builds a wizard page where the user picks one of three naming choices (same, prefix, suffix,
 * going by their string keys) with grouped radio buttons, and types a prefix or suffix into the
 * text field under each choice. Both text fields start disabled and nothing in this class enables
 * them or selects a button, so any such toggling has to come from outside the class through the
 * public fields. Components stack one per row in column 1, and a glue filler after them takes the
 * spare space.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextField;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

public class ProxyTableWizGONamePrefixSuffixPage extends ASEBaseWizGOPage {

    /**
     * Public, so code outside the page reads and changes these controls directly; the page
     * attaches no listeners of its own.
     */
    public ASARadioButton sameRadioButton = new ASARadioButton(ASEUtils.getString("RADB_SAME")); //$NON-NLS-1$
    public ASARadioButton prefixRadioButton = new ASARadioButton(ASEUtils.getString("RADB_PREFIX")); //$NON-NLS-1$
    public ASETextField prefixTextField = new ASETextField();
    public ASARadioButton suffixRadioButton = new ASARadioButton(ASEUtils.getString("RADB_SUFFIX")); //$NON-NLS-1$
    public ASETextField suffixTextField = new ASETextField();

    public ProxyTableWizGONamePrefixSuffixPage() {
        super(ASEImages.getProxyTableWizardImage());

        ASEMultiLineLabel sentIntroLabel = new ASEMultiLineLabel(ASEUtils.getString("PROXY_TABLE_WIZ_PREFIX_SUFFIX_PAGE_SENT_INTRO")); //$NON-NLS-1$
        ASEMultiLineLabel nameQuestionLabel =  new ASEMultiLineLabel(ASEUtils.getString("PROXY_TABLE_WIZ_PREFIX_SUFFIX_PAGE_QUES_NAME")); //$NON-NLS-1$

        sameRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_SAME")); //$NON-NLS-1$
        prefixRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_PREFIX")); //$NON-NLS-1$

        // Starts disabled while no radio button is selected, because the constructor selects none;
        // typing is only possible once some other code enables the field.
        prefixTextField.setEnabled(false);

        suffixRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_SUFFIX")); //$NON-NLS-1$
        suffixTextField.setEnabled(false);


        // Puts the three buttons in one group, which for radio buttons makes the choice exclusive:
        // picking prefix clears same or suffix.
        ASAButtonGroup.createButtonGroup(new ASARadioButton[] { sameRadioButton, prefixRadioButton, suffixRadioButton });

        // row is bumped with row++ after each use, so the seven components land in rows 0 to 6 in
        // the order of the add calls, and reordering those calls reorders the page.
        int row = 0;

        add(sentIntroLabel, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASEBaseWizGOPage.INSETS, 0, 0);

        add(nameQuestionLabel, 1, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASEBaseWizGOPage.INSETS, 0, 0);

        add(sameRadioButton, 1, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASEBaseWizGOPage.INSETS_FIRST, 0, 0);

        add(prefixRadioButton, 1, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASEBaseWizGOPage.INSETS_MIDDLE, 0, 0);

        add(prefixTextField, 1, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASEBaseWizGOPage.INSETS_INDENT_MIDDLE, 0, 0);

        add(suffixRadioButton, 1, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASEBaseWizGOPage.INSETS_MIDDLE, 0, 0);

        add(suffixTextField, 1, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASEBaseWizGOPage.INSETS_INDENT_LAST, 0, 0);

        Component filler = Box.createGlue();
        // ++row increments first: row is 7 after the last add, so the filler goes to row 8 in
        // column 0 and row 7 stays empty. Its 1.0 weights and BOTH fill absorb spare space, which
        // keeps the controls at the top.
        add(filler, 0, ++row, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                ASEBaseWizGOPage.INSETS_NONE, 0, 0);
    }
}
