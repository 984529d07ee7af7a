/*
 * Manages a cluster's XP server through the owning ServerSO, using the inherited node list, where
 * each entry is an Object array of instance name and Integer port. creatServer writes each port
 * into the cluster configuration before asking ServerSO to create the server. updateServer either
 * writes the ports into the local cluster configuration or, for a remote installation, builds one
 * property set per node. removeServer drops the server only when it reports as active.
 */
package com.sybase.aseplugin.so;

import com.sybase.ase.sdcadmin.config.ClusterConfigException;
import com.sybase.ase.sdcadmin.config.ICluster;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.ua.plugin.AgentPluginException;

import java.io.IOException;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import org.jdom.JDOMException;

public class XPServerSO extends BackupServerSOBase {


  public XPServerSO(ASConnection conn, SOItemInterface ctr, ServerSO serverSO) {
    super(conn, ctr, serverSO);
  }

  public String getDisplayType() {
    return ASEUtils.getString("XP_SERVER_TYPE_NAME");
  }

  public void creatServer(ICluster cluster) throws RemoteException, AgentPluginException, ClusterConfigException,
      IOException {

    Vector Nodes = this.getNodes();
    String nodeName = null;
    Integer serverPort = null;
    for (int count = 0; count < Nodes.size(); count++) {
      nodeName = ( (Object[])Nodes.get(count))[0].toString();
      serverPort = (Integer) ( (Object[])Nodes.get(count))[1];
      this.getInstanceByName(cluster,nodeName).setXpServerPort(serverPort.toString());
    }
    this._serverSO.createXPServer(cluster);
  }

  public void updateServer() throws RemoteException, AgentPluginException, ClusterConfigException, SQLException,
                                    IOException {

    if (_serverSO.isLocalInstallation()) {
      Vector Nodes = this.getNodes();
      String nodeName = null;
      Integer serverPort = null;
      ICluster cluster = _serverSO.getCluster();
      for (int count = 0; count < Nodes.size(); count++) {
        nodeName = ( (Object[])Nodes.get(count))[0].toString();
        serverPort = (Integer) ( (Object[])Nodes.get(count))[1];
        cluster.getServer(nodeName).setXpServerPort(serverPort.toString());
      }
      _serverSO.setXPServerProperties(cluster);
    } else {
      List listProperties = new ArrayList();
      Properties prop = null;

      // On the remote path, each node becomes a Properties object holding its host node, a server
      // name made from the upper-cased instance plus _XP (instance ase1 gives ASE1_XP), and the
      // port as text.
      for (int i = 0; i < getNodes().size(); i++) {
        Object aObjectVal[] = (Object[])getNodes().get(i);
        prop = new Properties();
        prop.put("NodeName", getNodeByInstance(aObjectVal[0].toString()));
        prop.put("ServerName", aObjectVal[0].toString().toUpperCase() + "_XP");
        prop.put("ServerPort", aObjectVal[1].toString());

        listProperties.add(prop);
      }
      this._serverSO.setXPServerProperties(listProperties);
    }

  }

  public void removeServer() throws AgentPluginException, ClusterConfigException, JDOMException, IOException,
      SQLException {
    ICluster cluster = getCluster();
    // Drops the server only when isHaveTrue finds the active status true; otherwise nothing
    // happens.
    if (MonitorServersCtrSO.isHaveTrue(this._serverSO.isXPServerActive(cluster))) {
      this._serverSO.dropXPServer(cluster);
    }
  }

  /**
   * The three property lists are ignored; the update is driven only by the node list.
   */
  public void updateServer(List nodeProp, List serverProp, List optionsProp) throws JDOMException, IOException,
      SQLException,
      ClusterConfigException, AgentPluginException {
    updateServer();
  }
}
