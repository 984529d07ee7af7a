/*
 * Finds business objects in the plugin's navigation tree by name and opens their property pages.
 * The tree runs from Support.getTopBO() through server groups and servers down to child
 * containers, and each container is fetched from its parent by a display name read through
 * ASEUtils.getString. Most get methods share one pattern. If the container is not yet opened, they
 * open it, passing the searched name or names to open, and take the first fitting item. If it is
 * already opened, they ask it for the item by a full-name key. Many of these calls change a
 * container's opened state, so later lookups take the other branch. Each open...Properties method
 * hands its lookup result to activateSelectedItemProperties, which does nothing when given null.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.KeyCopySO;
import com.sybase.aseplugin.so.LockSO;
import com.sybase.aseplugin.so.SDCInstanceSO;
import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.aseplugin.so.ScheduledJobSO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.central.SCItem;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

/**
 * Holds only static methods and no fields, so its only shared state is the opened or closed state
 * of the tree containers it walks.
 */
public class ContainerViewBO {

	/**
	 * Sends command 107 to the first element only, but passes an enumeration over the whole
	 * vector, so that one item gets the full selection. An empty vector or a null first element
	 * does nothing. The first element must be an SCItem, or the cast throws ClassCastException.
	 */
	public static void activateSelectedItemProperties(Vector items) {
		SCItem item = null;
		if (items.size() > 0) {
			item = (SCItem) items.elementAt(0);
			if (item != null) {
				item.onCommand(Support.getViewerFrame(), 107, items.elements(), 0);
			}
		}
	}
	
	/**
	 * Passes a null enumeration, so the item acts on itself alone. The null guard lets every
	 * open...Properties method pass a lookup result that may be null without checking it first.
	 */
	public static void activateSelectedItemProperties(ASEBaseItem2 item) {
		if (item != null) {
			item.onCommand(Support.getViewerFrame(), 107, null, 0);
		}
	}
	
    /**
     * Scans the top-level children of the top BO and skips AddWizTemplateBO2 entries, which are
     * not groups. It returns the first group whose SO name equals the given name, or null if none
     * does. The top BO must be an ASEBaseContainer2, and a match must really be a ServerGroupBO,
     * or a cast fails.
     */
    public static ServerGroupBO getServerGroupBO(String name) {
    	Enumeration serverGroups = ((ASEBaseContainer2) Support.getTopBO()).getItems();
    	while (serverGroups.hasMoreElements()) {
    		Object object = serverGroups.nextElement();
    		if (object instanceof AddWizTemplateBO2) {
    			continue;
    		}
    		ASEBaseContainer2 serverGroup = (ASEBaseContainer2) object;
    		if (serverGroup.getSO().getName().equals(name)) {
    			return (ServerGroupBO) serverGroup;
    		}
    	}
    	return null;
    }
    
	/**
	 * Walks two levels, server groups and then the servers in each, skipping wizard template
	 * entries at both levels. The argument decides how connections are compared. A cluster
	 * connection matches a server whose connection has the same server name, user and password
	 * values. Any other connection matches only the very same object. For example, two separate
	 * ASConnection objects with equal credentials match in cluster mode but not in non-cluster
	 * mode. The conn argument must not be null, because isCluster is called on it.
	 */
	public static ServerBO getServerBO(ASConnection conn) {
		Enumeration serverGroups = ((ASEBaseContainer2) Support.getTopBO()).getItems();
		while (serverGroups.hasMoreElements()) {
			Object object = serverGroups.nextElement();
			if (object instanceof AddWizTemplateBO2) {
				continue;
			}
			ASEBaseContainer2 serverGroup = (ASEBaseContainer2) object;
			Enumeration servers = serverGroup.getItems();
			while (servers.hasMoreElements()) {
				object = servers.nextElement();
				if (object instanceof AddWizTemplateBO2) {
					continue;
				}
				ASEBaseItem2 item = (ASEBaseItem2) object;
				SOItemInterface so = item.getSO();
				// A server item with no SO yet has no connection to compare, so it is skipped
				// instead of dereferenced.
				if (so == null) {
					continue;
				}
				ASConnection tmpConn = so.getConnection();
				// In the cluster branch a server without a connection is passed over. The value
				// comparisons use equals on conn's getters, so conn's server name, user and
				// password must be non-null.
				if (conn.isCluster() && tmpConn != null) {
					if (conn.getServerServerName().equals(tmpConn.getServerServerName()) && conn.getUser().equals(tmpConn.getUser()) && conn.getPassword().equals(tmpConn.getPassword())) {
						return (ServerBO) item;
					}
				} else if (conn == tmpConn) {
					return (ServerBO) item;
				}
			}
		}
		return null;
	}

	/**
	 * Returns the cluster instances container without opening it. A null server gives null.
	 */
	public static SDCInstancesCtrBO getSDCInstancesCtrBO(ServerBO serverBO) {
		if (serverBO == null) {
			return null;
		}
		return (SDCInstancesCtrBO) serverBO.getItem(ASEUtils.getString("DNAME_SDC_INSTANCES"));
	}
	
	/**
	 * Looks the instance up by its plain name with getItem, after making sure the instances
	 * container holds items.
	 */
	public static SDCInstanceBO getSDCInstanceBO(ServerBO serverBO, String instanceName) {
		if (serverBO == null) {
			return null;
		}
		SDCInstancesCtrBO SDCInstancesCtrBO = (SDCInstancesCtrBO) serverBO.getItem(ASEUtils.getString("DNAME_SDC_INSTANCES"));
		SDCInstanceBO result = null;
		// Opens the container again when it is either not opened or opened but empty, so an
		// earlier open that loaded nothing does not hide the instance.
		if (!SDCInstancesCtrBO.isOpened() || !SDCInstancesCtrBO.getItems().hasMoreElements()) {
			SDCInstancesCtrBO.open(1);
		}
		result = (SDCInstanceBO) SDCInstancesCtrBO.getItem(instanceName);
		return result;	
		
	}
	
	/**
	 * Searches the in-memory databases child of the given databases container. If that child is
	 * closed, it is opened with the name and the first DatabaseBO found by index is returned. The
	 * child is not closed afterwards, so the next call takes the getItembyFullName branch. If the
	 * child is missing, the result is null.
	 */
	public static DatabaseBO getIMDBBO(DatabasesCtrBO databasesCtrBO, String name) {
		DatabaseBO result = null ;
		IMDatabasesCtrBO imDatabases = (IMDatabasesCtrBO)databasesCtrBO.getItem(ASEUtils.getString("DNAME_IM_DATABASES"));
		if( null != imDatabases )
		{
			if (!imDatabases.isOpened()) {
				imDatabases.open(1, new Object[] { name });
				for (int i = 0; i < imDatabases.getItemCount(); i++) {					
					Object object = imDatabases.getItem(i);
					if( object instanceof DatabaseBO )
					{
						return (DatabaseBO) object;
					}
				}
			}
			else
				result = (DatabaseBO) imDatabases.getItembyFullName(name);
		}
		return result ;
	}
	
	/**
	 * Walks two containers, the temp databases node and then its list-view child. If the list view
	 * is closed, it is opened with the name and the first DatabaseBO is kept. If it is open, the
	 * name is looked up by full name. Only when that finds nothing does the search go on to the
	 * in-memory temp list under the list view. None of these containers are closed again.
	 */
	public static DatabaseBO getTempDBBO(DatabasesCtrBO databasesCtrBO, String name) {
		DatabaseBO result = null;
		TempDBsCtrBO tempDBsCtrBO = (TempDBsCtrBO) databasesCtrBO.getItem(ASEUtils.getString("DNAME_TEMP_DBS"));
		if (!tempDBsCtrBO.isOpened()) {
			tempDBsCtrBO.open(1);
		}
		TempDBsListCtrBO tmpDBListCtrBO = (TempDBsListCtrBO) tempDBsCtrBO.getItem(ASEUtils.getString("DNAME_TEMP_DBS_LIST_VIEW"));
		if (!tmpDBListCtrBO.isOpened()) {
			tmpDBListCtrBO.open(1, new Object[] { name });
			for (int i = 0; i < tmpDBListCtrBO.getItemCount(); i++) {					
				Object object = tmpDBListCtrBO.getItem(i);
				if( object instanceof DatabaseBO )
				{
					result = (DatabaseBO) object;
					break ;
				}
			}
		} else {
			result = (DatabaseBO) tmpDBListCtrBO.getItembyFullName(name);
		}
		if ( result != null ) 
			return result ;
		else
		{
			//in memory temp database
			IMTempDBsListCtrBO imTmpDBListCtrBO = (IMTempDBsListCtrBO)tmpDBListCtrBO.getItem(ASEUtils.getString("DNAME_TEMP_IM_DATABASES"));
			// The in-memory temp child may be missing. In that case result stays null and null is
			// returned.
			if( null != imTmpDBListCtrBO )
			{
				if (!imTmpDBListCtrBO.isOpened()) {
					imTmpDBListCtrBO.open(1, new Object[] { name });
					for (int i = 0; i < imTmpDBListCtrBO.getItemCount(); i++) {					
						Object object = imTmpDBListCtrBO.getItem(i);
						if( object instanceof DatabaseBO )
						{
							return (DatabaseBO) object;
						}
					}
				}
				else
					result = (DatabaseBO) imTmpDBListCtrBO.getItembyFullName(name);
			}
		}
		return result;
	}
	
