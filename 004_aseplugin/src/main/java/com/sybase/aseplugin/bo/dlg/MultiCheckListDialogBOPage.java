/*
 * Builds a dialog page that shows a table of rows, each with a check box, inside the scroll pane
 * of its GO page. Rows start checked unless they are listed as unchecked, and rows listed as fixed
 * are disabled. The page keeps OK disabled from init until the user changes a check box.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.asa.ASAListCheckEvent;
import com.sybase.asa.ASAListCheckListener;
import com.sybase.asa.ASAMultiCheckList;
import com.sybase.aseplugin.go.dlg.MultiCheckListDlgGOPage;
import com.sybase.central.SCDialogSupport;

import java.util.Vector;

import javax.swing.JTable;

/** 
 * This class is the controller of the page which 
 * holds a multiCheckList box GO.
 */ 
class MultiCheckListDialogBOPage 
		extends ASEPageController
		implements ASAListCheckListener
{
    private ASAMultiCheckList _list;	
    private MultiCheckListDlgGOPage _go;
    private String _helpID;

	//
	// This page will hold all types of list of string.
	//
    public MultiCheckListDialogBOPage(
    								SCDialogSupport ds,
                            		MultiCheckListDialog mlDlg,
                            		String msg,
                            		Vector header, 
                            		Vector masterVec,
                            		Vector uncheckMasterVec,
                            		Vector checkMasterVec,
                            		String helpID)
    {
        super (ds, new MultiCheckListDlgGOPage());
        _helpID = helpID;

        // getJPanel returns the GO page handed to super, so the cast holds.
        _go = (MultiCheckListDlgGOPage)getJPanel();
        _go.messageLabel.setText(msg);
        _list = new ASAMultiCheckList(header);
        _list.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
        
        // Each row of masterVec is itself a Vector, and contains compares rows with equals. A row
        // found in both lists is shown unchecked and disabled.
        for (int i = 0 ; i < masterVec.size(); i++)
        {
        	Vector rec = (Vector)masterVec.get(i);
            boolean on = true;
        	// A null or empty uncheckMasterVec leaves every row checked.
        	if (uncheckMasterVec != null && 
        		uncheckMasterVec.size() != 0 && 
        		uncheckMasterVec.contains(rec))
            {
        		on = false;
            }
            boolean disabled = false;
        	if (checkMasterVec != null && 
        		checkMasterVec.size() != 0 && 
        		checkMasterVec.contains(rec))
        		disabled = true;
        	
        	_list.addRow(on, disabled, rec);
        }
        
        _go.scroll.getViewport().add(_list);
        // The listener is added after all rows are in place, so filling the table does not enable
        // OK.
        _list.addListCheckListener(this);
    }

    /** 
     * Cleans up the resources held by this Controller instance.
     */ 
    public void releaseResources()
    {
    	// Removes the listener added in the constructor before the parent frees its resources.
    	_list.removeListCheckListener(this);
        super.releaseResources();
    }

    public String getHelpID()
    {
        return _helpID;
    }

    public void init()
    {
        enableOkButton(false);
    }
    
    public ASAMultiCheckList getList()
    {
    	return _list;
    }

    private void enableOK()
    {
    	enableOkButton(true);    	
    }

    /**
     * Any check change enables OK, and nothing disables it again, even if the user restores the
     * first state.
     */
    public void	valueChanged(ASAListCheckEvent e)
    {
    	enableOK();
    }
}
