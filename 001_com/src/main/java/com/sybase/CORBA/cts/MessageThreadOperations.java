/*
 * Thread operations: init stores a method name and parameter, and run later passes them to the
 * message service's call, so init must come first.
 */
package com.sybase.CORBA.cts;

public interface MessageThreadOperations
{
    public void init(String method, String param1);
    public void run();

}
