// Stand-in for the form designer's runtime (not in the repository): told before and after a grid's
// selection changes.
package powersoft.powerj.ui.grid;

import java.util.EventListener;

public interface SelectListener extends EventListener {
    void selectBegin(SelectEvent event);

    void selectEnd(SelectEvent event);
}
