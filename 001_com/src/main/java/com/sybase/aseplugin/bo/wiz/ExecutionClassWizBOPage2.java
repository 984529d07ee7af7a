/*
 * Priority page of the execution class wizard: the selected radio button decides the priority
 * stored in the execution class object.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.wiz.ExecutionClassWizGOPriorityPage;
import com.sybase.aseplugin.so.ExecutionClassSO;

class ExecutionClassWizBOPage2 extends ASEBaseWizardPage2 {
    private ExecutionClassWizGOPriorityPage _go;

    public ExecutionClassWizBOPage2
	( ExecutionClassWizard wiz )
    {
	super ( wiz, new ExecutionClassWizGOPriorityPage(),
		MessageText.getString( "MSG_EC_WIZ_PAGE2"  ) );

	_go = ( ExecutionClassWizGOPriorityPage )
	    getJPanel();

    }


    /**
     * Stores "HIGH", "MEDIUM" or "LOW" for the selected button; if none is selected, the object is
     * left unchanged. It always returns 0.
     */
    public int onWizardNext()
    {
	if ( _go.highRadioButton.isSelected() ) {
	    ( (ExecutionClassSO) getSO() ).setECPriority("HIGH");
	} else if ( _go.mediumRadioButton.isSelected() ) {
	    ( (ExecutionClassSO) getSO() ).setECPriority("MEDIUM");
	} else if ( _go.lowRadioButton.isSelected() ) {
	    ( (ExecutionClassSO) getSO() ).setECPriority("LOW");
	}

	return 0;
    }

    /**
     * Returns the low button's label whenever neither high nor medium is selected, even if low is
     * not selected either.
     */
    public String getPriorityText()
    {
	if ( _go.highRadioButton.isSelected() ) {
	    return _go.highRadioButton.getText();
	} else if ( _go.mediumRadioButton.isSelected() ) {
	    return _go.mediumRadioButton.getText();
	} else {
	    return _go.lowRadioButton.getText();
	}
    }
}
