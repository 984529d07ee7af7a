/*
 * Describes the single topic property, timeout of type long, as a one-row name/type table whose
 * row is the TIMEOUT array.
 */
package com.sybase.jaguar.management.messageadmin;

public class MessageTopicConfigProps {
    public String[][] getMessageTopicConfigProp(){
        String[][] prop = new String[1][2];
        prop[0] = TIMEOUT;
        return prop;
    }
    public final String[] TIMEOUT = {"timeout", "long"};
}
