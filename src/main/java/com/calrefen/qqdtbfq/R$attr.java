package com.calrefen.qqdtbfq;

/**
 * Empty resource holder with no attribute entries declared here.
 */
public final class R$attr {
}
