// Stand-in for com.bigkoo:alertview, which is not served: told which item of an AlertView was
// chosen (-1 for its cancel item).
package com.bigkoo.alertview;

public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
