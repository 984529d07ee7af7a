package com.sybase.aseplugin.util;

import com.sybase.aseplugin.JSConstants;
import com.sybase.aseplugin.JSTConstants;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Locale;
import java.util.Properties;
import java.util.Vector;

/**
 * Builds a job script from template properties: header comments, the declare block, the select
 * assignments and the job command.
 */
public class Template2JobConvertor implements JSConstants, JSTConstants{
	
	
	private Properties templateProps;	
	
	private String tableTemplateName;
	private String tableTemplateVersion;
    /**
     * Holds the table template ID written into the comments.
     * It is replaced in convertTemplate() when a non null value
     * is passed in.
     */  	
	private String tableTemplateID;
	
  	/**
  	 * The locale is read once per instance, and the layout widths below are fixed at construction.
  	 */
  	private Locale defaultLocale = Locale.getDefault();	

    
		
	/**
	 * Column where values after comment labels start. A label of 8 characters is followed by 20 -
	 * 8 = 12 spaces.
	 */
	private int maxTmplOffset = 20;	
		
    
	private int maxLineLen = 60;
	
		
	private String delimiter= " ";		
	
   	public Template2JobConvertor(){
        this.tableTemplateName = JSMessageText.getString("JST_SQL_COMMENT_UNKNOWN");
        this.tableTemplateVersion = JSMessageText.getString("JST_SQL_COMMENT_UNKNOWN");
        this.tableTemplateID = JSMessageText.getString("JST_SQL_COMMENT_UNKNOWN");
   		
       // Chinese and Japanese get narrower widths. The empty delimiter makes formatSQLComment cut
       // the documentation into fixed-width chunks instead of at spaces.
       if( defaultLocale.getLanguage().equals("zh") ||
           defaultLocale.getLanguage().equals("ja")   ) {
		
    		maxTmplOffset = 14;
    		maxLineLen = 40;
    		delimiter="";
    	}
    }
        
 

    /**
     * This method formats out the a job script for a specific template job.
     *
     * The script consists of the comments, the declaration block,
     * the variable assignments and the job command.
     */
    public String convertTemplate(Properties pTemplateProps,
                                  Vector templateParametersInfo,
                                  StringBuffer[] aParameterValues,
                                  String tableTemplateName,
                                  String tableTemplateVersion,
                                  String tableTemplateID) {
    	// Must be set before comments() or commandCoding() are used, since tempProps reads it. A
    	// null name, version or ID keeps the value from an earlier call, initially the unknown
    	// text.
    	templateProps = pTemplateProps;
        if (tableTemplateName != null) {
            this.tableTemplateName = tableTemplateName;
        }
        if (tableTemplateVersion != null) {
            this.tableTemplateVersion = tableTemplateVersion;
        }
        if (tableTemplateID != null) {
            this.tableTemplateID = tableTemplateID;
        }

      	
      	// Declarations come before the select that assigns the variables.
      	return	    	
      		createComments() +
      		JST_LINE_SEPARATOR +
      		createSQLDeclare(templateParametersInfo) +
	        JST_LINE_SEPARATOR +
	    	createAssignments(templateParametersInfo, aParameterValues) +
	    	JST_LINE_SEPARATOR +
	    	createJobCommand();
   	
    }
    /**
     * Create the comments for this template.
     *
     * Comments are formated using string literals
     * which are stored in resource files.
     *
     * @return
     * "comments"String, which represents the comments formated for a script
     *
     */

   public String comments(){
   	return createComments();
   }

