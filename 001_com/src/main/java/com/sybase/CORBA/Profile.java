/*
 * Describes one endpoint of an object reference: protocol, host, port, a derived host:port
 * endpoint string, the object key and an array of tagged components. setComponent and
 * removeComponent replace the component array with a new one each time rather than editing it in
 * place. An SSL component, found by tag 20, changes addressing. Adding one with a positive port
 * zeroes _port and points the endpoint string at the SSL port, and getCompleteEndpoint then
 * reports host:SSL:port. The listener QOP component is located the same way by its own tag.
 */
package com.sybase.CORBA;

/**
 * The <code>Profile</code> class manages information related to a
 * TAG_INTERNET_IOP.
 *
 */
public class Profile extends IORComponent
{
    //
    // Instance fields
    //

    /**
     * protocol
     * @serial
     */
    private int _protocol;

    /**
     * host
     * @serial
     */
    private String _host;

    /**
     * port
     * @serial
     */
    private int _port;

    /**
     * endpoint
     * @serial
     */
    private String _endpoint;

    /**
     * key
     * @serial
     */
    private byte _key[];

    /**
     * other component body
     * @serial
     */
    private IORComponent _components[];

    //
    // Public constructors
    //

    /**
     * Constructs a <code>Profile</code> object.
     */
    public Profile()
    {
	// Tag 0 and no body; the protocol defaults to IIOP 1.1, while host, port and key stay unset
	// until their setters run.
	super(0, null);

	_protocol = Protocol.IIOP_1_1;
	_components = null;
    }

    /**
     * Constructs a <code>Profile</code> object from
     * the specified <code>Profile</code> information.
     *
     * @param profile profile information
     */
    public Profile(Profile profile)
    {
	// The copy is shallow: the body, key and component arrays are shared with the source, so
	// changes to their contents affect both. The tag is set to 0 rather than copied.
	super(0, profile.getOtherStuff());

	_protocol = profile._protocol;
	_port = profile._port;
	_host = profile._host;
	_endpoint = profile._endpoint;
	_key = profile._key;
	_components = profile._components;
    }

    //
    // Public operations
    //

    /**
     * Sets the IIOP profile protocol.
     *
     * @param protocol IIOP profile protocol.
     *
     * @see com.sybase.CORBA.Protocol
     */
    public void setProtocol(int protocol)
    {
	_protocol = protocol;
    }

    /**
     * Sets the host and port of the IIOP endpoint.
     *
     * @param host network host.
     * @param port network port.
     */
    public void setEndpoint(String host, int port)
    {
	_host = host;
	_port = port;
	// The endpoint string is rebuilt from the given plain port, replacing any SSL-derived
	// endpoint; for example, host "h" and port 9000 give "h:9000".
	setEndpointString (host, port);
    }

    private void setEndpointString(String host, int port)
    {
	StringBuffer buf = new StringBuffer();

	buf.append(host);
	buf.append(":");
	buf.append(port);

	_endpoint = buf.toString();
    }

    /**
     * Sets the IIOP key.
     *
     * @param key IIOP key.
     */
    public void setKey(byte key[])
    {
	_key = key;
    }

    /**
     * Controls SSL for this profile.
     * Setting this to true adds an SSL component with mode 0,
     * ciphersuites 0 and the port of this profile.
     * Setting this to false removes the SSL component from the
     * components set.
     *
     * @param ssl secure mode.
     */
    public void setSSL(boolean ssl)
    {
	// Enabling goes through the three-argument form, so any existing SSL component is replaced by
	// one carrying the current plain port. If that port is positive, setComponent then zeroes
	// _port, and the endpoint string names the same port.
	if (ssl) setSSL((short) 0, (short) 0, _port);
	else {
	    SSLComponent ssl_component = getSSLComponent();
	    // Disabling leaves _port and the endpoint string as they were, even if an earlier SSL
	    // component had zeroed the port.
	    if (ssl_component != null) removeComponent(ssl_component);
	}
    }

    /**
     * Sets the components.  If an SSL component with a positive port
     * is present, the port is cleared and the endpoint uses the SSL port.
     *
     * @param components IOR components.
     *
     * @see com.sybase.CORBA.SSLComponent
     */
    public void setComponents(IORComponent components[])
    {
	// The array is stored as given, and the loop below dereferences it, so components must not be
	// null.
	_components = components;

	for (int i = 0; i < components.length; ++i) {
	    // Only the first tag-20 entry with a positive port is applied. For example, SSL port 9001
	    // on host "h" sets _port to 0 and the endpoint to "h:9001". Tag-20 entries must be
	    // SSLComponent instances or the cast fails.
	    if (components[i]._tag == 20) {
		int port = ((SSLComponent) components[i])._port;
		if (port > 0) {
		    _port = 0;
		    setEndpointString(_host, port);
		    break;
		}
	    }
	}
    }

    /**
     * Sets the SSL component, removing one if already present.
     *
     * @param sslMode SSL mode.
     * @param ciphersuites the ciphersuites that SSL is configured to use.
     * @param port SSL port.
     *
     * @see com.sybase.CORBA.SSLComponent
     */
    public void setSSL(short sslMode, short ciphersuites, int port)
    {
	SSLComponent ssl = getSSLComponent();
	// Removing the old component first keeps at most one SSL component, since getSSLComponent only
	// ever finds the first.
	if (ssl != null) removeComponent(ssl);

	setComponent(new SSLComponent(sslMode, ciphersuites, port));
    }

