/*
 * Holds the web services settings. It keeps the interfaces-file and libtcl.cfg paths itself and
 * passes producer and consumer settings through to two child objects. The constructor builds the
 * children, then fills default paths under WebServicesConfigurationSO._sSYBASE. loadFromPropFile
 * is meant to run after construction: each key found in the properties file replaces a default,
 * and missing keys leave the current value. Certificate host, consumer name, consumer host and
 * consumer port are not read from the file and can only be changed through their setters.
 */
package com.sybase.aseplugin.so;

import com.sybase.util.ds.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

class WSConfigData {

    /**
     * Defaults to sSYBASE/ini/sql.ini on Windows and to sSYBASE/interfaces elsewhere.
     */
    private String _sWSInterfacesFile;

    /**
     * Defaults to libtcl.cfg under OCS-12_5, in its ini folder on Windows and in its config folder
     * elsewhere.
     */
    private String _sWSLDAPFile;

    /**
     * Each child is given this object when it is built, and it keeps every setting that is not a
     * file path.
     */
    private WSProducerConfigData _wsProducerConfigData;

    private WSConsumerConfigData _wsConsumerConfigData;

    /**
     * The children are built before initDefaults runs, so the getters that pass through to them
     * have an object to reach once construction returns.
     */
    public WSConfigData() throws IOException {
        _wsProducerConfigData = new WSProducerConfigData(this);
        _wsConsumerConfigData = new WSConsumerConfigData(this);
        // Set defaults for fields
        initDefaults();
    }

    /**
     * Calling this again resets only the two path fields; producer and consumer settings keep
     * their current values.
     */
    public void initDefaults() {
        String sSYBASE = WebServicesConfigurationSO._sSYBASE;
        // Paths are joined with File.separator, e.g. a SYBASE of C:\sybase on Windows gives
        // C:\sybase\ini\sql.ini.
        if (Utils.OS_WINDOWS)
            _sWSInterfacesFile = new StringBuffer().append(sSYBASE).append(
                    File.separator).append("ini").append(File.separator)
                    .append("sql.ini").toString();
        else
            _sWSInterfacesFile = new StringBuffer().append(sSYBASE).append(
                    File.separator).append("interfaces").toString();
        if (Utils.OS_WINDOWS) {
            _sWSLDAPFile = new StringBuffer().append(sSYBASE).append(
                    File.separator).append("OCS-12_5").append(File.separator)
                    .append("ini").append(File.separator).append("libtcl.cfg")
                    .toString();
        } else {
            _sWSLDAPFile = new StringBuffer().append(sSYBASE).append(
                    File.separator).append("OCS-12_5").append(File.separator)
                    .append("config").append(File.separator)
                    .append("libtcl.cfg").toString();
        }
    }

    /**
     * Reads the file at WebServicesConfigurationSO._sWSPropFileURL. A missing or unreadable file
     * makes this throw before any setting changes.
     */
    public void loadFromPropFile() throws Exception {
        Properties props = new Properties();
        // Properties.load parses the standard key=value format, and getProperty returns null for
        // an absent key, which the checks below rely on.
        props.load(new FileInputStream(
                WebServicesConfigurationSO._sWSPropFileURL));
        String sInterfaces = props
                .getProperty("com.sybase.ase.ws.interfaces");
        if (sInterfaces != null) {
            setInterfacesFile(sInterfaces);
        }
        String sLibtcl = props.getProperty("com.sybase.ase.ws.libtcl");
        if (sLibtcl != null) {
            setLDAPFile(sLibtcl);
        }
        String sProducerPort = props
                .getProperty("com.sybase.ase.ws.producer.httpport");
        if (sProducerPort != null) {
            setProducerPort(sProducerPort);
        }
        String sProducerLog = props
                .getProperty("com.sybase.ase.ws.producer.logfilename");
        if (sProducerLog != null) {
            setProducerLog(sProducerLog);
        }
        String sProducerHttpLog = props
                .getProperty("com.sybase.ase.ws.producer.jettylogfile");
        if (sProducerHttpLog != null) {
            setProducerHTTPLog(sProducerHttpLog);
        }
        // The key ssl.password sets the certificate password, while ssl.keypassword further down
        // sets the keystore password.
        String sProducerKeyPassword = props
                .getProperty("com.sybase.ase.ws.producer.ssl.password");
        if (sProducerKeyPassword != null) {
            setCertificatePassword(sProducerKeyPassword);
        }
        String sProducerHttpsPort = props
                .getProperty("com.sybase.ase.ws.producer.ssl.httpsport");
        if (sProducerHttpsPort != null) {
            setSSLPort(sProducerHttpsPort);
        }
        String sProducerKeyStore = props
                .getProperty("com.sybase.ase.ws.producer.ssl.keystore");
        if (sProducerKeyStore != null) {
            setKeystoreLocation(sProducerKeyStore);
        }
        String sProducerKeyStorePassword = props
                .getProperty("com.sybase.ase.ws.producer.ssl.keypassword");
        if (sProducerKeyStorePassword != null) {
            setKeystorePassword(sProducerKeyStorePassword);
        }
        String sConsumerLog = props
                .getProperty("com.sybase.ase.ws.consumer.logfilename");
        if (sConsumerLog != null) {
            setConsumerLog(sConsumerLog);
        }
    }

