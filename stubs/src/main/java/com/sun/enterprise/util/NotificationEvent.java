// Stand-in for the J2EE reference implementation's com.sun.enterprise.util.NotificationEvent
// (absent): the descriptor that changed, told to a NotificationListener.
package com.sun.enterprise.util;

import java.util.EventObject;

public class NotificationEvent extends EventObject
{
    public NotificationEvent(Object source, String type, Object changed)
    {
        super(source);
    }
}
