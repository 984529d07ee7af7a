/*
 * Prepares a stored-procedure call for an Oracle driver so that a cursor output parameter can be
 * read back as rows. The constructor parses the {call ...} text and walks the procedure's
 * parameter metadata alongside the argument list. It inserts a ? where the first parameter
 * reported as Types.OTHER falls, strips name= prefixes, prepares the call and registers that
 * position with the driver's CURSOR type. Execute runs the statement and fetches the first cursor
 * through the driver's getCursor(int), found by reflection. GetNextRowSet, called after Execute,
 * hands out further cursors as PbjdbcRowSet objects.
 */
package com.sybase.powerbuilder.jdbc;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

public class PbjdbcOracleCallableCommand extends PbjdbcCommand
{
		//Total # of CURSORS 
	int	m_iTotalCursors;	
		//Current Cursor #
		//Increments after each cursor is fetched
	int	m_iCurrentCursor;
	/**
	 * Set by the first Execute that has a cursor; GetNextRowSet refuses to run while it is still
	 * null.
	 */
	Method	m_mthdCursor;
		//Parameter index of the cursor placeholder
	int	m_iCursorIndex;

	// the constructor does all the work
	// 
	public PbjdbcOracleCallableCommand(String commandText,Connection connection) throws SQLException,Exception
	{
		int i;
		ResultSet resultSet;
		m_StatementType = 2;
				
		m_iTotalCursors = 0;
		m_iCurrentCursor = 0;
		m_mthdCursor = null;	
				
		// format must be:
		// {call pname(param, param,...)} or {?=call pname(param, param,...)}
		if (commandText.startsWith("{call "))
		{
			i = "{call ".length();
		}
		else if (commandText.startsWith("{?=call "))
		{
			i = "{?=call ".length();
		}
		else
		{
			throw new SQLException(
				"Internal syntax error: \"{call \" or \"{?=call \" expected");
		}

		// get the procedure name
		// 
		int iLeftParen = commandText.indexOf('(',i);
		// Without '(' the text is rewritten to end in "()}". For example, "{call pkg.proc}"
		// becomes "{call pkg.proc()}", and iLeftParen (14) now points at the new '('.
		if (iLeftParen == -1)
		{
			iLeftParen = commandText.indexOf('}',i);
			if (iLeftParen == -1)
			{
				iLeftParen = commandText.length();
				commandText = commandText.concat("()}");
			}
			else
			{
				commandText = commandText.substring(0,iLeftParen)
					.concat("()}");
			}
		}
			
		String sProcedureName = commandText.substring(i,iLeftParen).trim();
		if (sProcedureName.length() == 0)
		{
			throw new SQLException(
				"Internal syntax error: procedure name expected");
		}
										
		DatabaseMetaData dmd = connection.getMetaData();
		
		resultSet = dmd.getProcedureColumns(null,"%",sProcedureName,"%");
		// need the value of the constant
		Class clsOracleTypes = Class.forName("oracle.jdbc.driver.OracleTypes");
		Field fldCursorConstant = clsOracleTypes.getField("CURSOR");
		
		// Class.forName or getField throws when the Oracle driver classes are absent, and
		// construction fails before any statement is prepared.
		int iCursorConstant = fldCursorConstant.getInt(null);
				
		int iCurrentParameter = iLeftParen + 1;
		// True until a cursor placeholder has been inserted, so at most one is added and
		// m_iTotalCursors never exceeds 1.
		boolean bFoundOneCursor = true;
		int parmType;
		int dataType;
				
		while( resultSet.next() )
		{
			parmType = resultSet.getShort("COLUMN_TYPE");
			dataType = resultSet.getShort("DATA_TYPE");
			// insert a placeholder for the first cursor parameter
			if( (dataType == Types.OTHER) && (bFoundOneCursor) )
			{
				// Counts every ? before the insertion point, including the one in "{?=call ". So
				// for "{?=call f(" the cursor becomes parameter 2.
				m_iCursorIndex = countPlaceholders(commandText.substring(0,iCurrentParameter)) + 1;
				// As the first argument: "{call p(x)}" becomes "{call p(?, x)}", while "{call
				// p()}" becomes "{call p(?)}".
				if( iCurrentParameter == iLeftParen + 1 ) //first param
				{
					if(commandText.substring(iCurrentParameter).trim().startsWith(")"))
					{
							commandText = commandText.substring(0,iCurrentParameter)
							.concat("?")
							.concat(commandText.substring(
										iCurrentParameter));
					}
					else
					{
						commandText = commandText.substring(0,iCurrentParameter)
							.concat("?, ")
							.concat(commandText.substring(
										iCurrentParameter));
					}
						
				}
				else
				{
					// After earlier arguments iCurrentParameter sits on their ',' or ')', so
					// "{call p(x)}" becomes "{call p(x, ?)}".
					commandText = commandText.substring(0,iCurrentParameter)
						.concat(", ?")
						.concat(commandText.substring(
									iCurrentParameter));
				}
					
				m_iTotalCursors++;
				bFoundOneCursor = false;
			}
			else if ( (parmType == DatabaseMetaData.procedureColumnReturn)
				|| (parmType == DatabaseMetaData.procedureColumnResult) )
			{
				// Return and result columns have no argument in the list, so the text position is
				// not advanced for them.
				continue;
			}
			// skip the separating comma, then strip any "name=" prefix from the parameter
			if (commandText.charAt(iCurrentParameter) == ',')
			{
				iCurrentParameter++;
			}

			int iTempEndPosition = commandText.indexOf(',', iCurrentParameter);
					
			if (iTempEndPosition == -1)
			{
				iTempEndPosition = commandText.indexOf(')',iCurrentParameter);
			}
					
			int iEqPos = commandText.substring(
				iCurrentParameter,iTempEndPosition).indexOf('=');
					
			// Removes "name=" and shifts the position by the removed length. For "{call p(a=1)}",
			// the start is 8, the end is 11 and iEqPos is 1, giving "{call p(1)}" with the
			// position 11-2=9 at ')'.
			if (iEqPos >= 0)
			{
				commandText = commandText.substring(
					0,iCurrentParameter).concat(
						commandText.substring(iCurrentParameter+iEqPos+1));
				iCurrentParameter = (iTempEndPosition - (iEqPos+1));
			}
			else
			{
				iCurrentParameter = iTempEndPosition;
			}
		}
		resultSet.close();
		PbjdbcTrace.TraceMessage(commandText);
		m_szCommand = commandText;
		m_Statement = connection.prepareCall(commandText);
		
		// Registers m_iTotalCursors consecutive parameters starting at m_iCursorIndex as cursor
		// outputs.
		for(i = 1; i <= m_iTotalCursors;i++)
		{
			((CallableStatement)m_Statement).registerOutParameter(m_iCursorIndex + i - 1, iCursorConstant);
		}
	}

