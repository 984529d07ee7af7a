package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.ASResultSet;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;

/**
 * The Utility class implements some common utility functions. 
 * 
 */
 
public final class Utility
{
	/**
	* Returns a string array representation of an SQL query result set.
	*
	* @param sql SQL query string to be executed.
	* @param _conn PowerDesigner ASConnection object.
	* @return Vector object.
	*/
	public static Vector openQuery( 
		final String sql,
		final ASConnection _conn)
	{
		// Rows read before an SQLException are kept. The error is shown in a warning dialog, and
		// the partial, possibly empty, vector is returned instead of an exception. Each element is
		// the String[] of one row's columns.
		Vector res = new Vector();
		try
		{
			final ASResultSet rs = new ASResultSet( _conn );
			rs.open( sql );

			while ( rs.getNextRow())
			{
				res.addElement( rs.getColumnsAsArray() );
			}

			rs.close();
		}
		catch (SQLException sqle)
		{
			JOptionPane.showMessageDialog( 
				new JFrame(), sqle.getMessage(),
				ASEUtils.getString("MSG_ERROR"),JOptionPane.WARNING_MESSAGE);
		}
		return res;
	}
	 
	 /**
	* Returns a string array representation of an SQL query result set.
	*
	* @param sql SQL query string to be executed.
	* @param conn PowerDesigner ASConnection object.
	* @return Vector<String[]> object.
	* @throws SQLException 
	*/
	public static Vector<String[]> openQuery2( 
		final String sql,
		final ASConnection conn) throws SQLException
	{
		// Same row layout as openQuery, but any SQLException reaches the caller and no dialog is
		// shown.
		Vector<String[]> res = new Vector<String[]>();
		
		final ASResultSet rs = new ASResultSet( conn );
		rs.open( sql );

		while ( rs.getNextRow())
		{
			res.addElement( rs.getColumnsAsArray() );
		}

		rs.close();
		
		return res;
	}

	/**
	* Returns how many digits you want for a double number.
	*
	* @param d the double number you want.
	* @param mantissa the mantissa value.
	* @return the double with the mantissa value after the 
	*         decimal point.
	*/
	public static double getPrecision( 
		double d, 
		int mantissa)
	{
		// Zero is returned unchanged. Otherwise half a unit of the last kept digit is added and
		// the decimal string is cut after that digit, which rounds half up for positive values.
		// For example, 3.14159 with mantissa 2 becomes 3.14659 and is cut to "3.14"; 2.7 with
		// mantissa 0 becomes "3." and so 3.0.
		if ( d == 0)
			return d;
		double addition = 0.5;
		if( mantissa != 0 )
			addition/=Math.pow(10.0,mantissa);
		final String ds = String.valueOf( d + addition );
		// exponent holds the position of the decimal point, not an exponent.
		final int exponent = ds.indexOf( "." );
		final int exponentFlag = ds.indexOf( "E" );
		
		if( exponent != -1 && exponentFlag == -1 )
		{
			final String st1 = ds.substring( 0, Math.min( exponent + mantissa + 1, ds.length() ));			
			final double temp = Double.valueOf( st1 );
			return temp;	
		}
		else if( exponent != -1 && exponentFlag != -1 )
		{
			// Double.toString switches to E notation for large and small magnitudes. The digits
			// are then cut in the mantissa and the E part is appended again, so mantissa counts
			// digits of the scaled mantissa: 123456000 with mantissa 2 gives "1.23" + "E8", i.e.
			// 1.23E8.
			final String st1 = ds.substring( 0, exponent + mantissa + 1)
				 + ds.substring( exponentFlag, ds.length() );
			final double temp = Double.valueOf( st1 );
			return temp;		
		
		}
		else
		{
			// Double.toString of any finite value contains a decimal point, so this branch handles
			// NaN and the infinities.
			return Double.valueOf( ds ).doubleValue();
		}
		
	}
	
	/**
     * returns true if string name - against current connection - 
     * is a valid name.  
     *
     * @param conn the connection on which to check name
     * @param name the object name to be validated
     * @param noLength defines if the check against a maximum length of 255
     *                 is skipped
     * @return true if the string is valid
     * @throws SQLException
	 */

