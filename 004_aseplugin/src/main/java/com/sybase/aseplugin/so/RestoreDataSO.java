package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * RestoreData
 */
public class RestoreDataSO extends ASEBaseItemSO {

    /**
     * The source is named by three strings that are joined as db.owner.table wherever they appear
     * in SQL. The target is always a table, optionally narrowed to one partition.
     */
    private String _sourceDB;
    private String _sourceOwner;
    private String _sourceTable;

    private TableSO _target;
    private PartitionSO _partition;
    private String _executionSQL;
    /**
     * Holds names of source partitions to count. When it is empty, row counts cover the whole
     * source table.
     */
    private Vector _partitionsList = new Vector();
    /**
     * Only ever set to true, by compareTablesColumns or by the scan in copyData; never reset to
     * false here.
     */
    private boolean _hasEncryptedColumn;
    private boolean _hasComputedColumn;
    /**
     * Both lists are filled by compareTablesColumns and compared by position, so they must be
     * loaded before copyData runs.
     */
    private Vector _sourceColumns;
    private Vector _targetColumns;

    //COLUMNS_MATCH = means source and target have exactly same number of columns
    //and same datatypes. But it does not mean column name is same. 
    public static final int COLUMNS_NUMBER_MISMATCH = 1;
    public static final int COLUMNS_DATATYPE_MISMATCH = 2;
    public static final int COLUMNS_MATCH = 0;

    public RestoreDataSO(TableSO target) {
        super(target.getConnection());
        _target = target;
    }
    
    /**
     * A partition target still copies into its owning table. getTargetPartition returns this
     * partition; the table constructor leaves it null.
     */
    public RestoreDataSO(PartitionSO partition) {
        super(partition.getConnection());
        _target = partition.getTableSO();
        _partition = partition;
    }

    public Object[] getAttributes() {
        return null;
    }
    
    public List getAvailableDatabases() throws SQLException {
        DatabasesCtrSO dCtr = new DatabasesCtrSO(getConnection());
        List list = dCtr.getNormalDBList(1, "%", false, false, false, true);
        // The second list is appended after the first without removing duplicates.
        list.addAll(dCtr.getNormalDBList(1, "%", true, false, true, false));
        
        return list;
    }
    
    /**
     * Get the users of the current database
     * @return
     * @throws SQLException
     */
    public List getUsers() throws SQLException{
        List list = new ArrayList();
        getRSet().open("exec sp_helpuser ");
        while(getRSet().getNextRow()) list.add(getRSet().getColumnString(1));
        return list;
    }

    public void setSourceDB(String sDB) {
        // Changing an already set source clears the prepared execution SQL, so it must be set
        // again. A first assignment, or the same value again, keeps it. The owner and table
        // setters follow the same rule.
        if (_sourceDB != null && !_sourceDB.equals(sDB)) {
            _executionSQL = null;   
        }
        _sourceDB = sDB;
    }

    public String getSourceDB() {
        return _sourceDB;
    }

    public void setSourceOwner(String owner) {
        if (_sourceOwner != null && !_sourceOwner.equals(owner)) {
            _executionSQL = null;
        }
        _sourceOwner = owner;
    }

    public String getSourceOwner() {
        return _sourceOwner;
    }

    public void setSourceTable(String table) {
        if (_sourceTable != null && !_sourceTable.equals(table)) {
            _executionSQL = null;
        }
        _sourceTable = table;
    }

    public String getSourceTable() {
        return _sourceTable;
    }
    
    /**
     * Get target table.
     * @return
     */
    public TableSO getTargetTable(){
        return _target;
    }
    
    /**
     * Get tables list of a user in the source DB
     * 
     * @param user
     * @return
     * @throws SQLException
     */
    public List getTables(String user) throws SQLException{
        // Lists only user tables (type U) owned by the given user in the source database.
        String sql = SQLs.getString("select o.name from {0}..sysobjects o, {0}..sysusers u where o.type = ''U'' and o.uid = u.uid and u.name = ''{1}'' ", //$NON-NLS-1$
                _sourceDB, escapeLiteral(user));
        getRSet().open(sql);
        List list = new ArrayList();
        while (getRSet().getNextRow()) {
            list.add(getRSet().getColumnString(1));
        }
        return list;
    }
    
