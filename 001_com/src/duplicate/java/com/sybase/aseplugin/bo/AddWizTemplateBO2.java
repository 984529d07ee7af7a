package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.wiz.ASEBaseWizardDialog2;
import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.central.SCMenu;

import java.awt.Container;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.JFrame;

/**
 * A special class that will act both like a wizard template and like an object that can be added to another object.
 */
public abstract class AddWizTemplateBO2 extends ASEBaseItem2 {
	/**
	 * Command codes for this item. The shorter constructor always uses CMD_NEW_WIZARD.
	 */
	public static final int CMD_NEW_WIZARD = 3060;
	public static final int CMD_NEW_TEMPLATE = 3061;

	protected String _displayName = null;

	public AddWizTemplateBO2(SOItemInterface soItemInterface, ASEBaseContainer2 parent, String displayName,
			Icon image) {
		super(soItemInterface, parent, image);

		_displayName = displayName;
		_cmd = CMD_NEW_WIZARD;
	}

	public AddWizTemplateBO2(SOItemInterface soItemInterface, ASEBaseContainer2 parent, String displayName, Icon image,
			int cmd) {
		super(soItemInterface, parent, image);

		_displayName = displayName;
		_cmd = cmd;
	}

	/**
	 * This method allows the caller to reset the flag that determines whether or not to show a wizard when this
	 * onCommand is called.
	 * 
	 * @param value
	 *            if true wizard will be shown, if false not
	 */
	public void setShowing(boolean value) {
		_show = value;
	}

	/**
	 * Hands a template command to the parent, otherwise opens the wizard.
	 * 
	 * @param frame
	 *            JFrame
	 * @param cmd
	 *            int
	 * @param items
	 *            Enumeration
	 * @param mode
	 *            int
	 */
	public void onCommand(JFrame frame, int cmd, Enumeration items, int mode) {
		// Kept so getFrame returns the frame of the most recent command.
		_frame = frame;

		// A template item passes its own _cmd, not the incoming cmd, to the parent. A wizard item,
		// or any item given command 100 (the Open entry of its context menu), builds the wizard.
		// The dialog is built even when _show is false, but then it is not shown.
		if (_cmd == CMD_NEW_TEMPLATE) {
			getParent().onCommand(frame, _cmd, items, mode);
		} else if (_cmd == CMD_NEW_WIZARD || cmd == 100) {
			com.sybase.aseplugin.bo.wiz.ASEBaseWizardDialog2 dlg = getWizardDialog();

			if (_show) {
				ASEBaseDialog2.showDialog(frame, dlg);
			}
		}
	}

	/**
	 * Return basic context menu
	 */
	public SCMenu getContextMenu() {
		// Built once per item and reused.
		if (_contextMenu != null) {
			return _contextMenu;
		}

		_contextMenu = new ASEMenu();
		_contextMenu.addItem(new ASEMenuItem(100, MessageText.getString("CONTEXT_MENU_OPEN_TEXT"), MessageText
				.getString("CONTEXT_MENU_OPEN_HINT"), Support.getMnemonic("ACTN_MNEM_OPEN")));

		return _contextMenu;
	}

	public String getDisplayName(int column) {
		// Only column 0 shows the name. Every other column is empty.
		return (column == 0) ? (_displayName) : ("");
	}

	public int getEnabledViewerToolBarButtons(Enumeration items) {
		// Zero, so no viewer toolbar buttons are enabled for this item.
		return 0;
	}

	/**
	 * Show the editing wizard dialog, if needed
	 * 
	 * @param caller
	 *            java.awt.Container
	 * @return false if the wizard is not shown, otherwise the result of showing it
	 */
	public static boolean showDialog(Container caller, ASEBaseWizardDialog2 wizDlg, boolean showWizard) {
		if (showWizard) {
			return ASEBaseDialog2.showDialog(caller, wizDlg);
		} else {
			return false;
		}
	}

	public ASEBasePropertiesDialog2 getPropertiesDialog() {
		// This item has no properties dialog.
		return null;
	}

	/*
	 * ==================================================================== Abstract class methods:
	 */

	public abstract ASEBaseWizardDialog2 getWizardDialog();

	public JFrame getFrame() {
		return _frame;
	}

	private ASEMenu _contextMenu;
	private JFrame _frame;
	private int _cmd;
	// When set to true, dlg will be shown. When false, dlg will be hidden.
	private boolean _show = true;
}
