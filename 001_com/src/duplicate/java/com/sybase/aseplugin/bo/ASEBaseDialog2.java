package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.central.SCContainer2;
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
 * The base dialog creation class.
 * <p>
 * Dialogs suppport functions.
 */
public abstract class ASEBaseDialog2 implements SCDialogController2, Modifiable {
	
    /**
     * Shared by all dialogs and advanced only in generateID under MDI.
     */
    protected static int _mdid = 0;  // used to uniquely id dialogs in MDI environments
	private String _id;
	protected SCPageController[] _pageControllers = null;
	private SCDialogSupport _dialogSupport;
	private SOItemInterface _so;
	private SCContainer2 _parent;
	/** Optional dialog start page number, default 0. **/
	private int _iStartPage = 0;
	
	public SCDialogSupport getDialogSupport() {
		return _dialogSupport;
	}

	public void setDialogSupport(SCDialogSupport ds) {
		_dialogSupport = ds;
	}
	
	/**
	 * Constructor of the <code>ASEBaseDialog2</code> object.
	 * <p>
	 *
	 * @param		si	SI instance of this dialog object.
	 * @param		parent	instance of parent of this dialog object.
	 */
	public ASEBaseDialog2(SOItemInterface si, SCContainer2 parent) {
		_so = si;
		_parent = parent;
	}

	/**
	 * Constructor of the <code>ASEBaseDialog2</code> object.
	 * <p>
	 *
	 * @param		si	SI instance of this dialog object.
	 * @param		parent	instance of parent of this dialog object.
	 * @param		iStartPage to start on
	 */
	public ASEBaseDialog2(SOItemInterface si, SCContainer2 parent, int iStartPage) {
		_so = si;
		_parent = parent;
		_iStartPage = iStartPage;
	}

	public final SOItemInterface getSO(){
		return _so;
	}

	public final ASConnection getConnection(){
		// Returns null once releaseResources has run.
		return _so==null ? null : _so.getConnection();
	}

	public final SCContainer2 getParent(){
		return _parent;
	}

	public final JDialog getJDialog() {
		return getDialogSupport().getJDialog();
	}

	public SCItem2 getSCItem2(){
		return null;
	}

	public final SCPageController[] getPageControllers() {
		
		if (_pageControllers == null) {
			// getPages is called only once; its array is cached for the life of the dialog.
			_pageControllers = getPages();
		}
		return _pageControllers;
	}

	public boolean onCancel() {
		return true;
	}

	public boolean onOk() {
		return true;
	}
	
	/** supports a wizard type dialog "Finish" action
	 * (default just returns true)
	 */

	public boolean onWizardFinish() {
		 return true;
	}

	public void onApply() {
	}

	public abstract int getDialogType();

	/**
	 * Will show the dialog starting on this page number.
	 *
	 * @return the specified page number to start on.
	 */
	public final int getInitialPageNumber() {
		return _iStartPage;
	}

	public void releaseResources()	{
		_so = null;
		_parent = null;
	}

	public abstract SCPageController[] getPages();

    /**
    * Return true if any page is modified.
    *
    * This uses a pageController array to determine this modification 'state'.
    *
    * @return true if a page is modified else false.
    */
	public final boolean isModified(){
		// Before getPageControllers has run, this always reports unmodified.
		if (_pageControllers != null) {
			for (int i = 0; i < _pageControllers.length; i++) {
				if (_pageControllers[i].isModified()){
                	return true;
            	}
        	}
		}
    	return false;
	}

	public final Window getWindow() {
		return getJDialog();
	}

	/**
	* Generate an ID for the dialog.
	*
	* The ID is used to track open dialogs.
	* The ID is generated from:
	*   1. the dialog caption
	*   2. the fully qualified name and type of the SO, if there is one
	*   3. the start page
	*   4. a running number in an MDI environment
	* @return the ID for the object.
	*/

