/*
 * Collects the install paths (sybaseHome, aseHome, interfaces directory, cluster config file,
 * environment script) plus start parameters and trace flags for a cluster wizard, checks them on
 * remote agents and stores them. When the page becomes active it takes the first participating
 * agent, fills the sybaseHome combo from that agent and copies the agent's start parameters and
 * trace flags. Choosing a sybaseHome fills in the other paths. On Next the page checks sybaseHome
 * on every agent, checks and saves all values on each agent, writes them to the cluster object and
 * deploys the agent plugins. Document listeners keep Next enabled only while the five path fields
 * are non-empty. releaseResources detaches them and drops the panel, so it must run last.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.ase.sdcadmin.config.ICluster;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.SDCClusterWizGOGlobalSettingsPage;
import com.sybase.aseplugin.so.SDCClusterSO;
import com.sybase.aseplugin.util.DeviceValidator;
import com.sybase.aseplugin.util.SDCClusterAgentProxy;
import com.sybase.aseplugin.util.SDCClusterAgentUtils;
import com.sybase.ua.AgentConnectionException;
import com.sybase.ua.AuthorizationException;
import com.sybase.ua.JMXException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import javax.swing.event.DocumentEvent;

/**
 * The page holds its state in fields so that callbacks from Swing (document, item and action
 * events) and wizard callbacks (activate, next, cancel, finish) can share it between calls.
 */
class SDCClusterWizBOGlobalEnvironmentPage extends ASEBaseWizDocPage implements ItemListener, ActionListener {
    /**
     * Panel built in the constructor and cast back from getJPanel; releaseResources sets it to
     * null, so every method that reads it must run before release.
     */
    protected SDCClusterWizGOGlobalSettingsPage _go;
    /**
     * List last loaded into the sybaseHome combo. It may stay null when the agent returns no list
     * and discovery finds nothing.
     */
    private List sybaseHomeList ;
    /**
     * Agent whose data filled the page. onSetActive replaces it only when a different agent URL is
     * selected, and onSybaseHomeChanged and onWizardNext query it.
     */
    private SDCClusterAgentProxy agentProxy = null;
    private int wizardFlag;
    /**
     * Result used when a validator call failed and its dialog has already been shown, so callers
     * skip a second dialog. It matches none of the codes handled in displayError.
     */
    private static final int ON_ERR_EXIT = 999;
    /**
     * Config file paths whose trimmed length is this value or more are rejected, so 255 characters
     * pass and 256 fail.
     */
    private int MAX_CFG_FILE_LENGTH = 256;
    /**
     * Last sybaseHome handled. onSybaseHomeChanged compares against it to ignore events that do
     * not change the selection.
     */
    private String _currSybaseHome;
    private boolean doneDeployPlugin = false;
    
    /**
     * The super constructor receives a new panel, which getJPanel then returns. Schedule and
     * preview buttons are hidden. Five document listeners and one item listener are registered,
     * and releaseResources removes exactly the same six.
     */
    public SDCClusterWizBOGlobalEnvironmentPage(SDCClusterWizard wizard) {
        super(wizard, new SDCClusterWizGOGlobalSettingsPage(), ASEUtils.getString("SDC_CLUSTER_WIZ_ENVIRONMENT"));
        _go = (SDCClusterWizGOGlobalSettingsPage) getJPanel();
        _go.setDisplayScheduleButton(false);
        _go.setDisplayPreviewButton(false);       
        // ADD_INSTANCE relaxes the config-file existence rule and skips saving paths onto the
        // cluster.
        this.wizardFlag = wizard.wizardFlag;

        // listen to the page's doc changes
        _go.sybaseHomeTextField.getDocument().addDocumentListener(this);
        _go.aseHomeTextField.getDocument().addDocumentListener(this);
        _go.interfaceTextField.getDocument().addDocumentListener(this);
        _go.configTextField.getDocument().addDocumentListener(this);
        _go.envScriptTextField.getDocument().addDocumentListener(this);
        _go.sybaseHomeComboBox.addItemListener(this);
    }
    
    @Override
    public void init() {
        // Controls for more than one platform stay hidden on this page.
        _go.showMultiPlatformControls(false);
    }
    
    /**
     * Listeners are removed before _go is released and nulled, because a document event arriving
     * after that would reach enableComponents and dereference the null panel.
     */
    @Override
    public void releaseResources() {
        // stop listening the page's doc changes
        _go.sybaseHomeTextField.getDocument().removeDocumentListener(this);
        _go.aseHomeTextField.getDocument().removeDocumentListener(this);
        _go.interfaceTextField.getDocument().removeDocumentListener(this);
        _go.configTextField.getDocument().removeDocumentListener(this);
        _go.envScriptTextField.getDocument().removeDocumentListener(this);
        _go.sybaseHomeComboBox.removeItemListener(this);
        _go.releaseResources();
        // After this line any callback that touches _go fails with a NullPointerException, so the
        // page must not be reused after release.
        _go = null;
        super.releaseResources();
    }
    
    /**
     * Next needs all five path fields to be non-empty. Start parameters and trace flags are
     * optional, so an empty trace flag field still allows Next. sybaseHome is trimmed before the
     * check, so a combo holding only spaces counts as empty.
     */
    @Override
    public void enableComponents() {
        this.enableNextButton(
            this.getSybaseHome().length() > 0 &&
            _go.getASEHome().length() > 0 &&
            _go.getInterfacesDir().length() > 0 &&
            _go.getClusterConfigFile().length() > 0 &&
            _go.getEnvironmentFile().length() > 0             
        );
    }
       
    /**
     * Any edit in one of the five watched fields re-evaluates the Next button.
     */
    @Override
    public void textValueChanged(DocumentEvent event) {
        this.enableComponents();
    }
    
    /**
     * Only events from the sybaseHome combo matter. Repeated events for the same selection return
     * early inside onSybaseHomeChanged through the _currSybaseHome check.
     */
    @Override
    public void itemStateChanged(ItemEvent event) {
        if (_go.isSybaseHomeCombo(event.getSource())) {
            this.onSybaseHomeChanged();
        }
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        if (_go.isSybaseHomeCombo(event.getSource())) {
            this.onSybaseHomeChanged();
        }
    }
    
