// Stand-in for the servlet container's org.apache.tomcat.core.LifecycleInterceptor (no served package
// holds it): called by the container before and after a servlet's init or destroy.
package org.apache.tomcat.core;

import javax.servlet.Servlet;

public interface LifecycleInterceptor
{
    public void preInvoke(Context context, Servlet servlet) throws InterceptorException;

    public void postInvoke(Context context, Servlet servlet) throws InterceptorException;
}
