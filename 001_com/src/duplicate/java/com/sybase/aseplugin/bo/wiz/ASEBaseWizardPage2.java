package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.bo.ASEBasePage2;
import com.sybase.aseplugin.bo.Support;

import java.sql.SQLException;

import javax.swing.JPanel;

/**
 * All wizard pages should extend this class. Base class for all wizard pages
 * which makes it simple to set changing the states of NEXT, BACK and FINISH
 * buttons.
 *
 */
abstract class ASEBaseWizardPage2
    extends ASEBasePage2
{
    /**
     * Return values of onWizardNext: -1 keeps the wizard on the current page, 0 advances it.
     */
    public static final int SAME_PAGE = -1;
    public static final int NEXT_PAGE = 0;

    public ASEBaseWizardPage2 (ASEBaseWizardDialog2 parent, JPanel jPanel,
            String displayName)
    {
        // The title is built once, here. The parent's title and its SO connection are read while
        // this page is being constructed.
        super (parent, jPanel, Support.getWizardTitle (parent.getTitle(),
                displayName, parent.getSO().getConnection()));
    }

    public void enableBackButton (boolean flag)
    {
        // Each enable method also sets the page-modified flag, so the last call wins. For example,
        // enableNextButton(true) followed by enableFinishButton(false) leaves the page unmodified.
        setPageModified (flag);
        // 16 is the Back button id
        ((ASEBaseWizardDialog2)getParent ()).getDialogSupport().
                getStandardButtonById (16).
                setEnabled (flag);
    }

    public void enableNextButton (boolean flag)
    {
        setPageModified (flag);
        // 32 is the Next button id
        ((ASEBaseWizardDialog2)getParent ()).getDialogSupport().
                getStandardButtonById (32).
                setEnabled (flag);
    }

    public void enableFinishButton (boolean flag)
    {
        setPageModified (flag);
        // 16777280 is the Finish button id
        ((ASEBaseWizardDialog2)getParent ()).getDialogSupport().
            getStandardButtonById (16777280).
            setEnabled (flag);
    }

    /**
     * Standard behavior. Called when the user clicks the JDialog's "Next" button.
     * Calls deploy to take over the values from the page's swing components.
     * @return an integer representing which page of the wizard the caller should display.
     *         If the return value is equal to SAME_PAGE, (ie. -1), method
     *         will cause the Wizard to remain at the page that the logic is
     *         being processed on.
     */
    public int onWizardNext ()
    {
        // A deploy that returns false keeps the user on this page.
        return deploy() ? NEXT_PAGE : SAME_PAGE;
    }

    /**
     * Called when the user clicks the JDialog's "Finish" button.
     * <P><B>The developer should not override this method to add new functionality!!</B></P>
     */
    public boolean onWizardFinish()
    {
        // Finish runs the same deploy checks as Next, so a failing check blocks Finish too.
        return deploy();
    }

    /**
     * Takes over the values from the page's swing components. Data
     * validation code, if necessary, should be placed into overrides of
     * this method.
     * @return boolean true if the wizard may proceed.
     *
     */
    public boolean deploy()
    {
        return true;
    }

    /**
     * A wizard page does nothing in response to an "OK" button.
     * <P><B>The developer should not override this method to add new functionality!!</B></P>
     */
    public boolean onOk()
    {
        return true;
    }

    /**
     * Called when the page becomes the active Wizard page.
     *
     * Create an override in order to enable the Next, Back and/or Finish
     * buttons.
     */
    public boolean onSetActive()
    {
        return super.onSetActive();
    }

    /**
     * Runs init() and shows any error that occurs.
     *
     */
    public final void onInitDialog()
    {
        // Errors from init are shown and then swallowed, so the page is still displayed. Both
        // catch blocks handle errors the same way.
        try
        {
            init();
        }
        catch (SQLException sqle)
        {
            Support.showDetailsError (getClass(), getJDialog(),
                    sqle.getMessage(), sqle);
        }
        catch (Exception e)
        {
            Support.showDetailsError (getClass(), getJDialog(),
                    e.getMessage(), e);
        }
    }

    /**
     * Initialize the values within the GUI.
     * By default, method does nothing and shows the Wizard in its default state.
     * If something has to be done before the wizard page is revealed or
     * initialized in some special way it should be done here.
     */
    public void init() throws Exception
    {
    }
}
