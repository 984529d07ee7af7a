/*
 * A tab of the encryption-key dialog whose init copies the key value from the dialog's
 * EncryptionKeySO into a multi-line label on its panel; it defines no deploy of its own.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.prop.EncryptionKeyPropGOValuePage;
import com.sybase.aseplugin.so.EncryptionKeySO;

import java.sql.SQLException;

class EncryptionKeyPropValuePage extends ASEBasePropDocPage  {

	private EncryptionKeyPropGOValuePage _go;
    
	public EncryptionKeyPropValuePage(EncryptionKeyProperties parent) {
		super(parent, new EncryptionKeyPropGOValuePage(), 
		      MessageText.getString("DISP_VALUE_TEXT"));  //$NON-NLS-1$
		_go = (EncryptionKeyPropGOValuePage)getJPanel();
	} 

    /** Initializes the value page with the key value.
     */    
    public void init() throws SQLException {
		_go.keyValueTextMultiLabel.setText(((EncryptionKeySO)getSO()).getKeyValue());
    }
}
