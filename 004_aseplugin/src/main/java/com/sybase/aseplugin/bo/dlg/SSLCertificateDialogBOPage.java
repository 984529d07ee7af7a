/*
 * Fills a page of certificate fields from the file at the stored path. The constructor keeps the
 * dialog support and path; init then reads the certificate, copies its subject, issuer and
 * validity fields into text fields, enables OK, makes button 2 the default and hides the preview
 * button.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.go.dlg.SSLCertificateInfoGOPage;
import com.sybase.aseplugin.so.ASESSLCertificate;
import com.sybase.central.SCDialogSupport;

import java.sql.SQLException;

class SSLCertificateDialogBOPage extends ASEPageController
{

	private SSLCertificateInfoGOPage _go;
	private SCDialogSupport _ds;
	private String _certFilePath;



	public SSLCertificateDialogBOPage( SCDialogSupport dialogSupport,String certFilePath)
	{
		super( dialogSupport, new SSLCertificateInfoGOPage() );

		_go = (SSLCertificateInfoGOPage) super.getJPanel();
		_ds = dialogSupport;
		_certFilePath = certFilePath;

	}

	public void init() throws SQLException
	{
		initCertificateInfo();
		enableOkButton( true );
		// Button 2 is the one the other dialogs label No or Close, so Enter triggers it rather
		// than OK.
		_ds.setDefaultButtonById(2);
		_go.setDisplayPreviewButton(false);	
	}

	private void initCertificateInfo()
	{
		// The file is read again on each init.
		ASESSLCertificate certInfo = new ASESSLCertificate(_certFilePath);

		_go.emailAddressTextField.setText(certInfo.getEmailAddress());
		_go.commonNameTextField.setText(certInfo.getSubjectCommonName());
		_go.organizationTextField.setText(certInfo.getOrganization());
		_go.orgUnitTextField.setText(certInfo.getOrganizationUnit());
		_go.locationTextField.setText(certInfo.getLocation());
		_go.stateTextField.setText(certInfo.getState());
		_go.countryTextField.setText(certInfo.getCountry());
		_go.issuerTextField.setText(certInfo.getIssuerCommonName());
		_go.validFromTextField.setText(certInfo.getValidBefore());
		_go.validToTextField.setText(certInfo.getValidEnd());
	}

}
