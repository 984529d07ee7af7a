/*
 * Implements a client-side object reference. It holds the repository id, the ORB, the profile list
 * and the security settings, and it installs a Delegate that routes the standard CORBA object
 * operations back to itself. The remote operations (_interface, _is_a, _non_existent) build a
 * request through __request, which hands off to Connection, retry up to ten times on TRANSIENT,
 * and close every request in a finally block. _getEndpoint lazily builds a connection key string
 * from the sorted profile endpoints and the ORB's SSL properties, or defers to a located
 * reference. References whose first profile is a pseudo profile get extra bookkeeping when copied
 * and when finalized.
 */
package com.sybase.CORBA;

import com.sybase.CORBA.iiop.Connection;
import com.sybase.CORBA.iiop.PseudoJavaProfile;

import org.omg.CORBA.COMM_FAILURE;
import org.omg.CORBA.ImplementationDef;
import org.omg.CORBA.InterfaceDef;
import org.omg.CORBA.InterfaceDefHelper;
import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.TRANSIENT;
import org.omg.CORBA.portable.ObjectImpl;

/**
 * The <code>ObjectRef</code> class is the base Java class for all object reference
 * implementation classes in IDL derived interfaces.
 *
 */
public class ObjectRef extends ObjectImpl {
    //
    // Instance fields
    //

    public ObjectRef _location;

    /**
     * instance of orb server connection
     */
    public ORB _orb;

    /**
     * repository id
     */
    public String _type;

    /**
     * IOR components not known by this ORB
     */
    public IORComponent _unknownComponents[];

    /**
     * IIOP profiles
     */
    public Profile _profiles[];

    /**
     * automatically use other profiles on failure
     * @serial
     */
    public boolean _autoFailover;

    /**
     * automatically fetch, and use the object IOR profiles
     * @serial
     */
    public boolean _autoProfiles;

    /**
     * selected profile index
     */
    public int _selectedProfile;

    /**
     * is this an sslSession
     */
    public boolean _sslSession;

    /**
     * Has this ObjectRef been used as an argument to a call
     */
    public boolean _preferredSet;

    /**
     * if true, SSL authenticated connections do a security step-down to unauthenticated
    */
    public boolean _stepDownSecurity = false;

    
    /**
     * endpoint of receipient for request messages.
     */
    private String _endpoint;
    
    /**
     * ObjectRef used client authentication 
     */
    public boolean _clientAuthUsed = false;

    /**
     * Ciphersuite negotiated for this ObjectRef
     **/
    public short _ciphersuite;

    /**
     * QOP requirements on the client for this ObjectRef
     **/
    public QOP _componentQOP;

    /**
     * Constructs an <code>ObjectRef</code> object.
     */
    public ObjectRef()
    {
	_orb = null;
	_profiles = null;
	_unknownComponents = null;
	_autoFailover = false;
	_autoProfiles = false;
	_sslSession = false;
	_preferredSet = false;
	// -1 marks that no profile index has been selected yet.
	_selectedProfile = -1;
	_stepDownSecurity = false;
	_clientAuthUsed = false;
	_ciphersuite = 0;
	_componentQOP = null;
	_location = null;
	_endpoint = null;

	// The delegate wraps this very instance, so calls made through the portable delegate end up in
	// this class's own underscore methods.
	_set_delegate(new com.sybase.CORBA.Delegate(this));
    }

