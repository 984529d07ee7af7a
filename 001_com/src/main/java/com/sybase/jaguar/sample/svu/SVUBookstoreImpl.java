/*
 * Server-side bookstore component that answers catalog queries and records book purchases. The
 * constructor resolves an SVUMetaData object by name. activate stores the instance context and
 * requests a connection, and deactivate drops it. getBooksByCourse and addBook run SQL on the
 * inherited connection, while the majors, semesters and courses lookups forward to metadata. Every
 * business method calls completeWork on success and rethrows any failure as DatabaseError. Only
 * addBook calls rollbackWork. Business methods need activate to have run first, because state
 * stays null until then.
 */
package com.sybase.jaguar.sample.svu;

import TabularResults.ResultSet;

import com.sybase.jaguar.beans.enterprise.EnterpriseBeanException;
import com.sybase.jaguar.beans.enterprise.InstanceContext;
import com.sybase.jaguar.beans.enterprise.ServerBean;
import com.sybase.jaguar.jcm.JCMCache;
import com.sybase.jaguar.sample.components.JaguarComponentFramework;

import java.sql.PreparedStatement;
import java.util.Properties;

import org.omg.CORBA.ORB;

public class SVUBookstoreImpl extends JaguarComponentFramework
implements ServerBean {

	private InstanceContext state;

	private SVUMetaData metadata;

	public SVUBookstoreImpl() throws Exception {
		super();
		Properties props = new Properties();
		// The standard ORBClass property makes ORB.init build the com.sybase.CORBA.ORB
		// implementation rather than the JDK default.
		props.put("org.omg.CORBA.ORBClass", "com.sybase.CORBA.ORB");
		ORB norb = ORB.init((String[])null, props);
		// The reference is resolved once per instance, and a failed lookup or narrow makes the
		// constructor throw.
		org.omg.CORBA.Object context = norb.string_to_object("SVU/SVUMetaData");
		metadata = SVUMetaDataHelper.narrow(context);
	}

	public void activate(InstanceContext ctx, String pkeyRef)
	throws EnterpriseBeanException {
		state = ctx;
		try {
			setConnection(JCMCache.JCM_WAIT);
		}
		catch (Exception e) {
			// Only the message survives the wrapping. The original exception type and stack are
			// not carried over.
			throw new EnterpriseBeanException(e.getMessage());
		}
	}

	public void deactivate()
	throws EnterpriseBeanException {
		try {
			dropConnection();
		}
		catch (Exception e) {
			throw new EnterpriseBeanException(e.getMessage());
		}
	}

	/**
	 * Returning true lets the container keep this instance and activate it again for another
	 * client.
	 */
	public boolean canReuse() {
		return true;
	}

	public void destroy() {
		destroyCacheContext();
	}

	public ResultSet getBooksByCourse(String course)
	throws DatabaseError {
		try {
			String sql_text = "SELECT a.book_id, a.title, a.price ";
			sql_text += "FROM allbooks a, coursebooks b ";
			sql_text += "WHERE a.book_id = b.book_id ";
			sql_text += "AND b.class = ?";
			// The course is bound as a parameter rather than concatenated into the SQL text.
			PreparedStatement pstmt = connection.prepareStatement(sql_text);
			pstmt.setString(1, course);
			// The JDBC rows are converted into a TabularResults ResultSet before pstmt.close,
			// because closing a JDBC statement also closes its open result set.
			ResultSet rs = com.sybase.CORBA.jdbc11.IDL.
				getResultSet(pstmt.executeQuery());
			pstmt.close();
			state.completeWork();
			return rs;
		}
		catch (Exception e) {
			e.printStackTrace();
			throw new DatabaseError(e.getMessage());
		}
	}   

	/**
	 * The argument is forwarded unchanged as the major for the metadata lookup.
	 */
	public ResultSet getCoursesByMajor(String student)
	throws DatabaseError {
		try {
			ResultSet result = metadata.getCoursesByMajor(student);
			state.completeWork();
			return result;
		}
		catch (Exception e) {
			e.printStackTrace();
			throw new DatabaseError(e.getMessage());
		}
	}

	public ResultSet getMajors()
	throws DatabaseError {
		try {
			ResultSet result = metadata.getMajors();
			state.completeWork();
			return result;
		}
		catch (Exception e) {
			e.printStackTrace();
			throw new DatabaseError(e.getMessage());
		}
	}

	public ResultSet getSemesters()
	throws DatabaseError {
		try {
			ResultSet result = metadata.getSemesters();
			state.completeWork();
			return result;
		}
		catch (Exception e) {
			e.printStackTrace();
			throw new DatabaseError(e.getMessage());
		}
	}

	/**
	 * This inserts one bookstaken row for the student, book and semester.
	 */
	public void addBook(String student, String book, String semester)
	throws DatabaseError {
		try {
			String sql_text = "INSERT INTO bookstaken (student_id, book_id, semester_id) ";
			sql_text += "VALUES(?,?,?) ";
			PreparedStatement pstmt = connection.prepareStatement(sql_text);
			pstmt.setString(1, student);
			pstmt.setString(2, book);
			pstmt.setString(3, semester);
			pstmt.executeUpdate();
			pstmt.close();
			if (pstmt != null) pstmt = null;
			state.completeWork();
		}
		catch (Exception e) {
			// On any failure the work is rolled back before the DatabaseError is thrown, unlike
			// the read-only methods.
			state.rollbackWork();
			e.printStackTrace();
			throw new DatabaseError(e.getMessage());
		}
	}
}
