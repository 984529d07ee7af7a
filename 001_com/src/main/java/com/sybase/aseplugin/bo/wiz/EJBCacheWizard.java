package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ASEBaseContainer2;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.EJBCachesCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.EJBCacheSO;
import com.sybase.central.SCPageController;
import com.sybase.jaguar.config.DuplicateElementException;

import java.util.Vector;

/** This class handles the New EJB Connection Cache Wizard. */

public class EJBCacheWizard extends ASEBaseWizardDialog2 {

    /**
	 * Constructor for a EJB Connection Cache wizard.
	 * 
	 * @param so
	 *            The server object used to store my parents data.
	 * @param parent
	 *            The backend that created me.
	 */
    public EJBCacheWizard(EJBCacheSO so, EJBCachesCtrBO parent) 
	{
        super(so, parent, MessageText.getString("MSG_ADD_EJB_CONN_CACHE"));
	}

    /**
     * Return the pages to be used by this wizard. Complete list of pages.
     * 
     * @return all pages for the New EJB Connection Cache Wizard.
     */
    public SCPageController[] getPages() 
	{
        return new SCPageController[] {new EJBCacheWizBOPage1(this),
			new EJBCacheWizBOPage2(this), 
            new EJBCacheWizBOPage3(this),
			};
	}

    /**
     * Called when the user presses the finish button. This method will end the
     * wizard.
     * 
     * @return True if the connection cache was created, false otherwise.
     */
    public boolean deploy() 
	{
        // The cache must exist before the refresh, because displayProperties() looks it up by name
        // in the parent.
        try 
		{
            ((EJBCacheSO)getSO()).createConnectionCache();

            // The parent is cast both to ASEBaseContainer2 here and to EJBCachesCtrBO later.
            ASEBaseContainer2 con2 = (ASEBaseContainer2)getParent();
            con2.refresh();

            /* Popup a properties window */
            displayProperties();

            return true;
        } 
        catch (DuplicateElementException e) 
		{
			// The duplicate message includes the cache name that was rejected.
			Support.showDetailsError(null, this.getClass(), 
					this.getJDialog(), MessageText
					.getString("ERR_DUPLICATE_ENTRY")
					+ "\n"
					+ ((EJBCacheSO)getSO()).getName()
					+ MessageText.getString("ALREADY_EXIST_IN_REPOSITORY"), e);
            // Returning false keeps the wizard open.
            return false;
        } 
        catch (Exception e) 
		{
            // Any other failure gives a generic create error and keeps the wizard open.
            Support.showDetailsError(null, this.getClass(),	getJDialog(), 
										MessageText.getString("ERR_CREATE_CONNECTION_CACHE"), e);
			return false;
        }
	}

    /**
     * Display the properties dialog of the new connection cache.
     */
    public void displayProperties() 
	{
        // A single-item list is built, so only the new cache's properties open.
        Vector items = new Vector();

        /* Get the new cache item, so its properties can be shown */
        items.addElement(((EJBCachesCtrBO)getParent()).getItem(((EJBCacheSO)getSO()).getName()));

        /* Popup a properties window */
        ContainerViewBO.activateSelectedItemProperties(items);
	}

}
