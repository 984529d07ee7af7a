package com.sybase.aseplugin.so;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;
import com.sybase.aseplugin.util.XMLUtility;

import java.sql.SQLException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.Vector;

/**
 * Holds one job template row as a String array indexed by the JTMPL_* constants. The template's
 * XML is loaded on first use of the parameter, property or XML accessors.
 */
public class JobTemplateSO extends ASEBaseItemSO
{
//  ----------------------------
//  The public data type constants
//  ---------------------------
	public static final int JTMPL_ID = 0;
	public static final int JTMPL_NAME = 1;
	public static final int JTMPL_VERSION = 2;
	public static final int JTMPL_DESCRIPTION = 3;
	public static final int JTMPL_OWNER = 4;
	public static final int JTMPL_CREATED = 5;
	public static final int JTMPL_GROUP_PATH = 6;
	public static final int JTMPL_XML = 7;
	public static final String GUI_TYPE_STRING = "String";
	public static final String GUI_TYPE_STRINGNULL = "StringNull";
	public static final String GUI_TYPE_STRINGEMPTY = "StringEmpty";
	public static final String GUI_TYPE_INTEGER = "Int";
	public static final String GUI_TYPE_DECIMAL = "Decimal";
	public static final String GUI_TYPE_ENUMTEXT = "EnumText";
	public static final String GUI_TYPE_ENUMERATED = "Enumerated";
	public static final String GUI_TYPE_ENUMINT = "EnumInt";
	public static final String GUI_TYPE_LISTSINGLE = "ListSingle";
	public static final String GUI_TYPE_LISTMULTIPLE = "ListMulti";
	public static final String GUI_TYPE_LISTSINGLESQL = "ListSingleSQL";
	public static final String GUI_TYPE_LISTMULTIPLESQL = "ListMultiSQL";
	public static final String DATATYPE_INT = "int";
	public static final String DATATYPE_SMALLINT = "smallint";
	
//  -------------------------------------
//  default values to be used when displayed or as backfill
//  ---------------------------------------
	private static final String		JTMPL_ID_DEFAULT = "1";
	private static final String		JTMPL_NAME_DEFAULT = "Default Template";
	private static final String		JTMPL_VERSION_DEFAULT = "1.00";
	private static final String		JTMPL_DESCRIPTION_DEFAULT  = "Description for Template Default";
	private static final String		JTMPL_OWNER_DEFAULT = "";
	private static final String		JTMPL_CREATED_DEFAULT = "";
	private static final String		JTMPL_GROUP_PATH_DEFAULT  = "Default.Group";
	private static final String		JTMPL_XML_DEFAULT  = "<XMLDefault></XMLDefault>";

	/**
	 * Values follow JTMPL_* index order, with the id at 0 and the XML at 7. setColumns keeps this
	 * array itself, so setColumn on a default-built object writes into it.
	 */
	private String [] JTEMP_COLUMNS_DEFAULT_TEMPLATE  = {
		JTMPL_ID_DEFAULT,
		JTMPL_NAME_DEFAULT,
		JTMPL_VERSION_DEFAULT,
		JTMPL_DESCRIPTION_DEFAULT,
		JTMPL_OWNER_DEFAULT,
		JTMPL_CREATED_DEFAULT,
		JTMPL_GROUP_PATH_DEFAULT,
		JTMPL_XML_DEFAULT		
		};

//  ---------------------------
//  The private member fields
//  ---------------------------
	private static final boolean traceThis = false;
	private static final boolean detailedTraceThis = false;

	private String[]  _attributes;
	private String[]  _columns; 
	
	private XMLUtility 	_myXML; 
	private ASConnection _myConnection;
	
//	---------------------------------------------------------------------
//	The Constructor of the JobTemplateSO class
//	----------------------------------------------------------------------
	public JobTemplateSO(final ASConnection conn)
	{
		super(conn);
		_myConnection = conn;
		// Without this, _columns stays null and every column accessor fails.
		createDefaultJobTemplate();
	}

	public JobTemplateSO(final ASConnection conn, final String aJobTemplateId)
	{
		super(conn);
		_myConnection = conn;
		createDefaultJobTemplate();
		setColumn(JTMPL_ID, aJobTemplateId );
	} 

