package com.sybase.CORBA.idl;

/**
* This class is a subclass of RepositoryImpl that implements helper
* methods to support the management of the associations between existing
* VisualEdge components, their Application Integration components, and the
* object types that are managed by the AI manager to determine if a client
* needs a particular AI to handle an object of that type.
* Some terminology: 
*    managed object type - An object type that is manageed by an AI manager.
*                          The AI defined on the repository for this object
*                          type is to be used when a client request is made
*                          for that object type.
*    VE associated object type - An object type that is used by a VisualEdge
*                          component for invoking and traversing the
*                          destination SAP systems. All of these object types
*                          without exception are also BOR types.
*
*<p><b>public fields</b>
*    none
*</p>   
*<p><b>methods</b>
*<BR>static String BOR_OnameToOtype(String name)
*       - returns the managed object type (if any) that would use the AI
*         for a given VisualEdge BOR_object
*<BR>static String BOR_OtypeToOname(String name)
*       - returns the BOR_object (VisualEdge component) that would use the AI
*         for a given managed object type 
*</p>
*/
public class AIIdlQuery extends RepositoryImpl
{
	/**
	 * Every member is a static helper, so these lookups are made without an instance.
	 */
	public static final String BOR_MODULE_NAME = "BOR";
	public static final String BOR_OBJTYPE_PREFIX = "/R#/3:";
	public static final int BOR_OBJTYPE_PREFIX_LEN = BOR_OBJTYPE_PREFIX.length();
	public static final String BOR_CONST_PREFIX = "EAServerInterfacesBOR";
	public static final String BOR_CONST_PREFIX_OLD = "IIOPInterfacesBOR";

	/**
	* Gets an idl object.
	* Do not throw exceptions.
	* Do not report errors.
	* Do not resolve typedefs.
	* (we want to retrieve the constant, not just the string)
	*/
	static Definition getIDLdef(String name)
	{
		Definition result = null;
		try
		{
			// This is a shared static option and nothing here sets it back, so later lookups also
			// run with resolve off.
			Definition._options.resolve = false;
			Dependency.lazyIDL(name);

			result = Definition.namesGet(name);
			if (result == null) return null;

			// Modules get their members set before being returned, because BOR_OtypeToOname walks
			// bor._members.
			if (result instanceof ModuleDef)
				Dependency.setMembers((ModuleDef) result, false);

		}
		catch (Exception e) { result = null; }
		
		return result;
	}

	/**
	* Returns the object type pointing to the provided VisualEdge
	* associated object type
	*
	* @param       objType    - the VisualEdge object type
	* @return      String     - the owning object type (null if none)
	*/
	public static String BOR_OtypeToOname(String objType)
	{
		ModuleDef bor;
		List members, constants;
		Definition member, macro;
		String val;

		// For example, objType "FOO" gives the constant value "/R#/3:FOO" to search for.
		val = BOR_OBJTYPE_PREFIX + objType;

		boolean retry = true;
		// If the walk throws, the module is fetched again and the scan restarts from the first
		// member. The loop stops only after a clean pass or when the module lookup returns null.
		while (retry)
		{
			bor = (ModuleDef)getIDLdef(BOR_MODULE_NAME);
			if (bor == null) return null;

			retry = false;
			try
			{
				members = bor._members;
				while (!members.isEmpty())
				{   member = (Definition)members.head();
					if (member instanceof InterfaceDef)
					{
						// Look for a constant in the interface holding the object type
						constants = member._members;
						while (!constants.isEmpty())
						{
							macro = (Definition)constants.head();
							// The match is exact string equality. The first interface in member
							// order wins, and its simple name is returned.
							if (macro instanceof ConstDef
								&& ((ConstDef)macro)._value != null
								&& val.equals(((ConstDef)macro)._value._value))
								return member._name;
							constants = constants.tail();
						}
					}
					members = members.tail();
				}
			}
			catch (Exception e) { retry = true; }
		}

		return null;
	}

	/**
	* Returns the VisualEdge associated object type pointing to the provided
	* object type
	*
	* @param       objName    - the VisualEdge object name
	* @return      String     - the owning object type (null if none)
	*/
	public static String BOR_OnameToOtype(String objName)
	{
		Definition bor;
		String val, globalName;
	
		// For example, objName "Foo" is looked up as "BOR::Foo".
		globalName = "BOR" + "::" + objName;
		boolean retry = true;
		while (retry)
		{
			bor = getIDLdef(globalName);
			if (bor == null) return null;

			retry = false;
			try
			{
				// A definition that is not an interface falls through to null.
				if (bor instanceof InterfaceDef)
				{
					List members = bor._members;
					while (!members.isEmpty())
					{   Definition member = (Definition)members.head();
						// Constant names with either prefix are accepted. A matching constant
						// whose value lacks the object-type prefix is skipped and the search goes
						// on.
						if (member instanceof ConstDef 
							&& (member._name.startsWith(BOR_CONST_PREFIX) ||
							member._name.startsWith(BOR_CONST_PREFIX_OLD)))
						{   
							val = ((ConstDef)member)._value == null ? null : ((ConstDef)member)._value._value;
							if (val != null && val.startsWith(BOR_OBJTYPE_PREFIX))
								return val.substring(BOR_OBJTYPE_PREFIX_LEN);
						}
						members = members.tail();
					}
				}
			}
			catch (Exception e) { retry = true; }
		}
		return null;
	}
}
