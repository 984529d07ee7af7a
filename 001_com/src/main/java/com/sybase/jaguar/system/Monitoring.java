/*
 * Joins the CORBA object contract with the MonitoringOperations calls in one reference type.
 */
package com.sybase.jaguar.system;

public interface Monitoring extends org.omg.CORBA.Object, MonitoringOperations {
}
