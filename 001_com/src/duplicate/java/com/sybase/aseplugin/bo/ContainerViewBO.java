package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.DatabaseDeviceSO;
import com.sybase.aseplugin.so.DatabaseDevicesCtrSO;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.LockSO;
import com.sybase.central.SCItem;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Vector;

/**
 * This is only a Helper Class, it provide methods to open the properties
 * of specified BusinessObject.
 */
public class ContainerViewBO
{
	/**
	 * Only the first element is checked for null and asked to run the command. The whole vector is
	 * passed along as an enumeration of the selection. An empty vector does nothing, and the
	 * vector itself must not be null.
	 */
	public static void activateSelectedItemProperties(Vector items)
	{
		if(items.size() > 0)
		{
			SCItem selectedItem =(SCItem)items.elementAt(0);
			if(selectedItem != null)
			{
				selectedItem.onCommand(Support.getViewerFrame(), 107, items.elements(), 0);
			}
		}
	}
	/**
	 * A null item is a no-op. Every open...Properties helper below therefore does nothing when its
	 * lookup finds no object.
	 */
	public static void activateSelectedItemProperties(ASEBaseItem2 item)
	{
		if(item != null)
		{
			item.onCommand(Support.getViewerFrame(), 107, null, 0);
		}
	}
	/**
	 * Helper methods to get the {@link ServerBO} with specified fullName.
	 * @param serverName - The server full name
	 * @return The {@link ServerBO} with the specified serverName, may be null if not found.
	 */
	public static ServerBO getServerBO(String serverName)
	{
		// The server is found under the top object by full name. An item there that is not a
		// ServerBO would fail the cast.
		return (ServerBO) Support.getTopBO().getItembyFullName(serverName);
	}

	//Databases
	
	/**
	 * Helper methods to get the {@link DatabaseBO} with specified fullName.
	 * @param serverBO - A ServerBO of which the database must between to.
	 * @param databaseName - The specified database name.
	 * @return The {@link DatabaseBO} with the specified databaseName, may be null if not found.
	 */
	public static DatabaseBO getDatabaseBO(ServerBO serverBO, String databaseName)
	{
		if (serverBO == null)
			return null;
		
		// Unlike the other server-level lookups, this one does not open the server before fetching
		// its databases container.
		DatabasesCtrBO container = (DatabasesCtrBO) serverBO.getItem(MessageText.getString("DNAME_DATABASES"));
		DatabaseBO database = null;
		// This is the lookup pattern used throughout the class. An already open container is
		// searched among the children it has loaded, with no filter. Otherwise the container is
		// opened with a filter on the name, the first loaded item is taken, and the container is
		// closed again, so it is left unopened as it was found.
		if (container.isOpened()) 
		{
			database = (DatabaseBO) container.getItem(databaseName);
		} 
		else 
		{
			// The filter is set before open so that open loads only matching items. The first
			// match is read out before close.
			container.setFilterCriteria(databaseName);
			container.open(0);
			Vector items = container.getItemsAsVector();
			if (items.size() > 0) 
			{
				database = (DatabaseBO) items.elementAt(0);
			}
			container.close();
		}

		if (database != null) 
			return database;

		// The search order is regular databases, then the temporary database list, then proxy
		// databases, then archive databases. The first hit wins, so a name that appears in more
		// than one group resolves to the earliest group.
		TempDBsCtrBO container1 = (TempDBsCtrBO) container.getItem(MessageText.getString("DNAME_TEMP_DBS"));

		// The temporary databases container is opened if needed and is not closed again here. The
		// list container fetched below is one of its children.
		if (!container1.isOpened()) 
			container1.open(0);

		TempDBsListCtrBO container11 = (TempDBsListCtrBO) container1.getItem(MessageText.getString("DNAME_TEMP_DBS_LIST_VIEW"));

		if (container11.isOpened()) 
		{
			database = (DatabaseBO) container11.getItem(databaseName);
		} 
		else 
		{
			// This uses the same filter, open, take first, close sequence as the regular databases
			// above.
			container11.setFilterCriteria(databaseName);
			container11.open(0);
			Vector items = container11.getItemsAsVector();
			if (items.size() > 0) 
			{
				database = (DatabaseBO) items.elementAt(0);
			}
			container11.close();
		}

		if (database != null) 
			return database;

		ProxyDatabasesCtrBO container2 = (ProxyDatabasesCtrBO) container.getItem(MessageText.getString("DNAME_PROXY_DATABASES"));

		if (container2.isOpened()) 
		{
			database = (DatabaseBO) container2.getItem(databaseName);
		} 
		else 
		{
			container2.setFilterCriteria(databaseName);
			container2.open(0);
			Vector items = container2.getItemsAsVector();
			if (items.size() > 0) 
			{
				database = (DatabaseBO) items.elementAt(0);
			}
			container2.close();
		}


		if (database != null) 
			return database;

		ArchiveDatabasesCtrBO container3 = (ArchiveDatabasesCtrBO) container.getItem(MessageText.getString("DNAME_ARCHIVE_DATABASES"));

		if (container3.isOpened()) 
		{
			database = (DatabaseBO) container3.getItem(databaseName);
		} 
		else 
		{
			container3.setFilterCriteria(databaseName);
			container3.open(0);
			Vector items = container3.getItemsAsVector();
			if (items.size() > 0) 
			{
				database = (DatabaseBO) items.elementAt(0);
			}
			container3.close();
		}

		return database;
		
	}
	
	/**
	 * Helper methods to open the {@link DatabaseBO#VIEW_PROPERTY} window.
	 * @param serverBO - A ServerBO of which the database must between to.
	 * @param databaseName - The specified database name.
	 */
	public static void openDatabaseProperties(ServerBO serverBO, String databaseName)
	{
		activateSelectedItemProperties(getDatabaseBO(serverBO, databaseName));
	}
	
