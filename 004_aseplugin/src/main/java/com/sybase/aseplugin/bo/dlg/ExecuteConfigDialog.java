package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;

/**
 * The dialog for configuring the SQL execution options. A single page is shown 
 * which relates intimately to the ExecuteSQLDialog's own page.
 */
class ExecuteConfigDialog extends ASEDialogController {

    /**
     * The static method used to return the dialog.
     *
     * @param container The GUI container or window which need to be set as
     *        parent 
     * @return The created dialog.
     */
    public static ExecuteConfigDialog getDialog(Container container) {    
        // The dialog is built and configured here but not shown; callers call render() and then
        // read the getters.
        SCDialogSupport support = Support.createDialogSupport(container);

        ExecuteConfigDialog dialog = new ExecuteConfigDialog(support);
        support.setDialogController(dialog);
        support.setTitle(ASEUtils.getString("MSG_OPTIONS"));
        support.setResizable(true);
        support.setModal(true);

        return dialog; 	
    }

    /**
     * Proxy for the Dialog render() method.
     *
     * @return the result of the dialog support's render()
     * @see com.sybase.central.SCDialogSupport#render()
     */
    public boolean render() { return _dialogSupport.render(); }

    /**
     * Generate the execute configuration dialog and create the page.
     *
     * @param support The dialog support of UAF
     */
    public ExecuteConfigDialog(SCDialogSupport support) { 
        // The page is kept both in the framework's array and in _page, so the getters below can
        // reach it with its own type.
        super(support, new SCPageController[1]);
        _page = new ExecuteConfigDialogBOPage(support, this);
        _pageControllers[0] = _page;
    }
    
    /**
     * Utility method to return the format selected on the page.
     *
     * @return String representing the format.
     */
    public String getFormat() { 
        // Each getter returns the value captured at init or at the last onOk, not the live field
        // contents.
        return _page.getFormat();
    }

    /**
     * Utility method to return the display of a null value.
     *
     * @return String representing null value.
     */
    public String getNullDisplay() { 
        return _page.getNullDisplay();
    }

    /**
     * Utility method to return whether row numbers should be shown.
     *
     * @return true if row numbers should be shown.
     */
    public boolean showRowNumbers() { 
        return _page.showRowNumbers();
    }

    /**
     * Utility method to return the displayable row count quantity.
     *
     * @return number of rows to display
     */
    public int getRowCount() { 
	return _page.getRowCount();
    }


    /** The one page on this dialog */
    private ExecuteConfigDialogBOPage _page;
}
