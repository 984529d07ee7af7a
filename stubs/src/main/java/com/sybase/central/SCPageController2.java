/* Stand-in for the console that loads the plug-in: host API type, written from the plug-in's callers. */
package com.sybase.central;

/** Second level of the page interface. */
public interface SCPageController2 extends SCPageController {
}
