/*
 * Client-side proxy that forwards each ThreadManager call to a remote CORBA object as a request
 * named after the method. Every method follows one pattern: it builds a fresh request with
 * __request, writes the arguments onto its output stream in declaration order, invokes it, and for
 * the two getters reads back an int reply. A TRANSIENT failure loops back and rebuilds the
 * request, with at most ten attempts in all. User exceptions and other system exceptions are
 * turned into java.rmi.RemoteException. Each attempt's request is closed in a finally block,
 * whether that attempt returned, failed or is about to be retried.
 */
package com.sybase.ejb.cts;

import org.omg.CORBA.portable.OutputStream;

public class ThreadManager_Stub extends com.sybase.ejb.EJBObject implements ThreadManager 
{
   /**
    * Wraps an existing object reference, and passes up the IDL repository id for the ThreadManager
    * interface along with it.
    */
   public ThreadManager_Stub(com.sybase.CORBA.ObjectRef _ref) {
	super("IDL:CtsComponents/ThreadManager:1.0",_ref);
   }

   public ThreadManager_Stub() {
	super();
   }


  /**
   * Writes componentUID and then jobExecutor, in that order, and returns as soon as invoke
   * completes, reading no reply.
   */
  public  void start (String componentUID, javax.ejb.EJBObject jobExecutor)  throws java.rmi.RemoteException 
   {
     // Counts TRANSIENT failures across passes of the loop, so the operation is attempted at most
     // ten times. The tenth failure is rethrown as it is, not wrapped.
     int pTry = 0;
     while (true) {
             // Reset on each pass so that the finally block only closes a request created in this
             // attempt. If __request itself throws, r stays null and nothing is closed.
             com.sybase.CORBA._Request r = null;
             try {
                // Construct the request for start
                r = __request("start");
                OutputStream out = r.getOutputStream();
                out.write_string(componentUID);
		// The cast throws ClassCastException if jobExecutor is not a CORBA object. No catch clause
		// here handles it, so it propagates after the finally block closes the request.
		out.write_Object((org.omg.CORBA.Object)jobExecutor);
		
		// Reached only after both arguments are written. A TRANSIENT thrown here restarts from a
		// new request, so the arguments are written again on each retry.
		r.invoke();
		
		return;


             } catch (org.omg.CORBA.TRANSIENT e) {
                 // retry transient failures, giving up on the tenth
                 if (++pTry == 10)
                       throw e;  
             }
	     catch (com.sybase.CORBA.UserException e) {
		 // Only the exception's type field is carried over, as the RemoteException message.
		 throw new java.rmi.RemoteException(e.type);
		}
	     catch (org.omg.CORBA.SystemException e) {
		// TRANSIENT is also a SystemException, so its catch clause has to stay above this one.
		// Every other system exception is passed through RemoteException._throw, and the result is
		// thrown.
		throw com.sybase.ejb.RemoteException._throw(e);
			}
	     finally {
                 // Runs on every exit, including the retry path, so a failed attempt's request is
                 // closed before the next one is built.
                 if (r != null)
                     r.close();
             }
     }
   }
	
  /**
   * Same retry and error handling as start, with componentUID as the only argument.
   */
  public  void stop (String componentUID)  throws java.rmi.RemoteException 
   {
     int pTry = 0;
     while (true) {
             
             com.sybase.CORBA._Request r = null;
             try {
                // Construct the request for stop
                r = __request("stop");
                r.getOutputStream().write_string(componentUID);
			
                                
		r.invoke();
		return;


             } catch (org.omg.CORBA.TRANSIENT e) {
                 // The tenth consecutive TRANSIENT ends the loop by rethrowing it. Earlier ones
                 // fall out of the catch and loop back; any other exception leaves the loop, so
                 // the count only ever covers consecutive TRANSIENT failures.
                 if (++pTry == 10)
                       throw e;  
             }
	     catch (com.sybase.CORBA.UserException e) {
		 throw new java.rmi.RemoteException(e.type);
		}
	     catch (org.omg.CORBA.SystemException e) {
		throw com.sybase.ejb.RemoteException._throw(e);
			}
	     finally {
                 if (r != null)
                     r.close();
             }
     }
   }
	
  /**
   * Same request shape as stop, sent as the suspend operation.
   */
  public  void suspend (String componentUID)  throws java.rmi.RemoteException 
   {
     int pTry = 0;
     while (true) {
             
             com.sybase.CORBA._Request r = null;
             try {
                // Construct the request for suspend
                r = __request("suspend");
                r.getOutputStream().write_string(componentUID);
			
                                
		r.invoke();
		return;


             } catch (org.omg.CORBA.TRANSIENT e) {
                 if (++pTry == 10)
                       throw e;  
             }
	     catch (com.sybase.CORBA.UserException e) {
		 throw new java.rmi.RemoteException(e.type);
		}
	     catch (org.omg.CORBA.SystemException e) {
		throw com.sybase.ejb.RemoteException._throw(e);
			}
	     finally {
                 if (r != null)
                     r.close();
             }
     }
   }
	
