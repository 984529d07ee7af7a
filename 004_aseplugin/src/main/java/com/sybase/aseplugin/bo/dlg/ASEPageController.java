package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.bo.ASEBaseItem2;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.central.SCDialogSupport;

import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * PageController for wizard.
 * 
 */

public class ASEPageController extends ASEBasePageController {

	/**
	 * Starts true; onInitDialog sets it from the outcome of init, and onSetActive refuses
	 * activation while it is false.
	 */
	private boolean _initOK = true;
	private ASEBaseGridBagPanel _goPanel;

	/**
	 * Construct an ASEPageController.
	 * 
	 * @param ds
	 *            the active safecontainer dialog
	 * @param jpage
	 *            the page body of ASEBaseGridBagPanel class
	 */
	public ASEPageController(SCDialogSupport ds, JPanel jpage) {
		super(ds, jpage);
		// Runs after the superclass's own private _init, so the preview listener is already wired
		// when the schedule button is hidden.
		_init();
	}

	/**
	 * Construct an ASEPageController.
	 * 
	 * @param ds
	 *            the active safecontainer dialog
	 * @param jpage
	 *            the page body of ASEBaseGridBagPanel class
	 * @param title
	 *            the dialog title.
	 */
	public ASEPageController(SCDialogSupport ds, JPanel jpage, String title) {
		super(ds, jpage, title);
		_init();
	}

	private void _init() {
		if (getJPanel() instanceof ASEBaseGridBagPanel) {
			_goPanel = (ASEBaseGridBagPanel) getJPanel();
			_goPanel.setDisplayScheduleButton(false);
		}
	}

	/**
	 * Get a reference to the JDialog
	 * 
	 * @return a reference to the JDialog
	 */
	JDialog getJDialog() {

		return _dialogSupport.getJDialog();
	}

	/**
	 * Tells whether the dialog may close after a successful preview.
	 * Subclasses may override it to keep the dialog open.
	 * 
	 * @return boolean
	 */
	boolean closeDialogWhenPreviewIsSuccessful() {

		return true;
	}

	/**
	 * populate the data on the page...should display a message if the data
	 * can't be populated.
	 */
	void populateData() {
	}

	String getHelpIndex() {
		return null;
	}

	/**
	 * Set it active according initOK value.
	 * 
	 * @return boolean if it's true, it will set active. Otherwise it will not.
	 */
	public boolean onSetActive() {

		boolean status = false;
		// super.onSetActive must run first: it sets the dialog controller that getParent returns
		// below.
		if (!super.onSetActive())
			status = false;
		else
			status = _initOK;
		// The dialog controller must be an ASEDialogController. getBO may be null, and then the
		// preview button is left as it is.
		ASEBaseItem2 calledFromBO = ((ASEDialogController) getParent())
				.getBO();
		if (_goPanel != null && calledFromBO != null && calledFromBO.getSO() != null
				&& calledFromBO.getSO().getConnection() == null) {
			// no connection, so there is nothing to preview
			_goPanel.setDisplayPreviewButton(false);
		}
		JButton originalOkButton = _dialogSupport
				.getStandardButtonById(OK);
		if (_goPanel != null) {
			// Preview and schedule buttons follow the OK button's enabled state, so neither is
			// offered when OK cannot be pressed.
			_goPanel.setVisiblePreviewButton(originalOkButton.isEnabled());
			_goPanel.setVisibleScheduleButton(originalOkButton.isEnabled());
		}
		return status;
	}

	/**
	 * Enable the ok button.
	 * 
	 * @param enable
	 *            If it is true, enable It. Otherwise disable it.
	 */
	public void enableOkButton(boolean enable) {
		if (null != _dialogSupport) {
			JButton okButton = _dialogSupport
					.getStandardButtonById(OK);
			if (okButton != null)
				okButton.setEnabled(enable);
		}

		if (_goPanel != null) {
			_goPanel.setVisiblePreviewButton(enable);
			_goPanel.setVisibleScheduleButton(enable);
		}
	}

	/**
	 * If there's any exception, show up the error.
	 * 
	 */
	public final void onInitDialog() {
		// Any exception from init is shown and marks the page failed instead of propagating.
		// Final, so subclasses override init instead.
		try {
			init();
			setInitOK();
		}
		catch (Exception e) {
			Support.showDetailsError(null, getClass(), e
					.getMessage(), e);
			setInitFailed();
		}
	}

	/**
	 * inits the page.
	 * 
	 * @exception Exception
	 *                if there's populate exception.
	 */
	public void init() throws Exception {
	}

	/**
	 * Set the initialization of the page controller succeed.
	 */
	protected void setInitOK() {
		_initOK = true;
	}

	/**
	 * Set the initialization of the page controller failed.
	 */
	protected void setInitFailed() {
		_initOK = false;
	}

	/**
	 * Get the value of the initial status of the page controller.
	 * 
	 * @return boolean, if it is true, then init OK, otherwise failed to init.
	 */
	public boolean getInitOK() {
		return _initOK;
	}

	/**
	 * Gets help id to deep dive into a specific help topic from the help view.
	 * 
	 * @return String
	 */
	public String getHelpID() {
		return null;
	}

	/**
	 * Implemented to open a display of the help interface for the dialog page
	 * when the user presses the "Help" button on the task dialog
	 */
	public void onHelp() {
		try {
			Support.showHelpIndex(getHelpID(), getJDialog());
		}
		catch (IOException e) {
			Support.showDetailsError(null, getClass(), e
					.getMessage(), e);
		}
	}

}
