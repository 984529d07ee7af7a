package com.sybase.jaguar.management;

import com.sybase.jaguar.config.DuplicateElementException;
import com.sybase.jaguar.management.j2ee.security.Role;
import com.sybase.jaguar.system.LookupError;
import com.sybase.jaguar.system.Repository;
import com.sybase.jaguar.util.JException;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * JMethod is a high level object for a method in a component. Contains more methods than simply access to interface members.
 */
public class JMethod extends JIDLEntity {
    public static final String HASRESULTS_DEF = "FALSE";
    public static final String DESCRIPTION_DEF = "";  //default empty description
    public static final String RETURNTYPE_DEF = "void";
    public static final String NUMPARAMS_DEF = "0";  

    private String _returnType = RETURNTYPE_DEF ;
    private String _hasResults;
    private String _numParameters;
    private Hashtable _parameters; 
    private JComponent _parent;
    private String _idlExceptions;

    /**
     * Creates a new method in the repository. Its entity name is the component's full name, a
     * slash, and the short name, so component "P/C" and method "foo" give "P/C/foo".
     */
    protected JMethod(JComponent comp, String shortName, String fullName, JRepository r) throws DuplicateElementException,
            JException {
        super("Method", shortName, comp.getFullName() + "/" + shortName, fullName);
	_parameters = new Hashtable();
        // A second method with the same short name on one component is rejected before anything is
        // written.
        if (comp.getMethod(shortName) != null) {
            throw new DuplicateElementException(); //method already exists
        }
        _parent = comp;
	_repository=r ;
	_jr=new RepositoryProxy(_repository.getJaguarRepository())  ;
        // This runs last, after the parent and repository proxy are set.
        newEntity();
    }

    /**
     * Loads an existing method. It reads the return type and parameters from the repository and
     * marks nothing dirty.
     */
    protected JMethod(JComponent comp, String simpleName, String IDLRep, Repository jagRep,JRepository r)
            throws JException {
        super("Method", simpleName, comp.getFullName() + "/" + simpleName, IDLRep);
	_parameters = new Hashtable();
	_repository=r ;

	_jr=new RepositoryProxy(jagRep) ;
	_parent = comp;
	try {
		// gets the return type and the parameters for this method
		String[][] paramsList = _jr.parameters(_entityIDLName);
		// j is the next parameter ordinal. Ordinals start at 1 and only parameter rows advance it.
		int i, j = 1;
		for (i = 0; i < paramsList.length; i++) {
			// Each row is {mode, type, name}. The row whose mode is "return" carries the return
			// type and is not a parameter.
			if (paramsList[i][0].equals("return")) {
				_returnType = paramsList[i][1];
			}
			else {
			    JParameter p;
			    p = new JParameter(this,paramsList[i][2],//name
			    paramsList[i][0],//mode
			    paramsList[i][1],//type
					       _jr.getRepository(),r);
			    // For rows return, in a, out b, parameter a gets ordinal "1", b gets "2", and the
			    // count becomes "2".
			    p.setParamNumber(Integer.toString(j++)) ; 
			    // Parameters are keyed by name, so a repeated name replaces the earlier entry.
			    _parameters.put(paramsList[i][2], p);
			}
		    }
		// The count is j-1 because j is one past the last ordinal. The private setter is used so
		// that loading does not mark the method dirty.
		_setNumParameters(Integer.toString(j-1));
	    }
	catch (LookupError e) {
	    throw new JException("Lookup failed for list of parameters: " + e.getMessage());
	    }
    }

    public String getInterfaceName() {
        // This is the text after the last colon, or the whole name when there is no colon.
        return _entityIDLName.substring(_entityIDLName.lastIndexOf(":") + 1);
    }

    /*
    	Get the name of the method.
	@return Simple name of the method.
*/
    public String getName() {
        return _simpleName;
    }

