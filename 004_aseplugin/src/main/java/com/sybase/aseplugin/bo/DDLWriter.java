/*
 * Converts generated DDL text to CRLF line endings and opens it in the extended SQL editor, titled
 * after the connection and identified by its display name plus " DDL"; both methods are
 * synchronized on the class.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.sql.ASConnection;

public class DDLWriter
{
	private DDLWriter()
	{ //disable instantiation

	}

	public synchronized static void writeToEditor(String result, ASConnection conn)
	{
		String title = ASEUtils.getString("MSG_DDL_GENERATOR_TITLE");
		title = Support.getFullTitle(title, conn);
		String identifier = conn.getDisplayName() + " DDL"; 
		Support.writeToExtendedSQLEditor(title, title, ServerBO.SERVER_ICON.getImage(),
				getTokenizedString(result).toString(), conn, null, identifier).requestFocus();
	}

	/**
	 * Converts line endings to CRLF and ends the text with a line break
	 */
	private synchronized static StringBuffer getTokenizedString(String data)
	{
		// For the input a, LF, b, the result is a, CRLF, b, CRLF; text without a newline just
		// gains a trailing CRLF. data must not be null.
		StringBuffer buf = new StringBuffer();
		String token = "\n";
		while (data.indexOf(token) != -1)
		{
			String tokenBuf = "";
			int index = data.indexOf(token);
			tokenBuf = data.substring(0, index);
			buf.append(tokenBuf).append("\r\n");
			data = data.substring(index + 1);
		}
		buf.append(data).append("\r\n");
		return buf;
	}
}
