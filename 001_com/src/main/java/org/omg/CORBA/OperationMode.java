/*
 * Enumeration of operation modes; the private constructor leaves the two shared constants, normal
 * (0) and oneway (1), as the only instances, so they compare by reference.
 */
package org.omg.CORBA;

public final class OperationMode
{
    private int _enum;

    public static final int _OP_NORMAL = 0;

    private OperationMode(int enum_v)
    {
        _enum = enum_v;
    }

    public int value()
    {
        return _enum;
    }

    public static final OperationMode OP_NORMAL = new OperationMode(_OP_NORMAL);

    public static final int _OP_ONEWAY = 1;

    public static final OperationMode OP_ONEWAY = new OperationMode(_OP_ONEWAY);

    /**
     * Maps a wire code to its shared instance; any value other than 0 or 1 throws BAD_PARAM.
     */
    public static OperationMode from_int(int v)
    {
        switch (v)
        {
            case _OP_ONEWAY:
                return OP_ONEWAY;
            case _OP_NORMAL:
                return OP_NORMAL;
            default:
                throw new BAD_PARAM();
        }
    }
}
