// Stand-in for the form designer's runtime (not in the repository): a grid's row was selected.
package powersoft.powerj.ui.grid;

import java.util.EventObject;

public class SelectEvent extends EventObject {
    private final int row;

    public SelectEvent(Object source, int row) {
        super(source);
        this.row = row;
    }

    /** The selected row (0 is the first). */
    public int getRow() {
        return row;
    }
}
