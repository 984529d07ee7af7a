/*
 * Builds the wizard page that sets up a comparison. It holds percentage and value threshold spin
 * boxes, a baseline note, a sort option and a result file name restricted to XML files. It also
 * has a row with an error icon, an execute message and a preview button, then a closing sentence.
 * The constructor only creates the public widgets and stacks them on a grid one row after another.
 * Reading values, validating and handling the preview button are left to the caller.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASpinBox;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEFileFilter;
import com.sybase.aseplugin.go.ASEFileNameEditor;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.UIManager;

public class QPTuneWizGOComparisonPage extends ASEBaseWizGOPage
{
    public ASALabel thresholdLabel;

    public ASALabel percentLabel;
    public ASASpinBox percentSpinBox;

    public ASALabel valueLabel;
    public ASASpinBox valueSpinBox;

    public ASEMultiLineLabel baselineMultiLineLabel;

    public ASACheckBox sortCheckBox;

    public ASALabel resultFileLabel;
    public ASEFileNameEditor resultFileEditor;
    
    public ASALabel iconLabel;
    public ASALabel executeLabel;
    public ASAButton previewButton;

    public ASALabel finishLabel;
    
    public QPTuneWizGOComparisonPage()
    {
    	// The threshold label has no mnemonic and no label-for link; it only heads the two spin
    	// boxes below it.
    	thresholdLabel = new ASALabel(ASEUtils.getString("QPTUNE_WIZ_LABC_COMPARISON_THRESHOLD"));

	percentLabel = new ASALabel(ASEUtils.getString("LABC_PERCENTAGE"));
	percentLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_PERCENTAGE"));
	// Both spin boxes are built with argument 5 and given a preferred width of two digits.
	percentSpinBox = new ASASpinBox(5);
	percentSpinBox.setPreferredWidthToDigits(2);

	// Linking the label to the spin box makes its mnemonic move focus to the spin box.
	percentLabel.setLabelFor(percentSpinBox);

	valueLabel = new ASALabel(ASEUtils.getString("LABC_VALUE"));
	valueLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_VALUE"));
	valueSpinBox = new ASASpinBox(5);
	valueSpinBox.setPreferredWidthToDigits(2);

	valueLabel.setLabelFor(valueSpinBox);

	baselineMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("QPTUNE_WIZ_SENT_BASE_LINE"));
	
	sortCheckBox = new ASACheckBox(ASEUtils.getString("QPTUNE_WIZ_CHKB_SORT_BY_SIZE"));
	sortCheckBox.setMnemonic(ASEUtils.getMnemonic("QPTUNE_WIZ_MNEM_SORT_BY_SIZE"));

	// Built in must-not-exist mode with the XML filter, unlike the must-exist editors on the
	// application page.
	resultFileEditor = new ASEFileNameEditor(4, ASEFileNameEditor.FILE_MUST_NOT_EXIST, ASEFileFilter.XML_FILES);

	resultFileLabel = new ASALabel(ASEUtils.getString("QPTUNE_WIZ_LABC_SAVE_RESULT_TO"));
	resultFileLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("QPTUNE_WIZ_MNEM_SAVE_RESULT_TO"));
	
	// The mnemonic targets the editor's text field rather than the whole editor, so focus lands
	// where the user types.
	resultFileLabel.setLabelFor(resultFileEditor.getTextField());
	resultFileEditor.alignLeftLabel(resultFileLabel);

	// The icon comes from the current look and feel's option-pane error icon, so its appearance
	// follows the active look and feel.
	iconLabel = new ASALabel(UIManager.getIcon("OptionPane.errorIcon"));
	executeLabel = new ASALabel(ASEUtils.getString("QPTUNE_WIZ_SENT_EXECUTE"));
	
	previewButton = new ASAButton(ASEUtils.getString("BTTN_PREVIEW"));
	previewButton.setMnemonic(ASEUtils.getMnemonic("MNEM_PREVIEW"));

	finishLabel = new ASALabel(ASEUtils.getString("QPTUNE_WIZ_SENT_SAVE_CLOSE"));

     ASEMnemGridBagPanel panel;
	int row = 0;

	add(thresholdLabel, 1, row, 0, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

	// Percent and value controls share one nested panel. The percent pair sits in columns 0–1,
	// glue in column 2 and the value pair in columns 3–4. The panel spans two columns of the outer
	// grid.
	panel = new ASEMnemGridBagPanel(INSETS_NONE);
	panel.add(percentLabel, 0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_NONE, 0, 0);
	panel.add(percentSpinBox, 1, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
	panel.add(Box.createGlue(), 2, 0, 1, 1, 0.0D, 1.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
	panel.add(valueLabel, 3, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_NONE, 0, 0);
	panel.add(valueSpinBox, 4, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
	// Outer rows: threshold 0, spin box panel 1, baseline 2, sort 3, result file 4, execute panel
	// 5, finish 6, glue 7.
	add(panel, 1, ++row, 2, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

	add(baselineMultiLineLabel, 1, ++row, 0, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
	add(sortCheckBox, 1, ++row, 0, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

	add(resultFileLabel, 1, ++row, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS, 0, 0);
	// Starting at column 2 with width 0, the editor spans to the row end and takes the extra width
	// through weightx 1.0. The label in column 1 keeps its natural size.
	add(resultFileEditor, 2, row, 0, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);

	// The execute message has weightx 1.0 and horizontal fill, so it absorbs the panel's spare
	// width and pushes the preview button to the east edge. The button's width 0 closes the
	// panel's row.
	panel = new ASEMnemGridBagPanel(INSETS_NONE);
	panel.add(iconLabel, 0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
	panel.add(executeLabel, 1, 0, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
	panel.add(previewButton, 2, 0, 0, 1, 0.0D, 0.0D, GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS, 0, 0);
	add(panel, 1, ++row, 0, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);

	add(finishLabel, 1, ++row, 0, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

	// Vertical glue below the last row keeps every control packed at the top of the page.
	add(Box.createGlue(), 1, ++row, 0, 1, 0.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
    }
}
