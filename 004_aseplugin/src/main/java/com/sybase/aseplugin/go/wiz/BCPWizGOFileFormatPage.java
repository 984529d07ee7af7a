/*
 * File-format page of the bulk-copy wizard, offering native or character format. Each radio button
 * is followed by an indented text that explains it. Both buttons share one group, so selecting one
 * clears the other, and character format starts selected.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.ButtonGroup;

/**
 * BCP Wizard page for choosing the file format panel.
 */
public class BCPWizGOFileFormatPage extends ASEBaseWizGOPage {

    public ASARadioButton nativeButton               = new ASARadioButton(ASEUtils.getString("RADB_NATIVE"));
    public ASARadioButton characterButton;

    public BCPWizGOFileFormatPage() {
        super(ASEImages.getBackupWizardImage());

        nativeButton.setMnemonic(ASEUtils.getMnemonic("MNEM_NATIVE"));
        characterButton = new ASARadioButton(ASEUtils.getString("RADB_CHARACTER"));
        characterButton.setMnemonic(ASEUtils.getMnemonic("MNEM_CHARACTER"));
        
        ButtonGroup fileFormatButtonGroup = new ButtonGroup();
        fileFormatButtonGroup.add(nativeButton);
        fileFormatButtonGroup.add(characterButton);
        // Selecting character after grouping makes it the default choice, and the group keeps the
        // native button cleared.
        characterButton.setSelected(true);
        int index = 0;

        // Each add uses index++, so the intro and the four option rows take rows 0 to 4 in the
        // order added.
        add(new ASALabel(ASEUtils.getString("BCP_INOUT_WIZ_FILE_FORMAT_PAGE_SENT_INTRO")), 1, index++, 0, 1, 1.0, 0.0,
                GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);
        
        add(nativeButton, 1, index++, 1, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, INSETS_FIRST, 0, 0);
        // INSETS_INDENT_LAST sets each explanation in under the radio button above it.
        add(new ASEMultiLineLabel(ASEUtils.getString("BCP_INOUT_WIZ_FILE_FORMAT_PAGE_SENT_NATIVE")),
               1, index++, 1, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.BOTH, INSETS_INDENT_LAST, 0, 0);
        add(characterButton, 1, index++, 1, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, INSETS_FIRST, 0, 0);
        // The last text carries the page's only vertical weight and fills both ways, so it takes
        // up extra height without a separate glue component.
        add(new ASEMultiLineLabel(ASEUtils.getString("BCP_INOUT_WIZ_FILE_FORMAT_PAGE_SENT_CHARACTER")),
               1, index++, 1, 1, 1.0, 1.0, GridBagConstraints.EAST, GridBagConstraints.BOTH, INSETS_INDENT_LAST, 0, 0);
    }
}
