/*
 * Creates a scheduled job through one wizard that chains the pages of a job wizard, a schedule
 * wizard and a job-scheduler wizard between its own name, schedule-choice and summary pages.
 * getPages first calls init, which builds a fresh JobSO and ScheduleSO on the scheduled job's
 * connection, plus the three sub-wizards, whose page controllers are then bound to this dialog.
 * The schedule-choice page records whether an existing schedule is reused or a new one made,
 * through _schedSO.setNew, and in the reuse case switches the schedule summary to partial mode.
 * onWizardFinish then finishes the job, then the schedule only if it is new, then the scheduled
 * job itself.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ASEBaseContainer2;
import com.sybase.aseplugin.bo.ScheduleBO;
import com.sybase.aseplugin.bo.ScheduledJobsCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.ScheduledJobWizGOPage2;
import com.sybase.aseplugin.so.JobSO;
import com.sybase.aseplugin.so.ScheduleSO;
import com.sybase.aseplugin.so.ScheduledJobSO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.central.SCPageController;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Wizard to create a scheduled job.
 */
public class ScheduledJobWizard extends ASEBaseWizardDialog2 {
  
  /**
   * Scheduled job being created; the name page and schedule page fill in its job name and schedule
   * name.
   */
  private ScheduledJobSO _sjSO;
  private JobSO _jobSO;
  private ScheduleSO _schedSO; 
  /**
   * Sub-wizards whose pages, summaries and finish steps are borrowed; they stay null until init
   * runs.
   */
  private JobWizard _jobWiz;
  private ScheduleWizard _schedWiz;
  private JobSchedulerWizard _jobschedWiz;
  private ASEBaseContainer2 _parent;


  public ScheduledJobWizard(ScheduledJobSO scSO, ASEBaseContainer2 rootBO) {
    super(scSO, rootBO, MessageText.getString("MSG_ADD_SCHEDULED_JOB"));
    _sjSO = scSO;
    _parent = rootBO;
  }  
     
  /**
   * Must run before any other member is used, which is why getPages calls it first. The schedule
   * starts as not new, so unless the schedule page later marks it new, finishing does not create
   * it.
   */
  private void init() {
    ASConnection conn = _sjSO.getConnection();
    _jobSO = new JobSO(conn, "");
    _schedSO = new ScheduleSO(conn, "");
    _schedSO.setNew(false);
    _jobWiz = new JobWizard(_jobSO, _parent);
    _schedWiz = new ScheduleWizard(_schedSO, _parent);
    _jobschedWiz = new JobSchedulerWizard(_sjSO, _jobSO, _parent);

  }
  
  /**
   * Adds the pages of this wizard to be displayed.
   * 
   * @return empty array or the SCPageController of the pages.
   */
  public SCPageController[] getPages() {
    
    init(); 
    SCPageController[] jobPageControllers = _jobWiz.getPageControllers(this); 
    SCPageController[] schedPageControllers = _schedWiz.getPageControllers(this);
    SCPageController[] jobschedPageControllers = _jobschedWiz.getPageControllers(this);
    // The 3 extra slots hold the name, schedule-choice and summary pages. With the schedule
    // wizard's 7 controllers, the total is 10 plus the job and job-scheduler counts.
    SCPageController[] pages = 
      new SCPageController[3 + 
      jobPageControllers.length + 
      schedPageControllers.length +
      jobschedPageControllers.length];
    int i = 0;
    pages[i++] = new ScheduledJobNameWizBOPage(this, this);
    pages[i++] = new ScheduledJobScheduleWizBOPage(this);
    for(int j=0; j< jobPageControllers.length; j++) {
      pages[i++] = jobPageControllers[j];
    }
    for(int j=0; j< schedPageControllers.length; j++) {
      pages[i++] = schedPageControllers[j];
    }
    for(int j=0; j< jobschedPageControllers.length; j++) {
      pages[i++] = jobschedPageControllers[j];
    }
    pages[i++] = new ScheduledJobSummaryWizBOPage(this, this);
    
    return pages;
  }

