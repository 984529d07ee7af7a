/* Stand-in for the console that loads the plug-in: host API type, written from the plug-in's callers. */
package com.sybase.central;

/** A column heading of a details list. */
public class SCHeader {
    private final String _text;
    private final int _id;
    private int _width;

    public SCHeader(String text, int id, int width) {
        _text = text;
        _id = id;
        _width = width;
    }

    public String getText() {
        return _text;
    }

    /** The column number the console passes to an item's getDisplayName. */
    public int getId() {
        return _id;
    }

    public int getWidth() {
        return _width;
    }

    public void setWidth(int width) {
        _width = width;
    }
}
