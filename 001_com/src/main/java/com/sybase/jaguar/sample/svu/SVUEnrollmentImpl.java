/*
 * Provides the server side of student enrollment. Course lists come from SQL queries on the
 * inherited JDBC connection, and majors and semesters come from a metadata CORBA component that
 * the constructor resolves. The activate method must run before any operation, because every
 * operation uses the stored instance context and the connection. The connection is obtained at
 * activation and dropped at deactivation. Each successful operation calls completeWork. Only
 * addClass calls rollbackWork when it fails; every operation rethrows a failure as DatabaseError.
 */
package com.sybase.jaguar.sample.svu;

import TabularResults.ResultSet;

import com.sybase.CORBA.jdbc11.IDL;
import com.sybase.jaguar.beans.enterprise.EnterpriseBeanException;
import com.sybase.jaguar.beans.enterprise.InstanceContext;
import com.sybase.jaguar.beans.enterprise.ServerBean;
import com.sybase.jaguar.jcm.JCMCache;
import com.sybase.jaguar.sample.components.JaguarComponentFramework;

import java.sql.PreparedStatement;
import java.util.Properties;

import org.omg.CORBA.ORB;

public class SVUEnrollmentImpl extends JaguarComponentFramework implements ServerBean {
	
	/**
	 * Instance context saved by the latest activate call; operations use it to end their unit of
	 * work.
	 */
	InstanceContext state = null;
	/**
	 * Proxy to the metadata component, resolved once per instance in the constructor and kept
	 * across activations.
	 */
	SVUMetaData metadata = null;
	
	public SVUEnrollmentImpl() throws Exception {
		
		// get our metadata object
		Properties props = new Properties();
		// Tells ORB.init which ORB implementation class to create, so that string_to_object can
		// resolve the component name below.
		props.put("org.omg.CORBA.ORBClass", "com.sybase.CORBA.ORB");
		ORB orb = ORB.init((String[])null, props);
		// narrow converts the generic reference to the SVUMetaData type; any failure leaves the
		// constructor as its declared Exception.
		metadata = SVUMetaDataHelper.narrow(orb.string_to_object("SVU/SVUMetaData"));	
	}
	
    public void activate(InstanceContext ctx, String protocolInfo) 
      throws EnterpriseBeanException {
    	
    	// make sure a connection has been allocated
    	state = ctx;
    	// canReuse returns true and deactivate calls dropConnection, so a reused instance reaches
    	// this check again on each activation.
    	if (connection == null) {
    		try {
    			setConnection(JCMCache.JCM_WAIT);
    		}
    		catch (Exception e) { 
    			e.printStackTrace();
    			// The container receives only the message text of the original exception, wrapped
    			// in EnterpriseBeanException.
    			throw new EnterpriseBeanException(e.getMessage());
    		}
    	}
    }
    
    public void addClass(String studentID, String offeringID) throws DatabaseError {
    	PreparedStatement pstmt = null;
    	String sql=null;
    	
    	try {
    		// The placeholders bind the offering id first and the student id second, which is the
    		// reverse of the method's parameter order.
    		sql = "INSERT INTO enrollments (offered_course_id, student_id) ";
    		sql  = sql + "VALUES(?,?) ";
    		
    		pstmt = connection.prepareStatement(sql);
    		pstmt.setString(1, offeringID);
    		pstmt.setString(2, studentID);
    		pstmt.executeUpdate();
    		pstmt.close();
    		pstmt = null;
        	// On success the unit of work is completed; any exception goes to the catch, which
        	// rolls back and then rethrows as DatabaseError.
        	state.completeWork();
    	}
    	catch (Exception e) {
    		e.printStackTrace();
    		state.rollbackWork();
    		throw new DatabaseError(e.getMessage());
    	}
    }
    
    /**
     * Reports that this instance may be reused, which is why activate checks for an existing
     * connection.
     */
    public boolean canReuse() {
    	return true;
    }
    
    public void deactivate() throws EnterpriseBeanException {
    	try {
    		dropConnection();
    	}
    	catch (Exception e) { 
    		e.printStackTrace();
    		throw new EnterpriseBeanException(e.getMessage());
    	}
    }
    
    public void destroy() {
    	destroyCacheContext();
    }
    
