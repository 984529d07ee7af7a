package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.wiz.WebServicesConfigurationWizGOProducerIntroPage;

/**
 * Handler for producer branch information
 */
class ProducerIntroBOPage extends ASEBaseWizardPage2 {
    //
    // Private data members
    //
    /**
     * Handler for the web services configuration wizard
     */
    WebServicesConfigurationWizard _parent;

    //
    // Constructor
    //
    public ProducerIntroBOPage(WebServicesConfigurationWizard parent) {
        super(parent, new WebServicesConfigurationWizGOProducerIntroPage(),
                MessageText.getString("WS_CONFIG_WIZ_PRODUCER_INTRO_PAGE_TITLE"));

        // The parent wizard is kept to drive the Finish/Skip label and the skip state.
        _parent = parent;
    }

    //
    // Methods
    //

    /**
     * Invoked on this page entering
     */
    public boolean onSetActive() {
        // show the finish button as skip
        _parent.renameFinishToSkip();
        // start at the first level of SKIP so that later if we find new SKIP
        // one higher, the .finish() button "knows" that it doesn't need to fall
        // through
        _parent.setSkipLevel(0);
        return true;
    }

    /**
     * Invoked on wizard coming BACK page
     */
    public boolean onWizardBack() {
        // need to replace finished label
        _parent.renameSkipToFinish();
        // The Skip label is turned back into Finish when leaving by Back or Next, so it appears
        // only on this page.
        return true;
    }

    /**
     * Invoked on wizard coming NEXT page
     */
    public int onWizardNext() {
        // need to replace finished label
        _parent.renameSkipToFinish();
        return 0;
    }

    /**
     * Invoked on finish button
     */
    public boolean onWizardFinish() {
        // if skip level is 0 - then Finish was pressed on the current page. The
        //   skip label has been modified to "Finish" so an explicit check here is needed.
        if (_parent.getSkipLevel() == 0) {
            // A skip level of 0 means the relabelled Skip button was pressed here: the producer
            // pages are marked skipped and the wizard advances. Returning false keeps this from
            // acting as a real finish.
            _parent.skipProducer(true);
            // do the producer equivalent of next
            _parent.onWizardNext();
            return false;
        } else
            // use normal button sequencing to handle
            return true;
    }
}
