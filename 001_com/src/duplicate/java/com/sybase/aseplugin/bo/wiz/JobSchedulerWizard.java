package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ASEBaseContainer2;
import com.sybase.aseplugin.bo.JobsCtrBO;
import com.sybase.aseplugin.bo.ScheduleBO;
import com.sybase.aseplugin.bo.ScheduledJobsCtrBO;
import com.sybase.aseplugin.bo.SchedulesCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.JobSchedulerWizGOPage1;
import com.sybase.aseplugin.go.wiz.JobSchedulerWizGOPage2;
import com.sybase.aseplugin.go.wiz.JobSchedulerWizGOPage3;
import com.sybase.aseplugin.go.wiz.JobSchedulerWizGOPage4;
import com.sybase.aseplugin.go.wiz.JobSchedulerWizGOPage5;
import com.sybase.aseplugin.so.JobSO;
import com.sybase.aseplugin.so.ScheduleSO;
import com.sybase.aseplugin.so.ScheduledJobSO;
import com.sybase.central.SCPageController;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

public class JobSchedulerWizard extends ASEBaseWizardDialog2 {

    // the scheduled job SO which this wizard sets to the provided values.

    private ScheduledJobSO _sjSO;
    private JobSO _jobSO;

    private String _summary;

    private ScheduledJobsCtrBO _schedjobCtrBO;

    /**
     *
     * @param sjSO          - the scheduled job SO to fill in.
     * @param jobSO         - the job being scheduled.
     * @param schedjobCtrBO - the container from which this wizard was launched.
     */
    public JobSchedulerWizard(ScheduledJobSO sjSO, JobSO jobSO,
            ASEBaseContainer2 schedjobCtrBO) {

        super(sjSO, schedjobCtrBO, MessageText.getString("MSG_SCHEDULE_JOB"));

        _sjSO = sjSO;
        _jobSO = jobSO;

        // grab the proper ScheduledJobsCtrBO.

        if (schedjobCtrBO instanceof JobsCtrBO) {
            // The launching container's parent is cast to ScheduledJobsCtrBO, so a JobsCtrBO whose
            // parent is any other type throws ClassCastException here.
            _schedjobCtrBO = (ScheduledJobsCtrBO) ((JobsCtrBO) schedjobCtrBO).getParent();
        } else if (schedjobCtrBO instanceof ScheduledJobsCtrBO) {
            _schedjobCtrBO = (ScheduledJobsCtrBO) schedjobCtrBO;
        } else {
            // Only the two container types above yield a container; any other type leaves this
            // null, and both the schedule page and onWizardFinish dereference it.
            _schedjobCtrBO = null;
        }

        _summary = null;

    }

    /**
     * Get the pages for the wizard.
     *
     * @return an array of ASEBaseWizardPage2s in the order in which they should
     *         appear in the wizard.
     */
    @Override
    public SCPageController[] getPages() {
        // The summary page comes last because it reads values that the earlier pages' deploy
        // methods have written into _sjSO.
        return new SCPageController[] {
            new JobSchedulerNameWizBOPage(this),           // select name for job schedule
            new JobSchedulerScheduleWizBOPage(this),       // select schedule from dropdown
            new JobSchedulerServerWizBOPage(this),         // server dropdown
            new JobSchedulerProp1WizBOPage(this),          // timeout, output values
            new JobSchedulerProp2WizBOPage(this),          // disable on failure, delete on complete
            new JobSchedulerSummaryWizBOPage(this, this),  // summary
        };
    }	  

    
    /**
     * Get the pages to bundle in a property dialog In this case the server,
     * options and notifications pages
     *
     * @param dlog -
     * @return - an array of the bundled property pages
     */
    public SCPageController[] getPageControllers(ASEBaseWizardDialog2 dlog) {
        // These pages are inner classes, so they still read and write this wizard's _sjSO and
        // _jobSO even when hosted by another dialog.
        return new SCPageController[] {
            new JobSchedulerServerWizBOPage(dlog),
            new JobSchedulerProp1WizBOPage(dlog),
            new JobSchedulerProp2WizBOPage(dlog),
        };
    }

    /**
     * Get the summary string -- Instantiate a summary page and then grab the
     * summary string from it.
     *
     * @return the summary string.
     */
    public String getSummaryString() {
        // The page is built only to run onSetActive, which stores the text in _summary. The text
        // reflects whatever _sjSO holds at call time.
        JobSchedulerSummaryWizBOPage sumpage = new JobSchedulerSummaryWizBOPage(this, this);

        // force the summary string to be updated.
        // we don't have to display the page anywhere.
        sumpage.onSetActive();

        return _summary;
    }

