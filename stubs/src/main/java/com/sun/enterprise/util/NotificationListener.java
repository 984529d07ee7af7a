// Stand-in for the J2EE reference implementation's com.sun.enterprise.util.NotificationListener
// (absent): told when a descriptor it listens to changes.
package com.sun.enterprise.util;

public interface NotificationListener
{
    public void notification(NotificationEvent event);
}