	public final String generateID(ASEBaseDialog2 dialogCtlr){
		// if we've got one then return it
		if(_id != null) {
			// The id is computed once; later changes to title, SO or start page do not affect it.
			return _id;
		}
		// generate and save the id

		if(dialogCtlr.getSO() != null) {
			// Title and SO come from dialogCtlr, but _id and _iStartPage belong to this instance.
			// showDialog passes the dialog itself.
			_id = new StringBuffer().append(dialogCtlr.getTitle()).append(":").append(dialogCtlr.getSO().getFullyQualifiedName()).append(":").append(dialogCtlr.getSO().getType()).toString();
		} else {
			_id = new StringBuffer().append(dialogCtlr.getTitle()).append(":").toString();
		}
		// Clamps the start page to the last page; with 3 pages a start page of 5 becomes 2. This
		// call also builds the pages.
		if (_iStartPage >= dialogCtlr.getPageControllers().length){
			_iStartPage = dialogCtlr.getPageControllers().length - 1;
		}
		_id = new StringBuffer().append(_id).append(":").append(_iStartPage).toString();
		// if we're an MDI environment then we need to uniquely id the dialog
		if(Support.showMDI()) {
			_mdid++;
			// For title "T", no SO, start page 0 and counter 4 this gives "T::0:4". Every MDI
			// dialog therefore gets a new id, and showDialog never finds it already open.
			_id = new StringBuffer().append(_id).append(":").append(_mdid).toString();
		}
		return _id;
	}

	public abstract String getTitle();


	public static boolean showDialog(java.awt.Container savedMainframe, ASEBaseDialog2 dialog){
		return showDialog(savedMainframe,dialog,false);
	}

    /**
	 * @param savedMainframe parent container.
	 * @param modal when true the dialog is modal.
	 */
	public static boolean showDialog(java.awt.Container savedMainframe, ASEBaseDialog2 dialog, boolean modal){
		return showDialog(savedMainframe, dialog,modal,true);
	}
	
	public static boolean showDialog(java.awt.Container savedMainframe, ASEBaseDialog2 dialog, boolean modal, boolean showHelp) {
		if(dialog == null){
			return false;
		}

		final String objectIdentifier = dialog.generateID(dialog);

		// If not in MDI, reactivate the dialog and avoid launching again.
		ASEBaseDialog2 openWindowBase;
		if (!Support.showMDI()){
			// Whatever is registered under this id must be an ASEBaseDialog2, or this cast fails.
			if ( (openWindowBase = (ASEBaseDialog2) Support.getOpenWindow(objectIdentifier)) != null) {
				JDialog window = (JDialog) openWindowBase.getWindow();
				
				if (window!=null) {
					window.requestFocus();			
					return true;
				}
			}
		}
		
		// Create the dialog.
		SCDialogSupport ds = Support.createDialogSupport(savedMainframe);
		// The dialog support must be set before getJDialog or getWindow is used on this dialog.
		dialog.setDialogSupport(ds);
		ds.setDialogController(dialog);
		ds.setTitle(dialog.getTitle());
		ds.setResizable(true);
		ds.setStandardButtons(true);
		ds.setModal(modal);
		// Dialogs of type 1 never show a Help button, whatever showHelp says.
		if (dialog.getDialogType() == 1){
			ds.setHelpButton(false);
		} else {
			ds.setHelpButton(showHelp);
		}

		// Render the dialog bringing it to view.
		boolean render = ds.render();
	
		// Register the open dialog with its connection.
		Support.addOpenWindow(objectIdentifier, dialog, dialog.getConnection());

		JDialog jdlg = dialog.getJDialog();

        if (jdlg != null)
        {
            // Handle the closing of the dialog.
            jdlg.addWindowListener(new WindowAdapter()
            {
                public void windowClosing(WindowEvent e)
                {
                    // The entry is removed only on windowClosing; other ways of closing leave it
                    // registered.
                    Support.removeOpenWindow(objectIdentifier);
                }
            });
        }
        else
        {
            // Without a JDialog there is no close event, so the registration is dropped at once.
            Support.removeOpenWindow(objectIdentifier);
        }
		
		return render;
	}
	
}
