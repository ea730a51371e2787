// Stand-in for org.webrtc (the WebRTC media engine, native code that cannot run on a JVM):
// the hardware/software video encoders.
package org.webrtc;

public class DefaultVideoEncoderFactory implements VideoEncoderFactory {
    public DefaultVideoEncoderFactory(EglBase.Context eglContext, boolean enableIntelVp8Encoder, boolean enableH264HighProfile) {
    }
}
