package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;

import java.util.Vector;

public class MessagingServicesCtrBO extends ASEBaseContainer2 {
    public MessagingServicesCtrBO(ServerBO serverBO) {
        super(ASEUtils.getString("DNAME_MESSAGING_SERVICES"), serverBO);
    }

    /**
     * Returns the kind of attributes about this design object (bo).
     * 
     * @return all attribute flags except the one with value 4
     */
    public int getAttributes() {
        // -5 is ~4, which is 0xFFFFFFFB.
        return -5;
    }

    public ASEBaseHeader[] getHeadings() {
        final ASEBaseHeader heading;
        
        heading=new ASEBaseHeader(ASEUtils.getString("DISP_NAME_TEXT"),0,170);
        return new ASEBaseHeader[]{heading};
    }

    /**
     * maxNumber is ignored. Each call returns two new child containers, providers first and then
     * subscriptions.
     */
    public Vector getItems(int maxNumber) {
        Vector items = new Vector();

        //add method is synchronized.
        items.add(new MessagingProvidersCtrBO(this));
        items.add(new MessageSubscriptionsCtrBO(this));
        return items;
    }
}
