/*
 * Stands for one component inside an EJB package. EJBPackageSO.open supplies its JPackage and
 * JComponent, and remove detaches the component from the package and then from the repository
 * before saving. The repository and server come from the connection lazily and are kept in fields
 * after the first fetch. create does no more than save the repository. A JException from save or
 * remove is shown to the user rather than thrown.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.jaguar.management.JComponent;
import com.sybase.jaguar.management.JPackage;
import com.sybase.jaguar.management.JRepository;
import com.sybase.jaguar.management.JServer;
import com.sybase.jaguar.util.JException;

import java.sql.SQLException;

/**
 * This class represents an EJB component.
 */
public class EJBComponentSO extends ASEBaseItemSO{
	
	 private JComponent   _component   = null;
	 private JRepository _repository;
	 private JServer _jserver;
	 private JPackage _jpackage;
	/**
	 * Constructor.
	 */
	public EJBComponentSO(ASConnection conn, EJBPackageSO parent) {
		super(conn, parent);
	}

	/**
	 * Constructor.
	 */
	public EJBComponentSO(ASConnection conn, String name, EJBPackageSO parent){
		super(conn, name, parent);
	}

	/**
	 * Return object level 0 attributes. Level 0 attributes must be always
	 * present for any IT aggregated by containers.
	 */
	public Object[] getAttributes() {
		return new String[]{getName()};
	}

	/**
	 * Load attributes.
	 */
	public void load(String attributes[]) {
	}
	
	/**
	 * Create component by saving the repository.
	 */
	public void create() throws SQLException {
		save();
	}

	/**
	 * Save repository.
	 */
	public void save() throws SQLException {
		try{
			getJagRepository().save();
		} catch(JException e){
			Support.showDetailsError( null, getClass(), e.getMessage(), e );
		}
	}
	
	/**
	 * Remove component.
	 */
	public void remove() throws SQLException{
		// _jpackage and _component must be set first through setPackage and setComponent; the
		// package link is dropped before the repository entry, and the save comes last.
		try{
			_jpackage.removeComponent(_component);			
			getJagRepository().removeComponent(_component);
			getJagRepository().save(); 
		} catch(JException e){
			Support.showDetailsError( null, getClass(), e.getMessage(), e );
		}
	}
	
	public void setComponent(JComponent jcomp) {		
		_component=jcomp; 
	}
	
	public JComponent getComponent() {
		return _component; 
	}
	
	public JRepository getJagRepository(){
		try{
			// If fetching fails the field stays null, so the next call tries again and this call
			// returns null.
			if(_repository ==null){
				_repository = _conn.getJaguarRepository();
			}			
		}catch(Exception ex){						
		}
		return _repository;		
	}	
	
	public JServer getJagServer(){
		try{
		// Same lazy fetch as getJagRepository: a failure leaves _jserver null and returns null.
		if(_jserver == null){
			_jserver = _conn.getEJBServerReference();
		}
		}catch(Exception ex){						
		}
		return _jserver;		
	}

	public void setPackage(JPackage jpckg) {		
		_jpackage=jpckg; 
	}
	
	public JPackage getPackage() {
		return _jpackage; 
	}	
}
