package com.sybase.ddlgen;

import com.sybase.ddlgen.container.DDLBaseContainer;
import com.sybase.ddlgen.container.DatabaseDeviceContainer;
import com.sybase.ddlgen.container.DatabaseMetaContainer;
import com.sybase.ddlgen.container.DumpDeviceContainer;
import com.sybase.ddlgen.container.EncryptedKeyContainer;
import com.sybase.ddlgen.container.EngineGroupContainer;
import com.sybase.ddlgen.container.GroupContainer;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.List;

/**
 * Writes the DDL that recreates objects of a database server, read from its system tables.
 * The parameters (see DDLGlobalParameters) name the server and login, the kind of object (-T)
 * and which ones (-N). Kinds: DB databases, DBD database devices, DPD dump devices, EG engine
 * groups, EK encryption keys, GRP groups. With -O the DDL is also written to that file.
 */
public class DDLGenerator {

    private DDLGlobalParameters _parameters;

    public DDLGenerator(String[] args) throws DDLBaseException {
        setParams(args);
    }

    public void setParams(String[] args) throws DDLBaseException {
        _parameters = new DDLGlobalParameters(args);
    }

    /**
     * Connects, builds the DDL and returns it. When nothing could be built, the first error
     * recorded during the run is thrown; a part that failed inside an object that was built
     * (such as a device's expansion policy) leaves that part out.
     */
    public synchronized String generateDDL() throws DDLBaseException {
        DDLBaseException.clearRecorded();
        DDLBaseContainer container = createContainer(_parameters.getObjectType());
        ASConnection conn = new ASConnection(_parameters);
        String ddl;
        try {
            container.setDDLGlobalParameters(_parameters);
            // One connection is shared by every object, so they are built one after another.
            container.setThreadPool(new DDLThreadPool(0, conn));
            container.open(conn);
            ddl = container.getDDLString();
        } finally {
            conn.close();
        }
        List recorded = DDLBaseException.getRecorded();
        for (int i = 0; ddl.length() == 0 && i < recorded.size(); i++) {
            DDLBaseException e = (DDLBaseException) recorded.get(i);
            if (e.getSeverity() != DDLBaseException.WARNING) {
                throw e;
            }
        }
        if (_parameters.getOutputFile() != null) {
            write(ddl, _parameters.getOutputFile());
        }
        return ddl;
    }

    private static DDLBaseContainer createContainer(String type) throws DDLBaseException {
        if (type.equals("DB")) {
            return new DatabaseMetaContainer();
        } else if (type.equals("DBD")) {
            return new DatabaseDeviceContainer();
        } else if (type.equals("DPD")) {
            return new DumpDeviceContainer();
        } else if (type.equals("EG")) {
            return new EngineGroupContainer();
        } else if (type.equals("EK")) {
            return new EncryptedKeyContainer();
        } else if (type.equals("GRP")) {
            return new GroupContainer();
        }
        throw new DDLBaseException("GEN1", "OBJECT_TYPE_NOT_SUPPORTED_ERROR", DDLBaseException.ERROR, type);
    }

    private void write(String ddl, String fileName) throws DDLBaseException {
        try {
            // The server's character set name is used when Java knows it, else the default.
            String charset = _parameters.getCharset();
            Writer w = (charset != null && Charset.isSupported(charset))
                ? new OutputStreamWriter(new FileOutputStream(fileName), charset)
                : new OutputStreamWriter(new FileOutputStream(fileName));
            try {
                w.write(ddl);
            } finally {
                w.close();
            }
        } catch (IOException e) {
            throw new DDLBaseException("GEN2", e, "OUTPUT_FILE_ERROR", DDLBaseException.ERROR);
        }
    }
}
