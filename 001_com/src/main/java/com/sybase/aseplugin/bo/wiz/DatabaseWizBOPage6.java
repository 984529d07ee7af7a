package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.NumericsOnlyDocument;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.DatabaseWizGOPage6;
import com.sybase.aseplugin.so.DatabaseSO;

import java.sql.SQLException;

/**
 * UI page controller for the grow-by size and unit of the database and for migrating segment
 * policies from the model.
 */
class DatabaseWizBOPage6 extends ASEBaseWizardPage2 {
    // Database SO
	private DatabaseSO _so;
	
	// Database wizard GO
    private DatabaseWizGOPage6 _go;   
        
    // store the old grow by size
    private String _initialGrowBy;
    
    // store the old unit selection index
    private int _initialSelectedIndex;
    
    /**
     * Create a new page for this page of the wizard.
     * 
     * @param wizard
     *            A reference to the wizard.
     */
    public DatabaseWizBOPage6(DatabaseWizard wizard) {
        super(wizard, new DatabaseWizGOPage6(),
              MessageText.getString("MSG_SEGMENT_WIZ_PAGE2")); //$NON-NLS-1$ 
        
        _so = (DatabaseSO) getSO();
        _go = (DatabaseWizGOPage6)getJPanel();
    }

    /**
     * Init Page initialize its component.
     */
    public void init() throws SQLException {
        // Fill Combox Box
        Support.fillUnitList(_go.growByUnitComboBox);
        
        // Add % to combo box
        _go.growByUnitComboBox.addItem("%");
                
        // Limit tb to numeric only 
        _go.growByText.setDocument(new NumericsOnlyDocument(false));               
        
        // Set previous value
        _initialGrowBy = _so.getDefaultGrowBySize();        
        // The stored value is a number followed by a one-character unit. The last character picks
        // the unit and the rest goes in the text box. For example, "10M" shows 10 with index 2,
        // and "5%" shows 5 with index 4.
        char lastChar  = _initialGrowBy.substring(_initialGrowBy.length()-1).toUpperCase().charAt(0);
        _initialGrowBy = _initialGrowBy.substring(0, _initialGrowBy.length()-1);                
        
        _go.growByText.setText(_initialGrowBy);

        // Set select index according to last char        
        switch(lastChar) {
        	// Indexes must match the combo order: the four units from fillUnitList, then "%"
        	// appended at index 4. getUnitSuffix relies on the same order. An unlisted suffix
        	// selects nothing here, and _initialSelectedIndex keeps its default of 0.
        	case 'P' : 
        	   _go.growByUnitComboBox.setSelectedIndex(0);
        	   _initialSelectedIndex = 0;
        	   break;
        	case 'K' : 
        	   _go.growByUnitComboBox.setSelectedIndex(1);
        	   _initialSelectedIndex = 1;        	   
        	   break;
        	case 'M' : 
        	   _go.growByUnitComboBox.setSelectedIndex(2);
         	   _initialSelectedIndex = 2;
        	   break;
        	case 'G' : 
        	   _go.growByUnitComboBox.setSelectedIndex(3);
          	   _initialSelectedIndex = 3;        	   
        	   break;
        	case '%' : 
        	   _go.growByUnitComboBox.setSelectedIndex(4);
         	   _initialSelectedIndex = 4;        	   
        	   break;
        }       
    }

    /**
     * This is invoked when this page of the wizard is show on the screen.
     */
    public boolean onSetActive() {
        // Finish button is always enabled
        enableFinishButton(true);

        return true;
    }
    
    /**
     * Update the change to SO.
     */
    public int onWizardNext() {    

        String currentGrowBy   = _go.growByText.getText();
        
        int index = _go.growByUnitComboBox.getSelectedIndex();
        
        // The SO is updated only when the number or the unit differs from what init loaded. A
        // changed value is rebuilt as number plus lower-case suffix, e.g. 20 with index 2 gives
        // "20m".
        if ( (! currentGrowBy.equals(_initialGrowBy) ) || 
        	   (index != _initialSelectedIndex) ) {
            // Grow By Changed. Update it
            String unitSuffix = getUnitSuffix( _go.growByUnitComboBox.getSelectedIndex() );      
            _so.setGrowBySize(currentGrowBy + unitSuffix);
        }                
        
        // Overwrite Segments Policies from model
        if (_go.migratePolicyCheckBox.isSelected()) {
        	// Unchecked sends nothing, so the SO keeps whatever migration setting it already had.
        	_so.migratePoliciesfromModel(true);
        }
                               
        // Returning 0 lets the wizard move on. This page never blocks Next.
        return 0;
    }
    
    /**
     * This method map the grow by unit to suffix that is used on alter database
     * 
     * @param index -
     *            The index to get unit suffix
     * 
     * @return A String with unit suffix, or null if could not find index. 
     */
    private String getUnitSuffix(int index) {
        // Cases follow the combo order built in init: p, k, m, g, then %.
        String result = null;
        
        switch (index) {
        	case 0 : result = "p";
        	break;
        	case 1 : result = "k";
        	break;
        	case 2 : result = "m";
        	break;
        	case 3 : result = "g";
        	break;
        	case 4 : result = "%";
        	break;        	
        }
        
        return result;
    }
}
