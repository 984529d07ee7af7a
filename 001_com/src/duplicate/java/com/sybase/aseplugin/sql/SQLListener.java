/*
 * Receives traced SQL text, trace output, and a signal to stop tracing.
 */
package com.sybase.aseplugin.sql;

public interface SQLListener {

    public void traceSQL(String sqlText);
    public void stopTracing();
    public void traceOutput(String traceOutput);

}
