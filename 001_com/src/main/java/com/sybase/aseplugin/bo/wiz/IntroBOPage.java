/*
 * Introductory page of the proxy table wizard; its init empties the proxy server list held by the
 * table's database SO.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.wiz.ProxyTableWizGOIntroPage;
import com.sybase.aseplugin.so.TableSO;

class IntroBOPage extends ASEBaseWizardPage2 {
	public IntroBOPage(ProxyTableWizard proxyWiz) {
		
		super(proxyWiz,
			  new ProxyTableWizGOIntroPage(),
			  MessageText.getString("MSG_PROXYTABLE_WIZ_INTRO_PAGE_TITLE"));
	}
	
	public void init() {
		((TableSO) getSO()).getDatabaseSO().clearProxyServerList();
	}
}
