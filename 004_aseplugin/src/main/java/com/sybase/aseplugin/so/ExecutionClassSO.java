/*
 * Models one execution class on the server and runs the SQL that reads, creates, drops, binds and
 * unbinds it. An object gets a name at construction, takes its three display values from a listing
 * row through load, and then supplies a property table plus the vectors behind the login,
 * application and procedure lists and pickers. Every query uses the single result set from
 * getRSet(), opening and closing it before the next one, so these methods must not run at the same
 * time on one object. On a cluster connection, work for a database goes either straight to the
 * current instance or through sp_remotesql to the instance that owns it; the current instance name
 * is cached after the first lookup. The bind and unbind calls send the literal "All" as NULL
 * instead of as a name.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * This class is BaseItemSO for Execution Class.
 */
public class ExecutionClassSO extends ASEBaseItemSO {
    /**
     * Priority labels; the same three words are the fixed priorities of EC1, EC2 and EC3 in
     * ExecutionClassesCtrSO.open.
     */
    public static final String MSG_PRIORITY1 = "HIGH";
    public static final String MSG_PRIORITY2 = "MEDIUM";
    public static final String MSG_PRIORITY3 = "LOW";

    /**
     * Names of the built-in classes; isSystemEC and includeDelete compare getName() against
     * exactly these three strings, and the match is case-sensitive.
     */
    public static final String EC1 = "EC1";
    public static final String EC2 = "EC2";
    public static final String EC3 = "EC3";

    /**
     * Filled only by load from a listing row and returned by getAttributes; remove drops the class
     * named by _displayName, not by getName().
     */
    private String _displayName;
    private String _priority;
    private String _enginegroup;
    /**
     * Values collected through the setEC* setters before create; create passes the priority and
     * engine group to sp_addexeclass, so both stay empty strings unless they are set first.
     */
    private String _ecname = "";
    private String _ecpriority = "";
    private String _ecenginegroup = "";

    /**
     * Filled by initLoginApplicationProcedureTable and null until it runs; the fillInit* methods
     * hand back these same vector objects, not copies.
     */
    private Vector loginVector; //vector to hold the vectors of JLabel, owner name and "Login"
    private Vector applicationVector; //vector to hold the vectors of JLabel, owner name and "Application"
    private Vector procedureVector; //vector to hold the vectors of JLabel, owner name and "Procedure"

    /**
     * Filled by initLoginApplicationDialog; each heading starts with MSG_ALL, and login names go
     * into applicationDialogHeading while application names go into loginDialogHeading.
     */
    private Vector loginDialogVector; //All possible logins with correct icon, gets added at double click
    private Vector applicationDialogVector; //All application with correct icon, gets added at double click
    private Vector loginDialogHeading; //All possible logins, without correct icons
    private Vector applicationDialogHeading; //All possible applications, without correct icons
    /**
     * Stands for every login or application; the bind and unbind methods send NULL in its place
     * instead of a quoted name.
     */
    final String MSG_ALL = "All";

    private String _presentSrvInstanceName = null;

    /**
     * Constructs an ExecutionClassSO object with the given connection.
     *
     * @param conn
     *            the connection of the object.
     */
    public ExecutionClassSO(ASConnection conn) {
        // Passes an empty name to the base class; setECName only changes _ecname, so getName()
        // keeps returning the name given here.
        super(conn, "");
    }

    /**
     * Constructs an ExecutionClassSO object with the given connection and
     * execution class name.
     *
     * @param conn
     *            the connection.
     * @param ecName
     *            the name of the execution class.
     */
    public ExecutionClassSO(ASConnection conn, String ecName) {
        super(conn, ecName);
    }

    /**
     * Gets the server name.
     *
     * @return the server name.
     */
    public String getServerName() {
        return _conn.getServerName();
    }

    /**
     * Loads the execution class object.
     *
     * @param attrs
     *            attributes contains the properties of an execution class.
     */
    public void load(String[] attrs) {
        // Expects at least three entries in the order name, priority, engine group, which is the
        // column order of ExecutionClassesCtrSO.open; a shorter array throws
        // ArrayIndexOutOfBoundsException.
        _displayName = attrs[0];
        _priority = attrs[1];
        _enginegroup = attrs[2];
    }

    /**
     * Creates the execution class.
     */
    public void create() throws SQLException {
        // Takes the class name from getName(), but the priority and engine group from the _ec
        // fields, so setECPriority and setECEngineGroup must run before this.
        addExecClass(getName(), _ecpriority, _ecenginegroup);
    }

    /**
     * Removes the execution class.
     */
    public void remove() throws SQLException {
        // Drops by _displayName, which only load sets, so the object has to be loaded before
        // remove is called.
        _conn.executeCommand(SQLs.getString("exec sp_dropexeclass ''{0}'', ''0''", _displayName));
    }

    /**
     * Gets the execution class name for displaying.
     *
     * @return the display name.
     */
    public String getDisplayName() {
        return _displayName;
    }

    /**
     * Gets the priority.
     *
     * @return the priority.
     */
    public String getPriority() {
        return _priority;
    }

    /**
     * Gets the engine group.
     *
     * @return the engine group.
     */
    public String getEngineGroup() {
        return _enginegroup;
    }

