// Stand-in for EJB 1.0's javax.ejb.deployment.DeploymentDescriptor (no served package holds the
// EJB 1.0 deployment classes): an enterprise bean's serialized deployment descriptor, keeping what
// it is given.
package javax.ejb.deployment;

import java.util.Properties;

import javax.naming.Name;

public class DeploymentDescriptor implements java.io.Serializable {
    private Name beanHomeName;
    private String enterpriseBeanClassName;
    private String homeInterfaceClassName;
    private String remoteInterfaceClassName;
    private Properties environmentProperties;
    private boolean reentrant;
    private AccessControlEntry[] accessControlEntries;
    private ControlDescriptor[] controlDescriptors;

    public Name getBeanHomeName() { return beanHomeName; }
    public void setBeanHomeName(Name value) { beanHomeName = value; }
    public String getEnterpriseBeanClassName() { return enterpriseBeanClassName; }
    public void setEnterpriseBeanClassName(String value) { enterpriseBeanClassName = value; }
    public String getHomeInterfaceClassName() { return homeInterfaceClassName; }
    public void setHomeInterfaceClassName(String value) { homeInterfaceClassName = value; }
    public String getRemoteInterfaceClassName() { return remoteInterfaceClassName; }
    public void setRemoteInterfaceClassName(String value) { remoteInterfaceClassName = value; }
    public Properties getEnvironmentProperties() { return environmentProperties; }
    public void setEnvironmentProperties(Properties value) { environmentProperties = value; }
    public boolean isReentrant() { return reentrant; }
    public void setReentrant(boolean value) { reentrant = value; }
    public AccessControlEntry[] getAccessControlEntries() { return accessControlEntries; }
    public void setAccessControlEntries(AccessControlEntry[] value) { accessControlEntries = value; }
    public ControlDescriptor[] getControlDescriptors() { return controlDescriptors; }
    public void setControlDescriptors(ControlDescriptor[] value) { controlDescriptors = value; }
}
