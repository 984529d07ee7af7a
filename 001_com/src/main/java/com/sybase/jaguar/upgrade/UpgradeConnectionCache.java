package com.sybase.jaguar.upgrade;

import com.sybase.jaguar.config.DuplicateElementException;
import com.sybase.jaguar.management.JConnectionCache;
import com.sybase.jaguar.management.JRepository;
import com.sybase.jaguar.util.JException;

/**
 * This class contains the code for upgrading a JConnectionCache object to the
 * new configuration definition.
 *
 */
public class UpgradeConnectionCache
{
    /**
     * The old cache definition; it is only read, as the source of the copy.
     */
    private JConnectionCache _jConnCache;
    private Logger _log;

    /** 
     * Create a new instance.
     * 
     * @param   jConnectionCache   The connection cache represented in the
     *                             configuration file.
     * @param   log                The log object for logging the upgrade
     *                             progress.
     */
    public UpgradeConnectionCache(JConnectionCache jConnectionCache, Logger log)
    {
	_jConnCache = jConnectionCache;
	_log = log;
    }

    /**
     * Does nothing; nothing is derived for a connection cache.
     */
    public void computeNewProperties()
    {
    }

    /**
     * Add the connection cache to the specified repository object.
     *
     * @param   repository The JRepository object where the cache will be added.
     *
     * @exception JException The exception thrown if there's a problem
     *                       connected with some JRepository or JConnectionCache
     *                       calls.
     */
    public void addToConfigFile(JRepository repository)
	throws JException
    {
	JConnectionCache jConnCache = null;

	_log.logMessage("Adding Connection Cache:" + _jConnCache.getName());

	// If a cache with this name already exists, the constructor raises DuplicateElementException.
	// The existing entry is then reused, and its properties are overwritten.
	try
        {
	    jConnCache = new JConnectionCache(_jConnCache.getName(), repository);
	}
	catch (DuplicateElementException e)
        {
	    jConnCache = repository.getConnectionCache(_jConnCache.getName());

	    // If the duplicate cannot be fetched, the upgrade stops the process with status 1.
	    if (jConnCache == null)
            {
		_log.logMessage("Unable to get Connection Cache definition");
		_log.logMessage("Aborting Upgrade...");
		System.exit(1);
	    }
	}

	// Runs for both a new and a reused cache, so the target always ends up with the old values.
	copyCacheProperties(_jConnCache, jConnCache);
    }

    /**
     * Copy all the information of the cache from the specified old cache
     * to the specified new cache.
     *
     * @param   oldJConnCache   The source JConnectionCache object.
     * @param   newJConnCache   THe destination JConnectionCache object.
     * @exception JException The exception thrown if there's a problem
     *                       connected with some JConnectionCache calls.
     */
    public void copyCacheProperties(JConnectionCache oldJConnCache,
				    JConnectionCache newJConnCache)
	throws JException
    {
	// Only these properties are copied, password included. Anything else on the target is left as
	// it was.
	newJConnCache.setUserName(oldJConnCache.getUserName());
	newJConnCache.setPassword(oldJConnCache.getPassword());
	newJConnCache.setRemoteServerName(oldJConnCache.getRemoteServerName());
	newJConnCache.setConlibDLL(oldJConnCache.getConlibDLL());
	newJConnCache.setConlibName(oldJConnCache.getConlibName());
	newJConnCache.setCacheSize(oldJConnCache.getCacheSize());
	newJConnCache.setDescription(oldJConnCache.getDescription());
	newJConnCache.setCacheByName(oldJConnCache.getCacheByName());
	newJConnCache.setCheckAllowed(oldJConnCache.getCheckAllowed());
    }
}