	//CacheBO
	/**
	 * Helper methods to get the {@link CacheBO} with specified fullName.
	 * @param serverBO - A ServerBO of which the cache must between to.
	 * @param cacheName - The specified cache name.
	 * @return The {@link CacheBO} with the specified cacheName, may be null if not found.
	 */
	public static CacheBO getCacheBO(ServerBO serverBO, String cacheName)
	{
		if (serverBO == null)
			return null;
		// The server is opened if needed before it is asked for a child container, as in the other
		// server-level lookups.
		if(!serverBO.isOpened())
			serverBO.open(0);
		
		CachesCtrBO container = (CachesCtrBO) serverBO.getItem(MessageText.getString("DNAME_CACHES"));
		CacheBO cache = null;
		if (container.isOpened())
		{
			// An open caches container is searched by plain cache name.
			cache = (CacheBO) container.getItem(cacheName);
		}
		else
		{
			container.setFilterCriteria(cacheName);
			container.open(0);
			Vector items = container.getItemsAsVector();
			if (items.size() > 0)
			{
				cache = (CacheBO) items.elementAt(0);
			}
			container.close();
		}
		return cache;
	}
	/**
	 * Helper methods to open the {@link CacheBO#VIEW_PROPERTY} window.
	 * @param serverBO - A ServerBO of which the cache must between to.
	 * @param cacheName - The specified cache name.
	 */
	public static void openCacheProperties(ServerBO serverBO, String cacheName)
	{
		activateSelectedItemProperties(getCacheBO(serverBO, cacheName));
	}
	
	//SegmentBO
	/**
	 * Helper methods to get the {@link SegmentBO} with specified fullName.
	 * @param databaseBO - A DatabaseBO of which the segment must between to.
	 * @param segmentName - The specified segment name.
	 * @return The {@link SegmentBO} with the specified segmentName, may be null if not found.
	 */
	public static SegmentBO getSegmentBO(DatabaseBO databaseBO, String segmentName)
	{
		if (databaseBO == null)
			return null;
		// The database is opened if needed before it is asked for a child container, as in the
		// other database-level lookups.
		if(!databaseBO.isOpened())
			databaseBO.open(0);
		
		SegmentsCtrBO container = (SegmentsCtrBO) databaseBO.getItem(MessageText.getString("DNAME_SEGMENTS")); //$NON-NLS-1$
		SegmentBO segmentBO = null;
		
		if(container.isOpened()) 
		{
			String databaseName  = ((DatabaseSO)databaseBO.getSO()).getName();
			// Segments are matched by plain name within the database, not by full name.
			segmentBO = (SegmentBO)container.getItem(segmentName);
		} 
		else 
		{
			container.setFilterCriteria(segmentName);
			container.open(0);
			Vector items = container.getItemsAsVector();
			if (items.size() > 0)
			{
				segmentBO = (SegmentBO)items.elementAt(0);
			}
			container.close();
		}
		return segmentBO;
	}
	
	/**
	 * Helper methods to open the {@link SegmentBO#VIEW_PROPERTY} window.
	 * @param databaseBO - A DatabaseBO of which the segment must between to.
	 * @param segmentName - The specified segment name.
	 */
	public static void openSegmentProperties(DatabaseBO databaseBO, String segmentName)
	{
		activateSelectedItemProperties(getSegmentBO(databaseBO, segmentName));
	}

	//Tables
	//ColumnBO
	/**
	 * Helper methods to get the {@link ColumnBO} with specified fullName.
	 * @param tableBO - A TableBO of which the column must between to.
	 * @param columnName - The specified column name.
	 * @return The {@link ColumnBO} with the specified columnName, may be null if not found.
	 */
	public static ColumnBO getColumnBO(TableBO tableBO, String columnName)
	{
		if (tableBO == null)
			return null;
		if(!tableBO.isOpened())
			tableBO.open(0);
		
		// A new columns container is built for the table on every call. The filtered open path is
		// therefore always taken, and no column list already open under the table is reused.
		ColumnsCtrBO container = new ColumnsCtrBO(tableBO);
		ColumnBO columnBO = null;
		container.setFilterCriteria(columnName);
		container.open(0);
		Vector items = container.getItemsAsVector();
		if (items.size() > 0)
		{
			columnBO = (ColumnBO) items.elementAt(0);
		}
		container.close();
		return columnBO;
	}
	/**
	 * Helper methods to open the {@link ColumnBO#VIEW_PROPERTY} window.
	 * @param tableBO - A TableBO of which the column must between to.
	 * @param columnName - The specified column name.
	 */
	public static void openColumnProperties(TableBO tableBO, String columnName)
	{
		activateSelectedItemProperties(getColumnBO(tableBO, columnName));
	}

	//StoredProcedureBO
	/**
	 * Helper methods to get the {@link StoredProcedureBO} with specified fullName.
	 * @param databaseBO - A DatabaseBO of which the stored procedure must between to.
	 * @param spOwnerName - The name of owner of this Stored Procedure.
	 * @param spName  -Specified the Stored Procedure name.
	 * @return The {@link StoredProcedureBO} with the specified spName, may be null if not found.
	 */
	public static StoredProcedureBO getStoredProcedureBO(DatabaseBO databaseBO, String spOwnerName, String spName)
	{
		if (databaseBO == null)
			return null;
		if(!databaseBO.isOpened())
			databaseBO.open(0);
		
		StoredProceduresCtrBO container = (StoredProceduresCtrBO) databaseBO.getItem(MessageText.getString("DNAME_STOREDPROCEDURE"));
		StoredProcedureBO spBO = null;
		
		if(container.isOpened()) 
		{
			String databaseName  = ((DatabaseSO)databaseBO.getSO()).getName();
			// Full names have the form database.owner.name. For example, "sales", "dbo" and
			// "orders" give "sales.dbo.orders". The database part comes from the database's
			// service object, not from a caller argument.
			spBO = (StoredProcedureBO)container.getItembyFullName(  databaseName + "." + spOwnerName + "." + spName); //$NON-NLS-1$ //$NON-NLS-2$
		} 
		else 
		{
			// The unopened path filters on owner and name separately instead of on the full name.
			container.setFilterCriteria(spOwnerName, spName);
			container.open(0);
			Vector items = container.getItemsAsVector();
			if (items.size() > 0) 
			{
				spBO = (StoredProcedureBO) items.elementAt(0);
			}
			container.close();
		}
		return spBO;
	}
	/**
	 * Helper methods to open the {@link StoredProcedureBO#VIEW_PROPERTY} window.
	 * @param databaseBO - A DatabaseBO of which the stored procedure must between to.
	 * @param spOwnerName - The name of owner of this Stored Procedure.
	 * @param spName  -Specified the Stored Procedure name.
	 */
	public static void openStoredProcedureProperties(DatabaseBO databaseBO, String spOwnerName, String spName)
	{
		activateSelectedItemProperties(getStoredProcedureBO(databaseBO, spOwnerName, spName));
	}

