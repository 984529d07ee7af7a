/*
 * Holds one named security profile as properties of a repository entity, read and written through
 * getProperty and setProperty under com.sybase.jaguar.security.* keys (the description uses
 * com.sybase.jaguar.description). Setters check their argument with JDefaults before storing. The
 * three secret setters (passphrase, Entrust password, specified identity passphrase) XOR every
 * byte with 0x01, and getSecurityPin, getEntrustPassword and getSpecifiedIdentityPassphrase apply
 * the same XOR to get the original back. Choosing a token type ties the Sybase and Entrust
 * settings together: selecting one clears the stored fields of the other. Entrust can only be
 * chosen when the repository's certificate interface reports it available, and that answer is
 * cached per instance.
 */
package com.sybase.jaguar.management;

import com.sybase.jaguar.config.DuplicateElementException;
import com.sybase.jaguar.system.Repository;
import com.sybase.jaguar.util.JException;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;

public class JSecurity extends JEntity {

    public static final String DESCRIPTION_DEF = "";
    public static final String DEFAULT_SHARE = "10";
    public static final String DEFAULT_CACHETIME = "28800";
    /**
     * Equal to SYBASE_TOKEN_TYPE, so a null or empty token type in setSecurityTokenType takes the
     * Sybase branch and clears the Entrust fields.
     */
    public static final String DEFAULT_TOKEN_TYPE = "Sybase";
    public static final String SYBASE_TOKEN_TYPE = "Sybase";
    public static final String ENTRUST_TOKEN_TYPE = "Entrust";
    /**
     * Only the listener and identity values pass isValidSecurityType; setSecurityType substitutes
     * this default for null or empty input.
     */
    public static final String DEFAULT_SECURITY_TYPE = "listener";
    public static final String LISTENER_SECURITY_TYPE = "listener";
    public static final String IDENTITY_SECURITY_TYPE = "identity";

    /**
     * _isEntrustAvail holds the last answer from the certificate interface. _isEntrustChecked
     * becomes true only after a query that returned error code 0, so a failed query is repeated on
     * the next call.
     */
    private boolean _isEntrustAvail;
    private boolean _isEntrustChecked = false;

    public JSecurity(
        String fullName,
        JRepository parent)
        throws JException, DuplicateElementException {

        // Creates a new security entity and registers it with the repository.
        super(parent.getJaguarRepository(), parent);
        // The name is checked after the JEntity part is built but before the entity is added to
        // the repository.
        if (JDefaults.isValidForValue(fullName) == false) {
        	throw new JException("invalid security name");
        }
        _entityType = "Security";
        _entityName = fullName;
        _simpleName = fullName;
        // If addSecurity throws its declared DuplicateElementException, newEntity() is never
        // reached.
        _repository.addSecurity(this);
        newEntity();
    }

    /**
     * Constructs a security instance from the provided repository instance.
     *
     * @param simpleName Short name of the security entity.
     * @param fullName Full name of the security entity.
     * @param repository Repository holding the entity.
     * @param parent The parent repository.
     * @exception JException Thrown by the repository.
     * @exception DuplicateElementException Thrown for a duplicate security
     *            instance.
     */
    JSecurity(
        String simpleName,
        String fullName,
        Repository repository,
        JRepository parent)
        throws JException, DuplicateElementException {

        // Unlike the public constructor, this one neither validates the name nor calls
        // newEntity(), and it keeps the simple and full names separate.
        super(repository, parent);
        _entityType = "Security";
        _entityName = fullName;
        _simpleName = simpleName;
        _repository.addSecurity(this);
    }

    public boolean isEntrustAvailable() {

        IntHolder errorCode = new IntHolder();
        StringHolder errMsg;
        errorCode.value=0;
		
        // The certificate interface is queried until one query succeeds; after that the cached
        // value is returned.
        if (_isEntrustChecked == false){
            _isEntrustAvail=_repository.getSybCertInterface().IsEntrustAvailable(errorCode);
        
            // A nonzero error code forces the result to false, fetches the message for that code
            // and prints it. The flag stays false. Example: error code 5 on the first call returns
            // false, and the second call queries again.
            if (errorCode.value != 0) {
                _isEntrustAvail=false;
                errMsg = new StringHolder();
                _repository.getSybCertInterface().GetErrMsg(errorCode.value, errMsg);
                System.out.println( "ERROR: " + errMsg.value);
            }else {
                // Only an answer with error code 0 is cached.
                _isEntrustChecked = true;
            }
        }

		return _isEntrustAvail;
    }

    public String getName() {

        return _simpleName;
    }

    public String getSecurityDescription() {

        return getProperty("com.sybase.jaguar.description");
    }

    public String getSecurityCharacteristic() {

        return getProperty("com.sybase.jaguar.security.qoss");
    }

    public String getSecurityPassphrase() {

        return getProperty("com.sybase.jaguar.security.passphrase");
    }

    public String getSecurityCertName() {

        return getProperty("com.sybase.jaguar.security.certname");
    }

