/*
 * Wizard page that asks for the library file of an extended stored procedure and stores only its
 * file name in the wizard's object. init sets up the file editor and registers this page for text
 * changes. Every edit and every activation re-checks the field, and Next and Finish are enabled
 * only while it is not blank.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ASEProvider;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.ESPWizGOPage2;
import com.sybase.aseplugin.so.ESPSO;


import javax.swing.event.DocumentEvent;

class ESPWizBOPage2 extends ASEBaseWizDocPage {
    private ESPWizGOPage2 _go;

    public ESPWizBOPage2
	( ESPWizard wiz )
    {
	super( wiz, new ESPWizGOPage2(),
	       MessageText.getString ( "MSG_ESP_WIZ_PAGE2" ) );

	_go = (ESPWizGOPage2) getJPanel();
    }

    public void init()
    {
	try {
	    // On a local connection the editor is told so and starts browsing from the Sybase path;
	    // otherwise no start path is set.
	    boolean isConnLocal = getSO().getConnection().isLocal();
	    
	    _go.dllNameEditor.setConnectionLocal( isConnLocal );
	    
	    if ( isConnLocal ) {
		String sybasePath = ASEProvider.getSybasePath();
		_go.dllNameEditor.setInitFilePath( sybasePath );
	    }

	} catch (Exception e) {
	    // Any failure reading the connection or the path is shown in an error dialog instead of
	    // being thrown from init.
	    Support.showDetailsError
		( null, getClass(), getJDialog(), e.getMessage(), e );
	}

	// This runs even when the failure above was reported, so the editor still gets its parent
	// window and change events.
	_go.dllNameEditor.setParentWindow(getJDialog());
	_go.dllNameEditor.addDocumentListener ( this );
    }

    public boolean onSetActive()
    {
	enableComponents();
	return true;
    }

    public void textValueChanged( DocumentEvent e )
    {
	enableComponents();
    }

    public void enableComponents()
    {
	// Whitespace alone counts as empty, so "   " keeps both buttons disabled.
	boolean enabled = getDLLName().trim().length() > 0;
	enableNextButton( enabled );
	enableFinishButton ( enabled );
    }

    public String getDLLName()
    {
	return _go.dllNameEditor.getFileName();
    }

    /**
     * Strips the directory part through Support.getFnameFromPath and stores the result as
     * attribute 1 of the object; it never reports failure.
     */
    public boolean deploy()
    {
	String dllName = getDLLName();
	dllName = Support.getFnameFromPath( dllName, true );
	ESPSO so = (ESPSO) getSO();
	so.setAttribute( 1, dllName );
	return true;
    }
}
