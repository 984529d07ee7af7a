/*
 * Keeps one student's account balance in memory, in studentId and studentBalance, and keeps it in
 * step with the "account" table through JDBC. ejbCreate inserts a row and sets both fields,
 * ejbFindByPrimaryKey and ejbLoad read the balance through loadUsingStudentId, ejbStore writes the
 * in-memory balance back, and ejbRemove deletes the row. setBalance and getBalance touch only the
 * field, so a new balance reaches the table only when the container calls ejbStore. Every database
 * method takes a cache with the same arguments, borrows a connection, and in a finally block
 * closes its statement and hands the connection back. Failures are logged and rethrown as the
 * exception type that method declares.
 */
package com.sybase.jaguar.sample.svu;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.ejb.CreateException;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;

/************************************************************************
 *
 * NAME
 *    <<ENTITY BEAN TYPE = BMP>>
 *
 *  Account of a student, persisted by the bean itself in the
 *  "account" table.
 *
 ************************************************************************/
public class AccountEntityBean implements javax.ejb.EntityBean 
{
    /**
     * Set by setEntityContext and cleared by unsetEntityContext; ejbLoad reads the primary key
     * from it, so ejbLoad needs a context to be set.
     */
    private javax.ejb.EntityContext  _entityContext;
			
    /**************************************
     * create
     **************************************/
    protected boolean create() throws Exception
    {
	return true;
    }



    /**************************************
     * setBalance
     **************************************/
    public void setBalance(float account_balance) throws java.rmi.RemoteException
    {
        writeToLog("setBalance= "+account_balance);
        // Only the field changes and no SQL runs here; the table sees the new value when ejbStore
        // runs.
        this.studentBalance = account_balance;
    }




    /**************************************
     * getBalance
     **************************************/
    public float getBalance() throws java.rmi.RemoteException
    {
        writeToLog("getBalance");
        return studentBalance;
    }



  
  // Required EntityBean Methods..............

  public void ejbActivate() throws java.rmi.RemoteException {}
  public void ejbPassivate() throws java.rmi.RemoteException {}


  public void setEntityContext (EntityContext ctx)
                      throws java.rmi.RemoteException { 
    _entityContext = ctx; 
  }

  public void unsetEntityContext()
                      throws java.rmi.RemoteException { 
    _entityContext = null; 
  }

  /**
   * Returns the student id as the primary key. Every exception inside the try block is caught and
   * wrapped in a new CreateException that keeps only the message. This includes the
   * CreateException thrown below and any driver error for an existing id.
   */
  public String ejbCreate (String student_id, float account_balance) throws RemoteException, CreateException {
    writeToLog("ejbCreate");
    Connection con=null;
    PreparedStatement pstmt=null;
    com.sybase.jaguar.jcm.JCMCache cache=null;
    try {
      cache=com.sybase.jaguar.jcm.JCM.getCache("dba","sql","jdbc:odbc:Jaguar SVU Sample");
      con= cache.getConnection(3);
      pstmt=con.prepareStatement("insert into account (student_id, balance) values (?, ?)");
      pstmt.setString(1,student_id);
      pstmt.setFloat(2,account_balance);
      // executeUpdate returns the number of rows changed, and any count other than 1 counts as a
      // failed insert.
      if (pstmt.executeUpdate()!=1) {
        writeToLog("ejbCreate: Cannot Create Account with student_id = "+student_id);
        throw new CreateException("Cannot Create Account with student_id = "+student_id);
      }
      // The fields are set only after the insert succeeded, so a failed create leaves them as they
      // were.
      studentId=student_id;
      studentBalance = account_balance;
      return studentId;
    } catch (Exception e) {
      writeToLog("ejbCreate: "+e.getMessage());
      throw new CreateException(e.getMessage());
    } finally {
      // Runs on success and on failure alike. An error while closing is only logged, so it never
      // replaces the return value or the exception from the try block.
      try {
        if (pstmt!=null) { pstmt.close(); };
        // The connection goes back to the cache instead of being closed, and only if a cache was
        // obtained.
        if (cache!=null) { cache.releaseConnection(con); };
      } catch (Exception e) {
        writeToLog("Error in ejbCreate finally: "+e.getMessage());
      } finally {
        pstmt=null;
        con=null;
      }
    }
  }

  public void ejbPostCreate (String student_id, float account_balance)
                        throws RemoteException, CreateException {}
                        
  /**
   * loadUsingStudentId throws FinderException when no row matches, so reaching the return means
   * the key exists. As a side effect it also fills in the balance.
   */
  public String ejbFindByPrimaryKey (String primaryKey) throws RemoteException, FinderException {
    writeToLog("ejbFindByPrimaryKey");
    loadUsingStudentId(primaryKey);
    studentId = primaryKey;
    return primaryKey;                            
  }

