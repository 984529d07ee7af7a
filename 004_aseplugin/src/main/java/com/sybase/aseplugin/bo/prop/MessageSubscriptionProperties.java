/*
 * Builds a one-page properties dialog for a message subscription; the second constructor also
 * passes a help ID through to the base dialog.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.so.MessageSubscriptionSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

public class MessageSubscriptionProperties extends ASEBasePropertiesDialog2
{
    public MessageSubscriptionProperties(MessageSubscriptionSO mttSO, SCContainer2 parent)
    {
        super(mttSO, parent);
    }

    public MessageSubscriptionProperties(MessageSubscriptionSO mttSO, SCContainer2 parent, String helpid)
    {
        super(mttSO, parent, helpid);
    }

    @Override
    public SCPageController[] getPages()
    {
        SCPageController[] pages = new SCPageController[1];
        
        // The single tab is the general page, which displays the subscription's fields.
        pages[0] = new MessageSubscriptionPropGeneralPage(this);
        return pages;
    }

} // MessageSubscriptionProperties