    /*
    	Set the exceptions that may be thrown by this method. Note that that the exceptions are specified as a comma separated list of
	fully qualified IDL names. For example: <br>
	<br>IDL:foo/bar:1.0,IDL:one/two:1.0
	<br>listing the two exceptions foo::bar and one::two.
	@param exceptions IDL consistent list of exceptions, specified as fully qualified IDL names.
*/
    public void setAllExceptions(String exceptions) {
        // This replaces the cached list, so the repository is no longer consulted for exceptions.
        _idlExceptions = exceptions;
        super.setDirty(true);
    }

    /*
    	Obtain a comma seperated list of the exceptions raised by this method (as returned from jr).
*/
    public String getAllExceptions() throws JException {
        // The list is read from the repository only once and then cached.
        if (_idlExceptions == null) {
            try {
                String[] exceptions = _jr.exceptions(_entityIDLName); // an exception is returned as an IDL ref
                StringBuffer s = new StringBuffer();
                // Names are joined with commas and no leading separator. An empty array gives "".
                for (int i = 0; i < exceptions.length; i++) {
                    if (i != 0) {
                        // comma seperator
                        s.append(',');
                    }
                    s.append(exceptions[i]);
                }
                _idlExceptions = s.toString();
            }
            catch (LookupError e) {
                // On a failed lookup "" is returned and nothing is cached, so the next call tries
                // the repository again.
                System.out
                        .println("Lookup failed for " + getEntityType() + " " + getEntityIDLName() + ": " + e.reason);
                return "";
            }
        }
        return _idlExceptions;
    }

    /*
    	Set the flag indicating whether the method returns results. A JException is
	thrown if the value is not valid for boolean
*/
    public void setHasResults(String value) throws JException {

        if (!JDefaults.isValidForBoolean(value)) {
            throw new JException("invalid argument");
        }
        // The value is written to the property and also cached. getHasResults returns the cache
        // from then on.
        setProperty("HASRESULTS", value);
        _hasResults = value;
        super.setDirty(true);
    }

    /*
    	Query whether the method has a return result.
	@return The HASRESULTS property, FALSE if it is not set.
*/
    public String getHasResults() {
        // Once cached, the value is not read from the property again.
        if (_hasResults != null) { // a setHasResults has already been done

            return _hasResults;

        } else {

            String value = getProperty("HASRESULTS");

            if (value != null) {

                _hasResults = value;

            } else {

                // With no property set, the default "FALSE" is cached and returned.
                _hasResults = HASRESULTS_DEF;

            }
            return _hasResults;
        }

    }

    /*
    	Set the type of the return result from this method.
	@param type IDL type.
*/
    public void setReturnType(String type) throws JException {
        if (type == null) {
            throw new JException("null return type");
        }
        // Stored in IDL form. getReturnType converts it back to the Jaguar form.
        _returnType = JPrimitiveTypes.getIdlType(type);
        super.setDirty(true);
    }

    /*
    	Return the type of the method's result. Delegates JException from JPrimitiveTypes
*/
    public String getReturnType() throws JException {
        return JPrimitiveTypes.getJagType(_returnType);
    }

    /*
    	Sets the number of parameters expected in this method, without marking the method dirty.
*/
    private void _setNumParameters(String value) throws JException {
        // The value must pass the non-negative integer check before it is stored.
        if (!JDefaults.isValidForInt0(value)) {
            throw new JException("Invalid argument");
        } else {
            _numParameters = value;
        }
    }

    public void setNumParameters(String value) throws JException {
        _setNumParameters(value);
        super.setDirty(true);
    }

    /*
    	Number of parameters in this method. Note that this returned from the load and maintained thereafter.
*/
    public String getNumParameters() {
        if (_numParameters != null) {
            return _numParameters;
        } else {
            // An unset count defaults to "0" and is cached.
            _numParameters = NUMPARAMS_DEF;
        }
        return _numParameters;
    }

    /*
    	Saves the description for this method.  A JException is raised
	if the value is not valid for a string.
	@param value Description
*/
    public void setDescription(String value) throws JException {
        if (!JDefaults.isValidForString(value)) {
            throw new JException("invalid argument");
        }
        setProperty("com.sybase.jaguar.description", value);
    }

