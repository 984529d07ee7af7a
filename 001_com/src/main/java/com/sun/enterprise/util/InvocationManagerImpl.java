/*
 * Keeps a per-thread stack of ComponentInvocation frames: preInvoke pushes a frame, postInvoke
 * pops the top one, and getCurrentInvocation and getPreviousInvocation read the top frame and the
 * one below it. The stack is a Vector held in an InheritableThreadLocal, so each thread has its
 * own, and a newly created thread starts with at most one frame derived from its parent's top
 * frame. Three inner interceptor classes turn servlet init, service and destroy callbacks into
 * these push and pop calls, wrapping the servlet and its Context in a new ComponentInvocation and
 * rethrowing any failure as InterceptorException. Each preInvoke must be matched by a postInvoke
 * on the same thread.
 */
package com.sun.enterprise.util;

import com.sun.enterprise.ComponentInvocation;
import com.sun.enterprise.InvocationException;
import com.sun.enterprise.InvocationManager;

import java.util.Vector;

import javax.servlet.Servlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.tomcat.core.Context;
import org.apache.tomcat.core.InterceptorException;
import org.apache.tomcat.core.LifecycleInterceptor;
import org.apache.tomcat.core.ServiceInterceptor;

public class InvocationManagerImpl implements InvocationManager {

    private InheritableThreadLocal frames = new InheritableThreadLocal() {
	// Runs when a child thread is created. The child never shares the parent's Vector; it gets an
	// empty one, or a single frame with a null instance and the parent's container context when
	// the parent's top frame has invocation type 0.
	protected Object childValue(Object parentObj) {

	    Vector origFrames = (Vector)parentObj;
	    Vector newFrames  = new Vector();

	    if( origFrames.size() > 0 ) {
		ComponentInvocation origFrame =
		    (ComponentInvocation)origFrames.lastElement();
		if( origFrame.getInvocationType() == 0 ) {
		    // create a dummy ComponentInvocation 
		    // carrying the parent's container context
		    newFrames.addElement(
			 new ComponentInvocation(null, 
						 origFrame.getContainerContext()));
		}

	    }
	    return newFrames;
	}
	// Gives each thread a fresh empty Vector on its first get, so frames.get() never returns null.
	protected Object initialValue() {
	    return new Vector();
	}
    };

    public static boolean debug=false;
    /**
     * Static initializers run in textual order, so invocationManagerImplClass is still null here
     * and classForName fills it; its declaration below has no initializer, so that value is not
     * overwritten.
     */
    private static LocalStringManagerImpl localStrings =
	new LocalStringManagerImpl
	(InvocationManagerImpl.invocationManagerImplClass != null ?
	 InvocationManagerImpl.invocationManagerImplClass :
	 (invocationManagerImplClass = classForName("com.sun.enterprise.util.InvocationManagerImpl")));
    private ServiceInterceptor serviceInterceptor;
    private LifecycleInterceptor initInterceptor;
    private LifecycleInterceptor destroyInterceptor;

      static Class invocationManagerImplClass;
      /**
       * Turns a checked ClassNotFoundException into NoClassDefFoundError so it can be called from
       * a static initializer.
       */
      static Class classForName(String name) {
          try {
              return Class.forName(name);
          } catch (ClassNotFoundException e) {
              throw new NoClassDefFoundError(e.getMessage());
          }
      }

    private void debug(String s) {
	if( debug ) {
	    System.err.println(s);
	}
    }

    public ComponentInvocation getCurrentInvocation() 
	throws InvocationException {

	Vector framesVector = (Vector)frames.get();
	// An empty stack means no invocation is active, which is reported as an exception rather than
	// null.
	if( framesVector.size() == 0 ) {
	    throw new InvocationException();
	} else {
	    return (ComponentInvocation) framesVector.lastElement();	
	} 
    }

    public LifecycleInterceptor getDestroyInterceptor() {
	// Created on the first call and returned on every later call.
	if( destroyInterceptor == null ) {
	    destroyInterceptor = new DestroyInterceptorImpl();
	} 
	return destroyInterceptor;
    }

    public LifecycleInterceptor getInitInterceptor() {
	if( initInterceptor == null ) {
	    initInterceptor = new InitInterceptorImpl();
	} 
	return initInterceptor;
    }
     
    public ComponentInvocation getPreviousInvocation() 
	throws InvocationException {

	Vector framesVector = (Vector)frames.get();
	int sz = framesVector.size();
	// Unlike getCurrentInvocation, fewer than two frames gives null instead of an exception; with
	// three frames this returns the element at index 1.
	if( sz < 2 ) {
	    return null;
	} else {
	    return (ComponentInvocation) framesVector.elementAt(sz-2);
	}
    }

