/*
 * Holds the engine's static state: server settings, a default context, the web applications'
 * contexts in start order, the security session context, the authorizer, and cached handles to the
 * repository and server name. start must run first; it fills that state and sets _available, which
 * service and run check. run loops sweeping sessions until stop clears _available and wakes it,
 * and stop then drains each context's servlet pools. service picks a context from the URI,
 * authenticates and authorizes, then either dispatches to a servlet or sets up the connection so
 * the server sends a static file. The remaining methods are lookups for contexts, requests and the
 * servlet service.
 */
package com.sybase.jaguar.servlet;

import com.sybase.CORBA.ORB;
import com.sybase.jaguar.server.ServerCall;
import com.sybase.jaguar.servlet.ServletServicePackage.ServiceStatus;
import com.sybase.jaguar.system.LookupError;
import com.sybase.jaguar.system.Property;
import com.sybase.jaguar.system.Repository;
import com.sybase.jaguar.system.RepositoryHelper;
import com.sybase.jaguar.util.JSystem;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletResponse;

/**
 * The servlet engine of the application server: one per server, all static. The server's
 * servlet service (ServletServiceImpl) starts and stops it and hands it each HTTP request that
 * the server's listener maps to it; the request itself is read and answered through the
 * server's JaguarConnection. The engine holds the default context, served at "/" from the
 * server's document root, and one JagServletContext per web application named in the server's
 * com.sybase.jaguar.server.webapplications property.
 */
public class ServletEngine {

    /**
     * Set from the server property com.sybase.jaguar.server.servlet.trace.
     */
    static boolean _trace = false;

    /**
     * Seconds between two sweeps of timed-out sessions by run().
     */
    private static final int SWEEP_INTERVAL = 60;

    /**
     * Null until start has run; getServletContexts leaves it out while it is null.
     */
    private static JagServletContext _defaultContext;
    /**
     * The web applications' contexts by name, in the order they were initialized.
     */
    private static Hashtable _contexts = new Hashtable();
    /**
     * Holds the same contexts as _contexts, in start order. URL matching and enumeration walk this
     * vector, while lookups by name use the table.
     */
    private static Vector _contextOrder = new Vector();

    private static JagHttpSessionContext _secContext;
    /**
     * Created once for the class and kept across restarts; refreshRoles clears its cache.
     */
    private static JagAuthorization _authorizer = new JagAuthorization();
    private static ServerCall _serverCall = new ServerCall();
    private static Repository _repository;
    private static String _serverName;

    /**
     * Set last in start, after the contexts are built, and cleared first in stop, so service
     * refuses requests while either one is running.
     */
    private static boolean _available = false;
    private static boolean _javaDebug = false;
    private static boolean _acceptLang = false;
    /**
     * Defaults to 300 seconds, replaced by the server property when its value parses as an
     * integer.
     */
    private static long _authTimeout = 300;
    /**
     * Kept in seconds; refreshRoles multiplies it by 1000.
     */
    private static long _permCacheTimeOut = 0;
    /**
     * run waits on this monitor and stop notifies it. Because wait releases the monitor, stop can
     * take it and wake the sweeper while it sleeps.
     */
    private static Object _runLock = new Object();

    /**
     * There are no instances: every member is static.
     */
    private ServletEngine() {
    }

    //
    // Life cycle, called by the servlet service.
    //