    public String getPreviewSQL(){
        // Copies columns by position, not by name. This is why compareTablesColumns checks count
        // and datatype order rather than column names.
        String sql = SQLs.getString("select * into existing table {0} from {1}",  //$NON-NLS-1$
                _target.getFullyQualifiedName(),
                _sourceDB + "." + _sourceOwner +"." + _sourceTable); //$NON-NLS-1$ //$NON-NLS-2$
        return sql;
    }
    /**
     * Get number of rows of source table or the sum number of source partitions
     * @return
     * String
     * @throws SQLException
     */
    public String getSourceRows() throws SQLException{
        String sourceTable = _sourceDB + "." + _sourceOwner + "." + _sourceTable; //$NON-NLS-1$ //$NON-NLS-2$
        // Per-partition counts are summed in an int. For example, partitions holding 10 and 5 rows
        // give "15".
        if(_partitionsList.size() > 0){
            int rows = 0;
            for(int i = 0; i < _partitionsList.size(); i++){
                String par = (String)_partitionsList.elementAt(i);
                String sql = SQLs.getString("select count(*) from {0}", //$NON-NLS-1$
                        sourceTable + " (partition " + par + " )"); //$NON-NLS-1$ //$NON-NLS-2$
                
                getRSet().open(sql);
                while(getRSet().getNextRow()){
                    rows += (new Integer(getRSet().getColumnString(1))).intValue();
                }
            }
            return rows + "";
        }
        else{
            // If the count query returns no row, "0" is returned.
            String sql = SQLs.getString("select count(*) from {0}", sourceTable); //$NON-NLS-1$
            getRSet().open(sql);
            if(getRSet().getNextRow()){
                return getRSet().getColumnString(1);
            }
        }
        return "0"; //$NON-NLS-1$
    }
    /**
     * Get Source select SQL
     * @return
     * String
     */
    public String getSourceSQL(){
        // Always selects the whole table, even when partitions are listed.
        return SQLs.getString("select * from {0}", //$NON-NLS-1$
                _sourceDB + "." + _sourceOwner + "." + _sourceTable); //$NON-NLS-1$ //$NON-NLS-2$
    }
    /**
     * @param sql
     */
    public void setExecutionSQL(String sql) {
        _executionSQL = sql;
    }

    /**
     * @return the sql
     */
    public String getExecutionSQL() {
        return _executionSQL;
    }
    /**
	* Finished copy data from source to target table based on the insert -select
	* command
	*/
	public void copyData() throws SQLException {
        // Switches to the target database first so the session options and the statement run
        // there.
        _target.getDatabaseSO().useDB();
        //enable dml_on_computed and ciphertext options in order to insert 
        //value into target table which contains computed columns encrypted
        //columns
        if(!_hasEncryptedColumn || !_hasComputedColumn)
            hasEncryptedOrComputedColumn();
        // Each option is turned on before the statement and off after it, and only when the source
        // has such columns.
        if(_hasEncryptedColumn)
            getConnection().executeCommand("set ciphertext on"); //$NON-NLS-1$
        if(_hasComputedColumn)
            getConnection().executeCommand("set dml_on_computed on"); //$NON-NLS-1$
        
        // Runs the SQL last given to setExecutionSQL. It is null after any source change until set
        // again.
        getConnection().executeCommand(_executionSQL);
        
        if(_hasEncryptedColumn)
            getConnection().executeCommand("set ciphertext off"); //$NON-NLS-1$
        if(_hasComputedColumn)
            getConnection().executeCommand("set dml_on_computed off"); //$NON-NLS-1$
	}
    