	/**
	 * Searches in a fixed order, and the first non-null result wins. The order is: regular
	 * databases, temp databases, in-memory databases, proxy databases, then the local temp
	 * databases of each online cluster instance, and last the archive databases. If the databases
	 * container itself is missing, every step that needs it is skipped and only the cluster step
	 * can run. A null server gives null.
	 */
	public static DatabaseBO getDatabaseBO(ServerBO serverBO, String name) {
		if (serverBO == null) {
			return null;
		}
		DatabasesCtrBO databasesCtrBO = (DatabasesCtrBO) serverBO.getItem(ASEUtils.getString("DNAME_DATABASES"));
		DatabaseBO result = null;
		if (null != databasesCtrBO)
		{
			// A closed container is opened with the name and the first DatabaseBO in it is taken.
			// The container stays open, so later calls use the full-name branch.
			if (!databasesCtrBO.isOpened()) {
				databasesCtrBO.open(1, new Object[] { name });
				for (int i = 0; i < databasesCtrBO.getItemCount(); i++) {					
					Object object = databasesCtrBO.getItem(i);
					if( object instanceof DatabaseBO )
					{
						result = (DatabaseBO) object;
						break ;
					}
				}
			} else {
				result = (DatabaseBO) databasesCtrBO.getItembyFullName(name);
			}
			if (result != null) {
				return result;
			}
			
			/*
			 * search temp database
			 */
			result = getTempDBBO(databasesCtrBO, name);
			if ( result != null ) {
				return result ;
			}
			
			/*
			 * search in-memory database
			 */
			result = getIMDBBO(databasesCtrBO, name) ;
			if ( result != null ) {
				return result ;
			}
			
			// search proxy databases
			ProxyDatabasesCtrBO proxyDatabasesCtrBO = (ProxyDatabasesCtrBO) databasesCtrBO.getItem(ASEUtils.getString("DNAME_PROXY_DATABASES"));
			// The proxy databases child is cast and used without a null check, so this step
			// expects that child to exist whenever the databases container does.
			if (!proxyDatabasesCtrBO.isOpened()) {
				proxyDatabasesCtrBO.open(1, new Object[] { name });
				for (int i = 0; i < proxyDatabasesCtrBO.getItemCount(); i++) {					
					Object object = proxyDatabasesCtrBO.getItem(i);
					if( object instanceof DatabaseBO )
					{
						result = (DatabaseBO) object;
						break ;
					}
				}
			} else {
				result = (DatabaseBO) proxyDatabasesCtrBO.getItembyFullName(name);
			}
			if (result != null) {
				return result;
			}
		}
		/*
		 * search in ASE cluster instances
		 */
		if (serverBO.isCluster()) {
			SDCInstancesCtrBO SDCInstancesCtrBO = (SDCInstancesCtrBO) serverBO.getItem(ASEUtils.getString("DNAME_SDC_INSTANCES"));
			if (!SDCInstancesCtrBO.isOpened()) {
				SDCInstancesCtrBO.open(1);
			}
			Enumeration enInstances = SDCInstancesCtrBO.getItems();
			while (enInstances.hasMoreElements()) {
				Object object = enInstances.nextElement();
				
				if (object instanceof SDCInstanceBO) {
					SDCInstanceBO sdcInstanceBO = (SDCInstanceBO) object;
					SDCInstanceSO instanceSO = (SDCInstanceSO) sdcInstanceBO.getSO();
					if (instanceSO.isOnline()) {
						// Hands the search to getSDCLocalTempDBBO by instance name. That call may
						// open the instance node and its local temp container as a side effect.
						result = getSDCLocalTempDBBO(serverBO, instanceSO.getName(), name);
						if (result != null) {
							return result;
						}
					}
				}
			}
		}
		
		// The ternary keeps this step working when the databases container is null. In that case
		// the archive container is treated as absent and the result from the earlier steps is
		// returned.
		ArchiveDatabasesCtrBO archDatabasesCtrBO = (null == databasesCtrBO) ? null : (ArchiveDatabasesCtrBO) databasesCtrBO.getItem(ASEUtils.getString("DNAME_ARCHIVE_DATABASES"));
		if( null != archDatabasesCtrBO )
		{
			if (!archDatabasesCtrBO.isOpened()) {
				// Unlike the other containers in this method, the archive container is closed
				// right after the name-parameterised open. The next call therefore opens it again
				// with its own name.
				archDatabasesCtrBO.open(1, new Object[] { name });
				Iterator dbs = archDatabasesCtrBO.getIterator(-1);
				while (dbs.hasNext()) {
					Object o = dbs.next();
					if (o instanceof DatabaseBO) {
						result = (DatabaseBO) o;
						break ;
					}
				}
				archDatabasesCtrBO.close() ;
			} else {
				// The opened branch looks the name up with getItem rather than getItembyFullName.
				result = (DatabaseBO) archDatabasesCtrBO.getItem(name);
			}
		}
		return result;
	}
	
	/**
	 * Opens the instances container and then the named instance node if needed, and reads that
	 * instance's local temp databases container. A missing local temp container gives null. If the
	 * container is already open, the name is looked up by full name. Otherwise the container is
	 * opened without any name argument and scanned for the first DatabaseBO whose SO name equals
	 * the name exactly. The container stays open afterwards.
	 */
	public static DatabaseBO getSDCLocalTempDBBO(ServerBO serverBO, String instanceName, String name) {
		if (serverBO == null) {
			return null;
		}
		
		SDCInstancesCtrBO sdcInstancesCtrBO = (SDCInstancesCtrBO) serverBO.getItem(ASEUtils.getString("DNAME_SDC_INSTANCES"));
		SDCInstanceBO instanceBO = null;
		if (!sdcInstancesCtrBO.isOpened()) {
			sdcInstancesCtrBO.open(1);
		}

		// The instance is cast and opened with no null check, so instanceName must name an
		// existing instance.
		instanceBO = (SDCInstanceBO) sdcInstancesCtrBO.getItem(instanceName);
		if (!instanceBO.isOpened()) {
			instanceBO.open(1);
		}
		
		TempDBsCtrBO localTempDBsCtrBO = (TempDBsCtrBO) instanceBO.getItem(ASEUtils.getString("DNAME_SDC_LOCAL_TEMP_DBS"));
		if( null == localTempDBsCtrBO )
			return null;
		DatabaseBO result = null ;
		if( localTempDBsCtrBO.isOpened() )
		{
			result = (DatabaseBO)localTempDBsCtrBO.getItembyFullName( name ) ;
			
		}
		else
		{
			localTempDBsCtrBO.open( 1 ) ;
			for (int i = 0; i < localTempDBsCtrBO.getItemCount(); i++) {					
				Object object = localTempDBsCtrBO.getItem(i);
				if( object instanceof DatabaseBO && ((DatabaseBO) object).getSO().getName().equals(name))
				{
					result = (DatabaseBO) object;
					break ;
				}
			}
		}
		return result;
	}
	
	/**
	 * If the database is not found, the call is a no-op, because activateSelectedItemProperties
	 * ignores null.
	 */
	public static void openDatabaseProperties(ServerBO serverBO, String name) {
		activateSelectedItemProperties(getDatabaseBO(serverBO, name));
	}

	/**
	 * Opens the server node before looking up its caches child. If the caches container is closed,
	 * it is opened with the name and the first CacheBO is returned. The container is left open. If
	 * it is already open, the cache is looked up by the plain name.
	 */
	public static CacheBO getCacheBO(ServerBO serverBO, String name) {
		if (serverBO == null) {
			return null;
		}
		if (!serverBO.isOpened()) {
			serverBO.open(1);
		}
		CachesCtrBO cachesCtrBO = (CachesCtrBO) serverBO.getItem(ASEUtils.getString("DNAME_CACHES"));
		CacheBO result = null;
		if (!cachesCtrBO.isOpened()) {
			cachesCtrBO.open(1, new Object[] { name });
			for (int i = 0; i < cachesCtrBO.getItemCount(); i++) {					
				Object object = cachesCtrBO.getItem(i);
				if( object instanceof CacheBO )
				{
					return (CacheBO) object;
				}
			}
		} else {
			result = (CacheBO) cachesCtrBO.getItembyFullName(name);
		}
		return result;
	}
	
