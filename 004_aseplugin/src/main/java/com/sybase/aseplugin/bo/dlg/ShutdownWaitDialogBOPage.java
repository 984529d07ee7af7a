/*
 * Drives a shutdown-wait dialog page. The constructor fills three controls with text formatted
 * around the server's name. init wires the radio-button listeners and selects the wait option. The
 * package-private getters read the user's choices back for the owning dialog. Every radio change
 * re-runs enableComponents, which allows the wait-time combo box only under the wait option and
 * the no-wait check box only under the close-connections option.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.dlg.ShutdownWaitDlgGOPage;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.central.SCDialogSupport;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ShutdownWaitDialogBOPage extends ASEPageController
		implements ItemListener
{
	private ShutdownWaitDlgGOPage _go;
	private SCDialogSupport       _ds;

	public ShutdownWaitDialogBOPage(SCDialogSupport _ds, ShutdownWaitDialog parent, ServerSO so)
	{
		super (_ds, new ShutdownWaitDlgGOPage());
		// The dialog support is kept as a field because init needs it later to reach the standard
		// buttons.
		this._ds = _ds;
		_go      = (ShutdownWaitDlgGOPage)getJPanel();

		// set some text dynamically with server name
		ASEMessageText message   = new ASEMessageText(ASEUtils.getString("SHUTDOWN_DLG_SENT_CONTINUE")
		                                               ,so.getName());
		_go.continueMultiLineLabel.setText(message.toString());

		message = new ASEMessageText(ASEUtils.getString("SHUTDOWN_DLG_CHKB_NO_WAIT")
		                                               ,so.getName());
		_go.noWaitCheckBox.setText(message.toString());

		message = new ASEMessageText(ASEUtils.getString("SHUTDOWN_DLG_RADB_CLOSE_CONNECTION")
		                                               ,so.getName());
		_go.closeConnectionRadioButton.setText(message.toString());
	}

	public void init()
	{
		_ds.getStandardButtonById(2).setVisible(false);
		_go.closeConnectionRadioButton.addItemListener(this);
		_go.waitRadioButton.addItemListener(this);
		// Listeners are attached before the wait option is selected, so this selection fires
		// itemStateChanged and sets the initial enabled state of the combo box and check box.
		_go.waitRadioButton.setSelected(true);
	}

	boolean isClosingConnections()
	{
		return _go.closeConnectionRadioButton.isSelected();
	}

	boolean isNoWait()
	{
		return _go.noWaitCheckBox.isSelected();
	}

	int getWaitMinutes()
	{
		// Index 0 maps to one minute, and each later index adds five minutes per step, so index 3
		// gives 15.
		int index = _go.waitComboBox.getSelectedIndex();
		if (index == 0)
		{
			return 1;
		}

		return index * 5;
	}

	public void itemStateChanged(ItemEvent e)
	{
		if (e.getSource() == _go.closeConnectionRadioButton || e.getSource() == _go.waitRadioButton)
		{
			enableComponents();
		}
	}

	public void enableComponents()
	{
		boolean wait  = _go.waitRadioButton.isSelected();
		boolean close = _go.closeConnectionRadioButton.isSelected();

		_go.waitComboBox.setEnabled(wait);
		_go.noWaitCheckBox.setEnabled(close);
	}
}
