/*
 * Lists the installed connection caches of an EJB server under a single column. The constructor
 * binds an EJBCachesCtrSO on the parent server's connection. getItems reuses that SO to fetch the
 * caches. It returns an add-cache wizard followed by one EJBCacheBO per cache.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.EJBCacheSO;
import com.sybase.aseplugin.so.EJBCachesCtrSO;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class EJBCachesCtrBO extends ASEBaseContainer2 {

    /**
     *
     * @param parent
    */
    public EJBCachesCtrBO(EJBServerBO parent) {

        super(MessageText.getString("DNAME_EJB_INSTALLED_CONN_CACHE") , parent ,
              new EJBCachesCtrSO(parent.getConnection()));
    } // end Constructor


    public ASEBaseHeader[] getHeadings()
    {
       return new ASEBaseHeader[] { 
            new ASEBaseHeader(MessageText.getString("DNAME_CONN_CACHES"), 0, 170)
       };         
    } // end getHeadings()


    /**
     * for the container to obtain all of its containees.
    */
    public Vector getItems(int mode) throws SQLException    
    {
        Vector result = new Vector();

        // getSO returns the EJBCachesCtrSO passed to super in the constructor, which is what makes
        // this cast hold.
        EJBCachesCtrSO ctrSO = (EJBCachesCtrSO) getSO();
        List connectionCaches = ctrSO.open(1);

        // A new, unfilled cache SO tied to the container SO backs the wizard, which always
        // occupies index 0 of the result.
        EJBCacheSO connectionCacheSO = new EJBCacheSO(getConnection(), ctrSO);

        result.addElement(new AddConnectionCacheWizard(connectionCacheSO, this));

        // Each cache keeps the order of the list from open(1), and each element must be an
        // EJBCacheSO.
        Iterator ccIter = connectionCaches.iterator();
        while (ccIter.hasNext())
        {
            EJBCacheSO cc = (EJBCacheSO) ccIter.next();
            result.addElement(new EJBCacheBO(cc, this));
        }

        return result;

    } // end getItems()

} // end of class EJBCachesCtrBO
