package com.sybase.aseplugin.so;

import java.sql.SQLException;

// The code interface for a Server Object
public interface SOCodeItemInterface extends SOOwnedItemInterface
{
    //
    // Return the creation codes of the object
    // 
    public String getCreateCode() throws SQLException;
    
    //
    // Return the removal codes of the object
    // 
    public String getRemoveCode();
    
    //
    // return the template text of the object
    //
    public String getTemplateText();
    
    /**
     * Holds the SQL text that getSQLText returns.
     */
    public void setSQLText (String text);
    
    public String getSQLText();

}
