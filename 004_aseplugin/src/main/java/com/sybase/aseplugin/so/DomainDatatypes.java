/*
 * Lists and classifies the built-in data types of an ASE server. getAllDomainTypes reads system
 * types from one database's systypes once, translates the catalog's short unsigned names to
 * spelled-out forms and caches the sorted list; isDomainDatatype checks against that cache. The
 * other predicates compare a type name with fixed sets of constants to decide whether it takes a
 * width or scale, is numeric or integer, or cannot be encrypted at the encryption phase reported
 * for the connection.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.ASResultSet;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.Collections;
import java.util.Vector;

/**
 * All Domain Datatypes for ASE
 * 
 */
public final class DomainDatatypes{
	
	/**
	 * Spellings the predicates compare with column type names; double precision is added to the
	 * cached list even when the catalog lacks it.
	 */
	public static final String TYPE_SMALLINT   = "smallint";
	public static final String TYPE_INTEGER    = "int";
	public static final String TYPE_BIGINT     = "bigint";
	public static final String TYPE_FLOAT      = "float";
	public static final String TYPE_DOUBLE     = "double";
	public static final String TYPE_CHAR       = "char";
	public static final String TYPE_DATETIME   = "datetime";
	public static final String TYPE_VARCHAR    = "varchar";
	public static final String TYPE_TIMESTAMP   = "timestamp";
	public static final String TYPE_BINARY      = "binary";
	public static final String TYPE_TINYINT     = "tinyint";
	public static final String TYPE_BIT         = "bit";
	public static final String TYPE_NUMERIC     = "numeric";
	public static final String TYPE_DECIMAL     = "decimal";
	public static final String TYPE_VARBINARY   = "varbinary";
	public static final String TYPE_IMAGE      = "image";
	public static final String TYPE_MONEY       = "money";
	public static final String TYPE_NCHAR       = "nchar";
	public static final String TYPE_NVAR_CHAR   = "nvarchar";
	public static final String TYPE_REAL        = "real";
	public static final String TYPE_SMALL_DATETIME = "smalldatetime";
	public static final String TYPE_SMALL_MONEY    = "smallmoney";	
	public static final String TYPE_SYS_NAME    = "sysname";
	public static final String TYPE_TEXT        = "text";
	public static final String TYPE_UNITEXT     = "unitext";
	public static final String TYPE_UNICHAR     = "unichar";
	public static final String TYPE_UNIVARCHAR  = "univarchar";
	public static final String TYPE_DATE  	    = "date";
	public static final String TYPE_TIME  	    = "time";
	public static final String TYPE_DOUBLE_PRECISION = "double precision";
	
	public static final String TYPE_BIGTIME         = "bigtime";
	public static final String TYPE_BIGDATETIME     = "bigdatetime";
	
	/**
	 * Spelled-out unsigned names used in lists and checks, each paired with the catalog's short
	 * name below through getUnsignedIntType.
	 */
	public static final String TYPE_UNSIGNED_INT			  = "unsigned int";
	public static final String TYPE_UNSIGNED_BIGINT	    	  = "unsigned bigint";
	public static final String TYPE_UNSIGNED_SMALLINT		  = "unsigned smallint";
	public static final String ASE_UNSIGNED_INT				  = "uint";
	public static final String ASE_UNSIGNED_BIGINT			  = "ubigint";
	public static final String ASE_UNSIGNED_SMALLINT		  = "usmallint";
		
	/**
	 * Null until the first getAllDomainTypes call, then reused for every later call.
	 */
	private Vector _vDomainDatatypes = null;
	ASConnection _asconn = null;
	
	/**
	 * Construct
	 * 
	 */
	public DomainDatatypes(ASConnection asconn){
		_asconn = asconn;
	}
	
