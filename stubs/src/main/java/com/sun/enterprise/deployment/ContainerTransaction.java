// Stand-in for the J2EE reference implementation's com.sun.enterprise.deployment.ContainerTransaction
// (absent): the transaction attribute (Required, Supports, ...) the container gives a method.
package com.sun.enterprise.deployment;

public class ContainerTransaction
{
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