  /**
   * Deletes by the studentId field, which create, find or load must have set earlier; a count
   * other than one deleted row becomes a RemoveException.
   */
  public void ejbRemove () throws RemoteException, RemoveException {
    writeToLog("ejbRemove");
    Connection con=null;
    PreparedStatement pstmt=null;
    com.sybase.jaguar.jcm.JCMCache cache=null;
    try {
      cache=com.sybase.jaguar.jcm.JCM.getCache("dba","sql","jdbc:odbc:Jaguar SVU Sample");
      con=cache.getConnection(3);
      pstmt=con.prepareStatement("delete from account where (student_id = ?)");
      pstmt.setString(1,studentId);
      if (pstmt.executeUpdate()!=1) {
        writeToLog("ejbRemove: Cannot Delete Account with student_id = "+studentId);
        throw new RemoveException("Cannot Delete Account with student_id = "+studentId);
      }
    } catch (Exception e) {
      writeToLog("ejbRemove: "+e.getMessage());
      throw new RemoveException(e.getMessage());
    } finally {
      try {
        if (pstmt!=null) { pstmt.close(); };
        if (cache!=null) { cache.releaseConnection(con); };
      } catch (Exception e1) {
        writeToLog("Error in ejbCreate finally: "+e1.getMessage());
      } finally {
        pstmt=null;
        con=null;
      }
    }
  }
  
  /**
   * ejbLoad cannot declare FinderException, so a missing row or a database error reaches the
   * container as a RemoteException.
   */
  public void ejbLoad () throws RemoteException {
    writeToLog("ejbLoad");
    String id = "";
    try {
      id = (String)_entityContext.getPrimaryKey();
      loadUsingStudentId(id);
      return;
    } catch (FinderException e) {
      writeToLog("ejbLoad: "+e.getMessage());
      throw new RemoteException(e.getMessage());
    }
  }
  
  /**
   * Writes studentBalance for studentId. If no row is updated, for example because the row was
   * deleted elsewhere, the method throws a RemoteException.
   */
  public void ejbStore () throws RemoteException {
    writeToLog("ejbStore");
    Connection con=null;
    PreparedStatement pstmt=null;
    com.sybase.jaguar.jcm.JCMCache cache=null;
    try {
      cache=com.sybase.jaguar.jcm.JCM.getCache("dba","sql","jdbc:odbc:Jaguar SVU Sample");
      con=cache.getConnection(3);
      pstmt=con.prepareStatement("Update account set balance = ? where student_id = ?");
      pstmt.setFloat(1,studentBalance);
      pstmt.setString(2,studentId);
      if (pstmt.executeUpdate()!=1) {
        writeToLog("ejbStore: Cannot Update Account for student_id = "+studentId);
        throw new RemoteException("Cannot Update Account for student_id = "+studentId);
      }
    } catch (Exception e) {
      writeToLog("ejbStore: "+e.getMessage());
      throw new RemoteException(e.getMessage());
    } finally {
      try {
        if (pstmt!=null) { pstmt.close(); };
        if (cache!=null) { cache.releaseConnection(con); };
      } catch (Exception e1) {
        writeToLog("ejbStore: "+e1.getMessage());
      } finally {
        pstmt=null;
        con=null;
      }
    }
  }




  // "Internal Helper-Routines" ..............

  private void loadUsingStudentId(String studentId)
            throws RemoteException, FinderException {
    // Shared by the finder and ejbLoad; it fills studentBalance and studentId from the row that
    // matches the given id.
    writeToLog("loadUsingStudentId");
    Connection con=null;
    PreparedStatement pstmt=null;
    ResultSet rs=null;
    com.sybase.jaguar.jcm.JCMCache cache=null;
    try {
      cache=com.sybase.jaguar.jcm.JCM.getCache("dba","sql","jdbc:odbc:Jaguar SVU Sample");
      con= cache.getConnection(3);
      pstmt= con.prepareStatement("SELECT balance FROM account where student_id = ?");
      pstmt.setString(1,studentId);
      rs=pstmt.executeQuery();
      // With no matching row, the ObjectNotFoundException thrown here is caught just below and
      // rethrown as a plain FinderException, so callers never see the more specific type.
      if (!rs.next()) {
        writeToLog("loadUsingStudentId: Cannot Find Account with student_id = "+studentId);
        throw new ObjectNotFoundException ("Cannot Find Account with student_id = "+studentId);
      }
      // Only the first matching row is read.
      studentBalance = rs.getFloat("balance");
      // The parameter shadows the field, which is why the field is written through this.
      this.studentId = studentId;
    } catch (Exception e) {
      writeToLog("loadUsingStudentId: "+e.getMessage());
      throw new FinderException(e.getMessage());
    } finally {
      try {
        if (pstmt!=null) { pstmt.close(); };
        if (cache!=null) { cache.releaseConnection(con); };
      } catch (Exception e) {
        writeToLog("Error in loadUsingStudentId finally: "+e.getMessage());
      } finally {
        pstmt=null;
        con=null;
      }
    }
  }

  private void unhandledEvent(String methodName, String methodDescription,
                                    java.lang.Object arg) {}

  /**
   * Every log line carries the "AccountEntity: " prefix on standard output.
   */
  public void writeToLog (String str) {
    System.out.println("AccountEntity: "+str);
  }
  
  /**
   * Holds the empty id and 0.0 until create or load sets real values.
   */
  protected String studentId = "";
  protected float studentBalance = (float)(0.0);

} // end of "AccountEntityBean"
