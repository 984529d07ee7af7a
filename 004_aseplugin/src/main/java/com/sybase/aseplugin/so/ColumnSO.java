/*
 * Models one table column of an ASE database. It loads the column's catalog attributes, holds a
 * parallel set of editable "tmp" values, and turns those edits into alter table statements and
 * system procedure calls. load() keeps the attribute array and copies it into the tmp fields
 * through refreshTmpVariables(). When the connection has encryption keys enabled, load() also
 * builds the encryption-key map. create(), remove(), the alter*, bind* and updateComputedCol()
 * methods each send SQL through the shared connection. The query helpers read catalog tables
 * through the one result set from getRSet(), so each query is opened, read fully and closed before
 * the next one starts. The permission loaders rebuild the user, group, role and public permission
 * vectors that the getters return.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;
import com.sybase.aseplugin.util.perm.GroupPermission;
import com.sybase.aseplugin.util.perm.PublicPermission;
import com.sybase.aseplugin.util.perm.RolePermission;
import com.sybase.aseplugin.util.perm.UserPermission;

import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;

/**
 * Encapsulates a column within a table.
 */
public class ColumnSO extends ASEBaseTableItemSO {

  /**
   * Lifecycle states for the column; setColumnState rejects any int outside these five values.
   */
  public static final int NEW_COLUMN       = 1;
  public static final int EXISTING_COLUMN  = 2;
  public static final int DELETED_COLUMN   = 3;
  public static final int EDITED_COLUMN    = 4;
  public static final int SKIPPED_COLUMN   = 5;
 
  //These constants are used to get a bit from syscolumns.status
  public static int SYBCOL_ALLOW_NULLS = 0x08;
  /**
   * Bit in the numeric status attribute that isIdentifier tests and setIdentifier sets; for
   * example status 8 becomes 8|0x80 = 136.
   */
  public static int SYBCOL_IDENTIFIER = 0x0080;

  //These constants are used to get a bit from syscolumns.status2
  private static final int COMPUTED_COL_STATUS2 = 0x10; 
  private static final int MATERIALIZED_COL_STATUS2 = 0x20; 
  //This constant is used to get a bit from syscolumns.status3
  private static final int FUNC_INDEX_COL_STATUS3 = 0x1; 
  
  /**
   * Localized yes/no strings; _tmpAllowNulls holds one of these, and create() compares it against
   * YES to choose "null" or "not null".
   */
  public static final String YES = ASEUtils.getString("MSG_YES");
  public static final String NO = ASEUtils.getString("MSG_NO");
 
  // Permission action names
  final static String ACTION_SELECT     = "select";
  final static String ACTION_UPDATE     = "update";
  final static String ACTION_REFERENCES = "references";
  final static String ACTION_DECRYPT    = "decrypt";

  /**
   * Constructor
   *
   * @param conn              A valid and connected connection
   * @param name              Name of the column
   * @param table             The table to which this column belongs
   */
  public ColumnSO(ASConnection conn, String name, TableSO table) {
    // A column built this way starts as NEW_COLUMN, and its editable name starts as the given name
    // until load() or an edit changes it.
    super( conn, name, table );
    _columnState = NEW_COLUMN;
    _tableSO = table;
    _tmpColumnName = getName(); 
  }

  /**
   * Constructor for ColumnSO - used when ek is enabled.
   *
   * @param conn              A valid and connected connection
   * @param name              Name of the column
   * @param table             The table to which this column belongs
   * @param eks               The Collection of encryption keys
   * @param hasDefaultKey     True if a default encryption key exists
   */
  ColumnSO(ASConnection conn, String name, TableSO table, TreeMap eks, boolean hasDefaultKey) {
    // Same start as the public constructor, but it reuses the caller's key map, so
    // setEncryptionKeysList sees a non-null _eks and does not query every database again.
    super(conn, name, table);
    _columnState = NEW_COLUMN;
    _tableSO = table;
    _tmpColumnName = getName();
    _eks = eks;
    setHasDefaultKey(hasDefaultKey);
  }


  // Change the name of the column
  public void reName( String value) throws SQLException {

    // The database and user are switched first; then table.column is renamed to value. Only the
    // tmp name is updated here, so getName() keeps the old name while later SQL built from
    // getTmpColumnName() uses the new one.
    useDB();
    setUser();
    String strSql = SQLs.getString("exec sp_rename ''{0}'', ''{1}''", 
        _tableSO.getName()+"."+getName(),value);
    _conn.executeCommand(strSql);
    _tmpColumnName = value;
  }

  /**
   * Load the column attributes.
   */
  public void load(String[] attry) throws SQLException {
    
    // The caller's array is kept, not copied, and index 1 is rewritten in place by the
    // unsigned-type mapping before the tmp values are copied, so the tmp datatype sees the mapped
    // name. Decrypt-default lookup and key setup come last because they need the column id and
    // table id.
    _attrib = attry;
    _attrib[1] = _baseTypes.getUnsignedIntType( _attrib[1] );
    _columnState = EXISTING_COLUMN;
    refreshTmpVariables();

    if ( isDecryptDefaultApplicable() ) {
      setDecryptDefault();
    }
    setupEKList();
    
  }


  /**
  * Copies the loaded column attributes into the temporary (editable) values.
  */
  public void refreshTmpVariables()throws SQLException {

    // Resets every editable value from the loaded attributes; call it after load() or to discard
    // edits. It can run queries, through getInlineDefaultText.
    _tmpColumnName = getName();
    _tmpIdentity   = isIdentifier();
    _tmpAllowNulls = allowsNulls();
    _tmpDataType   = getDatatype();
    _tmpLength     = getLength();
    _tmpPrecision  = getPrecision();
    _tmpScale      = getNumericScale();
    _tmpXStatus    = getXStatus();
    // -1 means no default choice was made, so create() adds neither an inline default nor a bound
    // default until the user picks 1 (bind named default) or 2 (inline text).
    _tmpDefaultSelection = -1;
    _tmpBoundDefaultId = getBoundDefaultId();
    _tmpBoundRuleId    = getBoundRuleId();
    // Must follow the bound-default id assignment, because getInlineDefaultText reads
    // _tmpBoundDefaultId to decide whether to query syscomments.
    _tmpInlineDefaultText = getInlineDefaultText();
    _tmpDefaultName = getDefaultName();
    _tmpDefaultOwner = getDefaultOwner();
    _tmpRuleName = getRuleName();
    _tmpRuleOwner = getRuleOwner();
    _tmpMaterialized = isColumnMaterialized();
    
  }

  /**
   * Sets up the ek list for a column
   */
  public void setupEKList() throws SQLException {
    
    // Key data is only loaded when the connection reports encrypted keys enabled; otherwise _eks,
    // _sKey and the encrypt flags keep their initial values.
    if (getConnection().isEncryptedKeyEnabled()){
      setEncryptionKeysList();
     }
    
  }


  public String getTmpColumnName() {
    return _tmpColumnName;
  }
  public void setTmpColumnName(String value) {
    _tmpColumnName = value;
  }
  public boolean getTmpIdentity() {
    return _tmpIdentity;
  }
  public void setTmpIdentity(boolean value) {
    _tmpIdentity = value;
  }
  /**
   * Localized yes/no for the edited identity flag, as opposed to the loaded status bit.
   */
  public String IsIdentity(){

    return(_tmpIdentity)?
      ASEUtils.getString("MSG_YES"):ASEUtils.getString("MSG_NO");
  }
  public String getTmpAllowNulls() {
    return _tmpAllowNulls;
  }
  public void setTmpAllowNulls(String value) {
    _tmpAllowNulls = value;
  }
  public boolean getTmpPrimaryKey() {
    return _tmpPrimaryKey;
  }
  public void setTmpPrimaryKey(boolean  value) {
    _tmpPrimaryKey = value;
  }

  public boolean getTmpComputedKey() {
    return _tmpComputedKey;
  }
  public void setTmpComputedKey(boolean  value) {
    _tmpComputedKey = value;
  }

  public String getTmpDataType() {
    return _tmpDataType;
  }
  public void setTmpDataType(String value) {
    _tmpDataType = value;
  }
  public String getTmpLength() {
    return _tmpLength;
  }
  public void setTmpLength(String value) {
    _tmpLength = value;
  }
  public String getTmpPrecision() {
    return _tmpPrecision;
  }
  public void setTmpPrecision(String value) {
    _tmpPrecision = value;
  }
  public String getTmpScale() {
    return _tmpScale;
  }
  public void setTmpScale(String value) {
    _tmpScale = value;
  }
  public void setTmpXStatus(int value){
   _tmpXStatus = value; 
  }
  public int getTmpXStatus(){
    return _tmpXStatus; 
  }
  public void setTmpInlineDefaultText(String value){
   _tmpInlineDefaultText = value; 
  }
  public String getTmpInlineDefaultText(){
    return _tmpInlineDefaultText; 
  }
  public String getTmpBoundDefaultId() {
    return _tmpBoundDefaultId;
  }
  public String getTmpBoundRuleId() {
    return _tmpBoundRuleId;
  }
  public void setTmpDefaultSelection(int value){
   _tmpDefaultSelection = value; 
  }
  public int getTmpDefaultSelection(){
    return _tmpDefaultSelection; 
  }
  public String getTmpDefaultName() {
    return _tmpDefaultName;
  }
  public void setTmpDefaultName( String value) {
    _tmpDefaultName = value;
  }
  public String getTmpDefaultOwner() {
    return _tmpDefaultOwner;
  }
  public void setTmpDefaultOwner(String value) {
    _tmpDefaultOwner = value;
  }
  public String getTmpRuleName() {
    return _tmpRuleName;
  }
  public void setTmpRuleName( String value) {
    _tmpRuleName = value;
  }
  public String getTmpRuleOwner() {
    return _tmpRuleOwner;
  }
  public void setTmpRuleOwner(String value) {
    _tmpRuleOwner = value;
  }
  
