/*
 * Lists the database devices whose names match the -N pattern and adds a DatabaseDeviceItem for
 * each row, built on a pool thread when one is free. Their DDL is joined in name order.
 */
package com.sybase.ddlgen.container;

import com.sybase.ddlgen.ASConnection;
import com.sybase.ddlgen.ASResultSet;
import com.sybase.ddlgen.DDLBaseException;
import com.sybase.ddlgen.item.DatabaseDeviceItem;

import java.sql.SQLException;

/**
 * The database devices (sysdevices rows of controller type 0 on a physical disk), each as a
 * DatabaseDeviceItem; the size is given in megabytes.
 */
public class DatabaseDeviceContainer extends DDLBaseContainer {
  public DatabaseDeviceContainer() {
  }

  public void open(ASConnection conn) {
    String objName = ignorePatternCharacters(_ddlGlobalParameters.getObjectName());
    ASResultSet rs = new ASResultSet(conn);
    try {
      // The page count divided by 512 gives the size, e.g. low 0 and high 10239 give 20. A missing
      // mirror comes back as an empty string.
      rs.open("SELECT name, phyname, isnull(mirrorname, ''), (high - low + 1) / 512, status "
              + "FROM master.dbo.sysdevices WHERE cntrltype = 0 AND status & 2 = 2 AND name like ? ORDER BY name",
              "DATABASE_DEVICE_QUERY", objName);
      while (rs.getNextRow()) {
        addChild(new DatabaseDeviceItem(rs.getColumnsAsArray(), this), conn);
      }
      rs.close();
    }
    catch (SQLException e) {
      new DDLBaseException("DBD1", e, DDLBaseException.ERROR);
    }
    // When nothing is found, including after a query error, DBD2 is logged with the pattern. The
    // DDL is then empty, so the run ends by throwing the first logged error.
    if (_children.size() == 0) {
      new DDLBaseException("DBD2", "DATABASE_DEVICE_NOT_FOUND_ERROR", DDLBaseException.ERROR, objName);
    }
    generateDDL();
  }
}