	//ESP
	/**
	 * Helper methods to get the {@link ESPBO} with specified fullName.
	 * @param databaseBO - A DatabaseBO of which the ESP must between to.
	 * @param espOwnerName - The name of owner of this ESP.
	 * @param espName  -Specified the ESP name.
	 * @return The {@link ESPBO} with the specified espName, may be null if not found.
	 */
	public static ESPBO getESPBO(DatabaseBO databaseBO, String espOwnerName, String espName)
	{
		if (databaseBO == null)
			return null;
		if(!databaseBO.isOpened())
			databaseBO.open(0);
		
		ESPsCtrBO container = (ESPsCtrBO) databaseBO.getItem(MessageText.getString("DNAME_ESPS"));
		ESPBO espBO = null;
		
		if(container.isOpened()) 
		{
			String databaseName  = ((DatabaseSO)databaseBO.getSO()).getName();
			espBO = (ESPBO)container.getItembyFullName(  databaseName + "." + espOwnerName + "." + espName); //$NON-NLS-1$ //$NON-NLS-2$
		} 
		else 
		{
			container.setFilterCriteria(espOwnerName, espName);
			container.open(0);
			Vector items = container.getItemsAsVector();
			if (items.size() > 0) 
			{
				espBO = (ESPBO) items.elementAt(0);
			}
			container.close();
		}
		return espBO;
	}
	/**
	 * Helper methods to open the {@link ESPBO#VIEW_PROPERTY} window.
	 * @param databaseBO - A DatabaseBO of which the ESP must between to.
	 * @param espOwnerName - The name of owner of this ESP.
	 * @param espName  -Specified the ESP name.
	 */
	public static void openESPProperties(DatabaseBO databaseBO, String espOwnerName, String espName)
	{
		activateSelectedItemProperties(getESPBO(databaseBO, espOwnerName, espName));
	}
	
	//UDT
	/**
	 * Helper methods to get the {@link UserTypeBO} with specified fullName.
	 * @param databaseBO - A DatabaseBO of which the UDT must between to.
	 * @param userTypeOwnerName - The name of owner of this UDT.
	 * @param userTypeName  -Specified the UDT name.
	 * @return The {@link UserTypeBO} with the specified userTypeName, may be null if not found.
	 */
	public static UserTypeBO getUDTBO(DatabaseBO databaseBO, String userTypeOwnerName, String userTypeName)
	{
		if (databaseBO == null)
			return null;
		if(!databaseBO.isOpened())
			databaseBO.open(0);
		
		UserTypesCtrBO container = (UserTypesCtrBO) databaseBO.getItem(MessageText.getString("DNAME_USERTYPES"));
		UserTypeBO udtBO = null;
		
		if(container.isOpened()) 
		{
			String databaseName  = ((DatabaseSO)databaseBO.getSO()).getName();
			udtBO = (UserTypeBO)container.getItembyFullName(  databaseName + "." + userTypeOwnerName + "." + userTypeName); //$NON-NLS-1$ //$NON-NLS-2$
		} 
		else 
		{
			container.setFilterCriteria(userTypeOwnerName, userTypeName);
			container.open(0);
			Vector items = container.getItemsAsVector();
			if (items.size() > 0) 
			{
				udtBO = (UserTypeBO) items.elementAt(0);
			}
			container.close();
		}
		return udtBO;
	}
	/**
	 * Helper methods to open the {@link UserTypeBO#VIEW_PROPERTY} window.
	 * @param databaseBO - A DatabaseBO of which the UDT must between to.
	 * @param userTypeOwnerName - The name of owner of this UDT.
	 * @param userTypeName  -Specified the UDT name.
	 */
	public static void openUserTypeProperties(DatabaseBO databaseBO, String userTypeOwnerName, String userTypeName)
	{
		activateSelectedItemProperties(getUDTBO(databaseBO, userTypeOwnerName, userTypeName));
	}
	
	//Views
	/**
	 * Helper methods to get the {@link ViewBO} with specified fullName.
	 * @param databaseBO - A DatabaseBO of which the View must between to.
	 * @param viewOwnerName - The name of owner of this View.
	 * @param viewName  -Specified the View name.
	 * @return The {@link ViewBO} with the specified viewName, may be null if not found.
	 */
	public static ViewBO getViewBO(DatabaseBO databaseBO, String viewOwnerName, String viewName)
	{
		if (databaseBO == null)
			return null;
		if(!databaseBO.isOpened())
			databaseBO.open(0);
		
		ViewsCtrBO container = (ViewsCtrBO) databaseBO.getItem(MessageText.getString("DNAME_VIEWS"));
		ViewBO viewBO = null;
		
		if(container.isOpened()) 
		{
			String databaseName  = ((DatabaseSO)databaseBO.getSO()).getName();
			viewBO = (ViewBO)container.getItembyFullName( databaseName + "." + viewOwnerName + "." + viewName); //$NON-NLS-1$ //$NON-NLS-2$
		} 
		else 
		{
			container.setFilterCriteria(viewOwnerName, viewName);
			container.open(0);
			Vector items = container.getItemsAsVector();
			if (items.size() > 0) 
			{
				viewBO = (ViewBO) items.elementAt(0);
			}
			container.close();
		}
		return viewBO;
	}
	/**
	 * Helper methods to open the {@link ViewBO#VIEW_PROPERTY} window.
	 * @param databaseBO - A DatabaseBO of which the view must between to.
	 * @param viewOwnerName - The name of owner of this view.
	 * @param viewName  -Specified the view name.
	 */
	public static void openViewProperties(DatabaseBO databaseBO, String viewOwnerName, String viewName)
	{
		activateSelectedItemProperties(getViewBO(databaseBO, viewOwnerName, viewName));
	}

