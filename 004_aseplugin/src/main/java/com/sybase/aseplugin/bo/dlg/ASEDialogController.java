package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.bo.ASEBaseItem2;
import com.sybase.aseplugin.bo.Support;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import javax.swing.JDialog;

/**
 * Base dialog controller for wizards and property dialogs.
 * 
 */
public abstract class ASEDialogController extends ASEBaseDialogController {

	ASEBaseItem2 _bo;

	/**
	 * Construct a dialog controller.
	 */
	public ASEDialogController(SCDialogSupport dialogSupport,
			SCPageController[] pageControllers) {
		this(dialogSupport, pageControllers, 0);
	}

	/**
	 * Construct a dialog controller.
	 * <p>
	 * 
	 * @param dialogSupport
	 *            support for generating dialog
	 * @param pageControllers
	 *            controllers for the pages in the wizard or property dialog
	 * @param diagnosticsStartValue
	 *            class of diagnostics to show
	 */
	public ASEDialogController(SCDialogSupport dialogSupport,
			SCPageController[] pageControllers, int diagnosticsStartValue) {
		super(dialogSupport, pageControllers, diagnosticsStartValue);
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
	 * Start to render the dialog.
	 * 
	 * @param bo
	 *            BO that the wizard or property dialog is for (may be null)
	 * @return true if <b>ok</b> was hit; false <b>cancel</b> was hit
	 */
	public boolean start(ASEBaseItem2 bo) {

		// Stored before render because pages read getBO while the dialog is showing, for example
		// in ASEPageController.onSetActive.
		this._bo = bo;
		return _dialogSupport.render();
	}

	/**
	 * Returns the aseBaseItem2 associated with the dialog.
	 * 
	 * @return bo
	 */
	public ASEBaseItem2 getBO() {
		return _bo;
	}

	/**
	 * When the cancel button is hit. If cancel operation should be done, return
	 * true. If the cancel is canceled (that is, dialog should stay open) return
	 * false.
	 * 
	 * @return true if the cancel operation can be done; otherwise, false
	 */
	public boolean cancel() {
		return true;
	}

	/**
	 * Class controller has been cancelled. We need to call {@link #cancel()}
	 * method to finish it.
	 * 
	 * @return {@inheritDoc}
	 */
	public final boolean onCancel() {
		// Final, so subclasses veto cancelling by overriding cancel instead.
		if (cancel())
			return super.onCancel();
		else
			return false;
	}

	/**
	 * After the ok button is hit. Check SQL preview. If OK then finish
	 * generating SQL.
	 * 
	 * @return true if OK
	 */
	public final boolean onOk() {

		boolean ret = true;
		boolean canClose = true;

		// Every page must be an ASEPageController; the casts below throw otherwise.
		SCPageController[] pages = getPageControllers();

		// SQL preview only when the dialog has a BO with an SO and the
		// preview dialog could be set up
		if (getBO() != null
				&& getBO().getSO() != null
				&& Support.initSQLPreviewDialog(getBO().getSO().getConnection(),
						getBO().getParent(), getJDialog())) {

			// let every page run its onOk so its SQL goes into the preview
			for (int i = 0; i < pages.length; i++) {
				ASEPageController pageController = (ASEPageController) pages[i];
				pageController.onOk();
				canClose = canClose
						&& pageController.closeDialogWhenPreviewIsSuccessful();
			}
			ret = Support.showSQLPreviewDialog();
		}
		// keep the dialog open if a page does not allow it to close
		if (!canClose) {
			// calling the populate data for all the pages
			for (int i = 0; i < pages.length; i++) {
				ASEPageController pageController = (ASEPageController) pages[i];
				pageController.populateData();
			}
			// Reload every page so it shows current data again and keep the dialog open;
			// super.onOk is skipped.
			return false;
		}

		// ret stays true when no preview ran (no BO, no SO, or the preview dialog could not be set
		// up). Otherwise it is the preview dialog's result, and false keeps the dialog open
		// without finishing. A page that refuses its OK keeps it open too.
		if (ret)
			ret = super.onOk();

		return ret;

	}

	/**
	 * Allows all objects to release the resources they're using.
	 */
	public void releaseResources() {
		super.releaseResources();

	}
}
