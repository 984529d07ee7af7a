/*
 * Collects the settings for a new user-defined web service over a series of wizard pages and
 * builds its create-service SQL from them. All inner pages share one service object: each page's
 * deploy() copies its controls into it, and the SQL and summary pages read those values back. The
 * pages offered depend on whether the connection holds webservices_role, since the deploy page is
 * only added when it does. The type page sets _eventAlt, which tells the SQL page to rebuild the
 * statement header from the collected options instead of reloading the stored SQL text.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEFileFilter;
import com.sybase.aseplugin.bo.ASEProvider;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.UserDefinedWebServiceBO;
import com.sybase.aseplugin.bo.UserDefinedWebServicesCtrBO;
import com.sybase.aseplugin.go.wiz.UDWSWizGOAliasPage;
import com.sybase.aseplugin.go.wiz.UDWSWizGODeployPage;
import com.sybase.aseplugin.go.wiz.UDWSWizGOOptionsPage;
import com.sybase.aseplugin.go.wiz.UDWSWizGOTypePage;
import com.sybase.aseplugin.go.wiz.WizEditorGOPage;
import com.sybase.aseplugin.so.UserDefinedWebServiceSO;
import com.sybase.central.SCPageController;
import com.sybase.central.editor.EditorEvent;
import com.sybase.central.editor.EditorListener;
import com.sybase.central.editor.SCEditorFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.sql.SQLException;
import java.util.List;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.DefaultComboBoxModel;

public class UserDefinedWebServicesWizard extends ASECodeWizardDialog {
	// set when the service type was chosen, so the SQL page regenerates its header
	private boolean _eventAlt;
	/**
	 * Service object shared by every inner page; the type page's constructor reassigns it from its
	 * own getSO(), and it is nulled when the wizard releases its resources.
	 */
	private UserDefinedWebServiceSO _uso;
	
    public UserDefinedWebServicesWizard(final UserDefinedWebServiceSO uso, final UserDefinedWebServicesCtrBO ctrBO) {
    	super(uso, ctrBO, ASEUtils.getString("MSG_ADD_UDWS"), new UserDefinedWebServiceBO(uso, ctrBO));
    	_uso = uso;
	}
   
    @Override
	protected NameOwnerTemplateWizPage getNamePage() {
    		return new UDWSWizNamePage(this);
    }
    
    @Override
	protected SCPageController[] getOtherPages() {
    	final UserDefinedWebServiceSO so = (UserDefinedWebServiceSO)this.getSO();
    	// The role check decides the page sequence, so it runs each time the page list is built.
    	boolean hasRole = so.getConnection().hasRole("webservices_role");
    	if (hasRole) {
    		return new SCPageController[] { new UDWSWizOptionPage(this),
		    		new UDWSWizAliasPage(this),
		    		new UDWSWizTypePage(this),
		    		new UDWSWizDeployPage(this),
		    		new UDWSWizSQLPage(this),
		    		new UDWSWizSummaryPage(this)};
    	} else {
    		// Without the role the deploy page is left out, so setDeploy is never called by this
    		// wizard in that case.
    		return new SCPageController[] {	new UDWSWizOptionPage(this),
    				new UDWSWizAliasPage(this),
	    			new UDWSWizTypePage(this),
	    			new UDWSWizSQLPage(this),
	    			new UDWSWizSummaryPage(this) };
    	}
    }
    
    @Override
    public void releaseResources() {
    	_uso = null;
		super.releaseResources();
	}

    class UDWSWizNamePage extends NameOwnerTemplateWizPage {
    	public UDWSWizNamePage(final UserDefinedWebServicesWizard wiz) {
    		super(wiz, ASEImages.getServiceWizardImage(),
    				ASEUtils.getString("UDWS_WIZ_SENT_WELCOME"), "",
    				ASEUtils.getString("UDWS_WIZ_QUES_NAME"),
    				ASEUtils.getString("UDWS_WIZ_QUES_OWNER"),
    				_uso);
    	}
    	
    	@Override
    	public List<String[]> getOwnerList() throws SQLException {
    		 // The database's current user is set as the default owner before the owner choices
    		 // are returned.
    		 this.setDefaultOwner(_uso.getDatabaseSO().getCurrentUser());
    		 return _uso.getOwnerList();
    	}
    }
    
    class UDWSWizOptionPage extends ASEBaseWizardPage2 {
        /**
         * Field initializers run after the superclass constructor, so getJPanel() here is called
         * once the panel passed to super has been handed over, and the cast relies on it being
         * that panel.
         */
        private UDWSWizGOOptionsPage _go = (UDWSWizGOOptionsPage)getJPanel();
       	
       	public UDWSWizOptionPage(final UserDefinedWebServicesWizard wiz) {
       		super(wiz, new UDWSWizGOOptionsPage(), ASEUtils.getString("MSG_UDWS_WIZ_OPTIONPAGE"));
       	}
       	
       	@Override
    	public void init() {
       		final UserDefinedWebServicesWizard wizard = (UserDefinedWebServicesWizard)this.getParent();
       		final UserDefinedWebServicesCtrBO o = 
       			(UserDefinedWebServicesCtrBO)wizard.getParent();
    		// The container's user paths become the choices in the path combo box.
    		Vector userPaths = o.getUserPaths();
    		_go.pathComboBox.setModel(new DefaultComboBoxModel(userPaths));
    	}
       	
       	@Override
    	public void enableComponents() {
    		this.enableNextButton(true);
    	}
    	
    	@Override
    	public boolean deploy() {
    		_uso.setClearOption(_go.clearBox.isSelected());
    		_uso.setSSLOption(_go.sslBox.isSelected());
    		// An empty selection means no userpath clause is written when the SQL header is
    		// generated.
    		_uso.setUserPath(_go.pathComboBox.getSelectedString());
    		return true;
    	}
    	
    	@Override
    	public void releaseResources(){
    		_go.releaseResources();
    		_go = null;
    		super.releaseResources();
    	}
    }
    
    class UDWSWizAliasPage extends ASEBaseWizardPage2 {
        private UDWSWizGOAliasPage _go = (UDWSWizGOAliasPage)getJPanel();
       	
       	public UDWSWizAliasPage(final UserDefinedWebServicesWizard wiz) {
       		super(wiz, new UDWSWizGOAliasPage(), ASEUtils.getString("MSG_UDWS_WIZ_ALIASPAGE"));
       	}
       	
       	@Override
    	public void init() throws SQLException {
       		final UserDefinedWebServicesWizard wizard = (UserDefinedWebServicesWizard)this.getParent();
       		final UserDefinedWebServicesCtrBO o = 
       			(UserDefinedWebServicesCtrBO)wizard.getParent();
    		Vector aliases = o.getAliases(); 
    		// A blank first entry lets the user pick no alias; an empty alias makes the generated
    		// SQL skip the alias clause.
    		aliases.add(0, "");
    		_go.aliasComboBox.setModel(new DefaultComboBoxModel(aliases));
    		// The result label and both radio buttons on this panel are hidden for user-defined
    		// services.
    		_go.resultLabel.setVisible(false);
    		_go.asaRadioButton.setVisible(false);
    		_go.sqlxRadioButton.setVisible(false);
    	}
       	
       	@Override
    	public void enableComponents() {
    		this.enableNextButton(true);
    	}
    	
    	@Override
    	public boolean deploy() {
    		_uso.setAlias(_go.aliasComboBox.getSelectedString());
    		return true;
    	}
    	
    	@Override
    	public void releaseResources() {
    		_go.releaseResources();
    		_go = null;
    		super.releaseResources();
    	}
    }
    
    class UDWSWizTypePage extends ASEBaseWizardPage2 {
        private UDWSWizGOTypePage _go = (UDWSWizGOTypePage) getJPanel();

    	public UDWSWizTypePage(final UserDefinedWebServicesWizard wiz) {
    		super(wiz, new UDWSWizGOTypePage(), ASEUtils.getString("MSG_UDWS_WIZ_TYPEPAGE"));
       		// Reassigns the wizard's shared service object from this page's getSO().
       		_uso = (UserDefinedWebServiceSO)this.getSO();
    	}
    	
    	@Override
    	public void enableComponents() {
    		this.enableNextButton(true);
    	}
    	
    	@Override
    	public boolean deploy() {
    		// Set each time this page is advanced, so the next SQL page init() regenerates the
    		// header with the current options.
    		_eventAlt = true;
    		
   			// Any selection other than raw or xml falls through to soap.
   			if(_go.rawRadioButton.isSelected()) {
    			_uso.setServiceType("raw");
    		} else if (_go.xmlRadioButton.isSelected()){
    			_uso.setServiceType("xml");
    		}
    		else {
    			_uso.setServiceType("soap");
    		}
    		return true;
    	}
       	
       	@Override
    	public void releaseResources() {
    		_go.releaseResources();
    		_go = null;
    		super.releaseResources();
    	}
    }
    
    class UDWSWizDeployPage extends ASEBaseWizardPage2 {
        private UDWSWizGODeployPage _go = (UDWSWizGODeployPage)getJPanel();
       	
       	public UDWSWizDeployPage(final UserDefinedWebServicesWizard wiz) {
       		super(wiz, new UDWSWizGODeployPage(), ASEUtils.getString("MSG_UDWS_WIZ_DEPLOYPAGE"));
       	}
       	
       	@Override
    	public void init() {
    		// The deploy box is checked again each time this page is initialised.
    		_go.deployCheckBox.setSelected(true);
    	}
       	
       	@Override
    	public void enableComponents() {
    		this.enableNextButton(true);
    	}
    	
    	@Override
    	public boolean deploy() {
    		_uso.setDeploy(_go.deployCheckBox.isSelected());
    		return true;
    	}
    	
    	@Override
    	public void releaseResources() {
    		_go.releaseResources();
    		_go = null;
    		super.releaseResources();
    	}
    }
    
    class UDWSWizSQLPage extends ASEBaseWizardPage2 implements ActionListener, EditorListener {
    	private WizEditorGOPage _go = (WizEditorGOPage) getJPanel();
    	UserDefinedWebServiceBO _bo;

    	public UDWSWizSQLPage(final UserDefinedWebServicesWizard wiz) {
    		super(wiz, new WizEditorGOPage(ASEImages.getEspWizardImage()), ASEUtils.getString("MSG_EDITOR_WIZ_PAGE"));
    		// A separate business object drives the external SQL editor for this page, built with
    		// the same service object and the wizard's parent container.
    		_bo = new UserDefinedWebServiceBO(_uso,
    				(UserDefinedWebServicesCtrBO)((UserDefinedWebServicesWizard)getParent()).getParent());
    		_bo.setMenuToolTipText(
        			ASEUtils.getString("EDIT_MENU_SAVE_SQL"),
        			Support.getMnemonic("EDIT_MNEM_SAVE_SQL"),
        			ASEUtils.getString("EDIT_TTIP_SAVE_SQL"), "service-name");
    	}
    	
    	@Override
    	public void init(){
    		// The listeners added here are removed in releaseResources().
    		setWizardText();
    		_go.sqlEditorButton.addActionListener(this);
    		_go.loadButton.addActionListener(this);
    	}

    	@Override
    	public void enableComponents() {
    		ASEMessageText messageText = new ASEMessageText(
       			 ASEUtils.getString("LABC_PROVIDE_SQL"),_uso.getName());
    		_go.introLabel.setText(messageText.toString());
    		enableNextButton(true);
    		enableFinishButton(true);
    	
    	}
    	
    	private void setWizardText() {
    		// After the type page the header is regenerated and the flag cleared; otherwise the
    		// SQL last saved into the service object by deploy() is shown.
    		if (_eventAlt) {
     			_go.sqlEditor.setText(getWizardText());
    			_eventAlt = false;
    		} else {
    			_go.sqlEditor.setText(_uso.getSQLText());
    		}
    	}
    	
    	private String getWizardText() {
    		String text = _go.sqlEditor.getText();

    		// keep the body that follows the existing "as" keyword, if any
    		Pattern p = Pattern.compile("[/\\s]+[aA][sS][/\\s]+");
    		Matcher m = p.matcher(text);
    		String afterAs;

    		if (m.find()) {
    			afterAs = (text.charAt(m.end()-1) == '/' ? "/" : "")+ text.substring(m.end());
    		}
    		else {
    			// With no "as" found, such as on an empty editor, the body starts as an empty
    			// begin/end block.
    			afterAs = "begin\n\nend";
    		}

    		StringBuffer sb = new StringBuffer();
    		// Records whether any clause ending in a comma was appended.
    		boolean flag = false;
    		sb.append("create service "+_uso.getOwner()+"."+_uso.getName());
    		// With both options the text is " secure clear ssl,"; with SSL alone it is " secure
    		// ssl,".
    		if (_uso.isSSL() || _uso.isClear()) {
    			sb.append(" secure ");
    			if (_uso.isClear())
    				sb.append("clear ");
    			if (_uso.isSSL())
    				sb.append("ssl");
    			sb.append(",");
    			flag = true;
    		}
    		if (!_uso.getUserPath().equals("")) {
    			sb.append(" userpath '").append(_uso.getUserPath()).append("',");
    			flag = true;
    		}
    		sb.append("\n");
    		if (!_uso.getAlias().equals("")) {
    			sb.append(" alias ").append(_uso.getAlias()).append(",");
    			sb.append("\n");
    			flag = true;
    		}
    		// drop the trailing comma of the last clause
    		if (flag) {
    			// Everything from the last comma on is cut, including a newline written after it,
    			// e.g. "create service dbo.s secure ssl, userpath 'p',\n" becomes "create service
    			// dbo.s secure ssl, userpath 'p'" and then " type soap" follows on the same line.
    			sb = new StringBuffer(sb.substring(0, sb.lastIndexOf(",")));
    		}
    		sb.append(" type ").append(_uso.getServiceType());
    		sb.append("\n");
    		// Placeholder comment that shows the parameter list syntax inside the generated
    		// statement.
    		sb.append("/* [ (@parameter_name datatype [(length)|(precision)[,scale])][= default] [output] ), ... ] */\n");
    		sb.append("as\n");
    		sb.append(afterAs);
    		return sb.toString();
    	}

    	public void actionPerformed(final ActionEvent e) {
    		
    		// The button toggles the external editor: it opens one when none exists and closes the
    		// open one otherwise, and in both cases the current text is first stored in the
    		// service object.
    		if (e.getSource() == _go.sqlEditorButton) {
    			_uso.setSQLText(_go.sqlEditor.getText());
    			if (_bo.getEditor() == null) {
    				setComponentsEnabled(false);
    				_bo.openEditor(false);
    				_bo.getEditor().addEditorListener(this);
    			} else {
    				setComponentsEnabled(true);
    				((SCEditorFrame)_bo.getEditor()).exitActionPerformed();
    			}
    		}
    		
    		else {
    			// Only this page's two buttons register this listener, so any other source is the
    			// load button.
    			try {
    				final String pathname = Support.browseForFile(Support.getViewerFrame(),
    						ASEProvider.getSybaseOrSybrootDir(), null,
    						ASEFileFilter.SQL_FILES);
    				// A null path means the file dialog was cancelled, and the editor text stays
    				// unchanged.
    				if (pathname != null) {
    					_go.sqlEditor.setText(Support.readSQLFile(pathname));
    				}
    			} catch (IOException ex){
    				// A failed read is reported in an error dialog and the editor keeps its text.
    				Support.showDetailsError(getConnection(), this.getClass(),
    						getJDialog(), ex.getMessage(), ex);
    			}
    		}
    	}
    	
    	/**
    	 * Closing the external editor restores this page's controls and navigation buttons.
    	 */
    	public void editorClosed(final EditorEvent e) {
    		setComponentsEnabled(true);
    		_bo.editorClosed(e);
    	}

    	public void editorSaveRequested(final EditorEvent e) {
    		// Saving in the external editor copies its text back into the page instead of saving
    		// the object, which setSaveObject(false) records on the business object.
    		_go.sqlEditor.setText(e.getEditor().getText());
    		setComponentsEnabled(true);
    		_bo.setSaveObject(false);
    	}
    	
    	@Override
    	public boolean deploy() {
    		// The editor text becomes the service's SQL, which the summary page and later visits
    		// to this page read back.
    		_uso.setSQLText(_go.sqlEditor.getText());
    		return true;
    	}
    	
    	@Override
    	public void releaseResources() {
    		// An open external editor is marked unchanged and then closed before the page drops
    		// its panel.
    		if (_bo.getEditor() != null) {
    			((SCEditorFrame)_bo.getEditor()).setChanged(false);
    			((SCEditorFrame)_bo.getEditor()).exitActionPerformed();
    		}
    		_go.sqlEditorButton.removeActionListener(this);
    		_go.loadButton.removeActionListener(this);
        	_go.releaseResources();
        	_go = null;
    		super.releaseResources();
    	}
    	
    	/**
    	 * Passing false while the external editor is open turns the button into a close button and
    	 * disables editing, loading and all navigation, so the page cannot change underneath the
    	 * editor.
    	 */
    	private void setComponentsEnabled(final boolean enable) {
    		if (enable) {
    			_go.sqlEditorButton.setText(ASEUtils.getString("BTTN_SQL_EDITOR"));
     			_go.sqlEditorButton.setMnemonic(ASEUtils.getMnemonic("MNEM_SQL_EDITOR"));
    		} else {
    			_go.sqlEditorButton.
    				setText(ASEUtils.getString("BTTN_CLOSE_SQL_EDITOR"));
    			_go.sqlEditorButton.
    				setMnemonic(ASEUtils.getMnemonic("MNEM_CLOSE_SQL_EDITOR"));
    		}
    		_go.sqlEditor.setEnabled(enable);
    		_go.loadButton.setEnabled(enable);
    		_go.setEnabledPreviewButton(enable);
    		_go.setEnabledScheduleButton(enable); 
    		enableBackButton(enable);
    		enableNextButton(enable);
    		enableFinishButton(enable);
    	}
    }
    
    class UDWSWizSummaryPage extends SummaryWizBOPage {   
    	
       	public UDWSWizSummaryPage(final UserDefinedWebServicesWizard wiz) {
    		super(wiz, ASEImages.getEspWizardImage());
    	}
       	
    	@Override
    	public void enableComponents() {
    		// Items are cleared first so revisiting the page does not list them twice.
    		clearSummaryItems();
    		addSummaryItem(ASEUtils.getString("DISP_NAME_TEXT"), _uso.getName());
    		addSummaryItem(ASEUtils.getString("MSG_OWNER"), _uso.getOwner());
    		addSummaryItem();
    		// The leading newline starts the SQL on its own line below its label.
    		addSummaryItem(ASEUtils.getString("LOG_SQL_EDIT_TITLE"), "\n"+_uso.getSQLText());
    		setSummaryInfo(getSummary());
        }
    }
    
}
