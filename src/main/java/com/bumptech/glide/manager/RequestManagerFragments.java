package com.bumptech.glide.manager;

import java.util.Set;

/** Reaches Glide's package-private set of a fragment's descendant request manager fragments. */
public final class RequestManagerFragments {
    public static Set<SupportRequestManagerFragment> descendantsOf(SupportRequestManagerFragment fragment) {
        return fragment.getDescendantRequestManagerFragments();
    }
}