    /**
     * Reads the server's properties, builds the default context and the web applications'
     * contexts, and asks the server to start the servlets each one loads at startup.
     */
    static synchronized void start() {
        try {
            // If anything fails before the contexts are built, the failure is logged and
            // _available stays as it was, which is false on a first start or after stop, so
            // requests get 503.
            Repository repository = getRepository();
            Property[] serverProps = repository.lookup("Server", getServerName());
            String webApps = null;
            for (int i = 0; i < serverProps.length; i++) {
                String name = serverProps[i].name;
                String value = serverProps[i].value;
                // A property without a value is ignored, so the default above is kept.
                if (value == null)
                    continue;
                // Boolean.valueOf is true only for "true" in any letter case, so any other text
                // turns the setting off. The timeout falls back to 300 when its value is not an
                // integer; for example, "5m" gives 300.
                if (name.equals("com.sybase.jaguar.server.servlet.trace"))
                    _trace = Boolean.valueOf(value.trim()).booleanValue();
                else if (name.equals("com.sybase.jaguar.server.jvm.debugging"))
                    _javaDebug = Boolean.valueOf(value.trim()).booleanValue();
                else if (name.equals("com.sybase.jaguar.server.http.acceptlang"))
                    _acceptLang = Boolean.valueOf(value.trim()).booleanValue();
                else if (name.equals("com.sybase.jaguar.server.authtimeout"))
                    _authTimeout = stringToInt(value, 300);
                else if (name.equals("com.sybase.jaguar.server.webapplications"))
                    webApps = value;
            }

            // Fresh tables on every start, so a restart does not keep contexts for applications
            // that are no longer listed.
            _contexts = new Hashtable();
            _contextOrder = new Vector();

            _defaultContext = new JagServletContext();
            _defaultContext.init(repository, serverProps);
            _secContext = new JagHttpSessionContext(true);

            if (webApps != null) {
                // The list is comma separated. For example, " a, ,b,a" gives a and b: blank names
                // are skipped, and a repeated name keeps the context made for its first
                // appearance.
                StringTokenizer st = new StringTokenizer(webApps, ",");
                while (st.hasMoreTokens()) {
                    String name = st.nextToken().trim();
                    if (name.length() == 0 || _contexts.get(name) != null)
                        continue;
                    JagServletContext ctx = new JagServletContext(name);
                    try {
                        ctx.init(repository, getWebApplicationProps(repository, name));
                    } catch (LookupError e) {
                        logMessage(null, "Web Application " + name + ": unable to read its properties", e);
                        continue;
                    }
                    _contexts.put(name, ctx);
                    // A context is added to the table and the vector only after its init has
                    // succeeded.
                    _contextOrder.addElement(ctx);
                }
            }
            // Set before the servlets start. A Throwable from startServlets is logged by the catch
            // below; the engine stays available, but the contexts after the failing one do not
            // start their servlets.
            _available = true;

            for (Enumeration e = getServletContexts(); e.hasMoreElements();)
                ((JagServletContext) e.nextElement()).startServlets();
        } catch (Throwable t) {
            logMessage(null, "Unable to start the servlet engine: " + t.toString(), t);
        }
    }

    /**
     * Sweeps timed-out sessions and expired permissions until stop() is called.
     */
    static void run() {
        // The monitor is held during the sweep, and wait releases it, so stop can get in while the
        // loop sleeps.
        synchronized (_runLock) {
            while (_available) {
                try {
                    SessionInvalidator.run();
                    // stop's notifyAll ends the wait early, and the loop then sees _available is
                    // false and exits.
                    _runLock.wait(SWEEP_INTERVAL * 1000L);
                } catch (InterruptedException e) {
                    // An interrupt ends the sweeper for good, even while the engine is still
                    // available.
                    return;
                } catch (Throwable t) {
                    // Any other failure is logged and the loop keeps going.
                    logMessage(null, "Session sweep failed: " + t.toString(), t);
                }
            }
        }
    }

