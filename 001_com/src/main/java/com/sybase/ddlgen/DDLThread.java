/*
 * A daemon worker that waits on its own monitor for one task, an item or a container, builds it on
 * its private connection and then waits again. The pool reserves the thread, the container hands
 * over the task with setItem or setContainer, and finish makes the thread stop once its current
 * task is done. On stopping, the thread closes its connection.
 */
package com.sybase.ddlgen;

import com.sybase.ddlgen.container.DDLBaseContainer;
import com.sybase.ddlgen.item.DDLBaseItem;

/**
 * A worker thread of the DDLThreadPool: it builds the items and containers handed to it, one at a
 * time, on its own connection. Until one is built, reading its DDL waits.
 */
public class DDLThread extends Thread {
  private final ASConnection _conn;
  private boolean _reserved;
  private boolean _finished;
  private DDLBaseItem _item;
  private DDLBaseContainer _container;

  DDLThread(ASConnection conn) {
    super("DDLThread");
    setDaemon(true);
    _conn = conn;
  }

  /**
   * The pool calls this under its lock. It returns false while a task is running or after finish,
   * so no thread ever holds two tasks.
   */
  synchronized boolean reserve() {
    if (_reserved || _finished) {
      return false;
    }
    _reserved = true;
    return true;
  }

  public synchronized void setItem(DDLBaseItem item) {
    // Pending is set before the task becomes visible, so a reader of its DDL waits even if the
    // thread has not yet started on it.
    item.setPending(true);
    _item = item;
    notifyAll();
  }

  public synchronized void setContainer(DDLBaseContainer container) {
    container.setPending(true);
    _container = container;
    notifyAll();
  }

  synchronized void finish() {
    _finished = true;
    notifyAll();
  }

  public void run() {
    while (true) {
      DDLBaseItem item;
      DDLBaseContainer container;
      synchronized (this) {
        while (_item == null && _container == null && !_finished) {
          try {
            wait();
          }
          catch (InterruptedException e) {
            _finished = true;
          }
        }
        // After finish, a task that was already handed over still runs; the loop ends only when no
        // task is left.
        if (_item == null && _container == null) {
          break;
        }
        item = _item;
        container = _container;
      }
      try {
        if (item != null) {
          item.open(_conn);
        }
        else {
          container.open(_conn);
        }
      }
      catch (DDLBaseException e) {
        // logged when it was created
      }
      catch (RuntimeException e) {
        // Constructing the exception logs it as FATAL, and the thread survives to take more tasks.
        new DDLBaseException("THR1", e, "INTERNAL_ERROR", DDLBaseException.FATAL);
      }
      finally {
        synchronized (this) {
          _item = null;
          _container = null;
          _reserved = false;
        }
        // Pending is cleared last, after the slot is freed, which wakes the container waiting in
        // getDDLString.
        if (item != null) {
          item.setPending(false);
        }
        else {
          container.setPending(false);
        }
      }
    }
    _conn.close();
  }
}
