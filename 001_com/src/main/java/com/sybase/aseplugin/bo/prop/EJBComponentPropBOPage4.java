/*
 * Runs the transactions property page for a server component. On init, the page loads the
 * component's transaction attribute, isolation level, `tx_vote` property and auto-failover
 * property into radio buttons and checkboxes. It then narrows the choices for EJB components and
 * entity beans. Changing any control only enables Apply. `deploy` compares each control with the
 * component's current value, writes only the values that differ, and then saves through the page's
 * SO. The constructor must run before `init`, because `init` relies on the GO panel and the
 * component reference that the constructor stores.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.EJBComponentPropGOPage4;
import com.sybase.aseplugin.so.EJBComponentSO;
import com.sybase.jaguar.management.JComponent;

class EJBComponentPropBOPage4 extends ASEBasePropertiesPage2 implements java.awt.event.ActionListener
{

    /**
     * Component being edited; taken from the SO once in the constructor, and read and written by
     * every load and deploy step.
     */
    private JComponent _jagComponentRef;
    private EJBComponentPropGOPage4 _go;
    /**
     * True only when the component type is exactly "ejb"; set on each load and passed to
     * `setForEJB`.
     */
    boolean enableRunAsMode=false;

    public EJBComponentPropBOPage4(EJBComponentProperties dlg)
        throws Exception
    {
        // The base class owns the new GO panel and hands it back through `getJPanel`, so the cast
        // below depends on this argument's type.
        super(dlg, new EJBComponentPropGOPage4(), MessageText.getString("DNAME_TRANSACTIONS"));

        // Get the GO page panel created by the base class.
        _go = (EJBComponentPropGOPage4) getJPanel();

        EJBComponentSO so = (EJBComponentSO) getSO();

        // Store off the component reference.
        _jagComponentRef = so.getComponent();
    }

    public void init()
        throws java.sql.SQLException
    {
        // Current values are loaded into the controls first, and only then does every control get
        // this page as its action listener.
        try{

            // Update the GUI component with the current settings.
            getAllProperties();

            //Add Listeners
            _go.notSupportedRadioButton.addActionListener(this);
            _go.supportsRadioButton.addActionListener(this);
            _go.requiredRadioButton.addActionListener(this);
            _go.requiresNewRadioButton.addActionListener(this);
            _go.mandatoryRadioButton.addActionListener(this);
            _go.beanManagedRadioButton.addActionListener(this);
            _go.OTSStyleRadioButton.addActionListener(this);
            _go.neverRadioButton.addActionListener(this);
            //for ejb page
            _go.readCommittedRadioButton.addActionListener(this);
            _go.readUncommittedRadioButton.addActionListener(this);
            _go.repeatableReadRadioButton.addActionListener(this);
            _go.serializedRadioButton.addActionListener(this);
            _go.automaticDemarcationCheckBox.addActionListener(this);
            _go.automaticFailoverCheckBox.addActionListener(this);
        }catch(Exception e){
            Support.showDetailsError(null, getClass(), getJDialog(), e.getMessage(), e);
        }
    }


    /**
     * Reads all of the values from the component into our GUI.
     */
    private void getAllProperties()
    {
        String componentType = "";

        // A null type counts as non-EJB, as does any value other than "ejb".
        componentType = _jagComponentRef.getComponentType();
        if(componentType != null && componentType.equals("ejb")){
            enableRunAsMode = true;
        }else{
            enableRunAsMode = false;
        }

        //control page
        enableEJBPages(enableRunAsMode);

//transaction Attribute
        String transAttribute = _jagComponentRef.getTransactionAttribute();
        // Each stored attribute string maps to one radio button. A value that matches none of them
        // leaves the button group as it was.
        if ( transAttribute.equals("not_supported")){
                _go.notSupportedRadioButton.setSelected(true);
        }else if ( transAttribute.equals("supports")){
                _go.supportsRadioButton.setSelected(true);
        }else if ( transAttribute.equals("requires")){
                _go.requiredRadioButton.setSelected(true);
        }else if ( transAttribute.equals("requires_new")){
                _go.requiresNewRadioButton.setSelected(true);
        }else if ( transAttribute.equals("mandatory")){
                _go.mandatoryRadioButton.setSelected(true);
        }else if ( transAttribute.equals("bean_managed")){
                _go.beanManagedRadioButton.setSelected(true);
        }else if ( transAttribute.equals("corba_tran")){
                _go.OTSStyleRadioButton.setSelected(true);
        }else if ( transAttribute.equals("never")){
                _go.neverRadioButton.setSelected(true);
        }

// for auto demacation checkbox
        String autoTx = _jagComponentRef.getProperty("com.sybase.jaguar.component.tx_vote");
        // The checkbox shows the inverse of `tx_vote`. For example, "true" clears the box, while
        // "false", "" or any other value ticks it.
        if ( autoTx.equals("true"))
                _go.automaticDemarcationCheckBox.setSelected(false);
        else
                _go.automaticDemarcationCheckBox.setSelected(true);

//for auto failover
        String autoFO = _jagComponentRef.getProperty("com.sybase.jaguar.component.auto.failover");
        // Only the exact string "true" ticks the failover box.
        if ( autoFO.equals("true"))
                _go.automaticFailoverCheckBox.setSelected(true);
        else
                _go.automaticFailoverCheckBox.setSelected(false);


//if EJB, disable OTS_Style and auto Demacation, can set to Never if they are selected.
        setForEJB(enableRunAsMode);

//if Entity Bean, disable bean_managed, can set to Never if they are selected.
        boolean isEntityBean = _jagComponentRef.getControlInterface().equals("JaguarEJB::EntityBean");
        // The EJB and entity-bean limits run after every value is loaded, so they can override a
        // loaded choice. An entity bean stored as bean_managed shows Never selected, and that
        // value is written back only if the user later deploys.
        setForEntityBean(isEntityBean);
    }

