package com.sybase.jaguar.management;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

/*---------------------------------------------------------------------------------
 * This class is a utility class for writing debug messages
 * The messages are usually written the System.out
 * and they are classified in one of 3 levels. 
 *
 * The Level is read in from the JIDebug.props file in the current directory
 *
 * Upon cinstruction, this class looks to see if there is a file called 
 * JIDebug.props in the current directory
 * If so, if reads in the 3 levels of classification from it and sets
 * boolean variables of  Level1,Level2,Level3 true or false 
 *
 * The utilities logmsgL1(x), logmsgL2(x), logmsgL3(x) have the effect
 * of writing the message x to System.out only if Level1,Level2,Level3 is true
 * respectively
 *
 * The Jaguar team uses the standard to designate types of messages as follows
 *
 * Level 1: Messages indicating entry-points for public functions that have 1 or more parameters
 *          (regardless of whether the function is a CORBA function or not)
 *          An example would be a call to createServer() with parameters of name,executablename
 *
 * Level 2: Messages indicating other information (contextual information about the function called
 *          plus normal trace info)
 *          An example would be within a call to log a message, we write a message indicating
 *          whether or not the log succeeded or as the addObject method is executing,
 *          we write a message indicating whether or not the addition of the object succeeded
 *
 * Level 3: Messages indicating information only useful in debugging or assertions
 *          An example would be a message indicating undocumented functions called with 
 *          some parameters or a message indicating that level 0 cant be used but level 1 will 
 */

public class JIDebug {
		
  /**
   * All levels stay false unless JIDebug.props turns them on.
   */
  private static boolean Level1;
  private static boolean Level2;
  private static boolean Level3;


  public final static String LEVEL1 ="LEVEL1";
  public final static String LEVEL2 ="LEVEL2";
  public final static String LEVEL3 ="LEVEL3";
  static {
      Properties props = new Properties();
      try {
	  // The file is read once, at class load, from the current working directory. A missing or
	  // unreadable file turns every level off.
	  props.load(new FileInputStream("JIDebug.props"));
	  if (props.getProperty(LEVEL1)!= null) {
	      // Only the exact text "true" enables a level, so "TRUE" or "yes" leave it off.
	      if (props.getProperty(LEVEL1).equals("true"))
		  Level1=true;
	  } 

	  if (props.getProperty(LEVEL2)!= null) {

	      // LEVEL2=true also enables level 1 unless LEVEL1 is explicitly "false".
	      if (props.getProperty(LEVEL2).equals("true")) {
		  Level1=true;
		  Level2=true;
	      }

	      if ((props.getProperty(LEVEL1)!= null) && (props.getProperty(LEVEL1).equals("false")) ) {
			      Level1=false;
	      }
	  } 

	  if (props.getProperty(LEVEL3)!= null)
	  {
	      // LEVEL3=true enables all three, and an explicit "false" on a lower level still wins.
	      // For example, LEVEL3=true with LEVEL2=false leaves levels 1 and 3 on and level 2 off.
	      if (props.getProperty(LEVEL3).equals("true")) {
		 Level1=true;
		 Level2=true;
		 Level3=true;
	      }

	      if ((props.getProperty(LEVEL2)!= null) && (props.getProperty(LEVEL2).equals("false")) ) {
			      Level2=false;
	      }

	      if ((props.getProperty(LEVEL1)!= null) && (props.getProperty(LEVEL1).equals("false")) ) {
			      Level1=false;
	      }

	  }
      }
      
      catch (IOException e){
	  
	  Level1=false;
	  Level2=false;
	  Level3=false;
	  
      }
  }
  /**
   * This call writes a level-1 message to standout out
   * provided Level1 is set
   * @param param - the string to write to stdout
   *
   */
  
  public static void logmsgL1(String param) {
      if (Level1) System.out.println(param);
  }
  
  /**
   * This call writes a level=2 message to standout out
   * provided Level2 is set
   * @param param - the string to write to stdout
   *
   */
			
  public static void logmsgL2(String param) {
      if (Level2) System.out.println(param);
  }
 
    /**
   * This call writes a level-3 message to standout out
   * provided Level3 is set
   * @param param - the string to write to stdout
   *
   */

  public static void logmsgL3(String param) {
      if (Level3) System.out.println(param);
  }
}
