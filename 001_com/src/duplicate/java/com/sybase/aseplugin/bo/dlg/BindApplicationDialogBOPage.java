/*
 * Holds one text field for an application name. The standard button with id 1 starts disabled and
 * is enabled while the trimmed text is non-empty. onOk adds a two-column row made of the typed
 * name and the localized application label.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.dlg.TempDBBindDlgGOPage;
import com.sybase.central.SCDialogSupport;

import javax.swing.event.DocumentListener;

class BindApplicationDialogBOPage extends ASEPageController implements DocumentListener
{
    private TempDBBindDlgGOPage _go;
    private SCDialogSupport _ds;
    private ASAMultiList _applicationList;
    
    public BindApplicationDialogBOPage(SCDialogSupport ds, TempDBBindDlgGOPage go,
				       ASAMultiList applicationList)
    {
	super(ds, go);
	
	_go = go;
	_ds = ds;
	_applicationList = applicationList;
	
	_go.applicationText.getDocument().addDocumentListener(this);
        
    }
    
    
    public String getHelpID()
    {
        return "HELP_TEMPORARY_DATABASE_GROUP_DLG_APPLICATION_BINDING_1252";
    }
    
    
    
/*******************************************************************************

        Method: init
   Description:
Parameters:   None

*******************************************************************************/
    public void init()
    {
	// textValueChanged enables this button again once text is entered.
	_ds.getStandardButtonById(1).setEnabled(false);
	
    }
    
    
    
    public void textValueChanged()
    {
	// Text made only of whitespace keeps the button disabled.
	_ds.getStandardButtonById(1).setEnabled(_go.applicationText.getText().trim().length() > 0);
    }
    
    
    
/*******************************************************************************
 
        Method: onOk
   Description:
Parameters:   None
 
*******************************************************************************/
    public boolean onOk()
    {
	Object[] columnValues = new Object[2];
	
	// The untrimmed text is stored, so any leading or trailing spaces the user typed become part
	// of the row.
	columnValues[0] = _go.applicationText.getText();
	columnValues[1] = MessageText.getString("MSG_APPLICATION");
	
	_applicationList.addRow(columnValues);
	
	
	// Always accepts; no other validation takes place here.
	return true;
    }
    
}
