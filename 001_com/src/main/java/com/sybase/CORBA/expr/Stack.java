/*
 * Last-in-first-out stack kept at the Vector's end: push appends, while pop and top both read the
 * last element.
 */
package com.sybase.CORBA.expr;

import java.util.NoSuchElementException;
import java.util.Vector;

class Stack extends Vector {
    void push(Object o)
    {
	addElement(o);
    }
    /**
     * An empty stack yields null here, whereas top throws.
     */
    Object pop()
    {
	int s;
	Object o;

	s = this.size();
	if(s > 0)
	    {
		o = this.elementAt(s - 1);
		this.removeElementAt(s - 1);
		return o;
	    }
	else
	    return null;
    }

    Object top() throws NoSuchElementException
    {
	int s;

	s = this.size();
	if(s > 0)
	    return this.elementAt(s - 1);
	else
	    throw new NoSuchElementException("top: empty stack");
    }
}
