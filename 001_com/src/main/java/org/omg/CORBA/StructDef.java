package org.omg.CORBA;

/**
*	interface StructDef : TypedefDef, Container {
*<br>	    attribute StructMemberSeq members;
*<br>	};
*/
public interface StructDef extends TypedefDef, Container, org.omg.CORBA.Object, StructDefOperations {}
