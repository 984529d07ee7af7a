package com.sybase.CORBA;

public class ShellSort
{

  /**
   * Gaps must fall and end in 1, so the last pass is plain insertion sort.
   */
  static int h[] = {109,41,19,5,1}; 
  
  /**
   * Sorts ascending in place by compareTo; a null element throws NullPointerException.
   */
  public static void sort (String a[])
  {
    int k, inner, outer ;
    int hIndex, h_val ;

    if( a.length <= 1 )
		return;

    // Skips gaps larger than the array; length 30 starts at 19.
    for( k=0 ; h[k] > a.length ; k++ ) {};
  
    /* starts outer sort at h[k]th gap and works down to 1 */
    for( hIndex = k ;  hIndex <= h.length-1 ; hIndex++)  
      { 
	h_val = h[hIndex];
	
	/* int h_val is current gap value */
	for(outer = h_val ; outer <= a.length-1 ; outer++)
	  {
	    String temp = a[outer];
	    inner = outer ;
	    
	    /**
	     *  This loops searches the array backwards to find
	     *  where the element purposed to be inserted should
	     *  be located, inner is the current index where this
	     *  element should go at each iteration.
	     **/
	    
	    while(inner-h_val >= 0 /*next element there*/
		  && temp.compareTo(a[inner-h_val])<0
		  /*element is smaller*/
		  )
		{
		  /*Move slot of element being checked up*/
		  a[inner] = a[inner-h_val];
		  inner -= h_val;/** jump back 1 gap**/
		}
		//Only write once use the inner'th array element
	    a[inner] = temp;	 		 
	  } 
      } 
  }	
}
