/*
 * Template entry listed first in CachesCtrBO when no filter is set. It opens a CacheWizard on the
 * new CacheSO that CachesCtrBO created for it, and the four-argument superclass constructor sets
 * its command to CMD_NEW_WIZARD.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.wiz.ASEBaseWizardDialog2;
import com.sybase.aseplugin.bo.wiz.CacheWizard;
import com.sybase.aseplugin.so.CacheSO;
import com.sybase.aseplugin.so.SOItemInterface;

import javax.swing.ImageIcon;

/* 
 * package
 */
class CacheWizTemplateBO extends AddWizTemplateBO2 {

	public CacheWizTemplateBO(SOItemInterface so, CachesCtrBO parent) {
		super(so, parent, MessageText.getString("MSG_ADD_CACHE"), new ImageIcon(ASEImages.getAddCacheImage()));
		_so = so;
		_parent = parent;
	}

	public ASEBaseWizardDialog2 getWizardDialog() {
		// Builds a new wizard on each call and passes it the same MSG_ADD_CACHE text that serves
		// as the entry's label. The SO must be a CacheSO.
		return new CacheWizard((CacheSO) _so, _parent, MessageText.getString("MSG_ADD_CACHE"));
	}

	private SOItemInterface _so;
	private CachesCtrBO _parent;
}
