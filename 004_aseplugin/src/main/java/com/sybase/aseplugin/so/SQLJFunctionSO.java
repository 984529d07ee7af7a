/*
 * Represents a SQL function backed by a Java method: it reuses FunctionSO's behaviour, tags itself
 * with type "F", supplies a create-function template for Java-language functions, keeps an
 * external-name string, and takes its display type from a resource string.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.sql.ASConnection;

import java.util.Date;

public class SQLJFunctionSO extends FunctionSO {
    private String _externalName;
    
    /**
     * Constructor SQLJFunctionSO
     * @param conn
     * @param name
     * @param so
     */
    public SQLJFunctionSO( ASConnection conn, String name, DatabaseSO so ) 
    {
        super( conn, name, so );
        // This runs after the super call, so the object reports type "F" whatever the superclass
        // constructor set; the other constructor does the same.
        setType( "F" );
    }
    
    public SQLJFunctionSO( ASConnection conn, String name, String owner, Date crdate, String remarks, DatabaseSO so )
    {
        super( conn, name, owner, crdate, remarks, so );
        setType( "F" );
    }

    @Override
    public String getTemplateText() 
    {
        // The template starts from the owner-qualified name; bracketed parts are optional clauses
        // and "..." marks repetition for the user to fill in, ending with the quoted Java method
        // signature.
        StringBuffer buf = new StringBuffer( "create function " + getTemplateOwnerDotName() + "\n" );
        buf.append( " ([sql_parameter_name sql_datatype \n" );
        buf.append( "[( length)| (precision[, scale])] \n" );   
        buf.append( "[, sql_parameter_name sql_datatype \n" );   
        buf.append( "[( length ) | ( precision[, scale]) ]] \n" );   
        buf.append( "...]) \n" );
        buf.append( "returns sql_datatype \n" );
        buf.append( "[( length)| (precision[, scale])] \n" );  
        buf.append( " [modifies sql data]  \n" );
        buf.append( "[returns null on null input |  \n" );
        buf.append( "called on null input] \n" );
        buf.append( "[deterministic | not deterministic] \n" );
        buf.append( "[exportable] \n" );
        buf.append( "language java \n" );   
        buf.append( "parameter style java \n" );
        buf.append( "external name 'java_method_name \n" );   
        buf.append( "[([java_datatype[ {, java_datatype } \n" );   
        buf.append( " ...]])]' \n" );   
        return buf.toString(); 
    }
    
    public void setExternalName( String extName )
    {
        // The value is stored as given; a null is kept and returned unchanged by getExternalName.
        _externalName = extName;
    }
    
    public String getExternalName()
    {
        return _externalName;
    }
    
    @Override
    public String getDisplayType()
    {
        return ASEUtils.getString( "DNAME_SQLJ_FUNCTION" );
    }
} // class SQLJFunctionSO
