package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;

/**
 * A dialog for quiescing and releasing a database.
 */
public class DatabaseQuiesceReleaseDialog extends ASEDialogController
     
{								
    /**
     * The only page of this dialog, also stored in _pageControllers[0].
     */
    private DatabaseQuiesceReleaseDialogBOPage _page;
    
    /**
     * Creates and configures the dialog without showing it.
     */
    public static DatabaseQuiesceReleaseDialog getDialog(Container parent, DatabaseSO so)
    {		   		
        // Create the dialogsupport object that Sybase Central uses to display
        // a dialog				
        SCDialogSupport dialogSupport = Support.createDialogSupport(parent);						
        
        // Create and return the controller
        DatabaseQuiesceReleaseDialog controller = 
        		new DatabaseQuiesceReleaseDialog(dialogSupport, so);     
        
        // Populate the dialogsupport object  
        dialogSupport.setDialogController(controller);						
        dialogSupport.setTitle(MessageText.getString("DB_QUIESCE_RELEASE_DLG_TITLE"));						
        dialogSupport.setResizable(true);						
        dialogSupport.setModal(true);
        
        return controller;       
    }

	/**
	 * Shows the dialog and returns the result of SCDialogSupport.render.
	 */
	public boolean render()
    {     
    	return _dialogSupport.render();
    }                     	
				  
	/**
	 * Constructs the BO for this dialog, which is formed from a
	 * DatabaseQuiesceReleaseDialogBOPage controller object.
	 */
	public DatabaseQuiesceReleaseDialog(SCDialogSupport dialogSupport, DatabaseSO so)
	{								
	    // One-slot page array, filled right after.
	    super(dialogSupport, new SCPageController[1]);      					
        						
		_page = new DatabaseQuiesceReleaseDialogBOPage(dialogSupport, so);
		_pageControllers[0] = _page;							
    }			
}
