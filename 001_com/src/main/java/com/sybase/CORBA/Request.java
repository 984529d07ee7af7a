/*
 * Implements the CORBA dynamic invocation request. The caller first collects arguments, an
 * optional return type and the expected exception typecodes. invoke then writes IN and INOUT
 * values into a transport request obtained from the target, sends it, and reads OUT, INOUT and
 * result values back into their Anys. User exceptions are stored in the Environment rather than
 * thrown. send_deferred runs the same invoke on another thread, and the shared Response flag and
 * its monitor let get_response wait and poll_response check. Both of those need a prior
 * send_oneway or send_deferred.
 */
package com.sybase.CORBA;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

class Request extends org.omg.CORBA.Request
{
	private ObjectRef _object;
	private String _method;
	private NVList _args;
	private NamedValue _result;
	private Environment _env;
	private ExceptionList _ex;
	/**
	 * Stays null until send_oneway or send_deferred runs; while it is null, get_response and
	 * poll_response throw BAD_OPERATION.
	 */
	private Response _response;

	/**
	 * Completion flag whose instance also serves as the monitor that waiters block on.
	 */
	class Response
	{
		boolean ready;
	}

	/**
	 * Runs invoke on its own thread and stores any thrown exception in the environment, so
	 * get_response can report it later.
	 */
	static class Deferred extends Thread
	{
		private Request request;

		public void run ()
		{
			try
			{
				request.invoke();
			}
			catch( org.omg.CORBA.SystemException e )
			{
				request._env.exception(e);
			}
			catch( java.lang.Throwable e )
			{
				request._env.exception(new org.omg.CORBA.UNKNOWN(e.toString()));
			}
			finally
			{
				// The flag is set before notifying, so a waiter that wakes rechecks it and sees
				// true, and a caller arriving after completion never waits.
				request._response.ready = true;
				synchronized( request._response )
				{
					request._response.notifyAll();
				}
			}
		}

		Deferred (Request request)
		{
			this.request = request;
		}
	}

	Request(ObjectRef obj, String method)
	{
		_object = obj;
		_method = method;
		_result = null;
		_args = new NVList();
		_env = new Environment();
		_ex = new ExceptionList();
		_response = null;
	}

	public org.omg.CORBA.Object target()
	{
		return _object;
	}

	public String operation()
	{
		return _method;
	}

	public org.omg.CORBA.NVList arguments()
	{
		return _args;
	}

	public org.omg.CORBA.NamedValue result()
	{
		return _result;
	}

	public org.omg.CORBA.Environment env()
	{
		return _env;
	}

	public org.omg.CORBA.ExceptionList exceptions()
	{
		return _ex;
	}

