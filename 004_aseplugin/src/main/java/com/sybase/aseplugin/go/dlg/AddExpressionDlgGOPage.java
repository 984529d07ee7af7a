/*
 * Lays out a page for entering an expression, with a description, an ignore-case option and two
 * status lines. The expression field and the line beneath it share the font of an ASAEditor. The
 * status labels start as a single space so their rows keep their height while empty. All inputs
 * and labels are public so the owning dialog can reach them.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAEditor;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASETextField;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.Box;

/**
 * Generic panel for adding an expression.
 */
public class AddExpressionDlgGOPage extends ASEMnemGridBagPanel {
	
	public ASALabel introLabel = new ASALabel(ASEUtils.getString("ADD_EXPRESSION_DLG_SENT_INTRO"));
	
	public ASALabel descriptionLabel = new ASALabel(ASEUtils.getString("LABC_DESCRIPTION"));
	
	public ASETextField descriptionTextField;
	
	public ASALabel expressionLabel;
	
	public ASETextField expressionTextField;
	
	public ASALabel indexLabel;
	
	public ASALabel messageLabel;
	
	public ASACheckBox ignoreCaseCheckBox;
	
	public AddExpressionDlgGOPage() {
		super();
		
		// description UI
		descriptionLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("ADD_EXPRESSION_DLG_MNEM_DESCRIPTION"));
		descriptionTextField = new ASETextField();
		descriptionTextField.setPreferredWidth(200);
		descriptionLabel.setLabelFor(descriptionTextField);
		
		// expression UI
		expressionLabel = new ASALabel(ASEUtils.getString("ADD_EXPRESSION_DLG_LABC_EXPRESSION"));
		expressionLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("ADD_EXPRESSION_DLG_MNEM_EXPRESSION"));
		expressionTextField = new ASETextField();
		expressionLabel.setLabelFor(expressionTextField);
		// An ASAEditor is created here only to borrow its font for the expression field and the
		// index line.
		ASAEditor ed = new ASAEditor();
		expressionTextField.setFont(ed.getFont());

		// A single space rather than an empty string gives the label a line's height, so the
		// layout does not jump when its text changes.
		indexLabel = new ASALabel(" ");
		indexLabel.setFont(ed.getFont());
		
		messageLabel = new ASALabel(" ");
		
		ignoreCaseCheckBox = new ASACheckBox(ASEUtils.getString("ADD_EXPRESSION_DLG_CHKB_IGNORE_CASE"));
		ignoreCaseCheckBox.setMnemonic(ASEUtils.getMnemonic("ADD_EXPRESSION_DLG_MNEM_IGNORE_CASE"));

		
		int rowIndex = 0;
		add(introLabel, 0, rowIndex, 3, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, INSETS, 0, 0);
		
		add(descriptionLabel, 0, ++rowIndex, 1, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, INSETS, 0, 0);
		add(descriptionTextField, 1, rowIndex, 1, 1, 1, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		
		add(expressionLabel, 0, ++rowIndex, 1, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, INSETS, 0, 0);
		add(expressionTextField, 1, rowIndex, 1, 1, 1, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		// The ignore-case box sits in column 2 of the expression row with weightx 0, so only the
		// text field widens.
		add(ignoreCaseCheckBox, 2, rowIndex, 1, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, INSETS, 0, 0);

		add(indexLabel, 1, ++rowIndex, 1, 1, 1, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(-5, 5, -5, 5), 0, 0);
		// Width 2 lets the message run across columns 1 and 2, under both the field and the check
		// box.
		add(messageLabel, 1, ++rowIndex, 2, 1, 1, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
				
        // Add a glue at the end.
        Component glue = Box.createGlue();
        add(glue, 0, ++rowIndex, 0, 1, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                INSETS_NONE, 0, 0);
	}
}
