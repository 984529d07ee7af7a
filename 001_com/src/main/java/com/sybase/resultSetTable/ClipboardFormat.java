/*
 * Holds copy settings as mutable public fields. The defaults give comma-separated values without a
 * header, single-quote quoting, backslash escapes and binary values as hex.
 */
package com.sybase.resultSetTable;

/**
 * How copied cells are written to the clipboard: the delimiter between the values of a row,
 * whether the column names come first, how text is quoted and escaped, binary values as hex,
 * and a limit on the length of a value (0 for none).
 */
public class ClipboardFormat {

    public String columnDelimiter = ",";
    public boolean copyWithHeader = false;
    public String quoteString = "'";
    public char escapeChar = '\\';
    public boolean quoteAllValues = false;
    public boolean formatBinaryAsHex = true;
    public int maxValueLength = 0;
}
