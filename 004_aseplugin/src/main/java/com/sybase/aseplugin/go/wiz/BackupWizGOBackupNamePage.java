/*
 * Builds a wizard page that collects an optional name, a retention time in days, a password and
 * two check-box choices for a backup. The constructor creates the controls, then stacks them one
 * per row in column 1 through the base page's add method. Those add arguments follow the order of
 * the GridBagConstraints constructor: column, row, width, height, weights, anchor, fill, insets
 * and padding. The controls are public fields with no listeners attached here, so reading their
 * values and acting on them falls to code that holds the page.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextField;
import com.sybase.util.ds.ui.NumericsOnlyDocument;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

public class BackupWizGOBackupNamePage extends ASEBaseWizGOPage
{
	/**
	 * Field initializers like this one run after the super call in the constructor returns, so the
	 * base page's constructor cannot see these controls.
	 */
	public ASEMultiLineLabel optionalNameMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("LABC_BACKUP_OPTIONAL_NAME")); //$NON-NLS-1$
	public ASETextField optionalNameTextField = new ASETextField();

	public ASEMultiLineLabel retentionTimeMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("LABC_BACKUP_RETENTION_TIME")); //$NON-NLS-1$
	public ASETextField retentionTimeTextField = new ASETextField();
	public ASALabel dayLabel;

	public ASEMultiLineLabel passwordMultiLineLabel;
	public ASETextField passwordTextField;

	public ASACheckBox appendCheckBox;
	public ASACheckBox rewindCheckBox;

	public BackupWizGOBackupNamePage()
	{
		super(ASEImages.getBackupWizardImage());

		// The float 2.1474836E9F is Integer.MAX_VALUE (2147483647) rounded to float precision.
		// Because the document is replaced after the field is built, any listener meant for this
		// field's text must be attached to this document and not the field's first one.
		retentionTimeTextField.setDocument(new NumericsOnlyDocument(true, 0, 2.1474836E9F));

		dayLabel = new ASALabel(ASEUtils.getString("LABC_DAYS")); //$NON-NLS-1$
        dayLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_DAYS")); //$NON-NLS-1$
		// Linking the label to the field makes the label's mnemonic move keyboard focus to the
		// retention field.
		dayLabel.setLabelFor(retentionTimeTextField);

		passwordMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("LABC_BACKUP_PASSWORD")); //$NON-NLS-1$
		passwordTextField = new ASETextField();
        
		appendCheckBox = new ASACheckBox(ASEUtils.getString("RADB_BACKUP_APPEND")); //$NON-NLS-1$
        appendCheckBox.setMnemonic(ASEUtils.getMnemonic("MNEM_BACKUP_APPEND")); //$NON-NLS-1$

		rewindCheckBox = new ASACheckBox(ASEUtils.getString("RADB_BACKUP_REWIND")); //$NON-NLS-1$
        rewindCheckBox.setMnemonic(ASEUtils.getMnemonic("MNEM_BACKUP_REWIND")); //$NON-NLS-1$

		int index = 0;
		// A width of 0 is the value of GridBagConstraints.REMAINDER, so the label ends its row;
		// weightx 1.0 with HORIZONTAL fill stretches it across the page.
		this.add(optionalNameMultiLineLabel, 1, index, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		index++;
		this.add(optionalNameTextField, 1, index, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		index++;
		this.add(retentionTimeMultiLineLabel, 1, index, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		index++;
		// Width 1 here leaves column 2 of the same row free for the days label added next.
		this.add(retentionTimeTextField, 1, index, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		this.add(dayLabel, 2, index, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		index++;
		this.add(passwordMultiLineLabel, 1, index, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		index++;
		this.add(passwordTextField, 1, index, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		index++;
        // The check boxes have zero weight and no fill, so they keep their natural size at the
        // left of their cells.
        this.add(appendCheckBox, 1, index, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        index++;
        this.add(rewindCheckBox, 1, index, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        index++;

        // The glue in the last row takes all spare height through weighty 1.0, which keeps the
        // rows above packed at the top.
        Component glue = Box.createGlue();
        this.add(glue, 1, index, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
	}
}
