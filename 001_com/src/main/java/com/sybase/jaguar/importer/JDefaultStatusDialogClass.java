/*
 * Implements the status dialog by printing to standard output; when constructed with on set to
 * false, every message is dropped.
 */
package com.sybase.jaguar.importer;

/* Displays the target system messages on System.out. 
 */
public class JDefaultStatusDialogClass implements 
	JStatusDialogInterface
{

   boolean on ; 

   public JDefaultStatusDialogClass(boolean on)
   {
	this.on = on;  
   }


  public void addConsoleMsg(String msg)
  {
	if (on) System.out.println(msg);
  }


   public void setProgressBarValue(int i)
   {
	// A value of 40 prints "Progress : 40%"; the value is not range-checked.
	if(on) System.out.println("Progress : " + i + "%");
   }

   public void setStatusMsg(String s)
   {
	if(on) System.out.println("Status : " + s);
   }

}
