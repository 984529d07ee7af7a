package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.TempDBSessionListDlgGOPage;
import com.sybase.aseplugin.so.TempDBSO;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;

/*-------------------------------------------------------------------------------------*
 *  Dialog controller for TempDB sessions dialog.
 *-------------------------------------------------------------------------------------*/
public class TempDBSessionDialog extends ASEDialogController {

	//  common support
	private static SCDialogSupport _ds;

	private static TempDBSessionDialogBOPage _dlgPage;


	/*---------------------------------------------------------------------------------*
	 *  Constructor. Create page(s).
	 * @param dbso Corresponding TempDBSO.
	 *---------------------------------------------------------------------------------*/
	public TempDBSessionDialog( TempDBSO dbso ) {

		// _ds is static and is read here before this object exists. showDialog must assign it
		// before calling this constructor.
		super( _ds, new SCPageController[1] );

		// create result dialog page1
		_dlgPage = new TempDBSessionDialogBOPage( _ds, new TempDBSessionListDlgGOPage(), dbso );
		// The single page slot passed to super is filled only after super returns, because the
		// page needs the same _ds.
		_pageControllers[0] = _dlgPage;
	}

	/*---------------------------------------------------------------------------------*
	 *  Static helper to render dialog.
	 * @param frame Parent container of the dialog.
	 * @param dbso Corresponding TempDBSO.
	 *---------------------------------------------------------------------------------*/
	public static boolean showDialog( Container frame, TempDBSO dbso ) {

		//  create the support for dialog data transport
		SCDialogSupport support = Support.createDialogSupport( frame );
		// This must happen before the dialog is constructed, since the constructor passes the
		// static _ds to its superclass.
		_ds = support;

		//  create the dialog
		support.setDialogController( new TempDBSessionDialog( dbso ) );

		//  configure dialog properties
		support.setTitle( dbso.getName() + " " + ASEUtils.getString("MSG_SESSION_LIST") + " - [" + dbso.getConnection().getDisplayName() + "]" );

		//  configure resizable and modal properties
		support.setResizable( true );
		support.setModal( true );

		//  render dialog
		return support.render();
	}


	/*---------------------------------------------------------------------------------*
	 *  Resource release.
	 *---------------------------------------------------------------------------------*/
	public void releaseResources() {
		// Clears the static reference so the dialog support is not held after this dialog is
		// released.
		_ds = null;
		super.releaseResources();
	}


} // eo class TempDBSessionDialog