    public String getSecurityCacheSize() {

        return getProperty("com.sybase.jaguar.security.sesscachesize");
    }

    public String getSecurityShare() {

        return getProperty("com.sybase.jaguar.security.sessshare");
    }

    public String getSecurityCacheTime() {

        return getProperty("com.sybase.jaguar.security.cachetime");
    }

    /**
     * Reads the same property as getSecurityPassphrase but undoes the XOR that setPassword
     * applied. For example, a stored 'b' (0x62) becomes 'c' (0x63). Both getBytes and new String
     * use the platform default charset.
     */
    public String getSecurityPin() {
        String raw = getProperty("com.sybase.jaguar.security.passphrase");
        byte bytes[] = raw.getBytes();
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x01;
        }

        return new String(bytes);
    }

    /**
     * Reverses the per-byte XOR that setEntrustPassword applies before storing.
     */
    public String getEntrustPassword() {
        String raw = getProperty("com.sybase.jaguar.security.entrustpassword");
        byte bytes[] = raw.getBytes();
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x01;
        }

        return new String(bytes);
    }

    public String getEntrustINIFile() {

        return getProperty("com.sybase.jaguar.security.entrustinifile");
    }

    public String getEntrustProfile() {

        return getProperty("com.sybase.jaguar.security.entrustuserprofile");
    }

    public void setDescription(String description) throws JException {

		if (JDefaults.isValidForString(description) == false) {
			throw new JException("Invalid argument");
		}
        setProperty("com.sybase.jaguar.description", description);
    }

    public String getDescription() {

        return getProperty("com.sybase.jaguar.description");
    }

    public String getSecurityTokenType() {

        return getProperty("com.sybase.jaguar.security.tokentype");
    }

    /**
     * Returns _entityName, which can differ from the value that getName returns when the package
     * constructor was given distinct names.
     */
    protected String getFullName() {

        return _entityName;
    }

    public void SaveProperties() {

	}

    public String getSecurityType() {
        return getProperty("com.sybase.jaguar.security.type");
    }

    public String getSpecifiedIdentity() {
        return getProperty("com.sybase.jaguar.security.specifiedidentity");
    }

    public String getSpecifiedIdentityPassphrase() {
        String raw = getProperty("com.sybase.jaguar.security.specifiedidentitypassphrase");
        // An empty stored value is returned unchanged, matching setSpecifiedIdentityPassphrase,
        // which stores empty input without the XOR.
        if (raw.equals("")) {
            return raw;
        }
        byte bytes[] = raw.getBytes();
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x01;
        }

        return new String(bytes);
    }

    public JRepository getRepository() {
		return _repository;    	
    }

    public void setSecurityCharacteristic(String qoss)
            throws JException {

		if (JDefaults.isValidForString(qoss) == false) {
			throw new JException("Invalid argument");
		}
        setProperty("com.sybase.jaguar.security.qoss", qoss);
    }

    /**
     * The value is stored with each byte XORed with 0x01, so getSecurityPassphrase returns the
     * stored form and getSecurityPin returns the original. For example, "abc" is stored as "`cb".
     */
    public void setPassword(String passPhrase)
            throws JException {

		if (JDefaults.isValidForString(passPhrase) == false) {
			throw new JException("Invalid argument");
		}
		
		byte bytes[] = passPhrase.getBytes();
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] ^= 0x01;
		}
        setProperty("com.sybase.jaguar.security.passphrase", new String(bytes));
    }

    public void setCertLabel(String certLabel)
            throws JException {

		if (JDefaults.isValidForString(certLabel) == false) {
			throw new JException("Invalid argument");
		}
        setProperty("com.sybase.jaguar.security.certname", certLabel);
    }

    public void setCacheSize(String cacheSize)
            throws JException {

		// The text is only checked with isValidForInt; it is stored as the same string, not as a
		// converted number.
		if (JDefaults.isValidForInt(cacheSize) == false) {
			throw new JException("Invalid argument");
		}
        setProperty("com.sybase.jaguar.security.sesscachesize", cacheSize);
    }

    public void setSecurityShare(String sessShare)
            throws JException {

		if (JDefaults.isValidForInt(sessShare) == false) {
			throw new JException("Invalid argument");
		}
        setProperty("com.sybase.jaguar.security.sessshare", sessShare);
    }

    public void setSecurityCacheTime(String cacheTime)
            throws JException {

		if (JDefaults.isValidForInt(cacheTime) == false) {
			throw new JException("Invalid argument");
		}
        setProperty("com.sybase.jaguar.security.cachetime", cacheTime);
    }

    public void setEntrustINIFile(String entrustINIFile)
            throws JException {

		if (JDefaults.isValidForString(entrustINIFile) == false) {
			throw new JException("Invalid argument");
		}
        setProperty("com.sybase.jaguar.security.entrustinifile", entrustINIFile);
    }

    public void setSecurityTokenType(String tokenType)
            throws JException {

    	// Null or empty selects the default instead of failing. Any other value must be exactly
    	// "Sybase" or "Entrust".
    	if (tokenType == null || tokenType.equals("")){
    		tokenType = DEFAULT_TOKEN_TYPE;
    	}else if(JDefaults.isValidForString(tokenType) == false || isValidTokenType(tokenType) == false){
    		throw new JException("Invalid argument");
    	}
		
        // Sybase clears the three Entrust properties, while Entrust needs isEntrustAvailable() and
        // then clears the certificate name. Because the availability check runs before any
        // clearing, a rejected Entrust request leaves every property as it was. The token type
        // itself is written last.
        if (tokenType.equals(SYBASE_TOKEN_TYPE)){
			_unsetEntrust();
        }else if (tokenType.equals(ENTRUST_TOKEN_TYPE)){
			if (isEntrustAvailable() == false){
				throw new JException("Entrust is not available");
			}
			_unsetSybase();
        }
        setProperty("com.sybase.jaguar.security.tokentype", tokenType);
    }

    public void setEntrustProfile(String entrustProfile)
            throws JException {

		if (JDefaults.isValidForString(entrustProfile) == false) {
			throw new JException("Invalid argument");
		}
        setProperty("com.sybase.jaguar.security.entrustuserprofile", entrustProfile);
    }

    public void setEntrustPassword(String entrustPassword)
            throws JException {

		if (JDefaults.isValidForString(entrustPassword) == false) {
			throw new JException("Invalid argument");
		}
		
		// Same per-byte XOR as setPassword; getEntrustPassword reverses it.
		byte bytes[] = entrustPassword.getBytes();
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] ^= 0x01;
		}
        setProperty("com.sybase.jaguar.security.entrustpassword", new String(bytes));
    }

    public void setSecurityType(String securityType) throws JException {

    	// Null or empty falls back to "listener"; other values must match one of the two security
    	// types exactly.
    	if(securityType == null || securityType.equals("")){
    		securityType = DEFAULT_SECURITY_TYPE;
    	} else if (JDefaults.isValidForString(securityType) == false || this.isValidSecurityType(securityType) == false) {
			throw new JException("Invalid argument");
		}

        setProperty("com.sybase.jaguar.security.type", securityType);
    }

    public void setSpecifiedIdentity(String specifiedIdentity) throws JException {

		if (JDefaults.isValidForString(specifiedIdentity) == false) {
			throw new JException("Invalid argument");
		}
        setProperty("com.sybase.jaguar.security.specifiedidentity", specifiedIdentity);
    }

    public void setSpecifiedIdentityPassphrase(String specifiedIdentityPassphrase) throws JException {
   		if (JDefaults.isValidForString(specifiedIdentityPassphrase) == false) {
			throw new JException("Invalid argument");
		}
        // Empty input is stored directly, skipping the XOR step.
        if (specifiedIdentityPassphrase.equals("")){
            setProperty("com.sybase.jaguar.security.specifiedidentitypassphrase", specifiedIdentityPassphrase);		    
            return;
        }
		byte bytes[] = specifiedIdentityPassphrase.getBytes();
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] ^= 0x01;
		}
        setProperty("com.sybase.jaguar.security.specifiedidentitypassphrase", new String(bytes));
    }
    
    public boolean isValidTokenType(String tokenType) {
        // The comparison is exact and case-sensitive, so "sybase" in lower case is rejected.
        if (tokenType == null || (tokenType.equals(SYBASE_TOKEN_TYPE) == false && tokenType.equals(ENTRUST_TOKEN_TYPE) == false)) {
            return false;
        }else {
            return true;
        }
    }
    
    public boolean isValidSecurityType(String securityType) {
        if (securityType == null || (securityType.equals(LISTENER_SECURITY_TYPE) == false && securityType.equals(IDENTITY_SECURITY_TYPE) == false)) {
            return false;
        }else {
            return true;
        }
    }
    
	/**
	 * Writes only when the certificate name holds a non-empty value, so an absent or already empty
	 * property is left untouched.
	 */
	private void _unsetSybase(){
		// unset Sybase certificate name
		if (getSecurityCertName() != null && getSecurityCertName().equals("") == false ) { setProperty("com.sybase.jaguar.security.certname", "");}
	}

	/**
	 * Clears each of the Entrust password, INI file and user profile properties only when it is
	 * currently non-empty.
	 */
	private void _unsetEntrust(){
		// unset Entrust Password
		if (getProperty("com.sybase.jaguar.security.entrustpassword") != null && getProperty("com.sybase.jaguar.security.entrustpassword").equals("") == false ){
			setProperty("com.sybase.jaguar.security.entrustpassword", "");
		}

		// unset Entrust INI file
		if (getEntrustINIFile() != null && getEntrustINIFile().equals("") == false ){
			setProperty("com.sybase.jaguar.security.entrustinifile", "");
		}

		// unset Entrust Profile
		if (getEntrustProfile() != null && getEntrustProfile().equals("") == false ){
			setProperty("com.sybase.jaguar.security.entrustuserprofile", "");
		}
		
	}
}
