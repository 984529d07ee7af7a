/*
 * Wizard page that asks whether a scheduled job uses an existing schedule, picked from a combo
 * box, or a new one, named in a text field. The two radio buttons share one button group, so
 * selecting one clears the other. The page starts with the existing option selected, and the
 * new-name label and text field disabled. All interactive components are public fields. This class
 * never fills the combo box and adds no listener to swap the enabled states when the selection
 * changes.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

//---------------------------------------------------------------------------//
public class ScheduledJobWizGOPage2 extends ASEBaseWizGOPage
{
    /**
    Constructor of the Schedule Job Page 2.
    Creates and places the UI components.
    */
    //-----------------------------------------------------------------------//
    public ScheduledJobWizGOPage2()
    {
        // The scheduled-job image is handed to the base page.
        super(ASEImages.getScheduledJobWizardImage());

        //-------------------------------------------------------------------//
        // Usual creation and initialisation of UI components
        //-------------------------------------------------------------------//
        ASEMultiLineLabel desc1 = new ASEMultiLineLabel(MessageText.getString("SCHEDJOB_WIZ_SENT_CHOOSE_SCHEDULE"));

        // The fields are assigned here, not at declaration, so they are null until this
        // constructor has run.
        oldRadioButton 
            = new ASARadioButton(MessageText.getString("SCHEDJOB_WIZ_CHKB_USE_EXISTING"));
        oldRadioButton.setMnemonic(Support.getMnemonic("SCHEDJOB_WIZ_MNEM_USE_EXISTING"));

        newRadioButton 
            = new ASARadioButton(MessageText.getString("SCHEDJOB_WIZ_CHKB_USE_NEW"));
        newRadioButton.setMnemonic(Support.getMnemonic("SCHEDJOB_WIZ_MNEM_USE_NEW"));

        // Grouping makes the two buttons mutually exclusive.
        ASARadioButton[] buttons = {oldRadioButton, newRadioButton};
        ASAButtonGroup.createButtonGroup(buttons);
 
        oldNameLabel = new ASALabel(MessageText.getString("SCHEDJOB_WIZ_SENT_OLD_SCHED_NAME"));
        
        newNameLabel = new ASALabel(MessageText.getString("SCHEDJOB_WIZ_SENT_NEW_SCHED_NAME"));
        
        schedNameTextField 
            = new ASATextField();
        schedNamesComboBox 
            = new ASAComboBox();

        // pre-select/pre-enter the panel properties
        oldRadioButton.setSelected(true);

        newNameLabel.setEnabled(false);
        schedNameTextField.setEnabled(false);

        //Add a group to the grid bag
        add(desc1,            1, 0, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
    
        // Rows 1 to 3 hold the existing-schedule choice, its label and the combo box; rows 4 to 6
        // hold the new-schedule choice, its label and the text field.
        add(oldRadioButton,   1, 1, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        add(oldNameLabel,     1, 2, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        add(schedNamesComboBox, 1, 3, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);

        add(newRadioButton,   1, 4, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        add(newNameLabel,     1, 5, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        add(schedNameTextField, 1, 6, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);

        // Glue takes up the remaining vertical space.
        add(Box.createGlue(),            1, 7, 0, 1, 0.0, 1.0,
            GridBagConstraints.CENTER, 
            GridBagConstraints.VERTICAL, 
            ASAGOConstants.INSETS_NONE, 0, 0);
    }

    //-----------------------------------------------------------------------//
    // MEMBER VARIABLES
    //-----------------------------------------------------------------------//
    public ASARadioButton oldRadioButton;
    /**
     * Selecting this button does not by itself enable newNameLabel or schedNameTextField.
     */
    public ASARadioButton newRadioButton;

    public ASALabel oldNameLabel;
    /**
     * Created empty; this class adds no entries.
     */
    public ASAComboBox schedNamesComboBox;

    public ASALabel newNameLabel;
    /**
     * Starts disabled, matching the default selection of oldRadioButton.
     */
    public ASATextField schedNameTextField;

}
//---------------------------------------------------------------------------//
