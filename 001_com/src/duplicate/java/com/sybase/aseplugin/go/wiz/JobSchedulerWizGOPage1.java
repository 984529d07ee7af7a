/*
 * Shows the name of the job being scheduled as the opening page of a wizard, in a field the user
 * cannot edit. The name comes in through setJobName and goes back out unchanged through
 * getJobName, so the field's text is the page's only state. The constructor stacks three
 * message-text captions and the field in rows 0 to 3 and ends with vertical glue.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * The welcome page of the Schedule Job wizard. It shows the (read-only)
 * Job Name.<P>
 */


public class JobSchedulerWizGOPage1 extends ASEBaseWizGOPage
{
    
    /**
     * Resolved once, when the class initializes. Every page instance shares the same string.
     */
    private static String WELCOME_LABEL = MessageText.getString("JOBSCHED_WIZ_SENT_WELCOME"); //$NON-NLS-1$
    
    private static String INTRO_LABEL = MessageText.getString("JOBSCHED_WIZ_SENT_INTRO"); //$NON-NLS-1$
    
    private static String NAME_LABEL = MessageText.getString("JOBSCHED_WIZ_SENT_NAME"); //$NON-NLS-1$
    
    private ASATextField _nameField;
    
    public JobSchedulerWizGOPage1() {
        super(ASEImages.getScheduledJobWizardImage());
        // Create objects
        final ASALabel              welcomeLabel;
        final ASEMultiLineLabel     introLabel;
        final ASALabel              nameLabel;

        welcomeLabel    = new ASALabel(WELCOME_LABEL);
        introLabel      = new ASEMultiLineLabel(INTRO_LABEL);
        nameLabel       = new ASALabel(NAME_LABEL);

        _nameField = new ASATextField();
        // Read-only, so the name changes only through setJobName, not by typing.
        _nameField.setEditable(false);

        // Lay out objects
        add(welcomeLabel, 1, 0, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        add(introLabel, 1, 1, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        add(nameLabel, 1, 2, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        add(_nameField, 1, 3, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        add(Box.createGlue(), 1,4,0,1,0.0,1.0, GridBagConstraints.CENTER,
                GridBagConstraints.VERTICAL, ASAGOConstants.INSETS_NONE,
		0, 0);

        // Asks for a preferred width of 600 pixels. The height of 0 is passed as given.
        setPreferredSize(new Dimension(600, 0));
    }


    
    /**
     * Replaces the field's text. getJobName returns this value until something else changes the
     * field.
     */
    public void setJobName(String name) {
    	
    	_nameField.setText(name);
    	
    }


    public String getJobName() {
    	return _nameField.getText();
    }
    
}
