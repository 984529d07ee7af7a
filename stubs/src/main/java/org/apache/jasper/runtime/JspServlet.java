// Stand-in for the JSP servlet of the JSP compiler (org.apache.jasper.runtime.JspServlet), which no served package holds under this name; it hands on to the served JSP compiler's org.apache.jasper.servlet.JspServlet.
package org.apache.jasper.runtime;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;

/**
 * The servlet that translates, compiles and runs JSP pages: the served JSP compiler's JspServlet,
 * with the servlet engine's class loader as the pages' parent loader and, unless the servlet's
 * init parameters name another, the JDK's compiler (JspJavaCompiler) for the generated sources.
 */
public class JspServlet extends org.apache.jasper.servlet.JspServlet {

    public void init(final ServletConfig config) throws ServletException {
        final Hashtable params = new Hashtable();
        for (Enumeration e = config.getInitParameterNames(); e.hasMoreElements();) {
            String name = (String) e.nextElement();
            params.put(name, config.getInitParameter(name));
        }
        if (params.get("jspCompilerPlugin") == null)
            params.put("jspCompilerPlugin", JspJavaCompiler.class.getName());

        super.init(new ServletConfig() {
            public ServletContext getServletContext() {
                return config.getServletContext();
            }

            public String getInitParameter(String name) {
                return (String) params.get(name);
            }

            public Enumeration getInitParameterNames() {
                return params.keys();
            }

            public String getServletName() {
                return config.getServletName();
            }
        });

        ClassLoader engineLoader = ServletEngine.getServletEngine(context).getClassLoader(context);
        if (engineLoader != null) {
            parentClassLoader = engineLoader;
            loader.setParentClassLoader(engineLoader);
        }
    }
}