    /**
     * Sets the SSL component, removing an existing one if present.
     * This warrants NO defaulting, that must be done in the caller.
     * Call with null to remove a SSL component.
     *
     * @param ssl IOR component.
     */
    public void setSSL(SSLComponent ssl)
    {
	SSLComponent existing = getSSLComponent();

	if (existing != null)
	    removeComponent(existing);

	if (ssl != null)
	    setComponent(new SSLComponent(ssl));
    }

    /**
     * Sets the listener's QoP, removing an existing one if present.
     *
     * @param qop Integer representing the quality of protection.
     */
    public void setListenerJagQOP(int qop) {
	QOP listenerQOP = getListenerJagQOPComponent();

	if (listenerQOP != null)
	    removeComponent(listenerQOP);

	// The int is wrapped in a new QOP component; any earlier listener QOP is removed first, so
	// only one remains.
	setComponent(new QOP(qop));
    }

    /**
     * Sets the listener's QoP to a copy of the given one, removing an
     * existing one if present.
     *
     * @param qop QOP instance to copy; null only removes the existing one.
     */
    public void setListenerJagQOP(QOP qop) {
	QOP listenerQOP = getListenerJagQOPComponent();

	if (listenerQOP != null)
	    removeComponent(listenerQOP);

	if (qop != null)
	    setComponent(new QOP(qop));
    }

    /**
     * Sets an IOR component.
     *
     * @param other IOR component.
     */
    public void setComponent(IORComponent other)
    {
	int n = 0;
	if (_components != null) n = _components.length;

	// A new array one slot longer is built and swapped in, so an array previously returned by
	// getComponents is left unchanged. Duplicates are not checked.
	IORComponent component[] = new IORComponent[n + 1];

	for (int i = 0; i < n; ++i)
	    component[i] = _components[i];

	component[n] = other;
	_components = component;

	int port = 0;
	if (other._tag == 20)
	    port = ((SSLComponent) other)._port;
	// A positive SSL port zeroes _port and points the endpoint at host:sslPort; a zero or negative
	// port leaves both unchanged.
	if (port > 0) {
	    _port = 0;
	    setEndpointString(_host, port);
	}
    }

    /**
     * Removes an IOR component.
     *
     * @param component IOR component.
     */
    public void removeComponent(IORComponent component)
    {
	int n = 0;
	if (_components != null) n = _components.length;

	for (int i = 0; i < n; ++i)
	    if (_components[i] == component) {
		if (n == 1) {
		    // Removing the last component leaves null rather than an empty array; the lookups in
		    // this class treat the two the same through their null checks.
		    _components = null;
		    return;
		}

		IORComponent components[] = new IORComponent[n - 1];

		for (int j = 0; j < i; ++j)
		    components[j] = _components[j];
		for (int j = i; j < n - 1; ++j)
		    components[j] = _components[j + 1];

		_components = components;

		return;
	    }
    }

    /**
     * Returns the IIOP profile protocol.
     *
     * @see com.sybase.CORBA.Protocol
     */
    public int getProtocol()
    {
	return _protocol;
    }
    
    /**
     * Returns the IIOP endpoint host.
     */
    public String getHost()
    {
	return _host;
    }
    
    /**
     * Returns the IIOP endpoint port.
     */
    public int getPort()
    {
	// Returns 0 once an SSL component with a positive port has been added; getSSLPort gives that
	// port.
	return _port;
    }

    /**
     * Returns the endpoint.
     */
    public String getEndpoint()
    {
	// May name the SSL port rather than the plain one after setComponent or setComponents has
	// applied an SSL component.
	return _endpoint;
    }
    
    // full TCP endpoint: host, ssl / port
    // ([host]:SSL:[port])

    public String getCompleteEndpoint()
    {

	// see if SSL component exists:
	SSLComponent s = getSSLComponent();

	if (s != null) {

	    // Example: host "h" with SSL port 9001 gives "h:SSL:9001". Without an SSL component, the
	    // plain endpoint string is returned, which is null if setEndpoint never ran.
	    StringBuffer buf = new StringBuffer();

	    buf.append(_host);
	    buf.append(":SSL:");
	    buf.append(s._port);

	    return buf.toString();

	} else {
	    return _endpoint;
	}
    }

    /**
     * Returns the key.
     */
    public byte[] getKey()
    {
	return _key;
    }
    
    /**
     * Returns secure mode.
     */
    public boolean getSSL()
    {
	if (getSSLComponent() != null)
	    return true;
	else
	    return false;
    }

    /**
     * Returns components.
     */
    public IORComponent[] getComponents()
    {
	return _components;
    }

    /**
     * Returns SSL component.
     */
    public SSLComponent getSSLComponent()
    {
	int n = 0;
	if (_components != null) n = _components.length;

	for (int i = 0; i < n; ++i)
	    if (_components[i]._tag == 20)
		return (SSLComponent) _components[i];

	return null;
    }

    /**
     * Returns the listener's QOP component.
     */
    public QOP getListenerJagQOPComponent() {
	int n = 0;
	if (_components != null) n = _components.length;

	for (int i = 0; i < n; ++i) {
	    // The first component with the listener QOP tag is returned; it must be a QOP instance for
	    // the cast to succeed.
	    if (_components[i]._tag == 180009651) {
		return (QOP) _components[i];
	    }
	}
	return null;
    }

    /**
     * Returns SSL port.
     */
    public int getSSLPort()
    {
	SSLComponent sslc = getSSLComponent();
	if (sslc != null) {

	    return sslc._port;
	    
	} else
	    return 0;
    }

    /**
     * Returns listener's QoP.
     */
    public int getListenerJagQOP() {
	QOP listenerQOP = getListenerJagQOPComponent();
	if (listenerQOP != null) {
	    return listenerQOP._targetQOP;
	}
	// 0 also stands for the case where no listener QOP component exists.
	return 0;
    }

}