    /**
     * Returns "" instead of null, so callers get a string even after the field is set to null. The
     * same holds for getLDAPFile.
     */
    public String getInterfacesFile() {
        return _sWSInterfacesFile == null ? "" : _sWSInterfacesFile;
    }

    public void setInterfacesFile(String sNewWSInterfacesFile) {
        _sWSInterfacesFile = sNewWSInterfacesFile;
    }

    public String getLDAPFile() {
        return _sWSLDAPFile == null ? "" : _sWSLDAPFile;
    }

    public void setLDAPFile(String sNewWSLDAPFile) {
        _sWSLDAPFile = sNewWSLDAPFile;
    }

    /**
     * The producer getters and setters from here on pass straight through to _wsProducerConfigData
     * and add no checks of their own.
     */
    public String getProducerPort() {
        return _wsProducerConfigData.getProducerPort();
    }

    public void setProducerPort(String sNewWSProducerPort) {
        _wsProducerConfigData.setProducerPort(sNewWSProducerPort);
    }

    public String getProducerLog() {
        return _wsProducerConfigData.getProducerLog();
    }

    public void setProducerLog(String sNewWSProducerLog) {
        _wsProducerConfigData.setProducerLog(sNewWSProducerLog);
    }

    public String getProducerHTTPLog() {
        return _wsProducerConfigData.getProducerHTTPLog();
    }

    public void setProducerHTTPLog(String sNewWSProducerHTTPLog) {
        _wsProducerConfigData.setProducerHTTPLog(sNewWSProducerHTTPLog);
    }

    public String getCertificateHost() {
        return _wsProducerConfigData.getCertificateHost();
    }

    public void setCertificateHost(String sNewWSCertificateHost) {
        _wsProducerConfigData.setCertificateHost(sNewWSCertificateHost);
    }

    public String getSSLPort() {
        return _wsProducerConfigData.getSSLPort();
    }

    public void setSSLPort(String sNewWSSSLPort) {
        _wsProducerConfigData.setSSLPort(sNewWSSSLPort);
    }

    public String getKeystoreLocation() {
        return _wsProducerConfigData.getKeystoreLocation();
    }

    public void setKeystoreLocation(String sNewWSKeystoreLoc) {
        _wsProducerConfigData.setKeystoreLocation(sNewWSKeystoreLoc);
    }

    public String getCertificatePassword() {
        return _wsProducerConfigData.getCertificatePassword();
    }

    public void setCertificatePassword(String sNewWSCertificatePassword) {
        _wsProducerConfigData
                .setCertificatePassword(sNewWSCertificatePassword);
    }

    public String getKeystorePassword() {
        return _wsProducerConfigData.getKeystorePassword();
    }

    public void setKeystorePassword(String sNewWSKeystorePassword) {
        _wsProducerConfigData.setKeystorePassword(sNewWSKeystorePassword);
    }

    /**
     * The consumer getters and setters pass straight through to _wsConsumerConfigData.
     */
    public String getConsumerName() {
        return _wsConsumerConfigData.getConsumerName();
    }

    public void setConsumerName(String sNewWSConsumerName) {
        _wsConsumerConfigData.setConsumerName(sNewWSConsumerName);
    }

    public String getConsumerHostName() {
        return _wsConsumerConfigData.getConsumerHostName();
    }

    public void setConsumerHostName(String sNewWSConsumerHostName) {
        _wsConsumerConfigData.setConsumerHostName(sNewWSConsumerHostName);
    }

    public String getConsumerPort() {
        return _wsConsumerConfigData.getConsumerPort();
    }

    public void setConsumerPort(String sNewWSConsumerPort) {
        _wsConsumerConfigData.setConsumerPort(sNewWSConsumerPort);
    }

    public String getConsumerLog() {
        return _wsConsumerConfigData.getConsumerLog();
    }

    public void setConsumerLog(String sNewWSConsumerLog) {
        _wsConsumerConfigData.setConsumerLog(sNewWSConsumerLog);
    }

}