    /**
     * Sets the engine group.
     *
     * @param enginegroup
     *            the engine group.
     */
    public void setEngineGroup(String enginegroup) {
        _enginegroup = enginegroup;
    }

    /**
     * Sets the name of the object
     *
     * @param name
     *            the name of object.
     */
    public void setECName(String name) {
        _ecname = name;
    }

    /**
     * Gets the name of the object
     *
     * @return the execution class name.
     */
    public String getECName() {
        return _ecname;
    }

    /**
     * Sets the name of the priority
     *
     * @param priority
     *            the priority of object.
     */
    public void setECPriority(String priority) {
        _ecpriority = priority;
    }

    /**
     * Gets the priority
     *
     * @return the priority.
     */
    public String getECPriority() {
        return _ecpriority;
    }

    public void setECEngineGroup(String engineGroup) {
        _ecenginegroup = engineGroup;
    }

    public String getECEngineGroup() {
        return _ecenginegroup;
    }

    public boolean exists() throws SQLException {
        // Looks for a class 6, attribute 2 row of object_type UC whose object_cinfo equals
        // getName().
        getRSet().open(SQLs.getString("select * from master.dbo.sysattributes where class = " +
                "6 and attribute = 2 and " +
                "object_type = ''UC'' and " +
                "object_cinfo = ''{0}''", getName()));

        // True when the query returned at least one row; the result set is closed before returning
        // so the shared getRSet() is free for the next query.
        boolean sysattribIsEmpty = getRSet().getNextRow();
        getRSet().close();
        return sysattribIsEmpty;
    }

    public int getOrigSelection(String priority, JComboBox choice) {
        // Delegates to Utility.getOrigSelection with the same arguments.
        return Utility.getOrigSelection(priority, choice);
    }

    /**
     * Builds the engine group choices: ANYENGINE and LASTONLINE always come first, followed by the
     * trimmed object_cinfo of every class 6, attribute 1, EG row. Example: groups g1 and g2 give
     * {ANYENGINE, LASTONLINE, g1, g2}.
     */
    public String[] getEngineGroupList() throws SQLException {
        Vector temp = new Vector();
        temp.addElement("ANYENGINE");
        temp.addElement("LASTONLINE");
        String list[] = null;
        String value;
        getRSet().open("select object_cinfo, substring(char_value," +
                "1, char_length(char_value)-1), " +
                "text_value " +
                "from master.dbo.sysattributes " +
                "where class = 6 and " +
                "attribute = 1 and " +
                "object_type = 'EG' ");

        while (getRSet().getNextRow()) {
            String values[] = getRSet().getColumnsAsArray();
            // Only the first column (the group name) is used; the other two selected columns are
            // fetched but not read.
            temp.addElement(values[0].trim());
        }
        getRSet().close();
        // Copies the vector into an array of the same size and order.
        list = new String[temp.size()];
        for (int i = 0; i < temp.size(); i++) {
            value = (String) temp.elementAt(i);
            list[i] = value;
        }
        return list;
    }

    public void addExecClass(String class_name, String priority, String enginegroup) throws SQLException {
        // Runs sp_addexeclass with name, priority, a fixed 0 and engine group, in that order.
        _conn.executeCommand(SQLs.getString("exec sp_addexeclass ''{0}'', ''{1}'', 0, ''{2}''", class_name, priority, enginegroup));

    }

    private String getPresentSrvInstanceName() throws SQLException {

        // Queries at most once when a row comes back; if none comes back the field stays null and
        // the next call queries again.
        if (_presentSrvInstanceName == null) {
            getRSet().open("select @@instancename");
            if (getRSet().getNextRow()) {
                _presentSrvInstanceName = getRSet().getColumnString(1);

            }
            getRSet().close();
        }

        return _presentSrvInstanceName;
    }

    public Vector getDBList() throws SQLException {
        // Asks DatabasesCtrSO.getNormalDBList(1) for database objects and returns just their
        // names, in the order received.
        Vector listToReturn = new Vector();
        List databases = null;
        DatabasesCtrSO databasesCtrSO = new DatabasesCtrSO(getConnection());
        databases = databasesCtrSO.getNormalDBList(1);

        Iterator databaseIt = databases.iterator();
        DatabaseSO aDatabase;
        while (databaseIt.hasNext()) {
            aDatabase = (DatabaseSO) databaseIt.next();
            listToReturn.addElement(aDatabase.getName());
        }
        return listToReturn;

    }

    //returns instance name along with database names running on the instance
    public Vector getDBListwithServerInstanceInfo() throws SQLException {
        // Returns one two-element vector [instance, database] per kept row; the union's second
        // branch reports databases matched by instanceid = null under the current @@instancename,
        // with engines_online fixed at 1.
        Vector vectorToReturn = new Vector();
        getRSet().open("select i.name, d.name, i.engines_online " +
                "from master.dbo.sysinstances i, master.dbo.sysdatabases d " +
                "where i.id = d.instanceid " +
                "union " +
                "select @@instancename, name, 1 " +
                "from master.dbo.sysdatabases " +
                "where instanceid = null");

        while (getRSet().getNextRow()) {
            Vector row = new Vector();

            String aRow[] = getRSet().getColumnsAsArray();
            // Column 3 is engines_online; a row is kept only when its trimmed value equals "1", so
            // a row showing 0 is dropped.
            String value = aRow[2].trim();
            //check if the engines of the instance are online
            if (value.equals("1")) {
                row.addElement(aRow[0].trim()); //instance
                row.addElement(aRow[1].trim()); //database
                //get databases from online servers only
                vectorToReturn.addElement(row);
            }
        }
        getRSet().close();
        return vectorToReturn;
    }

