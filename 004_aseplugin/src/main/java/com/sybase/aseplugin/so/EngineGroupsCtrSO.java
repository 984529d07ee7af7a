/*
 * Builds the list of engine groups for a server or, on a cluster, for one instance. open first
 * reads the online engine numbers and the highest online engine from master.dbo.sysengines and
 * turns them into the ANYENGINE and LASTONLINE groups. It then adds one EngineGroupSO for each EG
 * row in master.dbo.sysattributes. On a cluster, all three queries are filtered by the instance id
 * given at construction.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

public class EngineGroupsCtrSO extends ASEBaseCtrSO
{
    public static final int NAME = 0;
    public static final int ENGINENUMBER = 1;

    /**
     * Stays -1 unless set by the second constructor; it is used only in the cluster queries.
     */
    private int _instanceID = -1;

    public EngineGroupsCtrSO(ASConnection conn)
    {
      super(conn);
    }

    public EngineGroupsCtrSO(ASConnection conn, int instanceID)
    {
        super(conn);
        _instanceID = instanceID;
    }

  public String[] getHeadings()
  {
      return _headings;
  }



  public List open(int type, Object[] params) throws SQLException
  {
      Vector list = new Vector();

      String cmd1, cmd2, cmd3;
      if (getConnection().isCluster()){
          String _clu_insID = _instanceID + "";
          cmd1 = SQLs.getString("select engine, status, affinitied, convert(varchar, starttime, 100) from master.dbo.sysengines where instanceid = {0} and status = ''online''", _clu_insID);
          cmd2 = SQLs.getString("select max(engine) from master.dbo.sysengines where instanceid = {0} and status=''online''", _clu_insID);
          cmd3 = SQLs.getString("select object_cinfo, substring(char_value,1, char_length(char_value)-1), text_value from master.dbo.sysattributes where class = 6 and attribute = 1 and object_type = ''EG'' and object_info3 = {0}", _clu_insID);//engine groups
      }else{
          cmd1 = "select engine, status, affinitied, convert(varchar, starttime, 100) from master.dbo.sysengines where status = 'online'";
          cmd2 = "select max(engine) from master.dbo.sysengines where status='online'";
          cmd3 = "select object_cinfo, substring(char_value,1, char_length(char_value)-1), text_value from master.dbo.sysattributes where class = 6 and attribute = 1 and object_type = 'EG' ";//engine groups
      }
      getRSet().open(cmd1);
      Vector list1 = new Vector();
      while (getRSet().getNextRow() == true)
      {
          // Only the first column, the engine number, is kept from each online engine row.
          list1.addElement(getRSet().getColumnsAsArray()[0]);//engine number, e.g.0,1,2
      }
      getRSet().close();

      // Stays empty if the max query returns no row.
      String maxEngine = "";
      getRSet().open(cmd2);
      while (getRSet().getNextRow() == true)
      {
          maxEngine = getRSet().getColumnsAsArray()[0];
      }
      getRSet().close();
      // For example, online engines 0, 1 and 2 give "0:    1:    2";
      // EngineGroupSO.getEngineNumbers later splits this on the colons, and toEngineNumber trims
      // the spaces.
      String str = toColonStr(list1);

      String[] cols = new String[2];

      //the system groups ANYENGINE (all online engines) and LASTONLINE (highest online engine) are always listed.
      cols[NAME] = EngineGroupSO.ANYENGINE;
      cols[ENGINENUMBER] = str;
      list.addElement(new EngineGroupSO(_conn, cols[NAME], cols[ENGINENUMBER]));
      cols[NAME] = EngineGroupSO.LASTONLINE;
      cols[ENGINENUMBER] = maxEngine;
      EngineGroupSO so1 = new EngineGroupSO(_conn, cols[NAME], cols[ENGINENUMBER]);
      so1.setType("EG");
      list.addElement(so1);

      getRSet().open(cmd3);

      while (getRSet().getNextRow() == true)
      {
          String[] oAttr = getRSet().getColumnsAsArray();
          // Column 2 is char_value without its last character and serves as the group's engine
          // number string.
          EngineGroupSO engineGrpObj = new EngineGroupSO(_conn, oAttr[0], oAttr[1]);
          engineGrpObj.setType("EG");
          list.addElement(engineGrpObj);

      }
      getRSet().close();

      return list;
  }

  private String toColonStr(Vector v)
  {
      String str = "";


      // The separator goes before every element except the first; an empty vector yields "".
      for(int i = 0; i<v.size();i++) {
          if(i!=0){
              str = str+":    ";
          }
          str = str + (String) v.elementAt(i);
      }

      return str;
  }

  public boolean enableCreate()
  {
      // Creating groups is enabled only when hasSARole returns true.
      return _conn.hasSARole();
  }
}
