/*
 * A single no-argument callback, which TimingActivity.changeData invokes after a send ends in
 * final success.
 */
package com.symetix.projectmanagement.timing;

public interface OnChangeTiming {
    void onChange();
}
