// Stand-in for the J2EE reference implementation's com.sun.enterprise.deployment.EjbBundleDescriptor
// (absent): the beans of an ejb-jar, with the roles of its assembly descriptor.
package com.sun.enterprise.deployment;

import com.sun.enterprise.security.acl.Role;

import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

public class EjbBundleDescriptor extends BundleDescriptor
{
    private Set ejbs = new OrderedSet();
    private String ejbClientJarUri;

    protected Archivist getDefaultArchivist()
    {
        return new EjbBundleArchivist("", this);
    }

    /**
     * Takes in the beans and roles of another bundle.
     */
    void addEjbBundleDescriptor(EjbBundleDescriptor other)
    {
        for (Iterator i = other.getEjbs().iterator(); i.hasNext();)
            addEjb((EjbDescriptor) i.next());
        addBundleDescriptor(other);
    }

    public Set getEjbs()
    {
        return ejbs;
    }

    public void addEjb(EjbDescriptor ejb)
    {
        ejb.setEjbBundleDescriptor(this);
        ejbs.add(ejb);
        changed();
    }

    public boolean hasEjbByName(String name)
    {
        for (Iterator i = ejbs.iterator(); i.hasNext();)
            if (((EjbDescriptor) i.next()).getName().equals(name))
                return true;
        return false;
    }

    public EjbDescriptor getEjbByName(String name)
    {
        return (EjbDescriptor) findByName(ejbs, name, "bean");
    }

    public String getEjbClientJarUri()
    {
        return ejbClientJarUri == null ? "" : ejbClientJarUri;
    }

    public void setEjbClientJarUri(String uri)
    {
        ejbClientJarUri = uri;
        changed();
    }

    /**
     * True when every role a bean refers to through a role link is a role of this bundle.
     */
    public boolean areResourceReferencesValid()
    {
        for (Iterator i = ejbs.iterator(); i.hasNext();) {
            for (Iterator r = ((EjbDescriptor) i.next()).getRoleReferences().iterator(); r.hasNext();) {
                String link = ((RoleReference) r.next()).getValue();
                if (!"".equals(link) && !getRoles().contains(new Role(link)))
                    return false;
            }
        }
        return true;
    }

    /**
     * True when the bundle has roles, or a bean has method permissions or transaction attributes.
     */
    public boolean hasAssemblyInformation()
    {
        boolean result = !getRoles().isEmpty();
        for (Iterator i = ejbs.iterator(); i.hasNext() && !result;) {
            EjbDescriptor ejb = (EjbDescriptor) i.next();
            result = !ejb.getPermissionedMethodsByRole().isEmpty() || !ejb.getMethodContainerTransactions().isEmpty();
        }
        return result;
    }

    public Set getResourceReferenceDescriptors()
    {
        Set result = new OrderedSet();
        for (Iterator i = ejbs.iterator(); i.hasNext();)
            result.addAll(((EjbDescriptor) i.next()).getResourceReferenceDescriptors());
        return result;
    }

    public Set getNamedDescriptors()
    {
        Set result = new OrderedSet();
        for (Iterator i = ejbs.iterator(); i.hasNext();)
            result.addAll(getNamedDescriptorsFrom((EjbDescriptor) i.next()));
        return result;
    }

    public Vector getNamedReferencePairs()
    {
        Vector result = new Vector();
        for (Iterator i = ejbs.iterator(); i.hasNext();)
            result.addAll(getNamedReferencePairsFrom((EjbDescriptor) i.next()));
        return result;
    }

    /**
     * Whether any bean gives roles to its methods.
     */
    public boolean hasPermissionedRoles()
    {
        for (java.util.Iterator i = getEjbs().iterator(); i.hasNext();)
            if (!((EjbDescriptor) i.next()).getPermissionedMethodsByRole().isEmpty())
                return true;
        return false;
    }

    /**
     * Whether any bean gives transaction attributes to its methods.
     */
    public boolean hasContainerTransactions()
    {
        for (java.util.Iterator i = getEjbs().iterator(); i.hasNext();)
            if (!((EjbDescriptor) i.next()).getMethodContainerTransactions().isEmpty())
                return true;
        return false;
    }

    public String toString()
    {
        return "EjbBundleDescriptor " + super.toString() + "\n ejbs " + ejbs + "\n ejbClientJarUri " + getEjbClientJarUri();
    }
}