	public static void openCacheProperties(ServerBO serverBO, String name) {
		activateSelectedItemProperties(getCacheBO(serverBO, name));
	}

	/**
	 * Opens the database node if needed. The full-name key is the database name and the segment
	 * name joined by a dot. For example, database pubs2 and segment logsegment give the key
	 * pubs2.logsegment. On the name-parameterised path the first item is taken and the container
	 * is closed again, which puts it back in its earlier unopened state.
	 */
	public static SegmentBO getSegmentBO(DatabaseBO databaseBO, String name) {
		if (databaseBO == null) {
			return null;
		}
		if (!databaseBO.isOpened()) {
			databaseBO.open(1);
		}
		SegmentsCtrBO segmentsCtrBO = (SegmentsCtrBO) databaseBO.getItem(ASEUtils.getString("DNAME_SEGMENTS"));
		SegmentBO result = null;
		if (segmentsCtrBO.isOpened()) {
			String dbName = ((DatabaseSO) databaseBO.getSO()).getName();
			result = (SegmentBO) segmentsCtrBO.getItembyFullName(dbName+"."+name);
		} else {
			segmentsCtrBO.open(1, new Object[] { name });
			//there should be only one segment matching this name
			if (segmentsCtrBO.getItemCount() > 0) {
				result = (SegmentBO) segmentsCtrBO.getItem(0);
			}
			segmentsCtrBO.close();
		}
		return result;
	}
	
	public static void openSegmentProperties(DatabaseBO databaseBO, String name) {
		activateSelectedItemProperties(getSegmentBO(databaseBO, name));
	}
	
	/**
	 * Builds a new columns container for the table on every call instead of fetching a child.
	 * Because it is new, there is no isOpened check: it is always opened with the column name, and
	 * the first ColumnBO found is returned.
	 */
	public static ColumnBO getColumnBO(TableBO tableBO, String name) {
		if (tableBO == null) {
			return null;
		}
		if (!tableBO.isOpened()) {
			tableBO.open(1);
		}
		ColumnsCtrBO columnsCtrBO = new ColumnsCtrBO(tableBO);
		ColumnBO result = null;
		columnsCtrBO.open(1, new Object[] { name });
		Iterator columns = columnsCtrBO.getIterator(-1);
		while (columns.hasNext()) {
			Object o = columns.next();
			if (o instanceof ColumnBO) {
				result = (ColumnBO) o;
				break;
			}
		}
		return result;
	}
	
	public static void openColumnProperties(TableBO tableBO, String name) {
		activateSelectedItemProperties(getColumnBO(tableBO, name));
	}

	/**
	 * Builds a new key-copies details object, filters it by the key name, opens it, and scans
	 * every copy without stopping. If several copies have the given assignee, the last one scanned
	 * is returned. The details object is closed before returning, whatever the result. Every
	 * element must be a KeyCopyBO with a non-null assignee.
	 */
	public static KeyCopyBO getKeyCopyBO(EncryptionKeysCtrBO encryptionKeysCtrBO, String encryptionKeyName, String assignee) {
		if (encryptionKeysCtrBO == null) {
			return null;
		}
        KeyCopiesDetailsBO keyCopiesDetailsBO = new KeyCopiesDetailsBO(encryptionKeysCtrBO);
        KeyCopyBO result = null;
        keyCopiesDetailsBO.setFilterCriteria(encryptionKeyName);
        keyCopiesDetailsBO.open();
        Enumeration copies = keyCopiesDetailsBO.getItems();
        while (copies.hasMoreElements()) {
        	KeyCopyBO copy = (KeyCopyBO) copies.nextElement();
        	KeyCopySO so = (KeyCopySO) copy.getSO();
        	if (so.getAssignee().equals(assignee)) {
        		result = copy;
        	}
        }
        keyCopiesDetailsBO.close();
		return result;
	}
	
	public static void openKeyCopyProperties(EncryptionKeysCtrBO encryptionKeysCtrBO, String encryptionKeyName, String assignee) {
		activateSelectedItemProperties(getKeyCopyBO(encryptionKeysCtrBO, encryptionKeyName, assignee));
	}
	
	/**
	 * Opens the procedures container with no name argument if it is closed. procName is then used
	 * as the full-name key as given, so the caller must pass the key in the form the container
	 * uses.
	 */
	public static StoredProcedureBO getStoredProcedureBO(ProceduresCtrBO procsCtrBO, String procName) {
		if (procsCtrBO == null) {
			return null;
		}
		if (!procsCtrBO.isOpened()) {
			procsCtrBO.open(1);
		}
		StoredProcedureBO result = null;
		result = (StoredProcedureBO) procsCtrBO.getItembyFullName(procName);
		return result;
	}
	
	/**
	 * The opened branch builds a three-part key: database, owner and procedure, joined by dots.
	 * For example, pubs2, dbo and byroyalty give pubs2.dbo.byroyalty.
	 */
	public static StoredProcedureBO getStoredProcedureBO(DatabaseBO databaseBO, String ownerName, String procName) {
		if (databaseBO == null) {
			return null;
		}
		if (!databaseBO.isOpened()) {
			databaseBO.open(1);
		}
		ProceduresCtrBO procsCtrBO = (ProceduresCtrBO) databaseBO.getItem(ASEUtils.getString("DNAME_PROCEDURE"));
		StoredProcedureBO result = null;
		if (procsCtrBO != null && procsCtrBO.isOpened()) {
			String dbName = ((DatabaseSO) databaseBO.getSO()).getName();
			result = (StoredProcedureBO) procsCtrBO.getItembyFullName(dbName+"."+ownerName+"."+procName);
		} else {
			// Owner and name are both passed to open. The first item is taken and the container is
			// closed, so it goes back to its unopened state.
			procsCtrBO.open(1, new Object[] { ownerName, procName });
			//there should be only one stored procedure matching this name
			if (procsCtrBO.getItemCount() > 0) {
				result = (StoredProcedureBO) procsCtrBO.getItem(0);
			}
			procsCtrBO.close();
		}
		return result;
	}
	
	public static void openStoredProcedureProperties(DatabaseBO databaseBO, String ownerName, String procName) {
		activateSelectedItemProperties(getStoredProcedureBO(databaseBO, ownerName, procName));
	}
	
	/**
	 * Follows the same pattern as the stored procedure lookup, with the key database.owner.name on
	 * the opened branch and an open-take-first-close sequence otherwise.
	 */
	public static ESPBO getESPBO(DatabaseBO databaseBO, String ownerName, String espName) {
		if (databaseBO == null) {
			return null;
		}
		if (!databaseBO.isOpened()) {
			databaseBO.open(1);
		}
		ESPsCtrBO espsCtrBO = (ESPsCtrBO) databaseBO.getItem(ASEUtils.getString("DNAME_ESPS"));
		ESPBO result = null;
		if (espsCtrBO.isOpened()) {
			String dbName = ((DatabaseSO) databaseBO.getSO()).getName();
			result = (ESPBO) espsCtrBO.getItembyFullName(dbName+"."+ownerName+"."+espName);
		} else {
			espsCtrBO.open(1, new Object[] { ownerName, espName });
			//there should be only one esp matching this name
			if (espsCtrBO.getItemCount() > 0) {
				result = (ESPBO) espsCtrBO.getItem(0);
			}
			espsCtrBO.close();
		}
		return result;
	}
	
	public static void openESPProperties(DatabaseBO databaseBO, String ownerName, String espName) {
		activateSelectedItemProperties(getESPBO(databaseBO, ownerName, espName));
	}
	
	/**
	 * The opened branch keys on database.type with no owner part, while the closed branch still
	 * passes the owner to open.
	 */
	public static UserTypeBO getUserTypeBO(DatabaseBO databaseBO, String ownerName, String typeName) {
		if (databaseBO == null) {
			return null;
		}
		if (!databaseBO.isOpened()) {
			databaseBO.open(1);
		}
		UserTypesCtrBO userTypesCtrBO = (UserTypesCtrBO) databaseBO.getItem(ASEUtils.getString("DNAME_USERTYPES"));
		UserTypeBO result = null;
		if (userTypesCtrBO.isOpened()) {
			String dbName = ((DatabaseSO) databaseBO.getSO()).getName();
			// For example, database pubs2 and type tid give the key pubs2.tid, whatever ownerName
			// is.
			result = (UserTypeBO) userTypesCtrBO.getItembyFullName(dbName+"."+typeName);
		} else {
			userTypesCtrBO.open(1, new Object[] { ownerName, typeName });
			//there should be only one user type matching this name
			if (userTypesCtrBO.getItemCount() > 0) {
				result = (UserTypeBO) userTypesCtrBO.getItem(0);
			}
			userTypesCtrBO.close();
		}
		return result;
	}
	