	private static int countPlaceholders(String text)
	{
		int iCount = 0;
		for (int j = 0; j < text.length(); j++)
		{
			if (text.charAt(j) == '?')
			{
				iCount++;
			}
		}
		return iCount;
	}
	
		
	public int Execute()
	{
		m_ResultSet = null;
		m_UpdateCount = null;
		m_Error = null;
		Object [] params;

		if (m_Statement == null)
		{
			m_Error = new PbjdbcError(2, "No statement.");
			return -1;
		}
		try
		{
			((CallableStatement)m_Statement).execute();
			if (m_iTotalCursors > 0)
			{
				// Get first cursor
				m_iCurrentCursor = 1;

				// Reflection fetches the cursor of the registered parameter m_iCursorIndex as a
				// ResultSet.
				Class clsOracleCallableStatement = Class.forName("oracle.jdbc.driver.OracleCallableStatement");
				Class [] classArray = new Class[1];
				classArray[0] = Integer.TYPE;
				m_mthdCursor = clsOracleCallableStatement.getMethod("getCursor", classArray);
					
				params = new Object[1];
				params[0] = new Integer(m_iCursorIndex + m_iCurrentCursor - 1);
				
				m_ResultSet = (ResultSet)m_mthdCursor.invoke((CallableStatement)m_Statement, params);  
				m_iCurrentCursor++;
			}
		}
		catch (SQLException ex)
		{
			m_Error = new PbjdbcError(ex);
			return -1;
		}
		catch (Exception ex2)
		{
			// Non-SQL exceptions, such as reflection failures, return -1 without setting m_Error;
			// only a trace is written.
			PbjdbcTrace.TraceMessage("Java PbjdbcOracleCallableCommand::Execute Exception thrown");
			return -1;
		}

		return 0;
	}

	public PbjdbcRowSet GetNextRowSet() throws NullPointerException, SQLException
	{
		m_ResultSet = null;
		m_UpdateCount = null;
		m_Error = null;

		if (m_Statement == null)
		{
			m_Error = new PbjdbcError(2, "No statement.");
			throw new NullPointerException();
		}
			
		// Still null if Execute has not run, failed before the lookup, or the call had no cursor.
		if (m_mthdCursor == null)
		{
			m_Error = new PbjdbcError(2, "No cursors.");
			throw new NullPointerException();
		}
			// check whether any cursors left
		if ((m_iCurrentCursor <= 0) || 
			(m_iCurrentCursor > m_iTotalCursors))
		{
			// Because at most one cursor is counted, Execute leaves the counter at 2, so this
			// returns null whenever m_iTotalCursors is 1.
			return null;
		}
		try
		{
			Object[] params = new Object[1];
			params[0] = new Integer(m_iCurrentCursor);		
			
			m_ResultSet = (ResultSet)m_mthdCursor.invoke((CallableStatement)m_Statement, params);  
			
			m_iCurrentCursor++;
		}
		catch (Exception e)
		{
			return null;
		}
			
		if (m_ResultSet != null)
		{
			PbjdbcRowSet	rowSet = new PbjdbcRowSet(m_ResultSet);
			// The row set takes over the result set; clearing the field leaves the command holding
			// no reference to it.
			m_ResultSet = null;
			return rowSet;
		}
		return null;
	}
}
