/*
 * Builds a multi-page wizard that fills in one ScheduleSO: its name, comment and sharing flag, its
 * start and end times and dates, how often it recurs, optional weekday or day-of-month filters,
 * and then a summary. Each inner page writes what the user entered into the shared _schedSO as the
 * user moves on. Later pages decide whether to appear by reading what earlier pages stored, such
 * as isNew, isRepeating and the two filter flags. getPageControllers hands the data pages to
 * another dialog so a larger wizard can embed them. getSummaryString builds the summary text
 * without showing a page, and setPartialSummary cuts that text down to the schedule name alone.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.asa.ASASpinBoxChangeEvent;
import com.sybase.asa.ASASpinBoxChangeListener;
import com.sybase.aseplugin.ASEException;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ASEBaseContainer2;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.SchedulePropGOPage4;
import com.sybase.aseplugin.go.wiz.ScheduleWizGOPage2;
import com.sybase.aseplugin.go.wiz.ScheduleWizGOPage3;
import com.sybase.aseplugin.go.wiz.ScheduleWizGOPage4;
import com.sybase.aseplugin.go.wiz.ScheduleWizGOPage5;
import com.sybase.aseplugin.go.wiz.ScheduleWizGOPage6;
import com.sybase.aseplugin.go.wiz.ScheduleWizGOPage7;
import com.sybase.aseplugin.go.wiz.ScheduleWizGOPage8;
import com.sybase.aseplugin.so.ScheduleSO;
import com.sybase.central.SCPageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.text.DateFormatSymbols;
import java.util.Date;

/**
 * Schedule Wizard.
 */

public class ScheduleWizard extends ASEBaseWizardDialog2 {

  /**
   * Schedule object shared by every inner page: the data pages write into it and the summary page
   * reads back from it.
   */
  private ScheduleSO _schedSO;
  /**
   * When true, the summary page lists only the schedule name and skips every other field.
   */
  private boolean _partialSummary;
  /**
   * Text most recently built by ScheduleSummaryWizBOPage.onSetActive; it stays null until that
   * method has run once.
   */
  private String _summary;
  
  
  public ScheduleWizard(ScheduleSO schedSO, ASEBaseContainer2 rootBO) {
    super(schedSO, rootBO, MessageText.getString("MSG_ADD_SCHEDULE"));  
    _schedSO = schedSO;
    _partialSummary = false;
    _summary = null;
  }

  /**
   * Adds the pages of this wizard to be displayed.
   * 
   * @return empty array or the SCPageController of the pages.
   */
  public SCPageController[] getPages() {
    // Nine slots, one for each page added below, filled in display order through i; adding a page
    // means raising this size as well.
    SCPageController[] pages = new SCPageController[9];
    int i = 0;
    
    pages[i++] = new ScheduleNameWizBOPage(this, this);
    pages[i++] = new SchedulePropsWizBOPage(this);    
    pages[i++] = new ScheduleTimeWizBOPage(this);
    pages[i++] = new ScheduleStartDateWizBOPage(this);
    pages[i++] = new ScheduleEndDateWizBOPage(this);
    pages[i++] = new ScheduleRecurWizBOPage(this);
    pages[i++] = new ScheduleWeekWizBOPage(this); 
    pages[i++] = new ScheduleMonthWizBOPage(this);   
    pages[i++] = new ScheduleSummaryWizBOPage(this, this);  
      
    return pages;      
  }
  
  /**
   * Return the controllers that will handle collecting info and adding them to the summary.
   * 
   * @return controllers that will handle collecting info and adding them to the summary.
   */
  public SCPageController[] getPageControllers(ASEBaseWizardDialog2 dialog) {
    // Same data pages as getPages, minus the name and summary pages, but built against the
    // caller's dialog. Being inner classes, they still write into this wizard's _schedSO.
    SCPageController[] pages = new SCPageController[7];
    int i = 0;
    pages[i++] = new SchedulePropsWizBOPage(dialog);
    pages[i++] = new ScheduleTimeWizBOPage(dialog);
    pages[i++] = new ScheduleStartDateWizBOPage(dialog);
    pages[i++] = new ScheduleEndDateWizBOPage(dialog);
    pages[i++] = new ScheduleRecurWizBOPage(dialog);
    pages[i++] = new ScheduleWeekWizBOPage(dialog);
    pages[i++] = new ScheduleMonthWizBOPage(dialog);
    return pages;
  } 

