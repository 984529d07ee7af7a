package com.sybase.jaguar.net;

import CtsSecurity.InvalidPropertyException;
import CtsSecurity.InvalidValueException;
import CtsSecurity.SSLException;
import CtsSecurity.SSLSessionInfo;

import NetComponents.TransportException;

import com.sybase.CORBA.ObjectRef;

import java.net.URL;
import java.util.Enumeration;

public class HttpsURLConnection extends HttpURLConnection {

	/**************************************************************************
	 * <a>HttpsURLConnection</a> creates a secure connection over SSL to an 
	 * HTTP host. The connection security can be set by users through the
	 * SSL properties.
	 *
	 * @param u the URL to make a connection to.
	 **************************************************************************/
	public HttpsURLConnection(URL u) {
		// The HTTPS component path replaces the default one. The super constructor then calls the
		// overridden narrowComponent.
		super(u, _SSLcomponentName);
	}

	/**************************************************************************
	*  Opens the secure connection if not already connected; a transport
	*  failure leaves the connection unconnected.
	**************************************************************************/
	public void connect() {
		// This goes through the HTTPS interface. A transport failure leaves connected false so
		// that a later call can retry.
		if (!connected) {
			try {
				((NetComponents.HttpsURLConnectionOperations) _httpscomp)
					.connect();
				connected = true;
			} catch (NetComponents.TransportException e) {
				connected = false;
				throw new RuntimeException(e.toString());
			}
		}
	}

	protected void narrowComponent(ObjectRef comp) {
		super.narrowComponent(comp);
		// This assignment happens inside the super constructor. It survives only because
		// _httpscomp has no initializer, which would otherwise reset it to null.
		_httpscomp = NetComponents.HttpsURLConnectionHelper.narrow(comp);
	}

	/**************************************************************************
	* Get SSL session info about the HTTPS transport layer.
	*
	* @return				The SSLSessionInfo struct.
	**************************************************************************/
	public SSLSessionInfo getSessionInfo() throws TransportException,
		SSLException {
		return ((NetComponents.HttpsURLConnectionOperations) _httpscomp)
			.getSessionInfo();
	}

	/**************************************************************************
	* Set the value of an SSL property for the connection.
	*
	* @param attrib			Name of the property to set.
	* @param value			Value to associate with the attribute.
	**************************************************************************/
	public void setSSLProperty(String attrib, String value)
		throws InvalidPropertyException, InvalidValueException {
		((NetComponents.HttpsURLConnectionOperations) _httpscomp)
			.setSSLProperty(attrib, value);
	}

	/**************************************************************************
	* Retrieves an SSL property or its default value.
	*
	* @param attrib			Name of the property to get.
	* @return				String containing current setting or the default.
	**************************************************************************/
	public String getSSLProperty(String attrib) throws InvalidPropertyException {
		return ((NetComponents.HttpsURLConnectionOperations) _httpscomp)
			.getSSLProperty(attrib);
	}

	/**************************************************************************
	* Set the value of the named SSL properties for this connection.
	*
	* @param props		Bunch of names and values to associate.
	* @exception NullPointerException
	*					if props is null.
	* @exception InvalidPropertyException
	*				 	if a property name is rejected.
	* @exception InvalidValueException   
	*					if a property value is rejected.
	**************************************************************************/
	public void setSSLProperties(java.util.Properties props)
		throws InvalidPropertyException, InvalidValueException {
		// A null argument is rejected before any property is set.
		if (props == null) {
			throw new java.lang.NullPointerException(
				"ERROR: setSSLProperties cannot take a null");
		}
		// Only the table's own keys are visited; defaults held by the Properties object are not
		// included.
		Enumeration e = props.keys();
		while (e.hasMoreElements()) {
			String key = (String) e.nextElement();
			// Keys and values must be Strings, or the cast throws ClassCastException. Hashtable
			// order is unspecified, and a rejected entry stops the loop with earlier entries
			// already applied.
			setSSLProperty(key, (String) props.get(key));
		}
	}

	/**************************************************************************
	* Sets a global property and returns its previous value. 
	*
	* @param attrib		Name of the property to set
	* @param value		Value to associate with the attribute
	* @return 			Old value of the property.
	**************************************************************************/
	public String setGlobalProperty(String attrib, String value)
		throws InvalidPropertyException, InvalidValueException {
		return ((NetComponents.HttpsURLConnectionOperations) _httpscomp)
			.setGlobalProperty(attrib, value);
	}

	/**************************************************************************
	* Retrieves a global property.
	*
	* @param attrib	 	Name of the property to get.
	* @return			The current settings.
	**************************************************************************/
	public String[] getGlobalProperty(String attrib)
		throws InvalidPropertyException {
		return ((NetComponents.HttpsURLConnectionOperations) _httpscomp)
			.getGlobalProperty(attrib);
	}

	/**
	 * This refers to the same component as _httpcomp, narrowed to the HTTPS operations.
	 */
	private NetComponents.HttpsURLConnection _httpscomp;
	private static String _SSLcomponentName = "NetComponents/HttpsURLConnection";
}
