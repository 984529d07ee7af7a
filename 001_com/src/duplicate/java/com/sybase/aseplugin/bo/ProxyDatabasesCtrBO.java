package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.DatabasesCtrSO;
import com.sybase.aseplugin.so.ServerSO;

import java.sql.SQLException;
import java.util.Vector;

/**
* Represents a ProxyDatabases Folder in Explorer.
*/
public class ProxyDatabasesCtrBO extends DBsCtrBO
{
	private ServerSO _serverSO;
	private DatabasesCtrSO _ctrSO;
	/**
	 * "%" means unfiltered. Any other value applies to one fetch only.
	 */
	private String _dbName = "%";

	/**
	* Defines a ProxyDatabasesCtrBO 2 behavior object.
	*
	* @param	parent 	the parent object.
	*/
	public ProxyDatabasesCtrBO (ServerBO parent)
	{
		super (MessageText.getString ("DNAME_PROXY_DATABASES"),	parent);
		_serverSO = (ServerSO)parent.getSO ();
		_ctrSO = new DatabasesCtrSO(getConnection(), _serverSO);
		_ctrSO.setDatabaseType(2);
		setDatabaseCtrType(2);
	}

	/**
	* Sets the filter criteria where "%" returns all items.
	*/
	public void setFilterCriteria (String dbName)	{	_dbName = dbName; }

	/**
	* Retrieves the business objects to appear under this business object.
	*
	* @param	sortMode Defines the items sort mode.
	*/
	public Vector getItems (int sortMode) throws SQLException
	{
		Vector items = new Vector ();

		// The add-database template appears only in the unfiltered list, and only when the server
		// allows creating databases.
		if(_dbName.equals("%"))
		{
			if ( _ctrSO.canCreateDatabase() )
				items.addElement(getAddDBWizTemplateBO());
		} else {
			_ctrSO.setFilterCriteria(_dbName);
		}

		Vector databases  = (Vector)_ctrSO.open(1);

		if (databases != null)
		{
			int iMax = databases.size();

			for (int count = 0; count < iMax; count++)
			{
				DatabaseBO db = new DatabaseBO(
					this,
					(DatabaseSO)databases.elementAt(count));
				items.addElement(db);
			}
		}
		// Resets the filter so the next refresh lists every proxy database unless a new filter is
		// set first.
		_dbName = "%";
		return (items);
	} // getItems()

	
	/**
	* Returns the Business Object attributes for proxy name business objects.
	*
	* @return	Value
	*/
	public int getAttributes ()
	{
		return (-5);
	}



	/**
	* Returns the Proxy Databses summary panel display name.
	*
	* @param	index the index representing the column return value.
	*
	* @return	Value
	*/
	public String getDisplayName (int index)
	{
		// Only the name column shows text. All other summary columns are blank.
		if (index == 0)
			return (super.getDisplayName (index));
		return ("");
	}


}