	public static void openUserTypeProperties(DatabaseBO databaseBO, String ownerName, String typeName) {
		activateSelectedItemProperties(getUserTypeBO(databaseBO, ownerName, typeName));
	}
	
	/**
	 * If the views container is closed, it is opened with owner and view name, and the first
	 * ViewBO from the iterator is returned. The container is not closed afterwards. If it is open,
	 * the view is looked up by the key database.owner.view.
	 */
	public static ViewBO getViewBO(DatabaseBO databaseBO, String ownerName, String viewName) {
		if (databaseBO == null) {
			return null;
		}
		if (!databaseBO.isOpened()) {
			databaseBO.open(1);
		}
		ViewsCtrBO viewsCtrBO = (ViewsCtrBO) databaseBO.getItem(ASEUtils.getString("DNAME_VIEWS"));
		ViewBO result = null;
		if (viewsCtrBO.isOpened() == false) {
			viewsCtrBO.open(1, new Object[] { ownerName, viewName });
			Iterator dbs = viewsCtrBO.getIterator(-1);
			while (dbs.hasNext()) {
				Object o = dbs.next();
				if (o instanceof ViewBO) {
					result = (ViewBO) o;
					break;
				}
			}
		} else {
			String dbName = ((DatabaseSO) databaseBO.getSO()).getName();
			result = (ViewBO) viewsCtrBO.getItembyFullName(dbName+"."+ownerName+"."+viewName);
		}
		return result;
	}

	public static void openViewProperties(DatabaseBO databaseBO, String ownerName, String viewName) {
		activateSelectedItemProperties(getViewBO(databaseBO, ownerName, viewName));
	}
	
	/**
	 * Users are keyed by database.user, for example pubs2.guest. The closed path opens the
	 * container with the name, takes the first item and closes the container again.
	 */
	public static UserBO getUserBO(DatabaseBO databaseBO, String name) {
		if (databaseBO == null) {
			return null;
		}
		if (!databaseBO.isOpened()) {
			databaseBO.open(1);
		}
		UsersCtrBO usersCtrBO = (UsersCtrBO) databaseBO.getItem(ASEUtils.getString("DNAME_USERS"));
		UserBO result = null;
		if (usersCtrBO.isOpened()) {
			String dbName = ((DatabaseSO) databaseBO.getSO()).getName();
			result = (UserBO) usersCtrBO.getItembyFullName(dbName+"."+name);
		} else {
			usersCtrBO.open(1, new Object[] { name });
			//there should be only one user matching this name
			if (usersCtrBO.getItemCount() > 0) {
				result = (UserBO) usersCtrBO.getItem(0);
			}
			usersCtrBO.close();
		}
		return result;
	}
	
	public static void openUserProperties(DatabaseBO databaseBO, String name) {
		activateSelectedItemProperties(getUserBO(databaseBO, name));
	}
	
	/**
	 * Follows the same two-part key and open-take-first-close pattern as getUserBO, applied to the
	 * groups container.
	 */
	public static GroupBO getGroupBO(DatabaseBO databaseBO, String name) {
		if (databaseBO == null) {
			return null;
		}
		if (!databaseBO.isOpened()) {
			databaseBO.open(1);
		}
		GroupsCtrBO groupsCtrBO = (GroupsCtrBO) databaseBO.getItem(ASEUtils.getString("DNAME_GROUPS"));
		GroupBO result = null;
		if (groupsCtrBO.isOpened()) {
			String dbName = ((DatabaseSO) databaseBO.getSO()).getName();
			result = (GroupBO) groupsCtrBO.getItembyFullName(dbName+"."+name);
		} else {
			groupsCtrBO.open(1, new Object[] { name });
			//there should be only one group matching this name
			if (groupsCtrBO.getItemCount() > 0) {
				result = (GroupBO) groupsCtrBO.getItem(0);
			}
			groupsCtrBO.close();
		}
		return result;
	}

	public static void openGroupProperties(DatabaseBO databaseBO, String name) {
		activateSelectedItemProperties(getGroupBO(databaseBO, name));
	}
	
	/**
	 * A server-level lookup. On the opened branch the key is the plain role name, with no prefix.
	 * On the closed branch the container is opened with the role name, the first RoleBO is
	 * returned, and the container stays open.
	 */
	public static RoleBO getRoleBO(ServerBO serverBO, String roleName) {
		if (serverBO == null) {
			return null;
		}
		if (!serverBO.isOpened()) {
			serverBO.open(1);
		}
		RolesCtrBO rolesCtrBO = (RolesCtrBO) serverBO.getItem(ASEUtils.getString("DNAME_ROLES"));
		RoleBO result = null;
		if (rolesCtrBO.isOpened() == false) {
			rolesCtrBO.open(1, new Object[] { roleName });
			Iterator roles = rolesCtrBO.getIterator(-1);
			while (roles.hasNext()) {
				Object o = roles.next();
				if (o instanceof RoleBO) {
					result = (RoleBO) o;
					break;
				}
			}
		} else {
			result = (RoleBO) rolesCtrBO.getItembyFullName(roleName);
		}
		return result;
	}
	
	public static void openRoleProperties(ServerBO serverBO, String name) {
		activateSelectedItemProperties(getRoleBO(serverBO, name));
	}
	
	/**
	 * Searches up to three containers in order: user tables, system tables, then proxy tables. All
	 * use the key database.owner.table, and each name-parameterised open is closed again. User
	 * tables are skipped entirely for a proxy database. For example, a proxy database goes
	 * straight to system tables and then to proxy tables.
	 */
	public static TableBO getTableBO(DatabaseBO databaseBO, String ownerName, String tableName) {
		if (databaseBO == null) {
			return null;
		}
		if (!databaseBO.isOpened()) {
			databaseBO.open(1);
		}
		TableBO result = null;
		DatabaseSO dbSO = (DatabaseSO) databaseBO.getSO();
		if (dbSO.isProxyDB() == false) {
			UserTablesCtrBO tablesCtrBO = (UserTablesCtrBO) databaseBO.getItem(ASEUtils.getString("DNAME_USERTABLES"));
			if (tablesCtrBO.isOpened()) {
				String dbName = dbSO.getName();
				result = (TableBO) tablesCtrBO.getItembyFullName(dbName+"."+ownerName+"."+tableName);
			} else {
				tablesCtrBO.open(1, new Object[] { ownerName, tableName });
				if (tablesCtrBO.getItemCount() > 0) {
					result = (TableBO) tablesCtrBO.getItem(0);
				}
				tablesCtrBO.close();
			}
		}
		// A user-table match returns at once, so the system and proxy containers are not touched.
		if (result != null) {
			return result;
		}
		SystemTablesCtrBO systemTablesCtrBO = (SystemTablesCtrBO) databaseBO.getItem(ASEUtils.getString("DNAME_SYSTEMTABLES"));
		if (systemTablesCtrBO.isOpened()) {
			String dbName = ((DatabaseSO) databaseBO.getSO()).getName();
			result = (TableBO) systemTablesCtrBO.getItembyFullName(dbName+"."+ownerName+"."+tableName);
		} else {
			systemTablesCtrBO.open(1, new Object[] { ownerName, tableName });
			if (systemTablesCtrBO.getItemCount() > 0) {
				result = (TableBO) systemTablesCtrBO.getItem(0);
			}
			systemTablesCtrBO.close();
		}
		if (result != null) {
			return result;
		}
		// If no container matched, the last step's null is what gets returned.
		ProxyTablesCtrBO proxyTablesCtrBO = (ProxyTablesCtrBO) databaseBO.getItem(ASEUtils.getString("DNAME_PROXYTABLES"));
		if (proxyTablesCtrBO.isOpened()) {
			String dbName = ((DatabaseSO) databaseBO.getSO()).getName();
			result = (TableBO) proxyTablesCtrBO.getItembyFullName(dbName+"."+ownerName+"."+tableName);
		} else {
			proxyTablesCtrBO.open(1, new Object[] { ownerName, tableName });
			if (proxyTablesCtrBO.getItemCount() > 0) {
				result = (TableBO) proxyTablesCtrBO.getItem(0);
			}
			proxyTablesCtrBO.close();
		}
		return result;
	}
	
	public static void openTableProperties(DatabaseBO databaseBO, String ownerName, String tableName) {
		activateSelectedItemProperties(getTableBO(databaseBO, ownerName, tableName));
	}
	
