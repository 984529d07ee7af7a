// Stand-in for the servlet container's org.apache.tomcat.core.ServiceInterceptor (no served package
// holds it): called by the container before and after a servlet serves a request.
package org.apache.tomcat.core;

import javax.servlet.Servlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface ServiceInterceptor
{
    public void preInvoke(Context context, Servlet servlet, HttpServletRequest request, HttpServletResponse response)
        throws InterceptorException;

    public void postInvoke(Context context, Servlet servlet, HttpServletRequest request, HttpServletResponse response)
        throws InterceptorException;
}