    //returns the database list running on the given instance
    public Vector getServerInstanceDBList(String serverInstanceName) throws SQLException {
        // Same row shape and filter as getDBListwithServerInstanceInfo, but the first branch is
        // limited to the named instance; the second branch still adds the null-instance databases
        // under @@instancename.
        Vector vectorToReturn = new Vector();
        getRSet().open(SQLs.getString("select i.name, d.name, i.engines_online " +
                "from master.dbo.sysinstances i, master.dbo.sysdatabases d " +
                "where i.id = d.instanceid and i.name = ''{0}'' " +
                "union " +
                "select @@instancename, name, 1 " +
                "from master.dbo.sysdatabases " +
                "where instanceid = null", serverInstanceName));

        while (getRSet().getNextRow()) {
            Vector row = new Vector();
            String aRow[] = getRSet().getColumnsAsArray();
            String value = aRow[2].trim();
            //check if the engines of the instance are online
            if (value.equals("1")) {
                row.addElement(aRow[0].trim()); //instance
                row.addElement(aRow[1].trim()); //database
                //get databases from online servers only
                vectorToReturn.addElement(row);
            }
        }
        getRSet().close();
        return vectorToReturn;
    }

    public boolean isSystemEC() {
        // True only when getName() is exactly EC1, EC2 or EC3.
        if (getName().equals(EC1) ||
                getName().equals(EC2) ||
                getName().equals(EC3)) {
            return true;
        } else
            return false;

    }

    /**
     * Finds the instance a class is bound to by joining its UC row in sysattributes through
     * object_info3 to sysinstances.id; if several rows match, the last one read wins.
     */
    public String getECInstanceName() {
        String instanceName = "";

        String sqlStr = SQLs.getString("select i.name from master.dbo.sysattributes a, " +
                "master.dbo.sysinstances i " +
                "where a.class = 6 and " +
                "a.object_type=''UC'' and " +
                "a.object_cinfo=''{0}'' and " +
                "a.object_info3=i.id", getName());

        try {
            getRSet().open(sqlStr);
            while (getRSet().getNextRow()) {
                instanceName = getRSet().getColumnString(1);

            }
            getRSet().close();
            // No bound instance was found, so the instance this connection is on is used instead.
            if (instanceName.equals("")) {
            	getRSet().open("select @@instancename");
                while(getRSet().getNextRow()){
                  instanceName = getRSet().getColumnString(1);
                }
                getRSet().close();

            }
        } catch (SQLException e) {
            // A failure in either query gives an empty string instead of throwing to the caller.
            instanceName = "";
        }

        return instanceName;
    }

