/*
 * Models one node in a tree of runtime statistics. Non-leaf groups build their child groups when
 * asked, from the repository's package or component lists, the server's connection cache names, or
 * a fixed IIOP/HTTP pair. Leaf groups own counters built from parallel static tables of names,
 * monitor indexes and cumulative flags, and each counter is keyed by its position in those tables.
 * refreshCounters passes a group's index table to the Monitoring component and gives the double at
 * position i to the counter with key i. Both tables only gain entries whose key is absent, so
 * counters and groups built earlier are kept across calls.
 */
package com.sybase.jaguar.management;

import com.sybase.jaguar.system.LookupError;
import com.sybase.jaguar.system.Monitoring;
import com.sybase.jaguar.system.Repository;
import com.sybase.jaguar.util.JException;

import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;

/**
*  A JagRuntimeGroup object represents a group of related Jaguar runtime
*  statistics (counters).
*/
public 
class JagRuntimeGroup
 {
 
	public static final String  _PACKAGES 			= "Packages" ;
	public static final String  _NETWORK				= "Network" ;
	public static final String  _PROCESS			= "Process" ;
	public static final String  _CONNECTION_CACHES = "Connection Caches" ;
	public static final String  _CONNECTION_CACHE 	= "Connection Cache" ;
	private static final String  _SERVER 			= "Server" ;
	private static final String  _PACKAGE			= "Package" ;
	private static final String  _COMPONENT			= "Component" ;
	private static final String  _ALL_PACKAGES 		= "All Packages" ;
	private static final String  _ALL_COMPONENTS 	= "All Components" ;
	private static final String  _ALL_CACHES 		= "All Caches" ;
	private static final String  _IIOP 				= "IIOP" ;
	private static final String  _HTTP 				= "HTTP" ;
	/**
	 * Last array returned by the monitor; entry i belongs to the counter stored under key i.
	 */
	double[] 				     _keyData;
	/**
	 * Within this class it is assigned only by _fetchRTGForConnCache, on the cache groups it
	 * creates; refreshCounters needs it to look up a named cache.
	 */
	JServer					     _server;
	String					     _name ;
	/**
	 * Name passed to the monitor; for component groups it is the third column of the repository
	 * row, not the display name.
	 */
	String					     _entityName ;
	/**
	 * Chooses which static tables and which refresh branch a leaf group uses.
	 */
	String					     _entityType ;
	/**
	 * Leaf groups hold counters and no children; non-leaf groups hold children and their refresh
	 * does nothing.
	 */
	boolean					     _isLeafRTG;
	/**
	 * Child groups keyed by Integer; keys below the list length run in reverse list order, with
	 * the "All" group one past the end.
	 */
	Hashtable				     _groups = new Hashtable();
	/**
	 * Counters keyed by Integer position i in the static tables, e.g. key 2 of a cache group is
	 * "Total Connection Requests".
	 */
	Hashtable				     _counters = new Hashtable();
	Monitoring				     _monitoringComp;
	Repository				     _repositoryComp;
   /**
    * Each counter kind uses parallel arrays: names[i], values[i] and, where present, the
    * cumulative flag[i] describe one counter, so they must keep the same length and order.
    */
   static String[] processKeyNames = {
	"Percentage CPU Utilization"
};
/**
 * Process has no cumulative table; its single counter is always created non-cumulative.
 */
static short[] processKeyValues 	= { 
	124
};
/**
 * Example: position 14, "Method Invocations", is requested with index 4 and is cumulative.
 */
static String[] componentKeyNames = {
"Peak Maximum Transactions Rolled Back",
"Peak Maximum Transactions Completed",
"Peak Maximum Instances Pooled",
"Peak Maximum Instances Active",
"Peak Maximum Method Invocations",
"Last Maximum Transactions Rolled Back",
"Last Maximum Transactions Completed",
"Last Maximum Instances Pooled",
"Last Maximum Instances Active",
"Last Maximum Method Invocations",
"Transactions Rolled Back",
"Transactions Completed",
"Instances Pooled",
"Instances Active",
"Method Invocations"
};
static short[] componentKeyValues 	= { 
22,
18,
14,
10,
6,
21,
17,
13,
9,
5,
20,
16,
12,
8,
4
};
static boolean[] componentKeyCummType 	= { 
false,
false,
false,
false,
false,
false,
false,
false,
false,
false,
true,
true,
false ,
false ,
true
};
static String[] conncacheKeyNames = {
"Peak Maximum Connections Active",
"Last Maximum Connections Active", 
"Total Connection Requests", 
"Forced Connection Requests", 
"No Wait Connection Requests", 
"Waited Connection Requests", 
"Connections Closed", 
"Connections Opened", 
"Connections Active" 
};
static short[] conncacheKeyValues = { 
26, 
25, 
36, 
32, 
40, 
48, 
28, 
44, 
24 
};
static boolean[] conncacheKeyCummType 			= {
 false, 
 false, 
 true, 
 true, 
 true,
 true, 
 true, 
 true, 
 false
 };
/**
 * Shared by the IIOP and HTTP groups, which differ only in the index table chosen by group name.
 */
static String[] networkKeyNames = {
"Peak Maximum bytes written",
"Peak Maximum bytes read",
"Peak Maximum requests",
"Peak Maximum sessions",
"Last Maximum bytes written",
"Last Maximum bytes read",
"Last Maximum requests",
"Last Maximum sessions",
"Bytes written",
"Bytes read",
"Requests",
"Sessions"
};

static short[] iiopNetworkKeyValues = {
82,
78,
138,
162,
81,
77,
137,
161,
80,
76,
136,
160
};
/**
 * Also shared by both network index tables.
 */
static boolean[] networkKeyCummType 			= {
false, 
false, 
false, 
false, 
false,
false, 
false, 
false, 
true,
true, 
true, 
false
};
static short[] httpNetworkKeyValues = {
58,
54,
130,
154,
57,
53,
129,
153,
56,
52,
128,
152	
	};
	
/**
 * Only stores its arguments; counters and child groups are built later by getCounters and
 * getGroups, and _server stays null.
 */
public JagRuntimeGroup(String name, String entityType, String entityName, Monitoring mObj, Repository rObj, boolean isLeafRTG){
	_name = name ;
	_entityType = entityType ;
	_entityName = entityName ;
	_monitoringComp = mObj ;
	_repositoryComp = rObj ;	
	_isLeafRTG = isLeafRTG ;
}

/**
 * Rebuilds children on each call but keeps existing keys; a leaf group returns an empty
 * enumeration.
 */
public Enumeration getGroups() throws JException {
	_fetchGroupNames() ;
	return _groups.elements();
}

/**
 * Creates any missing counters, then refreshes them; the refresh result is ignored, so after a
 * failed refresh the counters keep their previous values.
 */
public Enumeration getCounters() {
	_fetchCounterNames() ;
	refreshCounters() ;
	return _counters.elements();
}

public String getName() {
	return _name ;
}

/**
 * Returns true for non-leaf groups without monitoring anything; for leaves, false means a lookup,
 * table match or counter was missing.
 */
public boolean refreshCounters(){
	boolean  success = true;
	// One timestamp is shared by every counter updated in this pass.
	Date now = new Date() ;
	//-- Only refresh leaf RTGs
	if (_isLeafRTG){
		if (_entityType.equals(_CONNECTION_CACHE) || _entityType.equals(_PROCESS) || _entityType.equals(_NETWORK)){
			if (_entityType.equals(_CONNECTION_CACHE)){
				// The "All Caches" group keeps this empty string and sends it as the cache name.
				String cacheName = "" ;
				if (!_name.equals(_ALL_CACHES)) {
					JConnectionCache jConnCache = _server.getConnectionCache(_entityName) ;
					// An unknown cache returns false before the monitor is called, leaving
					// counters unchanged.
					if (jConnCache == null) return false ;
					cacheName = jConnCache.getName() ;
				}
				_keyData = _monitoringComp.monitor(_entityType, cacheName, conncacheKeyValues);
				// On a length mismatch no counter is updated and the result is false.
				if ( _keyData.length == conncacheKeyValues.length ) {
					for (int i=0; i<conncacheKeyValues.length; i++) {
						Integer hashKey =  new Integer(i) ;
						JagRuntimeCounter counter  =  (JagRuntimeCounter) _counters.get(hashKey);
						// Stored as text, e.g. 3.0 becomes "3.0".
						String val = Double.toString(_keyData[i]) ;
						// A missing counter, as when refresh runs before getCounters, makes the
						// result false while the other counters are still updated.
						if ( counter != null)
							counter.setCurrentValue(val, now);
						else 
							success = false ;
					}
				}
				else
					success = false ;				
			} else if (_entityType.equals(_NETWORK)){
				// Names other than HTTP or IIOP get false and no monitor call.
				short[] taken = null;
				if (_name.equals(_HTTP)) taken = httpNetworkKeyValues;
				else if (_name.equals(_IIOP)) taken = iiopNetworkKeyValues;
				else success = false;
				if (taken != null){ 
					// Groups made by _fetchRTGForNetwork have an empty entity name, so "" is sent
					// here.
					_keyData = _monitoringComp.monitor(_entityType, _entityName, taken);
					if ( _keyData.length == taken.length ) {
						for (int i=0; i<taken.length; i++) {
							Integer hashKey =  new Integer(i) ;
							JagRuntimeCounter counter  =  (JagRuntimeCounter) _counters.get(hashKey);
							String val = Double.toString(_keyData[i]) ;
							if ( counter != null)
								counter.setCurrentValue(val, now);
							else 
								success = false ;
						}
					}
					else
						success = false ;
				}
			} else if (_entityType.equals(_PROCESS)) {
				// Only this branch builds its own counters when none exist yet; the others rely on
				// getCounters.
				if (_counters.size() == 0) _fetchCounterNames() ;
				_keyData = _monitoringComp.monitor(_entityType, "", processKeyValues);
				if ( _keyData.length == processKeyValues.length ) {
					for (int i=0; i<processKeyValues.length; i++) {
						Integer hashKey =  new Integer(i) ;
						JagRuntimeCounter counter  =  (JagRuntimeCounter) _counters.get(hashKey);
						String val = Double.toString(_keyData[i]) ;
						if (counter != null)
							counter.setCurrentValue(val, now);
						else 
							success = false ;
					}
				}
				else
					success = false ;				
			}
		}
		else {
			//-- Jaguar Components
			_keyData = _monitoringComp.monitor(_entityType, _entityName, componentKeyValues);
			// Any entity type other than the three above lands here, including the "All Packages"
			// (Server) and "All Components" (Package) leaves.
			if ( _keyData.length == componentKeyValues.length ) {
				for (int i=0; i<componentKeyValues.length; i++) {
					Integer hashKey =  new Integer(i) ;
					JagRuntimeCounter counter  =  (JagRuntimeCounter) _counters.get(hashKey);
					String val = Double.toString(_keyData[i]) ;
					if ( counter != null)
						counter.setCurrentValue(val, now) ;
					else 
						success = false ;
				}
			}
			else
				success = false ;
		}
	}
	return success ;
}

/**
 * Follows the same branching as refreshCounters so that the keys built here match the positions it
 * updates.
 */
private void _fetchCounterNames(){
	if (!_isLeafRTG) return ;
	if (_entityType.equals(_CONNECTION_CACHE) || _entityType.equals(_PROCESS) || _entityType.equals(_NETWORK)){
		if (_entityType.equals(_CONNECTION_CACHE)){
			for (int i=0; i<conncacheKeyValues.length; i++) {
				String name = conncacheKeyNames[i] ;
				short jIndex = conncacheKeyValues[i] ;
				boolean cum = conncacheKeyCummType[i] ;
				JagRuntimeCounter  jaguarRuntimeCounter = new JagRuntimeCounter(name, jIndex, cum);
				Integer hashKey =  new Integer(i) ;
				// Existing keys are kept, so a repeated call does not replace counters or their
				// values.
				if (!_counters.containsKey(hashKey)) _counters.put(hashKey, jaguarRuntimeCounter);
			}
		} else if (_entityType.equals(_NETWORK)){
			short[] taken = null;
			if (_name.equals(_HTTP)) taken = httpNetworkKeyValues;
			else if (_name.equals(_IIOP)) taken = iiopNetworkKeyValues;
			else return ;
			if (taken != null){
				for (int i=0; i<taken.length; i++) {
					String name = networkKeyNames[i] ;
					short jIndex = taken[i] ;
					boolean cum = networkKeyCummType[i] ;
					JagRuntimeCounter  jaguarRuntimeCounter = new JagRuntimeCounter(name, jIndex, cum);
					Integer hashKey =  new Integer(i) ;
					if (!_counters.containsKey(hashKey)) _counters.put(hashKey, jaguarRuntimeCounter);
				}
			}
		} else if (_entityType.equals(_PROCESS))  {
			for (int i=0; i<processKeyValues.length; i++) {
				String name = processKeyNames[i] ;
				short jIndex = processKeyValues[i] ;
				JagRuntimeCounter  jaguarRuntimeCounter = new JagRuntimeCounter(name, jIndex, false);
				Integer hashKey =  new Integer(i) ;
				if (!_counters.containsKey(hashKey)) _counters.put(hashKey, jaguarRuntimeCounter);
			}
		}
	}
	else {
		//-- Jaguar Components
		for (int i=0; i<componentKeyValues.length; i++) {
			String name = componentKeyNames[i] ;
			short jIndex = componentKeyValues[i] ;
			boolean cum = componentKeyCummType[i] ;
			JagRuntimeCounter  jaguarRuntimeCounter = new JagRuntimeCounter(name, jIndex, cum);
			Integer hashKey =  new Integer(i) ;
			if (!_counters.containsKey(hashKey)) _counters.put(hashKey, jaguarRuntimeCounter);
		}
	}
}

/**
 * The name "Packages" is tested before the Package entity type; any group matching none of the
 * four cases gets no children.
 */
private void _fetchGroupNames() throws JException {
	if (_isLeafRTG) return ;
	
	if (_name.equals(_PACKAGES)) {
		_fetchRTGForPackages() ;
	}
	else if ( _entityType.equals(_PACKAGE) ) {
		_fetchRTGForAPackage() ;
	}
	else if (  _name.equals(_CONNECTION_CACHES) ) {
		_fetchRTGForConnCache() ;
	}
	else if (  _name.equals(_NETWORK) ) {
		_fetchRTGForNetwork() ;
	}
}

private void _fetchRTGForPackages() throws JException {
	// Leaf with entity type Server and an empty entity name, so its refresh takes the component
	// branch.
	JagRuntimeGroup groupAll = new JagRuntimeGroup(_ALL_PACKAGES, _SERVER, "", _monitoringComp, _repositoryComp, true) ;
	String[][] packagelist = null;
	try {
		packagelist = _repositoryComp.items("Package", "");
		} catch (LookupError e) {
		// The LookupError is replaced by a JException carrying only this message.
		throw new JException("An error was encountered while reading names of all packages installed"
							 + " on the server from the Repository.");
		}
	//-- Groups are keyed in reverse order of the repository list
	for (int i = 0, j = packagelist.length-1; i < packagelist.length; i++, j--) {
		// A row with a null name is skipped but still uses up its key, leaving a gap.
		if (packagelist[i][1] != null) {
			// Package groups are non-leaf; their children come from _fetchRTGForAPackage.
			JagRuntimeGroup srvRTG = new JagRuntimeGroup(packagelist[i][1], _PACKAGE, packagelist[i][1], _monitoringComp, _repositoryComp, false) ;
			Integer hashKey =  new Integer(j) ;
			if (!_groups.containsKey(hashKey)) _groups.put(hashKey, srvRTG);
		}
	}
	Integer hashKey =  new Integer(packagelist.length) ;
	if (!_groups.containsKey(hashKey)) _groups.put(hashKey, groupAll);
}

private void _fetchRTGForAPackage() throws JException {
	// Leaf whose entity name is this package's name, so its refresh monitors the package as a
	// whole through the component branch.
	JagRuntimeGroup groupAll = new JagRuntimeGroup(_ALL_COMPONENTS, _PACKAGE, _name, _monitoringComp, _repositoryComp, true) ;
	String[][] componentlist = null;
		  	try {
				componentlist = _repositoryComp.items("Component", _name);
		  	} catch (LookupError e) {
			   throw new JException("An error was encountered while reading names of all components"
					+ " for the package " + _name  + " from the Repository.");
		  	}
	for (int i = 0, j = componentlist.length-1; i < componentlist.length; i++, j--) {
		if (componentlist[i][1] != null) {
			// Column 1 of the row is the display name; column 2 is the entity name sent to the
			// monitor.
			JagRuntimeGroup srvRTG = new JagRuntimeGroup(componentlist[i][1], _COMPONENT, componentlist[i][2], _monitoringComp, _repositoryComp,  true) ;
			Integer hashKey =  new Integer(j) ;
			if (!_groups.containsKey(hashKey)) _groups.put(hashKey, srvRTG);
		}
	}
	Integer hashKey =  new Integer(componentlist.length) ;
	if (!_groups.containsKey(hashKey)) _groups.put(hashKey, groupAll);
}

/**
 * Counts the cache names first so that keys can run in reverse: two caches get keys 1 and 0, and
 * "All Caches" gets 2.
 */
private void _fetchRTGForConnCache() throws JException {
	JagRuntimeGroup groupAll = new JagRuntimeGroup(_ALL_CACHES, _CONNECTION_CACHE, "", _monitoringComp, _repositoryComp, true) ;
	// Cache groups need the server so refreshCounters can resolve their cache by name.
	groupAll._server = _server; 
	int count = 0;
	for(Enumeration iter = _server.getConnectionCacheNames(); iter.hasMoreElements();) {
		count++;
		iter.nextElement();
	}
	int j = count-1;
	// Asks the server for the name enumeration a second time, after the counting pass.
	for(Enumeration iter = _server.getConnectionCacheNames(); iter.hasMoreElements(); j--) {
		String cacheString = (String) iter.nextElement();
		if (cacheString != null) {
			JagRuntimeGroup srvRTG = new JagRuntimeGroup(cacheString, _CONNECTION_CACHE, cacheString, _monitoringComp, _repositoryComp, true) ;
			srvRTG._server = _server ;
			Integer hashKey =  new Integer(j) ;
			if (!_groups.containsKey(hashKey)) _groups.put(hashKey, srvRTG);
		}
	}
	Integer hashKey =  new Integer(count) ;
	if (!_groups.containsKey(hashKey)) _groups.put(hashKey, groupAll);
}

private void _fetchRTGForNetwork() throws JException {
	// Keys 1 and 2 are fixed; key 0 is never used here.
	JagRuntimeGroup iiop = new JagRuntimeGroup(_IIOP, _NETWORK, "", _monitoringComp, _repositoryComp, true) ;
	Integer hashKey =  new Integer(1) ;
	if (!_groups.containsKey(hashKey)) _groups.put(hashKey, iiop);
	JagRuntimeGroup http = new JagRuntimeGroup(_HTTP, _NETWORK, "", _monitoringComp, _repositoryComp, true) ;
	hashKey =  new Integer(2) ;
	if (!_groups.containsKey(hashKey)) _groups.put(hashKey, http);
}
	
} //-- End of JagRuntimeGroup
