// Stand-in for the form designer's runtime (not in the repository): a bound component is being, or
// has been, filled from its data source.
package powersoft.powerj.db;

import java.util.EventObject;

public class DataFillEvent extends EventObject {
    public DataFillEvent(Object source) {
        super(source);
    }
}