    public ResultSet getCoursesOffered(String semesterID, String deptID)
      throws DatabaseError {
    	PreparedStatement pstmt = null;
    	String sql=null;
    	
    	try {
    		// Inner join of offered_courses to all_courses; deptID binds the first placeholder and
    		// semesterID the second, the reverse of the parameter order.
    		sql = "SELECT a.course_id, a.course_name, a.instructor_id, a.units ";
    		sql  = sql + "FROM all_courses a,  offered_courses o ";
    		sql  = sql + "WHERE o.course_id = a.course_id ";
    		sql  = sql + "AND a.dept_id = ? ";
    		sql  = sql + "AND o.semester_id = ? ";
    		
    		pstmt = connection.prepareStatement(sql);
    		pstmt.setString(1, deptID);
    		pstmt.setString(2, semesterID);
    		// Converts the JDBC result to the TabularResults form before pstmt.close(), since
    		// closing a statement also closes its JDBC result set.
    		ResultSet results = IDL.getResultSet(pstmt.executeQuery());
    		pstmt.close();
    		pstmt = null;
        	// Unlike addClass, a failure in this method only rethrows as DatabaseError and does
        	// not call rollbackWork.
        	state.completeWork();
    		return results;
    	}
    	catch (Exception e) {
    		e.printStackTrace();
    		throw new DatabaseError(e.getMessage());
    	}
   	
    }
    
    public ResultSet getCoursesRemaining(String studID, String semesterID, String deptID)
      throws DatabaseError {
    	PreparedStatement pstmt = null;
    	String sql=null;
    	
    	try {
    		sql = "SELECT a.course_id, a.course_name, a.instructor_id, a.units ";
    		sql  = sql + "FROM all_courses a,  offered_courses o ";
    		sql  = sql + "WHERE o.course_id = a.course_id ";
    		sql  = sql + "AND a.dept_id = ? ";
    		sql  = sql + "AND o.semester_id = ? ";
    		// Drops the offerings this student already has in enrollments; for example, if the
    		// dept and semester offer 1, 2 and 3 and the student is enrolled in 2, only 1 and 3
    		// come back.
    		sql  = sql + "and o.offered_course_id NOT IN (SELECT offered_course_id FROM enrollments WHERE student_id = ? ) ";
    		
    		pstmt = connection.prepareStatement(sql);
    		pstmt.setString(1, deptID);
    		pstmt.setString(2, semesterID);
    		pstmt.setString(3, studID);
    		ResultSet results = IDL.getResultSet(pstmt.executeQuery());
    		pstmt.close();
    		pstmt = null;
        	state.completeWork();
    		return results;
    	}
    	catch (Exception e) {
    		e.printStackTrace();
    		throw new DatabaseError(e.getMessage());
    	}
    }
    
    public ResultSet getCoursesTaken(String studID, String semesterID, String deptID)
      throws DatabaseError {
    	PreparedStatement pstmt = null;
    	String sql=null;
    	
    	try {
    		sql = "SELECT a.course_id, a.course_name, a.instructor_id, a.units ";
    		// Three-way join limited to this student's enrollment rows; there is no DISTINCT, so
    		// duplicate enrollment rows give duplicate result rows.
    		sql  = sql + "FROM all_courses a,  offered_courses o, enrollments e ";
    		sql  = sql + "WHERE o.course_id = a.course_id ";
    		sql  = sql + "AND e.offered_course_id = o.offered_course_id ";
    		sql  = sql + "AND a.dept_id = ? ";
    		sql  = sql + "AND o.semester_id = ? ";
    		sql  = sql + "AND e.student_id = ?";
    		
    		pstmt = connection.prepareStatement(sql);
    		pstmt.setString(1, deptID);
    		pstmt.setString(2, semesterID);
    		pstmt.setString(3, studID);
    		ResultSet results = IDL.getResultSet(pstmt.executeQuery());
    		pstmt.close();
    		pstmt = null;
        	state.completeWork();
    		return results;
    	}
    	catch (Exception e) {
    		e.printStackTrace();
    		throw new DatabaseError(e.getMessage());
    	}
   }
    
    public ResultSet getMajors() throws DatabaseError {
    	try {
    		// Delegates to the metadata component instead of using the connection, so no SQL runs
    		// here.
    		ResultSet results = metadata.getMajors();
        	state.completeWork();
    		return results;
    	}
    	catch (Exception e) {
    		e.printStackTrace();
    		throw new DatabaseError(e.getMessage());
    	}
    }
    
    public ResultSet getSemesters() throws DatabaseError {
       	try {
    		// Handled the same way as getMajors: the result comes from the metadata proxy and then
    		// the work is completed.
    		ResultSet results = metadata.getSemesters();
        	state.completeWork();
       		return results;
    	}
    	catch (Exception e) {
    		e.printStackTrace();
    		throw new DatabaseError(e.getMessage());
    	}
   }
	
}
