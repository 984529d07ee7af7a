/*
 * Shared string constants: the eval-copy flag, its connection count and message, and a version
 * label.
 */
package com.sybase.jaguar.management;

public interface JagVersion
 {
  //-- Eval related
  String JAGUAR_EVAL_COPY = "FALSE";
  String JAGUAR_EVAL_NUMCONNECTIONS = "";
  String JAGUAR_EVAL_COPY_MSG = "";
  String JAGUAR_VERSION = "3.6.1 (Build 36108)";

};
