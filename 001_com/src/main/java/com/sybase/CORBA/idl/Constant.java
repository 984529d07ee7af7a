/*
 * Reads one constant value token and keeps its text in _value together with the declared type.
 */
package com.sybase.CORBA.idl;

class Constant extends Definition {
    Definition _type;
    String     _value;

    Constant( List _t , Definition _ty , Definition _in ) {
	super( IDL.first( _t ) , null );


        char ch = _name.charAt(0);

	_after = IDL.next( _t );

	// A token starting with ':' or a Java identifier start is looked up as a name in _in, except
	// the literals TRUE and FALSE.
	boolean identifier = ( ch == ':' || Character.isJavaIdentifierStart( ch ) );

	// TRUE and FALSE are literals, not identifiers to look up
	if ( identifier && ( _name.equals( "FALSE" ) || _name.equals( "TRUE" ) ) ) {
	    identifier = false;
	}
        
	Definition p = _in.find( _name , identifier );
	if (p instanceof Undefined) {
	    p = p.resolve();
	}
	if( p != null && p instanceof ConstDef ) {
	    _value = ((ConstDef)p)._value._value;
	} else {

	    // Any other token is its own value, with a leading and a trailing double or single quote
	    // removed, so "abc" gives abc.
	    if ( _name.startsWith( "\"" ) ) { // string
	        _name = _name.substring( 1 );
		if ( _name.endsWith( "\"" ) ) {
		    _name = _name.substring( 0 , _name.length() - 1 );
		}
	    } else if ( _name.startsWith( "'" ) ) {
	        _name = _name.substring( 1 );
		if ( _name.endsWith( "'" ) ) {
		    _name = _name.substring( 0 , _name.length() - 1 );
		}
	    }
	    _value = _name;
	}

	_type = _ty;
    }

}
