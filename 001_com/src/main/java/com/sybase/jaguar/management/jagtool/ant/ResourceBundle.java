/*
 * Message table for the jagtool Ant tasks, keyed by the names that ConnectTask and JagTask ask
 * for.
 */
package com.sybase.jaguar.management.jagtool.ant;

import java.util.ListResourceBundle;

public class ResourceBundle extends ListResourceBundle {
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * ConnectTask supplies the host, port and user, in that order, for {0}, {1} and {2}.
     */
    static final Object[][] contents = {
        {"notConnectedMsg",
             "Not connected to a Jaguar server"
        },
        {"connectSuccessMsg",
             "Connected to server at {0}:{1} as user {2}"
        },
        {"connectFailMsg",
            "Cannot connect to server at {0}:{1}"
        }
    };
 public ResourceBundle() { }
}
