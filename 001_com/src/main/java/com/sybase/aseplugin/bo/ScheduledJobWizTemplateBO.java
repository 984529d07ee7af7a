package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.wiz.ASEBaseWizardDialog2;
import com.sybase.aseplugin.bo.wiz.ScheduledJobWizard;
import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.aseplugin.so.ScheduledJobSO;

import javax.swing.ImageIcon;

/**
 * Create AddScheduledJob Wizard in Sybase Central.
 */
class ScheduledJobWizTemplateBO extends AddWizTemplateBO2 {
	/**
	 * References kept for getWizardDialog; the SO must be a ScheduledJobSO there.
	 */
	private SOItemInterface _so;
	private ScheduledJobsCtrBO _parent;

	/**
	 * Construct a ScheduledJobWizTemplateBO.
	 * @param so	the existing SO of the add wizard
	 * @param parent			the parent that holds SO
	 */
	public ScheduledJobWizTemplateBO(SOItemInterface so, ScheduledJobsCtrBO parent) {
		super(so, parent, MessageText.getString("MSG_ADD_SCHEDULED_JOB"),
		                       new ImageIcon(
				ASEImages.getAddScheduledJobImage()));
				
		_so = so;
		_parent = parent;
	}

	/**
	 * Gets the add wizard for this BO item.
	 *
	 * @return ASEBaseWizardDialog2	a wizard
	 */
	public ASEBaseWizardDialog2 getWizardDialog() {
		// A new wizard is built on every call, with the parent folder it adds to.
		return new ScheduledJobWizard((ScheduledJobSO)_so, _parent);
	}
}
