package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.AddIndexExpressionDlgGOPage;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;

/**
 * Displays the dialog to enter a new index expression.
 */
public class AddIndexExpressionDialog extends ASEDialogController {
    
    /**
     * Static, shared by all instances; getDialog() must assign it before the constructor runs,
     * because super() reads it.
     */
    static private SCDialogSupport _ds;
    /**
     * Static, so it always holds the page of the most recently constructed dialog.
     */
    static private AddIndexExpressionDialogBOPage _dlgPage;
    
    /**
     * Initializes the special document page controller.
     * 
     * @param label
     *            label of the text field.
     */
    public AddIndexExpressionDialog(String label) {
        
        // Uses whatever _ds was last assigned, so build instances through getDialog(), not
        // directly.
        super(_ds, new SCPageController[1]);
        _dlgPage = new AddIndexExpressionDialogBOPage(_ds, new AddIndexExpressionDlgGOPage(), label);
        _pageControllers[0] = _dlgPage;
    }
    
    /**
     * Constructs an add index expression dialog.
     * 
     * @param parentComponent
     *            The parent container on which the dialog will be shown.
     * 
     * @param title
     *            Title of dialog.
     * 
     * @param label
     *            label of the text field.
     */
    static public AddIndexExpressionDialog getDialog(Container parentComponent, String title, String label) {
        
        // Must precede the constructor call on the next line.
        _ds = Support.createDialogSupport(parentComponent);
        AddIndexExpressionDialog dlg = new AddIndexExpressionDialog(label);

        _ds.setDialogController(dlg);
        _ds.setTitle(title);
        _ds.setResizable(true);
        _ds.setModal(true);
        
        return dlg;
    }
    
    /**
     * Gets the entered text.
     */
    public String getText() {
        
        // Returns the raw text, possibly with surrounding blanks.
        return _dlgPage.getText();
    }
    
    /**
     * Gets the sort order the user chose, true for ascending.
     */
    public boolean getOrder() {
        
        return _dlgPage.getOrder();
    }
    
    /**
     * Renders the dialog.
     */
    public boolean render() {
        
        return (_dialogSupport.render());
    }
}
