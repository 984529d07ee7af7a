/*
 * Holds a database object, a database container and a list of database names. getWizardDialog
 * opens an unmount wizard on all three. The entry shows the unmount message with the add-database
 * image.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.wiz.ASEBaseWizardDialog2;
import com.sybase.aseplugin.bo.wiz.DatabaseUnmountWizard;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.SOItemInterface;

import javax.swing.ImageIcon;

class DatabaseUnMountWizTemplateBO
        extends AddWizTemplateBO2{

	private SOItemInterface _so ;
	private DBsCtrBO _parent;
	private String _dbNameList;
	public DatabaseUnMountWizTemplateBO(SOItemInterface so, DBsCtrBO parent,String dbNameList){
		super(so,
		      parent,
		      MessageText.getString("DB_UNMOUNT"),
		      new ImageIcon(ASEImages.getAddDatabaseImage()));
		_so = so;
		_parent = parent;
		_dbNameList = dbNameList;
	}
	public ASEBaseWizardDialog2 getWizardDialog(){
		 // The name list is passed on as given; the cast requires the stored object to be a
		 // DatabaseSO.
		 return new DatabaseUnmountWizard((DatabaseSO)_so,_parent,_dbNameList); 
	 }
}
