package com.sybase.jaguar.management;

import com.sybase.jaguar.config.DuplicateElementException;
import com.sybase.jaguar.system.Repository;
import com.sybase.jaguar.util.JException;

import java.util.Properties;

/**
 * Listener settings are kept as entity properties under keys prefixed
 * "com.sybase.jaguar.listener.". Only the description uses "com.sybase.jaguar.description".
 */
public class JListenerProfile extends JEntity
{
    /** 
     * Initialize default values to be used everywhere
     * defined.
     */
    public static final String DESCRIPTION_DEF = "";  // Description
    //
    // ---- Variables ----
    //

    private String         _description; // Description
    private Properties 	_props = new Properties();

    /*-------------------------------------------------------------------------
     * Method for creating a new listener profile with the given name
     * Arguments:
     *   name : string passed for naming the listener profile
     *
     * Return Values: none
     *
     * Side Effects: none
     *--------------------------------------------------------------------------
     */
    public JListenerProfile(String name, JRepository repository  ) throws JException, 
        DuplicateElementException
    {
        // Call the parent class
        super(repository.getJaguarRepository(), repository);

        // The name is validated only after the parent constructor has run. An invalid name throws
        // before registration or creation.
        if (!JDefaults.isValidForValue(name) ){
            throw new JException("invalid listener name");
	}

        // The type and names are set before registration and newEntity, which use them. The
        // profile is registered before newEntity runs, so a failure in newEntity leaves it
        // registered.
        _entityType = "Listener";
        _entityName = name;
        _simpleName = name;

        // Add the instance to the definitions
        _repository.addListenerProfile(this); 

        // Create the new listener profile
        newEntity();
    }

    /**
     * This is for a profile that already exists. It registers the profile but does not call
     * newEntity.
     */
    JListenerProfile(String simpleName, String entityName, Repository jr,
		     JRepository repository) throws JException, DuplicateElementException {
        // Call the parent class
        super(jr, repository);

        _entityType = "Listener";
        _entityName = entityName;
        _simpleName = simpleName;
        
        _repository.addListenerProfile(this); 
    }
    
    // -------- Getter methods  --------
    // Reference: JListenerProfile
    // Description: Getter methods return values from this JListenerProfile.


    /**
     * Return the short name for this JListenerProfile
     *
     * Arguments: None
     *
     * Return Value: The name as a String
     *
     * Side Effects: None
     *
     */
    public String getName()
    {
        return this._simpleName;
    }
    public void SaveProperties() {


    }

    public String getProtocol()
    {
	// The property value is returned as is, and no default is substituted here.
	return getProperty("com.sybase.jaguar.listener.protocol");
    }

    /** 
     * Sets the protocol value for this jListener.
     *
     * @param the protocol string to use for this Jlistener. Must be a "String"
     *              
     * 
     * 
     * Return Value: none
     *
     * 
     */
    public void setProtocol( String protocol ) throws JException
    {
        if (!JDefaults.isValidForString( protocol ) ) {
            throw new JException("Invalid argument");
        }

        setProperty( "com.sybase.jaguar.listener.protocol", protocol);

    }

    public String getHost()
    {
	return getProperty("com.sybase.jaguar.listener.host");
    }

    /** 
     * Sets the host value for this jListener.
     *
     * @param the host string to use for this Jlistener. Must be a "String"
     *              
     * 
     * 
     * Return Value: none
     *
     * 
     */
    public void setHost( String host ) throws JException
    {
        if (!JDefaults.isValidForString( host ) ) {
            throw new JException("Invalid argument");
        }

        setProperty( "com.sybase.jaguar.listener.host", host);
    }

    public String getPort()
    {
	return getProperty("com.sybase.jaguar.listener.port");
    }
    
    /** 
     * Sets the port value for this jListener.
     *
     * @param the port string to use for this Jlistener. Must be a integer
     *              
     * 
     * 
     * Return Value: none
     *
     * 
     */
    public void setPort( String port ) throws JException
    {
        // The port is checked with isValidForInt but stored as a string.
        if (!JDefaults.isValidForInt( port ) ) {
            throw new JException("Invalid argument");
        }

        setProperty( "com.sybase.jaguar.listener.port", port);
    }

    public String getSecurity()
    {
	return getProperty("com.sybase.jaguar.listener.security");
    }

    /** 
     * Sets the security value for this jListener.
     * 
     * @param the security string to use for this Jlistener. Must be a "String"
     *              
     * 
     * 
     * Return Value: none
     *
     * 
     */
    public void setSecurity( String security ) throws JException
    {
        if (!JDefaults.isValidForString( security ) ) {
            throw new JException("Invalid argument");
        }

        setProperty( "com.sybase.jaguar.listener.security", security);
    }

    /**
     * MEthod to set the listener Description
     *
     * @param description The listener description to set.
     */
    public void setDescription(String description) throws JException {

        if (!JDefaults.isValidForString(description)) {
            throw new JException("Invalid argument");
        }

        // The description lives under a general key, not the listener prefix, and the _description
        // field is not updated.
        setProperty("com.sybase.jaguar.description" , description);
    }

    /**
     * Method to get the listener description.
     *
     * @return the description property
     */
    public String getDescription() {
	return getProperty("com.sybase.jaguar.description");
    }

    // Method to return the name of this Jlistener
    protected String getFullName() {
	// For profiles built by the public constructor, this equals the simple name. The package
	// constructor may set them differently.
	return _entityName;
    }


}
