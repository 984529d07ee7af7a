// Stand-in for the J2EE reference implementation's com.sun.enterprise.deployment.ContainerTransaction
// (absent): the transaction attribute (Required, Supports, ...) the container gives a method.
package com.sun.enterprise.deployment;

public class ContainerTransaction
{
    public static final String NOT_SUPPORTED = "NotSupported";
    public static final String SUPPORTS = "Supports";
    public static final String REQUIRED = "Required";
    public static final String REQUIRES_NEW = "RequiresNew";
    public static final String MANDATORY = "Mandatory";
    public static final String NEVER = "Never";

    private String transactionAttribute;
    private String description;

    public ContainerTransaction(String transactionAttribute, String description)
    {
        this.transactionAttribute = transactionAttribute;
        this.description = description;
    }

    public String getTransactionAttribute()
    {
        return transactionAttribute;
    }

    public String getDescription()
    {
        return description;
    }

    public String toString()
    {
        return "ContainerTransaction " + transactionAttribute;
    }
}
