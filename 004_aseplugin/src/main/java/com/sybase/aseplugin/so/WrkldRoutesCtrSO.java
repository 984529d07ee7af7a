/*
 * Lists the workload routes by reading the route monitoring table and wrapping each row in a
 * WrkldRouteSO. The select order of RouteKey, LogicalClusterName, LCID and RouteType matches the
 * item's column indexes. open ignores its refresh and filter arguments and runs only that query.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

public class WrkldRoutesCtrSO extends ASEBaseCtrSO {

  public WrkldRoutesCtrSO(ASConnection conn) {
    super(conn);
  }

  public List open(int refresh, Object[] filter) throws SQLException {
    return getRouteSOs(_conn);
  }

  public Vector getRouteSOs(ASConnection conn) throws SQLException {
    String query = "select RouteKey, LogicalClusterName, LCID, RouteType from master.dbo.monLogicalClusterRoute order by RouteKey";
    Vector routes = new Vector();
    getRSet().open(query);
    while (getRSet().getNextRow()) {
      String[] columns = getRSet().getColumnsAsArray();
      routes.add(new WrkldRouteSO(conn, this, columns));
    }

    return routes;
  }

}