	public org.omg.CORBA.ContextList contexts()
	{
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public org.omg.CORBA.Context ctx()
	{
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public void ctx(org.omg.CORBA.Context ctx)
	{
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public org.omg.CORBA.Any add_in_arg()
	{
		// Unnamed arguments are stored under an empty name.
		return add_named_in_arg("");
	}

	public org.omg.CORBA.Any add_named_in_arg(String name)
	{
		org.omg.CORBA.NamedValue named = _args.add_item(name, org.omg.CORBA.ARG_IN.value);
		return named.value();
	}

	public org.omg.CORBA.Any add_inout_arg()
	{
		return add_named_inout_arg("");
	}

	public org.omg.CORBA.Any add_named_inout_arg(String name)
	{
		org.omg.CORBA.NamedValue named = _args.add_item(name, org.omg.CORBA.ARG_INOUT.value);
		return named.value();
	}

	public org.omg.CORBA.Any add_out_arg()
	{
		return add_named_out_arg("");
	}

	public org.omg.CORBA.Any add_named_out_arg(String name)
	{
		org.omg.CORBA.NamedValue named = _args.add_item(name, org.omg.CORBA.ARG_OUT.value);
		return named.value();
	}

	public void set_return_type(org.omg.CORBA.TypeCode tc)
	{
		// Only a return type set here is read back after invoke; without it _result stays null and
		// return_value throws BAD_OPERATION.
		org.omg.CORBA.Any result = new Any();
		result.type(tc);
		_result = new NamedValue("_result", result, 0);
	}

	public org.omg.CORBA.Any return_value()
	{
		if( _result == null )
			throw new org.omg.CORBA.BAD_OPERATION("return_value");
			
		return _result.value();
	}

	public void invoke()
	{
		invoke(false);
	}

	private void invoke( boolean oneway )
	{
		_Request rqst = null;
		// Each attempt builds a fresh transport request; only TRANSIENT loops again, and the tenth
		// TRANSIENT is rethrown.
		for( int tries = 1; true; tries += 1 )
		{
			rqst = null;
			try
			{
				rqst = _object.__request(_method);
				OutputStream os = rqst.getOutputStream();
				InputStream is = rqst.getInputStream();
		
				AnyInput ai = (AnyInput)is;
				AnyOutput ao = (AnyOutput)os;
		
				// first marshall IN and INOUT parameters
		
				int count = _args.count();
				for( int i = 0; i < count; i += 1 )
				{
					org.omg.CORBA.NamedValue nv = _args.item(i);
					// OUT arguments have no value to send; IN and INOUT values are written in list
					// order.
					if( nv.flags() != org.omg.CORBA.ARG_OUT.value )
					{
						org.omg.CORBA.Any a = nv.value();
						ao.write_any(a.create_input_stream(), a.type());
					}
				}
		
				try
				{
					if( oneway )
						rqst.oneway();
					else
						rqst.invoke();
				}
				catch( UserException e )
				{
					// The exception's type field holds the repository id, which is matched against
					// the registered typecode ids.
					String id = e.type;

					// create an exception using an exception typecode
		
					count = _ex.count();
					for( int i = 0; i < count; i += 1 )
					{
						org.omg.CORBA.TypeCode tc = _ex.item(i);
						if( tc.id().equals(id) )
						{
							Any any = new Any();
							OutputStream out = any.create_output_stream();
							any.type(tc);
							// The id is written into the Any's stream first, then the exception
							// body is copied from the reply.
							out.write_string(id);
							ai.read_any(out, tc); 
							any.read_value(is, tc);
							_env.exception(new org.omg.CORBA.UnknownUserException(any));
							return;
						}
					}
		
					// if it wasn't defined, use the exception name.
		
					_env.exception(new org.omg.CORBA.UNKNOWN(id));
					return;
				}
		
				// convert marshaled OUT and INOUT parameters to Any
		
				for( int i = 0; i < count; i += 1 )
				{
					org.omg.CORBA.NamedValue nv = _args.item(i);
					// IN arguments are skipped; OUT and INOUT values are read in list order,
					// matching the order of the reply.
					if( nv.flags() != org.omg.CORBA.ARG_IN.value )
					{
						org.omg.CORBA.Any a = nv.value();
						org.omg.CORBA.TypeCode tc = a.type();
						org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
						ai.read_any(out, tc);
						a.read_value(is, tc);
					}
				}
		
				// The result is read after the arguments and only when set_return_type was called.
				if( _result != null )
				{
					org.omg.CORBA.Any a = _result.value();
					org.omg.CORBA.TypeCode tc = a.type();
					org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
					ai.read_any(out, tc);
					a.read_value(is, tc);
				}
		
				return;
			}
			catch( org.omg.CORBA.Bounds e )
			{
				// Bounds and BadKind are rethrown as UNKNOWN at once, with no retry.
				throw new org.omg.CORBA.UNKNOWN(e.toString());
			}
			catch( org.omg.CORBA.TypeCodePackage.BadKind e )
			{
				throw new org.omg.CORBA.UNKNOWN(e.toString());
			}
			catch( org.omg.CORBA.TRANSIENT e )
			{
				// retried, giving up after the tenth attempt

				if( tries == 10 )
					throw e;
			}
			finally
			{
				// Runs on every attempt, including retried and returning ones, so each transport
				// request is closed.
				if( rqst != null )
					rqst.close();
			}
		}
	}

	public void send_oneway()
	{
		// The oneway send happens first, so if it throws, _response is not replaced.
		invoke(true);
		_response = new Response();
		_response.ready = true;
	}

	public void send_deferred()
	{
		_response = new Response();
		_response.ready = false;
		// Response exists before the thread starts, so get_response or poll_response called right
		// after find it.
		new Deferred(this).start();
	}

	public void get_response() throws org.omg.CORBA.WrongTransaction
	{
		if( _response == null )
			throw new org.omg.CORBA.BAD_OPERATION("get_response");

		synchronized( _response )
		{
			try
			{
				// An interrupt ends the wait early, and the environment is checked even if the
				// call has not finished.
				while( !_response.ready )
					_response.wait();
			}
			catch(InterruptedException e )
			{
			}
		}

		// Only system exceptions are rethrown; user-exception results stay in env() for the
		// caller.
		Exception e = _env.exception();
		if( e != null && e instanceof org.omg.CORBA.SystemException )
			throw (org.omg.CORBA.SystemException)e;
	}

	public boolean poll_response()
	{
		if( _response == null )
			throw new org.omg.CORBA.BAD_OPERATION("poll_response");
		return _response.ready;
	}
}
