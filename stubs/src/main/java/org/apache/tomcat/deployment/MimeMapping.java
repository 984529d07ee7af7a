// Stand-in for the servlet container's org.apache.tomcat.deployment.MimeMapping (no served package holds it):
// the MIME type of the files with an extension.
package org.apache.tomcat.deployment;

public interface MimeMapping
{
}
