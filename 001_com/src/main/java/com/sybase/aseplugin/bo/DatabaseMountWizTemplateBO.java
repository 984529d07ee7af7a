/*
 * Acts as the mount-database entry in the databases list. It keeps the database object and
 * container so getWizardDialog can open a mount wizard, labelled with the mount message and the
 * add-database image.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.wiz.ASEBaseWizardDialog2;
import com.sybase.aseplugin.bo.wiz.DatabaseMountWizard;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.SOItemInterface;

import javax.swing.ImageIcon;

class DatabaseMountWizTemplateBO 
	extends AddWizTemplateBO2{

	private SOItemInterface _so ;
	private DatabasesCtrBO _parent;
	public DatabaseMountWizTemplateBO(SOItemInterface so, DatabasesCtrBO parent){
		super(so,
		      parent,
		      MessageText.getString("MSG_MOUNT_DATABASE"),
		      new ImageIcon(ASEImages.getAddDatabaseImage()));
		_so = so;
		_parent = parent;
	}
	public ASEBaseWizardDialog2 getWizardDialog(){
		 // The wizard is always given "all" as its third argument, where the quiesce and unmount
		 // templates pass a caller's name list.
		 return new DatabaseMountWizard((DatabaseSO)_so,_parent,"all"); 
	 }
}
