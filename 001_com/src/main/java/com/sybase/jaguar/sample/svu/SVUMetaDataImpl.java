package com.sybase.jaguar.sample.svu;

import TabularResults.ResultSet;

import com.sybase.CORBA.jdbc11.IDL;
import com.sybase.jaguar.beans.enterprise.EnterpriseBeanException;
import com.sybase.jaguar.beans.enterprise.InstanceContext;
import com.sybase.jaguar.beans.enterprise.ServerBean;
import com.sybase.jaguar.sample.components.JaguarComponentFramework;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Statement;

/**
* Implementation class for the SVUMetaData session bean
*/

public class SVUMetaDataImpl extends JaguarComponentFramework implements ServerBean {
    /**
     * Set in activate and cleared in deactivate. Every query calls completeWork on it, so queries
     * only succeed between those two calls; otherwise they end in DatabaseError.
     */
    InstanceContext state;
    
    /**
	 * Constructs a SVUMetaDataImpl 
	 */
	public SVUMetaDataImpl() throws Exception {
	}

	/**
	 * Called when the bean is activated to save the InstanceContext object
	 * used to complete the work of the instance.
	 * Opens the database connection if none is open yet.
	 */
    public void activate(InstanceContext context, String components)
    			throws EnterpriseBeanException
    {
    	state = context;
    	try {
    		// A connection is opened only when none is held, so activating a reused instance never
    		// opens a second one.
    		if (connection == null)
    			setConnection(Connection.TRANSACTION_READ_COMMITTED);
    	} catch (Exception e) {
    		// Only the message survives; the original exception type and stack trace are not
    		// passed on.
    		throw new EnterpriseBeanException(e.getMessage());
    	}
    }
    
    /**
     * Return true if this bean is willing to be reused an arbitrary number of times,
     * false if this bean should be destroyed forever.
     */
    public boolean canReuse() {
    	// Returning true lets the server keep and reactivate this instance; destroy runs only when
    	// it is reclaimed.
    	return true;
	}
    
    /**
     * Called when the instance is being deactivated; drops the database connection.
     */
    public void deactivate() throws EnterpriseBeanException {
    	state = null;
    	try {
    		if (connection != null)
    			dropConnection();
    	} catch (Exception e) {
    		throw new EnterpriseBeanException(e.getMessage());
    	}
    }
    
    /**
     * This method will be called before the application server reclaims the bean instance.
     */
    public void destroy() {
    	destroyCacheContext();
    }
	
	/**
	 * Gets the list of all courses
	 * @returns A tabular result set of courses
	 */
	public ResultSet getAllCourses() throws DatabaseError {
	    try {
		    String query = "SELECT course_id, dept_id, course_number, course_name," +
		            " description, units, instructor_id FROM all_courses";

			Statement statement = connection.createStatement();
			// The rows are converted into a tabular result set before the statement is closed,
			// because closing a JDBC statement also closes its open result set.
			ResultSet result = IDL.getResultSet(statement.executeQuery(query));
			statement.close();

            // Reached only when the query and conversion succeed; any exception skips
            // completeWork.
            state.completeWork();

			return result;
	    } catch (Exception e) {
	    	e.printStackTrace();
	    	// Every failure, including a missing instance context, reaches the caller as
	    	// DatabaseError with just the message.
	    	throw new DatabaseError(e.getMessage());
	    }
	}
	
	
	/**
	 * Gets a list of courses given a major
	 * @param major The major
	 * @returns A tabular result set of courses
	 */
    public ResultSet getCoursesByMajor(String major) throws DatabaseError {
	    try {
		    String query =  "SELECT course_id, dept_id, course_number," +
		            " course_name, description, units, instructor_id ";
			query += "FROM all_courses ";
			// The major is matched against dept_id, so callers pass a department id.
			query += "WHERE dept_id = ?";

			PreparedStatement statement = connection.prepareStatement(query);
			// The major is bound as a parameter rather than concatenated into the SQL.
			statement.setString(1, major);
			ResultSet result = IDL.getResultSet(statement.executeQuery());
			statement.close();
			statement = null;

            state.completeWork();

			return result;
	    } catch (Exception e) {
	    	e.printStackTrace();
	    	throw new DatabaseError(e.getMessage());
	    }
	}
	
	
	/**
	 * Gets the list of instructors
	 * @returns A tabular result set of instructors
	 */
	public ResultSet getInstructors() throws DatabaseError {
	    try {
		    String query = "SELECT instructor_id, lastname, firstname, resume FROM instructors";
			Statement statement = connection.createStatement();
			ResultSet result = IDL.getResultSet(statement.executeQuery(query));
			statement.close();
			statement = null;

            state.completeWork();

			return result;
	    } catch (Exception e) {
	    	e.printStackTrace();
	    	throw new DatabaseError(e.getMessage());
	    }
	}
	
	
	/**
	 * Gets a list of majors
	 * @returns A tabular result set of majors
	 */
	public ResultSet getMajors() throws DatabaseError {
	    try {
		    String query = "SELECT dept_id, dept_name, description FROM departments";
			Statement statement = connection.createStatement();
			ResultSet result = IDL.getResultSet(statement.executeQuery(query));
			statement.close();
            state.completeWork();

			return result;
	    } catch (Exception e) {
	    	e.printStackTrace();
	    	throw new DatabaseError(e.getMessage());
	    }
	}
	
	
	/**
	 * Gets a list of semesters
	 * @returns A tabular result set of semesters
	 */
	public ResultSet getSemesters() throws DatabaseError {
	    try {
		    String query = "SELECT semester_id, semester_description FROM semesters";
			Statement statement = connection.createStatement();
			ResultSet result = IDL.getResultSet(statement.executeQuery(query));
			statement.close();
			statement = null;

            state.completeWork();

			return result;
	    } catch (Exception e) {
	    	e.printStackTrace();
	    	throw new DatabaseError(e.getMessage());
	    }
	}
	
}
