/*
 * Engine group page of the execution class wizard. init fills a combo box with the engine group
 * names from the object, and deploy stores the chosen name back into the object.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.wiz.ExecutionClassWizGOEngineGroupPage;
import com.sybase.aseplugin.so.ExecutionClassSO;

import java.sql.SQLException;

class ExecutionClassWizBOPage3 extends ASEBaseWizardPage2 {
    private ExecutionClassWizGOEngineGroupPage _go;

    public ExecutionClassWizBOPage3
	( ExecutionClassWizard wiz )
    {
	super ( wiz, new ExecutionClassWizGOEngineGroupPage(),
		MessageText.getString( "MSG_EC_WIZ_PAGE3"  ) );

	_go = (ExecutionClassWizGOEngineGroupPage) getJPanel();
    }

    /**
     * Any SQLException from reading the group list is passed to the caller, and the combo box
     * stays empty in that case.
     */
    public void init()
	throws SQLException
    {
	String[] engineGroups = ( (ExecutionClassSO) getSO() ).getEngineGroupList();
	for ( int i=0; i< engineGroups.length; i++ )
	    _go.engineGroupComboBox.addItem( engineGroups[i] );
    }

    /**
     * Finish is enabled as soon as this page opens, without checking whether a group is selected.
     */
    public boolean onSetActive()
    {
	enableFinishButton( true );
	return true;
    }

    /**
     * Stores whatever item the combo box has selected; when the box is empty, that item is null.
     */
    public boolean deploy()
    {
	( (ExecutionClassSO) getSO() ).setECEngineGroup( 
	    (String) _go.engineGroupComboBox.getSelectedItem() );
	return true;
    }
}
