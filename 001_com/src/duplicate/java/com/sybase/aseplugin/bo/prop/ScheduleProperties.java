package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASACalendarChangeEvent;
import com.sybase.asa.ASACalendarChangeListener;
import com.sybase.asa.ASACellCheckEvent;
import com.sybase.asa.ASACellCheckListener;
import com.sybase.asa.ASASpinBoxChangeEvent;
import com.sybase.asa.ASASpinBoxChangeListener;
import com.sybase.aseplugin.ASEException;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ScheduledJobsCtrBO;
import com.sybase.aseplugin.bo.SchedulesCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.SchedulePropGOPage1;
import com.sybase.aseplugin.go.prop.SchedulePropGOPage2;
import com.sybase.aseplugin.go.prop.SchedulePropGOPage3;
import com.sybase.aseplugin.go.prop.SchedulePropGOPage4;
import com.sybase.aseplugin.so.ScheduleSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Date;

// Property Sheet for Schedule Property
public class ScheduleProperties extends ASEBasePropertiesDialog2
{
	/**
	 * Set by the parameters page's init(); pages 3 and 4 read the repeating choice from it while
	 * the dialog is open, and fall back to the stored schedule before that page has been
	 * initialised.
	 */
	private SchedulePropGOPage2     _timePage;	
	private SchedulesCtrBO _parent;
	


	public ScheduleProperties(ScheduleSO so, SCContainer2 parent) {
		super(so, parent);
		// The parent must be a SchedulesCtrBO whose own parent is a ScheduledJobsCtrBO, because
		// the role check and the owner-editing check cast it that way.
		_parent = (SchedulesCtrBO) parent;

	}

	/**
	 * Returns the page controllers.
	 */
	public SCPageController[] getPages() {
		// Keep this order: onApply casts entries 2 and 3 of _pageControllers to the dates and
		// recurrence pages.
		return new SCPageController[] 
		{
			new SchedulePropBOPage1(this),	// General info (name, id, owner, ...)
			new SchedulePropBOPage2(this),	// Basic parameters, such as start time, repeat, etc.
			new SchedulePropBOPage3(this),	// Dates for the schedule (start-end date)
			new SchedulePropBOPage4(this),	// Repeats (days, do specify repeat rules)
		};
	}
	
	/**
	 *  Refuses the changes for users whose highest role is js_client_role.
	 */
    public boolean onOk()
	{
		// A null role passes. Only the exact, case-sensitive string js_client_role is refused, and
		// super.onOk() is then never reached, so no page is deployed.
		String highestAuth = ((ScheduledJobsCtrBO) (_parent.getParent())).getMaxAuthorization();
        if ((highestAuth != null) && (highestAuth.equals("js_client_role") == true)) {
            Support.showInfo(MessageText.getString("ERR_JS_CLIENT_NO_PERMISSION"));
            return false;
        }
		return super.onOk();
	}

	/**
	 *  Applies the changes unless the user's highest role is js_client_role,
	 *  then reloads the dates and recurrence pages.
	 */
	public void onApply()
	{
		String highestAuth = ((ScheduledJobsCtrBO) (_parent.getParent())).getMaxAuthorization();
        if ((highestAuth != null) && (highestAuth.equals("js_client_role") == true)) {
            Support.showInfo(MessageText.getString("ERR_JS_CLIENT_NO_PERMISSION"));
            return;
        }
		super.onApply();
		
		// If the sheet still reports modifications after applying, the pages are left alone so the
		// user's edited values are not replaced by a reload from the schedule.
		if (super.isModified())
			return;

		// now we need to refresh the pages 3 and 4, as they were directly
		// affected by the changes (dates and repetition).
		try
		{
			if (_pageControllers != null)
			{
				// Depends on the page order returned by getPages().
				SchedulePropBOPage3 schedPropPage3 = (SchedulePropBOPage3)_pageControllers[2];
				if (schedPropPage3 != null)
				{
					// init() registers the page's listeners again, so they are removed first;
					// otherwise every apply would add one more registration and each event would
					// enable Apply several times.
					schedPropPage3.removeAllListeners();
					schedPropPage3.init();
				}
				SchedulePropBOPage4 schedPropPage4 = (SchedulePropBOPage4)_pageControllers[3];
				if (schedPropPage4 != null)
				{
					schedPropPage4.removeAllListeners();
					schedPropPage4.init();
				}
			}
		}
		catch (SQLException sqle)
		{
			// a failed refresh is ignored
		}
	}
	
