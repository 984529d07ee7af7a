package com.sybase.CORBA.idl;

/**
 * Order definitions alphabetically by scoped name.
 */

class ByScopedName implements Operator
{
	/**
	 * A constant instance.
	 */

	public static Operator op = new ByScopedName();

	/**
	 * See if there is an order.
	 *
	 * @param	o1			first operand
	 * @param	o2			second operand
	 * @return	boolean			order op result
	 */

	public Object apply(Object o1, Object o2)
	{
		// The operands are String rows with at least three entries. Only index 2, the name, is
		// compared.
		String[] def1 = (String[])o1;
		String[] def2 = (String[])o2;

		// Compare names alphabetically.
		String n1 = def1[2];
		String n2 = def2[2];
		if (n1.toLowerCase().compareTo(n2.toLowerCase()) < 0)
		{
			return Boolean.TRUE;
		}
		return Boolean.FALSE;
	}
}
