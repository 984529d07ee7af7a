/*
 * Keeps one row of the students table in memory as an entity bean with bean-managed persistence.
 * ejbCreate inserts a row and fills the fields. ejbFindByPrimaryKey and ejbLoad both read a row
 * into the fields through loadUsingSsn. ejbStore writes the fields back, and ejbRemove deletes the
 * row keyed by ssn. Every database method borrows a connection from the same JCM cache, runs one
 * prepared statement, and in its finally block closes the statement and hands the connection back.
 * The string fields are the shared state: the getters read them, and in this class only ejbCreate
 * and loadUsingSsn assign them. setEntityContext must run before ejbLoad, which asks the context
 * for the primary key.
 */
package com.sybase.jaguar.sample.svu;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;

public class StudentEntityBean
    implements EntityBean
{

    public StudentEntityBean(){
    }

    /**
     * Always returns true without doing any work.
     */
    protected boolean create()
        throws Exception
    {
        return true;
    }

    public void ejbActivate()
        throws RemoteException
    {
    }

    /**
     * Inserts a new student row and copies the arguments into the fields only once exactly one row
     * is reported inserted; the returned ssn becomes the entity's primary key. Every failure,
     * including the row-count check, reaches the catch block and leaves as a CreateException
     * carrying the original message.
     */
    public String ejbCreate(String p_ssn, String p_firstname, String p_lastname, String p_address, String p_city, String p_state, String p_zip, String p_major)
        throws RemoteException, CreateException
    {
        String sql = "";
        PreparedStatement preparedstatement = null;
        com.sybase.jaguar.jcm.JCMCache jcmcache = null;
        Connection jcmconnection = null;
        // The column list puts lastname before firstname, the reverse of the parameter order, so
        // the setString positions below pair p_lastname with 2 and p_firstname with 3.
        sql = sql + "INSERT INTO students ";
        sql = sql + "(student_id, lastname, firstname, address, city, state, zip, major) ";
        sql = sql + "VALUES( ?,?,?,?,?,?,?,?)";
        writeToLog("ejbCreate");
        try
        {
            // The cache is looked up by fixed credentials and an ODBC URL, and a connection is
            // borrowed; the finally block returns it, so every path out of the method gives the
            // connection back.
            jcmcache = com.sybase.jaguar.jcm.JCM.getCache("dba", "sql", "jdbc:odbc:Jaguar SVU Sample");
            jcmconnection = jcmcache.getConnection(3);
            preparedstatement = jcmconnection.prepareStatement(sql);
            preparedstatement.setString(1, p_ssn);
            preparedstatement.setString(2, p_lastname);
            preparedstatement.setString(3, p_firstname);
            preparedstatement.setString(4, p_address);
            preparedstatement.setString(5, p_city);
            preparedstatement.setString(6, p_state);
            preparedstatement.setString(7, p_zip);
            preparedstatement.setString(8, p_major);
            // executeUpdate returns the number of rows the insert touched; any count other than 1,
            // such as 0, is treated as failure.
            int rowCount = preparedstatement.executeUpdate();
            if(rowCount != 1)
            {
                String message = "ejbCreate: Cannot Create Student with ssn = " + p_ssn;
                writeToLog(message);
                // This exception is caught by the catch below, which logs the message a second
                // time and throws a new CreateException with the same text.
                throw new CreateException("Cannot Create Student with ssn = " + p_ssn);
            }
            // Fields are assigned only after the insert succeeds, so a failed create leaves this
            // instance's earlier values in place.
            ssn = p_ssn;
            lastName = p_lastname;
            firstName = p_firstname;
            address = p_address;
            city = p_city;
            stateCode = p_state;
            zip = p_zip;
            major = p_major;
        }
        catch(Exception exception)
        {
            String message = "ejbCreate: " + exception.getMessage();
            writeToLog(message);
            throw new CreateException(exception.getMessage());
        }
        finally
        {
            // Close errors are logged and swallowed, so they never replace the result or the
            // exception coming from the try block.
            try
            {
                if(preparedstatement != null)
                    preparedstatement.close();
                if(jcmcache != null)
                    jcmcache.releaseConnection(jcmconnection);
            }
            catch(Exception closeException)
            {
                String message = "Error in ejbCreate finally: " + closeException.getMessage();
                writeToLog(message);
            }
            jcmconnection = null;
            jcmcache = null;
        }
        writeToLog("ejbCreate complete");
        // Returns the ssn just stored, which equals p_ssn.
        return ssn;
    }

    /**
     * Loads the matching row into this instance as a side effect and returns key unchanged as the
     * primary key. A missing row or a database error surfaces as a FinderException from
     * loadUsingSsn.
     */
    public String ejbFindByPrimaryKey(String key)
        throws RemoteException, FinderException
    {
        loadUsingSsn(key);
        return key;
    }

    public void ejbLoad()
        throws RemoteException
    {
        String key = "";
        writeToLog("ejbLoad");
        try
        {
            // The context is stored by setEntityContext. The cast to String holds because
            // ejbCreate and the finder both return the ssn as the key.
            key = (String)_entityContext.getPrimaryKey();
            loadUsingSsn(key);
        }
        catch(FinderException finderexception)
        {
            String message = "ejbLoad: " + finderexception.getMessage();
            writeToLog(message);
            throw new RemoteException(finderexception.getMessage());
        }
    }

    public void ejbPassivate()
        throws RemoteException
    {
    }

    /**
     * Needs no work here, because the row and the fields are already complete once ejbCreate
     * returns.
     */
    public void ejbPostCreate(String p_ssn, String p_firstname, String p_lastname, String p_address, String p_city, String p_state, String p_zip, String p_major)
        throws RemoteException, CreateException
    {
    }

    /**
     * Deletes the row whose student_id equals the ssn field, so it relies on ssn having been set
     * by ejbCreate or loadUsingSsn.
     */
    public void ejbRemove()
        throws RemoteException, RemoveException
    {
        PreparedStatement preparedstatement = null;
        com.sybase.jaguar.jcm.JCMCache jcmcache = null;
        Connection jcmconnection = null;
        writeToLog("ejbRemove");
        try
        {
            jcmcache = com.sybase.jaguar.jcm.JCM.getCache("dba", "sql", "jdbc:odbc:Jaguar SVU Sample");
            jcmconnection = jcmcache.getConnection(3);
            String sql = "delete from students where (student_id = ?)";
            preparedstatement = jcmconnection.prepareStatement(sql);
            preparedstatement.setString(1, ssn);
            int rowCount = preparedstatement.executeUpdate();
            // Zero rows, for example when the student was already deleted, makes the removal fail.
            // The catch below turns every failure into a RemoveException carrying the original
            // message.
            if(rowCount != 1)
            {
                String message = "ejbRemove: Cannot Delete Account with ssn = " + ssn;
                writeToLog(message);
                throw new RemoveException("Cannot Delete students with ssn = " + ssn);
            }
        }
        catch(Exception exception)
        {
            String message = "ejbRemove: " + exception.getMessage();
            writeToLog(message);
            throw new RemoveException(exception.getMessage());
        }
        finally
        {
            try
            {
                if(preparedstatement != null)
                    preparedstatement.close();
                if(jcmcache != null)
                    jcmcache.releaseConnection(jcmconnection);
            }
            catch(Exception closeException)
            {
                String message = "Error in ejbCreate finally: " + closeException.getMessage();
                writeToLog(message);
            }
            jcmconnection = null;
            jcmcache = null;
        }
    }

    /**
     * Writes every field except the key back to the row identified by ssn, so whatever the fields
     * hold overwrites the table's values.
     */
    public void ejbStore()
        throws RemoteException
    {
        PreparedStatement preparedstatement = null;
        com.sybase.jaguar.jcm.JCMCache jcmcache = null;
        Connection jcmconnection = null;
        writeToLog("ejbStore");
        try
        {
            jcmcache = com.sybase.jaguar.jcm.JCM.getCache("dba", "sql", "jdbc:odbc:Jaguar SVU Sample");
            jcmconnection = jcmcache.getConnection(3);
            // Positions 1 to 7 follow the SET list, with the stateCode field going to the state
            // column; position 8 is the key in the WHERE clause.
            String sql = "Update students set lastname = ?, firstname = ?, address = ?, city = ?," + "state = ?,zip = ?, major = ? " + "where student_id = ?";
            preparedstatement = jcmconnection.prepareStatement(sql);
            preparedstatement.setString(1, lastName);
            preparedstatement.setString(2, firstName);
            preparedstatement.setString(3, address);
            preparedstatement.setString(4, city);
            preparedstatement.setString(5, stateCode);
            preparedstatement.setString(6, zip);
            preparedstatement.setString(7, major);
            preparedstatement.setString(8, ssn);
            int rowCount = preparedstatement.executeUpdate();
            // If the row no longer exists, no row is updated and the store fails; this
            // RemoteException is caught just below and replaced by one carrying only its message.
            if(rowCount != 1)
            {
                String message = "ejbStore: Cannot Update Account for ssn = " + ssn;
                writeToLog(message);
                throw new RemoteException("Cannot Update Account for ssn = " + ssn);
            }
        }
        catch(Exception exception)
        {
            String message = "ejbStore: " + exception.getMessage();
            writeToLog(message);
            throw new RemoteException(exception.getMessage());
        }
        finally
        {
            try
            {
                if(preparedstatement != null)
                    preparedstatement.close();
                if(jcmcache != null)
                    jcmcache.releaseConnection(jcmconnection);
            }
            catch(Exception closeException)
            {
                String message = "ejbStore: " + closeException.getMessage();
                writeToLog(message);
            }
            jcmconnection = null;
            jcmcache = null;
        }
    }

    /**
     * The getters return cached field values without touching the database, so they reflect the
     * last create or load.
     */
    public String getAddress()
        throws RemoteException
    {
        return address;
    }

    public String getCity()
        throws RemoteException
    {
        return city;
    }

    public String getFirstName()
        throws RemoteException
    {
        return firstName;
    }

    public String getLastName()
        throws RemoteException
    {
        return lastName;
    }

    public String getMajor()
        throws RemoteException
    {
        return major;
    }

    public String getStateCode()
        throws RemoteException
    {
        return stateCode;
    }

    public String getZip()
        throws RemoteException
    {
        return zip;
    }

    /**
     * Reads one student row by student_id and copies its columns into the fields, setting ssn
     * last. Both the finder and ejbLoad use it, so each leaves this instance holding the row's
     * current values.
     */
    private void loadUsingSsn(String key)
        throws RemoteException, FinderException
    {
        PreparedStatement preparedstatement = null;
        com.sybase.jaguar.jcm.JCMCache jcmcache = null;
        Connection jcmconnection = null;
        writeToLog("loadUsingssn");
        try
        {
            jcmcache = com.sybase.jaguar.jcm.JCM.getCache("dba", "sql", "jdbc:odbc:Jaguar SVU Sample");
            jcmconnection = jcmcache.getConnection(3);
            String sql = "SELECT lastname, firstname, " + "address, city, state, zip, " + "major " + "from students " + "where student_id = ?";
            preparedstatement = jcmconnection.prepareStatement(sql);
            preparedstatement.setString(1, key);
            ResultSet resultset = preparedstatement.executeQuery();
            // Only the first row is used. When none matches, ObjectNotFoundException is thrown,
            // but the catch below rewraps it, so callers receive a plain FinderException with the
            // same message.
            if(!resultset.next())
            {
                String message = "loadUsingssn: Cannot Find Account with ssn = " + key;
                writeToLog(message);
                throw new ObjectNotFoundException("Cannot Find Account with ssn = " + key);
            }
            // Columns are read by name, so the order of these reads need not match the SELECT
            // list.
            firstName = resultset.getString("firstname");
            lastName = resultset.getString("lastname");
            address = resultset.getString("address");
            city = resultset.getString("city");
            stateCode = resultset.getString("state");
            zip = resultset.getString("zip");
            major = resultset.getString("major");
            // If a column read fails partway, the fields assigned before it keep their new values
            // while ssn keeps the old key.
            ssn = key;
        }
        catch(Exception exception)
        {
            String message = "loadUsingssn: " + exception.getMessage();
            writeToLog(message);
            throw new FinderException(exception.getMessage());
        }
        finally
        {
            try
            {
                if(preparedstatement != null)
                    preparedstatement.close();
                if(jcmcache != null)
                    jcmcache.releaseConnection(jcmconnection);
            }
            catch(Exception closeException)
            {
                String message = "Error in loadUsingssn finally: " + closeException.getMessage();
                writeToLog(message);
            }
            jcmconnection = null;
            jcmcache = null;
        }
    }

    /**
     * Stored for ejbLoad, which reads the primary key from it; after unsetEntityContext clears it,
     * ejbLoad cannot obtain a key.
     */
    public void setEntityContext(EntityContext entitycontext)
        throws RemoteException
    {
        _entityContext = entitycontext;
    }

    private void unhandledEvent(String s, String s1, Object obj)
    {
    }

    public void unsetEntityContext()
        throws RemoteException
    {
        _entityContext = null;
    }

    /**
     * Prints to standard output with a fixed prefix; every database method logs its entry and each
     * failure through here.
     */
    private void writeToLog(String message)
    {
        System.out.println("AccountEntity: " + message);
    }

    /**
     * Fields start as empty strings, so the getters return empty text rather than null until a
     * create or load runs. A load can later store null for a column that is NULL in the table.
     */
    private EntityContext _entityContext;
    String ssn = "";
    String firstName = "";
    String lastName = "";
    String major = "";
    String address = "";
    String city = "";
    String stateCode = "";
    String zip = "";
}
