/*
 * Adapts the standard portable delegate contract onto ObjectRef. Each operation ignores its self
 * argument and forwards to the ObjectRef captured at construction, which holds the profiles and
 * ORB and does the remote calls. ObjectRef creates one of these for itself in its constructors and
 * installs it with _set_delegate, so the wrapped reference and the object that owns the delegate
 * are the same instance. Only the two create_request overloads do no forwarding; they throw
 * NO_IMPLEMENT straight away.
 */
package com.sybase.CORBA;

import org.omg.CORBA.Context;
import org.omg.CORBA.ContextList;
import org.omg.CORBA.ImplementationDef;
import org.omg.CORBA.InterfaceDef;

/**
 * The <code>Delegate</code> class represents the backing of an object
 * reference in the ORB; every operation is forwarded to the contained
 * <code>ObjectRef</code>.
 *
 */
public class Delegate extends org.omg.CORBA.portable.Delegate
{
    //
    // Instance fields
    //

    /**
     * contained object
     * @serial
     */
    private ObjectRef _object;

    //
    // Constructors
    //

    /**
     * Constructs a <code>Delegate</code> object.
     *
     * @param impl object reference.
     */
    Delegate(ObjectRef impl)
    {
	// Held for the delegate's whole lifetime; every method below dereferences it without a null
	// check, so a null impl fails on first use rather than here.
	_object = impl;
    }

    //
    // Public DynamicInvocation operations
    //

    /**
     * Returns the ImplementationDef object.
     * Always raises org.omg.CORBA.NO_IMPLEMENT.
     *
     * @param self object controlled by this handler.
     *
     * @exception org.omg.CORBA.NO_IMPLEMENT not implemented.
     */
    public ImplementationDef get_implementation (org.omg.CORBA.Object self)
    {
	// The exception comes from ObjectRef._get_implementation, which throws unconditionally, rather
	// than from this class.
	return _object._get_implementation();
    }

    /**
     * Returns the InterfaceDef object.
     *
     * @param self object controlled by this handler.
     */
    public InterfaceDef get_interface (org.omg.CORBA.Object self)
    {
	// Each call issues a fresh remote _interface request through ObjectRef, retrying up to ten
	// times on TRANSIENT; nothing is cached between calls.
	return _object._get_interface();
    }

    /**
     * Returns the InterfaceDef object as a plain object reference.
     *
     * @param self object controlled by this handler.
     */
    public org.omg.CORBA.Object get_interface_def (org.omg.CORBA.Object self)
    {
	// Makes the same remote call as get_interface; InterfaceDef is itself a CORBA object, so it is
	// returned unchanged under the wider type.
	return _object._get_interface();
    }

    /**
     * Duplicates the object reference.
     *
     * @param self object controlled by this handler.
     */
    public org.omg.CORBA.Object duplicate (org.omg.CORBA.Object self)
    {
	// ObjectRef keeps no reference count, so the wrapped reference itself is handed back rather
	// than a new one.
	return _object;
    }

    /**
     * Releases the object reference.
     *
     * @param self object controlled by this handler.
     */
    public void release (org.omg.CORBA.Object self)
    {
	// ObjectRef._release has an empty body, so this has no effect on the reference or on any
	// connection.
	_object._release();
    }
    
    /**
     * Tests type compatibility.
     *
     * @param self object controlled by this handler.
     * @param id interface repository identifier specifying the
     *		type of the object reference to be tested.
     */
    public boolean is_a (org.omg.CORBA.Object self, String id)
    {
	// ObjectRef answers locally for pseudo objects, for its own repository id and for the
	// SSLSession id; any other id costs a remote _is_a call.
	return _object._is_a(id);
    }
    
    /**
     * Tests the existence of an object.
     *
     * @param self object controlled by this handler.
     */
    public boolean non_existent (org.omg.CORBA.Object self)
    {
	// Always a remote round trip; TRANSIENT is retried up to ten times before being rethrown, and
	// other system exceptions propagate at once.
	return _object._non_existent();
    }
    
    /**
     * Tests object to object equality.
     *
     * @param self object controlled by this handler.
     * @param obj object reference to be tested for object equivalence.
     */
    public boolean is_equivalent (org.omg.CORBA.Object self, org.omg.CORBA.Object obj)
    {
	// Equivalence is decided by comparing the stringified forms of both references, so any
	// difference in those strings means not equivalent.
	return _object._is_equivalent(obj);
    }

    /**
     * Returns the hash code for the object.
     *
     * @param self object controlled by this handler.
     * @param max maximum number allowed for the hash table size.
     */
    public int hash (org.omg.CORBA.Object self, int max)
    {
	// The result depends only on the first profile's object key, so references with the same key
	// hash alike; a reference with an empty profile array hashes to 0.
	return _object._hash(max);
    }

    /**
     * Creates an IR Request object for the specified operation.
     *
     * @param self object controlled by this handler
     * @param operation operation name contained in the request.
     */
    public org.omg.CORBA.Request request (org.omg.CORBA.Object self, String operation)
    {
	// Builds a dynamic Request bound to the wrapped reference; nothing is sent until that Request
	// is invoked.
	return _object._request(operation);
    }

    /**
     * Creates an IR Request object for the specified operation.
     * Always raises org.omg.CORBA.NO_IMPLEMENT.
     *
     * @param self object controlled by this handler
     * @param ctx context for the request, null if no context.
     * @param operation operation name contained in the request.
     * @param params request parameters.
     * @param result placeholder for request result.
     *
     * @exception org.omg.CORBA.NO_IMPLEMENT not implemented.
     */
    public org.omg.CORBA.Request create_request(org.omg.CORBA.Object self,
						Context ctx,
						String operation,
						org.omg.CORBA.NVList params,
						org.omg.CORBA.NamedValue result)
    {
	// None of the context, argument list or result holder is looked at; the call fails before any
	// of them is used.
	throw new org.omg.CORBA.NO_IMPLEMENT("create_request");
    }

    /**
     * Creates an IR Request object for the specified operation.
     * Always raises org.omg.CORBA.NO_IMPLEMENT.
     *
     * @param self object controlled by this handler
     * @param ctx context for the request, null if no context.
     * @param operation operation name contained in the request.
     * @param params request parameters.
     * @param result placeholder for request result.
     * @param exceptions request exceptions.
     * @param contexts request contexts.
     *
     * @exception org.omg.CORBA.NO_IMPLEMENT not implemented.
     */
    public org.omg.CORBA.Request create_request(org.omg.CORBA.Object self,
						Context ctx,
						String operation,
						org.omg.CORBA.NVList params,
						org.omg.CORBA.NamedValue result,
						org.omg.CORBA.ExceptionList exceptions,
						ContextList contexts)
    {
	throw new org.omg.CORBA.NO_IMPLEMENT("create_request");
    }
}
