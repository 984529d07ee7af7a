/*
 * Base of all containers. Each subclass's open queries the objects, adds them as children through
 * addChild or as sub-containers, and then calls generateDDL. Children may be built on pool threads
 * at the same time. Their order in _children is fixed when they are added, and getDDLString on
 * each child waits until that child is built, so the joined DDL keeps query order. The top-level
 * container, which has no parent, shuts the pool down once its DDL is joined.
 */
package com.sybase.ddlgen.container;

import com.sybase.ddlgen.ASConnection;
import com.sybase.ddlgen.ASResultSet;
import com.sybase.ddlgen.DDLBaseException;
import com.sybase.ddlgen.DDLGlobalParameters;
import com.sybase.ddlgen.DDLThread;
import com.sybase.ddlgen.DDLThreadPool;
import com.sybase.ddlgen.item.DDLBaseItem;

import java.sql.SQLException;
import java.util.Vector;

/**
 * A container finds the objects of one type that the parameters name (top level) or that belong to
 * its parent container (sub-container), builds an item or sub-container for each, and joins their
 * DDL in order.
 */
public abstract class DDLBaseContainer {
  /** The parent container, null at the top level. */
  protected DDLBaseContainer _parent;

  /** The name of the object this container stands for, if any (a database for its objects). */
  protected String _name;

  /** The DDL of this container, set when it is built. */
  protected String _ddlString;

  /** The items and sub-containers, in the order of their DDL. */
  protected Vector _children = new Vector();

  /** DDL that must follow all the children's, such as their permissions. */
  protected StringBuffer _dependencyString = new StringBuffer();

  /**
   * Set together with the pool in setDDLGlobalParameters, which must be called before open.
   */
  protected DDLGlobalParameters _ddlGlobalParameters;

  protected DDLThreadPool _threadPool;

  /**
   * Guarded by this object's monitor; getDDLString waits on it.
   */
  private boolean _pending;

  /** Finds the objects and builds their DDL into _ddlString. */
  public abstract void open(ASConnection conn);

  public void setDDLGlobalParameters(DDLGlobalParameters params) {
    _ddlGlobalParameters = params;
    // The pool is read here, so startRun must already have been called on the parameters, or the
    // field stays null.
    _threadPool = params.getThreadPool();
  }

  /** Set while a pool thread builds this container. */
  public synchronized void setPending(boolean pending) {
    _pending = pending;
    notifyAll();
  }

  /** This container's DDL, once it is built. */
  public synchronized String getDDLString() {
    while (_pending) {
      try {
        wait();
      }
      catch (InterruptedException e) {
        // An interrupt stops the wait and returns whatever DDL is there so far.
        break;
      }
    }
    return _ddlString == null ? "" : _ddlString;
  }

  /** Builds the item in a free pool thread, or here when none is free, and adds it to the children. */
  protected void addChild(DDLBaseItem item, ASConnection conn) {
    DDLThread thread = _threadPool.getFreeThread();
    if (thread != null) {
      thread.setItem(item);
    }
    else {
      try {
        item.open(conn);
      }
      catch (DDLBaseException e) {
        // logged when it was created
      }
    }
    // Added even when building failed, so the item keeps its position.
    _children.addElement(item);
  }

  /** Joins the DDL of the children, in order. */
  protected void generateDDL() {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < _children.size(); i++) {
      Object child = _children.elementAt(i);
      sb.append(child instanceof DDLBaseItem ? ((DDLBaseItem) child).getDDLString()
                                             : ((DDLBaseContainer) child).getDDLString());
    }
    _ddlString = sb.toString();
    // Runs only after every child's DDL has been read, so at the top level the children read here
    // are built before the pool shuts down.
    setThreadPoolStatus();
  }

  /** Adds DDL that must follow all the children's, such as permissions or foreign keys. */
  public void setDependencyString(String ddl) {
    // Locks the buffer because children on pool threads may append to it at the same time.
    synchronized (_dependencyString) {
      _dependencyString.append(ddl);
    }
  }

  /** Joins the DDL of the children, then what depends on them. */
  protected void generateDDLs() {
    generateDDL();
    _ddlString = _ddlString + _dependencyString;
  }

  /** At the top level the run's work is done: the pool's threads end. */
  protected void setThreadPoolStatus() {
    if (_parent == null) {
      _threadPool.shutdown();
    }
  }

  /** The login's default database, where a name without database is looked up. */
  protected String getDefaultDatabaseName(ASConnection conn) {
    ASResultSet rs = new ASResultSet(conn);
    try {
      rs.open("select db_name()", "DEFAULT_DATABASE_QUERY");
      // No row gives master, and so does a query error, which is logged at ERROR and not thrown.
      String name = rs.getNextRow() ? rs.getColumnString(1) : "master";
      rs.close();
      return name;
    }
    catch (SQLException e) {
      new DDLBaseException("BC1", e, DDLBaseException.ERROR);
      return "master";
    }
  }

  /**
   * Makes the characters of a name that a like pattern would read as a pattern, other than %, stand
   * for themselves: _ and [ are written [_] and [[]. Without a name, all names match.
   */
  protected String ignorePatternCharacters(String name) {
    if (name == null) {
      return "%";
    }
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < name.length(); i++) {
      char c = name.charAt(i);
      // Example: my_db becomes my[_]db, while % is kept so that -N patterns still match several
      // names.
      if (c == '_' || c == '[') {
        sb.append('[').append(c).append(']');
      }
      else {
        sb.append(c);
      }
    }
    return sb.toString();
  }
}
