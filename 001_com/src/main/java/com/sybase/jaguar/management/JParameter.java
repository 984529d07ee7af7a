/*
 * Models one parameter of a method, keeping its number, type, mode and description in its own
 * fields rather than in entity properties. Its full name is the owning method's full name plus "/"
 * plus the simple name, and getMethod looks the method back up by the method name stored at
 * construction. Each getter fills an unset field with its default on first read, so an unset
 * parameter reports number "1", mode "inout", an empty description and the type converted from
 * "string".
 */
package com.sybase.jaguar.management;

import com.sybase.jaguar.system.Repository;
import com.sybase.jaguar.util.JException;

public class JParameter extends JEntity {
    public static final String DESCRIPTION_DEF = ""; //$NON-NLS-1$
    public static final String TYPE_DEF = "string"; //$NON-NLS-1$
    public static final String MODE_DEF = "inout"; //$NON-NLS-1$
    public static final String PARAMNUM_DEF = "1"; //$NON-NLS-1$

    private String _description, _entityName, _paramNum, _type, _mode;
    private String _methodName;

    /**
     * Leaves number, type, mode and description unset, so the getters supply the defaults.
     */
    protected JParameter(JMethod m, String name, JRepository repos)
	    throws JException {
	super(repos.getJaguarRepository(), repos);
	_entityType = "Parameter"; //$NON-NLS-1$
	_methodName = m.getFullName();
	_entityName = _methodName + "/" + name; //$NON-NLS-1$
	_simpleName = name;
    }

    /**
     * Stores mode and type exactly as given, without the checks in setMode or the conversion in
     * setType.
     */
    protected JParameter(JMethod m, String name, String mode, String type,
	    Repository jaguarRepos, JRepository repos) throws JException {
	super(jaguarRepos, repos);

	_entityType = "Parameter"; //$NON-NLS-1$
	_methodName = m.getFullName();
	_entityName = _methodName + "/" + name; //$NON-NLS-1$
	_simpleName = name;
	_mode = mode;
	_type = type;
    }

    public String getName() {
	return _simpleName;
    }

    public void setParamNumber(String num) throws JException {
	if (!JDefaults.isValidForInt(num))
	    throw new JException("Invalid argument"); //$NON-NLS-1$
	_paramNum = num;
    }

    public String getParamNumber() {
	if (_paramNum == null)
	    _paramNum = PARAMNUM_DEF;
	return _paramNum;
    }

    public void setType(String value) throws JException {
	if (value == null)
	    throw new JException("Parameter Type is NULL"); //$NON-NLS-1$
	// Kept in IDL form; getType converts back, so setType(x) then getType() returns
	// getJagType(getIdlType(x)).
	_type = JPrimitiveTypes.getIdlType(value);
    }

    public String getType() {
	if (_type == null)
	    _type = TYPE_DEF;
	return JPrimitiveTypes.getJagType(_type);
    }

    public void setMode(String value) throws JException {
	if (value == null)
	    throw new JException("null parameter mode"); //$NON-NLS-1$
	// Only these three exact lowercase words pass; "IN" or "in " throws.
	if (false == ((value.equals("in")) || (value.equals("out")) || (value.equals("inout")))) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	    throw new JException("the parameter mode " + value //$NON-NLS-1$
		    + " is invalid"); //$NON-NLS-1$

	_mode = value;
    }

    public String getMode() {
	if (_mode == null)
	    _mode = MODE_DEF;
	return _mode;
    }

    public void setDescription(String value) throws JException {
	if (false == JDefaults.isValidForString(value))
	    throw new JException("Invalid argument"); //$NON-NLS-1$
	_description = value;
    }

    public String getDescription() {
	if (_description == null)
	    _description = DESCRIPTION_DEF;
	return _description;
    }

    public JMethod getMethod() {
	// Looks up whatever the repository holds now under the method name captured at construction,
	// so the result can differ from the constructor's JMethod object.
	return _repository.getMethod(_methodName);
    }

    public String getFullName() {
	return _entityName;
    }

}
