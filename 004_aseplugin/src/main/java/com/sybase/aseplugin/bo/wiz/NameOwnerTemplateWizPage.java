/*
 * Adds a choice between finishing from a template and continuing the wizard to the name/owner
 * step, and re-checks the buttons on each radio click. With a name and an owner, choosing the
 * template shows the finish label and enables only Finish, while choosing the wizard enables only
 * Next. The page counts as modified whenever both a name and an owner are present, whichever radio
 * button is chosen.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.so.ASEBaseCodeItemSO;

import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.List;

/**
 * NameOwnerTemplateWizPage is a name/owner wizard page that also lets the user
 * choose between finishing with a template or continuing with the wizard.
 */
public abstract class NameOwnerTemplateWizPage extends NameOwnerWizBOPage
		implements ActionListener {
	ASEBaseCodeItemSO _codeSO;

	@Override
	public abstract List getOwnerList() throws SQLException;

	NameOwnerTemplateWizPage(ASEBaseWizardDialog2 dialog, Image image,
			String welcomeText, String introText, String nameLabel,
			String ownerLabel, ASEBaseCodeItemSO codeSO) {
		super(dialog, image, welcomeText, introText, nameLabel, ownerLabel);
		// Shows again the radio buttons that the superclass constructor hides.
		_go.useTemplateRadioButton.setVisible(true);
		_go.useWizardRadioButton.setVisible(true);
		_go.useTemplateRadioButton.addActionListener(this);
		_go.useWizardRadioButton.addActionListener(this);
		
		_go.setDisplayPreviewButton(false);
		_go.setDisplayScheduleButton(false);
		
		_codeSO = codeSO;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		enableComponents();
	}

	@Override
	public void enableComponents() {
		// For example, with name "t" and an owner chosen: the template radio button gives Finish
		// on and Next off, and the wizard radio button gives the reverse.
		boolean readyToFinish = hasNameAndOwner() && usingTemplate();
		_go.finishLabel.setVisible(readyToFinish);
		enableNextButton(hasNameAndOwner() && !usingTemplate());
		enableFinishButton(readyToFinish);
		setPageModified(hasNameAndOwner());
	}

	public boolean usingTemplate() {
		return _go.useTemplateRadioButton.isSelected();
	}
}
