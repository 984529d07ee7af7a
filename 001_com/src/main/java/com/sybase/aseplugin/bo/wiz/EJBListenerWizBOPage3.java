/*
 * Builds the closing summary of the EJB listener wizard. Each time the page becomes active, it
 * reads the name, host name, port number and protocol from the shared EJBListenerSO and shows them
 * as labelled text.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.EJBListenerSO;

/**
 * Wizard page 3 controller for Create EJB Listener
 */
class EJBListenerWizBOPage3 extends SummaryWizBOPage {
    // Behavior object reference
    private EJBListenerSO _so;

    public EJBListenerWizBOPage3( EJBListenerWizard parent ) {
        super(parent, ASEImages.getLoginWizardImage());
        _so = (EJBListenerSO)getSO();
    }


    public boolean onSetActive() {
        // The text is rebuilt on every activation, so it shows whatever the SO holds at that
        // moment. Each entry is a localized label, a colon, two tabs and the value, separated by
        // blank lines.
        String SummaryStuff = MessageText.getString("DISP_NAME_TEXT") + ":\t\t"
                              + _so.getName() + "\n\n";
        SummaryStuff += MessageText.getString("MSG_HOST_NAME") + ":\t\t"
                        + _so.getHostName() + "\n\n";
        SummaryStuff += MessageText.getString("MSG_PORT_NUMBER") + ":\t\t"
                        + _so.getPortNumber() + "\n\n";
        SummaryStuff += MessageText.getString("MSG_PROTOCOL") + ":\t\t"
                        + _so.getProtocol();

        setSummaryInfo(SummaryStuff);
        return true;
    }

}
