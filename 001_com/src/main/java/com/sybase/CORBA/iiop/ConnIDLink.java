/*
 * Singly linked list node holding a long value and a reference to the following node.
 */
package com.sybase.CORBA.iiop;

class ConnIDLink {
   long _cid;
   ConnIDLink _next;

   /**
    * Passing the current head as next places the new node in front of it.
    */
   public ConnIDLink(long cid, ConnIDLink next)
   {
      _cid = cid;
      _next = next;
   }
}
