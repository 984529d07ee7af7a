package com.sybase.CORBA.idl;

/**
 * Order strings alphabetically.
*/

class ByString implements Operator
{
	/**
	 * A constant instance.
	 */

	public static Operator op = new ByString();

	/**
	 * See if there is an order.
	 *
	 * @param	o1			first operand
	 * @param	o2			second operand
	 * @return	boolean			order op result
	 */

	public Object apply(Object o1, Object o2)
	{
		String def1 = (String)o1;
		String def2 = (String)o2;

		// Ignores case. Equal strings give FALSE in both orders.
		if (def1.toLowerCase().compareTo(def2.toLowerCase()) < 0)
		{
			return Boolean.TRUE;
		}
		else
		{
			return Boolean.FALSE;
		}
	}
}
