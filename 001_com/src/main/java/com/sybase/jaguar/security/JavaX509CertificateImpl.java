/*
 * Adapts a CtsSecurity.X509Certificate peer to the java.security.cert.X509Certificate API so JCA
 * callers can read its fields and check validity and signatures. Each public method forwards to
 * the peer in _peerX509 and converts the result: MJD day numbers become java.util.Date, unique-ID
 * bytes become bit arrays, name strings become PrincipalImpl objects, and algorithm names are
 * mapped to JCA names. Peer exceptions with a matching java.security type are rethrown as that
 * type. Most other failures print a stack trace and yield null, -1 or false. verify asks the peer
 * first and switches to a JCA Signature check when the peer reports only a validity-period
 * problem.
 */
package com.sybase.jaguar.security;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Principal;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * java.security.cert.X509Certificate implementation.
 */

public final class JavaX509CertificateImpl extends java.security.cert.X509Certificate
{
    /**
     * The wrapped peer certificate, set by the constructor and read by every method except the
     * static helpers; transient keeps it out of default field serialization.
     */
    private transient CtsSecurity.X509Certificate _peerX509=null;
    /**
     * Peer-side signature algorithm names, matched case-insensitively; each entry pairs by index
     * with javaXSigAlgNames, so both arrays must keep the same order and length.
     */
    private static String[] CtsSecSigAlgNames={
	"PKCS #1 SHA1 with RSA Encryption",
	"PKCS #1 MD2 with RSA Encryption",
	"PKCS #1 MD5 with RSA Encryption"};
    /**
     * JCA Signature algorithm names returned for the matching index of CtsSecSigAlgNames;
     * verifySignature hands them to Signature.getInstance.
     */
    private static String[] javaXSigAlgNames={
	"SHA1withRSA",
	"MD2withRSA",
	"MD5withRSA"};



    /*
     * java.security.cert.X509Certificate API
     */

    public JavaX509CertificateImpl(CtsSecurity.X509Certificate ctsSecX509Cert)
    {
        // The peer is stored as given, with no null check or copy.
        _peerX509=ctsSecX509Cert;
    }

    /**
     * Converts MJD.Date to java.util.Date,
     * @param mjdDate an instance of the MJD.Date.
     * @return an instance of the java.util.Date
     */
    private static Date MJDDate2javaUtilDate(MJD.Date mjdDate) {
        long javaDate=0L;
        long dateVal=(long)mjdDate.dateValue;
	//Dates on or before MJD 40587 map to Jan 1 1970 00:00:00 GMT
	if(dateVal>40587L) {
	    // Counts the days above MJD 40587 plus one, in milliseconds: MJD 40588 gives
	    // (40588-40587+1)*86400000 = 172800000. javaUtilDate2MJDDate subtracts the same extra day,
	    // so the two conversions round-trip for values above 40587.
	    javaDate=(dateVal-40587L+1)*24*60*60*1000;
	}

        Date ret=new Date(javaDate);
	return ret;
    }


    /**
     * Converts byteArray to booleanArray.
     * Each bit of the byte array, most significant bit first, becomes one boolean.
     * @param byteArr source byte array
     * @return boolean array
     */
    private static boolean[] byteArr2boolArr(byte[] byteArr) {
	if(byteArr==null) {
	    return null;
	} else {
	    boolean[] boolArr=new boolean[byteArr.length*8];
	    int iBoolArr=0;
            for(int iByteArr=0;iByteArr<byteArr.length;iByteArr++) {
                // The byte is sign-extended to int, but the masks from 128 down to 1 test only
                // bits 7 to 0, so a negative byte decodes like its unsigned value: 0xA0 yields
                // true, false, true, false, false, false, false, false.
                int byteByte=byteArr[iByteArr];
	        for(int bitnumber=0;bitnumber<8;bitnumber++) {
		    int tst=128>>bitnumber;
		    boolArr[iBoolArr++]=(byteByte&tst)==tst;
	        }
	    }
	    return boolArr;
	}
    }

     public void checkValidity()
     throws
     CertificateExpiredException,
     CertificateNotYetValidException {
         try {
             // The peer judges the certificate against the current time; its expired and
             // not-yet-valid exceptions are rethrown as the java.security types with the same
             // message.
             _peerX509.checkCurrentValidity();
         }catch(CtsSecurity.CertificateExpiredException e) {
             throw new CertificateExpiredException(e.message);
         }catch(CtsSecurity.CertificateNotYetValidException e) {
             throw new CertificateNotYetValidException(e.message);
         }catch(Exception e) {
             // Any other peer failure is reported as an expired certificate with no message, so
             // callers see a checked validity failure instead of some other exception.
             e.printStackTrace();
             throw new CertificateExpiredException();
         }
     }

