/*
 * Builds a client-side data source from a JNDI Reference: the ConnectionCacheRefAddr stored under
 * "DataSource" supplies the name, remote server, user, password and driver, which are copied into
 * a Properties object and handed to a JagClientDataSource, and that object is returned.
 */
package com.sybase.CosNaming.AppClientFactory;

import com.sybase.jaguar.jndi.CosNaming.JagClientDataSource;

import java.util.Hashtable;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.Reference;
import javax.naming.spi.ObjectFactory;

public class LocalResourceObjectFactory
  implements ObjectFactory
{
  public static final boolean debug = false;

  public Object getObjectInstance(Object ref,
                                  Name     jndiName,
                                  Context  nameCtx,
                                  Hashtable environment)
                                    throws Exception
  {
    Reference _ref = (Reference) ref;

    // Assumes the Reference holds a ConnectionCacheRefAddr under this key; any other address type
    // fails the cast.
    ConnectionCacheRefAddr _refAddr =
      (ConnectionCacheRefAddr) _ref.get("DataSource");

    String dataSource = _refAddr.getName();
    String server     = _refAddr.getRemoteServerProps();
    String username   = _refAddr.getUserID();
    String password   = _refAddr.getUserPassword();
    String driver     = _refAddr.getDriverName();

    // Properties is a Hashtable, so a null from any getter above makes put throw
    // NullPointerException.
    Properties props = new Properties();
    props.put( "DriverName", driver         );
    props.put("UserName"   , username       );
    props.put("Password"   , password       );
    props.put("RemoteServerName" , server      );

    props.put("DataSourceName", dataSource);

    JagClientDataSource jdsPool = new JagClientDataSource(props);
    
    return jdsPool;
    
  }
}