	//Users
	/**
	 * Helper methods to get the {@link UserBO} with specified fullName.
	 * @param databaseBO - A DatabaseBO of which the User must between to.
	 * @param userName  -Specified the User name.
	 * @return The {@link UserBO} with the specified userName, may be null if not found.
	 */
	public static UserBO getUserBO(DatabaseBO databaseBO, String userName)
	{
		if (databaseBO == null)
			return null;
		if(!databaseBO.isOpened())
			databaseBO.open(0);
		
		UsersCtrBO container = (UsersCtrBO) databaseBO.getItem(MessageText.getString("DNAME_USERS"));
		UserBO userBO = null;
		
		if(container.isOpened()) 
		{
			String databaseName  = ((DatabaseSO)databaseBO.getSO()).getName();
			// Users are keyed by database.name with no owner part. For example, "sales" and "u1"
			// give "sales.u1".
			userBO = (UserBO)container.getItembyFullName(databaseName + "." + userName); //$NON-NLS-1$
		} 
		else 
		{
			container.setFilterCriteria(userName);
			container.open(0);
			Vector items = container.getItemsAsVector();
			if (items.size() > 0)
			{
				userBO = (UserBO) items.elementAt(0);
			}
			container.close();
		}
		return userBO;
	}
	/**
	 * Helper methods to open the {@link UserBO#VIEW_PROPERTY} window.
	 * @param databaseBO - A DatabaseBO of which the user must between to.
	 * @param userName  -Specified the user name.
	 */
	public static void openUserProperties(DatabaseBO databaseBO, String userName)
	{
		activateSelectedItemProperties(getUserBO(databaseBO, userName));
	}
	
	//Groups
	/**
	 * Helper methods to get the {@link GroupBO} with specified fullName.
	 * @param databaseBO - A DatabaseBO of which the Group must between to.
	 * @param groupName  -Specified the Group name.
	 * @return The {@link GroupBO} with the specified groupName, may be null if not found.
	 */
	public static GroupBO getGroupBO(DatabaseBO databaseBO, String groupName)
	{
		if (databaseBO == null)
			return null;
		if(!databaseBO.isOpened())
			databaseBO.open(0);
		
		GroupsCtrBO container = (GroupsCtrBO) databaseBO.getItem(MessageText.getString("DNAME_GROUPS"));
		GroupBO groupBO = null;
		
		if(container.isOpened()) 
		{
			String databaseName  = ((DatabaseSO)databaseBO.getSO()).getName();
			// Groups use the same two-part full name as users.
			groupBO = (GroupBO)container.getItembyFullName(databaseName + "." + groupName); //$NON-NLS-1$
		} 
		else 
		{
			container.setFilterCriteria(groupName);
			container.open(0);
			Vector items = container.getItemsAsVector();
			if (items.size() > 0)
			{
				groupBO = (GroupBO) items.elementAt(0);
			}
			container.close();
		}
		return groupBO;
	}
	/**
	 * Helper methods to open the {@link GroupBO#VIEW_PROPERTY} window.
	 * @param databaseBO - A DatabaseBO of which the Group must between to.
	 * @param groupName  -Specified the Group name.
	 */
	public static void openGroupProperties(DatabaseBO databaseBO, String groupName)
	{
		activateSelectedItemProperties(getGroupBO(databaseBO, groupName));
	}
	
	//RoleBO
	/**
	 * Helper methods to get the {@link RoleBO} with specified fullName.
	 * @param serverBO - A ServerBO of which the role must between to.
	 * @param roleName - The specified role name.
	 * @return The {@link RoleBO} with the specified roleName, may be null if not found.
	 */
	public static RoleBO getRoleBO(ServerBO serverBO, String roleName)
	{
		if (serverBO == null)
			return null;
		if(!serverBO.isOpened())
			serverBO.open(0);
		
		RolesCtrBO container = (RolesCtrBO) serverBO.getItem(MessageText.getString("DNAME_ROLES"));
		RoleBO roleBO = null;
		if (container.isOpened())
		{
			roleBO = (RoleBO) container.getItem(roleName);
		}
		else
		{
			container.setFilterCriteria(roleName);
			container.open(0);
			Vector items = container.getItemsAsVector();
			if (items.size() > 0)
			{
				roleBO = (RoleBO) items.elementAt(0);
			}
			container.close();
		}
		return roleBO;
	}
	/**
	 * Helper methods to open the {@link RoleBO#VIEW_PROPERTY} window.
	 * @param serverBO - A ServerBO of which the role must between to.
	 * @param roleName - The specified role name.
	 */
	public static void openRoleProperties( ServerBO serverBO, String roleName)
	{
		activateSelectedItemProperties(getRoleBO(serverBO, roleName));
	}
	
	//Tables
    //TableBO
	/**
	 * Helper methods to get the {@link TableBO} with specified fullName.
	 * @param databaseBO - A DatabaseBO of which the table must between to.
	 * @param tableOwnerName - The name of owner of this table.
	 * @param tableName  -Specified the table name.
	 * @return The {@link TableBO} with the specified tableName, may be null if not found.
	 */
	public static TableBO getTableBO(DatabaseBO databaseBO, String tableOwnerName, String tableName)
	{
		if (databaseBO == null)
			return null;
		if(!databaseBO.isOpened())
			databaseBO.open(0);
		
		//UserTables
		UserTablesCtrBO container = (UserTablesCtrBO) databaseBO.getItem(MessageText.getString("DNAME_USERTABLES"));
		// The search order is user tables, then system tables, then proxy tables. The first hit
		// wins, so a user table hides a system or proxy table with the same owner and name.
		TableBO tableBO = null;
		
		if(container.isOpened()) 
		{
			String databaseName  = ((DatabaseSO)databaseBO.getSO()).getName();
			tableBO = (TableBO)container.getItembyFullName( databaseName + "." + tableOwnerName + "." + tableName); //$NON-NLS-1$ //$NON-NLS-2$
		} 
		else 
		{
			container.setFilterCriteria(tableOwnerName, tableName);
			container.open(0);
			Vector items = container.getItemsAsVector();
			if (items.size() > 0)
			{
				tableBO = (TableBO) items.elementAt(0);
			}
			container.close();
		}
		
		if(tableBO != null)
			return tableBO;
		
		//SystemTables
		SystemTablesCtrBO container2 = (SystemTablesCtrBO) databaseBO.getItem(MessageText.getString("DNAME_SYSTEMTABLES"));
		// This step is reached only when no user table matched.
		if(container2.isOpened()) 
		{
			String databaseName  = ((DatabaseSO)databaseBO.getSO()).getName();
			tableBO = (TableBO)container2.getItembyFullName( databaseName + "." + tableOwnerName + "." + tableName); //$NON-NLS-1$ //$NON-NLS-2$
		} 
		else 
		{
			container2.setFilterCriteria(tableOwnerName, tableName);
			container2.open(0);
			Vector items = container2.getItemsAsVector();
			if (items.size() > 0)
			{
				tableBO = (TableBO) items.elementAt(0);
			}
			container2.close();
		}
		
		if(tableBO != null)
			return tableBO;
		//ProxyTables
		ProxyTablesCtrBO container3 = (ProxyTablesCtrBO) databaseBO.getItem(MessageText.getString("DNAME_PROXYTABLES"));
		// This step is reached only when neither a user table nor a system table matched.
		if(container3.isOpened()) 
		{
			String databaseName  = ((DatabaseSO)databaseBO.getSO()).getName();
			tableBO = (TableBO)container3.getItembyFullName( databaseName + "." + tableOwnerName + "." + tableName); //$NON-NLS-1$ //$NON-NLS-2$
		} 
		else 
		{
			container3.setFilterCriteria(tableOwnerName, tableName);
			container3.open(0);
			Vector items = container3.getItemsAsVector();
			if (items.size() > 0)
			{
				tableBO = (TableBO) items.elementAt(0);
			}
			container3.close();
		}
		return tableBO;
	}
	/**
	 * Helper methods to open the {@link TableBO#VIEW_PROPERTY} window.
	 * @param databaseBO - A DatabaseBO of which the table must between to.
	 * @param tableOwnerName - The name of owner of this table.
	 * @param tableName  -Specified the table name.
	 */
	public static void openTableProperties(DatabaseBO databaseBO, String tableOwnerName, String tableName)
	{
		activateSelectedItemProperties(getTableBO(databaseBO, tableOwnerName, tableName));
	}
	
