package com.quavetec.shebaekyc.widget;

/**
 * Both callbacks fire only after the dialog has been dismissed.
 */
public interface DialogListener {
    
    /**
     * positive button click
     */
    void onPositiveButtonClicked();

    /**
     * negative button click
     */
    void onNegativeButtonClicked();

}