    /*
    	Obtain the description for this method.
	@return Description for the method.
*/
    public String getDescription() {
        return getProperty("com.sybase.jaguar.description");
    }

    /*
    	Create a new parameter in this method. Note that the parameter is directly
	added to the list of paramters n this method. A duplicate elemetn exception is raised a parameter eith the same name alread exists as a method.
	@return The new parameter created.
*/
    public JParameter createParameter(String parameterName) throws DuplicateElementException, JException {
        if (!JDefaults.isValidForValue(parameterName)) {
            throw new JException("invalid parameter name");
        }
        // A name that is already a key is a duplicate.
        Enumeration names = _parameters.keys();
        while (names.hasMoreElements()) {
            if (names.nextElement().equals(parameterName)) {
                throw new DuplicateElementException(); //name already exists
            }
        }

	JParameter p = new JParameter(this, parameterName,_repository) ; 
        addParameter(p);
        super.setDirty(true);
        return p;
    }

    /* Add a parameter to the list of parameters for this method. This method is
       internal. */
    protected void addParameter(JParameter parameter) throws JException {
	// Keyed by the parameter's name. An existing entry with that name is replaced.
	_parameters.put(parameter.getName(),parameter) ; 
    }

    /* Get the names of all the parameters in this method. */
    public Enumeration getParameterNames() {
	return _parameters.keys(); 
    }

    /* Get all the parameters in this method. */
    public Enumeration getParameters() {
	return _parameters.elements() ; 
    }

    /* Obtain a parameter from this method with the string ordinal in the signature. Note that counting starts at 1 and ends at the value placed in
       numParameters. If no parameter is found null is returned. */
    public JParameter getParameter(int ordinal) {
	Enumeration e = getParameters() ; 
	while(e.hasMoreElements()) {
	    JParameter jp = (JParameter)e.nextElement() ; 
	    // Every parameter's number is parsed here, so each must hold an integer string.
	    if(Integer.parseInt(jp.getParamNumber())==ordinal)
		return jp ; 
	    }
	return null ; 
    }

    /* Get the named parameter from the list of parameters for this method. */
    public JParameter getParameter(String parameterName) {
	return (JParameter)_parameters.get(parameterName) ; 
    }

    /* Remove the nominated parameter from the list of parameters for this 
       method. */
    public void removeParameter(JParameter parameter) throws JException {
        if (parameter == null) {
            throw new JException("the parameter to be removed can't be null");
        }
        // Removal is by name, so any parameter registered under the same name is removed.
        JParameter removed = (JParameter)_parameters.remove(parameter.getName());
        if (removed != null) {
            // Later parameters move down one ordinal and the count shrinks by one.
            int gone = Integer.parseInt(removed.getParamNumber());
            Enumeration e = getParameters();
            while (e.hasMoreElements()) {
                JParameter jp = (JParameter)e.nextElement();
                int n = Integer.parseInt(jp.getParamNumber());
                if (n > gone) {
                    jp.setParamNumber(Integer.toString(n - 1));
                }
            }
            _setNumParameters(Integer.toString(Integer.parseInt(getNumParameters()) - 1));
        }
        super.setDirty(true);
    }

    /* Get the parent component for this method. */
    public JComponent getComponent() { return _parent ; }

    /* Get the full name for this method. */
    public String getFullName() { return _entityName ; }

    /** Returns the OMG IDL name of this object.
    */
    public String getFullIDLName() { return _entityIDLName; }

    /* Get the simple IDL name for this method. */
    public String getSimpleIDLName(){ 
	return _entityIDLName.substring(_entityIDLName.lastIndexOf(":") + 1) ; 
    } 

    /* Creates a membership for this method in the nominated role. A duplicate
       elemnet exception is raised if a membership already exists. */
    public void createRoleMembership(String roleName) throws DuplicateElementException, JException {
        if (!JDefaults.isValidForValue(roleName)) {
            throw new JException("invalid role name");
        }
        // The role must already exist in the repository before membership is checked.
        JRole r = this._repository.getRole(roleName);

        if (r == null) {
            throw new JException("No such role " + roleName + " in the repository!");
        }
        if (hasRoleMembership(roleName)) {
            throw new DuplicateElementException(); //already a membership
        }
        addRoleMembership(r);
    }

