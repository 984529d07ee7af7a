package com.sybase.CORBA.idl;

/**
 * Order names alphabetically.
 */

class ByName implements Operator
{
	/**
	 * A constant instance.
	 */

	public static Operator op = new ByName();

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

		// Ignores case. Equal names give FALSE in both orders, so neither is ordered first.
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
