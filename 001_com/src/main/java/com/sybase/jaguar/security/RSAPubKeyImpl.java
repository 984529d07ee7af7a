/*
 * Presents a CtsSecurity.X509Certificate's public key as an RSAPublicKey without caching: each
 * getter asks the certificate for modulus or exponent bytes, and getEncoded rebuilds a JCA RSA key
 * from them to get its encoding. Failures print a stack trace and return null.
 */
package com.sybase.jaguar.security;

import CtsSecurity.X509Certificate;

import java.math.BigInteger;

/**
 * Implementation of java.security.interfaces.RSAPublicKey
 */

public class RSAPubKeyImpl implements java.security.interfaces.RSAPublicKey
{
    private X509Certificate _x509=null;

    protected RSAPubKeyImpl(X509Certificate x509)
    {
	_x509=x509;
    }

    public String getAlgorithm() {
        return "RSA";
    }

    public byte[] getEncoded() {
	try {
	    // Returns the X.509 SubjectPublicKeyInfo encoding of the certificate's public key.
	    return java.security.KeyFactory.getInstance("RSA").generatePublic(
		new java.security.spec.RSAPublicKeySpec(
		    new BigInteger(1, _x509.getModulus()),
		    new BigInteger(1, _x509.getPublicExponent()))).getEncoded();
	} catch(Exception e) {
	    e.printStackTrace();
	}
	return null;
    }

    public String getFormat() {
	return "X.509";
    }

    public BigInteger getModulus() {
        try {
            byte[] m=_x509.getModulus();
	    if(m!=null) {
	        // The bytes are read here as signed two's complement, while getEncoded reads them as
	        // an unsigned magnitude; the two agree only when the first byte's top bit is clear.
	        return new BigInteger(m);
	    }
	} catch(Exception e) {
	    e.printStackTrace();
	}
	return null;
    }

    public BigInteger getPublicExponent() {
        try {
            byte[] e=_x509.getPublicExponent();
	    if(e!=null) {
	        return new BigInteger(e);
	    }
	} catch(Exception e) {
	    e.printStackTrace();
	}
	return null;
    }

}
