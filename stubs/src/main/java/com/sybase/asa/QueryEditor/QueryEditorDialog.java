// Stand-in for the shared query editor (not in the repository): the query editor dialog. The
// query is edited as text; the connection's tables are listed, and a double click on one adds
// it to the query.
package com.sybase.asa.QueryEditor;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;

public class QueryEditorDialog {
    private final JFrame parent;
    private final Connection connection;
    private QueryModel model = new DefaultQueryModel();

    /** The help folder and the editor class are not used by the stand-in. */
    public QueryEditorDialog(JFrame parent, Connection connection, String helpFolder, String helpPrefix,
            String helpSuffix, Class editorClass) {
        this.parent = parent;
        this.connection = connection;
    }

    public void setModel(QueryModel model) {
        this.model = model;
    }

    public QueryModel getModel() {
        return model;
    }

    /** Shows the dialog; 0 when OK was pressed (the model then holds the edited query), else 1. */
    public int open() {
        final JDialog dialog = new JDialog(parent, "Query Editor", true);
        final JTextArea text = new JTextArea(model.getSQLQuery(), 12, 50);
        final JList tables = new JList(tableNames());
        tables.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2 && tables.getSelectedValue() != null) {
                    String t = text.getText().trim();
                    text.setText(t.length() == 0 ? "select * from " + tables.getSelectedValue()
                            : t + ", " + tables.getSelectedValue());
                }
            }
        });
        JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(tables), new JScrollPane(text));
        split.getLeftComponent().setPreferredSize(new Dimension(180, 200));
        final int[] result = { 1 };
        JButton ok = new JButton("OK");
        JButton cancel = new JButton("Cancel");
        ok.addActionListener(e -> {
            model.setSQLQuery(text.getText());
            result[0] = 0;
            dialog.dispose();
        });
        cancel.addActionListener(e -> dialog.dispose());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(ok);
        buttons.add(cancel);
        dialog.getContentPane().add(split, BorderLayout.CENTER);
        dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
        dialog.pack();
        dialog.setLocationRelativeTo(parent);
        dialog.setVisible(true);
        return result[0];
    }

    /** owner.table of the connection's tables and views; none when the metadata cannot be read. */
    private Vector tableNames() {
        Vector names = new Vector();
        try (ResultSet rs = connection.getMetaData().getTables(null, null, "%", new String[] { "TABLE", "VIEW" })) {
            while (rs.next()) {
                String owner = rs.getString("TABLE_SCHEM");
                names.add((owner != null && owner.length() > 0 ? owner + "." : "") + rs.getString("TABLE_NAME"));
            }
        } catch (SQLException e) {
            // Without metadata the query is edited as text only.
        }
        return names;
    }
}
