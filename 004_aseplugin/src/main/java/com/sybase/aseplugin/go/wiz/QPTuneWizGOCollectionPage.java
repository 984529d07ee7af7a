/*
 * Builds the wizard page for choosing what to collect: the optimization goal only or full abstract
 * plans, via two mutually exclusive radio buttons. It also offers an optional delay in minutes and
 * an evaluation field picked from a combo box. The constructor only creates the public widgets and
 * places them on a grid. Selection, values and listeners are left to the caller.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASASpinBox;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class QPTuneWizGOCollectionPage extends ASEBaseWizGOPage
{
    public ASARadioButton optgoalRadioButton;
    public ASARadioButton fullRadioButton;
    public ASACheckBox delayCheckBox;
    public ASASpinBox delaySpinBox;
    public ASALabel minutesLabel;
    public ASALabel evalFieldLabel;
    public ASAComboBox evalFieldComboBox;

    public QPTuneWizGOCollectionPage()
    {
	optgoalRadioButton = new ASARadioButton(ASEUtils.getString("QPTUNE_WIZ_RADB_COLLECT_OPTGOAL"));
	optgoalRadioButton.setMnemonic(ASEUtils.getMnemonic("QPTUNE_WIZ_MNEM_COLLECT_OPTGOAL"));
	fullRadioButton = new ASARadioButton(ASEUtils.getString("QPTUNE_WIZ_RADB_COLLECT_ABSTRACT_PLAN"));
	fullRadioButton.setMnemonic(ASEUtils.getMnemonic("QPTUNE_WIZ_MNEM_COLLECT_ABSTRACT_PLAN"));
	// Grouping the two radio buttons makes selecting one deselect the other.
	ASAButtonGroup.createButtonGroup(new ASARadioButton[] {
	    optgoalRadioButton, fullRadioButton
	});
	
	delayCheckBox = new ASACheckBox(ASEUtils.getString("QPTUNE_WIZ_CHKB_DELAY_COLLECTION"));
	delayCheckBox.setMnemonic(ASEUtils.getMnemonic("QPTUNE_WIZ_MNEM_DELAY_COLLECTION"));
	delaySpinBox = new ASASpinBox(0);
	minutesLabel = new ASALabel(ASEUtils.getString("MSG_MINUTES"));
	
	evalFieldLabel = new ASALabel(ASEUtils.getString("QPTUNE_WIZ_LABC_EVAL_FIELD"));
	evalFieldLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("QPTUNE_WIZ_MNEM_EVAL_FIELD"));
	evalFieldComboBox = new ASAComboBox();

	// Links the label's mnemonic to the combo box, so the key moves focus to the combo box rather
	// than to the label.
	evalFieldLabel.setLabelFor(evalFieldComboBox);

	int currentRow = 0;
	
	ASEMnemGridBagPanel panel;
	
	// Both radio rows use width 0 (GridBagConstraints.REMAINDER) to span to the end of their row.
	// INSETS_FIRST and INSETS_LAST give the first and last button of the group their own outer
	// spacing.
	add(optgoalRadioButton, 1, currentRow, 0, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_FIRST, 0, 0);
	add(fullRadioButton, 1, ++currentRow, 0, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LAST, 0, 0);

	// The check box, spin box and minutes label share a nested panel so they sit side by side in
	// one cell of column 1, independent of the outer grid's columns. The panel's INSETS_NONE keeps
	// the leftmost widget flush with the edge.
	panel = new ASEMnemGridBagPanel(INSETS_NONE);
	panel.add(delayCheckBox, 0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_NONE, 0, 0);
	panel.add(delaySpinBox, 1, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
	panel.add(minutesLabel, 2, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
	add(panel, 1, ++currentRow, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);


	// In this nested panel only the combo box has weightx 1.0 and horizontal fill, and the panel
	// itself is also stretched, so extra width goes to the combo box. Rows in the outer grid:
	// radios 0 and 1, delay 2, evaluation field 3, glue 4.
	panel = new ASEMnemGridBagPanel(INSETS_NONE);
	panel.add(evalFieldLabel, 0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_NONE, 0, 0);
	panel.add(evalFieldComboBox, 1, 0, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
	add(panel, 1, ++currentRow, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

	// Glue with weighty 1.0 takes the leftover height so the controls stay grouped at the top.
	add(Box.createGlue(), 1, ++currentRow, 0, 1, 0.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
    }
}