	//Triggers
	/**
	 * Helper methods to get the {@link TriggerBO} with specified fullName.
	 * @param databaseBO - A DatabaseBO of which the trigger must between to.
	 * @param tableBO - A TableBO of which the trigger must between to.
	 * @param triggerOwnerName - The name of owner of this Trigger.
	 * @param triggerName  -Specified the Trigger name.
	 * @return The {@link TriggerBO} with the specified triggerName, may be null if not found.
	 */
	public static TriggerBO getTriggerBO(DatabaseBO databaseBO, TableBO tableBO, String triggerOwnerName, String triggerName)
	{
		if (databaseBO == null || tableBO == null)
			return null;
		if(!tableBO.isOpened())
			tableBO.open(0);
		
		// Triggers sit under the table, so the table is opened here rather than the database.
		// databaseBO only supplies the database name for the full name.
		TriggersCtrBO container = (TriggersCtrBO) tableBO.getItem(MessageText.getString("DNAME_TRIGGERS"));
		TriggerBO triggerBO = null;
		
		if(container.isOpened()) 
		{
			String databaseName  = ((DatabaseSO)databaseBO.getSO()).getName();
			// The full name is database.owner.trigger. The table name is not part of it.
			triggerBO = (TriggerBO) container.getItembyFullName(databaseName + "." + triggerOwnerName + "." + triggerName); 
		} 
		else 
		{
			container.setFilterCriteria(triggerOwnerName, triggerName);
			container.open(0);
			Vector items = container.getItemsAsVector();
			if (items.size() > 0) 
			{
				triggerBO = (TriggerBO) items.elementAt(0);
			}
			container.close();
		}
		return triggerBO;
	}
	/**
	 * Helper methods to open the {@link TriggerBO#VIEW_PROPERTY} window.
	 * @param databaseBO - A DatabaseBO of which the trigger must between to.
	 * @param tableBO - A TableBO of which the trigger must between to.
	 * @param triggerOwnerName - The name of owner of this Trigger.
	 * @param triggerName  -Specified the Trigger name.
	 */
	public static void openTriggerProperties(DatabaseBO databaseBO, TableBO tableBO, String triggerOwnerName, String triggerName)
	{
		activateSelectedItemProperties(getTriggerBO(databaseBO, tableBO, triggerOwnerName, triggerName));
	}
	
	//Rules
	/**
	 * Helper methods to get the {@link RuleBO} with specified fullName.
	 * @param databaseBO - A DatabaseBO of which the Rule must between to.
	 * @param ruleName  -Specified the Rule name.
	 * @return The {@link RuleBO} with the specified ruleName, may be null if not found.
	 */
	public static RuleBO getRuleBO(DatabaseBO databaseBO, String ruleOwnerName, String ruleName)
	{
		if (databaseBO == null)
			return null;
		if(!databaseBO.isOpened())
			databaseBO.open(0);
		
		RulesCtrBO container = (RulesCtrBO) databaseBO.getItem(MessageText.getString("DNAME_RULES"));
		RuleBO ruleBO = null;
		
		if(container.isOpened()) 
		{
			String databaseName  = ((DatabaseSO)databaseBO.getSO()).getName();
			ruleBO = (RuleBO)container.getItembyFullName(databaseName + "." + ruleOwnerName + "." + ruleName); //$NON-NLS-1$
		} 
		else 
		{
			container.setFilterCriteria(ruleOwnerName, ruleName);
			container.open(0);
			Vector items = container.getItemsAsVector();
			if (items.size() > 0) 
			{
				ruleBO = (RuleBO) items.elementAt(0);
			}
			container.close();
		}
		return ruleBO;
	}
	/**
	 * Helper methods to open the {@link RuleBO#VIEW_PROPERTY} window.
	 * @param databaseBO - A DatabaseBO of which the Rule must between to.
	 * @param ruleName  -Specified the Rule name.
	 */
	public static void openRuleProperties(DatabaseBO databaseBO, String ruleOwnerName, String ruleName)
	{
		activateSelectedItemProperties(getRuleBO(databaseBO, ruleOwnerName, ruleName));
	}
	
