// Stand-in for the maker's utility classes (not in the repository): one option found on a command line.
package com.sybase.util;

public class CommandLineOption {
    private final int _id;
    private final String _value;

    public CommandLineOption(int id, String value) {
        _id = id;
        _value = value;
    }

    public int getID() {
        return _id;
    }

    public String getValue() {
        return _value;
    }

    /** The value as a number; the parser has checked that options of the integer kind hold one. */
    public int getIntValue() {
        return Integer.parseInt(_value.trim());
    }
}
