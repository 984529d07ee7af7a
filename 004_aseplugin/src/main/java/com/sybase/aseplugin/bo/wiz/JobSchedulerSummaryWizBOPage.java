/*
 * Wizard page that builds the final summary of the scheduled job from the "sj" object. Each call
 * to enableComponents clears the summary items, adds labelled values for name, schedule, server,
 * timeout and the four flags, and then publishes them. Earlier pages must already have written
 * these columns, for example the server in column 7 and the flags in columns 18 to 21.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.JSBaseInterface;
import com.sybase.aseplugin.so.JSBaseSO;

class JobSchedulerSummaryWizBOPage extends SummaryWizBOPage implements JSBaseInterface
{
    /**
     * Constructor for JobSchedulerSummaryWizBOPage.
     *
     * @param parent        the wizard dialog this page belongs to
     */
    public JobSchedulerSummaryWizBOPage(ASEBaseWizardDialog2 parent)
    {
        super(parent, ASEImages.getScheduledJobWizardImage());

        getGO().setDisplayScheduleButton(false);
        getGO().setDisplayPreviewButton(false);
    }

    /**
     * SetupSummary -- Setup summary strings for display.
     */
    public void enableComponents()
    {

        JSBaseSO schedJobSO = ((JSBaseWizard)getParent()).getSO("sj");

        // Clearing first means that running this method more than once rebuilds the list instead
        // of adding duplicate rows.
        clearSummaryItems();

        addSummaryItem(ASEUtils.getString("DISP_JOB_NAME_TEXT"), schedJobSO.getColumn(11));
        addSummaryItem(ASEUtils.getString("DISP_SCHEDULE_NAME_TEXT"), schedJobSO.getColumn(12));
        addSummaryItem(ASEUtils.getString("DISP_SERVER_TEXT"), schedJobSO.getColumn(7));
        // The timeout is shown followed by a space and the minutes label, so a stored "60" shows
        // as 60 and that label.
        addSummaryItem(ASEUtils.getString("DISP_TIMEOUT_TEXT"), schedJobSO.getColumn(8) + " " + ASEUtils.getString("MSG_MINUTES"));
        // Only the exact string "true" shows as yes; any other value shows as no.
        addSummaryItem(ASEUtils.getString("SCHEDJOB_PROP_CHKB_LOG_OUTPUT"), schedJobSO.getColumn(18).equals("true") ? YES : NO);
        addSummaryItem(ASEUtils.getString("SCHEDJOB_PROP_CHKB_SHARED"), schedJobSO.getColumn(19).equals("true") ? YES : NO);
        addSummaryItem(ASEUtils.getString("SCHEDJOB_PROP_CHKB_DISABLE_ON_FAILURE"), schedJobSO.getColumn(20).equals("true") ? YES : NO);
        addSummaryItem(ASEUtils.getString("SCHEDJOB_PROP_CHKB_DELETE_ON_COMPLETION"), schedJobSO.getColumn(21).equals("true") ? YES : NO);

        setSummaryInfo();
    }
}