  /**
   * Builds the sized type text from the loaded attributes. Width types give "varchar(30)" for
   * length 30, but length "1" yields null so the bare type is shown. Scale types give
   * "numeric(10,2)" from precision 10 and scale 2. Any other type gives null.
   */
  private String getLengthPrecision(){
    
    String  tempStr=null;
    
    if(_baseTypes.hasWidthType( _attrib[1]) && !_attrib[3].equals("1")) {
      tempStr= _attrib[1] + "(" + _attrib[3] + ")";
    } else if(_baseTypes.hasScaleType( _attrib[1])) {
      tempStr=_attrib[1] + "(" + _attrib[4] +"," + _attrib[5] +")";
    }
    return tempStr;

  }

  /**
   * Builds "alter table db.owner.table add col <type> " from five placeholders, then appends
   * clauses in order: default, identity/null, row placement, encryption. For example, varchar,
   * length 20, selection 2 with text 'x', identity off and nulls NO gives "... add c varchar(20)
   * default 'x' not null ". Rule and named-default binding run as separate calls after the column
   * exists.
   */
  public void create() throws SQLException {

    String addStr = "";

    Vector sqlParamVector = new Vector();
    sqlParamVector.addElement(getDatabaseName());
    sqlParamVector.addElement(getTableOwner());
    sqlParamVector.addElement(getTableName());
    sqlParamVector.addElement(getTmpColumnName());

    // Computed columns take "AS expr" (plus MATERIALIZED when set) in place of the type and skip
    // the default and nullability clauses.
    if( getTmpComputedKey() == true ) { 
      if(getTmpMaterialized() == true) {
        sqlParamVector.addElement("AS "+getTmpComputedExpression()+ " MATERIALIZED ");
      } else {
        sqlParamVector.addElement("AS "+getTmpComputedExpression());
      }
    } else {
      if(_baseTypes.hasWidthType(_tmpDataType)) {
        sqlParamVector.addElement(_tmpDataType+"("+_tmpLength+")");
      } else if(_baseTypes.hasScaleType(_tmpDataType)) {
        sqlParamVector.addElement(_tmpDataType+"("+_tmpPrecision+","+_tmpScale+")");
      } else {
        sqlParamVector.addElement(_tmpDataType);
      }

      // Selection 2 is an inline default; empty text yields "default null" rather than an empty
      // default clause.
      if ( _tmpDefaultSelection == 2){
            if ( _tmpInlineDefaultText.length() == 0) {
              addStr += "default null ";
            } else {
              addStr += "default " +  _tmpInlineDefaultText+" "; 
            }
      }

      // Identity wins over nullability, so an identity column never gets a null or not null clause
      // from this method.
      if (_tmpIdentity){
            addStr += "identity ";
      } else if (_tmpAllowNulls.equals(YES)){
            addStr += "null ";
      } else {
            addStr += "not null ";
      }


    }

    // xstatus 0 adds "in row", 1 adds "off row"; -1 (the value for a non-numeric attribute) and
    // anything else adds no placement clause.
    if(_tmpXStatus == 0) {
     addStr += "in row ";
    } else if(_tmpXStatus == 1){
     addStr += "off row ";
    }

     if(getConnection().isEncryptedKeyEnabled()) {
       
       if ( getTmpEncrypt() )  {
        addStr += "encrypt ";
        // The "with key" clause is omitted when the chosen key equals the localized default-key
        // text, leaving a plain "encrypt".
        if (!getTmpKey().equals(defaultKey))
          addStr += "with "+getTmpKey() + " ";
       }

       if ( getTmpDecryptDefault() ) {
        addStr += "decrypt_default " + getTmpDecryptDefaultText().trim();
       }
     }


    String [] sqlParam = (String [])
      sqlParamVector.toArray(new String[sqlParamVector.size()]);
    
    // The extra clauses are appended after formatting, so they are not passed through the
    // placeholder substitution.
    String strSql=(SQLs.getString("alter table {0}.{1}.{2} add {3} {4} ",
            sqlParam))+addStr;
    _conn.executeCommand(strSql);

    // Binding needs the column to exist, so these calls follow the alter; a null tmp rule name
    // skips rule binding.
    if( _tmpRuleName != null)
      bindRule( _tmpRuleName, _tmpRuleOwner);

    if ( _tmpDefaultSelection == 1)
      bindDefault(_tmpDefaultName, _tmpDefaultOwner);

    // Only after a successful create does the column's real name take the edited name.
    setName(this.getTmpColumnName());

  }

  /**
   * Drops the column by its edited name. Bulk operations are turned on for the database first when
   * the option is off and the database is not master, and the finally block tries to put the
   * option back even if the drop throws.
   */
  public void remove() throws SQLException {

    int eTries = 0;

    DatabaseSO dSO= _tableSO.getDatabaseSO();

    boolean oldstatus = dSO.getOption("DB_OP_ALLOW_BULK");
    if (  oldstatus == false && dSO.isMaster() == false) {
      dSO.setOption("DB_OP_ALLOW_BULK", true);
    }
    
    String[] sqlParam = {getDatabaseName(), getTableOwner(), getTableName(), getTmpColumnName()};
    String strSql=SQLs.getString("alter table {0}.{1}.{2} drop {3}", sqlParam);

    try {
      _conn.executeCommand(strSql);
    } finally {
      if ( oldstatus == false && _databaseSO.isMaster() == false)
          dSO.setOption("DB_OP_ALLOW_BULK", oldstatus);
    }
  }

  /**
   * Change the datatype of the column
   */
  public boolean alterDatatypeNullOrNotNull(boolean tmpAllowNulls, 
        String dataType, String LengthPrecision, String scale)
            throws SQLException {

    // Builds one of three modify forms depending on the type. Width types use "type ( len )",
    // scale types use "type ( prec,scale )", and others use just the type, each followed by null
    // or not null. The cached attributes are updated only after the statement succeeds. Any SQL
    // failure propagates, so true is the only value returned.
    String addString;

    // determine if the column should allow nulls
    if( tmpAllowNulls) {
      addString="null";
    } else {
      addString="not null";
    }

    if( _baseTypes.hasWidthType(dataType)) {

      String[] sqlParam = {getDatabaseName(), getTableOwner(), getTableName(), 
        getTmpColumnName(),dataType, LengthPrecision, addString};
      String strSql=SQLs.getString("alter table {0}.{1}.{2} modify {3} {4} ( {5} ) {6}", sqlParam);

      _conn.executeCommand(strSql);

      setDatatype(dataType);
      // Stored length is in bytes for unichar and univarchar: a user length of "10" is saved as
      // "20", and getLength divides it back to 10.
      if (dataType.equals("unichar") || dataType.equals("univarchar"))
        setLength(Integer.parseInt(LengthPrecision) * CONST_UNICHARSIZE + "");
      else
        setLength(LengthPrecision);

    } else if( _baseTypes.hasScaleType(dataType)) {

      String[] sqlParam = {getDatabaseName(), getTableOwner(), getTableName(), 
        getTmpColumnName(), dataType, LengthPrecision, scale, addString };
      String strSql=SQLs.getString("alter table {0}.{1}.{2} modify {3} {4} ( {5},{6} ) {7}", sqlParam);

      _conn.executeCommand(strSql);

      setDatatype(dataType);
      setPrecision(LengthPrecision);
      setNumericScale(scale);

    } else {

      String[] sqlParam = {getDatabaseName(), getTableOwner(), getTableName(), 
        getTmpColumnName(),dataType, addString};
      String strSql=SQLs.getString("alter table {0}.{1}.{2} modify {3} {4} {5}", sqlParam);

      _conn.executeCommand(strSql);


      setDatatype(dataType);

    }

    // The attribute uses "Y"/"N", unlike the tmp value, which holds the localized yes/no text.
    if( tmpAllowNulls) {
        setAllowNulls("Y");
    } else {
        setAllowNulls("N");
    }

    return true;

    }


  // Return the xstatus of the column, or -1 if it is not numeric.
  //
  public int getXStatus() {
    
    // Parses attribute 13. A null or non-numeric value makes the Integer constructor throw
    // NumberFormatException, which leaves -1, and create() treats -1 as no row-placement clause.
    int i = -1;    
    
    try {
      i = new Integer(_attrib[13]).intValue();
    } catch (NumberFormatException e) {
      //ignore and return -1.
    }
    return i;
  }

  // Get the Length of the column
  public String getLength() {

    // For unichar and univarchar the stored byte length is halved, for example "20" becomes "10";
    // other types return the raw attribute.
    String datatype = getDatatype();
    if (datatype != null && (datatype.equals("unichar") || datatype.equals("univarchar"))) {
      int l = Integer.parseInt(_attrib[3]);
      return ((l/CONST_UNICHARSIZE) + "");
    }
    return _attrib[3];
  }
  public void setLength(String value){
        _attrib[3]=value;
  }
  // Get/Set the Precision of the column
  public void setPrecision(String value){
        _attrib[4]=value;
  }
  public String getPrecision() {
        return _attrib[4];
  }
  // Get the Datatype of the column
  public String getDatatype() {
        return _attrib[1];
  }

  /**
   * Falls back to the bare type name when no sized form applies, for example a width type of
   * length 1.
   */
  public String getDisplayDatatype() {
    String lp = getLengthPrecision();
    if (lp == null)
      return getDatatype();
    
    return lp;
  }

  public void setDatatype(String value) {
      _attrib[1] = value;
  }

  public void setStatus(String value) {
	  _attrib[8] = value;
  }

/**
 * Throws NumberFormatException if attribute 8 is null or not numeric; isIdentifier and
 * setIdentifier depend on it.
 */
int getStatus(){
	  return new Integer( _attrib[8]).intValue();
}

  // Get the numeric scale of the column
  public String getNumericScale() {
        return _attrib[5];
  }
  public void setNumericScale(String value){
          _attrib[5]=value;
  }
  // Get the ID of the column
  public String getID() {
        return _attrib[11];
  }
  // Get the Table Owner Name
  public String getOwner() {
          return getTableOwner();
  }

