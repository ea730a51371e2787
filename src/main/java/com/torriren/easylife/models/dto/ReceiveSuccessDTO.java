package com.torriren.easylife.models.dto;

/**
 * Reply of updateProfileDetails; no screen reads its contents.
 */
public class ReceiveSuccessDTO {

}
