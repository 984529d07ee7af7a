/*
 * Wraps the server section of a scheduled-job property sheet as a wizard page. A private
 * ScheduledJobPropGOPage2 supplies the panel shown under an instruction label. setServers loads
 * that sheet's server choices and getServer returns the chosen one. The page keeps no copy of
 * these values; each call reads or writes the sheet directly.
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

public class JobSchedulerWizGOPage3 extends ASEBaseWizGOPage
{
    
    private static String LABEL_1 = MessageText.getString("JOBSCHED_WIZ_SENT_CHOOSE_SERVER");       //$NON-NLS-1$
    
    private ScheduledJobPropGOPage2 	_propSheet;
    
    
    public JobSchedulerWizGOPage3() {
        super(ASEImages.getScheduledJobWizardImage());
        // Only getServerPanel is taken from this sheet. Its other panels are not added to the
        // page.
        _propSheet = new ScheduledJobPropGOPage2();
        ASAPanel ServerPanel         = _propSheet.getServerPanel();
        
        add(new ASEMultiLineLabel(LABEL_1), 1, 0, 0, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        add(ServerPanel, 1, 1, 0, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        add(Box.createGlue(), 1,2,0,1,0.0,1.0, GridBagConstraints.CENTER,
            GridBagConstraints.VERTICAL, ASAGOConstants.INSETS_NONE,
            0, 0);
        
    }



    public String getServer() {
    	
    	return _propSheet.getServerField();
    	
    }

    
    
    /**
     * Hands the Vector to the sheet unchanged.
     */
    public void setServers(Vector servers) {
    	
        _propSheet.setServersField(servers);
    	
    }

    
    
}
