package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.central.SCDetailsContainer;

/**
 * Base class extended by quick wizard dialogs
 *
 */
public abstract class ASEBaseQuickWizard
    extends ASEBaseWizardDialog2
{

    /*
     * Called by existing classes that want a quick wizard
     */
    public ASEBaseQuickWizard(SOItemInterface soii, SCDetailsContainer container, String title)
    {
        super(soii, container, title);
    }


    /*
     * Called by existing classes that want a quick wizard
     *
     * Identical to the constructor above, but also accepts a name.
     */
    public ASEBaseQuickWizard(SOItemInterface soii, SCDetailsContainer container, String title, String name)
    {
        super(soii, container, title, name);
    }

    public int getDialogType()
    {
        // Quick wizards report 3, in place of the 1 returned by ASEBaseWizardDialog2.
        return 3;
    }

    public String getTitle()
    {
        // The page part is empty, so the title depends only on the dialog title and the
        // connection.
        return Support.getWizardTitle(super.getTitle(), "", getConnection());
    }

}
