package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.EJBCacheSO;

/**
 * Class handles the backend work for the new ejb cache wizard's page 3. <b>
 * NOTE: </b><br>
 * This is not a base class and only used internally by the other classes in the
 * package.
 */
class EJBCacheWizBOPage3 extends SummaryWizBOPage {

    /**
     * The so. the user is creating EJB Cache object
     */
    private EJBCacheSO _so;

    /**
     * Constructor for a wizard summary panel.
     * 
     * @param wizard
     *            The wizard this page is part of.
     */
    public EJBCacheWizBOPage3(final EJBCacheWizard wizard) {
        // The summary page uses the login wizard image.
        super(wizard, ASEImages.getLoginWizardImage());
        _so = (EJBCacheSO)getSO();
    }

    /**
     * Called just before this page is set active. Builds the summary text
     * from the name, driver name, server name, user name and description.
     * 
     * @return Always true.
     */
    public boolean onSetActive() {
        // The text is rebuilt on every activation, so it reflects edits made on the earlier pages.
        String data = "";
        // The number of tabs after each label differs so the values line up. The driver label gets
        // only one tab.
        data = data + MessageText.getString("DISP_NAME_TEXT") + ":\t\t" + _so.getName() + "\n\n";
        data = data + MessageText.getString("MSG_DLL_OR_DRIVER_NAME") + ":\t" + _so.getDLLName() + "\n\n";

        data = data + MessageText.getString("MSG_SERVER_NAME") + ":\t\t" + _so.getServerName() + "\n\n";

        data = data + MessageText.getString("DISP_USER_NAME_TEXT") + ":\t\t" + _so.getUserName() + "\n\n";

        // The description comes last, with no trailing blank lines.
        data = data + MessageText.getString("DISP_DESC_TEXT") + ":\t\t" + _so.getDescription();

        setSummaryInfo(data);

        return true;
    }

}