   private String createComments(){
      StringBuffer commentBuff = new StringBuffer();
      //indent is set for the string that is prepended
      //to each new line of the comments.
      int indent = 0;

      commentBuff.append("------------------------------------------------------------");
      commentBuff.append(SQL_COMMENT_STARTER);

      // A negative result (label longer than maxTmplOffset) gives no padding, because createIndent
      // returns "" for it.
      int nameOffSet =  maxTmplOffset - JSMessageText.getString("JST_SQL_COMMENT_TMPL_NAME").length();

      //template name
      indent = 2;
      commentBuff.append(createIndent(indent) +
         JSMessageText.getString("JST_SQL_COMMENT_TMPL_NAME"));
      // When the table template name differs from the template's own name, both are written, the
      // template's own name on an extra line.
      if(tempProps("template.name").equals(tableTemplateName)) {
              commentBuff.append(createIndent(nameOffSet)+ tableTemplateName);
      }else{
          	 commentBuff.append(createIndent(nameOffSet)+ tableTemplateName);

          commentBuff.append(SQL_COMMENT_STARTER);
          indent = 2;
          commentBuff.append(createIndent(indent) +
               JSMessageText.getString("JST_SQL_COMMENT_XML_TMPL_NAME"));
              commentBuff.append(createIndent(4) + tempProps("template.name"));

      }
      commentBuff.append(SQL_COMMENT_STARTER);

      //version
      indent = 2;
      commentBuff.append(createIndent(indent) +
         JSMessageText.getString("JST_SQL_COMMENT_TMPL_VERSION"));
      int versionOffSet = maxTmplOffset - JSMessageText.getString("JST_SQL_COMMENT_TMPL_VERSION").length();


      // Same rule as for the name: a differing template version is added on its own line.
      if(tempProps("template.version").equals(tableTemplateVersion)){
              commentBuff.append(createIndent(versionOffSet)+ tableTemplateVersion);
      }
      else{
          	 commentBuff.append(createIndent(versionOffSet) + tableTemplateVersion);

            commentBuff.append(SQL_COMMENT_STARTER);
             indent = 2;
             commentBuff.append(createIndent(indent) +
                JSMessageText.getString("JST_SQL_COMMENT_TMPL_XML_VERSION"));
            commentBuff.append(" " + tempProps("template.version"));
      }

      commentBuff.append(SQL_COMMENT_STARTER);

      //creator
      indent = 2;
      int creatorOffSet = maxTmplOffset - JSMessageText.getString("JST_SQL_COMMENT_TMPL_CREATOR").length();
      commentBuff.append(createIndent(indent) +
         JSMessageText.getString("JST_SQL_COMMENT_TMPL_CREATOR"));
      // A missing creator property is shown as the unknown text.
      if(tempProps("template.creator") != null){
          commentBuff.append(createIndent(creatorOffSet)+ tempProps("template.creator"));
      }
      else{
          commentBuff.append(createIndent(creatorOffSet) + JSMessageText.getString("JST_SQL_COMMENT_UNKNOWN"));
      }
      commentBuff.append(SQL_COMMENT_STARTER);

      //table template ID
      indent = 2;
      commentBuff.append(createIndent(indent) +
         JSMessageText.getString("JST_SQL_COMMENT_TMPL_TABLE_ID"));

      int idOffSet = maxTmplOffset - JSMessageText.getString("JST_SQL_COMMENT_TMPL_TABLE_ID").length();
      commentBuff.append(createIndent(idOffSet) + tableTemplateID);
      commentBuff.append(SQL_COMMENT_STARTER);

      //modification date
      indent = 2;
      commentBuff.append(createIndent(indent) +
         JSMessageText.getString("JST_SQL_COMMENT_TMPL_DATE"));

      int dateOffSet = maxTmplOffset - JSMessageText.getString("JST_SQL_COMMENT_TMPL_DATE").length();

      commentBuff.append(createIndent(dateOffSet) + tempProps("template.dateModified"));

      commentBuff.append(SQL_COMMENT_STARTER);
      commentBuff.append(SQL_COMMENT_STARTER);

      //documentation
      indent = 2;
      commentBuff.append(formatSQLComment(tempProps("template.documentation"),
      	indent,
      	delimiter,
      	maxLineLen));
      commentBuff.append(SQL_COMMENT_STARTER);

     //sprocs used
      indent = 2;
      // Headings are always split at spaces, whatever the locale delimiter.
      commentBuff.append(formatSQLComment(JSMessageText.getString("JST_SQL_COMMENT_TMPL_SPROCS"),
      	indent,
      	" ",
      	maxLineLen));


      commentBuff.append(SQL_COMMENT_STARTER);

      //add indentation to the procsUsed
      indent = 6;
      // The procedure list is split after ", " and indented 6 so it sits under its heading.
      commentBuff.append(formatSQLComment(tempProps("template.command.procsUsed"),
      	indent,
      	", ",
      	maxLineLen));
      commentBuff.append(SQL_COMMENT_STARTER);

      indent = 2;
      commentBuff.append(formatSQLComment(JSMessageText.getString("JST_SQL_COMMENT_TMPL_SPROCS2"),
      	indent,
      	" ",
      	maxLineLen));
      commentBuff.append(SQL_COMMENT_STARTER);

      commentBuff.append("------------------------------------------------------------");

      return  commentBuff.toString();

   	}
   /**
    * Retrieve a string from a property in the template vector.
    *
    * @param key - property to extract value from.
    * @return property value as a string, or null if no property
    * exists.
    */
   public String tempProps(String key) {
   	return templateProps.getProperty(key);
   }