	public JobTemplateSO(final ASConnection conn, final String[] columns)
	{
		super(conn);
		_myConnection = conn;
		setColumns(columns);
		// The display name uses the untrimmed name plus the id. For example, name "Backup" and id
		// "3" give "Backup ( 3 ) ".
		super.setName(getColumn(JTMPL_NAME) + " ( " + getColumn(JTMPL_ID) + " ) ");	
	}

//	--------------------------------------------------------------------
//	The public methods for this object
//	
//	  getTemplateList
//	  getParmPropArray
//	  getTemplateProperties
//	  getTemplateTree
//	  getSQLList
//	  getRawXML
//	  createDefaultJobTemplate
//	  getAttributes
//	  xmlLoad
//	  setColumns
//	  setColumn
//	  getColumns
//	  getColumn
//	  getTemplateID
//	  getTemplateName
//	  getTemplateGroup
//	  getTemplateXML
//	--------------------------------------------------------------------
	
	/**
	 * Get a vector list of all the JobTemplateSos available/  Loop thru he different
	 * templates and make a master list of all available job templates.
	 *	
	 * @return Vector TemplateList
	 *  
	 */
	public Vector getTemplateList()  throws SQLException
	{

		// Builds one JobTemplateSO per template row, in the order the procedure returns them. No
		// rows gives an empty Vector.
		traceThis("Entering getTemplateList");
		String[][] curTemplateTree;		
		Vector TemplateList = new Vector();
		
		// Get all templates information to construct the tree
		curTemplateTree = getTemplateTree();				
		//Build all the template objects needed
		traceThis("Build the Template SOs ");
		traceThis("Tree Length = " + curTemplateTree.length );
		for (int i = 0; i < curTemplateTree.length ; i++)
		{  //Cycle through all the templates and grab out the info			
			String[] row = curTemplateTree[i]; 
			// Each new object keeps the row array itself and shares this connection.
			JobTemplateSO curTempSO = new JobTemplateSO(_myConnection, row);
			traceThis("TempSO = " + curTempSO.getTemplateGroup() + "." + 
					  curTempSO.getTemplateName());
			
			TemplateList.add(curTempSO);
		}
		return ( TemplateList );
	}


	/**
	 * Return the Parameter Propety Array for this object.  Build it if it
	 * is yet built.
	 *
	 * @return _myXML.buildParmPropArray();
	 *  
	 */

	public Vector getParmPropArray()
	{
		traceThis("getParmPropArray");
				
		// Make sure the XML for this object has been built
		xmlLoad();
		
		//Get the properties arrays in order and sort them
		Vector parmPropTempArray = _myXML.buildParmPropArray();
		// Parameters are ordered by the numeric value of template.parameter.order.
		// Collections.sort is stable, so equal orders keep their XML order.
		Collections.sort( parmPropTempArray , new propTempOrderComparator());
		
		traceThis("ParmPropArray Size = " + parmPropTempArray.size());
		for (int i = 0; i < parmPropTempArray.size(); i++)
		{
			Properties curNode = (Properties) parmPropTempArray.get(i);
			_myXML.displayPropValues(curNode);
		}

		return ( parmPropTempArray );
	}
	
		
	/**
	 * Return the Properties for this object.  Build it if it is yet built.
	 *
	 * @return the template properties
	 *  
	 */
	
	public Properties getTemplateProperties()
	{
		traceThis("Entering getTemplateProperties");
		
		// Make sure the XML for this object has been built
		xmlLoad();
		
		//Print out the attributes
		_myXML.displayPropValues(_myXML.buildProperties());
		
		return (_myXML.buildProperties());
	}


	/**
	 * Construct an array of the current database server's template tree.  Note 
	 * that an array is used because the vector elements will be returned.  If
	 * no tree exists, return an array of size zero.
	 *
	 * @return the template rows
	 *  
	 */

