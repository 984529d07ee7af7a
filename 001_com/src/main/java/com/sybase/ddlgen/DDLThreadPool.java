/*
 * Hands out at most SIZE worker threads per run. Each thread, with its own connection, is created
 * only when no existing thread can be reserved. getFreeThread returns a thread that is already
 * reserved, so the caller must give it exactly one task, and shutdown tells all threads to finish.
 */
package com.sybase.ddlgen;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The worker threads of a run. A container hands an item or a sub-container to a free thread,
 * which builds it on a connection of its own while the container goes on; when no thread is free
 * the container builds it itself.
 */
public class DDLThreadPool {
  /** Threads per run. */
  public static final int SIZE = 2;

  private final DDLGlobalParameters _params;
  private final List<DDLThread> _threads = new ArrayList<DDLThread>();
  private boolean _shutdown;

  public DDLThreadPool(DDLGlobalParameters params) {
    _params = params;
  }

  /** An idle thread, now reserved for one task, or null when all are busy. */
  public synchronized DDLThread getFreeThread() {
    if (_shutdown) {
      return null;
    }
    for (DDLThread t : _threads) {
      if (t.reserve()) {
        return t;
      }
    }
    // At the limit the caller builds the task itself; example: with two busy threads, a third
    // request gets null.
    if (_threads.size() >= SIZE) {
      return null;
    }
    try {
      DDLThread t = new DDLThread(new ASConnection(_params));
      _threads.add(t);
      t.start();
      t.reserve();
      return t;
    }
    catch (SQLException e) {
      // the caller builds the object on its own connection
      return null;
    }
  }

  /** Ends the threads once their tasks are done, and closes their connections. */
  public synchronized void shutdown() {
    _shutdown = true;
    for (DDLThread t : _threads) {
      t.finish();
    }
    // Cleared, so a later shutdown call has nothing left to do.
    _threads.clear();
  }
}