	/**
	 * Format Date and Time according to standard.
	 * "yyyy\mm\dd\  hh:mm:ss"
	 *
	 * @return string containing the date and the time
	 * in the number form.
	 */
	public static String getDateTimeString(){

	    // Fields are not zero-padded and HOUR is the 12-hour value 0 to 11. A minute of 5 prints
	    // as "5", not "05".
	    return Calendar.getInstance().get(Calendar.YEAR) + "\\" +
	    (Calendar.getInstance().get(Calendar.MONTH)+1) + "\\" +
	    	    (Calendar.getInstance().get(Calendar.DATE)) + "\\  " +

	   (Calendar.getInstance().get(Calendar.HOUR))+ ":" +
	   (Calendar.getInstance().get(Calendar.MINUTE))+ ":" +
	   (Calendar.getInstance().get(Calendar.SECOND));

	}

   /**
    * This method creates the SQL declarative block.
    *
    * @param templateParametersInfo
    * represents a vector of properties, each holding the
    * name and tdsDataType of a parameter
    *
    * @return
    * "declareBlock"String, which represents the SQL code
    * that declares the variables used by this job
    *
    */

   public String declare(Vector templateParametersInfo){
   	return createSQLDeclare(templateParametersInfo);
   }

    /**
     * A null or empty vector yields "". Every element must be a Properties with the parameter name and
     * tdsDataType. Following lines are indented 12, the width of "declare     ", so the names line
     * up.
     */
    private static String createSQLDeclare(Vector templateParametersInfo){

    if(templateParametersInfo == null || templateParametersInfo.isEmpty()){
   		return "";
    }

    StringBuffer declareBlock = new StringBuffer();

    declareBlock.append("declare     ");
    Object[] tableAttributeIterator = templateParametersInfo.toArray();


    	int iterator  = 0;
    for(; iterator < tableAttributeIterator.length ; iterator++){
	    String columnName =
    	((Properties )tableAttributeIterator[iterator]).
    	getProperty("template.parameter.name");

	    String dataTypeName =
    	((Properties )tableAttributeIterator[iterator]).
    	getProperty("template.parameter.tdsDataType");
   	

	    declareBlock.append("@" + columnName + " " + dataTypeName);

	    // The last entry ends with two line separators; every other entry ends with a comma and a
	    // new indented line.
	    if( (iterator+1) == tableAttributeIterator.length ){
	        declareBlock.append(JST_LINE_SEPARATOR + JST_LINE_SEPARATOR);
	    }else{
	    	declareBlock.append(", " + JST_LINE_SEPARATOR +
	    		createIndent(12));
   		}
		}
   	return declareBlock.toString();
	}
   /**
    * Splits a string line into lines and specifies the maximum
    * length of these lines.
    *
    * @param value
    * represents a source string that whould be splitted into
    * lines
    *
    * @param maxLineLength
    * represents the maximum length of lines
    *
    * @return
    * "stringOfLines"String, which represents the string
    * in a line form where no line exceeds the maximum
    * length specified.
    *
    */


