package com.sybase.jaguar.config;

import java.util.Enumeration;

/*
** JSectionByTypeEnumeration
** enumeration class 
** prints only sections of a particular type
*/

public class JSectionByTypeEnumeration implements Enumeration {
    Enumeration _sections;
    JSection    _nextSection;
    String      _type;

    /**
     * The first match is fetched here, so hasMoreElements is correct before any nextElement call.
     * type must be non-null.
     */
    protected JSectionByTypeEnumeration(Enumeration sections,
    String type) {
        _sections = sections;
        _type     = type;
        gotoNextElement();
    }

    /*
    ** private void gotoNextElement()
    * Get the next element with the appropriate type
    * or set the next section to null if there are no more
    */
    private void gotoNextElement() {
        for (;;) {
            if (!_sections.hasMoreElements()) {
                _nextSection = null;
                break;
            } else {
                _nextSection = (JSection)_sections.nextElement();
                // getType never returns null, so a section with no type matches only an empty
                // type.
                if (_type.equals( _nextSection.getType() ) )  break;
            }
        }
    }

    /*
    * Return the next element from the enumeration
    */
    public Object nextElement() {
        JSection stemp;
        // Moves past the returned section. Once the enumeration is exhausted this returns null and
        // does not throw.
        stemp        = _nextSection;
        gotoNextElement();
        return(stemp);
    }


    /*
    * Return true if there are some more elements in
    * the enumeration
    */
    public boolean hasMoreElements() {
        if (_nextSection==null) return(false);
        return(true);
    }

}
