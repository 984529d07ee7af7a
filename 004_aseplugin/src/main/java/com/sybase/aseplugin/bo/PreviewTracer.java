/*
 * Receives SQL as a preview listener and writes each statement as its own batch into an editor
 * window from a separate thread. traceSQL only queues text. The thread started by init takes
 * queued text and appends it until it meets the stop marker that stopTracing queues, so init must
 * run before anything appears.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.go.ASEEditor;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLListener;

/**
 * Tracer that queues previewed SQL and writes it to an editor window from a background thread.
 * 
 */
public class PreviewTracer implements SQLListener {

    public static final int TRACE_STOP = 0;

    public static final int TRACE_START = 1;

    /**
     * Marker queued by stopTracing; traceSQL adds a line break and go after it as well, which is
     * why the thread tests it with startsWith.
     */
    public static final String STOP_TRACING = "stop pv tracing";

    private ASEEditor _windowTracer;

    private TextQueue _q;

    private ASConnection _conn;

    /*
     * track if any SQL is traced
     */
    private boolean _contentText = false;

    public PreviewTracer(ASConnection conn, ASEEditor nwTracer) {
        _q = new TextQueue();
        _windowTracer = nwTracer;
        _conn = conn;
    }

    public void init() {
        new Thread("SQL Preview tracer") {
            @Override
            public void run() {
                String text;
                do {
                    text = _q.getText();
                } while (traceContents(text));
            }
        }.start();
    }

    /**
     * Each statement is followed by a go line so it forms its own batch; the call returns true in
     * every case.
     */
    public boolean traceSQL(String sql) {
        _q.putText(sql + "\n" + "go" + "\n");
        _contentText = true;
        return true;
    }

    public boolean needOutput() {
        return false;
    }

    public boolean needRowNumbers() {
        return false;
    }

    public void traceOutput(String txt) {

    }

    public void traceElapsedTime() {
    }

    /**
     * Closes the listener.
     */
    public void stopTracing() {
        traceSQL(STOP_TRACING);
        _conn.removeSQLPreviewListener(this);
    }

    private boolean traceContents(String text) {
        // Returns false, which ends the thread's loop, when there is no editor or the text starts
        // with the stop marker.
        if (_windowTracer != null && (text == null || text.startsWith(STOP_TRACING) == false)) {
            _windowTracer.append(text);
            return true;
        }

        return false;
    }

    /**
     * Returns true if any SQL has been traced.
     */
    public boolean available() {
        return _contentText;
    }
}