	//Defaults
	/**
	 * Helper methods to get the {@link DefaultBO} with specified fullName.
	 * @param databaseBO - A DatabaseBO of which the Default must between to.
	 * @param defaultOwnerName - The name of owner of this Default.
	 * @param defaultName  -Specified the Default name.
	 * @return The {@link DefaultBO} with the specified defaultName, may be null if not found.
	 */
	public static DefaultBO getDefaultBO(DatabaseBO databaseBO, String defaultOwnerName, String defaultName)
	{
		if (databaseBO == null)
			return null;
		if(!databaseBO.isOpened())
			databaseBO.open(0);
		
		DefaultsCtrBO container = (DefaultsCtrBO) databaseBO.getItem(MessageText.getString("DNAME_DEFAULTS"));
		DefaultBO defaultBO = null;
		
		if(container.isOpened()) 
		{
			String databaseName  = ((DatabaseSO)databaseBO.getSO()).getName();
			defaultBO = (DefaultBO)container.getItembyFullName(databaseName + "." + defaultOwnerName + "." + defaultName); //$NON-NLS-1$
		} 
		else 
		{
			container.setFilterCriteria(defaultOwnerName, defaultName);
			container.open(0);
			Vector items = container.getItemsAsVector();
			if (items.size() > 0) 
			{
				defaultBO = (DefaultBO) items.elementAt(0);
			}
			container.close();
		}
		return defaultBO;
	}
	/**
	 * Helper methods to open the {@link DefaultBO#VIEW_PROPERTY} window.
	 * @param databaseBO - A DatabaseBO of which the Default must between to.
	 * @param defaultOwnerName - The name of owner of this Default.
	 * @param defaultName  -Specified the Default name.
	 */
	public static void openDefaultProperties(DatabaseBO databaseBO, String defaultOwnerName, String defaultName)
	{
		activateSelectedItemProperties(getDefaultBO(databaseBO, defaultOwnerName, defaultName));
	}
	
	//IndexBO
	/**
	 * Helper methods to get the {@link IndexBO} with specified fullName.
	 * @param databaseBO - A DatabaseBO of which the Index must between to.
	 * @param tableBO - A TableBO of which the Index must between to.
	 * @param indexName  -Specified the Index name.
	 * @return The {@link IndexBO} with the specified indexName, may be null if not found.
	 */
	public static IndexBO getIndexBO(DatabaseBO databaseBO, TableBO tableBO,  String indexName)
	{
		if (databaseBO == null || tableBO == null)
			return null;
		if(!tableBO.isOpened())
			tableBO.open(0);
		
		IndexesCtrBO container = (IndexesCtrBO) tableBO.getItem(MessageText.getString("DNAME_INDEXES")); //$NON-NLS-1$
		IndexBO indexBO = null;
		
		if(container.isOpened()) 
		{
			String databaseName  = ((DatabaseSO)databaseBO.getSO()).getName();
			// Indexes are matched by plain name within the table. databaseBO is only checked for
			// null.
			indexBO = (IndexBO)container.getItem(indexName);
		} 
		else 
		{
			container.setFilterCriteria(indexName);
			container.open(0);
			Vector items = container.getItemsAsVector();
			if (items.size() > 0) 
			{
				indexBO = (IndexBO) items.elementAt(0);
			}
			container.close();
		}
		return indexBO;
	}
	/**
	 * Helper methods to open the {@link IndexBO#VIEW_PROPERTY} window.
	 * @param databaseBO - A DatabaseBO of which the Index must between to.
	 * @param tableBO - A TableBO of which the Index must between to.
	 * @param indexName  -Specified the Index name.
	 */
	public static void openIndexProperties(DatabaseBO databaseBO, TableBO tableBO,  String indexName)
	{
		activateSelectedItemProperties(getIndexBO(databaseBO, tableBO, indexName));
	}
	
	//UCBO
	/**
	 * Helper methods to get the {@link UniqueConstraintBO} with specified fullName.
	 * @param databaseBO - A DatabaseBO of which the unique constraint must between to.
	 * @param tableBO - A TableBO of which the unique constraint must between to.
	 * @param UCName  -Specified the unique constraint name.
	 * @return The {@link UniqueConstraintBO} with the specified UCName, may be null if not found.
	 */
	public static UniqueConstraintBO getUCBO(DatabaseBO databaseBO, TableBO tableBO,  String UCName)
	{
		if (databaseBO == null || tableBO == null)
			return null;
		if(!tableBO.isOpened())
			tableBO.open(0);
		
		UniqueConstraintsCtrBO container = (UniqueConstraintsCtrBO) tableBO.getItem(MessageText.getString("DNAME_UNIQUECONSTRAINTS")); //$NON-NLS-1$
		UniqueConstraintBO UCBO = null;
		
		if(container.isOpened()) 
		{
			String databaseName  = ((DatabaseSO)databaseBO.getSO()).getName();
			// Unique constraints are matched by plain name within the table, as indexes are.
			UCBO = (UniqueConstraintBO)container.getItem(UCName);
		} 
		else 
		{
			container.setFilterCriteria(UCName);
			container.open(0);
			Vector items = container.getItemsAsVector();
			if (items.size() > 0) 
			{
				UCBO = (UniqueConstraintBO) items.elementAt(0);
			}
			container.close();
		}
		return UCBO;
	}
	/**
	 * Helper methods to open the {@link UniqueConstraintBO#VIEW_PROPERTY} window.
	 * @param databaseBO - A DatabaseBO of which the unique constraint must between to.
	 * @param tableBO - A TableBO of which the unique constraint must between to.
	 * @param UCName  -Specified the unique constraint name.
	 */
	public static void openUCProperties(DatabaseBO databaseBO, TableBO tableBO,  String UCName)
	{
		activateSelectedItemProperties(getUCBO(databaseBO, tableBO, UCName));
	}
	
	//EngineGroupBO
	/**
	 * Helper methods to get the {@link EngineGroupBO} with specified fullName.
	 * @param serverBO - A ServerBO of which the Engine Group must between to.
	 * @param engineGroupName - The name of Engine Group.
	 * @return The {@link EngineGroupBO} with the specified engineGroupName, may be null if not found.
	 */
	public static EngineGroupBO getEngineGroupBO(ServerBO serverBO, String engineGroupName)
	{
		if (serverBO == null)
			return null;
		if(!serverBO.isOpened())
			serverBO.open(0);
		
		EngineGroupsCtrBO container = (EngineGroupsCtrBO)serverBO.getItem(MessageText.getString("DNAME_ENGINEGROUPS")); //$NON-NLS-1$
		EngineGroupBO engineGroupBO = null;
		// Engine groups are looked up by plain name with no filter. The container is opened if
		// needed and stays open afterwards.
		if(!container.isOpened())
			container.open(0);
		engineGroupBO =(EngineGroupBO)container.getItem(engineGroupName);
		
		return engineGroupBO;
		
	}
	