    /**
     * Finish off the wizard by adding a scheduled job and then refresh the
     * ScheduledJobsCtrBO.
     *
     * @return true.
     */
    @Override
    public boolean onWizardFinish() {
        // at this point, we'll have the _sjSO all set with the right values
        // we just need to pass the command along.

        super.onWizardFinish();

        // now, refresh and we're done
        _schedjobCtrBO.refresh();

        // Returns true whatever the base class returned.
        return true;
    }

    // CONCRETE PAGES

    /**
     * Wizard page 1 -- select the name of the jobschedule
     *
     */
    class JobSchedulerNameWizBOPage extends ASEBaseWizardPage2 {

        public JobSchedulerNameWizBOPage(JobSchedulerWizard wiz) {
            super(wiz,
                    new JobSchedulerWizGOPage1(),
                    MessageText.getString("MSG_JOBSCHED_WIZ_PAGE1"));
        }

        /**
         * Initialize the page.
         *
         */
        @Override
        public void init() {
            // initialize the display by putting the name of the job in.
            JobSchedulerWizGOPage1 page = (JobSchedulerWizGOPage1) getJPanel();

            // Column 1 of the job SO prefills the name; deploy stores whatever the field holds
            // then, so an edit by the user wins.
            page.setJobName(_jobSO.getColumn(1));
        }

        @Override
        public boolean deploy() {

            JobSchedulerWizGOPage1 page = (JobSchedulerWizGOPage1) getJPanel();

            // This copies the job name from the page into the scheduled job SO.
            _sjSO.setJobName(page.getJobName());
            return true;
        }
    }

    /**
     * Wizard page 2 -- schedule selection.
     *
     */
    class JobSchedulerScheduleWizBOPage extends ASEBaseWizardPage2 {

        public JobSchedulerScheduleWizBOPage(ASEBaseWizardDialog2 dlog) {
            super(dlog,
                    new JobSchedulerWizGOPage2(),
                    MessageText.getString("MSG_JOBSCHED_WIZ_PAGE2"));
        }

        @Override
        public boolean onSetActive() {
            // set the choices in the schedules dropdown.

            JobSchedulerWizGOPage2 page = (JobSchedulerWizGOPage2) getJPanel();

            SchedulesCtrBO schedctrbo =
                    _schedjobCtrBO.getSchedulesFolder();

            try {
                Vector<?> schedVec = schedctrbo.getItems(0);

                Vector<String> namesV = new Vector<String> ();

                for (Enumeration<?> e = schedVec.elements(); e.hasMoreElements(); ) {
                    Object obj = e.nextElement();

                    // Only ScheduleBO entries contribute a name. Other items in the folder are
                    // skipped.
                    if (obj instanceof ScheduleBO) {
                        namesV.add(
                            ((ScheduleSO) ((ScheduleBO) obj).getSO()).getName()); }
                }

                // With no schedules, an info message is shown and Next is disabled, but the empty
                // list is still passed to the page.
                if (namesV.size() == 0) {
                    Support.showInfo(
                        MessageText.getString("ERR_NO_SCHEDULES_DEFINED"));
                    enableNextButton(false);
                } else {
                    enableNextButton(true);
                }

                page.setSchedules(namesV);
            } catch (SQLException sqle) {
                // On a database error the dropdown keeps its previous contents, and this returns
                // whatever showDetailsError returns.
                return Support.showDetailsError(getClass(),
                        sqle.getMessage(), sqle);
            }

            return true;
        }

        @Override
        public boolean deploy() {

            JobSchedulerWizGOPage2 page = (JobSchedulerWizGOPage2) getJPanel();

            // This stores the schedule name chosen in the dropdown.
            _sjSO.setScheduleName(page.getSchedule());

            return true;
        }
    }

    /**
     * Wizard page 3: server selection.
     *
     */
    class JobSchedulerServerWizBOPage extends ASEBaseWizardPage2 {


        public JobSchedulerServerWizBOPage(ASEBaseWizardDialog2 dlog) {

            super(dlog,
                    new JobSchedulerWizGOPage3(),
                    MessageText.getString("MSG_JOBSCHED_WIZ_PAGE3"));
        }

        /**
         * Set up the dropdowns UI.
         *
         * @return true.
         */
        @Override
        public boolean onSetActive() {

            Vector<String> possServers = _sjSO.getPossibleServerNames();

            // No configured servers means Next stays disabled, so the wizard cannot advance past
            // this page.
            if (possServers.size() == 0) {
                Support.showInfo(
                    MessageText.getString("ERR_NO_JS_SERVERS_CONFIGURED"));
                enableNextButton(false);
            } else {
                enableNextButton(true);
            }

            ((JobSchedulerWizGOPage3) getJPanel()).setServers(possServers);
            return true;
        }


