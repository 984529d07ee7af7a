/*
 * Builds a properties page for a messaging service provider: an icon and name header, a separator,
 * a fixed type caption, an editable URL field with a test-connection button below it, and a server
 * class value. Widgets are public fields so other code can fill them and attach behaviour. The
 * constructor only creates, captions and places them; no action is wired to the button here.
 * Layout uses a two-column grid with a glue row at the bottom.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASETextField;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

public class MessagingProviderPropGOGeneralPage
	extends ASEBaseGridBagPanel
{
	public ASALabel								iconLabel						= new ASALabel(
			new ImageIcon(
				ASEImages.getRemoteServerLargeImage()));
	public ASETextLabel							nameTextLabel					= new ASETextLabel();
	public ASALabel								typeLabel						= new ASALabel(
			ASEUtils.getString("LABC_TYPE"));
	public ASALabel								typeTextLabel;
	public ASALabel								urlLabel;
	/**
	 * The URL is the only text field on this page; the other values are shown in labels.
	 */
	public ASETextField							urlTextField;
	public ASAButton							testConnectionButton;
	public ASALabel								classLabel;
	public ASETextLabel							classTextLabel;

	public MessagingProviderPropGOGeneralPage()
	{
		super(ASEBaseGridBagPanel.PROPERTIES);
		typeLabel.setLabelFor(typeTextLabel);
		typeTextLabel = new ASALabel(ASEUtils
				.getString("MSG_MESSAGING_SERVICE_PROVIDER"));
		// url
		urlLabel = new ASALabel(ASEUtils.getString("LABC_URL"));
		urlTextField = new ASETextField();
		urlLabel.setLabelFor(urlTextField);
		// With setLabelFor above, pressing the URL caption's mnemonic moves keyboard focus into
		// the URL field.
		urlLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_URL"));
		// test connection
		testConnectionButton = new ASAButton(ASEUtils
				.getString("BTTN_TEST_CONNECTION"));
		testConnectionButton.setMnemonic(ASEUtils
				.getMnemonic("MNEM_TEST_CONNECTION"));
		// server class
		classTextLabel = new ASETextLabel();
		classLabel = new ASALabel(ASEUtils.getString("LABC_SERVER_CLASS"));
		classLabel.setLabelFor(classTextLabel);
		/* Layout */
		int row = 0;
		add(iconLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, INSETS, 0, 0);
		add(nameTextLabel, 1, row, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(new ASASeparator(), 0, ++row, 0, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				INSETS, 0, 0);
		// type
		add(typeLabel, 0, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, INSETS, 0, 0);
		add(typeTextLabel, 1, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		// url
		add(urlLabel, 0, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, INSETS, 0, 0);
		add(urlTextField, 1, row, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		// test connection
		add(testConnectionButton, 1, ++row, 1, 1, 0.0, 0.0,
				GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS, 0, 0);
		// class
		add(classLabel, 0, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, INSETS, 0, 0);
		add(classTextLabel, 1, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		// The glue row takes all leftover height through weighty 1.0 and BOTH fill, which keeps
		// the rows above at the top.
		add(Box.createGlue(), 0, ++row, 0, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				INSETS_NONE, 0, 0);
	}
}
