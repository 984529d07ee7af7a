package com.sybase.jaguar.management;

import com.sybase.jaguar.system.LookupError;
import com.sybase.jaguar.util.JException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * JInterface exists so that repository interfaces are visible in the
 * administrative console.
 *
 * <p> All current interfaces are displayed in a tree view in the main window.
 * The interface description cannot be changed through this class.
 *
 */

public class JInterface extends JIDLEntity
{

    /**
     * Constructor for JInterface.
     *
     * @param module     The associated repository JModule.
     * @param name	     The simple name of the interface.
     * @param repository The repository holding the interface.
     */
    protected JInterface(JModule module, String name, JRepository repository) {
        // Construct the entity name to use. In the IR, Type Names are fully scoped.
        super("Interface", name, module.getFullName() + "::" + name );

	// Set the references to the enclosing module, and the JIDLEntity
        _module = module;
        // This sets the same repository and proxy that setRepository would. Without it, the IDL
        // methods have no _jr.
        _repository = repository;
       // Proxy to IR
        _jr = new RepositoryProxy(_repository.getJaguarRepository());
    }
    
    // Getter methods
    /**
     * Return the simple name of the JInterface object
     */
    public String getName()
    {
	return _simpleName;
    }

    /**
     * Method to set the associated repository JInterface's description
     * (N.B: This is a no-op)
     *
     * @param description The interface description to set.
     */
    public void setDescription(String description) throws JException
    {
    }
    
    /**
     * A method to return the associated repository interface's description.
     * (N.B: This is a no-op)
     *
     * @return description
     */
    public String getDescription() 
    {
        // The description is always "", and setDescription discards its argument.
        return "";
    }
    
    /**
     * Get the IDL names of the interface methods
     * @return An enumeration of method names
     * @exception JException if there is a problem accessing the repository
     */
    public Enumeration getMethodIDLNames() throws JException {
	Vector namelist = new Vector();
	try {
	   // Each row's column 0 is the item kind and column 2 its name. Only "Operation" rows are
	   // kept, so an interface without operations gives an empty enumeration.
	   String[][] items = _jr.items("Interface", getFullName());
	    
	    for (int i = 0; i < items.length; i++) {
		if (items[i][0].equals("Operation")) {
		    namelist.addElement(items[i][2]);
		}
	    }
	} catch (LookupError e) {
	    throw new JException(e.toString());
	}
	return namelist.elements();
    }

    // ----  Access Methods  ---- 

    /**
     * Returns the associated JModule object.
     *
     * @return JModule
     */
    public JModule getModule()
    {
	return _module;
    }

   /**
    * returns the fully scoped name of the object
    * @return String
    */
    public String getFullName() {
	// The name is scoped by the module, e.g. module "A::B" with interface "I" gives "A::B::I".
	return _entityName;
    }
    // ---- Variables ----

    /**
     * The interface's associated repository JModule.
     *
     */
    private JModule _module;

    
}
