// Stand-in for the J2EE reference implementation's
// com.sun.enterprise.deployment.xml.ContentTransformationException (absent): a deployment descriptor's
// content does not make a valid descriptor; the message names the fault and the element it is in.
package com.sun.enterprise.deployment.xml;

import com.sun.enterprise.deployment.ArchiveException;

public class ContentTransformationException extends ArchiveException
{
    public ContentTransformationException(String message, String element)
    {
        super(message + " in " + element);
    }
}