  /**
   * Gets the summary of the schedule. Used by the ScheduledJobWizard
   * to build a broader summary.
   * 
   * @return a string with the summary of the schedule.
   */
  public String getSummaryString() {
    // A new summary page is built on each call, and its onSetActive stores the text in _summary as
    // a side effect. The result therefore reflects _schedSO as it stands now and obeys
    // _partialSummary.
    ScheduleSummaryWizBOPage schedSummary = new ScheduleSummaryWizBOPage(this, this);
    schedSummary.onSetActive();
    return _summary;
  }
  
  public void setPartialSummary(boolean yes) {
    _partialSummary = yes;
  }
  
  /**
   * Name page: the base NameWizBOPage gets this wizard as its dialog, along with the schedule
   * image and the welcome, intro and name-question texts.
   */
  static class ScheduleNameWizBOPage extends NameWizBOPage {
    private final ScheduleWizard wizard;
    
    public ScheduleNameWizBOPage(ScheduleWizard wizard, ScheduleWizard dialog) {
      super(dialog, ASEImages.getScheduleWizardImage(),
          MessageText.getString("SCHED_WIZ_SENT_WELCOME"),
          MessageText.getString("SCHED_WIZ_SENT_INTRO"),
          MessageText.getString("SCHED_WIZ_QUES_NAME"));
      this.wizard = wizard;
    }
  }

  /**
   * Page for schedule properties.
   *
   */
  class SchedulePropsWizBOPage extends ASEBaseWizardPage2 {
    public SchedulePropsWizBOPage(ASEBaseWizardDialog2 dialog) {
        super(dialog, new ScheduleWizGOPage2(), MessageText.getString("MSG_SCHED_WIZ_PAGE2"));
      } 
    
    /**
     * Active only while a new schedule is being created; the time, start-date and recurrence pages
     * use the same test.
     */
    public boolean onSetActive() {
      return _schedSO.isNew();
    }
    
    /**
     * Copies the comment and the shared flag from the panel into the schedule.
     */
    public boolean deploy() {      
      ScheduleWizGOPage2 goPage = (ScheduleWizGOPage2)this.getJPanel();      
      _schedSO.setComment(goPage.getComment());
      _schedSO.setShared(goPage.getShared());      
      return true; 
    } 
  }
  
  /**
   * Page for schedule start and end times.
   *
   */
  class ScheduleTimeWizBOPage extends ASEBaseWizardPage2 {

    private ScheduleWizGOPage3 _goPage;
    private Date _endTime;
    
    public ScheduleTimeWizBOPage(ASEBaseWizardDialog2 dialog) {
      super(dialog, new ScheduleWizGOPage3(), MessageText.getString("MSG_SCHED_WIZ_PAGE3"));
      _goPage = (ScheduleWizGOPage3)this.getJPanel();      
    } 
    
    public boolean onSetActive() {
       return _schedSO.isNew();
    }
    
    /**
     * Seeds both time pickers with the current time and selects the non-repeating option. It shows
     * the local time in aseDateTimeFormat next to the server time, which comes from
     * _schedSO.getServerTime and may throw SQLException.
     */
    public void init() throws SQLException {
      Date time = new Date();
      _goPage.setStartTime(time);
      _goPage.setEndTime(time);
      _goPage.selectRepeatingOption(false);
      String localTime =  ScheduleSO.aseDateTimeFormat.format(time);         
      _goPage.setServerTime(_schedSO.getServerTime());
      _goPage.setLocalTime(localTime);
    }

    /**
     * The end time is kept only when the repeating option is chosen; otherwise it is cleared, and
     * the summary then leaves out the end-time line. If a setter throws ASEException, its message
     * is shown and -1 is returned instead of the base result.
     */
    public int onWizardNext() {
      try {
        _schedSO.setStartTime(_goPage.getStartTime());
        if(_goPage.isRepeating()) {
          _schedSO.setEndTime(_goPage.getEndTime());
        }
        else {
          // The cast tells the compiler to use the Date form of setEndTime for the null argument.
          _schedSO.setEndTime((Date)null);
        }
      } catch(ASEException e) {
        Support.showInfo(e.getMessage());
       return -1;
      }   
      return super.onWizardNext();
    } 
  }
  