    /**
     * Rebuilds the three lists shown for this class: one master query reads the login (LG) and
     * application (AP) bindings, then procedure (PR) bindings are read from the sysattributes of
     * each database, because they are kept per database.
     */
    public void initLoginApplicationProcedureTable() throws SQLException {
        loginVector = new Vector();

        Vector tempLoginVector; //vector to hold the vectors of JLabel and owner name,
        //this vector is appended to the loginVector

        JLabel loginJLabel; //label to hold the icon for the login
        String loginOwnerName; //login owner name
        String loginOwnerType; //value will be "Login"
        ImageIcon loginIcon = new ImageIcon(ASEImages.getLoginSmallImage()); //image to assign to the JLabel
        int i = 0; //loop index
        applicationVector = new Vector();

        Vector tempApplicationVector;
        JLabel applicationJLabel;
        String applicationOwnerName;
        String applicationOwnerType;
        ImageIcon applicationIcon = new ImageIcon(ASEImages.getIndexSmallImage());

        procedureVector = new Vector();

        Vector tempProcedureVector;
        JLabel procedureJLabel;
        String procedureOwnerName;
        String procedureOwnerDBName;
        String procedureOwnerType;
        String procedureDBName;
        ImageIcon procedureIcon = new ImageIcon(ASEImages.getStoredProcedureSmallImage()); //image to assign to the JLabel

        // Columns: 1 login name from object, 2 object_cinfo or All, 3 object_type, 4 login name
        // from object_info1 or All; columns 5 and 6 are constants that are not read below.
        String getDetailSql = SQLs.getString("select suser_name(object), isnull(object_cinfo, ''All''), " +
                "object_type, " +
                "isnull(suser_name(object_info1), ''All''), ''master'', ''null'' " +
                "from master.dbo.sysattributes a " +
                "where class = 6 and " +
                "attribute = 0 and " +
                "char_value = ''{0}'' and " +
                "a.object_type in (''LG'', ''AP'')", getName());

        getRSet().open(getDetailSql);

        String typeOfEntry; //will hold the entry type from last fetch,
        //value can be "LG" or "AP"

        while (getRSet().getNextRow()) {

            typeOfEntry = getRSet().getColumnString(3);

            // Only LG and AP rows are asked for; the branch on column 3 sorts them into the login
            // or the application vector.
            if (typeOfEntry.compareTo("LG") == 0) {

                tempLoginVector = new Vector();
                // Login rows become [label with column 1 and the login icon, column 2,
                // DISP_LOGIN_TEXT].
                loginJLabel = new JLabel(getRSet().getColumnString(1), loginIcon, SwingConstants.LEFT);
                loginOwnerName = getRSet().getColumnString(2);
                loginOwnerType = ASEUtils.getString("DISP_LOGIN_TEXT");

                tempLoginVector.addElement(loginJLabel);
                tempLoginVector.addElement(loginOwnerName);
                tempLoginVector.addElement(loginOwnerType);

                loginVector.addElement(tempLoginVector);

            } else if (typeOfEntry.compareTo("AP") == 0) {

                tempApplicationVector = new Vector();
                // Application rows use column 2 (object_cinfo) for the label and column 4 as
                // owner, giving [label, owner, MSG_APPLICATION].
                applicationJLabel = new JLabel(getRSet().getColumnString(2), applicationIcon, SwingConstants.LEFT);
                applicationOwnerName = getRSet().getColumnString(4);
                applicationOwnerType = ASEUtils.getString("MSG_APPLICATION");

                tempApplicationVector.addElement(applicationJLabel);
                tempApplicationVector.addElement(applicationOwnerName);
                tempApplicationVector.addElement(applicationOwnerType);

                applicationVector.addElement(tempApplicationVector);

            }

        }

        // Closed before the procedure queries, which reopen the same result set.
        getRSet().close();

        //If Server is a Cluster, then select from the appropriate database server.
        if (getConnection().isCluster()) {

            Vector serverDBList = new Vector();
            // A system class looks at the databases of every online instance; a user class only at
            // those of the instance getECInstanceName reports for it.
            if (isSystemEC()) {

                serverDBList = getDBListwithServerInstanceInfo();
            } else
                serverDBList = getServerInstanceDBList(getECInstanceName());

            for (i = 0; i < serverDBList.size(); i++) {

                String instanceName = (String) ((Vector) serverDBList.elementAt(i)).elementAt(0);
                String dbName = (String) ((Vector) serverDBList.elementAt(i)).elementAt(1);

                String getProcDetailSql;
                // Databases on this connection's instance are queried directly; any other instance
                // gets the same select wrapped in sp_remotesql, with the select text inside double
                // quotes.
                if (instanceName.equals(getPresentSrvInstanceName())) {
                    getProcDetailSql = SQLs.getString("select isnull(object_cinfo, ''All''), ''{0}'', name from {0}.dbo.sysattributes a, " +
                            "{0}.dbo.sysusers u " +
                            "where class = 6 and " +
                            "attribute = 0 and " +
                            "char_value = ''{1}'' and " +
                            "a.object_type = ''PR'' and " +
                            "a.object_info1 = u.uid", dbName, getName());

                } else {
                    // Example: instance i2 and database db1 give exec sp_remotesql i2, followed by
                    // the quoted select that reads db1.dbo.sysattributes and db1.dbo.sysusers.
                    getProcDetailSql = SQLs.getString("exec sp_remotesql {0}, ", instanceName) +
                            " \" " + SQLs.getString("select isnull(object_cinfo, ''All''), ''{0}'', name from {0}.dbo.sysattributes a, " +
                            "{0}.dbo.sysusers u " +
                            "where class = 6 and " +
                            "attribute = 0 and " +
                            "char_value = ''{1}'' and " +
                            "a.object_type = ''PR'' and " +
                            "a.object_info1 = u.uid", dbName, getName()) + " \" ";

                }

                getRSet().open(getProcDetailSql);

                while (getRSet().getNextRow()) {

                    tempProcedureVector = new Vector();
                    // Procedure rows hold five elements: label from column 1 (object_cinfo or
                    // All), owner from column 3 (the sysusers name), MSG_PROC_TYPE, database name
                    // from column 2, then column 3 again.
                    procedureJLabel = new JLabel(getRSet().getColumnString(1), //procedure name
                            procedureIcon, SwingConstants.LEFT);
                    procedureOwnerName = getRSet().getColumnString(3); //owner name
                    procedureOwnerType = ASEUtils.getString("MSG_PROC_TYPE");
                    procedureOwnerDBName = getRSet().getColumnString(2); //owner database name
                    procedureDBName = getRSet().getColumnString(3);

                    tempProcedureVector.addElement(procedureJLabel);
                    tempProcedureVector.addElement(procedureOwnerName);

                    tempProcedureVector.addElement(procedureOwnerType);
                    tempProcedureVector.addElement(procedureOwnerDBName);
                    tempProcedureVector.addElement(procedureDBName);

                    procedureVector.addElement(tempProcedureVector);

                }

                // Closed inside the loop because the next database reopens the same shared result
                // set.
                getRSet().close();
            }
        } else {

            //non-cluster server.
            //get the names of the all databases
            Vector allDBName = getDBList();
            String getProcDetailSql = "";
            for (i = 0; i < allDBName.size(); i++) {

                // Builds a single statement joined by union across all databases so one query
                // covers the server. Example: databases a and b give select from
                // a.dbo.sysattributes, union, select from b.dbo.sysattributes.
                getProcDetailSql = getProcDetailSql + SQLs.getString("select isnull(object_cinfo, ''All''), ''{0}'', name from {0}.dbo.sysattributes a, " +
                        "{0}.dbo.sysusers u " +
                        "where class = 6 and " +
                        "attribute = 0 and " +
                        "char_value = ''{1}'' and " +
                        "a.object_type = ''PR'' and " +
                        "a.object_info1 = u.uid", (String) allDBName.elementAt(i), getName());

                // No union after the last part, so the statement does not end on the keyword.
                if (i != allDBName.size() - 1)
                    getProcDetailSql = getProcDetailSql + " union ";
            }

            getRSet().open(getProcDetailSql);

            while (getRSet().getNextRow()) {

                // Same five-element row shape as in the cluster branch.
                tempProcedureVector = new Vector();
                procedureJLabel = new JLabel(getRSet().getColumnString(1), //procedure name
                        procedureIcon, SwingConstants.LEFT);
                procedureOwnerName = getRSet().getColumnString(3); //owner name
                procedureOwnerType = ASEUtils.getString("MSG_PROC_TYPE");
                procedureOwnerDBName = getRSet().getColumnString(2); //owner database name
                procedureDBName = getRSet().getColumnString(3);

                tempProcedureVector.addElement(procedureJLabel);
                tempProcedureVector.addElement(procedureOwnerName);
                tempProcedureVector.addElement(procedureOwnerType);
                tempProcedureVector.addElement(procedureOwnerDBName);
                tempProcedureVector.addElement(procedureDBName);

                procedureVector.addElement(tempProcedureVector);

            }

            getRSet().close();
        }

    }

