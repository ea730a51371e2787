// Stand-in for autoimageslider's SliderAnimations (com.smarteist.autoimageslider, not served): how
// pages move; SIMPLETRANSFORMATION slides them side by side.
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
