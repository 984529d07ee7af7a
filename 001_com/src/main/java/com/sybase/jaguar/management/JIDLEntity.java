package com.sybase.jaguar.management;

import com.sybase.jaguar.config.DuplicateElementException;
import com.sybase.jaguar.system.LookupError;
import com.sybase.jaguar.system.UpdateError;
import com.sybase.jaguar.util.JException;

/* ---------------------------------------------------------------------------
 * JIDLEntity
 *   This class handles Module, Interface, and sub-module process objects
 *   that get implemented in the repository as JIDLEntities
 * ---------------------------------------------------------------------------
 */
/**
 * JIDLEntity exists so that all repository entities are visible in the
 * Management console.
 *
 * This class supports all types of JIDLEntity objects that exist explicitly in
 * the repository: modules, submodules and interfaces.
 */

public class JIDLEntity extends JEntity
{
    /**
     * Constructor for JIDLEntity.
     *
     * A JIDLEntity must be created in the repository at this time.
     *
     * @param entityType The type of JIDLEntity (Module/Interface)
     * @param simpleName The local name of the entity
     * @param entityName The fully scoped name of the JIDLEntity
     * @param repository The repository to add the JIDLEntity to.
     */
    public JIDLEntity(String entityType, String simpleName, String entityName,
		      JRepository repository) throws
        DuplicateElementException, JException {
        // The names must be set before newEntity runs, because entity creation reads them.
        _entityType = entityType;
        _simpleName = simpleName;
        _entityName = entityName;
        // Here the IDL name is the scoped entity name. The four-argument constructor can make them
        // differ.
        _entityIDLName = entityName;

        setRepository(repository);
        // Calling through super runs JEntity's version only, so this constructor never defines an
        // IDL stub.
        super.newEntity(); // Implement JEntity type first
    }

    /**
     * Constructor to create a JIDLEntity object for an existing JIDLEntity.
     *
     * @param entityType The type of JIDLEntity (Module/Interface)
     * @param simpleName The local name of the entity
     * @param entityName The fully scoped name of the JReference
     */
    JIDLEntity(String entityType, String simpleName, String entityName) {
        // No repository is set here. setRepository must run before any method that uses _jr.
        _entityType = entityType;
        _simpleName = simpleName;
        _entityName = entityName;
        _entityIDLName = entityName;
    }

    /**
     * Constructor to create a JIDLEntity object for an existing process.
     *
     * @param entityType The type of JIDLEntity (Module/Interface)
     * @param simpleName The local name of the entity
     * @param entityName The fully scoped name of the JReference
     * @param idlName       The full name of the idl
     */
    JIDLEntity(String entityType, String simpleName, String entityName, String idlName) {
        _entityType = entityType;
        _simpleName = simpleName;
        _entityName = entityName;
        _entityIDLName = idlName;
    }

    /**
     * For a Module or Interface, this defines an empty stub in the repository, e.g. Interface
     * "Foo" gives "interface Foo{};". Other entity types get no IDL.
     */
    protected void newEntity() throws JException {
	StringBuffer idlbuf = new StringBuffer();
	// Create the JObject Entries in the repository
	try { 
	    super.newEntity();

	    // Create the IDL Entries in the repository
	    if ( getEntityType().equals("Module")||
		 getEntityType().equals("Interface")) {
		idlbuf.append(getEntityType().toLowerCase());
		idlbuf.append(" ");
		idlbuf.append(getSimpleName());
		idlbuf.append("{};");
	
		// Check to see if it's already there.
		try {
		    // IDL that already exists is kept. A stub is defined only when the lookup raises
		    // LookupError.
		    _jr.lookupIDL(getEntityIDLName());
		} catch (LookupError e) {
		    // ... does not exist (as we hope)
		    _jr.defineIDL(getEntityIDLName(), idlbuf.toString());
		}
		
	    }
	} catch (UpdateError e) {
        throw new JException("Failed to create " + getEntityType() + " "  + 
            getEntityIDLName() + ":  " + e.reason);
	}
    }

    public void removeEntity() throws JException {
	try {
	    // The IDL is removed before the entity. If the IDL removal fails, the entity entries stay.
	    _jr.removeIDL(getEntityIDLName());
	    super.removeEntity();
	} catch (UpdateError e) {
        throw new JException("Failed to remove " + getEntityType() + " " + 
			     getEntityIDLName() + ":  " + e.reason);
	}
    } 

    /**
     * Get the IDL for this JIDLEntity
     *
     * Arguments: None
     *
     * Return Value: A string containing IDL representing the JIDLEntity.
     *
     * Side Effects: None
     *
     */
    public String lookupIDL() throws JException
    {
	try {
	    return _jr.lookupIDL(_entityIDLName);
	} catch (LookupError e) {
	    throw new JException("IDL Lookup Error for " + _entityIDLName + ":  " +
		e.reason);
	}
    }

    
    /** Record the passed IDL in the repository.
     */
    public void defineIDL(String idl) throws JException
    {
	try {
	    _jr.defineIDL(_entityIDLName, idl);
	} catch (UpdateError e) {
	    throw new JException("IDL Update Error for " + _entityName + ":  " +
		e.reason);
	}
    }
    /**
     * Return the JIDLEntity as an IDL code string. The derived JIDLEntity
     * object must implement this method if it requires IDL persistence semantics
     */
    protected String toIDL() throws JException
    {
	return lookupIDL();
    }
    
    /**
     * Saves the JIDLEntity to the repository
     *
     */

    protected void save() throws JException 
    {
	try {
	    // The entity is saved before its IDL. The dirty flag is cleared only if both steps
	    // succeed.
	    super.save(); // Let the underlying implementation save itself
	    _jr.defineIDL(getEntityIDLName(), toIDL());
	} catch (UpdateError e) {
            throw new JException("Update Error for" + getEntityType() + " "  + 
	       getEntityIDLName() + ":  " + e.reason);
	} 
	setDirty(false);
    }

    
    /**
     * Method to remove the objects simple name from a fully scoped name
     * 
     * @param name The full name of the object
     *
     * Return: the prefix of the object
     */
    public static String getPrefix(String name) {
	// For example, "::A::B::C" gives "A::B", and an unscoped "C" gives "".
	if (name.startsWith("::")) {
	    name = name.substring(2);
	}
	int pos = name.lastIndexOf("::");
	if (pos == -1) {
	    return "";
	}
	return name.substring(0,pos);
    }

    /**
     * Method to get the objects simple name (the name without any scoping).
     *
     * @param name The full name of the object
     * @return The simple name of the object
     */    
    public static String getSuffix(String name) {
	// For example, "::A::B::C" gives "C", and an unscoped name is returned unchanged.
	if (name.startsWith("::")) {
	    name = name.substring(2);
	}
	int pos = name.lastIndexOf("::");
	if (pos == -1) {
	    return name;
	}
	return name.substring(pos+2);
    }
    /** 
     * Initialise the Object to use the passed Repository.
     *
     * @param repository the static repository to use to store this JIDLEntity.
     */
    public void setRepository(JRepository repository) {
	_repository = repository;
	// Each call builds a new proxy over the repository's underlying Jaguar repository.
	_jr = new RepositoryProxy(_repository.getJaguarRepository());
    }
}
