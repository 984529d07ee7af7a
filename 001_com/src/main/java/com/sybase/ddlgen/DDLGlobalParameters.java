package com.sybase.ddlgen;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The parameters of one DDL generation run, given as command-line flags whose value follows the
 * flag without a space: -U user, -P password, -S [ssl:]host:port, -T object type, -N object name
 * (% for all), -D database, -X extended type, -F sub-object types to leave out (comma separated,
 * % for all), -O output file, -J character set; -C, -E, -I and -V are accepted and not used.
 */
public class DDLGlobalParameters {

    /** setDDLStatus: DDL was produced. */
    public static final byte DDL_GENERATED = 0;
    /** setDDLStatus: no object matched. */
    public static final byte DDL_EMPTY = 1;

    private String _userName;
    private String _password;
    private String _server;
    private boolean _ssl;
    private String _objectType;
    private String _objectName;
    private String _databaseName;
    private String _extendedObjectType;
    private Set _filter = new HashSet();
    private String _outputFile;
    private String _charset;
    private byte _ddlStatus = DDL_GENERATED;

    public DDLGlobalParameters(String[] args) throws DDLBaseException {
        for (int i = 0; i < args.length; i++) {
            String arg = args[i];
            if (arg == null || arg.length() < 2 || arg.charAt(0) != '-') {
                throw new DDLBaseException("PAR1", "INVALID_PARAMETER_ERROR", DDLBaseException.ERROR, arg);
            }
            String value = arg.substring(2);
            switch (arg.charAt(1)) {
            case 'U': _userName = value; break;
            case 'P': _password = value; break;
            case 'S':
                _ssl = value.startsWith("ssl:");
                _server = _ssl ? value.substring(4) : value;
                break;
            case 'T': _objectType = value.toUpperCase(); break;
            case 'N': _objectName = value; break;
            case 'D': _databaseName = value; break;
            case 'X': _extendedObjectType = value.toUpperCase(); break;
            case 'F': _filter.addAll(Arrays.asList(value.toUpperCase().split(","))); break;
            case 'O': _outputFile = value; break;
            case 'J': _charset = value; break;
            case 'C': case 'E': case 'I': case 'V': break;
            default:
                throw new DDLBaseException("PAR2", "INVALID_PARAMETER_ERROR", DDLBaseException.ERROR, arg);
            }
        }
        if (_userName == null || _server == null || _objectType == null) {
            throw new DDLBaseException("PAR3", "MISSING_PARAMETER_ERROR", DDLBaseException.ERROR, "-U -S -T");
        }
        if (_objectName == null) {
            _objectName = "%";
        }
    }

    public String getUserName() { return _userName; }
    public String getPassword() { return _password; }
    public String getServer() { return _server; }
    public boolean isSSL() { return _ssl; }
    public String getObjectType() { return _objectType; }
    public String getObjectName() { return _objectName; }
    public String getDatabaseName() { return _databaseName; }
    public String getExtendedObjectType() { return _extendedObjectType; }
    public String getOutputFile() { return _outputFile; }
    public String getCharset() { return _charset; }

    /** Whether sub-objects of this type are left out: -F% leaves out all. */
    public boolean isFiltered(String objectType) {
        return _filter.contains("%") || _filter.contains(objectType);
    }

    public byte getDDLStatus() { return _ddlStatus; }

    public void setDDLStatus(byte status) { _ddlStatus = status; }
}