    /**
     * Cancel and finish both release listeners and the panel and always let the wizard close.
     */
    @Override
    public boolean onCancel() {
        this.releaseResources();
        return true;
    }
    
    @Override
    public boolean onWizardFinish() {
        this.releaseResources();
        return true;
    }
    
    /**
     * so is not read in this method. The page is reloaded only when the first participating agent
     * differs by URL from the one used before, so coming back to this page with the same agent
     * keeps the user's edits.
     */
    @Override
    public boolean onSetActive() {
        SDCClusterSO so = (SDCClusterSO) getSO();
        SDCClusterAgentProxy agentProxy = this.getSelectedAgent();
        
        // A null agent, meaning no participating agents, leaves the controls as they are and still
        // activates the page.
        if (agentProxy != null && isNewProxySelected(agentProxy)) {
            this.agentProxy = agentProxy;

            // populate control(s) from agent
            this.loadSybaseHome(this.agentProxy);
            
            // populate start parameters and  trace flags
            _go.setStartParameters(this.agentProxy.getStartParameters());
            _go.setTraceFlags(this.agentProxy.getTraceFlags());  
        }
                 
        return super.onSetActive();
    }

    /* Returns whether or not the given SDCClusterAgentProxy is 
     * new agent proxy selected
     *  
     */
    private boolean isNewProxySelected(SDCClusterAgentProxy proxy) {
    	boolean isNewProxy = false;
    	if (this.agentProxy == null) {
    		isNewProxy = true;
    	}
    	else if (!this.agentProxy.getAgentUrl().equals(proxy.getAgentUrl())) {
    		isNewProxy = true; 
    	}    	
        
        return isNewProxy;
    }
    
    /* Populates sybase home list control with sybase home list obtained
     * from the given agent.  If sybase home list is empty, attempt to
     * discover sybase home from given agent.  Uses only the discovered
     * sybase home
     *  
     * @param proxy agent to obtain sybase list from
     */
    private void loadSybaseHome(SDCClusterAgentProxy proxy) {        
    	// The wait cursor starts here. Each exit after a failed call ends it before showing a
    	// dialog, and the normal path ends it just before filling the combo.
    	Support.getViewerSupport().startWait();
    	try {
	    	if (proxy == null) {
	    		return;	    		
	    	}
	    	
	    	sybaseHomeList = proxy.getSybaseHomeList();
    	}
    	catch (JMXException jmxe) {
    		Support.getViewerSupport().endWait();
    		// On JMX or other failures the combo is left untouched and _currSybaseHome is not
    		// updated.
    		SDCClusterWizard.handleJMXException(jmxe, proxy, 
    				this.getClass(), this.getJDialog());  		
    		return;
    	}
    	catch (Exception e) {
    		Support.getViewerSupport().endWait();
	    	ASEMessageText msg = new ASEMessageText(
	    			ASEUtils.getString("SDC_ERROR_FAIL_GET_AGENT_PROPERTY"), 
	    			"sybaseHomeList", 
	    			e.getMessage());
	    	Support.showError(null, this.getClass(), this.getJDialog(), msg.toString());
	    	return;
    	}
    	
    	// if sybase home list is empty, attempt discovery
    	if (sybaseHomeList == null || sybaseHomeList.isEmpty()) {
    		try {    		
    	    	String sybaseHome = proxy.discoverySybaseHome();
    	    	if (sybaseHome != null && !sybaseHome.trim().equals("")) {
    	    		if (sybaseHomeList == null) {
    	    			sybaseHomeList = new ArrayList();
    	    		}
    	    		sybaseHomeList.add(sybaseHome);
    	    	}
    		}
    		catch (Exception e) {
    			Support.getViewerSupport().endWait();
            	ASEMessageText msg = new ASEMessageText(
                					ASEUtils.getString("SDC_ERROR"), 
                					e.getMessage());
            	Support.showError(null, this.getClass(), this.getJDialog(), msg.toString());
            	return;
    		}
    	}
        Support.getViewerSupport().endWait();
        // Loading the combo can fire item events. Recording the selection right after loading
        // makes onSybaseHomeChanged treat that selection as already handled.
        _go.loadSybaseHomeCombo(sybaseHomeList);
        _currSybaseHome = this.getSybaseHome();
    }
    
    /* Returns the currently selected sybase home, which is the 
     * trimmed selected string of the combo box, or an empty string.
     */
    private String getSybaseHome() {
    	// The result is never null. A missing selection becomes "" and other values are trimmed,
    	// so "  /opt/x " becomes "/opt/x".
    	String sybaseHomeStr = _go.sybaseHomeComboBox.getSelectedString();
    	if (sybaseHomeStr == null) {
    		sybaseHomeStr = "";
    	}
    	else {
    		sybaseHomeStr = sybaseHomeStr.trim();
    	}
        return sybaseHomeStr;
    }