	public static boolean hasValidName(
		final ASConnection conn,
		final String name,
		final boolean noLength) throws SQLException
	{
		// name must not be null. It is trimmed and its single quotes are doubled so it stays
		// inside the literal. With noLength false, the limit 255 is passed as a second argument.
		// Any positive result counts as valid.
		int rc = 0;
		String qry = "";
		final ASResultSet rs = new ASResultSet( conn );
		
		if ( noLength ) {
		    qry = SQLs.getString( "select valid_name( ''{0}'' )", escapeLiteral( name.trim() ));
		} else {
            qry = SQLs.getString( "select valid_name( ''{0}'', {1} )", escapeLiteral( name.trim() ), "255" );
		}
		
		rs.open( qry );
		rs.getNextRow();
		rc = rs.getColumnInt( 1 );
		rs.close();
		
		return ( rc > 0);
	}



	/**
	* Change the names of data base object.
	*
	* @param _conn PowerDesigner ASConnection object.
	* @param oldName the current name of data base object.
	* @param newName the new name of data base object.
	* @param currentDb the database of the object.
	* @throws SQLException 
	*/
	public static void reName(
		final ASConnection _conn, 
		final String oldName,
		final String newName,
		final String currentDb )throws SQLException
	{
		// The USE stays in effect on the connection after this returns, so later unqualified
		// commands run in currentDb.
		_conn.executeCommand(SQLs.getString("USE {0}", currentDb));
		_conn.executeCommand(SQLs.getString("exec sp_rename ''{0}'', ''{1}''",escapeLiteral(oldName),escapeLiteral(newName)));
	}

	/**
	* Doubles single quotes so that a value can be placed inside a quoted SQL string literal.
	*
	* @param value the value to place in the literal.
	* @return the value with single quotes doubled.
	*/
	private static String escapeLiteral( final String value )
	{
		// A null value passes through as null.
		return value == null ? null : value.replace( "'", "''" );
	}

	/**
	* Set user
	*
	* @param _conn PowerDesigner ASConnection object.
	* @param user the user to impersonate.
	* @throws SQLException 
	*/
	public static void setUser(
		final ASConnection _conn, 
		final String user )throws SQLException
	{
		// The impersonation lasts on this connection until unSetUser is called.
		_conn.executeCommand( SQLs.getString("setuser ''{0}''", escapeLiteral(user)) );
	}
	
	/**
	* UnSet user
	*
	* @param _conn PowerDesigner ASConnection object.
	* @throws SQLException 
	*/
	public static void unSetUser(
		final ASConnection _conn)throws SQLException
	{
		// setuser with no name returns the session to its own identity.
		_conn.executeCommand("setuser " );
	}
	
	/**
	* Calculate mega bytes  for the page size.
	*
	* @param _conn PowerDesigner ASConnection object.
	* @return double .
	*/
	public static double getMBToPageSize(ASConnection _conn)
	{
		// Pages per megabyte: with a 2048-byte page, 1048576 / 2048 = 512. The division is done in
		// double, so a page size of zero gives Infinity rather than an exception.
		return (1024.0 * 1024.0D) / (double)_conn.getPageSize();
	}
	
	/**
	* Calculate mega bytes  for the page size.
	*
	* @param _conn PowerDesigner ASConnection object.
	* @param d double value.
	* @return double .
	*/
	public static double getMBToPageSize(ASConnection _conn,double d)
	{
		// Megabytes to pages: 2 MB with 2048-byte pages gives 1024 pages.
		return (1024.0 * 1024.0D) / (double)_conn.getPageSize() * d;
	}
	
	/**
	* Calculate giga bytes  for the page size.
	*
	* @param _conn PowerDesigner ASConnection object.
	* @param d double value.
	* @return double .
	*/
	public static double getGBToPageSize(
		ASConnection _conn, 
		double d)
	{
		// Gigabytes to pages: 1 GB at 2048 bytes per page gives 524288 pages.
		return (1024.0 * 1024.0 * 1024.0D) / (double)_conn.getPageSize() * d;
	}
	/**
	* Calculate kilo bytes  for the page size.
	*
	* @param _conn PowerDesigner ASConnection object.
	* @param d double value.
	* @return double .
	*/
	public static double getKBToPageSize(
		ASConnection _conn,
		double d)
	{
		// 1 KB at 2048-byte pages is 0.5 page. Results are fractional and are not rounded.
		return 1024.0 / (double)_conn.getPageSize()*d;
	}
	
