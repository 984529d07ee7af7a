/*
 * Lists the indexes of one table by querying sysindexes in that table's database and wrapping each
 * row in an IndexSO. setFilterCriteria sets a LIKE pattern on the index name (default "%", meaning
 * all). open() runs the query and replaces the inherited _data list on every call.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

public class IndexesCtrSO extends ASEBaseCtrSO {
  private String _indexName = "%";
  /**
   * 1-based column positions in open()'s result set, in select-list order.
   */
  private final static int COL_NAME = 1;
  private final static int COL_ID = 2;
  private final static int COL_STATUS = 3;
  private final static int COL_STATUS2 = 4;
  private final static int COL_CREATOR = 5;
  private final static int COL_KEY_CNT = 6;
  private final static int COL_MAX_ROWS_PER_PAGE = 7;
  private final static int COL_CACHE_NAME = 8;
  private TableSO _tableSO;

  public IndexesCtrSO(ASConnection conn, TableSO tableSO) {
    super(conn);
    _tableSO = tableSO;
  }

  public void setFilterCriteria(String filterCriteria) {
    _indexName = filterCriteria;
  }

  public List open(int indexAttr) throws SQLException {
    _data = new Vector();
    String cmd =
        SQLs.getString(
            "select index_name = I.name,"
                + "index_id = I.indid, "
                + " I.status, I.status2, creator_name = U.name, column_key_count = I.keycnt, "
                + "I.maxrowsperpage, "
                + "cache = (select char_value from {0}.dbo.sysattributes b, {0}.dbo.sysobjects c "
                + "where c.id = b.object "
                + "and b.object_info1 = I.indid "
                + "and c.id = I.id "
                + "and object_type = ''I'') "
                + "from {0}.dbo.sysindexes I, {0}.dbo.sysobjects O, {0}.dbo.sysusers U "
                + "where U.uid = O.uid "
                + "and I.id = O.id "
                + "and I.id = {1} "
                + "and I.indid between 1 and 254 "
                // skip indexes with status2 bit 2 set
                + "and (I.status2 & 2) != 2 " 
                + "and I.name like ''{2}'' "
                + "order by {3} ",
                _tableSO.getDatabaseSO().getDBName(),_tableSO.getTableObjectID(),escapeLiteral(_indexName),new Integer(indexAttr));
    _rset.open(cmd);
    IndexSO indexSO;
    // Each row becomes an IndexSO that keeps the raw status bits for its is* methods.
    while (_rset.getNextRow()) {
      int id = _rset.getColumnInt(COL_ID);
      String name = _rset.getColumnString(COL_NAME);
      int status = _rset.getColumnInt(COL_STATUS);
      int status2 = _rset.getColumnInt(COL_STATUS2);
      int colCnt = _rset.getColumnInt(COL_KEY_CNT);
      int maxRowsPerPage = _rset.getColumnInt(COL_MAX_ROWS_PER_PAGE);
      String cacheName = _rset.getColumnString(COL_CACHE_NAME);
      indexSO =
          new IndexSO(
              getConnection(),
              _tableSO,
              name,
              id,
              status,
              status2,
              colCnt,
              maxRowsPerPage,
              cacheName);
      _data.add(indexSO);
    }
    _rset.close();
    return _data;
  }

  /**
   * Doubles each single quote so the pattern stays one literal; for example, o'k becomes o''k. A
   * null value is returned as null.
   */
  private static String escapeLiteral(String value) {
    if (value == null) {
      return null;
    }
    StringBuffer buf = new StringBuffer(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      if (c == '\'') {
        buf.append('\'');
      }
      buf.append(c);
    }
    return buf.toString();
  }
}
