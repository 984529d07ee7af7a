/*
 * Top-level messaging folder that shares its server parent's data object. On every call it lists
 * two freshly created child folders, providers then subscriptions, under a single name column.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;

import java.util.Vector;

/**
 *  The Messaging Services SCTree folder container.
 */
public class MessagingServicesCtrBO extends ASEBaseContainer2
{
    public MessagingServicesCtrBO(ServerBO parent)
    {        
        super(MessageText.getString("DNAME_MESSAGING_SERVICES"), parent, parent.getSO());

    }
    
    public int getAttributes()
    {
        return -5;
    }

    public ASEBaseHeader[] getHeadings()
    {
        ASEBaseHeader header = new ASEBaseHeader(MessageText
            .getString("DISP_NAME_TEXT"), 0, 170);
        return new ASEBaseHeader[] {header};
    }
    
    public Vector getItems(int type) 
    {
        // The list is fixed and needs no query, so this method declares no SQLException.
        Vector vect = new Vector();
        vect.add(new MessagingProvidersCtrBO(this));
        vect.add(new MessageSubscriptionsCtrBO(this));
        return vect;
    }
    
}
