// Stand-in for the shared query editor (not in the repository), for the database server.
package com.sybase.asa.QueryEditor;

import java.sql.Connection;

import javax.swing.JFrame;

public class ASEQueryEditor extends QueryEditor {
    public ASEQueryEditor(JFrame owner, Connection connection) {
        super(owner, connection);
    }
}