	/**
	* Calculate mega bytes  for the page size.
	*
	* @param _conn PowerDesigner ASConnection object.
	* @param d double value.
	* @return double .
	*/
	public static double getPageSizeToMB(ASConnection _conn,double d)
	{
		// Pages to megabytes, the inverse of getMBToPageSize(conn, d): 512 pages of 2048 bytes
		// give 1.0.
		return _conn.getPageSize() / (1024.0 * 1024.0D) * d;
	}
	
	/**
	* Calculate giga bytes  for the page size.
	*
	* @param _conn PowerDesigner ASConnection object.
	* @param d double value.
	* @return double .
	*/
	public static double getPageSizeToGB(
		ASConnection _conn, 
		double d)
	{
		// 524288 pages of 2048 bytes give 1.0 GB.
		return _conn.getPageSize() /(1024.0 * 1024.0 * 1024.0D) * d;
	}
	/**
	* Calculate kilo bytes  for the page size.
	*
	* @param _conn PowerDesigner ASConnection object.
	* @param d double value.
	* @return double .
	*/
	public static double getPageSizeToKB(
		ASConnection _conn,
		double d)
	{
		// 4 pages of 2048 bytes give 8.0 KB.
		return _conn.getPageSize()/1024.0*d;
	}

	/**
	 * Plain unit conversions with a factor of 1024 per step; no page size is involved.
	 */
	public static double getKBToMB(double d)
	{
		return d/1024.0;
	}
	
	public static double getKBToGB(double d)
	{
		return d/(1024.0 * 1024.0);
	}
	
	public static double getMBToKB(double d)
	{
		return d*1024.0;
	}
	
	public static double getMBToGB(double d)
	{
		return d/(1024.0);
	}
	
	public static double getGBToKB(double d)
	{
		return d*(1024.0 * 1024.0);
	}

	/**
	* Calculate the original selection index.
	*
	* @param s String
	* @param comboBox JComboBox 
	* @return int .
	*/
	public static int getOrigSelection(String s,JComboBox comboBox)
    {
    	// Items are either JLabels, matched by their text, or Strings; any other item type raises
    	// ClassCastException. Matching is exact and case-sensitive.
    	for(int i = 0 ; i < comboBox.getItemCount() ; i++ )
    	{
    		Object o = comboBox.getItemAt(i);
    		if( o instanceof JLabel )
    		{
    		   JLabel jLabel = (JLabel) o;
    		   if( jLabel.getText().compareTo(s)==0)
    		   	   return i;
    	    }
    		else if(((String)o).compareTo(s) == 0)
    			return i;
    	}
    	// Returns 0 when nothing matches, the same result as a match on the first item.
    	return 0;
    }
    
	/**
	* Vector object to String array.
	* 
	* @param v Vector object.
	* @return String array object.
	*/
	public static String[] getVectorToArray( Vector v )
	{
		// Every element must be a String or null.
		String[] list = new String [v.size()];
		
		for ( int i = 0; i < v.size(); i++ )
		{
			list[i] = (String) v.elementAt(i);
		}
		
		return list;
	}
	
	/**
	* String array to String.
	* 
	* @param list the array to convert.
    * @param flag whether values are quoted.
	* @return String object.
	*/
	public static String stringArrayToString( Object[] list, boolean flag )
	{
		// With flag true each value is wrapped in single quotes, so {"a","b"} gives "'a','b'";
		// with false it gives "a,b".
		return stringArrayToString(list, ",", flag ? "'" : null );
	}
	
	public static String stringArrayToString( Object[] list, String separator )
    {
        return stringArrayToString(list, separator, "" );
    }
	
