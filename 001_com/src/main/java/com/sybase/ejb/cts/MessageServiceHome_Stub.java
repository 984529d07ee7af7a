/*
 * Client-side stub for the remote home that sends the create request and wraps the returned
 * reference as a MessageService_Stub. It retries on TRANSIENT failures, and it maps user and
 * system exceptions to RemoteException.
 */
package com.sybase.ejb.cts;

public class MessageServiceHome_Stub extends com.sybase.ejb.EJBObject implements com.sybase.ejb.cts.MessageServiceHome {
    
    public MessageServiceHome_Stub() {
    }
    
    public MessageServiceHome_Stub(final com.sybase.CORBA.ObjectRef r) {
	    super("IDL:CtsComponents/MessageServiceHome:1.0", r);
    }
    
   public com.sybase.ejb.cts.MessageService create() throws java.rmi.RemoteException {
        // Counts attempts: a TRANSIENT with tries below 10 loops again, so there are at most 10
        // invocations, and the TRANSIENT from the tenth one is rethrown.
        int tries = 1;
        while ( true ) {
            com.sybase.CORBA._Request __jonas_request = null;
            try {
                __jonas_request = __request("create");
                __jonas_request.invoke();
                final org.omg.CORBA.portable.InputStream __jonas_input = __jonas_request.getInputStream();
                return new com.sybase.ejb.cts.MessageService_Stub((com.sybase.CORBA.ObjectRef) __jonas_input.read_Object());
            } catch ( org.omg.CORBA.TRANSIENT t ) {
		        // retry on comm  failure
		        if ( tries == 10 ) {
		            throw t;
		        }
	        } catch ( com.sybase.CORBA.UserException x ) {
	            // Turns a user exception into a RemoteException whose message is the exception's
	            // type.
	            throw new java.rmi.RemoteException(x.type);
            } catch ( org.omg.CORBA.SystemException x ) {
                throw com.sybase.ejb.RemoteException._throw(x);
	        } finally {
	            // Closes each attempt's request, whether it returned, threw or is about to retry,
	            // so requests are not left open across retries.
	            if ( __jonas_request != null ) {
	                __jonas_request.close();
	            }
            }
	        tries++;
        }
    }
    
}