  /**
   * Page for schedule start date.
   *
   */
  class ScheduleStartDateWizBOPage extends ASEBaseWizardPage2 {      

    private ScheduleWizGOPage4 _goPage;
    
    public ScheduleStartDateWizBOPage(ASEBaseWizardDialog2 dialog) {
      super(dialog, new ScheduleWizGOPage4(), MessageText.getString("MSG_SCHED_WIZ_PAGE4"));
      _goPage = (ScheduleWizGOPage4)this.getJPanel(); 
    } 
    
    public boolean onSetActive() {
      return _schedSO.isNew();
    }
    
    /**
     * The start date must be stored here, because the end-date page compares its value against it.
     */
    public int onWizardNext() {
      _schedSO.setStartDate(_goPage.getStartDate());
      return super.onWizardNext();
    } 
  }
  
  /**
   * Page for schedule end date.
   *
   */
  class ScheduleEndDateWizBOPage extends ASEBaseWizardPage2 {
    
    private ScheduleWizGOPage5 _goPage;
    private Date _endDate;
    
    public ScheduleEndDateWizBOPage(ASEBaseWizardDialog2 dialog) {
      super(dialog, new ScheduleWizGOPage5(), MessageText.getString("MSG_SCHED_WIZ_PAGE5"));
      _goPage = (ScheduleWizGOPage5)this.getJPanel();
    } 
    
    /**
     * Shown only for a new schedule that is repeating.
     */
    public boolean onSetActive() {
      return _schedSO.isNew() && _schedSO.isRepeating();
    }
    
    public int onWizardNext() {
      _endDate = _goPage.getEndDate();
      // A null end date passes, meaning the schedule has no end date. Otherwise before() is
      // strict: start 10th and end 9th is rejected with -1, while start and end both on the 10th
      // is accepted.
      if ((_endDate != null) && 
            _endDate.before(_schedSO.getStartDate())) {
        Support.showInfo(MessageText.getString("ERR_END_DATE_LT_START_DATE"));
        return -1;
      }       
      _schedSO.setEndDate(_endDate);
      return super.onWizardNext();
    } 
  }
  
  /**
   * Page for start date recurrence.
   *
   */
  class ScheduleRecurWizBOPage extends ASEBaseWizardPage2 implements ActionListener, ASASpinBoxChangeListener {
    private ScheduleWizGOPage6 _goPage;
    
    public ScheduleRecurWizBOPage(ASEBaseWizardDialog2 dialog) {
      super(dialog, new ScheduleWizGOPage6(), MessageText.getString("MSG_SCHED_WIZ_PAGE6"));
      _goPage = (ScheduleWizGOPage6)this.getJPanel();      
    } 
    
    /**
     * For a new schedule that does not repeat, the interval is forced to 0 so the summary reports
     * no recurrence, and the page is skipped. For an existing schedule, the page is skipped and
     * the interval is left as it is.
     */
    public boolean onSetActive() {
      if(_schedSO.isNew()) {        
        if(!_schedSO.isRepeating()) {
          _schedSO.setInterval(0);
          return false;
        }
        // enable controls
        _goPage.enableComponents(true);
        return true;
      }      
      return false;
    }  
    
    /**
     * Registers this page on its panel as both the action listener and the spin-box listener.
     */
    public void init() { 
      this.addAllListeners(this);    
    }
    
    /**
     * Both branches amount to enableComponents(isRepeating()).
     */
    public void enableComponents() {      
      boolean repeating = _schedSO.isRepeating();
      if(repeating) {       
        _goPage.enableComponents(repeating);  
      }
      else {
        // disable controls
        _goPage.enableComponents(false); 
      }
    }
        
    /**
     * Stores the interval, the units and the two filter flags. The flags decide whether the week
     * and month pages are shown next.
     */
    public int onWizardNext() {
      _schedSO.setInterval(_goPage.getInterval());
      _schedSO.setUnits(_goPage.getUnits());
      _schedSO.setIsFilteringDays(_goPage.isFilteringDays());
      _schedSO.setIsFilteringDates(_goPage.isFilteringDates());
      return super.onWizardNext();
    }
    
