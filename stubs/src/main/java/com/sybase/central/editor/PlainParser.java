/* Stand-in for the console that loads the plug-in: host API type, written from the plug-in's callers. */
package com.sybase.central.editor;

/** Plain text. */
public class PlainParser implements Parser {
    private static final PlainParser INSTANCE = new PlainParser();

    public static Parser getInstance() {
        return INSTANCE;
    }
}
