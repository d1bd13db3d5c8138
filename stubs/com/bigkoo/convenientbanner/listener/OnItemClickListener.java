// Small stand-in for the ConvenientBanner library (com.bigkoo:convenientbanner), not served by Maven Central.
package com.bigkoo.convenientbanner.listener;

/** Told which item of a banner or list was clicked. */
public interface OnItemClickListener {
    void onItemClick(int position);
}
