/* Stand-in for the console that loads the plug-in: host API type, written from the plug-in's callers. */
package com.sybase.central.editor;

/** SQL text. */
public class WsqlParser implements Parser {
    private static final WsqlParser INSTANCE = new WsqlParser();

    public static Parser getInstance() {
        return INSTANCE;
    }
}
