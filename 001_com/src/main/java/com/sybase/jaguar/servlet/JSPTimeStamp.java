/*
 * Wraps one long timestamp in a mutable object, set by the constructor and read or changed through
 * the protected field.
 */
package com.sybase.jaguar.servlet;

class JSPTimeStamp
{

   JSPTimeStamp(long value)
   {
        _value = value;
   }
   protected long _value;
}
