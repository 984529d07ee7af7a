/*
 * Collects the ASE password policy options with their allowed range, description and current
 * value, and runs set and clear for single options. getConfigData must run first: it fills
 * _cgfData, which getConfigDataVector returns and which stays null until then. Three queries run
 * in turn on the shared _rset: the session language id, the current policy values, and the option
 * catalog joined to messages in that language.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/** A java interface to to the password expiration configuration in ASE */

public class PasswordConfigDataSO extends ASEBaseSO
{

	final private String ATTR_CONFIG_COL_NAME = "name" ;
	final private String ATTR_CONFIG_COL_MINIMUM = "vmin" ;
	final private String ATTR_CONFIG_COL_MAXIMUM = "vmax" ;
	final private String ATTR_CONFIG_COL_MESSAGE = "mdesc" ;
	final private String ATTR_POLICY_OPTION = "Policy_option" ;
	final private String ATTR_POLICY_VALUE = "Curr_value" ;
	final private String PASSWD_EXPIRATION = "password expiration";
	final private String SYSTEMWIDE_PASSWORD_EXPIRATION = "systemwide password expiration";
	private Vector _cgfData = null ;
	private String _cfgParamName = "" ;

    /** Constructor with connection member variable */
    public PasswordConfigDataSO(ASConnection conn)
    {
        super(conn);
    }


    public Enumeration getConfigData()  throws SQLException  {

    	// need to map system message to each attribute name in order to display the meaning of each "Config parameter"
    	_cgfData = new Vector() ;
    	String langid = "";
    	// The last row read supplies the language id; an id of "0" is written as NULL in the later
    	// query.
    	_rset.open("select @@langid ") ;
    	while (_rset.getNextRow())
    	{
    		langid = _rset.getColumnsAsArray()[0] ;
    		if (langid.equals("0"))
        		langid = "NULL" ;
    	}
    	_rset.close() ;

    	Hashtable configValue = new Hashtable();
    	// get the current value of each policy option from sp_passwordpolicy
    	_rset.open("sp_passwordpolicy 'list'") ;
    	while (_rset.getNextRow())
    	{
    		// Maps each Policy_option name to its Curr_value text; these lookups decide InPolicy
    		// below.
    		configValue.put(_rset.getColumnString(ATTR_POLICY_OPTION), _rset.getColumnString(ATTR_POLICY_VALUE)) ;
    	}
    	// get all policy options with their min, max and description
    	String SQL = SQLs.getString("select "+ATTR_CONFIG_COL_NAME+"=v.name, "+ATTR_CONFIG_COL_MAXIMUM+"=v.high, "+
    			ATTR_CONFIG_COL_MINIMUM+"=v.low, "+ATTR_CONFIG_COL_MESSAGE+"=m.description "+
    			"from master.dbo.spt_values v, master.dbo.sysmessages m "+
    			"where m.langid = {0} and v.msgnum = m.error and v.type = ''PC'' order by name", langid) ;
    	_rset.open(SQL) ;
    	while (_rset.getNextRow())
    	{
    		String name   = _rset.getColumnString(ATTR_CONFIG_COL_NAME) ;
    		String minim  = _rset.getColumnString(ATTR_CONFIG_COL_MINIMUM) ;
    		String maxim  = _rset.getColumnString(ATTR_CONFIG_COL_MAXIMUM) ;
    		String desc   = _rset.getColumnString(ATTR_CONFIG_COL_MESSAGE) ;

    		// map the older option name onto the systemwide option name
     		if(name.trim().equals(PASSWD_EXPIRATION))
    			name = SYSTEMWIDE_PASSWORD_EXPIRATION ;

     		// if the option name is not in the policy list yet, its current value is "0"
     		boolean InPolicy = configValue.containsKey(name) ;
     		// InPolicy and currValue both go into each PasswordConfigSO, so a caller can tell an
     		// option that has a set value from one reported as "0" only by default.
     		String currValue = InPolicy? (String)configValue.get(name):"0" ;

     		PasswordConfigSO option = new PasswordConfigSO(name, minim, maxim, desc, InPolicy, currValue) ;

    		// Options are added in the catalog's name order. The vector is replaced on each call
    		// rather than appended to.
    		_cgfData.addElement(option) ;
    	}

    	_rset.close() ;

        return _cgfData.elements() ;
    }

    public Vector getConfigDataVector() {
        return _cgfData ;
    }

    // run 'set' for each option name
    public void setOptionValue(String option_name, String option_value) throws SQLException  {
    	// The option name is quoted and escaped, but the value is placed without quotes, so it
    	// must already be a numeric literal such as 30.
    	String SQL = SQLs.getString("sp_passwordpolicy ''set'', ''{0}'', {1}", escapeLiteral(option_name), option_value);
    	_conn.executeCommand(SQL) ;
    }

    // run 'clear' for each option name
    public void clearOption(String option_name) throws SQLException  {
    	// The name is escaped the same way as in setOptionValue.
    	String SQL = SQLs.getString("sp_passwordpolicy ''clear'', ''{0}''", escapeLiteral(option_name));
    	_conn.executeCommand(SQL) ;
    }

    // double the single quotes of a value placed inside a quoted literal
    private static String escapeLiteral(String value) {
    	return (value == null) ? null : value.replaceAll("'", "''");
    }

}
