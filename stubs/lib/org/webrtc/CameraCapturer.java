// Stand-in for org.webrtc (the WebRTC media engine, native code that cannot run on a JVM):
// the capturer of one of the device's cameras.
package org.webrtc;

class CameraCapturer extends FrameCapturer implements CameraVideoCapturer {
    private final String deviceName;
    private final CameraEventsHandler eventsHandler;

    CameraCapturer(String deviceName, CameraEventsHandler eventsHandler) {
        this.deviceName = deviceName;
        this.eventsHandler = eventsHandler;
    }

    @Override
    public void startCapture(int width, int height, int framerate) {
        if (eventsHandler != null) {
            eventsHandler.onCameraOpening(deviceName);
        }
        super.startCapture(width, height, framerate);
    }

    @Override
    public void stopCapture() {
        super.stopCapture();
        if (eventsHandler != null) {
            eventsHandler.onCameraClosed();
        }
    }

    @Override
    public boolean isScreencast() {
        return false;
    }
}
