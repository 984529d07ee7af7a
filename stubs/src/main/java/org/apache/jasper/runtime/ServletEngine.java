// Stand-in for the JSP compiler's servlet-engine hook (org.apache.jasper.runtime.ServletEngine), which no served package holds.
package org.apache.jasper.runtime;

import javax.servlet.ServletContext;

/**
 * The hook through which the JSP servlet asks the servlet engine that runs it for the class
 * loader of a web application, so that pages see the application's classes. An engine ships its
 * own subclass; the default one has no class loader to give.
 */
public class ServletEngine {

    /**
     * The engine hook for the context: the application server's servlet engine ships
     * com.sybase.jaguar.servlet.JaguarServletEngine for its JagServletContext; any other
     * context gets the default hook.
     */
    static ServletEngine getServletEngine(ServletContext context) {
        String name = context.getClass().getName();
        if (name.equals("com.sybase.jaguar.servlet.JagServletContext")) {
            try {
                return (ServletEngine) Class.forName("com.sybase.jaguar.servlet.JaguarServletEngine").newInstance();
            } catch (Exception e) {
                context.log("JSP servlet: no servlet engine hook", e);
            }
        }
        return new ServletEngine();
    }

    public ClassLoader getClassLoader(ServletContext servletContext) {
        return null;
    }
}
