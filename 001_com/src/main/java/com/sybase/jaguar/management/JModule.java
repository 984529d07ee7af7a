package com.sybase.jaguar.management;

import com.sybase.jaguar.config.DuplicateElementException;
import com.sybase.jaguar.system.LookupError;
import com.sybase.jaguar.util.JException;

import java.util.Enumeration;
import java.util.Vector;

/*
	Encapsulates a module held in a repository. 
*/

public class JModule extends JIDLEntity {

     /**
      * Opens an existing module. There is no duplicate check and no newEntity. The suffix of the
      * name becomes the simple name.
      */
     protected JModule(JRepository r,String simpleName) throws JException {

	super("Module",getSuffix(simpleName),simpleName) ;
        setRepository(r) ; 
    }

    public JModule(String fullName,JRepository r) throws JException,
        DuplicateElementException {
	     // The duplicate check runs before newEntity, so an existing module raises an error before
	     // anything is created.
	     super("Module",getSuffix(fullName),fullName) ;
	     setRepository(r) ; 
	     checkForDuplicate(fullName) ; 
	     newEntity() ; 
    }	  

    public JModule(String simpleName,String fullName,JRepository r) throws JException,
        DuplicateElementException {
	     super("Module",simpleName,fullName) ;
	     setRepository(r) ; 
	     checkForDuplicate(fullName) ; 
	     newEntity() ; 
     }

    
    /*
    	Get the name of the module. Note that this is the simple name of the module.
	@return Simple name of the module.
*/
    public  String  getName() {
	return _simpleName ; 
    }

    /** 
	Get the named interface that lives directly inside this module.
    */
    public JInterface getInterface(String simpleName) {
	// A new JInterface is built on every call. Nothing is looked up or cached here.
	return new JInterface(this,getSuffix(simpleName),_repository) ; 
    }

    /* 
       Get the named module nested inside this module. If it cannot be created then
       return null.
    */
    public JModule getNestedModule(String simpleName) {
	try {
		// Any JException is printed and turned into null.
		return new JModule(_repository,getFullName() + "::" + simpleName) ;
	    }
	catch(JException e) {
	    e.printStackTrace() ; 
	    return null; 
	}
    }
     

    /* Obtain all the IDL oobjects associated with this module. IDL objects 
       include modules and interfaces. Constants, methods etc are contained in 
       these second level containers. */
    public Enumeration getAllIDLObjects() {
	Vector v = new Vector() ; 
	try {
		// Each row's three columns are passed in order to the JIDLEntity constructor. A lookup
		// failure prints the error and yields the entries gathered so far.
		String[][] contents = _jr.items("Module",_entityName) ; 
		for(int i=0; i<contents.length; i++) {
		    JIDLEntity e = new JIDLEntity(contents[i][0],contents[i][1],contents[i][2]) ; 
		    v.addElement(e) ; 
		    e.setRepository(_repository) ;

		    }
	    }
	catch(LookupError e) {
	    e.printStackTrace() ; 
	    }
	return v.elements() ; 
    }

    /* Refresh the list of objects inside this module / interface. 
       Currently returns an empty enumeration. */
        public Enumeration refreshAllIDLObjects() {
	return new Vector().elements() ; 
    }

     /* Throw a DuplicateElementException if a module with the given name already exists. */
    public void checkForDuplicate(String entityName) throws DuplicateElementException,JException {

	if(_jr.exists("Module",entityName)) throw new DuplicateElementException() ; 
    }

   /* Remove an item from the list of items catagorised in this container.
      Currently does nothing. */
    public void removeItem(JIDLEntity entity) {

    }

   /* Get the full IDL name of the 'module' being referenced as 
      represented in the repository. */
    public String getFullName() {
	return _entityName ; 
    }
     
   /* Answer whether this module is in fact a nested module.
      Test is accomplished by checking the IDL scope of the module against the 
      simple name. If they are the same then this is a root level module else it
      is a nested module.

      @return True if this is a nested module, false otherwise. 
*/
    public boolean isNested() {
	// A module whose simple name equals its full name is at root level.
	if(_simpleName.equals(_entityName)) return false ; 
	else return true ;
    }

    public void addIDLEntity(JIDLEntity entity) {
	// Only attaches this module's repository to the entity. Nothing else is recorded.
	entity.setRepository(_repository) ; 
    }
    
} /* JModule */
