package com.calrefen.qqdtbfq;

/**
 * Empty resource holder; no string constants are declared in it.
 */
public final class R$string {
}