	public static String stringArrayToString( Object[] list, String separator, String valueBorder )
	{
		String result = "";
		String value = "";
		String sperator = "";
		
		// A null border means no border. Null entries are dropped, so {"a", null, "b"} with ","
		// gives "a,b". An empty array gives "".
		if ( valueBorder == null ) valueBorder = "";
		
		for ( int i = 0; i < list.length; i++ )
		{
		    if ( list[i] != null ) // skip NULLs
		    {
		        value = valueBorder + list[i].toString() + valueBorder;
		        result += sperator + value;
		    }
			sperator = separator;
		}
		return result;
	}
	
    /**
     *  Get the current user of the using database.
     *  
     * @param _conn PowerDesigner ASConnection object.
     * @return a user name.
     */
    public static String getCurrentUser( ASConnection _conn)
    {
        // Takes the first column of the first row returned.
        String qry = "select user_name()";
        String userName = ((String[])openQuery(qry, _conn).elementAt(0))[0];
        return userName;
    }
    /**
     * Get the code of stored procedure and trigger.
     * 
     * @param _conn PowerDesigner ASConnection object.
     * @param db the database of the using database.
     * @param id the id of the procedure which you want to open.
     * @return the code of procedure which you open.
     * @throws SQLException
     */
    public static String getCode(
    		ASConnection _conn,
    		String db,String id) throws SQLException
	{
		// The text is concatenated from several syscomments rows, and ordering by colid2 then
		// colid puts them in sequence. No rows give "".
		String qry = SQLs.getString("select text from {0}.dbo.syscomments where id = {1} order by colid2, colid",db,id);
		ASResultSet rs = new ASResultSet( _conn );

		String tipString = "";
		rs.open( qry );
		while ( rs.getNextRow())
			tipString = tipString + rs.getColumnString( 1 );

		rs.close();
		return tipString.trim();
	}

    /**
     *  Get the specified user name
     * 
     *  @param _conn PowerDesigner ASConnection object.
     *  @param id the id of specified user.
     *  @return the specified user name.
     * 
     * @throws SQLException
     */
    public static String getUserName( 
    		ASConnection _conn, 
    		String id) throws SQLException 
    {
        ASResultSet rs = new ASResultSet( _conn );
        String userName ="";
        // The last row wins; with no row the result is "".
        rs.open( SQLs.getString("select user_name({0})", id ));
        while ( rs.getNextRow())
        	userName = rs.getColumnString( 1 );
        return userName;
    }

    /**
     *  Get the specified user ID
     * 
     *  @param _conn PowerDesigner ASConnection object.
     *  @param db the database of the using database.
     *  @param name the name of specified user.
     *  @return the specified user ID.
     * 
     * @throws SQLException
     */
    public static String getUserID(
    		final ASConnection _conn, 
    		final String db, 
    		final String name) throws SQLException 
    {
        final ASResultSet rs = new ASResultSet( _conn );
        String id="";
        // Switches the connection's current database so that user_id resolves names in db. The
        // switch stays in effect afterwards.
        _conn.executeCommand(SQLs.getString("USE {0}", db));
        rs.open( SQLs.getString("select user_id(''{0}'')", escapeLiteral( name ) ));
        while ( rs.getNextRow())
        	id = rs.getColumnString( 1 );
        return id;
    }

    /**
     *  Get the table on which the specified trigger is defined
     * 
     *  @param _conn PowerDesigner ASConnection object.
     *  @param db the database of the using database.
     *  @param tableName the name of the trigger.
     *  @param tableUid the uid of the trigger owner.
     *  @return the table name and the table owner uid.
     * 
     * @throws SQLException
     */
    public static String[] getTriggerTable(
    		final ASConnection _conn, 
    		final String db, 
    		final String tableName, 
    		final String tableUid) throws SQLException 
    {
        final ASResultSet rs = new ASResultSet( _conn );
        final String[] result= new String[2];
		// Finds the object whose deltrig, seltrig, updtrig or instrig column holds the id of a TR
		// object named tableName with uid tableUid. result[0] is its name and result[1] its uid
		// from column 3; the id in column 2 is not kept. With several rows the last wins; with
		// none, both entries stay null.
		String qry = SQLs.getString("select name, id , uid from {0}.dbo.sysobjects " +
	                            "where deltrig in (select id from {0}.dbo.sysobjects " +
	                            "where name = ''{1}'' and type =''TR'' and uid = {2} ) " +
	                            "or seltrig in (select id from {0}.dbo.sysobjects " +
	                            "where name = ''{1}'' and type =''TR'' and uid = {2}) ",
	                            db, escapeLiteral(tableName), tableUid);
        
		// This continues the same WHERE clause, so the leading space is required.
		qry += SQLs.getString(" or updtrig in (select id from {0}.dbo.sysobjects " +
					     "where name = ''{1}'' and type =''TR'' and uid = {2}) " +
					     "or instrig in (select id from {0}.dbo.sysobjects " +
					     "where name = ''{1}'' and type =''TR'' and uid = {2})",
					     db, escapeLiteral(tableName), tableUid);
		
		rs.open ( qry );

		while(rs.getNextRow()) 
		{
			result[0] = rs.getColumnString(1);
            result[1] = rs.getColumnString(3);
		}	
		return result;
	}
    
