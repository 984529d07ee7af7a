/*
 * Wizard page for a schedule's end date. It is shown only for a new schedule whose column 18 is
 * not the string false. On Next it checks the chosen end date against the start date in column 9
 * and writes the result to column 11.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.JSBaseInterface;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.ScheduleWizGOPage5;
import com.sybase.aseplugin.so.JSBaseSO;

import java.util.Date;

class ScheduleEndDateWizBOPage
        extends ASEBaseWizardPage2
        implements JSBaseInterface
{
    /**
     * Last end date taken from the panel. It is null when none was chosen or when column 18 reads
     * false.
     */
    private Date _endDate;
    private ScheduleWizGOPage5 _goPage;

    public ScheduleEndDateWizBOPage(ASEBaseWizardDialog2 aseBaseWizardDialog2)
    {
        super(
                aseBaseWizardDialog2,
                new ScheduleWizGOPage5(),
                ASEUtils.getString("MSG_SCHED_WIZ_PAGE5"));
        _goPage = (ScheduleWizGOPage5) getJPanel();
        ((ScheduleWizGOPage5) getJPanel()).setDisplayScheduleButton(false);
        _goPage.setDisplayPreviewButton(false);
    }

    public boolean showPage()
    {
        JSBaseSO sched = ((JSBaseWizard) getParent()).getSO("sched");

        if (sched.isNew())
        {
            // The comparison ignores case, so FALSE or False also hide the page; any other value
            // shows it.
            if (sched.getColumn(18).equalsIgnoreCase("false"))
                return false;
            return true;
        } else
            return false;
    }

    public int onWizardNext()
    {
        JSBaseSO sched = ((JSBaseWizard) getParent()).getSO("sched");

        // When column 18 reads false, column 11 is cleared and no date check is done.
        if (!sched.ColumnToBoolean(18))
        {
            _endDate = null;
            sched.setColumn(11, null);
            return super.onWizardNext();
        }
        _endDate = _goPage.getEndDate();

        // Column 9 is parsed with the Date(String) constructor; the start-date page filled it
        // using getASEDateTime.
        Date startDate = new Date(sched.getColumn(9));

        // An end date before the start date shows an info message and returns -1 instead of the
        // base result. For example, a start of noon and an end at 9:00 the same day is rejected,
        // while equal times pass because before is strict. A null end date skips the check and
        // clears column 11.
        if (_endDate != null && _endDate.before(startDate))
        {
            Support.showInfo(getConnection(), this.getClass(), ASEUtils.getString(
                    "ERR_END_DATE_LT_START_DATE"));
            return -1;
        }
        if (_endDate != null)
            sched.setColumn(11, JSBaseSO.getASEDateTime(_endDate));
        else
            sched.setColumn(11, null);
        return super.onWizardNext();
    }
}
