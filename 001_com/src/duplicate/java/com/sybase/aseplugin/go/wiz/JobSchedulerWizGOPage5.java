/*
 * Presents the post-execution options of a scheduled job as a wizard page: disable the job after a
 * failure, and delete it on completion. A caption and two explanatory labels head the
 * post-execution panel taken from a private ScheduledJobPropGOPage2, with glue beneath. Both
 * getters read the sheet's fields at call time, so they reflect whatever the user has set on that
 * panel.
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

public class JobSchedulerWizGOPage5 extends ASEBaseWizGOPage
{
    
    private static String LABEL_1 = MessageText.getString("JOBSCHED_WIZ_SENT_POST_EXEC_OPTIONS");    //$NON-NLS-1$
    
    private static String LABEL_2 = MessageText.getString("JOBSCHED_WIZ_SENT_DISABLE_ON_FAILURE");       //$NON-NLS-1$
    
    private static String LABEL_3 = MessageText.getString("JOBSCHED_WIZ_SENT_DELETE_ON_COMPLETION");    //$NON-NLS-1$
    
    private ScheduledJobPropGOPage2 	_propSheet;
    
    
    public JobSchedulerWizGOPage5() {
    	
        super(ASEImages.getScheduledJobWizardImage());
        // A fresh sheet for this page. Only its post-execution panel is shown, so the two getters
        // read controls on this page.
        _propSheet = new ScheduledJobPropGOPage2();
        ASAPanel PostPropPanel         = _propSheet.getPostPropPanel();
        
        ASALabel				postExecOptionsLabel;
        ASEMultiLineLabel 		disableOnFailureLabel;
        ASEMultiLineLabel 		deleteOnCompletionLabel;
        
        postExecOptionsLabel 	= new ASALabel(LABEL_1); 
        disableOnFailureLabel 	= new ASEMultiLineLabel(LABEL_2);
        deleteOnCompletionLabel = new ASEMultiLineLabel(LABEL_3);
        
        add(postExecOptionsLabel, 1, 0, 0, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        add(disableOnFailureLabel, 1, 1, 0, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        add(deleteOnCompletionLabel, 1, 2, 0, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        add(PostPropPanel, 1, 3, 0, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        // Glue in row 4 takes the vertical weight, keeping the captions and panel at the top.
        add(Box.createGlue(), 1,4,0,1,0.0,1.0, GridBagConstraints.CENTER,
            GridBagConstraints.VERTICAL, ASAGOConstants.INSETS_NONE,
            0, 0);
        
    }



    /**
     * This page has no setter for these flags, so their starting values are whatever the sheet
     * gives its controls.
     */
    public boolean getDisableOnFailure() {
    	
   	  boolean value = _propSheet.getDisableOnFailureField();

      return value;
    }



    /**
     * Reads the delete-on-completion control at the time of the call.
     */
    public boolean getDeleteOnCompletion() {
    	
   	  boolean value = _propSheet.getDeleteOnCompletionField();
   	  
   	  return value;

    }
    
    
    
}
