package org.omg.CORBA;

/**
*	virtual interface SequenceDef : IDLType {
*<br>	        attribute unsigned long bound;
*<br>	        readonly attribute TypeCode element_type;
*<br>	        attribute IDLType element_type_def;
*<br>	    };
*/
public interface SequenceDef extends IDLType, org.omg.CORBA.Object,	SequenceDefOperations {}