	/**
	 * This "page" contains general information about a schedule such as name, id, etc.
	 */
	
	class SchedulePropBOPage1 extends ASEBasePropDocPage
	{
		private ScheduleSO _so;
		
		public SchedulePropBOPage1(ScheduleProperties dlg)
		{
			super(dlg, new SchedulePropGOPage1(), MessageText.getString("MSG_GENERAL"));
			
			_so = (ScheduleSO)getSO();
		}
		
		public String getHelpID()
		{
			return "HELP_SJ_SCHEDULER_PROP_GENERAL_1252";
		}
		
		public void init() throws SQLException
		{
			SchedulePropGOPage1 panel = (SchedulePropGOPage1)getJPanel();
			
			panel.setNameField(_so.getName());
			panel.setIDField(_so.getID());
			panel.setOwnerField(_so.getOwner());
			panel.setCreatedField(_so.getCreated());
			
			// Only administrators may edit the owner; everyone else sees it read-only.
			if (((ScheduledJobsCtrBO) (_parent.getParent())).isAdministrator())
				panel.setOwnerEditable(true);
			else
				panel.setOwnerEditable(false);
			
			panel.addAllListener(this);
		}
		
		public boolean deploy() throws SQLException
		{
			// Both handlers always run, name first and then owner; deploy succeeds only if both
			// do.
			boolean nameChanged = handleNameChange();
			boolean ownerChanged = handleOwnerChange();
			return (nameChanged && ownerChanged);
		}
		
		private boolean handleNameChange() throws SQLException
		{
			SchedulePropGOPage1 panel = (SchedulePropGOPage1)getJPanel();
            String newValue = panel.getNameField();

            // A null name field refuses the deploy.
            if(newValue == null)
            	return false;
                
            // An unchanged name is accepted without touching the server.
            if(newValue.equals(_so.getName()))
				return true;

            // the new name has to pass verification before it is set
            if (Support.verifyObjectName(new ScheduleSO(_so.getConnection(), newValue), getJDialog(), panel.getNameComponent())) {
                // Reached only when the new name passes verification; on failure nothing is
                // written.
                _so.setName(newValue);
    			_so.update(1);

    			return true;
            }
            else
            	return false;
		}
		
		private boolean handleOwnerChange() throws SQLException
		{
			SchedulePropGOPage1 panel = (SchedulePropGOPage1)getJPanel();
			
			String newOwner = panel.getOwnerField();

            // A null owner field refuses the deploy.
            if(newOwner == null)
            	return false;			
                
            if(newOwner.equals(_so.getOwner()))	// no change
            	return true;

			_so.setOwner(newOwner);
			_so.update(3);
			return true;
		}
		
		public void actionPerformed(ActionEvent e)
		{
			enableApplyButton(true);
		}
	}

	/**
	 * This "page" contains information about general properties of
	 * a schedule such as comments and repetition. Basically whether
	 * or not the schedule represents a one-time event, or a repeating one.
	 */
	class SchedulePropBOPage2 extends ASEBasePropDocPage implements ActionListener
	{
		// belongs to page
		private ScheduleSO	_so;
		
		public SchedulePropBOPage2(ScheduleProperties dlg)
		{
			super(dlg, new SchedulePropGOPage2(), MessageText.getString("MSG_PARAMETERS"));
			
			_so = (ScheduleSO)getSO();
		}
		
		public String getHelpID()
		{
			return "HELP_SJ_SCHEDULER_PROP_PARAMETERS_1252";
		}
		
