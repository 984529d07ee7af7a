/*
 * Assembles a SQL script from a job template: a header comment block, a declare of every template
 * parameter, a select that assigns each supplied value, and then the template's command text.
 * convertTemplate stores the template properties and the table-supplied name, version and ID in
 * fields, and comments() and commandCoding() read those fields through tempProps. They therefore
 * rely on convertTemplate having run first on the same instance. Long comment text is wrapped by
 * splitLines at columnWidth, and each continuation line starts with "--" and keeps the leading
 * blanks of the text it came from.
 */
package com.sybase.aseplugin.util;

import com.sybase.aseplugin.ASEUtils;

import java.util.Calendar;
import java.util.Properties;
import java.util.Vector;

/**
 * this is the actual conversion program 
 * which creates jobs from templates
 */
public class Template2JobConvertor {

	//  local trace flag
	private boolean traceThis = false;
	
	/**
	 * Wrap threshold handed to splitLines for every wrapped header line.
	 */
	private int columnWidth = 58;

	private Properties _templateProps = null;
	
	/**
	 * Defaults used when convertTemplate receives null, but a later non-null value stays in place
	 * for following calls on the same instance.
	 */
	private String _tableTemplateName = "TEMPLATE_SQL_COMMENT_UNKNOWN";
	private String _tableTemplateVersion = "TEMPLATE_SQL_COMMENT_UNKNOWN";
	private String _tableTemplateID = "TEMPLATE_SQL_COMMENT_UNKNOWN";

	private static final String DATATYPE_INT = "int";
	private static final String DATATYPE_SMALLINT = "smallint";
	
	public String convertTemplate( Properties props,
		Vector parameterVector,
		StringBuffer[] strbufferVector,
		String tableTemplateName, 
 	 	String tableTemplateVersion,
 	 	String tableTemplateID
	) {
  	// Must be stored before the sections are built, since every tempProps call reads it. The keys
  	// template.name and template.version must be present, because equals is called on their
  	// values.
  	_templateProps = props;
  
  	if (tableTemplateName != null) _tableTemplateName = tableTemplateName;
   	if (tableTemplateVersion != null)_tableTemplateVersion = tableTemplateVersion;
   	if (tableTemplateID != null)_tableTemplateID = tableTemplateID;

  	// The sections are joined in this fixed order: header, declare, select, then the command text.
  	return
  		comments()
  		+ '\n' + declare(parameterVector)
  		+ '\n' + assignments(parameterVector,strbufferVector)
  		+ '\n'+ commandCoding(); 
	}
  
  	// generate the header comments from the 
  	// template properties
  	public String comments() {
  		StringBuffer strbuff = new StringBuffer(); 
		strbuff.append("\n-------------------------------------------------------------------");
		strbuff.append("\n--");
		strbuff.append(indentString(2)+ASEUtils.getBundleMgr().getString("TEMPLATE_SQL_COMMENT_JOB_CREATED"));
		strbuff.append(getDateTimeString());
		strbuff.append("\n--");
		strbuff.append("\n--");
		strbuff.append(indentString(2)+ASEUtils.getBundleMgr().getString("JOB_TEMPLATE_NAME"));
    	// When the template's own name matches the table's, it is printed once; otherwise the
    	// table's name comes first and a second name line shows the template's name.
    	if (tempProps("template.name").equals(_tableTemplateName)) {
			strbuff.append(_tableTemplateName);
	  }else {
  	  strbuff.append(_tableTemplateName);
  	  strbuff.append("\n--");
  	  strbuff.append(indentString(2)+ASEUtils.getBundleMgr().getString("JOB_TEMPLATE_NAME"));
  	  strbuff.append(tempProps("template.name"));
    	}
		strbuff.append("\n--");
		strbuff.append(indentString(2)+ASEUtils.getBundleMgr().getString("JOB_TEMPLATE_VERSION"));
    	if (tempProps("template.version").equals(_tableTemplateVersion)) {
			strbuff.append(_tableTemplateVersion);
	  }else {
  	  strbuff.append(_tableTemplateVersion);
  	  strbuff.append("\n--");
  	  strbuff.append(indentString(2)+ASEUtils.getBundleMgr().getString("JOB_TEMPLATE_VERSION"));
  	  strbuff.append(tempProps("template.version"));
    	}
		strbuff.append("\n--");
		strbuff.append(indentString(2)+ASEUtils.getBundleMgr().getString("JOB_TEMPLATE_CREATOR"));
    	// A missing creator key prints the unknown marker instead of "null".
    	if (tempProps("template.creator") != null)
		  strbuff.append(tempProps("template.creator"));  	
    	else
		  strbuff.append("TEMPLATE_SQL_COMMENT_UNKNOWN");  	
		strbuff.append("\n--");
		strbuff.append(indentString(2)+ASEUtils.getBundleMgr().getString("JOB_TEMPLATE_ID_NUM"));
		strbuff.append(_tableTemplateID);
		strbuff.append("\n--");
  	strbuff.append(indentString(2)+ASEUtils.getBundleMgr().getString("JOB_TEMPLATE_DATEMODIFIED"));
    strbuff.append(tempProps("template.dateModified"));
		strbuff.append("\n--");
		strbuff.append("\n--");
  	// The two-blank indent is part of the wrapped string, so splitLines repeats it on each
  	// continuation line.
  	strbuff.append(splitLines( indentString(2)+tempProps("template.documentation"),columnWidth));
		strbuff.append("\n--");
  	strbuff.append("\n--");
// 	split-out the procedure list
  	strbuff.append(splitLines(indentString(2)+ASEUtils.getBundleMgr().getString("TEMPLATE_SQL_COMMENT_TEMPLATE_STORED_PROCS"),columnWidth));
		strbuff.append("\n--");
		// split-out the procsUsed list and indent to show in tree
  	strbuff.append(splitLines(indentString(6)+tempProps("template.command.procsUsed"),columnWidth));
		strbuff.append("\n--");
		strbuff.append("\n--");
   	strbuff.append(splitLines(indentString(2)+ASEUtils.getBundleMgr().getString("TEMPLATE_SQL_COMMENT_TEMPLATE_PLEASE"),columnWidth));
		strbuff.append("\n--");
		strbuff.append("\n-------------------------------------------------------------------");
		return strbuff.toString();
	}
	
	
	
