package com.sybase.jaguar.servlet;

import com.sybase.jaguar.server.ClassLoaderSetter;

import java.io.IOException;
import java.util.Hashtable;

import javax.servlet.Servlet;
import javax.servlet.ServletException;

public class JagServlet {

    /**
     * _state is -1 before init() succeeds and after destroy(), and 0 when initialized and idle.
     * Each thread inside service() adds one, so 2 means two requests are running.
     */
    private static final int STATE_UNINITIALIZED = -1;
    private static final int STATE_INITIALIZED   =  0;
    //
    // These member variables are all set in the constructor and never
    // changed.
    //
    private String _name;
    private ServletProps _props;
    //
    // Synchronize on _lock to get or change anything below here!
    //
    private int _state = STATE_UNINITIALIZED;
    private Object _lock = new Object();
    private Servlet _srv;
    private JagServletConfig _config;
    private JagServletContext _ctx;

    protected JagServlet(JagServletContext ctx, String name, ServletProps props) throws ClassNotFoundException,
                                                              InstantiationException,
                                                              IllegalAccessException {
        if (ServletEngine._trace) JaguarServer.logError("JagServlet()", true);
        _ctx   = ctx;
        _name  = name;
        _props = props;
        _state = STATE_UNINITIALIZED;

        ClassLoader loader = _ctx.getClassLoader();
        // The class is loaded through the context's class loader and built with its no-arg
        // constructor. Loading or instantiation failures propagate to the caller.
        _srv = (Servlet)(loader.loadClass(_props.getClassName()).newInstance());

        // Setup the servlet configuration info...
        Hashtable initParamsTable = _props.getInitParamsTable();
        // A table of init params takes precedence over the comma-separated initArgs string.
        if (null == initParamsTable) {
            _config = new JagServletConfig(_ctx, _props.getInitArgs());
        } else {
            _config = new JagServletConfig(_ctx);
            _config.setInitParams(initParamsTable);
        }
        _config.setServletName(name);
    }

    protected Servlet getServlet() {
        return _srv;
    }

    protected void init() throws ServletException {
        synchronized(_lock) {
            if (_state == STATE_UNINITIALIZED) {
                String prevWebAppName = null;
                try {
                    prevWebAppName = setWebApplicationName();
                    if (ServletEngine.getJVMVersion() >= 1.2) {
                        //
                        // Set the thread's ClassLoader so that
                        // code within the init function (including static initializers
                        // of servlet classes and all user classes that the servlet
                        // may subsequently use) can load classes from the servlet's
                        // jars properly...
                        //
                        ClassLoaderSetter.setThreadClassLoader(_ctx.getClassLoader());
                    }
                    _srv.init(_config);
                    // This is set only after _srv.init() returns. If init throws, the state stays
                    // uninitialized and the next service() call tries init again.
                    _state = STATE_INITIALIZED;
                } finally {
                    // This restores the name even when init throws, so the thread does not keep
                    // this context's web application name.
                    restoreWebApplicationName(prevWebAppName);
                }
            }
        }
    }

    /**
     * Returns true when the servlet may be unloaded: either it was never initialized, or it was
     * destroyed now. Returns false while requests are running and force is false.
     */
    protected boolean destroy(boolean force) {
        boolean rtn = false;   // service current, don't unload...
        synchronized(_lock) {
            if (_state == STATE_UNINITIALIZED) {
                rtn = true;
            } else if (_state == STATE_INITIALIZED || (force && _state > STATE_INITIALIZED)) {
                String prevWebAppName = null;
                try {
                    prevWebAppName = setWebApplicationName();

                    if (ServletEngine.getJVMVersion() >= 1.2) {
                        //
                        // Set the thread's ClassLoader so that
                        // code within the destroy function (including all user classes that
                        // the servlet may subsequently use) can load classes from the servlet's
                        // jars properly...
                        //
                        ClassLoaderSetter.setThreadClassLoader(_ctx.getClassLoader());
                    }
                    _srv.destroy();
                    _state = STATE_UNINITIALIZED;
                    rtn = true;     // unload OK...
                } finally {
                    restoreWebApplicationName(prevWebAppName);
                }
            }
        }

        return(rtn);
    }

    protected void service(JaguarRequest request, JaguarResponse response) throws ServletException, IOException {
        // Only allow the init() and number of threads servicing to be
        // changed.  init() only does work when it's uninitialized.
        synchronized(_lock) {
            // init() is called while already holding _lock, which is allowed because Java monitors
            // are reentrant. Concurrent first requests wait here until the servlet's init() has
            // finished.
            init();
            // This counts the calling thread as busy. destroy() refuses to unload while the count
            // is above 0 unless forced. The finally block below removes the count again.
            _state++;
        }

        String prevWebAppName = null;
        try {
            request.setSessionTimeout(_props.getSessionTimeout());

            prevWebAppName = setWebApplicationName();
            if (ServletEngine.getJVMVersion() >= 1.2) {
                ClassLoaderSetter.setThreadClassLoader(_ctx.getClassLoader());
            }
            _srv.service(request, response);
        } catch (Throwable t) {
            String msg = "Servlet " + _name + " threw the exception: " + t.toString();
            // ServletException and IOException are rethrown unchanged. Anything else, including
            // Errors, is wrapped with the servlet name, e.g. "Servlet foo threw the exception:
            // java.lang.NullPointerException".
            if (t instanceof ServletException) {
                throw (ServletException)t;
            } else if (t instanceof IOException) {
                throw (IOException)t;
            } else {
                throw new ServletException(msg, t);
            }
        } finally {
            synchronized(_lock) {
                // This only decrements while above 0. After a forced destroy() has reset _state to
                // -1, threads that were still running leave it unchanged.
                if (_state > STATE_INITIALIZED) {
                    _state--;
                    if (ServletEngine._trace) JaguarServer.logError("Decremented _state:" + _state, true);
                }
            }

            restoreWebApplicationName(prevWebAppName);
        }
    }

    /*
     * Method to set the web application name.
     */
    private String setWebApplicationName() {
        if (ServletEngine._trace) JaguarServer.logError("setWebApplicationName(" + _ctx.getContextName() + ")", true);

        String prevWebAppName = ServletEngine.getJavatoServer().sc().setWebApplicationName(_ctx.getContextName());
        if (ServletEngine._trace) JaguarServer.logError("prevWebAppName=" + prevWebAppName, true);

        return prevWebAppName;
    }

    /*
     * Method to restore the web application name.
     */
    private void restoreWebApplicationName(String prevWebAppName) {
        if (ServletEngine._trace) JaguarServer.logError("restoreWebApplicationName(" + prevWebAppName + ")", true);

        if (!prevWebAppName.equals(_ctx.getContextName()))
            ServletEngine.getJavatoServer().sc().setWebApplicationName(prevWebAppName);
    }
}
