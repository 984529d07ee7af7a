/*
 * Supplies the add-unique-constraint item for a unique-constraints container. The constructor
 * hands the item object, parent, localized label and icon to the base template and keeps its own
 * copies of the item object and parent. getWizardDialog later uses those copies to build the
 * wizard.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.wiz.ASEBaseWizardDialog2;
import com.sybase.aseplugin.bo.wiz.UniqueConstraintWizard;
import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.aseplugin.so.UniqueConstraintSO;

import javax.swing.ImageIcon;

/**
 * UniqueConstraint Template viewFactory producing a wizard
 */
class UniqueConstraintWizTemplateBO extends AddWizTemplateBO2 {
	private SOItemInterface _so;
	private UniqueConstraintsCtrBO _parent;

	/** Constructor */
	public UniqueConstraintWizTemplateBO(SOItemInterface so,
			UniqueConstraintsCtrBO p) {
		super(so, p, MessageText.getString("MSG_ADD_UNIQUECONSTRAINT"),
				new ImageIcon(ASEImages.getAddUniqueConstraintImage()));
		_so = so;
		_parent = p;
	}

	/** Returns a unique constraint wizard dialog object */
	public ASEBaseWizardDialog2 getWizardDialog() {
		// The stored item object is cast here, so a constructor argument that is not a
		// UniqueConstraintSO fails with ClassCastException only when the wizard is requested.
		return new UniqueConstraintWizard((UniqueConstraintSO) _so, _parent);
	}
}