    /**
     * Check if the source table has one or more 
     * computed or encrypted columns
     *
     */
    private void hasEncryptedOrComputedColumn(){
        // Reads source columns only. Requires both lists from compareTablesColumns, with the
        // target list at least as long as the source. Stops once both flags are true.
        for(int i = 0; i < _sourceColumns.size(); i++){
            ColumnSO sColumnSO = (ColumnSO)_sourceColumns.elementAt(i);
            ColumnSO tColumnSO = (ColumnSO)_targetColumns.elementAt(i);
            if(sColumnSO.isComputedColumn())
                _hasComputedColumn = true;
            if(sColumnSO.getEncrypt())
                _hasEncryptedColumn = true;
            if(_hasComputedColumn && _hasEncryptedColumn)
                break;
        }
    }

    /**
     * if only need insert certain partitions
     * @param par
     */
    public void addPartition(String par) {
        _partitionsList.add(par);
    }
    /**
     * clear all partitions info
     */
    public void clearPartitions(){
        _partitionsList.removeAllElements();
    }
    
    /**
     * Get target partition if exists
     * @return
     * PartitionSO
     */
    public PartitionSO getTargetPartition(){
        return _partition;
    }
    
    /**
     * Compare columns number and datatypes 
     * between source and target tables
     * If the compare result is not equals 0, then the method will return the 
     * integer constant
     * 
	 * @param tableSO
	 * @return
	 */
	public int compareTablesColumns(TableSO tableSO) throws SQLException {
        // The argument is the source table; its columns are kept for the later copy.
        ColumnsCtrSO sControllerSO = new ColumnsCtrSO(getConnection(), tableSO);
        _sourceColumns = (Vector)sControllerSO.open(1);
        sControllerSO = new ColumnsCtrSO(getConnection(), _target);
        _targetColumns = (Vector)sControllerSO.open(1);
        // Counts are checked before datatypes, so a count mismatch is reported even if the types
        // also differ.
        if(_sourceColumns.size() != _targetColumns.size())
            return COLUMNS_NUMBER_MISMATCH;
        for(int i = 0; i < _sourceColumns.size(); i++){
            ColumnSO sColumnSO = (ColumnSO)_sourceColumns.elementAt(i);
            ColumnSO tColumnSO = (ColumnSO)_targetColumns.elementAt(i);
            if(sColumnSO.isComputedColumn())
                _hasComputedColumn = true;
            if(sColumnSO.getEncrypt())
                _hasEncryptedColumn = true;
            // Returns at the first positional datatype mismatch, so the flags reflect only the
            // columns before it. For example, source (int, varchar) against target (int, char)
            // gives COLUMNS_DATATYPE_MISMATCH at the second column.
            if(!sColumnSO.getDatatype().equals(tColumnSO.getDatatype()))
                return COLUMNS_DATATYPE_MISMATCH;
        }
        return COLUMNS_MATCH;
    }
    
    /**
     * Check if source table has been dropped/removed
     * @return
     * @throws SQLException
     * boolean
     */
    public boolean isSourceTableValid() throws SQLException{
        // True only when a user table with this owner and name exists in the source database.
        String sql = SQLs.getString("select 1 from {0}..sysobjects o, {0}..sysusers u where o.type = ''U'' and o.uid = u.uid and u.name = ''{1}'' and o.name = ''{2}''", _sourceDB, escapeLiteral(_sourceOwner), escapeLiteral(_sourceTable)); //$NON-NLS-1$ //$NON-NLS-2$
        getRSet().open(sql);
        if(getRSet().getNextRow())
            return true;
        return false;        
    }
    
    /**
     * Check if source table and target table are same
     * @return
     * boolean
     */
    public boolean areSourceAndTargetTableSame(){
        // Uses exact string comparison, so any difference in case or qualification counts as
        // different tables.
        if(_target.getFullyQualifiedName().equals(_sourceDB + "." + _sourceOwner +"." + _sourceTable)) //$NON-NLS-1$ //$NON-NLS-2$
           return true;
        return false;
    }

    /**
     * Doubles single quotes so the value fits inside a quoted SQL literal, e.g. a'b becomes a''b.
     * Null stays null.
     */
    private static String escapeLiteral(Object value) {
        return value == null ? null : value.toString().replace("'", "''"); //$NON-NLS-1$ //$NON-NLS-2$
    }
}
