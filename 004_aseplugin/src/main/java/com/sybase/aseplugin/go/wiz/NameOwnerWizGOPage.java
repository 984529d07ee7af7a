/*
 * Builds a general wizard page that asks for a new object's name and owner and lets the user
 * choose between going on with the wizard or using a template. The caller supplies the side image
 * and the welcome, intro, name and owner texts, so one page class serves different kinds of
 * object. The constructor lays out every control in one column, with a hidden error area holding
 * an icon and a message label beneath them. No values or listeners are set here: the owner list
 * starts empty, neither radio button is selected, and the message label starts with no text.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextField;

import java.awt.GridBagConstraints;
import java.awt.Image;

import javax.swing.Box;
import javax.swing.UIManager;

/**
 * This panel is used to collect the name and owner required
 * to create an object, and to choose between the wizard and a template.
 */

public class NameOwnerWizGOPage extends ASEBaseWizGOPage
{

	/*
	 *******************************************************************************
	 ** INSTANCE VARIABLES
	 *******************************************************************************
	 */
	public ASEMultiLineLabel      welcomeTextMultiLineLabel      ;
	public ASEMultiLineLabel      introTextMultiLineLabel        ;

	public ASALabel               nameLabel                      ;
	public ASETextField           nameTextField;

	public ASALabel               ownerLabel                     ;
	public ASAComboBox            ownerComboBox;

	public ASARadioButton         useWizardRadioButton;
	public ASARadioButton         useTemplateRadioButton;
	
	public ASALabel               finishLabel            ;
	
	/**
	 * Holds the error icon and message text side by side; it starts hidden, so the layout gives it
	 * no space until it is made visible.
	 */
	public ASABaseGridBagPanel      messagePanel                   ;
   public ASALabel                 iconLabel                      ;
   public ASEMultiLineLabel        messageMultiLineLabel          ;

	/*
	 *******************************************************************************
	 ** public METHODS - CONSTRUCTORS
	 *******************************************************************************
	 */
	public NameOwnerWizGOPage(Image image, String welcomeString, String introString, String nameString, String ownerString)
		{
		super(image);
		
		welcomeTextMultiLineLabel  = new ASEMultiLineLabel(welcomeString);
		introTextMultiLineLabel    = new ASEMultiLineLabel(introString);
		
		nameTextField              = new ASETextField();
		nameTextField.setPreferredWidth(350);
		
		nameLabel                  = new ASALabel(nameString);
		nameLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("NAME_OWNER_WIZ_MNEM_NAME"));
		nameLabel.setLabelFor(nameTextField);
		
		ownerComboBox              = new ASAComboBox();
		// The owner combo box is set up to hold entries that pair an icon with text; no entries
		// are added here.
		ownerComboBox.setHasIconTextData(true);
		
		ownerLabel                 = new ASALabel(ownerString);
		ownerLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("NAME_OWNER_WIZ_MNEM_CREATOR"));
		ownerLabel.setLabelFor(ownerComboBox);
		
		useWizardRadioButton       = new ASARadioButton(ASEUtils.getString("NAME_OWNER_WIZ_RADB_USE_WIZARD"));
		useWizardRadioButton.setMnemonic(ASEUtils.getMnemonic("NAME_OWNER_WIZ_MNEM_USE_WIZARD"));
		
		useTemplateRadioButton     = new ASARadioButton(ASEUtils.getString("NAME_OWNER_WIZ_RADB_USE_TEMPLATE"));
		useTemplateRadioButton.setMnemonic(ASEUtils.getMnemonic("NAME_OWNER_WIZ_MNEM_USE_TEMPLATE"));

		// Both radio buttons go into one group; this constructor selects neither of them.
		ASAButtonGroup.createButtonGroup(new ASARadioButton[] { useWizardRadioButton, useTemplateRadioButton } );		

		finishLabel                = new ASALabel(ASEUtils.getString("NAME_OWNER_WIZ_SENT_FINISH"));
		
		// Error message area, hidden until needed
		messagePanel               = new ASABaseGridBagPanel(INSETS_NONE);
		messagePanel.setVisible(false);
		
		// The icon is the look-and-feel's standard option-pane error icon, so it matches the
		// current Swing theme.
		iconLabel                  = new ASALabel(UIManager.getIcon("OptionPane.errorIcon"));
		messageMultiLineLabel      = new ASEMultiLineLabel();    	
         		
		// Rows run from 0 for the welcome text to 8 for the finish label, then 9 for the message
		// area and 10 for the glue.
		int row = 0;
		add(welcomeTextMultiLineLabel, 1, row,   0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,  INSETS,       0, 0);
		add(introTextMultiLineLabel,   1, ++row, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,  INSETS,       0, 0);
		add(nameLabel,                 1, ++row, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,        INSETS,       0, 0);
		add(nameTextField,             1, ++row, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,  INSETS,       0, 0);
		add(ownerLabel,                1, ++row, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,        INSETS,       0, 0);
		add(ownerComboBox,             1, ++row, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,  INSETS,       0, 0);
		add(useWizardRadioButton,      1, ++row, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,        INSETS_FIRST, 0, 0);
		add(useTemplateRadioButton,    1, ++row, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,        INSETS_LAST,  0, 0);
		add(finishLabel,               1, ++row, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,        INSETS,       0, 0);	
		
		// Inside the message panel the icon sits in column 0, anchored to the top left, so a
		// message that wraps onto several lines keeps the icon beside its first line. The message
		// in column 1 takes the remaining width.
		messagePanel.add(iconLabel,             0, 0, 1, 1, 0.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,       INSETS, 0, 0);
		messagePanel.add(messageMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,  GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(messagePanel,                       1, ++row,0, 1, 1.0, 0.0, GridBagConstraints.WEST,  GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		// The glue holds all spare height below the message area, keeping the form at the top of
		// the page.
		add(Box.createGlue(),  1, ++row, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,     INSETS_NONE, 0, 0);
		}

	}
