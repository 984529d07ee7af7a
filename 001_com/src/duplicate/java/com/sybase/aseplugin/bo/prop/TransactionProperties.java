/*
 * Sets up the transaction properties dialog: the base dialog gets the transaction object and
 * container, getPages supplies four page controllers in a fixed array order, and the title comes
 * from message text.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.TransactionSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

public class TransactionProperties extends ASEBasePropertiesDialog2 {

    public TransactionProperties(TransactionSO so, SCContainer2 ctr) {
        super(so, ctr);
    }

    /**
     * The class has no fields, so there is nothing to free.
     */
    public void releaseResources() {
    }

    public SCPageController[] getPages() {
        SCPageController[] pageCtrs = { new TransactionPropBOPage1(this),
                new TransactionPropBOPage2(this),
                new TransactionPropBOPage3(this),
                new TransactionPropBOPage4(this) };
        return pageCtrs;
    }

    public String getPageTitle() {
        return MessageText.getString("DISP_ADV_TRANSACTION_PROP");
    }
}
