package com.sybase.jaguar.sample.events;

/*
* Interface OrderManager
*/
public interface OrderManager extends org.omg.CORBA.Object, OrderManagerOperations
{
}
