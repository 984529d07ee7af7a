/*
 * Holds a LIKE-style pattern: '_' matches one character, '%' matches any run including none, and
 * an optional escape character makes the next pattern character literal. match tests a value's
 * text against it. As a value it reads as false and as 0.
 */
package com.sybase.CORBA.expr;

public class PatternValue implements Value {

    public PatternValue(Value pattern)
    {
        _pattern = pattern.toString();
        // Char 0 marks 'no escape', and toString then leaves out the ESCAPE clause.
        _escape = (char) 0;
    }
    
    public PatternValue(Value pattern,Value escape)
    throws ErrorValue
    {
        String e = escape.toString();
        // The escape text must be exactly one character long, so an escape of 'ab' is rejected.
        if (e.length()!=1) 
            throw new ErrorValue("illegal pattern escape '" + e + "'");
        _pattern = pattern.toString();
        _escape = e.charAt(0);
    }

    private String _pattern;
    private char   _escape;

    public boolean booleanValue() throws ErrorValue { return false; }
    /** implements Value.toNumber() */
    public Number toNumber()      throws ErrorValue { return new Integer(0); }
    /** implements Value.toString() */
    public String  toString() {
        if (_escape==(char)0) {
            return "'" + _pattern + "'";
        }
        return "'" + _pattern + "' ESCAPE '" + _escape + "'";
    }

    
    public boolean isNumber() {
        return false;
    }

    public boolean isNull() {
        return false;
    }

    /**
     * Matches against the value's toString() text, starting both indexes at 0.
     */
    public BooleanValue match(Value value) {
        return new BooleanValue(match(value.toString(),0,0));
    }
    
    /**
     * Walks value index v and pattern index p together. The result is true only when both run out
     * at the same time.
     */
    private boolean match(String value, int v, int p){
        while (p < _pattern.length()) {
            char c = _pattern.charAt(p);
            // An escape that is the last pattern character has nothing to escape, so it is
            // compared as an ordinary character.
            if (c == _escape && p+1 < _pattern.length()) {
                // escaped match
                if (v < value.length() && value.charAt(v)==_pattern.charAt(p+1)) {
                    v++;
                    p += 2;
                    continue;
                }
                return false;
            }
            if (c == '_') {
                // single-char match
                if (v >= value.length()) return false;
                // always matches
                v++;
                p++;
                continue;
            }
            if (c == '%') {
                // multi-char match
                p++;
                // Tries every remaining suffix, longest skip first, recursing on the rest of the
                // pattern. Example: 'a%c' against 'abc' first lets '%' take 'bc' and fails on 'c',
                // then lets it take 'b' and matches.
                for (int i=value.length()-v; i>=0; i--) {
                    if (match(value,v+i,p)) return true;
                }
                return false;
            }
            // A literal pattern character needs a value character left to compare against.
            if (v >= value.length()) return false;
            // normal char match
            if (value.charAt(v) != c  ) return false;
            v++;
            p++;
        }
        // check eos
        if (v < value.length()) return false;
        // must have match
        return true;
    }

}
