// Stand-in for the J2EE reference implementation's com.sun.enterprise.deployment.Descriptor (absent):
// the base of the deployment descriptors, written from its callers: a name, a description, two icons,
// and listeners told of each change.
package com.sun.enterprise.deployment;

import com.sun.enterprise.util.NotificationEvent;
import com.sun.enterprise.util.NotificationListener;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

public class Descriptor
{
    public static final String DESCRIPTOR_CHANGED = "Descriptor changed";

    private String name;
    private String description;
    private String largeIconUri;
    private String smallIconUri;
    protected Vector listeners = new Vector();

    public Descriptor()
    {
    }

    public Descriptor(String name, String description)
    {
        this.name = name;
        this.description = description;
    }

    public Descriptor(Descriptor other)
    {
        this(other.name, other.description);
        this.largeIconUri = other.largeIconUri;
        this.smallIconUri = other.smallIconUri;
    }

    /**
     * References between beans are checked against the beans they name.
     */
    public static boolean isBoundsChecking()
    {
        return true;
    }

    /**
     * The name itself when no name of names has it, else the name with the lowest free number
     * appended: "ExternalRef" among {"ExternalRef", "ExternalRef0"} gives "ExternalRef1".
     */
    public static String createUniqueNameAmongst(String name, Vector names)
    {
        String unique = name;
        for (int i = 0; names.contains(unique); i++)
            unique = name + i;
        return unique;
    }

    public static String createUniqueNameAmongstNamedDescriptors(String name, Set descriptors)
    {
        Vector names = new Vector();
        for (Iterator i = descriptors.iterator(); i.hasNext();)
            names.addElement(((Descriptor) i.next()).getName());
        return createUniqueNameAmongst(name, names);
    }

    /**
     * The descriptor of the set that has the name, else an IllegalArgumentException naming what is
     * missing.
     */
    static Descriptor findByName(Set descriptors, String name, String kind)
    {
        for (Iterator i = descriptors.iterator(); i.hasNext();) {
            Descriptor next = (Descriptor) i.next();
            if (next.getName().equals(name))
                return next;
        }
        throw new IllegalArgumentException("No " + kind + " named " + name);
    }

    public String getName()
    {
        return name == null ? "" : name;
    }

    public void setName(String name)
    {
        this.name = name;
        changed();
    }

    public String getDescription()
    {
        return description == null ? "" : description;
    }

    public void setDescription(String description)
    {
        this.description = description;
        changed();
    }

    public String getLargeIconUri()
    {
        return largeIconUri == null ? "" : largeIconUri;
    }

    public void setLargeIconUri(String uri)
    {
        largeIconUri = uri;
        changed();
    }

    public String getSmallIconUri()
    {
        return smallIconUri == null ? "" : smallIconUri;
    }

    public void setSmallIconUri(String uri)
    {
        smallIconUri = uri;
        changed();
    }

    public void addNotificationListener(NotificationListener listener)
    {
        listeners.addElement(listener);
    }

    public void removeNotificationListener(NotificationListener listener)
    {
        listeners.removeElement(listener);
    }

    /**
     * Tells every listener that this descriptor changed.
     */
    public void changed()
    {
        NotificationEvent event = new NotificationEvent(this, DESCRIPTOR_CHANGED, this);
        for (Enumeration e = ((Vector) listeners.clone()).elements(); e.hasMoreElements();)
            ((NotificationListener) e.nextElement()).notification(event);
    }

    public String toString()
    {
        return "Descriptor " + getName() + " " + getDescription();
    }
}