	/**
	 * Opens the table node and reads its triggers child. If that child is closed, it is opened
	 * with owner and trigger name and the first TriggerBO is returned, with the child left open.
	 * If it is open, the database name from databaseBO forms the key database.owner.trigger.
	 * Either argument being null gives null.
	 */
	public static TriggerBO getTriggerBO(DatabaseBO databaseBO, TableBO tableBO, String ownerName, String triggerName) {
		if ((databaseBO == null) || (tableBO == null)) {
			return null;
		}
		if (!tableBO.isOpened()) {
			tableBO.open(1);
		}
		TriggersCtrBO triggersCtrBO = (TriggersCtrBO) tableBO.getItem(ASEUtils.getString("DNAME_TRIGGERS"));
		TriggerBO result = null;
		if (triggersCtrBO.isOpened() == false) {
			triggersCtrBO.open(1, new Object[] { ownerName, triggerName });
			Iterator triggers = triggersCtrBO.getIterator(-1);
			while (triggers.hasNext()) {
				if (triggersCtrBO.getItemCount() > 0) {
					Object o = triggers.next();
					if (o instanceof TriggerBO) {
						result = (TriggerBO) o;
						break ;
					}
				}
			}
		} else {
			String dbName = ((DatabaseSO) databaseBO.getSO()).getName();
			result = (TriggerBO) triggersCtrBO.getItembyFullName(dbName+"."+ownerName+"."+triggerName);
		}
		return result; 
	}
	
	public static void openTriggerProperties(DatabaseBO databaseBO, TableBO tableBO, String ownerName, String triggerName) {
		activateSelectedItemProperties(getTriggerBO(databaseBO, tableBO, ownerName, triggerName));
	}
	
	/**
	 * Looks up the foreign key only when its container is already open, using fkName as the key as
	 * given. A closed container is never opened here, so the result is then null.
	 */
	public static ForeignKeyBO getForeignKeyBO(DatabaseBO databaseBO, TableBO tableBO, String fkName) {
		if ((databaseBO == null) || (tableBO == null)) {
			return null;
		}
		if (!tableBO.isOpened()) {
			tableBO.open(1);
		}
		ForeignKeysCtrBO foreignKeysCtrBO =  (ForeignKeysCtrBO) tableBO.getItem(ASEUtils.getString("DNAME_FKEYS"));
		ForeignKeyBO result = null;
		if (foreignKeysCtrBO.isOpened()) {
			result = (ForeignKeyBO) foreignKeysCtrBO.getItembyFullName(fkName);
		}
		return result; 
	}

	/**
	 * Follows the same rule as getForeignKeyBO. A check constraint is found only if the
	 * constraints container was opened earlier, and the key is checkName as given.
	 */
	public static CheckConstraintBO getCheckConstraintBO(DatabaseBO databaseBO, TableBO tableBO, String checkName) {
		if ((databaseBO == null) || (tableBO == null)) {
			return null;
		}
		if (!tableBO.isOpened()) {
			tableBO.open(1);
		}
		CheckConstraintsCtrBO checkConstraintsCtrBO =  (CheckConstraintsCtrBO) tableBO.getItem(ASEUtils.getString("DNAME_CHECKCONSTRAINTS"));
		CheckConstraintBO result = null;
		if (checkConstraintsCtrBO.isOpened()) {
			result = (CheckConstraintBO) checkConstraintsCtrBO.getItembyFullName(checkName);
		}
		return result; 
	}
	
	/**
	 * Rules are keyed by database.owner.rule on the opened branch. The closed branch opens the
	 * container with owner and rule, takes the first item, and closes the container.
	 */
	public static RuleBO getRuleBO(DatabaseBO databaseBO, String ownerName, String ruleName) {
		if (databaseBO == null) {
			return null;
		}
		if (!databaseBO.isOpened()) {
			databaseBO.open(1);
		}
		RulesCtrBO rulesCtrBO = (RulesCtrBO) databaseBO.getItem(ASEUtils.getString("DNAME_RULES"));
		RuleBO result = null;
		if (rulesCtrBO.isOpened()) {
			String dbName = ((DatabaseSO) databaseBO.getSO()).getName();
			result = (RuleBO) rulesCtrBO.getItembyFullName(dbName+"."+ownerName+"."+ruleName);
		} else {
			rulesCtrBO.open(1, new Object[] { ownerName, ruleName });
			if (rulesCtrBO.getItemCount() > 0) {
				result = (RuleBO) rulesCtrBO.getItem(0);
			}
			rulesCtrBO.close();
		}
		return result;
	}
	
	public static void openRuleProperties(DatabaseBO databaseBO, String ownerName, String name) {
		activateSelectedItemProperties(getRuleBO(databaseBO, ownerName, name));
	}
	
	/**
	 * Defaults follow the same three-part key and open-take-first-close pattern as rules.
	 */
	public static DefaultBO getDefaultBO(DatabaseBO databaseBO, String ownerName, String defaultName) {
		if (databaseBO == null) {
			return null;
		}
		if (!databaseBO.isOpened()) {
			databaseBO.open(1);
		}
		DefaultsCtrBO defaultsCtrBO = (DefaultsCtrBO) databaseBO.getItem(ASEUtils.getString("DNAME_DEFAULTS"));
		DefaultBO result = null;
		if (defaultsCtrBO.isOpened()) {
			String dbName = ((DatabaseSO) databaseBO.getSO()).getName();
			result = (DefaultBO) defaultsCtrBO.getItembyFullName(dbName+"."+ownerName+"."+defaultName);
		} else {
			defaultsCtrBO.open(1, new Object[] { ownerName, defaultName });
			if (defaultsCtrBO.getItemCount() > 0) {
				result = (DefaultBO) defaultsCtrBO.getItem(0);
			}
			defaultsCtrBO.close();
		}
		return result;
	}
	
	public static void openDefaultProperties(DatabaseBO databaseBO, String ownerName, String name) {
		activateSelectedItemProperties(getDefaultBO(databaseBO, ownerName, name));
	}
	
	/**
	 * The closed branch opens the indexes container with the index name and returns the first
	 * IndexBO, leaving the container open. The opened branch uses getItem with the plain name.
	 */
	public static IndexBO getIndexBO(DatabaseBO databaseBO, TableBO tableBO, String indexName) {
		if ((databaseBO == null) || (tableBO == null)) {
			return null;
		}
		if (!tableBO.isOpened()) {
			tableBO.open(1);
		}
		IndexesCtrBO indexesCtrBO = (IndexesCtrBO) tableBO.getItem(ASEUtils.getString("DNAME_INDEXES"));
		IndexBO result = null;
		if (indexesCtrBO.isOpened() == false) {
			indexesCtrBO.open(1, new Object[] { indexName });
			Iterator indexes = indexesCtrBO.getIterator(-1);
			while (indexes.hasNext()) {
				Object o = indexes.next();
				if (o instanceof IndexBO) {
					result = (IndexBO) o;
					break;
				}
			}	
		} else {
			ASEBaseItem2 index = indexesCtrBO.getItem(indexName);
			// The instanceof test means an item of another type under that name gives null instead
			// of throwing a ClassCastException.
			if (index instanceof IndexBO) {
				result = (IndexBO) index;
			}
		}
		return result;
	}
	
	public static void openIndexProperties(DatabaseBO databaseBO, TableBO tableBO, String name) {
		activateSelectedItemProperties(getIndexBO(databaseBO, tableBO, name));
	}
	
	/**
	 * Unique constraints come from a details object held by the indexes container, not from a
	 * child of the table. When that object is closed, the filter is set before open, so open sees
	 * the constraint name. The object is closed after the lookup.
	 */
	public static UniqueConstraintBO getUniqueConstraintBO(DatabaseBO databaseBO, TableBO tableBO, String uniqueConstraintName) {
		if ((databaseBO == null) || (tableBO == null)) {
			return null;
		}
		if (!tableBO.isOpened()) {
			tableBO.open(1);
		}
		IndexesCtrBO indexesCtrBO = (IndexesCtrBO) tableBO.getItem(ASEUtils.getString("DNAME_INDEXES"));
		UniqueConstraintDetailsBO uniqueContraintDetailsBO = indexesCtrBO.getUniqueContraintDetailsBO();
		UniqueConstraintBO result = null;
		if (uniqueContraintDetailsBO.isOpened()) {
			result = (UniqueConstraintBO) uniqueContraintDetailsBO.getItem(uniqueConstraintName);
		} else {
			uniqueContraintDetailsBO.setFilterCriteria(uniqueConstraintName);
			uniqueContraintDetailsBO.open();
			if (uniqueContraintDetailsBO.getItemCount() > 0) {
				result = (UniqueConstraintBO) uniqueContraintDetailsBO.getItem(uniqueConstraintName);
			}
			uniqueContraintDetailsBO.close();
		}
		return result; 
	}
	
	public static void openUCProperties(DatabaseBO databaseBO, TableBO tableBO, String ucName) {
		activateSelectedItemProperties(getUniqueConstraintBO(databaseBO, tableBO, ucName));
	}

