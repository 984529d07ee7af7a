/*
 * Lists message subscriptions under the messaging-services container. Each getItems call always
 * puts an Add Subscription wizard template first. It then adds one MessageSubscriptionBO per SO
 * from a new MessageSubscriptionsCtrSO. The headings give two columns, name and service point, and
 * the creation menu holds one cached New Subscription item.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.MessageSubscriptionSO;
import com.sybase.aseplugin.so.MessageSubscriptionsCtrSO;
import com.sybase.central.DefaultSCMenu;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

/**
 * Message subscriptions container backobject
 */
public class MessageSubscriptionsCtrBO extends ASEBaseContainer2
{

    /**
     * Constructor
     */
    public MessageSubscriptionsCtrBO
        (MessagingServicesCtrBO backObject)
    {
        super(MessageText.getString("DNAME_SUBSCRIPTIONS"), backObject);
    }

    /**
     * Returns the column headings.
     */
    public ASEBaseHeader[] getHeadings()
    {
        ASEBaseHeader hd1 = new ASEBaseHeader(
            MessageText.getString("DISP_NAME_TEXT"),
            0,
            170);
        ASEBaseHeader hd2 = new ASEBaseHeader(
            MessageText.getString("DISP_SERVICE_POINT_TEXT"),
            1,
            280);

        // Columns 0 and 1 are 170 and 280 wide.
        ASEBaseHeader hds[] = {hd1, hd2};
        return hds;
    }

    public AddWizTemplateBO2 getWizTemplateBO()
    {
        // A new subscription SO is built on each call, so every template starts from a new object.
        MessageSubscriptionSO so = new MessageSubscriptionSO(getConnection());
        return new MessageSubscriptionWizTemplateBO(so, this);
    }


    public Vector getItems(int mask) throws SQLException
    {
        MessageSubscriptionsCtrSO   ctrSO;
        Vector                      v;
        // A new container SO is created on each call, so nothing is reused between loads.
        ctrSO = new MessageSubscriptionsCtrSO(getConnection());
        v = new Vector();

        // Unlike the jobs container, there is no role check here: the template row is always
        // first.
        v.addElement(getWizTemplateBO());

        // The result of open(1) is cast without a check to List<MessageSubscriptionSO>; a null
        // result would throw NullPointerException.
        for (MessageSubscriptionSO sub : (List<MessageSubscriptionSO>) ctrSO.open(1))
        {
            v.addElement(new MessageSubscriptionBO(sub, this));
        }
        return v;
    }



    public SCMenu getCreationMenu()
    {
        if (_creationMenu != null)
            return _creationMenu;

        _creationMenu = new DefaultSCMenu();

        String text = MessageText.getString("MSG_MESSAGE_SUBSCRIPTION");
        String hint = MessageText.getString("CREATION_HINT_NEW_MESSAGE_SUBSCRIPTION");
        // Command id 3060 matches the other containers' creation items, and the icon is the one
        // shared from MessageSubscriptionBO.
        ASEMenuItem item = new ASEMenuItem(
                    3060,
                    text, hint,
                    Support.getMnemonic("CREATION_MNEM_NEW_MESSAGE_SUBSCRIPTION"),
                    MessageSubscriptionBO.MESSAGE_SUBSCRIPTION_ICON);

        _creationMenu.addItem(item);
        return _creationMenu;
    }




}
