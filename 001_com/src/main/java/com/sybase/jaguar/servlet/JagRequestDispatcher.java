/*
 * Resolves a path or a servlet name into a dispatch target, then runs forward or include against
 * it. The target is either a servlet pool or a static resource URL. When the servlet's properties
 * name a JSP file, the target is the pool named "jspservlet" instead. setPath or setName fills the
 * target fields first, and isValid reports whether anything was resolved. forward and include then
 * rewrite the request's paths or include attributes, call service, and put the old values back.
 * service either serves a static file or borrows a servlet instance from the pool, runs it and
 * returns it. Failures go to a configured error page through doErrorPage when one matches.
 */
package com.sybase.jaguar.servlet;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Locale;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.UnavailableException;
import javax.servlet.http.HttpServletResponse;

import org.apache.jasper.JasperException;

public class JagRequestDispatcher implements RequestDispatcher
{
    /**
     * Request attributes that describe an included target. include saves the caller's values,
     * clears them, sets its own and restores the caller's afterwards.
     */
    private static final String INCLUDE_URI_ATTR        = "javax.servlet.include.request_uri";
    private static final String INCLUDE_CTXPATH_ATTR    = "javax.servlet.include.context_path";
    private static final String INCLUDE_SERVLETPATH_ATTR= "javax.servlet.include.servlet_path";
    private static final String INCLUDE_PATHINFO_ATTR   = "javax.servlet.include.path_info";
    private static final String INCLUDE_QUERYSTRING_ATTR= "javax.servlet.include.query_string";

    /**
     * Set before forwarding to an error page. A non-null exception type on the request also tells
     * doErrorPage that an error page is already running, so it declines to start another one.
     */
    private static final String ATTR_EXCEPTIONTYPE = "javax.servlet.error.exception_type";
    private static final String ATTR_ERRORMESSAGE  = "javax.servlet.error.message";

    /**
     * Context used to parse URLs, look up servlet pools, resources, mime types and error pages,
     * and to log.
     */
    private JagServletContext _ctx;
    private boolean _valid      = false;

    private String _name;
    /**
     * Raw path given to setPath, query string included. It is null when the dispatcher was built
     * by name, and forward and include test that to decide whether to rewrite request paths.
     */
    private String _urlpath;
    /**
     * Parts of _urlpath as filled by the context's parseURL. setPath then stores the text after
     * '?' in its queryString.
     */
    private JagPathInfo _parsedUrlPath  = new JagPathInfo();

    /**
     * Pool that supplies servlet instances. When the named servlet maps to a JSP file, this holds
     * the "jspservlet" pool instead of the servlet's own.
     */
    private ServletPool _pool;
    /**
     * Non-blank JSP file from the servlet properties. When non-null, service points the request
     * URI and servlet path at this file while the JSP servlet runs.
     */
    private String _jspFile;
    /**
     * Set only when setPath finds no servlet mapping. When non-null, service serves static content
     * and never touches the pool.
     */
    private URL _resource;

    protected JagRequestDispatcher (JagServletContext ctx)
    {
        _ctx = ctx;
    }

    /**
     * Splits the path at the first '?': "/a/b.html?x=1" gives "/a/b.html" and "x=1", while "/a?"
     * gives a null query. A path that starts with '?' resolves nothing, so pool and resource stay
     * null and isValid returns false. The path must not be null, since indexOf is called on it
     * directly.
     */
    protected void setPath (String path)
    {
        try {
            _urlpath = path;

            // Extract the query string.

            String pathNoQuery = null;
            String query = null;

            int qIndex = path.indexOf ('?');
            if (qIndex == -1) {
                pathNoQuery = path;
            } else {

                // qIndex can be equal 0.. means there is no path specified and
                // only the query string

                if (qIndex > 0) {
                    pathNoQuery = path.substring (0, qIndex);
                }

                if (qIndex + 1 < path.length()) {
                    query = path.substring (qIndex + 1);
                }
            }

            if (pathNoQuery == null) {
                return;
            }

            // parseURL fills _parsedUrlPath and returns whether a servlet mapping matched.
            boolean found = _ctx.parseURL (pathNoQuery, _parsedUrlPath);

            // Kept on the parsed path so forward and include can put it in front of the request's
            // own query string.
            _parsedUrlPath.queryString = query;

            if (ServletEngine._trace) {
                JaguarServer.logError ("setPath:"+_parsedUrlPath, true);
            }

            if (found) {
                _name = _parsedUrlPath.servletName;
                setServletPool (_parsedUrlPath.servletName);
            } else {
                // No mapping matched: the resource comes from the file path parseURL produced, or
                // from the bare path when it produced none.
                String resourcePath;
                if (_parsedUrlPath.filePath == null) {
                    resourcePath = pathNoQuery;
                } else {
                    resourcePath = _parsedUrlPath.filePath;
                }
                _resource = _ctx.getResource (resourcePath);
            }

        } catch (MalformedURLException mue) {
            _resource = null;
        }
    }

