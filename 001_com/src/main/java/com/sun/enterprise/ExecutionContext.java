package com.sun.enterprise;

import java.util.Hashtable;

// This class contains static methods which give access to the
// "execution context" of the current Thread.  The context is held in an
// inheritable thread local, so child threads see the context of their parent.

public class ExecutionContext 
{
    /**
     * Each thread, or its nearest ancestor, owns one Hashtable context.
     */
    private static InheritableThreadLocal current = 
	new InheritableThreadLocal();
    
    public static Hashtable getContext() {

	// A missing context is replaced by an empty Hashtable, so this never returns null.
	if( current.get() == null ) 
	    setContext( null );

	return (Hashtable) current.get();
    }

    public static void setContext(Hashtable context) {
	if (context != null)
	    current.set(context);
	else
            // clear the inheritable thread local variable
	    current.set(new Hashtable());
    }

}
