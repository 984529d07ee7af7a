package com.sybase.aseplugin.bo;

/**
 * Runnable that sleeps for a given number of milliseconds.
 */
class ShutdownOperationClient implements Runnable
{
   /**
    * @param i The number of milliseconds to sleep prior to proceeding.
    */
   ShutdownOperationClient(int i)
   {
      _milliseconds = i;
   }

   public void run()
   {
      try
      {
         // An interrupt only ends the sleep early; it is swallowed and run returns normally.
         Thread.sleep(_milliseconds);
      }
      catch (InterruptedException ie)
      {
      }
   }

   int _milliseconds;
}
