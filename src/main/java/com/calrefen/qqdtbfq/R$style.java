package com.calrefen.qqdtbfq;

/**
 * Empty resource holder with no style entries declared here.
 */
public final class R$style {
}