    //this method will be used to set the init dialog box
    public Vector fillInitLogin() {
        // Returns the vector built by initLoginApplicationProcedureTable, or null if that has not
        // run yet.
        return loginVector;
    }

    public Vector fillInitApplication() {
        return applicationVector;
    }

    public Vector fillInitProcedure() {
        return procedureVector;
    }

    //this method will be used to fill the dialog box for the double-click
    public void initLoginApplicationDialog() throws SQLException {
        //get all logins from syslogins and all running applications from sysprocesses
        loginDialogVector = new Vector();
        // Rebuilds all four dialog vectors on each call, so earlier contents are replaced, not
        // appended to.
        loginDialogHeading = new Vector();

        Vector tempLoginVector;
        JLabel loginJLabel; //label to hold the icon for the login
        String loginDialogType;
        final String MSG_LOGIN = "Login";
        ImageIcon loginIcon = new ImageIcon(ASEImages.getLoginSmallImage()); //image to assign to the JLabel 
        applicationDialogVector = new Vector();
        applicationDialogHeading = new Vector();

        Vector tempApplicationVector;
        JLabel applicationJLabel;
        String applicationDialogType;
        final String MSG_APPLICATION = "Application";
        ImageIcon applicationIcon = new ImageIcon(ASEImages.getIndexSmallImage());

        // Both headings start with MSG_ALL, which the bind and unbind methods treat as NULL.
        applicationDialogHeading.addElement(MSG_ALL);
        loginDialogHeading.addElement(MSG_ALL);

        // One union query: every login except probe, tagged Login, and each distinct program_name
        // of the current processes, tagged Application; column 3 carries the tag that picks the
        // branch below.
        getRSet().open("select name, fullname, 'Login' from master.dbo.syslogins " +
                "where name != 'probe' union select distinct program_name, execlass, " +
                "'Application' from master.dbo.sysprocesses where program_name not in (null, ' ')");
        String entType;
        while (getRSet().getNextRow()) {
            entType = getRSet().getColumnString(3);
            if (entType.compareTo(MSG_LOGIN) == 0) {
                tempLoginVector = new Vector();
                // Dialog entries hold two elements: [label with the trimmed name and icon, type
                // text].
                loginJLabel = new JLabel(getRSet().getColumnString(1).trim(), loginIcon, SwingConstants.LEFT);
                loginDialogType = MSG_LOGIN;
                tempLoginVector.addElement(loginJLabel);
                tempLoginVector.addElement(loginDialogType);
                loginDialogVector.addElement(tempLoginVector);
                // The login name also goes into applicationDialogHeading, while application names
                // go into loginDialogHeading further down.
                applicationDialogHeading.addElement(getRSet().getColumnString(1).trim());
            } else if (entType.compareTo(MSG_APPLICATION) == 0) {
                tempApplicationVector = new Vector();
                applicationJLabel = new JLabel(getRSet().getColumnString(1).trim(), applicationIcon, SwingConstants.LEFT);
                applicationDialogType = MSG_APPLICATION;

                tempApplicationVector.addElement(applicationJLabel);
                tempApplicationVector.addElement(applicationDialogType);
                applicationDialogVector.addElement(tempApplicationVector);
                loginDialogHeading.addElement(getRSet().getColumnString(1).trim());
            }
        }
        // The result set is closed after the last row so the next query can reuse it.
        getRSet().close();
    }

    public Vector getapplicationDialogHeading() {
        // These getters return the fields set by initLoginApplicationDialog, which are null before
        // its first call.
        return applicationDialogHeading;
    }

    public Vector getloginDialogVector() {
        return loginDialogVector;
    }

