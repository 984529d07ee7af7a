package com.sybase.aseplugin.so;

import java.util.ArrayList;

/**
 * ArgList
 *              This is a named list of parameter references to
 * 				be passed to a stored procedure execution.
 *              <p>
 */
public
class   ArgList
    extends ArrayList {

    /**
     * Starts true, so an empty list counts as default.
     */
    private boolean _isDefault = true;

    /**
     * Construct an ArgList from an array.
     * Nothing is added if the input array is null.
     */
    public ArgList(Object[] args) {
        super();

        if (args != null) {
            for (int i = 0; i < args.length; i++) {
                add(args[i]);
            }
        }
    }

    public boolean add(Object o) {
        // One null or non-"%" element clears the flag for good; nothing sets it back.
        if (o == null || !o.toString().equals("%"))
            _isDefault = false;

        return super.add(o);
    }

    /**
     * Construct a default ArgList (All parameters == "%")
     */
    public static ArgList getDefault(int size) {
        // The empty array adds nothing, so getDefault(0) is still default.
        ArgList ret = new ArgList(new Object[0]);

        for (int i = 0; i < size; i++) {
            ret.add("%");
        }

        return ret;
    }

    /**
     * ArgList is a default if every item in the array list is %
     */
    public boolean isDefault() {
        return _isDefault;
    }
}
