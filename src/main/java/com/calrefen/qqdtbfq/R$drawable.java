package com.calrefen.qqdtbfq;

/**
 * Empty resource holder; drawables are passed as literal IDs instead.
 */
public final class R$drawable {
}
