/*
 * Singly linked cons list used for token streams and definition lists, with the shared EMPTY cell
 * as the terminator, compared by identity. take, copy, map and filter build fresh cells, and drop
 * shares the input's tail. append, reverse, merge and sort relink existing cells in place, so a
 * list passed to them must not be used afterwards through its old head.
 */
package com.sybase.CORBA.idl;

import java.util.NoSuchElementException;

public class List {
    
    // construction;
    
    public List(Object h, List t) {
        this._h = h;
        this._t = t;
    }
    
    public boolean isEmpty() {
        return this == EMPTY ? true : false;
    }
    
    public Object head() throws NoSuchElementException {
        if (this == EMPTY)
            throw new NoSuchElementException();
        return this._h;
    }
    
    public List tail() throws NoSuchElementException {
        if (this == EMPTY)
            throw new NoSuchElementException();
        return this._t;
    }
    
    /**
     * An out-of-range index reaches EMPTY, so head throws NoSuchElementException, as item(3) does
     * on a three-cell list.
     */
    public Object item(int index) {
        return drop(index, this).head();
    }
    
    // operations;

    public static List take(int count, List argl) {
        // Cells are copied front to back onto a reversed accumulator, which is then reversed once;
        // a count beyond the length copies the whole list.
        List newl = List.EMPTY;
        while (count > 0 && argl != List.EMPTY) {
            newl = new List(argl._h, newl);
            argl = argl._t;
            count--;
        }
        return reverse(newl);
    }
    
    public static List copy(List argl) {
        return take(length(argl), argl);
    }

    public static List drop(int count, List argl) {
        while (count > 0 && argl != List.EMPTY) {
            argl = argl._t;
            count--;
        }
        return argl;
    }
    
    // functional operations;

    public static List map(Function filter, List argl) throws Exception {
        List newl = List.EMPTY;
        while (argl != List.EMPTY) {
            newl = new List(filter.apply(argl._h), newl);
            argl = argl._t;
        }
        return reverse(newl);
    }
    
    public static List filter(Function membership, List argl) throws Exception {
        List newl = List.EMPTY;
        while (argl != List.EMPTY) {
            // The predicate must return a Boolean, or the cast fails.
            if ((Boolean) membership.apply(argl._h))
                newl = new List(argl._h, newl);
            argl = argl._t;
        }
        return reverse(newl);
    }

    // primitives;

    public static int length(List argl) {
        int count = 0;
        while (argl != List.EMPTY) {
            argl = argl._t;
            count++;
        }
        return count;
    }
    
    /**
     * Destructive: the last cell of lefts is pointed at rights, so the returned head is lefts
     * itself and rights is shared, not copied.
     */
    public static List append(List lefts, List rights) {
        if (lefts == List.EMPTY)
            return rights;
        List head = lefts;
        while (lefts._t != List.EMPTY)
            lefts = lefts._t;
        lefts._t = rights;
        return head;
    }
    
    /**
     * Each cell's tail is turned to point at the previous cell; temp ends as the old last cell and
     * stays EMPTY for empty input.
     */
    public static List reverse(List argl) {
        List newl = List.EMPTY;
        List temp = List.EMPTY;
        while (argl != List.EMPTY) {
            temp = argl;
            argl = argl._t;
            temp._t = newl;
            newl = temp;
        }
        return temp;
    }
    
    // sort operations;

    static List merge(Operator compare, List h1, List h2) throws Exception {
        List result;
        List comp;
        
        if (h1 == List.EMPTY)
            return h2;
        else if (h2 == List.EMPTY)
            return h1;
        
        // compare(a, b) returning true means a goes first; on false the cell from h1 wins, so with
        // a strict less-than the merge keeps equal elements in their original order.
        if ((Boolean) compare.apply(h2._h, h1._h)) {
            result = h2;
            comp = h2;
            h2 = h2._t;
            if (h2 == List.EMPTY) {
                comp._t = h1;
                return result;
            }
        } else {
            result = h1;
            comp = h1;
            h1 = h1._t;
            if (h1 == List.EMPTY) {
                comp._t = h2;
                return result;
            }
        }
        
        while (true) {
            if ((Boolean) compare.apply(h2._h, h1._h)) {
                comp._t = h2;
                comp = h2;
                h2 = h2._t;
                if (h2 == List.EMPTY) {
                    comp._t = h1;
                    break;
                }
            } else {
                comp._t = h1;
                comp = h1;
                h1 = h1._t;
                if (h1 == List.EMPTY) {
                    comp._t = h2;
                    break;
                }
            }
        }
        
        return result;
    }

    public static List sort(Operator compare, List argl) throws Exception {
        return sort(compare, length(argl), argl);
    }
    
    /**
     * For length 5, count starts at 2 and the loop advances once, so the left half keeps two cells
     * and the right half gets three; the split cell's tail is cut to EMPTY before recursing.
     */
    private static List sort(Operator compare, int length, List argl)
        throws Exception {
        if (length < 2)
            return argl;
        
        List temp = argl;
        int count = length / 2;
        while (--count > 0)
            temp = temp._t; // middle list;
            
        List right = temp._t;
        temp._t = List.EMPTY; // split list;
        return merge(compare, sort(compare, length / 2, argl),
                     sort(compare, (length - length / 2), right));
    }
    
    // member fields;

    Object _h;
    List _t;
    
    // static list;

    public static List EMPTY = new List(null, null);
}


// end of List class definition;