    /**
     * Dispatch by name leaves _urlpath null, so forward and include keep the request's paths and
     * query string unchanged.
     */
    protected void setName (String name)
    {
        _name = name;
        setServletPool (name);
    }

    /**
     * Looks up the named pool. If its properties give a JSP file that is not blank (a name of "  "
     * counts as none), the pool is replaced by the "jspservlet" pool and the file name is kept for
     * service. A missing pool returns early without touching _jspFile. A ServletException clears
     * _pool.
     */
    private void setServletPool (String name)
    {
        try {
            _pool = _ctx.getPool (name);
            if (_pool == null) {
                return;
            }

            _jspFile = _pool.getServletProps().getJspFile();
            if (_jspFile != null) {
                if (_jspFile.trim().length() == 0)
                    _jspFile = null;
            }
            if (_jspFile == null) {
                return;
            }

            // we need to get the jsp servlet...
            _pool = _ctx.getPool ("jspservlet");

        } catch (ServletException e) {
            _pool = null;
        }
    }

    /**
     * True when either a servlet pool or a static resource was resolved by setPath or setName.
     */
    protected boolean isValid()
    {
        if (_pool == null && _resource == null) {
            return false;
        }
        return true;
    }

     protected void serveStaticContent(JaguarConnection jcon,
			                           ServletRequest request,
			                           ServletResponse response)
		throws IOException
     {
		// Serves the file behind _resource. A directory gives 403 when its path ends in '/' and a
		// redirect otherwise. A trailing separator gives 404. A ".jsp" file on backslash systems
		// gives 404, and an unreachable repository gives 500. After that, a localized copy may be
		// chosen, and a missing file gives 404. The body is written here only when jcon is null.
		JaguarRequest  req = (JaguarRequest)  request;
		JaguarResponse res = (JaguarResponse) response;
        String path = _resource.getFile();
        String requestUri = _parsedUrlPath.requestURI;
        File file = null;
        boolean noConnection = false;

        file = new File(path);

        if (file == null) {

            // send error 404
            _ctx.log ("serveStaticContent(): file not found: " + file);
            res.sendError (HttpServletResponse.SC_NOT_FOUND);
            return;
        }

        // a directory is never served; a directory path without the
        // trailing '/' is redirected to the form with the '/'

		if (file.isDirectory()) {
            if (path.endsWith("/")) {
                _ctx.log ("serveStaticContent(): cannot serve a directory: " + file);
                res.sendError(HttpServletResponse.SC_FORBIDDEN, requestUri);
                return;
            }
            // For example, a directory named "docs" is redirected to "docs/", a URL relative to
            // the current request.
            res.sendRedirect(file.getName()+"/");
            return;
        }

        // if the path string contains an ending '/' or '\',
        // we send back a 404 error code.

        if (path.endsWith("/") || path.endsWith("\\")) {
            res.sendError(HttpServletResponse.SC_NOT_FOUND, requestUri);
            return;
        }

        // We block getting the files ending with '.jsp'
        if (File.separatorChar == '\\') {
            String canonPath = file.getCanonicalPath();
            String fileExt = null;
            if (canonPath.length() > 4) {
                fileExt = canonPath.substring(canonPath.length()-4);
            }
            if ((fileExt != null) && (fileExt.equalsIgnoreCase(".jsp"))) {
		        _ctx.log("serveStaticContent(): cannot serve JSP:"+path);
                res.sendError(HttpServletResponse.SC_NOT_FOUND, requestUri);
                return;
            }
        }

        // without a connection the page is written to the response here
        if (jcon == null) {
            noConnection = true;
        }
        boolean i18nFileFound = false;

        // First check to see if there is a repository

        try {
            // The lookup result is discarded. It only has to succeed, and any exception ends the
            // request with a 500.
            ServletEngine.getRepository().lookup ("Server",
                                                  ServletEngine.getServerName());
        }
        catch (Exception e) {
			_ctx.log ("serveStaticContent(): internal error while accessing repository");
			res.sendError (HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			return;
        }

        // Server-wide switch that turns on choosing a page by the request's locales.
        boolean acceptLang = ServletEngine.getHttpAcceptLang();

        if (ServletEngine._trace) {
            JaguarServer.logError ("serveStaticContent:acceptlang= "+
                                   acceptLang, true);
        }
        if (acceptLang) {
            i18nFileFound = selectLoadI18nPage (req , res , file , path,
                                                requestUri , jcon);
        }
        if (ServletEngine._trace) {
                JaguarServer.logError ("serveStaticContent:i18nFileFound= "+
                                       i18nFileFound, true);
        }
        // The plain file is used only when no localized copy was chosen, either because selection
        // is off or because none exists.
        if(!i18nFileFound) {
            // If the file does not exist send a 404 error code...
            if (!file.exists()) {
                _ctx.log ("serveStaticContent(): file not found: " + file);
                res.sendError (HttpServletResponse.SC_NOT_FOUND);
                return;
            }
            if(noConnection) {
                loadStaticPage (res, file, requestUri);
            }
        }
	}

     /** selectLoadI18nPage
      * This method uses the locales of the request to call the
      * appropriate jag file if they exists.
      * We also insert the Content-Language header that lists the selected
      * locale.
      */
     private boolean selectLoadI18nPage(JaguarRequest req,
                                        JaguarResponse res,
                                        File file,
                                        String path,
                                        String requestUri,
                                        JaguarConnection jcon)
     throws IOException
     {
        // Tries each request locale in the order getLocales returns and stops at the first
        // existing file. For "/docs/index.html" and locale fr_CA the candidate is
        // "/docs/fr-ca/index.html". With a connection, the connection's path is set to the same
        // locale folder under the request URI and a Content-Language header is added. Without one,
        // the file is written here and the response locale is set. Returns false after a 404 when
        // the path or URI has no '/'.
        boolean i18nFileFound = false;

		int index = path.lastIndexOf("/");
		if(index == -1) {
		     res.sendError(HttpServletResponse.SC_NOT_FOUND, requestUri);
		     return false;
		}
        String filePath = path.substring(0,index);
        String fileName = path.substring(index+1,path.length());

        if (ServletEngine._trace) {
            JaguarServer.logError ("Getting Locales .....", true);
        }

		if (req != null) {

            if (ServletEngine._trace) {
                JaguarServer.logError ("Non-null Request .....", true);
            }

    		Enumeration localesEnum = req.getLocales();

            if (ServletEngine._trace) {
                JaguarServer.logError ("Iterating over Locales .....", true);
            }

    	     while (localesEnum.hasMoreElements()) {
                 if (ServletEngine._trace) {
                     JaguarServer.logError ("Inside while .....", true);
                 }
    	         Locale l = (Locale) localesEnum.nextElement();
    	         // With an empty country the folder is the language alone, e.g. "en". Otherwise it
    	         // is language, '-', then the lower-cased country.
    	         StringBuffer tempLocale = new StringBuffer(l.getLanguage());
    	         String country = l.getCountry();
                 if(!country.equals("")) {
    			     tempLocale.append("-"+country.toLowerCase());
                 }
    			 String fullFilePath =
                     new String(filePath+"/"+tempLocale.toString()+"/"+fileName);
    			 File tmpFile = new File(fullFilePath);
    			 if(tmpFile.exists()) {
                     i18nFileFound = true;
                     if (jcon != null) { // Insert Filepath
    		             // The connection needs a path under the request URI rather than a file
    		             // system path, so the directory is taken from requestUri this time.
    		             index = requestUri.lastIndexOf("/");
    		             if(index == -1) {
    		                 res.sendError(HttpServletResponse.SC_NOT_FOUND, requestUri);
    		                 return false;
    		             }
                         filePath = requestUri.substring(0,index);
                         jcon.setFilePath(
                             new String(filePath+"/"+tempLocale.toString()+"/"+fileName));
                         if (ServletEngine._trace) {
                             JaguarServer.logError
                                 ("Calling setFilePath in selectLoadI18nPage method with "+
                                  "filePath= "+i18nFileFound, true);
                         }

                         // Locale.toString gives e.g. "fr_CA", so the raw header line becomes
                         // "Content-Language: fr-ca" followed by CRLF.
                         String langTag = l.toString().replace('_','-');
                         StringBuffer contentHeader = new StringBuffer(50);
                         contentHeader.append("Content-Language: ");
                         contentHeader.append((langTag.toLowerCase()));
                         contentHeader.append("\r\n");
            			 if (ServletEngine._trace) {
            			    JaguarServer.logError("selectLoadI18nPage::contentHeader= "+
                                                  contentHeader.toString() , true);
            		     }
                         jcon.addHttpHeaders(contentHeader.toString());
                     } else {
				         loadStaticPage (res, tmpFile, requestUri);
            		     res.setLocale(l);
                     }
                     // The first existing file wins, so an earlier locale in the request's list
                     // takes precedence over later ones.
                     break;
    			 }
    		}
        }
        return i18nFileFound;
    }

    // Assumes that the size of the file is less than Integer.MAX_VALUE

    void loadStaticPage (JaguarResponse res, File file, String requestUri)
        throws IOException
    {
        // Sets status 200, a mime type with a text/plain fallback, the length, Last-Modified and
        // Date headers. It then copies the file to the response in 1024-byte chunks. The length is
        // cast to int.
        FileInputStream input   = null;

        try {

            // setup the response headers
            String ext = file.getName ();
            String contentType;

            // The whole file name is passed, not only its extension.
            contentType = _ctx.getMimeType (ext);
            if (contentType == null) {
                contentType = "text/plain";
            }

            res.setStatus (HttpServletResponse.SC_OK);
            res.setContentType (contentType);

//TODO: Overflow is possible!
            res.setContentLength ((int) file.length());
            res.setDateHeader ("Last-Modified", file.lastModified());
            res.setDateHeader ("Date", System.currentTimeMillis());

            input = new FileInputStream (file);

            try {
                int length = 0;
                byte[] b = new byte[1024];
                OutputStream out = res.getOutputStream();

                while( (length = input.read(b)) != -1) {
                    out.write(b,0,length);
                }
            } catch (IllegalStateException ise) {
				// Reached when getOutputStream throws IllegalStateException. Since that call comes
				// before any read, the file is still at its start, and it is copied through the
				// writer instead. The bytes are decoded with the platform default charset.
				int length = 0;
				char[] b = new char[1024];
				PrintWriter w = res.getWriter();
				Reader fr = new InputStreamReader(input);

				while((length  = fr.read(b)) != -1) {
				    if (ServletEngine._trace) {
                        JaguarServer.logError ("read()="+ length, true);
			        }
					w.write(b,0,length);
				}
                if (ServletEngine._trace) {
                    JaguarServer.logError ("read()="+ length, true);
                }
				w.flush();
			} catch (FileNotFoundException fnfe) {
                res.sendError (HttpServletResponse.SC_NOT_FOUND, requestUri);
            }
        } finally {
            // Closes the file whether the copy finished or threw.
            if (input != null) {
                input.close();
            }
        }
    }

    /** service:
     * This is where the indirection to the servlet service method occurs.
     *
     */
    protected void service (ServletRequest request,
                            ServletResponse response)
        throws ServletException, IOException
    {
        // A static resource takes precedence over a servlet pool, and having neither is a
        // ServletException. Failures to get an instance are passed to doErrorPage first. An
        // unavailable servlet is rethrown as a new UnavailableException with the same seconds, and
        // other failures are wrapped. If an error page handled the failure, servlet stays null and
        // the method returns.
        JagServlet servlet  = null;

        JaguarRequest  req = (JaguarRequest)  request;
        JaguarResponse res = (JaguarResponse) response;

        if (_resource != null) {
            // A null connection makes serveStaticContent write the file into this response itself.
            serveStaticContent (null, req, res);
            return;
        }

        if (_pool == null) {

            String name;
            if (_urlpath == null) {
                name = _name;
            } else {
                // The message names the path when there is one, otherwise the servlet name.
                name = _urlpath;
            }
            String msg = "Request dispatcher for " + name + "is invalid.";
            throw new ServletException (msg);
        }

        try {
            if (ServletEngine._trace) {
                JaguarServer.logError ("JagRequestDispatcher.service: getInstance", true);
            }
            servlet = _pool.getInstance();

        } catch (UnavailableException ue) {

            String msg = null;

            // A permanent removal carries no time estimate, so only the temporary case reports
            // getUnavailableSeconds.
            if (ue.isPermanent()) {
                msg = "Servlet "+ _name + ": the servlet has been removed from " +
                      "service: " + ue.getMessage();
            } else {
                msg = "Servlet "+ _name + ": the servlet has been removed from " +
                      "service " + " for approximately " +
                      ue.getUnavailableSeconds() + " seconds: " +
                      ue.getMessage();
            }

            _ctx.log (msg, ue);

            // do the error page processing if the error page exists:

            if (!doErrorPage (req, res, ue)) {
                throw new UnavailableException (msg, ue.getUnavailableSeconds());
            }

        } catch (Throwable t) {
            String msg;

            // Only chooses the message prefix. A ServletException is rethrown unchanged, and
            // anything else becomes a ServletException with the prefix plus t.toString().
            if (t instanceof ClassNotFoundException) {
                msg = "java class not found: ";

            } else if (t instanceof InstantiationException) {
                msg = "unable to instantiate java class: ";

            } else if (t instanceof IllegalAccessException) {
                msg = "do not have access to java class: ";

            } else {
                msg = "unchecked exception thrown: ";
            }

            msg += t.toString();

            if (!doErrorPage (req, res, t)) {
                if (ServletEngine._trace) {
                    JaguarServer.logError ("no error page for " + t.toString(), true);
                }

                if (t instanceof ServletException) {
                    throw (ServletException) t;
                } else {
                    if (ServletEngine._trace) {
                        JaguarServer.logError ("throwing ServletException", true);
                    }
                    throw new ServletException (msg, t);
                }
            } else {
                if (ServletEngine._trace) {
                    JaguarServer.logError ("error page for " + t.toString(), true);
                }
            }
        }

        // Null here only when getting the instance failed and an error page already answered the
        // request.
        if (servlet == null) {
            return;
        }

        String reqUri = null;
        String servletPath = null;
        String pathInfo = null;

        try {

            // if the dispatcher was called with a jsp, then call the servlet
            // using a path containing the jsp file.
            if (_jspFile != null) {
                // The leading slash is added to the field itself, so later calls find it already
                // normalized.
                if (!_jspFile.startsWith("/")) {
                    _jspFile = "/" + _jspFile;
                }
                String ctxPath = req.getContextPath();
                // The values these setters return are kept and written back in finally, which
                // treats them as the request's previous values.
                reqUri = req.setRequestURI (ctxPath + _jspFile);
                servletPath = req.setServletPath (_jspFile);
                pathInfo = req.getPathInfo();
            }

            servlet.service (req, res);

        } catch (ServletException servletExp) {
            boolean doError = false;

            // The pool is marked unavailable before any error page runs, so later requests see
            // that state.
            if (servletExp instanceof UnavailableException) {
                if (ServletEngine._trace) {
                    JaguarServer.logError ("UnavailableException" , true);
                }

                // Put this servlet in the unavailable state.
                _pool.makeUnavailable ( (UnavailableException)servletExp);
            }

            // A JSP failure whose root cause is a missing file becomes a plain 404, and no error
            // page is tried.
            if (servletExp instanceof JasperException) {
                Throwable rootcause;

                rootcause = servletExp.getRootCause();
                if (rootcause instanceof FileNotFoundException) {

                    // send error 404
                    res.sendError (HttpServletResponse.SC_NOT_FOUND);
                    doError = true;
                }
            }

            if (!doError && (!doErrorPage (req, res, servletExp))){
                throw servletExp;
            }
        } catch (IOException ioException) {
            if (!doErrorPage (req, res, ioException)) {
                throw ioException;
            }
        } catch (Throwable t) {
            String st = "unchecked exception thrown: "+t.toString();

            // call the error page servlet:
            if (!doErrorPage(req, res, t)) {

                // the current request failed because of an exception in
                // the servlet.
                throw new ServletException (st, t);
            }

        } finally {
            // Restores the request's URI, servlet path and path info after the JSP call, whether
            // it succeeded or threw.
            if (_jspFile != null) {
                req.setRequestURI (reqUri);
                req.setServletPath (servletPath);
                req.setPathInfo (pathInfo);
            }
            // The instance goes back to the pool on every path out of the call, including
            // exceptions.
            if (_pool != null) {
                _pool.returnInstance (servlet);
            }
        }
    }

    /** doErrorPage:
     * if there is an error page then get the requestdispatcher from the
     * servlet context, and execute the forward method. Otherwise return
     * false.
     */
    private boolean doErrorPage (JaguarRequest req,
                                 JaguarResponse res,
                                 Throwable t)
    {
        // Walks up the exception's class chain, most specific first, until the context names an
        // error page. A FileNotFoundException is tried as itself, then IOException, Exception,
        // Throwable and Object. It returns false when no page matches, when inside an include, or
        // when an error page is already running. Otherwise it sets both error attributes, forwards
        // and returns true.
        String errorPage = null;
        String omsg = null;
        Class tcls;

        tcls = t.getClass();

        // search for an error page based on the exception thrown
        while ((errorPage == null) && (tcls != null)) {
            String exception = tcls.getName();
            errorPage = _ctx.getErrorPage (exception);
            tcls = tcls.getSuperclass();
        }

        // IncludedResponse marks an include, where no forward may happen. An exception type that
        // is already set means this request is already in an error page, which stops error pages
        // from calling one another without end.
        if ((errorPage == null) || (res instanceof IncludedResponse) ||
            (req.getAttribute(ATTR_EXCEPTIONTYPE) != null)) {
            return false;
        }

        RequestDispatcher rd;

        try {
            rd = _ctx.getRequestDispatcher (errorPage);
        } catch (Throwable t2) {
            String msg;
            msg = "Could not obtain a RequestDispatcher for the error page: "+errorPage;
            _ctx.log (msg, t2);
            return false;
        }

        try {

            omsg = (String) req.getAttribute(ATTR_ERRORMESSAGE);
            req.setAttribute (ATTR_EXCEPTIONTYPE, t.getClass().getName());

            String m = t.getMessage();
            // The message attribute is never left null: the literal "null" is used, and the
            // exception and its stack trace are logged instead.
            if (m == null) {
                String em = "exception "+t.toString()+" error message is null";
                m = "null";
                _ctx.log (em);

                // we also should dump the stack in the log file:
                StringWriter wstack = new StringWriter();
                PrintWriter pstack = new PrintWriter (wstack);
                t.printStackTrace(pstack);
                _ctx.log (wstack.toString());
            }

            req.setAttribute (ATTR_ERRORMESSAGE, m);

            // forward resets the response and closes the real response, so the caller must not
            // write more after a true result.
            rd.forward (req, res);
            return true;

        } catch (Throwable t2) {
            String msg;
            msg = "The error page "+errorPage+" threw the following exception.";
            _ctx.log (msg, t2);
            return false;

        } finally {
            // The earlier message is put back only if one existed. Otherwise the new message
            // stays, and the exception type attribute stays set in every case.
            if (omsg != null) {
                req.setAttribute (ATTR_ERRORMESSAGE, omsg);
            }
        }
    }

    /**
     * Clears the buffered output. For path dispatch it then sets the request URI to the context
     * path plus the parsed URI and swaps the servlet path and path info. It also puts the target's
     * query string first: target "a=1" with original "b=2" gives "a=1&b=2". After service the real
     * response is closed. finally restores the swapped values, but the close is skipped when
     * service throws.
     */
    public void forward (ServletRequest request, ServletResponse response)
        throws ServletException, IOException
    {
        JaguarRequest req = (JaguarRequest) request;
        JaguarResponse res = (JaguarResponse) response;
        String newUri = null;
        String servletPath = null;
        String pathInfo = null;
        String newQucrystring = null;
        String origQucrystring = null;

        // Clear the buffered response before forwarding.

        res.reset();

        if (_urlpath != null) {
            String ctxPath = req.getContextPath();
            newUri = req.setRequestURI (ctxPath + _parsedUrlPath.requestURI);
            servletPath = req.setServletPath (_parsedUrlPath.servletPath);
            pathInfo = req.setPathInfo (_parsedUrlPath.pathInfo);
            if (_parsedUrlPath.queryString != null) {
                newQucrystring = _parsedUrlPath.queryString;
                origQucrystring = req.getQueryString();
                // Merging of query string parameters.
                if (origQucrystring != null) {
                    newQucrystring += "&" + origQucrystring;
                }
                req.setQueryString (newQucrystring);
            }
        }

        try {
            service (req, res);
            (res.getRealResponse()).closeResponse();
        } finally {
            if (_urlpath != null) {
                req.setRequestURI (newUri);
                req.setServletPath (servletPath);
                req.setPathInfo (pathInfo);
                if (_parsedUrlPath.queryString != null) {
                    req.setQueryString (origQucrystring);
                }
            }
        }
    }

    /** include:
     * The main difference with the forward method is that the response
     * object is of IncludedResponse class, and that the attributes for
     * some path variables are needed to be set.
     *
     */
    public void include (ServletRequest request, ServletResponse response)
        throws ServletException, IOException
    {
        // Saves any include attributes left by an outer include, then clears them. For path
        // dispatch it merges the query string as forward does and sets the attributes from the
        // parsed path. A named dispatch runs with them cleared. The target gets an
        // IncludedResponse around the real response. After a normal return, a ServletException or
        // an IOException, the query string and the outer attributes are restored.
        JaguarRequest req = (JaguarRequest) request;
        JaguarResponse res= (JaguarResponse) response;
        String origQucrystring = null;
        String newQucrystring = null;

        JagPathInfo origPathInfo;
        origPathInfo = getIncludeAttrs (req);
        clearIncludeAttrs (req);
        try{

            if (ServletEngine._trace) {
                String logstr =
                    "name="+_name        +
                    " urlpath="   +_urlpath;
                JaguarServer.logError (logstr, true);
            }

            if (_urlpath != null) {
                if (_parsedUrlPath.queryString != null) {
                    if (ServletEngine._trace) {
                        String logstr =
                            "requestURI="   +_parsedUrlPath.requestURI   +
                            " contextPath="  +_parsedUrlPath.contextPath   +
                            " servletPath=" +_parsedUrlPath.servletPath +
                            " pathInfo="    +_parsedUrlPath.pathInfo    +
                            " queryString=" +_parsedUrlPath.queryString;
                        JaguarServer.logError (logstr, true);
                    }
                    newQucrystring = _parsedUrlPath.queryString;
                    origQucrystring = req.getQueryString();
                    // Merging of query string parameters.
                    if (origQucrystring != null) {
                        newQucrystring += "&" + origQucrystring;
                    }
                    req.setQueryString (newQucrystring);
                }
                setIncludeAttrs (req, _parsedUrlPath);
            }
            if (ServletEngine._trace) {
                JaguarServer.logError ("calling service", true);
            }
            // The caller's request goes through unchanged, while the response is wrapped so the
            // target counts as included.
            service(request, new IncludedResponse(res.getRealResponse()));
            if (ServletEngine._trace) {
                JaguarServer.logError ("after include_urlpath="+_urlpath, true);
            }

            if (_urlpath != null) {
                if (ServletEngine._trace) {
                    JaguarServer.logError ("_parsedUrlPath="+_parsedUrlPath, true);
                }
                if (_parsedUrlPath.queryString != null) {
                    if (ServletEngine._trace) {
                        JaguarServer.logError ("queryString="+_parsedUrlPath.queryString, true);
                    }
                    req.setQueryString (origQucrystring);
                }
                clearIncludeAttrs (req);
            }
            // Puts back the outer include's values. Entries that were absent before stay absent,
            // because only non-null values are set.
            setIncludeAttrs (req, origPathInfo);
        }
        catch (ServletException se){
            if (ServletEngine._trace) {
                JaguarServer.logError ("exception clause", true);
            }

            if (ServletEngine._trace) {
                JaguarServer.logError ("_urlpath="+_urlpath, true);
            }

            if (_urlpath != null) {
                if (ServletEngine._trace) {
                    JaguarServer.logError ("_parsedUrlPath="+_parsedUrlPath, true);
                }
                if (_parsedUrlPath.queryString != null) {
                    if (ServletEngine._trace) {
                        JaguarServer.logError ("queryString="+_parsedUrlPath.queryString, true);
                    }
                    req.setQueryString (origQucrystring);
                }
                clearIncludeAttrs (req);
            }
            setIncludeAttrs (req, origPathInfo);
            throw se;
        }
        catch (IOException ie){
            if (ServletEngine._trace) {
                JaguarServer.logError ("exception clause", true);
            }

            if (ServletEngine._trace) {
                JaguarServer.logError ("_urlpath="+_urlpath, true);
            }

            if (_urlpath != null) {
                if (ServletEngine._trace) {
                    JaguarServer.logError ("_parsedUrlPath="+_parsedUrlPath, true);
                }
                if (_parsedUrlPath.queryString != null) {
                    if (ServletEngine._trace) {
                        JaguarServer.logError ("queryString="+_parsedUrlPath.queryString, true);
                    }
                    req.setQueryString (origQucrystring);
                }
                clearIncludeAttrs (req);
            }
            setIncludeAttrs (req, origPathInfo);
            throw ie;
        }
    }

    /**
     * Snapshot of the current include attributes, with null for each one that is not set.
     */
    private JagPathInfo getIncludeAttrs (JaguarRequest req){
        JagPathInfo pathInfo;

        pathInfo = new JagPathInfo();
        pathInfo.requestURI = (String) req.getAttribute (INCLUDE_URI_ATTR);
        pathInfo.contextPath = (String) req.getAttribute (INCLUDE_CTXPATH_ATTR);
        pathInfo.servletPath= (String) req.getAttribute (INCLUDE_SERVLETPATH_ATTR);
        pathInfo.pathInfo = (String) req.getAttribute (INCLUDE_PATHINFO_ATTR);
        pathInfo.queryString = (String) req.getAttribute (INCLUDE_QUERYSTRING_ATTR);
        return pathInfo;
    }

    private void clearIncludeAttrs (JaguarRequest req){
        req.removeAttribute (INCLUDE_URI_ATTR);
        req.removeAttribute (INCLUDE_CTXPATH_ATTR);
        req.removeAttribute (INCLUDE_SERVLETPATH_ATTR);
        req.removeAttribute (INCLUDE_PATHINFO_ATTR);
        req.removeAttribute (INCLUDE_QUERYSTRING_ATTR);
    }

    /**
     * Sets only the non-null parts. Paired with clearIncludeAttrs, this leaves each null part with
     * no attribute at all.
     */
    private void setIncludeAttrs(JaguarRequest req, JagPathInfo pathInfo){
        if (pathInfo.requestURI != null){
            req.setAttribute (INCLUDE_URI_ATTR, pathInfo.requestURI);
        }
        if (pathInfo.contextPath!= null){
            req.setAttribute (INCLUDE_CTXPATH_ATTR, pathInfo.contextPath);
        }
        if (pathInfo.servletPath != null){
            req.setAttribute (INCLUDE_SERVLETPATH_ATTR, pathInfo.servletPath);
        }
        if (pathInfo.pathInfo != null){
            req.setAttribute (INCLUDE_PATHINFO_ATTR, pathInfo.pathInfo);
        }
        if (pathInfo.queryString != null){
            req.setAttribute (INCLUDE_QUERYSTRING_ATTR, pathInfo.queryString);
        }
    }
}
