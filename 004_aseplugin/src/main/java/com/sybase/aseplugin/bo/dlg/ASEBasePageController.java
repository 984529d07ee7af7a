package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.central.DefaultSCPageController;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCDialogSupport2;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * PageController for wizard.
 * 
 */

public class ASEBasePageController extends DefaultSCPageController {

	/**
	 * Ids for the dialog's standard buttons; OK is passed to getStandardButtonById below.
	 */
	protected static final int BACK = 16;
	protected static final int NEXT = 32;
	protected static final int FINISH = 16777280;
	protected static final int CANCEL = 2;
	protected static final int OK = 1;
	protected static final int APPLY = 4;
	protected static final int HELP = 8;

	private ASEBaseDialogController _dialogController; // will be set
	// later
	// when onSetActive is called
	// for the first time.
	private JButton _previewButton;
	private JButton _scheduleButton;

	/**
	 * Construct an ASEBasePageController.
	 * 
	 * @param ds
	 *            the active safecontainer dialog
	 * @param jpage
	 *            the page body of ASEBaseGridBagPanel class
	 */
	public ASEBasePageController(SCDialogSupport ds, JPanel jpage) {
		super(ds, jpage);
		_init();
	}

	/**
	 * Construct an ASEBasePageController.
	 * 
	 * @param ds
	 *            the active safecontainer dialog
	 * @param jpage
	 *            the page body of ASEBaseGridBagPanel class
	 * @param title
	 *            the dialog title.
	 */
	public ASEBasePageController(SCDialogSupport ds, JPanel jpage, String title) {
		super(ds, jpage, title);
		_init();
	}

	/**
	 * initiate the preview button and schedule button
	 */
	private void _init() {
		// Preview and schedule wiring applies only to ASEBaseGridBagPanel pages; for any other
		// panel both button fields stay null.
		if (getJPanel() instanceof ASEBaseGridBagPanel) {
			ASEBaseGridBagPanel page = (ASEBaseGridBagPanel) getJPanel();
			_previewButton = page.getPreviewButton();
			_scheduleButton = page.getScheduleButton();
			PSAction ps = new PSAction(_dialogSupport);
			_previewButton.addActionListener(ps);
			_scheduleButton.addActionListener(ps);
		}
	}

	/**
	 * Enable/Disable okButton
	 * 
	 * @param enable
	 */
	public void setOkButtonEnabled(boolean enable) {
		JButton okButton = _dialogSupport.getStandardButtonById(OK);
		okButton.setEnabled(enable);
	}

	/**
	 * Enable or disable the components of the page. Does nothing here;
	 * subclasses may override it.
	 */
	public void enableComponents() {

	}

	/**
	 * Set focus to the first field
	 */
	private void setComponentFocus() {
		JPanel page = getJPanel();
		Component comp = Support.getTopLeftMostFocusableComponent(page);
		if (comp != null)
			comp.requestFocus();
	}

	/**
	 * Set active.
	 * 
	 * @return boolean if it's true, it will set active. Otherwise it will not.
	 */
	public boolean onSetActive() {

		// enable/disable component
		enableComponents();
		// Focus is requested before the superclass decides on activation, so it happens even when
		// this method returns false.
		setComponentFocus();
		// Fetched lazily on first activation, so getParent returns null before that. The dialog
		// support must be an SCDialogSupport2 whose controller is an ASEBaseDialogController.
		if (_dialogController == null)
			_dialogController = (ASEBaseDialogController) ((SCDialogSupport2) _dialogSupport)
					.getDialogController();
		if (!super.onSetActive())
			return false;
		// The dialog is marked showing only after the superclass accepted activation.
		_dialogController.setShowing(true);
		return true;
	}

	/** A class represents the action of ActionListener. */
	class PSAction implements ActionListener {
		SCDialogSupport _ds;

		/**
		 * Construct a PSAction.
		 * 
		 * @param ds
		 *            the active safecontainer dialog
		 */
		public PSAction(SCDialogSupport ds) {
			_ds = ds;
		}

		/**
		 * Process the action
		 * 
		 * @param e
		 *            the action event.
		 */
		public void actionPerformed(ActionEvent e) {
			if (e.getSource() == _previewButton) {
				// doClick runs the OK handling synchronously, so the preview flag is on only for
				// that one OK pass and off again for ordinary OK presses.
				Support.setEnableSQLPreview(true);
				_ds.getStandardButtonById(OK).doClick();
				Support.setEnableSQLPreview(false);
			}

		}

	};

	/**
	 * Return a reference to the <code>ASEBaseDialogController</code>, the
	 * parent of this page.
	 */
	public ASEBaseDialogController getParent() {
		return _dialogController;
	}

	public void releaseResources() {
		super.releaseResources();
	}
}
