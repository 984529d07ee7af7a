// Stand-in for the form designer's runtime (not in the repository): told before and after a bound
// component is filled from its data source.
package powersoft.powerj.db;

import java.util.EventListener;

public interface DataFillListener extends EventListener {
    void dataFillBegin(DataFillEvent event);

    void dataFillEnd(DataFillEvent event);
}
