// Stand-in for the J2EE reference implementation's com.sun.enterprise.deployment.MimeMappingDescriptor (absent):
// the MIME type of the files with an extension.
package com.sun.enterprise.deployment;

import org.apache.tomcat.deployment.MimeMapping;

public class MimeMappingDescriptor implements MimeMapping
{
    private String extension;
    private String mimeType;

    public MimeMappingDescriptor(String extension, String mimeType)
    {
        this.extension = extension;
        this.mimeType = mimeType;
    }

    public String getExtension()
    {
        return extension;
    }

    public String getMimeType()
    {
        return mimeType;
    }

    public String toString()
    {
        return "MimeMapping " + extension + " " + mimeType;
    }
}
