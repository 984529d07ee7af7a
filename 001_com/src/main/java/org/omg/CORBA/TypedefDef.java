package org.omg.CORBA;

/**
*	interface TypedefDef : Contained, IDLType { };
*/

public interface TypedefDef extends Contained, IDLType, org.omg.CORBA.Object, TypedefDefOperations {}