    /* Action to be done when sybase home combo box selection has changed
     */
    private void onSybaseHomeChanged() {
    	String aseHome = null;
    	// Stays 1 unless getASEHome returns normally. Either catch leaves it at 1, and the check
    	// below then refocuses the combo.
    	int status = 1;
    	
        String sybaseHome = this.getSybaseHome();
        if (sybaseHome.length() == 0) {
            return;
        }
        
        // if the selected item hasn't changed, the method is being 
        // called during initialization.  We already handled this via onSetActive
        if (sybaseHome.equals(this._currSybaseHome)) {
            return;
        }
        // The new value is recorded before validation. A home that fails the check is therefore
        // not checked again when re-selected until a different one is chosen.
        this._currSybaseHome = sybaseHome;

        // validateSybaseHome shows its own dialogs and refocuses the combo on failure, so this
        // method only has to stop.
        if (!validateSybaseHome((SDCClusterSO) getSO(), sybaseHome)) {
        	return;
        }
        
        Support.getViewerSupport().startWait();
    	try {
    		// Asks the agent for the aseHome that belongs to this sybaseHome. The catch blocks end
    		// the wait cursor themselves, so the success path ends it only after the status check.
    		aseHome = agentProxy.getASEHome(sybaseHome);
    		status = 0;
    	}
    	catch (JMXException jmxe) {
    		Support.getViewerSupport().endWait();
    		SDCClusterWizard.handleJMXException(jmxe, agentProxy, this.getClass(), this.getJDialog());  
    	}
    	catch (Exception e) {
    		Support.getViewerSupport().endWait();
	    	ASEMessageText msg = new ASEMessageText(
	    			ASEUtils.getString("SDC_ERROR_FAIL_RETRIEVE_ENV_VAR"), 
	    			"SYBASE_ASE", 
	    			e.getMessage());
	    	Support.showError(null, this.getClass(), this.getJDialog(), msg.toString());
    	}
    	// On failure the combo text is selected and focused so the user can retype it, and the
    	// other fields keep their old values.
    	if (status != 0) {
    		_go.sybaseHomeComboBox.getEditor().selectAll();
    		_go.sybaseHomeComboBox.requestFocus();
    		return;
    	}
        Support.getViewerSupport().endWait();
        
        // update page controls
        _go.setASEHome(aseHome);
        _go.setInterfacesDir(sybaseHome);   
        // append cluster name to config file path
        _go.setClusterConfigFile(sybaseHome
				+ agentProxy.getServerFileSeparator()
				+ ((SDCClusterSO) getSO()).getCluster().getName() + ".cfg");
        // The derived paths use the agent's file separator. With sybaseHome "/opt/sy", separator
        // "/" and cluster "c1", the interfaces directory is "/opt/sy", the config file
        // "/opt/sy/c1.cfg" and the environment script "/opt/sy/SYBASE.sh".
        _go.setEnvironmentFile(sybaseHome
				+ agentProxy.getServerFileSeparator() + "SYBASE.sh");
    }

    /**
     * Null or blank input is returned as is, without trimming. Otherwise, for example, " ,1,,,2, "
     * is trimmed to ",1,,,2,", collapsed to ",1,2,", then stripped to "1,2". Removing a single
     * leading and a single trailing comma is enough because runs of commas are already collapsed
     * to one.
     */
    public String formatTraceFlags(String traceFlags) {    	
    	String modifiedFlags = traceFlags;
    	
    	if (traceFlags != null && traceFlags.trim().length() > 0) {
    		traceFlags = traceFlags.trim();
    		modifiedFlags = traceFlags;
			// get rid of multiple comma
			if (traceFlags.indexOf(",,") > -1) {
				modifiedFlags = Pattern.compile(",,+").matcher(traceFlags)
						.replaceAll(",");
			}

			// get rid of leading comma
			if (modifiedFlags.startsWith(",")) {
				modifiedFlags = modifiedFlags.replaceFirst(",", "");
			}

			// get rid of trailing comma
			if (modifiedFlags.endsWith(",")) {
				modifiedFlags = modifiedFlags.substring(0, modifiedFlags.length() - 1);
			}
		}
        return modifiedFlags;
    }

    @Override
    public int onWizardNext() {
        SDCClusterSO so = (SDCClusterSO) getSO();

        String sybaseHome = this.getSybaseHome();
	    String aseHome = _go.getASEHome();
	    String interfaces = _go.getInterfacesDir();
	    String configFile = _go.getClusterConfigFile();
	    String envScript = _go.getEnvironmentFile();
	    String startParameters = _go.getStartParameters();
	    // Only commas are cleaned up here. Non-numeric flags are not rejected on this path.
	    String traceFlags = this.formatTraceFlags(_go.getTraceFlags());
	    _go.setTraceFlags(traceFlags);
	    
        // validate the Sybase Home
        if (!validateSybaseHome(so, sybaseHome)) {
            return -1;
        }
        
    	Support.getViewerSupport().startWait();
    	int status = 1;
    	try {
    		// The returned aseHome is discarded. The call only proves that the agent can resolve
    		// this sybaseHome, and the aseHome saved later is the value in the field.
    		agentProxy.getASEHome(sybaseHome);
    		status = 0;
    	}
    	catch (JMXException jmxe) {
    		Support.getViewerSupport().endWait();
    		SDCClusterWizard.handleJMXException(jmxe, agentProxy, this.getClass(), this.getJDialog());  
    	}
    	catch (Exception e) {
    		Support.getViewerSupport().endWait();
	    	ASEMessageText msg = new ASEMessageText(
	    			ASEUtils.getString("SDC_ERROR_FAIL_RETRIEVE_ENV_VAR"), 
	    			"SYBASE_ASE", 
	    			e.getMessage());
	    	Support.showError(null, this.getClass(), this.getJDialog(), msg.toString());
    	}
    	if (status != 0) {
    		_go.sybaseHomeComboBox.getEditor().selectAll();
    		_go.sybaseHomeComboBox.requestFocus();
    		return -1;
    	}
        Support.getViewerSupport().endWait();
     
        
        // validate and save the settings
        boolean validated = false;
        try {
        	// For a local installation, checking and saving on the agents is skipped entirely. An
        	// exception here is shown and leaves validated false, so the page stays.
        	if (!so.isLocalInstallation())  {	
	        	validated = validateAndSaveSettingsSharingSamePath(so, sybaseHome, aseHome, interfaces, configFile,
	                    envScript, startParameters, traceFlags);
        	}
        	else {
        		validated = true;
        	}
        }
        catch (AuthorizationException ae) {
            Support.showError(this.getConnection(), this.getClass(), 
				ASEUtils.getString("MSG_NEED_AGENT_AUTHENTICATION")); 
        } catch (Exception e) {
            Support.showError(this.getConnection(), this.getClass(), 
                this.getJDialog(), e.toString()); 
        }
        if (!validated)  {
            return -1;
        }
        so.getParticipatingAgentsAsArray();

        try {
        	if (!so.isLocalInstallation())  {
	        	SDCClusterWizard mainWiz = (SDCClusterWizard) this.getParent();
	        	// envScript is stored only on the agents and never on the cluster object.
	        	ICluster ci = so.getCluster();
            	// With ADD_INSTANCE, the cluster object's paths and parameters are left as they
            	// are; only the agents receive the page values.
            	if (mainWiz.wizardFlag != SDCClusterWizard.ADD_INSTANCE) {
            		// These cluster values are set before prepareClusterAgentPlugins runs.
            		ci.setSybaseHome(sybaseHome);
            		ci.setAseHome(aseHome);
            		ci.setInterfacesPath(interfaces);
            		ci.setConfigFile(configFile);
            		ci.setAddlRunParameters(startParameters);
            		ci.setTraceflags(traceFlags);
            	} 	
            	
            	// do the deployment
        		if (! mainWiz.prepareClusterAgentPlugins())  {
        			// deployment failed, stay on this page
        			return -1;        			
        		}
        		
		        // These run only after deployment succeeded and only for installations that are
		        // not local.
		        mainWiz.checkVCSStatus();
		        mainWiz.checkLDAPStatus();
        	}
        } catch (AuthorizationException ae) {
            Support.showError(this.getConnection(), this.getClass(), 
				ASEUtils.getString("MSG_NEED_AGENT_AUTHENTICATION")); 
            return -1;
        } catch (Exception e) {
            Support.showError(this.getConnection(), this.getClass(), 
                this.getJDialog(), e.toString()); 
            return -1;
        }
        
        return super.onWizardNext();
    }
    