    public String splitLines(String value, int maxLineLength){

    // Null or empty input yields "".
    if( (value == null) || (value.length() == 0) ){
   		return "";
   		}
    // Shorter input comes back unchanged, with no leading separator and no comment prefix.
    if(value.length() < maxLineLength){
   		return value.toString();
   		}

    int strLength = value.length();
    int previousPageBreak = 0;
    int breakPtr = 0;
    int sqlLength = 0;

    StringBuffer spacedStringBuff = new StringBuffer();
    spacedStringBuff.append(JST_LINE_SEPARATOR);

    for(int i = 0; i < strLength; i++, sqlLength++){
       if(value.charAt(i) == ' ' && sqlLength < maxLineLength){
            breakPtr = i;
       }else{
            if(sqlLength >= maxLineLength ){

                // Cuts at the last space seen after the previous cut when there is one. Otherwise,
                // including for the first line, it cuts at the current position.
                if( (previousPageBreak > 0) && (breakPtr > previousPageBreak) ){
                    spacedStringBuff.append(SQL_COMMENT_STARTER +
						value.substring(previousPageBreak, breakPtr));
					breakPtr = breakPtr + 1;
					previousPageBreak = breakPtr;
                }else{
                    spacedStringBuff.append(SQL_COMMENT_STARTER +
						value.substring(previousPageBreak, i));
					previousPageBreak = i;
                }

               spacedStringBuff.append(JST_LINE_SEPARATOR);
               sqlLength = 0;
            }
       }
   }
   if(sqlLength > 0 ){
       spacedStringBuff.append(SQL_COMMENT_STARTER +
			value.substring(previousPageBreak, strLength));
	}
    System.out.println("Formatted String: " + spacedStringBuff.toString());
	return spacedStringBuff.toString();
}
   /**
    * Utility method, which helps to prepend
    * one string with a line.
    *
    * @param value
    * represents a string whose leading spaces are
    * prepended to the line.
    *
    * @param line
    * represents the line to be prepended with to the other line
    *
    * @return
    * "prependedLine"String, which represents the prepended
    * line with the original line.
    */

   public String newLine(String value, String line){
   	// Copies the leading spaces of value in front of line, e.g. value "   x" and line "y" give "
   	// y". The last character of value is never examined, so "   " contributes only 2 spaces.
   	StringBuffer prependLine = new StringBuffer();

	for(int i = 0; i < value.length() - 1; i++){
	    if(value.charAt(i) == ' '){
	        prependLine.append(" ");
	    }else{
	        break;
	    }
	}
   	return prependLine.toString() + line;
	}



   /**
    * This method splits the string into multiple lines for
    * the SQL Comment. The rule is to keep to maxLineLength
    * and split at the delimiter.
    * 
    * @param value - the string to be treated
    * @param indentation - the amount of spaces the string should be indented
    * @param delimiter - where to split the string
    * @param maxLineLength - the max length of a SQL Comment character line
    * @return Formatted SQL Comment string of lines
    */

