/*
 * A modal dialog that asks for a remote login, a local login and a trusted-password flag, built on
 * a single SpecificMappingsDialogPage. showDialog configures and renders it. The caller then reads
 * getCloseState to learn whether OK or Cancel ended it and, on OK, reads the three values, which
 * the getters take straight from the page's controls.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.dlg.ASEDialogController;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.util.Vector;

class SpecificMappingsDialog extends ASEDialogController
{

	public static final int DLG_OK     = 1;
	public static final int DLG_CANCEL = 0;
	/**
	 * Starts at 0, which equals DLG_CANCEL, so a dialog closed without the page's onOk reads as
	 * cancelled.
	 */
	int _closeState;
	private SCDialogSupport _dlgLocal;
	private SpecificMappingsDialogPage _dlgPage = null;

	
	public SpecificMappingsDialog(SCDialogSupport scdialogsupport, Vector localLogins)
	{
		super(scdialogsupport, new SCPageController[1], 0);
		this._dlgLocal = scdialogsupport;
		init(localLogins);
	}

	public static SpecificMappingsDialog showDialog(SCDialogSupport scdialogsupport,Vector localLogins)
	{
		SpecificMappingsDialog specificmappingsdialog = new SpecificMappingsDialog(scdialogsupport,localLogins);
		scdialogsupport.setDialogController(specificmappingsdialog);
		scdialogsupport.setResizable(true);
		scdialogsupport.setModal(true);
		scdialogsupport.setTitle(ASEUtils.getString("MSG_ADD_SPECIFIC_MAPPING"));
		scdialogsupport.setStandardButtons(true);
		scdialogsupport.setHelpButton(false);
		scdialogsupport.render();
		return specificmappingsdialog;
	}

	private void init(Vector localLogins)
	{
		_pageControllers[0] = new SpecificMappingsDialogPage(_dlgLocal,localLogins,this);
		_dlgPage = (SpecificMappingsDialogPage)_pageControllers[0];
	}

	public int getCloseState()
	{
		return _closeState;
	}


	public void setCloseState(int i)
	{
		_closeState = i;
	}

	public String getRemoteLogin()
	{
		return _dlgPage.getRemoteLogin();
	}

	/**
	 * Returns the selected index in the local login list, whose order follows the localLogins
	 * vector given to the constructor.
	 */
	public int getLocalLogin()
	{
		return _dlgPage.getLocalLogin();
	}
	
	public boolean getTrustedPassword()
	{
		return _dlgPage.getTrustedPassword();
	}

}