	/**
	 * Get all Domain types (system types with usertype below 100)
	 *  
	 * @return Vector
	 * @exception SQLException
	 */
	public Vector getAllDomainTypes(String dbname)throws SQLException{
		// The cache ignores dbname after the first call, so a later call for another database gets
		// the first database's list.
		if (_vDomainDatatypes !=null){
			return _vDomainDatatypes;
		}
		
		// usertype 0 and the nullable variants such as intn are left out, so each base type
		// appears once.
		String sql = SQLs.getString(
			"select name, usertype " +
			"from {0}.dbo.systypes " +
			"where usertype < 100 " +
			"and usertype > 0 " +
			"and name not in (''floatn'', ''datetimn'', ''numericn'', ''decimaln'', " +
			"''moneyn'', ''intn'', ''daten'', ''timen'', ''uintn'', ''bigtimen'', ''bigdatetimen'') order by name",
			dbname);
		ASResultSet rs= new ASResultSet(_asconn);
		_vDomainDatatypes = new Vector();
		rs.open(sql);
		while (rs.getNextRow()){
			// A catalog name of uint is stored as unsigned int, and likewise ubigint and
			// usmallint.
			_vDomainDatatypes.addElement(getUnsignedIntType(rs.getColumnString(1)));
		}
		
		// Checked first so double precision is never listed twice.
		if(!_vDomainDatatypes.contains(TYPE_DOUBLE_PRECISION))
			_vDomainDatatypes.addElement(TYPE_DOUBLE_PRECISION);
		
		// Natural String order, so the three unsigned names sort after univarchar and before
		// varbinary.
		Collections.sort(_vDomainDatatypes);
		return _vDomainDatatypes;
	}
	
	
	/**
	 * @param domainName domain name
	 * @return dataType
	 */
	public String getUnsignedIntType(String domainName){		
		// Every other name passes through unchanged; a null domainName throws
		// NullPointerException.
		if (domainName.equals(ASE_UNSIGNED_INT)){		
			return TYPE_UNSIGNED_INT;
		}
		else if (domainName.equals(ASE_UNSIGNED_BIGINT)){
			return TYPE_UNSIGNED_BIGINT;
		}
		else if (domainName.equals(ASE_UNSIGNED_SMALLINT)){
			return TYPE_UNSIGNED_SMALLINT;
		}
		else
			return domainName;
	}
	
	
	//Pls note the returned type of this function will also include the datatypesTypes which not written in GUI(bit,real,money,..).
	/**
	 * Check whether the dataType is is Domain Type
	 * 
	 * @return true if is Domain type, else false
	 */
	public boolean isDomainDatatype(String objType)
	{
		// Requires getAllDomainTypes to have run first; before that the cache is null and this
		// throws NullPointerException.
		return _vDomainDatatypes.contains(objType);
	}

	
	/**
	 * Check whether the DataType has the size property
	 * Datatypes with width or scale. The following data types have width
	 *	char, nchar, nvarchar, unichar, univarchar, unicharn, univarcharn, varchar,
	 *	binary, varbinary, floatn
	 * 
	 * @return true if hasWidth
	 */	
	public boolean hasWidthType(String datatype){
		// Exact, case-sensitive match, so CHAR or a name with a length such as char(10) returns
		// false.
		if (datatype.equals(TYPE_BINARY) 
			||datatype.equals(TYPE_CHAR) 
			||datatype.equals(TYPE_NCHAR) 
			||datatype.equals(TYPE_NVAR_CHAR) 
			||datatype.equals(TYPE_VARBINARY) 
			||datatype.equals(TYPE_VARCHAR) 
			||datatype.equals(TYPE_UNIVARCHAR)
			||datatype.equals(TYPE_UNICHAR)
			||datatype.equals(TYPE_FLOAT))
		{
			return true;
		}
		
		return false;
	}

	
	/**
	 * Check whether the DataType has the scale property
	 * Only the decimal and numeric datatypes have scale.
	 * 
	 * @return true if has scale
	 */
	public boolean hasScaleType(String datatype){
		if (datatype.equals(TYPE_DECIMAL)
			||datatype.equals(TYPE_NUMERIC))
			return true;
		return false;
	}
	
	
	/**
	 * Check whether the DataType should be numeric type
	 *
	 * @return true if is numric
	 */	
	public boolean isNumeric(String datatype){
		// Accepts only the spelled-out unsigned names, so a catalog short name like uint must go
		// through getUnsignedIntType first, as isUDTNumeric does.
		if (datatype.equals(TYPE_SMALLINT)
			|| datatype.equals(TYPE_INTEGER)
			|| datatype.equals(TYPE_FLOAT)
			|| datatype.equals(TYPE_DOUBLE)
			|| datatype.equals(TYPE_TINYINT)
			|| datatype.equals(TYPE_BIT)
			|| datatype.equals(TYPE_NUMERIC)
			|| datatype.equals(TYPE_DECIMAL)
			|| datatype.equals(TYPE_MONEY)
			|| datatype.equals(TYPE_SMALL_MONEY)
			|| datatype.equals(TYPE_REAL)
			|| datatype.equals(TYPE_BIGINT)
			|| datatype.equals(TYPE_UNSIGNED_INT)
			|| datatype.equals(TYPE_UNSIGNED_BIGINT)
			|| datatype.equals(TYPE_UNSIGNED_SMALLINT)
			|| datatype.equals(TYPE_DOUBLE_PRECISION))
			return true;
		return false;
	}
	
