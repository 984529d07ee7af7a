/* Stand-in for the console that loads the plug-in: host API type, written from the plug-in's callers. */
package com.sybase.central;

import java.util.EventListener;

/** Told when a container's items change, so the console can redraw them. */
public interface SCContainerListener extends EventListener {
    void containerChanged(SCContainerEvent event);
}
