/*
 * Keeps the raw pattern and up to three arguments. toString returns the pattern untouched when no
 * arguments were given; otherwise it escapes the quotes and formats.
 */
package com.sybase.asa;

import java.text.MessageFormat;

/**
 * A message pattern of the string bundles, {0}, {1}, ... filled with its arguments by toString.
 */
public class MessageText extends MessageFormat {

  private String _formatPattern;
  private Object[] _arguments;

  public MessageText(String pattern) {
    super(pattern);
    _formatPattern = pattern;
  }

  /**
   * Only the constructors that take arguments set _arguments; the pattern-only form leaves it
   * null.
   */
  public MessageText(String pattern, Object arg1) {
    this(pattern);
    _arguments = new Object[] { arg1 };
  }

  public MessageText(String pattern, Object arg1, Object arg2) {
    this(pattern);
    _arguments = new Object[] { arg1, arg2 };
  }

  public MessageText(String pattern, Object arg1, Object arg2, Object arg3) {
    this(pattern);
    _arguments = new Object[] { arg1, arg2, arg3 };
  }

  public String toString() {
    if (_arguments == null) {
      // Returned verbatim, so quotes and braces in it appear exactly as written.
      return _formatPattern;
    }
    // A single quote in the bundle text is an apostrophe, not MessageFormat's quote.
    applyPattern(_formatPattern.replaceAll("'", "''"));
    return format(_arguments);
  }
}
