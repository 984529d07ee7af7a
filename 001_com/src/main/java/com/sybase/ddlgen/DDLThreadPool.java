package com.sybase.ddlgen;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands out threads for building objects side by side, up to a number; with none to give, the
 * caller builds the object itself. waitForAll blocks until every thread handed out has ended.
 */
public class DDLThreadPool {

    private final int _size;
    private final ASConnection _conn;
    private final List _busy = new ArrayList();

    public DDLThreadPool(int size, ASConnection conn) {
        _size = size;
        _conn = conn;
    }

    /** A thread to give one object to, or null when all are busy. */
    public synchronized DDLThread getFreeThread() {
        if (_busy.size() >= _size) {
            return null;
        }
        DDLThread thread = new DDLThread(this, _conn);
        _busy.add(thread);
        return thread;
    }

    synchronized void release(DDLThread thread) {
        _busy.remove(thread);
        notifyAll();
    }

    public synchronized void waitForAll() {
        while (!_busy.isEmpty()) {
            try {
                wait();
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
