/*
 * Lists the databases of a server, optionally narrowed by a name filter set just before the
 * listing. Unfiltered listings start with create and mount wizard templates where the server
 * allows them. Every listing ends with a proxy sub-container and, depending on server version,
 * temporary and archive database sub-containers. The sort range markers are moved so that only the
 * plain database entries are sorted.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.DatabasesCtrSO;
import com.sybase.aseplugin.so.ServerSO;

import java.sql.SQLException;
import java.util.Vector;

public class DatabasesCtrBO extends DBsCtrBO {
	
	private DatabasesCtrSO _ctrSO;
	private ServerSO _serverSO;
	private ServerBO _serverBO;
	/**
	 * "%" means no filter; getItems resets the field to this after each listing, so a filter
	 * applies to one call only.
	 */
	private String _dbName = "%";

	public DatabasesCtrBO(ServerBO parent) {
		super(MessageText.getString("DNAME_DATABASES"),parent);
		// Versions are compared as strings. From "12.5.1" on, sorting begins at index 2, the same
		// version at which getItems can add the mount template as a second leading entry.
		if (getConnection().getVersion().compareTo("12.5.1")  >= 0){
			setSortBeginIndex(2);
		}
		_serverSO = (ServerSO)parent.getSO();
		_serverBO = parent;
		_ctrSO = new DatabasesCtrSO(getConnection(),_serverSO);
	}
	
	public void setFilterCriteria(String dbName){
		_dbName = dbName;
	}

	public Vector getItems(int flags) throws SQLException {
		Vector items = new Vector();

		if (_dbName.equals("%")){
			if ( _ctrSO.canCreateDatabase()){
				items.addElement(getAddDBWizTemplateBO());
			}
			// Mounting is offered only from 12.5.1 on and only when the server object reports HA
			// is not enabled; the template gets an empty-named database object.
			if (getConnection().getVersion().compareTo("12.5.1")>=0 && !_serverSO.isHAEnabled()){
				DatabaseSO so = new DatabaseSO(
						this.getConnection(),
						"",
						_ctrSO);
			
				items.addElement(new DatabaseMountWizTemplateBO(so, this));
				
			}
		}else{
			// A filtered listing skips both templates and passes the name pattern to the container
			// object.
			_ctrSO.setFilterCriteria(_dbName);
		}
		Vector databases = (Vector) _ctrSO.open(1);
		int databaseCount = 0;
		if (databases != null) {
			databaseCount = databases.size();
			for (int i = 0; i < databases.size(); i++)
				items.addElement(new DatabaseBO(this,
						(DatabaseSO) databases.elementAt(i)));
		}
		
		items.addElement(new ProxyDatabasesCtrBO(_serverBO));
		
        if (getConnection().getVersion().compareTo("12.5.0.3") >= 0)
        {
            items.addElement(new TempDBsCtrBO(this));
            // The end index is the database count plus the begin index, which keeps the
            // sub-containers appended after the databases out of the sorted range; for example, 5
            // databases with begin index 2 give 7.
            this.setSortEndIndex(databaseCount+getSortBeginIndex());
        }
        if (getConnection().getVersion().compareTo("12.5.4") >= 0 && getConnection().getVersion().compareTo("15.0") < 0)
        {
            items.addElement(new ArchiveDatabasesCtrBO(_serverBO));
            this.setSortEndIndex(databaseCount+getSortBeginIndex());
        }
        
		// Clearing the filter here makes the next listing unfiltered unless setFilterCriteria is
		// called again.
		_dbName = "%";
		return items;
	}

}
