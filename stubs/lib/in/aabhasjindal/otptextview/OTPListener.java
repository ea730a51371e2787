// Stand-in for OtpView's OTPListener (in.aabhasjindal.otptextview, not served): told of every edit
// of the code and of the complete code.
package in.aabhasjindal.otptextview;

public interface OTPListener {

    void onInteractionListener();

    void onOTPComplete(String otp);
}