/*enable/disable ejb pages*/
    public void enableEJBPages(boolean enable)
    {
//isolation level
        String isolationLevel = _jagComponentRef.getTransactionIsolationLevel();
        // Selects the radio button that matches the stored isolation level. Any other value
        // disables all four buttons and the panel, and `deploy` then skips isolation entirely.
        if ( isolationLevel.equals("read_committed"))
                _go.readCommittedRadioButton.setSelected(true);
        else if ( isolationLevel.equals("read_uncommitted"))
                _go.readUncommittedRadioButton.setSelected(true);
        else if ( isolationLevel.equals("repeatable_read"))
                _go.repeatableReadRadioButton.setSelected(true);
        else if ( isolationLevel.equals("serializable"))
                _go.serializedRadioButton.setSelected(true);
        else{
                _go.readCommittedRadioButton.setEnabled(false);
                _go.readUncommittedRadioButton.setEnabled(false);
                _go.repeatableReadRadioButton.setEnabled(false);
                _go.serializedRadioButton.setEnabled(false);
                _go.transactionIsoPanel.setEnabled(false);
        }
    }

    public void setForEJB(boolean isEJB)
    {
        // For EJB components, an OTS-style selection moves to Never and OTS is disabled. Automatic
        // demarcation is unticked and disabled, so `deploy` never writes `tx_vote` for them.
        if (isEJB){
                if(_go.OTSStyleRadioButton.isSelected()){
                        _go.neverRadioButton.setSelected(true);
                }
                _go.OTSStyleRadioButton.setEnabled(false);
    
                _go.automaticDemarcationCheckBox.setSelected(false);
                _go.automaticDemarcationCheckBox.setEnabled(false);
        }else{
                _go.OTSStyleRadioButton.setEnabled(true);
                _go.automaticDemarcationCheckBox.setEnabled(true);
        }
    }

    public void setForEntityBean(boolean isEB)
    {
        // Entity beans cannot keep bean_managed: a bean_managed selection switches to Never and
        // the button is disabled.
        if (isEB){
                if(_go.beanManagedRadioButton.isSelected()){
                        _go.neverRadioButton.setSelected(true);
                }
                _go.beanManagedRadioButton.setEnabled(false);
        }else{
                _go.beanManagedRadioButton.setEnabled(true);
        }
    }
    /**
     *  Enables the Apply button when any control changes.
     */

    public void actionPerformed(final java.awt.event.ActionEvent evt)
    {
                        // Every listened radio button and checkbox lands here; nothing is written
                        // until `deploy`.
                        enableApplyButton(true);
    }

    /** Set all modified attributes in the JComponent */
    public boolean deploy()
    {
        try{

  //tx attribute
            String attribute = _jagComponentRef.getTransactionAttribute();
            // The first selected button wins, and its attribute is written only when it differs
            // from the stored one. If no button is selected, the attribute is left untouched.
            if ( _go.notSupportedRadioButton.isSelected() ){
                    if ( !attribute.equals("not_supported"))
                            _jagComponentRef.setTransactionAttribute("not_supported");
            }else if ( _go.supportsRadioButton.isSelected() ){
                    if ( !attribute.equals("supports"))
                            _jagComponentRef.setTransactionAttribute("supports");
            }else if ( _go.requiredRadioButton.isSelected() ){
                    if ( !attribute.equals("requires"))
                            _jagComponentRef.setTransactionAttribute("requires");
            }else if ( _go.requiresNewRadioButton.isSelected() ){
                    if ( !attribute.equals("requires_new"))
                            _jagComponentRef.setTransactionAttribute("requires_new");
            }else if ( _go.mandatoryRadioButton.isSelected() ){
                    if ( !attribute.equals("mandatory"))
                            _jagComponentRef.setTransactionAttribute("mandatory");
            }else if ( _go.beanManagedRadioButton.isSelected() ){
                    if ( !attribute.equals("bean_managed"))
                            _jagComponentRef.setTransactionAttribute("bean_managed");
            }else if ( _go.OTSStyleRadioButton.isSelected() ) {
                    if ( !attribute.equals("corba_tran"))
                            _jagComponentRef.setTransactionAttribute("corba_tran");
            }else if ( _go.neverRadioButton.isSelected() ){
                    if ( !attribute.equals("never"))
                            _jagComponentRef.setTransactionAttribute("never");
            }

  //isolation level
            if (_go.readCommittedRadioButton.isEnabled()){
                // The read_committed button's enabled state stands in for the whole group, because
                // `enableEJBPages` disables all four together.
                String isolationLevel = _jagComponentRef.getTransactionIsolationLevel();
                if ( _go.readCommittedRadioButton.isSelected() ){
                        if ( !isolationLevel.equals("read_committed"))
                                _jagComponentRef.setTransactionIsolationLevel("read_committed");
                }else if ( _go.readUncommittedRadioButton.isSelected() ){
                        if ( !isolationLevel.equals("read_uncommitted"))
                                _jagComponentRef.setTransactionIsolationLevel("read_uncommitted");
                }else if ( _go.repeatableReadRadioButton.isSelected() ){
                        if ( !isolationLevel.equals("repeatable_read"))
                                _jagComponentRef.setTransactionIsolationLevel("repeatable_read");
                }else if ( _go.serializedRadioButton.isSelected() ){
                        if ( !isolationLevel.equals("serializable"))
                                _jagComponentRef.setTransactionIsolationLevel("serializable");
                }else{
                        // If the group is enabled but nothing is selected, "undefined" is stored.
                        if ( !isolationLevel.equals("undefined"))
                                _jagComponentRef.setTransactionIsolationLevel("undefined");
                }
            }

  //com.sybase.jaguar.component.tx_vote
            if(_go.automaticDemarcationCheckBox.isEnabled()){
                // Skipped when the checkbox is disabled, as it is for EJB components.
                String autoDemarcation = _jagComponentRef.getProperty("com.sybase.jaguar.component.tx_vote");
                if ( _go.automaticDemarcationCheckBox.isSelected() ){
                        // Writing is inverted, as on load. A ticked box stores "false", but only
                        // when the stored value is "true" or "". A value such as "yes" stays
                        // unchanged whatever the box shows.
                        if ( autoDemarcation.equals("true") || autoDemarcation.equals(""))
                                _jagComponentRef.setProperty("com.sybase.jaguar.component.tx_vote","false");
                }else{
                        if ( autoDemarcation.equals("false") || autoDemarcation.equals(""))
                                _jagComponentRef.setProperty("com.sybase.jaguar.component.tx_vote","true");
                }
            }

  //com.sybase.jaguar.component.auto.failover
            if(_go.automaticFailoverCheckBox.isEnabled()){
                // Unlike `tx_vote`, any stored value that does not match the checkbox is
                // overwritten, including "".
                String autoFailover = _jagComponentRef.getProperty("com.sybase.jaguar.component.auto.failover");
                if ( _go.automaticFailoverCheckBox.isSelected() ){
                        if ( !autoFailover.equals("true")){
                                // The profiles property is always written together with failover
                                // and gets the same value.
                                _jagComponentRef.setProperty("com.sybase.jaguar.component.auto.failover","true");
                                _jagComponentRef.setProperty("com.sybase.jaguar.component.auto.profiles","true");
                        }
                }else{
                        if ( !autoFailover.equals("false")){
                                _jagComponentRef.setProperty("com.sybase.jaguar.component.auto.failover","false");
                                _jagComponentRef.setProperty("com.sybase.jaguar.component.auto.profiles","false");
                        }
                }
            }
            //Update Jaguar
            ((EJBComponentSO) getSO()).save();
            // True only after every write and the save have finished without an exception.
            return true;
        }catch(Exception e) {
            Support.showDetailsError(null, getClass(), getJDialog(), e.getMessage(), e);
        }

        // Reached only after the error dialog has been shown.
        return false;
    }

    /**
     * No help topic, as the 12.5.4 pages had.
     */
    public String getHelpID() {
        // Returns null so the page has no help topic.
        return null;
    }
}
