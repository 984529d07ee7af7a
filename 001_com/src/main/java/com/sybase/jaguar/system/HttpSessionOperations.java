package com.sybase.jaguar.system;

/**
 * Session state is replaced and read as a whole Property array, and remove can throw
 * RemoveException.
 */
public interface HttpSessionOperations {

    /*##358*/void setSessionState(CtsComponents.Property state[]);

    /*##359*/CtsComponents.Property[] getSessionState();

    /*##360*/void remove()
        throws
        CtsComponents.RemoveException;

    /*##361*/String getPrimaryKey();

}