	public String[][] getTemplateTree() throws SQLException
	{
		// The option passes the default locale's language code, such as "en", so the listing is
		// requested for the client's language.
		String selectClause = SQLs.getString("exec sybmgmtdb..sp_listjobtemplate @option=''jtlanguage={0}''", 
	                                        Locale.getDefault().getLanguage());
		
		String[][] setClause;
		Vector myRows = new Vector();
	 
		traceThis("SQL clause = " + selectClause);
		
		_rset.open(selectClause);
	 //  Loop thru the elements and return them 
	
		String[] row = new String[10];
	   
		while (_rset.getNextRow())
		{  
			row = _rset.getColumnsAsArray();
		
			traceThis("Template Tree: [" + row[JTMPL_ID] + "] " +
				"[" + row[JTMPL_NAME] + "] " +
				"[" + row[JTMPL_GROUP_PATH] .trim() + "] " +
				"");
			
			myRows.add(row);
		}
		
		//Return the tree
		setClause = new String[myRows.size()][row.length];
		for (int i = 0; i < myRows.size(); i++) 
		{
			setClause[i] = (String[]) myRows.get(i);
		}
		return (setClause);
	}


/**
 *     Perform an sql query using the specified sql command and return the result as a String[]
 *
 *     @param sql                - SQL query
 *     @return                   - SQL result as a String[]
 */

public String[] getSQLList(final String sql) throws SQLException
{
	    // Only the first column of every row is returned, in result order. SQL errors are rethrown
	    // unchanged.
	    String selectClause = sql ;
	    int i;
	    
	    traceThis("getting SQL List: " + sql);
	    
	    String[] tempReturn = { "" };
	    
	    //Create the string buffer to hold the results
 		traceThis("Creating Vector");	
	    Vector tempBuffer = new Vector();
	    
	    try 
	    {
			traceThis("Trying Open");
	
	    	_rset.open(selectClause);
	    	
			traceThis("getting the rows");
	    	while (_rset.getNextRow())
	    	{  //  Loop thru the elements and return them 
	    		
	    		String[] row = _rset.getColumnsAsArray();
	    		
	    		tempBuffer.add(row[0]);
	    	}

	    } catch(SQLException e) {
		    throw e;   
	    }

	    traceThis("Listbuffer size = " + tempBuffer.size());
	    
	    // This replaces the one-element placeholder, so an empty result gives a zero-length array
	    // rather than one empty string.
	    tempReturn = new String[tempBuffer.size()];
	    
    	for (i = 0; i < tempBuffer.size(); i++)
    	{
	    	tempReturn[i] = (String) tempBuffer.get(i);
	    	traceThis(  "ReturnValue [" + i + "] = " + tempReturn[i]);
	   	}	    
    
    	return ( tempReturn);
	}

/**
 * Get the raw XML for this template and put it in a string buffer.
 * The template id of this object is used for the lookup.
 *
 * @param templateId unused
 *  
 */

public StringBuffer getRawXML(final String templateId )
{		
	// The lookup uses this object's id; the templateId argument is not read.
	String selectClause = SQLs.getString("exec sybmgmtdb..sp_readjobtemplate @jtid={0}", this.getTemplateID());
	Vector myTrees = new Vector();
	
	traceThis("SQL clause = " + selectClause);
	
	StringBuffer xmlTemplate = new StringBuffer("");
	
	try {
		_rset.open(selectClause);

		//	Loop thru the elements and return them 
		String[] row = new String[10];
	
		while (_rset.getNextRow()){ 
			row = _rset.getColumnsAsArray();
			// The first column of every row is appended in order, so text spread over several rows
			// comes back as one buffer.
			xmlTemplate.append(row[0]);
		}
	} catch( SQLException e){
		// Errors are reported here and not thrown. The caller gets whatever was appended before
		// the failure, possibly an empty buffer.
		Support.showDetailsError(this.getClass(),e.getMessage(), e );
		traceThis("SQLException: " + e);
	}			
	traceThis("XML Retrieved: \n" + xmlTemplate.toString());
	return ( xmlTemplate );
}

/**
 * Create the default TemplateSO to show the fields and columns
 *
 *		
 */
public void createDefaultJobTemplate()
{
//	Set the TemplateSO to the default values
	setColumns ( JTEMP_COLUMNS_DEFAULT_TEMPLATE );	
}

/**
 * Return the attribute for a Template SO
 *
 * @return attribute list.
 *  
 */
public Object[] getAttributes()
{
//		build a String array of the name of attributes 
	_attributes = 	new String[] {_columns[JTMPL_ID],
			_columns[JTMPL_NAME],
			_columns[JTMPL_GROUP_PATH]
	};
	return ( _attributes ) ;
}

	
/**
 * Check to see if the XML has been loaded for this template.  load it in is
 * not. 
 *
 *		
 */
private void xmlLoad()
{
    //Check to see of the XML had already been built
    if (_myXML != null)
    {
    	// Once _myXML is set, later calls reuse it without another query.
    	return;
    }
    
    traceThis("");
    traceThis("Try building an XML Document from the raw text");
    traceThis("----------------------------------------------------------");
	
    //Get the raw xml and setup the temp prop hash table
    StringBuffer xmlBuff = getRawXML(this.getTemplateID());
	traceThis("Template ID: " + this.getTemplateID());
	traceThis("Raw XML: \n" + xmlBuff.toString());
	
	if ((xmlBuff == null) || (xmlBuff.equals("")))
	{
		//Return and do nothing.  Return a NULL _myXML.
		return;
	}
	    
	_myXML =  new XMLUtility(xmlBuff);

	traceThis("Template ID: " + this.getTemplateID());
	traceThis("Raw XML: \n" + xmlBuff.toString());
	traceThis("Finished building an XML Document");
	 
	traceThis("Try Getting the elements by name");
	
	List myParms = _myXML.getAllElementsByName(MessageText.getString("parameter"));
	traceThis("Element list size = " + myParms.size());

}


/**
 * Set the columns for the template SO.
 * 
 * @param columns String[] with all the column values in order.
 * 
 */
public void setColumns(final String[] columns)
{
	// The array is kept by reference, not copied, so later setColumn calls change the caller's
	// array too.
	_columns = columns;
}

/**
 * Set a column for the template SO.
 * 
 * @param aColumnName int column index
 * @param aString String value
 * 
 */
public void setColumn(final int aColumnName, final String aString)
{
	// aColumnName is an index, one of the JTMPL_* constants. An index outside the array throws
	// ArrayIndexOutOfBoundsException.
	_columns[aColumnName] = aString;
}


/**
 * Return all the columns for a SO
 * 
 * @return String[] with the column list
 * 
 */
public String[] getColumns()
{
	 return _columns ; 
}

/**
 * Return the column for the passed index
 * 
 * @return String with the column value
 * 
 */
public String getColumn(final int columnNum)
{
	 return _columns[columnNum] ; 
}

	
/**
 *     @return display string for all SOs
 */
public String toString()
{
		return getTemplateName();
}
	
		
	
//	--------------------------------------------------------------------
//	The public methods to return private information
//	
//	  getTemplateID
//	  getTemplateName
//	  getTemplateGroup
//	  getTemplateXML
//	--------------------------------------------------------------------

public String getTemplateID()
{
	return getColumn(JTMPL_ID);
}

public String getTemplateName()
{
	// Name and group path are trimmed here; getColumn returns them as stored.
	return getColumn(JTMPL_NAME).trim();
}

public String getTemplateGroup()
{
	return getColumn(JTMPL_GROUP_PATH).trim();
}
public String getTemplateXML()
{

	//Make sure the XML is build
	xmlLoad ();

	// Returns the stored JTMPL_XML column. The text xmlLoad fetches goes into _myXML, not into
	// this column.
	return getColumn(JTMPL_XML);
}


//--------------------------------------------------------------------
//The comparator class to order the parameters
//--------------------------------------------------------------------
public class propTempOrderComparator implements Comparator
{
	Properties p1;
	Properties p2;

