/*
 * Holds the web services consumer settings for a WSConfigData. The name, port and log path get
 * defaults at construction, the host gets none, and every getter returns "" in place of null.
 */
package com.sybase.aseplugin.so;

import java.io.File;

class WSConsumerConfigData {

    private String _sConsumerName;

    /**
     * No default is set, so getConsumerHostName returns "" until a host is given.
     */
    private String _sConsumerHost;

    private String _sConsumerPort;

    private String _sConsumerLog;

    private WSConfigData _parent;

    public WSConsumerConfigData(WSConfigData parent) {
        _parent = parent;
        // Set defaults for fields
        initDefaults();
    }

    /**
     * The log defaults to sSYBASE/WS-12_5/logs/consumer.log, joined with File.separator. Calling
     * this again also resets the name and port but leaves the host as it is.
     */
    public void initDefaults() {
        _sConsumerName = "ws";
        _sConsumerPort = "8183";
        _sConsumerLog = new StringBuffer()
                .append(WebServicesConfigurationSO._sSYBASE).append(
                        File.separator).append("WS-12_5").append(
                        File.separator).append("logs").append(File.separator)
                .append("consumer.log").toString();
    }

    /**
     * An explicit null from the setter also reads back as "".
     */
    public String getConsumerName() {
        return _sConsumerName == null ? "" : _sConsumerName;
    }

    public void setConsumerName(String sNewWSConsumerName) {
        _sConsumerName = sNewWSConsumerName;
    }

    public String getConsumerHostName() {
        return _sConsumerHost == null ? "" : _sConsumerHost;
    }

    public void setConsumerHostName(String sNewWSConsumerHostName) {
        _sConsumerHost = sNewWSConsumerHostName;
    }

    public String getConsumerPort() {
        return _sConsumerPort == null ? "" : _sConsumerPort;
    }

    public void setConsumerPort(String sNewWSConsumerPort) {
        _sConsumerPort = sNewWSConsumerPort;
    }

    public String getConsumerLog() {
        return _sConsumerLog == null ? "" : _sConsumerLog;
    }

    public void setConsumerLog(String sNewWSConsumerLog) {
        _sConsumerLog = sNewWSConsumerLog;
    }

}
