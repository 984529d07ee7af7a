// Stand-in for the J2EE reference implementation's com.sun.enterprise.deployment.ArchiveException (absent):
// an archive or its deployment descriptor cannot be read.
package com.sun.enterprise.deployment;

public class ArchiveException extends Exception
{
    public ArchiveException(String message)
    {
        super(message);
    }
}
