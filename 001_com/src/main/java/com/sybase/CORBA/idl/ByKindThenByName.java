package com.sybase.CORBA.idl;

/**
 * Order definitions sequencing kinds and names alphabetically.
 */

class ByKindThenByName implements Operator
{
	/**
	 * A constant instance.
	 */

	public static Operator op = new ByKindThenByName();

	/**
	 * Each type has a distinct string as the kind value.
	 */
	
	String myKind(Definition def)
	{
		// The "AA" prefix sorts modules before all other kinds, and "ZZ" puts interfaces after
		// them. Other kinds sort by their plain kind() text.
		if (def instanceof ModuleDef)
		{
			return new StringBuffer("AA").append(def.kind()).toString();
		}

		if (def.isInterface())
		{
			return new StringBuffer("ZZ").append(def.kind()).toString();
		}
		
		return def.kind();
	}

	/**
	 * See if there is an order.
	 *
	 * @param	o1			first operand
	 * @param	o2			second operand
	 * @return	boolean			order op result
	 */

	public Object apply(Object o1, Object o2)
	{
		Definition def1 = (Definition)o1;
		Definition def2 = (Definition)o2;

		// Compare kinds first.
		int cmp = myKind(def1).compareTo(myKind(def2));
		if (cmp != 0)
		{
			if (cmp < 0)
				return Boolean.TRUE;
			else
				return Boolean.FALSE;
		}

		// Same kind, so compare by name next.
		if (def1._name.toLowerCase().compareTo(def2._name.toLowerCase()) < 0)
		{
			return Boolean.TRUE;
		}
		else
		{
			return Boolean.FALSE;
		}
	}
}