  public void setAllowNulls(String value){
        _attrib[2]=value;
  }
  // Get Allow Nulls
  public String allowsNulls() {
    // Localized form for display; allowNulls() below gives the same test as a boolean.
    return( _attrib[2].equals("Y")) ?
      ASEUtils.getString("MSG_YES") : ASEUtils.getString("MSG_NO") ;
  }
  
  public boolean allowNulls() {
    return ( _attrib[2].equals("Y"));
  }
  // Get the Column ID
  public String getColID() {
        return _attrib[11];
  }


  /**
   * True for any value of attribute 9 other than "0"; a null attribute throws
   * NullPointerException.
   */
  public boolean isJava() {
    return !_attrib[9].equals("0");
  }

  boolean isIdentifier() {
    return (getStatus()&SYBCOL_IDENTIFIER)!=0;
  }

  // Mark the column as an identity column.
  public void setIdentifier(){
    // ORs the identity bit into the status and stores it back as a decimal string.
    int tmp=getStatus()|SYBCOL_IDENTIFIER;
    setStatus(new Integer(tmp).toString());
  }

  // Get the id of the bound rule
  public String getBoundRuleId() {
        return _attrib[6];
  }
  // Get the id of the bound default
  public String getBoundDefaultId() {
        return _attrib[7];
  }
  public String getRuleName() {
     return _sRuleName;
     }
  public void setRuleName(String value){
            _sRuleName = value;
  }
  public String getDefaultName() {
        return _sDefaultName;
  }
  public void setDefaultName( String value){
       _sDefaultName = value;
  }
  public String getRuleOwner() {
            return _sRuleOwner;
  }
  public void setRuleOwner(String value) {
      _sRuleOwner = value;
  }
  public String getDefaultOwner(){
    return _sDefaultOwner;
  }
  public void setDefaultOwner(String value){
           _sDefaultOwner = value;
  }

   /**
    * The result is cached in _sInlineDefaultText, but a null result is not cached, so the query
    * runs again on the next call. A query runs only when no named default is known and the bound
    * default id is not "0"; the last syscomments row wins.
    */
   public String getInlineDefaultText() throws SQLException {

    if ( _sInlineDefaultText != null)
      return _sInlineDefaultText;

    // _sDefaultName is filled by getDefaults() when the bound id matches a named default, so
    // calling getDefaults() first makes this method skip the query.
    if ( getDefaultName() == null && ! _tmpBoundDefaultId.equals("0")) {
      getRSet().open(SQLs.getString("select TEXT=C.text from {0}.dbo.syscomments C where C.id={1}",getDatabaseName(),_tmpBoundDefaultId));
      String r ="";
      while( getRSet().getNextRow()){
            r = getRSet().getColumnString(1);
      }
      getRSet().close();

      // Strips a leading "default"/"DEFAULT" keyword (7 chars): "DEFAULT 0" becomes "0". Text
      // without that prefix is treated as no inline default.
      if ( r.startsWith("default")|| r.startsWith("DEFAULT"))
        _sInlineDefaultText = r.substring(7).trim();
      else
        _sInlineDefaultText = null;

    } else
        _sInlineDefaultText = null;


    return _sInlineDefaultText;
 }

    // Return a Vector containing the rules in the Database.
  public Vector getRules() throws SQLException {
      // Lists every rule object in the database as "name ( owner )" and caches the vector, so
      // later calls return it without a query. While scanning, the row whose id equals the bound
      // rule id sets both the loaded and the tmp rule name and owner.
      String  r1 = null, r2 = null, r3 = null;

      if( _vRules != null)
          return _vRules;

      // Select order is name, id, owner, so column 3 is the owner and column 2 the object id used
      // in the match below.
      getRSet().open( SQLs.getString("select NAME=O.name, " +
          "OBJECT_ID=O.id, OWNER=U.name, CREATION_DATE=O.crdate from {0}.dbo.sysobjects O, " +
          "{0}.dbo.sysusers U, {0}.dbo.sysprocedures P where O.uid = U.uid and " +
          "O.id = P.id and P.sequence = 0 and P.status & 4096 != 4096 and O.type = ''R''",
          getDatabaseName()));
      _vRules = new Vector();
      while( getRSet().getNextRow()) {
        r1 = getRSet().getColumnString(1);
        r2 = getRSet().getColumnString(3);
        r3 = getRSet().getColumnString(2);
        _vRules.addElement( r1 + " ( " +r2 + " )");


        if ( ! _tmpBoundRuleId.equals("0") && getRSet().getColumnString(2).equals( _tmpBoundRuleId)){
            setRuleName( r1);
            setRuleOwner( r2);
            _tmpRuleName = r1;
            _tmpRuleOwner = r2;
        }

      }
      getRSet().close();
      return( _vRules);
  }
  // Return a Vector containing the defaults in the Database.
  public Vector getDefaults() throws SQLException {
      // Same pattern as getRules for default objects: a cached "name ( owner )" list, and the row
      // whose id equals the bound default id fills the default name and owner.
      String  d1 = null, d2 = null, d3 = null;
      if( _vDefaults != null)
          return _vDefaults;

      getRSet().open( SQLs.getString("select NAME=O.name, " +
          "OBJECT_ID=O.id, OWNER=U.name, CREATION_DATE=O.crdate from {0}.dbo.sysobjects O, " +
          "{0}.dbo.sysusers U, {0}.dbo.sysprocedures P "+
          " where O.uid = U.uid and " +
          "O.id = P.id and P.sequence = 0 and P.status & 4096 != 4096 and O.type = ''D''",
          getDatabaseName()));

      _vDefaults = new Vector();
      while( getRSet().getNextRow()) {
        d1 = getRSet().getColumnString(1);
        d2 = getRSet().getColumnString(3);
        d3 = getRSet().getColumnString(2);
        _vDefaults.addElement( d1 + " ( " +d2 + " )");

        if ( ! _tmpBoundDefaultId.equals("0") &&  getRSet().getColumnString(2).equals( _tmpBoundDefaultId)){
            setDefaultName( d1);
            setDefaultOwner( d2);
            _tmpDefaultName = d1;
            _tmpDefaultOwner = d2;
        }
      }
      
      
      getRSet().close();
      return( _vDefaults);
      
    
  }
  /**
   * Returns a Vector of [name, owner, text] Vectors for the check constraints that touch this
   * column, or an empty Vector when the column has no id. Two queries are merged: table-level
   * constraints (colid 0) filtered by name, then constraints recorded against this column's id.
   * Rows with the same name and owner are joined into one entry by appending their text.
   */
  public Vector getCheckConstraints() throws SQLException {
         //get the check constraint specific to the column.
         
         Vector colConstraints = new Vector();

        if ( getID() == null )
         return colConstraints;

        String sqlStr = "select NAME=O.name, OWNER=U.name, TEXT=C.text from " +
          "{0}.dbo.sysobjects O, {0}.dbo.sysusers U, {0}.dbo.sysprocedures P, " +
          "{0}.dbo.sysconstraints CON, {0}.dbo.syscomments C where " +
          "C.id = O.id and O.uid = U.uid and O.id = P.id and O.id = CON.constrid and " +
          "CON.tableid = {1} and CON.colid = {2} and P.sequence = 0 and P.status & 4096 = 4096 and O.type = ''R''";
        
        // Column id "0" selects constraints stored at table level; these may mention several
        // columns, hence the token scan below.
        getRSet().open( SQLs.getString(sqlStr,getDatabaseName(), getTableObjectID(), "0"));

        int constraintName = 1;
        int constraintOwner = 2;
        int constraintText = 3;

        while( getRSet().getNextRow()) {
            
        //Need to Check if the constraint applies to the column in question only!
        String r1 = getRSet().getColumnString(constraintName);
        String r2 = getRSet().getColumnString(constraintOwner);
        String r3 = getRSet().getColumnString(constraintText);

        // The delimiter set splits SQL text into identifiers, so "check (price > 0 and qty > 0)"
        // yields "check", "price", "0", "and", "qty", ...; an exact, case-sensitive match on the
        // edited column name is needed.
        for( StringTokenizer st = new StringTokenizer(r3," \t\n\r\f()<>=+-*/~!@%^&(){}[]|:;'\",.?" ); st.hasMoreElements(); ) {
              String token = st.nextToken();
              if( getTmpColumnName().equals(token)) {
                boolean found = false;
                Vector tempEntry = null;
                int l;

                // Linear search by name and owner; a later row of the same constraint appends its
                // text, so text split over several syscomments rows is rebuilt in order.
                for( l = 0; l < colConstraints.size(); l++) {
                  tempEntry = (Vector)colConstraints.elementAt(l);
                  if( ((String)tempEntry.elementAt(0)).equals(r1) && 
                      ((String)tempEntry.elementAt(1)).equals(r2)) {
                    found = true;
                    break;
                  }
                }

                if( found) {
                  StringBuffer newText = new StringBuffer((String)tempEntry.elementAt(2));
                  newText.append(r3);
                  tempEntry.setElementAt(newText.toString(),2);
                } else {
                  tempEntry = new Vector(); 
                  tempEntry.addElement(r1);
                  tempEntry.addElement(r2);
                  tempEntry.addElement(r3);
                  colConstraints.addElement( tempEntry);
                }
                // Stops tokenizing after the first hit, so one row is added or appended at most
                // once.
                break;
              }
           }
        }

        getRSet().close();



        sqlStr = "select NAME=O.name, OWNER=U.name, TEXT=C.text from " +
          "{0}.dbo.sysobjects O, {0}.dbo.sysusers U, {0}.dbo.sysprocedures P, " +
          "{0}.dbo.sysconstraints CON, {0}.dbo.syscomments C where " +
          "C.id = O.id and O.uid = U.uid and O.id = P.id and O.id = CON.constrid and " +
          "CON.tableid = {1} and CON.colid = {2} and P.sequence = 0 and P.status & 4096 = 4096 and O.type = ''R''";

        // The same query bound to this column's id picks up constraints attached to the column
        // directly; these need no token check.
        sqlStr = SQLs.getString( sqlStr,getDatabaseName(), getTableObjectID(), getID());

        getRSet().open(sqlStr);

        for( Vector tempEntry = null; getRSet().getNextRow();) {
           String r1 = getRSet().getColumnString(constraintName);
           String r2 = getRSet().getColumnString(constraintOwner);
           String r3 = getRSet().getColumnString(constraintText);

            boolean found = false;
            int l;
            for( l = 0; l < colConstraints.size(); l++) {
                tempEntry = (Vector)colConstraints.elementAt(l);
                if( ((String)tempEntry.elementAt(0)).equals(r1) && ((String)tempEntry.elementAt(1)).equals(r2)) {
                found = true;
                break;
              }
          }

          if( found) {
            StringBuffer newText = new StringBuffer((String)tempEntry.elementAt(2));
            newText.append(r3);
            tempEntry.setElementAt(newText.toString(),2);
          } else {
            tempEntry = new Vector(); 
            tempEntry.addElement(r1);
            tempEntry.addElement(r2);
            tempEntry.addElement(r3);
            colConstraints.addElement( tempEntry);
           }
        }

        getRSet().close();

        return colConstraints;
  }
  
