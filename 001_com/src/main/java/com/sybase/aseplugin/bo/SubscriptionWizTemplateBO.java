/*
 * Provides the add-article entry listed first under a subscription, whose wizard is a
 * RepArticleWizard on the kept SO.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.RLImages;
import com.sybase.aseplugin.bo.wiz.ASEBaseWizardDialog2;
import com.sybase.aseplugin.bo.wiz.RepArticleWizard;
import com.sybase.aseplugin.so.RepArticleSO;
import com.sybase.aseplugin.so.SOItemInterface;

import javax.swing.ImageIcon;

class SubscriptionWizTemplateBO extends AddWizTemplateBO2 {
	
	private SOItemInterface _so;
	private SubscriptionBO _parent;
	
	public SubscriptionWizTemplateBO(SOItemInterface so, SubscriptionBO parent) {
		super(so,
			parent, 
			MessageText.getString("MSG_ADD_REP_ARTICLE"),	
			new ImageIcon(RLImages.getAddRArticleImage()));
		
		_so = so;
		_parent = parent;
	}
	
	/**
	 * The SO must be a RepArticleSO, and the subscription is passed as both second and third
	 * wizard argument.
	 */
	public ASEBaseWizardDialog2 getWizardDialog () {
		return new RepArticleWizard((RepArticleSO)_so, _parent, _parent);
	}
	
}