    /**
     * Every participating agent gets the same page values. The loop stops at the first agent that
     * fails, and agents handled earlier keep the settings already stored on them.
     */
    private boolean validateAndSaveSettingsSharingSamePath(SDCClusterSO so,
            String sybaseHome, String aseHome, String interfaces,
            String configFile, String envScript, String startParameters,
            String traceFlags) {

    	// iterate all agentProxies to save settings
    	Set<Map.Entry<String, SDCClusterAgentProxy>> agentEntries = so.getParticipatingAgents().entrySet();
        Iterator<Map.Entry<String, SDCClusterAgentProxy>> it = agentEntries.iterator();
        SDCClusterAgentProxy aProxy = null;
        int state = 0;

        while (it.hasNext()) {
        	aProxy = it.next().getValue();
	    	if (!this.validateAndSaveSettings(aProxy, sybaseHome, aseHome, interfaces, 
	    		configFile, envScript, startParameters, traceFlags)) {
	    			return false;
	    	}
        }
       
        return true;
    }
    /**
     * The current agent is checked and saved with the page values. Every other node, matched by
     * node name, must already hold all five paths non-blank. The first missing one is reported in
     * the order sybaseHome, aseHome, interfaces, config file, environment script, and the method
     * returns false.
     */
    private boolean validateAndSaveSettingsNotSharingSamePath(SDCClusterSO so,
            String sybaseHome, String aseHome, String interfaces,
            String configFile, String envScript, String startParameters,
            String traceFlags) {
    	if (this.agentProxy == null)
    		return false;
    	// validate current agent
    	if (!this.validateAndSaveSettings(this.agentProxy, sybaseHome, aseHome, interfaces, 
	    		configFile, envScript, startParameters, traceFlags)) {
	    			return false;
    	}
    	
    	String currentHostInfo = this.agentProxy.getNodeName();
    	// iterate other agentProxies to check settings
    	Set<Map.Entry<String, SDCClusterAgentProxy>> agentEntries = so.getParticipatingAgents().entrySet();
        Iterator<Map.Entry<String, SDCClusterAgentProxy>> it = agentEntries.iterator();
        SDCClusterAgentProxy aProxy = null;
        String otherNodeName = "";
        while (it.hasNext()) {
        	aProxy = it.next().getValue();
        	otherNodeName = aProxy.getNodeName();
        	// Proxies whose node name equals the current agent's node name are skipped, since that
        	// agent was just checked above.
        	if (otherNodeName.equals(currentHostInfo)) {
        		continue;
        	} 
        	// The checks nest from sybaseHome inward, so each error block after an inner if
        	// belongs to the field tested by that if, not to the innermost one.
        	if (aProxy.getSybaseHome() != null && !aProxy.getSybaseHome().trim().equals("")) {
        		if (aProxy.getAseHome() != null && !aProxy.getAseHome().trim().equals("")) {
        			if (aProxy.getInterfacesFileHome() != null && !aProxy.getInterfacesFileHome().trim().equals("")) {
        				if (aProxy.getClusterConfigFile() != null && !aProxy.getClusterConfigFile().trim().equals("")) {
        					if (aProxy.getEnvironmentScript() != null && !aProxy.getEnvironmentScript().trim().equals("")) {
        						// valid
        						continue;
        					}
	    					ASEMessageText msg = new ASEMessageText(
	                				ASEUtils.getString("SDC_ERROR_FIELD_NOT_SET"), 
	                				ASEUtils.getString("LABC_ENV_SCRIPT"), 
	                				otherNodeName);
	                    	Support.showError(null, this.getClass(), this.getJDialog(), msg.toString());
	                    	return false;

        				}
    					ASEMessageText msg = new ASEMessageText(
                				ASEUtils.getString("SDC_ERROR_FIELD_NOT_SET"), 
                				ASEUtils.getString("LABC_CLUSTER_CONFIG_FILE"), 
                				otherNodeName);
                    	Support.showError(null, this.getClass(), this.getJDialog(), msg.toString());
                    	return false;

        			}
    				ASEMessageText msg = new ASEMessageText(
            				ASEUtils.getString("SDC_ERROR_FIELD_NOT_SET"), 
            				ASEUtils.getString("LABC_INTERFACE_DIR"), 
            				otherNodeName);
                	Support.showError(null, this.getClass(), this.getJDialog(), msg.toString());
                	return false;

        		}
    			ASEMessageText msg = new ASEMessageText(
        				ASEUtils.getString("SDC_ERROR_FIELD_NOT_SET"), 
        				ASEUtils.getString("LABC_ASE_HOME"), 
        				otherNodeName);
            	Support.showError(null, this.getClass(), this.getJDialog(), msg.toString());
            	return false;

        	}
			ASEMessageText msg = new ASEMessageText(
    				ASEUtils.getString("SDC_ERROR_FIELD_NOT_SET"), 
    				ASEUtils.getString("LABC_SYBASE_HOME"), 
    				otherNodeName);
        	Support.showError(null, this.getClass(), this.getJDialog(), msg.toString());
        	return false;
        }
        return true;
    }    
    
