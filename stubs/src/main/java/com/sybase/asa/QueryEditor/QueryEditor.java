// Stand-in for the shared query editor (not in the repository): only its option pages.
package com.sybase.asa.QueryEditor;

import com.sybase.customization.CustomizationPage;

import java.awt.Component;
import java.sql.Connection;

import javax.swing.JFrame;
import javax.swing.JLabel;

/** The query editor builds a query visually; this stand-in offers only its (empty) options page. */
public class QueryEditor {
    protected QueryEditor(JFrame owner, Connection connection) {
    }

    public void setHelpFolder(String folder, String prefix, String suffix) {
    }

    public CustomizationPage[] getCustomizationPages() {
        return new CustomizationPage[] { new CustomizationPage() {
            private final JLabel _label = new JLabel("The query editor is a stand-in here and has no options.");

            public Component getComponent() {
                return _label;
            }

            public String getTitle() {
                return "Query Editor";
            }

            public void initialize() {
            }

            public void destroy() {
            }

            public boolean validateChanges() {
                return true;
            }

            public void showHelp() {
            }
        } };
    }
}
