package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.go.dlg.SDCMessageDlgGOPage;
import com.sybase.central.SCDialogSupport;

class SDCMessageDialogBOPage extends ASEPageController {

    protected SDCMessageDlgGOPage _go;

    protected SCDialogSupport _ds;

    /**
     * Constructor. Stores references for the dialog support and the page
     * template.
     * 
     * @param ds dialog support
     * @param go template for the page
     */
    public SDCMessageDialogBOPage(SCDialogSupport ds, SDCMessageDlgGOPage go) {
        super(ds, go);
        _go = go;
        _ds = ds;
    }

    

    /**
     * Initializes the page.
     */
    public void init() {
        // OK stays disabled until the owning dialog calls enableButtons, so OK cannot close the
        // dialog before then.
        enableOkButton(false);
        // Buttons 2 and 8 are hidden, so OK is the only standard button left.
        _ds.getStandardButtonById(2).setVisible(false);
        _ds.getStandardButtonById(8).setVisible(false);
    }
    
    /**
     * @return true if the dialog should close.
     */
    public boolean onOk() {
        return true;
    }
}
