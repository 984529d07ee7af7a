/*
 * Provides a wizard step that takes an object name, and through its protected constructor a name
 * and an owner. Typing in the name field re-runs enableComponents, which either blocks the page
 * when the parent container does not allow creation or enables Next for a non-empty name. On Next,
 * deploy writes the name to the support object and verifies it, and the wizard advances only if
 * that succeeds.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEBaseContainer2;
import com.sybase.aseplugin.bo.ASEBaseDetailsContainer;
import com.sybase.aseplugin.bo.ASEBaseDialog2;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.NameOwnerWizGOPage;
import com.sybase.aseplugin.so.SOCtrInterface;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCDetailsContainer;

import java.awt.Image;
import java.sql.SQLException;

import javax.swing.event.DocumentEvent;

/**
 * NameWizBOPage is a wizard step where the user can specify the name (and only the name) of an ASE object.
 */
class NameWizBOPage extends ASEBaseWizDocPage implements ASEConstants {

	protected NameOwnerWizGOPage _go;
	
	/**
	 * Used for name-only pages: the owner label and combo box are hidden along with the template
	 * controls.
	 */
	public NameWizBOPage(ASEBaseWizardDialog2 dialog, Image image,
			String welcomeText, String introText, String nameLabel) {
		super(dialog, new NameOwnerWizGOPage(image, welcomeText,
				introText, nameLabel, ""), ASEUtils
				.getString("MSG_SPECIFY_NAME"));
		_go = (NameOwnerWizGOPage) getJPanel();
		// Only an empty string hides a label; null leaves it visible.
		if (welcomeText != null && welcomeText.length() == 0) {
			_go.welcomeTextMultiLineLabel.setVisible(false);
		}
		if (introText != null && introText.length() == 0) {
			_go.introTextMultiLineLabel.setVisible(false);
		}
		_go.ownerLabel.setVisible(false);
		_go.ownerComboBox.setVisible(false);
		_go.useTemplateRadioButton.setVisible(false);
		_go.useWizardRadioButton.setVisible(false);
		_go.finishLabel.setVisible(false);
		_go.nameTextField.getDocument().addDocumentListener(this);
	}
	
	/**
	 * Used by subclasses that keep the owner controls visible.
	 */
	protected NameWizBOPage(ASEBaseWizardDialog2 dialog, Image image,
			String welcomeText, String introText, String nameLabel, String ownerLabel) {
		super(dialog, new NameOwnerWizGOPage(image, welcomeText,
				introText, nameLabel, ownerLabel), ASEUtils
				.getString("MSG_SPECIFY_NAME_OWNER"));
		_go = (NameOwnerWizGOPage) getJPanel();
		if (welcomeText != null && welcomeText.length() == 0) {
			_go.welcomeTextMultiLineLabel.setVisible(false);
		}
		if (introText != null && introText.length() == 0) {
			_go.introTextMultiLineLabel.setVisible(false);
		}
		_go.useWizardRadioButton.setVisible(false);
		_go.useTemplateRadioButton.setVisible(false);
		_go.finishLabel.setVisible(false);
		_go.nameTextField.getDocument().addDocumentListener(this);
	}

	@Override
	public void releaseResources() {
		_go.nameTextField.getDocument().removeDocumentListener(this);
		_go.releaseResources();
		_go = null;
		super.releaseResources();
	}

	@Override
	public void textValueChanged(DocumentEvent e) {
		enableComponents();
	}

	protected final boolean hasName() {
		return getObjectName().length() > 0;
	}

	@Override
	public void enableComponents() {
		
		SOCtrInterface soci = null;
		ASEBaseContainer2 abc = null;

		// The container support object is found through the dialog's parent container, or else
		// through its details parent's container; if neither exists, the create check is skipped.
		ASEBaseDialog2 abd = this.getParent();
		SCContainer2 parent = null;
		SCDetailsContainer detailsParent = null;

		if (abd != null) {
			parent = abd.getParent();
			detailsParent = abd.getDetailsParent();

			if (parent != null) {
				abc = (ASEBaseContainer2) parent;
				soci = abc.getCtrSO();
			} else if (detailsParent != null) {
				abc = ((ASEBaseDetailsContainer) detailsParent)
						.getParent();
				if (abc != null) {
					soci = abc.getCtrSO();
				}
			}
		}
		if (soci != null) {
			// When creation is disabled, the hint is shown and every control stays disabled;
			// nothing in this class enables them again.
			if (!soci.enableCreate()) {
				showErrorMessage(abc.getDisabledCreateHint());
				return;
			}
		}
		
		// Next needs a non-empty name, so whitespace alone counts as a name.
		enableNextButton(hasName());
		
		setPageModified(hasName());
	}

	public String getObjectName() {
		return _go.nameTextField.getText();
	}

	@Override
	public int onWizardNext() {
		// Returns 0 to advance when deploy succeeds and -1 to stay on the page.
		return deploy() ? 0 : -1;
	}

	@Override
	public boolean deploy() {
		// The name is stored on the support object before verification so the verifier checks the
		// current text; an SQL error is shown and the step fails.
		_so.setName(getObjectName());
		try{
			return Support.verifyObjectName(_so, getJDialog(), _go.nameTextField);
		} catch (SQLException e){
			Support.showDetailsError(
					getConnection(), this.getClass(),
					getJDialog(), e.getMessage(), e);

			return false;
		}
	}
	
	private void showErrorMessage(String hint){
		_go.messagePanel.setVisible(true);
		_go.messageMultiLineLabel.setText(hint);
		_go.welcomeTextMultiLineLabel.setEnabled(false);
		_go.introTextMultiLineLabel.setEnabled(false);
		_go.nameLabel.setEnabled(false);
		_go.nameTextField.setEnabled(false);
		_go.ownerLabel.setEnabled(false);
		_go.ownerComboBox.setEnabled(false);
		_go.useWizardRadioButton.setEnabled(false);
		_go.useTemplateRadioButton.setEnabled(false);
		_go.finishLabel.setEnabled(false);
		enableFinishButton(false);
		enableNextButton(false);
	}

}