	/**
	 * Check whether the DataType should be integer type
	 *
	 * @return true if is integer
	 */	

	public boolean isInteger(String datatype){
		// bit counts as numeric above but not as an integer here.
		if (datatype.equals(TYPE_INTEGER)
			|| datatype.equals(TYPE_BIGINT)
			|| datatype.equals(TYPE_SMALLINT)
			|| datatype.equals(TYPE_TINYINT)
			|| datatype.equals(TYPE_UNSIGNED_INT)
			|| datatype.equals(TYPE_UNSIGNED_BIGINT)
			|| datatype.equals(TYPE_UNSIGNED_SMALLINT))			
			return true;
		else return false;
	}

	
    public boolean isUDTNumeric(String objType) throws SQLException{
    	// Single quotes in the type name are doubled before it goes into the sp_help literal.
    	String sql = SQLs.getString("exec sp_help ''{0}''", String.valueOf(objType).replace("'", "''"));
    	ASResultSet rs= new ASResultSet(_asconn);

		rs.open(sql);
		String storageType = "";
		while (rs.getNextRow()){
			// Keeps the Storage_type of the last row read; with no rows it stays an empty string,
			// which isNumeric rejects.
			storageType =  rs.getColumnString("Storage_type");
		}

		// A type stored as uint maps to unsigned int here and so counts as numeric.
		return isNumeric(getUnsignedIntType(storageType));
    }
    
    public boolean cannotEncrypt(String colType){
    	
		// Phase 1 rejects a wide list that includes bigint in both unsigned spellings, the date
		// and time types, bit, money and the large-object types; phase 2 rejects only image, text
		// and unitext; any other phase rejects nothing. getPhase is called a second time whenever
		// the first result is not 1.
		if(KeySO.getPhase(_asconn) == 1){
			if (      colType.equals(DomainDatatypes.TYPE_BIGINT)
					|| colType.equals(DomainDatatypes.TYPE_UNSIGNED_BIGINT)
					|| colType.equals(DomainDatatypes.ASE_UNSIGNED_BIGINT)
					|| colType.equals(DomainDatatypes.TYPE_DATE)
					|| colType.equals(DomainDatatypes.TYPE_TIME)
					|| colType.equals(DomainDatatypes.TYPE_DATETIME)
					|| colType.equals(DomainDatatypes.TYPE_BIGTIME)
					|| colType.equals(DomainDatatypes.TYPE_BIGDATETIME)
					|| colType.equals(DomainDatatypes.TYPE_SMALL_DATETIME)
					|| colType.equals(DomainDatatypes.TYPE_TIMESTAMP)
					|| colType.equals(DomainDatatypes.TYPE_BIT)
					|| colType.equals(DomainDatatypes.TYPE_UNIVARCHAR)
					|| colType.equals(DomainDatatypes.TYPE_UNICHAR)
					|| colType.equals(DomainDatatypes.TYPE_MONEY)
					|| colType.equals(DomainDatatypes.TYPE_IMAGE)
					|| colType.equals(DomainDatatypes.TYPE_TEXT)
					|| colType.equals(DomainDatatypes.TYPE_UNITEXT)
					){
					return true;
				}
			}
			else if(KeySO.getPhase(_asconn) == 2){
				if (      colType.equals(DomainDatatypes.TYPE_IMAGE)
						|| colType.equals(DomainDatatypes.TYPE_TEXT)
						|| colType.equals(DomainDatatypes.TYPE_UNITEXT)
						){
						return true;
				}
			}
		
		return false;
    }
	
}
