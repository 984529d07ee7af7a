package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ASEBaseContainer2;
import com.sybase.aseplugin.bo.ASEBaseDialog2;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.central.SCContainer2;

import java.sql.SQLException;

/**
 * A parent class for ASE properties dialogs.
 */
public abstract class ASEBasePropertiesDialog2 extends ASEBaseDialog2 {
	
    /**
     * Creates new ASEBasePropertiesDialog2.
     * 
     * @param so process object
     * @param cont process object's parent.
     */
    protected ASEBasePropertiesDialog2(SOItemInterface so, SCContainer2 cont) {
        super(so, cont);
    }
    
    /**
     * Creates new ASEBasePropertiesDialog2 with indicating dialog's type.
     * 
     * @param so process object
     * @param cont process object's parent.
     * @param dlgType
     */
    public ASEBasePropertiesDialog2(SOItemInterface so, SCContainer2 cont, int dlgType) {
        super(so, cont, dlgType);
    }
    
    /**
     * refresh dialog.
     */
    public void refresh() {
        ((ASEBaseContainer2) getParent()).refresh();
    }
    
    /**
     * Get the dialog's title.
     * 
     * @return title.
     */
    public String getTitle() {
        String objName = getSO().getDisplayName();
        String objType = "";
        // The type and its trailing space are added only for a non-empty display type, giving
        // "name type dialogName" or "name dialogName".
        if (getSO() != null && getSO().getDisplayType().length() > 0) {
            objType = getSO().getDisplayType() + " ";
        }
        String title = Support.getFullTitle(objName + " " + objType + getDialogDisplayName(), 
                                                        getSO().getConnection());
        return title;
    }
    
    /**
     * Get the dialog's display name.
     * 
     * @return display name
     */
    public String getDialogDisplayName() {
        return MessageText.getString("CONTEXT_MENU_PROPERTIES_TEXT");
    }
    
    /**
     * Apply the changes in one page.
     */
    public void onApply() {
    	//If the activateDeployandRefresh return true the apply button
    	//is disabled else it stays enabled
    	if(activateDeployAndRefresh()) {
            // Button id 4 is Apply; it stays enabled when any deploy fails, so the user can apply
            // again.
            getDialogSupport().getStandardButtonById(4).setEnabled(false);
    	}
    }
    
    /**
     * deploys each page and if be modified and perform the refreshAction.
     * and if one deploy is not successful it will still refresh but return false
     * 
     * @return false if one deploy is failed and if all deploy arent failed return true
     */
    private boolean activateDeployAndRefresh() {
    	// Every modified page is tried even after an earlier one fails; returnValue only records
    	// that some page failed.
    	boolean modified = false;
    	boolean returnValue = true;
    	for(int i = 0; i < _pageControllers.length; i++) {
    		ASEBasePropertiesPage2 aseP = (ASEBasePropertiesPage2)_pageControllers[i];
    		if(aseP.isModified()) {
    			modified = true;
    			try {    	
    				// A page whose init failed is not deployed but still has its modified mark
    				// cleared; a deploy returning false keeps the mark, so the next apply retries
    				// that page.
    				if (aseP.getInitOK() && !aseP.deploy()) {
    					returnValue = false;
    				}
    				else {
    					aseP.setPageModified(false);
    				}
    			} catch (SQLException ex) {
                        // The error is shown and counted as a failed deploy; the page stays
                        // modified.
                        Support.showDetailsError(this.getClass(), 
                        getDialogSupport().getJDialog(), ex.getMessage(), ex);
    				returnValue = false;
    			}
    		}
    	}
    	
    	if(modified) {
    		// Refresh runs after partial failures too, so the parent container shows whatever was
    		// saved; with no modified page nothing is reloaded.
    		refresh();
    	}
    	
    	return returnValue;
    }
    
    /**
     * Called when the user presses the ok button.  Deploys the modified pages
     * and, if all deploys succeeded, removes this dialog from the open windows.
     *
     * @return true if all deploys succeeded
     */
    public boolean onOk() {
        boolean retValue = activateDeployAndRefresh();
        if (retValue) {
            // Only a fully successful OK unregisters the window; on failure false is returned and
            // it stays registered.
            Support.removeOpenWindow(this.generateID(this));
        }
        return retValue;
    }
    
    /**
     * Called when the user presses the cancel button.  The default implementation
     * of ASEBasePropertiesDialog2 cancels the dialog.  Classes and pages
     * derived from this class must override this method if they want to cancel
     * the dialog under different circumstances.
     */
    public boolean onCancel() {
        // Cancel always unregisters the window, whatever earlier Apply clicks already deployed.
        Support.removeOpenWindow(this.generateID(this));
        return super.onCancel();
    }

    /**
     * Returns the dialog type for a properties dialog.  This method always returns 2.
     *
     * @return The dialog type for an ASEBasePropertiesDialog2
     */
    public final int getDialogType() {
        // Final, so no subclass can report a different type.
        return 2;
    }
}
