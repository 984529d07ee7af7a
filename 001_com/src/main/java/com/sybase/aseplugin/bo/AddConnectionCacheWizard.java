/*
 * Template entry in the EJB connection cache container that opens an EJBCacheWizard. It uses the
 * four-argument superclass constructor, so its command is CMD_NEW_WIZARD, and onCommand shows the
 * wizard built here.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.wiz.ASEBaseWizardDialog2;
import com.sybase.aseplugin.bo.wiz.EJBCacheWizard;
import com.sybase.aseplugin.so.EJBCacheSO;
import com.sybase.aseplugin.so.SOItemInterface;

import javax.swing.ImageIcon;

class AddConnectionCacheWizard extends AddWizTemplateBO2 {

	public AddConnectionCacheWizard(SOItemInterface so, EJBCachesCtrBO parent) {
		super(
			so,
			parent,
			MessageText.getString("MSG_ADD_EJB_CONN_CACHE"),
			new ImageIcon(ASEImages.getAddExecutionClassImage()));
		_so = so;
		_parent = parent;
	}

	public ASEBaseWizardDialog2 getWizardDialog() {
		// Builds a new wizard on each call. The SO given at construction must be an EJBCacheSO, or
		// this cast throws.
		return new EJBCacheWizard((EJBCacheSO) _so, _parent);
	}

	private SOItemInterface _so;
	private EJBCachesCtrBO _parent;
}