  /**
   * The order matters: if the job fails to finish, the method stops before creating a schedule or
   * scheduled job. Each sub-wizard is first given this dialog's support before its own
   * onWizardFinish is called.
   */
  public boolean onWizardFinish() {
    _jobWiz.setDialogSupport(this.getDialogSupport());
    if(!_jobWiz.onWizardFinish()) {
      return false;
    }
    
    if(_schedSO.isNew()) {
      _schedWiz.setDialogSupport(this.getDialogSupport());
      if(!_schedWiz.onWizardFinish()) {
        return false;
      }
    }
    
    if(super.onWizardFinish()){
      ((ASEBaseContainer2)this.getParent()).refresh();
      return true;
    }
    return false;
  }
  
  
  static class ScheduledJobNameWizBOPage extends NameWizBOPage {
    
    private final ScheduledJobWizard wizard;

    public ScheduledJobNameWizBOPage(ScheduledJobWizard wizard, 
        ScheduledJobWizard dialog) {
      super(dialog, ASEImages.getScheduledJobWizardImage(),
          MessageText.getString("SCHEDJOB_WIZ_SENT_WELCOME"),
          MessageText.getString("SCHEDJOB_WIZ_SENT_INTRO"),
          MessageText.getString("SCHEDJOB_WIZ_QUES_NAME"));
      this.wizard = wizard;
    }

  /**
   * Add the new SO.
   *  
   */
  public boolean deploy() {
    // Once the base deploy succeeds, the name the user entered is copied to the scheduled job's
    // job name and to the JobSO, so the job and the scheduled job share one name.
    boolean rc = super.deploy();
    if (rc) {
      String scheduleName = wizard._sjSO.getName();  
      wizard._sjSO.setJobName(scheduleName); 
      wizard._jobSO.setName(scheduleName); 
    }
    return rc;
  }
  }

  class ScheduledJobScheduleWizBOPage extends ASEBaseWizardPage2 implements ChangeListener {
    
    private ScheduledJobWizGOPage2 _go;

    public ScheduledJobScheduleWizBOPage(ScheduledJobWizard wizard) {
      super(wizard, new ScheduledJobWizGOPage2(), 
          MessageText.getString("MSG_SCHEDJOB_WIZ_PAGE2"));  
      _go = (ScheduledJobWizGOPage2)this.getJPanel();
    } 
    
    /**
     * The schedule names are read from the schedules folder of the container above this dialog's
     * parent, keeping only ScheduleBO items. With no schedules, the "new" option is forced and the
     * "existing" option disabled; otherwise the combo box lists the names.
     */
    public void init() throws SQLException {      
      
      _go.oldRadioButton.addChangeListener(this);
      _go.newRadioButton.addChangeListener(this);
      
      // get the items of the schedules folder
      Vector items = 
        ((ScheduledJobsCtrBO)((ScheduledJobWizard)this.getParent()).getParent()).getSchedulesFolder().getItems(0);
      Vector names = new Vector();
      Enumeration iter = items.elements();
      while (iter.hasMoreElements()) {
        Object boItem = iter.nextElement();
        if(boItem instanceof ScheduleBO) {
          names.add(((ScheduleSO)((ScheduleBO)boItem).getSO()).getName());  
        }
        
      } 
      if(names.size() == 0) {
        _go.newRadioButton.setSelected(true);
        _go.oldRadioButton.setEnabled(false);
      }
      else {
        DefaultComboBoxModel scheduleNames = new DefaultComboBoxModel(names);
        _go.schedNamesComboBox.setModel(scheduleNames);
      }
    }
    
    public boolean deploy() {      
        return true;
    }
    
