/*
 * Template entry for check constraints that opens a CheckConstraintWizard bound to the SO and
 * container it was given. The four-argument superclass constructor sets its command to
 * CMD_NEW_WIZARD, so onCommand shows this wizard when the entry is opened.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.wiz.ASEBaseWizardDialog2;
import com.sybase.aseplugin.bo.wiz.CheckConstraintWizard;
import com.sybase.aseplugin.so.CheckConstraintSO;
import com.sybase.aseplugin.so.SOItemInterface;

import javax.swing.ImageIcon;

/* 
 * package
 */
class CheckConstraintWizTemplateBO extends AddWizTemplateBO2
	{
	
	public CheckConstraintWizTemplateBO(	SOItemInterface		so,
									CheckConstraintsCtrBO		parent)
	    {
	    super(  so,
	            parent,
	            MessageText.getString("MSG_ADD_CHECKCONSTRAINT"),
	            new ImageIcon(ASEImages.getAddCheckConstraintImage()));
	    _so     = so;
	    _parent = parent;
	    }

	public ASEBaseWizardDialog2 getWizardDialog()
		{
		// Builds a new wizard on each call. The stored SO must be a CheckConstraintSO, or this
		// cast throws.
		return new CheckConstraintWizard((CheckConstraintSO) _so, _parent);
		}

	private SOItemInterface _so;
	private CheckConstraintsCtrBO _parent;
	}
