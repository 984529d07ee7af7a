/*
 * Supplies the wizard for adding an HA companion server: the constructor hands a fixed caption and
 * icon to the base template, and each getWizardDialog call builds a new HAWizard from the stored
 * item and parent.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.wiz.ASEBaseWizardDialog2;
import com.sybase.aseplugin.bo.wiz.HAWizard;
import com.sybase.aseplugin.so.HASO;
import com.sybase.aseplugin.so.SOItemInterface;

import javax.swing.ImageIcon;

/**
 * A template specialized for adding an HA companion server.
 *
 */
class ADDCompanionServerTptBO 
	extends AddWizTemplateBO2{
		
	private SOItemInterface _so=null;
	private HAsCtrBO _parent=null;

	public ADDCompanionServerTptBO(SOItemInterface so, HAsCtrBO parent) {
		super(so, parent, MessageText.getString("MSG_ADD_HA_COMPANION"), new ImageIcon(ASEImages.getAddEngineGroupImage()));
		_so=so;
		_parent=parent;
	}
	
	public ASEBaseWizardDialog2 getWizardDialog(){
		// The stored item must be an HASO; any other type fails this cast here rather than at
		// construction.
		return new HAWizard(((HASO)_so),_parent);
	}

}
