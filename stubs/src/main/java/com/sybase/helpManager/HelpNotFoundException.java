// Stand-in for the maker's help manager (not in the repository).
package com.sybase.helpManager;

public class HelpNotFoundException extends Exception {
    public HelpNotFoundException(String message) {
        super(message);
    }
}
