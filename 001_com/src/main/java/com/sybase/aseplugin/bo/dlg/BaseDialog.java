/*
 * Serves as an AWT dialog base that takes its foreground and background from the UI manager's
 * panel colours. It keeps the owner frame and a client for subclasses. It can show a message
 * dialog and remembers the last one shown, and it centres itself over its parent when made
 * visible.
 */
package com.sybase.aseplugin.bo.dlg;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;

import javax.swing.UIManager;

public class BaseDialog extends Dialog implements DialogClient
{
	private Frame _frame;

	private DialogClient _client;

	private MessageDialog _messageDialog;

	public BaseDialog(Frame frame, String title, DialogClient client, boolean modal)
	{
		super(frame, title, modal);
		this._frame = frame;
		this._client = client;

		setForeground(UIManager.getColor("Panel.foreground"));
		setBackground(UIManager.getColor("Panel.background"));

	}

	/**
	 * Does nothing on dismissal; subclasses can override it.
	 */
	public void dialogDismissed(Dialog d)
	{ }

	protected Frame getFrame()
	{
		return _frame;
	}

	protected DialogClient getClient()
	{
		return _client;
	}

	protected MessageDialog getMessageDialog()
	{
		return _messageDialog;
	}

	protected void setMessageDialog(MessageDialog dialog)
	{
		_messageDialog = dialog;
	}

	protected void showMessageDialog(String sTitle, String sMessage)
	{
		// Replaces any earlier message dialog reference, so getMessageDialog returns the most
		// recent one.
		_messageDialog = MessageDialog.getMessageDialog(_frame, this, sTitle, sMessage);
		_messageDialog.addWindowListener(new wAdapter());
		_messageDialog.setVisible(true);
	}

	public void setVisible(boolean flag)
	{
		if(flag)
		{
			// center the dialog over its parent
			Dimension dimension = getParent().getSize();
			Point point = getParent().getLocation();
			Dimension dimension1 = getSize();
			// Centres over the parent. For example, a parent at (100,100) sized 400x300 and a
			// dialog sized 200x100 give (100+200-100, 100+150-50) = (200,200).
			setLocation(point.x + (dimension.width / 2) - (dimension1.width / 2),
					point.y + (dimension.height / 2) - (dimension1.height / 2));
			super.show();
		} else
		{
			// Hiding skips the positioning and goes straight to the superclass.
			super.setVisible(flag);
		}
	}
}