 public void removeCheckConstraint( Vector checkConstraintTuple) throws SQLException {

   // Switches to the column's database and to the constraint's owner before dropping it by name;
   // the tuple is one of the entries returned by getCheckConstraints.
   String name = (String)checkConstraintTuple.elementAt(0);
   String owner = (String)checkConstraintTuple.elementAt(1);
   useDB(getDatabaseName());
   setUser(owner);

   String[] sqlParam = {getDatabaseName(), getTableOwner(), getTableName(), name};
   String strSql=SQLs.getString("alter table {0}.{1}.{2} drop constraint {3}", sqlParam);
   _conn.executeCommand(strSql);

 }

 /**
  * Passes null, which both replaces the column's default and leaves the cached inline text null.
  */
 public void removeInlineDefault() throws SQLException {

    addInlineDefault(null);

 }

 /**
  * Issues "alter table ... replace col default <text>" and caches the text, so
  * getInlineDefaultText returns it without querying.
  */
 public void addInlineDefault(String defText) throws SQLException {


   String[] sqlParam = {getDatabaseName(), getTableOwner(), getTableName(), getTmpColumnName(), defText};
   String strSql=SQLs.getString("alter table {0}.{1}.{2} replace {3} default {4}", sqlParam);
   _conn.executeCommand(strSql);

   _sInlineDefaultText = defText;

 }


  /**
   * Binds owner.name to table.column using the edited column name, then records the default's name
   * and owner only after the call succeeds.
   */
  public void bindDefault( String DefName, String DefOwner) throws SQLException {


    useDB();
    setUser();
    String[] sqlParam = {DefOwner, DefName, getTableName(), getTmpColumnName()};
    String strSql=SQLs.getString("exec sp_bindefault ''{0}.{1}'', ''{2}.{3}''", sqlParam);

    _conn.executeCommand(strSql);


    setDefaultOwner( DefOwner);
    setDefaultName( DefName);

   }

  
  /**
   * Unbinds whatever default is on table.column and clears the cached name and owner.
   */
  public void unbindDefault() throws SQLException{


      useDB();
      setUser();
      String strSql=SQLs.getString("exec sp_unbindefault ''{0}.{1}''", getTableName(), getTmpColumnName());
      _conn.executeCommand(strSql);       

      setDefaultOwner( null);
      setDefaultName(  null);

}

  public void bindRule(String RuleName, String RuleOwner) throws SQLException {


    useDB();
    setUser();
    String[] sqlParam = {RuleOwner, RuleName, getTableName(), getTmpColumnName()};
    String strSql=SQLs.getString("exec sp_bindrule ''{0}.{1}'', ''{2}.{3}''", sqlParam);
    _conn.executeCommand(strSql);

    setRuleOwner(RuleOwner);
    setRuleName(RuleName);

    }

  /**
   * Mirror of unbindDefault for rules.
   */
  public void unbindRule() throws SQLException{


     useDB();
      setUser();
      String strSql=SQLs.getString("exec sp_unbindrule ''{0}.{1}''", getTableName(), getTmpColumnName());
      _conn.executeCommand(strSql);
      setRuleOwner( null);
      setRuleName(  null);
    }


  /**
   * Takes the text after the first "(" and drops the final character: "check (a > 0)" gives "a >
   * 0". With no "(", indexOf returns -1, so the whole string minus its last character is returned.
   */
  public String getConstraintSearchCondition(String wholeString) {

    String str = wholeString.substring(wholeString.indexOf("(")+1);
    str.trim();
    return str.substring(0,str.length() - 1);
  }


  /**
   * Checks the table's primary-key column list for the edited name, so a renamed, unsaved column
   * is matched by its new name.
   */
  public boolean isInPrimaryKey() throws SQLException {

    Vector v = _tableSO.getPrimaryKeyColumns();
    if (v != null && v.contains(getTmpColumnName()))
      return true;

    return false;
  }

  /**
   * Only changes the table's pending key list; no SQL is sent here.
   */
  public void setPrimaryKey(){

    _tableSO.addTmpPrimaryKeys(getTmpColumnName());
  }
  public void unSetPrimaryKey(){

    _tableSO.deleteTmpPrimaryKeys(getTmpColumnName());
  }

/**
 * Reads the database's allow-nulls option, the value a new column's null setting can start from.
 */
public boolean defaultAllowNull(){
    
    return _tableSO.getDatabaseSO().getOption("DB_OP_ALLOW_NULLS");
    
}

/**
 * Row for display: name, sized type, localized null flag and column id.
 */
public Object[] getAttributes() {
  return new String[] { getName(), getDisplayDatatype(), allowsNulls(), getID()};
}

  // Column attributes as loaded from syscolumns
 protected String[] _attrib = new String[16];

  // Utility Functions
  private void setUser(String s) throws SQLException {

      Utility.setUser(getConnection(), s);

  }
   // Utility Functions
  private void setUser() throws SQLException {
      // Acts as the table owner; removeCheckConstraint instead uses the constraint owner through
      // the other overload.
      Utility.setUser(getConnection(), getTableOwner());
  }


  public int getColumnState() {
    return this._columnState;
  }
  
  /**
   * Returns false and keeps the current state for any unknown value.
   */
  public boolean setColumnState(int colState) {
    if ( colState != NEW_COLUMN && colState != EXISTING_COLUMN && 
         colState != DELETED_COLUMN && colState != EDITED_COLUMN &&
         colState != SKIPPED_COLUMN)
      return false;
    
    _columnState = colState;
    return true;
  }
  
  /**
   * Collects type names tagged by source: domain types get "0" and the database's user-defined
   * types get "1", in that order, as String[]{name, tag} pairs.
   */
  public Vector getSysUserDataType( DatabaseBO db) throws SQLException {

    Vector columns = new Vector();
    DatabaseSO databaseSO = (DatabaseSO) db.getSO();

    Vector tmpType = _baseTypes.getAllDomainTypes(databaseSO.getName());
    for (int i = 0; i < tmpType.size(); i++) {
      String j = (String)tmpType.elementAt(i);
      columns.add(new String[] { j, "0"});
    }

    UserTypesCtrSO usCtrSO = new UserTypesCtrSO(getConnection(), (DatabaseSO) db.getSO());

    List l = usCtrSO.open(1);

       
    if ((l != null) && (l.size() > 0)) {

      Iterator it = l.iterator();
      while (it.hasNext()) {
        String tmp = ((UserTypeSO) it.next()).getName();
        columns.add(new String[] { tmp, "1"});
      }
    }

    return columns;

  }

  /**
   * Adds Java classes with tag "2". This only happens when the server version string compares at
   * or above "12.0" and the database has a Java objects container. Otherwise an empty Vector is
   * returned.
   */
  public Vector getJavaDataType( DatabaseBO db) throws SQLException {

    Vector columns = new Vector();
    
    // String compareTo is lexicographic, so versions are ordered character by character.
    if (_conn.getVersion().compareTo("12.0") >= 0 ) {
      if (db.getJavaObjectsCtrBO() != null) {
        JavaClassesCtrSO ctrSO = new JavaClassesCtrSO(getConnection(), (DatabaseSO) db.getSO());
        List l = ctrSO.open(1);

        if ((l != null) && (l.size() > 0)) {
          Iterator it = l.iterator();
          while (it.hasNext()) {
            JavaClassSO tmp = (JavaClassSO) it.next();
            String className = tmp.getName();
            columns.add( new String[] { className, "2"});
          }
        }
      }
    }
    return columns;

  }
  
  public String getOrder(){
    return _attrib[16];
  }
  
  public String getStatus2(){
    return _attrib[14];
  }
  public String getStatus3(){
    return _attrib[15];
  }
  
  
  public String getDisplayType() {
    return ASEUtils.getString("MSG_COLUMN_TYPE");
  }

// computedColumn methods begins
  public boolean isComputedColumn(){
    
    // A set COMPUTED_COL_STATUS2 bit in attribute 14 marks a computed column; false when the table
    // says computed columns do not apply or the attribute is null. The two methods below apply the
    // same pattern to other bits.
    if ( _tableSO.isComputedColApplicable() ){
       if( getStatus2() != null){
          return ( (new Integer( getStatus2()).intValue() & COMPUTED_COL_STATUS2) > 0);
       }
    } else {
      return false;
    }
    return false;
    
  }
  public boolean isColumnMaterialized(){
    
    if ( _tableSO.isComputedColApplicable() ){
        if( getStatus2() != null){
          return ((new Integer (getStatus2()).intValue() & MATERIALIZED_COL_STATUS2)> 0);
        }
     } else {
      return false;
    }
    return false;
  }
    
