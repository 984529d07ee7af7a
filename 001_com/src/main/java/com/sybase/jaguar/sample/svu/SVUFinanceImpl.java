package com.sybase.jaguar.sample.svu;

import com.sybase.CORBA.jdbc11.IDL;
import com.sybase.jaguar.beans.enterprise.EnterpriseBeanException;
import com.sybase.jaguar.beans.enterprise.InstanceContext;
import com.sybase.jaguar.beans.enterprise.ServerBean;
import com.sybase.jaguar.jcm.JCMCache;
import com.sybase.jaguar.sample.components.JaguarComponentFramework;

import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class SVUFinanceImpl 
extends JaguarComponentFramework
implements ServerBean
{
	private InstanceContext state;
	private String id;
	private float fee;
	private boolean isCommitable;
	
	
	public SVUFinanceImpl() throws Exception
	{
		super();
		isCommitable = true;
		fee = 0;
	}
	
	public void activate(InstanceContext state, String configFile) throws EnterpriseBeanException
	{
		//Hold onto state and set up db connection
		this.state = state;
		try
		{
			// wait for an available connection
			setConnection(JCMCache.JCM_WAIT);
		}
		catch (Exception e)
		{
			throw new EnterpriseBeanException(e.getMessage());
		}
	}
	/**
	 * Indicates whether the SVUFinance bean can be pooled for reuse.
	 * @return boolean Indicates if the SVUFinance bean can be pooled for reuse.
	 */
	public boolean canReuse()
	{
		return false;
	}
	/**
	 * Releases the database connection when the bean is deactivated.
	 *
	 * @exception EnterpriseBeanException This is thrown when the transaction
	 *													is to be rolled back or the connection cannot be dropped.
	 */
	public void deactivate() throws EnterpriseBeanException
	{
		try
		{
			dropConnection();
		}
		catch (SQLException e)
		{
			throw new EnterpriseBeanException(e.getMessage());
		}
		if (!isCommitable)
		{
			throw new EnterpriseBeanException("Transaction being rolled back");
		}
	}
	/**
	 * Removes the bean and removes any other resources used by the bean.
	 */
	public void destroy()
	{
		destroyCacheContext();
	}
	/**
	 * Returns the balance of the account of the student.
	 * @return float indicates the balance of the account of the student.
	 * @exception DatabaseError This is thrown when a database error occures.
	 */
	public float getBalance() throws DatabaseError
	{
		try
		{
			PreparedStatement pstmt = connection.prepareStatement("SELECT balance FROM account WHERE student_id = ?");
			pstmt.setString(1, this.id);
		    ResultSet jdbcRS = pstmt.executeQuery();
		    jdbcRS.next();
			float balance = jdbcRS.getFloat(1);
			pstmt.close();
			pstmt = null;
			state.continueWork();
			return balance;
			
		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw new DatabaseError(e.getMessage());
		}
	}
	
	/**
	 * Returns the accumulated transaction fee.
	 */
	public float getFee()
	{
		return fee;
	}

	/**
	 * Gets the Financial History from the database.
	 * @return ResultSet The result of the sql query.
	 * @exception DatabaseError This is thrown when a database error occured.
	 */
	public TabularResults.ResultSet getFinancialHistory() throws DatabaseError
	{
		try
		{
			String sql = "SELECT type, transactiondate, amount, remarks ";
			sql += "FROM fintrac ";
			sql += "WHERE student_id = ?";
			PreparedStatement stmt = connection.prepareStatement(sql);
			stmt.setString(1, this.id);
			java.sql.ResultSet jdbcrs = stmt.executeQuery();
			TabularResults.ResultSet rs = IDL.getResultSet(jdbcrs);
			stmt.close();
			stmt = null;			
			state.continueWork();
			return rs;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw new DatabaseError(e.getMessage());
		}
	}
	/**
	 * Saves the states of the SVUFinance bean.
	 */
	public boolean save()
	{
		if (!isCommitable)
		{
			state.rollbackWork();
			return false;
		}
		else
		{
			state.completeWork();
			return true;
		}
	}
	/**
	 * Updates the balance of the account in the database for the student.
	 * @param balance float The new balance of the account after a successful transaction.
	 */
	private void setBalance(float balance) throws DatabaseError
	{
		try
		{
			String sql = "UPDATE account ";
			sql += "SET balance = ? ";
			sql += "WHERE student_id = ? ";
			PreparedStatement unpstmt = connection.prepareStatement(sql);
			unpstmt.setFloat(1, balance);
			unpstmt.setString(2, this.id);
			int rows = unpstmt.executeUpdate();
			unpstmt.close();
			unpstmt = null;
			state.continueWork();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw new DatabaseError(e.getMessage());
		}
	}
	/**
	 * Adds the student financial data to the database.
	 * @param type String Details the type of transaction.
	 * @param amount float The amount for that transaction.
	 * @param remarks String The description of the transaction.
	 */
	public void setFinancialData(String type, float amount, String remarks) throws DatabaseError
	{
		float balance = 0;
		float newBalance = 0;
		try
		{
			balance = getBalance();
		}
		catch (DatabaseError e)
		{
			e.printStackTrace();
			throw e;
		}
		if (type.toUpperCase().equals("TRANSFER"))
		{
			newBalance = balance - amount;
			if (newBalance < 0)
				isCommitable = false;
		}
		else
		{
			newBalance = balance + amount;
		}
		//Each transaction adds a flat fee
		fee += 5;
		try
		{
			setBalance(newBalance);
			String sql = "INSERT INTO fintrac (student_id, type, transactiondate, amount, remarks) ";
			sql += "VALUES(?,?,?,?,?) ";
			Date txdate = new Date(new java.util.Date().getTime());
			PreparedStatement stmt = connection.prepareStatement(sql);
			stmt.setString(1, this.id);
			stmt.setString(2, type);
			stmt.setDate(3, txdate);
			stmt.setFloat(4, amount);
			stmt.setString(5, remarks);
			int result = stmt.executeUpdate();
			stmt.close();
			stmt = null;
			state.continueWork();
		}
		catch (Exception e)
		{
			state.continueWork();
			isCommitable = false;
			throw new DatabaseError(e.getMessage());
		}			
	}

	public void setId(String id)
	{
		this.id = id;
	}

	
}
