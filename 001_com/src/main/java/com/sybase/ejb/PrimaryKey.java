/*
 * Boxes primitive keys into their wrapper objects; overload resolution picks the method from the
 * argument's static type.
 */
package com.sybase.ejb;

public class PrimaryKey {

    /**
     * A char argument widens to this int overload, and a float argument goes to the double one.
     */
    static public Object getObject(int key){
        return new Integer(key);
    }

    static public Object getObject(double key){
        return new Double(key);
    }

    static public Object getObject(Object key){
        return key;
    }

    static public Object getObject(String key){
        return new String(key);
    }

    static public Object getObject(long key){
        return new Long(key);
    }

    static public Object getObject(byte key){
        return new Byte(key);
    }

    static public Object getObject(short key){
        return new Short(key);
    }
}