        @Override
        public boolean deploy() {

            // set the selected server.

            JobSchedulerWizGOPage3 page = (JobSchedulerWizGOPage3) getJPanel();

            // This stores the server chosen in the dropdown.
            _sjSO.setServer(page.getServer());

            return true;
        }
    }


    /**
     * Wizard page 4: properties bundle 1.
     *
     */
    class JobSchedulerProp1WizBOPage extends ASEBaseWizardPage2 {
        public JobSchedulerProp1WizBOPage(ASEBaseWizardDialog2 dlog) {

            super(dlog,
                    new JobSchedulerWizGOPage4(),
                    MessageText.getString("MSG_JOBSCHED_WIZ_PAGE4"));

        }

        /**
         * Initialize the display.
         */
        @Override
        public void init() {

            // initialize display of action bit.

            JobSchedulerWizGOPage4 page = (JobSchedulerWizGOPage4) getJPanel();

            // parse the timeout from string -> int
            int timeout;
            // 30 * 60 = 1800. It is used when column 7 is null or not an integer, since parseInt
            // throws NumberFormatException for both.
            int defaulttimeout = 30 * 60; // used when the job's timeout is not a number

            try {
                timeout = Integer.parseInt(_jobSO.getColumn(7));
            } catch (NumberFormatException nfe) {
                timeout = defaulttimeout;
            }

            page.setTimeout(timeout);
        }

        /**
         * Update state of underlying SO according to current display.
         *
         * @return true once the SO has been set from the current display.
         */
        @Override
        public boolean deploy() {

            JobSchedulerWizGOPage4 page = (JobSchedulerWizGOPage4) getJPanel();

            _sjSO.setTimeout(page.getTimeout());
            // The page asks whether to suppress output, while the SO stores whether to log it, so
            // the flag is inverted.
            _sjSO.setOutputLogging(!page.getNoLogOutput());
            _sjSO.setShared(page.getShared());

            return true;
        }
    }


    /**
     * Wizard page 5: properties bundle 2.
     *
     */
    class JobSchedulerProp2WizBOPage extends ASEBaseWizardPage2 {

        public JobSchedulerProp2WizBOPage(ASEBaseWizardDialog2 dlog) {
            super(dlog,
                    new JobSchedulerWizGOPage5(),
                    MessageText.getString("MSG_JOBSCHED_WIZ_PAGE5"));
        }

        /**
         * Update state of underlying SO according to current display.
         *
         * @return true once the SO has been set from the current display.
         */
        @Override
        public boolean deploy() {

            JobSchedulerWizGOPage5 page = (JobSchedulerWizGOPage5) getJPanel();

            _sjSO.setDisableOnFailure(page.getDisableOnFailure());
            _sjSO.setDeleteOnCompletion(page.getDeleteOnCompletion());

            return true;
        }
    }


    /**
     * Summary page.
     *
     */
    static class JobSchedulerSummaryWizBOPage extends SummaryWizBOPage {

        private final JobSchedulerWizard wizard;

        public JobSchedulerSummaryWizBOPage(JobSchedulerWizard _wizard, ASEBaseWizardDialog2 dlog) {
            super(dlog, ASEImages.getScheduledJobWizardImage());
            this.wizard = _wizard;
        }

        @Override
        public boolean onSetActive() {

            // to add a summary item, use this routine.
            clearSummaryItems();
            addSummaryItem(MessageText.getString("DISP_JOB_NAME_TEXT"),
                    wizard._sjSO.getJobName());
            addSummaryItem(
                    MessageText.getString("DISP_SCHEDULE_NAME_TEXT"),
                    wizard._sjSO.getScheduleName());
            addSummaryItem(MessageText.getString("DISP_SERVER_TEXT"),
                    wizard._sjSO.getServerForDisplay());
            // The stored timeout is shown with a minutes label.
            addSummaryItem(MessageText.getString("DISP_TIMEOUT_TEXT"),
            		"" + wizard._sjSO.getTimeout() + " " + MessageText.getString("MSG_MINUTES"));
            addSummaryItem(MessageText.getString("MSG_OPTIONS"),
                    wizard._sjSO.getPropertiesForDisplay());

            // This must run after every item is added; otherwise the stored string misses the
            // later items.
            wizard._summary = getSummary();	 // call this to update the summary string.

            // need to call this to update the display.
            setSummaryInfo();

            return true;
        }
    }
}