    public Vector getapplicationDialogVector() {
        return applicationDialogVector;
    }

    public Vector getloginDialogHeading() {
        return loginDialogHeading;
    }

    /**
     * Lists every stored procedure (sysobjects type P) in dbName with its owner name, sorted by
     * procedure name, as [label, owner] vectors.
     */
    public Vector getProcedureDialog(String dbName) throws SQLException {
        Vector dialogHeading = new Vector();

        ImageIcon procedureIcon = new ImageIcon(ASEImages.getStoredProcedureSmallImage());

        if (getConnection().isCluster()) {

            // Starts as the current instance and is replaced by the instance that owns dbName when
            // the join finds one, so a database with no matching instance row is read locally.
            String presentSrvInstName = getPresentSrvInstanceName();
            getRSet().open(SQLs.getString("select isnull(i.name, @@instancename) from master.dbo.sysinstances i, " +
                    "master.dbo.sysdatabases d " +
                    "where i.id=d.instanceid and d.name=''{0}''", dbName));

            if (getRSet().getNextRow()) {

                presentSrvInstName = getRSet().getColumnString(1);
            }

            String execProcedureSql = "";
            // Same local-or-remote choice as in initLoginApplicationProcedureTable, comparing the
            // owning instance with the cached current one.
            if (getPresentSrvInstanceName().equals(presentSrvInstName)) {
                execProcedureSql = SQLs.getString("select o.name, u.name from {0}.dbo.sysobjects o, {0}.dbo.sysusers u " +
                        "where o.type = ''P'' and o.uid = u.uid order by o.name", dbName, getName());
            } else {
                execProcedureSql = SQLs.getString("exec sp_remotesql {0}, ", presentSrvInstName) + " \" " +
                        SQLs.getString("select o.name, u.name from {0}.dbo.sysobjects o, {0}.dbo.sysusers u " +
                        "where o.type = ''P'' and o.uid = u.uid order by o.name", dbName, getName()) +
                        " \" ";
            }
            getRSet().open(execProcedureSql);
        } else {
            // Without a cluster the procedures are read from the named database directly.
            getRSet().open(SQLs.getString("select o.name, u.name from {0}.dbo.sysobjects o, {0}.dbo.sysusers u " +
                    "where o.type = ''P'' and o.uid = u.uid order by o.name", dbName));
        }

        while (getRSet().getNextRow()) {
            Vector proceduresVector = new Vector();

            JLabel procedureName = new JLabel(getRSet().getColumnString(1), procedureIcon, SwingConstants.LEFT);
            proceduresVector.addElement(procedureName);

            String procedureOwner = getRSet().getColumnString(2);
            proceduresVector.addElement(procedureOwner);
            dialogHeading.addElement(proceduresVector);
        }
        getRSet().close();
        return dialogHeading;
    }

    /**
     * Returns the database names for the procedure picker: only databases whose suid matches a
     * syslogins row and whose status is not 32.
     */
    public Vector getProcedureHeading() throws SQLException {
        Vector dialogHeading = new Vector();

        if (getConnection().isCluster()) {

            if (isSystemEC()) {

                // For a system class the like pattern is %, which matches every instance with
                // engines_online = 1.
                getRSet().open(SQLs.getString("select d.name from master.dbo.sysinstances i, " +
                        "master.dbo.sysdatabases d, " +
                        "master.dbo.syslogins b " +
                        "where i.id = d.instanceid and " +
                        "i.engines_online = 1 and " +
                        "i.name like ''{0}'' and " +
                        "d.suid = b.suid and " +
                        "d.status != 32 " +
                        "union " +
                        "select d.name from " +
                        "master.dbo.sysdatabases d, " +
                        "master.dbo.syslogins b, " +
                        "master.dbo.sysinstances i " +
                        "where d.instanceid = null and " +
                        "d.suid = b.suid and " +
                        "d.status != 32", "%"));
            } else {

                // A user class passes its bound instance name as the like pattern, so the first
                // branch is limited to that instance.
                getRSet().open(SQLs.getString("select d.name from master.dbo.sysinstances i, " +
                        "master.dbo.sysdatabases d, " +
                        "master.dbo.syslogins b " +
                        "where i.id = d.instanceid and " +
                        "i.engines_online = 1 and " +
                        "i.name like ''{0}'' and " +
                        "d.suid = b.suid and " +
                        "d.status != 32 " +
                        "union " +
                        "select d.name from " +
                        "master.dbo.sysdatabases d, " +
                        "master.dbo.syslogins b, " +
                        "master.dbo.sysinstances i " +
                        "where d.instanceid = null and " +
                        "d.suid = b.suid and " +
                        "d.status != 32", getECInstanceName()));
            }
        } else {

            // Without a cluster there is no instance filter, and this list is sorted by name.
            getRSet().open("select a.name from " +
                    "master.dbo.sysdatabases a, " +
                    "master.dbo.syslogins b " +
                    "where a.suid = b.suid and " +
                    "a.status != 32 " +
                    "order by a.name");
        }

        // Only the first column, the database name, is collected.
        while (getRSet().getNextRow()) {

            dialogHeading.addElement(getRSet().getColumnString(1));
        }
        getRSet().close();
        return dialogHeading;
    }

