// Stand-in for the maker's utility classes (not in the repository): one option a program accepts.
package com.sybase.util;

/** Describes an option: its name (without the leading '-'), the kind of value it takes, and its id. */
public class CommandLineOptionMetaData {
    /** The option takes no value. */
    public static final int NO_VALUE = 0;
    /** The option takes the next argument as its value. */
    public static final int STRING_VALUE = 1;
    /** The option takes the next argument, which must be a number. */
    public static final int INTEGER_VALUE = 2;
    /** With the empty name: takes each argument that no other option names, as it stands. */
    public static final int ANY_OTHER = 6;

    private final String _name;
    private final int _kind;
    private final int _id;

    public CommandLineOptionMetaData(String name, int kind, int id) {
        _name = name;
        _kind = kind;
        _id = id;
    }

    public String getName() {
        return _name;
    }

    public int getKind() {
        return _kind;
    }

    public int getID() {
        return _id;
    }
}