	//ExecutionClassBO
	/**
	 * Helper methods to get the {@link ExecutionClassBO} with specified fullName.
	 * @param serverBO - A ServerBO of which the Execution Class must between to.
	 * @param executionClassName - The name of  Execution Class.
	 * @return The {@link ExecutionClassBO} with the specified executionClassName, may be null if not found.
	 */
	public static ExecutionClassBO getExecutionClassBO(ServerBO serverBO, String executionClassName)
	{
		if (serverBO == null)
			return null;
		if(!serverBO.isOpened())
			serverBO.open(0);
		
		ExecutionClassesCtrBO container = (ExecutionClassesCtrBO)serverBO.getItem(MessageText.getString("DNAME_EXECUTIONCLASSES")); //$NON-NLS-1$
		ExecutionClassBO executionClassBO = null;
		// Execution classes follow the engine group lookup: no filter, and the container is left
		// open.
		if(!container.isOpened())
			container.open(0);
		executionClassBO =(ExecutionClassBO)container.getItem(executionClassName);
		
		return executionClassBO;
	}
	/**
	 * Helper methods to open the {@link ExecutionClassBO#VIEW_PROPERTY} window.
	 * @param serverBO -  ServerBO that for the logged in session.
	 * @param executionClassName - The specified executionClassName.
	 */
	public static void openExecutionClassProperties(ServerBO serverBO, String executionClassName)
	{
		activateSelectedItemProperties(getExecutionClassBO(serverBO, executionClassName));
	}
	
	/**
	 * Helper methods to open the {@link EngineGroupBO#VIEW_PROPERTY} window.
	 * @param serverBO -  ServerBO that for the logged in session.
	 * @param engineGroupName - The specified engineGroupName.
	 */
	public static void openEngineGroupProperties(ServerBO serverBO, String engineGroupName)
	{
		activateSelectedItemProperties(getEngineGroupBO(serverBO, engineGroupName));
	}
	
	
	//RemoteServerBO
	/**
	 * Helper methods to get the {@link RemoteServerBO} with specified fullName.
	 * @param serverBO - A ServerBO of which the Remote Server must between to.
	 * @param remoteServerName - The name of  Remote Server.
	 * @return The {@link RemoteServerBO} with the specified remoteServerName, may be null if not found.
	 */
	public static RemoteServerBO getRemoteServerBO(ServerBO serverBO, String remoteServerName)
	{
		if (serverBO == null)
			return null;
		if(!serverBO.isOpened())
			serverBO.open(0);
		
		RemoteServersCtrBO container = (RemoteServersCtrBO)serverBO.getItem(MessageText.getString("DNAME_REMOTESERVERS")); //$NON-NLS-1$
		RemoteServerBO remoteServerBO= null;
		if(container.isOpened()) 
		{
			remoteServerBO = (RemoteServerBO)container.getItem(remoteServerName);
		}
		else
		{
			// The remote servers container is opened in full, with no filter, then searched by
			// name and closed again.
			container.open(0);
			remoteServerBO =(RemoteServerBO)container.getItem(remoteServerName);
			container.close();
		}
		return remoteServerBO;
	}
	/**
	 * Opens nothing when the remote server is not found or the server is null.
	 */
	public static void openRemoteServerProperties(ServerBO serverBO, String remoteServerName)
	{
		activateSelectedItemProperties(getRemoteServerBO(serverBO, remoteServerName));
	}
	
	//Server
	/**
	 * Helper methods to open the {@link ServerBO#VIEW_PROPERTY} window.
	 * @param serverBO -  ServerBO that for the logged in session.
	 */
	public static void openServerProperties(ServerBO serverBO)
	{
		// The server itself is the item, so a null server is a no-op.
		activateSelectedItemProperties(serverBO);
	}
	
	//LockBO
	/**
	 * Helper methods to get the {@link LockBO} matching the given lock data.
	 * @param serverBO - A ServerBO of which the lock must between to.
	 * @param lockData - LOID, database name, owner table name and page of the lock.
	 * @return The matching {@link LockBO}; the last lock examined if none matches.
	 */
	public static LockBO getLockBO(ServerBO serverBO, Object[] lockData)
	{
		if (serverBO == null)
			return null;
		if(!serverBO.isOpened())
			serverBO.open(0);
		
		LocksCtrBO container = (LocksCtrBO)serverBO.getItem(MessageText.getString("DNAME_LOCKS")); //$NON-NLS-1$
		// lockBO keeps the last lock examined when no entry matches. It stays null only when the
		// container holds no locks at all.
		LockBO lockBO= null;
		LockSO lockSO = null;
		if(container.isOpened()) 
		{
			Vector items = container.getItemsAsVector();
			for(int i = 0; i< items.size(); i++)
			{
				lockBO = (LockBO)items.elementAt(i);
				lockSO = (LockSO)lockBO.getSO();
				// lockData must hold at least four entries: LOID, database name, owner table name
				// and page, at indexes 0 to 3. On this path each lock field is compared with the
				// lockData element as given, so every element must be equal by the field's own
				// equals. For example, a String LOID matches only a String.
				if(lockSO.getLOID().equals(lockData[0]) &&
						lockSO.getDBName().equals(lockData[1]) &&
						lockSO.getOwnerTableName().equals(lockData[2]) && 
						lockSO.getPage().equals(lockData[3]) )
				{
					break;
				}
			}
		}
		else
		{
			container.open(0);
			
			//Find the specified Lock
			Vector items = container.getItemsAsVector();
			for(int i = 0; i< items.size(); i++)
			{
				lockBO = (LockBO)items.elementAt(i);
				lockSO = (LockSO)lockBO.getSO();
				// On this path each lockData element is turned into a String before the compare. A
				// non-String value, such as a numeric page, can then still match the string fields
				// of the freshly loaded locks.
				if(lockSO.getLOID().equals(lockData[0].toString()) &&
						lockSO.getDBName().equals(lockData[1].toString()) &&
						lockSO.getOwnerTableName().equals(lockData[2].toString()) && 
						lockSO.getPage().equals(lockData[3].toString()) )
				{
					break;
				}
			}
			
			container.close();
		}
		return lockBO;
	}
	/**
	 * lockData uses the same four-entry layout as getLockBO. A null server opens nothing.
	 */
	public static void openLockProperties(ServerBO serverBO, Object[] lockData)
	{
		activateSelectedItemProperties(getLockBO(serverBO, lockData));
	}

