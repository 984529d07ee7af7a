/*
 * Int-backed enumeration with one shared instance per value, so instances can be compared by
 * identity; from_int maps 0 and 1 back to those instances.
 */
package com.sybase.ejb.CosNaming;

import org.omg.CORBA.BAD_PARAM;

final public class BindingType
implements org.omg.CORBA.portable.IDLEntity {
    private int _enum;

    public int value() {
        return _enum;
    }

    private BindingType(int _type) {
        _enum = _type;
    }

    static public final BindingType nobject = new BindingType(0);
    static public final BindingType ncontext = new BindingType(1);

    static public final int _nobject = 0;
    static public final int _ncontext = 1;

    static public BindingType from_int(int _type) {
        switch (_type) {
        case 0 :
          return nobject;
        case 1 :
          return ncontext;
        }

        // Any other integer, such as 2 or -1, raises BAD_PARAM.
        throw new BAD_PARAM();
    }
}