    /* Add a role to this method's membership. */
    public void addRoleMembership(JRole role) throws JException {
        if (role == null) {
            throw new JException("role to be added can't be null");
        }
        // Memberships are stored as role names in a property list, not as role objects.
        addToPropertyList("com.sybase.jaguar.method.roles", role.getName());
    }

    /* Get the names of all the roles which this mehod is a member of. */
    public Enumeration getRoleMembershipNames() {
        // Returns a copy, so callers iterate a snapshot of the names.
        Vector roleNames = new Vector();
        Enumeration e = getPropertyList("com.sybase.jaguar.method.roles");
        if (e != null) {
            while (e.hasMoreElements()) {
                roleNames.addElement((String) e.nextElement());
            }
        }
        return roleNames.elements();
    }

    /* Get all the roles to which this method has membership. */
    public Enumeration getRoleMemberships() {
        // Roles whose names no longer resolve in the repository are left out. Keying by name
        // collapses duplicates, and the original order is not kept.
        Hashtable roles = new Hashtable();
        Enumeration e = getRoleMembershipNames();
        if (e != null) {
            while (e.hasMoreElements()) {
                String roleName = (String) e.nextElement();
                JRole role = _repository.getRole(roleName);
                if (role != null) {
                    roles.put(roleName, role);
                }
            }
        }
        return roles.elements();
    }

