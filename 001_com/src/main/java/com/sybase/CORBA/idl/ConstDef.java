/*
 * Parses one constant declaration from the token list: a fixed type or any other type, then the
 * name, the '=' and the value read by Constant, leaving _after past the closing ';'.
 */
package com.sybase.CORBA.idl;

class ConstDef extends Definition {
    Definition _type;
    Constant   _value;
    
    ConstDef( List _as, Definition _in ) {
        super( IDL.firstNoName( _as ) , _in );
	
        List _t;
	
        if ( IDL.first( _as ).is( "fixed" ) ) {
            _type = new FixedDef( _as , _in , 0 , 0 );
            _t = IDL.next( _as );
        } else {
            _type = IDL.type( _as , _in , false );
            _t    = _type.after();
        }
	
        setName( IDL.first(_t)._name );

	List _a = IDL.skip( IDL.next( _t ) , "=" );
	
        _value = new Constant( _a , _type , _in );

	_after = IDL.skip( _value.after() , ";" );
    }
    
    void generate( Options _op ) throws Exception {
	_op.generator.generate( this , _op );
    }

    String kind() { return "Constant"; }
}