    private static Vector refer( 
    		ASConnection _conn, 
    		String qry, 
    		ImageIcon icon) throws SQLException 
    {
            // The query must return at least two columns. Each row becomes a two-element Vector: a
            // centered JLabel with column 1 and the given icon, then column 2 as a String.
            Vector result_table = new Vector();
            ASResultSet rs = new ASResultSet( _conn );
            rs.open ( qry ); 
            while ( rs.getNextRow())
            {
            	Vector v = new Vector();
            	v.addElement(new JLabel(
            			rs.getColumnString(1),
            			icon, 
    					SwingConstants.CENTER));
            	v.addElement( rs.getColumnString(2) );
            	result_table.addElement ( v );
            }
            rs.close();
    		return result_table;
    }
    /**
     *  Get the ESPs
     * 
     *  @param _conn PowerDesigner ASConnection object.
     *  @param qry the query listing the ESPs.
     * @throws SQLException
     */
	public static Vector referESP( 
			ASConnection _conn, 
    		String qry) throws SQLException 
	{
	    return refer(_conn, qry,new ImageIcon(ASEImages.getEspSmallImage()));
	}
	/**
     *  Get the stored procedures
     * 
     *  @param _conn PowerDesigner ASConnection object.
     *  @param qry the query listing the stored procedures.
     * @throws SQLException
     */
	public static Vector referProcedure(
			final ASConnection _conn, 
    		final String qry) throws SQLException 
	{
	    return refer(_conn, qry ,
	            new ImageIcon(ASEImages.getStoredProcedureSmallImage()));
	}
	
	public static Vector referTable( 
			final ASConnection _conn, 
    		final String qry) throws SQLException 
	{
	    return refer(_conn, qry, new ImageIcon(ASEImages.getTableSmallImage()));
	}	
	
	public static Vector referView( 
			final ASConnection _conn, 
    		final String qry) throws SQLException 
	{
	    return refer(_conn, qry, new ImageIcon(ASEImages.getViewSmallImage()));
	}	
	 /**
     * Get the specified procedure's owner name
     * 
     * @param _conn PowerDesigner ASConnection object.
     * @param db the database of the using database.
     * @param objId the id of the procedure which you want get.
     * @return the procedure owner name.
     * 
     * @throws SQLException
     */
    public static String getOwnerName( 
    		final ASConnection _conn,
    		final String db, 
    		final String objId) throws SQLException 
    {
        final ASResultSet rs = new ASResultSet( _conn );
        _conn.executeCommand(SQLs.getString("USE {0}", db));
        String ownName ="";
        // The like ''%'' clause matches every user name, and column 1 only echoes db, so the owner
        // name comes from column 2. The last row wins; with none the result is "".
        final String qry = SQLs.getString("select ''{0}'', u.name, o.name from " +
        						   "{0}.dbo.sysusers u, {0}.dbo.sysobjects o " +
        						   "where u.uid=o.uid and u.name like ''{1}'' and o.id={2}",
        						   db, "%", objId);
        rs.open ( qry );
        while ( rs.getNextRow())
			ownName = rs.getColumnString( 2 );
		return ownName;
    }
    
