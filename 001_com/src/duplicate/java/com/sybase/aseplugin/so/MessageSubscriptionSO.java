/*
 * Holds the settings of one message subscription and turns them into sp_msgadmin commands that
 * register or remove it. The end point is either given whole, through the constructor or
 * setEndPoint, or built by getURI from the provider, class, URL, destination and login parts set
 * through the setters. create and remove send their command through the connection.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;

public class MessageSubscriptionSO extends ASEBaseItemSO
{
	public final static String DESTINATION_QUEUE	= "queue=";
	public final static String DESTINATION_TOPIC	= "topic=";
	public final static String DELIVERY_LOCAL		= "local";
	public final static String DELIVERY_NOLOCAL		= "nolocal";

	private String	_endPoint	= null;
	private String	_filter		= null;
	/**
	 * Stays "local" for the one-argument constructor; the full constructor overwrites it with
	 * whatever value it receives.
	 */
	private String	_deliveryOption = DELIVERY_LOCAL;
	private String	_durableName = null;
	private String	_clientID	= null;

	// parts used to build the end point URI
	private String _providerName	= null;
	private String _className		= null;
	private String _url				= null;
	private String _destinationType	= null;
	private String _destination		= null;
	private String _userName		= null;
	private String _password		= null;

	public MessageSubscriptionSO(final ASConnection conn)
	{
		super(conn);
	}

	public MessageSubscriptionSO
	(
		final ASConnection conn,
		final String name,
		final String endPoint,
		final String filter,
		final String deliveryOption,
		final String durableName,
		final String clientID)
	{
		super(conn, name);

		_endPoint		= endPoint;
		_filter			= filter;
		_deliveryOption	= deliveryOption;
		_durableName	= durableName;
		_clientID		= clientID;
	}

	public final void setProviderName(final String s)
	{
		_providerName = s;
	}

	public final void setClassName(final String s)
	{
		_className = s;
	}

	public final void setURL(final String s)
	{
		_url = s;
	}

	public final void setDestinationType(final String s)
	{
		_destinationType = s;
	}

	public final void setDestination(final String s)
	{
		_destination = s;
	}

	public final void setUserName(final String s)
	{
		_userName = s;
	}

	public final void setPassword(final String s)
	{
		_password = s;
	}

	public final String getEndPoint()
	{
		// An explicit end point wins; otherwise the URI is built from the parts with the real
		// password, since maskPwd is false.
		return (_endPoint != null ? _endPoint : getURI(false));
	}

	public String getURI(final boolean maskPwd)
	{
		String provider = _providerName;

		// Without a provider name, the class name and URL stand in, so class "C" and URL "u" give
		// "C:u".
		if (provider == null)
			provider = _className + ":" + _url;

		String dest = _destinationType + _destination;
		String rc = provider + "?" + dest;

		// Credentials are appended only when a user name is set; provider "p", type "queue=",
		// destination "q1", user "u1" and maskPwd true give
		// "p?queue=q1,user=u1,password=<password>".
		if (_userName != null)
		{
			String passwd = (maskPwd ? "<password>" : _password);
			rc += ",user=" + _userName + ",password=" + passwd;
		}

		return rc;
	}

	public final void setEndPoint(final String s)
	{
		_endPoint = s;
	}

	public final void setFilter(final String s)
	{
		_filter = s;
	}

	public final String getFilter()
	{
		return _filter;
	}

	public final void setDeliveryOption(final String s)
	{
		_deliveryOption = s;
	}

	public final String getDeliveryOption()
	{
		return _deliveryOption;
	}

	public final void setDurableName(final String s)
	{
		_durableName = s;
	}

	public final String getDurableName()
	{
		return _durableName;
	}

	public final String getClientID()
	{
		return _clientID;
	}

	public final void setClientID(final String s)
	{
		_clientID = s;
	}

    public void create() throws SQLException
    {
    	useMasterDB();

		String cmd = SQLs.getString("sp_msgadmin ''register'', ''subscription'', ''{0}'', ''{1}''", quoteLiteral(getName()), quoteLiteral(getEndPoint()));

		cmd += ", ";

        // An empty or null filter is sent as the SQL keyword NULL rather than as a quoted string.
        if (getFilter() != null && getFilter().length() > 0)
			cmd += "'" + quoteLiteral(getFilter()) + "'";
		else
			cmd += "NULL";

		cmd += ", ";

		cmd += "'" + quoteLiteral(getDeliveryOption()) + "'";

		// The durable name and client id are added as a pair, and only when a durable name is
		// given, so without one the command ends after the delivery option, as in ", NULL,
		// 'local'".
		if (getDurableName() != null && getDurableName().length() > 0)
		{
			cmd += ", ";
			cmd += "'" + quoteLiteral(getDurableName()) + "', '" + quoteLiteral(getClientID()) + "'";
		}

        _conn.executeCommand(cmd);
    }

    public void remove() throws SQLException
    {
    	useMasterDB();
		String cmd = SQLs.getString("sp_msgadmin ''remove'', ''subscription'', ''{0}''", quoteLiteral(getName()));
        _conn.executeCommand(cmd);
    }

    // quotes are doubled so the value stays inside the string literal
    private static String quoteLiteral(final String s)
    {
    	return (s == null) ? null : s.replace("'", "''");
    }

	public Object[] getAttributes()
	{
		// Returns the raw end point field, which stays null when the URI is only built from parts.
		return new String[] { getName(), _endPoint };
	}

	public String getDisplayType()
	{
		return MessageText.getString("MSG_MESSAGE_SUBSCRIPTION");
	}
}
