// Replacement for ConvenientBanner (not served): makes a new page holder for each page. Written
// from this app's callers.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {

    H createHolder();
}
