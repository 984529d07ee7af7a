/*
 * Builds the fourth backup wizard page, which collects an optional dump name, a retention time in
 * days, a password, and append and rewind options. Components go one per grid row, except two
 * pairs that share a row: the retention field with its days label, and the append and rewind
 * boxes. In each pair the first add leaves yReset unchanged and the second increments it. The
 * second also uses gridwidth 0 (REMAINDER) to close the row. A glue filler in the final row pushes
 * everything to the top.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

public class DatabaseBackupWizGOPage4
	extends ASEBaseWizGOPage
	implements ASEConstants
{
	public ASEMultiLineLabel optionalNameMultiLineLabel = new ASEMultiLineLabel(
		MessageText.getString("LABC_BACKUP_OPTIONAL_NAME"));

	public ASATextField optionalNameTextField = new ASATextField();

	public ASEMultiLineLabel retentionTimeMultiLineLabel = new ASEMultiLineLabel(
		MessageText.getString("LABC_BACKUP_RETENTION_TIME"));

	public ASATextField retentionTimeTextField = new ASATextField();

	public ASALabel dayLabel = new ASALabel(MessageText.getString("LABC_DAYS"));

	public ASEMultiLineLabel passwordMultiLineLabel;
	public ASATextField passwordTextField;
	public ASACheckBox appendCheckBox;
	public ASACheckBox rewindCheckBox;

	public DatabaseBackupWizGOPage4()
	{
		super(ASEImages.getLoginWizardImage());

		// The Days label carries the mnemonic and is tied to the retention field, so pressing the
		// mnemonic moves focus to the field on its left.
		dayLabel.setDisplayedMnemonic(
			Support.getMnemonic("MNEM_DAYS"));
		dayLabel.setLabelFor(retentionTimeTextField);

		passwordMultiLineLabel = new ASEMultiLineLabel(
			MessageText.getString("LABC_BACKUP_PASSWORD"));
		passwordTextField = new ASATextField();
		
		appendCheckBox =  new ASACheckBox(MessageText.getString("RADB_BACKUP_APPEND"));
		appendCheckBox.setMnemonic(Support.getMnemonic("MNEM_BACKUP_APPEND"));
		
		rewindCheckBox =  new ASACheckBox(MessageText.getString("RADB_BACKUP_REWIND"));
		rewindCheckBox.setMnemonic(Support.getMnemonic("MNEM_BACKUP_REWIND"));

		// construct the panel and add components.
		int yReset = 0;

		add(	optionalNameMultiLineLabel,
				1,
				yReset++,
				0,
				1,
				1.0,
				0.0,
				GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS,
				0,
				0);

		add(	optionalNameTextField,
				1,
				yReset++,
				0,
				1,
				1.0,
				0.0,
				GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS,
				0,
				0);

		add(	retentionTimeMultiLineLabel,
				1,
				yReset++,
				0,
				1,
				1.0,
				0.0,
				GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS,
				0,
				0);

		// Row 3 starts here in column 1 with width 1, and yReset is not incremented, so dayLabel
		// can follow in column 2 on the same row.
		add(	retentionTimeTextField,
				1,
				yReset,
				1,
				1,
				1.0,
				0.0,
				GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS,
				0,
				0);

		add(	dayLabel, 
				2, 
				yReset++, 
				0,
				1,
				1.0,
				0.0,
				GridBagConstraints.WEST, 
				GridBagConstraints.HORIZONTAL, 
				ASAGOConstants.INSETS, 
				0, 
				0);

		add(	passwordMultiLineLabel,
				1,
				yReset++,
				0,
				1,
				1.0,
				0.0,
				GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS,
				0,
				0);


		// A width of 1 rather than REMAINDER keeps this field one column wide, the same as the
		// retention field above it.
		add(	passwordTextField,
				1,
				yReset++,
				1,
				1,
				1.0,
				0.0,
				GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS,
				0,
				0);
				
		// Append and rewind sit side by side on row 6. The rewind add that follows moves yReset to
		// 7 for the glue. The full row trace is: name label 0, name field 1, retention label 2,
		// field and days 3, password label 4, password field 5, check boxes 6, glue 7.
		add(	appendCheckBox,
				1,
				yReset,
				1,
				1,
				1.0,
				0.0,
				GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS,
				0,
				0);
		
		add(	rewindCheckBox,
				2,
				yReset++,
				0,
				1,
				1.0,
				0.0,
				GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS,
				0,
				0);

		Component gb = Box.createGlue();
		add(	gb,
				1,
				yReset++,
				0,
				1,
				0.0,
				1.0,
				GridBagConstraints.CENTER,
				GridBagConstraints.VERTICAL,
				ASAGOConstants.INSETS_NONE,
				0,
				0);
	}
}
