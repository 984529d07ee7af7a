package com.sybase.jaguar.config;

import com.sybase.jaguar.util.JException;

import java.util.Enumeration;
import java.util.Hashtable;

/*
** Base class for sections in a Jaguar Configuration file
** JSection contains a name (tag) and a type. 
** Sections contain a set of JEntries, which each 
** contain a name =value pair.
*/

public class JSection {
    private String        _name;
    private String        _type;
    /**
     * Keyed by entry name. addEntry stores each entry under its getName().
     */
    private Hashtable     _entries;
    /**
     * Set by addEntry and deleteEntry. Only setIsModified clears it.
     */
    private boolean       _isModified;

    protected JSection(String name,String type) {
        _name      = name;
        _type      = type;
        _entries   = new Hashtable();
    }

    public String getName()     { return(_name); }
    public String getType()     {
        // A null type is returned as an empty string, so callers never receive null from here.
        return( (_type==null) ? "" : _type );
    }
    public boolean getIsModified() { return(_isModified); }
    public void    setIsModified(boolean modified) {
        _isModified = modified;
    }

    /** add entry to section
    ** @param key      name of entry
    ** @param value    value of entry
    ** @exception DuplicateElementException if entry already exists
    **                                      in section.
    */
    public JEntry addEntry(String key,String value)
        throws DuplicateElementException {
            JEntry jc = null;
            jc = (JEntry)_entries.get(key);
            // A duplicate name is rejected and the existing entry is left unchanged.
            if (jc!= null) throw new DuplicateElementException();
            jc = new JEntry(this,key,value);
            _entries.put(jc.getName(),jc);
            _isModified= true;
            return(jc);
    }

    /** return entry from section   */
    public JEntry getEntry(String key) throws JException {
        return((JEntry)_entries.get(key));
    }

    /** return Enumeration of all entries in section */
    public Enumeration  getEntries() throws JException {
        return(_entries.elements());
    }

    /** delete entry from section */
    public JEntry deleteEntry(String key) {
        JEntry jc = null;
        if (_entries.containsKey(key)) {
            jc = (JEntry)_entries.remove(key);
            // The flag is set only when something was actually removed.
            _isModified = true;
        }
        return(jc);
    }

    /** Are these JSection objects equal?
    * JSections are equal if their names and types match
    */
    public boolean equals(Object d) {
        JSection that =  (JSection)d;
        // Two null types match on name alone. A null type never equals a non-null one.
        if (that._type == null) {
            if (this._type != null) return(false);
            if (that.getName().equals(this._name))  return(true);
        }
        if (this._type == null) return false;
        if (that.getName().equals(this._name)
            && that.getType().equals(this._type))  return(true);

        return(false);
    }

    public String toString() {
        // Shown as [name/type], or as [name] when there is no type.
        if (_type!=null)
            return("["+_name+"/"+_type+"]");
        else  return("["+_name+"]");
    }

}
