package com.calrefen.qqdtbfq;

/**
 * Empty resource holder; the adapters use numeric resource IDs directly.
 */
public final class R$anim {
}
