package com.sybase.ddlgen;

import com.sybase.ddlgen.container.DDLBaseContainer;
import com.sybase.ddlgen.item.DDLBaseItem;

/**
 * A thread of the pool that builds the DDL of one item or container while the caller goes on.
 * Each thread opens the object on the connection the pool was given.
 */
public class DDLThread extends Thread {

    private final DDLThreadPool _pool;
    private final ASConnection _conn;

    DDLThread(DDLThreadPool pool, ASConnection conn) {
        _pool = pool;
        _conn = conn;
        setDaemon(true);
    }

    public void setItem(final DDLBaseItem item) {
        start(new Runnable() {
            public void run() {
                try {
                    item.open(_conn);
                } catch (DDLBaseException e) {
                    // Recorded when it was made.
                }
            }
        });
    }

    public void setContainer(final DDLBaseContainer container) {
        start(new Runnable() {
            public void run() {
                container.open(_conn);
            }
        });
    }

    private Runnable _work;

    private void start(Runnable work) {
        _work = work;
        start();
    }

    public void run() {
        try {
            _work.run();
        } finally {
            _pool.release(this);
        }
    }
}
