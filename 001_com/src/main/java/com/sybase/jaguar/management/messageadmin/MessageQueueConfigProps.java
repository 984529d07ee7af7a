/*
 * Lists the four queue configuration properties as name/type pairs in the fixed order maximum,
 * timeout, store, qop; each row is the field array itself, not a copy.
 */
package com.sybase.jaguar.management.messageadmin;

public class MessageQueueConfigProps {
    public String[][] getMessageQueueConfigProp(){
        String[][] prop = new String[4][2];
        prop[0] = MAXIMUM;
        prop[1] = TIMEOUT;
        prop[2] = STORE;
        prop[3] = QOP;
        return prop;
    }
    public final String[] MAXIMUM = {"maximum", "long"};
    public final String[] TIMEOUT = {"timeout", "long"};
    public final String[] STORE = {"store", "boolean"};
    public final String[] QOP = {"qop", "String"};
}
