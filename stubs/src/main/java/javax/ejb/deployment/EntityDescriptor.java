// Stand-in for EJB 1.0's javax.ejb.deployment.EntityDescriptor: an entity bean's descriptor.
package javax.ejb.deployment;

import java.lang.reflect.Field;

public class EntityDescriptor extends DeploymentDescriptor {
    private String primaryKeyClassName;
    /** Fields do not serialize: a descriptor read back has none (a bean-managed entity). */
    private transient Field[] containerManagedFields;

    public String getPrimaryKeyClassName() { return primaryKeyClassName; }
    public void setPrimaryKeyClassName(String value) { primaryKeyClassName = value; }
    /**
     * No setter here, unlike EJB 1.0, so always null.
     */
    public Field[] getContainerManagedFields() { return containerManagedFields; }
}