	/**
	 * The engine groups container is opened without a name if needed, and both branches then look
	 * the name up by full name. The container stays open afterwards.
	 */
	public static EngineGroupBO getEngineGroupBO(ServerBO serverBO, String engineGroupName) {
		if (serverBO == null) {
			return null;
		}
		if (!serverBO.isOpened()) {
			serverBO.open(1);
		}
		EngineGroupsCtrBO engineGroupsCtrBO = (EngineGroupsCtrBO) serverBO.getItem(ASEUtils.getString("DNAME_ENGINEGROUPS"));
		EngineGroupBO result = null;
		if (engineGroupsCtrBO.isOpened()) {
			result = (EngineGroupBO) engineGroupsCtrBO.getItembyFullName(engineGroupName);
		} else {
			engineGroupsCtrBO.open(1);
			result = (EngineGroupBO) engineGroupsCtrBO.getItembyFullName(engineGroupName);
		}
		return result; 
	}
	

	/**
	 * The cluster variant opens each level on the way down if it is closed: server, then instances
	 * container, then the named instance, then that instance's engine groups. The instance is used
	 * without a null check, so instanceName must exist.
	 */
	public static EngineGroupBO getEngineGroupBO(ServerBO serverBO, String instanceName, String engineGroupName) {
		if (serverBO == null) {
			return null;
		}
		if (!serverBO.isOpened()) {
			serverBO.open(1);
		}
		SDCInstancesCtrBO instancesCtrBO = (SDCInstancesCtrBO) serverBO.getItem(ASEUtils.getString("DNAME_SDC_INSTANCES"));
		if (!instancesCtrBO.isOpened()) {
			instancesCtrBO.open(1);
		}

		SDCInstanceBO instanceBO = (SDCInstanceBO) instancesCtrBO.getItem(instanceName);
		if (!instanceBO.isOpened()) {
			instanceBO.open(1);
		}
		
		EngineGroupsCtrBO engineGroupsCtrBO = (EngineGroupsCtrBO) instanceBO.getItem(ASEUtils.getString("DNAME_ENGINEGROUPS"));
		EngineGroupBO result = null;
		if (!engineGroupsCtrBO.isOpened()) {
			engineGroupsCtrBO.open(1);
		}
		result = (EngineGroupBO) engineGroupsCtrBO.getItembyFullName(engineGroupName);
		 
		return result; 
	}
	
	/**
	 * Opens the execution classes container without a name if needed and looks the class up by
	 * full name. The container stays open.
	 */
	public static ExecutionClassBO getExecutionClassBO(ServerBO serverBO, String execClassName) {
		if (serverBO == null) {
			return null;
		}
		if (!serverBO.isOpened()) {
			serverBO.open(1);
		}
		ExecutionClassesCtrBO execClassesCtrBO = (ExecutionClassesCtrBO) serverBO.getItem(ASEUtils.getString("DNAME_EXECUTIONCLASSES"));
		ExecutionClassBO result = null;
		if (!execClassesCtrBO.isOpened()) {
			execClassesCtrBO.open(1);
		}
		result = (ExecutionClassBO) execClassesCtrBO.getItembyFullName(execClassName);
		return result; 
	}
	
	public static void openExecutionClassProperties(ServerBO serverBO, String execClassName) {
		activateSelectedItemProperties(getExecutionClassBO(serverBO, execClassName));
	}
	
	public static void openEngineGroupProperties(ServerBO serverBO, String engineGroupName) {
		activateSelectedItemProperties(getEngineGroupBO(serverBO, engineGroupName));
	}
	
	public static void openEngineGroupProperties(ServerBO serverBO, String instanceName, String engineGroupName) {
		activateSelectedItemProperties(getEngineGroupBO(serverBO, instanceName, engineGroupName));
	}
	
	/**
	 * If the remote servers container is closed, it is opened with the name, the first
	 * RemoteServerBO is taken, and the container is closed again. If it is already open, the
	 * server is looked up by full name and the container keeps its state.
	 */
	public static RemoteServerBO getRemoteServerBO(ServerBO serverBO, String remoteServerName) {
		if (serverBO == null) {
			return null;
		}
		if (!serverBO.isOpened()) {
			serverBO.open(1);
		}
		RemoteServersCtrBO remoteServersCtrBO = (RemoteServersCtrBO) serverBO.getItem(ASEUtils.getString("DNAME_REMOTESERVERS"));
		RemoteServerBO result = null;
		if (!remoteServersCtrBO.isOpened()) {
			remoteServersCtrBO.open(1, new Object[] { remoteServerName });
			Iterator remoteServers = remoteServersCtrBO.getIterator(-1);
			while (remoteServers.hasNext()) {
				Object o = remoteServers.next();
				if (o instanceof RemoteServerBO) {
					result = (RemoteServerBO) o;
					break;
				}
			}
			remoteServersCtrBO.close();
		} else {
			result = (RemoteServerBO) remoteServersCtrBO.getItembyFullName(remoteServerName);	
		}
		return result;
	}
	
	public static void openRemoteServerProperties(ServerBO serverBO, String remoteServerName) {
		activateSelectedItemProperties(getRemoteServerBO(serverBO, remoteServerName));
	}
	
	/**
	 * Needs no lookup because the caller already holds the server node.
	 */
	public static void openServerProperties(ServerBO serverBO) {
		activateSelectedItemProperties(serverBO);
	}
	
	/**
	 * Calls open on the locks container every time, whether or not it is already open, and then
	 * scans linearly for a lock matching all four entries of params. The entries are matched in
	 * order: LOID, database name, owner or table name, and page. Each comparison uses the getter's
	 * own equals, so each entry must have the type its getter returns. params needs at least four
	 * elements, and each item in the container must be a LockBO.
	 */
	public static LockBO getLockBO(ServerBO serverBO, Object[] params) {
		if (serverBO == null) {
			return null;
		}
		if (!serverBO.isOpened()) {
			serverBO.open(1);
		}
		LocksCtrBO locksCtrBO = (LocksCtrBO) serverBO.getItem(ASEUtils.getString("DNAME_LOCKS"));
		LockBO lockBO = null;
		LockBO result = null;
		Iterator locks;
		locksCtrBO.open(1);
		locks = locksCtrBO.getIterator(-1);
		while (locks.hasNext()) {
			lockBO = (LockBO) locks.next();
			LockSO so = (LockSO) lockBO.getSO();
			
			if (so.getLOID().equals(params[0]) &&
					so.getDBName().equals(params[1]) &&
					so.getOwnerTableName().equals(params[2]) &&
					so.getPage().equals(params[3])) {
				result = lockBO;
				break;
			}
		}
		return result;
	}
	
	public static void openLockProperties(ServerBO serverBO, Object[] params) {
		activateSelectedItemProperties(getLockBO(serverBO, params));
	}

	/**
	 * If the logins container is closed, it is opened with the login name and the first LoginBO is
	 * returned, with the container left open. If it is already open, the login is looked up by
	 * full name.
	 */
	public static LoginBO getLoginBO(ServerBO serverBO, String name) {
		if (serverBO == null) {
			return null;
		}
		if (!serverBO.isOpened()) {
			serverBO.open(1);
		}
		LoginsCtrBO loginsCtrBO = (LoginsCtrBO) serverBO.getItem(ASEUtils.getString("DNAME_LOGINS"));
		LoginBO result = null;
		if (!loginsCtrBO.isOpened()) {
			loginsCtrBO.open(1, new Object[] {name});
			Iterator logins = loginsCtrBO.getIterator(-1);
			while (logins.hasNext()) {
				Object o = logins.next();
				if (o instanceof LoginBO) {
					result = (LoginBO) o;
					break;
				}
			}
		} else {
			result = (LoginBO) loginsCtrBO.getItembyFullName(name);
		}
		return result;
	}

	public static void openLoginProperties(ServerBO serverBO, String name) {
		activateSelectedItemProperties(getLoginBO(serverBO, name));
	}
	
	public static void openProcessProperties(ServerBO serverBO, String processId) {
		activateSelectedItemProperties(getProcessBO(serverBO, processId));
	}
	
	/**
	 * processId is used directly as the full-name key. A closed processes container is opened with
	 * no name argument, searched, and closed again, so the call leaves the container as it found
	 * it.
	 */
	public static ProcessBO getProcessBO(ServerBO serverBO, String processId) {
		ProcessBO result = null;
		if (serverBO == null) {
			return null;
		}
		if (serverBO.isOpened() == false) {
			serverBO.open(1);
		}
		ProcessesCtrBO ctr = (ProcessesCtrBO) serverBO.getItem(ASEUtils.getString("DNAME_PROCESSES"));
		if (ctr.isOpened()) {
			result = (ProcessBO) ctr.getItembyFullName(processId);
		} else {
			ctr.open(1);
			result = (ProcessBO) ctr.getItembyFullName(processId);
			ctr.close();
		}
		return result;
	}
	