     /**
     * Add all listeners on this container.
     *
     * @param listener  listener.
     */
    public void addAllListeners(Object listener) {
      // Each interface is tested on its own, so a listener that implements both, like this page,
      // is registered for both kinds of event.
      if(listener instanceof ActionListener) {
        _goPage.addActionListener((ActionListener)listener);
      }
      if(listener instanceof ASASpinBoxChangeListener) {
        _goPage.addSpinBoxChangeListener((ASASpinBoxChangeListener)listener);
      }
    }
    
    /**
       * Remove all listeners from this container.
       *
       */
      public void removeAllListeners() {
        
      }
    
    /**
     * Passes button and checkbox actions on to the panel, which handles them itself.
     */
    public void actionPerformed(ActionEvent e) {
      _goPage.actionPerformed(e);
    }

    /**
     * Any spin-box change makes the panel re-evaluate which filter options are enabled.
     */
    public void valueChanged(ASASpinBoxChangeEvent e) {
      _goPage.enableFilters();
    } 
       
  }

  
  /**
   * Page for schedule day filtering.
   *
   */
  class ScheduleWeekWizBOPage extends ASEBaseWizardPage2 {
    
    private ScheduleWizGOPage7 _goPage;
    private int[] _days;
    
    public ScheduleWeekWizBOPage(ASEBaseWizardDialog2 dialog) {
      super(dialog, new ScheduleWizGOPage7(), MessageText.getString("MSG_SCHED_WIZ_PAGE7"));
      _goPage = (ScheduleWizGOPage7)this.getJPanel();      
    } 
    
    /**
     * Shown whenever day filtering was chosen; unlike the earlier pages, this test does not check
     * isNew.
     */
    public boolean onSetActive() {
      return _schedSO.isFilteringDays();
    }
    
    /**
     * If the panel or the schedule rejects the selected days with ASEException, the message is
     * shown and -1 keeps the wizard from going on.
     */
    public int onWizardNext() {
      try {
      _days = _goPage.getDays();
      _schedSO.setDays(_days);
      } catch (ASEException e) {
        Support.showInfo(e.getMessage());
        return -1;
      } 
      return super.onWizardNext();
    }       
  }  
  
  /**
   * Page for date filtering.
   *
   */
    class ScheduleMonthWizBOPage extends ASEBaseWizardPage2 {    
    
    private ScheduleWizGOPage8 _goPage;
    private int[] _dates;
    
    public ScheduleMonthWizBOPage(ASEBaseWizardDialog2 dialog) {
      super(dialog, new ScheduleWizGOPage8(), MessageText.getString("MSG_SCHED_WIZ_PAGE8"));
      _goPage = (ScheduleWizGOPage8)this.getJPanel();  
    } 
    
    /**
     * Shown whenever date filtering was chosen.
     */
    public boolean onSetActive() {
       return _schedSO.isFilteringDates();
    }
    
    /**
     * If the dates are rejected with ASEException, the message is shown and -1 is returned instead
     * of moving on.
     */
    public int onWizardNext() {
      try
      {
      _dates = _goPage.getDates();
      _schedSO.setDates(_dates);
      } catch (ASEException e) {
        Support.showInfo(e.getMessage());
        return -1;
      } 
      return super.onWizardNext();
    } 
  }
  
  /**
   * Page that displays a summary of the schedule details.
   *
   */
  static class ScheduleSummaryWizBOPage extends SummaryWizBOPage {

    private final ScheduleWizard wizard;
    
    public ScheduleSummaryWizBOPage(ScheduleWizard wizard, ASEBaseWizardDialog2 dialog) {
      super(dialog, ASEImages.getScheduleWizardImage()); 
      this.wizard = wizard;
    }
    
