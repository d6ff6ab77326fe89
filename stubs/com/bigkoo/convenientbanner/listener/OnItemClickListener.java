// Replacement for ConvenientBanner (not served): called with the index of the page clicked.
// Written from this app's callers.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {

    void onItemClick(int position);
}
