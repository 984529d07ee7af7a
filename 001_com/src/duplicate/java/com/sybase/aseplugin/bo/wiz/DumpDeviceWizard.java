package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.DumpDevicesCtrBO;
import com.sybase.aseplugin.so.DumpDeviceSO;
import com.sybase.central.SCPageController;

/**
 * Class for handling the New Dump Device wizard that creates new Dump
 * Devices in the ASE plugin.
 */
public class DumpDeviceWizard extends ASEBaseWizardDialog2 {

    /**
     * Constructor
     * 
     * @param so
     *            SO for the container we are in.
     * @param parent
     *            The Backend that called us.
     */
    public DumpDeviceWizard(final DumpDeviceSO so, final DumpDevicesCtrBO parent) {
        // The SO passed here is the one every page reads through getSO().
        super(so, parent, MessageText.getString("MSG_ADD_DUMPDEVICE"));
        
    }

    /**
     * Return the pages to be used by this wizard.
     * 
     * @return Pages for our wizard.
     */
    public SCPageController[] getPages() {
        // Pages are shown in this order. The summary is last, so it sees values stored by the
        // earlier pages.
        return new SCPageController[] {
            new DumpDeviceWizBOPage1(this),
            new DumpDeviceWizBOPage2(this),
            new DumpDeviceSummaryPage(this)
        };
    }

}