    public int compare(final Object a, final Object b)
    {
    	p1 = (Properties) a;
    	p2 = (Properties) b;
    	
        int sort = 0;
        
		// Orders compare as integers, so "2" sorts before "10". A missing or non-numeric value
		// throws NumberFormatException.
		int p1Value  = Integer.parseInt(p1.getProperty("template.parameter.order"));
		int p2Value   = Integer.parseInt(p2.getProperty("template.parameter.order")) ;

	    // Explicit comparisons return -1, 0 or 1 without subtracting, so large order values cannot
	    // overflow.
	    if (p1Value < p2Value) 
	    {
	    	sort = -1;
	    }
	    	
	    if (p1Value == p2Value)
	    {
	    	sort = 0;
	    }
		     
	    if (p1Value > p2Value)
	    {
	    	sort = 1;
	    }
		     
	    return  sort;
    }
}
//--------------------------------------------------------------------
//The trace routines to control tracing
//--------------------------------------------------------------------
 public void traceThis(final String printString)
 {
	 // Tracing is switched by the constants above. Callers still build the message string when
	 // tracing is off.
	 if (traceThis)
     {
		 System.out.println(this.getClass().getName() + " : " + printString );
     }
 }
 
 public void detailedTraceThis(final String printString)
 {
	 if (detailedTraceThis)
     {
		 System.out.println(this.getClass().getName() + " : " + printString );
     }
 }

} //End of JobTemplateSO