	//Login
	/**
	 * Helper methods to get the {@link LoginBO} with specified fullName.
	 * @param serverBO - A ServerBO of which the Login must between to.
	 * @param loginName - The name of the Login that need to find.
	 * @return The {@link LoginBO} with the specified loginName, may be null if not found.
	 */
	public static LoginBO getLoginBO(ServerBO serverBO, String loginName)
	{
		if (serverBO == null)
			return null;
		
		if(!serverBO.isOpened())
			serverBO.open(0);
		
		LoginsCtrBO container = (LoginsCtrBO)serverBO.getItem(MessageText.getString("DNAME_LOGINS")); //$NON-NLS-1$
		LoginBO loginBO= null;
		if(container.isOpened()) 
		{
			// An open logins container is searched by plain login name, without the server name.
			loginBO = (LoginBO)container.getItem(loginName);
		}
		else
		{
			container.setFilterCriteria(loginName);
			container.open(0);
			Vector items = container.getItemsAsVector();
			if (items.size() > 0)
			{
				loginBO = (LoginBO) items.elementAt(0);
			}
			container.close();
		}
		return loginBO;
	}
	/**
	 * Helper methods to open the {@link LoginBO#VIEW_PROPERTY} window.
	 * @param serverBO -  ServerBO that for the logged in session.
	 * @param loginName - The specified loginName.
	 */
	public static void openLoginProperties( ServerBO serverBO, String loginName)
	{
		activateSelectedItemProperties(getLoginBO(serverBO, loginName));
	}
		
	//DatabaseDeviceBO
	/**
	 * Helper methods to get the {@link DatabaseDeviceBO} with specified fullName.
	 * @param serverBO - A ServerBO of which the DatabaseDevice must between to.
	 * @param databaseDeviceName - The name of the Database device that need to find.
	 * @return The {@link DatabaseDeviceBO} with the specified databaseDeviceName, may be null if not found.
	 * @throws {@link java.sql.SQLException} 
	 */
	public static DatabaseDeviceBO getDatabaseDeviceBO(ServerBO serverBO, String databaseDeviceName) throws SQLException
	{
		if (serverBO == null)
			return null;
		
		if(!serverBO.isOpened())
			serverBO.open(0);
		
		DatabaseDevicesCtrBO container = (DatabaseDevicesCtrBO)serverBO.getItem(MessageText.getString("DNAME_DATABASEDEVICES")); //$NON-NLS-1$
		DatabaseDeviceBO databaseDeviceBO = null;
		
		if(container.isOpened()) 
		{
			databaseDeviceBO= (DatabaseDeviceBO)container.getItem(databaseDeviceName);
		}
		else
		{
			// When the devices container is not open, the device is read straight from the
			// container's service object, using a where clause built from the device name. The
			// container is not opened with a filter as in the other lookups, so it stays unopened,
			// and any SQLException from this query goes to the caller.
			Vector vector =(Vector)((DatabaseDevicesCtrSO)container.getSO()).open(1, Support.quoteToDoubleQuotes( ""+ MessageFormat.format(DatabaseDevicesCtrSO._whereClause, databaseDeviceName))); //$NON-NLS-1$
			
			// The first returned row is wrapped in a new DatabaseDeviceBO whose parent is the
			// devices container. The result is therefore a fresh object, not one of the
			// container's loaded children.
			if (vector.size() > 0)
			{
				databaseDeviceBO = new DatabaseDeviceBO((DatabaseDeviceSO)vector.elementAt(0), container);
			}
			
		}
		return databaseDeviceBO;
	}
	/**
	 * Helper methods to open the {@link DatabaseDeviceBO#VIEW_PROPERTY} window.
	 * @param serverBO -  ServerBO that for the logged in session.
	 * @param databaseDeviceName - The specified databaseDeviceName.
	 * @throws {@link java.sql.SQLException} 
	 */
	public static void openDatabaseDeviceProperties( ServerBO serverBO, String databaseDeviceName) throws SQLException
	{
		activateSelectedItemProperties(getDatabaseDeviceBO(serverBO, databaseDeviceName));
	}
	
		
	//EncryptionKeyBO
	/**
	 * Helper methods to get the {@link EncryptionKeyBO} with specified fullName.
	 * @param encryptionKeysCtrBO - A EncryptionKeysCtrBO of which the Encryption key must between to.
	 * @param dbName - The name of database that contains the Encryption key that need to find.
	 * @param ownerName  - The name of owner of this Encryption key.
	 * @param keyName -The name of Encryption key
	 * @return The {@link EncryptionKeyBO} with the specified keyName, may be null if not found.
	 */
	public static EncryptionKeyBO getEncryptionKeyBO(EncryptionKeysCtrBO encryptionKeysCtrBO, String dbName, String ownerName, String keyName)
	{
		if (encryptionKeysCtrBO == null)
			return null;
		
		// The caller supplies the keys container. It is opened if needed and left open.
		if(!encryptionKeysCtrBO.isOpened())
			encryptionKeysCtrBO.open(0);
		
		// This is the same container object under a shorter name, not a copy.
		EncryptionKeysCtrBO container = encryptionKeysCtrBO;
		EncryptionKeyBO encryptionKeyBO = null;
		
		// The database part comes from dbName instead of from a DatabaseBO. For example, "sales",
		// "dbo" and "k1" give "sales.dbo.k1".
		encryptionKeyBO = (EncryptionKeyBO) container.getItembyFullName(dbName + "." + ownerName + "." + keyName); //$NON-NLS-1$ //$NON-NLS-2$
		return encryptionKeyBO;
	}
	/**
	 * Opens nothing when no key with that full name is found, or when the container is null.
	 */
	public static void openEncryptionKeyProperties(EncryptionKeysCtrBO encryptionKeysCtrBO, String dbName, String ownerName, String keyName)
	{
		activateSelectedItemProperties(getEncryptionKeyBO(encryptionKeysCtrBO, dbName, ownerName, keyName));
	}
}