    /**
     * Calls useMasterDB, then runs sp_unbindexeclass for object type LG; MSG_ALL is sent as NULL
     * and any other login as a quoted literal. Example: login ab'c is sent as 'ab''c'.
     */
    public void unbindLogin(String serverName, String oldLogName) throws SQLException {
        String unbindLoginSql;
        //use master db
        useMasterDB();

        if (oldLogName.compareTo(MSG_ALL) == 0) {
            unbindLoginSql = "exec sp_unbindexeclass " + "'" + quoteLiteral(serverName) + "'," + "'LG'" + "," + "NULL";
            _conn.executeCommand(unbindLoginSql);
        } else {
            unbindLoginSql = "exec sp_unbindexeclass " + "'" + quoteLiteral(serverName) + "'," + "'LG'" + "," +
                    "'" + quoteLiteral(oldLogName) + "'";
            _conn.executeCommand(unbindLoginSql);

        }
    }

    /**
     * Same pattern with sp_bindexeclass, adding getName() as the class to bind to.
     */
    public void bindLogin(String serverName, String newLogName) throws SQLException {
        String bindLoginSql;
        //Use master db
        useMasterDB();
        if (newLogName.compareTo(MSG_ALL) == 0) {
            bindLoginSql = "exec sp_bindexeclass " + "'" + quoteLiteral(serverName) + "'," + "'LG'" + "," + "NULL" + "," + "'" + quoteLiteral(getName()) + "'";
            _conn.executeCommand(bindLoginSql);
        } else {
            bindLoginSql = "exec sp_bindexeclass " + "'" + quoteLiteral(serverName) + "'," + "'LG'" + "," +
                    "'" + quoteLiteral(newLogName) + "'" + "," + "'" + quoteLiteral(getName()) + "'";
            _conn.executeCommand(bindLoginSql);
        }
    }

    /**
     * Same as unbindLogin but for object type AP.
     */
    public void unbindApplication(String serverName, String oldApplicationName) throws SQLException {
        String unbindApplicationSql;
        //Use master db
        useMasterDB();
        if (oldApplicationName.compareTo(MSG_ALL) == 0) {
            unbindApplicationSql = "exec sp_unbindexeclass " + "'" + quoteLiteral(serverName) + "'," + "'AP'" + "," + "NULL";
            _conn.executeCommand(unbindApplicationSql);
        } else {
            unbindApplicationSql = "exec sp_unbindexeclass " + "'" + quoteLiteral(serverName) + "'," + "'AP'" + "," +
                    "'" + quoteLiteral(oldApplicationName) + "'";
            _conn.executeCommand(unbindApplicationSql);
        }
    }

    /**
     * Same as bindLogin but for object type AP, binding to getName().
     */
    public void bindApplication(String serverName, String newApplicationName) throws SQLException {
        String bindApplicationSql;
        //use master db
        useMasterDB();
        if (newApplicationName.compareTo(MSG_ALL) == 0) {
            bindApplicationSql = "exec sp_bindexeclass " + "'" + quoteLiteral(serverName) + "'," + "'AP'" + "," + "NULL" +
                    "," + "'" + quoteLiteral(getName()) + "'";
            _conn.executeCommand(bindApplicationSql);
        } else {
            bindApplicationSql = "exec sp_bindexeclass " + "'" + quoteLiteral(serverName) + "'," + "'AP'" + "," +
                    "'" + quoteLiteral(newApplicationName) + "'" + "," + "'" + quoteLiteral(getName()) + "'";
            _conn.executeCommand(bindApplicationSql);
        }
    }

    /**
     * Unbinds the procedure named newOwnerName (object type PR) inside newDBName: useDB switches
     * first, then the instance that owns the database decides whether the USE and the unbind run
     * locally or each through sp_remotesql.
     */
    public void unbindProcedure(String serverName, String newDBName, String newOwnerName) throws SQLException {
        String unbindProcedureSql;

        //Use the given database
        useDB(newDBName);

        String selectDBServerName;

        if (getConnection().isCluster()) {

            // Defaults to the current instance when the database has no matching instance row, as
            // in getProcedureDialog.
            String presentSrvInstName = getPresentSrvInstanceName();
            getRSet().open(SQLs.getString("select isnull(i.name, @@instancename) from master.dbo.sysinstances i, " +
                    "master.dbo.sysdatabases d " +
                    "where i.id=d.instanceid and d.name=''{0}''", newDBName));

            if (getRSet().getNextRow()) {

                presentSrvInstName = getRSet().getColumnString(1);
            }

            if (getPresentSrvInstanceName().equals(presentSrvInstName)) {
                //use the selectDB
                selectDBServerName = SQLs.getString("USE {0}", newDBName);
                _conn.executeCommand(selectDBServerName);

                unbindProcedureSql = "exec sp_unbindexeclass " + "'" + quoteLiteral(serverName) + "'," + "'PR'" + "," +
                        "'" + quoteLiteral(newOwnerName) + "'";
                _conn.executeCommand(unbindProcedureSql);
            } else {
                //use the selectDB
                selectDBServerName = SQLs.getString("exec sp_remotesql {0}, ", presentSrvInstName) +
                        " \" " + SQLs.getString("USE {0}", newDBName) + " \" ";
                _conn.executeCommand(selectDBServerName);


                // Values inside the remote command go through remoteLiteral because the whole
                // command is wrapped in double quotes.
                unbindProcedureSql = SQLs.getString("exec sp_remotesql {0}, ", presentSrvInstName) +
                        " \" " + "exec sp_unbindexeclass" + " '" + remoteLiteral(serverName) + "','PR','" + remoteLiteral(newOwnerName) + "'" +
                        " \" ";

                _conn.executeCommand(unbindProcedureSql);
            }

        } else {
            //use the selectDB
            selectDBServerName = SQLs.getString("USE {0}", newDBName);
            _conn.executeCommand(selectDBServerName);

            // Without a cluster the USE and the unbind always run on this connection.
            unbindProcedureSql = "exec sp_unbindexeclass " + "'" + quoteLiteral(serverName) + "'," + "'PR'" + "," +
                    "'" + quoteLiteral(newOwnerName) + "'";
            _conn.executeCommand(unbindProcedureSql);
        }
    }

