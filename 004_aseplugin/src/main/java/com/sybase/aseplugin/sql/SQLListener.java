/*
 * Callback interface through which SQL text, its output and elapsed time are reported.
 */
package com.sybase.aseplugin.sql;

public interface SQLListener {
  boolean traceSQL(String sql);
  void stopTracing();
  boolean needOutput();
  void traceOutput(String output);
  void traceElapsedTime();
  boolean needRowNumbers();
}
