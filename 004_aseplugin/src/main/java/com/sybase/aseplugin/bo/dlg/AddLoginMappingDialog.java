/*
 * Wraps a single AddLoginMappingDialogBOPage in a modal, resizable dialog that the static
 * showDialog methods build, register with the dialog support, title and render. After rendering,
 * callers read the close state, which the page sets in its onOk and onCancel, and the remote
 * login, local login and password, which are forwarded from the page.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.asa.ASAIconTextUserData;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.util.Vector;

public class AddLoginMappingDialog extends ASEDialogController
{
	public static int DLG_CANCEL = 0;
	public static int DLG_OK = 1;

	private int closeState = DLG_CANCEL; 

	private AddLoginMappingDialogBOPage _dlgPage;

	int _closeState;

	public AddLoginMappingDialog(
		SCDialogSupport ds, 
		Vector logins,
		Vector roles,
		Vector usedObjects,
		String helpID,
		String[] defaultVals,
		boolean isSA)
	{
		// The one-slot page array is filled only after super returns, because the page takes this
		// dialog as its parent and Java forbids referring to this inside the super call.
		super(ds, new SCPageController[1],0);

		_pageControllers[0] = new AddLoginMappingDialogBOPage(ds, logins, roles, this, usedObjects, helpID, defaultVals, isSA);
		_dlgPage = (AddLoginMappingDialogBOPage)_pageControllers[0];
  }

  public static AddLoginMappingDialog showDialog(
  	SCDialogSupport ds, 
  	Vector logins, 
  	Vector roles, 
  	Vector usedObjects, 
  	String helpID,
  	String[] defaultVals)
  {
  	return showDialog(ds, logins, roles, usedObjects, helpID, defaultVals, false);
  }
  
  public static AddLoginMappingDialog showDialog(
  	SCDialogSupport ds, 
  	Vector logins, 
  	Vector roles, 
  	Vector usedObjects, 
  	String helpID,
  	String[] defaultVals,
  	boolean isSA)
  {
	  AddLoginMappingDialog dlg = 
	  	new AddLoginMappingDialog(ds, logins, roles, usedObjects, helpID, defaultVals, isSA);

	  ds.setDialogController(dlg);

	  ds.setResizable(true);
	  ds.setModal(true);
	  ds.setTitle(ASEUtils.getString("MSG_ADD_LOGIN_MAPPING"));
	  ds.render();

	  return dlg;

  }
  
	/**
	 * _closeState starts at the int default 0, the same value DLG_CANCEL is given, so a dialog
	 * that never reaches onOk reads as cancelled.
	 */
	public int getCloseState() { return _closeState; };
	public void setCloseState(int closeState) { _closeState = closeState; };

	public String getRemoteLogin()
	{
		return _dlgPage.getRemoteLogin();
	}

	public ASAIconTextUserData getLocalLogin()
	{
		return _dlgPage.getLocalLogin();
	}
	
	public String getPassword()
	{
		return _dlgPage.getPassword();
	}
}
