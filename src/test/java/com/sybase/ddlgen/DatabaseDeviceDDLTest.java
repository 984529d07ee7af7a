/*
 * Generates a disk init script for a database device with -TDBD on the server on 5000 and checks
 * that an unknown device name fails; args() builds the complete argument list from a type and a
 * name.
 */
package com.sybase.ddlgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

/** Generate DDL for a database device, with the arguments the plug-in passes, on the database-server stand-in. */
public class DatabaseDeviceDDLTest {

    static String[] args(String type, String name) {
        return new String[] { "-Usa", "-Psapass", "-Slocalhost:5000", "-T" + type, "-N" + name,
                              "-CENCRYPT_PASSWORD=false" };
    }

    @Test
    public void deviceDDLComesFromSysdevices() throws Exception {
        String ddl = new DDLGenerator(args("DBD", "datadev")).generateDDL();
        // The script names the device, its physical file and its size, and it does not mention the
        // master device.
        assertTrue(ddl, ddl.contains("disk init  name  = 'datadev',\nphysname  = 'data/datadev.dat',\nsize  = '50M'"));
        assertTrue(ddl, !ddl.contains("'master'"));
    }

    @Test
    public void noMatchingDeviceIsAnError() throws Exception {
        try {
            new DDLGenerator(args("DBD", "nosuchdev")).generateDDL();
            fail();
        } catch (DDLBaseException e) {
            // The failure is checked by the message's leading DBD2 code only, not its full text.
            assertTrue(e.getMessage(), e.getMessage().startsWith("DBD2"));
        }
    }
}
