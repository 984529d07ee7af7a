// Stand-in for the form designer's runtime (not in the repository): the event a form's generated
// code passes to its objectCreated handlers, naming the object just made.
package powersoft.powerj.event;

import java.util.EventObject;

public class EventData extends EventObject {
    public EventData(Object source) {
        super(source);
    }
}
