/* Stand-in for the console that loads the plug-in: host API type, written from the plug-in's callers. */
package com.sybase.central;

/** Second level of the default menu item; the no-argument form is a separator. */
public class DefaultSCMenuItem2 extends DefaultSCMenuItem {
    public DefaultSCMenuItem2() {
    }
}
