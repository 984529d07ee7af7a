// Stand-in for the servlet container's org.apache.tomcat.core.InterceptorException (no served
// package holds it): an interceptor failed around a servlet's call.
package org.apache.tomcat.core;

public class InterceptorException extends Exception
{
    public InterceptorException(Throwable cause)
    {
        super(cause);
    }
}