  public boolean isColumnFunctionalIndex(){
    
    if ( _tableSO.isComputedColApplicable() ){
      if( getStatus3() != null){
        return ( (new Integer(getStatus3()).intValue() & FUNC_INDEX_COL_STATUS3) > 0);
      }
    } else {
      return false;
    }
    return false;
  }
  
  /**
   * Gets the computed column expression
   * @return String Computed column expression
   */
  public String getComputedColumnExpression() throws SQLException {
    
    // Looks up the computed column's text by the loaded name (not the edited one) and table id,
    // keeping the last row. Everything through the first "AS" is removed, then a trailing
    // MATERIALIZED and a standalone NOT before it. For example, "AS a+b NOT MATERIALIZED" becomes
    // "a+b NOT", then "a+b". Returns "" when no text is found.
    getRSet().open(SQLs.getString("select text from {0}.dbo.syscomments where id = (select computedcol from {0}.dbo.syscolumns where id = {2} and name = ''{1}'')",
                                               getDatabaseName(),getName(), _tableSO.getTableObjectID() ));
    String str = "";
    while (getRSet().getNextRow() == true)
      str = getRSet().getColumnString(1);
    
    getRSet().close();
    if(!str.equals("")){
        str = str.trim();
        // indexOf is case-sensitive and finds the first "AS" anywhere; if none exists, -1 + 2 = 1
        // drops only the first character.
        str= str.substring(str.indexOf("AS") + 2).trim();
	String strUpper = str.toUpperCase();
    int idx=strUpper.lastIndexOf("MATERIALIZED");
    if(idx != -1){
        str=str.substring(0,idx).trim();
	strUpper = str.toUpperCase();
	idx=str.length()-3;
	// NOT is removed only as a whole word: it must start the string or follow a non-identifier
	// character, so an expression ending in "xNOT" is kept.
	if(strUpper.endsWith("NOT") && (idx == 0 || !Character.isJavaIdentifierPart(str.charAt(idx-1)))){
            str=str.substring(0,idx).trim();
	}
    }
    }
    return str;
  }
   
  public void setTmpMaterialized(boolean value){
    _tmpMaterialized = value;
  }
  
  public void setTmpComputedColumnExpression(String value){
     _tmpComputedColumnExpression = value;
  } 
  
  public String getTmpComputedExpression(){
      return _tmpComputedColumnExpression;
  }
  
  public boolean getTmpMaterialized(){
      return _tmpMaterialized;
  }
  
