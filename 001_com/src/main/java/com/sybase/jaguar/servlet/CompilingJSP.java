/*
 * Lets only one thread compile a given JSP at a time. The first caller of toCompile claims the
 * compile and gets true. Later callers block on this object's monitor until doneCompiling clears
 * the flag and wakes them, and then they get false.
 */
package com.sybase.jaguar.servlet;

class CompilingJSP
{

   
   CompilingJSP(String jspname)
   {
     _name = jspname;
     _compiling = false;
     _waiter = 0;
   }
   protected synchronized boolean toCompile()
   {
     if (_compiling)
     {
        int waiterCount;
        _waiter++;
        waiterCount = _waiter;
        if (ServletEngine._trace)
           JaguarServer.logError("WEBAPPCTX: waiting "+waiterCount, true);

        try 
        { 
            wait();
        } 
        catch (Exception e) 
        {
        }
        // A woken waiter returns false and does not compile, so the thread that got true must call
        // doneCompiling or waiters stay blocked.
        return false;
     }
     _compiling = true;
     return true;
   }

   protected synchronized void doneCompiling()
   {
     _compiling =  false;
     if (_waiter > 0)
     {
        if (ServletEngine._trace)
           JaguarServer.logError("WEBAPPCTX: wake up", true);
        _waiter = 0;
        notifyAll();
     }
   }

   protected String _name;
   protected boolean _compiling;
   protected int _waiter;
}
