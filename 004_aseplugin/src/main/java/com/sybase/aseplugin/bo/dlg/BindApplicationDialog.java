/*
 * Opens a modal application-binding dialog over a connection and a multi-list, optionally passing
 * a vector to the page. Each showDialog overload creates a dialog support, stores it in the static
 * _ds, and only then constructs the controller, so the constructors pick up that support.
 * Constructing the dialog without showDialog uses whatever support was stored last.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.TempDBBindDlgGOPage;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;
import java.util.Vector;

public class BindApplicationDialog extends ASEDialogController
{
	/**
	 * Both fields are static, so every instance shares them and each showDialog call replaces
	 * them.
	 */
	private static SCDialogSupport _ds;
	private static BindApplicationDialogBOPage _dlgPage;
	
	public BindApplicationDialog(ASConnection conn, ASAMultiList multi)
	{
		this(conn, multi, null);
	}
	
	public BindApplicationDialog(ASConnection conn, ASAMultiList multi, Vector v)
	{
		super(_ds, new SCPageController[1]);
		_dlgPage = new BindApplicationDialogBOPage(conn, _ds, new TempDBBindDlgGOPage(), multi, v);
		_pageControllers[0] = _dlgPage;
	}
	
	public static boolean showDialog (ASConnection conn, Container parent, ASAMultiList multi)
	{
		_ds = Support.createDialogSupport(parent);
		_ds.setDialogController(new BindApplicationDialog(conn, multi));
		_ds.setTitle(ASEUtils.getString("MSG_APPLICATION_BINDING"));
		_ds.setResizable(true);
		_ds.setModal(true);
		
		return _ds.render();
	}
	
	public static boolean showDialog (ASConnection conn, Container parent, ASAMultiList multi, Vector v)
	{
		_ds = Support.createDialogSupport(parent);
		_ds.setDialogController(new BindApplicationDialog(conn, multi, v));
		_ds.setTitle(ASEUtils.getString("MSG_APPLICATION_BINDING"));
		_ds.setResizable(true);
		_ds.setModal(true);
		
		return _ds.render();
	}
}
