/*
 * Turns a query pattern and string values into one query string, using MessageFormat's placeholder
 * and quoting rules.
 */
package com.sybase.ddlgen;

import java.text.MessageFormat;

/**
 * Fills the placeholders {0}, {1}, ... of a query pattern with the given values. Two single quotes
 * in the pattern stand for one quote in the query, as in MessageFormat.
 */
public class ASQueryParser {
  private ASQueryParser() {
  }

  public static String parseQuery(String pattern, String[] params) {
    return MessageFormat.format(pattern, (Object[]) params);
  }
}