    /**
     * Reinitialises the reference with a repository id, either copying connection and security
     * state from another reference or resetting all of it when from is null. _location and
     * _endpoint are always cleared, so the endpoint is recomputed on its next use.
     */
    public void _init(String id, ObjectRef from)
    {
	_type = id;
	if (from != null) {
	    _orb = from._orb;
	    // The profile and unknown-component arrays are shared with from, not duplicated, so
	    // changes to their elements show in both references.
	    _profiles = from._profiles;
	    _unknownComponents = from._unknownComponents;
	    _autoFailover = from._autoFailover;
	    _autoProfiles = from._autoProfiles;
	    _selectedProfile = from._selectedProfile;
	    _preferredSet = from._preferredSet;
	    _stepDownSecurity = from._stepDownSecurity;
	    _clientAuthUsed = from._clientAuthUsed;
	    _ciphersuite = from._ciphersuite;
	    _componentQOP = from._componentQOP; // shared, not copied

	    // Copying a pseudo reference registers the first profile's body again with its pseudo
	    // profile class; finalize calls the matching deleteObjectRef on the same body.
	    if (isPseudoCppObject())
		PseudoCppProfile.dupObjectRef(_profiles[0].getOtherStuff());
	    else if (isPseudoJavaObject())
		PseudoJavaProfile.dupObjectRef(_profiles[0].getOtherStuff());

	    // Only the copy path can set the SSL session flag; a null from always leaves it false.
	    if (id.equals("IDL:CtsSecurity/SSLSession:1.0"))
		_sslSession = true;
	    else
		_sslSession = false;
	}
	else {
	    _orb = null;
	    _profiles = null;
	    _unknownComponents = null;
	    _autoFailover = false;
	    _autoProfiles = false;
	    _sslSession = false;
	    _preferredSet = false;
	    _selectedProfile = -1;
	    _stepDownSecurity = false;
	    _clientAuthUsed = false;
	    _ciphersuite = 0;
	    _componentQOP = null;
        }
	_location = null;
	_endpoint = null;
    }

    /**
     * _init runs before the delegate is installed; a null from yields an unconnected reference
     * whose _orb and _profiles are null.
     */
    public ObjectRef(String id, ObjectRef from) {
	_init(id, from);
	_set_delegate(new com.sybase.CORBA.Delegate(this));
    }

    // Create a request for this object.

    public _Request __request(String operation)
    {
	// An empty profile array is reported as COMM_FAILURE before any connection is attempted.
	if (_profiles.length == 0)
	    throw new COMM_FAILURE("object reference has no IIOP profiles");

	return Connection.request(this, operation);
    }

    // Construct _endpoint.

    public void _setEndpoint()
    {
	// The prefix depends on the ORB mode: admin ORBs start with "admin " or "admin local!:", other
	// ORBs with "local!:" or nothing, depending on whether the ORB is local.
	StringBuffer buf;

	// add prefix to buf
	if (_orb.isAdmin()) {
	    buf = new StringBuffer(_orb.local() ? "admin local!:" : "admin ");
	} else {
	    buf = new StringBuffer(_orb.local() ? "local!:" : "");
	}

	// The order of endpoints in a reference does not matter, but the
	// endpoint is compared as a string. Sorting the endpoints makes
	// references that differ only in profile order give the same
	// endpoint string.
	String [] ep = new String[_profiles.length];
	int i;
	// Example: profiles giving "b:2" and "a:1" sort to "a:1;b:2" on a non-admin, non-local ORB,
	// and a reference that lists them in the other order gets the same string.
	for (i = 0; i < _profiles.length; i++)
	    ep[i] = _profiles[i].getCompleteEndpoint();
	ShellSort.sort(ep);	// sort endpoints!
	for (i = 0; i < _profiles.length; i++) {
	    if (i > 0) buf.append(';');
	    buf.append(ep[i]);
	}

	// If we have properties, separate them:
	if ((_orb != null) && (_orb.getSSLProperties() != null))
	{
	    // If we have associated properties, add that flag
	    // to the endpoint string.
	    buf.append(";OTHERPROPS");
	    // The SSL properties index follows the marker, for example ";OTHERPROPS3", so references
	    // using different SSL property sets get different endpoint strings for the same hosts.
	    buf.append(_orb.getSSLPropertiesIndex());
	}
	_endpoint = buf.toString();
    }

    // Return _endpoint

    public String _getEndpoint()
    {
	// located objects use the endpoint of their location.

	if (_location != null) {
	    return _location._getEndpoint();
        }

	// compute:
	if (_endpoint == null) {
	    // Computed once and cached; _init clears it, but changing _profiles directly afterwards
	    // leaves the old string in place.
	    _setEndpoint();
	}

	return _endpoint;
    }