    public ServiceInterceptor getServiceInterceptor() {
	if( serviceInterceptor == null ) {
	    serviceInterceptor = new ServiceInterceptorImpl();
	} 
	return serviceInterceptor;
    }

    private void init() {
    }

    public void postInvoke(ComponentInvocation ci)
	throws InvocationException {

	debug("IM: postInvoke "+ci.instance);
	Vector framesVector = (Vector)frames.get();
	int sz = framesVector.size(); 
	// The top frame is removed whatever ci holds; ci is only used for the debug message. A stack
	// [a, b] becomes [a] even if ci is a new object.
	if( sz == 0 ) {
	    throw new InvocationException();
	} else {
	    framesVector.removeElementAt(sz-1);
	}
    }

    public void preInvoke(ComponentInvocation ci)
	throws InvocationException {

	debug("IM: preInvoke"+ci.instance);
	init();
	Vector framesVector = (Vector)frames.get();
	// Pushes without any check, so nesting depth is limited only by matching postInvoke calls.
	framesVector.addElement(ci);
    }

    // ---------- INTERCEPTORS ---------

    class DestroyInterceptorImpl implements LifecycleInterceptor {
	
	public void postInvoke(Context ctx, Servlet servlet)
	    throws InterceptorException {

	    debug("IM: PostDestroy");
	    ComponentInvocation ci = new ComponentInvocation();
	    ci.instance = servlet;
	    ci.container = ctx;
	    try {
		InvocationManagerImpl.this.postInvoke(ci);
	    } catch (Exception e) {
		throw new InterceptorException(e);
	    }
	}

	public void preInvoke(Context ctx, Servlet servlet)
	    throws InterceptorException {

	    debug("IM: PreDestroy");
	    ComponentInvocation ci = new ComponentInvocation();
	    ci.instance = servlet;
	    ci.container = ctx;
	    try {
		InvocationManagerImpl.this.preInvoke(ci);
	    } catch (Exception e) {
		throw new InterceptorException(e);
	    }
	}
    }

    class ServiceInterceptorImpl implements ServiceInterceptor {

	public void postInvoke (Context ctx, Servlet servlet,
				HttpServletRequest req,
				HttpServletResponse res) 
	    throws InterceptorException {
	    debug("IM: Service.postInvoke");
	    ComponentInvocation ci = new ComponentInvocation();
	    ci.instance = servlet;
	    ci.container = ctx;
	    try {
		InvocationManagerImpl.this.postInvoke(ci);
	    } catch (Exception e) {
		throw new InterceptorException(e);
	    } finally {
		// Runs even when postInvoke failed; the size check means getCurrentInvocation cannot throw
		// here, and its result is discarded.
		if( ((Vector)frames.get()).size() > 0 ) {
		    getCurrentInvocation();
		}
	    }
	}

	public void preInvoke (Context ctx, Servlet servlet,
			       HttpServletRequest req, 
			       HttpServletResponse res)
	    throws InterceptorException {
	    debug("IM: Service.preInvoke");

	    ComponentInvocation ci = new ComponentInvocation();
	    ci.instance = servlet;
	    ci.container = ctx;
	    try {
		InvocationManagerImpl.this.preInvoke(ci);
	    } catch (Exception e) {
		throw new InterceptorException(e);
	    }
	}
    }

    class InitInterceptorImpl implements LifecycleInterceptor {
	
	public void postInvoke(Context ctx, Servlet servlet)
	    throws InterceptorException {

	    debug("IM: PostInit");
	    ComponentInvocation ci = new ComponentInvocation();
	    ci.instance = servlet;
	    ci.container = ctx;
	    try {
		InvocationManagerImpl.this.postInvoke(ci);
	    } catch (Exception e) {
		throw new InterceptorException(e);
	    }
	}

	public void preInvoke(final Context ctx, Servlet servlet) 
	    throws InterceptorException {

	    debug("IM: PreInit");
            // Sets the thread's context class loader to the web context's loader before the frame
            // is pushed; nothing shown restores the previous loader afterwards.
            java.security.AccessController.doPrivileged(
                new java.security.PrivilegedAction() {
                    public Object run() {
	                Thread.currentThread().setContextClassLoader(
			    ctx.getClassLoader());
                        return null;
		    }
	        }
	    );

	    ComponentInvocation ci = new ComponentInvocation();
	    ci.instance = servlet;
	    ci.container = ctx;
	    try {
		InvocationManagerImpl.this.preInvoke(ci);
	    } catch (Exception e) {
		throw new InterceptorException(e);
	    }
	}

    }

}
