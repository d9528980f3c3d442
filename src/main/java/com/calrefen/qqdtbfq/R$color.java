package com.calrefen.qqdtbfq;

/**
 * Empty resource holder; no colour constants are defined in it.
 */
public final class R$color {
}
