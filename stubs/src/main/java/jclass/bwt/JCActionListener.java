// Stand-in for a third-party AWT component kit (not in the repository): hears actions on its
// components.
package jclass.bwt;

import java.util.EventListener;

public interface JCActionListener extends EventListener {
    void actionPerformed(JCActionEvent event);
}
