// Stand-in for the J2EE reference implementation's
// com.sun.enterprise.deployment.ApplicationClientDescriptor (absent): an application client: its main
// class, its environment, its references and the connection caches its data sources use.
package com.sun.enterprise.deployment;

import java.util.Set;

public class ApplicationClientDescriptor extends EnvironmentBundleDescriptor
{
    private String mainClassName;
    private Set connectionCaches = new OrderedSet();

    protected Archivist getDefaultArchivist()
    {
        return new ApplicationClientArchivist("", this);
    }

    public String getMainClassName()
    {
        return mainClassName;
    }

    public void setMainClassName(String mainClassName)
    {
        this.mainClassName = mainClassName;
        changed();
    }

    public Set getConnectionCacheDescriptors()
    {
        return connectionCaches;
    }

    public void addConnectionCache(ConnectionCacheDescriptor cache)
    {
        connectionCaches.add(cache);
        changed();
    }

    /**
     * True when there is something for the runtime descriptor: a reference or a connection cache.
     */
    public boolean hasRuntimeInformation()
    {
        return !getEjbReferenceDescriptors().isEmpty() || !getResourceReferenceDescriptors().isEmpty() || !connectionCaches.isEmpty();
    }

    public String toString()
    {
        return "ApplicationClientDescriptor " + super.toString() + "\n mainClassName " + mainClassName
            + "\n connectionCaches " + connectionCaches.size();
    }
}
