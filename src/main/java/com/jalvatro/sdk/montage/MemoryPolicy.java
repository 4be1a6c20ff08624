/*
 * Each constant carries a bit flag; shouldWriteToMemoryCache answers false when the NO_STORE bit
 * is present, so a policy of 0 means store.
 */
package com.jalvatro.sdk.montage;

/**
 * How a request uses the memory cache; {@link RequestCreator#memoryPolicy} ORs the flags together.
 */
public enum MemoryPolicy {

    /** The loaded bitmap is not kept in the memory cache. */
    NO_STORE(1);

    final int flag;

    MemoryPolicy(int flag) {
        this.flag = flag;
    }

    static boolean shouldWriteToMemoryCache(int memoryPolicy) {
        return (memoryPolicy & NO_STORE.flag) == 0;
    }
}
