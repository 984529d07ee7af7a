// Stand-in for the form designer's runtime (not in the repository): an old-style java.awt.Event
// as the java.awt.AWTEvent that processEvent takes.
package powersoft.powerj.event;

import java.awt.Event;

public class AWTEvent extends java.awt.AWTEvent {
    public AWTEvent(Event event) {
        super(event);
    }
}