		public void init() throws SQLException
		{
			// Stored in the dialog field so the dates and recurrence pages see the live repeating
			// option.
			_timePage = (SchedulePropGOPage2)getJPanel();
			
			// to be filled are the common parameters that are related to the schedule
			_timePage.setCommentField(_so.getComment());
			_timePage.setSharedField(_so.getShared());
			_timePage.setStartTimeField(_so.getStartTime());
			_timePage.setEndTimeField(_so.getEndTime());
			_timePage.setRepeatingOption(_so.isRepeating());

			// Local time is formatted with the same aseDateTimeFormat as the schedule times, so it
			// can be compared with the server time shown next to it.
			Date localDate = new Date();
			String localTime = ScheduleSO.aseDateTimeFormat.format(localDate);
			
			_timePage.setServerTime(_so.getServerTime());
			_timePage.setLocalTime(localTime);

			_timePage.addAllListener(this);
		}

		/**
		 * Push the settings on the GO to the backend of the server.
		 */
		public boolean deploy() throws SQLException
		{
			// Each changed setting is written by its own update call straight away. If reading the
			// times fails, comment and shared changes already written stay written.
			SchedulePropGOPage2 panel = (SchedulePropGOPage2)getJPanel();
			boolean setEndTimeToNull = false;
			Date	endTime = null;
			Date 	startTime = null;
			
			// COMMENT SETTING
			if (panel.getCommentField().equals(_so.getComment()) == false)
			{
						_so.setComment(panel.getCommentField());
						_so.update(2);
			}
			
			// SHARED INDICATOR STATE
			if (panel.getSharedField() != _so.getShared())
			{
						_so.setShared(panel.getSharedField());
						_so.update(6);
			}
			
			try
			{
				// Read the start and end times.
				startTime = panel.getStartTimeField();
				endTime = panel.getEndTimeField();

			}
			catch (ASEException ase)
			{
				Support.showInfo(ase.getMessage());
				return false;
			}
				
				
			// now compare with the old stuff, see if due to
			// time changes we have to change something in the job server
			// to accommodate for the new settings.
			
			// START TIME SETTING
			if (startTime.equals(_so.getStartTime()) == false)
			{
						_so.setStartTime(startTime);
						_so.update(10);
			}

			// Null against null is no change. Clearing an existing end time is a change and also
			// triggers clearRepeats below. Non-null values are compared with equals().
			boolean endTimeChanged = false;
			if (endTime == null)
			{
				if (_so.getEndTime() == null)
					endTimeChanged = false;
				else
				{
					setEndTimeToNull = true;
					endTimeChanged = true;
				}
			}
			else if (endTime.equals(_so.getEndTime()) == false)
				endTimeChanged = true;

			// END TIME SETTING
			if (endTimeChanged == true)
			{
						_so.setEndTime(endTime);	// endTime could be null...
						_so.update(12);
			}

			// Removing the end time also resets the repetition settings.
			if (setEndTimeToNull == true)
			{
				// Runs after the end-time update, so the repeats are cleared only once the end
				// time is gone.
				_so.clearRepeats();
			}
			
							
			return true;
		}
		
		public void actionPerformed(ActionEvent e)
		{
			enableApplyButton(true);
		}
	}

	/**
	 * This is the "dates" page of a schedule properties dialog.
	 */
	class SchedulePropBOPage3 extends ASEBasePropertiesPage2 implements ActionListener, ASACalendarChangeListener
	{
		private ScheduleSO	 	_so;
		private SchedulePropGOPage3 _goPage;
		
		public SchedulePropBOPage3(ScheduleProperties dlg)
		{
			super(dlg, new SchedulePropGOPage3(), MessageText.getString("MSG_DATES"));
			
			_so = (ScheduleSO)getSO();
			_goPage = (SchedulePropGOPage3)getJPanel();		
		}

		public String getHelpID()
		{
			return "HELP_SJ_SCHEDULER_PROP_DATES_1252";
		}

		public void init() throws SQLException
		{
			_goPage.setStartDateField(_so.getStartDate());
			_goPage.setEndDateField(_so.getEndDate());

			_goPage.addAllListener(this);
		}

		/**
		 * Enables/disables the main components on this page, depending on
		 * whether the schedule repeats.
		 */
		public void enableComponents()
		{
			// Prefers the parameters page's current, possibly unsaved, repeating option over the
			// stored one.
			if (_timePage != null)
				_goPage.enableComponents(_timePage.isRepeating());
			else
				_goPage.enableComponents(_so.isRepeating());
		}
	