	/**
	 * Searches in order: the server's database devices, then the in-memory devices under them,
	 * then the local database devices of every cluster instance. The first non-null result wins.
	 * Unlike getDatabaseBO, this checks instances whether or not they are online, and it does not
	 * open the instance nodes themselves.
	 */
	public static DatabaseDeviceBO getDatabaseDeviceBO(ServerBO serverBO, String deviceName) {
		DatabaseDeviceBO result = null;
		if (serverBO == null) {
			return null;
		}
		if (!serverBO.isOpened()) {
			serverBO.open(1);
		}
		
		DatabaseDevicesCtrBO databaseDevicesCtrBO = (DatabaseDevicesCtrBO) serverBO.getItem(ASEUtils.getString("DNAME_DATABASEDEVICES"));
		if( null != databaseDevicesCtrBO )
		{
			if (!databaseDevicesCtrBO.isOpened()) {
				databaseDevicesCtrBO.open(1, new Object[] {deviceName});
				Iterator dbs = databaseDevicesCtrBO.getIterator(-1);
				while (dbs.hasNext()) {
					Object o = dbs.next();
					if (o instanceof DatabaseDeviceBO) {
						result = (DatabaseDeviceBO) o;
						break;
					}
				}
			} else {
				result = (DatabaseDeviceBO) databaseDevicesCtrBO.getItembyFullName(deviceName);
			}
			// Checks in-memory devices only when the regular device container gave nothing.
			if( null != result ) 
				return result ;
			/*
			 * for in mem database devices
			 */
			result = getIMDatabaseDeviceBO(databaseDevicesCtrBO,deviceName) ;
			if( null != result ) 
				return result ;
		}
		/* 
		 * for cluster edition the device could be local temp database devices
		 */
		if (serverBO.isCluster()) {
			SDCInstancesCtrBO SDCInstancesCtrBO = (SDCInstancesCtrBO) serverBO.getItem(ASEUtils.getString("DNAME_SDC_INSTANCES"));
			if (!SDCInstancesCtrBO.isOpened()) {
				SDCInstancesCtrBO.open(1);
			}
			Enumeration enInstances = SDCInstancesCtrBO.getItems();
			while (enInstances.hasMoreElements()) {
				Object object = enInstances.nextElement();
				
				if (object instanceof SDCInstanceBO) {
					SDCInstanceBO sdcInstanceBO = (SDCInstanceBO) object;
					DatabaseDevicesCtrBO sdcDBDevicesCtrBO = (DatabaseDevicesCtrBO)sdcInstanceBO.getItem(ASEUtils.getString("DNAME_SDC_LOCAL_DB_DEVICES"));
					// An instance without a local devices child is skipped, and the loop goes on
					// to the next instance.
					if( null != sdcDBDevicesCtrBO )
					{
						if (!sdcDBDevicesCtrBO.isOpened()) {
							sdcDBDevicesCtrBO.open(1, new Object[] {deviceName});
							Iterator dbs = sdcDBDevicesCtrBO.getIterator(-1);
							while (dbs.hasNext()) {
								Object o = dbs.next();
								if (o instanceof DatabaseDeviceBO) {
									result = (DatabaseDeviceBO) o;
									break;
								}
							}
						} else {
							result = (DatabaseDeviceBO) sdcDBDevicesCtrBO.getItembyFullName(deviceName);
						}
						if( null != result ) 
							return result ;
					}
				}
			}
		}
		return result;
	}
	
	public static DatabaseDevicesCtrBO getDatabaseDevicesCtrBO(ServerBO serverBO) {
		if (serverBO == null) {
			return null;
		}
		// Returns the devices child as stored, without opening it. A null server gives null.
		return (DatabaseDevicesCtrBO) serverBO.getItem(ASEUtils.getString("DNAME_DATABASEDEVICES"));
	}
	
	/**
	 * Goes through getDatabaseDevicesCtrBO, so a missing devices container gives null here rather
	 * than throwing.
	 */
	public static IMDatabaseDevicesCtrBO getIMDatabaseDevicesCtrBO(ServerBO serverBO) {
		IMDatabaseDevicesCtrBO result = null ;
		if(serverBO == null ) 
			return result ;
		DatabaseDevicesCtrBO databaseDevicesCtrBO = getDatabaseDevicesCtrBO(serverBO) ;
		if( null != databaseDevicesCtrBO )
			result = (IMDatabaseDevicesCtrBO) databaseDevicesCtrBO.getItem(ASEUtils.getString("DNAME_IM_DATABASE_DEVICES"));
		return result ;
	}

	/**
	 * If the in-memory devices container is closed, it is opened with the name and the first
	 * DatabaseDeviceBO found by index is returned. If it is open, the device is looked up by full
	 * name. The container is never closed. databaseDevicesCtrBO itself must be non-null.
	 */
	public static DatabaseDeviceBO getIMDatabaseDeviceBO( DatabaseDevicesCtrBO databaseDevicesCtrBO , String name )
	{
		DatabaseDeviceBO result = null ;
		IMDatabaseDevicesCtrBO imDatabaseDevicesCtrBO = (IMDatabaseDevicesCtrBO) databaseDevicesCtrBO.getItem(ASEUtils.getString("DNAME_IM_DATABASE_DEVICES"));
		if( null != imDatabaseDevicesCtrBO ) 
		{
			if (!imDatabaseDevicesCtrBO.isOpened()) {
				imDatabaseDevicesCtrBO.open(1, new Object[] {name});
				for (int i = 0; i < imDatabaseDevicesCtrBO.getItemCount(); i++) {					
					Object object = imDatabaseDevicesCtrBO.getItem(i);
					if( object instanceof DatabaseDeviceBO )
					{
						return (DatabaseDeviceBO) object;
					}
				}
			}
			else 
				return (DatabaseDeviceBO) imDatabaseDevicesCtrBO.getItembyFullName(name);
		}
		return result ;
	}
	/**
	 * Passes through the full search order of getDatabaseDeviceBO. If nothing is found, no
	 * properties page opens.
	 */
	public static void openDatabaseDeviceProperties(ServerBO serverBO, String name) {
		activateSelectedItemProperties(getDatabaseDeviceBO(serverBO, name));
	}
	
	/**
	 * Both branches look the function up by the key database.owner.function. The closed branch
	 * first opens the container with owner and name, then closes it after the lookup.
	 */
	public static SQLJFunctionBO getSQLJFunctionBO(DatabaseBO databaseBO, String ownerName, String funcName) {
		if (databaseBO == null) {
			return null;
		}
		if (!databaseBO.isOpened()) {
			databaseBO.open(1);
		}
		FunctionsCtrBO funcCtr = (FunctionsCtrBO) databaseBO.getItem(ASEUtils.getString("DNAME_FUNCTIONS"));
		SQLJFunctionBO result = null;
		String dbName = ((DatabaseSO) databaseBO.getSO()).getName();
		if (funcCtr.isOpened()) {
			result = (SQLJFunctionBO) funcCtr.getItembyFullName(dbName+"."+ownerName+"."+funcName);		
		} else {
			funcCtr.open(1, new Object[] { ownerName, funcName });
			result = (SQLJFunctionBO) funcCtr.getItembyFullName(dbName+"."+ownerName+"."+funcName);
			funcCtr.close();
		}
		return result;
	}

	public static void openSQLJFunctionProperties(DatabaseBO databaseBO, String ownerName, String funcName) {
		activateSelectedItemProperties(getSQLJFunctionBO(databaseBO, ownerName, funcName));
	}

	/**
	 * SQLJ procedures share the procedures container with stored procedures. A closed container is
	 * opened here without any name argument, searched by database.owner.procedure, and closed
	 * again.
	 */
	public static SQLJProcedureBO getSQLJProcedureBO(DatabaseBO databaseBO, String ownerName, String procName) {
		if (databaseBO == null) {
			return null;
		}
		if (databaseBO.isOpened() == false) {
			databaseBO.open(1);
		}
		ProceduresCtrBO procsCtr = (ProceduresCtrBO) databaseBO.getItem(ASEUtils.getString("DNAME_PROCEDURE"));
		SQLJProcedureBO result = null;
		String dbName = ((DatabaseSO) databaseBO.getSO()).getName();
		if (procsCtr.isOpened()) {
			result = (SQLJProcedureBO)procsCtr.getItembyFullName(dbName+"."+ownerName+"."+procName);
		} else {
			procsCtr.open(1);
			result = (SQLJProcedureBO)procsCtr.getItembyFullName(dbName+"."+ownerName+"."+procName);
			procsCtr.close();
		}	
		return result;
	}
	
	/**
	 * Returns a match only if the HA services container is already open. It is never opened here,
	 * so a closed container gives null.
	 */
	public static HABO getHABO(ServerBO serverBO, String name) {
		if (serverBO == null) {
			return null;
		}
		if (serverBO.isOpened() == false) {
			serverBO.open(1);
		}
		HAsCtrBO habosCtr = (HAsCtrBO) serverBO.getItem(ASEUtils.getString("DNAME_HA_SERVIES"));
		HABO result = null;
		if (habosCtr.isOpened()) {
			result = (HABO) habosCtr.getItembyFullName(name);		
		}
		return result;
	}

