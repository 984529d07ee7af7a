/*
 * Summary page of the EJB server wizard: it shows the name and port number held in the shared
 * EJBServerSO whenever the page becomes active.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.EJBServerSO;

/**
 * Summary page controller for Create EJB Server.
 */
class EJBServerWizBOPage2 extends SummaryWizBOPage {
    private EJBServerSO _so;

    public EJBServerWizBOPage2( EJBServerWizard master ) {
        super(master, ASEImages.getLoginWizardImage());
        _so = (EJBServerSO)getSO();
    }

    public boolean onSetActive() {
        // Entries use a localized label, a colon and two tabs; the port entry is last and has no
        // trailing blank line.
        String SummaryStuff = MessageText.getString("DISP_NAME_TEXT") + ":\t\t"
                              + _so.getName() + "\n\n";
        SummaryStuff += MessageText.getString("MSG_PORT_NUMBER") + ":\t\t"
                        + _so.getPortNumber();

        setSummaryInfo(SummaryStuff);
        return true;
    }

}
