/*
 * Builds the list shown for a cluster's XP server. open clears the list first. It adds a single
 * XPServerSO, named after the cluster plus _XP, only when the server is active and has stored
 * properties; otherwise it returns the empty list.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;

import java.util.List;
import java.util.Properties;
import java.util.Vector;

public class XPServersCtrSO extends BackupServersCtrSOBase {

  public XPServersCtrSO(ASConnection conn, ServerSO serverSO) {
    super(conn, serverSO);
  }

  public List open(int refresh, Object[] filter) throws Exception {

    _data = new Vector();

    if (MonitorServersCtrSO.isHaveTrue(this._serverSO.isXPServerActive(this.getCluster()))) {
      List listProperties = this._serverSO.getXPServerProperties();
      if (listProperties != null && listProperties.size() > 0) {
        XPServerSO xpServer = new XPServerSO(getConnection(), this, this._serverSO);
        xpServer.setName(this.getCluster().getName() + "_XP");
        Properties prop = null;
        for (int indx = 0; indx < listProperties.size(); indx++) {
          prop = (Properties) listProperties.get(indx);
          // Each property set adds one node from its instance name and port, with the port parsed
          // so "5000" becomes Integer 5000; a non-numeric port throws NumberFormatException.
          xpServer.addNode(new Object[] {prop.get("InstanceName"), Integer.valueOf( (String)prop.get("ServerPort"))});
        }
        _data.add(xpServer);
      }
    }
    return _data;
  }
}
