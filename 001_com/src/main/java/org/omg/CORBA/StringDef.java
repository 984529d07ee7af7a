package org.omg.CORBA;

/**
*	interface StringDef : IDLType {
*<br>	    attribute unsigned long bound;
*<br>	};
*/
public interface StringDef extends IDLType, org.omg.CORBA.Object, StringDefOperations {}
