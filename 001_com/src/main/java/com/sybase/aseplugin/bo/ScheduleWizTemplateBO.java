package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.wiz.ASEBaseWizardDialog2;
import com.sybase.aseplugin.bo.wiz.ScheduleWizard;
import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.aseplugin.so.ScheduleSO;

import javax.swing.ImageIcon;

/**
 * Create AddScheduleWizard in Sybase Central.
 */
class ScheduleWizTemplateBO extends AddWizTemplateBO2 {
	/**
	 * References kept for getWizardDialog; the SO must be a ScheduleSO there.
	 */
	private SOItemInterface _so;
	private SchedulesCtrBO _parent;

	public ScheduleWizTemplateBO(SOItemInterface so, SchedulesCtrBO parent) {
		super(so, parent, MessageText.getString(
			"MSG_ADD_SCHEDULE"),
				new ImageIcon(ASEImages.getAddScheduleImage()));
		_so = so;
		_parent = parent;
	}

	/**
	 * Gets the add wizard for this template.
	 *
	 * @return ASEBaseWizardDialog2	a wizard
	 * @see ASEBaseWizardDialog2
	 */
	public ASEBaseWizardDialog2 getWizardDialog() {
		// A new wizard is built on every call.
		return new ScheduleWizard( (ScheduleSO)_so, _parent);
	}
}
