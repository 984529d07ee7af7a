package com.sybase.CORBA.idl;

/**
 * Order definitions alphabetically by simple name.
*/

class BySimpleName implements Operator
{
	/**
	 * A constant instance.
	 */

	public static Operator op = new BySimpleName();

	/**
	 * See if there is an order.
	 *
	 * @param	o1			first operand
	 * @param	o2			second operand
	 * @return	boolean			order op result
	 */

	public Object apply(Object o1, Object o2)
	{
		String[] def1 = (String[])o1;
		String[] def2 = (String[])o2;

		// See if one is a module.
		String k1 = def1[0];
		String k2 = def2[0];
		if (k1.equals("Module"))
		{
			if (!k2.equals("Module"))
			{
				return Boolean.TRUE;
			}
		}
		else if (k2.equals("Module"))
		{
			return Boolean.FALSE;
		}

		// Compare names alphabetically.
		String n1 = def1[1];
		String n2 = def2[1];
		if (lowerCaseCompare(n1, n2) < 0)
			return Boolean.TRUE;
		return Boolean.FALSE;
	}
	
	
    /**
     * Case-insensitive compare of two Strings for sort order.
     */
    
    public int lowerCaseCompare(String t, String s)
    {
        // Characters are lowercased only when they differ. When one string is a prefix of the
        // other, the shorter sorts first: "ab" against "ABc" gives -1.
        int ts = t.length();
        int ss = s.length();
        for(int i = 0, j = 0; i < ts && j < ss; i++, j++)
        {
            char c = t.charAt(i);
            char d = s.charAt(j);
            if(c != d)
            {
                c = Character.toLowerCase(c);
                d = Character.toLowerCase(d);
                if(c != d)
                    return c - d;
            }
        }
        return ts - ss;
    }

}