   /**
    * Alters the computed column definition if it has changed
    */
  public void updateComputedCol() throws SQLException {
      
      // Sends one modify statement only when the expression or the materialized flag changed. For
      // example, an unchanged expression with materialization turned on sends "modify c
      // MATERIALIZED"; changing both sends "modify c AS expr MATERIALIZED". An empty tmp
      // expression counts as no expression change.
      boolean settatswap = false;
      boolean cmdswap=false;
      // Each call re-reads the stored expression from syscomments for the comparison.
      if( !_tmpComputedColumnExpression.equals("") &&
              (!getComputedColumnExpression().equals(_tmpComputedColumnExpression) )){
          settatswap = true;
      }
      
      if(isColumnMaterialized() != _tmpMaterialized){
          cmdswap = true;
      }
      if( settatswap == true || cmdswap == true){ 
          String strTxt = "";
          if(settatswap == true){
            strTxt = "AS "+_tmpComputedColumnExpression;
          }
          if(cmdswap == true){
            strTxt += (_tmpMaterialized == true)?" MATERIALIZED":" NOT MATERIALIZED";
          }
          String[] sqlParam = {this.getDatabaseName(), getTableOwner(), getTableName(), 
                getName(),strTxt};
          String strSql=SQLs.getString("alter table {0}.{1}.{2} modify {3} {4}", sqlParam);
          _conn.executeCommand(strSql);
          
          
      }
  }
// computedColumn methods end
  
  
  /**
   * Set a vector of UserPermission (String) objects, which displays a permission list 
   * for particular user/group.
   * 
   */
  public void setPermissionLists(boolean isNew) throws SQLException{
      
    // Rebuilds four permission vectors from scratch. Users are sysusers rows in a group other than
    // their own; groups are group rows that are not roles; public is a single fixed entry. Each
    // grantee's column permissions come from Utility.getColsPermission. Rows apply when their
    // column is this column's loaded name or "all", case-insensitive. Grants set select 0x01,
    // update 0x08, references 0x20 and decrypt 0x80 in the permission mask, the same bit goes into
    // the grantable mask when the row is grantable, and revokes set per-action flags.
    int NAME_SYSUSERS_NAME = 1;
    int NAME_GRANTEE=1;
    int ACTION_NAME=2;
    int ACTION_TYPE=3;
    int GRANTABLE=6;
    int columnName = 5;
    int Port=169;
    int choiceOfCol=41;
    
    // isNew swaps which column choice value the permission objects carry.
    if(isNew==true){
       choiceOfCol=Port;
    }
    
      _userPermissionList=new Vector();
      _groupPermissionList=new Vector();
      _grouplistPermissionList=new Vector();
      _publicPermissionList=new Vector();
      
      getRSet().open(SQLs.getString("select u.name, u.gid "
                                  +" from {0}.dbo.sysusers u, {0}.dbo.sysusers g where u.gid!=u.uid and u.gid=g.uid and u.gid=g.gid order by 1 "
                                  ,getDatabaseName() ));
      while (getRSet().getNextRow() == true) {
          String strTmpValue = getRSet().getColumnString(NAME_SYSUSERS_NAME);
          int tableId = Integer.parseInt(getRSet().getColumnString(2));
          // Row field positions used below: 1 grantee, 2 grant or revoke, 3 action type, 5 column
          // name, 6 grantable as "true"/"false".
          Vector newVector = Utility.getColsPermission(_conn, getDatabaseName(), getTableOwner()+"."+getTableName(), strTmpValue);
          
          int tmpValue = 0;
          UserPermission newRight = null;
          boolean isRevokeS = false;
          boolean isRevokeU = false;
          boolean isRevokeR = false;
          boolean isRevokeD = false;

          int tmpGrantableInt=0;
          for (int i = 0; i < newVector.size(); i++) {
            Vector permissionVector = (Vector) newVector.elementAt(i);
            String tmpGrantee = (String) permissionVector.elementAt(NAME_GRANTEE);
            String tmpColumnName = (String) permissionVector.elementAt(columnName);
            String tmpAction = (String) permissionVector.elementAt(ACTION_NAME);
            String tmpActionType = (String) permissionVector.elementAt(ACTION_TYPE);
            // Boolean(String) is true only for "true" ignoring case; null or other text gives
            // false.
            boolean tmpGrantable = (new Boolean((String) permissionVector.elementAt(GRANTABLE))).booleanValue();
            if ((tmpColumnName.equals(getName())||tmpColumnName.equalsIgnoreCase("all")) && (tmpGrantee.equals(strTmpValue))) {            
                // Example: rows "grant select grantable=true" and "revoke update" give mask 0x01,
                // grantable 0x01 and isRevokeU true. A revoke never clears a bit set by a grant.
                if (tmpActionType.equals(ACTION_SELECT)) {
                    if (tmpAction.equals("grant")) {
                        tmpValue |= 0x01;// permission
                        if (tmpGrantable == true) {
                          tmpGrantableInt |= 0x01;// share with?
                        }
                    } else if (tmpAction.equals("revoke"))  {
                        isRevokeS = true;
                    }
                } else if (tmpActionType.equals(ACTION_UPDATE)) {
                    if (tmpAction.equals("grant")) {
                        tmpValue |= 0x08;// permission
                        if (tmpGrantable == true) {
                          tmpGrantableInt |= 0x08;// share with?
                        }
                    } else if (tmpAction.equals("revoke")) {
                        isRevokeU = true;
                    }
                } else if (tmpActionType.equals(ACTION_REFERENCES)) {
                    if (tmpAction.equals("grant")) {
                        tmpValue |= 0x20;// permission
                        if (tmpGrantable == true) {
                          tmpGrantableInt |= 0x20;
                        }
                    } else if (tmpAction.equals("revoke")) {
                        isRevokeR = true;
                    }
                } else if(tmpActionType.equals(ACTION_DECRYPT) ){
                    if (tmpAction.equals("grant")) {
                        tmpValue |= 0x80;// permission
                        if (tmpGrantable == true) {
                          tmpGrantableInt |= 0x80;// share with?
                        }
                    } else if (tmpAction.equals("revoke")) {
                        isRevokeD = true;
                    }
                }
            }
          }
          // The group id from the query becomes the identity number for user entries.
          newRight = new UserPermission(tmpValue, true,tmpGrantableInt);
          newRight.setIdentity(strTmpValue , tableId);
         
          newRight.initializeSelectRevoke(isRevokeS);
          newRight.initializeUpdateRevoke(isRevokeU);
          newRight.initializeReferenceRevoke(isRevokeR);
          newRight.initializeDecryptRevoke(isRevokeD);
          newRight.setChoiceOfCol(choiceOfCol);
          _userPermissionList.addElement(newRight);         
      }
      getRSet().close();
      
      
      // Group rows are those whose gid equals uid, with any gid that is a role id excluded.
      getRSet().open(SQLs.getString("select u.name, u.gid "
                                  +" from {0}.dbo.sysusers u, {0}.dbo.sysusers g where u.gid=u.uid and u.gid=g.uid and u.gid=g.gid and u.gid not in (select lrid from {0}.dbo.sysroles) order by 1 "
                                  ,getDatabaseName() ));
     
      while (getRSet().getNextRow() == true) {
          String strTmpValue = getRSet().getColumnString(NAME_SYSUSERS_NAME);
          int tmpGid = Integer.parseInt(getRSet().getColumnString(2));
          
          Vector newVector = Utility.getColsPermission(_conn, getDatabaseName(), getTableOwner()+"."+getTableName(), strTmpValue);
          
          int tmpValue = 0;
          GroupPermission newRight = null;
          boolean isRevokeS = false;
          boolean isRevokeU = false;
          boolean isRevokeR = false;
          boolean isRevokeD = false;

          int tmpGrantableInt=0;
          for (int i = 0; i < newVector.size(); i++) {
            Vector PermissionVector = (Vector) newVector.elementAt(i);
            String tmpGrantee = (String) PermissionVector.elementAt(NAME_GRANTEE);
            String tmpColumnName = (String) PermissionVector.elementAt(columnName);
            String tmpAction = (String) PermissionVector.elementAt(ACTION_NAME);
            String tmpActionType = (String) PermissionVector.elementAt(ACTION_TYPE);
            boolean tmpGrantable = (new Boolean((String) PermissionVector.elementAt(GRANTABLE))).booleanValue();
            
            if ((tmpColumnName.equals(getName())||tmpColumnName.equalsIgnoreCase("all")) && tmpGrantee.equals(strTmpValue)) {
                if (tmpActionType.equals(ACTION_SELECT)) {
                    if (tmpAction.equals("grant")) {
                        tmpValue |= 0x01;// permission
                        if (tmpGrantable == true) {
                          tmpGrantableInt |= 0x01;// share with?
                        }
                    } else if (tmpAction.equals("revoke"))  {
                        isRevokeS = true;
                    }
                } else if (tmpActionType.equals(ACTION_UPDATE)) {
                    if (tmpAction.equals("grant")) {
                        tmpValue |= 0x08;// permission
                        if (tmpGrantable == true) {
                          tmpGrantableInt |= 0x08;// share with?
                    }
                  } else if (tmpAction.equals("revoke")) {
                      isRevokeU = true;
                  }
                } else if (tmpActionType.equals(ACTION_REFERENCES)) {
                      
                  if (tmpAction.equals("grant")) {
                      tmpValue |= 0x20;// permission
                      if (tmpGrantable == true) {
                      tmpGrantableInt |= 0x20;// share with?
                  }
                } else if (tmpAction.equals("revoke")) {
                   isRevokeR = true;
                }
              } else if(tmpActionType.equals(ACTION_DECRYPT) ){
                  if (tmpAction.equals("grant")) {
                      tmpValue |= 0x80;// permission
                      if (tmpGrantable == true) {
                        tmpGrantableInt |= 0x80;// share with?
                      }
                  } else if (tmpAction.equals("revoke")) {
                      isRevokeD = true;
                  }
              }           
          }
        }
        // Two separate GroupPermission objects with identical values are built, so one list can be
        // edited without changing the other.
        newRight = new GroupPermission(tmpValue, true,tmpGrantableInt);
        newRight.setIdentity(strTmpValue , tmpGid );    
        
        newRight.initializeSelectRevoke(isRevokeS);
        newRight.initializeUpdateRevoke(isRevokeU);
        newRight.initializeReferenceRevoke(isRevokeR);
        newRight.initializeDecryptRevoke(isRevokeD);
        newRight.setChoiceOfCol(choiceOfCol);
        
        _groupPermissionList.addElement(newRight);
        
        GroupPermission newRightTemp=null;
        newRightTemp=new GroupPermission(tmpValue,true,tmpGrantableInt);
        newRightTemp.setIdentity(strTmpValue , tmpGid );
        newRightTemp.initializeSelectRevoke(isRevokeS);
        newRightTemp.initializeUpdateRevoke(isRevokeU);
        newRightTemp.initializeReferenceRevoke(isRevokeR);
        newRightTemp.initializeDecryptRevoke(isRevokeD);
        newRightTemp.setChoiceOfCol(choiceOfCol);
        _grouplistPermissionList.addElement(newRightTemp);
      }

      getRSet().close();
      
    /*
    *   permissions of the public group
    */ 
    
    String strTmpValueP = "public";
    // The public entry is identified by the table's object id instead of a sysusers id.
    int tableidP = Integer.parseInt(getTableObjectID());
    
    Vector newVectorP = Utility.getColsPermission(_conn, getDatabaseName(), getTableOwner()+"."+getTableName(), strTmpValueP);
    
    int tmpValueP = 0;
    PublicPermission newRightP = null;
    boolean isRevokeSP = false;
    boolean isRevokeUP = false;
    boolean isRevokeRP = false;
    boolean isRevokeDP = false;
    int tmpGrantableIntP=0;
    for (int i = 0; i < newVectorP.size(); i++) {
          Vector permissionVector = (Vector) newVectorP.elementAt(i);
          String tmpGrantee = (String) permissionVector.elementAt(NAME_GRANTEE);
          String tmpColumnName = (String) permissionVector.elementAt(columnName);
          String tmpAction = (String) permissionVector.elementAt(ACTION_NAME);
          String tmpActionType = (String) permissionVector.elementAt(ACTION_TYPE);
          
          boolean tmpGrantable = (new Boolean((String) permissionVector.elementAt(GRANTABLE))).booleanValue();
          // Since strTmpValueP is "public", both grantee checks below match the same rows, and
          // OR-ing the same bit twice leaves the masks as one pass would.
          if (tmpColumnName.equals(getName())||tmpColumnName.equalsIgnoreCase("all")) {
              if(tmpGrantee.equals(strTmpValueP)){
                  if (tmpActionType.equals(ACTION_SELECT)) {
                      if (tmpAction.equals("grant")) {
                          tmpValueP |= 0x01;// permission
                          if (tmpGrantable == true) {
                              tmpGrantableIntP |= 0x01;// share with?
                          }
                      } else if (tmpAction.equals("revoke"))  {
                        isRevokeSP = true;
                      }
                  } else if (tmpActionType.equals(ACTION_UPDATE)) {
                      if (tmpAction.equals("grant")) {
                          tmpValueP |= 0x08;// permission
                          if (tmpGrantable == true) {
                            tmpGrantableIntP |= 0x08;// share with?
                          }
                      } else if (tmpAction.equals("revoke")) {
                            isRevokeUP = true;
                      }
                  } else if (tmpActionType.equals(ACTION_REFERENCES)) {
                      if (tmpAction.equals("grant")) {
                          tmpValueP |= 0x20;// permission
                          if (tmpGrantable == true) {
                            tmpGrantableIntP |= 0x20;// share with?
                          }
                      } else if (tmpAction.equals("revoke")) {
                            isRevokeRP = true;
                      }
                  } else if(tmpActionType.equals(ACTION_DECRYPT) ){
                      if (tmpAction.equals("grant")) {
                          tmpValueP |= 0x80;// permission
                          if (tmpGrantable == true) {
                            tmpGrantableIntP |= 0x80;// share with?
                          }
                      } else if (tmpAction.equals("revoke")) {
                            isRevokeDP = true;
                      }
                  }
              }
        
              if(tmpGrantee.equals("public")){
                  if (tmpActionType.equals(ACTION_SELECT)) {
                      if (tmpAction.equals("grant")) {
                          tmpValueP |= 0x01;// permission
                          if (tmpGrantable == true) {
                              tmpGrantableIntP |= 0x01;// share with?
                          }
                      } else if (tmpAction.equals("revoke"))  {
                        isRevokeSP = true;
                      }
                  } else if (tmpActionType.equals(ACTION_UPDATE)) {
                          if (tmpAction.equals("grant")) {
                              tmpValueP |= 0x08;// permission
                              if (tmpGrantable == true) {
                                tmpGrantableIntP |= 0x08;// share with?
                              }
                          } else if (tmpAction.equals("revoke")) {
                              isRevokeUP = true;
                          }
                  } else if (tmpActionType.equals(ACTION_REFERENCES)) {    
                        if (tmpAction.equals("grant")) {
                            tmpValueP |= 0x20;// permission
                            if (tmpGrantable == true) {
                                tmpGrantableIntP |= 0x20;// share with?
                            }
                      } else if (tmpAction.equals("revoke")) {
                              isRevokeRP = true;
                      }
                  } else if(tmpActionType.equals(ACTION_DECRYPT) ){
                        if (tmpAction.equals("grant")) {
                            tmpValueP |= 0x80;// permission
                            if (tmpGrantable == true) {
                                tmpGrantableIntP |= 0x80;// share with?
                            }
                        } else if (tmpAction.equals("revoke")) {
                                isRevokeDP = true;
                        }
                  } 
              }
          }
          
      }         
     // Exactly one public entry is added, even when no rows matched, in which case both masks are
     // 0.
     newRightP = new PublicPermission(tmpValueP,true,tmpGrantableIntP);
     newRightP.setIdentity(strTmpValueP,tableidP);

     newRightP.initializeSelectRevoke(isRevokeSP);
     newRightP.initializeUpdateRevoke(isRevokeUP);
     newRightP.initializeReferenceRevoke(isRevokeRP);
     newRightP.initializeDecryptRevoke(isRevokeDP);
     
     _publicPermissionList.addElement(newRightP); 
     
     getRSet().close();
 
    }
  
