package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.dlg.ShutdownInstanceWaitDlgGOPage;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.central.SCDialogSupport;

/**
 * The BO page controller for the ShutdownInstanceWaitDialog.
 * 
 */
class ShutdownInstanceWaitDialogBOPage extends ASEPageController {

	/** The GO panel for this dialog. */
	private ShutdownInstanceWaitDlgGOPage _go;

	/** The dialog support for this Dialog. */
	private SCDialogSupport _ds;

	/**
	 * Constructor.
	 * 
	 */
	public ShutdownInstanceWaitDialogBOPage(SCDialogSupport dialogSupport,
			ShutdownInstanceWaitDialog dialog, ServerSO server) {
		super(dialogSupport, new ShutdownInstanceWaitDlgGOPage());
		// The dialog support is kept because init hides button 2.
		_ds = dialogSupport;
		_go = (ShutdownInstanceWaitDlgGOPage) super.getJPanel();

		ASEMessageText content = new ASEMessageText(ASEUtils
				.getString("SHUTDOWN_DLG_SENT_CONTINUE"), server.getName());
		_go.continueMultiLineLabel.setText(content.toString());

		ASEMessageText nowait = new ASEMessageText(ASEUtils
				.getString("SHUTDOWN_DLG_CHKB_NO_WAIT"), server.getName());
		_go.nowaitRadioButton.setText(nowait.toString());
	}

	/**
	 * Initialize dialog controls
	 */
	public void init() {
		// Button 2 is hidden, leaving button 1 as the only standard button in view.
		_ds.getStandardButtonById(2)
				.setVisible(false);
		// Wait is preselected each time init runs.
		_go.waitRadioButton.setSelected(true);
	}

	/**
	 * Check whether wait is selected.
	 * 
	 * @return whether wait is selected.
	 */
	boolean isWait() {
		return _go.waitRadioButton.isSelected();
	}

	/**
	 * 
	 * Check whether nowait is selected.
	 * 
	 * @return whether nowait is selected.
	 */
	boolean isNoWait() {
		return _go.nowaitRadioButton.isSelected();
	}

	/**
	 * Get the miniutes to wait.
	 * 
	 * @return the miniutes to wait.
	 */
	int getWaitMinutes() {
		// Index 0 gives 1 minute, index i gives 5 times i, e.g. 3 gives 15. No selection (-1)
		// gives -5.
		int minutes = _go.waitComboBox.getSelectedIndex();
		if (minutes == 0) {
			return 1;
		} else {
			return minutes * 5;
		}
	}

}
