/*
 * Builds the second wizard page for a procedure's SQL properties: a modifies-data check box, a
 * dynamic-result check box next to a spin box, and a deterministic check box with two exclusive
 * radio buttons. The controls are public fields that callers use to read the choices. The fields
 * are declared after the constructor, but Java runs field initializers after super() and before
 * the constructor body. The intro label and the modifies-data box therefore already exist when the
 * body sets a mnemonic and lays them out.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASESpinBox;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ButtonGroup;

public class SQLJProcWizGOPage2 extends ASEBaseWizGOPage
{
    public SQLJProcWizGOPage2()
    {
        super(ASEImages.getEspWizardImage());
        int countY = 0;
        
	modifiesSQLDataCheckBox.setMnemonic(ASEUtils.getMnemonic("MNEM_CHKB_MODIFIES_SQL_DATA"));
        dynamicResultCheckBox = new ASACheckBox(ASEUtils.getString("CHKB_DYNAMIC_RESULT"));
        dynamicResultCheckBox.setMnemonic(ASEUtils.getMnemonic("MNEM_DYNAMIC_RESULT"));
        // The spin box is created with 1 as its constructor argument. Its width is then set in
        // digits rather than pixels.
        dynamicResultSpinBox  = new ASESpinBox(1);
	dynamicResultSpinBox.setPreferredWidthToDigits(6);
        deterministicCheckBox = new ASACheckBox(ASEUtils.getString("LABC_DETERMINISTIC_OPTION"));
        deterministicCheckBox.setMnemonic(ASEUtils.getMnemonic("MNEM_CHKB_DETERMINISTIC"));
        deterministicRadioButton = new ASARadioButton(ASEUtils.getString("RADB_DETERMINISTIC"));
	deterministicRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_RADB_DETERMINISTIC"));
        nonDeterministicRadioButton = new ASARadioButton(ASEUtils.getString("RADB_NON_DETERMINISTIC"));
	nonDeterministicRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_RADB_NON_DETERMINISTIC"));
	// The group allows at most one of the deterministic and non-deterministic buttons to be
	// selected, and neither starts selected.
	ButtonGroup sameGroup = new ButtonGroup();

        sameGroup.add(deterministicRadioButton);
        sameGroup.add(nonDeterministicRadioButton);

        // The rows come out as intro 0, modifies-data 1, dynamic result with its spin box 2,
        // deterministic check box 3, radio pair 4 and glue 5.
        add(introLabel, 1, countY, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(modifiesSQLDataCheckBox, 1, ++countY, 0, 1, 0, 0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(dynamicResultCheckBox, 1, ++countY, 1, 1, 0, 0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // Because countY is reused here, the spin box sits in column 2 beside its check box
        // instead of on a row of its own.
        add(dynamicResultSpinBox, 2, countY, 1, 1, 0, 0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(deterministicCheckBox, 1, ++countY, 1, 1, 0, 0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(deterministicRadioButton, 1, ++countY, 1, 1, 0, 0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_INDENT_LAST, 0, 0);
        // This button keeps its column-2 position on the same row as its partner. It is given
        // INSETS_LAST instead of the indented insets used for the first button.
        add(nonDeterministicRadioButton, 2, countY, 1, 1, 0, 0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LAST, 0, 0);
	
	Component rigid1 = Box.createGlue();
	add(rigid1, 1, ++countY, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER,  
            GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }

    private ASALabel introLabel = new ASALabel(ASEUtils.getString("LABC_SENT_SELECT_SQL_PROP"));
    public ASACheckBox modifiesSQLDataCheckBox = new ASACheckBox(ASEUtils.getString("CHKB_MODIFIES_SQL_DATA"));
    public ASACheckBox dynamicResultCheckBox;
    public ASARadioButton deterministicRadioButton;
    public ASARadioButton nonDeterministicRadioButton;
    public ASACheckBox deterministicCheckBox;
    public ASESpinBox dynamicResultSpinBox;
}
