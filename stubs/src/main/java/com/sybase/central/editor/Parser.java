/* Stand-in for the console that loads the plug-in: host API type, written from the plug-in's callers. */
package com.sybase.central.editor;

/** The language an editor is set to; the stand-in's editors show plain text whatever it is. */
public interface Parser {
}
