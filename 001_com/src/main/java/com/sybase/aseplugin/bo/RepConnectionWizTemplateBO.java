/*
 * Placeholder tree item under a connection node, labelled with the add-subscription text and icon.
 * The constructor keeps the SO and the parent connection so getWizardDialog can open a
 * subscription wizard on them.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.RLImages;
import com.sybase.aseplugin.bo.wiz.ASEBaseWizardDialog2;
import com.sybase.aseplugin.bo.wiz.SubscriptionWizard;
import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.aseplugin.so.SubscriptionSO;

import javax.swing.ImageIcon;

/**
 * This treenode class describes the Connection Wizard Template item.
 */

class RepConnectionWizTemplateBO extends AddWizTemplateBO2
{

    private SOItemInterface _so = null;
    private ConnectionBO _parent = null;
	private boolean _isPrimary = false;


    public RepConnectionWizTemplateBO( SOItemInterface so,
                                       ConnectionBO parent )
    {
        super( so, parent, MessageText.getString( "MSG_ADD_SUBSCRIPTION" ),
				new ImageIcon( RLImages.getAddSubscriptionImage() ) );
        _so = so;
		_parent = parent;
    }

    public ASEBaseWizardDialog2  getWizardDialog()
    {
		// The stored SO must be a SubscriptionSO or this cast throws ClassCastException. The
		// parent connection fills both of the wizard's last two arguments.
		return new SubscriptionWizard(
					(SubscriptionSO)_so, _parent, _parent);
    }

}
