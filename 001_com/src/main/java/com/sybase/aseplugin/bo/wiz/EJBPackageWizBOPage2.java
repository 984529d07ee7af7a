/*
 * Summary page of the package wizard: it shows the name and description that the shared
 * EJBPackageSO holds whenever the page becomes active.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.EJBPackageSO;

/**
 * Summary page controller for Create EJB Package.
 */
class EJBPackageWizBOPage2 extends SummaryWizBOPage {
    private EJBPackageSO _so;

    public EJBPackageWizBOPage2( EJBPackageWizard master ) {
        super(master, ASEImages.getLoginWizardImage());
        _so = (EJBPackageSO)getSO();
    }

    public boolean onSetActive() {
        // The name entry comes first and is followed by a blank line; the description entry is
        // last and has no trailing newlines.
        String SummaryStuff = MessageText.getString("DISP_NAME_TEXT") + ":\t\t"
                              + _so.getName() + "\n\n";
        SummaryStuff += MessageText.getString("DISP_DESC_TEXT") + ":\t\t"
                        + _so.getDescription();

        setSummaryInfo(SummaryStuff);
        return true;
    }

}
