/*
 * Callback for presses on a header's left and right buttons, with one method for each button.
 */
package com.dalnovex.siamwedding.listener;

public interface OnHeaderButtonClickedListener
{
    void onLeftClicked();
    void onRightClicked();
}