    /**
     * Refuses further requests, then destroys the servlets of every context, waiting up to each
     * servlet's destroy wait time for running requests.
     */
    static synchronized void stop() {
        // Cleared first, so new requests get 503 while the servlets are being destroyed.
        _available = false;
        synchronized (_runLock) {
            _runLock.notifyAll();
        }
        for (Enumeration e = getServletContexts(); e.hasMoreElements();) {
            JagServletContext ctx = (JagServletContext) e.nextElement();
            // shutdownPools is called once a second, with the number of seconds waited so far,
            // until it returns true; an interrupt skips to the next context.
            int waited = 0;
            while (!ctx.shutdownPools(waited)) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException ie) {
                    break;
                }
                waited++;
            }
        }
    }

    static boolean isAvailable() {
        return _available;
    }

    //
    // Requests
    //

    /**
     * Serves the request the server's connection holds. uriParms is the request URI, with the
     * query string after a '?' when the engine itself makes the request. Returns ServiceDone when
     * the response was sent, ServiceNotHonored when the server is to send the static file the
     * connection names, and ServiceFailed when the engine could not serve it.
     */
    static ServiceStatus service(String uriParms) {
        // Each request gets its own connection object, and reset runs in finally even when service
        // throws.
        JaguarConnection conn = new JaguarConnection();
        conn.init();
        try {
            return service(conn, uriParms);
        } finally {
            conn.reset();
        }
    }

    private static ServiceStatus service(JaguarConnection conn, String uriParms) {
        String uri = uriParms;
        String query = null;
        // Only the first '?' splits the string: "/app/x?a=1?b" gives uri "/app/x" and query
        // "a=1?b".
        int q = uriParms.indexOf('?');
        if (q >= 0) {
            uri = uriParms.substring(0, q);
            query = uriParms.substring(q + 1);
        }

        if (!_available) {
            conn.sendError(HttpServletResponse.SC_SERVICE_UNAVAILABLE, "The servlet engine is not running.");
            return ServiceStatus.ServiceFailed;
        }

        JagServletContext ctx;
        try {
            // determineContextPath picks the longest matching application path; if no context has
            // that path, the default context serves the request.
            ctx = getServletContextByPath(determineContextPath(uri));
        } catch (ServletException e) {
            ctx = _defaultContext;
        }
        // The default context has an empty context path, so its path is the whole URI. In a
        // context at /shop, "/shop/cart" gives path "/cart", and "/shop" alone gives "/".
        String contextPath = (ctx == _defaultContext) ? "" : ctx.getContextPath();
        String path = uri.substring(contextPath.length());
        if (path.length() == 0)
            path = "/";

        conn.setWebApplication(ctx.getContextName());
        conn.setContextPath(contextPath);

        // _incomingPath keeps the full URI, context path included.
        JaguarRequest req = new JaguarRequest(ctx, conn);
        req._incomingPath = uri;
        if (query != null)
            req.setQueryString(query);
        JaguarResponse res = new JaguarResponse(ctx, conn, req);

        try {
            JagPathInfo pathInfo = new JagPathInfo();
            boolean found = ctx.parseURL(path, pathInfo);
            if (found) {
                conn.setServletName(pathInfo.servletName);
                conn.setServletPath(pathInfo.servletPath);
                if (pathInfo.pathInfo != null)
                    conn.setPathInfo(pathInfo.pathInfo);
            } else {
                // Only an unmapped path inside a web application is marked as that application's
                // static resource; in the default context the flag stays false.
                req._isStaticWebAppResource = (ctx != _defaultContext);
            }

            // Authentication, then the protected resource's roles.
            int auth = new JagHttpSecHandler().authenticate(req, res);
            // On an authentication error, or when the handler has already answered the request,
            // the response is closed and the request counts as done.
            if (auth == Constants.AUTHENTICATION_ERROR || auth == Constants.AUTHENTICATION_OK_SKIP_PROCESSING) {
                res.getRealResponse().closeResponse();
                return ServiceStatus.ServiceDone;
            }
            // When authorization refuses, 403 is sent and no servlet or file is served.
            if (!getAuthorizer().service(req, res)) {
                res.sendError(HttpServletResponse.SC_FORBIDDEN);
                res.getRealResponse().closeResponse();
                return ServiceStatus.ServiceDone;
            }

            JagRequestDispatcher rd = new JagRequestDispatcher(ctx);
            if (found) {
                // A servlet found by parseURL is dispatched by its name.
                rd.setName(pathInfo.servletName);
                rd.service(req, res);
                res.getRealResponse().closeResponse();
                return ServiceStatus.ServiceDone;
            }

            // A file: the server sends it, from the web application's folder.
            rd.setPath(path);
            // When isValid is false there is no resource at the path, and 404 is sent with the
            // URI.
            if (!rd.isValid()) {
                res.sendError(HttpServletResponse.SC_NOT_FOUND, uri);
                return ServiceStatus.ServiceDone;
            }
            rd.serveStaticContent(conn, req, res);
            // serveStaticContent may answer the request itself; the file is handed to the server
            // only if nothing was committed.
            if (res.isCommitted())
                return ServiceStatus.ServiceDone;
            // parseURL may supply a file path that differs from the request path. The real path
            // and MIME type set on the connection tell the server which file to send and how to
            // label it.
            String filePath = (pathInfo.filePath != null) ? pathInfo.filePath : path;
            conn.setFilePath(ctx.getRealPath(filePath));
            String mime = ctx.getMimeType(filePath);
            if (mime != null)
                conn.setMimeType(mime);
            return ServiceStatus.ServiceNotHonored;
        } catch (Throwable t) {
            logMessage(ctx, "Request " + uri + " failed: " + t.toString(), t);
            try {
                if (!res.isCommitted())
                    res.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, t.toString());
                res.getRealResponse().closeResponse();
            } catch (Throwable t2) {
                return ServiceStatus.ServiceFailed;
            }
            return ServiceStatus.ServiceDone;
        }
    }

    /**
     * The server found no resource for uri and got the error code: when uri's context maps that
     * code to an error page, that page answers the request and true is returned.
     */
    static boolean processErrorPage(int code, String uri) {
        JagServletContext ctx;
        try {
            // The context is chosen as in service, so the error page comes from the application
            // the URI belongs to.
            ctx = getServletContextByPath(determineContextPath(uri));
        } catch (ServletException e) {
            ctx = _defaultContext;
        }
        // With no error page for this code, false tells the server to handle the error itself.
        if (ctx == null || ctx.getErrorPage(code) == null)
            return false;
        JaguarConnection conn = new JaguarConnection();
        conn.init();
        try {
            JaguarRequest req = new JaguarRequest(ctx, conn);
            req._incomingPath = uri;
            JaguarResponse res = new JaguarResponse(ctx, conn, req);
            // doErrorPage reports whether the page was served, and the response is closed only in
            // that case.
            boolean done = res.getRealResponse().doErrorPage(code, null);
            if (done)
                res.getRealResponse().closeResponse();
            return done;
        } catch (Throwable t) {
            logMessage(ctx, "Error page for " + code + " failed: " + t.toString(), t);
            return false;
        } finally {
            conn.reset();
        }
    }

    //
    // Servlet management, called by the servlet service. An empty scope is the default context.
    //

    static int startServlet(String scope, String name, boolean auth) throws Exception {
        // An unknown scope throws ServletException before any context is asked.
        return getServletContext(scope).startServlet(name, auth);
    }

    static int stopServlet(String scope, String name, boolean unregister, boolean recursive)
        throws ServletException {
        return getServletContext(scope).stopServlet(name, unregister, recursive);
    }

    static int startWebAppServlets(String scope) throws ServletException {
        return getServletContext(scope).startWebAppServlets();
    }

    static int refreshServlet(String scope, String name, boolean auth) throws ServletException {
        return getServletContext(scope).refreshServlet(name, auth);
    }

    /**
     * Refreshes every context; returns how many were refreshed.
     */
    static int refreshServletEngine(boolean force) throws ServletException {
        int count = 0;
        for (Enumeration e = getServletContexts(); e.hasMoreElements();) {
            ((JagServletContext) e.nextElement()).refreshServlet("", force);
            // The default context is counted too, so once start has built it the result is at
            // least 1. A context that throws stops the loop, and the exception reaches the caller.
            count++;
        }
        return count;
    }

    /**
     * The server's roles changed: forget every cached permission.
     */
    static void refreshRoles() {
        // The cache timeout is kept in seconds and passed on in milliseconds; for example, 30
        // becomes 30000.
        _authorizer.refresh(0, getPermissionCacheTimeOut() * 1000);
    }

    //
    // Contexts
    //

    static JagServletContext getServletContext() {
        return _defaultContext;
    }

    /**
     * The web application named scope; null or "" is the default context.
     */
    static JagServletContext getServletContext(String scope) throws ServletException {
        if (scope == null || scope.length() == 0)
            return _defaultContext;
        JagServletContext ctx = (JagServletContext) _contexts.get(scope);
        // An unknown name throws instead of returning null, so callers need no null check.
        if (ctx == null)
            throw new ServletException("Web Application " + scope + " is not installed in the server.");
        return ctx;
    }

    /**
     * The default context first, then the web applications.
     */
    static Enumeration getServletContexts() {
        // The enumeration is built from a copy, so contexts added or removed later do not change
        // one already handed out.
        Vector all = new Vector();
        if (_defaultContext != null)
            all.addElement(_defaultContext);
        for (int i = 0; i < _contextOrder.size(); i++)
            all.addElement(_contextOrder.elementAt(i));
        return all.elements();
    }

    /**
     * The longest web application context path that uripath lies in, else "/".
     */
    static String determineContextPath(String uripath) {
        String best = Constants.DefContextPath;
        for (int i = 0; i < _contextOrder.size(); i++) {
            String cp = ((JagServletContext) _contextOrder.elementAt(i)).getContextPath();
            // An application at "/" never wins here; the default path is the fallback.
            if (cp == null || cp.equals("/"))
                continue;
            // Paths match only on whole segments: with /shop, "/shop" and "/shop/x" match but
            // "/shopping" does not. Between /a and /a/b, "/a/b/c" goes to /a/b because it is
            // longer.
            if ((uripath.equals(cp) || uripath.startsWith(cp + "/")) && cp.length() > best.length())
                best = cp;
        }
        return best;
    }

    static JagServletContext getServletContextByPath(String contextPath) throws ServletException {
        for (int i = 0; i < _contextOrder.size(); i++) {
            JagServletContext ctx = (JagServletContext) _contextOrder.elementAt(i);
            // When two applications share a path, the one registered first wins.
            if (contextPath.equals(ctx.getContextPath()))
                return ctx;
        }
        // The default path maps to the default context only when no application claimed it in the
        // loop above.
        if (contextPath.equals(Constants.DefContextPath) && _defaultContext != null)
            return _defaultContext;
        throw new ServletException("No web application has the context path " + contextPath + ".");
    }

    /**
     * The name of another web application that already has contextPath, else null.
     */
    static String getContextPathConflict(String contextPath, JagServletContext ctx) {
        for (int i = 0; i < _contextOrder.size(); i++) {
            JagServletContext other = (JagServletContext) _contextOrder.elementAt(i);
            // ctx itself is skipped, so a context never conflicts with its own path.
            if (other != ctx && contextPath.equals(other.getContextPath()))
                return other.getContextName();
        }
        return null;
    }

    static Property[] getWebApplicationProps(Repository repository, String name) throws LookupError {
        return repository.lookup("WebApplication", name);
    }

    /**
     * The web application's java:comp/env entry nm, or null.
     */
    public static Object getNamingProperty(String nm, String webAppName) {
        Hashtable props = namingProps(webAppName);
        return (props == null) ? null : props.get(nm);
    }

    /**
     * The entries below the naming context nm, keyed by the rest of their names; null if none.
     */
    public static Object getNamingProperties(String nm, String webAppName) {
        Hashtable props = namingProps(webAppName);
        if (props == null)
            return null;
        // An empty nm takes every entry. Otherwise, "jdbc" selects "jdbc/a" under the key "a" but
        // does not select "jdbcx".
        String prefix = (nm.length() == 0) ? "" : nm + "/";
        Hashtable sub = new Hashtable();
        for (Enumeration e = props.keys(); e.hasMoreElements();) {
            String key = (String) e.nextElement();
            if (key.startsWith(prefix))
                sub.put(key.substring(prefix.length()), props.get(key));
        }
        // When nothing matches, the result is null, not an empty table.
        return sub.isEmpty() ? null : sub;
    }

    private static Hashtable namingProps(String webAppName) {
        try {
            // An unknown web application gives null instead of throwing; a null or empty name uses
            // the default context.
            return getServletContext(webAppName).getNamingProps();
        } catch (ServletException e) {
            return null;
        }
    }

    //
    // Security
    //

    static JagHttpSessionContext getJagSecHttpContext() {
        return _secContext;
    }

    static JagAuthorization getAuthorizer() {
        return _authorizer;
    }

    /**
     * Seconds a security session lives unused: com.sybase.jaguar.server.authtimeout, 300 when the
     * server does not set it.
     */
    static long getAuthenticationTimeout() {
        return _authTimeout;
    }

    static long getPermissionCacheTimeOut() {
        return _permCacheTimeOut;
    }

    //
    // The server
    //

    /**
     * The server's repository, reached as the server's other Java components reach it.
     */
    static synchronized Repository getRepository() {
        // Resolved once through the ORB and cached, so start and every later caller share the same
        // repository object.
        if (_repository == null)
            _repository = RepositoryHelper.narrow(new ORB().string_to_object("Jaguar/Repository"));
        return _repository;
    }

    static String getServerName() {
        // Asked once, then cached for the life of the class.
        if (_serverName == null)
            _serverName = JSystem.getServerName();
        return _serverName;
    }

    static ServerCall getJavatoServer() {
        return _serverCall;
    }

    static boolean isJavaDebug() {
        return _javaDebug;
    }

    static boolean getHttpAcceptLang() {
        return _acceptLang;
    }

    /**
     * The Java specification version as a number: 1.2 for "1.2", 17 for "17".
     */
    static float getJVMVersion() {
        String v = System.getProperty("java.specification.version", "1.1");
        int dot = v.indexOf('.');
        // Only the text before the second dot is kept: "1.8.0" becomes "1.8", while "1.8" and "17"
        // pass unchanged.
        if (dot >= 0 && v.indexOf('.', dot + 1) >= 0)
            v = v.substring(0, v.indexOf('.', dot + 1));
        try {
            return Float.parseFloat(v);
        } catch (NumberFormatException e) {
            // Text that does not parse gives 1.1, the same as a missing property.
            return 1.1f;
        }
    }

    //
    // Helpers
    //

    /**
     * s as a number, or def when s is null or not a number.
     */
    static int stringToInt(String s, int def) {
        if (s == null)
            return def;
        try {
            // Spaces around the number are allowed: " 42 " gives 42, while "4.2" gives def.
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /**
     * Decodes the %XX escapes of a URL path; "+" stays as it is, and a '%' not followed by two
     * hex digits is kept.
     */
    static String decodePHexHexString(String s) {
        if (s == null || s.indexOf('%') < 0)
            return s;
        ByteArrayOutputStream out = new ByteArrayOutputStream(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // An escape needs two hex digits after the '%': "a%41" gives "aA", while "%4" and
            // "%zz" are copied unchanged.
            if (c == '%' && i + 2 < s.length() && Character.digit(s.charAt(i + 1), 16) >= 0
                && Character.digit(s.charAt(i + 2), 16) >= 0) {
                // Decoded bytes are collected and turned into text only once, at the end, as
                // UTF-8, so "%C3%A9" becomes a single character.
                out.write(Character.digit(s.charAt(i + 1), 16) * 16 + Character.digit(s.charAt(i + 2), 16));
                i += 2;
            } else {
                // Plain characters are encoded as UTF-8 so they can share one byte stream with the
                // decoded bytes.
                byte[] b = String.valueOf(c).getBytes(java.nio.charset.StandardCharsets.UTF_8);
                out.write(b, 0, b.length);
            }
        }
        return new String(out.toByteArray(), java.nio.charset.StandardCharsets.UTF_8);
    }

    /**
     * Logs msg, and t's stack when given, to ctx's log, or to the server's log without ctx.
     */
    static void logMessage(JagServletContext ctx, String msg, Throwable t) {
        // Messages about a context go to that context's log, with the stack trace when t is given.
        if (ctx != null) {
            if (t != null)
                ctx.log(msg, t);
            else
                ctx.log(msg);
            return;
        }
        JaguarServer.logError(msg, true);
        if (t != null) {
            ByteArrayOutputStream bs = new ByteArrayOutputStream();
            // The stack trace is written to the server's log as a separate message after msg.
            t.printStackTrace(new PrintWriter(bs, true));
            JaguarServer.logError(bs.toString(), true);
        }
    }
}
