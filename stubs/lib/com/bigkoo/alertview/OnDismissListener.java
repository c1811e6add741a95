// Stand-in for com.bigkoo:alertview, which is not served: told when an AlertView closes.
package com.bigkoo.alertview;

public interface OnDismissListener {
    void onDismiss(Object o);
}