   	public String formatSQLComment(String value,
   		int indentation,
   		String delimiter,
   		int maxLineLength){

	// The usable width is maxLineLength minus 2 and minus the indentation: 60 with indent 2 leaves
	// 56 characters per line.
	if( (value == null) || (value.length() == 0) ){
		return "";
	}

	//calculate indentation
	String indentString = createIndent(indentation);

	//account for the dash dash which starts each line
	maxLineLength = maxLineLength - 2;

	//account for the space required and indentation
	maxLineLength = maxLineLength - indentation;

    if(value.length() < maxLineLength){
   		return SQL_COMMENT_STARTER + indentString + value.toString();
   		}

    int strLength = value.length();
	int sqlLength = 1;
    
        //check and get lengths of each parameter
    int delimLen;
    if (delimiter == null || delimiter.equals("")) {
    	delimLen = 0;
    }else {
    	delimLen = delimiter.length();
    }
    
    int previousPageBreak = 0;
    StringBuffer spacedStringBuff = new StringBuffer();
    // Delimiter mode: breakPtr marks the end of the last delimiter that still fits. The delimiter
    // stays at the end of the emitted line, e.g. a trailing ", ".
    if(delimLen != 0 && value.indexOf(delimiter) >= 0) {
	    int breakPtr = 0;
	    int i = 0;
	    int enter = 0;
	    while(enter + delimLen < strLength){

			enter = value.indexOf(delimiter, breakPtr);
			if(enter == -1)
				break;
			i = enter + delimLen;
			
			if(i - previousPageBreak <= maxLineLength){
				//still fits on the current line
				breakPtr = i;
				continue;
			}
			// If no delimiter fit since the last cut, the line is cut hard at the width limit.
			if(breakPtr > previousPageBreak){
				i = breakPtr;
			}else{
				i = previousPageBreak + maxLineLength;
			}	
				
			//next line
			spacedStringBuff.append(SQL_COMMENT_STARTER + indentString +
				value.substring(previousPageBreak, i));
			previousPageBreak = i;
			enter = i;
	    }
	    // Text after the last cut is written out, split once more if it exceeds the width.
	    if(previousPageBreak < strLength){
	    	if( strLength - previousPageBreak>maxLineLength ){
	    		System.out.println(value.substring(previousPageBreak, i));
	    		spacedStringBuff.append(SQL_COMMENT_STARTER + indentString +
					value.substring(previousPageBreak, i)); 
				previousPageBreak = i;	
	    	}
	    	spacedStringBuff.append(SQL_COMMENT_STARTER + indentString +
	    		value.substring(previousPageBreak, strLength)); 
	    }
	    
	}else{
		// Fixed-width mode, e.g. 120 characters at width 56 give the pieces 0–56, 56–112 and
		// 112–120.
		int i;
		for(i = 0; i < strLength; i=i+maxLineLength){
			spacedStringBuff.append(SQL_COMMENT_STARTER + indentString +
		   		value.substring(previousPageBreak, i));
		   	previousPageBreak = i;	
		}
	    if(previousPageBreak < strLength){
	    	if( strLength - previousPageBreak>maxLineLength ){
	    		spacedStringBuff.append(SQL_COMMENT_STARTER + indentString +
					value.substring(previousPageBreak, i)); 
				previousPageBreak = i;	
	    	}
	    	spacedStringBuff.append(SQL_COMMENT_STARTER + indentString +
		    		value.substring(previousPageBreak, strLength)); 
	    }
	}

	return spacedStringBuff.toString();

}

    
    /**
	* This method creates a String which has the amount of offset characters.
    *
    * @param offset
    * represents length of indent needed
    *
    * @return
    * "indentBlock"String, which represents the spaces required for an indent
    *
    */

    public String indentString(int offset){

    	return createIndent(offset);

	}
	
	/**
	* This method creates a String which has the amount of offset characters.
    *
    * @param offset
    * integer variable used as a multiplier, ie. offset = 3 has 3 spaces
    *
    * @return
    * "indentBlock"String, which represents the spaces required for an indent
    *
    */

    private static String createIndent(int offset){
    	// A negative offset returns "" instead of failing.
    	if(offset < 0){
	    	return "";
    	}

    	StringBuffer indentBlock = new StringBuffer();
    	for(int i = 0 ; i < offset; i++){
    			indentBlock.append(" ");
    	}
    	return indentBlock.toString();
   	}

   /**
    * This method creates the SQL assignments block.
    *
    * @param templateParametersInfo
    * represents a vector of properties, each holding the
    * name and tdsDataType of a parameter
    *
    * @param aParameterValues
    * represents a contains the actual parameter values
    * for each template variable.
    *
    * @return
    * "assignBlock" String which represents the SQL code
    * for assigning values to variables.
    *
    */
    public String assignments(Vector templateParametersInfo, StringBuffer[] aParameterValues){
    	return createAssignments(templateParametersInfo, aParameterValues);
    }

