package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.go.dlg.AddIndexExpressionDlgGOPage;
import com.sybase.central.SCDialogSupport;

import javax.swing.event.DocumentEvent;

class AddIndexExpressionDialogBOPage extends ASEDocPageController {
    
    private AddIndexExpressionDlgGOPage _go;
    private SCDialogSupport _ds;
    
    /**
     * Initializes the special document page controller.
     * 
     * @param ds
     *            The dialog support in which this controller resides.
     * 
     * @param jpanel
     *            The dialog page the user will do some interactive work with.
     * 
     * @param label
     *            text of the label.
     */
    public AddIndexExpressionDialogBOPage(SCDialogSupport ds, AddIndexExpressionDlgGOPage jpanel,
                                          String label) {
        
        super(ds, jpanel);
        _go = jpanel;
        _ds = ds;
        // set label text
        jpanel.label.setText(label);
        
        // expression text field
        _go.textField.getDocument().addDocumentListener(this);
    }
    
    /**
     * Called after the page is rendered. Disables the OK button.
     */
    public void init() {
        
        // button id 1 is the OK button
        _ds.getStandardButtonById(1).setEnabled(false);
    }
    
    /**
     * Enables the OK button if there is a text entered.
     */
    public void textValueChanged(DocumentEvent e) {
        
        // Enables OK only for non-blank text; surrounding spaces are ignored here but kept by
        // getText().
        _ds.getStandardButtonById(1).setEnabled(
        _go.textField.getText().trim().length() > 0);
    }
    
    /**
     * @return entered text.
     */
    public String getText() {
        
        return _go.textField.getText();
    }
    
    /**
     * @return asc or desc, i.e. true for asc, false for desc.
     */
    public boolean getOrder() {
        
        // False means descending; no other state exists.
        return _go.ascRadioButton.isSelected();
    }

    /**
     * @return always true.
     */
    public boolean onOk() {
        
        // No further checks; blank text is already prevented by the disabled OK button.
        return true;
    }
    
    /**
     * @return the help topic id.
     */
    public String getHelpID() {
 
        return "HELP_INDEX_DLG_ADD_IND_EXPR_15";
    }
}
