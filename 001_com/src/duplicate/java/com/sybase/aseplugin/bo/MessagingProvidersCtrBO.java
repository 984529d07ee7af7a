/*
 * Builds the folder that lists messaging providers for a connection: three column headings, the
 * rows, and a creation menu. getItems always puts an add-provider wizard template first. After it
 * comes one MessagingProviderBO per provider data object returned by so.open(1), each with this
 * container as parent. The creation menu is built on first use and then kept in _creationMenu.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.MessagingProviderSO;
import com.sybase.aseplugin.so.MessagingProvidersCtrSO;
import com.sybase.central.DefaultSCMenu;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

/**
 * The Messaging Services Container - a container for Messaging Providers.
 */
public class MessagingProvidersCtrBO extends ASEBaseContainer2
{
    
    public MessagingProvidersCtrBO(MessagingServicesCtrBO parent)
    {
        super(MessageText.getString("DNAME_PROVIDERS"), parent);
    }
    
    public ASEBaseHeader[] getHeadings()
    {
        // Column indices 0, 1 and 2 give the name, URL and class columns in that order, with
        // widths 170, 280 and 170.
        ASEBaseHeader nameHeader = new ASEBaseHeader(MessageText
            .getString("DISP_NAME_TEXT"), 0, 170);
        ASEBaseHeader urlHeader = new ASEBaseHeader(MessageText
                .getString("DISP_URL_TEXT"), 1, 280);
        ASEBaseHeader classHeader = new ASEBaseHeader(MessageText
                .getString("DISP_CLASS_TEXT"), 2, 170);    
        
        return new ASEBaseHeader[] {nameHeader, urlHeader, classHeader};
    }
    
    public AddWizTemplateBO2 getWizTemplateBO()
    {
        // Each call creates a new provider data object on the current connection, so every call
        // returns a new template item.
        MessagingProviderSO so = new MessagingProviderSO(getConnection());
        return new MessagingProviderWizTemplateBO(so, this);
    }
    
    public Vector getItems(int type) throws SQLException
    {
        MessagingProvidersCtrSO so = 
            new MessagingProvidersCtrSO(getConnection());
        // first the "Add Wizard" item
        Vector vect = new Vector();
        // The template goes in first, so it stays at the head of the list whether the query
        // returns rows or not.
        vect.addElement(getWizTemplateBO());
        // then the displaying items
        for (MessagingProviderSO messagingSO : (List<MessagingProviderSO>) so.open(1))
        {            
            vect.addElement(new MessagingProviderBO(messagingSO, this));  
        }
        return vect;
    }
    
    public SCMenu getCreationMenu() 
    {
        
        // The menu is built once; later calls return the same cached instance.
        if (_creationMenu != null)
            return _creationMenu;
        _creationMenu = new DefaultSCMenu();
        ASEMenuItem createMSProvider = new ASEMenuItem(
                3060,
                MessageText.getString("MSG_MESSAGING_SERVICE_PROVIDER"),
                MessageText. getString("CREATION_HINT_NEW_MESSAGING_SERVICE_PROVIDER"),
                Support. getMnemonic("CREATION_MNEM_NEW_MESSAGING_SERVICE_PROVIDER"),
                MessagingProviderBO.MESSAGING_SERVICE_ICON );
        _creationMenu.addItem(createMSProvider);
        return _creationMenu;
   }
        
}
