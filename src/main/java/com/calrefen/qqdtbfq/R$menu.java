package com.calrefen.qqdtbfq;

/**
 * Empty resource holder with no menu entries declared here.
 */
public final class R$menu {
}