    /**
     * Rebuilds the items each time the page becomes active. Partial mode stores just the name and
     * returns early; full mode adds the items in a fixed order and stores the result in _summary.
     */
    public boolean onSetActive() {
      
      clearSummaryItems();    
      if(wizard._partialSummary) {
        addSummaryItem(MessageText.getString("SCHEDJOB_WIZ_CHKB_USE_EXISTING"), wizard._schedSO.getName());
        wizard._summary = getSummary(); 
        setSummaryInfo();
        return true;
      }
      
      String strYes = MessageText.getString("MSG_YES");
      String strNo = MessageText.getString("MSG_NO");
      
      addSummaryItem(MessageText.getString("DISP_SCHEDULE_NAME_TEXT"), wizard._schedSO.getName());       
      addSummaryItem(MessageText.getString("DISP_DESC_TEXT"), wizard._schedSO.getComment());  
      addSummaryItem(MessageText.getString("SCHED_PROP_CHKB_SCHED_SHARING"), 
          wizard._schedSO.getShared() ? strYes : strNo);  
      addSummaryItem(MessageText.getString("DISP_START_TIME_TEXT"), 
          ScheduleSO.aseTimeFormat.format(wizard._schedSO.getStartTime())); 
      if(wizard._schedSO.getEndTime() != null) {
        addSummaryItem(MessageText.getString("DISP_END_TIME_TEXT"), 
            ScheduleSO.aseTimeFormat.format(wizard._schedSO.getEndTime()));
      }  
      addSummaryItem(MessageText.getString("DISP_START_DATE_TEXT"), 
          ScheduleSO.aseDateFormat.format(wizard._schedSO.getStartDate()));   
      if(wizard._schedSO.getEndDate() != null) {
        addSummaryItem(MessageText.getString("DISP_END_DATE_TEXT"), 
            ScheduleSO.aseDateFormat.format(wizard._schedSO.getEndDate())); 
      }
      
      String recurrence = null;    
      
      // Shows "no" recurrence when either the interval or the units is 0. Otherwise the units are
      // matched against the chars 'd', 'm' and 'h': interval 2 with units 'h' gives the
      // repeat-every text, then " 2 ", then HOURS. An unknown unit leaves the text ending in a
      // space with no unit name.
      if((wizard._schedSO.getInterval() == 0) || (wizard._schedSO.getUnits() == 0)) {
        recurrence = strNo;
      }
      else {
        recurrence = MessageText.getString("SCHED_PROP_CHKB_REPEAT_EVERY") + " " +
        wizard._schedSO.getInterval() + " ";
        switch(wizard._schedSO.getUnits()) {
          case 'd':
            recurrence += SchedulePropGOPage4.DAYS;            
            break;
          case 'm':
            recurrence += SchedulePropGOPage4.MINUTES;
            break;
          case 'h':
            recurrence += SchedulePropGOPage4.HOURS;
            break;
          default:
        } 
      }      
      addSummaryItem(MessageText.getString("MSG_RECURRENCE"), recurrence);
      
      if(wizard._schedSO.isFilteringDays()) {
        addSummaryItem(MessageText.getString("SCHED_WIZ_SENT_DAY_FILT"), getWeekString(wizard._schedSO.getDays()));
      }
      
      if(wizard._schedSO.isFilteringDates()) {
        addSummaryItem(MessageText.getString("SCHED_WIZ_SENT_DATE_FILT"), getMonthString(wizard._schedSO.getDates()));
      }        
      
      wizard._summary = getSummary(); 
      setSummaryInfo();
      return true;
    }
    
    /**
     * Each value in days indexes the array from getShortWeekdays, which is 1-based with an empty
     * slot at 0 (SUNDAY is 1). In an English locale, {2, 4} gives "Mon, Wed". The loop runs i from
     * 1 and reads days[i-1], adding a separator after every entry but the last; an empty array
     * gives "".
     */
    private String getWeekString(int[] days) {
      
      DateFormatSymbols dfs = new DateFormatSymbols();
      
      String dayNames[] = dfs.getShortWeekdays();
      StringBuffer dayList = new StringBuffer();
      for (int i = 1; i <= days.length; i++) {
        dayList.append(dayNames[days[i-1]]);       
        if (i < days.length) {
          dayList.append(", ");
        }      
      }
      return dayList.toString();
    }
    
    /**
     * Positive values are printed as day numbers, and zero or negative values as "Last day". For
     * example, {1, 15, 0} gives "1, 15, Last day".
     */
    private String getMonthString(int[] dates) {
      
      StringBuffer dayList = new StringBuffer();
      for (int i = 1; i <= dates.length; i++) {
        if(dates[i-1] > 0) {
          dayList.append(dates[i-1]);
        }
        else {
          dayList.append("Last day");
        }
        
        if (i < dates.length) {
          dayList.append(", ");
        }      
      }
      return dayList.toString();
    }
    

  }
  
}
