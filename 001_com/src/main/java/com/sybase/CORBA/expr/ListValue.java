/*
 * Holds a flat, ordered sequence of Values, used wherever several values must travel as one, such
 * as the arguments of a Java method call. It cannot act as a boolean or a number, and both of
 * those conversions throw ErrorValue.
 */
package com.sybase.CORBA.expr;

import java.util.Vector;

//------------------------------------------------------------------------
// ListValue class
//------------------------------------------------------------------------

public class ListValue implements Value {



    /**
     * Appends both sides and copies the items of any side that is already a list. So (a, b)
     * combined with c gives the three items (a, b, c), not a nested list.
     */
    public ListValue(Value first, Value second) {
        if (first instanceof ListValue) {
            ListValue list = (ListValue) first;
            int size = list._items.size();
            for (int i=0; i<size; i++) {
                _items.addElement(list._items.elementAt(i));
            }
        } else {
            _items.addElement(first);
        }
        if (second instanceof ListValue) {
            ListValue list = (ListValue) second;
            int size = list._items.size();
            for (int i=0; i<size; i++) {
                _items.addElement(list._items.elementAt(i));
            }
        } else {
            _items.addElement(second);
        }
    }

    private Vector _items = new Vector();

    public boolean booleanValue() throws ErrorValue {
        throw new ErrorValue("illegal boolean value " + toString());
    }
    public Number toNumber() throws ErrorValue {
        throw new ErrorValue("illegal numeric value " + toString());
    }
    /**
     * Prints the items comma-separated inside parentheses, for example (1, 2).
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer("(");
        int size = _items.size();
        for (int i=0; i<size; i++) {
            if (i>0) {
                buffer.append(", ");
            }
            buffer.append(_items.elementAt(i).toString());
        }
        buffer.append(")");
        return buffer.toString();
    }

    public boolean isNumber() {
        return false;
    }

    public boolean isNull() {
        return false;
    }

    /**
     * Returns the backing vector itself, so a caller's changes alter this list.
     */
    public Vector items() {
        return _items;
    }


}
