// Stand-in for the J2EE reference implementation's com.sun.enterprise.deployment.EjbSessionDescriptor
// (absent): a session bean, Stateless or Stateful, whose transactions the Bean or the Container
// demarcates.
package com.sun.enterprise.deployment;

public class EjbSessionDescriptor extends EjbDescriptor
{
    public static final String TYPE = "Session";

    private String sessionType;
    private String transactionType;

    public String getType()
    {
        return TYPE;
    }

    public void setType(String type)
    {
        if (!TYPE.equals(type))
            throw new IllegalArgumentException("A session bean cannot be of type " + type);
    }

    public String getSessionTypeString()
    {
        return sessionType;
    }

    public void setSessionTypeString(String sessionType)
    {
        this.sessionType = sessionType;
        changed();
    }

    public String getTransactionType()
    {
        return transactionType;
    }

    public void setTransactionType(String transactionType)
    {
        this.transactionType = transactionType;
        changed();
    }

    public String toString()
    {
        return "Session " + sessionType + " " + transactionType + " " + super.toString();
    }
}