    /**
     * A new schedule is marked new, and a non-empty name must pass verifyObjectName, or -1 keeps
     * the user on this page; an empty name is not checked here. An existing schedule takes its
     * name from the combo box. Either way the name goes to both the scheduled job and the
     * schedule, and reusing a schedule turns on partial summary mode.
     */
    public int onWizardNext() {
      String name;
      if (!_go.oldRadioButton.isSelected()) {        
        try {
          ScheduledJobWizard.this._schedSO.setNew(true);
          name = _go.schedNameTextField.getText();
          if (!name.equals("")) {
            ScheduledJobWizard.this._schedSO.setName(name);          
            if(!Support.verifyObjectName(ScheduledJobWizard.this._schedSO, 
                                         this.getJDialog(), _go.schedNameTextField)) {
              return -1;
            }
          }
        } 
         catch (SQLException e) {
             Support.showDetailsError(this.getClass(), getJDialog(),
                 e.getMessage(), e);
             return -1;
        }
      }
      else { 
        ScheduledJobWizard.this._schedSO.setNew(false);
        name = (String)_go.schedNamesComboBox.getSelectedItem();
      }        
      ScheduledJobWizard.this._sjSO.setScheduleName(name);
      ScheduledJobWizard.this._schedSO.setName(name);      
      ScheduledJobWizard.this._schedWiz.setPartialSummary(
                !ScheduledJobWizard.this._schedSO.isNew());      
      
      return super.onWizardNext();
    }
    
    /**
     * Keeps the name controls in step with the radio buttons: only the option that is selected has
     * its label and input enabled.
     */
    public void stateChanged(ChangeEvent e) {
      
      Object source = e.getSource();
      if( (source == _go.oldRadioButton) || 
          (source == _go.newRadioButton) ) {
            
        boolean existing = _go.oldRadioButton.isSelected(); 
        boolean creating = _go.newRadioButton.isSelected();
        _go.oldNameLabel.setEnabled(existing);
        _go.schedNamesComboBox.setEnabled(existing);
        _go.newNameLabel.setEnabled(creating);
        _go.schedNameTextField.setEnabled(creating);
      }        
    }
    
  }

  /**
   * Page that displays a summary of the ScheduledJob wizard details.
   *
   */
  static class ScheduledJobSummaryWizBOPage extends SummaryWizBOPage {

    private final ScheduledJobWizard wizard;
    
    public ScheduledJobSummaryWizBOPage(ScheduledJobWizard wizard, ScheduledJobWizard dialog) {
      super(dialog, ASEImages.getScheduledJobWizardImage());
      this.wizard = wizard;
    }
    
    /**
     * The summary item list is cleared down to one empty pair. The text is then replaced by the
     * three sub-wizard summaries, each under an underlined heading. The schedule summary is
     * produced by running a fresh schedule summary page.
     */
    public boolean onSetActive() {
      
      clearSummaryItems();
      addSummaryItem("", "");
      setSummaryInfo();
      
      StringBuffer sbSummary = new StringBuffer();
      
      sbSummary.append(this.underLineString(MessageText.getString("SCHEDJOB_WIZ_SUMMARY_JOB_CREATION")));
      sbSummary.append(wizard._jobWiz.getSummaryString() + "\n");
      
      sbSummary.append(this.underLineString(MessageText.getString("SCHEDJOB_WIZ_SUMMARY_SCHED_CREATION")));
      sbSummary.append(wizard._schedWiz.getSummaryString() + "\n");
      
      sbSummary.append(this.underLineString(MessageText.getString("SCHEDJOB_WIZ_SUMMARY_SCHEDJOB_CREATION")));
      sbSummary.append(wizard._jobschedWiz.getSummaryString() + "\n");
      
      this.setSummaryInfo(sbSummary.toString());
      
      return true;
    }
    
    /**
     * Returns "" for null or empty input. Otherwise it returns the text, a newline, a row of
     * dashes of the same length, and two newlines: "Job" becomes "Job\n---\n\n".
     */
    private String underLineString(String str) {
      
      if( (str == null) || (str.length() == 0) ) {
        return "";
      }
      
      int len = str.length();
      StringBuffer sb = new StringBuffer(len);      
      for (int curChar = 0; curChar < len; curChar++) {
        sb.insert(curChar, '-');
      }
      
      StringBuffer retStr = new StringBuffer();
      retStr.append( str + "\n");
      retStr.append( sb.toString() + "\n" + "\n");
      
      return retStr.toString();
    }
  }

}
