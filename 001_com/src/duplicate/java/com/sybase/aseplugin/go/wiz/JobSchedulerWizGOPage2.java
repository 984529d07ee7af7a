/*
 * Wraps the schedule section of a scheduled-job property sheet as a wizard page. The constructor
 * takes the schedule panel from its own ScheduledJobPropGOPage2 and places it under an instruction
 * label. setSchedules fills that sheet's choices and getSchedule reads the current one back, both
 * through the same instance.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASAPanel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.prop.ScheduledJobPropGOPage2;

import java.awt.GridBagConstraints;
import java.util.Vector;

import javax.swing.Box;

public class JobSchedulerWizGOPage2 extends ASEBaseWizGOPage
{
    
    private static String LABEL_1 = MessageText.getString("JOBSCHED_WIZ_SENT_CHOOSE_SCHEDULE");      //$NON-NLS-1$
    
    private ScheduledJobPropGOPage2 	_propSheet;
    
    
    public JobSchedulerWizGOPage2() {
        super(ASEImages.getScheduledJobWizardImage());
        // Each page builds a separate sheet, so values here are independent of the sheets held by
        // the other scheduler pages.
        _propSheet = new ScheduledJobPropGOPage2();
        ASAPanel SchedulePanel         = _propSheet.getSchedulePanel();
      		
        add(new ASEMultiLineLabel(LABEL_1), 1, 0, 0, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        add(SchedulePanel, 1, 1, 0, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        add(Box.createGlue(), 1,2,0,1,0.0,1.0, GridBagConstraints.CENTER,
            GridBagConstraints.VERTICAL, ASAGOConstants.INSETS_NONE,
            0, 0);
    }



    public String getSchedule() {
    	
    	return _propSheet.getScheduleField();

    }

    
    
    /**
     * Passes the Vector straight to the sheet. The page keeps no copy of it.
     */
    public void setSchedules(Vector schedLabels) {
    	
        _propSheet.setScheduleField(schedLabels);

    }
   
}