    //
    // Public _ObjectImpl operations
    //

    /**
     * Returns the repository id.
     */
    public String[] _ids()
    {
	// Only the single repository id the reference was created with is reported, not any base
	// interfaces.
	return new String[]{ _type };
    }

    /**
     * Returns the ImplementationDef object.
     * Always raises org.omg.CORBA.NO_IMPLEMENT.
     *
     * @exception org.omg.CORBA.NO_IMPLEMENT not implemented.
     */
    public ImplementationDef _get_implementation ()
    {
	throw new NO_IMPLEMENT
	    ("com.sybase.CORBA.ObjectRef._get_implementation");
    }

    /**
     * Returns the InterfaceDef object.
     */
    public InterfaceDef _get_interface ()
    {
	// retry up to 10 times on TRANSIENT

	for (int retry = 1;; ++retry) {
	    _Request request = null;
	    try {
		// A fresh request is built on each attempt, and the finally block closes every one,
		// including the one whose reply is returned.
		request = __request("_interface");

		request.invoke();

		// The reply stream is read here, before finally closes the request.
		return InterfaceDefHelper.read(request.getInputStream());

	    } catch (TRANSIENT e) {
		// The first nine TRANSIENT failures are swallowed and the loop retries at once with no
		// delay; the tenth is rethrown. Any other exception leaves the loop immediately.
		if (retry == 10)
		    throw e;

	    } finally {
		if (request != null)
		    request.close();
	    }
	}
    }
    
    /**
     * Duplicates the object reference.
     */
    public org.omg.CORBA.Object _duplicate()
    {
        // No copy is made and no count is kept; callers receive this same instance.
        return this;
    }

    /**
     * Releases the object reference.
     */
    public void _release()
    {
    }
    
    /**
     * Tests type compatibility.
     *
     * @param id interface repository identifier specifying the
     *		type of the object reference to be tested.
     */
    public boolean _is_a (String id)
    {
	// Pseudo objects are treated as supporting every interface.
	if (this.isPseudoCppObject() || this.isPseudoJavaObject())
	    return true;

	// An object is assumed to support its own type, so test for
	// trivial identity before doing a more costly remote call.

	if (_type.equals(id))
	    return true;

	// Also support the CtsSecurity SSLSession interface ID.

	if (id.equals("IDL:CtsSecurity/SSLSession:1.0"))
	    return true;

	// finally try server, retrying up to 10 times on TRANSIENT:

	for (int retry = 1;; ++retry) {
	    _Request request = null;
	    try {
		boolean rc;

		request = __request("_is_a");

		// The id is marshalled as the only in-argument before invoke, and the boolean answer is
		// read from the reply.
		request.getOutputStream().write_string(id);
		request.invoke();
		rc = request.getInputStream().read_boolean();

		return rc;

	    } catch (TRANSIENT e) {
		// Same retry rule as _get_interface: nine TRANSIENT failures are retried and the tenth
		// propagates.
		if (retry == 10)
		    throw e;

	    } finally {
		if (request != null)
		    request.close();
	    }
	}
    }
    
    /**
     * Tests object to object equality.
     *
     * @param obj object reference to be tested for object equivalence.
     */
    public boolean _is_equivalent (org.omg.CORBA.Object obj)
    {
	// Both references are stringified by this reference's ORB, so _orb must be set; the comparison
	// is purely textual.
	String str1 = _orb.object_to_string(this);
	String str2 = _orb.object_to_string(obj);

	return str1.equals(str2);
    }

    /**
     * Tests the existence of an object.
     */
    public boolean _non_existent ()
    {
	// retry up to 10 times on TRANSIENT

	for (int retry = 1;; ++retry) {
	    _Request request = null;
	    try {
		boolean rc;

		// The reply carries only a boolean, which is returned as the answer.
		request = __request("_non_existent");
		request.invoke();
		rc = request.getInputStream().read_boolean();

		return rc;

	    } catch (TRANSIENT e) {
		if (retry == 10)
		    throw e;

	    } finally {
		if (request != null)
		    request.close();
	    }
	}
    }
    