    /* Validates the Sybase Home on every participating agent.
     * 
     * @param so cluster SO, used for storage.
     * @param sybaseHome Sybase Home path
     */
    private boolean validateSybaseHome(SDCClusterSO so, String sybaseHome) {
    	try {
    		if (so.isLocalInstallation())  {
    			return  true;
    		}
    	}
	    catch (AuthorizationException ae) {
	        Support.showError(this.getConnection(), this.getClass(), 
				ASEUtils.getString("MSG_NEED_AGENT_AUTHENTICATION")); 
	    } catch (Exception e) {
	        Support.showError(this.getConnection(), this.getClass(), 
	            this.getJDialog(), e.toString()); 
	    }

    	
    	Set<Map.Entry<String, SDCClusterAgentProxy>> agentEntries = so.getParticipatingAgents().entrySet();
        Iterator<Map.Entry<String, SDCClusterAgentProxy>> it = agentEntries.iterator();
        SDCClusterAgentProxy aProxy = null;
        // Stops at the first agent whose check fails. That check has already shown its message and
        // refocused the combo.
        while (it.hasNext()) {
        	aProxy = it.next().getValue();
        	
        	if (!validateSybaseHome(aProxy, sybaseHome)) {
        		return false;
        	}
        	
        }
    	return true;
    }
    /**
     * nodeAddress, built from host and port, is used only in error messages. The directory check
     * must return 4.
     */
    private boolean validateSybaseHome(SDCClusterAgentProxy aProxy, String sybaseHome) {
    	String nodeAddress = SDCClusterAgentUtils.getNodeAddress(aProxy.getHost(), aProxy.getPort());

        // validate the sybaseHome directory
        boolean isErr = false;        
        int errMsg = validateDirectory(sybaseHome, nodeAddress, aProxy);
        // ON_ERR_EXIT means the connection error is already on screen, so only the focus is reset.
        // Any result other than 4 is shown through displayError.
        if (errMsg == ON_ERR_EXIT) // exit on critical error
            isErr = true;
        else if (errMsg != 4)  {
        	// any other result is an error
            isErr = true;         	
            displayError(errMsg,sybaseHome,nodeAddress);
        }
        
        if (isErr) {
            _go.sybaseHomeComboBox.getEditor().selectAll();
            _go.sybaseHomeComboBox.requestFocus();
            return false;
        }    	
    	
    	return  true;
    }

    /**
     * Returns the validator's code, or ON_ERR_EXIT after showing the dialog when the agent
     * connection fails. The node argument is not read.
     */
    private int validateDirectory(String directory, String node, SDCClusterAgentProxy aProxy) {
        
        // validate a Directory path
        int msg = ON_ERR_EXIT;

        {
        	try {
        		msg = DeviceValidator.validateDirectoryPath(aProxy, directory);
        	}
        	catch (AgentConnectionException ae) {
        		ASEMessageText msgObj = new ASEMessageText(
        				ASEUtils.getString("SDC_ERROR"), 
        				ae.getMessage());
            	Support.showError(null, this.getClass(), this.getJDialog(), msgObj.toString());           	
        	}
        }

        return msg;
    }

    /**
     * Same pattern as validateDirectory, but checks that a file is readable. Callers expect 2 on
     * success.
     */
    private int validateFileReadable(
    		String file, 
    		String node, 
    		SDCClusterAgentProxy aproxy) {
    	
        // validate that a file is readable
        int msg = ON_ERR_EXIT;

    	try {
    		msg = DeviceValidator.validateFileReadable(aproxy, file);
    	}
    	catch (AgentConnectionException ae) {
    		ASEMessageText msgObj = new ASEMessageText(
    				ASEUtils.getString("SDC_ERROR"), 
    				ae.getMessage());
        	Support.showError(null, this.getClass(), this.getJDialog(), msgObj.toString());    		
    	}

        return msg;
    }
    