		/**
		 *  When this page gets focus, we want to enable the appropriate
		 *  components. Some of the components down here (on this page) could
		 *  be enabled/disabled based on stuff on the parameters page.
		 */
		public boolean onSetActive()
		{
			enableComponents();
			return super.onSetActive();
		}


		/**
		 * Push the settings on the GO to the backend of the server.
		 * Error messages are displayed here.
		 */
		public boolean deploy() throws SQLException
		{
			// Validation happens before any write, so an end date before the start date writes
			// nothing. before() is strict, so an end date on the same day as the start is
			// accepted.
			Date startDate = _goPage.getStartDateField();
			Date endDate = _goPage.getEndDateField();
			boolean startChanged = true;
			boolean endChanged = true;

			if (startDate.equals(_so.getStartDate()))
				startChanged = false;
			
			// A null end date counts as a change only when a stored end date exists.
			if (endDate == null)
			{
				if (_so.getEndDate() == null)
					endChanged = false;
				else
					endChanged = true;
			}
			else if (endDate.equals(_so.getEndDate()))
				endChanged = false;
				
			// the end date must not lie before the start date
			if (endDate != null)
			{
				if (endDate.before(startDate))
				{
					Support.showInfo(MessageText.getString("ERR_END_DATE_LT_START_DATE"));
					return false;
				}
			}
			
			if (startChanged)
			{
				_so.setStartDate(startDate);
				_so.update(9);
			}
			if (endChanged)
			{
				_so.setEndDate(endDate);
				_so.update(11);
			}

			return true;
		}
	
		public void removeAllListeners()
		{
			_goPage.removeAllListeners(this);
		}
	
		
		/**
		 * ActionListener
		 */
	    public void actionPerformed(ActionEvent e)
	    {
			enableApplyButton(true);
	    }
	
		/**
		 * Calendar changed.
		 */
	    public void valueChanged(ASACalendarChangeEvent e)
	    {
			enableApplyButton(true);
	    }
	}	
	
	/**
	 * This is the "repetition" page of a schedule properties dialog. 
	 * Its repeat components are enabled only when the schedule repeats.
	 */
	class SchedulePropBOPage4 extends ASEBasePropertiesPage2 implements ActionListener, ASASpinBoxChangeListener, ASACellCheckListener
	{
		private ScheduleSO	 	_so;
		private SchedulePropGOPage4 _goPage;
		
		public SchedulePropBOPage4(ScheduleProperties dlg)
		{
			super(dlg, new SchedulePropGOPage4(), MessageText.getString("MSG_RECURRENCE"));
			
			_so = (ScheduleSO)getSO();
			_goPage = (SchedulePropGOPage4)getJPanel();		
		}

		public String getHelpID()
		{
			return "HELP_SJ_SCHEDULER_PROP_RECURRENCE_1252";
		}

		public void init() throws SQLException
		{
			_goPage.setIntervalField(_so.getInterval());
			_goPage.setUnitsField(_so.getUnits());
			_goPage.setDaysField(_so.getDays());
			_goPage.setDatesField(_so.getDates());

			_goPage.addAllListener(this);
		}

		/**
		 * Enables/disables the main components on this page, depending on
		 * whether the schedule repeats.
		 */
		public void enableComponents()
		{
			// Same source rule as the dates page: the live parameters page wins over the stored
			// schedule.
			boolean isRep = false;
			
			if (_timePage != null)
				isRep = _timePage.isRepeating();
			else
				isRep = _so.isRepeating();
			
			_goPage.enableRepeats(isRep);
			// Runs after enableRepeats so the filter controls follow the repeat state just set.
			_goPage.enableFilters();
		}
	
		/**
		 *  When this page gets focus, we want to enable the appropriate
		 *  components. Some of the components down here (on this page) could
		 *  be enabled/disabled based on stuff on the parameters page.
		 */
		public boolean onSetActive()
		{
			enableComponents();
			return super.onSetActive();
		}


