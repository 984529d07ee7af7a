/*
 * Base of the single objects that a container builds DDL for. A container's item is given the
 * row's data, open fetches the rest and fills _ddlString, and readers call getDDLString. The
 * pending flag, with wait and notifyAll on the item's monitor, lets a reader block until another
 * thread has finished building the item.
 */
package com.sybase.ddlgen.item;

import com.sybase.ddlgen.ASConnection;
import com.sybase.ddlgen.DDLBaseException;
import com.sybase.ddlgen.container.DDLBaseContainer;

/**
 * One object whose DDL a container asked for: open reads what the object needs beyond its row and
 * builds its DDL into _ddlString.
 */
public abstract class DDLBaseItem {
  protected DDLBaseContainer _parent;

  protected String _name;

  protected String _ddlString;

  /**
   * Read and written only inside synchronized methods, so the flag and its wait/notify share one
   * monitor.
   */
  private boolean _pending;

  public abstract void open(ASConnection dbConn) throws DDLBaseException;

  public abstract String generateDDL();

  public String getName() {
    return _name;
  }

  /** Set while a pool thread builds this item. */
  public synchronized void setPending(boolean pending) {
    _pending = pending;
    // Wakes every getDDLString caller blocked on this item, so that clearing the flag releases
    // them.
    notifyAll();
  }

  /** This item's DDL, once it is built. */
  public synchronized String getDDLString() {
    // The loop checks the flag again after each wake-up. An interrupt stops the wait and returns
    // whatever DDL exists, and a null DDL comes back as "".
    while (_pending) {
      try {
        wait();
      }
      catch (InterruptedException e) {
        break;
      }
    }
    return _ddlString == null ? "" : _ddlString;
  }
}
