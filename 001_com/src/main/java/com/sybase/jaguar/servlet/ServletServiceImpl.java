/*
 * Session bean that forwards each servlet management call to static ServletEngine methods; besides
 * storing the session context, its EJB lifecycle methods do nothing. The stop, start,
 * startWebAppServlets and refreshServlet calls share one failure path: any Throwable is logged
 * against the servlet context of the scope, or the default context when that lookup throws
 * ServletException. The failure is then rethrown as a JagServletException that carries only the
 * message text. Overloads without a scope pass an empty string as the scope.
 */
package com.sybase.jaguar.servlet;

import com.sybase.jaguar.servlet.ServletServicePackage.ServiceStatus;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.servlet.ServletException;

public class ServletServiceImpl 
    implements SessionBean {


    /**
     * Set by setSessionContext and not read elsewhere in this class.
     */
    SessionContext _context;

    public ServletServiceImpl(){
    }

    public void setSessionContext(SessionContext ctx) 
	throws RemoteException {
        _context = ctx; 
    }

    public void ejbCreate() 
        throws RemoteException, 
               CreateException {
	
	//No initialization necessary.
    }
    
    public void ejbActivate() 
        throws RemoteException {
    }

    public void ejbPassivate() 
        throws RemoteException {
    }

    public void ejbRemove() 
        throws RemoteException {
    }
	
    /**
     * Passes pathInfo to ServletEngine.service and returns its status unchanged.
     */
    public ServiceStatus doService(String pathInfo) 
	throws RemoteException, JagServletException {
	ServiceStatus status = 
	    ServletEngine.service(pathInfo);
	if(ServletEngine._trace) 
            JaguarServer.logError("Returning from doService(): " + status.value(), true);
	return status;
    }

    public int stopServlet(String name, boolean unregister, boolean recursive) 
	throws JagServletException, RemoteException{

	if(ServletEngine._trace) 
            JaguarServer.logError("ServletServiceImpl.stopServlet(): " 
			   + name, true);	

	return stopServlet("", name, unregister, recursive);
    }

    public int stopServlet(String scope, String name, 
			   boolean unregister, boolean recursive) 
	throws JagServletException, RemoteException{

	if(ServletEngine._trace) 
            JaguarServer.logError("ServletServiceImpl.stopServlet(" 
			   + scope + "/" + name + ")", true);	

	int count=0;

	try{
	    return ServletEngine.stopServlet(scope, name, unregister, recursive);
	}
	catch(Throwable e){
	    ServletException se=null; JagServletContext cx=null;
	    // Prefers the scope's own context for the log entry; an unknown scope falls back to the
	    // default context, so the failure is still recorded.
	    try{cx=ServletEngine.getServletContext(scope);}catch(ServletException e2){cx=ServletEngine.getServletContext();}
	    ServletEngine.logMessage(cx,
                new StringBuffer("Unable to stop servlet ").append(scope).append("/").append(name).append(": ").append(e.toString()).toString(), e);

	    // Only e.toString() reaches the caller; the full throwable is kept only in the log.
	    throw new JagServletException(e.toString());
	}
    }

    public int startServlet(String name, boolean auth) 
	throws JagServletException, RemoteException{
	return startServlet("", name, auth);
    }

    public int startServlet(String scope, String name, boolean auth) 
	throws JagServletException, RemoteException{

	if(ServletEngine._trace) 
            JaguarServer.logError("ServletServiceImpl.startServlet(" 
			   + scope + "/" + name + ")", true);	

	int count=0;

	try{
	    return ServletEngine.startServlet(scope, name, auth);
	}
	catch(Throwable e){
	    if(ServletEngine._trace)JaguarServer.logError("startServlet:" + e.toString(), true);
	    ServletException se=null; JagServletContext cx=null;
	    try{cx=ServletEngine.getServletContext(scope);}catch(ServletException e2){cx=ServletEngine.getServletContext();}
	    ServletEngine.logMessage(cx,
                new StringBuffer("Unable to start servlet ").append(scope).append("/").append(name).append(": ").append(e.toString()).toString(), e);

	    throw new JagServletException(e.toString());
	}
    }

    public int startWebAppServlets(String scope) 
	throws JagServletException, RemoteException{

	if(ServletEngine._trace) 
            JaguarServer.logError("ServletServiceImpl.startWebAppServlets(" 
			   + scope + ")", true);	

	int count=0;

	try{
	    return ServletEngine.startWebAppServlets(scope);
	}
	catch(Throwable e){
	    ServletException se=null; JagServletContext cx=null;
	    try{cx=ServletEngine.getServletContext(scope);}catch(ServletException e2){cx=ServletEngine.getServletContext();}
	    ServletEngine.logMessage(cx,
                new StringBuffer("Unable to start the servlets in web application ").append(scope).append(": ").append(e.toString()).toString(), e);

	    throw new JagServletException(e.toString());
	}
    }

    /**
     * Treats the URI as a servlet name in the empty scope and starts it with auth set to false.
     */
    public int pingServlet(String uri) 
	throws JagServletException, RemoteException{
	return startServlet(uri, false);
    }

    public int refreshServletEngine(String scope, String name) 
        throws JagServletException, RemoteException {

	if(ServletEngine._trace) 
            JaguarServer.logError("ServletServiceImpl.refreshServletEngine: " 
			   + scope + " " + name, true);	
	if(ServletEngine._trace) 
            JaguarServer.logError("NOTE: This will refresh ALL servlets and JSPs on the server !!!", true);	

	int count=0;

	// Only the "Server" and "Application" scopes trigger a refresh; any other scope returns 0
	// without calling the engine, and name is used only for tracing.
	if(scope.equals("Server") || 
	   scope.equals("Application") 
	   ){

	    try{
		count=ServletEngine.refreshServletEngine(true);
	    }
	    catch(Throwable e){
		// Engine-wide failures are always logged to the default context, whatever the scope.
		ServletEngine.logMessage(ServletEngine.getServletContext(),
                    "refresh for servlet engine failed:" + e.toString(), e);
		throw new JagServletException(e.toString());
	    }
	}

	// Holds the engine's count after a refresh, otherwise 0.
	return count;
    }

    public int refreshServlet(String name, boolean auth) 
        throws JagServletException, RemoteException {
       return refreshServlet("", name, auth);
    }

    public int refreshServlet(String scope, String name, boolean auth) 
        throws JagServletException, RemoteException {

	if(ServletEngine._trace) 
            JaguarServer.logError("ServletServiceImpl.refreshServlet(" 
			   + scope + "/" + name +")", true);	
	if(ServletEngine._trace) 
            JaguarServer.logError("NOTE: This will refresh ALL servlets and JSPs on the server !!!", true);	

	int count=0;

	try{
	    return ServletEngine.refreshServlet(scope, name, auth);
	}
	catch(Throwable e){
	    ServletException se=null; JagServletContext cx=null;
	    try{cx=ServletEngine.getServletContext(scope);}catch(ServletException e2){cx=ServletEngine.getServletContext();}
	    ServletEngine.logMessage(cx,
                new StringBuffer("refresh for servlet ").append(scope).append("/").append(name).append(" failed: ").append(e.toString()).toString(), e);

	    throw new JagServletException(e.toString());
	}
    }

    /**
     * Hands the status code and URI to the engine and returns its answer.
     */
    public boolean processErrorPage(int code, String uri)  
	throws JagServletException, RemoteException {
	if(ServletEngine._trace) 
            JaguarServer.logError("ServletServiceImpl.processErrorPage()", true);	

	return ServletEngine.processErrorPage(code, uri);
    }


    /**
     * run, start, stop and refreshRoles each write a trace line when tracing is on and then call
     * the ServletEngine method of the same name.
     */
    public void run() {
	if(ServletEngine._trace) 
            JaguarServer.logError("Running JaguarServlet/ServletService.", true);
	ServletEngine.run();
    }

    public void start() {
	if(ServletEngine._trace) 
            JaguarServer.logError("Starting JaguarServlet/ServletService.", true);
	ServletEngine.start();
    }

    public void stop() {
	if(ServletEngine._trace) 
            JaguarServer.logError("Stopping JaguarServlet/ServletService.", true);
	ServletEngine.stop();
    }

    public void refreshRoles() {
        if(ServletEngine._trace)
            JaguarServer.logError("JaguarServlet/refreshRoles starting ...", true);
        ServletEngine.refreshRoles();
    }

}