	// retrieve tprops properties 
	public String tempProps(String key) {
		return _templateProps.getProperty(key);
	}

	//	return the current date and time
	public String getDateTimeString() {
		// Each field comes from a fresh Calendar instance. MONTH is zero-based, hence the +1, and
		// HOUR is the 12-hour clock with no AM/PM marker.
		return
			( Calendar.getInstance().get(Calendar.YEAR)+ "\\")
			+ (1+Calendar.getInstance().get(Calendar.MONTH))+"\\"
			+ Calendar.getInstance().get(Calendar.DATE)+ "  "
			+ Calendar.getInstance().get(Calendar.HOUR)+ ":"
			+ Calendar.getInstance().get(Calendar.MINUTE)+ ":"
			+ Calendar.getInstance().get(Calendar.SECOND)
			;
	}

	// declare all parameters in template from tprops file
	public String declare( Vector parameterVector) {
		StringBuffer strbuff = new StringBuffer();
		
		strbuff.append("declare     ");
		
		// Each element must be a Properties. The last parameter ends with a blank line, and the
		// others are followed by a comma, a newline and 12 blanks, which line them up under the
		// text after "declare     ". An empty vector yields only the keyword.
		Object[] parms = parameterVector.toArray();
		for ( int i = 0; i < parms.length; i++){
			String parameter = ((Properties)parms[i]).getProperty("template.parameter.name");
			String datatype = ((Properties)parms[i]).getProperty("template.parameter.tdsDataType");
			strbuff.append("@"+parameter+" "+datatype);
			if (i+1==parms.length) {
				strbuff.append("\n\n");
			} else {
				strbuff.append(", \n"+indentString(12));
			}
		}
		return strbuff.toString();
	}

	//splits comment line into shorter lines by inteserting carriage 
	//returns - but maintains indention of the parent string
	public String splitLines( String inString,int threshold) {
		StringBuffer strbuff = new StringBuffer(inString);
		
			// Text shorter than the threshold is returned unchanged, while text exactly at the
			// threshold is still split.
			if (threshold > strbuff.length()) return  strbuff.toString();

	// find space breaking position
		int pos = strbuff.length()-1;

	// find next upper space moving backwards
	while (true) {
		// Scans backward from the end for the last space before index threshold, and returns the
		// input unsplit if there is none. Example: threshold 58, length 70, spaces at 40 and 60;
		// pos stops at 40, because 60 is not below 58.
		if (strbuff.charAt(pos) == ' ')
			if (pos < threshold) break;
		if (pos == 0) return inString;
		pos--;
	}

		// split the string at its natural break
		String returnString = strbuff.substring(0,pos);
		// calculate the wrapped portion
		String wrapLine = newLine( returnString, strbuff.substring(pos+1,strbuff.length()));
		
		// The remainder, now prefixed with blanks, is wrapped again if still too long, so the
		// result can span several "--" lines.
		if (wrapLine.length() > threshold)
				wrapLine = splitLines( wrapLine,  threshold);			
		// now force a carriage return into the string
		return returnString+ "\n--" +wrapLine;
	
	}

