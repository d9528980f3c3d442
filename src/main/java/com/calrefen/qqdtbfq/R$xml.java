package com.calrefen.qqdtbfq;

/**
 * Empty resource holder with no XML resource entries here.
 */
public final class R$xml {
}
