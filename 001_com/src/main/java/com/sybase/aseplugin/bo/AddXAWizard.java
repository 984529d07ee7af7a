/*
 * Template entry in the EJB XA resource container that opens an EJBXAWizard. The four-argument
 * superclass constructor gives it CMD_NEW_WIZARD, so onCommand shows the wizard built here.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.wiz.ASEBaseWizardDialog2;
import com.sybase.aseplugin.bo.wiz.EJBXAWizard;
import com.sybase.aseplugin.so.EJBXASO;
import com.sybase.aseplugin.so.SOItemInterface;

import javax.swing.ImageIcon;

class AddXAWizard extends AddWizTemplateBO2 {

	public AddXAWizard(SOItemInterface so, EJBXAsCtrBO parent) {
		super(
			so,
			parent,
			MessageText.getString("MSG_ADD_EJB_XA_RESOURCE"),
			new ImageIcon(ASEImages.getAddExecutionClassImage()));
		_so = so;
		_parent = parent;
	}

	public ASEBaseWizardDialog2 getWizardDialog() {
		// Builds a new wizard on each call. The stored SO must be an EJBXASO, or this cast throws.
		return new EJBXAWizard((EJBXASO) _so, _parent);
	}

	private SOItemInterface _so;
	private EJBXAsCtrBO _parent;
}
