// Stand-in for the servlet container's org.apache.tomcat.deployment.UserDataConstraint (no served package holds it):
// how the data of a security constraint's resources is protected in transport.
package org.apache.tomcat.deployment;

public interface UserDataConstraint
{
    public void setDescription(String description);

    public void setTransportGuarantee(String transportGuarantee);
    public String getDescription();
    public String getTransportGuarantee();
}
