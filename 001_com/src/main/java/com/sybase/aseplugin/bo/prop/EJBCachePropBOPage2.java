/*
 * Advanced property page for an EJB connection cache. It edits cache-by-name and the sanity check
 * as checkboxes, and the connection count and service name as text. Checkbox baselines are kept in
 * fields, while the text fields are compared directly with the JConnectionCache. deploy writes
 * changes into that cache and saves the repository only when something changed.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.EJBConnCachePropGOPage2;
import com.sybase.aseplugin.so.EJBCacheSO;
import com.sybase.jaguar.management.JConnectionCache;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class EJBCachePropBOPage2 extends ASEBasePropertiesPage2 implements DocumentListener, ActionListener 
{
	private EJBConnCachePropGOPage2 _go;
	private EJBCacheSO _so;
	private JConnectionCache _jagConnCache;
	/**
	 * Checkbox states captured at construction. deploy updates them once a change is written, so
	 * later checks compare against the new values.
	 */
	boolean _originalCachebyName;
	boolean _originalSanityCheck;
		
	public EJBCachePropBOPage2(ASEBasePropertiesDialog2 prop )
	{
		super(prop, new EJBConnCachePropGOPage2(), MessageText.getString("MSG_ADVANCED"));
		
		_go = (EJBConnCachePropGOPage2) getJPanel();
		_so = (EJBCacheSO) getSO();
		_jagConnCache = _so.getConnectionCache();

		// Only "true", in any case, selects the box; any other stored value reads as unselected.
		_originalCachebyName = _jagConnCache.getCacheByName().equalsIgnoreCase("true");
		_go.cacheByNameCheckBox.setSelected(_originalCachebyName);
		_originalSanityCheck = _jagConnCache.getCheckAllowed().equalsIgnoreCase("true");
		_go.sanityCheckBox.setSelected(_originalSanityCheck);
		_go.numberOfConnectionTextField.setText(_jagConnCache.getCacheSize());
        _go.serviceNameTextField.setText(_jagConnCache.getServiceName());
       _go.numberOfConnectionTextField.getDocument().addDocumentListener(this);
	   _go.serviceNameTextField.getDocument().addDocumentListener(this);
		_go.cacheByNameCheckBox.addActionListener(this);
		_go.sanityCheckBox.addActionListener(this);
	}
	public void actionPerformed(ActionEvent evt)
    {
       shouldApplyOn();
	}
	public void changedUpdate(DocumentEvent evt)
	{
		textValueChanged();
	}
	public void insertUpdate(DocumentEvent evt)
	{
		textValueChanged();
	}
	public void removeUpdate(DocumentEvent evt)
	{
		textValueChanged();
	}
	public void textValueChanged()
	{
		shouldApplyOn();
	}
	/**
	 * Enables Apply at the first difference found and never disables it, so unticking a change
	 * leaves Apply enabled.
	 */
	private void shouldApplyOn()
	{
		if(_go.cacheByNameCheckBox.isSelected() != _originalCachebyName)
		{
			enableApplyButton(true);
			return;
		}
		if(_go.sanityCheckBox.isSelected() != _originalSanityCheck)
		{
			enableApplyButton(true);
			return;
		}
		if(!_go.numberOfConnectionTextField.getText().equals(_jagConnCache.getCacheSize()))
		{
			enableApplyButton(true);
			return;		
		}
		if(!_go.serviceNameTextField.getText().equals(_jagConnCache.getServiceName()))
		{
			enableApplyButton(true);
			return;		
		}
	}
	public boolean deploy() {

            boolean _flag = false;
		try
		{
			if (_go.cacheByNameCheckBox.isSelected() != _originalCachebyName) {
				// The baseline moves to the new state as soon as the change is copied into the
				// cache, before saveRepository runs.
				_originalCachebyName = _go.cacheByNameCheckBox.isSelected();
				if (_go.cacheByNameCheckBox.isSelected())
					_jagConnCache.setCacheByName("true");
				else
					_jagConnCache.setCacheByName("false");	
				_flag=true;
			}			

			if (_go.sanityCheckBox.isSelected() != _originalSanityCheck) {
				_originalSanityCheck = _go.sanityCheckBox.isSelected();
				if(_go.sanityCheckBox.isSelected())
					_jagConnCache.setCheckAllowed("true");
				else
					_jagConnCache.setCheckAllowed("false");					
				_flag=true;
			}			

			// The cache size is compared untrimmed and stored as trimmed text; the page does no
			// numeric parsing or range check.
			if(!_jagConnCache.getCacheSize().equals(_go.numberOfConnectionTextField.getText())) {
				_jagConnCache.setCacheSize(_go.numberOfConnectionTextField.getText().trim());
				_flag=true;
			}

			if(!_jagConnCache.getServiceName().equals(_go.serviceNameTextField.getText())) 	{
				_jagConnCache.setServiceName(_go.serviceNameTextField.getText().trim());
				_flag=true;
			}
			// Nothing is saved when no field changed; deploy still returns true.
			if (_flag==true) {
				_so.saveRepository();
			}	
			 return true;
            }
            catch(Exception  e) {
                Support.showDetailsError(null, getClass(), getJDialog(),e.getMessage(), e);
                return false;
            }
        }

	/**
	 * No help topic, as the 12.5.4 pages had.
	 */
	public String getHelpID() {
		return null;
	}
}
