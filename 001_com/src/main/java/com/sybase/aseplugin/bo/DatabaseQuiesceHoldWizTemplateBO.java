/*
 * Holds a database object, a database container and a list of database names. getWizardDialog
 * opens a quiesce-hold wizard on all three. The entry shows the quiesce-hold message with the
 * add-database image.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.wiz.ASEBaseWizardDialog2;
import com.sybase.aseplugin.bo.wiz.DatabaseQuiesceHoldWizard;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.SOItemInterface;

import javax.swing.ImageIcon;

class DatabaseQuiesceHoldWizTemplateBO 
	extends AddWizTemplateBO2{

	private SOItemInterface _so ;
	private DBsCtrBO _parent;
	private String _dbNameList;
	public DatabaseQuiesceHoldWizTemplateBO(SOItemInterface so, DBsCtrBO parent,String dbNameList){
		super(so,
		      parent,
		      MessageText.getString("DB_QUIESCE_HOLD"),
		      new ImageIcon(ASEImages.getAddDatabaseImage()));
		_so = so;
		_parent = parent;
		_dbNameList = dbNameList;
	}
	public ASEBaseWizardDialog2 getWizardDialog(){
		 // The name list is passed on as given; the cast requires the stored object to be a
		 // DatabaseSO.
		 return new DatabaseQuiesceHoldWizard((DatabaseSO)_so,_parent,_dbNameList); 
	 }
}
