package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.ProxyTablesCtrSO;
import com.sybase.aseplugin.so.TableSO;
import com.sybase.central.DefaultSCMenu;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.Vector;

/**
* The business object used to represent the ProxyTables value.
*/
public class ProxyTablesCtrBO extends TablesCtrBO
{
	/**
	 * Held as text but parsed into an Integer when a new proxy table object is built, so it must
	 * stay a valid decimal number.
	 */
	public static final String PROXYTABLE_SYSSTAT2 = "1024";

	/**
	* Defines a proxy table business object.
	*/
	public ProxyTablesCtrBO (DatabaseBO parent)
	{
		super (MessageText.getString ("DNAME_PROXYTABLES"), parent);
	}

	/**
	* Returns the table headings.
	*/
	public ASEBaseHeader [] getHeadings ()
	{
		// Column indexes here start at 1, not 0.
		ASEBaseHeader name = new ASEBaseHeader(
			MessageText.getString("DISP_NAME_TEXT"), 		1, 170);
		ASEBaseHeader creator = new ASEBaseHeader(
			MessageText.getString("DISP_CREATOR_TEXT"), 	2, 70);
		ASEBaseHeader created = new ASEBaseHeader(
			MessageText.getString("DISP_CREATION_DATE_TEXT"), 3, 140, 2);
		ASEBaseHeader integration = new ASEBaseHeader(
			MessageText.getString("DISP_REMOTE_OBJECT_TEXT"),	4, 180);
		ASEBaseHeader proptype = new ASEBaseHeader(
			MessageText.getString("DISP_REMOTE_TYPE_TEXT"),	5, 80);

		return (new ASEBaseHeader[] {name, creator, created, integration, proptype});
	}

	


	/**
	* Returns the proxy table wizard template behaviors
	* for a ProxyTable BO.
	*
	* @return	return value
	*/
	public AddWizTemplateBO2 getWizTemplateBO()
	{
		DatabaseSO parent = (DatabaseSO)((DatabaseBO)getParent()).getSO();
		// A new unnamed table object in the parent database. It is marked as a proxy table and
		// handed to the wizard.
		TableSO proxyTableSO = new TableSO(getConnection(), "", parent);
		proxyTableSO.setAttribute(5, new Integer(PROXYTABLE_SYSSTAT2));
		return new ProxyTableWizTemplateBO(proxyTableSO, this);
	}


	/**
	* Retrieves the business objects to appear under this business object.
	*
	* @param	sortMode Defines the items sort mode.
	*
	* @see TableBO 
	*/
	public Vector getItems (int sortMode) throws SQLException
	{
		DatabaseSO parent = (DatabaseSO)((DatabaseBO)getParent()).getSO();
		ProxyTablesCtrSO so = new ProxyTablesCtrSO(getConnection(), parent);
		Vector items = new Vector ();
		// In the unfiltered list the add-proxy-table template comes first, ahead of the existing
		// tables.
		if(_creatorName.equals("%") && _tableName.equals("%"))
		{
			if (!parent.getOption("DB_OP_READ_ONLY"))
				items.addElement(getWizTemplateBO());
		} else {
			so.setFilterCriteria(_creatorName, _tableName);
		}

		Vector sos = (Vector)so.open(1);

		if (sos != null)
		{
			for (int count = 0; count < sos.size(); count++)
				items.addElement(new TableBO(this, (TableSO)sos.elementAt(count)));
		}
		// Both filter values return to "%" after every fetch, so a filter affects only one
		// listing.
		_creatorName = "%";
		_tableName = "%";
		return (items);
	}

	/**
	* Returns the object creation menu used by this business object.
	*
	* @return	creation menu
	*/
	public SCMenu getCreationMenu ()
	{
		// The menu is built once and then reused from _creationMenu on later calls.
		if (_creationMenu != null)
			return (_creationMenu);
		_creationMenu = new DefaultSCMenu();
			String name = MessageText.getString ("DNAME_PROXYTABLE");
			String hint = MessageText.getString ("CREATION_HINT_NEW_PROXY_TABLE");
			ASEMenuItem mi = new ASEMenuItem (3060, name, hint,
			Support.getMnemonic ("CREATION_MNEM_NEW_PROXY_TABLE"), TableBO.PROXY_TABLE_ICON);
			_creationMenu.addItem(mi);
		return _creationMenu;
	}
}
