/*
 * Represents one workload route of a logical cluster, holding its route name, cluster name,
 * cluster ID and route type in a four-slot string array indexed by the static column constants.
 * create, remove, duplicate and update build sp_cluster logical route commands from those columns
 * and run them on the shared connection. update relies on the snapshot that saveCopy takes at init
 * and after each create or update: it uses that snapshot to drop the previous route before adding
 * the current one. The lookup methods query the monitoring and login tables through the inherited
 * result set. The logical-cluster list is cached so that later ID lookups by name can reuse it.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

public class WrkldRouteSO extends ASEBaseItemSO {

  /**
   * Column values in index order; slots may hold null, which the typed getters return as empty
   * strings.
   */
  private String[] columns;

  // ===== ColumnIndexes for Items
  private static int colNdx = 0;
  /**
   * Each constant takes the next counter value, so the name is 0, the cluster name 1, the cluster
   * ID 2 and the type 3, and MAX_ROUTE_COLUMNS ends as 4; this order must match the column order
   * of the rows the container reads.
   */
  private static final int WRKLD_ROUTE_NAME_NDX = colNdx++;
  private static final int WRKLD_ROUTE_LC_NAME_NDX = colNdx++;
  private static final int WRKLD_ROUTE_LC_ID_NDX = colNdx++;
  private static final int WRKLD_ROUTE_TYPE_NDX = colNdx++;
  private static final int MAX_ROUTE_COLUMNS = colNdx;


  /**
   * Snapshot of the identifying values as last loaded or created; update uses it to drop the old
   * route even after the setters have changed the columns.
   */
  private String saved_name;
  private String saved_lc_name;
  private String saved_type;
  /**
   * Two parallel vectors filled by getAvailableLogicalClusters, with cluster IDs in slot 0 and
   * names in slot 1; the same position in each vector refers to the same cluster.
   */
  private Vector availableLCs;

  private static final int IDS_OF_AVAILABLE_LC_NDX = 0;
  private static final int NAMES_OF_AVAILABLE_LC_NXD = 1;

  public static final String APPLICATION_ROUTE = "application";
  public static final String ALIAS_ROUTE = "alias";
  public static final String LOGIN_ROUTE = "login";

  public WrkldRouteSO(ASConnection conn, WrkldRoutesCtrSO wrkldCtr) {
    this(conn, wrkldCtr, (String[]) null);
  }

  /**
   * Columns are set before setName, so the item's name is the route name column, or an empty
   * string when the defaults are used.
   */
  public WrkldRouteSO(ASConnection conn, WrkldRoutesCtrSO wrkldCtr, String[] columns) {
    super(conn, wrkldCtr);
    this.init(columns);
    this.setName(getColumn(WRKLD_ROUTE_NAME_NDX));
  }

  private String[] getDefaultValues() {
    String[] defaultValues = new String[MAX_ROUTE_COLUMNS];

    defaultValues[WRKLD_ROUTE_NAME_NDX] = "";
    defaultValues[WRKLD_ROUTE_LC_NAME_NDX] = "";
    defaultValues[WRKLD_ROUTE_LC_ID_NDX] = "0";
    defaultValues[WRKLD_ROUTE_TYPE_NDX] = "";

    return defaultValues;
  }

  public String getDisplayType() {
    return ASEUtils.getString("DISP_ROUTE_TEXT");
  }

  /**
   * Always allocates a fresh array, so values from an earlier init are discarded; the snapshot is
   * then taken from the new values so that a later update drops this route.
   */
  public void init(String[] initialColumnValues) {
    this.setType("WRKLD_ROUTE");

    columns = new String[MAX_ROUTE_COLUMNS];

    if (initialColumnValues == null) {
      this.setColumns(this.getDefaultValues());
    } else {
      this.setColumns(initialColumnValues);
    }

    saveCopy();
  }

  private void saveCopy() {
    saved_name = getRouteName();
    saved_lc_name = getLogicalClusterName();
    saved_type = getRouteType();
  }

  private void setColumns(String[] columnValues) {
    // Copies at most four values; a shorter array leaves the remaining slots null. For example,
    // two values leave the ID and type null, and the getters return these as empty strings.
    for (int ndx = 0; ndx < columnValues.length && ndx < MAX_ROUTE_COLUMNS; ndx++) {
      this.setColumn(ndx, columnValues[ndx]);
    }
  }

  public void setColumn(int column, String columnValue) {
    if (column < MAX_ROUTE_COLUMNS) {
      columns[column] = columnValue;
    }
  }

  public String getColumn(int column) {
    String columnValue = "";

    // An out-of-range index yields an empty string instead of throwing.
    if (column >= 0 && column < MAX_ROUTE_COLUMNS) {
      columnValue = columns[column];
    }

    return columnValue;
  }

  /**
   * Returns true or throws: a null or blank name and a name rejected by Utility.hasValidName each
   * raise SQLException with its own message, so callers must treat the exception as the failure
   * signal.
   */
  public boolean isValidName(String name) throws SQLException {
    boolean retval = true;
    if (name == null || name.trim().length() == 0) {
      throw new SQLException(ASEUtils.getString("WRKLD_ROUTE_ERROR_MISSING_NAME"));
    }
    retval = Utility.hasValidName(_conn, name, true);
    if (!retval) {
      throw new SQLException(ASEUtils.getString("WRKLD_ROUTE_ERROR_INVALID_NAME"));
    }

    return retval;
  }

  /**
   * Doubles each single quote, so a'b becomes a''b inside the quoted command arguments.
   */
  private static String escapeLiteral(String value) {
    return value == null ? null : value.replaceAll("'", "''");
  }

  /**
   * Adds a route under the given key with this route's cluster and type. Failure is detected by
   * searching the command's returned text for "cannot create route" and is reported as an
   * SQLException.
   */
  public void duplicate(String name) throws SQLException {
    String sql = SQLs.getString("exec sp_cluster ''logical'', ''add'', ''{0}'', ''route'', ''{1}'', ''{2}''",
                                escapeLiteral(this.getLogicalClusterName()),
                                escapeLiteral(this.getRouteType()),
                                escapeLiteral(name));
    String retval = _conn.executeCommand(sql);

    if (retval.indexOf("cannot create route") > 0) {
      throw new SQLException(ASEUtils.getString("LOAD_PROFILE_WIZ_CREATE_DUPLICATE_ERROR"));
    }
  }

  /**
   * Identifies the route to drop by the current column values, not by the saved snapshot.
   */
  public void remove() throws SQLException {
    String sql = SQLs.getString("exec sp_cluster ''logical'', ''drop'', ''{0}'', ''route'', ''{1}'', ''{2}''",
                                escapeLiteral(this.getLogicalClusterName()),
                                escapeLiteral(this.getRouteType()),
                                escapeLiteral(this.getRouteName()));
    _conn.executeCommand(sql);
  }

  /**
   * True only when the query returns a row and its count is not "0" for a route matching all four
   * columns; any SQLException is reported as false.
   */
  public boolean exists() {
    boolean retval = false;
    try {
      String query = "select count(*) from monLogicalClusterRoute where " +
                     "RouteKey = " + JSBaseSO.argString(this.getRouteName()) + " and " +
                     "LogicalClusterName = " + JSBaseSO.argString(this.getLogicalClusterName()) + " and " +
                     "LClusterID = " + JSBaseSO.argInt(this.getLogicalClusterID()) + " and " +
                     "RouteType = " + JSBaseSO.argString(this.getRouteType());
      getRSet().open(query);
      retval = getRSet().getNextRow() && !"0".equals(getRSet().getColumnString(1).trim());
      getRSet().close();
    } catch (SQLException e) {
      retval = false;
    }

    return retval;
  }

  public void create() throws SQLException {
    String sql = SQLs.getString("exec sp_cluster ''logical'', ''add'', ''{0}'', ''route'', ''{1}'', ''{2}''",
                                escapeLiteral(this.getLogicalClusterName()),
                                escapeLiteral(this.getRouteType()),
                                escapeLiteral(this.getRouteName()));
    _conn.executeCommand(sql);
    // Refreshes the snapshot so that a later update drops this newly added route.
    this.saveCopy();
  }

  /**
   * Replaces the route in two commands. The drop uses the snapshot because the columns may already
   * hold new values, and the add then uses the current columns. If the add throws, the old route
   * is already gone and the snapshot is left unchanged.
   */
  public void update() throws SQLException {
    //Drop previous route
    String sql = SQLs.getString("exec sp_cluster ''logical'', ''drop'', ''{0}'', ''route'', ''{1}'', ''{2}''",
                                escapeLiteral(this.saved_lc_name),
                                escapeLiteral(this.saved_type),
                                escapeLiteral(this.saved_name));
    _conn.executeCommand(sql);

    //Add new route
    sql = SQLs.getString("exec sp_cluster ''logical'', ''add'', ''{0}'', ''route'', ''{1}'', ''{2}''",
                         escapeLiteral(this.getLogicalClusterName()),
                         escapeLiteral(this.getRouteType()),
                         escapeLiteral(this.getRouteName()));
    _conn.executeCommand(sql);
    this.saveCopy();
  }

  /**
   * Rebuilds the cache on every call; the rows come ordered by cluster name, so both vectors
   * follow that order.
   */
  public Vector getAvailableLogicalClusters() throws SQLException {
    Vector ids = new Vector();
    Vector names = new Vector();
    String query = "select LCID, Name from master.dbo.monLogicalCluster order by Name";
    availableLCs = new Vector();

    getRSet().open(query);
    while (getRSet().getNextRow()) {
      String[] columns = getRSet().getColumnsAsArray();
      ids.add(columns[0]);
      names.add(columns[1]);
    }
    getRSet().close();

    availableLCs.add(IDS_OF_AVAILABLE_LC_NDX, ids);
    availableLCs.add(NAMES_OF_AVAILABLE_LC_NXD, names);
    return availableLCs;
  }

  /**
   * Loads the cache only on first use; later calls return the names from the last load.
   */
  public List getAvailableLCNames() throws SQLException {
    if (availableLCs == null) {
      this.getAvailableLogicalClusters();
    }
    return (List)availableLCs.get(NAMES_OF_AVAILABLE_LC_NXD);
  }

  public List getAvailableLogins() throws SQLException {
    String query = "select name from master.dbo.syslogins order by name";
    Vector results = new Vector();
    getRSet().open(query);
    while (getRSet().getNextRow()) {
      String[] columns = getRSet().getColumnsAsArray();
      results.add(columns[0]);
    }
    getRSet().close();
    return results;
  }

  /**
   * Returns logins that are not the key of any login-type route.
   */
  public List getUnRoutedLogins() throws SQLException {
    String query = "select name from master.dbo.syslogins " +
                   "where name not in " +
                   "( select RouteKey from master.dbo.monLogicalClusterRoute mlcr where RouteType = 'login')";
    Vector results = new Vector();
    getRSet().open(query);
    while (getRSet().getNextRow()) {
      results.add(getRSet().getColumnString(1));
    }
    getRSet().close();
    return results;
  }

  public String getRouteName() {
    String value = getColumn(WRKLD_ROUTE_NAME_NDX);
    if (value == null) {
      value = "";
    }
    return value;
  }

  public String getLogicalClusterName() {
    String value = getColumn(WRKLD_ROUTE_LC_NAME_NDX);
    if (value == null) {
      value = "";
    }
    return value;
  }

  public String getLogicalClusterID() {
    String value = getColumn(WRKLD_ROUTE_LC_ID_NDX);
    if (value == null) {
      value = "";
    }
    return value;
  }

  /**
   * Needs the cache loaded by getAvailableLogicalClusters or getAvailableLCNames. The name's
   * position in the names vector picks the ID; a name not in the list gives index -1, and
   * Vector.get then throws.
   */
  public String getIDForLogicalClusterName(String name) {
    Vector routeNames = (Vector)this.availableLCs.get(NAMES_OF_AVAILABLE_LC_NXD);
    Vector routeIds = (Vector)this.availableLCs.get(IDS_OF_AVAILABLE_LC_NDX);
    return (String)routeIds.get(routeNames.indexOf(name));
  }

  public String getRouteType() {
    String value = getColumn(WRKLD_ROUTE_TYPE_NDX);
    if (value == null) {
      value = "";
    }
    return value;
  }

  // ===== Setters for columns
  public void setRouteName(String colValue) {
    this.setColumn((WRKLD_ROUTE_NAME_NDX),
                   (colValue == null ? "" : colValue));
  }

  public void setLogicalClusterName(String colValue) {
    this.setColumn((WRKLD_ROUTE_LC_NAME_NDX),
                   (colValue == null ? "" : colValue));
  }

  public void setLogicalClusterNameID(String colValue) {
    this.setColumn((WRKLD_ROUTE_LC_ID_NDX),
                   (colValue == null ? "0" : colValue));
  }

  /**
   * Stores the number as text, e.g. 5 becomes "5" and 0 becomes "0".
   */
  public void setLogicalClusterNameID(int colValue) {
    this.setColumn((WRKLD_ROUTE_LC_ID_NDX),
                   (colValue == 0 ? "0" : colValue + ""));
  }

  public void setRouteType(String colValue) {
    this.setColumn((WRKLD_ROUTE_TYPE_NDX),
                   (colValue == null ? "" : colValue));
  }

  public void displayReceivedColumns() {
    System.out.println("------------------------------");
    System.out.println("BEGIN DISPLAY COLUMNS");
    System.out.println("WRKLD_ROUTE_NAME = " + getColumn(WRKLD_ROUTE_NAME_NDX));
    System.out.println("WRKLD_ROUTE_LC_NAME = " + getColumn(WRKLD_ROUTE_LC_NAME_NDX));
    System.out.println("WRKLD_ROUTE_LC_ID = " + getColumn(WRKLD_ROUTE_LC_ID_NDX));
    System.out.println("WRKLD_ROUTE_TYPE = " + getColumn(WRKLD_ROUTE_TYPE_NDX));
    System.out.println(" END DISPLAY COLUMNS");
    System.out.println("------------------------------");
  }

  /**
   * Returns the name, cluster name and type in that order; the cluster ID is left out.
   */
  public Object[] getAttributes() {
    return new String[] {getColumn(WRKLD_ROUTE_NAME_NDX),
                         getColumn(WRKLD_ROUTE_LC_NAME_NDX),
                         getColumn(WRKLD_ROUTE_TYPE_NDX)
                        };
  }

}