	// prefixes outString with the leading blanks of inString
	public String newLine( String inString, String outString) {		
		StringBuffer strbuff = new StringBuffer();	
	// Counts the leading blanks of inString, but never its last character. Example: "  abc" gives
	// two blanks.
	for (int i=0; i < inString.length()-1; i++){
		if (inString.charAt(i) != ' ') break;
		strbuff.append(" ");
	}
	return strbuff.toString()+outString;
	}

	// builds a string of blanks
	public String indentString( int spaces) {		
		StringBuffer strbuff = new StringBuffer("");	

	for (int i=0; i < spaces; i++){
		strbuff.append(" ");
	}

	return strbuff.toString();
	}
  	
  	// assign values to template parms; empty numeric values become NULL,
  	// other values are quoted unless they are NULL
  	public String assignments( Vector parameterVector, StringBuffer[] strbufferVector) {
  		StringBuffer strbuff = new StringBuffer();
  		
  		strbuff.append("select      ");
  		
  		Object[] parms = parameterVector.toArray();
  		for (int i = 0; i < parms.length; i++){
  			String parameter = ((Properties)parms[i]).getProperty("template.parameter.name");
  			String datatype = ((Properties)parms[i]).getProperty("template.parameter.tdsDataType");
  			// Values pair with parameters by index, so strbufferVector needs at least as many
  			// entries as parameterVector.
  			String value = strbufferVector[i].toString();  			
  			strbuff.append( "@"+parameter+" "+"= ");
  		// For int and smallint, an empty value becomes NULL, while a signed digit string or a NULL
  		// word (any case, with padding) is written as is, and anything else is quoted. For other
  		// types, only an exact "NULL" stays unquoted. Example: "O'Brien" for a char type becomes
  		// 'O''Brien'.
  		if (datatype.equalsIgnoreCase(DATATYPE_INT) || 
  			datatype.equalsIgnoreCase(DATATYPE_SMALLINT)) {
  		  	if (value.equals("")) {
		  		strbuff.append("NULL");
  			} else if (isIntegerLiteral(value) || value.trim().equalsIgnoreCase("NULL")) {
  				strbuff.append(value);
  			} else {
  				strbuff.append(quoteLiteral(value));
  			} 
  		} else {
  	    	if (value.equals("NULL")) {
  		  		strbuff.append(value);
  	  		} else {
  	  			strbuff.append(quoteLiteral(value));
  	  		}
  		}
			if (i+1==parms.length) {
					strbuff.append("\n\n");
			} else {
					strbuff.append(", \n"+indentString(12));
			}
	  	}
	  	return strbuff.toString();
	}

	// wraps a value in single quotes, doubling embedded quotes
	private static String quoteLiteral(String value) {
		StringBuffer sb = new StringBuffer("'");
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			// Doubling each single quote keeps it inside the SQL string literal rather than ending
			// it.
			if (c == '\'') sb.append('\'');
			sb.append(c);
		}
		return sb.append('\'').toString();
	}

	// true if the value is an optionally signed sequence of digits
	private static boolean isIntegerLiteral(String value) {
		String s = value.trim();
		// A single leading sign is allowed, and the length check rejects "" and a lone sign.
		// Examples: "+42" is true, while "-" and "4 2" are false.
		int start = (s.startsWith("-") || s.startsWith("+")) ? 1 : 0;
		if (s.length() <= start) return false;
		for (int i = start; i < s.length(); i++) {
			if (!Character.isDigit(s.charAt(i))) return false;
		}
		return true;
	}
  	
  	// retrieve scripted command from parms
  	public String commandCoding() {
  		StringBuffer strbuff = new StringBuffer();
		strbuff.append("\n-------------------------------------------------------------------");
		strbuff.append("\n--");
		// The same bundle text also goes to standard output.
		System.out.println(ASEUtils.getBundleMgr().getString("TEMPLATE_SQL_COMMENT_TEMPLATE_COPIED"));
   	strbuff.append(splitLines( indentString(2)+ASEUtils.getBundleMgr().getString("TEMPLATE_SQL_COMMENT_TEMPLATE_COPIED"),columnWidth));
		strbuff.append("\n-------------------------------------------------------------------");
	    // The command text is appended verbatim after the header, with no wrapping or
	    // substitution.
	    strbuff.append( "\n" +tempProps("template.command.text"));
	    return strbuff.toString();
	  }
}
