/*
 * Holds a type string and a value object, set once by the constructor and exposed only through
 * getters.
 */
package com.sybase.jaguar.stub;

public class JParamInfo 
//##34
{
    /*##79*/private String _type;
    /*##80*/private Object _value;

    /*##81*/public JParamInfo(String type,Object value) {
	_type = type ;
	_value = value ;
    }
    
    /*##82*/public String getType() {
	return( _type ) ;
    }

    /*##83*/public Object getValue() {
	return( _value ) ;
    }
}
