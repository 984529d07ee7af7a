/*
 * Represents one agent-hosted managed bean on an agent connection, holding its id, version,
 * instance number and access rules, and reading its metadata once at construction. Attribute
 * reads, operation calls and permission checks all branch on the bean type, which the constructor
 * sets to plugin. Plugin calls carry id, version and instance number, while service calls carry
 * only the id. open turns the cached metadata into one child object per attribute.
 * Security-administration rights are probed through the security service once and cached, and role
 * lists are read from a roles map's login module mappings.
 */
package com.sybase.aseplugin.so;

import com.sybase.ua.AgentConnection;
import com.sybase.ua.AgentConnectionException;
import com.sybase.ua.JMXException;
import com.sybase.ua.security.ResourceURL;
import com.sybase.ua.security.ac.ARL;
import com.sybase.ua.security.ac.RoleMapping;
import com.sybase.ua.security.ac.RolesMap;
import com.sybase.ua.security.ac.SecurityModule;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.management.MBeanAttributeInfo;
import javax.management.MBeanInfo;
import javax.management.ObjectName;

public class MBeanSO extends ASEBaseCtrSO
{

  public static final String BEAN_TYPE_SERVICE = "SERVICE";
  public static final String BEAN_TYPE_PLUGIN = "PLUGIN";
  /**
   * Returned by getAttributeValue in place of a value when the bean type is neither service nor
   * plugin.
   */
  public static final String RETRIEVE_ERROR_VALUE = "Error retrieving value";

  public static final String ATTR_ID = "Id";
  public static final String ATTR_VERSION = "Version";
  public static final String ATTR_ARL = "Arl";
  public static final String ATTR_SECURITYMODULES = "securityModules";
  public static final String ATTR_ROLESMAP = "rolesMap";

  public static final String ROLE_UAAGENTADMIN = "uaAgentAdmin";

  public static final String PERM_EXECUTE = "execute";
  public static final String PERM_READ = "read";
  public static final String PERM_WRITE = "write";

  public static final String OPER_RELOADACLCACHE = "reloadACLCache";
  public static final String OPER_START = "start";
  public static final String OPER_STOP = "stop";
  public static final String OPER_RESTART = "restart";
  public static final String OPER_PING = "ping";
  public static final String OPER_RETRIEVE_SERVER_LOG = "retrieveServerLog";

  public static final String OPER_LOAD = "loadPlugin";
  public static final String OPER_UNLOAD = "unload";
  public static final String OPER_RELOAD = "reload";

  public static final String OPER_SAVEARL = "saveArl";
  public static final String OPER_HASACCESS = "hasAccess";
  public static final String OPER_SEC_SAVEROLESMAP = "saveRolesMap";
  public static final String OPER_GET_ASE_LOG_FILTERED = "getASELogFiltered";

  public static final String OPER_SDC_START = "startCluster";
  public static final String OPER_SDC_STOP = "stopCluster";
  /**
   * Shares its value with OPER_RESTART.
   */
  public static final String OPER_SDC_RESTART = "restart";
  public static final String OPER_SDC_START_INSTANCE = "startInstance";
  public static final String OPER_SDC_STOP_INSTANCE = "stopInstance";
  public static final String OPER_SDC_RESTART_INSTANCE = "restartInstance";
  public static final String OPER_SDC_GET_LOG_FILTERED = "getClusterLogFiltered";
  public static final String OPER_SDC_GET_LOG_FILTERED_INSTANCE = "getInstanceLogFiltered";
  public static final String OPER_SDC_DROP_CLUSTER = "dropCluster";
  public static final String OPER_SDC_ADD_INSTANCE = "addInstance";
  public static final String OPER_SDC_DROP_INSTANCE = "dropInstance";
  public static final String OPER_SDC_CHECK_IOFENCING= "iofenceutil";
  public static final String OPER_SDC_GET_DEFAULT_LOCALIZATION= "getDefaultLocalization";
  public static final String OPER_SDC_GET_ALL_LOCALE_INFORMATION= "getAllLocaleInformation";
  public static final String OPER_SDC_CONFIGURE_LOCALE= "configureLocale";

  private ObjectName _objectname;
  private MBeanInfo _beanInfo;
  private AgentConnection _aconn;
  private ARL _arl;
  private String _id;
  private String _version = null;
  /**
   * Unboxed by every plugin call and plugin permission check, so a plugin bean must be given a
   * non-null instance.
   */
  private Integer _instance = null;
  private boolean _isActive = false;
  /**
   * Null until hasSecurityAdminAccess first runs; afterwards it holds the cached answer for the
   * life of this object.
   */
  private Boolean _hasSecurityAdminAccess;

  private String _beanType;

  private ServerSO _sso;

