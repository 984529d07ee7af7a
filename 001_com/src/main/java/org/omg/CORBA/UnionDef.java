package org.omg.CORBA;

/**
*	interface UnionDef : TypedefDef, Container {
*<br>	    readonly attribute TypeCode discriminator_type;
*<br>	    attribute IDLType discriminator_type_def;
*<br>	    attribute UnionMemberSeq members;
*<br>	};
*/

public interface UnionDef extends TypedefDef, Container, org.omg.CORBA.Object, UnionDefOperations {}
