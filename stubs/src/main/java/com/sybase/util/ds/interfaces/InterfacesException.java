// Stand-in for the maker's directory services (not in the repository): an interfaces file that
// cannot be read or written.
package com.sybase.util.ds.interfaces;

public class InterfacesException extends Exception {
    private final int id;
    private final String detailId;

    public InterfacesException(int id, String detailId, String message) {
        super(message);
        this.id = id;
        this.detailId = detailId;
    }

    public int getId() {
        return id;
    }

    public String getDetailId() {
        return detailId;
    }
}
