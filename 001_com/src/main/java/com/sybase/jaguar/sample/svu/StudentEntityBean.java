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

/**
 * Entity bean for one row of the students table, keyed by the student id held in ssn. The fields
 * below cache that row between ejbLoad and ejbStore.
 */
public class StudentEntityBean
    implements EntityBean
{

    public StudentEntityBean(){
    }

    /**
     * Always returns true. It is not called from within this class.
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
     * Inserts the row first and copies the arguments into the fields only after that, so a failed
     * insert leaves the bean's state unchanged. The returned ssn is the primary key the container
     * uses for this instance.
     */
    public String ejbCreate(String p_ssn, String p_firstname, String p_lastname, String p_address, String p_city, String p_state, String p_zip, String p_major)
        throws RemoteException, CreateException
    {
        String s = "";
        PreparedStatement preparedstatement = null;
        com.sybase.jaguar.jcm.JCMCache jcmcache = null;
        Connection jcmconnection = null;
        // The column list puts lastname before firstname, so the parameter indexes below follow
        // this list and not the method signature.
        String s1 = s + "INSERT INTO students ";
        String s2 = s1 + "(student_id, lastname, firstname, address, city, state, zip, major) ";
        String s3 = s2 + "VALUES( ?,?,?,?,?,?,?,?)";
        writeToLog("ejbCreate");
        try
        {
            jcmcache = com.sybase.jaguar.jcm.JCM.getCache("dba", "sql", "jdbc:odbc:Jaguar SVU Sample");
            // Each database method takes its own connection from the cache and hands it back in
            // finally, so no connection is held between calls.
            jcmconnection = jcmcache.getConnection(3);
            preparedstatement = jcmconnection.prepareStatement(s3);
            preparedstatement.setString(1, p_ssn);
            preparedstatement.setString(2, p_lastname);
            preparedstatement.setString(3, p_firstname);
            preparedstatement.setString(4, p_address);
            preparedstatement.setString(5, p_city);
            preparedstatement.setString(6, p_state);
            preparedstatement.setString(7, p_zip);
            preparedstatement.setString(8, p_major);
            int i = preparedstatement.executeUpdate();
            // Any count other than exactly one inserted row is treated as failure, including zero
            // rows.
            if(i != 1)
            {
                String s5 = "ejbCreate: Cannot Create Student with ssn = " + p_ssn;
                writeToLog(s5);
                throw new CreateException("Cannot Create Student with ssn = " + p_ssn);
            }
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
            // Every failure, including the CreateException thrown just above and any SQL error, is
            // rewrapped as a plain CreateException that carries only the message.
            String s6 = "ejbCreate: " + exception.getMessage();
            writeToLog(s6);
            throw new CreateException(exception.getMessage());
        }
        finally
        {
            // Close and release errors are logged and swallowed so they cannot replace the outcome
            // of the insert. The connection is handed back only when a cache was obtained.
            try
            {
                if(preparedstatement != null)
                    preparedstatement.close();
                if(jcmcache != null)
                    jcmcache.releaseConnection(jcmconnection);
            }
            catch(Exception exception1)
            {
                String s7 = "Error in ejbCreate finally: " + exception1.getMessage();
                writeToLog(s7);
            }
            jcmconnection = null;
            jcmcache = null;
        }
        writeToLog("ejbCreate complete");
        return ssn;
    }

    /**
     * Succeeds only when the row exists, and fills this instance's fields as a side effect. A
     * missing row surfaces as FinderException because loadUsingSsn rewraps
     * ObjectNotFoundException.
     */
    public String ejbFindByPrimaryKey(String s)
        throws RemoteException, FinderException
    {
        loadUsingSsn(s);
        return s;
    }

    /**
     * Refreshes the fields from the database for the key the container assigned. A missing row is
     * reported as RemoteException.
     */
    public void ejbLoad()
        throws RemoteException
    {
        String s = "";
        writeToLog("ejbLoad");
        try
        {
            // The key is the String returned by ejbCreate or ejbFindByPrimaryKey. Any other key
            // type fails this cast.
            s = (String)_entityContext.getPrimaryKey();
            loadUsingSsn(s);
        }
        catch(FinderException finderexception)
        {
            String s2 = "ejbLoad: " + finderexception.getMessage();
            writeToLog(s2);
            throw new RemoteException(finderexception.getMessage());
        }
    }

    public void ejbPassivate()
        throws RemoteException
    {
    }

    public void ejbPostCreate(String s, String s1, String s2, String s3, String s4, String s5, String s6, String s7)
        throws RemoteException, CreateException
    {
    }

    /**
     * Deletes using the cached ssn field, so the instance must have been created or loaded first.
     * Any row count other than one, and any SQL error, becomes a RemoveException.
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
            String s = "delete from students where (student_id = ?)";
            preparedstatement = jcmconnection.prepareStatement(s);
            preparedstatement.setString(1, ssn);
            int i = preparedstatement.executeUpdate();
            if(i != 1)
            {
                String s1 = "ejbRemove: Cannot Delete Account with ssn = " + ssn;
                writeToLog(s1);
                throw new RemoveException("Cannot Delete students with ssn = " + ssn);
            }
        }
        catch(Exception exception)
        {
            String s2 = "ejbRemove: " + exception.getMessage();
            writeToLog(s2);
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
            catch(Exception exception1)
            {
                String s3 = "Error in ejbCreate finally: " + exception1.getMessage();
                writeToLog(s3);
            }
            jcmconnection = null;
            jcmcache = null;
        }
    }

    /**
     * Writes all cached fields back, matching on the student id. An update that affects anything
     * other than exactly one row is reported as RemoteException.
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
            // The first seven parameters follow the SET list order, and parameter 8 is the key.
            String s = "Update students set lastname = ?, firstname = ?, address = ?, city = ?," + "state = ?,zip = ?, major = ? " + "where student_id = ?";
            preparedstatement = jcmconnection.prepareStatement(s);
            preparedstatement.setString(1, lastName);
            preparedstatement.setString(2, firstName);
            preparedstatement.setString(3, address);
            preparedstatement.setString(4, city);
            preparedstatement.setString(5, stateCode);
            preparedstatement.setString(6, zip);
            preparedstatement.setString(7, major);
            preparedstatement.setString(8, ssn);
            int i = preparedstatement.executeUpdate();
            if(i != 1)
            {
                String s1 = "ejbStore: Cannot Update Account for ssn = " + ssn;
                writeToLog(s1);
                throw new RemoteException("Cannot Update Account for ssn = " + ssn);
            }
        }
        catch(Exception exception)
        {
            String s2 = "ejbStore: " + exception.getMessage();
            writeToLog(s2);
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
            catch(Exception exception1)
            {
                String s3 = "ejbStore: " + exception1.getMessage();
                writeToLog(s3);
            }
            jcmconnection = null;
            jcmcache = null;
        }
    }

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
     * Loads the row for the given key into the fields. ssn is assigned last, so it changes only
     * after every column has been read.
     */
    private void loadUsingSsn(String s)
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
            String s1 = "SELECT lastname, firstname, " + "address, city, state, zip, " + "major " + "from students " + "where student_id = ?";
            preparedstatement = jcmconnection.prepareStatement(s1);
            preparedstatement.setString(1, s);
            ResultSet resultset = preparedstatement.executeQuery();
            // Only the first matching row is read.
            if(!resultset.next())
            {
                String s3 = "loadUsingssn: Cannot Find Account with ssn = " + s;
                writeToLog(s3);
                // The catch below rewraps this as a plain FinderException, so callers never see
                // ObjectNotFoundException from this method.
                throw new ObjectNotFoundException("Cannot Find Account with ssn = " + s);
            }
            firstName = resultset.getString("firstname");
            lastName = resultset.getString("lastname");
            address = resultset.getString("address");
            city = resultset.getString("city");
            stateCode = resultset.getString("state");
            zip = resultset.getString("zip");
            major = resultset.getString("major");
            ssn = s;
        }
        catch(Exception exception)
        {
            String s2 = "loadUsingssn: " + exception.getMessage();
            writeToLog(s2);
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
            catch(Exception exception1)
            {
                String s4 = "Error in loadUsingssn finally: " + exception1.getMessage();
                writeToLog(s4);
            }
            jcmconnection = null;
            jcmcache = null;
        }
    }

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
     * Writes to standard output with a fixed prefix. Every database method logs its entry and its
     * failures through here.
     */
    private void writeToLog(String s)
    {
        System.out.println("AccountEntity: " + s);
    }

    /**
     * The fields start as empty strings, so the getters never return null before the first create
     * or load.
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
