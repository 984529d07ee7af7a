/*
 * Turns a block of DDL text into a document in the extended SQL editor, titled from the
 * connection, and gives that editor the focus.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.sql.ASConnection;

public class DDLWriter {

	
	private DDLWriter(){
		
	}
	
	/**
	 * @param ddl
	 * @param connection
	 */
	public static synchronized void writeToEditor(String ddl, ASConnection connection)
	{
		String docTitle = Support.getFullTitle(MessageText.getString("MSG_DDL_GENERATOR_TITLE"), connection);
	
		String displayName = connection.getDisplayName() + " DDL";

		Support.writeToExtendedSQLEditor(docTitle, docTitle, ServerBO.SERVER_ICON.getImage(), getTokenizedString(ddl).toString(), connection, null, displayName).requestFocus();
	}

	/**
	 * Rebuilds the text with every line ended by CRLF. For example, "a\nb" becomes "a\r\nb\r\n".
	 * Input that already ends in "\n" gains a final empty line, because the empty remainder is
	 * still appended.
	 */
	private static synchronized StringBuffer getTokenizedString(String ddl){
		
		StringBuffer bufDDL = new StringBuffer();
		
    	while(true){
    		
    		if(ddl.indexOf("\n") == -1){
    			bufDDL.append(ddl).append("\r\n");
    			
    			break;   		
    		}

    		String stmt = "";
    		int i = ddl.indexOf("\n");
    		stmt = ddl.substring(0,i);
    		ddl = ddl.substring(i+1);  		
    		bufDDL.append(stmt).append("\r\n");
    	}
    	
		return bufDDL;
	}
}
