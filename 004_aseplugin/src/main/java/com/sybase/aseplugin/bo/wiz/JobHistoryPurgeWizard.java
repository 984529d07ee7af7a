/*
 * Gathers criteria for purging job history records and stores them on a JobHistorySO. The first
 * page chooses any of four criteria, by name, by requesting user, by age and by log size, plus a
 * verify option, and insists on at least one. Each criteria page is shown only when the matching
 * purge flag on the SO is set, and that flag is written only by the first page's deploy, so it
 * must have been deployed before those pages are consulted. The pages share no fields with one
 * another; each keeps its validated value and copies it to the SO in its own deploy, and the
 * summary page reads everything back from the SO.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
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

public class JobHistoryPurgeWizard extends ASEBaseWizardDialog2 {

	/**
	 * Container of the histories; its own parent is cast to ScheduledJobsCtrBO to test
	 * administrator rights.
	 */
	private JobHistoriesCtrBO _parent;
	private JobHistorySO _historySO;

	public JobHistoryPurgeWizard(JobHistorySO so,
			JobHistoriesCtrBO parent) {

		super(so, parent, ASEUtils.getString("MSG_PURGE_HISTORY"));
		_parent = parent;
		_historySO = so;
	}

	public SCPageController[] getPages() {

		// The pages are local, not fields, so they exchange data only through _historySO.
		JobHistoryPurgeWizCriteriaPage _criteriaPage = new JobHistoryPurgeWizCriteriaPage(
				this);
		JobHistoryPurgeWizByNamePage _namePage = new JobHistoryPurgeWizByNamePage(
				this);
		JobHistoryPurgeWizByUserPage _userPage = new JobHistoryPurgeWizByUserPage(
				this);
		JobHistoryPurgeWizByAgePage _agePage = new JobHistoryPurgeWizByAgePage(
				this);
		JobHistoryPurgeWizBySizePage _sizePage = new JobHistoryPurgeWizBySizePage(
				this);

		JobHistoryPurgeWizSummaryPage _summaryPage = new JobHistoryPurgeWizSummaryPage(
				this);

		return new SCPageController[] { _criteriaPage, _namePage, _userPage,
				_agePage, _sizePage, _summaryPage };
	}

	class JobHistoryPurgeWizCriteriaPage extends ASEBaseWizardPage2 {

		private boolean _byName;
		private boolean _byUser;
		private boolean _byAge;
		private boolean _bySize;

		public JobHistoryPurgeWizCriteriaPage(JobHistoryPurgeWizard wizard) {

			super(wizard, new JobHistoryPurgeWizGOPage1(), ASEUtils
					.getString("MSG_JOB_HIST_PURGE_WIZ_PAGE1"));

			getGO().setDisplayScheduleButton(false);
			getGO().setDisplayPreviewButton(false);
		}

		public void init() {
			JobHistoryPurgeWizGOPage1 go = (JobHistoryPurgeWizGOPage1) getJPanel();
			ScheduledJobsCtrBO bo = (ScheduledJobsCtrBO) JobHistoryPurgeWizard.this._parent
					.getParent();
			// Users who are not administrators cannot purge by requesting user, so that box is
			// cleared and locked.
			if (!bo.isAdministrator()) {
				go.byUserCheckBox.setSelected(false);
				go.byUserCheckBox.setEnabled(false);
			}
		}

		public int onWizardNext() {

			JobHistoryPurgeWizGOPage1 go = (JobHistoryPurgeWizGOPage1) getJPanel();
			_byName = go.byNameCheckBox.isSelected();
			_byUser = go.byUserCheckBox.isSelected();
			_byAge = go.byAgeCheckBox.isSelected();
			_bySize = go.bySizeCheckBox.isSelected();

			// The choices are stored in fields here; deploy copies them to the SO later.
			if (!(_byName || _byUser || _byAge || _bySize)) {
				Support.showInfo(getConnection(), this.getClass(), ASEUtils
						.getString("ERR_NO_CRITERIA"));
				return -1;
			}

			return super.onWizardNext();
		}

		public boolean deploy() {

			JobHistoryPurgeWizGOPage1 go = (JobHistoryPurgeWizGOPage1) getJPanel();
			_historySO.setPurgeByName(_byName);
			_historySO.setPurgeByUser(_byUser);
			_historySO.setPurgeByAge(_byAge);
			_historySO.setPurgeBySize(_bySize);
			// The verify option is read from the panel at deploy time rather than saved in
			// onWizardNext.
			_historySO.setPurgeVerify(go.verifyCheckBox.isSelected());

			return true;
		}
	}

	class JobHistoryPurgeWizByNamePage extends ASEBaseWizardPage2 {

		private String _name;

		public JobHistoryPurgeWizByNamePage(JobHistoryPurgeWizard wizard) {

			super(wizard, new JobHistoryPurgeWizGOPage2(), ASEUtils
					.getString("MSG_JOB_HIST_PURGE_WIZ_PAGE2"));

			getGO().setDisplayScheduleButton(false);
			getGO().setDisplayPreviewButton(false);
		}

		public boolean showPage() {
			return _historySO.getPurgeByName();
		}

		public int onWizardNext() {

			JobHistoryPurgeWizGOPage2 go = (JobHistoryPurgeWizGOPage2) getJPanel();
			_name = go.nameTextField.getText();

			// Only a null or empty name is rejected; a name of spaces passes because the text is
			// not trimmed.
			if ((_name == null) || (_name.length() == 0)) {

				Support.showInfo(getConnection(), this.getClass(), ASEUtils
						.getString("ERR_INVALID_INPUT"));
				return -1;
			}

			return super.onWizardNext();
		}

		public boolean deploy() {

			_historySO.setPurgeName(_name);

			return true;
		}
	}

	class JobHistoryPurgeWizByUserPage extends ASEBaseWizardPage2 {

		private String _owner;

		public JobHistoryPurgeWizByUserPage(JobHistoryPurgeWizard wizard) {

			super(wizard, new JobHistoryPurgeWizGOPage3(), ASEUtils
					.getString("MSG_JOB_HIST_PURGE_WIZ_PAGE3"));

			getGO().setDisplayScheduleButton(false);
			getGO().setDisplayPreviewButton(false);
		}

		public boolean showPage() {
			return _historySO.getPurgeByUser();
		}

		public int onWizardNext() {

			JobHistoryPurgeWizGOPage3 go = (JobHistoryPurgeWizGOPage3) getJPanel();
			_owner = go.ownerTextField.getText();

			// Same rule as the name page: empty is rejected, whitespace is kept.
			if ((_owner == null) || (_owner.length() == 0)) {

				Support.showInfo(getConnection(), this.getClass(), ASEUtils
						.getString("ERR_INVALID_INPUT"));
				return -1;
			}

			return super.onWizardNext();
		}

		public boolean deploy() {

			_historySO.setPurgeUser(_owner);

			return true;
		}
	}

	class JobHistoryPurgeWizByAgePage extends ASEBaseWizardPage2 {

		private int _days;

		public JobHistoryPurgeWizByAgePage(JobHistoryPurgeWizard wizard) {

			super(wizard, new JobHistoryPurgeWizGOPage4(), ASEUtils
					.getString("MSG_JOB_HIST_PURGE_WIZ_PAGE4"));

			getGO().setDisplayScheduleButton(false);
			getGO().setDisplayPreviewButton(false);
		}

		public boolean showPage() {
			return _historySO.getPurgeByAge();
		}

		public int onWizardNext() {

			JobHistoryPurgeWizGOPage4 go = (JobHistoryPurgeWizGOPage4) getJPanel();

			try {
				// parseInt rejects empty text, spaces, non-digits and values beyond the int range;
				// a negative value such as "-5" is accepted and stored.
				_days = Integer.parseInt(go.ageTextField.getText());
			} catch (NumberFormatException e) {
				Support.showInfo(getConnection(), this.getClass(), ASEUtils
						.getString("ERR_INVALID_INPUT"));
				return -1;
			}

			return super.onWizardNext();
		}

		public boolean deploy() {

			_historySO.setPurgeAge(_days);

			return true;
		}
	}

	class JobHistoryPurgeWizBySizePage extends ASEBaseWizardPage2 {

		private int _nbytes;

		public JobHistoryPurgeWizBySizePage(JobHistoryPurgeWizard wizard) {

			super(wizard, new JobHistoryPurgeWizGOPage5(), ASEUtils
					.getString("MSG_JOB_HIST_PURGE_WIZ_PAGE5"));

			getGO().setDisplayScheduleButton(false);
			getGO().setDisplayPreviewButton(false);
		}

		public boolean showPage() {
			return _historySO.getPurgeBySize();
		}

		public int onWizardNext() {

			JobHistoryPurgeWizGOPage5 go = (JobHistoryPurgeWizGOPage5) getJPanel();

			try {
				// Same parsing as the age page: "-5" is accepted, "10 KB" or "" is rejected.
				_nbytes = Integer.parseInt(go.sizeTextField.getText());
			} catch (NumberFormatException e) {
				Support.showInfo(getConnection(), this.getClass(), ASEUtils
						.getString("ERR_INVALID_INPUT"));
				return -1;
			}

			return super.onWizardNext();
		}

		public boolean deploy() {

			_historySO.setPurgeSize(_nbytes);

			return true;
		}
	}

	class JobHistoryPurgeWizSummaryPage extends SummaryWizBOPage {

		public JobHistoryPurgeWizSummaryPage(JobHistoryPurgeWizard wizard) {

			super(wizard, ASEImages.getJobHistoryPurgeWizardImage());

			getGO().setDisplayScheduleButton(false);
			getGO().setDisplayPreviewButton(false);
		}

		public void enableComponents() {

			clearSummaryItems();
			if (_historySO.getPurgeByName()) {
				addSummaryItem(ASEUtils.getString("DISP_JOB_NAME_TEXT"),
						_historySO.getPurgeName());
			}

			if (_historySO.getPurgeByUser()) {
				addSummaryItem(ASEUtils.getString("DISP_REQUESTED_BY_TEXT"),
						_historySO.getPurgeUser());
			}

			if (_historySO.getPurgeByAge()) {
				addSummaryItem(ASEUtils
						.getString("JOBHISTPURGE_WIZ_SUMMARY_OLDER_THAN"),
						String.valueOf(_historySO.getPurgeAge()) + " "
								+ ASEUtils.getString("LABC_DAYS_UNIT"));
			}

			if (_historySO.getPurgeBySize()) {
				addSummaryItem(
						ASEUtils
								.getString("JOBHISTPURGE_WIZ_SUMMARY_LOG_LARGER_THAN"),
						String.valueOf(_historySO.getPurgeSize()) + " "
								+ ASEUtils.getString("LABC_BYTES_UNIT"));
			}

			// When verify is set, the count of matching records is taken from the SO and shown as
			// its own item.
			if (_historySO.getPurgeVerify()) {
				addSummaryItem(ASEUtils
						.getString("JOBHISTPURGE_WIZ_SUMMARY_MATCHING_RECORDS"),
						_historySO.getPurgeCount());
			}

			String text = getSummary();

			// The delete warning heads the summary, separated by a blank line.
			text = ASEUtils.getString("JOBHISTPURGE_WIZ_SUMMARY_DELETE_RECORDS")
					+ "\n\n" + text;

			setSummaryInfo(text);
		}
	}

	// convenience method
	public String getJSServerName() {
		// Name of the server on the SO's connection.
		return getSO().getConnection().getServerName();
	}

	public void releaseResources() {

		// Clears both references before the superclass release, so pages that still read them
		// through the wizard would throw a NullPointerException.
		_parent = null;
		_historySO = null;

		super.releaseResources();
	}
}
