/*
 * Template entry in the EJB listener container that opens an EJBListenerWizard. The four-argument
 * superclass constructor sets its command to CMD_NEW_WIZARD, so onCommand shows the wizard built
 * here.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.wiz.ASEBaseWizardDialog2;
import com.sybase.aseplugin.bo.wiz.EJBListenerWizard;
import com.sybase.aseplugin.so.EJBListenerSO;
import com.sybase.aseplugin.so.SOItemInterface;

import javax.swing.ImageIcon;

class AddListenerWizard extends AddWizTemplateBO2 {

	public AddListenerWizard(SOItemInterface so, EJBListenersCtrBO parent) {
		super(
			so,
			parent,
			MessageText.getString("MSG_ADD_EJB_LISTENER"),
			new ImageIcon(ASEImages.getAddExecutionClassImage()));
		_so = so;
		_parent = parent;
	}

	public ASEBaseWizardDialog2 getWizardDialog() {
		// Builds a new wizard on each call. The stored SO must be an EJBListenerSO, or this cast
		// throws.
		return new EJBListenerWizard((EJBListenerSO) _so, _parent);
	}

	private SOItemInterface _so;
	private EJBListenersCtrBO _parent;
}
