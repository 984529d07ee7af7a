/*
 * Provides the add-remote-server entry in the remote servers folder. The constructor keeps the
 * SOItemInterface and owning RemoteServersCtrBO, and getWizardDialog hands them to a new
 * RemoteServerWizard. The stored object must be a RemoteServerSO, or that cast throws.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.wiz.ASEBaseWizardDialog2;
import com.sybase.aseplugin.bo.wiz.RemoteServerWizard;
import com.sybase.aseplugin.so.RemoteServerSO;
import com.sybase.aseplugin.so.SOItemInterface;

import javax.swing.ImageIcon;

class RemoteServerWizTemplateBO extends AddWizTemplateBO2
{
	private SOItemInterface _so;
	private RemoteServersCtrBO _parent;

	public RemoteServerWizTemplateBO(SOItemInterface so, RemoteServersCtrBO parent)
	{
		super(so,parent,MessageText.getString("MSG_ADD_REMOTESERVER"), new ImageIcon(ASEImages.getAddRemoteServerImage()));
		_so = so;
		_parent = parent;
	}

	public ASEBaseWizardDialog2 getWizardDialog()
	{
		return new RemoteServerWizard((RemoteServerSO)_so,_parent);
	}
}
