/*
 * Builds a wizard page that asks for a messaging provider's name and class. It stacks a welcome
 * text, an intro text, a labelled name field and a labelled class combo box in one column. All the
 * work happens in the constructor, and the page adds no listeners, validation or combo box items,
 * so filling the choices and reading the entered values rest with code holding these public
 * fields.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * Wizard page panel to collect the name and class
 * of the messaging provider.
 */

public class MessagingProviderWizGONamePage extends ASEBaseWizGOPage
	{
	/*
	 *******************************************************************************
	 ** INSTANCE VARIABLES
	 *******************************************************************************
	 */
	public ASEMultiLineLabel welcomeTextMultiLineLabel      = new ASEMultiLineLabel(ASEUtils.getString("MESSAGING_SERVICE_WIZ_SENT_WELCOME"));
	public ASEMultiLineLabel introMultiLineLabel      = new ASEMultiLineLabel(ASEUtils.getString("MESSAGING_SERVICE_WIZ_SENT_INTRO"));
	
	public ASALabel         classLabel             ;
	/**
	 * Created empty in the constructor; no choices are added on this page.
	 */
	public ASAComboBox      classComboBox          ;
   
   public ASALabel         nameLabel              ;
   /**
    * Given a preferred width of 350 in the constructor so that a long provider name stays
    * readable.
    */
   public ASATextField           nameTextField          = new ASATextField();      
   

	/*
	 *******************************************************************************
	 ** public METHODS - CONSTRUCTORS
	 *******************************************************************************
	 */
	public MessagingProviderWizGONamePage()
		{
		super(ASEImages.getRemoteServerWizardImage());
      
      nameTextField.setPreferredWidth(350);
      
      nameLabel = new ASALabel(ASEUtils.getString("MESSAGING_SERVICE_WIZ_QUES_NAME"));
      nameLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MESSAGING_WIZ_MNEM_NAME"));
      // Tying the label to the field lets the label's mnemonic move focus into the text field.
      nameLabel.setLabelFor(nameTextField);
      
      classComboBox = new ASAComboBox();
   
      classLabel = new ASALabel(ASEUtils.getString("MESSAGING_SERVICE_WIZ_QUES_CLASS"));
      classLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MESSAGING_WIZ_MNEM_CLASS"));
      classLabel.setLabelFor(classComboBox);
      
      // Rows start at 0 and every later add pre-increments, so the six controls take rows 0
      // through 5 and the glue takes row 6.
      int row = 0;
     	add(welcomeTextMultiLineLabel,      1, row,   0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS     , 0, 0);
      add(introMultiLineLabel,      1, ++row,   0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS     , 0, 0);
      add(nameLabel,      1, ++row,   0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS     , 0, 0);
      add(nameTextField,      1, ++row,   0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS     , 0, 0);
      add(classLabel,      1, ++row,   0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,       INSETS, 0, 0);
      add(classComboBox,   1, ++row,   0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS     , 0, 0);
      // The glue is the only row with vertical weight, so it absorbs spare height and keeps the
      // controls packed at the top.
      add(Box.createGlue(),  1, ++row, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,     INSETS_NONE, 0, 0);
		}	   
	
	}