  /**
   * Set a vector of UserPermission (String) objects, which displays a permission list 
   * for particular role.
   * 
   */
  public void setRolePermissionLists(boolean isNew) throws SQLException{
        // Builds one RolePermission per server role using the same field positions, bit values and
        // column filter as setPermissionLists; the identity number is role_id of the role name.
        int NAME_NEWROLE_ROLENAME = 1;
        int NAME_GRANTEE=1;
        int ACTION_NAME=2;
        int ACTION_TYPE=3;
        int GRANTABLE=6;
        int columnName = 5;
        int Port=169;
        int choiceOfCol=41;
        
        if(isNew==true){
           choiceOfCol=Port;
        }
        
        _rolePermissionList=new Vector();
        
     // Each role runs its own small query echoing the name and its id; the result set is closed
     // once per role after its rows are read.
     for (Object role : Utility.getRoleInServer(getConnection())) {
           String obj = role.toString();
          getRSet().open(SQLs.getString("select ''{0}'', role_id(''{0}'')",obj));
         
          while (getRSet().getNextRow() == true) {
              
              String strTmpValue = getRSet().getColumnString(NAME_NEWROLE_ROLENAME);
              int rid = Integer.parseInt(getRSet().getColumnString(2));
          
              Vector newVector = Utility.getColsPermission(_conn, getDatabaseName(), getTableOwner()+"."+getTableName(), strTmpValue);
          
              int tmpValue = 0;
              RolePermission newRight = null;
              boolean isRevokeS = false;
              boolean isRevokeU = false;
              boolean isRevokeR = false;
              boolean isRevokeD = false;
              int tmpGrantableInt=0;
              for (int i = 0; i < newVector.size(); i++) {
                    Vector permissionVector = (Vector) newVector.elementAt(i);
                    String tmpGrantee = (String) permissionVector.elementAt(NAME_GRANTEE);
                    String tmpColumnName = (String) permissionVector.elementAt(columnName);
                    String tmpAction = (String) permissionVector.elementAt(ACTION_NAME);
                    String tmpActionType = (String) permissionVector.elementAt(ACTION_TYPE);
                    boolean tmpGrantable = (new Boolean((String) permissionVector.elementAt(GRANTABLE))).booleanValue();
                    if ((tmpColumnName.equals(getName())||tmpColumnName.equalsIgnoreCase("all"))&& (tmpGrantee.equals(strTmpValue))) {            
                        if (tmpActionType.equals(ACTION_SELECT)) {
                            if (tmpAction.equals("grant")) {
                                tmpValue |= 0x01;// permission
                                if (tmpGrantable == true) {
                                    tmpGrantableInt |= 0x01;// share with?
                                }
                            } else if (tmpAction.equals("revoke"))  {
                                isRevokeS = true;
                            }
                        } else if (tmpActionType.equals(ACTION_UPDATE)) {
                                if (tmpAction.equals("grant")) {
                                    tmpValue |= 0x08;// permission
                                    if (tmpGrantable == true) {
                                        tmpGrantableInt |= 0x08;// share with?
                                    }
                                } else if (tmpAction.equals("revoke")) {
                                    isRevokeU = true;
                                }
                        } else if (tmpActionType.equals(ACTION_REFERENCES)) {
                            if (tmpAction.equals("grant")) {
                                    tmpValue |= 0x20;// permission
                                    if (tmpGrantable == true) {
                                        tmpGrantableInt |= 0x20;// share with?
                                    }
                            } else if (tmpAction.equals("revoke")) {
                                    isRevokeR = true;
                            }
                        } else if(tmpActionType.equals(ACTION_DECRYPT) ){
                          if (tmpAction.equals("grant")) {
                              tmpValue |= 0x80;// permission
                              if (tmpGrantable == true) {
                                  tmpGrantableInt |= 0x80;// share with?
                              }
                          } else if (tmpAction.equals("revoke")) {
                              isRevokeD = true;
                          }
                        } 
                    }
              }
              newRight = new RolePermission(tmpValue, true,tmpGrantableInt);
              newRight.setIdentity(strTmpValue , rid);
          
              newRight.initializeSelectRevoke(isRevokeS);
              newRight.initializeUpdateRevoke(isRevokeU);
              newRight.initializeReferenceRevoke(isRevokeR);
              newRight.initializeDecryptRevoke(isRevokeD);
              newRight.setChoiceOfCol(choiceOfCol);
              
              _rolePermissionList.addElement(newRight); 
          }
     
    
     getRSet().close();
     }
 }
  
  
  public Vector getUserPermissionList() {
    return _userPermissionList;
  }
  
  public Vector getGroupPermissionList() {
    return _groupPermissionList;
  }
  
  public Vector getRolePermissionList() {
      return _rolePermissionList;
  }
  
   public Vector getGroupListPermissionList() {
      return _grouplistPermissionList;
  }
   
   public Vector getPublicPermissionList() {
      return _publicPermissionList;
  }
  
  /**
   * Vectors returned by the permission getters; they stay empty until the loaders replace them.
   */
  private Vector _userPermissionList = new Vector();
  private Vector _groupPermissionList = new Vector();
  private Vector _rolePermissionList = new Vector();
  private Vector _grouplistPermissionList = new Vector();
  private Vector _publicPermissionList= new Vector();
  
  /**
   * One of the five state constants; set to NEW_COLUMN by the constructors and EXISTING_COLUMN by
   * load().
   */
  private int _columnState;
 
  /**
   * Instance initializers run after the superclass constructor returns, so _conn must already be
   * set by super(...) when this line runs.
   */
  private DomainDatatypes _baseTypes = _conn.getDomainDatatypes();
  /**
   * Caches filled by getDefaults, getRules and getInlineDefaultText; the names and owners also
   * change through bind/unbind.
   */
  private Vector _vDefaults;
  private Vector _vRules;
  private String _sDefaultName;
  private String _sDefaultOwner;
  private String _sRuleName;
  private String _sRuleOwner;
  private String _sInlineDefaultText;

  /**
   * Bytes per unichar character, used to convert between stored byte length and shown character
   * length.
   */
  public final static int CONST_UNICHARSIZE = 2;
    
  // Temporary (edited) values of the column.
   String _tmpColumnName = "";
   /**
    * Editable copies that create(), the alter methods and the binding calls read;
    * refreshTmpVariables resets them from the loaded attributes.
    */
   boolean _tmpIdentity;
   String _tmpAllowNulls = "";
   boolean _tmpPrimaryKey;
   boolean _tmpMaterialized;
   String _tmpComputedColumnExpression ="";
   private boolean _tmpComputedKey;
   String _tmpDataType = "";
   String _tmpLength = "";
   String _tmpPrecision = "";
   String _tmpScale = "";
   /**
    * -1 means no row-placement clause in create(); 0 is in row and 1 is off row.
    */
   int _tmpXStatus=-1;
   String _tmpInlineDefaultText;
   String _tmpBoundDefaultId = "";
   String _tmpBoundRuleId    = "";
   /**
    * -1 none, 1 bind a named default after create, 2 inline default text.
    */
   int  _tmpDefaultSelection = -1; 
   String _tmpDefaultName;
   String _tmpDefaultOwner;
   String _tmpRuleName;
   String _tmpRuleOwner;
   
   /**
    * Maps database name + key object id (for example "sales"+"1234") to "db.owner.keyname"; built
    * once by setEncryptionKeysList.
    */
   TreeMap _eks = null;

   //For encryption
   String _sKey = "";
   boolean _bEncrypt;
   boolean _tmpEncrypt;
   /**
    * Localized text standing for the default key; create() omits "with key" when the chosen key
    * equals it, and isPlainKey returns false for it.
    */
   public String defaultKey=ASEUtils.getString("DISP_DEFAULT_TEXT");
   /**
    * The tmp key is held only in the form returned by ASEUtils.encryptPassword; getTmpKey and
    * setTmpKey convert on the way out and in.
    */
   String _tmpKey = ASEUtils.encryptPassword(defaultKey);
/*===========================Decrypt_default==============*/
    boolean _bDecryptDefault;
    boolean _tmpDecryptDefault;
    String _sDecryptDefaultText = "";
    String _tmpDecryptDefaultText = "";
/*==========================EK============================*/
    private boolean _hasDefaultKey = false;

  /**
   * Looks up the sysattributes row for this table id and column id; the last matching row's object
   * id is kept. When one is found, both flags are set and the syscomments text, minus the "DECRYPT
   * DEFAULT  " prefix (two spaces), becomes both the loaded and the edited default text.
   */
  public void setDecryptDefault() throws SQLException {

    String objid="";
    getRSet().open(SQLs.getString("select object from {0}..sysattributes where "+
                    " class=25 and attribute=1 and "+
                    "object_info1={1} and object_info2={2}",getDatabaseName(),getTableObjectID(),getID()));

    while(getRSet().getNextRow()){
        objid=getRSet().getColumnString(1);
    }

    getRSet().close();

    if(!objid.equals("")){

        _tmpDecryptDefault=true;
        _bDecryptDefault=true;
        getRSet().open(SQLs.getString("select text from {0}.dbo.syscomments where id = {1}",getDatabaseName(),objid));

        while(getRSet().getNextRow()){

            _tmpDecryptDefaultText=getRSet().getColumnString(1);
            _tmpDecryptDefaultText=_tmpDecryptDefaultText.replaceAll("DECRYPT DEFAULT  ","");
            _sDecryptDefaultText=_tmpDecryptDefaultText;

        }

        getRSet().close();
    }

  }

    
    /**
     * encrypt false drops the decrypt default; otherwise "replace col decrypt_default" is sent
     * followed by the trimmed text, which is appended after formatting.
     */
    public void alterDecryptDefault(boolean encrypt, String defaultText) throws SQLException {

        String[] sqlParam = {getDatabaseName(), getTableOwner(), getTableName(), getTmpColumnName()};

        if(!encrypt) {

            String strSql = SQLs.getString("alter table {0}.{1}.{2} replace {3} drop decrypt_default", sqlParam);
            _conn.executeCommand(strSql);

        } else {

            String strSql = SQLs.getString("alter table {0}.{1}.{2} replace {3} decrypt_default", sqlParam);
            _conn.executeCommand(strSql+" "+defaultText.trim());

        }

    }

  
   /**
    * Check the feature is available or not.
    *
    * @return boolean			true if the connection has EKS and decrypt-default
    *                                       infrastructure in place
    */
    public boolean isDecryptDefaultApplicable() {
    // Phase 2 of the key support always qualifies. Otherwise the version string must compare at or
    // above "12.5.4" and below "15.0" (lexicographic String compare), and the server must report
    // ESD 5.
    if (KeySO.getPhase(this.getConnection()) != 2) {
      if (this.getConnection().getVersion().compareTo("12.5.4") < 0 ||
          !this.getConnection().isESD(5) || this.getConnection().getVersion().compareTo("15.0") >= 0)
        return false;
    }
    return true;
  }


