/*
 * Builds a JDBC 2 data source from a Properties set. loadJDBC2DataSource instantiates the class
 * named by DriverName and, when it is an XADataSource or ConnectionPoolDataSource, hands it to
 * loadGenericJDBC2DataSource. That helper parses RemoteServerName into setter calls made by
 * reflection, then sets user, password and data source name. Every failure is printed rather than
 * thrown, so callers see only a null result, or false from the helper.
 */
package com.sybase.jaguar.jndi.CosNaming;

import java.lang.reflect.Method;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.sql.ConnectionPoolDataSource;
import javax.sql.XADataSource;

public class JDBCLoader {
    
    /**
     * When true, the factory's method names and each parsed token are printed.
     */
    static boolean debug  = false;
    
    public static Object loadJDBC2DataSource(Properties props) {

	Object cpds = null;
	
	String driverName = props.getProperty("DriverName");
	    try {
		// Needs a public no-argument constructor; a null or unknown DriverName ends in the catch
		// blocks below and a null return.
		Object jdbcFactory = Class.forName(driverName).newInstance();
		// Any other class is dropped and null is returned without a message.
		if ((jdbcFactory instanceof XADataSource) || 
		    (jdbcFactory instanceof ConnectionPoolDataSource)) { 
		    if (!loadGenericJDBC2DataSource(props,jdbcFactory)) {
			System.out.println("Cannot Load Driver: "+driverName);
		    }
		    else {
			cpds = jdbcFactory;
		    }
		}
	    } catch(ClassCastException e)
		{
		     e.printStackTrace();
		}
	   catch (ClassNotFoundException e) 
		{
		    e.printStackTrace();		
		}
	    catch (Exception e) 
	     {
		 e.printStackTrace();
	     }
	    catch (Error e)
		{
		    e.printStackTrace();
		}
	
	return cpds;
    }

    // Configures the data source by calling its setters reflectively,
    // using the name/value pairs found in the RemoteServerName property.
    private static boolean loadGenericJDBC2DataSource(Properties props,
						      Object jdbcFactory) {
	
	boolean validLoad = false;
	
	try 		    {
	    
		Class jdbcFactoryClass = jdbcFactory.getClass();		
				
		Method[] classMethods = jdbcFactoryClass.getMethods();
				
		if (debug) {
		    for (int i = 0; i < classMethods.length; i++) {
			System.out.println("int class method names: "+classMethods[i].getName());		   
		    }
		}
				
		String tempURLString = props.getProperty("RemoteServerName");
				
		// Both '=' and ':' split the string, so 'ServerName=db1:Port=4100' yields ServerName, db1,
		// Port, 4100 in that order, read as name/value pairs.
		StringTokenizer stok = new StringTokenizer(tempURLString,"=:");
		
		String methodName;
		
		Class paramType = null;
		
		Method methodToCall = null;
		
		Class[] paramTypeArray = new Class[1];
		
		Object[] argObjectArray = new Object[1];
		
		while (stok.hasMoreTokens()) {
		    
		    String argName;
		    
		    String nextString = stok.nextToken();
		    
		    if (debug) {
			System.out.println("Next token = "+nextString);
		    }
		    
		    // Switching to an empty delimiter set returns the rest of the string from the
		    // separator after URL, so 'URL=jdbc:x:y' gives '=jdbc:x:y' and substring(1) drops the
		    // '='; the loop then stops, so URL must be the last pair.
		    if (nextString.equals("URL")) {
			
			// The URL takes the rest of the string.
			argName = stok.nextToken("").substring(1);
			
			methodName = "setURL";
			
			// methodName is a String, so this looks up setURL(String).
			paramType = methodName.getClass();
			
			paramTypeArray[0] = paramType;
			
			methodToCall = jdbcFactoryClass.getMethod(methodName,paramTypeArray);
			
			argObjectArray[0] = new String(argName);
			
			methodToCall.invoke(jdbcFactory,argObjectArray);
			
			break;
			
		    }
		    else if (nextString.equals("Port") || nextString.equals("PortNumber")) {
			
			methodName = "setPortNumber";
			
			paramType = Integer.TYPE;
			
			paramTypeArray[0] = paramType;
			
			methodToCall = jdbcFactoryClass.getMethod(methodName,paramTypeArray);
			
			// The value must parse as an int; otherwise NumberFormatException reaches the outer
			// catch and the whole load fails.
			argObjectArray[0] = new Integer(stok.nextToken());
			
			methodToCall.invoke(jdbcFactory,argObjectArray);
			
			continue;
			
		    }
		    else {
			
			if (nextString.equals("Server") || nextString.equals("ServerName")) {
			    
			    methodName = "setServerName";
			    
			}
			else {
			    
			    // Any other key maps to a setter of the same name, e.g. DatabaseName to
			    // setDatabaseName(String); a missing setter throws NoSuchMethodException and fails
			    // the whole load.
			    methodName = "set"+nextString;    			  
			}
			
			paramType = methodName.getClass();
			
			paramTypeArray[0] = paramType;
			
			methodToCall = jdbcFactoryClass.getMethod(methodName,paramTypeArray);
			
			// The value needs at least two characters, since the check below reads its second one;
			// a shorter value throws and fails the load.
			argName = stok.nextToken();
			
			// '|' stands in for ':', which is a token delimiter
			if (argName.charAt(1) == 124) argName = argName.replace('|',':');
			
			argObjectArray[0] = new String(argName);
			
			methodToCall.invoke(jdbcFactory,argObjectArray);
			
		    }

		}
		
		// Drivers whose class name contains 'cloudscape' skip setUser and setPassword; all others
		// receive UserName and Password, which are null if absent.
		if (props.getProperty("DriverName").indexOf("cloudscape") == -1) {
		    paramTypeArray[0] = Class.forName("java.lang.String");
		    methodToCall = jdbcFactoryClass.getMethod("setUser",paramTypeArray);
		    argObjectArray[0] = props.getProperty("UserName");
		    methodToCall.invoke(jdbcFactory, argObjectArray);
		    methodToCall = jdbcFactoryClass.getMethod("setPassword",paramTypeArray);
		    argObjectArray[0] = props.getProperty("Password");
		    methodToCall.invoke(jdbcFactory, argObjectArray);
		}
		methodToCall = jdbcFactoryClass.getMethod("setDataSourceName", paramTypeArray);
		argObjectArray[0] = props.getProperty("DataSourceName");
		methodToCall.invoke(jdbcFactory, argObjectArray);
		
		// Reached only when every setter above succeeded; any exception leaves it false.
		validLoad = true;
		
	    }
	catch (Exception e) {
	    
	    System.out.println("Error parsing driver properties");	      

	    e.printStackTrace();
	    
	}
	
	return validLoad;
	
    }
    
}