    /* Does this method have membership in the named role? */
    public boolean hasRoleMembership(String roleName) {
        Enumeration e = getRoleMembershipNames();

        if (e != null) {
            while (e.hasMoreElements()) {
                String name = (String) e.nextElement();
                if (name.equals(roleName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /* Remove this method from the membership of the nominated role. */
    public void removeRoleFromMembership(JRole role) throws JException {
        if (role == null) {
            throw new JException("the role to be removed can't be null");
        }
        deleteFromPropertyList("com.sybase.jaguar.method.roles", role.getName());
    }

    /* Get a named role from the list of roles to which this method has membership.
       Returns null if the method has no membership in that role. */
    public JRole getRole(String name) {
        Enumeration e = getRoleMembershipNames();
        if (e != null) {
            while (e.hasMoreElements()) {
                String s = (String) e.nextElement();
                if (s.equals(name)) {
		    // The result comes from the repository lookup, so it can still be null when the role
		    // is gone from the repository.
		    return _repository.getRole(name); 
                }
            }
        }
        return null;
    }
    

    /* Get the IDL form of this method. Useful if you want to copy it or are looking to output to a .idl file */
    protected String toIDL() throws JException {
	String methodName = getSimpleName() ; 
	// When the IDL name's suffix differs from the simple name, the suffix is used in the
	// signature.
	String tmpName = getFullIDLName().substring(getFullIDLName().lastIndexOf(":")+1) ; 
	if(methodName.equals(tmpName)==false) {
	    methodName=tmpName ; 
	    }
	
	StringBuffer methodSig = new StringBuffer() ; 
	// Builds "<ret> name (<mode> <type> <param>, ...) raises (<exceptions>);". Ordinals 1 to
	// numParameters are looked up in turn.
	int numParams = Integer.parseInt(getNumParameters()) ; 
	methodSig.append(JPrimitiveTypes.getIdlType(getReturnType())) ; 
	methodSig.append(" ") ; 
	methodSig.append(methodName) ; 
	methodSig.append(" ") ; 
	methodSig.append("(") ; 
	for(int i=1; i <= numParams; i++) {
	    JParameter param = getParameter(i) ; 
	    methodSig.append(param.getMode()) ; 
	    methodSig.append(" ") ; 
	    methodSig.append(JPrimitiveTypes.getIdlType(param.getType())) ; 
	    methodSig.append(" ") ; 
	    methodSig.append(param.getSimpleName()) ;
	    if(i!=numParams) {
		methodSig.append(",") ; 
		methodSig.append(" ") ; 
		}
	}
	methodSig.append(")") ; 
	// Exceptions come from getAllExceptions, which loads them from the repository if needed.
	String idlExceptions = getAllExceptions() ; 
	if(idlExceptions != null && idlExceptions.length() !=0) {
	    methodSig.append(" raises");
	    methodSig.append(" (");
	    methodSig.append(idlExceptions) ; 
	    methodSig.append(")");
	    }
	methodSig.append(";") ; 
	return methodSig.toString() ; 
    }


    public Vector getJ2EERoles() {

        Vector roles = new Vector();

        // The security-roles list is kept apart from the role memberships stored under
        // method.roles.
        Enumeration roleStrings = this.getPropertyList("com.sybase.jaguar.method.security-roles");

        while (roleStrings.hasMoreElements()) {

            roles.addElement(new Role((String) roleStrings.nextElement()));

        }
        return roles;

    }

    public void setJ2EERoles(Vector roles) {

        if (roles != null) {
            // The list is cleared before refilling. A null vector leaves the stored roles
            // unchanged, and empty or null names are skipped.
            this.setProperty("com.sybase.jaguar.method.security-roles", "");

            for (int i = 0; i < roles.size(); i++) {

                String roleName = ((Role) roles.elementAt(i)).getName();

                if (roleName != null && roleName.length() > 0) {

                    this.addToPropertyList("com.sybase.jaguar.method.security-roles", roleName);

                }
            }
        }
    }


    public Vector getVisibleJ2EERoleNames() {

        // With no parent component the result is an empty vector.
        if (_parent != null) {

            return _parent.getVisibleJ2EERoleNames();

        }
        return new Vector();

    }

    public String getJ2EEContainerTransactionType() {
        /*<tx_type>[never|requires_new|supports|not_supported|requires|mandatory|corba transactions|bean_managed]
           falls back to the component's transaction type if the method has none
         */
        String jagType = this.getProperty("com.sybase.jaguar.method.tx_type");
        // An unset or empty method transaction type falls back to the component's setting.
        if ((jagType == null) || (jagType.equals(""))) {

            jagType = getComponent().getProperty("com.sybase.jaguar.component.tx_type");

        }
        return jagToJ2EETransactionType(jagType);
    }

    /**
     * converts the jaguar representation of the container transaction
     * type to the J2EE representation
     * @param jagType A <code>String</code> representing the jaguar
     * database container transaction type.
     * @return A String representing the container transaction type used by J2EE
     */
    public String jagToJ2EETransactionType(final String jagType) {

        String j2eeType = null;
        // Unknown values map to null. bean_managed and corba transactions pass through unchanged.
        // Only "never" is matched without regard to case.
        if (jagType == null) {

            return null;
        } else if (jagType.equals("requires")) {

            j2eeType = "Required";

        } else if (jagType.equals("requires_new")) {

            j2eeType = "RequiresNew";

        } else if (jagType.equals("not_supported")) {

            j2eeType = "NotSupported";

        } else if (jagType.equals("supports")) {

            j2eeType = "Supports";

        } else if (jagType.equals("bean_managed")) {

            j2eeType = "bean_managed";

        } else if (jagType.equals("mandatory")) {

            j2eeType = "Mandatory";

        } else if (jagType.equals("corba transactions")) {

            j2eeType = "corba transactions";

        } else if (jagType.toLowerCase().equals("never")) {

            j2eeType = "Never";

        }
        return j2eeType;
    }

    public boolean isJ2EE() {

        boolean j2ee = false;
        if (_parent != null) {
            j2ee = _parent.isJ2EE();

        }
        return j2ee;
    }

    protected void save() throws JException {
        //first save the parent component
        if (_parent != null) {
            // The parent component is saved before this entity.
            _parent.save();

        }
        //then the base entity
        super.save();
    }

} /* JMethod */
