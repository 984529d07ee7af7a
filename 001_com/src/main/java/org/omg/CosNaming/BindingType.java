/*
 * Enum-style class with exactly two shared instances, nobject (0) and ncontext (1); the private
 * constructor means from_int always returns one of these, so identity comparison works.
 */
package org.omg.CosNaming;

import org.omg.CORBA.BAD_PARAM;

public final class BindingType
    implements org.omg.CORBA.portable.IDLEntity
{

    public int value()
    {
        return _enum;
    }

    public static BindingType from_int(int i)
    {
        switch(i)
        {
        case 0:
            return nobject;

        case 1:
            return ncontext;
        }
        // Any integer other than 0 or 1 is rejected with BAD_PARAM.
        throw new BAD_PARAM();
    }

    private BindingType(int i)
    {
        _enum = i;
    }

    private int _enum;
    public static final int _nobject = 0;
    public static final BindingType nobject = new BindingType(_nobject);
    public static final int _ncontext = 1;
    public static final BindingType ncontext = new BindingType(_ncontext);

}
