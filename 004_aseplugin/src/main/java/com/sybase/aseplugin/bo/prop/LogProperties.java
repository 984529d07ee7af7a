/*
 * Shows a single server log entry in a one-page properties dialog. The page copies the LogSO's
 * date, engine, family, process, source and message into its panel. It shows the cluster instance
 * ID only for cluster servers, hides the description when it is blank, and picks an error or a
 * plain icon by whether the entry has matches. When it has matches, every span of the message
 * found by the server's enabled log expressions is painted blue and bold in the message editor.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.prop.LogPropGOGeneralPage;
import com.sybase.aseplugin.so.LogSO;
import com.sybase.aseplugin.so.RegExpression;
import com.sybase.central.SCDetailsContainer;
import com.sybase.central.SCPageController;

import java.awt.Color;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.ImageIcon;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

// Properties dialog for a server log entry
public class LogProperties extends ASEBasePropertiesDialog2
{
    /**
     * Kept so the inner page can read the log entry without casting getSO.
     */
    private LogSO _lso;

    public LogProperties(LogSO lso, SCDetailsContainer folder)
    {
        super(lso, folder);
        _lso = lso;
    }

    @Override
    public SCPageController[] getPages()
    {
        SCPageController[] pages = new SCPageController[1];
        pages[0] = new LogPropGeneralPage(this);
        return pages;
    }

    // The page that contains log details
    class LogPropGeneralPage extends ASEBasePropertiesPage2
    {
        /**
         * Field initializers run after the super constructor returns, so getJPanel already yields
         * the LogPropGOGeneralPage passed to super.
         */
        private LogPropGOGeneralPage _go = (LogPropGOGeneralPage)getJPanel();

        public LogPropGeneralPage(LogProperties prop)
        {
            super(prop, new LogPropGOGeneralPage(), ASEUtils.getString("MSG_GENERAL"));
            // The preview button is hidden once, at construction.
            _go.setDisplayPreviewButton(false);
        }

        @Override
        public String getHelpID()
        {
            return "HELP_LOG_PROP_GENERAL_15";
        }

        @Override
        public void init()
        {            
            // Only cluster servers get the instance ID label and value made visible and filled.
            if (_lso.isCluster())
            {
                _go.instanceIdLabel.setVisible(true);
                _go.instanceIdTextLabel.setVisible(true);                
                _go.instanceIdTextLabel.setText(_lso.getSDCInstanceId());
            }
            
            _go.dateTextLabel.setText(_lso.getDate().toString());
            _go.engineNumberTextLabel.setText(_lso.getEngineId());
            _go.familyIDTextLabel.setText(_lso.getFamilyId());
            _go.processIDTextLabel.setText(_lso.getProcessId());
            _go.sourceTextLabel.setText(_lso.getSource());
            // The large error icon marks entries with matches; other entries get the plain log
            // icon.
            _go.iconLabel.setIcon(_lso.hasMatches() ? new ImageIcon(ASEImages.getLogErrorLargeImage()) :
                new ImageIcon(ASEImages.getLogLargeImage()));
            
            String description = _lso.getDescription();
            // Whitespace-only descriptions count as empty: for example, "  " trims to length 0, so
            // the label and its value are hidden instead of showing blanks.
            if (description != null && description.trim().length() > 0)
                _go.descriptionTextLabel.setText(_lso.getDescription());
            else
            {
                _go.descriptionLabel.setVisible(false);
                _go.descriptionTextLabel.setVisible(false);
            }
            
            // The message must be in the editor before styling, because the match offsets below
            // index into this text.
            _go.messageEditor.setText(_lso.getMessage());

            if (_lso.hasMatches())
            {
                // Highlight every part of the message matched by an enabled server log expression
                StyledDocument doc = _go.messageEditor.getStyledDocument();  
                // A single named style, blue and bold, is created once and applied to every match.
                Style style = _go.messageEditor.addStyle("Blue", null);
                StyleConstants.setForeground(style, Color.blue);
                StyleConstants.setBold(style, true);
                
                ArrayList<RegExpression> expressions = (ArrayList<RegExpression>) _lso.getServer().getServerLogsExps();          
                for (RegExpression exp : expressions)
                {
                    if (exp.enabled)
                    {
                        Pattern pattern = null;
                        // Each expression carries its own case flag, so some expressions can match
                        // case-insensitively and others exactly.
                        if (exp.ignoreCase)
                            pattern = Pattern.compile(exp.expression, Pattern.CASE_INSENSITIVE);
                        else
                            pattern = Pattern.compile(exp.expression);
                        // Matches are found in the same string that was put in the editor, so
                        // matcher offsets line up with document offsets.
                        Matcher matcher = pattern.matcher(_lso.getMessage());
                        while (matcher.find())
                        {
                            int begin = matcher.start();
                            int end = matcher.end();
                            // For example, the expression "Error \d+" on "Error 605 occurred"
                            // finds start 0 and end 9, so 9 characters from offset 0 are restyled;
                            // overlapping matches are simply styled again.
                            doc.setCharacterAttributes(begin, end - begin, _go.messageEditor.getStyle("Blue"),
                                    true);
                        }
                    }
                }
            }
        }
    };
}