    /**
     * Builds _eks once for all normal databases, reading key objects from each catalog; a failure
     * makes that database fall back to sp_encryption help. Then setEncryptionKey picks this
     * column's key. If that throws, the column's status2 is read instead: bit 0x80 sets both
     * encrypt flags, and an empty value clears them.
     */
    private void setEncryptionKeysList() throws SQLException {
    if (_eks == null) {
      _eks = new TreeMap();
      DatabasesCtrSO dbCtr = new DatabasesCtrSO(getConnection());
      
      for (DatabaseSO db : dbCtr.getNormalDBList(1)) {
        try {
          String qry =
          SQLs.getString("select o.name, u.name, o.id, o.crdate from {0}.dbo.sysobjects o, " +
                                                  "{0}.dbo.sysusers u where u.uid = o.uid and o.type=''EK''",
                                                  db.getName());
          getRSet().open(qry);
        
          while (getRSet().getNextRow()) {
            // Value "db.owner.name" stored under db name + object id, the same key form that
            // setEncryptionKey builds from encrkeydb and encrkeyid.
            String value = db.getName()+"."+getRSet().getColumnString(2)+"."+getRSet().getColumnString(1);
            _eks.put(db.getName()+getRSet().getColumnString(3), value);
          }

          getRSet().close();
          // Unqualified names, so this runs in the connection's current database; any returned row
          // sets _hasDefaultKey, which is never cleared here.
          qry="select u.name+'.'+o.name from sysobjects o, sysencryptkeys k, sysusers u where ((k.type & 4)>0) and o.id=k.id and u.uid=o.uid";
          getRSet().open(qry);
                    
          
          while(getRSet().getNextRow()){
            _hasDefaultKey=true;
            break;
          }
          getRSet().close();
          
        } catch(SQLException sqe) {
          // Fall back to sp_encryption when the system tables can't be queried
          String currentDB = null;
          try {
            // Every row of sp_encryption help is read, so each key of the database is recorded.
            // Errors here are swallowed and that database adds no keys. The connection then
            // returns to the database it was working in.
            getRSet().open("select db_name()");
            getRSet().getNextRow();
            currentDB = getRSet().getColumnString(1);
            getRSet().close();
            useDB(db.getName());
            
            Vector vPaths=new Vector();
            Vector vName=new Vector();
            getRSet().open("exec sp_encryption help");
            while (getRSet().getNextRow()) {
              String keyName = getRSet().getColumnString(1);
              vName.add(keyName);
              vPaths.add(db.getName()+"."+getRSet().getColumnString(2)+"."+keyName);
              // Wider result sets carry the description in column 8, narrower ones in column 3.
              // The flag becomes true when "default" appears after the first character, and no
              // later key clears it.
              if(getRSet().getColumnCount()>3){
                keyName=getRSet().getColumnString(8); 
              }else{
                keyName=getRSet().getColumnString(3); 
              }
              _hasDefaultKey |= keyName.indexOf("default")>0;
            }
            getRSet().close();
            
            if (vName.size() > 0) {
              String keyName;
              for(int i=0; i<vName.size(); i++){
                  keyName=(String)vName.elementAt(i);
                  String val = SQLs.getString("select id, crdate from {0}..sysobjects where name=''{1}''", db.getName(), keyName);
                  getRSet().open(val);
                  while (getRSet().getNextRow()) {
                      _eks.put(db.getName()+getRSet().getColumnString(1), vPaths.elementAt(i));
                  }
                  getRSet().close();
                  
                }
            }
          }catch(SQLException e) {
            //If for some reason we can't open up the database.
          }finally {
            if (currentDB != null)
              useDB(currentDB);
          }
        }
      }
    }
  
    
    // Runs even when _eks was passed in or built earlier, so each call refreshes the column's key
    // and encrypt flags.
    try{
        setEncryptionKey();
    }catch(SQLException sqe){
        getRSet().open(SQLs.getString("select status2 from {0}.dbo.syscolumns "+
                                       "where id={1} and colid={2}",getDatabaseName(),getTableObjectID(),getColID()));
        while (getRSet().getNextRow() == true){
            String temp=getRSet().getColumnString(1);
            if(temp==null||temp.length()==0){
              _bEncrypt=false;
              _tmpEncrypt=false;
            }else if((Integer.parseInt(temp)&0x80)>0){
              _bEncrypt=true;
              _tmpEncrypt=true;
            }
        }
    }
 }

   public Collection getEncryptionKeysList() throws SQLException {
    setEncryptionKeysList();
    return _eks.values();
  }

   
  public void setEncryptionKey() throws SQLException {
    // Reads the column's key id and key database, matching the loaded name with like. A null or
    // empty database means the column's own database, and a non-empty key id marks the column
    // encrypted. The key path comes from _eks, so _eks must be non-null; when the lookup misses,
    // the default-key text is used.
    getRSet().open(SQLs.getString("select column_ek=C.encrkeyid, encrkeydb from {0}.dbo.syscolumns C, " +
                                               "{0}.dbo.systypes T, {0}.dbo.sysxtypes X where C.id = {1} and " +
                                               "C.usertype *= T.usertype and C.xtype *= X.xtid and " +
                                               "C.name like ''{2}'' ",_tableSO.getDatabaseName(),_tableSO.getTableObjectID(), 
                                               getName(), new Integer(1)));
    while (getRSet().getNextRow() == true) {
     String tempBitValue = getRSet().getColumnString(1);
     String db=getRSet().getColumnString(2);
     db=(db==null||db.length()==0)?getDatabaseName():db;
     _bEncrypt = ((tempBitValue != null) && (tempBitValue.length() > 0)) ? true : false;
     _tmpEncrypt = _bEncrypt;
     _sKey=(String)_eks.get( db+tempBitValue );

    }
    // A miss on the last row leaves _sKey null, which is replaced by the default-key text before
    // the tmp key is set.
    _sKey=(_sKey!=null)?_sKey:defaultKey;
    _tmpKey = ASEUtils.encryptPassword(_sKey);

  }

  /**
   * Three forms: "modify col decrypt" when encrypt is false, "modify col encrypt" when no key is
   * named, else "encrypt with <key>", for example "encrypt with sales.dbo.k1".
   */
  public void alterEncryptionKey(boolean encrypt, boolean useKey,String key) throws SQLException{
      
    String[] sqlParam = {getDatabaseName(), getTableOwner(), getTableName(), getTmpColumnName()};
    useDB();
    if( !encrypt ) {
      String strSql=SQLs.getString("alter table {0}.{1}.{2} modify {3} decrypt", sqlParam);
      _conn.executeCommand(strSql);
    }else if(!useKey){
      String strSql=SQLs.getString("alter table {0}.{1}.{2} modify {3} encrypt", sqlParam);
      _conn.executeCommand(strSql);
    }else{
        String strSql=SQLs.getString("alter table {0}.{1}.{2} modify {3} encrypt", sqlParam);
        strSql=strSql+" with "+key;
        _conn.executeCommand(strSql);
    }
  }

 /**
  * @return the encrypted property for the column
  */
  public boolean getEncrypt() {
    return _bEncrypt;
  }
  
  /**
   * Localized yes/no of the loaded encrypt flag, not the edited one.
   */
  public String IsEncrypted(){
      
    return (getEncrypt())?
      ASEUtils.getString("MSG_YES"):ASEUtils.getString("MSG_NO");
    
  }

  public boolean getTmpEncrypt() {
        return _tmpEncrypt;
  }

  public void setTmpEncrypt(boolean value) {
        _tmpEncrypt = value;
  }
  
    /**
     * @return true if decrpyt default is in place, false otherwise
     */
    public boolean getTmpDecryptDefault() {
        return _tmpDecryptDefault;
    }
  
     /**
     * @return true if decrpyt default is in place, false otherwise
     */
    public boolean getDecryptDefault() {
        return _bDecryptDefault;
    }
    
    public void setTmpDecryptDefault(boolean value) {
        _tmpDecryptDefault = value;
    }

    public String getTmpDecryptDefaultText() {
        return _tmpDecryptDefaultText;
    }

    public void setTmpDecryptDefaultText(String str) {
        _tmpDecryptDefaultText = str;
    }

    public String getDecryptDefaultText() {
        return _sDecryptDefaultText;
    }

  /**
  * @return the key
  */
  public String getKey() {
    return _sKey;
  }

  /**
   * Converts the stored tmp key back to plain text through ASEUtils.decryptPassword.
   */
  public String getTmpKey() {
    return ASEUtils.decryptPassword(_tmpKey);
  }

  public void setTmpKey(String value) {
    _tmpKey = ASEUtils.encryptPassword(value);
  }

  // The 12.5.4 pages keep whether the column is encrypted with a named key apart from the key.
  boolean _tmpWithKey;

  public boolean getTmpWithKey() {
    return _tmpWithKey;
  }

  public void setTmpWithKey(boolean withKey) {
    _tmpWithKey = withKey;
  }

  public void setHasDefaultKey(boolean _hasDefaultKey) {
     this._hasDefaultKey=_hasDefaultKey;
 }
   /**
    * False for the default key. Otherwise the text before the first "." is taken as the database,
    * that database is made current, and the key is described by sp_encryption help. It returns
    * true at the first row whose "Initialization Vector" and "Pad" are both 0; no such row, or any
    * SQLException, gives false.
    */
   public boolean isPlainKey(String key){
       if(key.equals(defaultKey)){
           return false;
       }
       // A key without "." makes the whole string the database name; an empty key makes nextToken
       // throw NoSuchElementException, which the catch below does not handle.
       StringTokenizer toker=new StringTokenizer(key,".");
       String dbName=toker.nextToken();
       try{
           useDB(dbName);
           String qry="exec sp_encryption help, '"+key+"'";
           getRSet().open(qry);
           while(getRSet().getNextRow()){
               int a=getRSet().getColumnInt("Initialization Vector");
               if(a!=0){
                   continue;
               }
               a=getRSet().getColumnInt("Pad");
               if(a!=0){
                   continue;
               }
               return true;
           }
       }catch(SQLException e){
           return false;
       }
       return false;
   }
}
