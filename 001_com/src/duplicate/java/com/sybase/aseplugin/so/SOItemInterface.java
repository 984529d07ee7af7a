package com.sybase.aseplugin.so;

import java.sql.SQLException;

 /**
 * A SOItemInterface represents the common interface of a
 * SO that represents a database server item
 * controller that contains objects.
 * A SO is used by the API to manipulate the object represented
 * by it without the GUI.  Eg., The GUI uses the SO to manage its data
 * models without getting into the details of server implementation.
 * Extending this interface adds functions that are needed
 * only for SO's that model controller (tree node) not leaf nodes.
 * Currently we don't have sub class for controller SO so we add all functions 
 * to one interface. 
 * One advantage of logically dividing SO's into categories is that it
 * enforces the distinction between SO's that model collections of objects and
 * SO's that model the objects themselves.
 * @see SOInterface
 */
public interface SOItemInterface extends SOInterface
{
    /**
     * Removes the database object.
     * @exception SQLException  if an error occurs
     */
    void remove() throws SQLException;

    /**
     * Creates the database object.
     * @exception SQLException  if an error occurs
     */
    void create() throws SQLException;

    /**
     * Retrieves the database attributes.
     * @return   the database attributes
     */
    Object[] getAttributes();

    /**
     * Retrieves the database attribute at the specified index
     * @param index      the attribute index
     * @return Object    the database attribute at the specified index
     */
    Object getAttribute(int index);

    /**
     * Set the database attribute at the specified index
     * @param index      the attribute index
     * @param value      the value to be set
     */
    void setAttribute(int index, Object value);

    /**
     * Determines if the object has a valid name.
     * @return   true if this object's name is valid.  Otherwise, false.
     * @exception SQLException  if an error occurs
     */
    boolean hasValidName() throws SQLException;
	
	/**
	 * Determines if the supplied SO exists in the ASE database.
	 * @return   true if this object already exists.  Otherwise, false.
	 * @exception SQLException  if an error occurs
	 */
	boolean exists() throws SQLException;
    
        /**
         * @return the display name given to this SO.
         */
        String getDisplayName();
        
        /**
         * @return the object type displayed in dialog titles
         */
        String getDisplayType();

        /**
	 * @return the fully qualified databasename.ownername.objectname.
 	 */
        String getFullyQualifiedName();      
        
        /**
         * @return the type of object 
         */
        String getType();
        
        /**
         * set the type of object
         */
        void setType(String type);
        
        /**
         * @return the parent SO 
         */
        SOItemInterface getParent();

        /**
         * @return the grand parent SO 
         */
        SOItemInterface getGrandParent();

        /**
         * set the SQL text which is to be used to create this object. 
         */
        void setSQLText(String text);
  
   
	 /**
	  * set the start database for all sqls
	  */
        void useDB(String dbName)throws SQLException;
        
        /**
         * @return the SQL text which is to be used to create this object.
         */
        String getSQLText();    
}
