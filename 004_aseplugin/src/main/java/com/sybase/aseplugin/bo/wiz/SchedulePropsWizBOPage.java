/*
 * Wizard page for a new schedule's comment and shared flag, shown only while the sched object is
 * new. deploy writes the comment to column 2 and the shared flag to column 15 as the string true
 * or false. These are the same columns the name page fills.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.JSBaseInterface;
import com.sybase.aseplugin.go.wiz.ScheduleWizGOPage2;
import com.sybase.aseplugin.so.JSBaseSO;

class SchedulePropsWizBOPage
        extends ASEBaseWizardPage2
        implements JSBaseInterface
{
    private ScheduleWizGOPage2 _goPage;

    public SchedulePropsWizBOPage(ASEBaseWizardDialog2 aseBaseWizardDialog2)
    {
        super(
                aseBaseWizardDialog2,
                new ScheduleWizGOPage2(),
                ASEUtils.getString("MSG_SCHED_WIZ_PAGE2"));
        _goPage = (ScheduleWizGOPage2) getJPanel();
        ((ScheduleWizGOPage2) getJPanel()).setDisplayScheduleButton(false);
        _goPage.setDisplayPreviewButton(false);
    }

    public boolean showPage()
    {
        // Existing schedules skip this page.
        return((JSBaseWizard) getParent()).getSO("sched").isNew();
    }

    public boolean deploy()
    {
        JSBaseSO sched =((JSBaseWizard) getParent()).getSO("sched");
        sched.setColumn(2, _goPage.getComment());
        sched.setColumn(15, _goPage.getShared() ? "true" : "false");
        return true;
    }
}
