/* Stand-in for the console that loads the plug-in: host API type, written from the plug-in's callers. */
package com.sybase.central;

/** Third level of the container interface. */
public interface SCContainer3 extends SCContainer2, SCItem3 {
}
