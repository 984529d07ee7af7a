/*
 * Backs the schedule step of a scheduled-job wizard, where the user either names a new schedule or
 * picks an existing one. init reads the schedules from the parent wizard's container and keeps
 * their SOs in _schedules, in the same order as the rows handed to the panel. Listeners rerun
 * enableComponents so Next follows the panel state. onWizardNext writes the chosen or new schedule
 * into the scheduled job SO before the wizard moves on.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.JSBaseInterface;
import com.sybase.aseplugin.bo.RJSScheduledJobsBO;
import com.sybase.aseplugin.bo.ScheduleBO;
import com.sybase.aseplugin.bo.ScheduledJobsCtrBO;
import com.sybase.aseplugin.bo.SchedulesCtrBO;
import com.sybase.aseplugin.go.wiz.ScheduledJobWizGOPage2;
import com.sybase.aseplugin.so.RemoteJobSchedulingSO;
import com.sybase.aseplugin.so.ScheduleSO;
import com.sybase.aseplugin.so.ScheduledJobSO;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class RJSScheduleWizBOPage extends ASEBaseWizDocPage implements ChangeListener, JSBaseInterface
{
	private ScheduledJobWizGOPage2 _go;// scheduled job attr page-2 for remote
										// add
	private Vector _schedules = new Vector();
	


	public RJSScheduleWizBOPage(ASEBaseWizardDialog2 dialog, int type, String title)
	{
		super(dialog, new ScheduledJobWizGOPage2(type,title), ASEUtils.getString("MSG_SCHEDJOB_WIZ_PAGE2"));
		// The panel passed to super is the page's JPanel, so the cast reaches the
		// schedule-specific methods of that same instance.
		_go = (ScheduledJobWizGOPage2) getJPanel();
		_go.setDisplayScheduleButton(false);
		_go.setDisplayPreviewButton(false);
	}


	// init: fill out the list of existing schedules
	public void init() throws SQLException
	{
		JSBaseWizard wizPage = (JSBaseWizard)getParent();
		String schedOwner = null;
		String schedName;
		Object bo;
		SchedulesCtrBO pBO = null;
		Vector scheds = new Vector();

		// Where the schedules container comes from depends on which wizard owns the page. For any
		// other wizard pBO stays null, no rows are loaded, and only this page is registered as a
		// listener.
		if (wizPage instanceof RemoteJobSchedulingWizard){
			pBO = ((RJSScheduledJobsBO)wizPage.getParent()).getSchedules();
		} else if (wizPage instanceof ScheduledJobWizard){
			pBO = ((ScheduledJobsCtrBO)wizPage.getParent()).getSchedulesFolder();
		}
		
		if(pBO != null){
			Vector schedVec = pBO.getItems(0);
			Enumeration enu = schedVec.elements();
			while(enu.hasMoreElements()){
				bo = enu.nextElement();
				// Only ScheduleBO items are taken. Each {name, owner} row and its SO are added at
				// the same index, so a panel row index maps straight into _schedules.
				if (bo instanceof ScheduleBO){
					ScheduleSO sched = (ScheduleSO)((ScheduleBO)bo).getSO();
					schedOwner = sched.getOwner();
					schedName = sched.getName();
					String[] tmpData = {schedName, schedOwner};
					scheds.add(tmpData);
					// get schedule so
					_schedules.add(sched);
				}
			}
			_go.initScheduleButtons(scheds);
			// The selection listener is added only when there is at least one schedule row.
			if(scheds.size() > 0){
				ListSelectionListener listSelectionListener = new ListSelectionListener(){
					public void valueChanged(ListSelectionEvent evt){
						enableComponents();
					}
				};
				_go.initScheduleButtons(scheds);
				_go.addAllListeners(listSelectionListener);
			}
		}		
		_go.addAllListeners(this);
	}


	public boolean showPage()
   {
		// Next is recomputed every time the page is shown, so it matches the panel's current
		// state.
		enableComponents();
		
      return true;
   }


	public boolean deploy()
	{
		return true;
	}
	
	public int onWizardNext(){
		
		ScheduleSO sched;
		String name = "";

		ScheduledJobSO sj = ((RemoteJobSchedulingSO)getSO()).getScheduledJobSO();
		String shared = "0";
		
		if (_go.isNewSchedule()){
			sched = sj.getScheduleSO();
			name = _go.getScheduleName();
			if(!name.equals("")){
				sched.setName(name);
				// The name is checked with a dialog as owner. On failure, focus goes back to the
				// name field and -1 keeps the wizard on this page.
				if(sched.isValidJSName(name, "DISP_SCHEDULE_TEXT",this.getJDialog())){
					sched.setNew(true);
					// A new schedule is marked with ID 0 and shared flag "0".
					sched.setID(0,shared);
					sched.setName(name);
					sched.setColumn(1, name);			
				} else {
					_go.setNameFocus();
					enableComponents();
					return -1;
				}
			}
		} else {
		  // The selected row is looked up in _schedules. With no selection or an out-of-range row,
		  // null is returned and -1 stops the wizard from advancing.
		  sched = getSelectedSchedule(_go.getSelectedScheduleRow());
		  if(sched != null){
		    sched.setNew(false);
		    // add schedule to scheduled job
		    sj.setSchedSO(sched);
		  } else {
		    int i = -1;
        enableComponents();
        return -1;
		  }
		}
		// Columns 0 and 1 of the schedule are copied into the job as its schedule ID and name.
		sj.setScheduleID(sched.getColumn(0));
		sj.setScheduleName(sched.getColumn(1));
		return super.onWizardNext();
	}

	
	private ScheduleSO getSelectedSchedule(int row){
		ScheduleSO sched = null;
		// For example, with 3 schedules, row -1 or row 3 returns null and rows 0 to 2 return an
		// SO.
		if(row >= 0 && row < _schedules.size()){
			sched = (ScheduleSO)_schedules.get(row);
		}
		return sched;
	}
	
	
	public void stateChanged(ChangeEvent e)
   {
		// The panel updates its schedule controls for the component that fired, and then Next is
		// recomputed.
		_go.setScheduleCtrlStatus(e.getSource());
   	enableComponents();
   }	


	public void textValueChanged(DocumentEvent e)
   {
      enableComponents();
   }


   public void enableComponents()
   {
		// In new-schedule mode, Next is enabled only for a non-empty name. Otherwise it is enabled
		// only when the selected index is not -1.
		if(_go.isNewSchedule()){
			if (_go.getScheduleName().equals("")){
				enableNextButton(false);
			} else {
				enableNextButton(true);
			}
		} else {
			if(_go.getSelectedScheduleIndex() == -1){
					enableNextButton(false);
			} else {
				enableNextButton(true);
			}
		}
   }
}
