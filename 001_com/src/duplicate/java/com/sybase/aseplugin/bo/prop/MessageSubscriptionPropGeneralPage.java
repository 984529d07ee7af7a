/*
 * Shows a message subscription's settings as read-only labels on a single general page, filled in
 * init from the subscription object that the owning dialog supplies.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.prop.MessageSubscriptionPropGOGeneralPage;
import com.sybase.aseplugin.so.MessageSubscriptionSO;

class MessageSubscriptionPropGeneralPage extends ASEBasePropDocPage {
	
	/**
	 * Field initializers run after the super call in the constructor, so these casts see the
	 * subscription object and panel already handed to the base class.
	 */
	private MessageSubscriptionSO _so = (MessageSubscriptionSO) getSO();
	private MessageSubscriptionPropGOGeneralPage _go =
		(MessageSubscriptionPropGOGeneralPage) getJPanel();
	
	
	public MessageSubscriptionPropGeneralPage(MessageSubscriptionProperties job) {
		
		super(job,
			new MessageSubscriptionPropGOGeneralPage(),
			MessageText.getString("MSG_GENERAL"));
		
	}
	
	public String getHelpID() {
		return "HELP_MESSAGE_SUBSCRIPTION_PROP_GENERAL_1252";
	}
	
	public void init() {
		
		_go.nameTextLabel.setText(_so.getName());
		_go.servicePointTextLabel.setText(_so.getEndPoint());
		_go.filterMultiLineLabel.setText(_so.getFilter());
		_go.deliveryOptionTextLabel.setText(_so.getDeliveryOption());
		_go.durableNameTextLabel.setText(_so.getDurableName());
		_go.clientIDTextLabel.setText(_so.getClientID());
	}
	
}
