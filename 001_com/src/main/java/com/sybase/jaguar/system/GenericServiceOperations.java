/*
 * Three lifecycle calls, run, start and stop, with no arguments or results.
 */
package com.sybase.jaguar.system;

public interface GenericServiceOperations {

    /*##291*/void run();

    /*##292*/void start();

    /*##293*/void stop();

}