    /**
     * Fields are checked in the order sybaseHome, aseHome, interfaces, config file, environment
     * script. The first failure focuses that field and returns false. Values are stored on the
     * proxy only after all five pass.
     */
    private boolean validateAndSaveSettings(
            SDCClusterAgentProxy aProxy, 
            String sybaseHome, 
            String aseHome, 
            String interfaces,
            String configFile, 
            String envScript, 
            String startParameters,
            String traceFlags) {

    	String nodeAddress = SDCClusterAgentUtils.getNodeAddress(aProxy.getHost(), aProxy.getPort());
    	
        boolean isErr = false;        
        int errMsg = this.isAbsolutePath(sybaseHome, nodeAddress, aProxy);
        // 204 comes from isAbsolutePath, either for a path the agent rewrites or after a
        // connection error.
        if (errMsg == 204)  { // if not absolute path, error out
            isErr = true;        	 
            displayError(errMsg,sybaseHome,nodeAddress);
        }
        
        if (!isErr) {  // still a chance for error
        	// For the three directories, 201 is the accepted result; displayError words it as
        	// "file is directory". The path must then also be readable (2) and writable (3).
        	errMsg = validateFileDirectory(sybaseHome, nodeAddress, aProxy);
        	if (errMsg == ON_ERR_EXIT)
        		isErr = true;
        	else if (errMsg == 201)
        	{
	        	// isErr is always false on entry to this branch. The guard keeps the pattern
	        	// shared with the write check below.
	        	if (!isErr) {
	            	int errMsgRead = this.isDevicePathReadable(sybaseHome, nodeAddress, aProxy);
	            	if (errMsgRead != 2) {
	            		displayError(errMsgRead,sybaseHome,nodeAddress);
	            		isErr = true;
	            	}
	        	}            	
	        	if (!isErr) {
	            	int errMsgWrite= this.isDevicePathWritable(sybaseHome, nodeAddress, aProxy);
	            	if (errMsgWrite != 3) {
	            		displayError(errMsgWrite,sybaseHome,nodeAddress);
	            		isErr = true;
	            	}
	        	}            	
        	} 
        	else { // not a directory
        		isErr = true;
        		displayError(errMsg,sybaseHome,nodeAddress);
        	}
        }
        if (isErr) {
            _go.sybaseHomeComboBox.getEditor().selectAll();
            _go.sybaseHomeComboBox.requestFocus();
            return false;
        }
        // validate the aseHome directory  
        isErr = false;
        errMsg = this.isAbsolutePath(aseHome, nodeAddress, aProxy);
        if (errMsg == 204)  { // if not absolute path, error out
        	isErr = true;        	 
            displayError(errMsg,aseHome,nodeAddress);
        }
        if (!isErr) { 
        	errMsg = validateFileDirectory(aseHome, nodeAddress, aProxy);
        	if (errMsg == ON_ERR_EXIT)
        		isErr = true;
        	else if (errMsg == 201)
        	{
	        	if (!isErr) {
	            	int errMsgRead = this.isDevicePathReadable(aseHome, nodeAddress, aProxy);
	            	if (errMsgRead != 2) {
	            		displayError(errMsgRead,aseHome,nodeAddress);
	            		isErr = true;
	            	}
	        	}            	
	        	if (!isErr) {
	            	int errMsgWrite= this.isDevicePathWritable(aseHome, nodeAddress, aProxy);
	            	if (errMsgWrite != 3) {
	            		displayError(errMsgWrite,aseHome,nodeAddress);
	            		isErr = true;
	            	}
	        	}                  	
        	} 
        	else { // not a directory
        		isErr = true;
				// Unlike sybaseHome, any code other than 201 or ON_ERR_EXIT for aseHome gets the
				// generic "directory is a file" message instead of the code's own text.
				ASEMessageText msg = new ASEMessageText(
						ASEUtils.getString("ERROR_DIRECTORY_IS_FILE"),
						aseHome,
						nodeAddress);
				Support.showError(null, this.getClass(), this.getJDialog(),
						msg.toString());            	
        	}
        }
        if (isErr) {
            _go.aseHomeTextField.selectAll();
            _go.aseHomeTextField.requestFocus();
            return false;
        }
        // validate the interfacesDir directory
        isErr = false;
        errMsg = this.isAbsolutePath(interfaces, nodeAddress, aProxy);
        if (errMsg == 204)  { // if not absolute path, exit
        	isErr = true;        	 
            displayError(errMsg,interfaces,nodeAddress);
        }
        if (!isErr) {  
        	errMsg = validateFileDirectory(interfaces, nodeAddress, aProxy);
        	if (errMsg == ON_ERR_EXIT)
        		isErr = true;
        	else if (errMsg == 201)
        	{
	        	if (!isErr) {
	            	int errMsgRead = this.isDevicePathReadable(interfaces, nodeAddress, aProxy);
	            	if (errMsgRead != 2) {
	            		displayError(errMsgRead,interfaces,nodeAddress);
	            		isErr = true;
	            	}
	        	}            	
	        	if (!isErr) {
	            	int errMsgWrite= this.isDevicePathWritable(interfaces, nodeAddress, aProxy);
	            	if (errMsgWrite != 3) {
	            		displayError(errMsgWrite,interfaces,nodeAddress);
	            		isErr = true;
	            	}
	        	}            	
        	} 
        	else { // not a directory
        		isErr = true;
				// Same generic message as for aseHome. The actual code returned by the validator
				// is not shown.
				ASEMessageText msg = new ASEMessageText(
						ASEUtils.getString("ERROR_DIRECTORY_IS_FILE"),
						interfaces,
						nodeAddress);
				Support.showError(null, this.getClass(), this.getJDialog(),
						msg.toString());            	
        	}        	
        }
        if (isErr) {
            _go.interfaceTextField.selectAll();
            _go.interfaceTextField.requestFocus();
            return false;
        } 

        // unless wizardFlag is ADD_INSTANCE, the config file must not exist yet
		// if the config file length is 256 or more, it is beyond MAX length
        isErr = false;
        // The config file must be absolute. errMsg keeps the code from the last step that ran, and
        // the branches below read that code.
        errMsg = this.isAbsolutePath(configFile, nodeAddress, aProxy);
        if (errMsg == 204)  { // if not absolute path, error out
        	isErr = true;        	 
            displayError(errMsg,configFile,nodeAddress);
        }
        if (!isErr) { 
        	errMsg = validateFileDirectory(configFile, nodeAddress, aProxy);
        	if (errMsg == ON_ERR_EXIT)
        		isErr = true;
        }
        	
    	// The length rule is checked even when the validator accepted the path. Being too long
    	// does not stop the code-200 branch from running, but its !isErr guards prevent a second
    	// dialog.
    	if (!isErr && configFile.trim().length() >= MAX_CFG_FILE_LENGTH)  {
    		isErr = true;
			ASEMessageText msg = new ASEMessageText(
					ASEUtils.getString("ERROR_CONFIG_FILE_LENGTH"));
			Support.showError(null, this.getClass(), this.getJDialog(),
					msg.toString());
    	}
        // For the config file, code 200 means the file already exists, and 0 is the only other
        // accepted result. For ADD_INSTANCE, an existing file is acceptable but must be
        // readable (2) and writable (3). For any other flag value, an existing file is an error
        // and the cursor is moved to the end of the field.
        if (errMsg == 200) {
        	if (this.wizardFlag == SDCClusterWizard.ADD_INSTANCE)  {
	        	if (!isErr) {
	            	int errMsgRead = this.isDevicePathReadable(configFile, nodeAddress, aProxy);
	            	if (errMsgRead != 2) {
	            		displayError(errMsgRead,configFile,nodeAddress);
	            		isErr = true;
	            	}
	        	}            	
	        	if (!isErr) {
	            	int errMsgWrite= this.isDevicePathWritable(configFile, nodeAddress, aProxy);
	            	if (errMsgWrite != 3) {
	            		displayError(errMsgWrite,configFile,nodeAddress);
	            		isErr = true;
	            	}
	        	}
        	}
        	else  {
        		if (!isErr) {  
        			displayError(errMsg,configFile,nodeAddress);
        	        // setFocusOnConfig runs before the common selectAll and focus below, which
        	        // then also apply to the config field.
        	        _go.setFocusOnConfig("end", false);
                    isErr = true;
        		}
           }
        }
        else if (!isErr && errMsg != 0) {
        		displayError(errMsg,configFile,nodeAddress);
        		isErr = true;            	
        }
        
        if (isErr) {
            _go.configTextField.selectAll();
            _go.configTextField.requestFocus();
            return false;
        } 

        // validate the environment script
        isErr = false;
        // The environment script must exist and be readable (2). On ON_ERR_EXIT the connection
        // dialog is already up, so no second message is shown.
        errMsg = validateFileReadable(envScript, nodeAddress, aProxy);
        if (errMsg != 2) {
        	if (errMsg != ON_ERR_EXIT) {
        		displayError(errMsg,envScript,nodeAddress);
        	}
            isErr = true;
        }
        if (isErr) {
            _go.envScriptTextField.selectAll();
            _go.envScriptTextField.requestFocus();
            return false;
        }  
        
        // store in SO
        this.updateAgentProxySettings(aProxy, sybaseHome, aseHome, interfaces, configFile, 
        	envScript, startParameters, traceFlags);

        return true;
    }

