/*
 * Fills a read-only general page for a message subscription, copying the name, end point, filter,
 * delivery option, durable name and client ID from the MessageSubscriptionSO into labels; nothing
 * is written back.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.prop.MessageSubscriptionPropGOGeneralPage;
import com.sybase.aseplugin.so.MessageSubscriptionSO;

class MessageSubscriptionPropGeneralPage extends ASEBasePropDocPage
{
    /**
     * Set after the super constructor returns, so getJPanel yields the panel created in the
     * constructor call.
     */
    private MessageSubscriptionPropGOGeneralPage _go = (MessageSubscriptionPropGOGeneralPage)getJPanel();

    public MessageSubscriptionPropGeneralPage(MessageSubscriptionProperties prop)
    {
        super(prop, new MessageSubscriptionPropGOGeneralPage(), ASEUtils.getString("MSG_GENERAL"));
    }

    public String getHelpID()
    {
        return "HELP_MESSAGE_SUBSCRIPTION_PROP_GENERAL_1252";
    }

    public void init()
    {
        // Each value is read fresh from the SO through a cast on every line.
        _go.nameTextLabel.setText(((MessageSubscriptionSO) getSO()).getName());
        _go.servicePointTextLabel.setText(((MessageSubscriptionSO) getSO()).getEndPoint());
        _go.filterMultiLineLabel.setText(((MessageSubscriptionSO) getSO()).getFilter());
        _go.deliveryOptionTextLabel.setText(((MessageSubscriptionSO) getSO()).getDeliveryOption());
        _go.durableNameTextLabel.setText(((MessageSubscriptionSO) getSO()).getDurableName());
        _go.clientIDTextLabel.setText(((MessageSubscriptionSO) getSO()).getClientID());
    }
}; // MessageSubscriptionPropGeneralPage
