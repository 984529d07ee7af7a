/*
 * One operation, idle, which takes an integer timeout and returns nothing.
 */
package com.sybase.jaguar.system;

public interface HotStandbyOperations {

    /*##294*/void idle(int timeout);

}
