/*
 * Wizard page for a new schedule's start date, shown only while the sched object is new. On Next
 * the chosen date is formatted with getASEDateTime into column 9. The end-date page later parses
 * that column and compares against it.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.JSBaseInterface;
import com.sybase.aseplugin.go.wiz.ScheduleWizGOPage4;
import com.sybase.aseplugin.so.JSBaseSO;

class ScheduleStartDateWizBOPage
        extends ASEBaseWizardPage2
        implements JSBaseInterface
{
    private ScheduleWizGOPage4 _goPage;

    public ScheduleStartDateWizBOPage(ASEBaseWizardDialog2 aseBaseWizardDialog2)
    {
        super(
                aseBaseWizardDialog2,
                new ScheduleWizGOPage4(),
                ASEUtils.getString("MSG_SCHED_WIZ_PAGE4"));
        _goPage = (ScheduleWizGOPage4) getJPanel();
        ((ScheduleWizGOPage4) getJPanel()).setDisplayScheduleButton(false);
        _goPage.setDisplayPreviewButton(false);
    }

    public boolean showPage()
    {
        return((JSBaseWizard) getParent()).getSO("sched").isNew();
    }

    public int onWizardNext()
    {
        JSBaseSO sched = ((JSBaseWizard) getParent()).getSO("sched");
        // No ordering check is made here; comparison with the end date happens on the end-date
        // page.
        sched.setColumn(9, JSBaseSO.getASEDateTime(_goPage.getStartDate()));
         return super.onWizardNext();
    }

}
