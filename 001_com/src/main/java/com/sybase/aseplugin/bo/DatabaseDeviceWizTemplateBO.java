/*
 * Acts as the add-device entry at the head of the database device list. It keeps the device object
 * and parent container it was given, so getWizardDialog can open a database device wizard on them
 * under the same add-device message.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.wiz.ASEBaseWizardDialog2;
import com.sybase.aseplugin.bo.wiz.DatabaseDeviceWizard;
import com.sybase.aseplugin.so.DatabaseDeviceSO;
import com.sybase.aseplugin.so.SOItemInterface;

import javax.swing.ImageIcon;

class DatabaseDeviceWizTemplateBO 
	extends AddWizTemplateBO2{

	private SOItemInterface _so ;
	private DatabaseDevicesCtrBO _parent;
	public DatabaseDeviceWizTemplateBO(SOItemInterface so, DatabaseDevicesCtrBO parent){
		super(so,
		      parent,
		      MessageText.getString("MSG_ADD_DATABASEDEVICE"),
		      new ImageIcon(ASEImages.getAddDeviceImage()));
		_so = so;
		_parent = parent;
	}
	public ASEBaseWizardDialog2 getWizardDialog(){
		 // The cast requires the stored object to be a DatabaseDeviceSO; DatabaseDevicesCtrBO
		 // supplies one with an empty name.
		 return new DatabaseDeviceWizard((DatabaseDeviceSO)_so,_parent, MessageText.getString("MSG_ADD_DATABASEDEVICE")); 
	 }
}