    /**
     * Results 201 and 1 are folded into -1, which is also the value returned when the agent
     * connection fails after showing its dialog.
     */
    public int validatePath(String path, String nodeAddress, SDCClusterAgentProxy aProxy) {
        int msg = -1;

        try {
        	msg = DeviceValidator.validateDevicePath(aProxy, path);
        	if (msg == 201 || msg == 1) {
        		msg = -1;
        	}
        }
        catch (AgentConnectionException ae) {
    		ASEMessageText msgObj = new ASEMessageText(
    				ASEUtils.getString("SDC_ERROR"), 
    				ae.getMessage());
        	Support.showError(null, this.getClass(), this.getJDialog(), msgObj.toString());    		
        }

        return msg;
    }

    /**
     * Like validatePath, but folds 0 and 1 into -1. 201 is passed through unchanged.
     */
    public int validateFile(String file, String nodeAddress, SDCClusterAgentProxy aProxy) {
        int msg = -1;

        try {
        	msg = DeviceValidator.validateDevicePath(aProxy, file);
        	if (msg == 0 || msg == 1) {
        		msg = -1;
        	}  	
        }
        catch (AgentConnectionException ae) {
    		ASEMessageText msgObj = new ASEMessageText(
    				ASEUtils.getString("SDC_ERROR"), 
    				ae.getMessage());
        	Support.showError(null, this.getClass(), this.getJDialog(), msgObj.toString());    		
        }

        return msg;
    }

    /**
     * Falls back to 102, which displayError shows as "path not readable", so a failed agent call
     * also counts as a failed read check.
     */
    public int isDevicePathReadable(String rawDevice, String nodeAddress, SDCClusterAgentProxy aProxy) {
        // validate a device path
        int msg = 102;

        try {
        	msg = DeviceValidator.isDevicePathReadable(aProxy, rawDevice);
        }
        catch (AgentConnectionException ae) {
    		ASEMessageText msgObj = new ASEMessageText(
    				ASEUtils.getString("SDC_ERROR"), 
    				ae.getMessage());
        	Support.showError(null, this.getClass(), this.getJDialog(), msgObj.toString());    		
        }

        return msg;
    }

    /**
     * Falls back to 103, shown as "path not writable", when the agent connection fails.
     */
    public int isDevicePathWritable(String rawDevice, String nodeAddress, SDCClusterAgentProxy aProxy) {
        // validate a device path
        int msg = 103;

        try {
        	msg = DeviceValidator.isDevicePathWritable(aProxy, rawDevice);
        }
        catch (AgentConnectionException ae) {
    		ASEMessageText msgObj = new ASEMessageText(
    				ASEUtils.getString("SDC_ERROR"), 
    				ae.getMessage());
        	Support.showError(null, this.getClass(), this.getJDialog(), msgObj.toString());    		
        }

        return msg;
    }
    
    /**
     * The agent's absolute form must equal the input exactly, so a relative path or any path the
     * agent rewrites returns 204. A connection failure shows its dialog and also returns 204.
     */
    public int isAbsolutePath(String path, String nodeAddress, SDCClusterAgentProxy aProxy) {//file-system, file must have an absolute path

        try {
        	String pathRet = DeviceValidator.getAbsolutePath(aProxy, path);
        	if (!pathRet.equals(path)) {
        		return 204;
        	}
        	return 0;
        }
        catch (AgentConnectionException ae) {
    		ASEMessageText msgObj = new ASEMessageText(
    				ASEUtils.getString("SDC_ERROR"), 
    				ae.getMessage());
        	Support.showError(null, this.getClass(), this.getJDialog(), msgObj.toString());    		
        	return 204;
        }
    }
    
    /**
     * Returns the raw validator code, such as 200 or 201, or ON_ERR_EXIT after a connection error
     * dialog. Callers decide which codes are accepted.
     */
    private int validateFileDirectory(
            String device, String nodeAddress, SDCClusterAgentProxy aProxy) {
    	   
        // validate a device
        int msg = ON_ERR_EXIT;
        try {
        	msg = DeviceValidator.validateDevicePath(aProxy, device);
        }
        catch (AgentConnectionException ae) {
    		ASEMessageText msgObj = new ASEMessageText(
    				ASEUtils.getString("SDC_ERROR"), 
    				ae.getMessage());
        	Support.showError(null, this.getClass(), this.getJDialog(), msgObj.toString());    		
        }

        return msg;
    }