     public void checkValidity(Date date)
     throws
     CertificateExpiredException,
     CertificateNotYetValidException {
         try {
             // The date is first reduced to a whole MJD day, so for times after the epoch any
             // moment within a day checks the same as the start of that day.
             MJD.Date mjdDate=javaUtilDate2MJDDate(date);
             _peerX509.checkValidity(mjdDate);
         }catch(CtsSecurity.CertificateExpiredException e) {
             throw new CertificateExpiredException(e.message);
         }catch(CtsSecurity.CertificateNotYetValidException e) {
             throw new CertificateNotYetValidException(e.message);
         }catch(Exception e) {
             e.printStackTrace();
             throw new CertificateExpiredException();
         }
     }

     public boolean equals(Object other) {
         if(other==null) {
             return false;
         }
	 // Two certificates are equal when their encoded forms match byte for byte or both encodings
	 // are null; a length difference, a single null side or any exception leaves false.
	 boolean ret=false;
	 if(other instanceof java.security.cert.X509Certificate) {
             try {
		 java.security.cert.X509Certificate otherX509=(java.security.cert.X509Certificate)other;
		 byte[] myEnc=_peerX509.getEncoded();
		 byte[] otherEnc=otherX509.getEncoded();
		 if(myEnc!=null) {
		     if(otherEnc!=null && myEnc.length==otherEnc.length) {
		         int i=0;
		         // Stops at the first differing byte; i reaches myEnc.length only if every byte
		         // matched.
		         for(;i<myEnc.length && myEnc[i]==otherEnc[i];i++);
		         ret=(i==myEnc.length);
		     }
		 } else if(otherEnc==null) {
                     //both are null
		     ret=true;
		 }
             } catch(Exception e) {
                 e.printStackTrace();
             }
	 }
         return ret;
     }

     public int getBasicConstraints() {
         try {
             return _peerX509.getBasicConstraints();
         } catch(Exception e) {
             e.printStackTrace();
         }
         return -1;
     }

     public Set getCriticalExtensionOIDs() {
         try {
             // The OID strings are copied into a new HashSet, which drops duplicates; a peer
             // NoExtensionException, a null array or any failure all give null.
             String[] criticalExtensionOIDs=_peerX509.getCriticalExtensionOIDs();
             if(criticalExtensionOIDs!=null) {
                 HashSet set=new HashSet(criticalExtensionOIDs.length);
                 for(int i=0;i<criticalExtensionOIDs.length;i++) set.add(criticalExtensionOIDs[i]);
                 return set;
             }
         } catch(CtsSecurity.NoExtensionException e) {
             return null;
         } catch(Exception e) {
             e.printStackTrace();
         }
         return null;
     }

     public byte[] getEncoded() {
         try {
             return _peerX509.getEncoded();
         } catch(Exception e) {
             e.printStackTrace();
         }
         return null;
     }

     public byte[] getExtensionValue(String oid) {
	 // A null OID returns null without consulting the peer; a peer NoSuchExtensionException also
	 // gives null, so callers cannot tell an absent extension from a failure.
	 if(oid==null) {
	     return null;
	 }
         try {
             return _peerX509.getExtensionValue(oid);
         }catch(CtsSecurity.NoSuchExtensionException e) {
             return null;
         }catch(Exception e) {
             e.printStackTrace();
         }
         return null;
     }

     public Principal getIssuerDN() {
         try {
             String name=_peerX509.getIssuerDN();
             if(name!=null) {
                 // A new PrincipalImpl wraps the peer's issuer name on each call; a null name
                 // gives null.
                 return new PrincipalImpl(name);
             }
         }catch(Exception e) {
             e.printStackTrace();
         }
         return null;
     }

     public boolean[] getIssuerUniqueID() {
         try {
             // The issuer unique ID arrives as bytes and is expanded to one boolean per bit; a
             // null from the peer stays null.
             return byteArr2boolArr(_peerX509.getIssuerUniqueID());
         } catch(Exception e) {
             e.printStackTrace();
         }
         return null;
     }

