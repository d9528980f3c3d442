package com.calrefen.qqdtbfq;

/**
 * Empty resource holder; bindings look up views by literal IDs.
 */
public final class R$id {
}
