/*
 * Provides the add-article entry in a publication's list. The constructor keeps the
 * SOItemInterface and owning PublicationBO it is given, and getWizardDialog opens an ArticleWizard
 * on them. The stored object must be an ArticleSO, or the cast in getWizardDialog throws.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.RLImages;
import com.sybase.aseplugin.bo.wiz.ASEBaseWizardDialog2;
import com.sybase.aseplugin.bo.wiz.ArticleWizard;
import com.sybase.aseplugin.so.ArticleSO;
import com.sybase.aseplugin.so.SOItemInterface;

import javax.swing.ImageIcon;

class PublicationWizTemplateBO extends AddWizTemplateBO2
{
	private SOItemInterface _so;
	private PublicationBO _parent;

	public PublicationWizTemplateBO(SOItemInterface so, PublicationBO parent)
	{
		super(so,parent,MessageText.getString("MSG_ADD_ARTICLE"), new ImageIcon(RLImages.getAddPArticleImage()));
		_so = so;
		_parent = parent;
	}

	public ASEBaseWizardDialog2 getWizardDialog()
	{
		return new ArticleWizard((ArticleSO)_so,_parent);
	}
}
