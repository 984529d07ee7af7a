package com.sybase.aseplugin.so;

/*
 * This class represents a log process monitor filter or exception expression,
 * together with enabled & ignoreCase attributes.
 */

 public class RegExpression implements Comparable
 {
 	public String description, expression;
 	public boolean enabled, ignoreCase;
 	
 	public RegExpression(String i_description, String i_expression, boolean i_enabled, boolean i_ignoreCase) 
  { 
  	description=i_description; 
  	expression=i_expression; 
  	enabled=i_enabled;
  	ignoreCase=i_ignoreCase;  
  }
  
  /**
   * compareTo relies on this text, so changing its format changes the sort order.
   */
  public String toString() { 
    return "desc="+description+",exp="+expression+",enabled="+enabled+",ignoreCase="+ignoreCase; }
  
  /**
   * Sorts in descending order of the toString text, which means descending by description first.
   * Identical text compares as equal.
   */
  public int compareTo(Object compareMe) { 
   return -toString().compareTo(compareMe.toString()); 
  }
 
 };
