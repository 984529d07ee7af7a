package com.sybase.aseplugin.bo.dlg;

import com.sybase.central.DefaultSCDialogController2;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

/**
 * Base dialog controller for wizards and property dialogs.
 * 
 */
public class ASEBaseDialogController extends DefaultSCDialogController2 {

	/**
	 * Set to true by ASEBasePageController.onSetActive once a page activates successfully; nothing
	 * in this class resets it.
	 */
	private boolean _isShowing;

	/**
	 * Construct an ASEBaseDialogController.
	 * 
	 * @param ds
	 *            the active safecontainer dialog
	 * @param pcs
	 *            collection of page controllers
	 */
	public ASEBaseDialogController(SCDialogSupport ds, SCPageController[] pcs) {
		this(ds, pcs, 0);
	}

	/**
	 * Construct an ASEBaseDialogController.
	 * 
	 * @param dialogSupport
	 *            the active safecontainer dialog
	 * @param pageControllers
	 *            collection of page controllers
	 * @param diagnosticsStartValue
	 *            class of diagnostics to display
	 */
	public ASEBaseDialogController(SCDialogSupport dialogSupport,
			SCPageController[] pageControllers, int diagnosticsStartValue) {
		super(dialogSupport, pageControllers, diagnosticsStartValue);
	}

	/**
	 * Check if the dialog is showing.
	 * 
	 * @return true if the dialog is showing. Otherwise return false.
	 */
	public boolean isShowing() {
		// Reports the flag as last set, not the live visibility of the dialog window.
		return _isShowing;
	}

	/**
	 * Set if the dialog is opening. If it open the _isShowing will be true.
	 * Otherwise _isShowing will be false.
	 * 
	 * @param b
	 *            true to show dialog. Otherwise return false.
	 */
	public void setShowing(boolean b) {
		_isShowing = b;
	}
}
