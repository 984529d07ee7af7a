/*
 * Loads an X.509 certificate from a file path at construction and keeps its subject fields, issuer
 * common name and validity dates as strings for display. Parsing happens once. Any failure is
 * caught and leaves the fields not yet set as null, so each getter may return null.
 */
package com.sybase.aseplugin.so;

import java.io.FileInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.DateFormat;

public class ASESSLCertificate {
	
	/**
	 * Slot indexes into the seven-element array built by getCertCommonInfo.
	 */
	private final int _EMAIL_ADDRESS = 0;
	private final int _COMMON_NAME = 1;
	private final int _ORGANIZATION = 2;
	private final int _ORGANIZATIN_UNIT = 3;
	private final int _LOCATION = 4;
	private final int _STATE = 5;
	private final int _COUNTRY = 6;
	
	private String _certFilePath;
	private String _emailAddress;
	private String _subjectCommonName;
	private String _organization;
	private String _organizationUnit;
	private String _location;
	private String _state;
	private String _country;
	
	private String _issuerCommonName;
	
	/**
	 * Hold the certificate's not-before and not-after dates, formatted in the default locale's
	 * date style.
	 */
	private String _validBefore;
	private String _validEnd;
	
	public ASESSLCertificate(String certFilePath){
		_certFilePath = certFilePath;
		initCertificateInfo();
	}
	
	private void initCertificateInfo(){
		try{
			FileInputStream certFileInputStream = new FileInputStream(_certFilePath);
			CertificateFactory cf = CertificateFactory.getInstance("X.509");
			X509Certificate cert = (X509Certificate)cf.generateCertificate(certFileInputStream);
			
			String subjectDN = cert.getSubjectDN().getName();
			String[] certCommonInfo = getCertCommonInfo(subjectDN);
			_emailAddress = certCommonInfo[_EMAIL_ADDRESS];
			_subjectCommonName = certCommonInfo[_COMMON_NAME];
			_organization = certCommonInfo[_ORGANIZATION];
			_organizationUnit = certCommonInfo[_ORGANIZATIN_UNIT];
			_location = certCommonInfo[_LOCATION];
			_state = certCommonInfo[_STATE];
			_country = certCommonInfo[_COUNTRY];
			
			// The issuer name goes through the same parser, but only its common name is kept.
			String issuerDN = cert.getIssuerDN().getName();
			certCommonInfo = getCertCommonInfo(issuerDN);
			_issuerCommonName = certCommonInfo[_COMMON_NAME];
			
			_validBefore = DateFormat.getDateInstance().format(cert.getNotBefore());
			_validEnd = DateFormat.getDateInstance().format(cert.getNotAfter());
			
			certFileInputStream.close();
		}
		catch(Exception e){}
		return;
	}
	
	/**
	 * Splits the name at each comma-space and each part at its first equals sign, then stores
	 * values by attribute key. Unknown keys are ignored and missing ones stay null. Example:
	 * CN=db1, OU=Ops, O=Org, C=US gives slot 1 db1, slot 3 Ops, slot 2 Org and slot 6 US.
	 */
	private String[] getCertCommonInfo(String distinguishedNameString){
		String[] segs = distinguishedNameString.split(", ");
		String[] info = new String[7];
		for(int index = 0; index < segs.length; index++){
			String s = segs[index];
			String value = s.substring(s.indexOf("=") + 1, s.length());
			
			// Each prefix includes the equals sign, so OU= is never taken for O= whatever the test
			// order.
			if(s.startsWith("EMAILADDRESS=")){
				info[_EMAIL_ADDRESS] = value;
			}
			else if(s.startsWith("CN=")){
				info[_COMMON_NAME] = value;
			}
			else if(s.startsWith("OU=")){
				info[_ORGANIZATIN_UNIT] = value;
			}
			else if(s.startsWith("O=")){
				info[_ORGANIZATION] = value;
			}
			else if(s.startsWith("L=")){
				info[_LOCATION] = value;
			}
			else if(s.startsWith("ST=")){
				info[_STATE] = value;
			}
			else if(s.startsWith("C=")){
				info[_COUNTRY] = value;
			}					
		}
		return info;
	}
	
	//API Helper methods
	
	public String getCountry(){
		return _country;
	}
	
	public String getEmailAddress(){
		return _emailAddress;
	}
	
	public String getIssuerCommonName(){
		return _issuerCommonName;
	}
	
	public String getLocation(){
		return _location;
	}
	
	public String getOrganization(){
		return _organization;
	}
	
	public String getOrganizationUnit(){
		return _organizationUnit;
	}
	
	public String getState(){
		return _state;
	}
	
	public String getSubjectCommonName(){
		return _subjectCommonName;
	}
	
	public String getValidBefore(){
		return _validBefore;
	}
	
	public String getValidEnd(){
		return _validEnd;
	}
}
