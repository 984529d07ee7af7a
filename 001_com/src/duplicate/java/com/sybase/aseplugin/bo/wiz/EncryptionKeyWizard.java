/*
 * Adds an encryption key in four steps, titled from MSG_ADD_ENCRYPTION_KEY, with the summary page
 * last.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.EncryptionKeysCtrBO;
import com.sybase.aseplugin.so.EncryptionKeySO;
import com.sybase.central.SCPageController;

public class EncryptionKeyWizard extends ASEBaseWizardDialog2
{
	/**
	 * Constructor
	 */
	public EncryptionKeyWizard(EncryptionKeySO so, EncryptionKeysCtrBO bo){
		super(so, bo, 
              MessageText.getString("MSG_ADD_ENCRYPTION_KEY") );
		
	}
	
	/**
	 * Returns new page instances on every call, in the order the wizard shows them.
	 */
	public SCPageController[] getPages(){
		return new SCPageController[] {
			new CreateEKPage(this),
			new NameAndAlgorithmPage(this), 
			new ParameterPage(this), 
			new SummaryEncryptionKeyPage(this) };
	}
	
}
