/*
 * Collects the three home directories of an old installation, for Sybase, ASE and OCS, through
 * three labelled text fields. Each field sits on its own full-width row beneath its label. A
 * caller that wants to react to typing passes a DocumentListener to addListeners, which registers
 * it on all three documents. It should pass the same object to removeListeners when done. The
 * getters return the current text trimmed, so values are read live from the fields rather than
 * cached.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextField;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.event.DocumentListener;

public class UpgradeWizGOEnvironmentPage extends ASEBaseWizGOPage {
	// components
	private ASEMultiLineLabel desMultiLineLabel;  // introductory description of the page

	private ASALabel oldSybaseHomeLabel;  // label for the old SYBASE home directory
	public ASETextField oldSybaseHomeTextField;

	private ASALabel oldASEHomeLabel;  // label for the old ASE home directory
	public ASETextField oldASEHomeTextField;
	
	private ASALabel oldOCSHomeLabel;  // label for the old OCS home directory
	public ASETextField oldOCSHomeTextField; 	

	public UpgradeWizGOEnvironmentPage() {
		super(ASEImages.getUpgradeWizardImage());

		desMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("UPGRADE_WIZ_ENVIRONMENT_INTRO"));
		//set components
		oldSybaseHomeLabel = new ASALabel(ASEUtils.getString("UPGRADE_WIZ_ENVIRONMENT_SYBASE"));
		// setLabelFor ties the label's mnemonic to this field, so the mnemonic key moves focus
		// into the field; the same pattern repeats for the ASE and OCS fields.
		oldSybaseHomeTextField = new ASETextField();
		oldSybaseHomeLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("UPGRADE_WIZ_ENVIRONMENT_SYBASE_MNEM"));
		oldSybaseHomeLabel.setLabelFor(oldSybaseHomeTextField);

		oldASEHomeLabel = new ASALabel(ASEUtils.getString("UPGRADE_WIZ_ENVIRONMENT_ASE"));
		oldASEHomeTextField = new ASETextField();
		oldASEHomeLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("UPGRADE_WIZ_ENVIRONMENT_ASE_MNEM"));
		oldASEHomeLabel.setLabelFor(oldASEHomeTextField);
		
		oldOCSHomeLabel = new ASALabel(ASEUtils.getString("UPGRADE_WIZ_ENVIRONMENT_OCS"));
		oldOCSHomeTextField = new ASETextField();
		oldOCSHomeLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("UPGRADE_WIZ_ENVIRONMENT_OCS_MNEM"));
		oldOCSHomeLabel.setLabelFor(oldOCSHomeTextField);	    	

		//set layout
		int row = 0;

		// Every add uses width 0, GridBagConstraints.REMAINDER, so the intro and each label and
		// field stack vertically in column 1, one component per row.
		add(desMultiLineLabel,1,row++,0,1,1.0,0.0,GridBagConstraints.NORTHWEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);

		add(oldSybaseHomeLabel, 1,row++,0,1,1.0,0.0,GridBagConstraints.NORTHWEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);
		add(oldSybaseHomeTextField, 1,row++,0,1,1.0,0.0,GridBagConstraints.NORTHWEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);

		add(oldASEHomeLabel, 1,row++,0,1,1.0,0.0,GridBagConstraints.NORTHWEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);
		add(oldASEHomeTextField, 1,row++,0,1,1.0,0.0,GridBagConstraints.NORTHWEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);

		add(oldOCSHomeLabel, 1,row++,0,1,1.0,0.0,GridBagConstraints.NORTHWEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);
		add(oldOCSHomeTextField, 1,row++,0,1,1.0,0.0,GridBagConstraints.NORTHWEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);		

		// Glue with weighty 1.0 and BOTH fill absorbs leftover space, so the rows stay anchored at
		// the top.
		add(Box.createGlue(),1,row++,0,1,0.0,1.0,GridBagConstraints.CENTER,GridBagConstraints.BOTH,INSETS_NONE,0,0);
	}

	/**
	 * Anything that is not a DocumentListener is ignored without error. Swing document listener
	 * lists allow duplicates, so calling this twice with one listener makes it fire twice per
	 * edit.
	 */
	public void addListeners(Object obj) {
		if(obj instanceof DocumentListener){
			oldSybaseHomeTextField.getDocument().addDocumentListener((DocumentListener)obj);
			oldASEHomeTextField.getDocument().addDocumentListener((DocumentListener)obj);
			oldOCSHomeTextField.getDocument().addDocumentListener((DocumentListener)obj);
		}
	}

	/**
	 * Mirrors addListeners on the same three documents; removing a listener that was never added
	 * has no effect.
	 */
	public void removeListeners(Object obj) {
		if(obj instanceof DocumentListener){
			oldSybaseHomeTextField.getDocument().removeDocumentListener((DocumentListener)obj);
			oldASEHomeTextField.getDocument().removeDocumentListener((DocumentListener)obj);
			oldOCSHomeTextField.getDocument().removeDocumentListener((DocumentListener)obj);
		}
	}

	/**
	 * Trimming means a field holding only spaces yields an empty string, and "  /opt/x " becomes
	 * "/opt/x".
	 */
	public String getOldSybaseHome() {
		return oldSybaseHomeTextField.getText().trim();

	}

	public String getOldASEHome() {
		return oldASEHomeTextField.getText().trim();
	}

	public String getOldOCSHome() {
		return oldOCSHomeTextField.getText().trim();
	}
}
