/*
 * Builds the messaging subscription wizard page that asks for a durable subscription name and a
 * client ID, each a question label above a text field, under an introductory note. Every component
 * is created by a field initializer, which runs before the constructor body, so the constructor
 * only places them in rows 0 to 5 of a single column. The two text fields are public so the wizard
 * can read the entries.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class MessageSubscriptionWizGOClientIDPage extends ASEBaseWizGOPage
{
	public MessageSubscriptionWizGOClientIDPage()
	{
		super(ASEImages.getMessagingSubscriptionWizardImage());

		int fillIndex = 0;


		this.add(introMultiLineLabel,     1, fillIndex++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		// Labels use fill NONE and an x weight of zero, so they keep their natural width while the
		// text fields beneath them stretch across the row.
		this.add(durableNameLabel,		  1, fillIndex++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		this.add(durableNameTextField,	  1, fillIndex++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		this.add(clientIDLabel,			  1, fillIndex++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		this.add(clientIDTextField,		  1, fillIndex++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

		// Glue in row 5 takes all the spare height, keeping the fields at the top of the page.
		this.add(Box.createGlue(),		  1, fillIndex++, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, ASAGOConstants.INSETS_NONE, 0, 0); 		
	}

	// GUI components and their related/supporting components
	public ASEMultiLineLabel introMultiLineLabel =	new ASEMultiLineLabel(MessageText.getString("MESSAGE_SUBSCRIPTION_WIZ_SENT_DURABLE_SUBSCRIPTION"));
	public ASALabel durableNameLabel =	new ASALabel(MessageText.getString("MESSAGE_SUBSCRIPTION_WIZ_QUES_DURABLE_NAME"));
	public ASATextField durableNameTextField = new ASATextField();

	public ASALabel clientIDLabel =		new ASALabel(MessageText.getString("MESSAGE_SUBSCRIPTION_WIZ_QUES_CLIENT_ID"));
	public ASATextField clientIDTextField = new ASATextField();
}
