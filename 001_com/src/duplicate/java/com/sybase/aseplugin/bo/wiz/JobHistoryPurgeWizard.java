/*
 * Collects the criteria for deleting job history records and stores them on a JobHistorySO. The
 * criteria page records which criteria are chosen and, in deploy, copies those flags to the SO.
 * Each of the four detail pages answers onSetActive from the matching SO flag, validates its one
 * field in onWizardNext and copies it to the SO in deploy. The summary page reads everything back
 * from the SO, so it and the detail pages see a choice only after the matching deploy has run.
 * Finish hands over to the base wizard and returns true.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.JobHistoriesCtrBO;
import com.sybase.aseplugin.bo.ScheduledJobsCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.JobHistoryPurgeWizGOPage1;
import com.sybase.aseplugin.go.wiz.JobHistoryPurgeWizGOPage2;
import com.sybase.aseplugin.go.wiz.JobHistoryPurgeWizGOPage3;
import com.sybase.aseplugin.go.wiz.JobHistoryPurgeWizGOPage4;
import com.sybase.aseplugin.go.wiz.JobHistoryPurgeWizGOPage5;
import com.sybase.aseplugin.so.JobHistorySO;
import com.sybase.central.SCPageController;

////////////////////////////////////////////////////////////////////////////////
//
// JobHistoryPurgeWizard
//
// Wizard to delete job history based on one or more criteria.
// The criteria can be job name, who requested it, age of execution or size
// of log.
//
////////////////////////////////////////////////////////////////////////////////
public class JobHistoryPurgeWizard extends ASEBaseWizardDialog2 {

    /** Reference to parent BO. */
    private JobHistoriesCtrBO _parent;

    /** Reference to history SO. */
    private JobHistorySO _historySO;


    ////////////////////////////////////////////////////////////////////////////
    //
    // Constructor
    //
    ////////////////////////////////////////////////////////////////////////////

    public JobHistoryPurgeWizard(JobHistorySO so, JobHistoriesCtrBO parent) {
        // The parent goes to the base class as the container and is also kept with its own type,
        // because the criteria page needs that parent's parent to check administrator rights.
        super(so, parent, MessageText.getString("MSG_PURGE_HISTORY"));
        _parent = parent;
        _historySO = so;
    }


    ////////////////////////////////////////////////////////////////////////////
    //
    // ASEBaseWizardDialog2 Implementation methods
    //
    ////////////////////////////////////////////////////////////////////////////

    /*
     * @see ASEBaseWizardDialog2#getPages()
     */
    @Override
    public SCPageController[] getPages() {
        // Each call makes fresh pages: criteria, then the four detail pages in checkbox order
        // (name, user, age, size), then the summary.
        return new SCPageController[] {
            new JobHistoryPurgeCriteriaWizBOPage(this),
            new JobHistoryPurgeByNameWizBOPage(this),
            new JobHistoryPurgeByUserWizBOPage(this),
            new JobHistoryPurgeByAgeWizBOPage(this),
            new JobHistoryPurgeBySizeWizBOPage(this),
            new JobHistoryPurgeSummaryWizBOPage(this, this)
        };
    }


    ////////////////////////////////////////////////////////////////////////////
    //
    // SCController Implementation methods
    //
    ////////////////////////////////////////////////////////////////////////////

    
    public boolean onWizardFinish() {
        // The base result is not used. This method returns true whatever it reports.
        super.onWizardFinish();

        return true;
    }


    ////////////////////////////////////////////////////////////////////////////
    //
    // Page Controllers
    //
    ////////////////////////////////////////////////////////////////////////////

    ////////////////////////////////////////////////////////////////////////////
    //
    // JobHistoryPurgeCriteriaWizBOPage
    //
    ////////////////////////////////////////////////////////////////////////////
    class JobHistoryPurgeCriteriaWizBOPage extends ASEBaseWizardPage2 {

        /**
         * These checkbox states are captured in onWizardNext and copied to the SO only in deploy.
         */
        private boolean _byName;
        private boolean _byUser;
        private boolean _byAge;
        private boolean _bySize;

        public JobHistoryPurgeCriteriaWizBOPage(JobHistoryPurgeWizard parent) {
            super(parent, new JobHistoryPurgeWizGOPage1(),
                MessageText.getString("MSG_JOB_HIST_PURGE_WIZ_PAGE1"));
        }

        public void init() {
            JobHistoryPurgeWizGOPage1 go =
                (JobHistoryPurgeWizGOPage1)getJPanel();
            
            // Purging by user is only available to an administrator
            ScheduledJobsCtrBO bo = (ScheduledJobsCtrBO)_parent.getParent();
            // The cast requires this wizard's parent container to have a ScheduledJobsCtrBO as its
            // own parent.
            boolean isSysAd = bo.isAdministrator();
            if (!isSysAd) {
                // The box is unchecked as well as disabled, so a non-administrator can never carry
                // a user criterion forward.
                go.byUserCheckBox.setSelected(false);
                go.byUserCheckBox.setEnabled(false);
            }
        }

        /**
         * All four boxes are read on every Next, so going back and changing them is picked up.
         */
        public int onWizardNext() {
            JobHistoryPurgeWizGOPage1 page =
                (JobHistoryPurgeWizGOPage1)getJPanel();
            _byName = page.byNameCheckBox.isSelected();
            _byUser = page.byUserCheckBox.isSelected();
            _byAge =  page.byAgeCheckBox.isSelected();
            _bySize = page.bySizeCheckBox.isSelected();

            // At least one criterion is required. Otherwise an info message is shown and the page
            // stays.
            if(!_byName && !_byUser && !_byAge && !_bySize) {
                Support.showInfo(MessageText.getString("ERR_NO_CRITERIA"));
                return -1;
            }
            else return super.onWizardNext();
        }

        /**
         * The verify flag is read straight from the checkbox here rather than stored in
         * onWizardNext. It decides whether the summary shows a matching-record count.
         */
        public boolean deploy() {
            JobHistoryPurgeWizGOPage1 page =
                (JobHistoryPurgeWizGOPage1)getJPanel();
            _historySO.setPurgeByName(_byName);
            _historySO.setPurgeByUser(_byUser);
            _historySO.setPurgeByAge(_byAge);
            _historySO.setPurgeBySize(_bySize);
            _historySO.setPurgeVerify(page.verifyCheckBox.isSelected());
            return true;
        }
    }

    ////////////////////////////////////////////////////////////////////////////
    //
    // JobHistoryPurgeByNameWizBOPage
    //
    ////////////////////////////////////////////////////////////////////////////
    class JobHistoryPurgeByNameWizBOPage extends ASEBaseWizardPage2 {

        private String _name;

        public JobHistoryPurgeByNameWizBOPage(JobHistoryPurgeWizard parent) {
            super(parent, new JobHistoryPurgeWizGOPage2(),
                MessageText.getString("MSG_JOB_HIST_PURGE_WIZ_PAGE2"));
        }

        /**
         * Returns the name flag that the criteria page's deploy stored, so this page's answer
         * follows the first page's choice.
         */
        public boolean onSetActive() {
            return _historySO.getPurgeByName();
        }

        public int onWizardNext() {
            JobHistoryPurgeWizGOPage2 page =
                (JobHistoryPurgeWizGOPage2)getJPanel();
            _name = page.nameTextField.getText();
            // Only null or empty text is refused. The text is not trimmed, so a name of only
            // spaces passes.
            if (_name ==  null || _name.length() == 0)  {
                Support.showInfo(MessageText.getString("ERR_INVALID_INPUT"));
                return -1;
            }
            else return super.onWizardNext();
        }

        public boolean deploy() {
            // Stores the last value that onWizardNext accepted.
            _historySO.setPurgeName(_name);
            return true;
        }
    }

    ////////////////////////////////////////////////////////////////////////////
    //
    // JobHistoryPurgeByUserWizBOPage
    //
    ////////////////////////////////////////////////////////////////////////////
    class JobHistoryPurgeByUserWizBOPage extends ASEBaseWizardPage2 {

        private String _owner;

        public JobHistoryPurgeByUserWizBOPage(JobHistoryPurgeWizard parent) {
            super(parent, new JobHistoryPurgeWizGOPage3(),
                MessageText.getString("MSG_JOB_HIST_PURGE_WIZ_PAGE3"));
        }

        /**
         * Returns the user flag from the SO. It can only be true for an administrator, because the
         * criteria page disables the box otherwise.
         */
        public boolean onSetActive() {
            return _historySO.getPurgeByUser();
        }

        public int onWizardNext() {
            JobHistoryPurgeWizGOPage3 page =
                (JobHistoryPurgeWizGOPage3)getJPanel();
            _owner = page.ownerTextField.getText();
            // Same rule as the name page: empty text is refused, and text made only of spaces is
            // accepted.
            if (_owner ==  null || _owner.length() == 0) {
                Support.showInfo(MessageText.getString("ERR_INVALID_INPUT"));
                return -1;
            }
            else return super.onWizardNext();
        }
        public boolean deploy() {
            _historySO.setPurgeUser(_owner);
            return true;
        }
    }

    ////////////////////////////////////////////////////////////////////////////
    //
    // JobHistoryPurgeByAgeWizBOPage
    //
    ////////////////////////////////////////////////////////////////////////////
    class JobHistoryPurgeByAgeWizBOPage extends ASEBaseWizardPage2 {

        private int _days;

        public JobHistoryPurgeByAgeWizBOPage(JobHistoryPurgeWizard parent) {
            super(parent, new JobHistoryPurgeWizGOPage4(),
                MessageText.getString("MSG_JOB_HIST_PURGE_WIZ_PAGE4"));
        }

        /**
         * Returns the age flag that the criteria page's deploy stored.
         */
        public boolean onSetActive() {
            return _historySO.getPurgeByAge();
        }

        public int onWizardNext() {
            JobHistoryPurgeWizGOPage4 page =
                (JobHistoryPurgeWizGOPage4)getJPanel();

            try {
                // parseInt accepts only an optional sign and digits, so "30" gives 30. Inputs such
                // as "", "3.5", " 30" or anything beyond the int range are refused. Zero and
                // negative numbers pass.
                _days =  Integer.parseInt(page.ageTextField.getText());
            }
            catch(NumberFormatException ex) {
                Support.showInfo(MessageText.getString("ERR_INVALID_INPUT"));
                return -1;
            }
            return super.onWizardNext();
        }
        public boolean deploy() {
            // Stores the last day count parsed by onWizardNext.
            _historySO.setPurgeAge(_days);
            return true;
        }
    }

    ////////////////////////////////////////////////////////////////////////////
    //
    // JobHistoryPurgeBySizeWizBOPage
    //
    ////////////////////////////////////////////////////////////////////////////
    class JobHistoryPurgeBySizeWizBOPage extends ASEBaseWizardPage2 {

        private int _nbytes;

        public JobHistoryPurgeBySizeWizBOPage(JobHistoryPurgeWizard parent) {
            super(parent, new JobHistoryPurgeWizGOPage5(),
                MessageText.getString("MSG_JOB_HIST_PURGE_WIZ_PAGE5"));
        }

        /**
         * Returns the size flag that the criteria page's deploy stored.
         */
        public boolean onSetActive() {
            return _historySO.getPurgeBySize();
        }

        public int onWizardNext() {
            JobHistoryPurgeWizGOPage5 page =
                (JobHistoryPurgeWizGOPage5)getJPanel();

            try {
                // Parsing works as on the age page. The value is a plain byte count such as
                // "1048576", with no range check beyond int.
                _nbytes =  Integer.parseInt(page.sizeTextField.getText());
            }
            catch(NumberFormatException ex) {
                Support.showInfo(MessageText.getString("ERR_INVALID_INPUT"));
                return -1;
            }
            return super.onWizardNext();
        }

        public boolean deploy() {
            _historySO.setPurgeSize(_nbytes);
            return true;
        }
    }

    ////////////////////////////////////////////////////////////////////////////
    //
    // Controller (BO) Page providing summary information of the data.
    //
    ////////////////////////////////////////////////////////////////////////////
    static class JobHistoryPurgeSummaryWizBOPage extends SummaryWizBOPage {

        /**
         * A static nested class has no outer instance, so the wizard is passed in explicitly to
         * reach its private _historySO.
         */
        private final JobHistoryPurgeWizard wizard;

        public JobHistoryPurgeSummaryWizBOPage(
            JobHistoryPurgeWizard wizard, JobHistoryPurgeWizard parent) {
            super(parent, ASEImages.getJobHistoryPurgeWizardImage());
            this.wizard = wizard;
        }

        public boolean onSetActive() {
            // Items are cleared first, so going back and forward does not list the criteria twice.
            clearSummaryItems();
            // Each line appears only for a chosen criterion, in a fixed order: name, user, age,
            // size, then the matching-record count.
            if(wizard._historySO.getPurgeByName())
                addSummaryItem(MessageText.getString("DISP_JOB_NAME_TEXT"),
                    wizard._historySO.getPurgeName());
            if(wizard._historySO.getPurgeByUser())
                addSummaryItem(MessageText.getString("DISP_REQUESTED_BY_TEXT"),
                    wizard._historySO.getPurgeUser());
            if(wizard._historySO.getPurgeByAge())
                addSummaryItem(MessageText.getString("JOBHISTPURGE_WIZ_SUMMARY_OLDER_THAN"),
                    String.valueOf(wizard._historySO.getPurgeAge()) + " "
                        + MessageText.getString("LABC_DAYS_UNIT"));
            if(wizard._historySO.getPurgeBySize())
                addSummaryItem(MessageText.getString("JOBHISTPURGE_WIZ_SUMMARY_LOG_LARGER_THAN"),
                    String.valueOf(wizard._historySO.getPurgeSize()) + " "
                        + MessageText.getString("LABC_BYTES_UNIT"));
            // The record count is fetched from the SO only when verify was chosen on the criteria
            // page.
            if(wizard._historySO.getPurgeVerify())
                addSummaryItem(MessageText.getString(
                    "JOBHISTPURGE_WIZ_SUMMARY_MATCHING_RECORDS"),
                    wizard._historySO.getPurgeCount());

            String summary = getSummary();
            // The final text is the delete-records heading, a blank line, then the list of summary
            // items.
            String titleWithSummary =
                MessageText.getString(
                    "JOBHISTPURGE_WIZ_SUMMARY_DELETE_RECORDS") + "\n\n"
                    + summary;

            setSummaryInfo(titleWithSummary);

            return true;
        }
    }
}
