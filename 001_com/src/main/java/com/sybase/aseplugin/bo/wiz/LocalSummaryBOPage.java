/*
 * Final summary page of the proxy table wizard. It takes part only when the wizard is on set
 * number 3, and then shows the remote server and database that were chosen.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.TableSO;

class LocalSummaryBOPage extends SummaryWizBOPage
{
	private ProxyTableWizard _parent;
	private TableSO _so;

	public LocalSummaryBOPage(ProxyTableWizard parent)
	{
		super(parent, ASEImages.getProxyTableWizardImage(),
				MessageText.getString("MSG_PROXYTABLE_WIZ_LOCAL_SUMMARY_PAGE_TITLE"), true);
		_parent = parent;
		_so = (TableSO)this.getSO();
	}

	public void init()
	{
		this.setSummaryLineText(MessageText.getString("PROXY_TABLE_WIZ_LOCAL_SUMMARY_PAGE_LABC_SUMMARY_LINE"));
		this.setFinishLineText(MessageText.getString("PROXY_TABLE_WIZ_LOCAL_SUMMARY_PAGE_LABC_FINAL_LINE"));
	}

	public boolean onSetActive()
	{
		// Returns false when the wizard is on any set other than 3, so this page does not take
		// part in the other sets.
		if (_parent.getWizardSetNo() != 3)
		{
			return false;
		}

		// This is a last page, so Next is disabled and only Finish is enabled.
		this.enableNextButton(false);
		this.enableFinishButton(true);

		// The output is a leading newline, then the server line, a blank line and the database
		// line. Each line is a label, a tab and a value.
		StringBuffer sb = new StringBuffer("\n");
		sb.append(MessageText.getString("LABC_REMOTE_SERVER"));
		sb.append("\t");
		sb.append(_parent.getRemoteServerName());
		sb.append("\n\n");
		sb.append(MessageText.getString("LABC_REMOTE_DATABASE"));
		sb.append("\t");
		sb.append(_parent.getRemoteDatabaseName());
		
		this.setSummaryInfo(sb.toString());

		return true;
	}
}