    /**
     * Mirrors unbindProcedure but calls sp_bindexeclass with getName() as the class; unlike
     * unbindProcedure it does not call useDB first.
     */
    public void bindProcedure(String serverName, String newDBName, String newOwnerName) throws SQLException {
        String selectDBServerName;
        String bindProcedureSql;

        if (getConnection().isCluster()) {

            String presentSrvInstName = getPresentSrvInstanceName();
            getRSet().open(SQLs.getString("select isnull(i.name, @@instancename) from master.dbo.sysinstances i, " +
                    "master.dbo.sysdatabases d " +
                    "where i.id=d.instanceid and d.name=''{0}''", newDBName));

            if (getRSet().getNextRow()) {

                presentSrvInstName = getRSet().getColumnString(1);
            }

            if (getPresentSrvInstanceName().equals(presentSrvInstName)) {
                //use the selectDB
                selectDBServerName = SQLs.getString("USE {0}", newDBName);
                _conn.executeCommand(selectDBServerName);

                bindProcedureSql = "exec sp_bindexeclass " + "'" + quoteLiteral(serverName) + "'," + "'PR'" + "," +
                        "'" + quoteLiteral(newOwnerName) + "'" + "," + "'" + quoteLiteral(getName()) + "'";
                _conn.executeCommand(bindProcedureSql);
            } else {
                //use the selectDB
                selectDBServerName = SQLs.getString("exec sp_remotesql {0}, ", presentSrvInstName) +
                        " \" " + SQLs.getString("USE {0}", newDBName) + " \" ";
                _conn.executeCommand(selectDBServerName);


                // Escaped with remoteLiteral, since the command sits inside the double quotes
                // given to sp_remotesql.
                bindProcedureSql = SQLs.getString("exec sp_remotesql {0}, ", presentSrvInstName) +
                        " \" " + "exec sp_bindexeclass" + " '" + remoteLiteral(serverName) + "','PR','" + remoteLiteral(newOwnerName) + "','"
                        + remoteLiteral(getName()) + "'" + " \" ";

                _conn.executeCommand(bindProcedureSql);
            }

        } else {
            //use the selectDB
            selectDBServerName = SQLs.getString("USE {0}", newDBName);
            _conn.executeCommand(selectDBServerName);

            bindProcedureSql = "exec sp_bindexeclass " + "'" + quoteLiteral(serverName) + "'," + "'PR'" + "," +
                    "'" + quoteLiteral(newOwnerName) + "'" + "," + "'" + quoteLiteral(getName()) + "'";
            _conn.executeCommand(bindProcedureSql);
        }
    }

    //doubles embedded single quotes so the value stays inside a quoted string literal
    private static String quoteLiteral(String value) {
        // Example: ab'c becomes ab''c; null is returned unchanged.
        return value == null ? null : value.replace("'", "''");
    }

    //escapes a value for a single-quoted literal inside a double-quoted sp_remotesql command
    private static String remoteLiteral(String value) {
        // Doubles single quotes first, then double quotes. Example: a'b"c becomes a''b""c.
        return value == null ? null : quoteLiteral(value).replace("\"", "\"\"");
    }

    /**
     * Order matches load and the NAME, PRIORITY and ENGINEGROUP indexes of ExecutionClassesCtrSO.
     */
    public Object[] getAttributes() {
        String temp[] = new String[3];
        temp[0] = getDisplayName();
        temp[1] = getPriority();
        temp[2] = getEngineGroup();
        return temp;
    }

    /**
     * Returns the type name of object
     */
    public String getDisplayType() {
        return ASEUtils.getString("MSG_EXECUTION_CLASS_TYPE");
    }

    /**
     * Returns true only for a non-null name other than EC1, EC2 and EC3.
     */
    public boolean includeDelete() {

        //check if the EC being explored is system EC
        String selectedEC = getName();
        boolean isSysEC = false;
        if (selectedEC == null) {
            return false;
        } else {
            if (selectedEC.equals(ExecutionClassSO.EC1) ||
                    selectedEC.equals(ExecutionClassSO.EC2) ||
                    selectedEC.equals(ExecutionClassSO.EC3)) {
                isSysEC = true;
            }
        }
        return !isSysEC;
    }

    /**
     * Delete is enabled only for users with the SA role.
     */
    public boolean enableDelete() {
        return _conn.hasSARole();
    }


}
