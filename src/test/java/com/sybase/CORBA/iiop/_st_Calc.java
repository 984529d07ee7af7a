/*
 * Calls Loopback::Calc by marshalling the arguments into a request, invoking it and reading the
 * result from its input stream. Both methods retry on TRANSIENT, always close the request, and
 * turn UserException into DivideByZero or UNKNOWN.
 */
package com.sybase.CORBA.iiop;

import com.sybase.CORBA.ObjectRef;

/**
 * Client stub of Loopback::Calc, written as the IDL compiler writes its _st_ stubs: a request
 * per call, retried on TRANSIENT, a user exception told apart by its repository id.
 */
public class _st_Calc extends ObjectRef
{
    public _st_Calc(ObjectRef ref)
    {
	super(LoopbackServer.CALC_ID, ref);
    }

    public String repeat(String text, int count)
    {
	// Up to 10 attempts, each with a new request; the request is closed in finally even when the
	// method returns from inside the try.
	for (int _retry = 1;; _retry++) {
	    com.sybase.CORBA._Request _request = null;
	    try {
		_request = __request("repeat");
		org.omg.CORBA.portable.OutputStream _output = _request.getOutputStream();
		_output.write_string(text);
		_output.write_long(count);
		_request.invoke();
		return _request.getInputStream().read_string();
	    } catch (org.omg.CORBA.TRANSIENT _ex) {
		if (_retry == 10)
		    throw _ex;
	    } catch (com.sybase.CORBA.UserException _ue) {
		// repeat declares no user exceptions, so any user exception becomes UNKNOWN naming its
		// type.
		throw new org.omg.CORBA.UNKNOWN(_ue.type);
	    } finally {
		if (_request != null)
		    _request.close();
	    }
	}
    }

    public int divide(int a, int b) throws DivideByZero
    {
	for (int _retry = 1;; _retry++) {
	    com.sybase.CORBA._Request _request = null;
	    try {
		_request = __request("divide");
		org.omg.CORBA.portable.OutputStream _output = _request.getOutputStream();
		_output.write_long(a);
		_output.write_long(b);
		_request.invoke();
		return _request.getInputStream().read_long();
	    } catch (org.omg.CORBA.TRANSIENT _ex) {
		if (_retry == 10)
		    throw _ex;
	    } catch (com.sybase.CORBA.UserException _ue) {
		// Only a matching repository id becomes DivideByZero, whose read takes the reason from the
		// stream after the id; any other id becomes UNKNOWN.
		if (_ue.type.equals(DivideByZero.ID))
		    throw DivideByZero.read(_ue.input);
		throw new org.omg.CORBA.UNKNOWN(_ue.type);
	    } finally {
		if (_request != null)
		    _request.close();
	    }
	}
    }
}
