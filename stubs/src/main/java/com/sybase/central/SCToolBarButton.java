/* Stand-in for the console that loads the plug-in: host API type, written from the plug-in's callers. */
package com.sybase.central;

/** A button that a plug-in puts on the console's tool bar. */
public interface SCToolBarButton {
}