    /**
     * Maps a validator code to a message that shows the path and, in every call shown, the node
     * address passed as device. 102 and 207 share one message, as do 103 and 208. Unlisted codes
     * fall to a generic message that gets only the path.
     */
    public void displayError(int errMsg, String target, String device) {
        ASEMessageText msgObj = null;
        
        switch (errMsg) {
        case 100:
			msgObj = new ASEMessageText(
					ASEUtils.getString("ERROR_RAW_DEVICE_NOT_READABLE"),
					target,
					device);            	
        	break;
        	
        case 101:
			msgObj = new ASEMessageText(
					ASEUtils.getString("ERROR_RAW_DEVICE_NOT_WRITABLE"),
					target,
					device);            	
        	break;
        	
        case 102:
			msgObj = new ASEMessageText(
					ASEUtils.getString("ERROR_PATH_NOT_READABLE"),
					target,
					device);            	
        	break;
        	
        case 103:
			msgObj = new ASEMessageText(
					ASEUtils.getString("ERROR_PATH_NOT_WRITABLE"),
					target,
					device);            	
        	break;
        	
        case 104:
			msgObj = new ASEMessageText(
					ASEUtils.getString("ERROR_PATH_NOT_EXIST"),
					target,
					device);            	
        	break;
        	
        case 200:
        	// the file already exist
			msgObj = new ASEMessageText(
					ASEUtils.getString("ERROR_FILE_ALREADY_EXISTS"),
					target,
					device);            	
        	break;
        	
        case 201:
        	// the file is directory
			msgObj = new ASEMessageText(
					ASEUtils.getString("ERROR_FILE_IS_DIRECTORY"),
					target,
					device);            	
        	break;
        	
        case 202:
        	// the file's parent directory not exist
			msgObj = new ASEMessageText(
					ASEUtils.getString("ERROR_FILE_PARENT_DIR_NOT_EXIST"),
					target,
					device);            	
        	break;
        	
        case 203:
        	// the file's parent directory not writable
			msgObj = new ASEMessageText(
					ASEUtils.getString("ERROR_FILE_PARENT_DIR_NOT_WRITABLE"),
					target,
					device);            	
        	break;

        case 209:
        	// the file's parent directory not readable
			msgObj = new ASEMessageText(
					ASEUtils.getString("ERROR_FILE_PARENT_DIR_NOT_READABLE"),
					target,
					device);            	
        	break;
        	
        case 204:
        	// the path is not absolute path
			msgObj = new ASEMessageText(
					ASEUtils.getString("ERROR_INVALID_ABSOLUTE_PATH"),
					target,
					device);            	
        	break;
        	
        case 205:
        	// the directory not exist
			msgObj = new ASEMessageText(
					ASEUtils.getString("ERROR_DIRECTORY_NOT_EXIST"),
					target,
					device);            	
        	break;        	
        case 206:
        	// the path is not a directory
			msgObj = new ASEMessageText(
					ASEUtils.getString("ERROR_IS_NOT_DIRECTORY"),
					target,
					device);            	
        	break;
        case 210:
        	// the path is not a file
			msgObj = new ASEMessageText(
					ASEUtils.getString("ERROR_IS_NOT_FILE"),
					target,
					device);            	
        	break;
        case 207:
        	// the path is not readable
			msgObj = new ASEMessageText(
					ASEUtils.getString("ERROR_PATH_NOT_READABLE"),
					target,
					device);            	
        	break;
        case 208:
        	// the path is not writable
			msgObj = new ASEMessageText(
					ASEUtils.getString("ERROR_PATH_NOT_WRITABLE"),
					target,
					device);            	
        	break;
                	            	
        default:
        	// unknown error
			msgObj = new ASEMessageText(
					ASEUtils.getString("SDC_ERROR_UNKNOWN"), 
					target);            	
        }
        Support.showError(null, this.getClass(), this.getJDialog(), msgObj.toString());            	
    }

    /**
     * All seven values are written to the proxy first, so they stay set even if updating the home
     * list fails.
     */
    private void updateAgentProxySettings(
    		SDCClusterAgentProxy aProxy,
            String sybaseHome, 
            String aseHome, 
            String interfaces, 
            String configFile,
            String envScript, 
            String startParameters, 
            String traceFlags) {
    	
        aProxy.setSybaseHome(sybaseHome);
        aProxy.setAseHome(aseHome);
        aProxy.setInterfacesFileHome(interfaces);
        aProxy.setClusterConfigFile(configFile);
        aProxy.setEnvironmentScript(envScript);
        aProxy.setStartParameters(startParameters);
        aProxy.setTraceFlags(traceFlags);
        
        // update sybase home list
        try {
        	// sybaseHome is added only when not already present, so repeated saves do not
        	// duplicate it. Any exception, including a null list, is swallowed.
        	List<String> sybaseHomeList = aProxy.getSybaseHomeList();
            // if not in the list, add it
            if (!sybaseHomeList.contains(sybaseHome)) {                	
                aProxy.addSybaseHome(sybaseHome);
            }
        }
        catch (Exception e) {/* do nothing*/}
    }

    /* Validates that the trace flags are integers
     * separated by commas.
     * 
     * @param traceflags
     * @return true if success, false if failure
     */
    public boolean validateTraceFlags(String traceFlags) {
        boolean isValid = true;
        if (traceFlags == null || traceFlags.trim().length() <= 0) { 
        	// no check if empty 
        	return isValid;
        }
        traceFlags = traceFlags.trim();
        if (traceFlags.startsWith(",") || traceFlags.endsWith(",")) {
            isValid = false;
        } else if (traceFlags.indexOf(",,") > -1) {
            isValid = false;
        } else {
            String[] flags = traceFlags.split(",");
            try {
                for (int i = 0; i < flags.length; ++i) {
                	// Integer.parseInt throws for values outside the int range and for spaces
                	// around a number, so "1, 2" is rejected by the catch below.
                	long flag = Integer.parseInt(flags[i]);
                    if (flag > Integer.MAX_VALUE) {
                        isValid = false;
                        break;
                    }
                }
            } catch (NumberFormatException nfe) {
                isValid = false;
            }
        }
        return isValid;
    }
    
    /**
     * Returns the value of the first participating agent in map iteration order, or null when
     * there are none.
     */
    private SDCClusterAgentProxy getSelectedAgent()
    {
    	SDCClusterSO so = (SDCClusterSO) getSO();
        Set<Map.Entry<String,SDCClusterAgentProxy>> agentEntries = so.getParticipatingAgents().entrySet();
        Iterator<Map.Entry<String, SDCClusterAgentProxy>> it =  agentEntries.iterator();
        SDCClusterAgentProxy result = null  ;
        Object nodeName = null;
        if (it.hasNext()) {
        	result = it.next().getValue();
        	
        	// A null value stored for the first entry is reported as a missing node, and null is
        	// returned to the caller.
        	if (result == null) {
	        	ASEMessageText msg = new ASEMessageText(
	    				ASEUtils.getString("SDC_ERROR_NODE_NOT_FOUND"),
	    				nodeName);
	            Support.showError(null, this.getClass(),
	            				  this.getJDialog(), msg.toString());
	            return result;
        	}
        }
        return result;
    }
}