  /**
   * Same request shape as stop, sent as the resume operation.
   */
  public  void resume (String componentUID)  throws java.rmi.RemoteException 
   {
     int pTry = 0;
     while (true) {
             
             com.sybase.CORBA._Request r = null;
             try {
                // Construct the request for resume
                r = __request("resume");
                r.getOutputStream().write_string(componentUID);
			
                                
		r.invoke();
		return;


             } catch (org.omg.CORBA.TRANSIENT e) {
                 if (++pTry == 10)
                       throw e;  
             }
	     catch (com.sybase.CORBA.UserException e) {
		 throw new java.rmi.RemoteException(e.type);
		}
	     catch (org.omg.CORBA.SystemException e) {
		throw com.sybase.ejb.RemoteException._throw(e);
			}
	     finally {
                 if (r != null)
                     r.close();
             }
     }
   }
	
  /**
   * Returns the reply read as a CORBA long, which is a 32-bit int.
   */
  public  int getRunInterval (String componentUID)  throws java.rmi.RemoteException 
   {
     int pTry = 0;
     while (true) {
             
             com.sybase.CORBA._Request r = null;
             try {
                // Construct the request for getRunInterval
                r = __request("getRunInterval");
                r.getOutputStream().write_string(componentUID);
			
                                
		r.invoke();
		// The return expression is evaluated before the finally block closes the request, so the
		// input stream is still open when it is read.
		return r.getInputStream().read_long();


             } catch (org.omg.CORBA.TRANSIENT e) {
                 if (++pTry == 10)
                       throw e;  
             }
	     catch (com.sybase.CORBA.UserException e) {
		 throw new java.rmi.RemoteException(e.type);
		}
	     catch (org.omg.CORBA.SystemException e) {
		throw com.sybase.ejb.RemoteException._throw(e);
			}
	     finally {
                 if (r != null)
                     r.close();
             }
     }
   }
	
  /**
   * Writes minutes as a CORBA long after componentUID. No range check is made here, so any int,
   * including zero or a negative value, is sent.
   */
  public  void setRunInterval (String componentUID, int minutes)  throws java.rmi.RemoteException 
   {
     int pTry = 0;
     while (true) {
             
             com.sybase.CORBA._Request r = null;
             try {
                // Construct the request for setRunInterval
                r = __request("setRunInterval");
                OutputStream out = r.getOutputStream();
                out.write_string(componentUID);
		out.write_long(minutes);
		
		r.invoke();
		return;


             } catch (org.omg.CORBA.TRANSIENT e) {
                 if (++pTry == 10)
                       throw e;  
             }
	     catch (com.sybase.CORBA.UserException e) {
		 throw new java.rmi.RemoteException(e.type);
		}
	     catch (org.omg.CORBA.SystemException e) {
		throw com.sybase.ejb.RemoteException._throw(e);
			}
	     finally {
                 if (r != null)
                     r.close();
             }
     }
   }
	
  /**
   * Sends activeThreads as a CORBA boolean after componentUID, and reads the count back as a
   * 32-bit long once invoke returns.
   */
  public  int getThreadCount (String componentUID, boolean activeThreads)  throws java.rmi.RemoteException 
   {
     int pTry = 0;
     while (true) {
             
             com.sybase.CORBA._Request r = null;
             try {
                // Construct the request for getThreadCount
                r = __request("getThreadCount");
                OutputStream out = r.getOutputStream();
                out.write_string(componentUID);
		out.write_boolean(activeThreads);
		
		r.invoke();
		return r.getInputStream().read_long();


             } catch (org.omg.CORBA.TRANSIENT e) {
                 if (++pTry == 10)
                       throw e;  
             }
	     catch (com.sybase.CORBA.UserException e) {
		 throw new java.rmi.RemoteException(e.type);
		}
	     catch (org.omg.CORBA.SystemException e) {
		throw com.sybase.ejb.RemoteException._throw(e);
			}
	     finally {
                 if (r != null)
                     r.close();
             }
     }
   }
	
  /**
   * Works like setRunInterval: componentUID, then count as a CORBA long, with no check on count
   * before sending.
   */
  public  void setThreadCount (String componentUID, int count)  throws java.rmi.RemoteException 
   {
     int pTry = 0;
     while (true) {
             
             com.sybase.CORBA._Request r = null;
             try {
                // Construct the request for setThreadCount
                r = __request("setThreadCount");
                OutputStream out = r.getOutputStream();
                out.write_string(componentUID);
		out.write_long(count);
		
		r.invoke();
		return;


             } catch (org.omg.CORBA.TRANSIENT e) {
                 if (++pTry == 10)
                       throw e;  
             }
	     catch (com.sybase.CORBA.UserException e) {
		 throw new java.rmi.RemoteException(e.type);
		}
	     catch (org.omg.CORBA.SystemException e) {
		throw com.sybase.ejb.RemoteException._throw(e);
			}
	     finally {
                 if (r != null)
                     r.close();
             }
     }
   }
	

}
