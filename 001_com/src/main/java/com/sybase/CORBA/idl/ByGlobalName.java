package com.sybase.CORBA.idl;

/**
 * Order definitions by global name.
*/

class ByGlobalName implements Operator
{
	/**
	 * A constant instance.
	 */

	public static Operator op = new ByGlobalName();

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

		// TRUE only when strictly before, ignoring case. Equal names give FALSE both ways.
		if (def1.globalName().toLowerCase().compareTo(def2.globalName().toLowerCase()) < 0)
		{
			return Boolean.TRUE;
		}
		else
		{
			return Boolean.FALSE;
		}
	}
}
