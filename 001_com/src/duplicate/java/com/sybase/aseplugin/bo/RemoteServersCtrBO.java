package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.RemoteServerSO;
import com.sybase.aseplugin.so.RemoteServersCtrSO;
import com.sybase.central.DefaultSCMenu;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.Vector;

/**
* The business object used to represent the Remote Servers folder.
*/
public class RemoteServersCtrBO extends ASEBaseContainer2
{
	/**
	 * Column indexes 0 to 2 must match the order in which getDisplayName supplies values for each
	 * remote server row.
	 */
	private final int REMOTE_SERVER_NAME = 0;
	private final int NETWORK_NAME = 1;
	private final int CLASS_NAME = 2;

	/**
	* Defines a RemoteServersCtrBO behavior object.
	*
	* @param	parent the parent object.
	*/
	public RemoteServersCtrBO (ServerBO parent)
	{
		super (MessageText.getString ("DNAME_REMOTESERVERS"), parent);
	}





	/**
	* Returns the table headings.
	*
	* @return	Returns table headings
	*/
	public ASEBaseHeader [] getHeadings ()
	{
		ASEBaseHeader name = new ASEBaseHeader(
	 		MessageText.getString("DISP_NAME_TEXT"), REMOTE_SERVER_NAME, 170);
		ASEBaseHeader network = new ASEBaseHeader(
			MessageText.getString("DISP_NETWORK_NAME_TEXT"), NETWORK_NAME, 180);
		ASEBaseHeader className = new ASEBaseHeader(
			MessageText.getString("DISP_CLASS_NAME_TEXT"), CLASS_NAME, 180);
		return (new ASEBaseHeader[] {name, network, className});
	}




	/**
	* Returns the Remote Server wizard template dialog (New Remote Server).
	*
	* @return	remote server wizard template wizard behaviors
	*/
	public AddWizTemplateBO2 getWizTemplateBO ()
	{
		// Each call creates a fresh, empty remote server object for the wizard to fill.
		RemoteServerSO newSO = new RemoteServerSO(getConnection());
		return (new RemoteServerWizTemplateBO (newSO, this));
	}


	/**
	* Retrieves the business objects to appear under this business object.
	*
	* @param	mode Defines the items sort mode.
	*
	* @see RemoteServerBO
	*/
	public Vector getItems (int mode) throws SQLException
	{
		RemoteServersCtrSO ctrSO = new RemoteServersCtrSO(getConnection());
		Vector soList = null;
		Vector boList = new Vector ();
		// Unlike the other containers, this result is used without a null check, so open must
		// return a Vector, possibly empty.
		soList = (Vector)ctrSO.open(2);

		// The template row always comes first. This folder has no filter.
		boList.addElement(getWizTemplateBO());
		for (int x = 0; x < soList.size(); x++)
		{
			RemoteServerSO currentSO = (RemoteServerSO)soList.elementAt(x);
			boList.addElement(new RemoteServerBO(currentSO,this));
		}
		return boList;
	}


	/**
	* Returns the object creation menu used by this business object (New Remote Server).
	*
	* @return	creation menu
	*/
	public SCMenu getCreationMenu ()
	{
		// The menu is built once and then reused from _creationMenu.
		if (_creationMenu != null)	return (_creationMenu);

		_creationMenu = new DefaultSCMenu ();

		String name = MessageText.getString ("MSG_REMOTE_SERVER_TYPE");
		String hint = MessageText.getString ("CREATION_HINT_NEW_REMOTE_SERVER");

		// This uses the same command id, 3060, as the proxy table creation item, and the same icon
		// as the remote server rows.
		ASEMenuItem mi = new ASEMenuItem (3060,
										  name, hint,
										  Support.getMnemonic ("CREATION_MNEM_NEW_REMOTE_SERVER"),
										  RemoteServerBO.REMOTE_SERVER_ICON);

		_creationMenu.addItem (mi);
		return (_creationMenu);
	}
}
