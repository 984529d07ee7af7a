package com.sybase.aseplugin.so;

import java.sql.SQLException;

public interface SOItemInterface extends SOInterface
{
    //
    // return if the SO can be removed
    // i.e. is in the catalog
    //
    public boolean includeDelete();
    
    //
    // return if the SO supports removal
    // 
    public boolean enableDelete();

    //
    // return if the SO can be created
    // i.e. not in the catalog yet.
    //
    public boolean includeCreate();
    
    //
    // return if the SO supports creation
    // 
    public boolean enableCreate();
    
    //
    // remove the object
    // 
    public void remove() throws SQLException;
    
    //
    // create the object
    // 
    public void create() throws SQLException;
    
    //
    // return the attributes of the object.
    //
    public Object[] getAttributes();
    
    /**
     * Reads or writes one entry of getAttributes by position. Each class defines its own
     * positions, such as NAME = 0 for logical clusters.
     */
    public Object getAttribute( int index );

    public void setAttribute( int index, Object value );

    //
    // return a flag indicating
    // that the object has valid name.
    // applicable only to objects that can be created
    // e.g. Tables, Views, Procedures.
    //
    public boolean hasValidName() throws SQLException;
    
    //
    // if this object exists in the catalog. 
    //
    public boolean exists() throws SQLException;

    //
    // return the diplay name of the SO
    //     
    public String getDisplayName();
    
    /**
     * Text shown to users for the object kind. SQLJFunctionSO takes it from the resource strings.
     */
    public String getDisplayType();
    
    public String getFullyQualifiedName();
    
    public String getType();
    
    /**
     * A short code for the object kind, for example "F" for SQLJ functions and "LC" for logical
     * clusters.
     */
    public void setType( String type );    
    
    /**
     * The containing object, and the one above that.
     */
    public SOItemInterface getParent();
    
    public SOItemInterface getGrandParent();
    
    public void useDB( String dbName ) throws SQLException;

    // determine if this SO should be scheduled as SQL job
    public boolean scheduleSQL();
    
    /**
     * Generate a duplicate of this SO.
     * @return a duplicate
     */
    public SOItemInterface duplicate();
}
