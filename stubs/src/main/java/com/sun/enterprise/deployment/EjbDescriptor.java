// Stand-in for the J2EE reference implementation's com.sun.enterprise.deployment.EjbDescriptor
// (absent): a bean of an ejb-jar: its class, environment, references, the roles it refers to, and
// the roles and transaction attributes its methods are given.
package com.sun.enterprise.deployment;

import com.sun.enterprise.security.acl.Role;

import java.util.Hashtable;
import java.util.Set;

public abstract class EjbDescriptor extends EjbAbstractDescriptor implements WritableJndiNameEnvironment
{
    private String ejbClassName;
    private EjbBundleDescriptor ejbBundleDescriptor;
    private Set environmentProperties = new OrderedSet();
    private Set ejbReferences = new OrderedSet();
    private Set resourceReferences = new OrderedSet();
    private Set roleReferences = new OrderedSet();
    private Hashtable permissionedMethodsByRole = new Hashtable();
    private Hashtable methodContainerTransactions = new Hashtable();

    public String getEjbClassName()
    {
        return ejbClassName;
    }

    public void setEjbClassName(String ejbClassName)
    {
        this.ejbClassName = ejbClassName;
        changed();
    }

    public EjbBundleDescriptor getEjbBundleDescriptor()
    {
        return ejbBundleDescriptor;
    }

    void setEjbBundleDescriptor(EjbBundleDescriptor ejbBundleDescriptor)
    {
        this.ejbBundleDescriptor = ejbBundleDescriptor;
    }

    public Application getApplication()
    {
        return ejbBundleDescriptor == null ? null : ejbBundleDescriptor.getApplication();
    }

    public Set getEnvironmentProperties()
    {
        return environmentProperties;
    }

    public void addEnvironmentProperty(EnvironmentProperty property)
    {
        environmentProperties.add(property);
        changed();
    }

    public Set getEjbReferenceDescriptors()
    {
        return ejbReferences;
    }

    public void addEjbReferenceDescriptor(EjbReferenceDescriptor reference)
    {
        ejbReferences.add(reference);
        changed();
    }

    public EjbReferenceDescriptor getEjbReferenceByName(String name)
    {
        return (EjbReferenceDescriptor) findByName(ejbReferences, name, "ejb reference");
    }

    public Set getResourceReferenceDescriptors()
    {
        return resourceReferences;
    }

    public void addResourceReferenceDescriptor(ResourceReferenceDescriptor reference)
    {
        resourceReferences.add(reference);
        changed();
    }

    public ResourceReferenceDescriptor getResourceReferenceByName(String name)
    {
        return (ResourceReferenceDescriptor) findByName(resourceReferences, name, "resource reference");
    }

    public Set getRoleReferences()
    {
        return roleReferences;
    }

    public void addRoleReference(RoleReference reference)
    {
        roleReferences.add(reference);
        changed();
    }

    /**
     * The methods each role may call: Role to a Set of MethodDescriptors.
     */
    public Hashtable getPermissionedMethodsByRole()
    {
        return permissionedMethodsByRole;
    }

    public void addPermissionedRoleFor(Role role, MethodDescriptor method)
    {
        Set methods = (Set) permissionedMethodsByRole.get(role);
        if (methods == null)
            permissionedMethodsByRole.put(role, methods = new OrderedSet());
        methods.add(method);
        changed();
    }

    /**
     * The transaction attribute of each method: MethodDescriptor to ContainerTransaction.
     */
    public Hashtable getMethodContainerTransactions()
    {
        return methodContainerTransactions;
    }

    public static final String BEAN_TRANSACTION_TYPE = "Bean";
    public static final String CONTAINER_TRANSACTION_TYPE = "Container";

    private String transactionType = CONTAINER_TRANSACTION_TYPE;

    public String getTransactionType()
    {
        return transactionType;
    }

    public void setTransactionType(String transactionType)
    {
        this.transactionType = transactionType;
        changed();
    }

    public void setContainerTransactionFor(MethodDescriptor method, ContainerTransaction transaction)
    {
        methodContainerTransactions.put(method, transaction);
        changed();
    }

    /**
     * The transaction attribute of a bean method: the one given for it by name, interface and
     * parameter types, else for every overloading of its name.
     */
    public ContainerTransaction getContainerTransactionFor(java.lang.reflect.Method method)
    {
        for (java.util.Enumeration e = methodContainerTransactions.keys(); e.hasMoreElements();) {
            MethodDescriptor descriptor = (MethodDescriptor) e.nextElement();
            if (describes(descriptor, method))
                return (ContainerTransaction) methodContainerTransactions.get(descriptor);
        }
        return null;
    }

    /**
     * The roles allowed to call a bean method.
     */
    public Set getPermissionedRolesForMethod(java.lang.reflect.Method method)
    {
        Set roles = new OrderedSet();
        for (java.util.Enumeration e = permissionedMethodsByRole.keys(); e.hasMoreElements();) {
            Role role = (Role) e.nextElement();
            for (java.util.Iterator i = ((Set) permissionedMethodsByRole.get(role)).iterator(); i.hasNext();)
                if (describes((MethodDescriptor) i.next(), method))
                    roles.add(role);
        }
        return roles;
    }

    private static boolean describes(MethodDescriptor descriptor, java.lang.reflect.Method method)
    {
        if (!descriptor.getName().equals(method.getName()) && !descriptor.getName().equals("*"))
            return false;
        String symbol = descriptor.getEjbClassSymbol();
        boolean home = javax.ejb.EJBHome.class.isAssignableFrom(method.getDeclaringClass());
        if (symbol.length() > 0 && !symbol.equals(home ? "Home" : "Remote"))
            return false;
        String[] names = descriptor.getParameterClassNames();
        if (names == null)
            return true;
        Class[] types = method.getParameterTypes();
        if (names.length != types.length)
            return false;
        for (int i = 0; i < types.length; i++)
            if (!names[i].equals(types[i].getName()))
                return false;
        return true;
    }

    public String toString()
    {
        return "Ejb " + super.toString() + " ejbClassName " + ejbClassName + "\n environmentProperties "
            + environmentProperties + "\n ejbReferences " + ejbReferences + "\n resourceReferences "
            + resourceReferences + "\n roleReferences " + roleReferences + "\n permissions "
            + permissionedMethodsByRole + "\n transactions " + methodContainerTransactions;
    }
}
