package com.calrefen.qqdtbfq;

/**
 * Empty resource holder with no raw resource entries here.
 */
public final class R$raw {
}
