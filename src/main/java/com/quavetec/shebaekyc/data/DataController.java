/*
 * Keeps process-wide state in public static fields: the input data, the token response, the latest
 * face result, int fields starting at 0, the existing-account result and several strings. Any
 * class can read or overwrite these directly, and every reader sees the same values.
 */
package com.quavetec.shebaekyc.data;

import com.quavetec.shebaekyc.data.auth.TokenResponse;
import com.quavetec.shebaekyc.data.create_account.CreateAccountResult;
import com.quavetec.shebaekyc.data.face2.FaceResultModel2;

public class DataController {
    public static InputData INPUT_DATA = new InputData("","","");
    public static TokenResponse TOKEN_BODY = new TokenResponse();
    private static FaceResultModel2 mFaceResponseModel2;
    public static int FACE_TRY_COUNT = 0;
    public static int IS_EXISTING = 0;
    public static int IS_MINOR = 0;
    public static CreateAccountResult EXISTING_DATA;
    public static String MSISDN = "";
    public static String NOMINEE_MSISDN = "";
    public static String RELATION;


    /**
     * Private constructor, so the class is only used through its static members.
     */
    private DataController(){}

    public static void clearAllUserData() {
        
    }

    public static void setmFaceResponseModel(FaceResultModel2 mFaceResponseModel2) {
        DataController.mFaceResponseModel2 = mFaceResponseModel2;
    }

    public static FaceResultModel2 getmFaceResponseModel() {
        return mFaceResponseModel2;
    }
}
