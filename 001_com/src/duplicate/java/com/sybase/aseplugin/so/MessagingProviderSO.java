/*
 * Represents one messaging service provider in ASE and issues sp_msgadmin commands for it through
 * the inherited connection _conn and result set _rset. The name, URL, class name and channel held
 * in the fields feed create and remove, which call useMasterDB first. getLoginMapping, addLogin
 * and dropLogin manage the login mappings for the provider name and make no such call. Every
 * caller-supplied value goes through escapeLiteral before it is placed in a quoted argument. The
 * login methods pick their argument layout from the sentinel DEFAULT_LOGIN and a localized type
 * label.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.Vector;

/**
 * A java interface to to the messaging provider in ASE.
 */
public class MessagingProviderSO extends ASEBaseItemSO
{
    /** The SYB_RTMS string */
    final static public String SYB_RTMS = "SYB_RTMS";
    /** The IBM_MQ string */
    final static public String IBM_MQ = "IBM_MQ";
    /** The TIBCO_JMS string */
    final static public String TIBCO_JMS = "TIBCO_JMS";

    /** The default login text */
    final static public String DEFAULT_LOGIN = "<default>";

    /** The provider URL */
    private String _url;
    /** The provider Class Name */
    private String _className;
    /** The channel name */
    private String _channelName = "";

    /** Constructor with connection member variable */
    public MessagingProviderSO(ASConnection conn)
    {
        // Leaves _url and _className null and _channelName empty, so create has no class name or
        // URL to send until the setters run.
        super(conn);
    }

    /** Constructor */
    public MessagingProviderSO(ASConnection conn, String name, String url,
                               String className)
    {
        super(conn, name);
        _url = url;
        _className = className;
    }

    /////////////////////////////////////////////////////////////////////////
    //
    // Public methods
    //
    /////////////////////////////////////////////////////////////////////////

    /** Return the URL */
    final public String getURL()
    {
        return _url;
    }

    /** Set the URL */
    final public void setURL(String url)
    {
        _url = url;
    }

    /** Return the class name */
    final public String getClassName()
    {
        return _className;
    }

    /** Set the class name */
    final public void setClassName(String className)
    {
        _className = className;
    }

    /** Return the channel name */
    final public String getChannelName()
    {
        return _channelName;
    }

    /** Set the channel name */
    final public void setChannelName(String channel)
    {
        _channelName = channel;
    }

    //-----------------------------------------------------------------------
    // create
    //-----------------------------------------------------------------------
    /** Register the message services provider. */
    public void create() throws SQLException
    {
        useMasterDB();

        // The third argument joins channel and URL only when a channel is set: channel "q1" and
        // URL "u" give "q1/u", while an empty channel sends the URL alone. equals is called on
        // getChannelName, so the channel must not be null here even though setChannelName accepts
        // null.
        String sql =
            SQLs.getString("sp_msgadmin ''register'', ''provider'', " +
                           "''{0}'', ''{1}'', ''{2}''",
                           new String[] { escapeLiteral(getName()),
                                          escapeLiteral(getClassName()),
                                          escapeLiteral((getChannelName().equals("")) ? getURL() :
                                           getChannelName() + "/" + getURL()) });

        _conn.executeCommand(sql);

    }
    //-----------------------------------------------------------------------
    // remove
    //-----------------------------------------------------------------------
    /** Remove this provider */
    public void remove() throws SQLException
    {
        useMasterDB();

        String sql =
            SQLs.getString("sp_msgadmin ''remove'', ''provider'', ''{0}''",
                           escapeLiteral(getName()));

        _conn.executeCommand(sql);
    }
    //-----------------------------------------------------------------------
    // getAttributes
    //-----------------------------------------------------------------------
    /** Return this entity's attributes in an array */
    public Object[] getAttributes()
    {
        // Holds name, URL and class name in that order; the channel is not part of the attributes.
        Object[] attributes = new String[]
            {
                getName(),
                getURL(),
                getClassName(),
            };
        return (attributes);
    }
    //-----------------------------------------------------------------------
    // getDisplayType
    //-----------------------------------------------------------------------
    /** Return this entity's type */
    public String getDisplayType()
    {
        return MessageText.getString("MSG_MESSAGING_SERVICE_PROVIDER");
    }

