/*
 * Models one job template from the sybmgmtdb job scheduler as a row of eight string columns, with
 * the template ID in column 0, the name in column 1, the folder path in column 6 and the XML in
 * column 7. getTemplateTree and getSQLList run listing queries through the inherited result set.
 * getParmPropArray and getTemplateProperties first call xmlLoad, which reads the template text by
 * ID through getRawXML and caches the parsed XMLUtility. Later calls reuse that parser, so the
 * template ID must be set before the first XML request. The object also holds the job command text
 * and a list of user responses.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.JSTConstants;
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

public class JobTemplateSO extends JSBaseSO
                           implements JSTConstants
{

	/**
	 * Every column defaults to an empty string, so a template built without values has eight empty
	 * columns, in the order getDefaultColumns lists them.
	 */
	private static final String JTMPL_ID_DEFAULT = ""; // NOI18N
	private static final String JTMPL_NAME_DEFAULT = ""; // NOI18N
	private static final String JTMPL_VERSION_DEFAULT = ""; // NOI18N
	private static final String JTMPL_DESCRIPTION_DEFAULT = ""; // NOI18N
	private static final String JTMPL_OWNER_DEFAULT = ""; // NOI18N
	private static final String JTMPL_CREATED_DEFAULT = ""; // NOI18N
	private static final String JTMPL_GROUP_PATH_DEFAULT = ""; // NOI18N
	private static final String JTMPL_XML_DEFAULT = ""; // NOI18N

	private String[] _attributes;
	private XMLUtility _xmlParser;
	private StringBuffer _tmplJobText;

	//
	// Responsible for gathering UserInput
	private Vector _userResponses;

	/**
	* Constructor for new SO
	*/
	public JobTemplateSO(ASConnection conn)
	{
	    super(conn, "JSTemplate"); //NOI18N

	    init((String[]) null);
	}

	public JobTemplateSO(ASConnection conn, String JTempID)
	{
		// The delegated constructor has already filled default columns, so only the ID column is
		// overwritten here.
		this(conn);
		
		// column 0 holds the template ID
		setColumn(0, JTempID); 						
	}
	/**
	* Constructor for SO with parent and arrayList of initial values
	*/
	public JobTemplateSO(ASConnection conn, String[] initialValues)
	{
	    super(conn, "JS Template"); //NOI18N

	    init(initialValues);
		
		// The display name combines name and ID: name "Backup" with ID "12" gives "Backup ( 12 )
		// ".
		super.setName(getColumn(1) + " ( " + getColumn(0) + " ) ");
	}

	public JobTemplateSO(ASConnection conn, ASEBaseCtrSO parent, String[] initialValues) {
		super(conn, parent);
		
		init(initialValues);
		
		super.setName(getColumn(1) + " ( " + getColumn(0) + " ) ");
	}

	public String getDisplayType()
	{
	    return ASEUtils.getString("DISP_JS_TEMPLATE_TEXT"); //NOI18N
	}

	private String[] getDefaultColumns()
	{
		return new String[] {
				JTMPL_ID_DEFAULT,
				JTMPL_NAME_DEFAULT,
				JTMPL_VERSION_DEFAULT,
				JTMPL_DESCRIPTION_DEFAULT,
				JTMPL_OWNER_DEFAULT,
				JTMPL_CREATED_DEFAULT,
				JTMPL_GROUP_PATH_DEFAULT,
				JTMPL_XML_DEFAULT};
	}

	/**
	 * init always resets the user responses and the job text. Passing null gives the default
	 * columns; any other array goes through initColumns.
	 */
	public void init(String[] initialValues)
	{
		setType("JS_TEMPLATE");
	
		if (initialValues == null)
		{
			setColumns(getDefaultColumns());
		}
		else
		{
			initColumns(initialValues);
		}
		_userResponses = new Vector();
		_tmplJobText = new StringBuffer();
	}

	public void setUserResponse(int element, String value)
	{
		// Vector.add(int, Object) inserts and shifts later entries up, and it throws if element is
		// greater than the current size. For example, add(0,"a") then add(0,"b") leaves "b" at 0
		// and "a" at 1.
		_userResponses.add(element, value);
	}

	public String getUserResponse(int element)
	{
		return (String)_userResponses.get(element);
	}

	/**
	 * Defaults are set first so that a short array leaves the remaining columns empty. Three
	 * values fill columns 0 to 2 and columns 3 to 7 stay "". Ten values fill only the first eight,
	 * and the extra two are dropped.
	 */
	private void initColumns(String[] initialValues)
	{
		setColumns(getDefaultColumns());
	

		int numColumnsLoad = 0;

		if (initialValues.length <= getDefaultColumns().length)
			numColumnsLoad = initialValues.length;
		else
			numColumnsLoad = getDefaultColumns().length;

		for (int i = 0; i < numColumnsLoad; i++)
		{
			setColumn(i, initialValues[i]);
		}
	
	}

	public void convertListToProperties(String xmlArray)
	{

	
	}

	public String convertPropertiesToPropList()
	{
		return "";
	}

    public void copy(String newName) throws SQLException
    {
    }

    public void remove() throws SQLException
    {
    }

    public void create()
    {
    	
    }

    public void update()
    {
    }

	public void addColumnValuetoSQL(StringBuffer sql, int column, String newValue)
	{
		
	}

	/**
	 * Builds the parameter properties of the template from its XML,
	 * sorted by the parameter order.
	 */
   	public Vector getParmPropArray()
   	{
   		//
   		// This is now the entry point for getting properties via XMLUtility
		traceThis("getParmPropArray");

		//  If we haven't done this already - let's load the _xmlParser
		xmlLoad();
		
		//Build properties from XMLUtility
		Vector Propertieslist = _xmlParser.buildParmPropArray();		
		
		// Sort here
		Collections.sort(Propertieslist, new propTempOrderComparator());
		
		traceThis("ParmPropArray Size = " + Propertieslist.size());
	
		for (int x = 0; x < Propertieslist.size(); x++)
				_xmlParser.displayPropValues((Properties) Propertieslist.get(x));
		
   		return Propertieslist;
   	}

	/**
	 * Returns the data about the Template as a single Properties object
	 * built from the template XML.
	 */   
	public Properties getTemplateProperties()
	{
		traceThis("Entering getTemplateProperties");
		xmlLoad();
			
		//Display the Properties built from XMLUtility
		_xmlParser.displayPropValues(_xmlParser.buildProperties());
		
		return _xmlParser.buildProperties();
	}

	/**
	 * Lists the Job Templates for the default locale's language,
	 * one column array per template.
	 */   
	public Vector getTemplateTree() throws SQLException
	{		
		// The template list is filtered by the JVM's default locale language. An English default,
		// for example, passes "en".
		String sql = SQLs.getString("exec sybmgmtdb..sp_listjobtemplate @option=''jtlanguage={0}''", Locale.getDefault().getLanguage());

		Vector Templatelist = new Vector();
		
		traceThis("SQL clause = " + sql);

		getRSet().open(sql);	
		
		// This array is only a placeholder. Each row replaces it with a fresh array from
		// getColumnsAsArray, so every list entry is a separate array.
		String[] jobTemplate = new String[10];

		while (getRSet().getNextRow())
		{
			//jobTemplate[0] - Template ID
			//jobTemplate[1] - Template Name
			//jobTemplate[6] - Template Folderpath
			
			jobTemplate = getRSet().getColumnsAsArray();

			traceThis(
				"Template Tree: [" + jobTemplate[0] + "] " 
				+ "[" + jobTemplate[1] + "] "
				+ "[" + jobTemplate[6].trim() + "] " 
				+ ""
				);
				
			Templatelist.add(jobTemplate);
		}
		
		return Templatelist;
	}

    public String[] getSQLList(String sql) throws SQLException
    {
    		
    	traceThis("getting SQL List: " + sql);
		// The one-element array is replaced after the loop, so an empty result set yields a
		// zero-length array.
		String[] returnValues = new String[1];
		returnValues[0] = "";
		
    	traceThis("Creating Vector");
   		
   		Vector listbuffer = new Vector();
   		
   		try 
		{
   			traceThis("Trying Open");
			getRSet().open(sql);

   			traceThis("getting the rows");
			
			while (getRSet().getNextRow())
            {
                // Only the first column of each row is kept, in row order.
                listbuffer.add(getRSet().getColumnsAsArray()[0]);
			}
		}
		catch(SQLException sqle)
		{
			traceThis("SQLException: " + sqle.toString());
			// The exception is traced and then rethrown unchanged, so callers still handle the
			// failure.
			throw sqle;
		}       	

		traceThis("Listbuffer size = " + listbuffer.size());
		
		returnValues = new String[listbuffer.size()];
		
		for(int i = 0; i < listbuffer.size(); i++)
		{
			returnValues[i] = (String)listbuffer.get(i);
			traceThis("ReturnValue [" + i +"] = " +  returnValues[i]);
		}
   		
   		return returnValues;
   	}

	/*
	** Get the xml of this template (by its own template ID) in raw text form
	*/
	public StringBuffer getRawXML(String templateId)
	{
		// The query is keyed by this object's own column 0 through getTemplateID().
		String sql = SQLs.getString("exec sybmgmtdb..sp_readjobtemplate @jtid={0}", getTemplateID());
		Vector Templatelist = new Vector();
		
		traceThis("SQL clause = " + sql);

		//
		// Use a StringBuffer to build the ouput text
		StringBuffer rawTmpltXMLText = new StringBuffer("");  // NOI18N

		try 
		{
			getRSet().open(sql);
		
			String[] jobTemplate = new String[10];

			while (getRSet().getNextRow())
			{
				jobTemplate = getRSet().getColumnsAsArray();
			
				// Append the String to the Stringbuffer
				rawTmpltXMLText.append(jobTemplate[0]);
			}
		}
		catch(SQLException sqle)
		{
			// A SQL failure is shown to the user and not thrown. The method then returns whatever
			// text was gathered before the error, which may be empty.
			Support.showDetailsError(getConnection(), getClass(), sqle.getMessage(), sqle);
			traceThis("SQLException: " + sqle);
		}
	
		
		traceThis("XML Retrieved: " + "\n" + rawTmpltXMLText.toString());

		//
		// Return the StringBuffer that contains the XML data
		return rawTmpltXMLText;
	}

	//
	// This should be based on having
	// a template property already
	private void xmlLoad()
	{
		//
		// If we have already
		//  loaded the xmlParser
		//  we need to exit
		if  (_xmlParser != null)
			return;
			
		//////////////////////////////////
		// This code will convert the raw text passed in an XML Doc so we can parse like a doc
		///////////////////////////////////		
		traceThis("");
		traceThis("Try building an XML Document from the raw text");
		traceThis("----------------------------------------------------------");
		StringBuffer jobTemplate = getRawXML(getTemplateID());
	
		traceThis("Template ID: " + getTemplateID());
		traceThis("Raw XML: " + "\n" + jobTemplate.toString());

		if (jobTemplate == null)
		{
			return;
		}
		else if(jobTemplate.equals(""))
		{
			return;
		}
			
		_xmlParser = new XMLUtility(jobTemplate);

		traceThis("Template ID: " + getTemplateID());
		traceThis("Raw XML: " + "\n" + jobTemplate.toString());
		traceThis("Finished building an XML Document");
		
		traceThis("Try Getting the elements by name");			
		// The parameter element count is only written to the trace here; nothing is stored from
		// it.
		List parmList = _xmlParser.getAllElementsByName(ASEUtils.getString("parameter"));
		traceThis("Element list size = " + parmList.size());
	}

	public String toString()
	{
		return getTemplateName();
	}

	public Object[] getAttributes()
	{
		// A new three-element array is built on every call from the inherited columns: ID, name
		// and folder path.
		_attributes = new String[3];
	
		// template ID, name and folder path
		_attributes[0] = _columns[0];
		_attributes[1] = _columns[1];
		_attributes[2] = _columns[6];
	
		return _attributes;
	}

    public String getTemplateID()
    {
        return getColumn(0);
    }

    public String getTemplateName()
    {
        return getColumn(1).trim();
    }

    public String getTemplateGroup()
    {
        return getColumn(6).trim();
    }

    public String getTemplateXML()
    {
        // xmlLoad runs first so the cached parser exists; the value returned still comes from
        // column 7.
        xmlLoad();
        return getColumn(7);
    }

	public String getJobCmd() {
		return _tmplJobText.toString();
	}

	public void setJobCmd(String cmd) {
		// The job text is replaced as a whole, not appended to.
		_tmplJobText = new StringBuffer(cmd);
	}

	//////////////////////////////////////////
	//// PropTempOrderComparator
	//////////////////////////////////////////
	public class propTempOrderComparator implements Comparator {
		Properties pp1;
		Properties pp2;

		public int compare(Object o1, Object o2) {
			pp1 = (Properties)o1;
			pp2 = (Properties)o2;
			int intorder1 = Integer.parseInt(pp1.getProperty("template.parameter.order"));  // NOI18N
			int intorder2 = Integer.parseInt(pp2.getProperty("template.parameter.order"));  // NOI18N

			int result = 0;

			if (intorder1 < intorder2)
				result = -1;
			if (intorder1 == intorder2)
				result = 0;
			if (intorder1 > intorder2)
				result = 1;

		return result;
		}
	}

}
