/*
 * Summary page of the XA resource wizard. On each activation it lists the eight values held in the
 * shared EJBXASO, one labelled entry per paragraph: name, driver, server, user, database, open
 * string, close string and description. The password stored on page 2 is not included.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.EJBXASO;

/**
 * Summary page controller for Create External - jdbc XA.
 */
class EJBXAWizBOPage4 extends SummaryWizBOPage {
    private EJBXASO _so;

    public EJBXAWizBOPage4( EJBXAWizard master ) {
        super(master, ASEImages.getLoginWizardImage());
        _so = (EJBXASO)getSO();
    }

    public boolean onSetActive() {
        String SummaryStuff = MessageText.getString("DISP_NAME_TEXT") + ":\t\t"
                              + _so.getName() + "\n\n";
        // This label is followed by one tab instead of two, unlike the other entries.
        SummaryStuff += MessageText.getString("MSG_DLL_OR_DRIVER_NAME") + ":\t"
                        + _so.getDLLName() + "\n\n";
        SummaryStuff += MessageText.getString("MSG_SERVER_NAME") + ":\t\t"
                        + _so.getServerName() + "\n\n";
        SummaryStuff += MessageText.getString("DISP_USER_NAME_TEXT") + ":\t\t"
                        + _so.getUserName() + "\n\n";
        SummaryStuff += MessageText.getString("DISP_DATABASE_TEXT") + ":\t\t"
                        + _so.getDBName() + "\n\n";
        SummaryStuff += MessageText.getString("MSG_OPEN_STRING") + ":\t\t"
                        + _so.getOpenString() + "\n\n";
        SummaryStuff += MessageText.getString("MSG_CLOSE_STRING") + ":\t\t"
                        + _so.getCloseString() + "\n\n";
        // The description comes last and has no trailing blank line.
        SummaryStuff += MessageText.getString("DISP_DESC_TEXT") + ":\t\t"
                        + _so.getDescription();

        setSummaryInfo(SummaryStuff);
        return true;
    }

}