    /**
     * Returns "" if either argument is null. Values are matched to parameters by position, and
     * parameters beyond the end of the value array get NULL.
     */
    private static String createAssignments(Vector templateParametersInfo,
    	StringBuffer[] aParameterValues){

    if( templateParametersInfo == null || templateParametersInfo.isEmpty()){
   		return "";
    }

   	if( aParameterValues == null){
   		return "";
    }

    int assignLength = aParameterValues.length;



    StringBuffer assignBlock = new StringBuffer();

    assignBlock.append("select      ");
    Object[] tableAttributeIterator = templateParametersInfo.toArray();

    	int iterator  = 0;

	for(; iterator < tableAttributeIterator.length ; iterator++){
	    String parameterName =
    	((Properties )tableAttributeIterator[iterator]).
    	getProperty("template.parameter.name");

	    String dataTypeName =
    	((Properties )tableAttributeIterator[iterator]).
    	getProperty("template.parameter.tdsDataType");

	    String paramValue = "NULL";

	    if(iterator < assignLength ){
	    	paramValue = aParameterValues[iterator].toString();
    	}

	    assignBlock.append("@" +parameterName + " = ");
	    
	    // For int, smallint and float, an empty value becomes NULL, and NULL or a numeric literal
	    // is written unquoted. Anything else is quoted.
	    if(dataTypeName.equalsIgnoreCase("int") ||
	    	dataTypeName.equalsIgnoreCase("smallint") ||
	    	dataTypeName.equalsIgnoreCase("float")){
	   		if(paramValue.equals("")){
	    		assignBlock.append("NULL");
	    	}else if(paramValue.equals("NULL") || isNumericLiteral(paramValue)){
	    		assignBlock.append(paramValue);
	    	}else{
	    		// non numeric input is passed as a quoted literal
	    		assignBlock.append("'" + paramValue.replace("'", "''") + "'");
    		}
	    }else if(paramValue.equals("NULL")){
	    	assignBlock.append(paramValue);
	    }else{
	    	// quotes inside the value are doubled for the SQL string literal
	    	assignBlock.append("'" + paramValue.replace("'", "''") + "'");
    	}

	    if( (iterator+1) == tableAttributeIterator.length ){
	        assignBlock.append(JST_LINE_SEPARATOR + JST_LINE_SEPARATOR);
	    }else{
	    	assignBlock.append(", " + JST_LINE_SEPARATOR +
	    		createIndent(12));
   		}
		}
   	return assignBlock.toString();
		}

    /**
     * Accepts anything BigDecimal parses after trimming, including "-3.2" and "1e5". The untrimmed
     * value is what gets written.
     */
    private static boolean isNumericLiteral(String value){
    	try {
    		new BigDecimal(value.trim());
    		return true;
    	} catch (NumberFormatException e) {
    		return false;
    	}
    }

   /**
    * This method creates the SQL command block.
    *
    * @return
    * "commandBlock"String, which represents the command codeing
    * required to execute the job.
    *
    */
   public String commandCoding(){
	    return createJobCommand();
   }

    /**
     * Documentation and the copied note sit between the comment separator lines, followed by the
     * raw command text from the template.
     */
    private String createJobCommand(){
      StringBuffer commandBuff = new StringBuffer();

      commandBuff.append(TEMPLATE_SQL_COMMENT_LINES);

      commandBuff.append(formatSQLComment(tempProps("template.command.documentation"),
      	2,
      	" ",
      	maxLineLen));

      commandBuff.append(SQL_COMMENT_STARTER);
      commandBuff.append(formatSQLComment(JSMessageText.getString("JST_SQL_COMMENT_TMPL_COPIED"),
      	2,
      	" ",
      	maxLineLen));
	  commandBuff.append(TEMPLATE_SQL_COMMENT_LINES);
      commandBuff.append(JST_LINE_SEPARATOR);
      commandBuff.append(tempProps("template.command.text"));
      return commandBuff.toString();
		}
}
