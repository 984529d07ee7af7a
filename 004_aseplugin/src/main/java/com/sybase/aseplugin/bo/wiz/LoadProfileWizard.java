/*
 * Runs a four-page wizard that fills a LoadProfileSO for a new load profile with a name, metric
 * weights, thresholds and a summary. Each data page loads its starting values from the SO in its
 * constructor or init, and writes the edited values back in deploy. The summary page rebuilds its
 * text from the SO. The metrics page keeps Next and Finish tied to whether the SO accepts the
 * current sum of the weights.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.LoadProfilesCtrBO;
import com.sybase.aseplugin.go.wiz.LoadProfileWizGOMetricsPage;
import com.sybase.aseplugin.go.wiz.LoadProfileWizGOThresholdsPage;
import com.sybase.aseplugin.so.LoadProfileSO;
import com.sybase.central.SCPageController;

import java.sql.SQLException;
import java.util.Vector;

import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.DocumentEvent;

public class LoadProfileWizard extends ASEBaseWizardDialog2
{
    public LoadProfileWizard(LoadProfileSO so, LoadProfilesCtrBO bo)
    {
        super(so, bo, ASEUtils.getString("MSG_ADD_LOAD_PROFILE"));

        // Takes the SO back from the base class rather than from the parameter, cast to
        // LoadProfileSO for the pages' profile-specific calls.
        lpSO = (LoadProfileSO) getSO();
    }

    public SCPageController[] getPages()
    {
        namePage = new LoadProfileWizNamePage(this);
        metricsPage = new LPWizMetricsPage(this);
        thresholdsPage = new LPWizThresholdsPage(this);
        summaryPage = new LPWizSummaryPage(this);

        return (new SCPageController[] { namePage, metricsPage, thresholdsPage,
                summaryPage });
    }

    /**
     * Drops the name page, summary page and SO references, then hands off to the base release.
     */
    public void releaseResources()
    {
        namePage = null;
        summaryPage = null;
        lpSO = null;

        super.releaseResources();
    }

    class LoadProfileWizNamePage extends NameWizBOPage
    {
        LoadProfileWizNamePage(LoadProfileWizard lpw)
        {
            super(lpw, ASEImages.getLoginWizardImage(), ASEUtils
                    .getString("LOAD_PROFILE_WIZ_SENT_WELCOME"), ASEUtils
                    .getString("LOAD_PROFILE_WIZ_SENT_INTRO"), ASEUtils
                    .getString("LOAD_PROFILE_WIZ_QUES_TYPE"));
        }

        /**
         * The name is copied into the LP name field, which the summary shows, only after the base
         * deploy succeeds.
         */
        public boolean deploy()
        {
            boolean ok = super.deploy();

            if (ok) {
                lpSO.setLPName(lpSO.getName());
            }

            return ok;
        }
    }

    class LPWizMetricsPage extends ASEBaseWizardPage2 implements CellEditorListener
    {
        public LPWizMetricsPage(LoadProfileWizard lpw)
        {
            super(lpw,
                new LoadProfileWizGOMetricsPage(),
                ASEUtils.getString("MSG_LP_WIZ_METRICS_PAGE"));

            // The panel starts from the SO's current weights, and updateSum shows their total at
            // once.
            _metricValues = lpSO.getMetricWeights();

            //initialize the jpanel
            _go.setMetricWeights(_metricValues);
            _go.updateSum();

            //remove the buttons we don't use in the wizard
            _go.setDisplayPreviewButton(false);
            _go.setDisplayScheduleButton(false);
        }

        /**
         * The buttons are set from the current sum before the listener is added. After that, each
         * finished cell edit recomputes the sum and checks it again.
         */
        public void init() throws SQLException
        {
            _go.updateSum();
            enableComponents();

            _go.addCellEditorListener(this);
        }

        public void editingStopped(ChangeEvent e)
        {
            validateChange();
        }

        /**
         * A cancelled edit leaves the sum and the buttons as they were.
         */
        public void editingCanceled(ChangeEvent e)
        {
        }

        /**
         * Sets both buttons directly, without consulting the SO.
         */
        public void enableComponents(boolean bFlag)
        {
            enableNextButton(bFlag);
            enableFinishButton(bFlag);
        }
        
        /**
         * Whether the weights are valid is decided by the SO from the panel's sum alone.
         */
        public void enableComponents()
        {
            boolean bValid = lpSO.metricsValid(_go.getWeightsSum());
            enableNextButton(bValid);
            enableFinishButton(bValid);

        }

        private void validateChange()
        {
            _go.updateSum();
            enableComponents();
        }

        /**
         * Copies MAX_METRICS_COLUMNS panel columns into consecutive SO slots starting at
         * LP_START_METRICS_NDX: column 0 goes to the start slot, column 1 to start+1, and so on.
         * Always returns true, so the checks in enableComponents are what block bad weights.
         */
        public boolean deploy()
        {
            int i = 0;
            int ndx = LoadProfileSO.LP_START_METRICS_NDX;
            int colValue;

            while (i < LoadProfileSO.MAX_METRICS_COLUMNS)
            {
                colValue = _go.getMetricValue(i++);
                lpSO.setMetricWeight(ndx++, colValue);
            }

            return true;
        }
        public void releaseResources()
		{
			_go.releaseResources();
			_go = null;
			super.releaseResources();
		}        

        /**
         * Field initializers run after the super constructor call and before the constructor body,
         * so _go is set by the time the constructor uses it.
         */
        private LoadProfileWizGOMetricsPage _go = (LoadProfileWizGOMetricsPage) this
                .getJPanel();

        private Vector _metricValues;
    }

    class LPWizThresholdsPage extends ASEBaseWizDocPage
    {
        public LPWizThresholdsPage(LoadProfileWizard lpw)
        {
            super(lpw, new LoadProfileWizGOThresholdsPage(),
             ASEUtils.getString("MSG_LP_WIZ_THRESHOLDS_PAGE"));

            //remove unused buttons
            _go.setDisplayPreviewButton(false);
            _go.setDisplayScheduleButton(false);
        }

        /**
         * Loads the three threshold values from the SO each time the page is initialised.
         */
        public void init() throws SQLException
        {
            _go.setMinLoadScore(lpSO.getMinLoadScore());
            _go.setLoginRedirection(lpSO.getLoginRedirection());
            _go.setDynamicMigration(lpSO.getDynamicMigration());
        }

        /**
         * Nothing on this page blocks progress, so both buttons are always enabled.
         */
        public void enableComponents()
        {
            enableNextButton(true);
            enableFinishButton(true);
        }

        public boolean deploy()
        {
            lpSO.setMinLoadScore(_go.getMinLoadScore());
            lpSO.setLoginRedirection(_go.getLoginRedirection());
            lpSO.setDynamicMigration(_go.getDynamicMigration());

            return true;
        }

        /**
         * Text changes need no recheck here, because the buttons stay enabled whatever is typed.
         */
        public void textValueChanged(DocumentEvent e)
        {
        }
        
        public void releaseResources()
		{
			_go.releaseResources();
			_go = null;
			super.releaseResources();
		}        

        private LoadProfileWizGOThresholdsPage _go = (LoadProfileWizGOThresholdsPage) this.getJPanel();
    }

    class LPWizSummaryPage extends SummaryWizBOPage
    {
        public LPWizSummaryPage(LoadProfileWizard lpw)
        {
            super(lpw, ASEImages.getJavaWizardImage());

            // remove the buttons we don't use in the wizard
            getGO().setDisplayPreviewButton(false);
            getGO().setDisplayScheduleButton(false);
        }

        /**
         * Builds the summary from the SO, so it shows the values the earlier deploy methods
         * stored. Each weight is read by its own slot constant. The number of tabs after a label
         * varies so the values line up.
         */
        public void enableComponents()
        {
            String sum = "";

            //build name summary
            sum += ASEUtils.getString("DISP_NAME_COLON_TEXT") + "\t\t"
                + lpSO.getLPName() + "\n";

            //build metrics summary
            sum += "\n"
                + ASEUtils.getString("DISP_METRIC_WEIGHT_HDG_TEXT") + "\n";
            sum += "\t" + ASEUtils.getString("DISP_SDC_USR_CONN_COLON_TEXT")
                + "\t" + lpSO.getColumn(LoadProfileSO.LP_CONN_WT_NDX) + "\n";
            sum += "\t" + ASEUtils.getString("DISP_SDC_CPU_BUSY_COLON_TEXT")
                + "\t\t" + lpSO.getColumn(LoadProfileSO.LP_CPU_WT_NDX) + "\n";
            sum += "\t" + ASEUtils.getString("DISP_SDC_RUNQ_COLON_TEXT")
                + "\t" + lpSO.getColumn(LoadProfileSO.LP_RUNQ_WT_NDX) + "\n";
            sum += "\t" + ASEUtils.getString("DISP_SDC_IO_LOAD_COLON_TEXT")
                + "\t\t" + lpSO.getColumn(LoadProfileSO.LP_IO_LOAD_WT_NDX) + "\n";
            sum += "\t"
                + ASEUtils.getString("DISP_SDC_ENG_DEFICIT_COLON_TEXT") + "\t\t"
                + lpSO.getColumn(LoadProfileSO.LP_ENG_DEF_WT_NDX) + "\n";
            sum += "\t"
                + ASEUtils.getString("DISP_SDC_USER_DEFINED_COLON_TEXT") + "\t\t"
                + lpSO.getColumn(LoadProfileSO.LP_USER_WT_NDX) + "\n";

            //add thresholds page summary
            sum += "\n"
                + ASEUtils.getString("DISP_THRESHOLDS_HDG_TEXT") + "\n";
            sum += "\t" + ASEUtils.getString("DISP_MIN_LS_COLON_TEXT") + "\t"
                + lpSO.getMinLoadScore() + "\n";
            sum += "\t" + ASEUtils.getString("DISP_LOGIN_REDIR_COLON_TEXT") + "\t"
                + lpSO.getLoginRedirection() + "\n";
            sum += "\t" + ASEUtils.getString("DISP_DYN_MIGRATION_COLON_TEXT") + "\t"
                + lpSO.getDynamicMigration() + "\n";

            //display it
            setSummaryInfo(sum);
        }
    }

    private LoadProfileWizNamePage namePage;

    private LPWizMetricsPage metricsPage;

    private LPWizThresholdsPage thresholdsPage;

    /**
     * Kept in a field only for release; the summary is rebuilt from the SO each time it is shown.
     */
    private LPWizSummaryPage summaryPage;

    private LoadProfileSO lpSO;
}