  /**
   * Fetching the bean metadata here is a remote call, so construction fails with IOException if
   * the agent cannot answer. A null ARL is replaced by an empty one, so getARL never returns null.
   */
  public MBeanSO(ServerSO sso, ObjectName objectnameIn, String nameIn, String idIn, String versionIn, Integer instanceIn, boolean isActive, ARL in_arl, AgentConnection aconn)
      throws IOException
  {
    super(null);
    _sso = sso;
    _objectname = objectnameIn;
    _aconn = aconn;
    _beanInfo = _aconn.getMBeanInfo(_objectname);
    setName(nameIn);
    _id = idIn;
    if(in_arl == null)
      _arl = new ARL();
    else
      _arl = in_arl;
    _version = versionIn;
    _instance = instanceIn;
    _beanType = BEAN_TYPE_PLUGIN;
    _isActive = isActive;
  }

  public MBeanInfo getMBeanInfo()
  {
    return _beanInfo;
  }

  public Object getAttributeValue(String attributeName) throws JMXException, AgentConnectionException, IOException
  {
    Object result;

    // Services are read by id alone, and plugins by id, version and instance number.
    if(isStartable())
      result = _aconn.getAgentServiceProperty(_id, attributeName);
    else if(isLoadable())
      result = _aconn.getAgentPluginProperty(_id, _version, _instance.intValue(), attributeName);
    else
      result = new String(RETRIEVE_ERROR_VALUE);

    return result;
  }

  public void setAttribute(String name, Object value) throws IOException
  {
    _aconn.setMBeanAttribute(_objectname, name, value);
  }

  public boolean isActive()
  {
    return _isActive;
  }

  public boolean isStartable()
  {
    if(_beanType.equals(BEAN_TYPE_SERVICE))
      return true;
    else
      return false;
  }

  public boolean isLoadable()
  {
    if(_beanType.equals(BEAN_TYPE_PLUGIN))
      return true;
    else
      return false;
  }

  public String getBeanType()
  {
    return _beanType;
  }

  /**
   * Mode and params are ignored; children come from the metadata captured at construction, so
   * attributes added later on the agent are not seen.
   */
  public List open(int mode, Object[] params)
  {
    ArrayList children = new ArrayList();
    MBeanAttributeInfo[] beans = _beanInfo.getAttributes();
    for(int i = 0; i < beans.length; i++)
    {
      children.add(new AttributeSO(this,beans[i]));
    }
    return children;
  }

  public String getId()
  {
    return _id;
  }

  public String getVersion()
  {
    return _version;
  }

  public Object invoke(String operation, Object[] args, String[] signature) throws Exception
  {
    Object result;

    // Id and, for plugins, Version are read from the agent before every call, adding one or two
    // remote reads per invocation instead of using the stored fields. A bean of neither type does
    // nothing and returns null.
    String id = (String) getAttributeValue(ATTR_ID);

    if(isLoadable())
    {
      String version = (String) getAttributeValue(ATTR_VERSION);

      result = _aconn.invokeAgentPluginMethod(id, version, _instance.intValue(), operation, args, signature);
    }
    else if(isStartable())
    {
      result = _aconn.invokeAgentServiceMethod(id, operation, args, signature);
    }
    else
      result = null;

    return result;
  }

  /**
   * The start, stop, restart, load, unload and reload helpers all pass empty argument and
   * signature arrays.
   */
  public Object invokeStart() throws Exception
  {
    return invoke(OPER_START, new Object[] {}, new String[] {});
  }

  public Object invokeStop() throws Exception
  {
    return invoke(OPER_STOP, new Object[] {}, new String[] {});
  }

  public Object invokeRestart() throws Exception
  {
    return invoke(OPER_RESTART, new Object[] {}, new String[] {});
  }

  public Object invokeLoad() throws Exception
  {
    return invoke(OPER_LOAD, new Object[] {}, new String[] {});
  }

  public Object invokeUnload() throws Exception
  {
    return invoke(OPER_UNLOAD, new Object[] {}, new String[] {});
  }

  public Object invokeReload() throws Exception
  {
    return invoke(OPER_RELOAD, new Object[] {}, new String[] {});
  }

  public ARL getARL()
  {
    return _arl;
  }

  public void saveARL() throws Exception
  {
    // Sends the ARL object held here, so changes made to the instance returned by getARL are what
    // get saved. The signature names the ARL class so the agent can match the operation.
    invoke(OPER_SAVEARL, new Object[] {_arl}, new String[] {ARL.class.getName()});
  }

  public void reloadACLCache() throws RemoteException
  {
    _aconn.reloadACLCache();
  }

  /**
   * A RemoteException from the agent, or a bean of neither type, is treated as no permission.
   */
  public boolean checkAttributePermission(String attributeName, String permission)
  {
    try
    {
      ResourceURL rurl = null;
      String attrID = "";
      if(isStartable())
      {
        attrID = _id;
        rurl = ResourceURL.createServiceAttributeResourceURL(attrID, attributeName);
        return _aconn.hasAccess(rurl.getURL(), permission);
      }
      else if(isLoadable())
      {
        String attrVersion = _version;
        rurl = ResourceURL.createPluginAttributeResourceURL(_id, attrVersion, _instance, attributeName);
        return _aconn.hasAccess(rurl.getURL(), permission);
      }
      else
        return false;
    }
    catch (RemoteException e)
    {
      return false;
    }
  }

