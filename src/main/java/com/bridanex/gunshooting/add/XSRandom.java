package com.bridanex.gunshooting.add;

import java.util.Random;

/**
 * A xorshift generator: fast, and good enough for placing targets, disks and dummies.
 */
public class XSRandom extends Random {

    private long state;

    public XSRandom(long seed) {
        // A zero state would stay zero for ever.
        state = seed == 0 ? 1 : seed;
    }

    @Override
    protected int next(int bits) {
        state ^= state << 13;
        state ^= state >>> 7;
        state ^= state << 17;
        return (int) (state >>> (64 - bits));
    }
}
