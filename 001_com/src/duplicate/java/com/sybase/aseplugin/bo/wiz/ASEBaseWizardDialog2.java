package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.bo.ASEBaseContainer2;
import com.sybase.aseplugin.bo.ASEBaseDialog2;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCDialogSupport;

import java.sql.SQLException;

/**
 * Wizard dialog for ASE.  This class should be used as the base class for wizard
 * types of dialog that are being spawned off inside ASE.
 */
public abstract class ASEBaseWizardDialog2
    extends ASEBaseDialog2
{
    private String _title;

    /**
     * Creates an instance of ASEBaseWizardDialog2 associated with the given
     * <code>SOItemInterface</code> and <code>SCContainer2</code>.
     *
     * @param soii value to assign to the <code>SOItemInterface</code>
     */
    public ASEBaseWizardDialog2 (SOItemInterface soii, SCContainer2 container)
    {
        // This constructor leaves _title null, so getTitle returns null and pages built on this
        // dialog receive a null wizard title.
        super(soii, container);
    }

    public ASEBaseWizardDialog2 (SOItemInterface soii, SCContainer2 container,
            String displayName)
    {
        super (soii, container);
        _title = displayName;
    }

    public final String getTitle()
    {
        return _title;
    }
    
    // dialog type 1 identifies a wizard
    public final int getDialogType()
    {
    	return 1;
    }

    /**
     * This standard behavior for a wizard's Finish button
     */
    public boolean onWizardFinish()
    {
        SCDialogSupport ds = getDialogSupport();

        try
        {
            // Dialog support may be absent, so the wait state is started only when it exists.
            if (ds != null)
            {
                ds.startWait();
            }

            // Create first, then refresh, so the parent container lists the new object.
            getSO().create();

            ((ASEBaseContainer2)getParent ()).refresh();
        }
        catch (SQLException e)
        {
            // The result of the error dialog decides both whether the parent is refreshed and what
            // is returned. When the dialog closes, the window is removed from the open-window
            // list.
            boolean msgReturn = Support.showDetailsError (getClass(),
                    getJDialog(), e.getMessage(), e);
            if (msgReturn)
            {
                Support.removeOpenWindow (generateID (this));
                ((ASEBaseContainer2)getParent ()).refresh();
            }
            return msgReturn;
        }
        finally
        {
            if (ds != null)
            {
                // Runs on the normal return and on the return from the catch, so the wait state
                // always ends.
                ds.endWait();
            }
        }

        // remove this window from Support.openWindows so that user may open
        // the same property sheet
        Support.removeOpenWindow (generateID (this));

        return true;
    }

    /**
     * Called when the user hits the "Cancel" button.
     * Removes the dialog from the list of open windows.
     * @return boolean true indicates that the dialog to be closed.
     */
    public boolean onCancel()
    {
        // remove this dialog from the list of open windows
        Support.removeOpenWindow(generateID(this));
        return true;
    }

    /**
     * Called when the user hits the "OK" button.
     * Removes the dialog from the list of open windows.
     * <P><B>The developer should not override this method to add new functionality!!</B></P>
     * @return true in order to inform caller that the dialog can be closed
     */
    public boolean onOk()
    {
        // The open-window entry is keyed by generateID(this), so removal matches this dialog's
        // entry only.
        Support.removeOpenWindow(generateID(this));
        return true;
    }
}
