// Stand-in for autoimageslider's IndicatorAnimationType (com.smarteist.autoimageslider, not served):
// how the page dots change; WORM moves the highlight from dot to dot.
package com.smarteist.autoimageslider.IndicatorView.animation.type;

public enum IndicatorAnimationType {
    WORM
}
