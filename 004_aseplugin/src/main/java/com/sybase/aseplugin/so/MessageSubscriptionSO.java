/*
 * Holds the settings of one message subscription and registers or removes it on the server through
 * sp_msgadmin. The endpoint is either set directly or built by getURI from provider name (or class
 * and URL), destination type, destination and optional user credentials. The password is kept only
 * in encrypted form and is decrypted when an endpoint is built without the secure flag. Both
 * create and remove call useMasterDB first and build the command text with single quotes doubled
 * in every value.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;

public class MessageSubscriptionSO extends ASEBaseItemSO
{
  /**
   * The destination type prefixes include the equals sign, so getURI appends the destination
   * straight after them.
   */
  public static final String DESTINATION_QUEUE = "queue=";
  public static final String DESTINATION_TOPIC = "topic=";

  public static final String DELIVERY_LOCAL = "local";
  public static final String DELIVERY_NOLOCAL = "nolocal";

  private String _endPoint = null;
  private String _filter = null;
  private String _deliveryOption = DELIVERY_LOCAL;
  private String _durableName = null;
  private String _clientID = null;
  private String _providerName = null;
  private String _className = null;
  private String _url = null;
  private String _destinationType = null;
  private String _destination = null;
  private String _userName = null;
  /**
   * Holds the output of ASEUtils.encryptPassword, never the plain text passed to setPassword.
   */
  private String _password = null;

  public MessageSubscriptionSO(ASConnection conn)
  {
    super(conn);
  }

  public MessageSubscriptionSO(ASConnection conn, String name, String endPoint, String filter, String deliveryOption,
      String durableName, String clientID)
  {
    super(conn, name);
    _endPoint = endPoint;
    _filter = filter;
    _deliveryOption = deliveryOption;
    _durableName = durableName;
    _clientID = clientID;
  }

  public final void setProviderName(String pn)
  {
    _providerName = pn;
  }

  public final void setClassName(String cn)
  {
    _className = cn;
  }

  public final void setURL(String u)
  {
    _url = u;
  }

  public final void setDestinationType(String dt)
  {
    _destinationType = dt;
  }

  public final void setDestination(String d)
  {
    _destination = d;
  }

  public final void setUserName(String un)
  {
    _userName = un;
  }

  public final void setPassword(String p)
  {
    _password = ASEUtils.encryptPassword(p);
  }

  public final String getEndPoint()
  {
    // An explicit endpoint wins; otherwise the built URI is returned with the real password, not
    // the placeholder.
    if(_endPoint != null)
      return _endPoint;
    else
      return getURI(false);
  }

  /**
   * When provider name is null, the provider part is className:url. For example, class C, URL U,
   * type queue= and destination Q give C:U?queue=Q. A user name appends ,user= and ,password=,
   * where the password is the literal <password> when secure is true.
   */
  public String getURI(boolean secure)
  {
    String pn = _providerName;
    if(_providerName == null)
      pn = _className + ":" + _url;
    pn += "?" + _destinationType + _destination;
    if(_userName != null)
    {
      String p = secure ? "<password>" : ASEUtils.decryptPassword(_password);
      pn += ",user=" + _userName + ",password=" + p;
    }
    return pn;
  }

  public final void setEndPoint(String ep)
  {
    _endPoint = ep;
  }

  public final void setFilter(String f)
  {
    _filter = f;
  }

  public final String getFilter()
  {
    return _filter;
  }

  public final void setDeliveryOption(String deo)
  {
    _deliveryOption = deo;
  }

  public final String getDeliveryOption()
  {
    return _deliveryOption;
  }

  public final void setDurableName(String dn)
  {
    _durableName = dn;
  }

  public final String getDurableName()
  {
    return _durableName;
  }

  public final String getClientID()
  {
    return _clientID;
  }

  public final void setClientID(String cid)
  {
    _clientID = cid;
  }

  public void create() throws SQLException
  {
    useMasterDB();

    // Arguments go in a fixed order: name, endpoint, filter (or SQL NULL when empty), delivery
    // option, then durable name and client ID only when a durable name is given.
    String sql = SQLs.getString("exec sp_msgadmin ''register'', ''subscription'', ''{0}'', ''{1}''", quoteLiteral(getName()), quoteLiteral(getEndPoint()));
    sql += ", ";
    sql += (getFilter() != null && getFilter().length() > 0) ? "'" + quoteLiteral(getFilter()) + "'" : "NULL";
    sql += ", ";
    sql += "'" + quoteLiteral(getDeliveryOption())+ "'";

    if(getDurableName() != null && getDurableName().length() > 0)
    {
      sql += ", ";
      sql += "'" + quoteLiteral(getDurableName())+ "'";
      sql += ", ";
      sql += "'" + quoteLiteral(getClientID()) + "'";
    }

    _conn.executeCommand(sql);
  }

  public void remove() throws SQLException
  {
    useMasterDB();

    String sql = SQLs.getString("exec sp_msgadmin ''remove'', ''subscription'', ''{0}''", quoteLiteral(getName()));

    _conn.executeCommand(sql);

  }

  /**
   * Doubles each single quote, so O'Neil becomes O''Neil; null passes through as null.
   */
  private static String quoteLiteral(String value)
  {
    if(value == null)
      return null;
    StringBuffer sb = new StringBuffer(value.length() + 8);
    for(int i = 0; i < value.length(); i++)
    {
      char c = value.charAt(i);
      if(c == '\'')
        sb.append('\'');
      sb.append(c);
    }
    return sb.toString();
  }

  public Object[] getAttributes()
  {
    // Shows the raw endpoint field, which is null when the endpoint is only built from provider
    // parts, and never shows the password.
    return new String[] { getName(), _endPoint };
  }

  public String getDisplayType()
  {
    return ASEUtils.getString("MSG_MESSAGE_SUBSCRIPTION");
  }

}
