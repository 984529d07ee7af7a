package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.bo.wiz.ASEBaseWizardDialog2;
import com.sybase.aseplugin.bo.wiz.TriggerWizard;
import com.sybase.aseplugin.so.TriggerSO;

import javax.swing.ImageIcon;

/**
 * Add Trigger Template viewFactory producing a wizard
 */
class TriggerWizTemplateBO extends AddWizTemplateBO2 {

	/** Constructor */
	public TriggerWizTemplateBO(TriggerSO so, TriggersCtrBO p,
			String displayName, int command) {
		super(so, p, displayName, new ImageIcon(ASEImages
				.getAddTriggerImage()), command);
	}

	/** Returns a trigger wizard dialog object */
	public ASEBaseWizardDialog2 getWizardDialog() {
		// Each call builds a new wizard over the same TriggerSO. The parent must be a
		// TriggersCtrBO or the cast fails.
		return new TriggerWizard((TriggerSO) getSO(),
				(TriggersCtrBO) getParent());
	}

	/**
	 * Returns the display name for phase 1, an empty string otherwise.
	 */
	@Override
	public String getDisplayName(int phase) {
		// Only phase 1 shows the name. Other phases get an empty string, not null.
		return (phase == 1) ? (_displayName) : ""; //$NON-NLS-1$
	}
}