    /**
     * Returns the hash code for the object.
     *
     * @param max maximum number allowed for the hash table size.
     */
    public int _hash (int max)
    {
	// for hash value, use simple function of key bytes

	if (_profiles.length > 0) {
	    byte[] key = _profiles[0].getKey();
	    int hash = 0;
	    for (int i = 0; i < key.length; i++) {
		// Each key byte is sign-extended, shifted left by 0 to 3 bits according to its position,
		// and XORed in. Example: key {1, 2} gives 1 ^ (2 << 1) = 5.
		hash ^= key[i] << (i % 4);
	    }
	    if (hash < 0)
		hash = -hash;
	    // The result lies in 0..max. With max = 10, a hash of 5 gives 5 and a hash of 23 gives 1.
	    return hash % (max + 1);
	} else
	    return 0;
    }

    /**
     * Creates an IR Request object for the specified operation.
     *
     * @param operation operation name contained in the request.
     */
    public org.omg.CORBA.Request _request (String operation)
    {
	// Wraps this reference in a dynamic Request; unlike __request, no connection work happens
	// here.
	return new Request(this, operation);
    }

    /**
     * Reports whether the first profile is a PseudoCppProfile, but only when ORB.pseudoCppSupport
     * is present and reports itself supported; otherwise always false.
     */
    public boolean isPseudoCppObject() {
	// the type of the first profile tells whether this is a PseudoCpp object
	//
	if( ORB.pseudoCppSupport == null || !ORB.pseudoCppSupport.isSupported() ) {
	    return false;
	}
	if( _profiles != null && _profiles[0] instanceof PseudoCppProfile ) {
	    return true;
	} else {
	    return false;
	}
    }


    /**
     * Unlike isPseudoCppObject, no ORB support check applies; only the class of the first profile
     * decides.
     */
    public boolean isPseudoJavaObject() {
	if( _profiles != null && _profiles[0] instanceof PseudoJavaProfile ) {
	    return true;
	} else {
	    return false;
	}
    }

    /** 
     * finalize for ObjectRef
     */
    protected void finalize() throws Throwable {
        // Releases the body that _init registered with dupObjectRef, skipping profiles with no
        // body. Because of the support check in isPseudoCppObject, nothing is deleted if that
        // support is absent at finalization time.
        if( isPseudoCppObject() ) {
	    byte[] otherStuff = _profiles[0].getOtherStuff();

	    if (otherStuff != null) {
		PseudoCppProfile.deleteObjectRef(otherStuff);
	    }
        }
        else
	if( isPseudoJavaObject() ) {
	    byte[] otherStuff = _profiles[0].getOtherStuff();

	    if (otherStuff != null) {
		PseudoJavaProfile.deleteObjectRef(otherStuff);
	    }
	}

	super.finalize();
    }

    //
    // Overridden Object Methods
    //

    /**
     * Returns a string representation of the CORBA object.
     */
    public String toString()
    {
	// A new ORB is constructed on each call instead of using _orb.
	ORB orb = new com.sybase.CORBA.ORB();
	return orb.object_to_string(this);
    }

    /**
     * Returns a hash value for this CORBA object.
     * The return value is logically consistent with <code>_hash</code>,
     * but without direct communication to the server: the maximum value
     * for <code>_hash</code> has been assumed.
     *
     * @see #_hash
     */
    public int hashCode()
    {
	// _hash divides by max + 1, which for Integer.MAX_VALUE overflows to Integer.MIN_VALUE; a
	// non-negative hash modulo that is the hash itself, so the full key hash is returned.
	return _hash(Integer.MAX_VALUE);
    }

    /**
     * Compares two CORBA objects for equality.
     *
     * @param obj the other object.
     *
     * @return object equality.
     *
     * @see #_is_equivalent
     */
    public boolean equals(Object obj)
    {
	// Anything that is not a CORBA object, including null, is unequal.
	if (!(obj instanceof org.omg.CORBA.Object))
	    return false;

	org.omg.CORBA.Object that = (org.omg.CORBA.Object) obj;

	return _is_equivalent(that);
    }
}
