/*
 * Serves as a default-creation entry whose label and command id come from the caller. One class
 * therefore backs both the wizard (3060) and template (3061) entries in the defaults list.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.bo.wiz.ASEBaseWizardDialog2;
import com.sybase.aseplugin.bo.wiz.DefaultWizard;
import com.sybase.aseplugin.so.DefaultSO;

import javax.swing.ImageIcon;

class DefaultWizTemplateBO 
	extends AddWizTemplateBO2{

	public DefaultWizTemplateBO(DefaultSO so, DefaultsCtrBO parent, String msg, int command){
		super(so,
		      parent,
		      msg,
		      new ImageIcon(ASEImages.getAddDefaultImage()), command);
	}
	
	public ASEBaseWizardDialog2 getWizardDialog(){
		 // Unlike the other templates, this one keeps no fields and reads the object and parent
		 // back from the base class.
		 return new DefaultWizard((DefaultSO)getSO(),(DefaultsCtrBO)getParent()); 
	 }

	public String getDisplayName(int colNum){
		// Only column 1, the name column, shows the label; every other column is blank.
		switch (colNum){
			case 1:
				return _displayName;
		}
		return "";
	}
}