		/**
		 * Push the settings on the GO to the backend of the server.
		 * Error messages are displayed here.
		 */
		public boolean deploy() throws SQLException
		{
			// Both start as null. When filtering is off, these nulls are written to clear days and
			// dates on the server.
			int[] daysSelected = null;
			int[] datesSelected = null;
			
			// Validate that there is a selection for the active filter.
			if (_goPage.isFilteringOn())
			{
				if (_goPage.isFilteringDays(true))
				{
					daysSelected = _goPage.getDaysField();
					if (daysSelected == null)
					{
						Support.showInfo(MessageText.getString("ERR_NO_DAYS_SELECTED"));
						return false;
					}
					else
					{
						boolean doChanges = true;
						
						// If the selected days equal the stored ones, the selection is not
						// written.
						if (Arrays.equals(daysSelected, _so.getDays()) == true)
							doChanges = false;

						if (doChanges)
						{
							// On the days path, SQL errors are shown here and deploy returns
							// false. The dates path below lets them propagate.
							try
							{
								if (_so.getUnits() != _goPage.getUnitsField())
								{
									_so.setUnits(_goPage.getUnitsField());
									_so.update(8);
								}
								// datesSelected is still null here, so any stored date selection
								// is cleared. Days and dates are never both kept.
								if (_goPage.getDatesField() != null)
								{
									_so.setDates(datesSelected);
									_so.update(14);
								}
								_so.setDays(daysSelected);
								_so.update(13);
							}
							catch (java.sql.SQLException sqle)
							{
								Support.showDetailsError(this.getClass(), getJDialog(), 
										sqle.getMessage(), sqle);
								return false;
							}
						}
					}
				}
				else
				{
					datesSelected = _goPage.getDatesField();
					if (datesSelected == null)
					{
						Support.showInfo(MessageText.getString("ERR_NO_DATES_SELECTED"));
						return false;
					}
					else
					{
						boolean doChanges = true;
						
						if (Arrays.equals(datesSelected, _so.getDates()) == true)
							doChanges = false;

						if (doChanges)
						{
							// Nulled so the update below clears stored days, mirroring the days
							// path.
							daysSelected = null;
							
							if (_so.getUnits() != _goPage.getUnitsField())
							{
								_so.setUnits(_goPage.getUnitsField());
								_so.update(8);
							}
							if (_goPage.getDaysField() != null)
							{
								_so.setDays(daysSelected);
								_so.update(13);
							}
							_so.setDates(datesSelected);
							_so.update(14);
						}
					}
				}
				// interval and units are written whether or not the selection changed
				if (_goPage.getIntervalField() != _so.getInterval())
				{
					_so.setInterval(_goPage.getIntervalField());
					_so.update(7);
				}
				if (_goPage.getUnitsField() != _so.getUnits())
				{
					_so.setUnits(_goPage.getUnitsField());
					_so.update(8);
				}
			}
			else
			{
				// remember to clear the filters, as the user shut them down
				_so.setDays(daysSelected);
				_so.update(13);
				_so.setDates(datesSelected);
				_so.update(14);
				// set the interval and units (which will be ignored)
				if (_goPage.getIntervalField() != _so.getInterval())
				{
					_so.setInterval(_goPage.getIntervalField());
					_so.update(7);
				}
				if (_goPage.getUnitsField() != _so.getUnits())
				{
					_so.setUnits(_goPage.getUnitsField());
					_so.update(8);
				}
			}
				
				
			return true;
		}

		public void removeAllListeners()
		{
			_goPage.removeAllListeners(this);
		}
		
		/**
		 * ActionListener.
		 */
	    public void actionPerformed(ActionEvent e)
	    {
			enableApplyButton(true);
	    }

		/**
		 * spinbox changed.
		 */
	    public void valueChanged(ASASpinBoxChangeEvent e)
	    {
	    	// A spin box change can alter which filters apply, so they are re-evaluated before
	    	// Apply is enabled.
	    	_goPage.enableFilters();
			enableApplyButton(true);
	    }

		/**
		 * days/dates selected.
		 */
	    public void valueChanged(ASACellCheckEvent e)
	    {
			enableApplyButton(true);
	    }
	}
	
	
}