	/**
	 * Gets JobBO with a specific name
	 * @param jobsCtrBO
	 * @param owner 		job owner
	 * @param jobName  		job name
	 * @return JobBO with a specific name and owner
	 */
	public static JobBO getJobBO(JobsCtrBO jobsCtrBO, String owner, String jobName) {
		// The key is owner.job, for example sa.nightly gives sa.nightly. The container is opened
		// without a name when closed and stays open.
		if (jobsCtrBO == null) {
			return null;
		}
		if (!jobsCtrBO.isOpened()) {
			jobsCtrBO.open(1);
		}
		JobBO result = null;
		result = (JobBO) jobsCtrBO.getItembyFullName(owner+"."+jobName);
		return result;	
	}

	/**
	 * Gets ScheduleBO with a specific name
	 * @param schedulesCtrBO
	 * @param owner 		schedule owner
	 * @param scheduleName 	schedule name
	 * @return ScheduleBO with a specific name and owner
	 */
	public static ScheduleBO getScheduleBO(SchedulesCtrBO schedulesCtrBO, String owner, String scheduleName) {
		// Same as getJobBO, with the two-part key owner.schedule applied to the schedules
		// container.
		if (schedulesCtrBO == null) {
			return null;
		}
		if (!schedulesCtrBO.isOpened()) {
			schedulesCtrBO.open(1);
		}
		ScheduleBO result = null;
		result = (ScheduleBO) schedulesCtrBO.getItembyFullName(owner+"."+scheduleName);
		return result;	
	}

	/**
	 * Gets ScheduledJobBO with a specific name
	 * @param scheduledJobsCtrBO
	 * @param owner 		schedule owner
	 * @param scheduledJobName 	scheduled job name
	 * @return ScheduledJobBO with a specific name and owner
	 */
	public static ScheduledJobBO getScheduledJobBO(ScheduledJobsCtrBO scheduledJobsCtrBO, String owner, String scheduledJobName) {
		// Same as getJobBO, with the two-part key owner.scheduledJob applied to the scheduled jobs
		// container.
		if (scheduledJobsCtrBO == null) {
			return null;
		}
		if (!scheduledJobsCtrBO.isOpened()) {
			scheduledJobsCtrBO.open(1);
		}
		ScheduledJobBO result = null;
		result = (ScheduledJobBO) scheduledJobsCtrBO.getItembyFullName(owner+"."+scheduledJobName);
		return result;	
	}
	
	

	/**
	 * Gets a scheduled job with a specific name or 
	 * a new instance of ScheduledJobBO containing default values
	 * @param serverBO
	 * @param name 		scheduled job name
	 * @return ScheduledJobBO with a specific name or 
	 * a new instance of ScheduledJobBO containing default values
	 */
	public static ScheduledJobBO getScheduledJobsBO(ServerBO serverBO, String name) {
		// A null or empty name does not trigger a lookup. Instead it builds a fresh ScheduledJobSO
		// on the server's connection and wraps it in a new ScheduledJobBO. Any other name is
		// looked up with getItem. A closed container is opened and closed around that lookup.
		if (serverBO == null) {
			return null;
		}
		ScheduledJobBO result = null;
		if (name == null || name.equals("")) {
			ScheduledJobSO jobSO = new ScheduledJobSO(serverBO.getConnection());
			ScheduledJobBO newJobBO = new ScheduledJobBO(jobSO, serverBO);
			return newJobBO;
		} 
		ScheduledJobsCtrBO jobsCtrBO = (ScheduledJobsCtrBO) serverBO.getItem(ASEUtils.getString("DNAME_SCHEDULEDJOBS"));
		if (jobsCtrBO.isOpened()) {
			result = (ScheduledJobBO) jobsCtrBO.getItem(name);		
		} else {
			jobsCtrBO.open(1);
			result = (ScheduledJobBO) jobsCtrBO.getItem(name);		
			jobsCtrBO.close();
		}
		return result;
	}

	/**
	 * Gets the scheduled jobs container
	 * @param serverBO  
	 * @return ScheduledJobsCtrBO child container of ServerBO
	 */
	public static ScheduledJobsCtrBO getScheduledJobsCtrBO(ServerBO serverBO) {
		if (serverBO == null) {
			return null;
		}
		// If the server has no such child, a new container is built on the server, so the result
		// is non-null whenever serverBO is.
		ScheduledJobsCtrBO scheduledJobs = (ScheduledJobsCtrBO) serverBO.getItem(ASEUtils.getString("DNAME_SCHEDULEDJOBS"));
		if (scheduledJobs == null) {
			scheduledJobs = new ScheduledJobsCtrBO(serverBO);
		}
		return scheduledJobs;
	}

	public static RJSScheduledJobsBO getRJSScheduledJobsBO(ServerBO serverBO) {
		RJSScheduledJobsBO result = null;
		if (serverBO == null) {
			return null;
		}
		// Delegates to the server node. There is no container lookup or open step.
		result = serverBO.getRemoteJobSchedulingBO(); 
		return result;
	}

	/**
	 * Gets a messaging provider with a specific name
	 * @param providersCtrBO
	 * @param name 			provider name
	 * @return MessagingProviderBO with a specific name
	 */
	public static MessagingProviderBO getMessagingProviderBO(MessagingProvidersCtrBO providersCtrBO, String name) {
		// Opens the providers container without a name when closed, then looks the provider up by
		// the name as given. The container stays open.
		if (providersCtrBO == null) {
			return null;
		}
		if (!providersCtrBO.isOpened()) {
			providersCtrBO.open(1);
		}
		MessagingProviderBO result = null;
		result = (MessagingProviderBO) providersCtrBO.getItembyFullName(name);
		return result;
	}

	/**
	 * Gets a TempDBGroup with a specific name
	 * @param tempDBsGroupsCtrBO
	 * @param name
	 * @return TempDBGroupBO with a specific name
	 */
	public static TempDBGroupBO getTempDBGroupBO(TempDBsGroupsCtrBO tempDBsGroupsCtrBO, String name) {
		// Follows the same open-if-closed, full-name lookup as getMessagingProviderBO, applied to
		// temp database groups.
		if (tempDBsGroupsCtrBO == null) {
			return null;
		}
		if (!tempDBsGroupsCtrBO.isOpened()) {
			tempDBsGroupsCtrBO.open(1);
		}
		TempDBGroupBO result = null;
		result = (TempDBGroupBO) tempDBsGroupsCtrBO.getItembyFullName(name);
		return result;
	}

	/**
	 * Uses findItem rather than getItembyFullName for the lookup. A closed container is opened
	 * first and stays open.
	 */
	public static WebServicesBO getWebServicesBO(WebServicesCtrBO wsCtr, String name) {
		if (wsCtr == null) {
			return null;
		}
		if (!wsCtr.isOpened()) {
			wsCtr.open(1);
		}
		WebServicesBO result = null;
		result = (WebServicesBO) wsCtr.findItem(name);
		return result;
	}
	
	
	/**
	 * Neither overload opens the container. A closed container is searched as it stands.
	 */
	public static ASEBaseItem2 getLatestBO(ASEBaseContainer2 container, String name) {
		return container.getItembyFullName(name);
	}

	public static ASEBaseItem2 getLatestBO(ASEBaseDetailsContainer container, String name) {
		return container.getItembyFullName(name);
	}

	/**
	 * The key has three parts, owner.name.status. For example, owner dbo, key k1 and status s give
	 * dbo.k1.s.
	 */
	public static EncryptionKeyBO getEncryptionKeyBO(EncryptionKeysCtrBO encryptionKeysCtrBO, String owner, String name, String status) {
		if (encryptionKeysCtrBO == null) {
			return null;
		}
		if (!encryptionKeysCtrBO.isOpened()) {
			encryptionKeysCtrBO.open(1);
		}
		EncryptionKeyBO result = null;
		result = (EncryptionKeyBO) encryptionKeysCtrBO.getItembyFullName(owner+"."+name+"."+status);
		return result;	
	}

	public static void openEncryptionKeyProperties(EncryptionKeysCtrBO encryptionKeysCtrBO, String owner, String name, String status) {
		activateSelectedItemProperties(getEncryptionKeyBO(encryptionKeysCtrBO, owner, name, status));
	}
	
	/**
	 * Builds a new keys container for the database and passes the database name as the owner
	 * argument. The key thus becomes database.name.status. databaseBO must be non-null.
	 */
	public static void openEncryptionKeyProperties(DatabaseBO databaseBO, String name, String status) {
		openEncryptionKeyProperties(new EncryptionKeysCtrBO(databaseBO), ((DatabaseSO) databaseBO.getSO()).getName(), name, status);
	}
}
