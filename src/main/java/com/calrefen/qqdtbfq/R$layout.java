package com.calrefen.qqdtbfq;

/**
 * Empty resource holder; layouts are inflated by their literal IDs.
 */
public final class R$layout {
}
