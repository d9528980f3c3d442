package com.calrefen.qqdtbfq;

public final class R$styleable {
    /**
     * One attribute ID, so index 0 is the only valid index.
     */
    public static final int[] attributeIds = {2130903261};
}
