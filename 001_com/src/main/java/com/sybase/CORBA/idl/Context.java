/*
 * Integer flag constants, each a distinct power of two from 1 to 1024, so several can be combined
 * in one int with | and tested with &.
 */
package com.sybase.CORBA.idl;

class Context {
    
    Context()  {}
    
    static final int PARAMETER = 1 ;
    static final int MEMBER    = 2 ;
    static final int RETURN    = 4 ;
    static final int IN        = 8 ;
    static final int INOUT     = 16 ;
    static final int OUT       = 32 ;
    static final int GET       = 64 ;
    static final int PUT       = 128 ;
    static final int BUFFER    = 256 ;
    static final int RESULT    = 512 ;

    static final int HELPER    = 1024 ;
    
}
