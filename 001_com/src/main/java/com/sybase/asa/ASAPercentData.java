/*
 * Public mutable fields; the count and its percentage are stored separately, and nothing keeps
 * them consistent.
 */
package com.sybase.asa;

/**
 * A table value shown as a number followed by the percentage it stands for.
 */
public class ASAPercentData {

  public long value;
  public double percent;

  public ASAPercentData(long value, double percent) {
    this.value = value;
    this.percent = percent;
  }

}
