/* Stand-in for the console that loads the plug-in: host API type, written from the plug-in's callers. */
package com.sybase.central.editor;

/** Java text. */
public class JavaParser implements Parser {
}
