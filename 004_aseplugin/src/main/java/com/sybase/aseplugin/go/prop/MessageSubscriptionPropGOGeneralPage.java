/*
 * Builds a read-only properties page for a message subscription: an icon and name header, a
 * separator, then one caption and value row each for type, service point, filter, delivery option,
 * durable name and client ID. Every widget is a public field so other code can fill in the values;
 * the constructor sets no value text itself. It creates each caption and value pair, links them
 * with setLabelFor, and then places them in one pass down a two-column grid, with captions in
 * column 0, values in column 1 and a glue row at the bottom.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

public class MessageSubscriptionPropGOGeneralPage
	extends ASEBaseGridBagPanel
{
	public ASALabel								iconLabel						= new ASALabel(
			new ImageIcon(
				ASEImages.getMessagingSubscriptionLargeImage()));
	public ASETextLabel							nameTextLabel					= new ASETextLabel();
	public ASALabel								typeLabel						= new ASALabel(
			ASEUtils.getString("LABC_TYPE"));
	/**
	 * Gets a fixed localized caption in the constructor rather than any value taken from a
	 * subscription.
	 */
	public ASALabel								typeTextLabel;
	public ASALabel								servicePointLabel;
	public ASETextLabel							servicePointTextLabel;
	public ASALabel								filterLabel;
	/**
	 * The filter value uses a multi-line label, unlike the single-line text labels used for the
	 * other values.
	 */
	public ASEMultiLineLabel					filterMultiLineLabel;
	public ASALabel								deliveryOptionLabel;
	public ASETextLabel							deliveryOptionTextLabel;
	public ASALabel								durableNameLabel;
	public ASETextLabel							durableNameTextLabel;
	public ASALabel								clientIDLabel;
	public ASETextLabel							clientIDTextLabel;

	public MessageSubscriptionPropGOGeneralPage()
	{
		super(ASEBaseGridBagPanel.PROPERTIES);
		typeLabel.setLabelFor(typeTextLabel);
		typeTextLabel = new ASALabel(ASEUtils
				.getString("MSG_MESSAGE_SUBSCRIPTION"));
		// service point
		servicePointLabel = new ASALabel(ASEUtils
				.getString("MESSAGE_SUBSCRIPTION_PROP_LABC_SERVICE_POINT"));
		servicePointTextLabel = new ASETextLabel();
		servicePointLabel.setLabelFor(servicePointTextLabel);
		// Sets the service point value's preferred width to 200. It is the only value on this page
		// given an explicit width, so it sets the minimum width that column 1 asks for.
		servicePointTextLabel.setPreferredWidth(200);
		// filter
		filterLabel = new ASALabel(ASEUtils
				.getString("MESSAGE_SUBSCRIPTION_PROP_LABC_FILTER"));
		filterMultiLineLabel = new ASEMultiLineLabel();
		// delivery option
		deliveryOptionLabel = new ASALabel(
				ASEUtils
						.getString("MESSAGE_SUBSCRIPTION_PROP_LABC_DELIVERY_OPTION"));
		deliveryOptionTextLabel = new ASETextLabel();
		deliveryOptionLabel.setLabelFor(deliveryOptionTextLabel);
		// durable name
		durableNameLabel = new ASALabel(
				ASEUtils
						.getString("MESSAGE_SUBSCRIPTION_PROP_LABC_DURABLE_NAME"));
		durableNameTextLabel = new ASETextLabel();
		durableNameLabel.setLabelFor(durableNameTextLabel);
		// client id
		clientIDLabel = new ASALabel(ASEUtils
				.getString("MESSAGE_SUBSCRIPTION_PROP_LABC_CLIENT_ID"));
		clientIDTextLabel = new ASETextLabel();
		clientIDLabel.setLabelFor(clientIDTextLabel);
		// Rows count from 0 and each ++row starts a new one: header 0, separator 1, type 2,
		// service point 3, filter 4, delivery option 5, durable name 6, client ID 7 and glue 8.
		int row = 0;
		add(iconLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, INSETS, 0, 0);
		// A grid width of 0 equals GridBagConstraints.REMAINDER, so the name spans to the end of
		// its row, and weightx 1.0 gives it the extra width.
		add(nameTextLabel, 1, row, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(new ASASeparator(), 0, ++row, 0, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				INSETS, 0, 0);
		add(typeLabel, 0, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, INSETS, 0, 0);
		add(typeTextLabel, 1, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(servicePointLabel, 0, ++row, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0,
				0);
		add(servicePointTextLabel, 1, row, 0, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				INSETS, 0, 0);
		add(filterLabel, 0, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, INSETS, 0, 0);
		// The filter gets weightx 0, but column 1 still widens because the other value rows carry
		// 1.0, and HORIZONTAL fill stretches the filter to the column's width.
		add(filterMultiLineLabel, 1, row, 1, 1, 0.0, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(deliveryOptionLabel, 0, ++row, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0,
				0);
		add(deliveryOptionTextLabel, 1, row, 0, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				INSETS, 0, 0);
		add(durableNameLabel, 0, ++row, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0,
				0);
		add(durableNameTextLabel, 1, row, 0, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				INSETS, 0, 0);
		add(clientIDLabel, 0, ++row, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0,
				0);
		add(clientIDTextLabel, 1, row, 0, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				INSETS, 0, 0);
		// The glue has both weights at 1.0 and BOTH fill, so all spare height lands in this last
		// row and the rows above stay packed at the top. INSETS_NONE keeps it from adding a
		// margin.
		add(Box.createGlue(), 0, ++row, 0, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				INSETS_NONE, 0, 0);
	}
}
