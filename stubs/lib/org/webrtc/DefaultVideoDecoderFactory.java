// Stand-in for org.webrtc (the WebRTC media engine, native code that cannot run on a JVM):
// the hardware/software video decoders.
package org.webrtc;

public class DefaultVideoDecoderFactory implements VideoDecoderFactory {
    public DefaultVideoDecoderFactory(EglBase.Context eglContext) {
    }
}
