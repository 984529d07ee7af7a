package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.RLImages;
import com.sybase.aseplugin.go.prop.SubPropGOGeneralPage;
import com.sybase.aseplugin.so.SubscriptionSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

import java.sql.SQLException;

import javax.swing.ImageIcon;

/**
 * This dialog shows the general subscription settings.
 */
public class SubscriptionProp extends ASEBasePropertiesDialog2 {
    /**
     * This is the help id for the General page, returned by getHelpID.
     */
    private static final String HELP_MAP_ID = "HELP_ASE_REPLICATOR_PROP_SUB_1252"; //$NON-NLS-1$


    /**
     * Constructor.
     * 
     * @param so the subscription so
     * @param container the owning SCC container
     */
    public SubscriptionProp(SubscriptionSO so, SCContainer2 container) {
        super(so, container);
    }


    /**
     * Builds the property pages of this dialog.
     */
    public SCPageController[] getPages() {
        return new SCPageController[] {  new SubPropBOGeneral(this) };
    }


    /**
     * Releases the dialog resources.
     */
    public void releaseResources() {
        super.releaseResources();
    }
    
        
    /*------------------------------------------------------------------
    * General
    *-----------------------------------------------------------------*/
    /**
     * Subscription properties General page controller.
     */
    class SubPropBOGeneral extends ASEBasePropertiesPage2
    {
        /**
         * This initializer runs after the super constructor, so getJPanel returns the
         * SubPropGOGeneralPage passed to super.
         */
        private SubPropGOGeneralPage _panel = (SubPropGOGeneralPage)this.getJPanel();


        /** 
         * Constructor.
         * 
         * @param parent the owner dialog (property sheet)
         */
        public SubPropBOGeneral(SubscriptionProp parent) {
            super(parent, new SubPropGOGeneralPage(), MessageText.getString("MSG_GENERAL")); //$NON-NLS-1$
            // The icon is set once here, while the text fields are filled in init.
            _panel.labelIcon.setIcon(new ImageIcon(RLImages.getSubscriptionLargeImage()));
        }


        /**
         * Initialize the dialog page.
         */
        public void init() throws SQLException {
            // All fields are copied from the subscription object each time init runs. The page
            // only displays them; none are read back.
            _panel.textSubscription.setText(((SubscriptionSO)getSO()).getDisplayName());
            _panel.textPublication.setText(((SubscriptionSO)getSO()).getPublication());
            _panel.textServer.setText(((SubscriptionSO)getSO()).getServer());
            _panel.textDatabase.setText(((SubscriptionSO)getSO()).getDatabase());
            _panel.textReason.setText(((SubscriptionSO)getSO()).getReasonCode());
        }
        

        /**
         * Gets the help id for this page.
         * 
         * @return the string id for help
         */
        public String getHelpID() {
            return HELP_MAP_ID;
        }
    }
}
