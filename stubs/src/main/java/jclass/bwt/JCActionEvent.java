// Stand-in for a third-party AWT component kit (not in the repository): an action on one of its
// components.
package jclass.bwt;

import java.util.EventObject;

public class JCActionEvent extends EventObject {
    public JCActionEvent(Object source) {
        super(source);
    }
}
