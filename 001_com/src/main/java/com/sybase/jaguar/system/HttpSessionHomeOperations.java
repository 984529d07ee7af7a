/*
 * Both calls map a string key to an HttpSession; create throws CreateException and
 * findByPrimaryKey throws FinderException.
 */
package com.sybase.jaguar.system;

public interface HttpSessionHomeOperations {

    /*##356*/HttpSession create(String key)
          throws
          CtsComponents.CreateException;

    /*##357*/HttpSession findByPrimaryKey(String key)
          throws
          CtsComponents.FinderException;

}
