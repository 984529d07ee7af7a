/*
 * Base controller for plugin dialogs. Subclasses supply the pages, title, dialog type and OK
 * handling, and the static showDialog attaches an instance to a new dialog support object, renders
 * it and records it in a registry of open windows under an id from generateID. Page controllers
 * are built from getPages on first need and cached in _pageControllers, which isModified and
 * getInitialPageNumber then read. On Windows, showing a dialog whose id is already registered
 * focuses the existing window instead of building a second one. releaseResources drops the held
 * object, parents, pages and dialog support.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCDetailsContainer;
import com.sybase.central.SCDialogController2;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCItem2;
import com.sybase.central.SCPageController;

import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;

/**
 * The parent class for other wizard and notebook BO classes.
 */
public abstract class ASEBaseDialog2 implements SCDialogController2,
		Modifiable {

	protected static int _mdid = 0;

	/**
	 * Filled from getPages on first use by getPageControllers or getInitialPageNumber. It is null
	 * again after releaseResources, so the next call rebuilds the pages.
	 */
	protected SCPageController[] _pageControllers = null;

	/**
	 * Compared with each page title to pick the page shown first. When it is null or matches no
	 * page, page 0 is used.
	 */
	protected String _initialPageTitle = null;

	/**
	 * Set once by generateID and returned unchanged afterwards, even if the title or object
	 * changes later.
	 */
	private String _id;

	private SCDialogSupport _dialogSupport;

	private SOItemInterface _so;

	private SCContainer2 _parent = null;

	private SCDetailsContainer _detailsParent = null;

	public SCDialogSupport getDialogSupport() {
		return _dialogSupport;
	}

	public void setDialogSupport(SCDialogSupport dialogSupport) {
		_dialogSupport = dialogSupport;
	}

	/**
	 * Each constructor fills either _parent or _detailsParent and leaves the other null.
	 */
	public ASEBaseDialog2(SOItemInterface soItem, SCContainer2 parent) {
		_so = soItem;
		_parent = parent;
	}

	public ASEBaseDialog2(SOItemInterface soItem, SCContainer2 parent,
			String initialPageTitle) {
		_so = soItem;
		_parent = parent;
		_initialPageTitle = initialPageTitle;
	}
	
	public ASEBaseDialog2(SOItemInterface soItem, SCDetailsContainer parent) {
		_so = soItem;
		_detailsParent = parent;
	}

	public ASEBaseDialog2(SOItemInterface soItem, SCDetailsContainer parent,
			String initialPageTitle) {
		_so = soItem;
		_detailsParent = parent;
		_initialPageTitle = initialPageTitle;
	}

	public void setSO(SOItemInterface so) {
		_so = so;
	}

	public final SOItemInterface getSO() {
		return _so;
	}

	public final ASConnection getConnection() {
		if (_so == null)
			return null;
		return _so.getConnection();
	}

	public final SCContainer2 getParent() {
		return _parent;
	}

	public final SCDetailsContainer getDetailsParent() {
		return _detailsParent;
	}

	/**
	 * Requires dialog support, which showDialog sets before rendering. Before that, or after
	 * releaseResources, getDialogSupport returns null and this call fails.
	 */
	public final JDialog getJDialog() {
		return getDialogSupport().getJDialog();
	}

	public SCItem2 getSCItem2() {
		return null;
	}

	public final SCPageController[] getPageControllers() {
		if (_pageControllers == null) {
			_pageControllers = getPages();
		}
		return _pageControllers;
	}

	public boolean cancel() {
		return true;
	}

	public boolean onCancel() {
		if (cancel())
			return true;
		else
			return false;
	}

	public abstract boolean onOk();

	public boolean onWizardFinish() {
		return true;
	}

	public void onApply() {
	}

	public abstract int getDialogType();

	/**
	 * Linear search by exact title. For example, with pages titled "General" and "Columns" and an
	 * initial title of "Columns", it returns 1. Each page title must be non-null, because equals
	 * is called on it.
	 */
	public int getInitialPageNumber() {
		int result = 0;
		if (_pageControllers == null) {
			_pageControllers = getPages();
		}
		for (int i = 0; i < _pageControllers.length; i++) {
			if (_pageControllers[i].getPageTitle().equals(_initialPageTitle))
				return i;
		}
		return result;
	}

	public void releaseResources() {
		_so = null;
		_parent = null;
		_pageControllers = null;
		_dialogSupport = null;
		_detailsParent = null;
	}

	public abstract SCPageController[] getPages();

	/**
	 * Counts only pages that have already been built, so it reports false before the page array
	 * exists.
	 */
	public final boolean isModified() {
		if (_pageControllers != null) {
			for (int i = 0; i < _pageControllers.length; i++) {
				if (_pageControllers[i].isModified())
					return true;
			}
		}
		return false;
	}

	public final Window getWindow() {
		return getJDialog();
	}

	/**
	 * The title and object come from the argument, while the page number comes from this instance;
	 * showDialog passes the dialog itself. The resulting forms are title:name:type:page, or
	 * title:name:type:hostport:connid:page when a connection exists, or title::page when there is
	 * no object.
	 */
	public final String generateID(ASEBaseDialog2 dialog) {
		if (_id != null) {
			return _id;
		}
		if (dialog.getSO() != null) {
			_id = dialog.getTitle() + ":"
					+ dialog.getSO().getFullyQualifiedName() + ":"
					+ dialog.getSO().getType();

			if (dialog.getSO().getConnection() != null) {
				_id = _id + ":"
						+ dialog.getSO().getConnection()
								.getHostNameAndPortNumber() + ":"
						+ dialog.getSO().getConnection().getId();
			}

		} else {
			_id = dialog.getTitle() + ":";
		}
		_id = _id + ":" + this.getInitialPageNumber();
		return _id;
	}
	
	public abstract String getTitle();

	public static boolean showDialog(Container container,
			final ASEBaseDialog2 dialog) {
		return showDialog(container, dialog, false);
	}

	public static boolean showDialog(Container container,
			final ASEBaseDialog2 dialog, boolean modal) {
		return showDialog(container, dialog, modal, true);
	}

	public static boolean showDialog(Container container,
			final ASEBaseDialog2 dialog, boolean modal, boolean isHelpEnabled) {
		// A null dialog counts as success and shows nothing.
		if (dialog == null) {
			return true;
		}

		// Dialogs with the same title, object, connection and initial page share an id, which is
		// what the duplicate check below relies on.
		String id = dialog.generateID(dialog);

		// Only on Windows is an already open dialog reused; on other systems a new one is always
		// created.
		if ((ASEUtils.OS_WINDOWS)) {
			ASEBaseDialog2 existingDialog = (ASEBaseDialog2) Support.getOpenWindow(id);
			if (existingDialog != null) {
				JDialog existingDlg = (JDialog) existingDialog.getWindow();
				if (existingDlg != null) {
					existingDlg.requestFocus();
					return true;
				}
			}
		}
		SCDialogSupport dialogSupport = Support.createDialogSupport(container);
		dialog.setDialogSupport(dialogSupport);

		dialogSupport.setDialogController(dialog);
		dialogSupport.setTitle(dialog.getTitle());
		dialogSupport.setResizable(true);
		dialogSupport.setStandardButtons(true);
		dialogSupport.setModal(modal);

		boolean returnValue = true;
		// dialog type 1 is a wizard, which has no help button
		if (dialog.getDialogType() == 1)
			dialogSupport.setHelpButton(false);
		else
			dialogSupport.setHelpButton(isHelpEnabled);
		// The value returned by render becomes the result of showDialog.
		returnValue = dialogSupport.render();
		JDialog jDialog = dialogSupport.getJDialog();
		// The dialog is registered after render returns, keyed by the id computed above.
		Support.addOpenWindow(id, dialog, dialog.getConnection());

		// A non-modal dialog stays registered until its window fires windowClosing. A modal dialog
		// is unregistered as soon as render returns.
		if (!modal) {
			if (jDialog != null) {
				jDialog.addWindowListener(new WindowAdapter() {
					public void windowClosing(WindowEvent e) {
						Support.removeOpenWindow(id);
					}
				});
			}
		} else {
			Support.removeOpenWindow(id);
		}
		return returnValue;
	}

}