  /**
   * Works like checkAttributePermission, but the resource URL also names the operation and its
   * signature.
   */
  public boolean checkOperationPermission(String operationName, String operationSignature, String permission)
  {
    try
    {
      ResourceURL rurl = null;
      String opID = "";
      if(isStartable())
      {
        opID = _id;
        rurl = ResourceURL.createServiceOperationResourceURL(opID, operationName, operationSignature);
        return _aconn.hasAccess(rurl.getURL(), permission);
      }
      else if(isLoadable())
      {
        String opVersion = _version;
        rurl = ResourceURL.createPluginOperationResourceURL(_id, opVersion, _instance, operationName, operationSignature);
        return _aconn.hasAccess(rurl.getURL(), permission);
      }
      else
        return false;
    }
    catch (RemoteException e)
    {
      return false;
    }
  }

  /**
   * Three checks run in order and stop at the first denial: execute on the security service's
   * reloadACLCache operation, then read on its rolesMap attribute, then read on its
   * securityModules attribute. The cached field ends as the answer of the last check made, so a
   * denial or an AgentConnectionException is remembered as false and later calls return it without
   * asking again.
   */
  public boolean hasSecurityAdminAccess()
  {
    if(_hasSecurityAdminAccess == null)
    {
      ResourceURL rurl;
      Object[] params;
      String[] signature;

      rurl = ResourceURL.createServiceOperationResourceURL("SecurityService", OPER_RELOADACLCACHE, String.class.getName());
      // Each hasAccess call takes the session id, the resource URL and the permission, all typed
      // as String in the signature.
      params = new Object[] {_aconn.getSessionID(), rurl.getURL(), PERM_EXECUTE};
      signature = new String[] {String.class.getName(), String.class.getName(), String.class.getName()};
      try
      {
        _hasSecurityAdminAccess = (Boolean) _aconn.invokeAgentServiceMethod("SecurityService", OPER_HASACCESS, params, signature);
        if(!_hasSecurityAdminAccess.booleanValue())
          return false;
      }
      catch (AgentConnectionException e)
      {
        _hasSecurityAdminAccess = Boolean.FALSE;
        return false;
      }

      rurl = ResourceURL.createServiceAttributeResourceURL("SecurityService", ATTR_ROLESMAP);
      params = new Object[] {_aconn.getSessionID(), rurl.getURL(), MBeanSO.PERM_READ};
      signature = new String[] {String.class.getName(), String.class.getName(), String.class.getName()};
      try
      {
        _hasSecurityAdminAccess = (Boolean) _aconn.invokeAgentServiceMethod("SecurityService", OPER_HASACCESS, params, signature);
        if(!_hasSecurityAdminAccess.booleanValue())
          return false;
      }
      catch (AgentConnectionException e)
      {
        _hasSecurityAdminAccess = Boolean.FALSE;
        return false;
      }

      rurl = ResourceURL.createServiceAttributeResourceURL("SecurityService", ATTR_SECURITYMODULES);
      params = new Object[] {_aconn.getSessionID(), rurl.getURL(), MBeanSO.PERM_READ};
      signature = new String[] {String.class.getName(), String.class.getName(), String.class.getName()};
      try
      {
        _hasSecurityAdminAccess = (Boolean) _aconn.invokeAgentServiceMethod("SecurityService", OPER_HASACCESS, params, signature);
        if(!_hasSecurityAdminAccess.booleanValue())
          return false;
      }
      catch (AgentConnectionException e)
      {
        _hasSecurityAdminAccess = Boolean.FALSE;
        return false;
      }
    }

    return _hasSecurityAdminAccess.booleanValue();
  }

  //ASE roles mapped to the given UA role
  public ArrayList getASERoles(RolesMap rolesMap, String ua_role)
  {
    return getRoles(rolesMap, ua_role, true);
  }

  //UA roles mapped to the given ASE role
  public ArrayList getUARoles(RolesMap rolesMap, String ase_role)
  {
    return getRoles(rolesMap, ase_role, false);
  }

  /**
   * Only the first security module named "ASE Login Module" is searched, and without one the list
   * is empty. When ASE2UA is true, mappings are matched on their UA role and their module role is
   * collected; otherwise they are matched on module role and the UA role is collected. Duplicates
   * are kept in mapping order.
   */
  private ArrayList getRoles(RolesMap rolesMap, String role, boolean ASE2UA)
  {
    ArrayList list = new ArrayList();
    List smodules = rolesMap.getSecurityModules();
    SecurityModule m = null;
    for(Iterator it = smodules.iterator(); it.hasNext();)
    {
      SecurityModule module = (SecurityModule)it.next();
      if(module.getName().equals("ASE Login Module"))
      {
        m = module;
        break;
      }
    }
    if(m != null)
    {
      for(Iterator it = m.getRoleMappings().iterator(); it.hasNext();)
      {
        RoleMapping r = (RoleMapping)it.next();
        String ua_role = r.getUafRole();
        String ase_role = r.getModuleRole();
        if(ASE2UA && ua_role.equals(role))
        {
          list.add(ase_role);
        }
        else if(!ASE2UA && ase_role.equals(role))
        {
          list.add(ua_role);
        }
      }
    }
    return list;
  }

  public ServerSO getServer(){
	  return _sso;
  }

}
