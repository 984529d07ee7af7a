/*
 * Models the Vote enumeration as a closed set of three shared instances with ordinals 0, 1 and 2.
 * from_int maps an ordinal back to its instance, and value() gives the ordinal back.
 */
package org.omg.CosTransactions;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class Vote implements IDLEntity {

    /**
     * Private, so the three static constants are the only instances and can be compared by
     * identity.
     */
    private Vote(int i) {
        _enum = i;
    }

    public int value() {
        return _enum;
    }

    public static Vote from_int(int i) {
        switch (i) {
            case 0:
                return VoteCommit;

            case 1:
                return VoteRollback;

            case 2:
                return VoteReadOnly;
        }
        // Any ordinal outside 0 to 2, such as 3 or -1, ends up here and raises BAD_PARAM.
        throw new BAD_PARAM();
    }

    public static final int _VoteCommit = 0;

    public static final Vote VoteCommit =
            new Vote(_VoteCommit);

    public static final int _VoteRollback = 1;

    public static final Vote VoteRollback =
            new Vote(_VoteRollback);

    public static final int _VoteReadOnly = 2;

    public static final Vote VoteReadOnly =
            new Vote(_VoteReadOnly);

    private int _enum;

}// org.omg.CosTransactions.Vote
