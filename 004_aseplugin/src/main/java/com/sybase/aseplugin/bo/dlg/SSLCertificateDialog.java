/*
 * Builds a modal, resizable dialog that shows the details of the certificate found at a given file
 * path, using a single page controller. getDialog creates the dialog support for the parent
 * container, registers this controller with it and sets the title; render then shows the dialog
 * through that support.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.bo.Support;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;

/**
 * The default BO controller for the SSL Certificate information dialog.
 */
public class SSLCertificateDialog extends ASEDialogController
{

	
	private SSLCertificateDialogBOPage _page;

	public SSLCertificateDialog( SCDialogSupport dialogSupport, String certFilePath )
	{
		super( dialogSupport, new SCPageController[1] );

		_page = new SSLCertificateDialogBOPage( dialogSupport, certFilePath );
		// The page fills the one-element array passed to the superclass constructor.
		_pageControllers[0] = _page;
	}
	
	
	public static SSLCertificateDialog getDialog(Container frame, String certFilePath)
	{
	
		SCDialogSupport dialogSupport = Support.createDialogSupport( frame );
		SSLCertificateDialog controller = new SSLCertificateDialog( dialogSupport,
		                                                                              certFilePath );
		dialogSupport.setDialogController( controller );
		dialogSupport.setTitle( "View Certificate information" );
		
		dialogSupport.setResizable( true ); // support resizing of dialog
		dialogSupport.setModal( true );
		return controller;
	}	
	

	public boolean render()
	{
		return _dialogSupport.render();

		
	}
}
