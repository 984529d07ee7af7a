/*
 * Presents the execution options of a scheduled job as a wizard page: a timeout, whether output is
 * logged, and a shared flag. Three explanatory labels sit above the execution panel borrowed from
 * a private ScheduledJobPropGOPage2, and glue fills the space below. Each getter and setTimeout
 * pass straight through to that sheet's fields, so the page holds no values of its own.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAPanel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.prop.ScheduledJobPropGOPage2;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class JobSchedulerWizGOPage4 extends ASEBaseWizGOPage
{
    
    private static String LABEL_1 = MessageText.getString("JOBSCHED_WIZ_SENT_EXECUTION_OPTIONS");        //$NON-NLS-1$
    
    private static String LABEL_2 = MessageText.getString("JOBSCHED_WIZ_SENT_TIMEOUT");                  //$NON-NLS-1$
    
    private static String LABEL_3 = MessageText.getString("JOBSCHED_WIZ_SENT_LOG_OUTPUT");               //$NON-NLS-1$
    
    private ScheduledJobPropGOPage2 	_propSheet;
    
    
    public JobSchedulerWizGOPage4() {
        super(ASEImages.getScheduledJobWizardImage());
        _propSheet = new ScheduledJobPropGOPage2();
        // Only the execution panel is placed on this page, so the timeout, log and shared getters
        // read controls the user sees here.
        ASAPanel ExecPropPanel         = _propSheet.getExecPropPanel();

        ASALabel		execOptionsLabel;
        ASEMultiLineLabel	timeoutLabel;
        ASEMultiLineLabel	logOutputLabel;
        
        execOptionsLabel 	= new ASALabel(LABEL_1); 
        timeoutLabel 		= new ASEMultiLineLabel(LABEL_2); 
        logOutputLabel 		= new ASEMultiLineLabel(LABEL_3); 
                                               
        
        add( execOptionsLabel, 1, 0, 0, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        add( timeoutLabel, 1, 1, 0, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        add( logOutputLabel, 1, 2, 0, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        add(ExecPropPanel, 1, 3, 0, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        // Glue in row 4 takes the vertical weight, keeping the labels and panel at the top.
        add(Box.createGlue(), 1,4,0,1,0.0,1.0, GridBagConstraints.CENTER,
            GridBagConstraints.VERTICAL, ASAGOConstants.INSETS_NONE,
            0, 0);
         
    }
    
  
  
    /**
     * Returns whatever int the sheet yields for its timeout field. The page adds no check of its
     * own.
     */
    public int getTimeout() {
    	
        int value = _propSheet.getTimeoutField();
        
        return value;

    }



    public boolean getNoLogOutput() {
    	
        boolean value = _propSheet.getNoLogOutputField();
        
        return value;

    }
    

    
    /**
     * The shared flag comes from the same execution panel. The page has no separate control for
     * it.
     */
    public boolean getShared() {

        boolean value = _propSheet.getSharedField();
        
        return value;
       
    }
    

    /**
     * Writes into the sheet's timeout field, so a later getTimeout reads this value back unless
     * the user edits it.
     */
    public void setTimeout(int timeout) {
    	
   	  _propSheet.setTimeoutField( timeout );

    }
    
    
    
}