    /**
     * Get data base all owners.
     * 
     * @param _conn PowerDesigner ASConnection object.
     * @param db the database of the using database.
     * @return List which contains the owner and group names.
     * 
     */
    public static List<String[]> getOwners(
    		final ASConnection _conn,
    		final String db) throws SQLException 
    {
    	// *= is the Transact-SQL outer join, so users with no matching login or group are still
    	// listed, with a null group. Only uids 1 through 16383 are included. Rows come back as
    	// {user, group}, sorted by user name.
    	final String qry = SQLs.getString("select u.name, g.name from " +
        		"{0}.dbo.sysusers u, {0}.dbo.sysusers g, master.dbo.syslogins m " +
        		"where u.suid *= m.suid and u.gid *= g.uid and " +
        		"u.uid <= 16383 and u.uid > 0 order by 1",
        		db);
    	return Utility.openQuery2( qry , _conn);	    	
    }

	/**
	*   Get the precision expression.
	*
	*   @param expression the expression of all data base object.
	*   @return the expression.
	*/

	public static String getExpression( String expression)
	{
		// Returns the text after the first AS that has a space, tab or newline on both sides,
		// compared case-insensitively: "create view v as select 1" gives "select 1". src and rest
		// are cut in step, so an index found in src also applies to rest.
		String rest=expression.trim();
		String src=expression.trim().toUpperCase();
        int end=-1;// the end of the as;
        // expressions containing comments are returned unchanged
        if(src.indexOf("/*")!=-1)
            return expression;
        while(true)
        {
            end=src.indexOf("AS");
            if(end==-1)
                break;
            char pre=end>0?src.charAt(end-1):'\0';
            char next=src.charAt(end+2);
			if(hasToken(pre)&& hasToken(next) )
            {
                return rest.substring(end+3).trim();
				
            }else
            {
            	// An AS inside a word such as CAST is passed over by cutting both strings past it
            	// and searching again.
            	src=src.substring(end+2);
            	rest=rest.substring(end+2);
            }
        }
		// Without a standalone AS, the input comes back untrimmed.
		return expression;
	}
    
	/**
	*   Checks whether the character is a whitespace separator.
	*
	*   @param pre the character to check.
	*   @return the boolean.
	*/
    private static boolean hasToken(char pre)
    {
        int i;
        // Carriage return is not in this list, so an AS followed directly by '\r' is not treated
        // as standalone.
        char[] tab=
		{
			' ',
				'\t',
				'\n'
		}; 

        for(i=0;i<tab.length;i++)
            if(pre==tab[i])
				return true;

        return false;
    }
    
    /**
	* Executes a database console command. 
	*
	* @param _conn PowerDesigner ASConnection object.
	* @param db the database to check.
	* @param command the command to execute.
	* @return the warning messages.
	* @throws SQLException
	*/
    public static String checkDatabaseConsistency( 
    		ASConnection _conn, 
    		DatabaseSO db, 
    		String command) throws SQLException 
    {
        String warnings = "";
        // A fix is detected only when ", fix" appears after position 0 of command. Only then is
        // the database put in single-user mode around the command.
        boolean fixErrors = command.indexOf(", fix") > 0;
    	
        try
		{
			db.useDB();

		    if (fixErrors) {
		        db.setOption("DB_OP_SINGLE_USER", true);
		    }

		    warnings = _conn.executeReturnWarningMsg(db.getDisplayName(), command);

		    if (fixErrors) {
		        // Cleared before the reset, so that if the reset itself fails the catch block does
		        // not try it a second time.
		        fixErrors = false;
		        db.setOption("DB_OP_SINGLE_USER", false);
		    }
        }
		catch( SQLException e )
		{
		    if ( fixErrors ) 
		    {   
		        // On failure while fixing, single-user mode is turned off before the exception is
		        // rethrown.
		        db.setOption("DB_OP_SINGLE_USER", false);
		    }
		    throw e;
        }        
        return warnings;
    }

