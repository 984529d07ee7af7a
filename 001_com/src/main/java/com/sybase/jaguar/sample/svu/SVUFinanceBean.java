/*
 * Implements the session side of a student finance account as an EJB SessionBean. setId stores the
 * student key and resolves the matching AccountEntity through JNDI, and getBalance and
 * setFinancialData then work through that entity, so setId must succeed before either is called.
 * Each database call opens its own connection with connctToDB, runs one prepared statement against
 * the fintrac table and returns the connection with disconnectFromDB. Query results are converted
 * into a TabularResults.ResultSet by IDL.getResultSet so they can be returned remotely. The fee is
 * held only in memory and grows by 5 on each setFinancialData call that gets past the balance
 * read.
 */
package com.sybase.jaguar.sample.svu;

import TabularResults.ResultSet;

import com.sybase.CORBA.jdbc11.IDL;
import com.sybase.jaguar.jcm.JCM;
import com.sybase.jaguar.jcm.JCMCache;
import com.sybase.jaguar.jcm.JConnectionNotFoundException;
import com.sybase.jaguar.server.Jaguar;
import com.sybase.jaguar.util.JException;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Properties;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public class SVUFinanceBean implements SessionBean
{
	private SessionContext _sessionContext;
	/**
	 * Student key set by setId; it is the primary key for the entity lookup and the first bound
	 * parameter of every fintrac statement.
	 */
	private String id;
	private float fee;
	private boolean isCommitable;
	/**
	 * Remote entity found by setId; it stays null until setId succeeds, and getBalance
	 * dereferences it directly.
	 */
	private AccountEntity accountEntity = null;
	private AccountEntityHome accountEntityHome = null;
	//The Jaguar USER (database)
	private String USER = "dba";
	//The Jaguar PASSWORD (database)
	private String PASSWORD = "sql";
	//The Jaguar URL. 
	private String URL = "jdbc:odbc:Jaguar SVU Sample";
	private int isolation = Connection.TRANSACTION_READ_UNCOMMITTED;
	// The setConnection() blocks until a connection becomes availble
	// (if max-connections are exceeded in the cache, and 
	// [b]no[/b] connections are available)
	public final int WAIT_FOR_AVAILABLE_CONNECTION = 2;
	// The setConnection() opens a new connection if max-connections are
	// exceeded in the cache, and [b]no[/b] connections are available.
	public final int FORCE_CONNECTION_OPEN = 3;
	// The setConnection() throws an exception  (if max-connections are exceeded in
	// the cache, and [b]no[/b] connections are available)
	public final int EXCEPTION_ON_CACHE_FULL = 1;
	// Controls all of the printToErrorLog calls.
	protected boolean DEBUG = true;
	//Storage for the cache for the class using Jaguar framework
	public JCMCache cache = null;
	//Storage for the connection for the class using Jaguar framework
	public Connection connection = null;
	
	/**
	 * Gets the cache for the fixed user, password and URL, then takes a connection with
	 * FORCE_CONNECTION_OPEN; any failure is logged with a stack trace and rethrown unchanged.
	 * setConnection refuses to run while connection is non-null, so each call must be paired with
	 * disconnectFromDB before the next one.
	 */
	protected void connctToDB() throws JException, Exception
	{
		try
		{
			//Build a connection Cache context for this component
			cache = JCM.getCache(USER,PASSWORD,URL);
			if (DEBUG)
			{
				printToErrorLog("Cache Built for SVUFinanceBean");
			}
			//Connect to the database
			setConnection(FORCE_CONNECTION_OPEN);
			if (DEBUG)
			{
				printToErrorLog("Connected to DB for SVUFinanceBean");
			}
		}
		catch (JException e)
		{
			printToErrorLog("JException thrown in building cache context of " 
											+ toString());
			printToErrorLog("Exception was: " + e.toString());
			e.printStackTrace();
			throw e;
		}
		catch (Exception e)
		{
			printToErrorLog("Unexpected Exception thrown in cache context of " 
											+ toString());
			printToErrorLog("Exception was: " + e.toString());
			e.printStackTrace();
			throw e;
		}
		if (cache == null)
		{
			printToErrorLog("Cache was null for " + toString());
			throw new JException("Cache was null after construction");
		}
	}

	protected boolean create() throws Exception
	{
		return true;
	}

	/**
	 * Clearing the field after the release is what lets the next connctToDB pass the null check in
	 * setConnection.
	 */
	protected void disconnectFromDB() throws SQLException
	{
		// Note:  the cache object automatically manages the connection pool
		cache.releaseConnection(connection);
		connection = null;
		if (DEBUG)
		{
			printToErrorLog("Connection dropped for " + toString());
		}
	}

	public void ejbActivate() throws RemoteException
	{
	}

	/**
	 * create always returns true, and any exception from it is only printed to stderr, so bean
	 * creation never fails here.
	 */
	public void ejbCreate() throws RemoteException, CreateException
	{
		try 
		{
			create();
		} 
		catch (Exception e) 
		{
			System.err.println(e.toString()+" "+e.getMessage());
		}
	}

	public void ejbPassivate() throws RemoteException
	{
	}

	public void ejbRemove() throws RemoteException
	{
	}

	/**
	 * Builds a fresh initial context, looks up the home under the name AccountEntity and finds the
	 * entity by id. Naming and finder failures are printed to stdout and rethrown, and setId turns
	 * them into a RemoteException.
	 */
	protected void getAccountEntity() throws Exception 
	{
		Context initialContext = getInitialContext();
		try 
		{
	    // Look up the remote home interface of the bean
		accountEntityHome = (AccountEntityHome) initialContext.lookup("AccountEntity");
	    // Use the remote home interface to find the named entity bean.
		accountEntity =
			   accountEntityHome.findByPrimaryKey(id);
		} 
		catch(NamingException ex) 
		{
	    System.out.println("Error: Naming exception: "+ex.getExplanation());
	    throw ex;
		} 
		catch(FinderException  ex) 
		{
			System.out.println("Find Exception:"+ex.getMessage());
			throw ex;
		}
	} 

	public float getBalance() throws RemoteException
	{
		return accountEntity.getBalance();
	}

	public float getFee() throws RemoteException
	{
		return fee;
	}

	/**
	 * Takes a connection, selects this student's fintrac rows and converts them before closing the
	 * statement. The conversion reads jdbcRS, and closing a statement closes its result set, so
	 * this order matters. Any failure comes back as a RemoteException that carries only the
	 * original message.
	 */
	public ResultSet getFinancialHistory() throws RemoteException
	{
        String sql;
        ResultSet rs;
		try
		{
			connctToDB();
			sql = "SELECT type, transactiondate, amount, remarks ";
			sql += "FROM fintrac ";
			sql += "WHERE student_id = ?";
			PreparedStatement stmt = connection.prepareStatement(sql);
			stmt.setString(1, id);
			java.sql.ResultSet jdbcRS = stmt.executeQuery();
			rs = IDL.getResultSet(jdbcRS);
			stmt.close();
			stmt = null; 
			disconnectFromDB();			
			
		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw new RemoteException(e.getMessage());
		}
		return rs;
	}
	//Protected method to get the current JNDI Initial Context for SVUFinanceBean
	protected Context getInitialContext() throws Exception 
	{
		// A new context is built on every call from fixed factory, provider and security settings;
		// the Properties object is used through its Hashtable interface.
		Hashtable props = new Properties();
		props.put(Context.INITIAL_CONTEXT_FACTORY, "com.sybase.ejb.InitialContextFactory");
		props.put(Context.PROVIDER_URL, "iiop://0:0");
		props.put(Context.SECURITY_PRINCIPAL, "jagadmin");
		props.put(Context.SECURITY_CREDENTIALS, "");
		return new InitialContext(props);
	}	
	
	//Writes a message to the Jaguar server log
	protected void printToErrorLog(String info)
	{
		// Every message gets the prefix ':framework: '. If the server log cannot be written, the
		// message and a stack trace go to stdout instead, so this method never throws.
		try
		{
			Jaguar.writeLog(true,":framework: "+info);
		}
		catch (JException e)
		{
			//Emergency, can't log here
			System.out.println("PANIC!! Unable to log error to errorlog, dumping stack!");
			System.out.println("Error was: " + info);
			e.printStackTrace();
		}
		catch (Exception e)
		{
			//Emergency, can't log here
			System.out.println("PANIC!! Unable to log error to errorlog, dumping stack!");
			System.out.println("Error was: " + info);
			e.printStackTrace();
		}
	}

	public void setBalance(float balance) throws RemoteException
	{
	}

	//Sets the connection for the class using Jaguar framework
	protected void setConnection(int param)
		throws JException, SQLException, JConnectionNotFoundException
	{
		// A connection is taken only when none is held and a cache exists; otherwise the state is
		// logged and a JException is thrown, so a second call without a release fails. param is
		// one of the three mode constants above and is passed straight to the cache.
		if (connection == null && cache != null)
		{
			connection = cache.getConnection(param);
			if (DEBUG)
			{
				printToErrorLog("Connection built for " + toString());
			}
		}
		else
		{
			if (DEBUG)
			{
				printToErrorLog("Cache or Connection not ready");
				printToErrorLog("Cache = " + cache);
				printToErrorLog("Connection = " + connection);
			}
			throw new JException("Cache or Connection not ready");
		}
	}

	public void setFinancialData(String type, float amount, String remarks) throws RemoteException
	{
		float balance = 0;
		float newBalance = 0;
		try
		{
			balance = getBalance();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			throw e;
		}
		// The match ignores case. With balance 100 and amount 30, type 'transfer' gives 70, while
		// any other type, including a misspelling, gives 130.
		if (type.toUpperCase().equals("TRANSFER"))
		{
			newBalance = balance - amount;
		}
		else
		{
			newBalance = balance + amount;
		}
		// The fee rises before any database work, so it also counts calls whose later steps fail.
		fee += 5;
		try
		{
			connctToDB();
			accountEntity.setBalance(newBalance);
			String _sql = "INSERT INTO fintrac (student_id, type, transactiondate, amount, remarks) ";
			_sql += "VALUES(?,?,?,?,?) ";
			// The transaction date comes from the server clock at insert time.
			java.sql.Date _date = new java.sql.Date(new java.util.Date().getTime());
			PreparedStatement _stmt = connection.prepareStatement(_sql);
			_stmt.setString(1, id);
			_stmt.setString(2, type);
			_stmt.setDate(3, _date);
			_stmt.setFloat(4, amount);
			_stmt.setString(5, remarks);
			int result = _stmt.executeUpdate();
			_stmt.close();
			_stmt = null;
			disconnectFromDB();
			// The balance is read back from the entity after the update. For example, balance 20
			// with a TRANSFER of 50 leaves -30 and raises 'Tx Rolled Back', which the catch below
			// rewraps as a new RemoteException with the same message.
			if (getBalance() < 0)
				throw new RemoteException("Tx Rolled Back");
		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw new RemoteException(e.getMessage());
		}			
	}

	public void setId(String id) throws RemoteException
	{
		try 
		{
			this.id = id;
			getAccountEntity();
		} 
		catch (Exception e) 
		{
			throw new RemoteException(e.toString());
		}
	}

	public void setSessionContext(SessionContext ctx) throws RemoteException
	{
		this._sessionContext = ctx;
	}

	private void unhandledEvent(String name, String description, Object param)
	{
	}
}
