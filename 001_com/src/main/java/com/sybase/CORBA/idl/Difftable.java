package com.sybase.CORBA.idl;

import java.util.Enumeration;
import java.util.Hashtable;

/**
   A subclass of Hashtable that supports changes independent of the
   original table. Changes are put in a new change table overriding
   elements in the original table.
   Changes can be made permanent, or reverted, en masse.
**/

class Difftable extends Hashtable
{
    /**
     * _changes holds the pending values that get reads. _changeList holds what acceptChanges
     * copies into the original table.
     */
    private Hashtable _changes;
    private Hashtable _changeList;

    public Difftable()
    {
        super();
        _changes = new Hashtable();
        _changeList = new Hashtable();
    }

    /*
     * For put method, add the new item into the changes tables.
     */

    public Object put(Object key, Object old)
    {
        // Returns the previous pending change, not the value in the original table.
        Object oldChange = _changes.put(key, old);
        _changeList.put(key, old);
        return oldChange;
    }


    public Object get(Object key)
    {
        Object change = _changes.get(key);
        // A key with no pending change falls through to the original table.
        if(change == null)
        {
            change = super.get(key);
        }
        return change;
    }

    /*
     * A remove method removes the item from both the changes table
     * and the original table.
     */
    public Object remove(Object key)
    {
        // The removal from the original table takes effect at once; rejectChanges does not bring
        // it back.
        Object change = _changes.remove(key);
        _changeList.remove(key);
        Object removed = super.remove(key);
        if(change != null)
            return change;
        else
            return removed;
    }

    /*
     *  Special method for obtaining enumeration of all the changes.
     */
    public Enumeration changes()
    {
        return _changes.elements();
    }

    /*
     * Method for obtaining enumeration form the original table only.
     */
    public Enumeration elements()
    {
        return super.elements();
    }

    /*
     *  Method to put accepted changes into the original table and
     *  clear the change list.
     */
    public synchronized void acceptChanges()
    {
        Enumeration keys = _changeList.keys();

        while (keys.hasMoreElements())
        {
            Object key = keys.nextElement();
            Object change = _changeList.get(key);
            super.put(key, change);
        }
        // _changes is left as is, so changes() still lists accepted values until rejectChanges.
        _changeList.clear();
    }

    /*
     *  Method to clear all changes tables without acceptance.
     */
    public synchronized void rejectChanges()
    {
        _changes.clear();
        _changeList.clear();
    }
}