	/**
     * convert array type.
     * 
     * @param variableType the type to convert.
     * @return converted type.
     */
	public static String convertArrayType(String variableType)
	{
		// Turns JVM array class names into source form for one-dimensional arrays:
		// "[Ljava.lang.String;" gives "java.lang.String[]" and "[I" gives "int[]". Any other
		// value, including multi-dimensional names such as "[[I", is returned unchanged.
		if (variableType.startsWith("[L") && 
		variableType.indexOf(";") > 0)
			variableType = variableType.substring(2, variableType.indexOf(";")) + "[]";
		else if (variableType.equals("[B"))
			variableType = "byte[]";
		else if (variableType.equals("[C"))
			variableType = "char[]";
		else if (variableType.equals("[D"))
			variableType = "double[]";
		else if (variableType.equals("[F"))
			variableType = "float[]";
		else if (variableType.equals("[I"))
			variableType = "int[]";
		else if (variableType.equals("[J"))
			variableType = "long[]";
		else if (variableType.equals("[S"))
			variableType = "short[]";
		else if (variableType.equals("[Z"))
			variableType = "boolean[]";
		return variableType;
	}
	
	/**
	 *  Get the permissions of an object as reported by sp_helprotect.
	 */
	public static Vector getColsPermission(
			ASConnection pConnection, 
			String pDbName, 
			String pName, 
			String pOwner )
	{
		// These are positions 1 to 7 of the sp_helprotect result as read here. Each row becomes a
		// seven-element Vector in this order, with action and permission type lowercased.
		int grantee = 1;
		int grantor = 2;
		int action = 3;
		int permission_type = 4;
		int col = 5;
		int objName = 6;
		int owner = 7;
		
		Vector onePermission = new Vector();
		ASResultSet rs = new ASResultSet( pConnection );
		try {
			// Leaves the connection in pDbName.
			pConnection.executeCommand(SQLs.getString("USE {0}", pDbName));
			rs.open( SQLs.getString("exec sp_helprotect ''{0}'',''{1}''", escapeLiteral( pName ), escapeLiteral( pOwner ) ) );
	
			while ( rs.getNextRow())
			{
				Vector v = new Vector();
				v.addElement( rs.getColumnString( grantee ) );
				v.addElement( rs.getColumnString( grantor ) );
				v.addElement( rs.getColumnString( action )
						.toLowerCase());
				v.addElement( rs.getColumnString( permission_type )
						.toLowerCase());
				v.addElement( rs.getColumnString( col ) );
				v.addElement( rs.getColumnString( objName ) );
				v.addElement( rs.getColumnString( owner ) );
				onePermission.addElement( v );
			}
	
			rs.close();
		}
		catch( SQLException sqle ){
		}
		
		return onePermission;
	}
	
	/**
	 *  get all roles in the server
	 * 
	 *  @param pConnection PowerDesigner ASConnection object.
	 *  @return a user roles in the server
	 *  @throws SQLException
	 */
    public static Vector getRoleInServer(
    		final ASConnection pConnection) throws SQLException 
    {
    	// The TreeMap's keys give a sorted set of role names with no duplicates across databases;
    	// the values are unused.
    	final Map result = new TreeMap();
    	
    	final DatabasesCtrSO databasesCtr = new DatabasesCtrSO(pConnection);
    	final List databases = databasesCtr.getNormalDBList( 1 );
    	String sql;
    	for ( final Iterator iter = databases.iterator(); iter.hasNext(); )
    	{
    		final DatabaseSO database = (DatabaseSO)iter.next();
			sql = SQLs.getString("select S.name from {0}.dbo.sysroles R, {0}.dbo.sysusers S where " +
    							  "R.lrid=S.uid and R.id>=0" ,
    							  database.getName());
			final ASResultSet rs = new ASResultSet(pConnection);
        	try
			{
				rs.open(sql);
			}
        	catch (SQLException e)
			{
				// A database whose role query fails is skipped, and the scan goes on.
				continue;
			}
		    while( rs.getNextRow() )
		    {
		        result.put( rs.getColumnString(1), "");
			}
		    rs.close();
        }
		return new Vector(result.keySet());
    }

    public static String resizeString(
    		final String pString, 
    		final int pSize) 
    {
    	// Pads with spaces or cuts to exactly pSize characters: ("abc", 5) gives "abc  " and
    	// ("abcdef", 3) gives "abc". Null gives "NULL" regardless of pSize.
    	String result = pString;
    	if ( result == null )
    		return "NULL";

    	int size = result.length();

    	if (size > pSize)
    	    return result.substring(0, pSize);

    	for (int i = pSize - size; i > 0; i--)
    	    result += " ";
    	return result;
    }
}
