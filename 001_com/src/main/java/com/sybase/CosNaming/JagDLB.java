package com.sybase.CosNaming;

import com.sybase.CORBA.Profile;

import java.util.Random;

/**
 * Dynamic load balancing of a cluster's name server. It keeps the load table of the cluster's
 * servers (loaded by a loadCollector thread) and orders an object's profiles so that the server
 * the configured policy picks comes first: random, round-robin, weighted (by the configured
 * weights) or adaptive (the least loaded server).
 */
class JagDLB extends JagDLBbase
{
    private Random _random = new Random();
    private int _next;

    JagDLB()
    {
        if (!DLBOKtoRun)
            return;
        loadNLL(MASK_ALL, 0, null, null);
        new loadCollector(this, this).start();
        DLBreadytoRun = true;
    }

    /**
     * New loads from the collector: bit i of mask tells whether server i answered.
     */
    void reLoadNLL(long mask, int[] loads)
    {
        loadNLL(mask, loads);
    }

    /**
     * The profiles with the picked server's profile first; the others keep their order. Profiles
     * of servers that are not in the table or not live are never picked.
     */
    synchronized Profile[] next(Profile[] profiles)
    {
        int[] candidates = new int[profiles.length];
        int n = 0;
        int weights = 0;
        for (int i = 0; i < profiles.length; i++) {
            index x = (index) serverHash.get(profiles[i].getEndpoint());
            if (x != null && (mask & x.mask) != 0) {
                candidates[n++] = i;
                if (DLBweights != null)
                    weights += DLBweights[x.idx];
            }
        }
        if (n == 0)
            return profiles;
        int pick = candidates[0];
        switch (DLBpolicy) {
        case POLICY_ROUND_ROBIN:
            pick = candidates[(_next++ & 0x7fffffff) % n];
            break;
        case POLICY_WEIGHTED:
            if (weights > 0) {
                int w = _random.nextInt(weights);
                for (int i = 0; i < n; i++) {
                    w -= DLBweights[((index) serverHash.get(profiles[candidates[i]].getEndpoint())).idx];
                    if (w < 0) {
                        pick = candidates[i];
                        break;
                    }
                }
            }
            break;
        case POLICY_ADAPTIVE:
            int least = Integer.MAX_VALUE;
            for (int i = 0; i < n; i++) {
                int l = load[((index) serverHash.get(profiles[candidates[i]].getEndpoint())).idx];
                if (l < least) {
                    least = l;
                    pick = candidates[i];
                }
            }
            break;
        default:
            pick = candidates[_random.nextInt(n)];
        }
        Profile[] ordered = new Profile[profiles.length];
        ordered[0] = profiles[pick];
        for (int i = 0, j = 1; i < profiles.length; i++)
            if (i != pick)
                ordered[j++] = profiles[i];
        return ordered;
    }
}
