/*
 * Server-side component that answers login requests from a students table over the inherited JDBC
 * connection. The container calls activate to store the instance context and open a connection,
 * and deactivate to clear the context and release the connection. The business methods rely on
 * both being set, so they work only between those two calls. Each one prepares a parameterised
 * statement, runs it, and on success tells the context to complete the work. Any failure comes
 * back as a DatabaseError.
 */
package com.sybase.jaguar.sample.svu;

import TabularResults.ResultSet;

import com.sybase.CORBA.jdbc11.IDL;
import com.sybase.jaguar.beans.enterprise.InstanceContext;
import com.sybase.jaguar.beans.enterprise.ServerBean;
import com.sybase.jaguar.jcm.JCMCache;
import com.sybase.jaguar.sample.components.JaguarComponentFramework;

import java.sql.PreparedStatement;

public class SVULoginImpl extends JaguarComponentFramework implements ServerBean {

    /**
     * Null outside an activate/deactivate pair.
     */
    private InstanceContext state;

    public SVULoginImpl() throws Exception {
    }

    public void activate(InstanceContext  ic, String props)
        throws com.sybase.jaguar.beans.enterprise.EnterpriseBeanException {
        state = ic; // kept for completing or rolling back work later
        try {
            if (connection == null) { // open a connection if none is held
                setConnection(JCMCache.JCM_WAIT);
            }
        } catch (Exception e) {
            // Any failure while getting a connection is rethrown as the bean exception, keeping
            // only its message.
            throw new  com.sybase.jaguar.beans.enterprise.EnterpriseBeanException(e.getMessage()); }
    } 

    /**
     * Returns true whenever the insert succeeds, and every failure becomes a DatabaseError instead
     * of false.
     */
    public boolean addLogin(String user, String first, String last, 
    String address, String city, String state, String zip, String major)
	throws DatabaseError {
   
    String sql = "INSERT INTO students "; 
    sql += "(student_id, lastname, firstname, address, city, state, zip, major) ";
    sql += "VALUES( ?,?,?,?,?,?,?,?)";

    try {
        PreparedStatement stmt = connection.prepareStatement(sql);
        stmt.setString(1, user);
	// The column list puts lastname before firstname, so last is bound at position 2 and first at
	// position 3.
	stmt.setString(2, last);
	stmt.setString(3, first);
	stmt.setString(4, address);
	stmt.setString(5, city);
	// Here state is the String parameter, which hides the InstanceContext field, so the field is
	// reached through this.state below.
	stmt.setString(6, state);
	stmt.setString(7, zip);
	stmt.setString(8, major);
        stmt.executeUpdate();  // insert the row 
        stmt.close();
  boolean booresponse = true;
        this.state.completeWork(); // commit transaction on return
  return booresponse;
      } catch (Exception e) {
        // Rolls back before rethrowing so that a failed insert completes no work.
        this.state.rollbackWork(); 
        throw new DatabaseError(e.getMessage());
      }
}

public boolean canReuse() {
    return true;
  }

  public void deactivate()
  throws com.sybase.jaguar.beans.enterprise.EnterpriseBeanException {
      // Cleared first, so the context is dropped even if releasing the connection then fails.
      state = null;  
      try {
    if (connection != null) { // release the connection
      dropConnection();
    }
      } catch (Exception e) {
    throw new  com.sybase.jaguar.beans.enterprise.EnterpriseBeanException(e.getMessage()); 
      }
  }

  public void destroy() {
      // Clears the inherited cache context when the instance is discarded.
      destroyCacheContext();
  }

  public TabularResults.ResultSet getUserInfo(String user) throws DatabaseError {
        ResultSet TR;
      try {
      String sql = "SELECT student_id, firstname, lastname, major ";
      sql += "FROM students ";
      sql += "WHERE student_id = ?";

      PreparedStatement stmt = connection.prepareStatement(sql);
      stmt.setString(1, user);
      // The rows are converted to the tabular result type before the statement is closed, because
      // closing a JDBC statement also closes its result set.
      TR = IDL.getResultSet(stmt.executeQuery());
      stmt.close();
      state.completeWork();
      return TR;
      } catch (Exception e) {
        e.printStackTrace();
      throw new DatabaseError(e.getMessage());
      }

  }

  public boolean isLogin(String user) throws DatabaseError {

      try {
      boolean resultBoolean = false;
      String sql = "SELECT count(*) ";
      sql += "FROM students ";
      sql += "WHERE student_id = ?";

      PreparedStatement stmt = connection.prepareStatement(sql);
      stmt.setString(1, user);
      java.sql.ResultSet rset = stmt.executeQuery();
      // count(*) always yields exactly one row, so a single next() is enough to reach it.
      rset.next();  // moves to 1st row
      // True only when exactly one student row has this id: zero matches gives false, and so would
      // two or more.
      if ( rset.getInt(1) == 1 ) {
    resultBoolean = true;
      }
      stmt.close();
      state.completeWork();
      return resultBoolean;
      } catch (Exception e) { 
        e.printStackTrace();
      throw new DatabaseError(e.getMessage());
      }
  }
  
}
