/*
 * Placeholder tree item that ReplicationBO.getItems puts first in its child list, labelled with
 * the add-connection text and icon. It keeps the SO and the replication node so getWizardDialog
 * can open a connection wizard.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.RLImages;
import com.sybase.aseplugin.bo.wiz.ASEBaseWizardDialog2;
import com.sybase.aseplugin.bo.wiz.ConnectionWizard;
import com.sybase.aseplugin.so.ConnectionSO;
import com.sybase.aseplugin.so.SOItemInterface;

import javax.swing.ImageIcon;

/**
 * This treenode class describes the Replication Wizard Template item.
 */

class ReplicationWizTemplateBO extends AddWizTemplateBO2
{

    private SOItemInterface _so = null;
    private ReplicationBO _parent = null;


    public ReplicationWizTemplateBO( SOItemInterface so, ReplicationBO parent )
    {
        super( so, parent, MessageText.getString( "MSG_ADD_CONNECTION" ),
					new ImageIcon( RLImages.getAddConnectionImage() ) );
        _so = so;
		_parent = parent;
    }


    public ASEBaseWizardDialog2  getWizardDialog()
    {
		// The cast needs a ConnectionSO, which ReplicationBO.getItems supplies when it builds this
		// item.
		return new ConnectionWizard( (ConnectionSO)_so, _parent );
    }

}