     public boolean[] getKeyUsage() {
         try {
             return _peerX509.getKeyUsage();
         } catch(Exception e) {
             e.printStackTrace();
         }
         return null;
     }

     public Set getNonCriticalExtensionOIDs() {
         try {
             // Same conversion and null handling as getCriticalExtensionOIDs, for the non-critical
             // set.
             String[] nonCriticalExtensionOIDs=_peerX509.getNonCriticalExtensionOIDs();
             if(nonCriticalExtensionOIDs!=null) {
                 HashSet set=new HashSet(nonCriticalExtensionOIDs.length);
                 for(int i=0;i<nonCriticalExtensionOIDs.length;i++) set.add(nonCriticalExtensionOIDs[i]);
                 return set;
             }
         } catch(CtsSecurity.NoExtensionException e) {
             return null;
         }catch(Exception e) {
             e.printStackTrace();
         }
         return null;
     }

     public Date getNotAfter() {
         try {
             // The peer's MJD day goes through MJDDate2javaUtilDate, so any day on or before MJD
             // 40587 comes back as the epoch.
             return MJDDate2javaUtilDate(_peerX509.getNotAfter());
         } catch(Exception e) {
             e.printStackTrace();
         }
         return null;
     }

     public Date getNotBefore() {
         try {
             return MJDDate2javaUtilDate(_peerX509.getNotBefore());
         } catch(Exception e) {
             e.printStackTrace();
         }
         return null;
     }

     public PublicKey getPublicKey() {
         // Each call wraps the same peer in a new RSAPubKeyImpl that reads modulus and exponent
         // only when asked; nothing is fetched or caught here.
         return new RSAPubKeyImpl(_peerX509);
     }

     public BigInteger getSerialNumber() {
         try {
             byte[] serialNumber=_peerX509.getSerialNumber();
             // An empty array is treated like null because BigInteger rejects zero-length input;
             // the bytes are read as signed two's complement, so {0x01, 0x00} gives 256.
             if(serialNumber!=null && serialNumber.length>0) {
                 return new BigInteger(serialNumber);
             }
         } catch(Exception e) {
             e.printStackTrace();
         }
         return null;
     }

     public String getSigAlgName() {
         try {
             String sigAlg=_peerX509.getSigAlgName();
             // Mapped through the paired tables so the name can be passed to
             // java.security.Signature, as verifySignature does.
             return mapCtsSecSigAlg2JavaXSigAlgName(sigAlg);
         } catch(Exception e) {
             e.printStackTrace();
         }
         return null;
     }

     public String getSigAlgOID() {
         try {
             return _peerX509.getSigAlgOID();
         } catch(Exception e) {
             e.printStackTrace();
         }
         return null;
     }

     public byte[] getSigAlgParams() {
         try {
             return _peerX509.getSigAlgParams();
         } catch(Exception e) {
             e.printStackTrace();
         }
         return null;
     }

     public byte[] getSignature() {
         try {
             return _peerX509.getSignature();
         } catch(Exception e) {
             e.printStackTrace();
         }
         return null;
     }

     public Principal getSubjectDN() {
         try {
             String name=_peerX509.getSubjectDN();
             if(name!=null) {
                 return new PrincipalImpl(name);
             }
         }catch(Exception e) {
             e.printStackTrace();
         }
         return null;
     }

     public boolean[] getSubjectUniqueID() {
         try {
             return byteArr2boolArr(_peerX509.getSubjectUniqueID());
         } catch(Exception e) {
             e.printStackTrace();
         }
         return null;

     }

     public byte[] getTBSCertificate()
     throws CertificateEncodingException {
         try {
             return _peerX509.getTBSCertificate();
         } catch(CtsSecurity.CertificateEncodingException e) {
             // A peer encoding failure is rethrown with its message; any other failure prints a
             // trace and returns null.
             throw new CertificateEncodingException(e.message);
         } catch(Exception e) {
             e.printStackTrace();
         }
         return null;
     }

     public int getVersion() {
         try {
             return _peerX509.getVersion();
         } catch(Exception e) {
             e.printStackTrace();
         }
         return -1;
     }

     public boolean hasUnsupportedCriticalExtension() {
         try {
             // A failed peer call counts as having no unsupported critical extension.
             return _peerX509.hasUnsupportedCriticalExtension();
         } catch(Exception e) {
             e.printStackTrace();
         }
         return false;
     }

