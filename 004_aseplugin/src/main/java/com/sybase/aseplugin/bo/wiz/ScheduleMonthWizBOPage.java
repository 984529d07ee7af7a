/*
 * Wizard page for picking the days of the month on which a new schedule runs. It is shown only
 * when column 17 is true; the recurrence page writes that column from isFilteringDates. On Next
 * the chosen dates are encoded with DateArrayToBitmap and stored in column 14.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEException;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.JSBaseInterface;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.ScheduleWizGOPage8;
import com.sybase.aseplugin.so.JSBaseSO;

class ScheduleMonthWizBOPage
        extends ASEBaseWizardPage2
        implements JSBaseInterface
{
    private ScheduleWizGOPage8 _goPage;

    /**
     * Encoded form of the last accepted selection, as written to column 14.
     */
    private String _dates;

    public ScheduleMonthWizBOPage(ASEBaseWizardDialog2 aseBaseWizardDialog2)
    {
        super(
                aseBaseWizardDialog2,
                new ScheduleWizGOPage8(),
                ASEUtils.getString("MSG_SCHED_WIZ_PAGE8"));
        _goPage = (ScheduleWizGOPage8) getJPanel();
        ((ScheduleWizGOPage8) getJPanel()).setDisplayScheduleButton(false);
        _goPage.setDisplayPreviewButton(false);
    }

    public boolean showPage()
    {
        JSBaseSO sched = ((JSBaseWizard) getParent()).getSO("sched");

        if (sched.isNew())
            return sched.ColumnToBoolean(17);
        else
            return false;
    }

    public int onWizardNext()
    {
        try
        {
            // If encoding throws ASEException, its message is shown and -1 is returned instead of
            // the base result. Column 14 then keeps its previous value, because setColumn is never
            // reached.
            _dates = JSBaseSO.DateArrayToBitmap(_goPage.getDates());
            JSBaseSO sched = ((JSBaseWizard) getParent()).getSO("sched");
            sched.setColumn(14, _dates);
        }
        catch (ASEException asee)
        {
            Support.showInfo(getConnection(), this.getClass(), asee.getMessage());
            return -1;
        }
        return super.onWizardNext();
    }
}