    /*
     * Return a list of all logins. The list consists of a Vector. Each element
     * in the Vector contains an array of - local login - remote login -
     * password.
     */
    public Vector getLoginMapping() throws SQLException
    {
        // The provider name is escaped, so a name like O'Brien is sent as O''Brien inside the
        // quoted literal.
        String sql =
            SQLs.getString("sp_msgadmin ''list'', ''login'', ''{0}''", escapeLiteral(getName()));
        _rset.open(sql);

        Vector list = new Vector();
        // Each row of the first result set becomes {user login from column 2, remote login from
        // column 1, ""}. A null or empty remote login is shown as DEFAULT_LOGIN, which dropLogin
        // and addLogin treat as the default mapping.
        while (_rset.getNextRow())
        {
            String[] mappingInfo = _rset.getColumnsAsArray();
            String ul_Login= mappingInfo[2];   // ul_login
            String rmtLogin = mappingInfo[1];   // rmt_login

            if (rmtLogin == null ||
                rmtLogin.length() == 0)
            	rmtLogin = DEFAULT_LOGIN;

            list.add(new String[]{ul_Login, rmtLogin, ""});
		}

        // if there is 2nd recordset, i.e. private mapping exist
        if (_rset.getNextResultSet(true))
        {
        	// Rows of a second result set, when there is one, become {user login, "", column 1}.
        	// The empty middle element tells them apart from first-set rows.
        	while (_rset.getNextRow())
        	{
        		String[] mappingInfo = _rset.getColumnsAsArray();
        		// always store username in 1st position
        		list.add(new String[]{mappingInfo[2], "", mappingInfo[1]});
        	}
        }

        _rset.close();
        return list;
    }

    /** remove login rmtLogin@rmt_server */
    public void dropLogin(String loginOrRemoteUser, String type) throws SQLException
    {
    	String spMsgAdminSQL = "";

        // The sentinel DEFAULT_LOGIN removes the default mapping by passing NULL as the login.
        // Otherwise a type equal to the localized DISP_LOGIN_TEXT label sends the value as the
        // login argument, and any other type sends NULL there and the value as the next argument.
        // type must be non-null whenever the value is not the sentinel.
        if (loginOrRemoteUser.equals(DEFAULT_LOGIN))
		{
			spMsgAdminSQL =
				SQLs.getString("sp_msgadmin ''remove'', ''login'', ''{0}'', NULL", escapeLiteral(getName()));
        }
        else
        {
	    	if (type.equals(MessageText.getString("DISP_LOGIN_TEXT")))
			{
				spMsgAdminSQL =
					SQLs.getString("sp_msgadmin ''remove'', ''login'', " + "''{0}'', ''{1}''", escapeLiteral(getName()), escapeLiteral(loginOrRemoteUser));
			}
			else
			{
				spMsgAdminSQL =
					SQLs.getString("sp_msgadmin ''remove'', ''login'', " + "''{0}'', NULL, ''{1}''", escapeLiteral(getName()), escapeLiteral(loginOrRemoteUser));
			}
		}

		_conn.executeCommand(spMsgAdminSQL);
    }

    /** add mapping */
    public void addLogin(String loginOrRemoteUser, String type, String remoteUser, String remotePassword)
    	throws SQLException
    {
    	String spMsgAdminSQL = "";

       	// Mirrors dropLogin. The sentinel issues a 'default' login command with only the remote
       	// user and password. The login label registers the value ahead of the remote credentials.
       	// Any other type passes NULL in that slot and appends the value last, giving name, NULL,
       	// remoteUser, remotePassword, value.
       	if (loginOrRemoteUser.equals(DEFAULT_LOGIN))
	   		spMsgAdminSQL =
		    	SQLs.getString("sp_msgadmin ''default'', ''login'', ''{0}'', ''{1}'', ''{2}''",
	    	        		   escapeLiteral(getName()),
	                		   escapeLiteral(remoteUser),
			       			   escapeLiteral(remotePassword));
	    else
	    {
    		if (type.equals(MessageText.getString("DISP_LOGIN_TEXT")))
			{
	       			spMsgAdminSQL =
		    			SQLs.getString("sp_msgadmin ''register'', ''login'', ''{0}'', ''{1}'', ''{2}'', ''{3}''",
				       				   escapeLiteral(getName()),
				                       escapeLiteral(loginOrRemoteUser),
				                       escapeLiteral(remoteUser),
				                       escapeLiteral(remotePassword));
			}
			else
			{
		   		spMsgAdminSQL =
					SQLs.getString("sp_msgadmin ''register'', ''login'', ''{0}'', NULL, ''{1}'', ''{2}'', ''{3}''",
			    	 	      	   escapeLiteral(getName()),
			                       escapeLiteral(remoteUser),
			                       escapeLiteral(remotePassword),
			                       escapeLiteral(loginOrRemoteUser));
			}
		}

        _conn.executeCommand(spMsgAdminSQL);
    }

    /** Double the single quotes of a value placed inside a quoted literal */
    private static String escapeLiteral(String value)
    {
        // Doubles each single quote, so It's becomes It''s and the value stays inside one SQL
        // string literal; null is returned as null.
        return (value == null) ? null : value.replaceAll("'", "''");
    }
}
