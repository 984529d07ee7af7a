/*
 * Builds a three-tab properties dialog for a load profile, with general, metric-weight and
 * threshold pages. Each page fills its panel from the shared LoadProfileSO once, in init, and
 * writes its own fields back in its deploy. The metrics page saves weights with updateLPMetrics
 * and the thresholds page saves with updateLPThresholds, while the dialog's deploy calls update on
 * the same SO. The general and thresholds pages combine their button state with whether the metric
 * weights form a valid sum, read through isWeightSumValid. The metrics page sets OK and Apply from
 * that same check after each finished cell edit.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.LoadProfilesCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.LoadProfilePropGOGeneralPage;
import com.sybase.aseplugin.go.prop.LoadProfilePropGOMetricsPage;
import com.sybase.aseplugin.go.prop.LoadProfilePropGOThresholdsPage;
import com.sybase.aseplugin.so.LoadProfileSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

import java.sql.SQLException;
import java.util.Vector;

import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.DocumentEvent;

// The class that creates all the pages for the properties sheet
public class LoadProfileProperties extends ASEBasePropertiesDialog2
{
	/**
	 * The parent container cast to the load-profiles folder type; the constructor's cast throws
	 * ClassCastException for any other SCContainer2.
	 */
	LoadProfilesCtrBO _parent = null;

	public LoadProfileProperties( LoadProfileSO so, SCContainer2 parent)
	{
		super(so, parent);
		
		_parent = (LoadProfilesCtrBO) parent;
	}
	
    @Override
    public SCPageController[] getPages()
    {
        // The metrics page must stay in slot 1, because isWeightSumValid casts the page controller
        // at index 1 to LPPropMetricsPage.
        SCPageController[] pages = new SCPageController[3];

        pages[0] = new LPPropGeneralPage(this);
        pages[1] = new LPPropMetricsPage(this);
        pages[2] = new LPPropThresholdsPage(this);

        return pages;
    }
    
    //  Data transferred from each page or tab is 
    //  stored in the SO. For each page we must
    //  update the appropriate SO fields.
    @Override
    public boolean deploy() throws SQLException
    {
    	try
    	{
    		LoadProfileSO loadProfileSO = (LoadProfileSO) getSO();
    		
    		// Writes the whole SO to the server; a failure is shown to the user in an error dialog
    		// tied to this dialog and reported as false rather than thrown on.
    		loadProfileSO.update();
    		return true;
    	}
    	catch (SQLException e)
    	{
    		Support.showDetailsError(getConnection(), getClass(), getJDialog(), e.getMessage(), e);
    		return false;
    	}
    }
    
    
    // So that the page controllers can get the state of the Metrics page
    public boolean isWeightSumValid()
    {
        // Relies on the page order set in getPages; if another page sat at index 1, this cast
        // would throw ClassCastException.
        return ((LPPropMetricsPage)this._pageControllers[1]).isSumValid();
    }
    
    
    // Property page for the load profile general information
    class LPPropGeneralPage extends ASEBasePropDocPage
    {
    	// Keeps init() from filling the page again once it has been filled
    	private boolean initialized = false;
    	
        public LPPropGeneralPage(ASEBasePropertiesDialog2 container)
        {
            // The panel is created here and fetched back later through getJPanel with a cast to
            // the same type.
            super(container, new LoadProfilePropGOGeneralPage(), ASEUtils.getString("MSG_GENERAL"));
        }
        
        @Override
        public String getHelpID()
        {
            return "HELP_LOAD_PROFILE_PROP_GENERAL_1501CE";
        }
        
        @Override
        public void init() throws SQLException
        {
        	if (!initialized)
        	{
	        	// The profile name and type
	            LoadProfilePropGOGeneralPage go = (LoadProfilePropGOGeneralPage) getJPanel();
	            // The preview button is hidden on this page.
	            go.setDisplayPreviewButton(false);
	            LoadProfileSO so = (LoadProfileSO) getSO();

	            go.setName(so.getName());
	            go.setLPType(so.getLPType());
	            initialized = true;
        	}
        }
        
        @Override
        public boolean deploy() throws SQLException
        {
            // Nothing from this page is written to the SO, so it always reports success.
            return true;
        }

        public void enableComponents(boolean flag)
        {
        	// Only enable the Apply button if the weight fields are valid
        	flag = isWeightSumValid() && flag;
            
            enableApplyButton(flag);
            enableOkButton(flag);
        }
        
        @Override
           public void textValueChanged(DocumentEvent de)
           {
               enableComponents(); 
           }
                
        // Release resources after aborting the dialog
        @Override
        public void releaseResources()
        {
            // The panel's own resources are freed before the base class releases its share.
            LoadProfilePropGOGeneralPage go = (LoadProfilePropGOGeneralPage) getJPanel();
            go.releaseResources();
            go = null;
            super.releaseResources();
        }

    }; // LoadProfilePropGeneralPage
    
    // Property page for the load profile metrics
    class LPPropMetricsPage extends ASEBasePropertiesPage2
    implements CellEditorListener
    {
        /**
         * The weight list read from the SO and handed to the panel in init; dropped again in
         * releaseResources.
         */
        private Vector metricsVector = null;
    	private boolean initialized = false;
    	
        public LPPropMetricsPage(ASEBasePropertiesDialog2 container)
        {
            super(container, new LoadProfilePropGOMetricsPage(), ASEUtils.getString("DISP_METRIC_WEIGHTS_TEXT"));
        }
        
        @Override
        public String getHelpID()
        {
            return "HELP_LOAD_PROFILE_PROP_METRIC_WTS_1501CE";
        }
        
        @Override
        public void init() throws SQLException
        {
        	if (!initialized)
        	{
	            LoadProfilePropGOMetricsPage go = (LoadProfilePropGOMetricsPage) getJPanel();
	            go.setDisplayPreviewButton(false);
	            // Both the preview and schedule buttons are hidden here.
	            go.setDisplayScheduleButton(false);
	            
	            LoadProfileSO so = (LoadProfileSO) getSO();
	            
	            metricsVector = so.getMetricWeights();
	            go.setMetricWeights(metricsVector);
	            // Weights can be edited only when the SO reports the profile as editable.
	            go.setEditable(so.isLPEditable());
	            // Computes the total from the weights just loaded, so the shown sum is right
	            // before any edit.
	            go.updateSum();
	
	            // From here on, each finished cell edit reaches editingStopped and re-checks the
	            // sum.
	            go.addCellEditorListener(this);
	            initialized = true;
        	}
        }
        
        @Override
        public boolean deploy() throws SQLException
        {
            LoadProfilePropGOMetricsPage go = (LoadProfilePropGOMetricsPage) getJPanel();
            int i = 0;
            // UI column i maps to SO metric index LP_START_METRICS_NDX + i.
            int metricNdx = LoadProfileSO.LP_START_METRICS_NDX;
       
            LoadProfileSO so = (LoadProfileSO) getSO();

            // Transfer the weight value from the UI to the SO
	        while (i < LoadProfileSO.MAX_METRICS_COLUMNS)
	        {
	           	// For example, UI value 0 goes to SO index LP_START_METRICS_NDX, value 1 to the
	           	// next index, and so on for MAX_METRICS_COLUMNS values.
	           	so.setMetricWeight(metricNdx++, go.getMetricValue(i++));        
	        }
	        
            // The weights are saved under the profile's LP name.
            so.updateLPMetrics(so.getLPName());
            return true;
        }
        
        @Override
        public void editingStopped(ChangeEvent e) 	
        {
			// Every committed cell edit re-runs the sum check that drives the OK and Apply
			// buttons.
			validateChange();
        }
        
 		// Nothing to validate when editing is canceled
        @Override
        public void editingCanceled(ChangeEvent e) 
 		{
        }
        
        /**
         * Asks the SO whether the panel's current weight total is acceptable; the other two pages
         * reach this through isWeightSumValid, possibly before this tab has been built.
         */
        public boolean isSumValid()
        {            
            // Before init() has run there is nothing to check
            if (!initialized)
            {
            	return true;
            }
            
            LoadProfilePropGOMetricsPage go = (LoadProfilePropGOMetricsPage) getJPanel();
            LoadProfileSO so = (LoadProfileSO) getSO();

            // Recomputes the sum first, so getWeightsSum reflects the current cells and not the
            // last computed total.
            go.updateSum();

            return so.metricsValid(go.getWeightsSum()); 
        }
           
        private void validateChange()
        {
            LoadProfilePropGOMetricsPage go = (LoadProfilePropGOMetricsPage) getJPanel();
            LoadProfileSO so = (LoadProfileSO) getSO();
        	go.updateSum();
        	
	        // Both buttons follow one result; an invalid sum turns off both Apply and OK, so the
	        // weights cannot be committed from this dialog until they are valid again.
	        if (so.metricsValid(go.getWeightsSum()))
	        {
	            enableApplyButton(true);
	            enableOkButton(true);            
	        }
	        else
	        {
	        	enableApplyButton(false);   
	        	enableOkButton(false);
	        }      	
        }

        // Release resources after aborting the dialog
        @Override
        public void releaseResources()
        {
        	// Drops the weight list, then frees the panel and the base resources.
        	metricsVector = null;
            LoadProfilePropGOMetricsPage go = (LoadProfilePropGOMetricsPage) getJPanel();
            go.releaseResources();
            go = null;
            super.releaseResources();
        }  
    }; // LoadProfilePropMetricsPage

    
    // The threshold properties page
    class LPPropThresholdsPage extends ASEBasePropDocPage
    {
    	// Keeps init() from filling the page again once it has been filled
    	private boolean initialized = false;
    	
        public LPPropThresholdsPage(ASEBasePropertiesDialog2 container)
        {
            // The panel is created here and cast back from getJPanel in init and deploy.
            super(container, new LoadProfilePropGOThresholdsPage(), ASEUtils.getString("DISP_THRESHOLDS_TEXT"));
        }
        
        @Override
        public String getHelpID()
        {
            return "HELP_LOAD_PROFILE_PROP_THRESHOLDS_1501CE";
        }
        
        @Override
        public void init() throws SQLException
        {
        	if (!initialized)
        	{
	            LoadProfilePropGOThresholdsPage go = (LoadProfilePropGOThresholdsPage) getJPanel();
	            go.setDisplayPreviewButton(false);
	    
	            LoadProfileSO so = (LoadProfileSO) getSO();
	    
	            // The minimum load score, login redirection and dynamic migration settings are
	            // copied into the panel.
	            go.setMinLoadScore(so.getMinLoadScore());
	            go.setLoginRedirection(so.getLoginRedirection());
	            go.setDynamicMigration(so.getDynamicMigration());
	            // Editing is allowed only if the SO marks the profile as editable.
	            go.setEditable(so.isLPEditable());
	    
	            // Registers this page on the panel's inputs so their edits reach this page's
	            // handlers.
	            go.setListeners(this);
	            initialized = true;
        	}
        }
        
        @Override
        public boolean deploy() throws SQLException
        {
            LoadProfilePropGOThresholdsPage go = (LoadProfilePropGOThresholdsPage) getJPanel();
            LoadProfileSO so = (LoadProfileSO) getSO();

            // Copies the three threshold settings back into the SO before saving them under the LP
            // name.
            so.setMinLoadScore(go.getMinLoadScore());
            so.setLoginRedirection(go.getLoginRedirection());
            so.setDynamicMigration(go.getDynamicMigration());
            
            so.updateLPThresholds(so.getLPName());
            return true;
        }

        public void enableComponents(boolean flag)
        {
        	// Only enable the Apply button if the weight fields are valid
        	flag = isWeightSumValid() && flag;
            
            enableApplyButton(flag);
            enableOkButton(flag);
        }
        
        @Override
           public void textValueChanged(DocumentEvent de)
           {
               // Passes true, so the buttons end up enabled exactly when the metric weights are
               // valid.
               enableComponents(true); 
           }

        // Release resources after aborting the dialog
        @Override
        public void releaseResources()
        {
            // The panel's own resources are freed before the base class releases its share.
            LoadProfilePropGOThresholdsPage go = (LoadProfilePropGOThresholdsPage) getJPanel();
            go.releaseResources();
            go = null;
            super.releaseResources();
        }
    }; // class LoadProfilePropThresholdsPage

}	// LoadProfileProperties ()
