package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.TableSO;

/**
 *  This class displays the Summary  for the  RPC Table creation.
 */

 class RPCSummaryBOPage extends SummaryWizBOPage {
    private ProxyTableWizard _parent;
    private TableSO    _so;

    /** This class controls the behavior of the summary page for the RPC Table.
     * 
     */
    public RPCSummaryBOPage(ProxyTableWizard parent) {
        super(parent, ASEImages.getProxyTableWizardImage(), MessageText.getString("MSG_PROXYTABLE_WIZ_PAGE5b"), true);

        _parent = parent;
        _so           = (TableSO) getSO();

    }

    /** 
     * Sets the summary and finish line texts of the page.
     * 
     */
    public void init() {
        super.setSummaryLineText(MessageText.getString("PROXY_TABLE_WIZ_RPC_SUMMARY_PAGE_LABC_SUMMARY_LINE"));
        super.setFinishLineText(MessageText.getString("PROXY_TABLE_WIZ_RPC_SUMMARY_PAGE_LABC_FINAL_LINE"));
    }

    /** 
     * Displays the summary of the selected remote server, database and RPC.
     * @return false if the wizard is not creating an RPC table
     */
    public boolean onSetActive() {
        // This summary applies only to the RPC flow.
        if (_parent.getWizardSetNo() != ProxyTableWizard.RPC_TABLE) {
            return false;
        }

        enableNextButton(false);
        // This is the final page of the RPC flow, so Finish is enabled and Next is disabled.
        enableFinishButton(true);

        StringBuffer buff = new StringBuffer("\n");

        // getRPCsInfo() index 1 is the owner and index 0 is the RPC name.
        buff.append(MessageText.getString("LABC_REMOTE_SERVER")).append("\t").append(_parent.getRemoteServerName()).append("\n\n")
            .append(MessageText.getString("LABC_REMOTE_DATABASE")).append("\t").append(_parent.getRemoteDatabaseName()).append("\n\n")
            .append(MessageText.getString("LABC_RPC_OWNER")).append("\t\t").append(_parent.getRPCsInfo()[1]).append("\n\n")
            .append(MessageText.getString("LABC_RPC")).append("\t\t").append(_parent.getRPCsInfo()[0]);
        

        setSummaryInfo(buff.toString());

        return true;
    }
}