    /**
     * Converts java.util.Date to MJD.Date,
     * @param jUtilDate an instance of the java.util.Date.
     * @return an instance of the MJD.Date
     */
    private static MJD.Date javaUtilDate2MJDDate(Date jUtilDate) {
        // Whole days since the epoch, shifted by 40587 minus one to mirror MJDDate2javaUtilDate:
        // 172800000 ms gives 2 days and MJD 40588. Division truncates toward zero, so times before
        // the epoch move toward it.
        long mjdDateVal=jUtilDate.getTime()/1000/24/60/60;
	mjdDateVal=mjdDateVal+40587-1;
	MJD.Date mjdDate=new MJD.Date(mjdDateVal);
	return mjdDate;
    }

    private String mapCtsSecSigAlg2JavaXSigAlgName(String ctsSecSigAlg) {
	if(ctsSecSigAlg==null) {
	    return null;
	}
        // Linear scan over the paired tables; the first case-insensitive match returns the JCA
        // name at the same index.
        for(int i=0;i<CtsSecSigAlgNames.length;i++) {
	    if(CtsSecSigAlgNames[i].equalsIgnoreCase(ctsSecSigAlg)) {
	        return javaXSigAlgNames[i];
	    }
	}
	return ctsSecSigAlg;//If nothing found in the table then just return the original algName
    }

    public String toString() {
        try {
            return _peerX509.toString();
        } catch(Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void verify(PublicKey key)
    throws
    CertificateException,
    NoSuchAlgorithmException,
    InvalidKeyException,
    NoSuchProviderException,
    SignatureException {
        // A null key is refused before the peer is asked.
        if(key==null) {
	    throw new SignatureException("null public key!!!");
	}
	try {
	    // The peer verifies against the key's encoded bytes, not the PublicKey object; for an
	    // RSAPubKeyImpl these are rebuilt from modulus and exponent through KeyFactory.
	    byte[] pubKey=key.getEncoded();
	    if(pubKey!=null && pubKey.length>0) {
		_peerX509.verify(pubKey);
	    } else {
	        throw new CertificateException();
	    }
	}catch(CtsSecurity.CertificateExpiredException e) {
	    //validity period is not part of signature verification
	    verifySignature(key);
	}catch(CtsSecurity.CertificateNotYetValidException e) {
	    //validity period is not part of signature verification
	    verifySignature(key);
	}catch(CtsSecurity.CertificateEncodingException e) {
            // Peer exceptions with a java.security counterpart keep their message.
            throw new CertificateException(e.message);
        }catch(CtsSecurity.NoSuchAlgorithmException e) {
	    throw new NoSuchAlgorithmException(e.message);
        }catch(CtsSecurity.InvalidKeyException e) {
            throw new InvalidKeyException(e.message);
        }catch(CtsSecurity.SignatureException e) {
            throw new SignatureException(e.message);
        }catch(Exception e) {
	    e.printStackTrace();
	    // Any other exception surfaces as NoSuchProviderException carrying its toString text.
	    throw new NoSuchProviderException(e.toString());
	}
    }

    private void verifySignature(PublicKey key)
    throws
    CertificateException,
    NoSuchAlgorithmException,
    InvalidKeyException,
    SignatureException {
        // Checks the to-be-signed bytes with plain JCA using the mapped name; a name missing from
        // the table passes through unchanged and may make Signature.getInstance throw
        // NoSuchAlgorithmException. A null from any of these getters, which is how they report
        // peer failures, ends in CertificateException.
        String algName=getSigAlgName();
        byte[] tbs=getTBSCertificate();
        byte[] sigBytes=getSignature();
        if(algName==null || tbs==null || sigBytes==null) {
            throw new CertificateException();
        }
        Signature sig=Signature.getInstance(algName);
        sig.initVerify(key);
        sig.update(tbs);
        // A mismatch becomes an exception, since verify returns nothing and signals failure only
        // by throwing.
        if(!sig.verify(sigBytes)) {
            throw new SignatureException("Signature does not match.");
        }
    }

    public void verify(PublicKey key, String sigProvider)
    throws
    CertificateException,
    NoSuchAlgorithmException,
    InvalidKeyException,
    SignatureException {
        //The provider is not used; verification goes through the peer certificate
        try {
            // This overload does not declare NoSuchProviderException, so it is rethrown as
            // SignatureException with the same message.
            verify(key);
        } catch(NoSuchProviderException e) {
            throw new SignatureException(e.getMessage());
        }
    }

}
