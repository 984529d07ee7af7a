package com.sybase.ddlgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

/** The generate-DDL job: the arguments the plug-in passes, against the database-server stand-in. */
public class DDLGeneratorTest {

    static String[] args(String type, String name) {
        return new String[] { "-Usa", "-Psapass", "-Slocalhost:5000", "-T" + type, "-N" + name,
                              "-CENCRYPT_PASSWORD=false" };
    }

    @Test
    public void databaseDeviceDDLComesFromSysdevices() throws Exception {
        String ddl = new DDLGenerator(args("DBD", "datadev")).generateDDL();
        assertTrue(ddl, ddl.contains("disk init  name  = 'datadev',\nphysname  = 'data/datadev.dat',\nsize  = '50M'"));
        assertTrue(ddl, !ddl.contains("'master'"));
    }

    @Test
    public void noMatchingObjectOrUnknownTypeIsAnError() throws Exception {
        try {
            new DDLGenerator(args("DBD", "nosuchdev")).generateDDL();
            fail();
        } catch (DDLBaseException e) {
            assertEquals("DBD2", e.getCode());
        }
        try {
            new DDLGenerator(args("ZZ", "x")).generateDDL();
            fail();
        } catch (DDLBaseException e) {
            assertEquals("GEN1", e.getCode());
        }
    }
}
