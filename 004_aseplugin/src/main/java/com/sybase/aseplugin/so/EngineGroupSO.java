/*
 * Represents one engine group: either a user group stored as an EG row in
 * master.dbo.sysattributes, or one of the system groups ANYENGINE and LASTONLINE. Its engine
 * numbers are held as one colon-separated string, which getEngineNumbers splits; create and remove
 * then run sp_addengine or sp_dropengine once per engine, adding the instance id on a cluster. The
 * query methods read sysattributes and master.dbo.sysengines through the shared result set from
 * getRSet, opening and closing it in turn. Engine rows they return begin with a JLabel holding the
 * engine number. Most statements built from the group name pass it through quoteLiteral, and
 * engine numbers are checked by toEngineNumber before they enter SQL text.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JLabel;

public class EngineGroupSO extends ASEBaseItemSO
{
    /**
     * Names of the two system groups; isSystem matches them, and getExecutionClasses adds fixed
     * classes for them.
     */
    public static final String ANYENGINE = "ANYENGINE";
    public static final String LASTONLINE = "LASTONLINE";
    public static final String PRIORITY_HIGH = "HIGH";
    public static final String PRIORITY_MEDIUM = "MEDIUM";
    public static final String PRIORITY_LOW = "LOW";

    /**
     * System execution classes reported with fixed priorities: EC1 HIGH and EC2 MEDIUM under
     * ANYENGINE, EC3 LOW under LASTONLINE.
     */
    public static final String EC1 = "EC1";
    public static final String EC2 = "EC2";
    public static final String EC3 = "EC3";

    /**
     * Indexes into _attrs as set by the constructor taking a name and an engine number.
     */
    public static final int COL_NAME = 0;//up column
    public static final int COL_ENGINE_NUMBER = 1;//up column

    /**
     * Positions of engine number, status, affinitied and start time within each engine row built
     * by getEngineList and getEngineSelectionList.
     */
    public static final int ATTR_ENGINE_NUMBER = 0;//engine attributes
    public static final int ATTR_ENGINE_STATUS = 1;//engine attributes
    public static final int ATTR_ENGINE_AFFINITIED = 2;//engine attributes

    public static final int ATTR_ENGINE_START_TIME = 3;//engine attributes

    /**
     * Stays null for objects built by the first two constructors, so the attribute accessors need
     * an object from one of the other constructors.
     */
    private Object[] _attrs;
    private String _engineNumber;
    /**
     * -1 means no instance. It is only passed to sp_addengine and sp_dropengine on a cluster.
     */
    private int _instanceID = -1;

    public EngineGroupSO(ASConnection conn)
    {
        super(conn);
    }

    public EngineGroupSO(ASConnection conn, int instanceID)
    {
        super(conn);
        _instanceID = instanceID;
    }

    public EngineGroupSO(ASConnection conn, String name, String engineNumber)
    {
        super(conn, name);
        // engineNumber must not be null; it is trimmed before being stored in both _engineNumber
        // and _attrs.
        _engineNumber = engineNumber.trim();
        _attrs = new String[]{name, _engineNumber};
    }

    /**
     * @param conn ASConnection
     * @param soi SOCtrInterface
     * @param oAttr String[]
     */
    public EngineGroupSO(ASConnection conn, SOCtrInterface soi, String[] oAttr)
    {
        super(conn, soi);
        _attrs = oAttr;
    }

    public Object[] getAttributes()
    {
        return _attrs;
    }

    public Object getAttribute(int index)
    {
        return _attrs[index];
    }

    public void setAttribute(int index, Object attr)
    {
        _attrs[index] = attr;
    }

    public void create() throws SQLException
    {
        String result;
        // Engine numbers come from the colon-separated _engineNumber; for example "0:    2" gives
        // "0" and "    2", which toEngineNumber trims to "2".
        Object[] Numberobj = this.getEngineNumbers();
        for(int i=0;i<Numberobj.length;i++){
           Object _attObj = toEngineNumber(Numberobj[i]);
        // Each engine gets its own sp_addengine call, so an exception on one engine is thrown
        // after the earlier calls have already run and those engines stay added.
        if (getConnection().isCluster())
            result = SQLs.getString("exec sp_addengine {0}, ''{1}'', {2}", _attObj, quoteLiteral(getName()), _instanceID+"");
        else
            result = SQLs.getString("exec sp_addengine {0}, ''{1}''", _attObj, quoteLiteral(getName()));
            _conn.executeCommand(result);
        }

    }

    public void remove() throws SQLException
    {
        Object[] Numberobj = this.getEngineNumbers();
        for(int i=0;i<Numberobj.length;i++){
      String result;
      // Drops engines one at a time in the same order as create, appending the instance id only on
      // a cluster.
      if (getConnection().isCluster())
          result = SQLs.getString("exec sp_dropengine {0}, ''{1}'', {2}", toEngineNumber(Numberobj[i]), quoteLiteral(getName()), _instanceID+"");
      else
          result = SQLs.getString("exec sp_dropengine {0}, ''{1}''", toEngineNumber(Numberobj[i]), quoteLiteral(getName()));
      _conn.executeCommand(result);
        }
    }

    /**
     * Doubles single quotes so a name that contains one stays within the quoted SQL literal; null
     * passes through as null.
     */
    private static String quoteLiteral(String s)
    {
        return s == null ? null : s.replace("'", "''");
    }

    /**
     * Parsing to int and back both checks and normalises the value: " 03 " becomes "3", while "x"
     * raises SQLException and never reaches the SQL text.
     */
    private static String toEngineNumber(Object engine) throws SQLException
    {
        try
        {
            return String.valueOf(Integer.parseInt(String.valueOf(engine).trim()));
        }
        catch (NumberFormatException e)
        {
            throw new SQLException("Invalid engine number: " + engine);
        }
    }

    public final String getEngineNumber()
    {
        return _engineNumber;
    }

    public final void setEngineNumber(String str)
    {
        _engineNumber = str;
    }

    /**
     * StringTokenizer skips empty tokens, so "0::2" yields two numbers; a null _engineNumber makes
     * this throw, so objects from the first two constructors need setEngineNumber first.
     */
    public Object[] getEngineNumbers(){
        ArrayList iStoreArr = new ArrayList();
        StringTokenizer st = new StringTokenizer(getEngineNumber(),":");
        while(st.hasMoreTokens()){
                 iStoreArr.add(st.nextToken());
            }
           return iStoreArr.toArray();
    }

    public boolean exists() throws SQLException
    {
        // The group exists if any EG row has object_cinfo equal to its name; only whether a first
        // row is present is checked.
        String cmd = SQLs.getString("select * from master.dbo.sysattributes where class = 6 and attribute = 1 and object_type = ''EG'' and object_cinfo = ''{0}'' ", quoteLiteral(getName()));

        getRSet().open(cmd);

        boolean flag = getRSet().getNextRow();

        getRSet().close();

        return flag;
    }

    /**
     * get the execution classes of this engine group.
     *
     * @return a Vector of ExecutionClassSO, each loaded with:
     *         execution class name,
     *         engine number (priority for the system classes),
     *         engine group name
     */
    public Vector getExecutionClasses() throws SQLException
    {
        Vector list = new Vector();
        // Selects user execution class (UC) rows whose char_value, after its last colon, equals
        // this group's name, and returns char_value without its final character.
        String cmd = SQLs.getString(
                "select object_cinfo, substring(char_value,1, char_length(char_value)-1) from master.dbo.sysattributes where class = 6 and attribute = 2 and object_type = ''UC'' and reverse(substring(reverse(char_value), 1, charindex('':'', reverse(char_value))-1)) = ''{0}'' ",
                getName());
        getRSet().open(cmd);
        while (getRSet().getNextRow() == true)
        {
            String name = getRSet().getColumnString(1).trim();
            String value = getRSet().getColumnString(2).trim();
            //ASE always appends a colon at end of the string.
            String num = value.substring(0, value.indexOf(":"));

            ExecutionClassSO so = new ExecutionClassSO(getConnection(),
                                                       name);
            // For example, a value "2:grp" gives num "2", which is loaded with the class name and
            // this group's display name.
            so.load(new String[] { name, num, getDisplayName() });
            list.add(so);
        }
        getRSet().close();

        // For the two system groups, the fixed system classes are appended after any queried rows,
        // with a priority in place of an engine number.
        if (getDisplayName().equals(ANYENGINE))
        {
            ExecutionClassSO so = new ExecutionClassSO(getConnection(), EC1);
            so.load(new String[] { EC1, PRIORITY_HIGH, getDisplayName() });
            list.add(so);

            so = new ExecutionClassSO(getConnection(), EC2);
            so.load(new String[] { EC2, PRIORITY_MEDIUM, getDisplayName() });
            list.add(so);
        }

        if (getDisplayName().equals(LASTONLINE))
        {
            ExecutionClassSO so = new ExecutionClassSO(getConnection(), EC3);
            so.load(new String[] { EC3, PRIORITY_LOW, getDisplayName() });
            list.add(so);
        }

        return list;
    }

    public Vector getEngineList() throws SQLException
    {
        String num = "";
        Vector list = new Vector();
        // If several EG rows match, the last row's char_value is kept; with no row num stays empty
        // and the engine query below is skipped.
        String cmd = SQLs.getString(
                "select object_cinfo, substring(char_value,1, char_length(char_value)-1), text_value from master.dbo.sysattributes where class = 6 and attribute = 1 and object_type = ''EG'' and object_cinfo = ''{0}'' ",
                quoteLiteral(this.getName()));
        getRSet().open(cmd);
        while (getRSet().getNextRow() == true)
        {
            num = getRSet().getColumnString(2);
        }
        getRSet().close();

        //ASE always appends a colon at end of the string.
        num = num.replace(':', ',');//e.g. 0:2:1 --> 0,2,1

        if (num.length() > 0)
        {
            // The comma-separated numbers form the IN list directly; convert style 100 renders
            // starttime as text.
            cmd = SQLs.getString(
                    "select engine, status, affinitied, convert(varchar, starttime, 100) from master.dbo.sysengines where engine in ({0}) ",
                    num);
            getRSet().open(cmd);
            while (getRSet().getNextRow() == true)
            {
                Vector tmp = new Vector();
                // The engine number is wrapped in a JLabel, while the other three columns stay as
                // strings.
                tmp.addElement(new JLabel(getRSet().getColumnString(1))); //engine number
                tmp.addElement(getRSet().getColumnString(2)); //engine status
                tmp.addElement(getRSet().getColumnString(3)); //engine affinitied
                tmp.addElement(getRSet().getColumnString(4)); //engine starttime
                list.addElement(tmp);
            }
            getRSet().close();
        }
        //otherwise, no engines using this group.
        return list;
    }

    /**
     * engine selection list includes all online engines.
     *
     * @return a Vector, each element is also a Vector, containing:
     *         Column 1, engine number, 2, engine status 3, engine affinitied
     *         4, engine starttime
     */
    public Vector getEngineSelectionList() throws SQLException
    {
        Vector list = new Vector();
        // Unlike getEngineList, this lists every online engine whatever group it belongs to.
        String cmd = "select engine, status, affinitied, convert(varchar, starttime, 100) from master.dbo.sysengines where status = 'online'";
        getRSet().open(cmd);
        while (getRSet().getNextRow() == true)
        {
            Vector tmp = new Vector();
            tmp.addElement(new JLabel(getRSet().getColumnString(1))); //engine number
            tmp.addElement(getRSet().getColumnString(2)); //engine status
            tmp.addElement(getRSet().getColumnString(3)); //engine affinitied
            tmp.addElement(getRSet().getColumnString(4)); //engine starttime
            list.addElement(tmp);
        }
        getRSet().close();
        return list;
    }


    /**
     * the highest numbered online engine: engine number, status,
     * affinitied, starttime.
     */
    public Vector getLastOnlineEngine() throws SQLException
    {
        Vector list = new Vector();
        // The subquery picks the highest online engine; the result is a flat Vector of four
        // elements rather than a Vector of rows, and is empty when no engine is online.
        String cmd =
                "select engine, status, affinitied, convert(varchar, starttime, 100) from master.dbo.sysengines where status = 'online' and engine in (select  max(engine) from master.dbo.sysengines where status = 'online') ";
        getRSet().open(cmd);
        while (getRSet().getNextRow() == true)
        {
            list.addElement(new JLabel(getRSet().getColumnString(1)));
            list.addElement(getRSet().getColumnString(2));
            list.addElement(getRSet().getColumnString(3));
            list.addElement(getRSet().getColumnString(4));
        }
        getRSet().close();
        return list;
    }

    public void dropEngine(String engine) throws SQLException
    {
        // Unlike remove, these single-engine calls never pass the instance id, even on a cluster.
        String cmd = SQLs.getString("exec sp_dropengine {0}, ''{1}''", toEngineNumber(engine), quoteLiteral(getName()));
        _conn.executeCommand(cmd);
    }

    public void addEngine(String engine) throws SQLException
    {
        String cmd = SQLs.getString("exec sp_addengine {0}, ''{1}''", toEngineNumber(engine), quoteLiteral(getName()));
        _conn.executeCommand(cmd);
    }

    public boolean isSystem()
    {
        // Only the exact names LASTONLINE and ANYENGINE count as system groups; a null name does
        // not.
        String name = getName();
        if (name != null &&
            (name.equals(EngineGroupSO.LASTONLINE) ||
             name.equals(EngineGroupSO.ANYENGINE)))
            return true;
        else
            return false;
    }

    public boolean includeDelete()
    {
        // System groups are excluded from deletion.
        return !isSystem();
    }

    public boolean enableDelete()
    {
        // Deletion is enabled only when hasSARole returns true.
        return _conn.hasSARole();
    }
}
