package com.calrefen.qqdtbfq;

/**
 * Empty resource holder; placeholder images use literal IDs in adapters.
 */
public final class R$mipmap {
}
