/*
 * Wizard page where the user picks the schedule for a scheduled job. init loads the schedules from
 * the container, hands their name and owner rows to the panel, and keeps the matching ScheduleSO
 * objects in a list in the same order. A list selection listener turns Next on or off as rows are
 * selected or cleared. onWizardNext turns the panel's selected index into a ScheduleSO, links it
 * to the scheduled job and copies two of its columns across. init must run before onWizardNext, or
 * no index resolves to a schedule.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.JSBaseInterface;
import com.sybase.aseplugin.bo.ScheduleBO;
import com.sybase.aseplugin.bo.SchedulesCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.JobSchedulerWizGOPage2;
import com.sybase.aseplugin.so.ScheduleSO;
import com.sybase.aseplugin.so.ScheduledJobSO;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class JobSchedulerScheduleWizBOPage extends ASEBaseWizardPage2 implements JSBaseInterface
{
    private SchedulesCtrBO _schedCtrBO;
    private JobSchedulerWizGOPage2 _goPage;
    /**
     * Holds one ScheduleSO per row given to the panel, in the same order, so a row index from the
     * panel is also an index into this list.
     */
    private Vector /*of ScheduleSO*/ _schedules;
    /**
     * Index accepted by the last Next, or -1 if none was accepted yet or the pick was invalid;
     * showPage uses it to decide whether Next starts enabled.
     */
    private int _schedNdx;

    /**
     * Constructor for JobSchedulerScheduleWizBOPage
     * 
     * @param parent the wizard dialog this page belongs to
     * @param schedCtrBO schedule container
     */
    public JobSchedulerScheduleWizBOPage(ASEBaseWizardDialog2 parent, SchedulesCtrBO schedCtrBO)
    {
        super(parent, new JobSchedulerWizGOPage2(), ASEUtils.getString("MSG_JOBSCHED_WIZ_PAGE2"));

        _schedules = new Vector();
        _schedNdx = -1;
        _schedCtrBO = schedCtrBO;
        _goPage = (JobSchedulerWizGOPage2)getJPanel();

        _goPage.setDisplayScheduleButton(false);
        _goPage.setDisplayPreviewButton(false);
    }

    public void init()
    {
        try
        {
            Vector schedules = _schedCtrBO.getItems(0);

            Vector items = new Vector();

            for(Enumeration e = schedules.elements(); e.hasMoreElements();)
            {
                Object nxt = e.nextElement();

                // Entries that are not ScheduleBO are skipped, so they get neither a panel row nor
                // a slot in _schedules, which keeps the two lists aligned.
                if(nxt instanceof ScheduleBO)
                {
                    ScheduleSO schedSO = (ScheduleSO)((ScheduleBO)nxt).getSO();
                    _schedules.add(schedSO);

                    String owner = schedSO.getOwner();
                    String name = schedSO.getName();

                    // Each row is name first and owner second, which is the order the panel
                    // receives.
                    String[] itemS = new String[]
                    {
                        name,
                        owner
                    };
                    items.add(itemS);
                }
            }

            // With no schedules an info message is shown, but the panel is still given the empty
            // list and the listener.
            if(items.size() == 0)
            {
                Support.showInfo(getConnection(), getClass(), ASEUtils.getString("ERR_NO_SCHEDULES_DEFINED"));
            }

            _goPage.setSchedules(items);

            ListSelectionListener schedListener = new ListSelectionListener()
            {
                public void valueChanged(ListSelectionEvent e)
                {
                    // The event source is treated as the list's selection model: an empty
                    // selection disables Next and any selection enables it.
                    if(((ListSelectionModel)e.getSource()).isSelectionEmpty())
                    {
                        enableComponents(false);
                    }
                    else
                    {
                        enableComponents(true);
                    }
                }
            };

            _goPage.addAllListener(schedListener);

        }
        catch(SQLException e)
        {
            // If loading fails, the error is shown and the panel gets neither a schedule list nor
            // the listener.
            Support.showDetailsError(getConnection(), getClass(), e.getMessage(), e);
        }
    }
    
    /**
     * showPage: the page is always shown; Next is enabled only when a schedule
     * has already been selected.
     *
     * @return        true
     */
    public boolean showPage()
    {
        enableComponents(_schedNdx >= 0);
        return true;
    }
    
    /**
     * Returns null for any index outside the loaded list, including -1 when nothing is selected.
     */
    private ScheduleSO getSelectedSchedule(int ndx)
    {
        ScheduleSO schedSO = null;
        if(ndx >= 0 && ndx < _schedules.size())
        {
            schedSO = (ScheduleSO)_schedules.get(ndx);
        }
        return(schedSO);
    }
    
    // --------------------------------------------------------------------------------------------
    //   ACTION HANDLERS
    // --------------------------------------------------------------------------------------------
    /**
     * onWizardNext -- get the selected schedule.
     *
     * @return super.onWizardNext(), or -1 if no schedule is selected
     */
    public int onWizardNext()
    {
        ScheduledJobSO schedJobSO = (ScheduledJobSO)getSO();

        // For example, with three schedules loaded, an index of 2 picks the third ScheduleSO,
        // while -1 or 3 gives null.
        _schedNdx = _goPage.getScheduleNdx();
        ScheduleSO schedSO = getSelectedSchedule(_schedNdx);

        if(schedSO == null)
        {
            // Resetting to -1 makes a later showPage start with Next disabled, and returning -1
            // keeps the wizard on this page.
            _schedNdx = -1;
            enableComponents(false);
            return(-1);
        }
        
        schedJobSO.setSchedSO(schedSO);
        // Column 1 of the schedule goes to column 12 of the job, which the summary page shows as
        // the schedule name; column 0 goes to column 2.
        schedJobSO.setColumn(12, schedSO.getColumn(1));
        schedJobSO.setColumn(2, schedSO.getColumn(0));
        
        return(super.onWizardNext());
    }

    /**
     * Enable/disable the Next button.
     */
    public void enableComponents(boolean boolFlag)
    {
        enableNextButton(boolFlag);
    }
}
