/*
 * Builds a wizard page that asks for a messaging service's provider URL and channel name, with a
 * test-connection button under the URL field. The constructor only creates the controls and lays
 * them out in one column. The button gets no action here, so testing the URL and reading both
 * fields are left to code holding these public fields.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextField;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * Wizard page panel to collect the provider URL and
 * channel name of the messaging service.
 */

public class MessagingProviderWizGOURLPage extends ASEBaseWizGOPage
	{
	/*
	 *******************************************************************************
	 ** INSTANCE VARIABLES
	 *******************************************************************************
	 */
	public ASEMultiLineLabel urlMultiLineLabel      = new ASEMultiLineLabel(ASEUtils.getString("MESSAGING_SERVICE_WIZ_QUES_URL_TIBCO"));
	public ASETextField           urlTextField           = new ASETextField();
	public ASAButton        testConnectionButton   = new ASAButton(ASEUtils.getString("BTTN_TEST_CONNECTION"));   
   
   public ASEMultiLineLabel channelMultiLineLabel;
   public ASATextField     channelNameTextField; 	
 
   

	/*
	 *******************************************************************************
	 ** public METHODS - CONSTRUCTORS
	 *******************************************************************************
	 */
	public MessagingProviderWizGOURLPage()
		{
		super(ASEImages.getRemoteServerWizardImage());	      	   
      
    	testConnectionButton.setMnemonic(ASEUtils.getMnemonic("MNEM_TEST_CONNECTION"));
      
      channelMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("MESSAGING_SERVICE_WIZ_QUES_CHANNEL"));
      channelNameTextField = new ASATextField();
      
      int row = 0;
      // The prompt and the URL field take rows 0 and 1, and each later add pre-increments the row,
      // so the button, channel prompt, channel field and glue follow on rows 2 to 5.
      add(urlMultiLineLabel,    1, row, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,  INSETS, 0, 0);      
      add(urlTextField,      1, ++row, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,  INSETS, 0, 0);      
      // Anchored east with no fill, the button keeps its own size and sits at the right edge under
      // the URL field instead of stretching.
      add(testConnectionButton, 1, ++row, 0, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,  INSETS, 0, 0);      
      add(channelMultiLineLabel, 1, ++row, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,  INSETS, 0, 0);      
      add(channelNameTextField, 1, ++row, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,  INSETS, 0, 0);
      
      // Only the glue has vertical weight, so extra height collects below the channel field.
      add(Box.createGlue(),  1, ++row, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,     INSETS_NONE, 0, 0);
		}	   
	
	}
