/*
 * Single-method callback that MarahelSakhtActivity.onChangeData forwards to through its static
 * listener.
 */
package com.symetix.projectmanagement.marahel_sakht;

public interface ChangeData {
    public void onChange();
}
