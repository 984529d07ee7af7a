/*
 * Summary page for the web services consumer wizard: on activation, it lists the WSDL URI, the
 * selected methods with their proxy tables, and the target server, database and owner from the
 * shared web services object. Methods and proxy tables are collected into two comma-separated
 * lists in the same order.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.WebServicesSO;

import java.util.Vector;

class SummaryPage extends SummaryWizBOPage {
    private WebServicesSO _so;
    private WebServicesConsumeWizard _parent;
    
    public SummaryPage(WebServicesConsumeWizard w) {
        super(w, ASEImages.getServiceWizardImage());
        _parent = w;
        _so     = (WebServicesSO) getSO();
    }
        
    public boolean onSetActive() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(MessageText.getString("DISP_WSDL_URI")).append(":\t").append(_so.getWSDL_URI()).append("\n\n");
        
        String methods = "";
        String proxyTables = "";
        // Each element of v is itself a Vector holding a method at index 0 and its proxy table at
        // index 1.
        Vector v = _so.getMethodProxyTableList();
        
        // list selected method(s) and their proxy table(s) on the summary screen
        for (int i=0; i<v.size(); i++) {
            Vector methodProxyTable = (Vector) v.elementAt(i);
            methods =  (methods + methodProxyTable.elementAt(0) + ", ");
            proxyTables = (proxyTables + methodProxyTable.elementAt(1) + ", ");
        }
        
        // Trims the final ", " left by the loop, so "m1, m2, " becomes "m1, m2". With an empty
        // list the string has length 0 and substring(0, -2) throws, so at least one method must be
        // selected before this page.
        methods = methods.substring(0, methods.length()-2);
        proxyTables = proxyTables.substring(0, proxyTables.length()-2);
        
        buffer.append(MessageText.getString("WS_CONSUMER_WIZ_SUMMARY_LABC_WEB_METHODS")).append(":\t").append(methods).append("\n\n");
        buffer.append(MessageText.getString("DNAME_PROXYTABLES")).append(":\t").append(proxyTables).append("\n\n");
        
        buffer.append(MessageText.getString("WS_CONSUMER_WIZ_SUMMARY_LABC_SDS_SERVER")).append(":\t").append(_so.getSDSName()).append("\n\n");
        buffer.append(MessageText.getString("MSG_DATABASE_NAME")).append(":\t").append(_so.getDatabase()).append("\n\n");
        // The owner line is last, so it gets no trailing blank lines.
        buffer.append(MessageText.getString("MSG_OWNER")).append(":\t").append(_so.getOwner());
        setSummaryInfo(buffer.toString());
        return true;
    }
}
