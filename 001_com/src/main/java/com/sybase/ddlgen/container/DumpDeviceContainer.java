/*
 * Looks up dump devices in master.dbo.sysdevices and turns each matching row into a
 * DumpDeviceItem. Each item is either queued on a free pool thread or opened at once on the
 * caller's connection. A top-level container matches the given object name, while a sub-container
 * takes every device. Once all rows are consumed, generateDDL combines the collected items.
 */
package com.sybase.ddlgen.container;

import com.sybase.ddlgen.ASConnection;
import com.sybase.ddlgen.ASQueryParser;
import com.sybase.ddlgen.ASResultSet;
import com.sybase.ddlgen.DDLBaseException;
import com.sybase.ddlgen.DDLThread;
import com.sybase.ddlgen.item.DumpDeviceItem;

import java.sql.SQLException;

/**
 * DumpDeviceContainer obtains and fills up the dump device list depending upon user input and
 * assigns it to DumpDeviceItem objects.
 */
public class DumpDeviceContainer extends DDLBaseContainer {
  /** Constructor for this class. This is called in sub-container scenarios. */
  public DumpDeviceContainer(DDLBaseContainer cont) {
    _parent = cont;
  }

  /** Constructor for the class. This is called for top-level container scenarios. */
  public DumpDeviceContainer() {
  }

  /** Creates a DumpDeviceItem for each matching dump device and generates their DDL. */
  public void open(ASConnection conn) {
    ASResultSet rsQuery = null;
    String objName = null;
    try {
      rsQuery = new ASResultSet(conn);
      // A sub-container always asks for all devices with "%"; a top-level one first passes the
      // user's name through ignorePatternCharacters.
      objName = _parent != null ? "%" : ignorePatternCharacters(_ddlGlobalParameters.getObjectName());


      String params[] = {objName};
      if (rsQuery != null)      {
        /*
         * SELECT name, phyname, high/32, cntrltype FROM master.dbo.sysdevices
         * WHERE ((cntrltype > 1) or (cntrltype = 0 and status & 12 = 12))
         * and name like '@objname'
         */
        rsQuery.open(ASQueryParser.parseQuery("SELECT name, phyname, high/32, cntrltype " +
                                                        "FROM master.dbo.sysdevices " +
                                                        "WHERE ((cntrltype > 1) or (cntrltype = 0 and status & 12 = 12)) " +
                                                        "and name like ''{0}''", params),
                                                        "DUMP_DEVICE_QUERY");
      }
    }
    catch (SQLException e) {
      new DDLBaseException("DPD1", e, DDLBaseException.ERROR);
    }
    catch (Exception ex) {
      new DDLBaseException("DPD2", ex, "INTERNAL_ERROR", DDLBaseException.FATAL);
    }

    int retrievedObjects = 0;
    try {
      // If creating the result set failed, rsQuery is null here, and the resulting exception lands
      // in the generic catch below as DPD4.
      while (rsQuery.getNextRow()) {
        // The row columns are name, phyname, high/32 and cntrltype, in the order selected above.
        String params1[] = rsQuery.getColumnsAsArray();
        DumpDeviceItem retObj = new DumpDeviceItem(params1, this);
        // This count decides both whether the not-found error is raised and whether DDL is
        // generated.
        retrievedObjects++;

        DDLThread thread = _threadPool.getFreeThread();
        if (thread != null) {
          thread.setItem(retObj);
        }
        else {
          retObj.open(conn);
        }

        _children.addElement(retObj);
      }
      if (rsQuery != null) {
        rsQuery.close();
      }
    }
    catch (SQLException e) {
      new DDLBaseException("DPD3", e, DDLBaseException.ERROR);
    }
    catch (Exception ex) {
      new DDLBaseException("DPD4", ex, "INTERNAL_ERROR", DDLBaseException.FATAL);
    }

    // Only a top-level lookup reports a missing device, naming the pattern that was actually
    // searched.
    if (retrievedObjects == 0 && _parent == null) {
      new DDLBaseException("DPD5", "DUMP_DEVICE_NOT_FOUND_ERROR", DDLBaseException.ERROR,
                           objName);
    }
    rsQuery = null;

    // With no devices the output is empty and the pool status is updated. Unlike the other
    // containers, the global DDL status is left untouched.
    if (retrievedObjects > 0) {
      generateDDL();
    }
    else {
      _ddlString = "";
      setThreadPoolStatus();
    }
  }
}
