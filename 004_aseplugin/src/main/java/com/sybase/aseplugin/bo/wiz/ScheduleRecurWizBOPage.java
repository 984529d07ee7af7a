/*
 * Wizard page for how often a new schedule repeats. It is shown only for new schedules whose
 * column 18 reads true; otherwise column 7 is forced to 0. On Next the interval, the units and the
 * day and date filter flags go to columns 7, 8, 16 and 17. Column 17 then decides whether the
 * month page appears.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.JSBaseInterface;
import com.sybase.aseplugin.go.wiz.ScheduleWizGOPage6;
import com.sybase.aseplugin.so.JSBaseSO;

class ScheduleRecurWizBOPage
        extends ASEBaseWizardPage2
        implements JSBaseInterface
{
    private ScheduleWizGOPage6 _goPage;

    public ScheduleRecurWizBOPage(ASEBaseWizardDialog2 aseBaseWizardDialog2)
    {
        super(
                aseBaseWizardDialog2,
                new ScheduleWizGOPage6(),
                ASEUtils.getString("MSG_SCHED_WIZ_PAGE6"));
        _goPage = (ScheduleWizGOPage6) getJPanel();
        ((ScheduleWizGOPage6) getJPanel()).setDisplayScheduleButton(false);
        _goPage.setDisplayPreviewButton(false);
    }

    public void init()
    {
    }

    public boolean showPage()
    {
        JSBaseSO sched = ((JSBaseWizard) getParent()).getSO("sched");
        if (sched.isNew())
        {
            if (!sched.ColumnToBoolean(18))
            {
                // Skipping the page still sets column 7 to 0, so a new schedule whose column 18 is
                // false ends with a zero interval.
                sched.setColumn(7, "0");
                return false;
            }
            return true;
        } else
            return false;
    }

    /**
     * Passes (true, x) to the panel when column 18 is true, where x is false only for an interval
     * above 1 with units "d". For example, interval 3 in d gives (true, false), while interval 1
     * in d gives (true, true). With column 18 false, both arguments are false.
     */
    public void enableComponents()
    {
        boolean endDateFlag = ((JSBaseWizard) getParent()).getSO("sched").ColumnToBoolean(
                18);
        boolean value = _goPage.getInterval() > 1;
        boolean flag2 = _goPage.getUnits().equals("d");

        if (endDateFlag)
            _goPage.enableComponents(endDateFlag, !value || !flag2);
        else
            _goPage.enableComponents(false, false);
    }

    public int onWizardNext()
    {
        JSBaseSO sched = ((JSBaseWizard) getParent()).getSO("sched");

        // The interval is stored as its decimal string.
        sched.setColumn(7, _goPage.getInterval() + "");
        sched.setColumn(8, _goPage.getUnits());
        sched.setColumn(16, Boolean.toString(_goPage.
                isFilteringDays()));
        sched.setColumn(17, Boolean.toString(_goPage.
                isFilteringDates()));
        return super.onWizardNext();
    }
}
