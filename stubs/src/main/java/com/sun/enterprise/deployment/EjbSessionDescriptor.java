// Stand-in for the J2EE reference implementation's com.sun.enterprise.deployment.EjbSessionDescriptor
// (absent): a session bean, Stateless or Stateful, whose transactions the Bean or the Container
// demarcates.
package com.sun.enterprise.deployment;

public class EjbSessionDescriptor extends EjbDescriptor
{
    public static final String TYPE = "Session";

    private String sessionType;
    private int timeout;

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

    public boolean isStateless()
    {
        return "Stateless".equals(sessionType);
    }

    public void setStateless(boolean stateless)
    {
        setSessionTypeString(stateless ? "Stateless" : "Stateful");
    }

    public int getTimeout()
    {
        return timeout;
    }

    public void setTimeout(int timeout)
    {
        this.timeout = timeout;
        changed();
    }

    public String toString()
    {
        return "Session " + sessionType + " " + getTransactionType() + " " + super.toString();
    }
}
