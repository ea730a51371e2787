package com.syvino.library.payment.Listener;

/** A tap on a row of a list, by its position. */
public interface OnItemClickListener {

    void getPosition(int position);
}
