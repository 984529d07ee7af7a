/*
 * Lists the listeners of an EJB server under a single column. The constructor binds an
 * EJBListenersCtrSO on the parent server's connection. getItems reuses that SO to fetch the
 * listeners. It returns an add-listener wizard followed by one EJBListenerBO per listener.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.EJBListenerSO;
import com.sybase.aseplugin.so.EJBListenersCtrSO;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class EJBListenersCtrBO extends ASEBaseContainer2 {

    /**
     *
     * @param parent
    */
    public EJBListenersCtrBO(EJBServerBO parent) {

        super(MessageText.getString("DNAME_LISTENERS") , parent ,
              new EJBListenersCtrSO(parent.getConnection()));
    } // end Constructor


    public ASEBaseHeader[] getHeadings()
    {
       return new ASEBaseHeader[] { 
            new ASEBaseHeader(MessageText.getString("DNAME_LISTENERS"), 0, 170)
       };         
    } // end getHeadings()


    /**
     * for the container to obtain all of its containees.
    */
    public Vector getItems(int mode) throws SQLException    
    {
        Vector result = new Vector();

        // getSO returns the EJBListenersCtrSO passed to super in the constructor, so this cast
        // holds.
        EJBListenersCtrSO ctrSO = (EJBListenersCtrSO) getSO();
        List listeners = ctrSO.open(1);

        // A new, unfilled listener SO tied to the container SO backs the wizard, which always sits
        // at index 0 of the result.
        EJBListenerSO listenerSO = new EJBListenerSO(getConnection(), ctrSO);

        result.addElement(new AddListenerWizard(listenerSO, this));

        // Listeners keep the order returned by open(1), and each element must be an EJBListenerSO.
        Iterator lstnrIter = listeners.iterator();
        while (lstnrIter.hasNext())
        {
            EJBListenerSO listener = (EJBListenerSO) lstnrIter.next();
            result.addElement(new EJBListenerBO(listener, this));
        }

        return result;

    } // end getItems()

} // end of class EJBListenersCtrBO
