/*
 * Template item that opens the group wizard; GroupsCtrBO.getItems puts one first in the group list
 * when no name filter is set and the database is not read-only.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.wiz.ASEBaseWizardDialog2;
import com.sybase.aseplugin.bo.wiz.GroupWizard;
import com.sybase.aseplugin.so.GroupSO;

import javax.swing.ImageIcon;

class GroupWizTemplateBO extends AddWizTemplateBO2
{
	private GroupSO _so;
	private GroupsCtrBO _parent;

	public GroupWizTemplateBO(GroupSO gr, GroupsCtrBO parent)
	{
		super(gr, parent, MessageText.getString("MSG_ADD_GROUP"), new ImageIcon(ASEImages.getAddGroupImage()));
		_so = gr;
		_parent = parent;
	}

	public ASEBaseWizardDialog2 getWizardDialog()
	{
		// Each call builds a new wizard on the same GroupSO and parent.
		return new GroupWizard(_so, _parent);
	}
}
