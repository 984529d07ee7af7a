package com.sybase.jaguar.debug;

import com.sybase.jaguar.system.JDebugException;

/**
 * Supplies the password of the debug agent.
 */
public interface JPasswordServerIntf 
{
        /**
         * getPassword returns the agent password
         * 
         * @return The password
         */
        public String getPassword() throws JDebugException;
}
