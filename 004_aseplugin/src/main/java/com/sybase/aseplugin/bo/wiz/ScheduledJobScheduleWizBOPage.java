/*
 * Lets the scheduled job wizard either reuse an existing schedule or name a new one, and records
 * that choice on the scheduled job SO. init loads the schedules from the container's schedules
 * folder into the panel's list and registers listeners, so selection, state changes and typing in
 * the name field each call enableComponents to switch Next on or off. onWizardNext then resolves
 * the choice to a ScheduleSO and copies its ID and name columns onto the scheduled job.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.JSBaseInterface;
import com.sybase.aseplugin.bo.ScheduleBO;
import com.sybase.aseplugin.bo.ScheduledJobsCtrBO;
import com.sybase.aseplugin.go.wiz.ScheduledJobWizGOPage2;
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

/**
 * Select a schedule for the job to be deployed on. Provide the option of
 * creating a new schedule.
 */
class ScheduledJobScheduleWizBOPage
		extends ASEBaseWizDocPage
		implements ChangeListener, JSBaseInterface {

	private ScheduledJobWizGOPage2					_go;
	/**
	 * Kept parallel to the rows passed to the panel: row i of the list is element i here.
	 */
	private Vector				 										_schedules = new Vector();
  /**
   * Last resolved row, or -1 when nothing valid is selected.
   */
  private int             				    _schedNdx = -1;

	public ScheduledJobScheduleWizBOPage(ASEBaseWizardDialog2 dialog, int type, String minSpacedLabel) {
		super(dialog, new ScheduledJobWizGOPage2(type, minSpacedLabel), ASEUtils
				  .getString("MSG_SCHEDJOB_WIZ_PAGE2"));
		_go = (ScheduledJobWizGOPage2) getJPanel();
		_go.setDisplayScheduleButton(false);
		_go.setDisplayPreviewButton(false);
	}

	public void init() throws SQLException {
		// Assumes the wizard's parent is a ScheduledJobsCtrBO.
		ScheduledJobsCtrBO schedJobCtr = (ScheduledJobsCtrBO)((ScheduledJobWizard) getParent()).getParent();
		Vector schedules = schedJobCtr.getSchedulesFolder().getItems(0);
		Vector data = new Vector();
		
		for (Enumeration e = schedules.elements(); e.hasMoreElements(); ) {
			Object o = e.nextElement();
			// Non-schedule items in the folder are skipped for both the row data and _schedules,
			// so the row order stays in step with _schedules.
			if (o instanceof ScheduleBO) {
				ScheduleSO so = (ScheduleSO) ((ScheduleBO) o).getSO();
				String ownerName = so.getOwner();
				String schedName = so.getName();
				data.add(new String[] {
						            schedName, ownerName
				});
				_schedules.add(so);
			}
		}
		_go.initScheduleButtons(data);

		// The selection listener is added only when there is at least one row. The page itself is
		// always registered as a listener.
		if (data.size() > 0) {
		  ListSelectionListener l1 = new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
						enableComponents();
					}
				};
				_go.addAllListeners(l1);
		}
		_go.addAllListeners(this);
	}

	public boolean showPage() {
		enableComponents();
		return true;
	}
  
	public boolean deploy() {
		return true;	
	}
	
	public int onWizardNext() {
		ScheduledJobSO so = (ScheduledJobSO) getSO();		
		ScheduleSO schedSO = null;				
		String schedName = "", schedId = "0";
		
		if (_go.isNewSchedule()) {
			schedSO = so.getScheduleSO();				
			schedName = _go.getScheduleName();
			// An empty name skips validation and setup, yet the SO's columns 0 and 1 are still
			// copied onto the job below.
			if (!schedName.equals("")) {
				schedSO.setName(schedName);
				// On an invalid name, focus goes back to the name field, the buttons are
				// re-evaluated and -1 is returned.
				if (!schedSO.isValidJSName(schedName, 
						                                           "DISP_SCHEDULE_TEXT",
				                                               getJDialog())) {
					_go.setNameFocus();
					this.enableComponents();
				  return -1;
				}
				// A new schedule gets ID "0", and the entered name is stored both as its name and
				// in column 1.
				schedSO.setNew(true);
				schedSO.setID(0, schedId);				
				schedSO.setName(schedName);			
				schedSO.setColumn(1, schedName);	
			}						
		}
		else {			    
			_schedNdx = _go.getSelectedScheduleRow();
			
			schedSO = getSelectedSchedule(_schedNdx);
			// A row outside 0 to _schedules.size()-1, for example -1 when nothing is selected,
			// yields null, resets _schedNdx and returns -1.
			if (schedSO == null) {
				_schedNdx = -1;
				this.enableComponents();
				return -1;
			}								
			
			schedSO.setNew(false);
			so.setSchedSO(schedSO);
		}			

		// Both paths end here, so the scheduled job takes its schedule ID and name from columns 0
		// and 1 of the chosen SO.
		so.setScheduleID(schedSO.getColumn(0));
		so.setScheduleName(schedSO.getColumn(1));
		
		return super.onWizardNext();
	}
		
	private ScheduleSO getSelectedSchedule(int i) {
		ScheduleSO schedSO = null;

		if (i >= 0 && i < _schedules.size()) {
			schedSO = (ScheduleSO)_schedules.get(i);					
		}				

		return schedSO;
	}	
	
	public void stateChanged(ChangeEvent e) {
		_go.setScheduleCtrlStatus(e.getSource());

		this.enableComponents();
	}

	public void enableComponents() {
		boolean c1;	

		// Next is enabled for an existing schedule with a row selected, or for a new schedule with
		// a non-empty name. For example, a new schedule with name "" disables it.
		c1 = ((!_go.isNewSchedule() &&
				                _go.getSelectedScheduleRow() >= 0)
              ||
				          (_go.isNewSchedule() &&
				          		_go.getScheduleName().length() > 0));				          		
		
		if (!c1)
			enableNextButton(false);
		else
			enableNextButton(true);
	}
	
  public void textValueChanged(DocumentEvent e) {
    this.enableComponents();		
	}
}
